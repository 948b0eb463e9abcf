/*
 * Hosts the orders list screen. The activity sets its view binding's root as content and wraps its
 * base context with Lokalise.
 */
package pl.garrofen.feature.orders.ui.list

import android.content.Context
import android.os.Bundle
import com.lokalise.sdk.LokaliseContextWrapper
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import pl.garrofen.databinding.ActivityOrdersBinding
import pl.garrofen.extensions.viewBinding

@AndroidEntryPoint(AppCompatActivity::class)
internal class OrdersActivity : Hilt_OrdersActivity() {
    private val binding by viewBinding(ActivityOrdersBinding::inflate)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun attachBaseContext(newBase: Context) {
        // attachBaseContext runs before onCreate, so the activity's resource lookups go through
        // the wrapped context.
        super.attachBaseContext(LokaliseContextWrapper.wrap(newBase))
    }
}
