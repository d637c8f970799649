/*
 * Immutable summary of cost, mileage and duration that implements Java Serializable.
 */
package tech.selrilin.sunrent.domain.models

import java.io.Serializable

data class Report(val totalCost: Int, val mileage: Int, val duration: Int): Serializable
