/*
 * Passes a host string to the interceptor, which uses it as the base URL.
 */
package tech.selrilin.sunrent.domain.usecase

import tech.selrilin.sunrent.data.network.HostSelectionInterceptor

class UseCaseSetHost(
  private val hostInterceptor: HostSelectionInterceptor
) {
  fun execute(host: String) {
    hostInterceptor.setHostBaseUrl(host)
  }

}
