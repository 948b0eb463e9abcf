/*
 * Drives the pickup point step of the order flow: it loads the pickup points, filters them by a
 * search query, tracks which one is selected and, for guests, collects and validates contact
 * details. The selection itself lives in ChooseDeliveryAddressStore, and a collector started in
 * init copies it into each point's isSelected flag in uiState. On next, it checks the selection
 * and the form, reprices the cart for the chosen point's delivery area when it differs from the
 * default, and writes the new cart into every step's arguments held by OrderStore. It then sends a
 * navigation event chosen by where the flow came from. One-off effects go out through a conflated
 * channel, so an event that is not yet collected is replaced by a newer one.
 */
package pl.garrofen.feature.selectpickuppoint.ui

import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.lifecycle.HiltViewModel
import java.math.BigDecimal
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
import pl.garrofen.base.network.repository.exception.ApiException
import pl.garrofen.base.ui.data.UiCallingCode
import pl.garrofen.feature.addtocartconfirmation.AddToCartConfirmationFeature
import pl.garrofen.feature.addtocartconfirmation.ui.model.LastOrderStepNavigationDestination
import pl.garrofen.feature.alacarte.selection.repository.AlaCarteProvider
import pl.garrofen.feature.chooseadeliveryaddress.ChooseDeliveryAddressStore
import pl.garrofen.feature.chooseadeliveryaddress.ui.ChooseADeliveryAddressHelper
import pl.garrofen.feature.chooseadeliveryaddress.ui.model.DeliveryMethod
import pl.garrofen.feature.chooseadeliveryaddress.ui.model.DeliveryMethodNavigationSource
import pl.garrofen.feature.choosecaloric.network.model.NetworkDietVariantDetails
import pl.garrofen.feature.choosecaloric.ui.model.DataQuery
import pl.garrofen.feature.common.order.OrderStore
import pl.garrofen.feature.common.order.ShoppingCartData
import pl.garrofen.feature.common.order.UserData
import pl.garrofen.feature.deliveryaddress.ui.model.UserDataInputFields
import pl.garrofen.feature.deliveryaddress.ui.zoneddetails.DeliveryZonedAddressDetailsProvider
import pl.garrofen.feature.dietconfiguration.ui.DietConfigurationProvider
import pl.garrofen.feature.dietconfiguration.ui.model.OrderPeriodsDiscountsAdditions
import pl.garrofen.feature.order.OrderFeature
import pl.garrofen.feature.order.ui.model.DietVariantNavigationDestination
import pl.garrofen.feature.orderdetails.ui.orderdetails.mapper.PickupPointMapper
import pl.garrofen.feature.selectpickuppoint.ui.model.UiPickupPoint
import pl.garrofen.feature.sharedpreferences.AppPreferences
import pl.garrofen.feature.userdata.ui.model.UiDietOwner
import pl.garrofen.feature.userdata.ui.validator.NipValidator
import pl.garrofen.utils.FirebaseEvents
import pl.garrofen.utils.defaultPriceScale
import pl.garrofen.utils.inputText

/**
 * Hilt builds it; the arguments from SavedStateHandle and the company data from AppPreferences are
 * read once, at construction, into the fields below.
 */
@HiltViewModel
class SelectPickupPointViewModel @Inject constructor(
    private val selectPickupAddressProvider: SelectPickupPointProvider,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val orderStore: OrderStore,
    private val chooseDeliveryAddressStore: ChooseDeliveryAddressStore,
    private val chooseADeliveryAddressHelper: ChooseADeliveryAddressHelper,
    private val dietConfigurationProvider: DietConfigurationProvider,
    private val orderFeature: OrderFeature,
    savedStateHandle: SavedStateHandle,
    private val appPreferences: AppPreferences,
    private val deliveryZonedAddressDetailsProvider: DeliveryZonedAddressDetailsProvider,
    private val alaCarteProvider: AlaCarteProvider,
    private val addToCartConfirmationFeature: AddToCartConfirmationFeature,
) : ViewModel() {

    /**
     * The pickup point chosen before, if any; it is selected once the list loads, and choosing it
     * again skips repricing in nextButtonClicked.
     */
    private val defaultPickupPointId: Long? = savedStateHandle.get<Long>("SelectPickupPointArgs")
    /**
     * The cart item this flow edits; it picks whose diet owner gets the guest's name and which
     * item the add-to-cart confirmation opens.
     */
    private val orderDietId: Long? = savedStateHandle.get<Long>("OrderDietId")
    /**
     * Passed to the discounts lookup as the company's default area.
     */
    private val defaultCompanyDeliveryAreaId: Long? =
        appPreferences.companyStorage.defaultDeliveryArea?.deliveryAreaId
    /**
     * Decides whether the guest form is forced, whether saved user data is prefilled and where
     * navigation goes after next; null leads to no navigation.
     */
    val navigationSource = savedStateHandle.get<DeliveryMethodNavigationSource>("NavigationSource")
    private val userData = savedStateHandle.get<UserData>("UserData")
    private val menuType = savedStateHandle.get<String>("MenuType")

    /**
     * A stored access token means a logged-in user; without one the user is a guest who must fill
     * in the contact form. The value is fixed for the view model's life.
     */
    private val hasSession = appPreferences.accessToken != null

    private val infoDeliveryAddress = appPreferences.companyStorage.companyInfo.infoDeliveryAddress.orEmpty()

    /**
     * Lowercased so that the comparison with COUNTRY_CODE_POLAND in NIP validation does not depend
     * on the stored case.
     */
    val countryCode = appPreferences.companyStorage.countryCode.lowercase()

    /**
     * The contact form starts open only for a guest who arrives with a preselected pickup point;
     * otherwise a guest sees it on the first press of next.
     */
    private val _uiState = MutableStateFlow(
        UiState(
            isProgressBarVisible = false,
            defaultPickupPointId = defaultPickupPointId,
            userDataLayoutVisible = !hasSession && defaultPickupPointId != null,
            infoDeliveryAddress = infoDeliveryAddress,
        ),
    )
    val uiState = _uiState.asStateFlow()

    /**
     * CONFLATED keeps only the latest unreceived event, so of two events sent before the screen
     * collects, only the second arrives.
     */
    private val eventChannel = Channel<SelectPickupPointEvent>(Channel.CONFLATED)
    val eventsFlow = eventChannel.receiveAsFlow()

    /**
     * One-off effects for the screen; MakeErrorStringRes carries a string resource id, and
     * RenderUserDataFormValidationErrors pairs each field with the resource id of its message.
     */
    sealed class SelectPickupPointEvent {
        data class ShowError(val exception: ApiException) : SelectPickupPointEvent()
        data class ShowAccountExistsDialog(val companyName: String) : SelectPickupPointEvent()
        data class MakeError(val cause: Throwable) : SelectPickupPointEvent()
        data class MakeErrorStringRes(val cause: Int) : SelectPickupPointEvent()
        data object NavigateToOrderSummary : SelectPickupPointEvent()
        data object NavigateToLogin : SelectPickupPointEvent()
        object NavigateUp : SelectPickupPointEvent()
        object NavigateToChooseCaloric : SelectPickupPointEvent()
        object NavigateToDietConfiguration : SelectPickupPointEvent()
        object NavigateToAlaCarteSelection : SelectPickupPointEvent()
        data class NavigateToAddToCartConfirmation(val orderDietId: Long) : SelectPickupPointEvent()
        data class NavigateToPickupPointDetails(val args: UiPickupPoint) : SelectPickupPointEvent()
        data class PopulateUserDataForm(val userData: UserData) : SelectPickupPointEvent()
        data class SetupCallingCodesSpinner(val callingCodesList: List<UiCallingCode>, val defaultCallingCode: String) : SelectPickupPointEvent()
        data class RenderUserDataFormValidationErrors(val validationErrors: List<Pair<UserDataInputFields, Int>>) : SelectPickupPointEvent()
    }

    /**
     * The screen's state; pickupPointsList keeps every loaded point, with isVisible set by the
     * search and isSelected mirrored from the store.
     */
    data class UiState(
        val isProgressBarVisible: Boolean = false,
        val pickupPointsList: List<UiPickupPoint> = listOf(),
        val defaultPickupPointId: Long? = null,
        val userDataLayoutVisible: Boolean = false,
        val infoDeliveryAddress: String,
        val selectedCallingCode: UiCallingCode?  = null,
        val companyCheckboxSelected: Boolean = false,
    )

    /**
     * The store collector runs for the view model's life and, on each emission, marks as selected
     * the point whose id equals the store's selected id and unmarks the rest, so a selection set
     * anywhere through the store shows in the list.
     */
    init {
        getPickupPointsList()
        chooseDeliveryAddressStore.storeState.onEach { state ->
            _uiState.update { uiState->
                uiState.copy(pickupPointsList = uiState.pickupPointsList.map { pickupPoint->
                    pickupPoint.copy(isSelected = pickupPoint.pickupPointId == state.selectedPickupPointId)
                })
            }
        }.launchIn(viewModelScope)

        populateUserData()
    }

    /**
     * Shows the progress bar while loading. On failure it sends ShowError and leaves the list as
     * it was; on success it stores the list and writes the default point into the store, which may
     * be null, as unselectItemIfNotVisible uses to unselect.
     */
    private fun getPickupPointsList() {
        viewModelScope.launch {
            _uiState.update { it.copy(isProgressBarVisible = true) }

            when (val result = selectPickupAddressProvider.getPickupPoints()) {
                is SelectPickupPointProvider.PickupPointsResult.Error -> eventChannel.send(SelectPickupPointEvent.ShowError(result.exception))
                is SelectPickupPointProvider.PickupPointsResult.Success -> {
                    _uiState.update { it.copy(pickupPointsList = result.uiPickupPointsList) }
                    chooseDeliveryAddressStore.updateSelectedPickupPoint(defaultPickupPointId)
                }
            }

            // Runs after either branch, so the bar also hides after an error.
            _uiState.update { it.copy(isProgressBarVisible = false) }
        }
    }

    /**
     * Prefills the contact form only for a guest who returns from the order summary with UserData
     * in the arguments.
     */
    private fun populateUserData() {
        viewModelScope.launch {

            if (hasSession || userData == null || (navigationSource != DeliveryMethodNavigationSource.ORDER_SUMMARY)) return@launch

            with(userData) {
                // The company checkbox starts ticked when either the company name or the NIP
                // number is filled in, so the company fields are then validated.
                _uiState.update { it.copy(companyCheckboxSelected = companyName.isNotBlank() || nipNumber.isNotBlank()) }
                eventChannel.send(
                    SelectPickupPointEvent.PopulateUserDataForm(
                        userData = userData,
                    )
                )
            }
        }
    }

    /**
     * Only writes the id into the store; the init collector then marks the matching point as
     * selected.
     */
    fun pickupPointSelected(pickupPointId: Long) {
        chooseDeliveryAddressStore.updateSelectedPickupPoint(pickupPointId)
    }

    fun pickupPointDetailsClicked(pickupPoint: UiPickupPoint) {
        viewModelScope.launch {
            eventChannel.send(SelectPickupPointEvent.NavigateToPickupPointDetails(pickupPoint))
        }
    }

    /**
     * Hides non-matching points instead of removing them, then drops the selection if the selected
     * point became hidden, so next finds no selected point and does nothing.
     */
    fun searchQueryChanged(searchQuery: String) {
        val filteredPickupPoints = filterUiItems(searchQuery)
        _uiState.update {
            it.copy(pickupPointsList = filteredPickupPoints)
        }

        unselectItemIfNotVisible()
    }

    /**
     * A blank query shows every point; otherwise a point stays visible when its name, city or
     * address contains the query, ignoring case. Example: query "WAR" matches a point whose city
     * is "Warszawa". Each call maps the full stored list, so a wider query brings hidden points
     * back.
     */
    private fun filterUiItems(searchQuery: String): List<UiPickupPoint> {
        return uiState.value.pickupPointsList.map { uiPickupPoint ->
            if (searchQuery.isBlank()) {
                uiPickupPoint.copy(isVisible = true)
            } else {
                val searchQueryLowercase = searchQuery.lowercase()
                val isVisible = uiPickupPoint.name.lowercase().contains(searchQueryLowercase) ||
                        uiPickupPoint.city.lowercase().contains(searchQueryLowercase) ||
                        uiPickupPoint.address.lowercase().contains(searchQueryLowercase)

                uiPickupPoint.copy(isVisible = isVisible)
            }
        }
    }

    /**
     * Passing null to the store makes the init collector unmark every point.
     */
    private fun unselectItemIfNotVisible() {
        _uiState.value.pickupPointsList.forEach {
            if (!it.isVisible && it.pickupPointId == chooseDeliveryAddressStore.storeState.value.selectedPickupPointId) {
                chooseDeliveryAddressStore.updateSelectedPickupPoint(null)
            }
        }
    }

    /**
     * Takes the contact form's input layouts keyed by field. Returns without effect when no point
     * is selected.
     */
    fun nextButtonClicked(userDataFormInputFields: Map<UserDataInputFields, TextInputLayout>) {
        viewModelScope.launch {

            // The selected point is looked up in the list by the store's id, so a selection
            // cleared by the search stops here.
            val selectedPickupPoint = _uiState.value.pickupPointsList.firstOrNull {
                it.pickupPointId == chooseDeliveryAddressStore.storeState.value.selectedPickupPointId
            } ?: return@launch

            // A guest's first press opens the contact form and stops; the next press goes on.
            // Coming from ORDER_DIET the form is not forced, and while it is hidden the validation
            // below passes.
            if (!hasSession && !_uiState.value.userDataLayoutVisible && navigationSource!= DeliveryMethodNavigationSource.ORDER_DIET) {
                setupUserDataLayout()
                return@launch
            }

            // Logged before validation, so a press that then fails validation still logs the
            // event.
            logOrderAddressSelectedEvent(FirebaseEvents.ORDER_ADDRESS_SELECTED.value)

            // When the form is visible and a field fails, the errors are sent and the step stops.
            if (!isUserDataFormValid(userDataFormInputFields))
                return@launch


            // For a guest, the typed contact details, calling code and company choice are attached
            // to the point through PickupPointMapper; a logged-in user's point goes on unchanged.
            var pickupPoint = if (!hasSession) {
                with(PickupPointMapper) { selectedPickupPoint.addUserDataToPickupPoint(
                    userDataFormInputFields = userDataFormInputFields,
                    selectedCallingCode = _uiState.value.selectedCallingCode,
                    companyCheckboxSelected = _uiState.value.companyCheckboxSelected
                ) }
            } else
                selectedPickupPoint

            // The cart comes from the order summary's arguments; when there are none, an empty
            // list is used.
            val currentStoreState = orderStore.uiState.value
            val orderSummaryFragmentArgs = currentStoreState.chooseADeliveryAddressArgs?.orderSummaryArgs

            // For a guest, the cart item matching orderDietId gets a diet owner built from the
            // typed names.
            val orderSummaryShoppingCartData = if (!hasSession) {
                updateDietOwner(
                    shoppingCartData = orderSummaryFragmentArgs?.shoppingCart.orEmpty(),
                    pickupPoint = pickupPoint,
                    orderDietId = orderDietId
                )
            } else {
                orderSummaryFragmentArgs?.shoppingCart.orEmpty()
            }
            // Reprices only when there is no default point or another point was chosen. Example:
            // default 7 and chosen 7 keeps the cart; chosen 9 reprices it for point 9's area. A
            // null result, from a failed à la carte price lookup, stops the step after its error
            // is sent.
            val shoppingCartData =
                if (defaultPickupPointId == null || selectedPickupPoint.pickupPointId != defaultPickupPointId) {
                    updateShoppingCartData(
                        shoppingCartData = orderSummaryShoppingCartData,
                        pickupPoint = pickupPoint
                    ) ?: return@launch
                } else
                    orderSummaryShoppingCartData

            _uiState.update { it.copy(isProgressBarVisible = true) }

            // Each step's arguments held by OrderStore get the same updated cart, so going back to
            // an earlier step shows the new prices; a step whose arguments are null is left out.
            val orderSummaryArgs = orderSummaryFragmentArgs?.copy(
                shoppingCart = shoppingCartData,
                deliveryMethod = DeliveryMethod.PICKUP,
                pickupPoint = pickupPoint,
            )
            val chooseAdditionsFragmentArgs =
                currentStoreState.chooseAdditionsFragmentArgs?.copy(
                    shoppingCart = shoppingCartData,
                )
            val dietConfigurationFragmentArgs = currentStoreState.dietConfigurationFragmentArgs?.copy(
                shoppingCart = shoppingCartData,
            )
            val chooseADietArgs = currentStoreState.chooseADietFragmentArgs?.copy(
                shoppingCart = shoppingCartData,
            )

            if (orderSummaryArgs != null) {
                orderStore.updateOrderSummaryFragmentArgs(orderSummaryArgs)
            }
            if(chooseAdditionsFragmentArgs!=null){
                orderStore.updateChooseAdditionsFragmentArgs(chooseAdditionsFragmentArgs)
                // The delivery meals step embeds the additions step's arguments, so it is
                // refreshed together with them.
                currentStoreState.selectDeliveryMealsFragmentArgs?.let { selectDeliveryMealsFragmentArgs->
                    orderStore.updateSelectDeliveryMealsArgs(selectDeliveryMealsFragmentArgs.copy(additionsFragmentArgs = chooseAdditionsFragmentArgs))
                }
            }
            if (dietConfigurationFragmentArgs != null) {
                orderStore.updateDietConfigurationFragmentArgs(dietConfigurationFragmentArgs)
            }
            if (chooseADietArgs != null) {
                orderStore.updateChooseADietFragmentArgs(chooseADietArgs)
            }

            _uiState.update { it.copy(isProgressBarVisible = false) }
            // Called after the store is updated, so the next screen reads the new arguments.
            resolveNavigation()
        }
    }

    private fun setupUserDataLayout(){
        _uiState.update { it.copy(userDataLayoutVisible = true) }
    }

    /**
     * From ORDER_DIET, à la carte menus go to meal selection and others where OrderFeature says.
     * ORDER_SUMMARY goes back. OTHER goes where AddToCartConfirmationFeature says; the
     * confirmation needs orderDietId, and without it nothing is sent. A null source sends nothing.
     */
    private fun resolveNavigation() {
        viewModelScope.launch {
            when (navigationSource) {
                DeliveryMethodNavigationSource.ORDER_DIET -> {
                    val navTarget = if (menuType == "ALA_CARTE") {
                        SelectPickupPointEvent.NavigateToAlaCarteSelection
                    } else {
                        when (orderFeature.resolveNavigation()) {
                            DietVariantNavigationDestination.DIET_CONFIGURATION -> SelectPickupPointEvent.NavigateToDietConfiguration
                            DietVariantNavigationDestination.CHOOSE_DIET_VARIANT -> SelectPickupPointEvent.NavigateToChooseCaloric
                        }
                    }

                    eventChannel.send(navTarget)
                }

                DeliveryMethodNavigationSource.ORDER_SUMMARY -> eventChannel.send(SelectPickupPointEvent.NavigateUp)

                DeliveryMethodNavigationSource.OTHER -> when (addToCartConfirmationFeature.navigationDestination) {
                    LastOrderStepNavigationDestination.ORDER_SUMMARY -> eventChannel.send(SelectPickupPointEvent.NavigateToOrderSummary)
                    LastOrderStepNavigationDestination.ADD_TO_CART_CONFIRMATION -> orderDietId?.let{ orderId->
                        eventChannel.send(SelectPickupPointEvent.NavigateToAddToCartConfirmation(orderId))
                    }
                }
                null -> Unit
            }
        }
    }

    /**
     * Rebuilds every cart item for the pickup point's delivery area with DeliveryMethod.PICKUP,
     * keeping the cart's order. Returns null, dropping items already built, when the input is null
     * or an à la carte price lookup fails.
     */
    private suspend fun updateShoppingCartData(
        shoppingCartData: List<ShoppingCartData>?,
        pickupPoint: UiPickupPoint,
    ): List<ShoppingCartData>? {
        if (shoppingCartData == null) return null
        return buildList {
            shoppingCartData.forEach { cartItem ->
                val dietVariantsList = getDietVariantsList(cartItem.dietId, pickupPoint)

                if (cartItem.menuType == "ALA_CARTE"){
                    // Collects the dish schedule ids of every selected meal across all days,
                    // without duplicates. Example: two days that both hold dish schedule 5 give
                    // [5].
                    val mealIds = cartItem.alaCarteSelectedMeals.flatMap { it.selectedMeals }.map{ it.portionSize.dishScheduleId }.distinct()
                    when (val result = alaCarteProvider.getAlaCarteAreaPrices(pickupPoint.deliveryAreaId, mealIds)) {
                        is AlaCarteProvider.AlaCarteAreaPricesResult.Error -> {
                            eventChannel.send(SelectPickupPointEvent.MakeError(result.exception))
                            return null
                        }
                        is AlaCarteProvider.AlaCarteAreaPricesResult.Success -> {
                            add(chooseADeliveryAddressHelper.recalculateAlaCartePrices(
                                shoppingCartData = cartItem,
                                deliveryMethod = DeliveryMethod.PICKUP,
                                pricesList = result.data,
                                dietVariantsList = dietVariantsList,
                            ))
                        }
                    }
                } else {
                    // Other items are repriced from the order period's discounts and additions;
                    // when that lookup fails, its error is sent and recalculatePrices receives
                    // null in their place.
                    val discountsAndAdditions = getDiscountsAndAdditions(
                        shoppingCartData = cartItem,
                        pickupPoint = pickupPoint
                    )
                    add(
                        chooseADeliveryAddressHelper.recalculatePrices(
                            shoppingCartData = cartItem,
                            discountsAndAdditions = discountsAndAdditions,
                            dietVariantsList = dietVariantsList,
                            deliveryMethod = DeliveryMethod.PICKUP,
                        )
                    )
                }
            }
        }
    }

    /**
     * Looks up by the item's diet, variant, caloric variant and order period in the pickup point's
     * area, with no pickup point id and as a non-complaint order.
     */
    private suspend fun getDiscountsAndAdditions(
        shoppingCartData: ShoppingCartData,
        pickupPoint: UiPickupPoint,
    ): OrderPeriodsDiscountsAdditions? {
        val result = dietConfigurationProvider.getDiscountsAndAdditions(
            dietId = shoppingCartData.dietId,
            dietVariantId = shoppingCartData.dietVariantId,
            dietCaloricVariantId = shoppingCartData.dietCaloricVariantId,
            deliveryAreaId = pickupPoint.deliveryAreaId,
            pickupPointId = null,
            deliveryMethod = DeliveryMethod.PICKUP,
            orderPeriodId = shoppingCartData.orderPeriodId,
            isComplaint = false,
            defaultAreaId = defaultCompanyDeliveryAreaId,
        )
        // A delivery area error carries a string resource id and goes out as MakeErrorStringRes;
        // other failures go out as MakeError; both return null.
        return when (result) {
            is DietConfigurationProvider.DiscountsAndAdditionsResult.DeliveryAreaError -> {
                eventChannel.send(SelectPickupPointEvent.MakeErrorStringRes(result.message))
                null
            }

            is DietConfigurationProvider.DiscountsAndAdditionsResult.Error -> {
                eventChannel.send(SelectPickupPointEvent.MakeError(result.exception))
                null
            }

            is DietConfigurationProvider.DiscountsAndAdditionsResult.Success -> result.data
        }
    }

    /**
     * Fetches the diet's caloric variants for the pickup point's area. On failure it sends
     * MakeError and returns an empty list, so repricing goes on with no variants.
     */
    private suspend fun getDietVariantsList(
        dietId: Long,
        pickupPoint: UiPickupPoint,
    ): List<NetworkDietVariantDetails> {
        val result = dietConfigurationProvider.getCaloricVariantsList(
            dataQuery = DataQuery(
                dietId = dietId,
                deliveryAreaId = pickupPoint.deliveryAreaId,
                pickupPointId = null,
            ),
        )

        return when (result) {
            is DietConfigurationProvider.CaloricVariantsListResult.Error -> {
                eventChannel.send(SelectPickupPointEvent.MakeError(result.exception))
                emptyList()
            }

            is DietConfigurationProvider.CaloricVariantsListResult.Success -> result.data
        }
    }

    /**
     * Logged with an empty parameter bundle.
     */
    private fun logOrderAddressSelectedEvent(event: String) {
        firebaseAnalytics.logEvent(event, bundleOf())
    }

    /**
     * Brings back the list by hiding the contact form; the selection stays in the store.
     */
    fun onChangePickupPointClicked() {
        _uiState.update { it.copy(userDataLayoutVisible = false) }
    }

    /**
     * Opens the details of the point marked selected; does nothing when none is.
     */
    fun onPickupPointNameClicked() {
        viewModelScope.launch {
            val selectedItem = _uiState.value.pickupPointsList.firstOrNull { it.isSelected } ?: return@launch
            eventChannel.send(SelectPickupPointEvent.NavigateToPickupPointDetails(selectedItem))
        }
    }

    /**
     * Kept in state so that PickupPointMapper attaches it to a guest's point on next.
     */
    fun onCallingCodeSelected(code: UiCallingCode) {
        _uiState.update { it.copy(selectedCallingCode = code) }
    }

    /**
     * Sends the company's calling codes and its default code for the spinner, then marks the
     * delivery method root as visible in the store.
     */
    fun onViewCreated() {
        viewModelScope.launch {
            eventChannel.send(
                SelectPickupPointEvent.SetupCallingCodesSpinner(
                    callingCodesList = appPreferences.companyStorage.countryCallingCodes,
                    defaultCallingCode = appPreferences.companyStorage.countryCallingCode
                )
            )

            chooseDeliveryAddressStore.setIsChooseDeliveryMethodRootVisible(true)
        }
    }

    /**
     * Flipping the checkbox changes whether the company name and NIP number are validated.
     */
    fun companyCheckboxClicked() {
        _uiState.update { it.copy(companyCheckboxSelected = !it.companyCheckboxSelected) }
    }

    fun hasSession() = hasSession

    /**
     * Returns a string resource id of the error, or null when the field is valid. E-mail has its
     * own format check, company name and NIP are checked only with the company checkbox ticked,
     * and every other field needs non-blank text.
     */
    fun validateUserFormField(fieldType: UserDataInputFields, field: TextInputLayout): Int?{
        val fieldValue = field.inputText
        return when(fieldType){
            UserDataInputFields.EMAIL -> validateEmail(fieldValue)
            UserDataInputFields.COMPANY_NAME -> validateCompanyData(fieldValue)
            UserDataInputFields.COMPANY_NIP_NUMBER -> validateNipNumber(fieldValue)
            else -> validateIsNotBlank(fieldValue)
        }
    }

    private fun validateIsNotBlank(value: String): Int? {
        return if (value.isBlank())
            R.string.globalerrorsinputRequired
        else
            null
    }

    /**
     * A blank value is reported as required before the format is checked.
     */
    private fun validateEmail(value: String): Int? {
        validateIsNotBlank(value)?.let { return it }

        return if (EMAIL_REGEX.matches(value))
            null
        else
            R.string.globalerrorsincorrectEmail
    }

    private fun validateCompanyData(value: String): Int?{
        if(!_uiState.value.companyCheckboxSelected) return null

        return validateIsNotBlank(value)
    }

    /**
     * With the Polish country code, NipValidator decides; elsewhere any non-blank value of at most
     * NIP_NUMBER_MAX_LENGTH characters passes. Example: a 51-character number is refused outside
     * Poland.
     */
    private fun validateNipNumber(value: String): Int?{
        if(!_uiState.value.companyCheckboxSelected) return null

        return if(countryCode == COUNTRY_CODE_POLAND)
            if(NipValidator.isNipValid(value)) null else R.string.globalerrorsincorrectNip
        else
            if(value.isBlank() || value.length > NIP_NUMBER_MAX_LENGTH) R.string.globalerrorsincorrectNip else null
    }

    /**
     * Runs on viewModelScope; a taken login leads to ShowAccountExistsDialog with the company's
     * name.
     */
    fun checkIfUserExists(login: String) {
        viewModelScope.launch {
            checkUserExists(login, this@SelectPickupPointViewModel)
        }
    }

    /**
     * (From SelectPickupPointViewModel.kt.) Shows a dialog when an account with the given login already exists;
     * a blank login skips the check.
     */
    private suspend fun checkUserExists(login: String, viewModel: SelectPickupPointViewModel) {
        if (login.isNotBlank()) {
            // Asks the provider whether the login is free; when it is not, the company's name is
            // sent for the dialog.
            if (!viewModel.deliveryZonedAddressDetailsProvider.isUserLoginAvailable(login)) {
                eventChannel.send(SelectPickupPointEvent.ShowAccountExistsDialog(appPreferences.getCompanyStorage().companyName))
            }
        }
    }

    fun navigateToLogin() {
        viewModelScope.launch { eventChannel.send(SelectPickupPointEvent.NavigateToLogin) }
    }

    /**
     * Tabs and the top delivery-address info are hidden while the contact form shows and shown
     * while it is hidden.
     */
    fun setTabLayoutVisibility(userDataLayoutVisible: Boolean) {
        viewModelScope.launch {
            val visibility = !userDataLayoutVisible

            chooseDeliveryAddressStore.setTabLayoutVisibility(visibility)
            chooseDeliveryAddressStore.setIsTopInfoDeliveryAddressVisible(visibility)
        }
    }

    /**
     * Always valid for a logged-in user or while the form is hidden. Otherwise every field is
     * checked, all errors are collected and sent together in one event, so every failing field is
     * marked at once.
     */
    fun isUserDataFormValid(userDataInputs: Map<UserDataInputFields, TextInputLayout>): Boolean {
        if (hasSession() || !_uiState.value.userDataLayoutVisible) return true

        val errors = mutableListOf<Pair<UserDataInputFields, Int>>()

        userDataInputs.forEach { (fieldName, field) ->
            validateUserFormField(fieldName, field)?.let { error -> errors.add(fieldName to error) }
        }

        return if (errors.isEmpty())
            true
        else {
            renderUserDataFormValidationErrors(errors)

            false
        }
    }

    private fun renderUserDataFormValidationErrors(validationErrors: List<Pair<UserDataInputFields, Int>>) {
        viewModelScope.launch { eventChannel.send(SelectPickupPointEvent.RenderUserDataFormValidationErrors(validationErrors)) }
    }

    /**
     * Only the item whose orderDietId matches gets a new owner; the others, and all items when
     * orderDietId is null, are kept. The owner's name joins first and last name with a space, so
     * both missing give " ", keeps the earlier owner's exclusions and groups, and gets a zero free
     * price at the app's price scale.
     */
    private fun updateDietOwner(
        shoppingCartData: List<ShoppingCartData>,
        pickupPoint: UiPickupPoint,
        orderDietId: Long?
    ) = shoppingCartData.map { cartItem ->
        if (orderDietId != null && cartItem.orderDietId == orderDietId) {
            val firstName = pickupPoint.userData?.firstName.orEmpty()
            val lastName = pickupPoint.userData?.lastName.orEmpty()
            val dietOwnerName = "$firstName $lastName"
            val dietOwnerExclusion = cartItem.dietOwner?.exclusion.orEmpty()
            val dietOwnerFreePrice = BigDecimal.ZERO.defaultPriceScale()
            val dietOwnerExclusionGroups = cartItem.dietOwner?.exclusionGroups.orEmpty()
            cartItem.copy(
                dietOwner = UiDietOwner(
                    id = -1,
                    name = dietOwnerName,
                    exclusion = dietOwnerExclusion,
                    freePrice = dietOwnerFreePrice,
                    exclusionGroups = dietOwnerExclusionGroups
                )
            )
        } else cartItem
    }

    companion object {
        private val EMAIL_REGEX = Regex("^[A-Za-z](.*)([@]{1})(.{1,})(\\.)(.{1,})$")
        /**
         * Compared with the lowercased countryCode.
         */
        private const val COUNTRY_CODE_POLAND = "pl"
        /**
         * The upper length limit for NIP numbers outside Poland.
         */
        private const val NIP_NUMBER_MAX_LENGTH = 50
    }
}
