package pl.garrofen.base.ui.error

import android.content.Context

/** The message a dialog shows for [error] (as [Throwable.resolveErrorMessage] words it). */
fun resolveErrorMessage(context: Context, error: Throwable?): String =
    (error ?: IllegalStateException()).resolveErrorMessage().get(context)
