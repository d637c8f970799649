/*
 * Shows the agreement screen, with the checkbox state held by ViewModelAgreement. Toggling an
 * agreement goes to setAgreement. The next button opens ActivityRegistration only when
 * checkAgreement passes, and then closes this activity. The condition link opens the browser at
 * the configured docs address, and the navigation icon just closes the screen.
 */
package tech.selrilin.sunrent.ui.registration.agreement

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import dagger.hilt.android.AndroidEntryPoint
import tech.selrilin.sunrent.extensions.openBrowserApp
import tech.selrilin.sunrent.ui.registration.ActivityRegistration
import tech.selrilin.sunrent.ui.theme.SunrentTheme
import tech.selrilin.sunrent.utils.ConfigProvider

@AndroidEntryPoint
class ActivityAgreement : Hilt_ActivityAgreement() {

    /**
     * The Hilt-provided view model is created lazily on first access and survives configuration
     * changes.
     */
    val viewModel: ViewModelAgreement by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once before composition, and the click lambda below uses this captured value.
        val config = ConfigProvider.provideConfig()
        setContent {
            SunrentTheme {
                with(viewModel) {
                    AgreementScreen(
                        modifier = Modifier.fillMaxSize(),
                        agreements = agreements,
                        onNextClick = {
                            if (checkAgreement()) {
                                startActivity(
                                    Intent(
                                        this@ActivityAgreement,
                                        ActivityRegistration::class.java
                                    )
                                )
                                // Removes this screen from the back stack, so Back from
                                // registration does not return to the agreement.
                                finish()
                            }
                        },
                        onClick = ::setAgreement,
                        onNavigationIconClick = this@ActivityAgreement::finish,
                        onConditionClick = { openBrowserApp(this@ActivityAgreement, config.docs) },
                    )
                }
            }
        }
    }
}
