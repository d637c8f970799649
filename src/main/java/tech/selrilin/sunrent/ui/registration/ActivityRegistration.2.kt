package tech.selrilin.sunrent.ui.registration

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import tech.selrilin.sunrent.domain.models.CountryType
import tech.selrilin.sunrent.ui.registration.agreement.ActivityAgreement

/**
 * KYRGYZSTAN opens the agreement screen before registration, other known countries go straight to
 * registration, and UNKNOWN throws instead of starting anything.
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
 * Same routing as the Context version; requireContext() throws if the fragment is not attached.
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
