/*
 * Chooses whether a list is read from its start or its latest end.
 */
package jp.jaldavel.app.player.model

enum class OrderState {
    FROM_BEGINNING,
    FROM_LATEST
}
