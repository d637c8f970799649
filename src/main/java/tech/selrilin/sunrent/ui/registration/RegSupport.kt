/*
 * Configures the single text field of a registration step and validates its content. setUp must
 * come first. It installs a date mask for BIRTHDAY or a space filter for MAIL, records the step,
 * and adds a watcher that clears errors and toggles the next button. isInputValid then dispatches
 * on the recorded step, writing a message to the TextInputLayout when a check fails. Each further
 * setUp call adds another watcher on the same field.
 */
package tech.selrilin.sunrent.ui.registration

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Patterns
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.parser.UnderscoreDigitSlotsParser
import ru.tinkoff.decoro.watchers.MaskFormatWatcher
import tech.selrilin.sunrent.databinding.FragmentRegBinding
import tech.selrilin.sunrent.utils.ConfigProvider

class RegSupport(val binding: FragmentRegBinding) {

    private var regState: RegState? = null
    private val MASK_DATE = "__.__.____"
    private val blockCharacterSet = " "
    /**
     * Drops an insertion only when its whole text is contained in a single space, so typing a
     * space is blocked but a pasted "a b" passes.
     */
    private val filterForEmail = InputFilter { source, _, _, _, _, _ ->
        if (source != null && blockCharacterSet.contains(source.toString())) "" else null
    }

    companion object {
        /**
         * At this length checkValidBirthday returns false at once, without setting an error.
         */
        private const val BIRTHDAY_SYMBOLS = 11
    }

    fun setUp(type: RegState) {
        when (type) {
            RegState.BIRTHDAY -> setDateMask()
            RegState.MAIL -> setFilterToEmail()
            else -> {}
        }
        regState = type
        setTextWatcher(textTil = binding.textTil, textTiet = binding.textTiet)
    }

    /**
     * Returns false before setUp has recorded a step.
     */
    fun isInputValid(): Boolean = when (regState) {
        RegState.NAME -> {
            (binding.textTiet.text.toString().count() > 0).also {
                if(!it) binding.textTil.error = "Enter your name"
            }
        }
        RegState.MIDDLE_NAME -> {
            (binding.textTiet.text.toString().count() > 0).also {
                if(!it) binding.textTil.error = "Enter your middle name"
            }
        }
        RegState.SURNAME -> {
            (binding.textTiet.text.toString().count() > 0).also {
                if(!it) binding.textTil.error = "Enter your surname"
            }
        }
        RegState.BIRTHDAY -> checkValidBirthday()
        RegState.MAIL -> checkEmailAddress()
        // SELFIE has no text input here, so asking to validate it throws.
        RegState.SELFIE -> throw Exception("Incorrect reg state: selfie")
        null -> false
    }

    private fun setTextWatcher(
        textTil: TextInputLayout,
        textTiet: EditText,
    ) {
        textTiet.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any edit clears the previous validation message.
                textTil.error = ""
                // The button is disabled only for empty text; a null sequence leaves it enabled.
                binding.nextMb.isEnabled = !(s != null && s.isEmpty())
                val config = ConfigProvider.provideConfig()
                if (binding.nextMb.isEnabled) {
                    binding.nextMb.setTextColor(config.textColor3)
                } else binding.nextMb.setTextColor(config.textColor2)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    private fun checkValidBirthday(): Boolean  {
        val dateFormatter = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
        // Non-lenient parsing makes 31.02 throw instead of rolling over into March.
        dateFormatter.isLenient = false

        if (binding.textTiet.text.toString().count() == BIRTHDAY_SYMBOLS) return false

        return try {
            // Throws on an unparseable date
            dateFormatter.parse(binding.textTiet.text.toString())

            // Only the full 10-character form reaches the age check. Shorter text that still
            // parses, such as "12.05.20" read as year 20, gets "Date is not filled".
            if (binding.textTiet.text?.length == 10) {
                isLegalAge().also {
                    if (!it) binding.textTil.error = "You are not 18 or older"
                }
            } else {
                binding.textTil.error = "Date is not filled"
                false
            }
        } catch (e: Exception) {
            binding.textTil.error = "Incorrect date"
            false
        }

    }

    /**
     * Reparses the field and compares it against the current time.
     */
    private fun isLegalAge(): Boolean {
        val dateFormatter = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
        dateFormatter.isLenient = false

        val today = Date(System.currentTimeMillis())

        return try {
            val date = dateFormatter.parse(binding.textTiet.text.toString())

            val x = today.time
            val y = date.time

            val diffYears = getDiffYears(date, today)

            // Counts only completed years, as computed by getDiffYears.
            diffYears >= 18
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Takes the raw year difference and subtracts one if last falls earlier in the year than
     * first. For example, first on 15 June and last on 14 June 18 years later gives 18, but it is
     * the same month and 15 > 14, so the result is 17.
     */
    private fun getDiffYears(first: Date, last: Date): Int {
        val a: Calendar = getCalendar(first)
        val b: Calendar = getCalendar(last)
        var diff: Int = b[Calendar.YEAR] - a[Calendar.YEAR]
        if (a[Calendar.MONTH] > b[Calendar.MONTH] ||
            a[Calendar.MONTH] == b[Calendar.MONTH] && a[Calendar.DATE] > b[Calendar.DATE]
        ) {
            diff--
        }
        return diff
    }

    private fun getCalendar(date: Date): Calendar {
        // The US locale yields a Gregorian calendar; the default time zone applies.
        val cal = Calendar.getInstance(Locale.US)
        cal.time = date
        return cal
    }

    /**
     * The pattern must match the entire text, not a substring.
     */
    private fun checkEmailAddress(): Boolean = Patterns.EMAIL_ADDRESS
        .matcher(binding.textTiet.text.toString()).matches().also {
            if(!it) binding.textTil.error = "Invalid email"
        }

    private fun setDateMask() {
        // Each underscore becomes a digit slot while the dots stay fixed, and a terminated mask
        // accepts nothing past the tenth character.
        val slots = UnderscoreDigitSlotsParser().parseSlots(MASK_DATE)
        val formatWatcher = MaskFormatWatcher(MaskImpl.createTerminated(slots))
        formatWatcher.installOn(binding.textTiet)
    }

    private fun setFilterToEmail() {
        // Replaces any filters already on the field.
        binding.textTiet.filters = arrayOf(filterForEmail)
    }
}
