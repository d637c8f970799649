/*
 * Reformats date strings between the pattern constants below or any patterns the caller passes.
 */
package tech.selrilin.sunrent.utils

import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

object SunrentDateFormatter {
    const val PATTERN1 = "dd.MM.yyyy"
    const val PATTERN2 = "yyyy-MM-dd"
    const val PATTERN3 = "yyyy-MM-dd HH:mm:ss"
    const val PATTERN4 = "HH:mm (dd.MM)"

    /**
     * Input must match PATTERN2. On a parse failure this throws, whereas convertDate does not.
     */
    fun premiumFinishData(finishData: String, pattern: String): String {
        return LocalDate.parse(finishData, DateTimeFormatter.ofPattern(PATTERN2))
            .format(DateTimeFormatter.ofPattern(pattern)) ?: ""
    }

    /**
     * Parses and formats in the device's default locale. A null parse result or any exception,
     * including a bad pattern, yields an empty string.
     */
    fun convertDate(date: String, from: String, to: String): String {
        return try {
            val toDate = SimpleDateFormat(from, Locale.getDefault()).parse(date) ?: return ""
            val toFormatter = SimpleDateFormat(to, Locale.getDefault())
            return toFormatter.format(toDate)
        } catch (e: Exception) {
            ""
        }
    }
}
