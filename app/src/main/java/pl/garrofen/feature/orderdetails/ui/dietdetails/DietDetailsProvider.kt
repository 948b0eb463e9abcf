/*
 * Loads one order from the orders repository and turns the diet picked by the query into screen
 * models, which are published through a single LiveData as fetch states. The flow goes from
 * getOrderDetails to a repository fetch, then to mapToUi, which builds the diet's UiDietData.
 * getAddressAndAdditionsData then derives a per-day address list from that diet data. The LiveData
 * is shared by every call, so each new query first resets it to progress and then overwrites it
 * with its own success or error.
 */
package pl.garrofen.feature.orderdetails.ui.dietdetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import pl.garrofen.base.ui.adapter.delegates.dayaddress.UiDayAddress
import pl.garrofen.feature.choosecaloric.mapper.DietVariantMealUiMapper
import pl.garrofen.feature.common.model.FetchState
import pl.garrofen.feature.common.orders.network.model.orderdetails.NetworkOrderDetails
import pl.garrofen.feature.common.orders.repository.OrdersRepository
import pl.garrofen.feature.deliveryaddress.ui.details.model.UiDeliveryHour
import pl.garrofen.feature.orderdetails.ui.dietdetails.model.DietDetailsQuery
import pl.garrofen.feature.orderdetails.ui.dietdetails.model.UiAddressAndAdditions
import pl.garrofen.feature.orderdetails.ui.orderdetails.model.UiAdditionData
import pl.garrofen.feature.orderdetails.ui.orderdetails.model.UiDayData
import pl.garrofen.feature.orderdetails.ui.orderdetails.model.UiDietData
import pl.garrofen.feature.orderdetails.ui.orderdetails.mapper.PickupPointMapper
import pl.garrofen.utils.StringUtils

/**
 * Needs the repository for the network fetch and the meal mapper for diet variant meals. Holds no
 * per-query state apart from the shared LiveData and disposables.
 */
class DietDetailsProvider(
    private val repository: OrdersRepository,
    private val stringUtils: StringUtils,
    private val dietVariantMealUiMapper: DietVariantMealUiMapper
) {

    /**
     * Gathers the subscription from each getOrderDetails call, so repeated calls add one
     * disposable each.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * A single instance is created per provider and reused by every query, so all observers see
     * the latest query's state.
     */
    private val dietDetailsLiveData = MutableLiveData<FetchState<DietAndUi>>()

    /**
     * Returns the shared LiveData at once, while the result arrives later through the
     * subscription.
     */
    fun getOrderDetails(dietDetailsQuery: DietDetailsQuery): LiveData<FetchState<DietAndUi>> {
        // postValue is used so a progress state is queued before the fetch starts, and it can be
        // called from any thread.
        dietDetailsLiveData.postValue(FetchState.Progress())
        // The query's orderId is used both to fetch the order and as the orderId stored in the UI
        // model, and selectedOrderDietId chooses which diet in the order is mapped.
        val meals = repository.getOrderDetails(dietDetailsQuery.orderId)
            .map { mapToUi(it, dietDetailsQuery.selectedOrderDietId, dietDetailsQuery.orderId) }

        // The first function reference handles an error from the fetch or the mapping, and the
        // second receives the mapped DietAndUi.
        compositeDisposable += meals.subscribeBy(
            dietDetailsLiveData::onError,
            dietDetailsLiveData::onSuccess
        )

        // Callers still holding this object from an earlier query will also receive this query's
        // states.
        return dietDetailsLiveData
    }

    /**
     * Picks one diet out of the order and turns its network fields into a UiDietData, replacing
     * nullable text with empty strings so UI code can skip null checks.
     */
    private fun mapToUi(
        orderDetailsData: NetworkOrderDetails,
        orderDietId: Long,
        orderId: Long
    ): DietAndUi {
        // first throws when no diet has the requested orderDietId. Because this runs inside map,
        // the exception reaches the error callback instead of producing a result.
        val diet = orderDetailsData.diets.first { it.orderDietId == orderDietId }
        // Inside this block, bare names such as dietName, additions and days refer to the selected
        // diet's fields, while order-level values go through orderDetailsData.
        with(diet) {
            // numberOfDays comes from the order and not the diet, and each addition gets its
            // position as additionIndex, so three additions get indexes 0, 1 and 2.
            val uiDietData = UiDietData(
                itemId = 0,
                orderId = orderId,
                orderDietId = orderDietId,
                dietName = dietName,
                dietVariantName = dietVariantName,
                calories = calories,
                dateFrom = dateFrom,
                dateTo = dateTo,
                caloriesDisplayName = caloriesDisplayName ?: "",
                numberOfDays = orderDetailsData.numberOfDays,
                price = price,
                pricePerDay = pricePerDay,
                additions = additions.mapIndexed { i, addition ->
                    UiAdditionData(
                        additionIndex = i,
                        additionId = addition.additionId,
                        name = addition.name,
                        price = addition.price,
                        numberOfDays = orderDetailsData.numberOfDays,
                        multiplier = addition.multiplier,
                        additionType = addition.type
                    )
                },
                image = image,
                dietId = dietId,
                dietVariantId = dietVariantId,
                dietCaloricVariantId = dietCaloricVariantId,
                additionIdsAndMultipliers = additions.map { Pair(it.additionId, it.multiplier) },
                days = days.map {
                    // Converts each day's delivery hour options, and a null hours label becomes an
                    // empty string.
                    val uiList = it.deliveryHoursList.map {
                        // Arguments are positional, so their order must follow the UiDeliveryHour
                        // constructor.
                        UiDeliveryHour(
                            it.deliveryHourId,
                            it.deliveryHours ?: "",
                            it.deliveryDay
                        )
                    }
                    // Copies every day field, with each nullable text field defaulting to empty.
                    // deliveryHours is the one passed through unchanged.
                    UiDayData(
                        apartmentNumber = it.apartmentNumber ?: "",
                        availableForAddressChange = it.availableForAddressChange,
                        availableForCancel = it.availableForCancel,
                        buildingNumber = it.buildingNumber ?: "",
                        calories = it.calories,
                        caloriesDisplayName = it.caloriesDisplayName ?: "",
                        city = it.city ?: "",
                        country = it.country ?: "",
                        day = it.day,
                        defaultAddress = it.defaultAddress,
                        deliveryAreaId = it.deliveryAreaId,
                        deliveryAreaPlaceId = it.deliveryAreaPlaceId,
                        deliveryCost = it.deliveryCost,
                        deliveryDay = it.deliveryDay,
                        deliveryHourId = it.deliveryHourId,
                        deliveryHours = it.deliveryHours,
                        deliveryHoursList = uiList,
                        dietId = it.dietId,
                        dietName = it.dietName ?: "",
                        dietVariantCaloriesId = it.dietVariantCaloriesId,
                        dietVariantId = it.dietVariantId,
                        dietVariantName = it.dietVariantName ?: "",
                        floor = it.floor ?: "",
                        gateCode = it.gateCode ?: "",
                        note = it.note ?: "",
                        orderDayId = it.orderDayId,
                        placeOfDelivery = it.placeOfDelivery,
                        postcode = it.postcode ?: "",
                        staircase = it.staircase ?: "",
                        staircaseCode = it.staircaseCode ?: "",
                        state = it.state,
                        street = it.street ?: "",
                        userAddressId = it.userAddressId,
                        additions = it.additionsDisplayName,
                        pickupPoint = with(PickupPointMapper) { it.pickupPoint.mapToUiPickupPoint() }
                    )
                },
                mealsSelectionEnabled = mealsSelectionEnabled,
                dietVariantMeals = dietVariantMeals.map {
                    // Each network meal is converted by the injected mapper, and list order is
                    // kept.
                    dietVariantMealUiMapper.mapFromNetwork(it)
                },
                dietOwnerId = personId,
                dietOwnerName = name,
                exclusionPrice = exclusionPrice,
                exclusionPricePerDay = exclusionPricePerDay,
                orderPeriodId = orderPeriodId
            )
            // The address list is built from the finished uiDietData, so it sees the already
            // defaulted strings instead of raw network values.
            return DietAndUi(uiDietData, getAddressAndAdditionsData(uiDietData))
        }
    }

    /**
     * Produces one entry per day in the diet, in the same order, and uses the day's position as
     * its id, so days at positions 0..2 give ids 0, 1 and 2.
     */
    private fun getAddressAndAdditionsData(uiDietData: UiDietData): List<UiAddressAndAdditions> {
        // The lambda parameter named date is a UiDayData element, not a date value.
        return uiDietData.days.mapIndexed { index, date ->
            UiAddressAndAdditions(
                id = index,
                day = date.day,
                orderDayId = date.orderDayId,
                address = with(date) {
                    // days is always the fixed value 3. The remaining arguments are positional and
                    // must match the UiDayAddress parameter order exactly, because swapping two of
                    // the same type would still compile.
                    UiDayAddress(
                        days = 3,
                        apartmentNumber,
                        availableForAddressChange,
                        availableForCancel,
                        buildingNumber,
                        calories,
                        city,
                        country,
                        defaultAddress,
                        deliveryAreaId,
                        deliveryAreaPlaceId,
                        deliveryCost,
                        deliveryDay,
                        deliveryHourId,
                        deliveryHours,
                        deliveryHoursList.map {
                            // Creates new UiDeliveryHour objects from the already mapped ones, so
                            // the address holds its own list instead of sharing the day's list.
                            UiDeliveryHour(
                                it.deliveryHourId,
                                it.deliveryHours,
                                it.deliveryDay
                            )
                        },
                        dietId,
                        dietName,
                        dietVariantCaloriesId,
                        dietVariantId,
                        dietVariantName,
                        floor,
                        gateCode,
                        note,
                        orderDayId,
                        placeOfDelivery,
                        postcode,
                        staircase,
                        staircaseCode,
                        state,
                        street,
                        userAddressId
                    )
                },
                availableForAddressChange = date.availableForAddressChange,
                availableForCancel = date.availableForCancel,
                dietName = date.dietName,
                dietVariantName = date.dietVariantName,
                calories = date.calories,
                caloriesDisplayName = date.caloriesDisplayName,
                additions = date.additions,
                // This version's orders have no subscriptions or menu types.
                pickupPoint = with(PickupPointMapper) {
                    // Uses the same list index as the entry id and repeats the day's change and
                    // cancel flags, so the pickup point and its entry agree.
                    date.pickupPoint.mapToUiDayPickupPoint(index, date.availableForAddressChange, date.availableForCancel, false, null)
                }
            )
        }
    }

    /**
     * Bundles the diet model with its per-day address list. The list is a var, so holders can
     * replace it after the object is built.
     */
    data class DietAndUi(
        val dietData: UiDietData,
        var addressAndAdditionsList: List<UiAddressAndAdditions>
    )
}
