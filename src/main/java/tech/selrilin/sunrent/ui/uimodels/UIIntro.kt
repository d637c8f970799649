/*
 * Serializable intro record pairing title and description text with a drawable id.
 */
package tech.selrilin.sunrent.ui.uimodels

import java.io.Serializable

data class UIIntro(
    val title: String,
    val desc: String,
    val drawableId: Int
) : Serializable
