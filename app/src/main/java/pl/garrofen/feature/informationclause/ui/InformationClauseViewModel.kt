/*
 * Reads the document's URL and PDF flag from the navigation arguments held in the
 * SavedStateHandle, once, at construction.
 */
package pl.garrofen.feature.informationclause.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The document the viewer shows, from its navigation arguments. */
@HiltViewModel
class InformationClauseViewModel @Inject constructor(savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * Reading from the handle means the arguments come back after the process is recreated.
     */
    private val args = InformationClauseFragmentArgs.fromSavedStateHandle(savedStateHandle)

    val url: String get() = args.url

    val isPdf: Boolean get() = args.isPdf
}
