/*
 * Builds a Compose debug screen where a tester can inspect and change app state held by
 * MenuDebugViewModel. DebugMenu stacks four sections in one scrolling column under a top bar with
 * a back arrow, and each section reads from or writes to the shared view model. Every toggle
 * follows the same pattern: a remembered MutableState is seeded from the view model on first
 * composition, then each tap updates the view model first and copies the result into the local
 * state so the label or switch recomposes. Rows with copyable values go through
 * DebugTitleAndCopyContent, which puts the text on the clipboard and shows a toast.
 */
package jp.jaldavel.app.player.ui.mypage.menudebug

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.Gravity
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.ui.onboarding.OnboardingActivity
import jp.jaldavel.app.player.utils.showCustomToast

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DebugMenu(
    viewModel: MenuDebugViewModel
) {
    // The owner can be absent from the composition, so this may be null. In that case the safe
    // call in the back button's onClick does nothing when tapped.
    val onBackPressedDispatcher =
        LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    Scaffold(topBar = {
        TopAppBar(
            title = {
                Text(
                    stringResource(R.string.title_debug_menu)
                )
            },
            navigationIcon = {
                IconButton(onClick = {
                    onBackPressedDispatcher?.onBackPressed()
                }) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            }
        )
    }) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .verticalScroll(rememberScrollState())
        ) {
            // The sections appear top to bottom in this order, with a divider between each pair.
            // They all share one view model instance, so a change made in one section is visible
            // to the others through that model.
            ConvenienceSection(viewModel)
            Divider(
                modifier = Modifier.padding(horizontal = 15.dp, vertical = 0.dp)
            )
            AccountInfoSection(viewModel)
            Divider(
                modifier = Modifier.padding(horizontal = 15.dp, vertical = 0.dp)
            )
            FirebaseInfoSection(viewModel)
            Divider(
                modifier = Modifier.padding(horizontal = 15.dp, vertical = 0.dp)
            )
            ResetStateSection(viewModel)
        }
    }
}

@Composable
fun ConvenienceSection(
    viewModel: MenuDebugViewModel
) {
    // Captured here because the click lambdas below cannot read composition locals. Both the
    // onboarding launch and the toasts use this context.
    val context = LocalContext.current
    val abTestModeUsageLocal = stringResource(R.string.text_change_ab_test_mode_local)
    val abTestModeUsageFirebase = stringResource(R.string.text_change_ab_test_mode_firebase)
    // remember has no keys, so the label is computed once from useLocalValue when this section
    // enters composition. Later it changes only through the click handler below, not when the view
    // model changes elsewhere.
    val abTestMode = remember {
        mutableStateOf(
            if (viewModel.useLocalValue.get()) {
                abTestModeUsageLocal
            } else {
                abTestModeUsageFirebase
            }
        )
    }
    val abTestModeValueA = stringResource(R.string.text_change_ab_test_value_a)
    val abTestModeValueB = stringResource(R.string.text_change_ab_test_value_b)
    // Only an exact match with "a" selects the A label. Any other value, including one that
    // differs only in case, shows the B label.
    val abTestValue = remember {
        mutableStateOf(
            if (viewModel.abTestLocalValue == "a") {
                abTestModeValueA
            } else {
                abTestModeValueB
            }
        )
    }

    Text(
        text = stringResource(R.string.title_convenient_tool),
        fontSize = 13.sp,
        fontWeight = FontWeight.Bold,
        modifier = Modifier.padding(horizontal = 24.dp, vertical = 0.dp)
    )
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        Text(
            text = stringResource(R.string.text_show_onboarding_menu),
            fontSize = 16.sp,
            modifier = Modifier
                .clickable {
                    // Starts OnboardingActivity as a new screen on top of this one, using the
                    // composition's context without extra intent flags.
                    val intent = Intent(context, OnboardingActivity::class.java)
                    context.startActivity(intent)
                }
                .padding(horizontal = 24.dp, vertical = 14.dp)
                .fillMaxWidth()
        )
        // ABテストモードの切り替え
        val useDebugValueMessage = stringResource(R.string.text_change_ab_test_mode_local)
        // These repeat the resources read for the initial label. stringResource is composable and
        // cannot be called inside the click lambda, so each string is resolved during composition
        // and captured for the handler.
        val useFirebaseValueMessage = stringResource(R.string.text_change_ab_test_mode_firebase)
        Text(
            text = abTestModeText(abTestMode),
            fontSize = 16.sp,
            modifier = Modifier
                .clickable {
                    // The view model is updated before the label is chosen, and useLocalValue is
                    // read again afterwards. The text therefore reflects whatever state this call
                    // left behind rather than the state before the tap.
                    viewModel.onClickChangeAbTestMode()
                    setAbTestModeText(
                        abTestMode,
                        if (viewModel.useLocalValue.get()) {
                            useDebugValueMessage
                        } else {
                            useFirebaseValueMessage
                        })
                }
                .padding(horizontal = 24.dp, vertical = 14.dp)
                .fillMaxWidth()
        )
        // ABテストの値切り替え
        val useA = stringResource(R.string.text_change_ab_test_value_a)
        val useB = stringResource(R.string.text_change_ab_test_value_b)
        Text(
            text = abTestValueText(abTestValue),
            fontSize = 16.sp,
            modifier = Modifier
                .clickable {
                    // The toast and the label both read abTestLocalValue after this call. For
                    // example, if the call leaves the value at "b", the toast text starts with "b"
                    // and the B label is shown.
                    viewModel.onClickChangeAbTestValue()
                    context.showCustomToast(
                        viewModel.abTestLocalValue + "パターンのデザインが表示されます!",
                        Gravity.CENTER,
                        0
                    )
                    // Without this write the row would keep its old text. The label is drawn from
                    // the remembered state, not from the view model.
                    setAbTestValueText(
                        abTestValue,
                        if (viewModel.abTestLocalValue == "a") {
                            useA
                        } else {
                            useB
                        })
                }
                .padding(horizontal = 24.dp, vertical = 14.dp)
                .fillMaxWidth()
        )
        // 旧ホーム画面表示
        Row(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .fillMaxWidth()
        ) {
            Text(
                text = "旧ホーム画面表示",
                fontSize = 16.sp,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(vertical = 14.dp)
            )
            Spacer(modifier = Modifier.weight(1f))
        }
        // オンボーディング表示済みフラグ
        val isOnboard = remember { mutableStateOf(viewModel.onboard) }
        Row(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .fillMaxWidth()
        ) {
            Text(
                text = "オンボーディング表示済みフラグ",
                fontSize = 16.sp,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(vertical = 14.dp)
            )
            Spacer(modifier = Modifier.weight(1f))
            // checked comes only from the local state, so the switch moves only because
            // onCheckedChange also writes that state. Writing the view model alone would leave the
            // switch drawn in its old position.
            Switch(
                checked = isOnboardValue(isOnboard),
                onCheckedChange = {
                    viewModel.onboard = it
                    setIsOnboardValue(
                        isOnboard,
                        it
                    )
                },
                modifier = Modifier.align(Alignment.CenterVertically)
            )
        }
        // 新プレイヤー詳細表示
        val isNewPlayerDetail = remember { mutableStateOf(viewModel.getIsNewPlayerDetail()) }
        Row(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .fillMaxWidth()
        ) {
            Text(
                text = "新プレイヤー詳細表示",
                fontSize = 16.sp,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(vertical = 14.dp)
            )
            Spacer(modifier = Modifier.weight(1f))
            Switch(
                checked = isNewPlayerDetailValue(isNewPlayerDetail),
                onCheckedChange = {
                    viewModel.setIsNewPlayerDetail(it)
                    setIsNewPlayerDetailValue(
                        isNewPlayerDetail,
                        it
                    )
                },
                modifier = Modifier.align(Alignment.CenterVertically)
            )
        }
        // PlayingStoryPanelを有効化
        val enablePlayingStoryPanel = remember { mutableStateOf(viewModel.enablePlayingStoryPanel) }
        Row(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .fillMaxWidth()
        ) {
            Text(
                text = "PlayingStoryPanelを有効化",
                fontSize = 16.sp,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(vertical = 14.dp)
            )
            Spacer(modifier = Modifier.weight(1f))
            Switch(
                checked = isEnablePlayingStoryPanelValue(enablePlayingStoryPanel),
                onCheckedChange = {
                    viewModel.enablePlayingStoryPanel = it
                    setEnablePlayingStoryPanelValue(
                        enablePlayingStoryPanel,
                        it
                    )
                },
                modifier = Modifier.align(Alignment.CenterVertically)
            )
        }
    }
}

/**
 * These helpers only read or write .value. A read during composition subscribes the calling
 * composable, so a later write through the matching setter triggers recomposition of that row.
 */
private fun abTestModeText(viewMutableState: MutableState<String>) = viewMutableState.value

private fun isOnboardValue(viewMutableState: MutableState<Boolean>) = viewMutableState.value

private fun setIsOnboardValue(viewMutableState: MutableState<Boolean>, next: Boolean) {
    viewMutableState.value = next
}

private fun isNewPlayerDetailValue(viewMutableState: MutableState<Boolean>) = viewMutableState.value

private fun setIsNewPlayerDetailValue(viewMutableState: MutableState<Boolean>, next: Boolean) {
    viewMutableState.value = next
}

private fun isEnablePlayingStoryPanelValue(viewMutableState: MutableState<Boolean>) =
    viewMutableState.value

private fun setEnablePlayingStoryPanelValue(
    viewMutableState: MutableState<Boolean>,
    next: Boolean
) {
    viewMutableState.value = next
}

private fun setAbTestModeText(viewMutableState: MutableState<String>, next: String) {
    viewMutableState.value = next
}

private fun abTestValueText(viewMutableState: MutableState<String>) = viewMutableState.value

private fun setAbTestValueText(viewMutableState: MutableState<String>, next: String) {
    viewMutableState.value = next
}

/**
 * uuid, viewId and userId are read directly rather than observed, so the rows show whatever the
 * view model holds when this section composes.
 */
@Composable
fun AccountInfoSection(
    viewModel: MenuDebugViewModel
) {
    Text(
        text = stringResource(R.string.title_account_information),
        fontSize = 13.sp,
        fontWeight = FontWeight.Bold,
        modifier = Modifier.padding(horizontal = 24.dp, vertical = 0.dp)
    )
    DebugTitleAndCopyContent(
        title = stringResource(R.string.title_copy_uuid),
        content = viewModel.uuid
    )
    DebugTitleAndCopyContent(
        title = stringResource(R.string.title_copy_view_id),
        content = viewModel.viewId
    )
    DebugTitleAndCopyContent(
        title = stringResource(R.string.title_copy_user_id),
        content = viewModel.userId
    )
}

@Composable
fun FirebaseInfoSection(
    viewModel: MenuDebugViewModel
) {
    // observeAsState is called without an initial value, so each state is null until its LiveData
    // emits. It then updates the rows as new values arrive.
    val firebaseInstallationsId = viewModel.firebaseInstallationsId.observeAsState()
    val firebaseDeviceToken = viewModel.firebaseDeviceToken.observeAsState()
    Text(
        text = stringResource(R.string.title_firebase_information),
        fontSize = 13.sp,
        fontWeight = FontWeight.Bold,
        modifier = Modifier.padding(horizontal = 24.dp, vertical = 0.dp)
    )
    // While the state is still null, toString() renders the text "null". That same text is what
    // gets shown and copied until a real ID arrives.
    DebugTitleAndCopyContent(
        title = stringResource(R.string.title_copy_firebase_installation_id),
        content = firebaseInstallationsId.value.toString()
    )
    DebugTitleAndCopyContent(
        title = stringResource(R.string.title_copy_firebase_device_token),
        content = firebaseDeviceToken.value.toString()
    )
}

@Composable
fun ResetStateSection(
    viewModel: MenuDebugViewModel
) {
    val context = LocalContext.current
    // Resolved during composition because the click lambdas below cannot call stringResource. All
    // five reset rows share this message.
    val doneMessage = stringResource(R.string.message_reset_done)
    Text(
        text = stringResource(R.string.title_display_condition_reset),
        fontSize = 13.sp,
        fontWeight = FontWeight.Bold,
        modifier = Modifier.padding(horizontal = 24.dp, vertical = 0.dp)
    )
    // Each row calls its own reset method on the view model and then shows the same toast. The
    // toast appears right after the call, with nothing returned by the call deciding whether it
    // shows.
    Column {
        Text(
            text = stringResource(R.string.text_reset_show_library_clip_guide),
            fontSize = 16.sp,
            modifier = Modifier
                .clickable {
                    viewModel.onClickResetShowLibraryClipGuide()
                    context.showCustomToast(
                        doneMessage,
                        Gravity.CENTER,
                        0
                    )
                }
                .padding(horizontal = 24.dp, vertical = 14.dp)
                .fillMaxWidth()
        )
        Text(
            text = stringResource(R.string.text_reset_show_review_request_date),
            fontSize = 16.sp,
            modifier = Modifier
                .clickable {
                    viewModel.onClickResetShowReviewRequestDate()
                    context.showCustomToast(
                        doneMessage,
                        Gravity.CENTER,
                        0
                    )
                }
                .padding(horizontal = 24.dp, vertical = 14.dp)
                .fillMaxWidth()
        )
        Text(
            text = stringResource(R.string.text_reset_show_twitter_share),
            fontSize = 16.sp,
            modifier = Modifier
                .clickable {
                    viewModel.onClickResetShowTwitterShare()
                    context.showCustomToast(
                        doneMessage,
                        Gravity.CENTER,
                        0
                    )
                }
                .padding(horizontal = 24.dp, vertical = 14.dp)
                .fillMaxWidth()
        )
        Text(
            text = stringResource(R.string.text_reset_show_profile_setting),
            fontSize = 16.sp,
            modifier = Modifier
                .clickable {
                    viewModel.onClickResetShowProfileSetting()
                    context.showCustomToast(
                        doneMessage,
                        Gravity.CENTER,
                        0
                    )
                }
                .padding(horizontal = 24.dp, vertical = 14.dp)
                .fillMaxWidth()
        )
        Text(
            text = stringResource(R.string.text_reset_show_series_explanation_dialog_setting),
            fontSize = 16.sp,
            modifier = Modifier
                .clickable {
                    viewModel.onClickResetShowSeriesExplanationDialogSetting()
                    context.showCustomToast(
                        doneMessage,
                        Gravity.CENTER,
                        0
                    )
                }
                .padding(horizontal = 24.dp, vertical = 14.dp)
                .fillMaxWidth()
        )
    }
}

/**
 * Shows a title line with the value under it, and copies the value to the clipboard when the value
 * line is tapped. The three account rows and the two Firebase rows use it.
 */
@Composable
fun DebugTitleAndCopyContent(
    title: String,
    content: String
) {
    val context = LocalContext.current
    // The service lookup runs on every recomposition. The nullable cast lets a missing clipboard
    // service yield null instead of throwing.
    val clipboard =
        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
    Column {
        Text(
            text = title,
            fontSize = 16.sp,
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 0.dp)
        )
        Text(
            text = content,
            fontSize = 16.sp,
            modifier = Modifier
                .clickable {
                    // When clipboard is null the copy is skipped, but the toast on the next step
                    // still appears. The clip label is fixed and only content is copied.
                    clipboard?.setPrimaryClip(ClipData.newPlainText("text", content))
                    // The toast text is the row's title with a fixed suffix appended, so it names
                    // which value was copied.
                    context.showCustomToast(
                        "${title}しました",
                        Gravity.CENTER,
                        0
                    )
                }
                .padding(horizontal = 24.dp, vertical = 14.dp)
                .fillMaxWidth()
        )
    }
}
