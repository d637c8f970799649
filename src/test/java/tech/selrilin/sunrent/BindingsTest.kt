/*
 * Checks generated view bindings against their layouts. One binding is checked in detail,
 * including its resource names. Then every binding class found among the compiled test classes is
 * inflated by reflection through an activity's inflater, and all failures are reported together.
 */
package tech.selrilin.sunrent

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import com.google.android.material.button.MaterialButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tech.selrilin.sunrent.databinding.ActivityAddBankCardBinding
import java.io.File

/**
 * A plain Application stands in for App, so App itself is not created and only resources and
 * themes are involved.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingsTest {
    /**
     * Themed with Theme_NewKickApp so that theme attributes used in the layouts resolve.
     */
    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_NewKickApp)
    )

    @Test fun bindingInflatesItsLayoutAtTheCommittedIds() {
        val binding = ActivityAddBankCardBinding.inflate(inflater)
        assertTrue(binding.addBankCardMb is MaterialButton)
        assertEquals("tech.selrilin.sunrent:id/title_tv", binding.root.resources.getResourceName(R.id.title_tv))
        // Pins the generated layout value, so a change in resource numbering fails here.
        assertEquals(0x7f0d001c, R.layout.activity_add_bank_card)
    }

    /** Every binding class finds its views in its layout; an activity's inflater, as map_layout holds a fragment. */
    @Test fun everyBindingInflatesUnderTheAppTheme() {
        // The theme is set before setup, so it is in place when the activity builds its window.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also {
            it.get().setTheme(R.style.Theme_NewKickApp)
        }.setup().get()
        // Lists the compiled binding classes as files in a folder. This works only while test
        // classes are on disk rather than in a jar.
        val dir = File(javaClass.classLoader!!.getResource("tech/selrilin/sunrent/databinding")!!.toURI())
        // For example, ActivityAddBankCardBinding.class becomes ActivityAddBankCardBinding;
        // sorting keeps the failure list in a stable order.
        val names = dir.list()!!.filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }.sorted()
        val failed = names.mapNotNull { name ->
            runCatching {
                val binding = Class.forName("tech.selrilin.sunrent.databinding.$name")
                    .getMethod("inflate", LayoutInflater::class.java).invoke(null, activity.layoutInflater) as ViewBinding
                binding.root
            }.exceptionOrNull()?.let { "$name: ${it.cause ?: it}" }
        }
        // Guards against an empty folder, which would leave the failure list empty and pass.
        assertTrue(names.size >= 50)
        assertEquals(emptyList<String>(), failed)
    }
}
