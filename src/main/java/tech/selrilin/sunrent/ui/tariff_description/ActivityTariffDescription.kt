/*
 * Shows a tariff's description screen in Compose and reacts to results the view model sends back.
 * The Tariff comes from the launching intent and is passed to ScreenTariff. Back and OpenUrl
 * actions are handled here, and every other action goes to the view model. While loading, a
 * spinner covers the screen, and an error dialog stays until it is cleared. Three loops read the
 * bookAndDrive, justBook and drive streams, and they either move to the next screen or close this
 * one.
 */
package tech.selrilin.sunrent.ui.tariff_description

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dagger.hilt.android.AndroidEntryPoint
import tech.selrilin.sunrent.databinding.ActivityTariffDescriptionBinding
import tech.selrilin.sunrent.domain.models.Tariff
import tech.selrilin.sunrent.extensions.openBrowserApp
import tech.selrilin.sunrent.extensions.toComposeColor
import tech.selrilin.sunrent.ui.compose_common.AlertErrorSunrent
import tech.selrilin.sunrent.ui.compose_common.obtainEvent
import tech.selrilin.sunrent.ui.start_open_lock.ActivityStartOpenLock
import tech.selrilin.sunrent.ui.start_selfie.ActivityStartSelfie
import tech.selrilin.sunrent.ui.tariff_description.model.ScreenTariffAction
import tech.selrilin.sunrent.ui.tariff_description.view.ScreenTariff
import tech.selrilin.sunrent.utils.ConfigProvider

@AndroidEntryPoint
class ActivityTariffDescription : Hilt_ActivityTariffDescription() {

    companion object {
        /**
         * Intent extra key read in onCreate and cast to Tariff, so a caller must put a
         * serializable Tariff under it.
         */
        const val TARIFF = "TARIFF"
    }

    private val viewModel: ViewModelTariff by viewModels()
    lateinit var binding: ActivityTariffDescriptionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val onEvent = obtainEvent(viewModel)
            val loading by viewModel.loading.collectAsStateWithLifecycle()
            val error by viewModel.error.collectAsStateWithLifecycle()

            // Keyed on Unit, so the loop starts once when this content enters composition and is
            // not restarted on recomposition. It keeps suspending for new items while the content
            // stays.
            LaunchedEffect(Unit) {
                for (it in viewModel.bookAndDrive) {
                    // The selfie flag is checked first. A car with both flags equal to 1 goes to
                    // the selfie screen and never to the open-lock screen.
                    if (it.car.flags.initdrive_selfie_required == 1) {
                        startActivity(
                            Intent(
                                this@ActivityTariffDescription,
                                ActivityStartSelfie::class.java
                            )
                        )
                        finish()
                    } else {
                        if (it.car.flags.openLock == 1) {
                            startActivity(Intent(
                                this@ActivityTariffDescription,
                                ActivityStartOpenLock::class.java
                            ).apply {
                                // The open-lock screen receives this extra; how it reads it is up
                                // to that screen.
                                putExtra("ONLY_OPEN_LOCK", "ONLY_OPEN_LOCK")
                            })
                            finish()
                        } else {
                            // With neither flag equal to 1, the view model is asked to start
                            // driving. Its result arrives on drive, which the third loop turns
                            // into finish().
                            viewModel.obtainEvent(ScreenTariffAction.Drive)
                        }
                    }
                }
            }

            LaunchedEffect(Unit) {
                // Any item closes the screen; its content is not used.
                for (order in viewModel.justBook) {
                    finish()
                }
            }

            LaunchedEffect(Unit) {
                for (event in viewModel.drive) {
                    finish()
                }
            }
            // This is read on each recomposition, and the cast throws if the extra is missing or
            // is not a Tariff.
            val tariff = intent.getSerializableExtra(TARIFF) as Tariff
            ScreenTariff(
                tariff = tariff,
                obtainEvent = {
                    when (it) {
                        // Back and OpenUrl stop here and never reach the view model.
                        ScreenTariffAction.Back -> finish()
                        is ScreenTariffAction.OpenUrl -> openBrowserApp(this@ActivityTariffDescription, it.url)
                        else -> onEvent(it)
                    }
                },
                modifier = Modifier.fillMaxSize()
            )
            // Declared after ScreenTariff so it draws on top. The empty click handler with no
            // indication consumes taps meant for the screen below.
            if (loading) {
                // Full-screen overlay that swallows touches while loading
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = {}),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(color = ConfigProvider.provideConfig().color2.toComposeColor())
                }
            }
            // Dismiss and confirm both send ClearError, so the dialog disappears only once the
            // view model resets error. A null message shows as empty text.
            if (error != null) {
                AlertErrorSunrent(
                    { onEvent(ScreenTariffAction.ClearError) },
                    { onEvent(ScreenTariffAction.ClearError) },
                    error?.message ?: ""
                )
            }
        }
    }
}
