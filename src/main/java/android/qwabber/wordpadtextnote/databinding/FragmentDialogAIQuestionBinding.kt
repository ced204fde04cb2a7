/*
 * Finds the four views of the fragment_dialog_a_i_question layout once, when the binding is built
 * from a root view. The properties are non-null, so a layout missing any of these ids fails at
 * construction.
 */
package android.qwabber.wordpadtextnote.databinding

import android.qwabber.wordpadtextnote.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.Switch

/**
 * View binding of fragment_dialog_a_i_question, written by hand as no Android Gradle plugin makes it here.
 */
class FragmentDialogAIQuestionBinding(val root: View) {
    val edtQuestion: EditText = root.findViewById(R.id.edtQuestion)
    val switchAIAppend: Switch = root.findViewById(R.id.switchAIAppend)
    val btnAIClose: Button = root.findViewById(R.id.btnAIClose)
    val btnAIAccept: Button = root.findViewById(R.id.btnAIAccept)

    companion object {
        // With a parent and attachToParent true, the inflater returns the parent, which then
        // becomes root.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentDialogAIQuestionBinding(inflater.inflate(R.layout.fragment_dialog_a_i_question, parent, attachToParent))
    }
}
