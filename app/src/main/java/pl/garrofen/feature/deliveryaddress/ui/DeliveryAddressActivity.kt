/*
 * Hosts a navigation host for the address screens.
 */
package pl.garrofen.feature.deliveryaddress.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import dagger.hilt.android.AndroidEntryPoint
import pl.garrofen.R

/** Hosts the saved delivery addresses and their form (res/navigation/delivery_address.xml). */
@AndroidEntryPoint(AppCompatActivity::class)
class DeliveryAddressActivity : Hilt_DeliveryAddressActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            // Created only on first creation of the activity. Making it the primary fragment
            // routes the back button through its NavController, so the form pops back to the list
            // before the activity closes.
            val host = NavHostFragment.create(R.navigation.delivery_address)
            supportFragmentManager.beginTransaction().replace(android.R.id.content, host).setPrimaryNavigationFragment(host).commit()
        }
    }
}
