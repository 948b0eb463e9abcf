/*
 * Backs a screen that lists the user's delivery addresses during ordering. It loads the list when
 * created and copies the selection held in ChooseDeliveryAddressStore into the list items. On the
 * next button it re-prices the cart for the chosen address's delivery area. Results reach the view
 * through uiState for rendering and through a one-shot event flow for errors and navigation. The
 * chosen address and cart are written into each argument object that OrderStore already holds, and
 * the next screen is then picked from the navigation source passed in saved state.
 */
package pl.garrofen.feature.selectdeliveryaddress.ui

import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.garrofen.R
import pl.garrofen.base.ui.data.PlaceOrderPath
import pl.garrofen.feature.addtocartconfirmation.AddToCartConfirmationFeature
import pl.garrofen.feature.addtocartconfirmation.ui.model.LastOrderStepNavigationDestination
import pl.garrofen.feature.alacarte.selection.repository.AlaCarteProvider
import pl.garrofen.feature.alacarte.selection.repository.AlaCarteProvider.AlaCarteAreaPricesResult
import pl.garrofen.feature.chooseadeliveryaddress.ChooseDeliveryAddressStore
import pl.garrofen.feature.chooseadeliveryaddress.ui.ChooseADeliveryAddressHelper
import pl.garrofen.feature.chooseadeliveryaddress.ui.ChooseADeliveryAddressProvider
import pl.garrofen.feature.chooseadeliveryaddress.ui.ChooseADeliveryAddressProvider.DeliveryAddressListResult
import pl.garrofen.feature.chooseadeliveryaddress.ui.model.DeliveryMethod
import pl.garrofen.feature.chooseadeliveryaddress.ui.model.DeliveryMethodNavigationSource
import pl.garrofen.feature.chooseadeliveryaddress.ui.model.UiAddNewDeliveryAddressButton
import pl.garrofen.feature.chooseadeliveryaddress.ui.model.UiChooseADeliveryAddressItem
import pl.garrofen.feature.chooseadeliveryaddress.ui.model.UiDeliveryAddress
import pl.garrofen.feature.choosecaloric.ui.model.DataQuery
import pl.garrofen.feature.common.order.OrderStore
import pl.garrofen.feature.common.order.SelectedDeliveryAddressData
import pl.garrofen.feature.common.order.ShoppingCartData
import pl.garrofen.feature.deliveryaddress.ui.zoneddetails.model.DeliveryZonedAddressDetailsMode
import pl.garrofen.feature.dietconfiguration.ui.DietConfigurationProvider
import pl.garrofen.feature.dietconfiguration.ui.DietConfigurationProvider.CaloricVariantsListResult
import pl.garrofen.feature.dietconfiguration.ui.DietConfigurationProvider.DiscountsAndAdditionsResult
import pl.garrofen.feature.order.OrderFeature
import pl.garrofen.feature.order.ui.model.DietVariantNavigationDestination
import pl.garrofen.feature.selectdeliveryaddress.ui.SelectDeliveryAddressViewModel.SelectDeliveryAddressEvent.*
import pl.garrofen.feature.sharedpreferences.AppPreferences
import pl.garrofen.utils.FirebaseEvents
import pl.garrofen.utils.formatCurrency

/**
 * Reads its screen inputs from SavedStateHandle keys and company settings from AppPreferences, and
 * holds the current selection only in ChooseDeliveryAddressStore, never in its own state.
 */
@HiltViewModel
class SelectDeliveryAddressViewModel @Inject constructor(
    private val orderStore: OrderStore,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val chooseADeliveryAddressProvider: ChooseADeliveryAddressProvider,
    private val appPreferences: AppPreferences,
    private val chooseDeliveryAddressStore: ChooseDeliveryAddressStore,
    private val chooseADeliveryAddressHelper: ChooseADeliveryAddressHelper,
    private val dietConfigurationProvider: DietConfigurationProvider,
    private val orderFeature: OrderFeature,
    private val alaCarteProvider: AlaCarteProvider,
    private val addToCartConfirmationFeature: AddToCartConfirmationFeature,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Single source of render state; every change goes through update so that concurrent
     * coroutines each copy the latest value.
     */
    private val _uiState = MutableStateFlow(UiState())
    val uiState = _uiState.asStateFlow()

    /**
     * Conflated, so only the newest event not yet collected is kept: if MakeError and then
     * ShowSnackBar are both sent before the view collects, only ShowSnackBar arrives.
     */
    private val eventChannel = Channel<SelectDeliveryAddressEvent>(Channel.CONFLATED)
    val eventsFlow = eventChannel.receiveAsFlow()

    /**
     * Either the address to preselect once the list loads, or null; it also decides in
     * nextButtonClicked whether the cart must be re-priced.
     */
    private val defaultUserAddressId =
        savedStateHandle.get<Long?>("SelectDeliveryAddressArgs")

    /**
     * Needed only for the add-to-cart confirmation destination; when it is null, that branch sends
     * no event.
     */
    private val orderDietId =
        savedStateHandle.get<Long?>("OrderDietId")
    /**
     * Compared only with "ALA_CARTE" to route ORDER_DIET navigation to the à la carte selection
     * screen.
     */
    private val menuType =
        savedStateHandle.get<String?>("MenuType")

    /**
     * Read once at construction, so later changes to the stored default area do not reach
     * getDiscountsAndAdditions.
     */
    private val defaultCompanyDeliveryAreaId =
        appPreferences.companyStorage.defaultDeliveryArea?.deliveryAreaId

    /**
     * When null, nextButtonClicked still updates OrderStore but resolveNavigation sends no
     * navigation event.
     */
    private val navigationSource =
        savedStateHandle.get<DeliveryMethodNavigationSource>("NavigationSource")

    init {
        // The list fetch is launched first; the store collector below runs for the whole
        // viewModelScope lifetime and re-marks items whenever the selection changes.
        getAddressList()

        // The selected flag is derived, not stored, so this mapping runs over whatever items are
        // current. Other item types, such as the add button, pass through unchanged.
        chooseDeliveryAddressStore
            .storeState
            .onEach { storeState ->
                _uiState.update { currentState ->
                    currentState.copy(
                        uiItems = currentState.uiItems.map { uiItem ->
                            when (uiItem) {
                                is UiDeliveryAddress -> {
                                    // Example: with selectedAddressId 7, the item with
                                    // userAddressId 7 becomes selected and all others unselected;
                                    // with a null selection, every address is unselected.
                                    uiItem.copy(
                                        isSelected = storeState.selectedAddressId != null && uiItem.userAddressId == storeState.selectedAddressId
                                    )
                                }
                                else -> uiItem
                            }
                        }
                    )
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Shows progress and fetches the list, then sets either an error or the items. Progress is
     * hidden and the refresh flag cleared whichever branch ran.
     */
    private fun getAddressList() {
        viewModelScope.launch {
            setProgressBarVisibility(true)
            when (val result = chooseADeliveryAddressProvider.getDeliveryAddressList()) {
                is DeliveryAddressListResult.Error -> {
                    // The error goes out both as an event and as a persistent errorViewMessage;
                    // uiItems are left as they were before the fetch.
                    eventChannel.send(MakeError(result.exception))
                    _uiState.update {
                        it.copy(
                            errorViewMessage = R.string.addresserrorslistFetchFailed,
                        )
                    }
                }
                is DeliveryAddressListResult.Success -> {
                    val delegatesList = result.delegatesList
                    // A successful result that holds no UiDeliveryAddress, even if it has other
                    // item types, is replaced by the lone add button.
                    if (delegatesList.filterIsInstance<UiDeliveryAddress>().isEmpty()) {
                        createNoAddressListUi()
                    } else {
                        submitDeliveryAddressList(delegatesList)
                    }
                }
            }
            setProgressBarVisibility(false)
            // Cleared here so that onViewCreated does not reload again until addNewAddressClicked
            // sets the flag.
            _uiState.update { it.copy(shouldRefreshOnOnCreated = false) }
        }
    }

    /**
     * Replaces all items with a single add button whose id is 0.
     */
    private fun createNoAddressListUi() {
        _uiState.update {
            it.copy(
                uiItems = listOf(
                    UiAddNewDeliveryAddressButton(0L),
                ),
            )
        }
    }

    /**
     * Returns null when the store has no selection or when no listed address matches it. Otherwise
     * it joins the matched item's fields with the company's address-form visibility flags, and
     * turns null address parts into empty strings.
     */
    private fun getSelectedDeliveryAddress(): SelectedDeliveryAddressData? {
        val list = uiState.value.uiItems.filterIsInstance<UiDeliveryAddress>()
        val companyStorage = appPreferences.companyStorage
        return list.firstOrNull {
            chooseDeliveryAddressStore.storeState.value.selectedAddressId?.let { selectedAddressId ->
                it.userAddressId == selectedAddressId
            } ?: false
        }?.let {
            SelectedDeliveryAddressData(
                apartmentNumber = it.apartmentNumber,
                buildingNumber = it.buildingNumber,
                city = it.city,
                country = it.country,
                defaultAddress = it.defaultAddress,
                deliveryHours = it.deliveryHours,
                floor = it.floor,
                gateCode = it.gateCode,
                note = it.note,
                placeOfDelivery = it.placeOfDelivery,
                postcode = it.postcode,
                staircase = it.staircase,
                staircaseCode = it.staircaseCode,
                street = it.street,
                userAddressId = it.userAddressId,
                isOrderForFridayAllowed = it.orderForFridayAllowed,
                isOrderForSaturdayAllowed = it.orderForSaturdayAllowed,
                isOrderForSundayAllowed = it.orderForSundayAllowed,
                deliveryDay = it.deliveryDay,
                deliveryAreaId = it.deliveryAreaId,
                deliveryAreaPlaceId = it.deliveryAreaPlaceId,
                deliveryHourId = it.deliveryHourId,
                itemId = it.itemId,
                formattedAddress = it.formattedAddress,
                showStaircase = companyStorage.showStaircaseOnAddressForm,
                showFloor = companyStorage.showFloorOnAddressForm,
                showStaircaseCode = companyStorage.showStaircaseCodeOnAddressForm,
                showGateCode = companyStorage.showGateCodeOnAddressForm,
                showNote = companyStorage.showNoteOnAddressForm,
                showPlaceOfDelivery = companyStorage.showPlaceOfDeliveryOnAddressForm,
                showDeliveryHours = companyStorage.showDeliveryHoursOnAddressForm,
                regionId = it.regionId,
                latitude = it.latitude,
                longitude = it.longitude,
                formatedAddressAdministrativeAreaLevel1 = it.administrativeAreaLevel1 ?: "",
                formatedAddressAdministrativeAreaLevel2 = it.administrativeAreaLevel2 ?: "",
                formatedAddressAdministrativeAreaLevel3 = it.administrativeAreaLevel3 ?: "",
                formatedAddressSubLocality1 = it.subLocality ?: "",
                formatedAddressLine1 = it.addressLine1 ?: "",
                formatedAddressLine2 = it.addressLine2 ?: "",
                formatedAddressLine3 = it.addressLine3 ?: "",
                formattedAddressLine4 = it.addressLine4 ?: "",
                formattedAddressCountryShortName = null,
                cashAvailable = it.cashAvailable,
            )
        }
    }

    /**
     * Runs in a fixed order: selection check, area check, analytics, optional re-pricing,
     * OrderStore writes, then navigation. Any early return leaves OrderStore untouched.
     */
    fun nextButtonClicked() {
        viewModelScope.launch {
            // With no selected address the click does nothing and sends no event.
            val selectedDeliveryAddress = getSelectedDeliveryAddress() ?: return@launch

            val companyDeliveryAreaIds =
                appPreferences.companyStorage.deliveryAreas.map { it.deliveryAreaId }

            // Example: company areas [3, 5] and an address in area 4 give the snackbar and stop
            // before anything is logged or priced.
            if (!companyDeliveryAreaIds.contains(selectedDeliveryAddress.deliveryAreaId)) {
                eventChannel.send(ShowSnackBar(R.string.addresserrorsdeletedDeliveryArea))
                return@launch
            }

            // Logged before re-pricing, so the event is recorded even when pricing later fails and
            // no navigation happens.
            logOrderAddressSelectedEvent(FirebaseEvents.ORDER_ADDRESS_SELECTED.value)

            // A single snapshot; every copy below is built from it, even though the store is
            // written to between the copies.
            val orderStoreUiState = orderStore.uiState.value

            val orderSummaryData =
                orderStoreUiState.chooseADeliveryAddressArgs?.orderSummaryArgs
            // The cart is re-priced unless the default user address is still selected
            val shoppingCart = if (
                defaultUserAddressId == null ||
                selectedDeliveryAddress.userAddressId != defaultUserAddressId
            ) {
                // A null result from a missing cart becomes an empty list through the elvis
                // below; a failed price fetch for an existing cart ends the click without
                // navigating.
                updateShoppingCartData(
                    shoppingCart = orderSummaryData?.shoppingCart,
                    selectedDeliveryAddress = selectedDeliveryAddress,
                ) ?: if (orderSummaryData?.shoppingCart != null) return@launch else null
            } else {
                // Example: default 12 and selected 12 reuse the stored cart as is; selected 15
                // would have gone through updateShoppingCartData instead.
                orderSummaryData?.shoppingCart
            } ?: emptyList()

            // Progress covers only the OrderStore writes, not the network re-pricing above.
            setProgressBarVisibility(true)

            // Each argument object is updated only if the store already holds one; absent ones
            // stay absent rather than being created.
            val updatedOrderSummaryFragmentArgs = orderSummaryData?.copy(
                selectedDeliveryAddressData = selectedDeliveryAddress,
                shoppingCart = shoppingCart,
                deliveryMethod = DeliveryMethod.DELIVERY,
                navigationSource = null,
            )
            // Additions args get the same address and cart, and are also nested into the meals
            // args below.
            val updatedChooseAdditionsFragmentArgs =
                orderStoreUiState.chooseAdditionsFragmentArgs?.copy(
                    selectedDeliveryAddressData = selectedDeliveryAddress,
                    shoppingCart = shoppingCart,
                )
            // Diet configuration args get the selected address and the possibly re-priced cart.
            val updatedDietConfigurationFragmentArgs =
                orderStoreUiState.dietConfigurationFragmentArgs?.copy(
                    selectedDeliveryAddress = selectedDeliveryAddress,
                    shoppingCart = shoppingCart,
                )
            // Diet choice args get the same address and cart as the others.
            val updatedChooseADietFragmentArgs =
                orderStoreUiState.chooseADietFragmentArgs?.copy(
                    selectedDeliveryAddress = selectedDeliveryAddress,
                    shoppingCart = shoppingCart,
                )

            updatedOrderSummaryFragmentArgs?.let {
                orderStore.updateOrderSummaryFragmentArgs(it)
            }
            updatedChooseAdditionsFragmentArgs?.let { chooseAdditionsFragmentArgs ->
                orderStore.updateChooseAdditionsFragmentArgs(chooseAdditionsFragmentArgs)
                // Read from the earlier snapshot and given the freshly updated additions args, so
                // the meals screen and the additions screen see the same cart.
                val selectDeliveryMealsFragmentArgs =
                    orderStoreUiState.selectDeliveryMealsFragmentArgs

                if (selectDeliveryMealsFragmentArgs != null) {
                    orderStore.updateSelectDeliveryMealsArgs(
                        selectDeliveryMealsFragmentArgs.copy(
                            additionsFragmentArgs = chooseAdditionsFragmentArgs,
                        ),
                    )
                }
            }
            updatedDietConfigurationFragmentArgs?.let {
                orderStore.updateDietConfigurationFragmentArgs(it)
            }
            updatedChooseADietFragmentArgs?.let {
                orderStore.updateChooseADietFragmentArgs(it)
            }

            setProgressBarVisibility(false)
            // Launches its own coroutine, so navigation is sent only after all store writes above
            // have run.
            resolveNavigation()
        }
    }

    /**
     * Maps the navigation source to one event. ORDER_DIET asks the order feature, or goes to à la
     * carte; ORDER_SUMMARY goes back; OTHER defers to the add-to-cart feature.
     */
    private fun resolveNavigation() {
        viewModelScope.launch {
            val navSource = navigationSource ?: return@launch
            when (navSource) {
                DeliveryMethodNavigationSource.ORDER_DIET -> {
                    // The à la carte menu type takes precedence over the destination orderFeature
                    // would give.
                    val event = if (menuType == "ALA_CARTE") {
                        NavigateToAlaCarteSelection
                    } else {
                        when (orderFeature.resolveNavigation()) {
                            DietVariantNavigationDestination.DIET_CONFIGURATION -> NavigateToDietConfiguration
                            DietVariantNavigationDestination.CHOOSE_DIET_VARIANT -> NavigateToChooseCaloric
                        }
                    }
                    eventChannel.send(event)
                }

                DeliveryMethodNavigationSource.ORDER_SUMMARY -> {
                    // Goes back to the summary, which reads the args written just before.
                    eventChannel.send(NavigateUp)
                }

                DeliveryMethodNavigationSource.OTHER -> {
                    // The destination comes from addToCartConfirmationFeature, not from this
                    // screen's arguments.
                    when (addToCartConfirmationFeature.navigationDestination) {
                        LastOrderStepNavigationDestination.ORDER_SUMMARY -> {
                            eventChannel.send(NavigateToOrderSummary)
                        }

                        LastOrderStepNavigationDestination.ADD_TO_CART_CONFIRMATION -> {
                            // Without an order diet id the confirmation screen has nothing to
                            // show, so no event is sent.
                            orderDietId?.let {
                                eventChannel.send(NavigateToAddToCartConfirmation(it))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Re-prices each cart item for the address, keeping item order. A null cart yields null. Every
     * item first fetches its caloric variants and then, by menu type, either à la carte area
     * prices or discounts and additions. Because map is inline, each return null exits the whole
     * function.
     */
    private suspend fun updateShoppingCartData(
        shoppingCart: List<ShoppingCartData>?,
        selectedDeliveryAddress: SelectedDeliveryAddressData,
    ): List<ShoppingCartData>? {
        return shoppingCart?.map { shoppingCartData ->
            val dietVariants =
                when (val dietVariantResult =
                    getDietVariantsList(shoppingCartData.dietId, selectedDeliveryAddress)) {
                    is CaloricVariantsListResult.Error -> {
                        eventChannel.send(MakeError(dietVariantResult.exception))
                        // One failed variant fetch makes the whole map return null, so the caller
                        // stops rather than using a partly re-priced cart.
                        return null
                    }
                    is CaloricVariantsListResult.Success -> dietVariantResult.data
                }
            // À la carte items are priced by dish schedule ids for the address's area instead of
            // by diet variant discounts.
            if (shoppingCartData.menuType == "ALA_CARTE") {
                // Schedule ids from all selected days are flattened and deduplicated; for example,
                // meals with ids 9, 11 and 9 request [9, 11].
                when (
                    val alaCarteAreaPricesResult =
                        alaCarteProvider.getAlaCarteAreaPrices(
                            areaId = selectedDeliveryAddress.deliveryAreaId,
                            scheduleIds = shoppingCartData.alaCarteSelectedMeals.flatMap { it.selectedMeals }
                                .map { it.portionSize.dishScheduleId }
                                .distinct(),
                        )
                ) {
                    is AlaCarteAreaPricesResult.Error -> {
                        eventChannel.send(MakeError(alaCarteAreaPricesResult.exception))
                        return null
                    }
                    is AlaCarteAreaPricesResult.Success -> {
                        chooseADeliveryAddressHelper.recalculateAlaCartePrices(
                            shoppingCartData,
                            DeliveryMethod.DELIVERY,
                            alaCarteAreaPricesResult.data,
                            dietVariants,
                        )
                    }
                }
            } else {
                // Other menu types get discounts and additions priced for this address and area.
                when (
                    val discountsAndAdditionsResult =
                        getDiscountsAndAdditions(shoppingCartData, selectedDeliveryAddress)
                ) {
                    is DiscountsAndAdditionsResult.Error -> {
                        eventChannel.send(MakeError(discountsAndAdditionsResult.exception))
                        return null
                    }
                    is DiscountsAndAdditionsResult.DeliveryAreaError -> {
                        // This failure carries a string resource, unlike the exception errors
                        // above.
                        eventChannel.send(MakeErrorStringRes(discountsAndAdditionsResult.message))
                        return null
                    }
                    is DiscountsAndAdditionsResult.Success -> {
                        chooseADeliveryAddressHelper.recalculatePrices(
                            shoppingCartData,
                            discountsAndAdditionsResult.data,
                            dietVariants,
                            DeliveryMethod.DELIVERY,
                        )
                    }
                }
            }
        }
    }

    /**
     * Variants are queried by diet and user address only, with the delivery area left null.
     */
    private suspend fun getDietVariantsList(
        dietId: Long,
        selectedDeliveryAddress: SelectedDeliveryAddressData,
    ): CaloricVariantsListResult {
        return dietConfigurationProvider.getCaloricVariantsList(
            DataQuery(
                dietId = dietId,
                userAddressId = selectedDeliveryAddress.userAddressId,
                deliveryAreaId = null,
            ),
        )
    }

    /**
     * Asks for prices of one cart item's diet, variant, caloric variant and order period at the
     * selected address and area, always with the delivery method.
     */
    private suspend fun getDiscountsAndAdditions(
        shoppingCartData: ShoppingCartData,
        selectedDeliveryAddress: SelectedDeliveryAddressData,
    ): DiscountsAndAdditionsResult {
        return dietConfigurationProvider.getDiscountsAndAdditions(
            dietId = shoppingCartData.dietId,
            dietVariantId = shoppingCartData.dietVariantId,
            dietCaloricVariantId = shoppingCartData.dietCaloricVariantId,
            deliveryAreaId = selectedDeliveryAddress.deliveryAreaId,
            userAddressId = selectedDeliveryAddress.userAddressId,
            deliveryMethod = DeliveryMethod.DELIVERY,
            orderPeriodId = shoppingCartData.orderPeriodId,
            isUserAddressChanged = false,
            defaultCompanyAreaId = defaultCompanyDeliveryAreaId,
        )
    }

    private fun logOrderAddressSelectedEvent(event: String) {
        // Sent with an empty parameter bundle; only the event name is recorded.
        firebaseAnalytics.logEvent(event, bundleOf())
    }

    fun deliveryAddressItemClicked(addressId: Long) {
        // Only the store is updated; the init collector then re-marks the list items.
        chooseDeliveryAddressStore.updateSelectedAddress(addressId)
    }

    /**
     * Sets the refresh flag first, so that onViewCreated reloads the list when the user comes back
     * after adding an address.
     */
    fun addNewAddressClicked() {
        viewModelScope.launch {
            _uiState.update { it.copy(shouldRefreshOnOnCreated = true) }
            // The company's order path picks the form: FIRST and FOURTH use the plain address
            // form, SECOND and THIRD use the zoned form in adding mode.
            when (appPreferences.companyStorage.placeOrderPath) {
                PlaceOrderPath.FIRST, PlaceOrderPath.FOURTH -> {
                    eventChannel.send(NavigateToDeliveryAddressDetailsFragment)
                }
                PlaceOrderPath.SECOND, PlaceOrderPath.THIRD -> {
                    eventChannel.send(
                        NavigateToDeliveryZonedAddressDetailsFragment(DeliveryZonedAddressDetailsMode.Adding),
                    )
                }
            }
        }
    }

    fun formatPriceWithCurrency(price: Number): String {
        // Formatting uses the app's stored currency settings.
        return price.formatCurrency(appPreferences)
    }

    /**
     * Items are set before the default selection, so the store update that follows can mark an
     * existing item.
     */
    private fun submitDeliveryAddressList(result: List<UiChooseADeliveryAddressItem>) {
        viewModelScope.launch {
            _uiState.update { it.copy(uiItems = result) }
            chooseDeliveryAddressStore.updateSelectedAddress(defaultUserAddressId)
        }
    }

    private fun setProgressBarVisibility(isProgressBarVisible: Boolean) {
        _uiState.update { it.copy(isProgressBarVisible = isProgressBarVisible) }
    }

    /**
     * Reloads only after addNewAddressClicked; each call also marks the delivery method root as
     * visible.
     */
    fun onViewCreated() {
        if (_uiState.value.shouldRefreshOnOnCreated) {
            getAddressList()
        }
        chooseDeliveryAddressStore.setIsChooseDeliveryMethodRootVisible(true)
    }

    /**
     * Default state has no items, no progress, no error and no pending refresh.
     */
    data class UiState(
        val uiItems: List<UiChooseADeliveryAddressItem> = emptyList(),
        val isAnyPickupPointSelected: Boolean = false,
        val isProgressBarVisible: Boolean = false,
        @StringRes val errorViewMessage: Int? = null,
        val shouldRefreshOnOnCreated: Boolean = false,
    )

    /**
     * One-shot messages to the view, delivered through the conflated channel.
     */
    sealed class SelectDeliveryAddressEvent {
        data class MakeError(val cause: Throwable) : SelectDeliveryAddressEvent()
        /**
         * Carries a string resource id rather than an exception.
         */
        data class MakeErrorStringRes(@StringRes val cause: Int) : SelectDeliveryAddressEvent()
        object NavigateToAlaCarteSelection : SelectDeliveryAddressEvent()
        object NavigateToChooseCaloric : SelectDeliveryAddressEvent()
        object NavigateToDietConfiguration : SelectDeliveryAddressEvent()
        object NavigateToOrderSummary : SelectDeliveryAddressEvent()
        object NavigateToDeliveryAddressDetailsFragment : SelectDeliveryAddressEvent()
        /**
         * Carries the mode the zoned address form should open in.
         */
        data class NavigateToDeliveryZonedAddressDetailsFragment(val mode: DeliveryZonedAddressDetailsMode) :
            SelectDeliveryAddressEvent()

        data class NavigateToAddToCartConfirmation(val orderDietId: Long) : SelectDeliveryAddressEvent()
        data class ShowSnackBar(@StringRes val message: Int) : SelectDeliveryAddressEvent()
        object NavigateUp : SelectDeliveryAddressEvent()
    }
}
