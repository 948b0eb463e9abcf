/*
 * Hosts the start screen's navigation fragments and stores a Base64 form of the Firebase Messaging
 * token in AppPreferences as the device id. The root layout starts hidden and is shown only
 * through showLayout, and back presses go to the current navigation fragment first.
 */
package pl.garrofen.feature.login.ui

import android.os.Bundle
import android.util.Base64
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.garrofen.R
import pl.garrofen.feature.sharedpreferences.AppPreferences
import pl.garrofen.utils.OnFragmentInteractionListener
import timber.log.Timber

@AndroidEntryPoint(AppCompatActivity::class)
class StartActivity : Hilt_StartActivity() {

    @Inject
    lateinit var appPreferences: AppPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start)
        showLayout(false)
        // Injection (in super.onCreate) must happen before setupDeviceId, whose success listener
        // writes to appPreferences.
        setupDeviceId()
    }

    private fun setupDeviceId() {
        FirebaseMessaging.getInstance().token
            .addOnSuccessListener {
                // The token is encoded as URL-safe Base64, and each byte becomes one character.
                // Without NO_WRAP, Base64.encode ends the output with a line break, so a 3-byte
                // token gives 4 characters plus "\n", and the replace removes it.
                appPreferences.deviceId = it.toByteArray(Charsets.UTF_8)
                    .let { Base64.encode(it, Base64.URL_SAFE) }
                    .map { it.toInt().toChar() }
                    .joinToString("")
                    .replace("\n", "")
            }
            .addOnFailureListener {
                Timber.e(it)
            }
    }

    override fun onBackPressed() {
        // The fragment shown inside the nav host is the first child fragment. If it is null or
        // does not implement OnFragmentInteractionListener, the default back handling runs. If
        // backPressed() returns true, the default back handling also runs.
        val fragment: Fragment? =
            supportFragmentManager.findFragmentById(R.id.navHostFragment)?.childFragmentManager?.fragments?.first()
        // The current fragment may consume the back press by returning false
        if (fragment?.let { it is OnFragmentInteractionListener && !it.backPressed() } != true) {
            super.onBackPressed()
        }
    }

    /**
     * GONE also removes the layout from measurement. onCreate calls this with false, so the root
     * stays hidden until something passes true.
     */
    fun showLayout(show: Boolean) {
        findViewById<RelativeLayout>(R.id.rootLayout).visibility = if (show) View.VISIBLE else View.GONE
    }
}
