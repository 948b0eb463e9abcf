/*
 * Puts the form fragment into the content area once.
 */
package pl.garrofen.feature.bmrcalculator.form.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint

/** Hosts the BMR calculator screen ([BmrFormFragment]). */
@AndroidEntryPoint(AppCompatActivity::class)
class BmrCalculatorActivity : Hilt_BmrCalculatorActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation: after recreation the fragment manager restores the fragment
        // itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, BmrFormFragment()).commit()
        }
    }
}
