/*
 * Lists the booking, parking and driving states of an order, each with a paid or prepaid variant.
 */
package tech.selrilin.sunrent.domain.models

enum class OrderStatus {
    BOOK,
    BOOK_PAID,
    PARK,
    PARK_PREPAID,
    DRIVE,
    DRIVE_PREPAID;

    /**
     * Each check matches only its own constant, so BOOK_PAID.isBook() is false.
     */
    fun isBook() = this == BOOK
    fun isBookPaid() = this == BOOK_PAID
    fun isPark() = this == PARK
    fun isParkPrepaid() = this == PARK_PREPAID
    fun isDrive() = this == DRIVE
    fun isDrivePrepaid() = this == DRIVE_PREPAID
}
