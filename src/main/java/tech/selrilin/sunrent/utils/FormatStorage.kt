/*
 * Shared number and time formatters that turn prices, durations, mileage and percentages into
 * display strings. Every caller uses the same formatter instances held by this object.
 */
package tech.selrilin.sunrent.utils

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object FormatStorage {
    /**
     * "0.##" keeps at most two decimals and drops trailing zeros, so 12.50 prints "12.5" and 3.0
     * prints "3".
     */
    val pattern1 = DecimalFormat("0.##")
    val pattern2 = DecimalFormat("0.##")
    private val pattern3 = DecimalFormat("0")
    private val df = DecimalFormat("0.##")
    private val sdf = SimpleDateFormat("mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

    fun format(pattern: DecimalFormat, number: Number): String {
        return pattern.format(number)
    }

    fun intCostAddStr(price: Int, str: String): String {
        return "${pattern3.format(price)} $str"
    }

    fun doubleCostAddStr(price: Double, str: String): String {
        return "${pattern1.format(price)} $str"
    }

    fun tariffFormat(str1: String, str2: String): DecimalFormat {
        return DecimalFormat("0 $str1/$str2")
    }

    /**
     * Hours are computed separately and the UTC "mm:ss" formatter prints only the remainder. For
     * example, 3725 s gives hours 1 and "02:05", so the result is "1:02:05", while 125 s gives
     * "02:05".
     */
    fun convertTime(timeInSeconds: Long): String {
        val miliseconds = timeInSeconds * 1000
        val hours = TimeUnit.MILLISECONDS.toHours(miliseconds)
        return if (hours.compareTo(0) == 0) {
            "${sdf.format(miliseconds)}"
        } else {
            "${hours}:${sdf.format(miliseconds)}"
        }
    }

    fun convertMileage(km: String, mileage: Int): String {
        return "~$mileage $km"
    }

    fun convertResidualMileage(remains: Int): String {
        return "$remains%"
    }

    fun removeLastZeroesAfterComma(value: Double): String {
        return df.format(value)
    }
}
