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

@AndroidEntryPoint
class ActivityAuthCall : Hilt_ActivityAuthCall() {

    private val viewModel by viewModels<ViewModelAuthCall>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val loading by viewModel.loading.collectAsStateWithLifecycle()
            val error by viewModel.error.collectAsStateWithLifecycle()
            // A missing "NUMBER" extra becomes an empty phone string rather than null.
            ScreenAuthCall(
                onBack = this::finish,
                phone = intent.getStringExtra("NUMBER") ?: "",
                authCallNumber = ConfigProvider.provideConfig().authCallNumber,
                openPhone = {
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
            // Both dismiss paths clear the error, so the dialog cannot reappear for the same
            // error.
            error?.let { err ->
                AlertErrorSunrent(
                    hide = { viewModel.clearError() },
                    back = { viewModel.clearError() },
                    error = err.message ?: ""
                )
            }
        }

        lifecycleScope.launch {
            // Runs only while the activity is at least STARTED, so setResult and finish never run
            // in the background; the block is cancelled on stop and restarted on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The loop suspends until the view model delivers a value; the first one sets the
                // result and finishes, so later values are not expected to matter.
                for (success in viewModel.authSuccess) {
                    // The caller gets RESULT_OK with an empty Intent; no data is passed back.
                    setResult(RESULT_OK, Intent())
                    finish()
                }
            }
        }
    }
}
