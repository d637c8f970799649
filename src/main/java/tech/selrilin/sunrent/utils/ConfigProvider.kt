/*
 * Holds a config set at runtime; provideConfig falls back to AppConfig.createDefaultConfig() until
 * setConfig is called.
 */
package tech.selrilin.sunrent.utils

import tech.selrilin.sunrent.domain.models.AppConfig

object ConfigProvider {
    private var config: AppConfig? = null

    fun setConfig(config: AppConfig) {
        this.config = config
    }

    fun provideConfig(): AppConfig {
        return config ?: AppConfig.createDefaultConfig()
    }
}
