/*
 * One step of a multi-step registration flow: the caller passes a RegState in the arguments, and
 * the screen shows one shared text field and button for that step. setCommonUi colours the views
 * from the app config, while setUiByRegType and setKeyboardSettings adapt the texts and keyboard
 * to the step. A tap validates the input through RegSupport, then hands the text to the
 * activity-scoped view model, which decides whether to advance or to start registration. The
 * keyboard is raised a moment after each resume and hidden on pause.
 */
package tech.selrilin.sunrent.ui.registration

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import tech.selrilin.sunrent.databinding.FragmentRegBinding
import tech.selrilin.sunrent.extensions.getTranslate
import tech.selrilin.sunrent.extensions.hideKeyboard
import tech.selrilin.sunrent.extensions.setActiveAndInactiveColor
import tech.selrilin.sunrent.extensions.showKeyboard
import tech.selrilin.sunrent.utils.ConfigProvider

@AndroidEntryPoint
class FragmentRegistration :
    Hilt_FragmentRegistration(FragmentRegBinding::inflate) {

    /**
     * Built in onViewCreated after the listeners are attached; the click handler reaches it
     * through ?.let, so while it is null a tap does nothing.
     */
    private var regSupport: RegSupport? = null

    /**
     * REG_FIELD_TYPE is the argument key holding the RegState; the others are keys given to
     * getTranslate, a description and a button label per step.
     */
    companion object {
        const val REG_FIELD_TYPE = "REG_FIELD_TYPE"
        private const val NAME_DESC = "3_1-2"
        private const val NAME_BUTTON = "3_1-3"
        private const val SURNAME_DESC = "3_2-2"
        private const val SURNAME_BUTTON = "3_2-3"
        private const val MID_NAME_DESC = "3_3-2"
        private const val MID_NAME_BUTTON = "3_3-3"
        private const val BIRTHDAY_DESC = "3_4-2"
        private const val BIRTHDAY_BUTTON = "3_4-3"
        private const val EMAIL_DESC = "3_5-2"
        private const val EMAIL_BUTTON = "3_5-3"
    }

    /**
     * Scoped to the activity, so values saved by one step stay available to later step fragments
     * of the same activity.
     */
    val viewModel: ViewModelRegistration by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCommonUi()
        setClickListeners()
        regSupport = RegSupport(binding)
        // Callers must put a RegState under REG_FIELD_TYPE; without arguments no step texts,
        // keyboard type or RegSupport setup are applied.
        arguments?.let { args ->
            val regState = args.getSerializable(REG_FIELD_TYPE) as RegState
            setUiByRegType(regState)
            regSupport?.setUp(regState)
            setKeyboardSettings(regState)

        }
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            // The coroutine runs in the fragment's lifecycleScope, so if the fragment is destroyed
            // during the 200 ms wait the focus request is cancelled.
            delay(200L)
            binding.textTiet.requestFocus()
            activity?.let {
                showKeyboard(it, binding.textTiet)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Dropping focus and the keyboard here keeps the keyboard from staying open over the next
        // screen.
        binding.textTiet.clearFocus()
        activity?.let { hideKeyboard(it) }
    }

    /**
     * Only MAIL changes the input type, to an email text field; every other step keeps the
     * layout's default.
     */
    private fun setKeyboardSettings(type: RegState) {
        when (type) {
            RegState.NAME -> {}
            RegState.MIDDLE_NAME -> {}
            RegState.SURNAME -> {}
            RegState.BIRTHDAY -> {}
            RegState.MAIL -> {
                binding.textTiet.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            }
            RegState.SELFIE -> {}

        }

    }

    private fun getRegState() = (arguments?.getSerializable(REG_FIELD_TYPE) as RegState)

    private fun setClickListeners() {
        with(binding) {
            nextMb.setOnClickListener {
                // Taps during loading are ignored, so a second tap cannot save again or start
                // registration twice.
                if (viewModel.isLoading()) return@setOnClickListener
                regSupport?.let {
                    // Invalid input ends the handler with nothing saved.
                    if (!it.isInputValid()) return@let
                    viewModel.saveRegInfo(binding.textTiet.text.toString())
                    // The comparison with true treats null as false; if the step advances, the
                    // handler returns and register is not reached.
                    if (viewModel.canGoNext() == true) {
                        viewModel.goNext()
                        return@setOnClickListener
                    }
                    if (viewModel.needStartRegister() == true) {
                        viewModel.register()
                    }
                }
            }
        }

    }

    private fun setUiByRegType(type: RegState) {
        with(binding) {
            when (type) {
                RegState.MAIL -> {
                    descTv.text = getTranslate(EMAIL_DESC)
                    nextMb.text = getTranslate(EMAIL_BUTTON)
                }

                RegState.NAME -> {
                    descTv.text = getTranslate(NAME_DESC)
                    nextMb.text = getTranslate(NAME_BUTTON)
                }

                RegState.MIDDLE_NAME -> {
                    descTv.text = getTranslate(MID_NAME_DESC)
                    nextMb.text = getTranslate(MID_NAME_BUTTON)
                }

                RegState.SURNAME -> {
                    descTv.text = getTranslate(SURNAME_DESC)
                    nextMb.text = getTranslate(SURNAME_BUTTON)
                }

                RegState.BIRTHDAY -> {
                    descTv.text = getTranslate(BIRTHDAY_DESC)
                    nextMb.text = getTranslate(BIRTHDAY_BUTTON)
                }

                // The selfie step keeps the layout's own description and button texts.
                RegState.SELFIE -> {}
            }
        }
    }

    private fun setCommonUi() {
        with(binding) {
            val config = ConfigProvider.provideConfig()
            descTv.setTextColor(config.textColor1)
            // The button background and text each get a pair of config colours, while the input
            // tint below gets one colour for all states.
            nextMb.backgroundTintList =
                setActiveAndInactiveColor(config.color1, config.color3)
            nextMb.setTextColor(
                setActiveAndInactiveColor(config.textColor3, config.textColor2)
            )
            textTiet.backgroundTintList = ColorStateList.valueOf(config.color3)
        }
    }

    /**
     * Requests the soft keyboard for editText only when the input method service is available and
     * the activity has a window.
     */
    fun Activity.showKeyboard2(editText: EditText) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        if (imm != null && window != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }
    }


}
