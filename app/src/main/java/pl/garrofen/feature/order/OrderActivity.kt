/*
 * Hosts the order flow's navigation graph as the activity's content and passes results of
 * activity-level requests on to the destination currently shown. currentScreen walks from the
 * activity's primary navigation fragment, the NavHostFragment, to that host's own primary
 * fragment. Permission results take the same path.
 */
package pl.garrofen.feature.order

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import dagger.hilt.android.AndroidEntryPoint
import pl.garrofen.R

/** Hosts the order flow's navigation graph (res/navigation/order.xml). */
@AndroidEntryPoint(AppCompatActivity::class)
class OrderActivity : Hilt_OrderActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On re-creation the fragment manager restores the host itself; adding another here would
        // stack a second graph.
        if (savedInstanceState == null) {
            val host = NavHostFragment.create(R.navigation.order)
            // Making the host primary lets it handle back presses and lets currentScreen find it.
            supportFragmentManager.beginTransaction().replace(android.R.id.content, host).setPrimaryNavigationFragment(host).commit()
        }
    }

    /** The payment SDK starts the wallet sheet and the card scanner from the activity; the screen on top gets their results. */
    @Deprecated("The SDK reports through the activity")
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        currentScreen()?.onActivityResult(requestCode, resultCode, data)
    }

    @Deprecated("The SDK asks for the camera through the activity")
    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        currentScreen()?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Null before the host is attached or when no destination is shown; the results then reach no
     * screen.
     */
    private fun currentScreen() = supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment
}
