/*
 * Parses an error body as a ServerError and returns its display text, or "Unknown error" if
 * parsing throws.
 */
package tech.selrilin.sunrent.data.network

import com.google.gson.Gson
import okhttp3.ResponseBody

fun ResponseBody.getErrorString(): String =
    try {
        val errorBody = Gson().fromJson(charStream(), ServerError::class.java)
        errorBody.toString()
    } catch (_: Exception) {
        "Unknown error"
    }
