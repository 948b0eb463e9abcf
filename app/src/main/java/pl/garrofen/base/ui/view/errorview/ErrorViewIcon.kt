package pl.garrofen.base.ui.view.errorview

import androidx.annotation.DrawableRes
import pl.garrofen.R

/** The picture shown above an error view's message. */
enum class ErrorViewIcon(@DrawableRes val iconRes: Int) {
    ERROR(R.drawable.ic_error),
    EMPTY_LIST(R.drawable.ic_empty_list),
}
