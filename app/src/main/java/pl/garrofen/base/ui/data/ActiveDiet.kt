/*
 * Carries one active diet order: its ids, variant names, date range, days with per-day data, owner
 * and exclusion prices. Gson maps the JSON keys personId and name onto the owner fields.
 */
package pl.garrofen.base.ui.data

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

import pl.garrofen.feature.news.network.model.Image

/**
 * The start and end dates are Long values with dateZone kept beside them, and exclusion prices use
 * BigDecimal for exact decimal amounts.
 */
data class ActiveDiet(
        val orderId: Long,
        val dietId: Long,
        val orderDietId: Long,
        val dietVariantId: Long,
        val dietCaloricVariantId: Long,
        val dietName: String,
        val dietVariantName: String,
        val dietCaloricVariantName: String,
        val startDate: Long,
        val endDate: Long,
        val dateZone: String,
        val days: List<Long>,
        val daysData: List<DayData>,
        val image: Image?,
        val caloriesDisplayName: String?,
        @SerializedName("personId")
        val dietOwnerId: Long,
        @SerializedName("name")
        val dietOwnerName: String,
        val exclusionPrice: BigDecimal,
        val exclusionPricePerDay: BigDecimal
)
