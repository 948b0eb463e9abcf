package pl.garrofen.feature.newsdetails.ui

import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * The news tab's destination that notifications name; the news feature has no screen content in this
 * version of the app.
 */
@AndroidEntryPoint(Fragment::class)
class NewsDetailsFragment : Hilt_NewsDetailsFragment()
