/*
 * Shows one car and its rental tariffs, and switches the screen between account-status states.
 * onCreate routes adapter clicks to processAction. onViewCreated builds a horizontal tariff list,
 * subscribes to the view model's tariff, loading, logout and error streams, and fills the car
 * fields from viewModel.currentShowCar. onStart reads the user status and chooses whether the
 * action button or the tariff list is visible. Only for ACTIVE does it load the car image and
 * request tariffs, which come back through the tariffs observer. The binding is valid only between
 * onCreateView and onDestroyView.
 */
package tech.selrilin.sunrent.ui.car

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import tech.selrilin.sunrent.R
import tech.selrilin.sunrent.data.network.ApiErrorResponse
import tech.selrilin.sunrent.data.network.ApiSuccessResponse
import tech.selrilin.sunrent.databinding.FragmentViewCarBinding
import tech.selrilin.sunrent.domain.models.CountryType
import tech.selrilin.sunrent.domain.models.Tariff
import tech.selrilin.sunrent.domain.models.UserStatus
import tech.selrilin.sunrent.extensions.changeTintColor
import tech.selrilin.sunrent.extensions.convertDpToPx
import tech.selrilin.sunrent.extensions.getTranslate
import tech.selrilin.sunrent.extensions.gone
import tech.selrilin.sunrent.extensions.loadImage
import tech.selrilin.sunrent.extensions.showErrorAlert
import tech.selrilin.sunrent.extensions.visible
import tech.selrilin.sunrent.ui.bonuses.armenia.ActivityBuyBonusesArmenia
import tech.selrilin.sunrent.ui.choose_country.ActivityChooseCountry
import tech.selrilin.sunrent.ui.getsms.ActivityGetSms
import tech.selrilin.sunrent.ui.registration.startRegistrationFlow
import tech.selrilin.sunrent.ui.repeat_selfie.ActivityRepeatSelfie
import tech.selrilin.sunrent.ui.tariff_description.ActivityTariffDescription
import tech.selrilin.sunrent.utils.ConfigProvider
import tech.selrilin.sunrent.utils.FormatStorage
import tech.selrilin.sunrent.utils.base.ActionProcessor
import timber.log.Timber

@AndroidEntryPoint
class FragmentViewCar : Hilt_FragmentViewCar() {
    private var _binding: FragmentViewCarBinding? = null
    /**
     * Throws a NullPointerException if used before onCreateView or after onDestroyView, because
     * _binding is null then.
     */
    private val binding get() = _binding!!
    private val viewModel: ViewModelViewCar by viewModels()
    /**
     * Created once per fragment instance, so it outlives recreated views, and its click handler
     * only needs to be set once.
     */
    internal var adapter = AdapterTariff()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate instead of onViewCreated, so it is assigned once even though the view
        // may be created many times.
        adapter.actionProcessor = ActionProcessor(:: processAction)
    }

    /**
     * Only ClickTariff is handled; any other action type passes through the when and does nothing.
     */
    private fun processAction(action: Any) {
        when (action) {
            is ClickTariff -> {
                Timber.d("123: $action")
                // A SpecialTariff opens the bonus purchase screen only when hasClick is true, and
                // is otherwise ignored. Every other tariff is passed to the description screen
                // under the "TARIFF" extra, and the cast requires that tariff class to be
                // Serializable.
                if (action.tariff is Tariff.SpecialTariff) {
                    if (action.tariff.hasClick)
                        openActivityBonusesBuy()
                } else {
                    val intent = Intent(requireContext(), ActivityTariffDescription::class.java)
                    intent.putExtra("TARIFF", action.tariff as Serializable)
                    startActivity(intent)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentViewCarBinding.inflate(inflater, container, false)
        val root: View = binding.root

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each onViewCreated inflates a new RecyclerView, so the decoration is added once per
        // view.
        binding.tariffsRv.addItemDecoration(TariffsDecoration(SPACE_DP))
        binding.tariffsRv.adapter = adapter
        binding.tariffsRv.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        // Observers are attached before the car fields are filled, and they are all tied to this
        // view or fragment lifecycle.
        setTariffsObserver()
        setLogoutObservers()
        setErrorObserver()
        setUi()
        // If currentShowCar is null, the car fields keep their layout defaults.
        viewModel.currentShowCar?.run {
            binding.gosnomerTv.text = this.gosnomer
            binding.chargeTv.setImageResource(setChargeImage(this.fuel))
            // Armenia, Kyrgyzstan and TEST show residual mileage derived from fuel. Other
            // countries show cruisingRange with the translated KM unit.
            binding.mileageTv.text =
                if (listOf(
                        CountryType.ARMENIA,
                        CountryType.KYRGYZSTAN,
                        CountryType.TEST
                    ).contains(viewModel.country)
                ) {
                    FormatStorage.convertResidualMileage(this.fuel)
                } else {
                    FormatStorage.convertMileage(getTranslate(KM), this.cruisingRange)
                }
        }
    }

    /**
     * Runs on every return to the screen, so a status change made in another activity, such as
     * after registration, is applied here and ACTIVE requests tariffs again.
     */
    override fun onStart() {
        super.onStart()
        // Statuses not listed fall to the empty else and leave the views as they were.
        when (viewModel.getUser().status) {
             UserStatus.NO_AUTHED -> {
                 hideInfo()
                 binding.actionB.visible()
                 binding.tariffsRv.gone()
                 binding.actionB.text = getTranslate(SIGN_IN)
                 binding.actionB.setOnClickListener {
                     startActivity(Intent(requireContext(), ActivityGetSms::class.java))
                 }
            }
            UserStatus.NEW -> {
                binding.actionB.visible()
                binding.tariffsRv.gone()
                binding.actionB.text = getTranslate(TO_REGISTER)
                binding.actionB.setOnClickListener {
                    startRegistrationFlow(this, viewModel.country)
                }
                hideInfo()
            }
            UserStatus.ON_CHECK -> {
                hideInfo()
                // Replaces any earlier listener, so taps do nothing while the account is being
                // checked.
                binding.actionB.setOnClickListener {
                    // do nothing
                }
                binding.actionB.visible()
                binding.tariffsRv.gone()
                binding.actionB.text = getTranslate(CHECKING_ACCOUNT)
            }
            UserStatus.ACTIVE -> {
                // Only this branch calls showInfo; every other branch hides the car details.
                binding.imageCarIv.loadImage(viewModel.getImageLinkForCar())
                binding.actionB.gone()
                binding.tariffsRv.visible()
                viewModel.getTariffs()
                showInfo()
            }
            UserStatus.NEED_DOCS -> {
                hideInfo()
                binding.actionB.visible()
                binding.actionB.setOnClickListener {
                    startActivity(Intent(requireContext(), ActivityRepeatSelfie::class.java))
                }
                binding.tariffsRv.gone()
                binding.actionB.text = getTranslate(UPLOAD_DOCS)
            }
            // No listener is set here, so the button keeps whatever listener an earlier onStart
            // gave it.
            UserStatus.BLOCKED -> {
                hideInfo()
                binding.actionB.visible()
                binding.tariffsRv.gone()
                binding.actionB.text = getTranslate(BLOCKED)
            }
            else -> {}
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setTariffsObserver() {
        // On success the shimmer stops and hides. createSpecialTariffItem, when non-null, is
        // placed first: with special item S and data [A, B], the adapter gets [S, A, B]; with null
        // it gets [A, B]. On error the shimmer stops but stays visible, and an alert is shown.
        viewModel.tariffs.observe(viewLifecycleOwner, { response ->
            when (response) {
                is ApiSuccessResponse<List<Tariff>> -> {
                    binding.shimmerTariffs.stopShimmer()
                    binding.shimmerTariffs.gone()
                    adapter.setData(viewModel.createSpecialTariffItem()?.let { listOf(it) + response.data }  ?: response.data)
                    adapter.notifyDataSetChanged()

                }
                is ApiErrorResponse<List<Tariff>> -> {
                    binding.shimmerTariffs.stopShimmer()
                    requireContext().showErrorAlert(response.error, okey = "Ok")
                }
            }
        })
        // A true value shows the shimmer and empties the list while loading; false does nothing
        // here, because the success branch hides the shimmer. Collection is cancelled in
        // onDestroyView along with the view lifecycle scope.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.tariffLoading.collect {
                if (it) {
                    binding.shimmerTariffs.visible()
                    binding.shimmerTariffs.startShimmer()
                    adapter.setData(listOf())
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    private fun setLogoutObservers() {
        // Runs in the fragment's scope and is held while the fragment is stopped. receive suspends
        // until one logout signal arrives, then returns to country selection and finishes the
        // activity, so each coroutine handles a single signal.
        lifecycleScope.launchWhenStarted {
            viewModel.needLogout.receive()
            val intent = Intent(requireContext(), ActivityChooseCountry::class.java)
            startActivity(intent)
            activity?.finish()
        }
    }

    private fun setErrorObserver() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Null values are dropped, so only real errors raise an alert.
            viewModel.error
                .filterNotNull()
                .collect {
                    requireContext().showErrorAlert(it, okey = "Ok")
                }
        }
    }

    /**
     * Colors come from the shared config. Mileage text uses textColor2 only for Kyrgyzstan.
     */
    private fun setUi() {
        val config = ConfigProvider.provideConfig()
        binding.actionB.backgroundTintList = ColorStateList.valueOf(config.color1)
        binding.gosnomerTv.setTextColor(config.textColor2)
        (binding.mileageTv.background).changeTintColor(config.color3)
        binding.mileageTv.setTextColor(
            if (viewModel.country == CountryType.KYRGYZSTAN) config.textColor2
            else config.textColor4
        )
    }

    /**
     * Hides the car details and sets help1 to 100 and gd1 to 72 as raw pixel heights. Reassigning
     * layoutParams makes the view lay out again with the new height.
     */
    private fun hideInfo() {
        with(binding) {
            gosnomerTv.gone()
            mileageTv.gone()
            chargeTv.gone()
            imageCarIv.gone()
            help1.layoutParams.let { layoutParams ->
                layoutParams.height = 100
                this.help1.layoutParams = layoutParams
            }
            gd1.let {view ->
                view.layoutParams.let {layoutParams ->
                    layoutParams.height = 72
                    view.layoutParams = layoutParams
                }
            }
        }
    }

    /**
     * Restores help1 to 72 dp converted to pixels. gd1 is not touched, so it keeps the height
     * hideInfo or the layout gave it.
     */
    private fun showInfo() {
        with(binding) {
            gosnomerTv.visible()
            mileageTv.visible()
            chargeTv.visible()
            imageCarIv.visible()
            help1.layoutParams.let { layoutParams ->
                layoutParams.height = convertDpToPx(72).toInt()
                this.help1.layoutParams = layoutParams
            }
        }
    }

    /**
     * Maps charge to an icon in ten-unit steps: 0..5 shows the empty icon, 37 falls in 31..40 and
     * gives ic_battery_40, and anything above 90 or below 0 reaches else and shows ic_battery_100.
     */
    @DrawableRes
    private fun setChargeImage(charge: Int): Int {
        return when (charge) {
            in 0..5 -> R.drawable.ic_battery_0
            in 6..10 -> R.drawable.ic_battery_10
            in 11..20 -> R.drawable.ic_battery_20
            in 21..30 -> R.drawable.ic_battery_30
            in 31..40 -> R.drawable.ic_battery_40
            in 41..50 -> R.drawable.ic_battery_50
            in 51..60 -> R.drawable.ic_battery_60
            in 61..70 -> R.drawable.ic_battery_70
            in 71..80 -> R.drawable.ic_battery_80
            in 81..90 -> R.drawable.ic_battery_90
            else -> R.drawable.ic_battery_100
        }
    }

    private fun openActivityBonusesBuy() {
        startActivity(Intent(requireContext(), ActivityBuyBonusesArmenia::class.java))
    }


    companion object {
        /**
         * Takes no arguments; the car data comes from the view model, not from fragment arguments.
         */
        fun newInstance(): FragmentViewCar {
            return FragmentViewCar()
        }
        private const val SPACE_DP = 16
        /**
         * These keys are passed to getTranslate to get the displayed text.
         */
        private const val SIGN_IN = "4_1-4"
        private const val TO_REGISTER = "4_1-3"
        private const val CHECKING_ACCOUNT = "4_1-5"
        private const val BLOCKED = "4_1-8"
        private const val UPLOAD_DOCS = "4_1-6"
        private const val KM = "4_2-2"
    }


}
