/*
 * Sets up one order's navigation graph, with the order id from the intent as its start arguments.
 * When a diet is named, it opens that diet's details on top.
 */
package pl.garrofen.feature.orderdetails.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import dagger.hilt.android.AndroidEntryPoint
import pl.garrofen.R

/**
 * Hosts one order's screens (graph order_details: details, diet details, moving a day, changing a day's
 * address); the order id comes in the extra [ORDER_ID] and becomes the start destination's argument. With an
 * [ORDER_DIET_ID] too (the extras then being DietDetailsFragmentArgs), that diet's details open over the order.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class OrderDetailsActivity : Hilt_OrderDetailsActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_details)
        if (savedInstanceState == null) {
            // An intent without the id starts the graph with 0.
            val host = NavHostFragment.create(R.navigation.order_details, Bundle().apply { putLong("orderId", intent.getLongExtra(ORDER_ID, 0)) })
            // commitNow attaches the host at once, so its navController exists for the navigation
            // below.
            supportFragmentManager.beginTransaction().replace(R.id.orderDetailsNavHost, host).setPrimaryNavigationFragment(host).commitNow()
            // The intent's extras are passed whole as the diet details' arguments.
            if (intent.hasExtra(ORDER_DIET_ID)) host.navController.navigate(R.id.action_orderDetailsFragment_to_dietDetailsFragment, intent.extras)
        }
    }

    companion object {
        const val ORDER_ID = "orderId"
        const val ORDER_DIET_ID = "selectedOrderDietId"
    }
}
