/*
 * An activity that fills its content area with the exclusions fragment the first time it is
 * created.
 */
package pl.garrofen.feature.exclusions.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint

/** Hosts the exclusions screen ([EditExclusionsFragment]). */
@AndroidEntryPoint(AppCompatActivity::class)
class ExclusionsActivity : Hilt_ExclusionsActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation, the fragment manager restores the earlier fragment. Replacing it again
        // would throw away that fragment's restored state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, EditExclusionsFragment()).commit()
        }
    }
}
