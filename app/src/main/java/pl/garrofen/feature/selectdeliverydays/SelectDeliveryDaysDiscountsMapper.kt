/*
 * Converts the network response for the delivery-day screen into the DiscountsAndAdditions UI
 * model, including its lists of discounts, additions and order periods. mapFromNetwork copies the
 * scalar fields with small normalisations and passes each list element to one of three inner
 * mappers, creating a fresh mapper instance for each element. The inner mappers hold no fields, so
 * mapping order does not matter, and each output list keeps the order and length of its input.
 */
package pl.garrofen.feature.selectdeliverydays

import java.math.RoundingMode
import javax.inject.Inject
import pl.garrofen.base.ui.adapter.delegates.addition.UiAddition
import pl.garrofen.base.ui.string.toRString
import pl.garrofen.feature.common.ImageManager
import pl.garrofen.feature.selectdeliverydays.network.model.NetworkAddition
import pl.garrofen.feature.selectdeliverydays.network.model.NetworkDiscount
import pl.garrofen.feature.selectdeliverydays.network.model.NetworkDiscountsAndAdditionsAndOrderPeriods
import pl.garrofen.feature.selectdeliverydays.network.model.NetworkOrderPeriods
import pl.garrofen.feature.selectdeliverydays.ui.model.DiscountsAndAdditions
import pl.garrofen.feature.selectdeliverydays.ui.model.UiCalendarOrderPeriod
import pl.garrofen.feature.selectdeliverydays.ui.model.UiDiscount
import pl.garrofen.utils.mapper.NetworkMapper

/**
 * Injectable with no dependencies; the only outside helper it calls is ImageManager, used
 * statically for thumbnails.
 */
class SelectDeliveryDaysDiscountsMapper @Inject constructor():
	NetworkMapper<NetworkDiscountsAndAdditionsAndOrderPeriods, DiscountsAndAdditions> {

	override fun mapFromNetwork(response: NetworkDiscountsAndAdditionsAndOrderPeriods): DiscountsAndAdditions {
		// Both prices are rounded to two decimals with HALF_UP, so 12.345 becomes 12.35 and 12.344
		// becomes 12.34, while a null testPrice stays null. Calories are truncated toward zero
		// before becoming text, so 1999.9 becomes "1999", and a missing caloriesDisplayName
		// becomes an empty string. The unnamed 0L argument fills whichever constructor parameter
		// sits at that position.
		return DiscountsAndAdditions(
			discounts = response.discounts.map { DiscountsMapper().mapFromNetwork(it) },
			addition = response.additions.map { AdditionsMapper().mapFromNetwork(it) },
			price = response.price.setScale(2, RoundingMode.HALF_UP),
			testPrice = response.testPrice?.setScale(2, RoundingMode.HALF_UP),
			testUsed = response.testUsed,
			dietName = response.dietName,
			dietVariantName = response.dietVariantName,
			calories = response.calories.toInt().toString(),
			caloriesDisplayName = response.caloriesDisplayName ?: "",
			userDiscount = response.userDiscount,
			userDiscountAmount = response.userDiscountAmount,
			daysBlockedCount = response.daysBlockedCount,
			daysExcluded = response.daysExcluded,
			0L,
			orderPeriods = response.orderPeriods.map { OrderPeriodsMapper().mapFromNetwork(it) }
		)
	}

	/**
	 * Copies a discount field for field, using discountId for both discountId and id.
	 */
	inner class DiscountsMapper: NetworkMapper<NetworkDiscount, UiDiscount> {
		override fun mapFromNetwork(response: NetworkDiscount) =
			UiDiscount(
				discountId = response.discountId,
				percent = response.percent,
				price = response.price,
				daysMin = response.daysMin,
				daysMax = response.daysMax,
				id = response.discountId
			)
	}

	/**
	 * Builds an addition row: largeImage is the raw square image, or null when the image is
	 * missing. The thumbnail comes from ImageManager using the last entry of squareSizes, which is
	 * null when the list is empty or the image is absent. Any missing per-weekday availability
	 * flag is treated as not available.
	 */
	inner class AdditionsMapper: NetworkMapper<NetworkAddition, UiAddition> {
        override fun mapFromNetwork(response: NetworkAddition) =
            UiAddition(
				id = response.additionId,
				name = response.name,
				description = response.description,
				largeImage = response.image?.squareImage,
				thumbnail = ImageManager.mapSquareImageURL(response.image?.squareImage, response.image?.squareSizes?.lastOrNull()),
				price = response.price,
				additionType = response.type,
				maxMultiplier = response.maxQuantity,
				availableOnMonday = response.availableOnMonday ?: false,
				availableOnTuesday = response.availableOnTuesday ?: false,
				availableOnWednesday = response.availableOnWednesday ?: false,
				availableOnThursday = response.availableOnThursday ?: false,
				availableOnFriday = response.availableOnFriday ?: false,
				availableOnSaturday = response.availableOnSaturday ?: false,
				availableOnSunday = response.availableOnSunday ?: false,
			)
    }

	/**
	 * Copies an order period field by field, turning name into an RString via toRString and
	 * filling both startWhen and endWhen from defaultPeriod.
	 */
	inner class OrderPeriodsMapper: NetworkMapper<NetworkOrderPeriods, UiCalendarOrderPeriod> {
		override fun mapFromNetwork(response: NetworkOrderPeriods) =
			UiCalendarOrderPeriod(
				orderPeriodId = response.orderPeriodId,
				name = response.name.toRString(),
				selectionType = response.selectionType,
				numberOfDays = response.numberOfDays,
				selectMonday = response.selectMonday,
				selectTuesday = response.selectTuesday,
				selectWednesday = response.selectWednesday,
				selectThursday = response.selectThursday,
				selectFriday = response.selectFriday,
				selectSaturday = response.selectSaturday,
				selectSunday = response.selectSunday,
				startOnMonday = response.startOnMonday,
				startOnTuesday = response.startOnTuesday,
				startOnWednesday = response.startOnWednesday,
				startOnThursday = response.startOnThursday,
				startOnFriday = response.startOnFriday,
				startOnSaturday = response.startOnSaturday,
				startOnSunday = response.startOnSunday,
				editable = response.editable,
				lockUncheckedDays = response.lockUncheckedDays,
				testOrder = response.testOrder,
				orderGapsAllowed = response.orderGapsAllowed,
				minOrderDays = response.minOrderDays,
				maxOrderDays = response.maxOrderDays,
				dateFrom = response.dateFrom,
				dateTo = response.dateTo,
				startWhen = response.defaultPeriod,
				endWhen = response.defaultPeriod,
			)
	}
}
