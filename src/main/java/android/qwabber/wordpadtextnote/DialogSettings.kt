/*
 * Shows a settings dialog for MainActivity with clickable links, an auto-save switch and a
 * directory picker. The switch writes both MainActivity.isAutoSave and its stored preference on
 * every change. The directory button opens the system folder picker. The result comes back through
 * onActivityResult, which only reports the outcome with a toast and keeps no path.
 */
package android.qwabber.wordpadtextnote

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.qwabber.wordpadtextnote.databinding.DialogSettingsBinding
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment

class DialogSettings : DialogFragment() {

    private var _binding: DialogSettingsBinding? = null

    private val binding get() = _binding!!
    private lateinit var callingActivity: MainActivity

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding =
            DialogSettingsBinding.inflate(inflater, container, false)
        val rootView = binding.root

        callingActivity = activity as MainActivity

        // LinkMovementMethod lets links inside these TextViews respond to taps.
        binding.textViewLink.movementMethod = LinkMovementMethod.getInstance()
        binding.txtWebsite.movementMethod = LinkMovementMethod.getInstance()

        binding.switchAutoSave.isChecked = callingActivity.isAutoSave
        binding.switchAutoSave.setOnCheckedChangeListener { _, isChecked ->
            callingActivity.isAutoSave = isChecked
            callingActivity.writeAutoSaveToPrefs(isChecked)
        }

        binding.btnSelectDir.setOnClickListener {
            // Request code 222 must match the check in onActivityResult, or the result is ignored.
            startActivityForResult(Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), 222)
        }

        binding.btnSettingsClose.setOnClickListener {
            dismiss()
        }

        return rootView
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 222 && resultCode == Activity.RESULT_OK) {
            var path: String? = data?.data?.path
            // Example: "/tree/primary:Android/data/x" becomes
            // "/storage/emulated/0/Android/data/x". Paths with another prefix stay unchanged.
            path = path?.replace("/tree/primary:", "/storage/emulated/0/")
            if (path != null) {
                // Only paths under Android/data count as accepted, so the example above gets the
                // success toast.
                if (path.contains("/storage/emulated/0/Android/data/")) {
                    Toast.makeText(callingActivity, "Directory successfully selected", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(callingActivity, "This dir may not be selected", Toast.LENGTH_SHORT).show()
                }
            } else {
                // Reached when the OK result carries no Intent or no Uri path.
                Toast.makeText(callingActivity, "No directory selected", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
