/*
 * Edits one text note, opening and saving it as a document chosen through the system pickers, and
 * keeps a recents list that JSONSerializer stores. Menu items start a picker or show a dialog
 * fragment. Picker results come back in onActivityResult, where OPEN loads the chosen document and
 * CREATE makes it current and then writes the note to it. currentUri is the shared state: save
 * writes to it when it is set and otherwise asks for a new document, so onPause auto-saves only
 * when a document is current. The font size and the auto-save and AI-append flags are public so
 * dialogs can change them.
 */
package android.qwabber.wordpadtextnote

import ai.AIService
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import java.text.DateFormat
import java.util.Date

class MainActivity : FragmentActivity() {
    private lateinit var note: EditText
    private lateinit var serializer: JSONSerializer
    /**
     * Newest first; onCreate replaces it with what the serializer loads, and addRecent saves the
     * whole list after each change.
     */
    private var recents = ArrayList<JSON_recent_Item>()
    /**
     * Null until a document is opened or created.
     */
    private var currentUri: Uri? = null

    // Setting it resizes the note at once, so FontSizeManager's slider shows while dragging.
    var fontSize = 20
        set(value) {
            field = value
            note.textSize = value.toFloat()
        }
    /**
     * Assigning these flags does not store them; the write...ToPrefs functions do, under the keys
     * onCreate reads.
     */
    var isAutoSave = false
    var isAIAppend = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        note = findViewById(R.id.note)
        // The fontSize initializer does not run its setter, so the view is given the starting size
        // here, once note is bound.
        note.textSize = fontSize.toFloat()
        val prefs = getPreferences(MODE_PRIVATE)
        isAutoSave = prefs.getBoolean("autoSave", false)
        isAIAppend = prefs.getBoolean("aiAppend", false)
        serializer = JSONSerializer("recents.json", this)
        recents = serializer.load()
    }

    fun writeAutoSaveToPrefs(b: Boolean) = getPreferences(MODE_PRIVATE).edit().putBoolean("autoSave", b).apply()

    fun writeAIAppendToPrefs(b: Boolean) = getPreferences(MODE_PRIVATE).edit().putBoolean("aiAppend", b).apply()

    /**
     * An empty question leaves the note as it is; with append on, a note "Note" becomes "Note", a
     * newline and the answer.
     */
    fun receiveAIQuestion(question: String) {
        if (question.isEmpty()) return
        val answer = AIService.ask(question)
        if (isAIAppend) note.append("\n" + answer) else note.setText(answer)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menuOpen -> startActivityForResult(
                Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("text/*"), OPEN
            )
            R.id.menuSave -> save()
            // Each row shows getNaam, getDatum and getOmschrijving on separate lines, and picking
            // row i opens the uri of recents[i].
            R.id.menuRecent -> AlertDialog.Builder(this).setTitle(R.string.recent)
                .setItems(recents.map { "${it.getNaam()}\n${it.getDatum()}\n${it.getOmschrijving()}" }.toTypedArray())
                { _, i -> open(Uri.parse(recents[i].getUri())) }
                .show()
            R.id.menuFontSize -> FontSizeManager().show(supportFragmentManager, "fontSize")
            R.id.menuAIQuestion -> DialogAIQuestion.newInstance("", "").show(supportFragmentManager, "aiQuestion")
            R.id.menuSettings -> DialogSettings().show(supportFragmentManager, "settings")
            else -> return super.onOptionsItemSelected(item)
        }
        // Returning true marks the item handled; unknown ids go to the superclass.
        return true
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // A cancelled picker, or one that gave no uri, changes nothing.
        if (resultCode != RESULT_OK || uri == null) return
        if (requestCode == OPEN) open(uri)
        // currentUri is set before save, so save writes to the new document instead of starting
        // another create request.
        if (requestCode == CREATE) {
            currentUri = uri
            addRecent(uri)
            save()
        }
    }

    override fun onPause() {
        super.onPause()
        // Without a current document, save would open the create picker while the activity is
        // leaving, so that case is skipped.
        if (isAutoSave && currentUri != null) save()
    }

    private fun open(uri: Uri) {
        // The note text is set before addRecent, because the recent entry takes its first line as
        // the description.
        note.setText(contentResolver.openInputStream(uri)!!.bufferedReader().use { it.readText() })
        currentUri = uri
        addRecent(uri)
    }

    // Writes over the current document; with none, asks for a new one first.
    private fun save() {
        val uri = currentUri ?: return startActivityForResult(
            Intent(Intent.ACTION_CREATE_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("text/plain"), CREATE
        )
        // Mode "wt" truncates, so a shorter note leaves no tail of the old content.
        contentResolver.openOutputStream(uri, "wt")!!.bufferedWriter().use { it.write(note.text.toString()) }
    }

    // Puts the document first in the recents list, in place of an older entry of the same uri.
    private fun addRecent(uri: Uri) {
        // The persistable grant lets a later run reopen the uris stored in recents.
        contentResolver.takePersistableUriPermission(
            uri, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        )
        recents.removeAll { it.getUri() == uri.toString() }
        recents.add(0, JSON_recent_Item().apply {
            setNaam(uri.lastPathSegment ?: "")
            setUri(uri.toString())
            setDatum(DateFormat.getDateTimeInstance().format(Date()))
            // An empty note has one empty line, so the description is then "".
            setOmschrijving(note.text.lines().first())
        })
        serializer.save(recents)
    }

    companion object {
        /**
         * Request codes that tell onActivityResult which picker answered.
         */
        private const val OPEN = 1
        private const val CREATE = 2
    }
}
