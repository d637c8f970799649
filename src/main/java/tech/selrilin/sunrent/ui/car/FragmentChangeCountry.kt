/*
 * Shows one button that calls logout on ViewModelChangeCountry. When the view model sends a
 * needLogout value, the fragment opens ActivityChooseCountry and finishes its host activity.
 * Non-null values from the error flow appear as alerts while the view is started. The binding is
 * valid only between onCreateView and onDestroyView.
 */
package tech.selrilin.sunrent.ui.car

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.filterNotNull
import tech.selrilin.sunrent.databinding.FragmentChangeCountryBinding
import tech.selrilin.sunrent.extensions.getTranslate
import tech.selrilin.sunrent.extensions.showErrorAlert
import tech.selrilin.sunrent.ui.choose_country.ActivityChooseCountry
import tech.selrilin.sunrent.utils.ConfigProvider

@AndroidEntryPoint
class FragmentChangeCountry: Hilt_FragmentChangeCountry(){

    private var _binding: FragmentChangeCountryBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding: FragmentChangeCountryBinding
        get() = _binding!!

    private val viewModel: ViewModelChangeCountry by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentChangeCountryBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The button tint follows the config's color1.
        binding.actionB.backgroundTintList = ColorStateList.valueOf(ConfigProvider.provideConfig().color1)

        setCollectors()
        setErrorObserver()

        binding.actionB.setOnClickListener{
            viewModel.logout()
        }
        binding.actionB.text = CHANGE_COUNTRY.getTranslate()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the views so the fragment does not hold them after its view is gone.
        _binding = null
    }

    // After logout the user goes back to the country selection screen
    private fun setCollectors(){
        // receive suspends until a single value arrives, so the navigation runs at most once per
        // launch of this block.
        lifecycleScope.launchWhenStarted {
            viewModel.needLogout.receive()
            startActivity(Intent(requireContext(), ActivityChooseCountry::class.java))
            activity?.finish()
        }
    }

    private fun setErrorObserver(){
        // Collection is tied to the view lifecycle and ends with the view; filterNotNull skips
        // null values, so no alert is shown for them.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.error.filterNotNull().collect{
                requireContext().showErrorAlert(it, "Ok")
            }
        }
    }

    companion object{
        /**
         * Lookup key for the button label.
         */
        private const val CHANGE_COUNTRY = "4_1-11"

        fun newInstance() = FragmentChangeCountry()
    }
}
