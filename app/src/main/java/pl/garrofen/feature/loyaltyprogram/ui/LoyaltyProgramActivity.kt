/*
 * An activity that only hosts LoyaltyProgramFragment in its content view.
 */
package pl.garrofen.feature.loyaltyprogram.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint

/** Hosts the loyalty points history ([LoyaltyProgramFragment]). */
@AndroidEntryPoint(AppCompatActivity::class)
class LoyaltyProgramActivity : Hilt_LoyaltyProgramActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // here would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, LoyaltyProgramFragment()).commit()
        }
    }
}
