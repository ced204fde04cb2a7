/*
 * Holds one recent-file record of four strings and converts it to and from a JSONObject. Both
 * directions use the same four keys, so convertToJSON output can be read back by the JSONObject
 * constructor.
 */
package android.qwabber.wordpadtextnote

import org.json.JSONException
import org.json.JSONObject

class JSON_recent_Item {
    private var naam = "naam"
    private var uri = "uri"
    private var datum = "datum"
    private var omschrijving = "omschrijving"

    private val JSON_naam = "naam"
    private val JSON_uri = "uri"
    private val JSON_datum = "datum"
    private val JSON_omschrijving = "omschrijving"

    /**
     * Sets each field to its own key name, so a new item carries placeholder values until the
     * setters run.
     */
    constructor() {
        naam = "naam"
        uri = "uri"
        datum = "datum"
        omschrijving = "omschrijving"
    }

    @Throws(JSONException::class)
    constructor(jo: JSONObject) : this() {
        naam = jo.getString(JSON_naam)
        uri = jo.getString(JSON_uri)
        datum = jo.getString(JSON_datum)
        omschrijving = jo.getString(JSON_omschrijving)
    }

    fun setNaam(naam: String) {
        this.naam = naam
    }

    fun getUri(): String {
        return uri
    }

    fun setUri(uri: String) {
        this.uri = uri
    }

    fun getDatum(): String {
        return datum
    }

    fun setDatum(datum: String) {
        this.datum = datum
    }

    fun getNaam(): String {
        return naam
    }

    fun getOmschrijving(): String {
        return omschrijving
    }

    fun setOmschrijving(omschrijving: String) {
        this.omschrijving = omschrijving
    }

    @Throws(JSONException::class)
    fun convertToJSON(): JSONObject {
        val jo = JSONObject()
        jo.put(JSON_naam, naam)
        jo.put(JSON_uri, uri)
        jo.put(JSON_datum, datum)
        jo.put(JSON_omschrijving, omschrijving)
        return jo
    }
}
