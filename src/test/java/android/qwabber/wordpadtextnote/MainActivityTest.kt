/*
 * Runs MainActivity under Robolectric through its menu, its dialogs and the picker results, then
 * checks the note text, the text size, the stored flags, the files on disk and the recents. Each
 * start() builds a new activity. Preferences and the recents file outlast an activity within a
 * test, so a restarted activity shows what an earlier one stored. openDialog and choose stand in
 * for the user's taps on a dialog and on a picker.
 */
package android.qwabber.wordpadtextnote

import ai.AIService
import android.app.Activity
import android.app.DialogFragment
import android.content.Intent
import android.net.Uri
import android.widget.Button
import android.widget.EditText
import android.widget.SeekBar
import android.widget.Switch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@Suppress("DEPRECATION")
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup()

    private fun note(activity: Activity) = activity.findViewById<EditText>(R.id.note)

    private fun openDialog(activity: MainActivity, menuId: Int, tag: String): DialogFragment {
        shadowOf(activity).clickMenuItem(menuId)
        // show() commits its transaction later; running the pending ones makes the dialog, and its
        // view, findable by tag.
        activity.fragmentManager.executePendingTransactions()
        return activity.fragmentManager.findFragmentByTag(tag) as DialogFragment
    }

    // Answers the request the activity started last with a chosen document or directory.
    private fun choose(activity: Activity, action: String, uri: Uri?) {
        val request = shadowOf(activity).nextStartedActivityForResult
        // Checks the picker's action before answering, so a wrong intent fails here.
        assertEquals(action, request.intent.action)
        // A null uri gives a result intent with no data.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    @Test
    fun startsWithNote() {
        assertEquals("", note(start().get()).text.toString())
    }

    @Test
    fun fontSizeDialogResizesNote() {
        val activity = start().get()
        val view = openDialog(activity, R.id.menuFontSize, "fontSize").view
        val seekBar = view.findViewById<SeekBar>(R.id.seekBar)
        seekBar.progress = 30
        assertEquals(30f, note(activity).textSize)
        seekBar.progress = 3
        // Expects a slider value of 3 to give size 4, not 3; cancelling expects the starting size
        // of 20 back.
        assertEquals(4f, note(activity).textSize)
        view.findViewById<Button>(R.id.btnCancel).performClick()
        assertEquals(20f, note(activity).textSize)
    }

    @Test
    fun settingsStoreAutoSaveAndReportChosenDirectory() {
        val activity = start().get()
        val view = openDialog(activity, R.id.menuSettings, "settings").view
        view.findViewById<Switch>(R.id.switchAutoSave).performClick()
        val restarted = start().get()
        // A freshly started activity shows the switch checked, so the click stored the value in
        // preferences and not only in the field.
        assertTrue(openDialog(restarted, R.id.menuSettings, "settings").view.findViewById<Switch>(R.id.switchAutoSave).isChecked)

        // Each chosen tree uri, or no uri at all, expects its own toast from the settings dialog.
        for ((uri, message) in listOf(
            "content://docs/tree/primary:Android/data/x" to "Directory successfully selected",
            "content://docs/tree/primary:Download" to "This dir may not be selected",
            null to "No directory selected"
        )) {
            view.findViewById<Button>(R.id.btnSelectDir).performClick()
            choose(activity, Intent.ACTION_OPEN_DOCUMENT_TREE, uri?.let(Uri::parse))
            assertEquals(message, ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun aiAnswerIsAppendedOrReplacesNote() {
        val activity = start().get()
        note(activity).setText("Note")
        // The empty question in the third case leaves the note as the second case left it, since
        // receiveAIQuestion returns early.
        for ((question, append, expected) in listOf(
            Triple("Why?", true, "Note\n" + AIService.ask("Why?")),
            Triple("How?", false, AIService.ask("How?")),
            Triple("", false, AIService.ask("How?"))
        )) {
            val view = openDialog(activity, R.id.menuAIQuestion, "aiQuestion").view
            view.findViewById<Switch>(R.id.switchAIAppend).isChecked = append
            view.findViewById<EditText>(R.id.edtQuestion).setText(question)
            view.findViewById<Button>(R.id.btnAIAccept).performClick()
            activity.fragmentManager.executePendingTransactions()
            assertEquals(expected, note(activity).text.toString())
            // Reading the flag from a new activity checks that the dialog stored it.
            assertEquals(append, start().get().isAIAppend)
        }
    }

    @Test
    fun documentsOpenSaveAutoSaveAndRecents() {
        val file = File.createTempFile("note", ".txt").apply { writeText("first line\nsecond") }
        val controller = start()
        val activity = controller.get()
        shadowOf(activity).clickMenuItem(R.id.menuOpen)
        choose(activity, Intent.ACTION_OPEN_DOCUMENT, Uri.fromFile(file))
        assertEquals("first line\nsecond", note(activity).text.toString())
        // Opening took exactly one persistable grant, with both read and write.
        assertTrue(activity.contentResolver.persistedUriPermissions.single().run { isReadPermission && isWritePermission })
        note(activity).setText("edited")
        shadowOf(activity).clickMenuItem(R.id.menuSave)
        assertEquals("edited", file.readText())

        activity.isAutoSave = true
        note(activity).setText("auto")
        // Pausing runs onPause, which saves because auto-save is on and a document is current.
        controller.pause()
        assertEquals("auto", file.readText())

        // Save with no current document creates one first.
        val created = File.createTempFile("new", ".txt")
        // A new activity has no current document, so save goes to the create picker, and the
        // result writes the note.
        val other = start().get()
        note(other).setText("new text")
        shadowOf(other).clickMenuItem(R.id.menuSave)
        choose(other, Intent.ACTION_CREATE_DOCUMENT, Uri.fromFile(created))
        assertEquals("new text", created.readText())

        val restarted = start().get()
        shadowOf(restarted).clickMenuItem(R.id.menuRecent)
        val items = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).items
        assertEquals(2, items.size)
        // Row 1 is the opened file; its description is "first line", the text the note held when
        // the file was opened, not the later edits.
        assertTrue(items[1].startsWith(file.name + "\n") && items[1].endsWith("\nfirst line"))
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        // The file holds "auto", written by the auto-save on pause.
        assertEquals("auto", note(restarted).text.toString())
        shadowOf(restarted).clickMenuItem(R.id.menuRecent)
        // Reopened, it goes first in place of its older entry.
        val reopened = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).items
        assertEquals(2, reopened.size)
        assertTrue(reopened[0].startsWith(file.name + "\n"))
    }

    @Test
    fun serializerLoadsEmptyWithoutFileOrFromEmptyFileAndKeepsFourFields() {
        // No test.json exists yet, so the first load is empty.
        val serializer = JSONSerializer("test.json", RuntimeEnvironment.getApplication())
        assertEquals(0, serializer.load().size)
        serializer.save(listOf(JSON_recent_Item().apply {
            setNaam("a.txt"); setUri("file:///a.txt"); setDatum("today"); setOmschrijving("line")
        }))
        val item = serializer.load().single()
        assertEquals(listOf("a.txt", "file:///a.txt", "today", "line"),
            listOf(item.getNaam(), item.getUri(), item.getDatum(), item.getOmschrijving()))
        // Mode 0 truncates the file to zero bytes, and load still gives an empty list.
        RuntimeEnvironment.getApplication().openFileOutput("test.json", 0).close()
        assertEquals(0, serializer.load().size)
    }
}
