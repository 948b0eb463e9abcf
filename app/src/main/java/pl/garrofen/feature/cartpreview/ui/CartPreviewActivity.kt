/*
 * Shows the cart fragment and returns its choice through the activity result.
 */
package pl.garrofen.feature.cartpreview.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * The cart, opened from the order steps' cart badge ([CartPreviewFragment]). It finishes with
 * [RESULT_GO_TO_SUMMARY] when the user goes on to the order summary.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class CartPreviewActivity : Hilt_CartPreviewActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation: after recreation the fragment manager restores the fragment
        // itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, CartPreviewFragment()).commit()
        }
    }

    /**
     * The result code differs from RESULT_OK and RESULT_CANCELED, so the caller can tell this
     * choice apart.
     */
    companion object {
        /** The result the order steps answer by opening the order summary. */
        const val RESULT_GO_TO_SUMMARY = 2407
    }
}
