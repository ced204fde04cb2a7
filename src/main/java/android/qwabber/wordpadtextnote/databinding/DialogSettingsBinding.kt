/*
 * Finds the five views of the dialog_settings layout once, when the binding is built from a root
 * view. The properties are non-null, so a layout missing any of these ids fails at construction.
 */
package android.qwabber.wordpadtextnote.databinding

import android.qwabber.wordpadtextnote.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Switch
import android.widget.TextView

/**
 * View binding of dialog_settings, written by hand as no Android Gradle plugin makes it here.
 */
class DialogSettingsBinding(val root: View) {
    val textViewLink: TextView = root.findViewById(R.id.textViewLink)
    val txtWebsite: TextView = root.findViewById(R.id.txtWebsite)
    val switchAutoSave: Switch = root.findViewById(R.id.switchAutoSave)
    val btnSelectDir: Button = root.findViewById(R.id.btnSelectDir)
    val btnSettingsClose: Button = root.findViewById(R.id.btnSettingsClose)

    companion object {
        // With a parent and attachToParent true, the inflater returns the parent, which then
        // becomes root.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            DialogSettingsBinding(inflater.inflate(R.layout.dialog_settings, parent, attachToParent))
    }
}
