/*
 * Places the card payment methods fragment directly in the activity's content view.
 */
package pl.garrofen.feature.stripepaymentmethods.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint

/** Hosts the card payment methods screen ([StripePaymentMethodsFragment]). */
@AndroidEntryPoint(AppCompatActivity::class)
class StripePaymentMethodsActivity : Hilt_StripePaymentMethodsActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs only on a fresh start. After recreation the fragment manager restores the
        // existing fragment, and replacing it again would throw away that restored state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, StripePaymentMethodsFragment()).commit()
        }
    }
}
