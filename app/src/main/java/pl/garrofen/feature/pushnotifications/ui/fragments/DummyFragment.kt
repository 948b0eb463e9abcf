package pl.garrofen.feature.pushnotifications.ui.fragments

import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * The destination a notification's link opens in a tab's graph; it shows nothing of its own.
 */
@AndroidEntryPoint(Fragment::class)
class DummyFragment : Hilt_DummyFragment()
