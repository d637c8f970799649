/*
 * Runs a login step where the user calls a number taken from the app config and then asks for that
 * call to be checked. The activity reads the user's number from the launching intent and passes
 * plain callbacks into the stateless ScreenAuthCall. It shows loading and error state from
 * ViewModelAuthCall as layers over the screen. Each value from viewModel.authSuccess ends the
 * activity with RESULT_OK.
 */
package tech.selrilin.sunrent.ui.getsms

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import tech.selrilin.sunrent.extensions.toComposeColor
import tech.selrilin.sunrent.ui.compose_common.AlertErrorSunrent
import tech.selrilin.sunrent.utils.ConfigProvider
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tech.selrilin.sunrent.extensions.translate
import tech.selrilin.sunrent.ui.compose_common.MainButton
import tech.selrilin.sunrent.ui.compose_common.MainButton2
import tech.selrilin.sunrent.ui.compose_common.TextSpfroBold_TextColor1_36sp
import tech.selrilin.sunrent.ui.compose_common.TextSpfroBoldBlack24sp
import tech.selrilin.sunrent.ui.compose_common.TopAppBarSunrent

@AndroidEntryPoint
class ActivityAuthCall : Hilt_ActivityAuthCall() {

    /**
     * Scoped to this activity through Hilt, so loading, error and authSuccess outlive
     * configuration changes such as rotation.
     */
    private val viewModel by viewModels<ViewModelAuthCall>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Collection pauses below STARTED, and each new value recomposes this content block.
            val loading by viewModel.loading.collectAsStateWithLifecycle()
            val error by viewModel.error.collectAsStateWithLifecycle()
            // If the "NUMBER" extra is missing, userNumber becomes an empty string, and that empty
            // string is what authCall later receives.
            ScreenAuthCall(
                back = this::finish,
                userNumber = intent.getStringExtra("NUMBER") ?: "",
                authCallNumberFromConfig = ConfigProvider.provideConfig().authCallNumber,
                call = {
                    startActivity(
                        Intent(
                            Intent.ACTION_DIAL,
                            Uri.parse(
                                "tel:$it"
                            )
                        )
                    )
                },
                authCall = viewModel::authCall,
                modifier = Modifier.fillMaxSize()
            )
            // This overlay is composed after the screen, so it sits on top of it. Its empty
            // clickable with no indication takes every tap, so neither button can be pressed again
            // while a request is running.
            if (loading) {
                // Full-screen overlay that swallows touches while loading
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clickable(
                            remember { MutableInteractionSource() },
                            indication = null,
                        ) {
                        },
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(color = ConfigProvider.provideConfig().color2.toComposeColor())
                }
            }
            // The dialog stays while error is non-null. Both dismissing and confirming call
            // clearError, which removes the dialog on the next recomposition. A null message shows
            // as empty text.
            error?.let { err ->
                AlertErrorSunrent(
                    hide = { viewModel.clearError() },
                    positiveCallBack = { viewModel.clearError() },
                    text = err.message ?: ""
                )
            }
        }

        // The loop suspends while it waits for values. It is cancelled when the activity stops and
        // restarted each time the activity reaches STARTED again.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                for (success in viewModel.authSuccess) {
                    // An empty result Intent with RESULT_OK is the only success signal the caller
                    // gets before finish closes this screen.
                    setResult(RESULT_OK, Intent())
                    finish()
                }
            }
        }
    }
}

/**
 * Holds no state of its own. Every user action goes out through the back, call and authCall
 * callbacks, and the config is read again on each composition.
 */
@Composable
fun ScreenAuthCall(back: () -> Unit, userNumber: String, authCallNumberFromConfig: String, call: (String) -> Unit,
                   authCall: (String)-> Unit, modifier: Modifier = Modifier) {
    val config = ConfigProvider.provideConfig()
    Scaffold(modifier = modifier, topBar = { TopAppBarSunrent(TITLE.translate, back, config.color4.toComposeColor())}, content = { paddingValues ->
        Column(modifier = Modifier
            .padding(paddingValues)
            .padding(horizontal = 32.dp, vertical = 0.dp), verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.size(21.dp))
            TextSpfroBold_TextColor1_36sp(LOGIN_CALL_STEP_1.translate,
                Modifier.fillMaxWidth(
                ), textAlign = TextAlign.Start)
            Spacer(modifier = Modifier.size(24.dp))
            // The config number is shown exactly as written, with its spaces and hyphens. It is
            // only cleaned up when it is dialled.
            TextSpfroBoldBlack24sp(text = authCallNumberFromConfig,
                Modifier.fillMaxWidth(
                ), textAlign = TextAlign.Start)
            Spacer(modifier = Modifier.size(24.dp))
            // The regex strips whitespace and hyphens, so "+1 555-0100" becomes "+15550100". In
            // the activity this opens the dialer through ACTION_DIAL with that number filled in,
            // without placing the call.
            MainButton2(modifier = Modifier.fillMaxWidth(
            ), onClick = { call(Regex("[\\s-]").replace(authCallNumberFromConfig, "")) }, text = LOGIN_CALL_STEP_1_BTN.translate)
            Spacer(modifier = Modifier.size(16.dp))
            // The user's number is stripped the same way before it goes to authCall, so "900
            // 123-45" is sent as "90012345".
            MainButton(modifier = Modifier.fillMaxWidth(
            ), onClick = { authCall(Regex("[\\s-]").replace(userNumber, "")) }, text = LOGIN_CALL_STEP_2_BTN.translate)
        }
    })
}

/**
 * This and the following keys are only ever used through the translate extension for on-screen
 * text.
 */
private const val TITLE = "2_1-1"

private const val LOGIN_CALL_STEP_1 = "login_call_step_1"

private const val LOGIN_CALL_STEP_1_BTN = "login_call_step_1_btn"

private const val LOGIN_CALL_STEP_2_BTN = "login_call_step_2_btn"
