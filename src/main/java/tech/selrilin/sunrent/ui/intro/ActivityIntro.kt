/*
 * Shows a five-page onboarding pager with a dot indicator and a Next button, all coloured from the
 * app config. onCreate sets up the ViewPager2 with AdapterIntro and handles edge-to-edge insets.
 * It then loads the translated pages and attaches the indicator, and only after that applies
 * styling and click handlers. The Next button moves forward one page at a time and closes the
 * activity on the last page.
 */
package tech.selrilin.sunrent.ui.intro

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import tech.selrilin.sunrent.R
import tech.selrilin.sunrent.databinding.ActivityIntroBinding
import tech.selrilin.sunrent.extensions.addOpacityToColor
import tech.selrilin.sunrent.extensions.changeTintColor
import tech.selrilin.sunrent.extensions.getTranslate
import tech.selrilin.sunrent.ui.uimodels.UIIntro
import tech.selrilin.sunrent.utils.ConfigProvider

@AndroidEntryPoint
class ActivityIntro : Hilt_ActivityIntro() {
    private lateinit var binding: ActivityIntroBinding

    val viewModel by viewModels<ViewModelIntro>()
    /**
     * Created along with the activity, then filled with pages through setData in onCreate.
     */
    private val adapter = AdapterIntro()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIntroBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.vp.adapter = adapter
        // Keeps one page on each side of the current page laid out.
        binding.vp.offscreenPageLimit = 1
        binding.vp.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.vp.overScrollMode = View.OVER_SCROLL_NEVER
        (binding.vp.getChildAt(0) as RecyclerView).overScrollMode = View.OVER_SCROLL_NEVER

        window.statusBarColor = Color.TRANSPARENT
        // Content is drawn behind the system bars. The listener then pads only the bottom by the
        // navigation bar height. For example, a 48px bar gives 48px of bottom padding, and left,
        // right and top stay as they were.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, windowInsets ->
            val bottomInset = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottomInset)
            // Returning the insets unchanged means child views still receive them.
            windowInsets
        }

        adapter.setData(createIntroViews())
        // Refreshes the pager after the list is replaced, and this happens before the mediator
        // attaches, so it builds one tab for each page.
        adapter.notifyDataSetChanged()
        TabLayoutMediator(binding.tabLayout, binding.vp) { tab, _ ->
            tab.icon = AppCompatResources.getDrawable(this, R.drawable.indicator_default)
            // Tabs cannot be tapped, so the only ways to move are swiping or the Next button.
            tab.view.isClickable = false
        }.attach()

        setUi()
        setClickListeners()
    }

    private fun setClickListeners() {
        binding.nextMb.setOnClickListener {
            // The last index is itemCount - 1. With five pages, pressing Next on index 4 closes
            // the activity instead of advancing.
            if (binding.vp.currentItem == adapter.itemCount - 1) {
                finish()
                return@setOnClickListener
            }

            // `false` jumps straight to the next page without a smooth-scroll animation.
            binding.vp.setCurrentItem(binding.vp.currentItem + 1, false)
        }
    }

    private fun setUi() {
        val config = ConfigProvider.provideConfig()

        binding.nextMb.background.changeTintColor(config.color1)
        binding.nextMb.setTextColor(config.textColor3)
        binding.nextMb.text = getTranslate(NEXT)

        // ColorStateList uses the first entry that matches. The selected state comes first and the
        // empty array catches every other state, so swapping their order would make every dot
        // unselected.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_selected),
            intArrayOf()
        )
        // A selected dot uses color2, and the others use textColor4 at 25% opacity.
        val assignedColors = intArrayOf(config.color2, addOpacityToColor(0.25, config.textColor4))
        binding.tabLayout.tabIconTint = ColorStateList(states, assignedColors)
    }

    /**
     * Each page pairs a translated title and description with its own raw resource, in pager
     * order.
     */
    private fun createIntroViews(): List<UIIntro> =
        listOf(
            UIIntro(getTranslate(TITLE_1), getTranslate(DESC_1), R.raw.intro_1),
            UIIntro(getTranslate(TITLE_2), getTranslate(DESC_2), R.raw.intro_2),
            UIIntro(getTranslate(TITLE_3), getTranslate(DESC_3), R.raw.intro_3),
            UIIntro(getTranslate(TITLE_4), getTranslate(DESC_4), R.raw.intro_4),
            UIIntro(getTranslate(TITLE_5), getTranslate(DESC_5), R.raw.intro_5),
        )

    /**
     * These are translation keys passed to getTranslate. NEXT is the label for the button.
     */
    companion object {
        const val TITLE_1 = "0_2_1-1"
        const val DESC_1 = "0_2_1-2"
        const val TITLE_2 = "0_2_2-1"
        const val DESC_2 = "0_2_2-2"
        const val TITLE_3 = "0_2_3-1"
        const val DESC_3 = "0_2_3-2"
        const val TITLE_4 = "0_2_4-1"
        const val DESC_4 = "0_2_4-2"
        const val TITLE_5 = "0_2_5-1"
        const val DESC_5 = "0_2_5-2"
        const val NEXT = "0_2_1-3"
    }
}
