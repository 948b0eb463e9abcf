/*
 * Reads the login and the caterings list that LoginArgs.cateringList put into the destination's
 * arguments. A missing value becomes an empty login or an empty list.
 */
package pl.garrofen.feature.login.ui.model

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import pl.garrofen.feature.resetpassword.ui.model.UiUserCatering

/**
 * The caterings of the login, from the screen's arguments.
 */
@HiltViewModel
class LoginChooseCateringFragmentViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    val login: String = savedStateHandle.get<String>("login").orEmpty()
    /**
     * This works because LoginArgs copies the list into an ArrayList before storing it.
     */
    val caterings: List<UiUserCatering> = savedStateHandle.get<ArrayList<UiUserCatering>>("caterings").orEmpty()
}
