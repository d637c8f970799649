/*
 * Drives a step-by-step registration wizard: a ViewPager2 whose pages come from the view model's
 * regDemandsArray, with swiping off so the page changes only when currentStatePosition emits. Each
 * page change sets the toolbar title from that step's RegState. The toolbar arrow steps back
 * through the view model or closes the screen. regResult drives a loading overlay or an error
 * alert, and on success it opens the bank card screen and finishes. Top-level
 * startRegistrationFlow helpers pick the entry screen by country.
 */
package tech.selrilin.sunrent.ui.registration

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.filterNotNull
import tech.selrilin.sunrent.R
import tech.selrilin.sunrent.databinding.ActivityRegistration2Binding
import tech.selrilin.sunrent.extensions.getTranslate
import tech.selrilin.sunrent.extensions.invisible
import tech.selrilin.sunrent.extensions.showErrorAlert
import tech.selrilin.sunrent.extensions.visible
import tech.selrilin.sunrent.ui.add_bank_card.ActivityAddBankCard
import tech.selrilin.sunrent.utils.ConfigProvider
import android.content.Context
import tech.selrilin.sunrent.domain.models.CountryType
import tech.selrilin.sunrent.ui.registration.agreement.ActivityAgreement

@AndroidEntryPoint
class ActivityRegistration : Hilt_ActivityRegistration() {
   /**
    * Translation keys for each step's toolbar title, resolved through getTranslate in setTitle.
    */
   companion object {
      const val NAME_TITLE = "3_1-1"
      private const val SURNAME_TITLE = "3_2-1"
      private const val MIDDLE_NAME_TITLE = "3_3-1"
      private const val BIRTHDAY_TITLE = "3_4-1"
      private const val MAIL_TITLE = "3_5-1"
      private const val SELFIE_TITLE = "3_6-1"
   }

   lateinit var binding: ActivityRegistration2Binding

   val viewModel: ViewModelRegistration by viewModels()

   /**
    * Maps the selected position back to its RegState in regDemandsArray so the title follows the
    * visible step.
    */
   private val callback = object : ViewPager2.OnPageChangeCallback() {
      override fun onPageSelected(position: Int) {
         setTitle(viewModel.regDemandsArray[position])
      }
   }

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      binding = ActivityRegistration2Binding.inflate(layoutInflater)
      setContentView(binding.root)
      setUi()
      setClickListeners()
      setObservers()

      binding.viewPager.adapter = RegPagerAdapter(this)
      // With user input disabled, steps advance only when the view model moves
      // currentStatePosition, never by swiping.
      binding.viewPager.isUserInputEnabled = false
      binding.viewPager.registerOnPageChangeCallback(callback)
      // Every emitted position is applied with a smooth scroll, so going forward and back both
      // animate.
      lifecycleScope.launchWhenCreated {
         viewModel.currentStatePosition.collect {
            binding.viewPager.setCurrentItem(it, true)
         }
      }
   }

   override fun onDestroy() {
      super.onDestroy()
      // Removes the callback registered in onCreate so the pager no longer holds a reference to
      // this activity.
      binding.viewPager.unregisterOnPageChangeCallback(callback)
   }

   override fun onBackPressed() {
      // System back does nothing while loading; otherwise it closes the activity rather than
      // stepping back a page, unlike the toolbar arrow.
      if (viewModel.isLoading()) return
      super.onBackPressed()
   }

   private fun setObservers() {
      lifecycleScope.launchWhenStarted {
         // Null values are dropped, so nothing reacts until the view model sets a result.
         viewModel.regResult
            .filterNotNull()
            .collect { resource ->
               resource
                  .ifSuccess {
                     binding.backgroundView.invisible()
                     binding.progressBar.invisible()
                     // Registration continues on the bank card screen, and finish removes this
                     // activity so back doesn't return to it.
                     val addCardIntent = Intent(this@ActivityRegistration, ActivityAddBankCard::class.java)
                     startActivity(addCardIntent)
                     finish()
                  }
                  .ifError { error ->
                     binding.backgroundView.invisible()
                     binding.progressBar.invisible()
                     showErrorAlert(error, "Ok")
                  }
                  .ifLoading {
                     binding.backgroundView.visible()
                     binding.progressBar.visible()
                  }
            }
      }
   }

   private fun setClickListeners() {
      binding.toolbar.setNavigationOnClickListener {
         // The same loading guard as system back, read from regResult's status directly.
         if (viewModel.regResult.value?.status?.isLoading() == true) return@setNavigationOnClickListener
         // When the view model cannot step back, the arrow closes the screen instead.
         if (viewModel.canGoBack()) {
            viewModel.goBack()
         } else {
            finish()
         }
      }
   }

   private fun setUi() {
      val config = ConfigProvider.provideConfig()
      binding.progressBar.indeterminateTintList = ColorStateList.valueOf(config.color1)
      binding.toolbar.setTitleCentered(true)
      val navigationIcon = ResourcesCompat.getDrawable(resources, R.drawable.arrow_back, null)
      binding.toolbar.navigationIcon = navigationIcon
      binding.toolbar.setNavigationIconTint(Color.BLACK)
   }

   /**
    * Any other RegState reaches else and keeps the previous title.
    */
   private fun setTitle(state: RegState) {
      when (state) {
         RegState.NAME -> {
            binding.toolbar.title = NAME_TITLE.getTranslate()
         }
         RegState.SURNAME -> {
            binding.toolbar.title = SURNAME_TITLE.getTranslate()
         }
         RegState.MIDDLE_NAME -> {
            binding.toolbar.title = MIDDLE_NAME_TITLE.getTranslate()
         }
         RegState.BIRTHDAY -> {
            binding.toolbar.title = BIRTHDAY_TITLE.getTranslate()
         }
         RegState.MAIL -> {
            binding.toolbar.title = MAIL_TITLE.getTranslate()
         }
         RegState.SELFIE -> {
            binding.toolbar.title = SELFIE_TITLE.getTranslate()
         }
         else -> Unit
      }
   }

   private inner class RegPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
      /**
       * The page count follows regDemandsArray, so the view model decides which steps appear and
       * in what order.
       */
      override fun getItemCount(): Int = viewModel.regDemandsArray.size

      override fun createFragment(position: Int): Fragment {
         // Every non-selfie step reuses FragmentRegistration, which learns its field from the
         // RegState serialized under "REG_FIELD_TYPE"; SELFIE gets FragmentSelfie with no
         // arguments.
         return if (viewModel.regDemandsArray[position] != RegState.SELFIE) {
            val frag = FragmentRegistration()
            frag.arguments = Bundle().apply {
               putSerializable("REG_FIELD_TYPE", viewModel.regDemandsArray[position])
            }
            frag
         } else FragmentSelfie()
      }
   }
}

/**
 * KYRGYZSTAN opens ActivityAgreement first, UNKNOWN throws, and any other country opens
 * ActivityRegistration directly.
 */
fun Context.startRegistrationFlow(country: CountryType) {
    when(country) {
        CountryType.KYRGYZSTAN -> startActivity(Intent(this, ActivityAgreement::class.java))
        CountryType.UNKNOWN -> throw Exception("Wrong country")
        else -> {
            startActivity(Intent(this, ActivityRegistration::class.java))
        }
    }
}

/**
 * Same mapping for fragments; requireContext throws if the fragment is not attached.
 */
fun Fragment.startRegistrationFlow(country: CountryType) {
    when(country) {
        CountryType.KYRGYZSTAN -> startActivity(Intent(requireContext(), ActivityAgreement::class.java))
        CountryType.UNKNOWN -> throw Exception("Wrong country")
        else -> {
            startActivity(Intent(requireContext(), ActivityRegistration::class.java))
        }
    }
}

/**
 * Both plain wrappers are renamed on the JVM because otherwise they would clash with the extension
 * functions above, which compile to the same static startRegistrationFlow signatures.
 */
@JvmName("startRegistrationFlowOf")
fun startRegistrationFlow(context: Context, country: CountryType) = context.startRegistrationFlow(country)

@JvmName("startRegistrationFlowOf")
fun startRegistrationFlow(fragment: Fragment, country: CountryType) = fragment.startRegistrationFlow(country)
