/*
 * Registration steps; RegSupport validates every one except SELFIE.
 */
package tech.selrilin.sunrent.ui.registration

import java.io.Serializable

enum class RegState : Serializable {
    MIDDLE_NAME,
    SURNAME,
    MAIL,
    BIRTHDAY,
    SELFIE,
    NAME
}
