/*
 * Builds and caches map marker images. Dot icons, fuel-level car icons and the cluster icon are
 * each made from a vector drawable once and then kept in fields of this singleton. Every later
 * caller, whatever Context it passes, gets the object built on the first call. Country dots are
 * the exception: each call draws a new text label bitmap, which is never cached.
 */
package tech.selrilin.sunrent.ui.main

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import tech.selrilin.sunrent.R
import tech.selrilin.sunrent.domain.models.Dot
import tech.selrilin.sunrent.extensions.getBitmapFromVector

object MarkersDotsHelper {

    private var bitmapDesc1: BitmapDescriptor? = null
    private var bitmapDesc2: BitmapDescriptor? = null
    private var bitmapDesc3: BitmapDescriptor? = null
    private var bitmapDesc4: BitmapDescriptor? = null
    private var cluster: Bitmap? = null
    private var limit5: Bitmap? = null
    private var limit10: Bitmap? = null
    private var limit15: Bitmap? = null
    private var limit20: Bitmap? = null
    private var banDot: Bitmap? = null
    private var bonusDot: Bitmap? = null
    private var infoDot: Bitmap? = null
    private var parkDot: Bitmap? = null


    /**
     * Picks the cached icon for the dot's type string, loading and storing it on first use. Any
     * type not matched here, including "limit20", gets the limit20 icon.
     */
    fun getDotBitmap(context: Context, dot: Dot): Bitmap {
       return when (dot.type) {
            "ban" -> {
                // The null check applies to the result of also, so the value is stored in the
                // field before that check.
                banDot ?: getBitmapFromVector(context, R.drawable.ic_dot_ban).also {
                    banDot = it
                }!!
            }
            "bonus" -> {
                bonusDot ?: getBitmapFromVector(context, R.drawable.ic_dot_bonus).also {
                    bonusDot = it
                }!!
            }
            "info" -> {
                infoDot ?: getBitmapFromVector(context, R.drawable.ic_dot_info).also {
                    infoDot = it
                }!!
            }
            "park" -> {
                parkDot ?: getBitmapFromVector(context, R.drawable.ic_dot_park).also {
                    parkDot = it
                }!!
            }
            "limit5" -> {
                limit5 ?: getBitmapFromVector(context, R.drawable.ic_dot_limit_5).also {
                    limit5 = it
                }!!
            }
            "limit10" -> {
                limit10 ?: getBitmapFromVector(context, R.drawable.ic_dot_limit_10).also {
                    limit10 = it
                }!!
            }
            "limit15" -> {
                limit15 ?: getBitmapFromVector(context, R.drawable.ic_dot_limit_15).also {
                    limit15 = it
                }!!
            }
            // Country dots are shown as a text label instead of an icon
            "country" -> drawTextOnBitmap(context, dot.name)
            else -> {
                limit20 ?: getBitmapFromVector(context, R.drawable.ic_dot_limit_20).also {
                    limit20 = it
                }!!
            }
        }
    }


    private fun drawTextOnBitmap(context: Context, text: String): Bitmap {
       return drawTextToBitmap(text)
    }

    /**
     * Draws white bold text on a black rounded rectangle sized to fit it. For text measuring 100
     * px the bitmap is 140 by 80: 40 px of extra width, and a height of twice the 40 px text size.
     */
    private fun drawTextToBitmap(gText: String): Bitmap {
        val textColor = Color.rgb(255, 255, 255)
        val textSizePx = 40f

        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = textColor
        paint.textSize = textSizePx
        paint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        var width = paint.measureText(gText) // text width
        val bounds = Rect()
        // The tight glyph bounds are used to centre the text, while the measured advance width
        // sets the bitmap width.
        paint.getTextBounds(gText, 0, gText.length, bounds)

        val height = paint.textSize * 2f

        val bitmap = Bitmap.createBitmap(
            width.toInt() + 40,
            height.toInt(),
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)

        val rect = Rect(0, 0, bitmap.width, bitmap.height)
        val rect_f = RectF(rect)

        val paint_ = Paint()
        paint_.color = Color.BLACK

        canvas.drawRoundRect(rect_f, 20f, 20f, paint_)


        // Integer division centres the glyphs. The baseline is set at half of height plus glyph
        // height, so a 28 px tall glyph in an 80 px bitmap sits on y = 54.
        canvas.drawText(
            gText,
            ((bitmap.width - bounds.width()) / 2).toFloat(),
            ((bitmap.height + bounds.height()) / 2).toFloat(),
            paint
        )

        return bitmap
    }






    /**
     * Maps fuel into four buckets, each with its own cached descriptor: 0..25, 26..50, 51..75, and
     * everything else, including values above 100 or below 0. For example, 60 gives bitmapDesc3
     * built from ic_75. The cache is keyed by bucket, so any value in a bucket returns the same
     * image.
     */
    fun getBitmapByCharge(fuel: Int, context: Context): BitmapDescriptor {
        return if (fuel in 0..25)
            bitmapDesc1 ?: createBitmapDescriptor(context, getDrawableByFuel(fuel)).also {
                bitmapDesc1 = it
            }
        else if (26 <= fuel && fuel < 51)
            bitmapDesc2 ?: createBitmapDescriptor(context, getDrawableByFuel(fuel)).also {
                bitmapDesc2 = it
            }
        else if (51 <= fuel && fuel < 76)
            bitmapDesc3 ?: createBitmapDescriptor(context, getDrawableByFuel(fuel)).also {
                bitmapDesc3 = it
            }
         else
            bitmapDesc4 ?: createBitmapDescriptor(context, getDrawableByFuel(fuel)).also {
                bitmapDesc4 = it
            }
    }


    /**
     * Uses the same ranges as getBitmapByCharge, so each cached descriptor always matches its
     * bucket's drawable.
     */
    private fun getDrawableByFuel(charge: Int): Int {
        return if (charge in 0..25) R.drawable.ic_25
        else if (26 <= charge && charge < 51) R.drawable.ic_50
        else if (51 <= charge && charge < 76) R.drawable.ic_75
        else R.drawable.ic_100
    }


    private fun createBitmapDescriptor(context: Context, resDrawable: Int): BitmapDescriptor {
        return BitmapDescriptorFactory.fromBitmap(getBitmapFromVector(context, resDrawable))
    }
    


    /**
     * Built once from ic_cluster and then returned for all clusters, whatever their size.
     */
    fun getClusterBitmap(context: Context): Bitmap {
        return cluster ?: getBitmapFromVector(context, R.drawable.ic_cluster).also {
            cluster = it
        }!!
    }

}
