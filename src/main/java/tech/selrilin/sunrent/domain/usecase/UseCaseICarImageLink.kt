/*
 * Builds the image link for the inspection car's model by appending the model id to the image base
 * URL from settings.
 */
package tech.selrilin.sunrent.domain.usecase

import javax.inject.Inject
import javax.inject.Singleton

import tech.selrilin.sunrent.data.repository.RepositoryCar
import tech.selrilin.sunrent.data.repository.RepositorySettings

@Singleton
class UseCaseICarImageLink @Inject constructor(
    private val carRepository: RepositoryCar,
    private val settingsRepository: RepositorySettings
) {
    operator fun invoke(): String {
        val baseUrl = settingsRepository.getUrlForImage()
        val car = carRepository.inspectionCar
        val modelId = car?.model?.id
        // If the car or its model is null, string concatenation appends the text "null".
        return baseUrl + modelId
    }
}
