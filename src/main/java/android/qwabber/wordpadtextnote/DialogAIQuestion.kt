/*
 * Shows a dialog that collects a question for MainActivity, which must host it. It binds its
 * layout in onCreateView and clears the binding in onDestroyView. The append switch starts from
 * the activity's isAIAppend. Each toggle updates that field and also saves it through
 * writeAIAppendToPrefs. Accept hands the typed text to receiveAIQuestion and then dismisses.
 */
package android.qwabber.wordpadtextnote

import android.os.Bundle
import android.qwabber.wordpadtextnote.databinding.FragmentDialogAIQuestionBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

class DialogAIQuestion : DialogFragment() {

    private var _binding: FragmentDialogAIQuestionBinding? = null

    /**
     * Throws if used before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding get() = _binding!!
    private lateinit var callingActivity: MainActivity

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding =
            FragmentDialogAIQuestionBinding.inflate(inflater, container, false)
        val rootView = binding.root

        // The cast throws if the host activity is not MainActivity.
        callingActivity = activity as MainActivity

        binding.edtQuestion.requestFocus()

        binding.switchAIAppend.isChecked = callingActivity.isAIAppend

        binding.btnAIClose.setOnClickListener {
            dismiss()
        }
        binding.switchAIAppend.setOnCheckedChangeListener { _, isChecked ->
            callingActivity.isAIAppend = isChecked
            callingActivity.writeAIAppendToPrefs(isChecked)
        }
        binding.btnAIAccept.setOnClickListener {
            // The text is read at click time, and receiveAIQuestion runs before the dialog closes.
            callingActivity.receiveAIQuestion(binding.edtQuestion.text.toString())
            dismiss()
        }

        return rootView
    }


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String): DialogAIQuestion {
            return DialogAIQuestion().apply {
                arguments = Bundle().apply {
                }
            }
        }
    }
}
