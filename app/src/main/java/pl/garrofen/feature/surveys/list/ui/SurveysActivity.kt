/*
 * Places the surveys list fragment directly in the activity's content view.
 */
package pl.garrofen.feature.surveys.list.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint

/** Hosts the surveys list screen ([SurveysListFragment]). */
@AndroidEntryPoint(AppCompatActivity::class)
class SurveysActivity : Hilt_SurveysActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs only on a fresh start. After recreation the fragment manager restores the
        // existing fragment, so it is not replaced.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, SurveysListFragment()).commit()
        }
    }
}
