/*
 * Hilt injects this screen through the Hilt_AddDietOwnerFragment base class, and onCreateView is
 * the only behaviour the screen adds.
 */
package pl.garrofen.feature.adddietowner.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import pl.garrofen.databinding.FragmentAddDietOwnerBinding

/**
 * The add-diet-owner screen that App_HiltComponents names: its layout (FragmentAddDietOwnerBinding); the
 * feature has no other code in this version of the app.
 */
@AndroidEntryPoint(Fragment::class)
class AddDietOwnerFragment : Hilt_AddDietOwnerFragment() {

    /**
     * container only supplies layout params; false leaves attaching to the fragment manager. The
     * binding object itself is not kept.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentAddDietOwnerBinding.inflate(inflater, container, false).root
}
