/*
 * Lists the kinds of contact link, and pairs each one with the drawable resource shown as its
 * icon.
 */
package pl.garrofen.feature.contact.ui.model

import pl.garrofen.R

enum class ContactReferenceType(val iconRes: Int) {
    PHONE(R.drawable.ic_phone),
    EMAIL(R.drawable.ic_mail),
    WEBPAGE(R.drawable.ic_web),
    FACEBOOK(R.drawable.ic_facebook),
    INSTRAGRAM(R.drawable.ic_instagram)
}
