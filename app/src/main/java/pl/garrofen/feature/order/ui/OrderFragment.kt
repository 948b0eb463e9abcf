package pl.garrofen.feature.order.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import pl.garrofen.databinding.FragmentOrderBinding

/**
 * The order screen that App_HiltComponents names: its layout (FragmentOrderBinding); the screen has no other
 * code in this version of the app.
 */
@AndroidEntryPoint(Fragment::class)
class OrderFragment : Hilt_OrderFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentOrderBinding.inflate(inflater, container, false).root
}
