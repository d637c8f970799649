/*
 * Checks the app's Hilt wiring under Robolectric. App is created as the test application, sets
 * App.INSTANCE to itself and holds the generated singleton component. ActivityFilter, and a
 * FragmentChangeCountry added to it, get Hilt's view-model factory, and that factory then builds
 * their view models.
 */
package tech.selrilin.sunrent

import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tech.selrilin.sunrent.ui.car.FragmentChangeCountry
import tech.selrilin.sunrent.ui.car.ViewModelChangeCountry
import tech.selrilin.sunrent.ui.filter.ActivityFilter
import tech.selrilin.sunrent.ui.filter.ViewModelFilter

@RunWith(RobolectricTestRunner::class)
class AppTest {

    @Test
    fun appBuildsComponentAndActivityGetsHiltViewModel() {
        val app = RuntimeEnvironment.getApplication() as App
        assertSame(app, App.INSTANCE)
        assertTrue(app.generatedComponent() is App_HiltComponents.SingletonC)

        // setup() runs create, start and resume, so injection has happened before the factory is
        // read.
        val activity = Robolectric.buildActivity(ActivityFilter::class.java).setup().get()
        assertTrue(activity.defaultViewModelProviderFactory is HiltViewModelFactory)
        // The factory check alone proves little; creating the view model also shows that its
        // dependencies can be built.
        assertNotNull(ViewModelProvider(activity)[ViewModelFilter::class.java])
    }

    @Test
    fun fragmentIsInjectedInsideHiltActivity() {
        val activity = Robolectric.buildActivity(ActivityFilter::class.java).setup().get()
        val fragment = FragmentChangeCountry()
        // commitNow attaches the fragment synchronously. A fragment without a container still gets
        // a factory before the asserts run.
        activity.supportFragmentManager.beginTransaction().add(fragment, null).commitNow()
        assertTrue(fragment.defaultViewModelProviderFactory is HiltViewModelFactory)
        assertNotNull(ViewModelProvider(fragment)[ViewModelChangeCountry::class.java])
    }
}
