/*
 * Pairs each live event with a lowercase snake_case string; fromValue finds the event for a given
 * string.
 */
package jp.jaldavel.app.shared

enum class LiveEventName(val value: String) {
    EDIT_LIVE_INFO("edit_live_info"),
    START("start"),
    HANDS_UP("hands_up"),
    HANDS_DOWN("hands_down"),
    INVITE("invite"),
    CANCELED_INVITE("canceled_invite"),
    REJECT("reject"),
    RETURN_GUEST_TO_LISTENER("return_guest_to_listener"),
    MUTE("mute"),
    UN_MUTE("un_mute"),
    STAMP("stamp"),
    LETTER("letter");

    companion object {
        /**
         * Scans every constant in declaration order and needs an exact, case-sensitive match; any
         * unknown string gives null.
         */
        fun fromValue(value: String): LiveEventName? {
            for (event in values()) {
                if(event.value == value) return event
            }
            return null
        }
    }
}
