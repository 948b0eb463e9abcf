/*
 * Shows the contact fragment full-screen in the activity's content view.
 */
package pl.garrofen.feature.contact

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import pl.garrofen.feature.contact.ui.ContactFragment

/** Hosts the contact page ([ContactFragment]). */
@AndroidEntryPoint(AppCompatActivity::class)
class ContactActivity : Hilt_ContactActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on first creation. After recreation the fragment manager restores the
        // fragment, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, ContactFragment()).commit()
        }
    }
}
