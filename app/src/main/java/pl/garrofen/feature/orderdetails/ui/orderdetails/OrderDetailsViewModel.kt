/*
 * Fetches one order and flattens it into list items for OrderDetailsFragment: one UiDietData per
 * diet, with its days and additions, then a single card with the delivery address or the pickup
 * point. The id comes from SavedStateHandle. load sets Progress, maps the response on the io
 * scheduler and sets Success or Error on the main thread. Nullable network text becomes empty
 * strings, so the rows never get null text.
 */
package pl.garrofen.feature.orderdetails.ui.orderdetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import pl.garrofen.feature.choosecaloric.mapper.DietVariantMealUiMapper
import pl.garrofen.feature.common.deliveryaddress.DeliveryType
import pl.garrofen.feature.common.model.FetchState
import pl.garrofen.feature.common.orders.network.model.orderdetails.NetworkDay
import pl.garrofen.feature.common.orders.network.model.orderdetails.NetworkOrderDetails
import pl.garrofen.feature.common.orders.repository.OrdersRepository
import pl.garrofen.feature.deliveryaddress.ui.details.model.UiDeliveryHour
import pl.garrofen.feature.orderdetails.ui.orderdetails.mapper.PickupPointMapper
import pl.garrofen.feature.orderdetails.ui.orderdetails.model.UiAdditionData
import pl.garrofen.feature.orderdetails.ui.orderdetails.model.UiDayData
import pl.garrofen.feature.orderdetails.ui.orderdetails.model.UiDietData
import pl.garrofen.feature.orderdetails.ui.orderdetails.model.UiOrderDetailsDeliveryAddress
import pl.garrofen.feature.orderdetails.ui.orderdetails.model.UiOrderDetailsItem

/**
 * One order's details (argument `orderId`): a row per diet, then the order's delivery address or pickup point card. Reloads on
 * [load], so changes made on the day screens show when the user comes back.
 */
@HiltViewModel
class OrderDetailsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val ordersRepository: OrdersRepository,
    private val dietVariantMealUiMapper: DietVariantMealUiMapper,
) : ViewModel() {

    /**
     * Without the argument the id is 0, and load asks the repository for order 0.
     */
    val orderId: Long = savedStateHandle["orderId"] ?: 0L

    private val _items = MutableLiveData<FetchState<List<UiOrderDetailsItem>>>()
    val items: LiveData<FetchState<List<UiOrderDetailsItem>>> = _items

    private val disposables = CompositeDisposable()

    fun load() {
        // Set synchronously on the calling thread, which must be the main thread for value to be
        // set.
        _items.value = FetchState.Progress()
        // Each call adds its own subscription to disposables, which onCleared clears.
        disposables += ordersRepository.getOrderDetails(orderId)
            .map(::mapToItems)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { _items.value = FetchState.Error(it) }, onSuccess = { _items.value = FetchState.Success(it) })
    }

    /**
     * Diets come first, then at most one card: a placeOfDelivery of PICKUP_POINT selects the
     * pickup point card, and any other value selects the address card.
     */
    private fun mapToItems(order: NetworkOrderDetails): List<UiOrderDetailsItem> {
        // itemId is the diet's position, 0 to n-1, and the card gets n, so two diets give ids 0, 1
        // and 2. numberOfDays counts the diet's days, and a missing caloriesDisplayName becomes
        // empty.
        val diets = order.diets.mapIndexed { index, diet ->
            UiDietData(
                itemId = index,
                orderId = order.orderId,
                orderDietId = diet.orderDietId,
                dietName = diet.dietName,
                dietVariantName = diet.dietVariantName,
                calories = diet.calories,
                dateFrom = diet.dateFrom,
                dateTo = diet.dateTo,
                caloriesDisplayName = diet.caloriesDisplayName ?: "",
                numberOfDays = diet.days.size,
                price = diet.price,
                pricePerDay = diet.pricePerDay,
                additions = diet.additions.mapIndexed { i, addition ->
                    // An addition that comes once (ORDER) or on chosen days (CUSTOM_SCHEDULE, its multiplier the count over them) is not per day.
                    val days = if (addition.type == "ORDER" || addition.type == "CUSTOM_SCHEDULE") 1 else diet.days.size
                    // The addition's index i becomes its item id. For a 10-day diet an ORDER
                    // addition gets 1 day and an addition of any other non-schedule type gets 10,
                    // while the multiplier passes through unchanged.
                    UiAdditionData(i, addition.additionId, addition.name, addition.price, days, addition.multiplier, addition.type)
                },
                image = diet.image,
                dietId = diet.dietId,
                dietVariantId = diet.dietVariantId,
                dietCaloricVariantId = diet.dietCaloricVariantId,
                additionIdsAndMultipliers = diet.additions.map { Pair(it.additionId, it.multiplier) },
                days = diet.days.map(::mapDay),
                mealsSelectionEnabled = diet.mealsSelectionEnabled,
                dietVariantMeals = diet.dietVariantMeals.map(dietVariantMealUiMapper::mapFromNetwork),
                dietOwnerId = diet.personId,
                dietOwnerName = diet.name,
                exclusionPrice = diet.exclusionPrice,
                exclusionPricePerDay = diet.exclusionPricePerDay,
                orderPeriodId = diet.orderPeriodId,
            )
        }
        // Every null address field becomes empty text; deliveryDay and placeOfDelivery are copied
        // as they are.
        val address = order.takeIf { it.placeOfDelivery != DeliveryType.PICKUP_POINT }?.run {
            UiOrderDetailsDeliveryAddress(
                itemId = diets.size,
                street = street.orEmpty(),
                buildingNumber = buildingNumber.orEmpty(),
                apartmentNumber = apartmentNumber.orEmpty(),
                postcode = postcode.orEmpty(),
                city = city.orEmpty(),
                staircase = staircase.orEmpty(),
                floor = floor.orEmpty(),
                staircaseCode = staircaseCode.orEmpty(),
                gateCode = gateCode.orEmpty(),
                deliveryHours = deliveryHours.orEmpty(),
                note = note.orEmpty(),
                deliveryDay = deliveryDay,
                placeOfDelivery = placeOfDelivery,
            )
        }
        // A pickup order shows the point its days are collected from.
        val pickupPoint = order.takeIf { it.placeOfDelivery == DeliveryType.PICKUP_POINT }?.diets?.flatMap { it.days }
            ?.firstNotNullOfOrNull { it.pickupPoint }?.let { with(PickupPointMapper) { it.mapToUiOrderDetailsPickupPoint() } }
        // The pickup point comes from the first day, across all diets in order, that has one. If
        // the first diet's days have none and the second diet's third day has one, that point is
        // shown. When no day has one, listOfNotNull drops the card, and the list holds only diets.
        return diets + listOfNotNull(address, pickupPoint)
    }

    /**
     * Inside with(day) the parameter named day hides the receiver's property, so the date is read
     * as this.day. Nullable text becomes empty, including each delivery hour's text, and other
     * values pass through. additionsDisplayName becomes the day's additions.
     */
    private fun mapDay(day: NetworkDay) = with(day) {
        UiDayData(
            apartmentNumber = apartmentNumber.orEmpty(),
            availableForAddressChange = availableForAddressChange,
            availableForCancel = availableForCancel,
            buildingNumber = buildingNumber.orEmpty(),
            calories = calories,
            caloriesDisplayName = caloriesDisplayName.orEmpty(),
            city = city.orEmpty(),
            country = country.orEmpty(),
            day = this.day,
            defaultAddress = defaultAddress,
            deliveryAreaId = deliveryAreaId,
            deliveryAreaPlaceId = deliveryAreaPlaceId,
            deliveryCost = deliveryCost,
            deliveryDay = deliveryDay,
            deliveryHourId = deliveryHourId,
            deliveryHours = deliveryHours,
            deliveryHoursList = deliveryHoursList.map { UiDeliveryHour(it.deliveryHourId, it.deliveryHours.orEmpty(), it.deliveryDay) },
            dietId = dietId,
            dietName = dietName.orEmpty(),
            dietVariantCaloriesId = dietVariantCaloriesId,
            dietVariantId = dietVariantId,
            dietVariantName = dietVariantName.orEmpty(),
            floor = floor.orEmpty(),
            gateCode = gateCode.orEmpty(),
            note = note.orEmpty(),
            orderDayId = orderDayId,
            placeOfDelivery = placeOfDelivery,
            postcode = postcode.orEmpty(),
            staircase = staircase.orEmpty(),
            staircaseCode = staircaseCode.orEmpty(),
            state = state,
            street = street.orEmpty(),
            userAddressId = userAddressId,
            additions = additionsDisplayName,
        )
    }

    override fun onCleared() {
        // Clearing disposes every pending subscription, so no result is set after the ViewModel is
        // gone.
        disposables.clear()
    }
}
