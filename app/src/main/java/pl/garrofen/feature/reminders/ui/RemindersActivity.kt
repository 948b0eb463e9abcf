/*
 * Puts the reminders fragment into the window's content view.
 */
package pl.garrofen.feature.reminders.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint

/** Hosts the meal reminders screen ([RemindersFragment]). */
@AndroidEntryPoint(AppCompatActivity::class)
class RemindersActivity : Hilt_RemindersActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on a first start; after recreation the fragment manager restores the fragment
        // it already holds.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, RemindersFragment()).commit()
        }
    }
}
