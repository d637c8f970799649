/*
 * Holds a server error's code and message as Gson reads them.
 */
package tech.selrilin.sunrent.data.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ServerError(
    @field:Expose val code: Int,
    @field:SerializedName("code_message") val message: String
) {
    override fun toString(): String {
        // Negative codes show only the message, so code 404 with "Not found" gives "404\nNot
        // found".
        return if (code < 0) {
            message
        } else {
            "$code\n$message"
        }
    }
}
