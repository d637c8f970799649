/*
 * Shows a series of start messages whose ids arrive as an int array in the launching intent. The
 * ids go into the view model's needShowMessagesId list and setNextId selects the current one. A
 * collector running while the activity is started looks that id up in the provided config and
 * applies its text, title and color. Each OK tap marks the current message shown and moves on,
 * finishing once needShowMessagesId is empty at tap time.
 */
package tech.selrilin.sunrent.ui.start_info

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.filterNotNull
import tech.selrilin.sunrent.databinding.ActivityStartInfoBinding
import tech.selrilin.sunrent.extensions.convertToIntColor
import tech.selrilin.sunrent.extensions.getTranslate
import tech.selrilin.sunrent.utils.ConfigProvider

@AndroidEntryPoint
class ActivityStartInfo : Hilt_ActivityStartInfo() {

    lateinit var binding: ActivityStartInfoBinding

    /**
     * The viewModels() delegate scopes the instance to this activity, so it survives configuration
     * changes.
     */
    val viewModel: ViewModelStartInfo by viewModels()

    companion object {
        // Callers must put the message ids under this key as an int array.
        const val SHOW_INFO = "SHOW_INTRO"

        // Translation key for the button text
        private const val BUTTON_TEXT = "1_1-0"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityStartInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val needShowMessages = intent.getIntArrayExtra(SHOW_INFO)
        if (needShowMessages == null) finish()

        needShowMessages?.let {
            // toMutableList copies the intent array into a new list the view model can change.
            viewModel.needShowMessagesId = it.toMutableList()
            viewModel.setNextId()
        }

        setCollectors()
        setClickListeners()
        setUi()
    }

    private fun setCollectors() {
        // launchWhenStarted suspends collection while the activity is below STARTED.
        lifecycleScope.launchWhenStarted {
            viewModel.currentMessage
                .filterNotNull()
                .collect { message ->
                    ConfigProvider.provideConfig().messages.firstOrNull { it.id == message }
                        ?.let {
                            binding.mesText.text = it.text
                            binding.mesTitle.text = it.title
                            binding.root.setBackgroundColor(convertToIntColor(it.color))
                            // The same message color tints both the root view and the status bar.
                            window.statusBarColor = convertToIntColor(it.color)
                        }

                }

        }
    }


    private fun setUi() {
        // White background and black text are fixed, whatever each message's color is.
        binding.butOk.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
        binding.butOk.text = BUTTON_TEXT.getTranslate()
        binding.butOk.setTextColor(Color.BLACK)
    }


    private fun setClickListeners() {
        binding.butOk.setOnClickListener {
            viewModel.setInfoWasShown()
            if (viewModel.needShowMessagesId.isEmpty()) finish()
            viewModel.setNextId()
        }
    }

}
