package jp.jaldavel.app.player.ui.channel.dialog

/**
 * What the coins in [CoinConsumptionDialog] are spent on. The dialog's texts, price label and
 * analytics events are chosen by this type.
 */
sealed class CoinConsumptionDialogType {
    /** A past month of a channel's stories. */
    object BackNumber : CoinConsumptionDialogType()

    /** A story of a series channel. */
    object Series : CoinConsumptionDialogType()

    /** A single paid story. */
    object PayStory : CoinConsumptionDialogType()

    /** Joining a channel as a premium listener. */
    object PremiumListener : CoinConsumptionDialogType()

    /** A tip to support a channel or live. */
    object Support : CoinConsumptionDialogType()
}
