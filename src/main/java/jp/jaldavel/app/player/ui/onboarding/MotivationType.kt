/*
 * Motivation kinds for choice-tap logs; search logs Personality, drama logs Drama.
 */
package jp.jaldavel.app.player.ui.onboarding

enum class MotivationType(val value: String) {
    Personality("personality"),
    Drama("drama"),
    Category("category"),
}
