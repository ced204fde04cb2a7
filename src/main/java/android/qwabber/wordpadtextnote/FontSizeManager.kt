/*
 * Opens a dialog with a SeekBar that changes MainActivity.fontSize live while the user drags. The
 * starting size is copied on creation. Every progress change writes the new size straight to the
 * activity, so the change shows before the dialog closes. Cancel writes the copied size back, and
 * OK simply keeps the last value written.
 */
package android.qwabber.wordpadtextnote

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment

class FontSizeManager : DialogFragment() {
    private var fontSize = 0 // hulpvariabele voor opschuiven
    private var originalFontSize = 0 // voor annuleren aanpassingen, gebruikt in btnCancel


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.dialog_font_size, null)
        val btnCancel = root.findViewById<Button>(R.id.btnCancel)
        val btnOK = root.findViewById<Button>(R.id.btnOK)
        val seekBar = root.findViewById<SeekBar>(R.id.seekBar)
        val textProgress = root.findViewById<TextView>(R.id.text_progress)
        val callingActivity = activity as MainActivity
        fontSize = callingActivity.fontSize
        // Captured once per view creation, and only btnCancel uses it.
        originalFontSize = fontSize
        textProgress.text = "size = $fontSize"
        // The range scales with the current size. For example, 16 gives 0..64 and starts at 16. A
        // size of 0 would leave a range of 0..0.
        seekBar.max = fontSize * 4
        seekBar.progress = fontSize
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seek: SeekBar, progress: Int, fromUser: Boolean) {
                var newsize = progress
                // Any progress from 0 to 4 becomes 4, so a progress of 3 sets size 4.
                if (progress <= 4) newsize = 4 // voorkom fontSize 0
                textProgress.text = "size = $newsize"
                callingActivity.fontSize = newsize

            }

            override fun onStartTrackingTouch(seek: SeekBar) {}
            override fun onStopTrackingTouch(seek: SeekBar) {}
        })
        btnCancel.setOnClickListener {
            callingActivity.fontSize =
                originalFontSize // font back to original size
            dismiss()
        }
        btnOK.setOnClickListener { dismiss() }
        return root
    }
}
