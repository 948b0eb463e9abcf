/*
 * Places the user data fragment directly in the activity's content view.
 */
package pl.garrofen.feature.userdata.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint

/** Hosts the user data screen ([UserDataFragment]). */
@AndroidEntryPoint(AppCompatActivity::class)
class UserDataActivity : Hilt_UserDataActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs only on a fresh start. After recreation the restored fragment is kept rather
        // than replaced by a new one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, UserDataFragment()).commit()
        }
    }
}
