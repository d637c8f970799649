/*
 * Shows a screen where the user picks one bonus pack from a list and buys it after confirming in a
 * dialog. The activity collects the view model's state and passes it, together with view-model
 * method references, into a single composable. Every user action therefore goes back to the view
 * model and returns as a new state. The composable draws the pack buttons and a buy button showing
 * the chosen pack's price, plus overlays (loader, error, confirmation, success) chosen by flags in
 * that state. In the shown code, the purchase call is reached only from the confirmation dialog's
 * positive button.
 */
package tech.selrilin.sunrent.ui.bonuses.armenia

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dagger.hilt.android.AndroidEntryPoint
import tech.selrilin.sunrent.extensions.getTranslate
import tech.selrilin.sunrent.extensions.toComposeColor
import tech.selrilin.sunrent.ui.compose_common.AlertErrorSunrent
import tech.selrilin.sunrent.ui.compose_common.FullscreenLoader
import tech.selrilin.sunrent.ui.compose_common.MainButton
import tech.selrilin.sunrent.ui.compose_common.MainButton2
import tech.selrilin.sunrent.ui.compose_common.TextSpfroBold_TextColor1_36sp
import tech.selrilin.sunrent.ui.compose_common.TextSpfroRegularBlack12sp
import tech.selrilin.sunrent.ui.compose_common.TopAppBarSunrent
import tech.selrilin.sunrent.utils.ConfigProvider

@AndroidEntryPoint
class ActivityBuyBonusesArmenia : Hilt_ActivityBuyBonusesArmenia() {

    /**
     * All of these except SPACE_DP are keys passed to getTranslate for on-screen text. SPACE_DP is
     * the gap in dp between two pack buttons.
     */
    companion object {
        private const val CURRENCY = "9_3-5"
        private const val SPACE_DP = 16
        private const val TOOLBAR_TITLE = "9_3-1"
        private const val WARNING = "9_3-4"
        private const val TEXT_BUTTON = "9_3-6"
        private const val DESC = "9_3-2"
        private const val SUCCESS_PURCHASE = "alert_9_3-1"
    }

    /**
     * viewModels() creates this lazily on first access and keeps it across configuration changes
     * such as rotation, so state and callbacks always refer to the same instance.
     */
    val viewModel: ViewModelBuyBonusesArmenia by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            // Collection pauses while the activity is below the STARTED lifecycle state, and each
            // new emitted state recomposes the screen.
            val state by viewModel.state.collectAsStateWithLifecycle()
            // Only method references are passed, so the composable keeps no state of its own. back
            // simply finishes the activity.
            BuyBonusesScreen(
                state = state,
                back = ::finish,
                onBonusPackClick = viewModel::onBonusChange,
                showConfirmBuyDialog = viewModel::showConfirmationBuyDialog,
                hideConfirmBuyDialog = viewModel::hideConfirmationBuyDialog,
                onBuyClick = viewModel::buyBonuses,
                clearError = viewModel::clearError,
                hideAlertAboutSuccessBuy = viewModel::hideAlertAboutSuccessBuy
            )
        }
    }

    @Composable
    private fun BuyBonusesScreen(
        state: BuyBonusesState,
        back: () -> Unit,
        onBonusPackClick: (bonusPackID: Int) -> Unit,
        showConfirmBuyDialog: () -> Unit,
        hideConfirmBuyDialog: () -> Unit,
        onBuyClick: () -> Unit,
        clearError: () -> Unit,
        hideAlertAboutSuccessBuy: () -> Unit
    ) {
        // The config is read again on every recomposition; here only color4 is used, for the
        // toolbar background.
        val config = ConfigProvider.provideConfig()

        Scaffold(
            modifier = Modifier.fillMaxWidth(),
            topBar = {
                TopAppBarSunrent(
                    getTranslate(TOOLBAR_TITLE),
                    back,
                    backgroundColor = config.color4.toComposeColor()
                )
            },
        ) { paddingWithoutConsumingHorizontal ->
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // The Scaffold's inner padding is applied first, then a further 32dp on each side.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(paddingWithoutConsumingHorizontal)
                        .padding(horizontal = 32.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(
                        modifier = Modifier.size(32.dp)
                    )

                    TextSpfroBold_TextColor1_36sp(
                        text = getTranslate(DESC),
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Start
                    )

                    Spacer(
                        modifier = Modifier.size(32.dp)
                    )

                    // A button counts as selected when its pack id equals the id of
                    // state.chosenBonusPackID. When that is null, no button is selected. A tap
                    // reports only the pack id to the view model.
                    state.bonuses.forEachIndexed { index, bonusPack ->
                        MainButton2(
                            text = bonusPack.name,
                            onClick = {
                                onBonusPackClick(bonusPack.id)
                            },
                            modifier = Modifier.fillMaxWidth(),
                            selected = state.chosenBonusPackID?.let { chosenBonusPack ->
                                bonusPack.id == chosenBonusPack.id
                            } ?: false
                        )

                        // Gaps go only between buttons, not after the last one. For example, three
                        // packs give two 16dp gaps.
                        if (index != state.bonuses.lastIndex) {
                            Spacer(
                                modifier = Modifier.size(SPACE_DP.dp)
                            )
                        }
                    }

                    // The weighted spacer takes the leftover height, so the warning text and buy
                    // button sit at the bottom of the column.
                    Spacer(
                        modifier = Modifier.weight(1f)
                    )

                    TextSpfroRegularBlack12sp(
                        text = getTranslate(WARNING),
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center
                    )

                    Spacer(
                        modifier = Modifier.size(16.dp)
                    )

                    // Cost is divided by 100 with integer division, so a cost of 150050 shows as
                    // 1500. With no pack chosen, the price shows 0. A tap only opens the
                    // confirmation dialog.
                    MainButton(
                        onClick = showConfirmBuyDialog,
                        modifier = Modifier.fillMaxWidth(),
                        text = "${getTranslate(TEXT_BUTTON)} ${(state.chosenBonusPackID?.cost ?: 0) / 100} ${getTranslate(CURRENCY)}"
                    )

                    Spacer(
                        modifier = Modifier.size(16.dp)
                    )
                }

                // The overlays are drawn after the Column inside the Box, so they layer on top of
                // it. Each has its own flag, so more than one can appear at once.
                if (state.loading) {
                    FullscreenLoader()
                }
                // Both dismissing and the positive button clear the error, which removes this
                // alert on the next state.
                if (state.error != null) {
                    AlertErrorSunrent(
                        hide = clearError,
                        positiveCallBack = clearError,
                        text = state.error.message,
                    )
                }
                // The positive button hides the dialog first and then starts the purchase.
                // Dismissing or pressing the negative button only hides it.
                if (state.showConfirmBuyDialog) {
                    val noButtonTitle = getTranslate("min_buy_no")
                    val yesButtonTitle = getTranslate("min_buy_yes")
                    val title = getTranslate("min_buy")
                    AlertErrorSunrent(
                        hide = hideConfirmBuyDialog,
                        positiveCallBack = {
                            hideConfirmBuyDialog()
                            onBuyClick()
                        },
                        text = title,
                        negativeTitle = noButtonTitle,
                        negativeCallBack = hideConfirmBuyDialog,
                        positiveTitle = yesButtonTitle
                    )
                }
                // This alert stays visible until either action calls hideAlertAboutSuccessBuy.
                if (state.showAlertAboutSuccessBuy) {
                    AlertErrorSunrent(
                        hide = hideAlertAboutSuccessBuy,
                        positiveCallBack = hideAlertAboutSuccessBuy,
                        text = getTranslate(SUCCESS_PURCHASE)
                    )
                }
            }
        }
    }
}
