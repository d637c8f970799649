package tech.selrilin.sunrent

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import org.robolectric.RuntimeEnvironment
import com.google.android.material.button.MaterialButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tech.selrilin.sunrent.databinding.ActivityAddBankCardBinding

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingsTest {
    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_NewKickApp)
    )

    @Test fun bindingInflatesItsLayoutAtTheCommittedIds() {
        val binding = ActivityAddBankCardBinding.inflate(inflater)
        assertTrue(binding.addBankCardMb is MaterialButton)
        assertEquals("tech.selrilin.sunrent:id/title_tv", binding.root.resources.getResourceName(R.id.title_tv))
        assertEquals(0x7f0d001c, R.layout.activity_add_bank_card)
    }
}
