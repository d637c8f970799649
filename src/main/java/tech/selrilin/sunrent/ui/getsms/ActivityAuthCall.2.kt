package tech.selrilin.sunrent.ui.getsms

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tech.selrilin.sunrent.extensions.toComposeColor
import tech.selrilin.sunrent.extensions.translate
import tech.selrilin.sunrent.ui.compose_common.MainButton
import tech.selrilin.sunrent.ui.compose_common.MainButton2
import tech.selrilin.sunrent.ui.compose_common.TextSpfroBold_TextColor1_36sp
import tech.selrilin.sunrent.ui.compose_common.TextSpfroBoldBlack24sp
import tech.selrilin.sunrent.ui.compose_common.TopAppBarSunrent
import tech.selrilin.sunrent.utils.ConfigProvider

/**
 * The first button dials the configured number. The second asks for the login to be checked by
 * call for the user's number.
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
            // The configured number is shown exactly as given, separators included; only the
            // values passed to the callbacks are normalised.
            TextSpfroBoldBlack24sp(text = authCallNumberFromConfig,
                Modifier.fillMaxWidth(
                ), textAlign = TextAlign.Start)
            Spacer(modifier = Modifier.size(24.dp))
            // Spaces and hyphens are stripped before dialing, so "+7 900-123-45-67" becomes
            // "+79001234567". The number on screen keeps its formatting.
            MainButton2(modifier = Modifier.fillMaxWidth(
            ), onClick = { call(Regex("[\\s-]").replace(authCallNumberFromConfig, "")) }, text = LOGIN_CALL_STEP_1_BTN.translate)
            Spacer(modifier = Modifier.size(16.dp))
            // The user's number goes through the same cleanup as the dialed number, so the server
            // gets digits and a leading plus only.
            MainButton(modifier = Modifier.fillMaxWidth(
            ), onClick = { authCall(Regex("[\\s-]").replace(userNumber, "")) }, text = LOGIN_CALL_STEP_2_BTN.translate)
        }
    })
}

/**
 * These strings are keys looked up through translate, not the text shown.
 */
private const val TITLE = "2_1-1"

private const val LOGIN_CALL_STEP_1 = "login_call_step_1"

private const val LOGIN_CALL_STEP_1_BTN = "login_call_step_1_btn"

private const val LOGIN_CALL_STEP_2_BTN = "login_call_step_2_btn"
