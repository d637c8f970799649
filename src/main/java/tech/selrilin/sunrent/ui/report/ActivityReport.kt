/*
 * Shows the end-of-rental report: the total cost from the launching intent, the user's promo code
 * from the view model, and buttons to share the code or close the screen. onCreate inflates the
 * binding before setUi and setClickListeners run, because both read views from it. Texts come from
 * getTranslate using the keys in the companion object. Colours come from the config returned by
 * ConfigProvider.
 */
package tech.selrilin.sunrent.ui.report

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ShareCompat
import dagger.hilt.android.AndroidEntryPoint
import tech.selrilin.sunrent.R
import tech.selrilin.sunrent.databinding.ActivityReportBinding
import tech.selrilin.sunrent.domain.models.Report
import tech.selrilin.sunrent.extensions.getTranslate
import tech.selrilin.sunrent.utils.ConfigProvider
import tech.selrilin.sunrent.utils.FormatStorage

/**
 * Экран с упоминанием промокода после проката
 */
@AndroidEntryPoint
class ActivityReport : Hilt_ActivityReport() {
	/**
	 * Вью-модель для экрана отчета после окончания аренды
	 */
	private val viewModel: ViewModelReport by viewModels()

	/**
	 * Привязка для работы со View
	 */
	private lateinit var binding: ActivityReportBinding

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivityReportBinding.inflate(layoutInflater)
		setContentView(binding.root)
		setUi()

		setClickListeners()
	}

	/**
	 * Установка UI компонентов
	 */
	private fun setUi() {
		// The launching intent must carry a serializable Report under REPORT. Without it, the
		// non-null cast throws.
		val totalCost = intent.getSerializableExtra(REPORT) as Report
		// totalCost is divided by 100.0, so it is treated as hundredths. For example, 12345
		// becomes 123.45, which pattern1 formats before the translated currency text is appended.
		val costText = FormatStorage.pattern1.format(totalCost.totalCost / 100.0) + " " +
			getTranslate(CURRENCY)
		binding.costTv.text = costText
		binding.root.setBackgroundColor(Color.WHITE)
		val config = ConfigProvider.provideConfig()

		with(binding.toolbar) {
			title = getTranslate(TOOLBAR_TITLE)
			setTitleCentered(true)
			setTitleTextColor(config.textColor2)
			setBackgroundColor(Color.WHITE)
		}

		window.statusBarColor = Color.WHITE

		// Installs the toolbar as the action bar after its title and colours have been applied.
		setSupportActionBar(binding.toolbar)

		with(binding.finishMb) {
			backgroundTintList = ColorStateList.valueOf(config.color1)
			text = getTranslate(FINISH_BUTTON)
		}

		binding.promoDescTv.text = getTranslate(SHARE_DESC)
		binding.promoDescTv.setTextColor(config.textColor2)

		binding.sharePromoMb.text = getTranslate(SHARE)
		binding.sharePromoMb.backgroundTintList = ColorStateList.valueOf(config.color3)
		binding.sharePromoMb.setTextColor(config.textColor1)

		binding.costTv.setTextColor(config.textColor2)

		binding.promoCodeTv.text = viewModel.promoCode
		binding.promoCodeTv.setTextColor(config.textColor1)

		with(binding.lineV) {
			setBackgroundColor(config.color3)
			alpha = 0.6f
		}
	}

	/**
	 * Установка обработчиков кликов
	 */
	private fun setClickListeners() {
		binding.finishMb.setOnClickListener {
			finish()
		}

		binding.sharePromoMb.setOnClickListener {
			val shareIntent = ShareCompat.IntentBuilder(this)
				.setType("text/plain")
				.setText(getString(R.string.share_promo_code, viewModel.promoCode))
				.intent

			// The chooser opens only when some activity can handle the plain-text share intent.
			// Otherwise the tap does nothing.
			if (shareIntent.resolveActivity(packageManager) != null) {
				startActivity(
					Intent.createChooser(shareIntent, "Отправьте промокод!")
				)
			}
		}
	}

	/**
	 * Статичные константы
	 */
	companion object {
		/**
		 * Ключ для передачи информации с прошлого экрана
		 */
		const val REPORT = "REPORT"

		/**
		 * Translation keys for the screen texts, passed to getTranslate.
		 */
		private const val CURRENCY = "6_1-6"

		private const val TOOLBAR_TITLE = "8_1-1"

		private const val FINISH_BUTTON = "8_1-4"

		private const val SHARE_DESC = "8_1-2"

		private const val SHARE = "8_1-3"
	}
}
