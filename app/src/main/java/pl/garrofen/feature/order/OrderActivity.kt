package pl.garrofen.feature.order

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
        if (savedInstanceState == null) {
            val host = NavHostFragment.create(R.navigation.order)
            supportFragmentManager.beginTransaction().replace(android.R.id.content, host).setPrimaryNavigationFragment(host).commit()
        }
    }
}
