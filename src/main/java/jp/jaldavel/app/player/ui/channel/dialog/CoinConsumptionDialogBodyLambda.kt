/*
 * Builds the body of a coin-spending confirmation dialog in Compose. From top to bottom it shows a
 * title, a description chosen by dialog type, the listener's coin balance, an orange price button
 * and, only when trial listening is offered, a black trial button, followed by a cancel link. The
 * constructor captures every value and callback, and invoke() reads them during composition. The
 * purchase and cancel taps each build a CoinConsumptionDialogPurchaseClick or
 * CoinConsumptionDialogCancelClick with the channel, onDismissRequest, the matching action
 * callback, the type and targetMonth, then invoke it right away.
 */
package jp.jaldavel.app.player.ui.channel.dialog

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.ui.compose.theme.JaldavelColor
import jp.jaldavel.app.player.utils.formatCurrency
import jp.jaldavel.app.player.utils.safeClickable

/**
 * Holds only read-only constructor values, so every composition of the same instance renders the
 * same texts and wires the same callbacks.
 */
internal class `CoinConsumptionDialogBodyLambda`(
    private val coinConsumptionDialogType: CoinConsumptionDialogType,
    private val context: Context,
    private val dialogTitle: String,
    private val listenerTotalCoin: Int,
    private val isTrialListening: Boolean,
    private val onDismissRequest: () -> Unit,
    private val onClickTrialListening: () -> Unit,
    private val channel: Channel?,
    private val onCoinUseButtonClick: () -> Unit,
    private val targetMonth: String?,
    private val price: Int,
    private val onCancelButtonClick: () -> Unit,
) {
  @Composable
  operator fun invoke() {
    Column(
      modifier = Modifier.fillMaxWidth().padding(24.dp, 32.dp),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      // Only BackNumber wraps the title in a formatted resource string through context.getString.
      // Every other type shows dialogTitle unchanged.
      val tmpDialogTitle = when (coinConsumptionDialogType) {
        CoinConsumptionDialogType.BackNumber -> context.getString(R.string.text_buy_backnumber_dialog, dialogTitle)
        else -> dialogTitle
      }
      // A single line with ellipsis, so a long title is cut off instead of wrapping.
      Text(
        text = tmpDialogTitle,
        color = JaldavelColor.Text.black,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
      )
      // This when is used as a value and has no else, so the compiler requires a branch for every
      // CoinConsumptionDialogType.
      val dialogDescription = when (coinConsumptionDialogType) {
        CoinConsumptionDialogType.BackNumber -> stringResource(R.string.coin_consumption_backnumber_dialog_title)
        CoinConsumptionDialogType.Series -> stringResource(R.string.coin_consumption_series_dialog_title)
        CoinConsumptionDialogType.PayStory -> stringResource(R.string.coin_consumption_paystory_dialog_title)
        CoinConsumptionDialogType.PremiumListener -> stringResource(R.string.coin_consumption_premium_listener_dialog_title)
        CoinConsumptionDialogType.Support -> stringResource(R.string.coin_consumption_support_dialog_title)
      }
      Text(
        text = dialogDescription,
        modifier = Modifier.padding(start = 0.dp, top = 16.dp, end = 0.dp, bottom = 0.dp),
        color = JaldavelColor.Text.black,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
      )
      // The balance resource is used as a format pattern, and the formatted coin total is put into
      // its placeholder.
      val balanceFormat = stringResource(R.string.coin_balance_for_coin_use_dialog)
      // String.format uses the default locale. Spreading a one-element array passes the same
      // single argument as passing it directly.
      val balanceText = String.format(balanceFormat, *arrayOf(formatCurrency(listenerTotalCoin)))
      Text(
        text = balanceText,
        modifier = Modifier.padding(start = 0.dp, top = 16.dp, end = 0.dp, bottom = 32.dp),
        color = JaldavelColor.Text.gray,
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        textAlign = TextAlign.Center,
      )
      // The button is 48dp tall with a 24dp corner radius, which is half the height, so the ends
      // are fully rounded into a pill shape.
      Box(
        modifier = Modifier
          .height(48.dp)
          .fillMaxWidth()
          .clip(RoundedCornerShape(24.dp))
          .background(JaldavelColor.Button.orange)
          .safeClickable(onClick = {
            CoinConsumptionDialogPurchaseClick(channel, onDismissRequest, onCoinUseButtonClick, coinConsumptionDialogType, targetMonth)()
          }),
      ) {
        // The Row fills the button width and centres the coin icon and the price text together,
        // both horizontally and vertically.
        Row(
          modifier = Modifier.align(Alignment.Center).fillMaxWidth(),
          horizontalArrangement = Arrangement.Center,
          verticalAlignment = Alignment.CenterVertically,
        ) {
          // Padding applied after size takes 4dp from inside the 20dp box, so the icon is drawn
          // 16dp wide with a 4dp gap before the text. The empty contentDescription gives screen
          // readers no label for it.
          Image(
            painter = painterResource(R.drawable.ic_badge_coin_with_white_circle),
            contentDescription = "",
            modifier = Modifier
              .size(20.dp, 20.dp)
              .padding(start = 0.dp, top = 0.dp, end = 4.dp, bottom = 0.dp),
          )
          // Price label: "join" wording for premium listener, "purchase" wording otherwise
          val priceText = when (coinConsumptionDialogType) {
            // All four purchase types are listed instead of using else, so adding a new type
            // forces a choice of wording here.
            CoinConsumptionDialogType.BackNumber,
            CoinConsumptionDialogType.Series,
            CoinConsumptionDialogType.PayStory,
            CoinConsumptionDialogType.Support ->
              formatCurrency(price) + stringResource(R.string.coin_consumption_dialog_purchase_text)
            CoinConsumptionDialogType.PremiumListener ->
              formatCurrency(price) + stringResource(R.string.coin_consumption_dialog_join_text)
          }
          Text(
            text = priceText,
            color = JaldavelColor.Text.white,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
          )
        }
      }
      // The trial button appears only when isTrialListening is true. Its tap calls
      // onDismissRequest before onClickTrialListening.
      if (isTrialListening) {
        Box(
          modifier = Modifier
            .padding(start = 0.dp, top = 16.dp, end = 0.dp, bottom = 0.dp)
            .height(48.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(24.dp))
            .background(JaldavelColor.Button.black)
            .safeClickable(onClick = {
              onDismissRequest()
              onClickTrialListening()
            }),
        ) {
          Text(
            text = stringResource(R.string.listen_trial_chapter_coin_use_dialog),
            modifier = Modifier.align(Alignment.Center).fillMaxWidth(),
            color = JaldavelColor.Text.white,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
          )
        }
      }
      // The cancel link uses Compose's plain clickable, unlike the two buttons, which use
      // safeClickable.
      Text(
        text = stringResource(R.string.stay_dialog_cancel_text),
        modifier = Modifier
          .padding(start = 0.dp, top = 24.dp, end = 0.dp, bottom = 0.dp)
          .clickable {
            // A new CoinConsumptionDialogCancelClick is built and invoked on each tap, with
            // onDismissRequest and onCancelButtonClick passed in for it to run.
            CoinConsumptionDialogCancelClick(channel, onDismissRequest, onCancelButtonClick, coinConsumptionDialogType, targetMonth)()
          },
        color = JaldavelColor.Text.gray,
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
      )
    }
  }
}
