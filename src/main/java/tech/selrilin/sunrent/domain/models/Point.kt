/*
 * A latitude and longitude pair. As a data class, two points with equal coordinates are equal.
 */
package tech.selrilin.sunrent.domain.models

data class Point(val lat: Double, val lng: Double)
