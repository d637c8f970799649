package tech.selrilin.sunrent.ui.report

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import tech.selrilin.sunrent.data.repository.RepositoryUser

/**
 * Вью-модель для экрана отчета после окончания аренды
 */
@HiltViewModel
class ViewModelReport @Inject constructor(private val userRepository: RepositoryUser) : ViewModel() {
	/**
	 * Промокод текущего пользователя
	 */
	val promoCode
		get() = userRepository.user.value.refCode
}
