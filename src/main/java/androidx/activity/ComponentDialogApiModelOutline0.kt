/*
 * Static helpers that each wrap one framework call: reading a dialog's back dispatcher, setting a
 * configuration's color mode, constructing a notification channel, render node, camera output
 * configuration, editor bounds builder or inspection exception, or casting an object to a back or
 * insets-animation callback type. They keep no state, so they can be called in any order.
 */
package androidx.activity

import android.app.NotificationChannel
import android.content.res.Configuration
import android.graphics.RenderNode
import android.hardware.camera2.params.OutputConfiguration
import android.util.Size
import android.view.WindowInsetsAnimationControlListener
import android.view.inputmethod.EditorBoundsInfo
import android.view.inspector.InspectionCompanion
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher

object ComponentDialogApiModelOutline0 {
    @JvmStatic
    fun getOnBackInvokedDispatcher(dialog: ComponentDialog): OnBackInvokedDispatcher {
        return dialog.getOnBackInvokedDispatcher()
    }

    @JvmStatic
    fun setColorMode(configuration: Configuration, colorMode: Int) {
        // Writes the field directly on the passed Configuration, so the caller's object itself
        // changes.
        configuration.colorMode = colorMode
    }

    @JvmStatic
    fun createNotificationChannel(id: String?, name: CharSequence?, importance: Int): NotificationChannel {
        return NotificationChannel(id, name, importance)
    }

    @JvmStatic
    fun createRenderNode(name: kotlin.String?): RenderNode {
        return RenderNode(name)
    }

    @JvmStatic
    fun createOutputConfiguration(size: Size?, klass: Class<*>?): OutputConfiguration {
        return OutputConfiguration(size, klass)
    }

    @JvmStatic
    fun asWindowInsetsAnimationControlListener(obj: kotlin.Any?): WindowInsetsAnimationControlListener {
        // The cast fails with an exception if obj is any other type, and a null obj also throws
        // because the return type is non-null.
        return obj as WindowInsetsAnimationControlListener
    }

    @JvmStatic
    fun createEditorBoundsInfoBuilder(): EditorBoundsInfo.Builder {
        return EditorBoundsInfo.Builder()
    }

    @JvmStatic
    fun createUninitializedPropertyMapException(): InspectionCompanion.UninitializedPropertyMapException {
        return InspectionCompanion.UninitializedPropertyMapException()
    }

    @JvmStatic
    fun asOnBackInvokedCallback(obj: kotlin.Any?): OnBackInvokedCallback {
        // Same cast rule as the insets listener helper: a wrong type or null throws instead of
        // returning.
        return obj as OnBackInvokedCallback
    }
}
