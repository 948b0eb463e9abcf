package pl.garrofen.feature.discounts

import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint

/** The discounts activity that App_HiltComponents names; the feature has no code in this version of the app. */
@AndroidEntryPoint(AppCompatActivity::class)
class DiscountsActivity : Hilt_DiscountsActivity()
