/*
 * Keeps a string-to-string map in memory, backed by a JSON string stored under one key in the
 * "Translate" shared preferences. setTranslate serializes the map, writes it, then reloads the
 * in-memory copy from what was written. provideTranslate decodes the stored JSON lazily, only
 * while the cached map is empty.
 */
package tech.selrilin.sunrent.utils

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import tech.selrilin.sunrent.App

object TranslateProvider {
    private var translate = emptyMap<String, String>()
    private val translatePrefs: SharedPreferences = App.INSTANCE.getSharedPreferences("Translate", 0)

    private const val TRANSLATE_KEY = "TRANSLATE_KEY"

    /**
     * Failures in encoding, writing or decoding come back in the Result instead of being thrown.
     */
    fun setTranslate(translate: Map<String, String>): Result<Unit> = runCatching {
        val codeStart = System.currentTimeMillis()
        val json = Json.encodeToString(translate)
        translatePrefs.edit {
            putString(TRANSLATE_KEY, json)
        }
        // Cache what was actually persisted
        this.translate = Json.decodeFromString(translatePrefs.getString(TRANSLATE_KEY, "") ?: "")
        val codeEnd = System.currentTimeMillis()
    }

    fun provideTranslate(): Map<String, String> {
        // An empty map counts as not loaded, so a stored empty map makes every call read
        // preferences again. A missing key decodes an empty string, which fails inside runCatching
        // and leaves the map empty.
        if (translate.isEmpty()) {
            runCatching {
                translate = Json.decodeFromString(translatePrefs.getString(TRANSLATE_KEY, "") ?: "")
            }
        }

        return translate
    }
}
