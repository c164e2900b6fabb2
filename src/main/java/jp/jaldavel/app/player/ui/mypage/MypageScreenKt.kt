/*
 * Builds the my-page screen in Compose as a scrolling column: a coin balance card, a row of
 * shortcut tiles, the user's profile row, an app-information list and an operating-company list,
 * with 8 dp gaps between them. MypageScreen is the one place that reads state: user data from a
 * StateFlow, and account info, coin balance, a loading flag and a failure flag from LiveData. It
 * turns these into plain strings and passes them down, and the section composables keep no state
 * of their own. A tappable entry resolves its label during composition, logs the tap through
 * MypageViewModel when one is given, and then opens a SettingActivity page, an external URL or the
 * licence list. Every target except the licence list needs the composition's Context to be a
 * FragmentActivity. When the failure flag is set, a dialog is shown, and both of its buttons reset
 * that flag.
 */
package jp.jaldavel.app.player.ui.mypage

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import coil.compose.AsyncImage
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import jp.jaldavel.app.core.utils.FormatUtils
import jp.jaldavel.app.core.utils.handleFunctionWhenNeedNetwork
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.ui.compose.component.JaldavelDefaultDialog
import jp.jaldavel.app.player.ui.compose.theme.JaldavelColor
import jp.jaldavel.app.player.ui.main.MainViewModel
import jp.jaldavel.app.player.ui.setting.SettingActivity
import jp.jaldavel.app.player.utils.formatCurrency
import jp.jaldavel.app.player.utils.safeClickable

/**
 * Only this composable reads view-model state; the sections below receive values and callbacks.
 * observeAsState yields null until each LiveData first emits, which is why the flags are compared
 * with == true instead of being used directly.
 */
@Composable
fun MypageScreen(
  viewModel: MypageViewModel,
  mainViewModel: MainViewModel,
) {
  val scrollState = rememberScrollState()
  // collectAsState with no initial value only accepts a StateFlow, so a current value is available
  // on the first frame; the ?. accesses below treat it as nullable.
  val userData by viewModel.getUserData().collectAsState()
  val accountInfo by mainViewModel.accountInfoLiveData.observeAsState()
  // Null before the first emission, so only an explicit true opens the dialog and blanks the coin
  // values.
  val failedGetCoinBalance by viewModel.failedGetCoinBalance.observeAsState()

  // Both buttons post false. postValue delivers later on the main thread, so the dialog leaves on
  // the recomposition after that delivery, and the coin card keeps showing dashes until then.
  if (failedGetCoinBalance == true) {
    JaldavelDefaultDialog(
        stringResource(R.string.coin_connection_error_dialog_title),
        stringResource(R.string.coin_balance_get_failed_dialog_message),
        stringResource(R.string.coin_error_dialog_confirm_button_text),
        onDismissClick = {
          viewModel.failedGetCoinBalance.postValue(false)
        },
        onConfirmClick = {
          viewModel.failedGetCoinBalance.postValue(false)
        },
        isCancelOnTouchOutside = false,
    )
  }
  // verticalScroll comes before padding in the chain, so the 50 dp bottom padding is part of the
  // scrolled content: it adds blank space after the last section rather than a fixed margin.
  Column(
      modifier = Modifier
          .background(JaldavelColor.Background.homeBackground)
          .fillMaxSize()
          .verticalScroll(scrollState)
          .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 50.dp)
  ) {
    val context = LocalContext.current
    // The as? cast gives null when the Context is not a FragmentActivity, for example a wrapper
    // context; every SettingActivity navigation on this screen is then skipped without any error.
    val activity = context as? FragmentActivity
    val coinBalanceLoading by viewModel.coinBalanceLoading.observeAsState()
    val coinBalance by viewModel.coinBalanceData.observeAsState()
    // Copying the delegated value into a local val lets the compiler smart-cast it to non-null
    // inside the if below, which a by-delegated local does not allow.
    val balance = coinBalance
    val totalCoin: String
    val paidCoin: String
    val bonusCoin: String
    // Real numbers appear only when loading is not true, a balance exists and no failure is
    // flagged; otherwise all three slots show "-". Example: loading false, balance present,
    // failure null gives three formatted values, but failure true with an old balance still
    // present gives dashes.
    if (coinBalanceLoading != true && balance != null && failedGetCoinBalance != true) {
      totalCoin = formatCurrency(balance.totalCoin)
      paidCoin = formatCurrency(balance.paidCoin)
      bonusCoin = formatCurrency(balance.bonusCoin)
    } else {
      totalCoin = "-"
      paidCoin = "-"
      bonusCoin = "-"
    }
    // Taps are dropped when activity is null, and this button makes no logging call, unlike the
    // shortcut tiles.
    MyCoinSection(totalCoin, paidCoin, bonusCoin, onClick = {
      if (activity != null) {
        SettingActivity.openCoinPurchaseView(activity)
      }
    })
    Spacer(modifier = Modifier.height(8.dp))
    ContentsSection(viewModel = viewModel)
    Spacer(modifier = Modifier.height(8.dp))
    // A missing user gives an empty name. loadAvatarUrl receives the possibly null image, and an
    // empty result makes ProfileSection draw a local default icon.
    ProfileSection(
        userName = userData?.name ?: "",
        imageUrl = viewModel.loadAvatarUrl(userData?.image),
        accountViewId = accountInfo?.viewId ?: "",
    )
    Spacer(modifier = Modifier.height(8.dp))
    AboutAppSection()
    Spacer(modifier = Modifier.height(8.dp))
    // The view id is passed through nullable; the empty-string default is applied only when the
    // request page is opened.
    AboutCompanySection(accountViewId = accountInfo?.viewId)
  }
}

/**
 * Three shortcut tiles centred in one row. With the default null viewModel, as in the preview,
 * taps still navigate but nothing is logged.
 */
@Composable
fun ContentsSection(viewModel: MypageViewModel? = null) {
  val context = LocalContext.current
  val activity = context as? FragmentActivity
  Column(
      modifier = Modifier.background(JaldavelColor.Background.white)
  ) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
    ) {
      // stringResource is composable and cannot be called inside the click lambda, so each label
      // is resolved here and captured; the same string is shown on the tile and sent as the log
      // value.
      val stringHistory = stringResource(R.string.title_history_setting)
      ContentsItem(
          drawable = R.drawable.ic_my_page_history,
          text = stringHistory,
          onClickItem = {
            if (viewModel != null) {
              viewModel.logTapMypageShortcut(stringHistory)
            }
            if (activity != null) {
              SettingActivity.openPurchaseHistory(activity)
            }
          },
      )
      val stringAccountSetting = stringResource(R.string.title_account_setting)
      ContentsItem(
          drawable = R.drawable.ic_account_setting,
          text = stringAccountSetting,
          onClickItem = {
            if (viewModel != null) {
              viewModel.logTapMypageShortcut(stringAccountSetting)
            }
            if (activity != null) {
              SettingActivity.openAccountSetting(activity)
            }
          },
      )
      val stringSoundSetting = stringResource(R.string.text_sound_setting)
      ContentsItem(
          drawable = R.drawable.ic_sound_setting,
          text = stringSoundSetting,
          onClickItem = {
            if (viewModel != null) {
              viewModel.logTapMypageShortcut(stringSoundSetting)
            }
            if (activity != null) {
              SettingActivity.openSoundSetting(activity)
            }
          },
      )
    }
  }
}

/**
 * Stateless coin card. The caller supplies already formatted strings, or dashes, plus the purchase
 * action.
 */
@Composable
fun MyCoinSection(
  totalCoin: String,
  paidCoin: String,
  bonusCoin: String,
  onClick: () -> Unit,
) {
  Column(
      modifier = Modifier
          .background(JaldavelColor.Background.white)
          .fillMaxWidth()
          .padding(start = 5.dp, top = 26.dp, end = 5.dp, bottom = 0.dp),
      horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    Row(
        modifier = Modifier
            .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 12.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
      // size comes before padding, so the 8 dp end padding is taken out of the 32 dp box and the
      // coin icon is drawn in a 24 × 32 dp area.
      Image(
          painter = painterResource(R.drawable.ic_badge_coin),
          contentDescription = null,
          modifier = Modifier
              .size(32.dp)
              .padding(start = 0.dp, top = 0.dp, end = 8.dp, bottom = 0.dp),
      )
      Text(text = totalCoin, fontSize = 30.sp, fontWeight = FontWeight.Bold)
    }
    // Both columns have weight 1, so they split the width left after the 1 dp divider equally, and
    // the paid and bonus values sit centred on either side of it.
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
      Column(
          modifier = Modifier.weight(1.0f),
          horizontalAlignment = Alignment.CenterHorizontally,
      ) {
        Text(text = stringResource(R.string.title_paid_coin), fontSize = 11.sp)
        Text(text = paidCoin, fontSize = 16.sp, fontWeight = FontWeight.Bold)
      }
      Spacer(
          modifier = Modifier
              .height(35.dp)
              .width(1.dp)
              .background(JaldavelColor.Divider.gray)
      )
      Column(
          modifier = Modifier.weight(1.0f),
          horizontalAlignment = Alignment.CenterHorizontally,
      ) {
        Text(text = stringResource(R.string.title_bonus_coin), fontSize = 11.sp)
        Text(text = bonusCoin, fontSize = 16.sp, fontWeight = FontWeight.Bold)
      }
    }
    // padding is first in the chain, so it acts as an outer margin: the clip, orange fill and tap
    // handler cover only the 230 × 40 dp button, not the 18 dp above or the 24 dp below.
    Box(
        modifier = Modifier
            .padding(start = 0.dp, top = 18.dp, end = 0.dp, bottom = 24.dp)
            .width(230.dp)
            .height(40.dp)
            .clip(RoundedCornerShape(18.dp))
            .background(JaldavelColor.Button.orange)
            .safeClickable { onClick() }
    ) {
      Text(
          text = stringResource(R.string.title_purchase_coin),
          modifier = Modifier
              .align(Alignment.Center)
              .fillMaxWidth(),
          color = JaldavelColor.Text.white,
          fontSize = 14.sp,
          fontWeight = FontWeight.Bold,
          textAlign = TextAlign.Center,
      )
    }
  }
}

/**
 * One shortcut tile. isEnable false disables the tap and also hides the icon, leaving only the 84
 * dp-wide label, so a disabled tile is shorter than an enabled one.
 */
@Composable
fun ContentsItem(
  drawable: Int,
  text: String,
  onClickItem: () -> Unit,
  isEnable: Boolean = true,
) {
  // The tap modifier follows padding, so the 13/16/12/16 dp padding around the tile lies outside
  // the touch area.
  Column(
      modifier = Modifier
          .padding(start = 13.dp, top = 16.dp, end = 12.dp, bottom = 16.dp)
          .safeClickable(enabled = isEnable, isRipple = false) { onClickItem() },
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    if (isEnable) {
      // With size before padding, the 4 dp bottom padding leaves a 32 × 28 dp drawing area inside
      // the 32 dp square.
      Image(
          painter = painterResource(drawable),
          contentDescription = null,
          modifier = Modifier
              .size(32.dp)
              .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 4.dp),
      )
    }
    Text(
        text = text,
        modifier = Modifier.width(84.dp),
        fontSize = 12.sp,
        textAlign = TextAlign.Center,
    )
  }
}

/**
 * A fixed list of app-information rows, each followed by a divider. A row tap logs through
 * viewModel when one is given, then opens the matching SettingActivity page only when activity is
 * non-null.
 */
@Composable
fun AboutAppSection(viewModel: MypageViewModel? = null) {
  val context = LocalContext.current
  val activity = context as? FragmentActivity
  Column(
      modifier = Modifier
          .background(JaldavelColor.Background.white)
          .fillMaxWidth()
          .padding(start = 24.dp, top = 12.dp, end = 24.dp, bottom = 12.dp)
  ) {
    Text(
        text = stringResource(R.string.title_about_app_setting),
        modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 15.dp),
        fontSize = 13.sp,
        fontWeight = FontWeight.Bold,
    )
    // Resolved during composition for the same reason as the shortcut labels; the captured string
    // is both the row text and the logged value.
    val stringFqaInquire = stringResource(R.string.title_fqa_inquire)
    TextWithRightArrow(text = stringFqaInquire, onClickItem = {
      if (viewModel != null) {
        viewModel.logTapMypageAboutApp(stringFqaInquire)
      }
      if (activity != null) {
        SettingActivity.openFaqInquire(activity)
      }
    })
    Divider(color = JaldavelColor.Divider.extraLightGray)
    val stringTermsOfServiceSetting = stringResource(R.string.title_terms_of_service_setting)
    TextWithRightArrow(text = stringTermsOfServiceSetting, onClickItem = {
      if (viewModel != null) {
        viewModel.logTapMypageAboutApp(stringTermsOfServiceSetting)
      }
      if (activity != null) {
        SettingActivity.openTermsOfService(activity)
      }
    })
    Divider(color = JaldavelColor.Divider.extraLightGray)
    val stringCommercialTransactionActJaldavelSetting =
        stringResource(R.string.title_commercial_transaction_act_jaldavel_setting)
    TextWithRightArrow(text = stringCommercialTransactionActJaldavelSetting, onClickItem = {
      if (viewModel != null) {
        viewModel.logTapMypageAboutApp(stringCommercialTransactionActJaldavelSetting)
      }
      if (activity != null) {
        SettingActivity.openCommercialTransactionActJaldavel(activity)
      }
    })
    Divider(color = JaldavelColor.Divider.extraLightGray)
    val stringPaymentServicesActInJaldavel = stringResource(R.string.title_payment_services_act_setting)
    TextWithRightArrow(text = stringPaymentServicesActInJaldavel, onClickItem = {
      if (viewModel != null) {
        viewModel.logTapMypageAboutApp(stringPaymentServicesActInJaldavel)
      }
      if (activity != null) {
        SettingActivity.openPaymentServicesAct(activity)
      }
    })
    Divider(color = JaldavelColor.Divider.extraLightGray)
    val stringPrivacyPolicySetting = stringResource(R.string.title_privacy_policy_setting)
    TextWithRightArrow(text = stringPrivacyPolicySetting, onClickItem = {
      if (viewModel != null) {
        viewModel.logTapMypageAboutApp(stringPrivacyPolicySetting)
      }
      if (activity != null) {
        SettingActivity.openPrivacyPolicy(activity)
      }
    })
    Divider(color = JaldavelColor.Divider.extraLightGray)
    val stringVersionApp = stringResource(R.string.title_version_app)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .safeClickable(isRipple = false) {
              if (viewModel != null) {
                viewModel.logTapMypageAboutApp(stringVersionApp)
              }
              // Unlike the other rows, this one starts the licence list from context directly, so
              // it still runs when context is not a FragmentActivity.
              val intent = Intent(context, OssLicensesMenuActivity::class.java)
              context.startActivity(intent)
            },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
      Text(
          text = stringVersionApp,
          modifier = Modifier.padding(start = 0.dp, top = 20.dp, end = 0.dp, bottom = 20.dp),
          fontSize = 16.sp,
      )
      Text(text = "7.2.15", fontSize = 16.sp, textAlign = TextAlign.End)
    }
    Divider(color = JaldavelColor.Divider.extraLightGray)
  }
}

/**
 * Company rows. The first two open external URLs with an ACTION_VIEW intent run inside
 * handleFunctionWhenNeedNetwork; the last opens the request page in SettingActivity with the
 * account view id.
 */
@Composable
fun AboutCompanySection(
  accountViewId: String? = null,
  viewModel: MypageViewModel? = null,
) {
  val context = LocalContext.current
  val activity = context as? FragmentActivity
  Column(
      modifier = Modifier
          .background(JaldavelColor.Background.white)
          .fillMaxWidth()
          .padding(start = 24.dp, top = 12.dp, end = 24.dp, bottom = 12.dp)
  ) {
    Text(
        text = stringResource(R.string.title_about_operating_company),
        modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 15.dp),
        fontSize = 13.sp,
        fontWeight = FontWeight.Bold,
    )
    val stringAboutUs = stringResource(R.string.title_about_us)
    // The URL is also a string resource, resolved during composition next to its label; Uri.parse
    // only runs when the row is tapped.
    val urlAboutUs = stringResource(R.string.url_about_us)
    TextWithIcon(text = stringAboutUs, onClickItem = {
      if (viewModel != null) {
        viewModel.logTapMypageCompany(stringAboutUs)
      }
      if (activity != null) {
        activity.handleFunctionWhenNeedNetwork {
          // ACTION_VIEW with a parsed URI leaves the choice of handling app to the system.
          activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(urlAboutUs)))
        }
      }
    })
    Divider(color = JaldavelColor.Divider.extraLightGray)
    val stringJaldavelBiz = stringResource(R.string.title_jaldavel_biz)
    val urlJaldavelViz = stringResource(R.string.url_jaldavel_viz)
    TextWithIcon(text = stringJaldavelBiz, onClickItem = {
      if (viewModel != null) {
        viewModel.logTapMypageCompany(stringJaldavelBiz)
      }
      if (activity != null) {
        activity.handleFunctionWhenNeedNetwork {
          activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(urlJaldavelViz)))
        }
      }
    })
    Divider(color = JaldavelColor.Divider.extraLightGray)
    val stringRequestJaldavelSetting = stringResource(R.string.title_request_jaldavel_setting)
    TextWithRightArrow(text = stringRequestJaldavelSetting, onClickItem = {
      if (viewModel != null) {
        viewModel.logTapMypageCompany(stringRequestJaldavelSetting)
      }
      if (activity != null) {
        // A null view id becomes an empty string here, so the request page still opens before
        // account info has loaded.
        SettingActivity.openCommentsRequestsForJaldavel(activity, accountViewId ?: "")
      }
    })
    Divider(color = JaldavelColor.Divider.extraLightGray)
  }
}

/**
 * Renders the section with no view model, so taps here only attempt navigation and log nothing.
 */
@Composable
fun AboutAppSectionPreview() {
  AboutAppSection()
}

/**
 * Uses both defaults: no view model, and a null view id that becomes an empty string if the
 * request row is tapped.
 */
@Composable
fun AboutCompanySectionPreview() {
  AboutCompanySection()
}

@Composable
private fun MyCoinSectionPreview() {
  // Shows the card filled with six-digit amounts, run through the same formatCurrency used for
  // real balances.
  MyCoinSection(
      formatCurrency(999999),
      formatCurrency(999999),
      formatCurrency(999999),
      onClick = { },
  )
}

@Composable
fun ContentsItemPreview() {
  // Shows a single enabled tile, since isEnable keeps its default of true.
  ContentsItem(
      drawable = R.drawable.ic_account_setting,
      text = stringResource(R.string.title_account_setting),
      onClickItem = { },
  )
}

@Composable
private fun ContentsSectionPreview() {
  // Renders the tiles with a null view model, so taps here log nothing.
  ContentsSection()
}

/**
 * Profile row. A tap opens the profile page for accountViewId only when activity is non-null, and
 * the log call is nested inside that check, so it is skipped as well when there is no activity,
 * unlike the other sections.
 */
@Composable
fun ProfileSection(
  userName: String,
  imageUrl: String,
  accountViewId: String,
  viewModel: MypageViewModel? = null,
) {
  val context = LocalContext.current
  val activity = context as? FragmentActivity
  Row(
      modifier = Modifier
          .background(JaldavelColor.Background.white)
          .fillMaxWidth()
          .padding(start = 22.dp, top = 12.dp, end = 24.dp, bottom = 12.dp)
          .safeClickable(isRipple = false) {
            if (activity != null) {
              if (viewModel != null) {
                viewModel.logTapMypageListenerProfile(userName)
              }
              SettingActivity.openProfilePage(activity, accountViewId)
            }
          },
      verticalAlignment = Alignment.CenterVertically,
  ) {
    // Any non-empty string goes to Coil's AsyncImage as the model; an empty one selects a local
    // icon instead.
    if (imageUrl.isNotEmpty()) {
      AsyncImage(
          model = imageUrl,
          contentDescription = null,
          modifier = Modifier
              .size(48.dp)
              .clip(CircleShape),
      )
    } else {
      // Pick one of ten default icons from the account view id
      val resId = when (FormatUtils.charSum(accountViewId) % 10) {
        // Remainders 1 to 9 map to icons 01 to 09, and 0 or any other value, including a negative
        // remainder if charSum can return a negative number, falls to icon 00. Example: a sum of
        // 437 gives 7 and ic_account_07.
        1 -> R.drawable.ic_account_01
        2 -> R.drawable.ic_account_02
        3 -> R.drawable.ic_account_03
        4 -> R.drawable.ic_account_04
        5 -> R.drawable.ic_account_05
        6 -> R.drawable.ic_account_06
        7 -> R.drawable.ic_account_07
        8 -> R.drawable.ic_account_08
        9 -> R.drawable.ic_account_09
        else -> R.drawable.ic_account_00
      }
      Image(
          painter = painterResource(resId),
          contentDescription = null,
          modifier = Modifier
              .size(48.dp)
              .clip(CircleShape),
      )
    }
    Text(
        text = userName,
        modifier = Modifier.padding(start = 12.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
    )
    // The weight-1 spacer takes all the free width and pushes the arrow to the row's right edge.
    Spacer(modifier = Modifier.weight(1.0f))
    Image(
        painter = painterResource(R.drawable.ic_arrow_right),
        contentDescription = null,
        modifier = Modifier.size(12.dp, 12.dp),
        contentScale = ContentScale.Fit,
    )
  }
}

@Composable
private fun ProfileSectionPreview() {
  // An empty URL makes this preview draw the default-icon branch rather than AsyncImage.
  ProfileSection("UserName", "", "")
}

/**
 * Row with the label and a right arrow, which SpaceBetween places at opposite ends. The 20 dp
 * vertical text padding sets the row height, since the 12 dp arrow is shorter.
 */
@Composable
fun TextWithRightArrow(
  text: String,
  onClickItem: () -> Unit,
) {
  Row(
      modifier = Modifier
          .fillMaxWidth()
          .safeClickable(isRipple = false) { onClickItem() },
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically,
  ) {
    Text(
        text = text,
        modifier = Modifier.padding(start = 0.dp, top = 20.dp, end = 0.dp, bottom = 20.dp),
        fontSize = 16.sp,
    )
    Image(
        painter = painterResource(R.drawable.ic_arrow_right),
        contentDescription = null,
        modifier = Modifier.size(12.dp, 12.dp),
        contentScale = ContentScale.Fit,
    )
  }
}

@Composable
private fun TextWithRightArrowPreview() {
  // Uses a real string resource so the preview shows a label of typical length.
  TextWithRightArrow(stringResource(R.string.title_fqa_inquire), { })
}

/**
 * Same as TextWithRightArrow but with Arrangement.Start, so the 16 × 14 dp icon sits 10 dp after
 * the label instead of at the right edge.
 */
@Composable
fun TextWithIcon(
  text: String,
  onClickItem: () -> Unit,
) {
  Row(
      modifier = Modifier
          .fillMaxWidth()
          .safeClickable(isRipple = false) { onClickItem() },
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically,
  ) {
    Text(
        text = text,
        modifier = Modifier.padding(start = 0.dp, top = 20.dp, end = 0.dp, bottom = 20.dp),
        fontSize = 16.sp,
    )
    Image(
        painter = painterResource(R.drawable.ic_foreign_black),
        contentDescription = null,
        modifier = Modifier
            .padding(start = 10.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
            .size(16.dp, 14.dp),
        contentScale = ContentScale.Fit,
    )
  }
}

@Composable
private fun TextWithIconPreview() {
  // Shows the icon row with an empty click action.
  TextWithIcon(stringResource(R.string.title_about_us), { })
}
