package android.qwabber.wordpadtextnote

import android.content.Context
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONTokener
import java.io.BufferedReader
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.io.Writer

class JSONSerializer(private val filename: String, private val context: Context) {

    @Throws(IOException::class, JSONException::class)
    fun save(recents: List<JSON_recent_Item>) {
        // create array
        val jArray = JSONArray()

        // fill json array with data
        for (recent in recents) jArray.put(recent.convertToJSON())

        // write array to memory
        var writer: Writer? = null
        // Array is built before opening the file, so failures above leave the old file intact.
        try {
            // MODE_PRIVATE overwrites the file rather than appending.
            val out = context.openFileOutput(filename, Context.MODE_PRIVATE)
            writer = OutputStreamWriter(out)
            writer.write(jArray.toString())
        } finally {
            writer?.close()
        }
    }

    @Throws(IOException::class, JSONException::class)
    fun load(): ArrayList<JSON_recent_Item> {
        // filling the new list with the read things from file
        val recentsList = ArrayList<JSON_recent_Item>()
        var reader: BufferedReader? = null

        try {
            // opening and reading file
            val `in` = context.openFileInput(filename) //InputStream
            reader = BufferedReader(InputStreamReader(`in`)) //Streamreader

            // Reads one line only; save writes the array on one line, with newlines inside values
            // escaped.
            val line: String = reader.readLine() ?: return recentsList

            //parse the JSONString during retrieval and after that, it becomes jArray
            val jArray = JSONTokener(line).nextValue() as JSONArray

            for (i in 0 until jArray.length()) {
                // A non-object element throws JSONException and aborts the whole load.
                val jObject = jArray.getJSONObject(i)
                recentsList.add(JSON_recent_Item(jObject))
            }
        } catch (e: FileNotFoundException) {
        } finally {
            reader?.close()
        }

        // A missing or empty file gives an empty list; other I/O and JSON errors propagate.
        return recentsList
    }

}
