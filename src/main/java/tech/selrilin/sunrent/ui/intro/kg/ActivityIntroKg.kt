/*
 * Runs a five-page intro in which each page is a FragmentIntro playing its own video inside a
 * ViewPager2, while the activity keeps one shared title, description and next button. The intros
 * list feeds both the adapter, which sends each UIIntro to its fragment, and the page callback,
 * which copies that item's texts into the shared views. onCreate sets the first page's text
 * directly, and the callback is only registered between onStart and onStop. The next button steps
 * one page at a time and closes the activity after the last page.
 */
package tech.selrilin.sunrent.ui.intro.kg

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayoutMediator

import tech.selrilin.sunrent.R
import tech.selrilin.sunrent.databinding.ActivityIntroKgBinding
import tech.selrilin.sunrent.ui.uimodels.UIIntro
import tech.selrilin.sunrent.utils.ConfigProvider
import tech.selrilin.sunrent.extensions.addOpacityToColor
import tech.selrilin.sunrent.extensions.changeTintColor
import tech.selrilin.sunrent.extensions.getTranslate

class ActivityIntroKg : AppCompatActivity() {
    private lateinit var binding: ActivityIntroKgBinding
    /**
     * Built while the activity object is constructed, before onCreate, and never changed, so its
     * size of five is the page count.
     */
    private val intros = createIntroViews()
    private val adapter = IntroAdapter(this)
    private val onPageChangeCallback: ViewPager2.OnPageChangeCallback =
        object: ViewPager2.OnPageChangeCallback() {
            // Position indexes intros directly, which holds because the adapter reports
            // intros.size pages.
            override fun onPageSelected(position: Int){
                intros[position].let {
                    binding.titleTv.text = it.title
                    binding.descTv.text = it.desc
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIntroKgBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
        binding.introsVp2.adapter = adapter
        setClickListeners()

        // The status bar is transparent and the layout draws edge to edge, so only the navigation
        // bar inset is added back below.
        window.statusBarColor = Color.TRANSPARENT
        WindowCompat.setDecorFitsSystemWindows(window, false)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            view.updatePadding(
                bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            )
            // Returning the insets unconsumed lets child views still receive them.
            return@setOnApplyWindowInsetsListener insets
        }
        // Every tab gets the same indicator drawable, so the selected dot is told apart only by
        // the tint state list built in setUi.
        TabLayoutMediator(binding.tabLayout, binding.introsVp2
        ) { tab, _ ->
            tab.icon = AppCompatResources.getDrawable(
                this@ActivityIntroKg,
                R.drawable.indicator_default
            )
            tab.view.isClickable = false // Делает wait indicator некликабельным
        }.attach()
        // Fills the texts for page 0 here because the change callback is registered later, in
        // onStart.
        intros.first().let {
            binding.titleTv.text = it.title
            binding.descTv.text = it.desc
        }
        setUi()
    }

    override fun onStart() {
        super.onStart()
        // Pairing registration with onStop keeps the callback, and the binding it touches,
        // attached only while the activity is visible.
        binding.introsVp2.registerOnPageChangeCallback(onPageChangeCallback)
    }

    override fun onStop() {
        super.onStop()
        binding.introsVp2.unregisterOnPageChangeCallback(onPageChangeCallback)
    }

    private fun setClickListeners() {
        binding.nextMb.setOnClickListener {
            val currentPage = binding.introsVp2.currentItem
            // With five intros, itemCount is 5, so a tap on page 4 closes the activity, while a
            // tap on page 2 jumps to page 3 without a scroll animation.
            if (currentPage == adapter.itemCount - 1) {
                finish()
            } else {
                binding.introsVp2.setCurrentItem(currentPage+1, false)
            }
        }

    }

    private fun setUi() {
        with(ConfigProvider.provideConfig()) {
            binding.tabLayout.setTabIconTint(
                ColorStateList(
                    arrayOf(
                        intArrayOf(android.R.attr.state_selected),
                        intArrayOf()
                    ), intArrayOf(
                        color2,
                        addOpacityToColor(0.6, textColor4)
                    )
                )
            )
            binding.nextMb.background.changeTintColor(color1)
            binding.nextMb.setTextColor(textColor3)
            binding.nextMb.text = getTranslate("0_2_1-3")
            binding.descTv.setTextColor(textColor3)
            binding.titleTv.setTextColor(textColor3)
        }
    }


    private fun createIntroViews() = arrayListOf(
        UIIntro(
            getTranslate("0_2_1-1"),
            getTranslate("0_2_1-2"),
            R.raw.kg_intro_1
        ),
        UIIntro(
            getTranslate("0_2_2-1"),
            getTranslate("0_2_2-2"),
            R.raw.kg_intro_2
        ),
        UIIntro(
            getTranslate("0_2_3-1"),
            getTranslate("0_2_3-2"),
            R.raw.kg_intro_3
        ),
        UIIntro(
            getTranslate("0_2_4-1"),
            getTranslate("0_2_4-2"),
            R.raw.kg_intro_4
        ),
        UIIntro(
            getTranslate("0_2_5-1"),
            getTranslate("0_2_5-2"),
            R.raw.kg_intro_5
        )
    )

    inner class IntroAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

        override fun getItemCount(): Int = intros.size

        // Each page gets a new fragment whose UIIntro travels through the argument Bundle, so
        // UIIntro has to be Serializable, and FragmentIntro reads it back under the same key.
        override fun createFragment(position: Int) = FragmentIntro().apply {
            arguments = Bundle().apply {
                putSerializable(
                    FragmentIntro.FRAGMENT_INTRO,
                    intros[position]
                )
            }
        }
    }
}
