/*
 * A bottom sheet that only inflates its binding layout and returns the root view.
 */
package pl.garrofen.feature.disabled

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import pl.garrofen.databinding.FragmentOrderDisabledBinding

/**
 * The "ordering disabled" sheet that App_HiltComponents names: its layout (FragmentOrderDisabledBinding); the
 * sheet has no other code in this version of the app.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class OrderDisabledBottomSheet : Hilt_OrderDisabledBottomSheet() {

    /**
     * attachToParent is false because the fragment attaches the returned view itself. Attaching it
     * here as well would add it twice.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentOrderDisabledBinding.inflate(inflater, container, false).root
}
