/*
 * The kinds of loyalty points entries. Each kind carries the string resource that the history list
 * shows as its label.
 */
package pl.garrofen.feature.loyaltyprogram.network

import androidx.annotation.StringRes
import pl.garrofen.R

/** What earned or spent the points of a loyalty entry, with the label shown for it. */
enum class LoyaltyActivityType(@StringRes val textRes: Int) {
    ORDER(R.string.loyaltyProgramactivityOrder),
    PAY_BY_POINTS(R.string.loyaltyProgramactivityPayByPoints),
    MARKETING_AGREEMENT(R.string.loyaltyProgramactivityMarketingAgreement),
    REWARD(R.string.loyaltyProgramactivityReward),
    REFERRAL(R.string.loyaltyProgramactivityReferral),
    MANUAL(R.string.loyaltyProgramactivityManual),
}
