/*
 * Top-level helpers for an Android app, grouped by concern: Gson-backed object storage in
 * SharedPreferences, permission checks with dialogs that send the user to the app's settings page,
 * a general alert builder that the error and two-option alerts go through, view visibility and
 * soft-keyboard control, colour, size and card-number formatting, translation lookups and a
 * localized country list. Most helpers hold no state. The one shared value is the number format
 * used by crop. The end of the file repeats many helpers as plain static functions, each under its
 * own JVM name so that it does not clash with its extension form.
 */
package tech.selrilin.sunrent.extensions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Environment
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.google.gson.GsonBuilder
import java.io.File
import java.text.DecimalFormat
import java.util.Locale
import kotlin.LazyThreadSafetyMode
import tech.selrilin.sunrent.App
import tech.selrilin.sunrent.R
import tech.selrilin.sunrent.domain.models.Country
import tech.selrilin.sunrent.utils.TranslateProvider

/**
 * Pattern "0.##" prints at most two decimals and drops trailing zeros. The separator follows the
 * default locale.
 */
private val df = DecimalFormat("0.##")

/**
 * A new Gson instance is built on every call, and the JSON is written asynchronously by apply. A
 * null obj is still stored, as Gson's JSON for null.
 */
inline fun <reified T> SharedPreferences.put(obj: T?, key: String) {
    edit().putString(key, GsonBuilder().create().toJson(obj)).apply()
}

/**
 * When the key is missing, getString yields null and that null is passed straight to Gson.
 * T::class.java carries no generic arguments, so T is read as its raw class.
 */
inline fun <reified T> SharedPreferences.get(key: String): T {
    return GsonBuilder().create().fromJson(getString(key, null), T::class.java)
}

/**
 * Renders a drawable resource onto a new ARGB_8888 bitmap through a canvas bound to it. The !!
 * throws when the resource id resolves to no drawable.
 */
fun getBitmapFromVector(context: Context, @DrawableRes resId: Int): Bitmap {
    val vectorDrawable = ContextCompat.getDrawable(context, resId)!!
    val bitmap = Bitmap.createBitmap(
        vectorDrawable.intrinsicWidth,
        vectorDrawable.minimumHeight,
        Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas()
    canvas.setBitmap(bitmap)
    // Bounds must be set before draw, because a drawable with empty bounds paints nothing.
    vectorDrawable.setBounds(
        0,
        0,
        vectorDrawable.intrinsicWidth,
        vectorDrawable.intrinsicHeight
    )
    vectorDrawable.draw(canvas)
    return bitmap
}

/**
 * Stops at the first permission that is not granted. With no arguments the loop never runs and the
 * result is true.
 */
fun Context.hasPermissions(vararg permissions: String): Boolean {
    permissions.forEach {
        if (ContextCompat.checkSelfPermission(
                this, it
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return false
        }
    }
    return true
}

/**
 * Because the dialog is not cancelable, back and outside taps do nothing, and only the two buttons
 * close it.
 */
fun Context.showLocationDenyAlert() {
    AlertDialog.Builder(this)
        .setTitle("location problem")
        .setMessage("access location please!!!")
        .setCancelable(false)
        .setPositiveButton("Ok") { dialog, _ ->
            this.startActivity(Intent().apply {
                // Together with the package URI below, this opens the system details page for this
                // app, where permissions can be changed.
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                data = Uri.fromParts("package", packageName, null)
            })
            dialog?.cancel()
        }
        .setNegativeButton("No") { dialog, _ ->
            dialog?.cancel()
        }
        .create()
        .show()
}

/**
 * Same flow as the location alert. The qualified this makes sure the Activity, not the dialog,
 * starts the settings screen.
 */
fun Activity.showCameraDenyAlert() {
    AlertDialog.Builder(this)
        .setTitle("camera permission")
        .setMessage("allow to use camera please")
        .setCancelable(false)
        .setPositiveButton("Yes!!!") { dialog, _ ->
            this@showCameraDenyAlert.startActivity(Intent().apply {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                data = Uri.fromParts("package", packageName, null)
            })
            dialog?.cancel()
        }
        .setNegativeButton("No :(") { dialog, _ ->
            dialog?.cancel()
        }
        .create()
        .show()
}

/**
 * requireContext throws if the fragment is not attached, both here and again when the positive
 * button is pressed.
 */
fun Fragment.showCameraDenyAlert() {
    AlertDialog.Builder(requireContext())
        .setTitle("camera permission")
        .setMessage("allow to use camera please")
        .setCancelable(false)
        .setPositiveButton("Yes!!!") { dialog, _ ->
            this@showCameraDenyAlert.startActivity(Intent().apply {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                data = Uri.fromParts("package", requireContext().packageName, null)
            })
            dialog?.cancel()
        }
        .setNegativeButton("No :(") { dialog, _ ->
            dialog?.cancel()
        }
        .create()
        .show()
}

/**
 * Crops to fill the view and shows a version at one tenth of the size first, until the full image
 * arrives.
 */
fun ImageView.loadImage(url: String) {
    Glide.with(this)
        .load(url)
        .also {
            it.submit()
        }
        .centerCrop()
        .thumbnail(0.1f)
        .into(this)
}

fun Activity.hasCameraPermission() =
    ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.CAMERA
    ) == PackageManager.PERMISSION_GRANTED

fun Fragment.hasCameraPermission() =
    ContextCompat.checkSelfPermission(
        requireContext(),
        Manifest.permission.CAMERA
    ) == PackageManager.PERMISSION_GRANTED

/**
 * Builds "<receiver>.jpg" in the app's external Pictures directory. For example, "IMG_1" becomes
 * ".../Pictures/IMG_1.jpg".
 */
internal fun String.createFile(): File {
    val filename = "$this.jpg"
    val directory: File? =
        App.INSTANCE.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
    val file = File("$directory/$filename")
    // createNewFile returns false when the file already exists. That result is ignored, so the
    // existing file is returned unchanged.
    file.createNewFile()
    return file
}

/**
 * The positive button is always added. The negative button is added only when negativeString is
 * non-null. onDismiss runs however the dialog closes, including after either button.
 */
fun Context.showAlert(
    @StringRes titleResId: Int? = null,
    title: String? = null,
    message: String,
    positiveString: String,
    negativeString: String? = null,
    positiveAction: (() -> Unit)? = null,
    negativeAction: (() -> Unit)? = null,
    onDismiss: () -> Unit = {}
) {
    AlertDialog.Builder(this)
        .apply {
            // A resource title takes priority over the string title. When both are null, the
            // dialog has no title.
            if (titleResId != null)
                setTitle(titleResId)
            else
                if (title != null)
                    setTitle(title)
            if (negativeString != null)
                setNegativeButton(negativeString) { _, _ ->
                    negativeAction?.invoke()
                }
        }
        .setMessage(message)
        .setPositiveButton(positiveString) { _, _ ->
            positiveAction?.invoke()
        }
        .setOnDismissListener {
            onDismiss()
        }
        .create()
        .show()
}

/**
 * Shows the throwable's message with a single button. A null message falls back to "Unknown
 * error".
 */
fun Context.showErrorAlert(
    error: Throwable,
    okey: String,
    positiveAction: () -> Unit = {},
    onDismiss: () -> Unit = {}
) {
    showAlert(
        titleResId = null,
        title = null,
        message = error.message ?: "Unknown error",
        positiveString = okey,
        negativeString = null,
        positiveAction = positiveAction,
        negativeAction = null,
        onDismiss = onDismiss
    )
}

/**
 * The states are matched in order. The empty state set matches every view, so it has to come last:
 * an enabled view gets activeColor and any other view gets inactiveColor.
 */
fun setActiveAndInactiveColor(@ColorInt activeColor: Int, @ColorInt inactiveColor: Int): ColorStateList {
    val states = arrayOf(intArrayOf(android.R.attr.state_enabled), intArrayOf())
    val colors = intArrayOf(activeColor, inactiveColor)
    return ColorStateList(states, colors)
}

fun View.enable() {
    this.isEnabled = true
}

fun View.disable() {
    this.isEnabled = false
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * Color.parseColor throws on text it cannot read. Here that failure becomes opaque black, so
 * "#FF0000" gives red and "oops" gives black.
 */
fun String.convertToIntColor(): Int {
    return try {
        Color.parseColor(this)
    } catch (e: Exception){
        Color.parseColor("#000000")
    }
}

/**
 * The four-digit prefix is checked before the first digit, so "9417…" gets elcart rather than the
 * '9' label. Any other leading digit falls back to ic_mc_label. An empty number throws at
 * number[0].
 */
fun getBankCardRes(number: String) : Int {
    if(number.startsWith("9417")) {
        return R.drawable.elcart
    }
    return when(number[0]){
        '4' -> R.drawable.ic_visa_label
        '5' -> R.drawable.ic_mc_label
        '2' -> R.drawable.ic_mir_label
        '6' -> R.drawable.ic_unionpay_label
        '8' -> R.drawable.ic_uzcard_label
        '9' -> R.drawable.ic_humo_label
        else -> R.drawable.ic_mc_label
    }
}

/**
 * Uses the system display density, not any context's resources. For example, 16 dp at density 2.75
 * gives 44.0.
 */
fun convertDpToPx(dp: Int): Float {
    return dp * Resources.getSystem().displayMetrics.density
}

/**
 * Keeps everything after the first 12 characters. "1234567812345678" becomes "•••• 5678", and
 * input of 12 characters or fewer becomes "•••• ".
 */
fun hideCardNumber(number: String): String{
    return "•••• " + number.drop(12)
}

/**
 * Sizes 1 to 5 each have their own drawable. Zero, negative values and anything above 5 get
 * ic_orders_6.
 */
fun getOrderNumberImage(size : Int): Int {
    return when(size){
        1 -> R.drawable.ic_orders_1
        2 -> R.drawable.ic_orders_2
        3 -> R.drawable.ic_orders_3
        4 -> R.drawable.ic_orders_4
        5 -> R.drawable.ic_orders_5
        else -> R.drawable.ic_orders_6
    }
}

fun Drawable.changeTintColor(@ColorInt color: Int) {
    // The tint is set on the result of wrap, and nothing is returned to the caller.
    val wrappedDrawable: Drawable = DrawableCompat.wrap(this)
    DrawableCompat.setTint(wrappedDrawable, color)
}

/**
 * opacity is a fraction that is scaled to 0–255 and truncated, so 0.5 gives alpha 127. The input
 * colour's own alpha is replaced.
 */
fun addOpacityToColor(opacity: Double, color: Int): Int {
    return Color.argb(opacity.times(255).toInt(), Color.red(color), Color.green(color), Color.blue(color))
}

/**
 * requestFocus comes first because the inner helper shows the keyboard only for a focused view. If
 * focus is refused, no keyboard appears.
 */
fun View.focusAndShowKeyboard() {
    /**
     * This is to be called when the window already has focus.
     */
    fun View.showTheKeyboardNow() {
        if (isFocused) {
            // Posting defers showSoftInput to a later pass of the view's message queue rather than
            // calling it inline.
            post {
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }
    requestFocus()
    if (hasWindowFocus()) {
        // No need to wait for the window to get focus.
        showTheKeyboardNow()
    } else {
        // We need to wait until the window gets focus first.
        viewTreeObserver.addOnWindowFocusChangeListener(
            object : ViewTreeObserver.OnWindowFocusChangeListener {
                // The listener removes itself on the first gain of focus, so the keyboard is
                // requested only once per call.
                override fun onWindowFocusChanged(hasFocus: Boolean) {
                    if (hasFocus) {
                        showTheKeyboardNow()
                        // Remove this listener once we are done.
                        viewTreeObserver.removeOnWindowFocusChangeListener(this)
                    }
                }
            })
    }
}

/**
 * Hides the keyboard whenever this field loses focus. Because it replaces any focus listener
 * already set on the field, it cannot be combined with another one.
 */
fun EditText.hideKeyboardWhenTouchOutside(context: Context){
    this.setOnFocusChangeListener { _, hasFocus ->
        if(!hasFocus){
            val inputManager: InputMethodManager = context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(windowToken, 0)
        }
    }
}

fun Activity.hideKeyboard() {
    val imm =  this.getSystemService(Context.INPUT_METHOD_SERVICE)
        as? InputMethodManager
    if (imm == null || this.window == null) return
    // Falls back to a search from the decor view when the window reports no focused view. Clearing
    // focus afterwards stops the field from taking the keyboard straight back.
    var view = this.window.currentFocus
    if (view == null)view = this.window.decorView.findFocus()
    if (view != null) {
        imm.hideSoftInputFromWindow(view.windowToken, 0)
        view.clearFocus()
    }
}

/**
 * The field is not given focus here.
 */
fun Activity.showKeyboard(editText: EditText) {
    val imm =  this.getSystemService(Context.INPUT_METHOD_SERVICE)
            as? InputMethodManager
    if (imm == null || this.window == null) return
    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * A key that is missing from the provided map gives an empty string, not the key itself.
 */
fun String.getTranslate(): String {
    return TranslateProvider.provideTranslate()[this] ?: ""
}

/**
 * The binding is inflated on first read, with no locking, so it must be read on one thread only.
 * Its first read needs the activity's layout inflater.
 */
inline fun <T : ViewBinding> AppCompatActivity.viewBinding(crossinline bindingInflater: (LayoutInflater) -> T) =
    lazy(
        LazyThreadSafetyMode.NONE
    ) {
        bindingInflater.invoke(layoutInflater)
    }

fun Context.openBrowserApp(url: String): Boolean {
    Intent(Intent.ACTION_VIEW, Uri.parse(url)).let{
        // Starts the view intent only when some activity resolves it, and reports whether it was
        // started.
        if(it.resolveActivity(this.packageManager) != null) {
            this.startActivity(it)
            return true
        }
    }
    return false
}

fun Int.toComposeColor() = ComposeColor(this)

/**
 * For example, 3.456 gives "3.46" and 2.0 gives "2".
 */
fun Number.crop(): String {
    return df.format(this)
}

/**
 * The property getter, the String extension and the function below would all compile to a static
 * getTranslate(String). The JvmName annotations keep the three apart.
 */
val String.translate: String @JvmName("translateOf") get() = getTranslate()

@JvmName("getTranslateOf")
fun getTranslate(key: String): String = key.getTranslate()

/**
 * Returns ifTrue for true and ifFalse for false.
 */
fun Boolean.setIcon(@DrawableRes ifTrue: Int, @DrawableRes ifFalse: Int): Int = if (this) ifTrue else ifFalse

// Dial codes of the countries the app serves and their neighbours, by ISO code.
private val dialCodes = linkedMapOf(
    "RU" to "+7", "KZ" to "+7", "UZ" to "+998", "KG" to "+996", "BY" to "+375", "AM" to "+374",
    "TJ" to "+992", "AZ" to "+994", "GE" to "+995", "UA" to "+380", "TM" to "+993", "MD" to "+373"
)

/**
 * Countries named in the given language, with dial code and flag. A non-empty codes list keeps
 * only those dial codes, in its order.
 */
fun getCountries(language: String, codes: List<String> = emptyList()): List<Country> {
    // Country names are rendered in this language, for example "ru".
    val locale = Locale(language)
    // Each ISO letter is shifted onto the Unicode regional indicator letters, and the two symbols
    // display as a flag.
    val countries = dialCodes.map { (iso, code) ->
        val flag = iso.map { String(Character.toChars(0x1F1E6 + (it - 'A'))) }.joinToString("")
        Country(Locale("", iso).getDisplayCountry(locale), code, flag, iso)
    }
    if (codes.isEmpty()) return countries
    // Results follow the order of codes, and one code can match several countries. ["+7"] gives RU
    // then KZ, a repeated code repeats its entries, and unknown codes are dropped.
    return codes.flatMap { code -> countries.filter { it.code == code } }
}

// The static forms in which callers use the extensions above.
@JvmName("enableView") fun enable(view: View) = view.enable()
/**
 * The JVM names differ from those of the extension forms, whose static signatures take the same
 * single receiver parameter.
 */
@JvmName("disableView") fun disable(view: View) = view.disable()
@JvmName("visibleView") fun visible(view: View) = view.visible()
@JvmName("goneView") fun gone(view: View) = view.gone()
/**
 * Reusing one JVM name is allowed here because the Activity and Fragment overloads differ in their
 * parameter types.
 */
@JvmName("hasCameraPermissionOf") fun hasCameraPermission(activity: Activity) = activity.hasCameraPermission()
@JvmName("hasCameraPermissionOf") fun hasCameraPermission(fragment: Fragment) = fragment.hasCameraPermission()
@JvmName("showCameraDenyAlertOf") fun showCameraDenyAlert(activity: Activity) = activity.showCameraDenyAlert()
@JvmName("showCameraDenyAlertOf") fun showCameraDenyAlert(fragment: Fragment) = fragment.showCameraDenyAlert()
@JvmName("createFileOf") fun createFile(fileName: String) = fileName.createFile()
@JvmName("hideKeyboardOf") fun hideKeyboard(activity: Activity) = activity.hideKeyboard()
@JvmName("showKeyboardOf") fun showKeyboard(activity: Activity, editText: EditText) = activity.showKeyboard(editText)
@JvmName("convertToIntColorOf") fun convertToIntColor(color: String) = color.convertToIntColor()
@JvmName("changeTintColorOf") fun changeTintColor(drawable: Drawable, @ColorInt color: Int) = drawable.changeTintColor(color)
@JvmName("hideKeyboardWhenTouchOutsideOf")
fun hideKeyboardWhenTouchOutside(editText: EditText, context: Context) = editText.hideKeyboardWhenTouchOutside(context)
@JvmName("openBrowserAppOf") fun openBrowserApp(context: Context, url: String) = context.openBrowserApp(url)
/**
 * These extension forms wrap same-named top-level functions whose static signatures are identical,
 * so each needs its own JvmName.
 */
@JvmName("hideCardNumberExt") fun String.hideCardNumber() = hideCardNumber(this)
@JvmName("getBankCardResExt") fun String.getBankCardRes() = getBankCardRes(this)
@JvmName("convertDpToPxExt") fun Int.convertDpToPx() = convertDpToPx(this)
@JvmName("setActiveAndInactiveColorExt")
fun @receiver:ColorInt Int.setActiveAndInactiveColor(@ColorInt inactiveColor: Int) = setActiveAndInactiveColor(this, inactiveColor)

/**
 * Takes the same arguments as the extension, with the context moved to the front.
 */
@JvmName("showErrorAlertOf")
fun showErrorAlert(context: Context, error: Throwable, okey: String, positiveAction: () -> Unit = {}, onDismiss: () -> Unit = {}) =
    context.showErrorAlert(error, okey, positiveAction, onDismiss)

/**
 * This two-option overload passes actionText through as the title and always shows both buttons.
 */
fun Context.showAlert(
    message: String,
    actionText: String,
    positiveOption: String,
    negativeOption: String,
    onPositive: () -> Unit,
    onNegative: () -> Unit
) = showAlert(
    title = actionText,
    message = message,
    positiveString = positiveOption,
    negativeString = negativeOption,
    positiveAction = onPositive,
    negativeAction = onNegative
)
