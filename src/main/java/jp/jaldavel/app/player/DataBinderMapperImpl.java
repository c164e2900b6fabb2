/*
 * Maps layout ids to data-binding objects for this module's layouts, and answers the reverse
 * lookups that the data binding runtime asks of a mapper. A layout id first goes through
 * INTERNAL_LAYOUT_ID_LOOKUP to a small internal number from 1 to 173. getDataBinder switches on
 * that number, then checks the exact string tag of the inflated root view to pick the binding
 * class, because some layouts have several resource-folder variants, each with its own class.
 * getLayoutId runs the other way, from such a tag back to the layout id, through
 * InnerLayoutIdLookup, and convertBrIdToString turns a property id from 0 to 59 into its name
 * through InnerBrLookup. The three tables are filled once in static initializers, and the shown
 * methods only read them; layouts this mapper does not know yield null or 0.
 */
package jp.jaldavel.app.player;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.jaldavel.app.player.databinding.ActivityAuthenticationBindingImpl;
import jp.jaldavel.app.player.databinding.ActivityChannelBindingImpl;
import jp.jaldavel.app.player.databinding.ActivityLiveBindingImpl;
import jp.jaldavel.app.player.databinding.ActivityMainBindingImpl;
import jp.jaldavel.app.player.databinding.ActivityMultiplePurchaseBindingImpl;
import jp.jaldavel.app.player.databinding.ActivityOfficialNoticesBindingImpl;
import jp.jaldavel.app.player.databinding.ActivityOnboardingBindingImpl;
import jp.jaldavel.app.player.databinding.ActivityReportBindingImpl;
import jp.jaldavel.app.player.databinding.ActivitySettingBindingImpl;
import jp.jaldavel.app.player.databinding.ActivitySplashBindingImpl;
import jp.jaldavel.app.player.databinding.CustomToastClipSuccessBindingImpl;
import jp.jaldavel.app.player.databinding.CustomToastSuccessBindingImpl;
import jp.jaldavel.app.player.databinding.DatePickerDialogSpinnerBindingImpl;
import jp.jaldavel.app.player.databinding.DialogChapterImageZoomBindingImpl;
import jp.jaldavel.app.player.databinding.DialogCoinConsumptionCompletedBindingImpl;
import jp.jaldavel.app.player.databinding.DialogCoinUseComposableBindingImpl;
import jp.jaldavel.app.player.databinding.DialogCompletedPlayBindingImpl;
import jp.jaldavel.app.player.databinding.DialogCropImageBindingImpl;
import jp.jaldavel.app.player.databinding.DialogFirstClippedBindingImpl;
import jp.jaldavel.app.player.databinding.DialogFollowedExplanationBindingImpl;
import jp.jaldavel.app.player.databinding.DialogFreeTicketContentHelpBindingImpl;
import jp.jaldavel.app.player.databinding.DialogFreeTicketListenBindingImpl;
import jp.jaldavel.app.player.databinding.DialogInvitationBindingImpl;
import jp.jaldavel.app.player.databinding.DialogLiveConfirmBindingImpl;
import jp.jaldavel.app.player.databinding.DialogPaystoryPurchaseCompletionBindingImpl;
import jp.jaldavel.app.player.databinding.DialogPgcFreeContentsBindingImpl;
import jp.jaldavel.app.player.databinding.DialogProfileBindingImpl;
import jp.jaldavel.app.player.databinding.DialogPromoteFollowBindingImpl;
import jp.jaldavel.app.player.databinding.DialogPromptRateBindingImpl;
import jp.jaldavel.app.player.databinding.DialogPurchaseCompletionBindingImpl;
import jp.jaldavel.app.player.databinding.DialogSelectTipBindingImpl;
import jp.jaldavel.app.player.databinding.DialogSeriesExplanationBindingImpl;
import jp.jaldavel.app.player.databinding.DialogStayContentsPayBindingImpl;
import jp.jaldavel.app.player.databinding.DialogStayContentsPurchaseCompletedBindingImpl;
import jp.jaldavel.app.player.databinding.DialogStayListenBindingImpl;
import jp.jaldavel.app.player.databinding.DialogStoryDetailStayContentsPayBindingImpl;
import jp.jaldavel.app.player.databinding.DialogStoryWithLengthBindingImpl;
import jp.jaldavel.app.player.databinding.DialogUsageAgreementBindingImpl;
import jp.jaldavel.app.player.databinding.FragmentAboutAppBindingImpl;
import jp.jaldavel.app.player.databinding.FragmentAccountSettingBindingImpl;
import jp.jaldavel.app.player.databinding.FragmentBgmSettingBindingImpl;
import jp.jaldavel.app.player.databinding.FragmentBirthdaySettingBindingImpl;
import jp.jaldavel.app.player.databinding.FragmentBlockSettingBindingImpl;
import jp.jaldavel.app.player.databinding.FragmentCategoryChannelsBindingImpl;
import jp.jaldavel.app.player.databinding.FragmentChannelDetailBindingImpl;
import jp.jaldavel.app.player.databinding.FragmentChannelDetailForSeriesBindingImpl;
import jp.jaldavel.app.player.databinding.FragmentChannelNoticeListBindingImpl;
import jp.jaldavel.app.player.databinding.FragmentChannelStoriesBindingImpl;
import jp.jaldavel.app.player.databinding.FragmentChannelStoriesBindingSw600dpImpl;
import jp.jaldavel.app.player.databinding.FragmentChannelStoriesBindingSw720dpImpl;
import jp.jaldavel.app.player.databinding.FragmentChannelStoriesBindingSw800dpImpl;
import jp.jaldavel.app.player.databinding.FragmentCoinPurchaseBindingImpl;
import jp.jaldavel.app.player.databinding.FragmentCommentListBindingImpl;
import jp.jaldavel.app.player.databinding.FragmentDetailOfficialNoticeBindingImpl;
import jp.jaldavel.app.player.databinding.FragmentEditEmailBindingImpl;
import jp.jaldavel.app.player.databinding.FragmentEditPasswordBindingImpl;
import jp.jaldavel.app.player.databinding.FragmentEditProfileBindingImpl;
import jp.jaldavel.app.player.databinding.FragmentFaqInquireBindingImpl;
import jp.jaldavel.app.player.databinding.FragmentFilterMonthBindingImpl;
import jp.jaldavel.app.player.databinding.FragmentFilterTypeBindingImpl;
import jp.jaldavel.app.player.databinding.FragmentFollowBindingImpl;
import jp.jaldavel.app.player.databinding.FragmentFollowPugcAllBindingImpl;
import jp.jaldavel.app.player.databinding.FragmentFollowTabCoachMarkBindingImpl;
import jp.jaldavel.app.player.databinding.FragmentHomeBindingImpl;
import jp.jaldavel.app.player.databinding.FragmentIntroducePremiumBindingImpl;
import jp.jaldavel.app.player.databinding.FragmentJobBindingImpl;
import jp.jaldavel.app.player.databinding.FragmentLibraryBindingImpl;
import jp.jaldavel.app.player.databinding.FragmentLiveEndBindingImpl;
import jp.jaldavel.app.player.databinding.FragmentLiveListBindingImpl;
import jp.jaldavel.app.player.databinding.FragmentLiveListeningBindingImpl;
import jp.jaldavel.app.player.databinding.FragmentLiveReserveBindingImpl;
import jp.jaldavel.app.player.databinding.FragmentMenuActionDialogBindingImpl;
import jp.jaldavel.app.player.databinding.FragmentMultiplePurchaseListBindingImpl;
import jp.jaldavel.app.player.databinding.FragmentMypageBindingImpl;
import jp.jaldavel.app.player.databinding.FragmentNoticeBindingImpl;
import jp.jaldavel.app.player.databinding.FragmentOfficialNoticeListBindingImpl;
import jp.jaldavel.app.player.databinding.FragmentPlayOrderBindingImpl;
import jp.jaldavel.app.player.databinding.FragmentPlayerBottomSheetBindingImpl;
import jp.jaldavel.app.player.databinding.FragmentPlayingStoryPanelBindingImpl;
import jp.jaldavel.app.player.databinding.FragmentProfileBindingImpl;
import jp.jaldavel.app.player.databinding.FragmentProfileBindingSw600dpImpl;
import jp.jaldavel.app.player.databinding.FragmentProfileBindingSw720dpImpl;
import jp.jaldavel.app.player.databinding.FragmentProfileBindingSw800dpImpl;
import jp.jaldavel.app.player.databinding.FragmentPurchaseHistoryComposeBindingImpl;
import jp.jaldavel.app.player.databinding.FragmentReplyCommentBindingImpl;
import jp.jaldavel.app.player.databinding.FragmentReportCommentBindingImpl;
import jp.jaldavel.app.player.databinding.FragmentReportStoryBindingImpl;
import jp.jaldavel.app.player.databinding.FragmentReportStoryCompleteBindingImpl;
import jp.jaldavel.app.player.databinding.FragmentSearchBindingImpl;
import jp.jaldavel.app.player.databinding.FragmentSelectFreePriceSupportBindingImpl;
import jp.jaldavel.app.player.databinding.FragmentSelectFreePriceTipBindingImpl;
import jp.jaldavel.app.player.databinding.FragmentSendEmailSuccessBindingImpl;
import jp.jaldavel.app.player.databinding.FragmentSendLetterBindingImpl;
import jp.jaldavel.app.player.databinding.FragmentSeriesChannelStoriesBindingImpl;
import jp.jaldavel.app.player.databinding.FragmentSexBindingImpl;
import jp.jaldavel.app.player.databinding.FragmentShareDialogBindingImpl;
import jp.jaldavel.app.player.databinding.FragmentSignInBindingImpl;
import jp.jaldavel.app.player.databinding.FragmentSignInEmailBindingImpl;
import jp.jaldavel.app.player.databinding.FragmentSignInTopBindingImpl;
import jp.jaldavel.app.player.databinding.FragmentSignInTopBindingSw320dpImpl;
import jp.jaldavel.app.player.databinding.FragmentSignInTopBindingSw360dpImpl;
import jp.jaldavel.app.player.databinding.FragmentSignInTopBindingSw400dpImpl;
import jp.jaldavel.app.player.databinding.FragmentSignUpBindingImpl;
import jp.jaldavel.app.player.databinding.FragmentSoundSettingBindingImpl;
import jp.jaldavel.app.player.databinding.FragmentStartAppBindingImpl;
import jp.jaldavel.app.player.databinding.FragmentStoryDetailBindingImpl;
import jp.jaldavel.app.player.databinding.FragmentStoryListBindingImpl;
import jp.jaldavel.app.player.databinding.FragmentStoryOptionDialogBindingImpl;
import jp.jaldavel.app.player.databinding.FragmentTabAllClippedBindingImpl;
import jp.jaldavel.app.player.databinding.FragmentTabAllFollowListBindingImpl;
import jp.jaldavel.app.player.databinding.FragmentTabAllSeriesChannelStoryListBindingImpl;
import jp.jaldavel.app.player.databinding.FragmentTabHistoryBindingImpl;
import jp.jaldavel.app.player.databinding.FragmentTabLikeBindingImpl;
import jp.jaldavel.app.player.databinding.FragmentTabPgcFollowListBindingImpl;
import jp.jaldavel.app.player.databinding.FragmentTabPugcFollowListBindingImpl;
import jp.jaldavel.app.player.databinding.FragmentTabUnlistenFollowListBindingImpl;
import jp.jaldavel.app.player.databinding.FragmentTabUnlistenSeriesChannelStoryListBindingImpl;
import jp.jaldavel.app.player.databinding.FragmentTabUnlistenerClippedBindingImpl;
import jp.jaldavel.app.player.databinding.FragmentTutorialSigninBindingImpl;
import jp.jaldavel.app.player.databinding.FragmentTutorialSigninSendEmailSuccessBindingImpl;
import jp.jaldavel.app.player.databinding.FragmentWebViewBindingImpl;
import jp.jaldavel.app.player.databinding.FragmentWorkListBindingImpl;
import jp.jaldavel.app.player.databinding.ItemBacknumberBindingImpl;
import jp.jaldavel.app.player.databinding.ItemCategoryBindingImpl;
import jp.jaldavel.app.player.databinding.ItemCategoryChannelBindingImpl;
import jp.jaldavel.app.player.databinding.ItemChannelBindingImpl;
import jp.jaldavel.app.player.databinding.ItemChannelDotBindingImpl;
import jp.jaldavel.app.player.databinding.ItemChannelFollowBindingImpl;
import jp.jaldavel.app.player.databinding.ItemChapterListBindingImpl;
import jp.jaldavel.app.player.databinding.ItemChapterTitleBindingImpl;
import jp.jaldavel.app.player.databinding.ItemFilterMonthBindingImpl;
import jp.jaldavel.app.player.databinding.ItemFilterStoryTypeBindingImpl;
import jp.jaldavel.app.player.databinding.ItemFollowAllBindingImpl;
import jp.jaldavel.app.player.databinding.ItemFollowingChannelBindingImpl;
import jp.jaldavel.app.player.databinding.ItemFollowingChannelBindingSw600dpImpl;
import jp.jaldavel.app.player.databinding.ItemFollowingChannelBindingSw720dpImpl;
import jp.jaldavel.app.player.databinding.ItemFollowingChannelBindingSw800dpImpl;
import jp.jaldavel.app.player.databinding.ItemHeaderStoryListBindingImpl;
import jp.jaldavel.app.player.databinding.ItemHomeLiveBindingImpl;
import jp.jaldavel.app.player.databinding.ItemJobListBindingImpl;
import jp.jaldavel.app.player.databinding.ItemListCommentBindingImpl;
import jp.jaldavel.app.player.databinding.ItemListReplyCommentBindingImpl;
import jp.jaldavel.app.player.databinding.ItemLiveListBindingImpl;
import jp.jaldavel.app.player.databinding.ItemOfficeNotificationBindingImpl;
import jp.jaldavel.app.player.databinding.ItemOfficialNoticeDetailBindingImpl;
import jp.jaldavel.app.player.databinding.ItemPublishedChannelBindingImpl;
import jp.jaldavel.app.player.databinding.ItemRecommendBindingImpl;
import jp.jaldavel.app.player.databinding.ItemRecommendChannelBindingImpl;
import jp.jaldavel.app.player.databinding.ItemRecommendSimilarityChannelBindingImpl;
import jp.jaldavel.app.player.databinding.ItemRecommendStoryBindingImpl;
import jp.jaldavel.app.player.databinding.ItemSearchChannelBindingImpl;
import jp.jaldavel.app.player.databinding.ItemSearchHistoryBindingImpl;
import jp.jaldavel.app.player.databinding.ItemSearchStoryBindingImpl;
import jp.jaldavel.app.player.databinding.ItemSeriesChannelCardBindingImpl;
import jp.jaldavel.app.player.databinding.ItemSpeackerBindingImpl;
import jp.jaldavel.app.player.databinding.ItemSponsorBindingImpl;
import jp.jaldavel.app.player.databinding.ItemSponsorDoubleBindingImpl;
import jp.jaldavel.app.player.databinding.ItemStoryListBindingHdpiImpl;
import jp.jaldavel.app.player.databinding.ItemStoryListBindingImpl;
import jp.jaldavel.app.player.databinding.ItemStoryListBindingXhdpiImpl;
import jp.jaldavel.app.player.databinding.ItemStoryListSeriesBindingHdpiImpl;
import jp.jaldavel.app.player.databinding.ItemStoryListSeriesBindingImpl;
import jp.jaldavel.app.player.databinding.ItemStoryListSeriesBindingXhdpiImpl;
import jp.jaldavel.app.player.databinding.ItemSubcategoryBindingImpl;
import jp.jaldavel.app.player.databinding.ItemSubscribedChannelBindingImpl;
import jp.jaldavel.app.player.databinding.ItemSuggestHashTagBindingImpl;
import jp.jaldavel.app.player.databinding.ItemTabViewpagerOfficialBindingImpl;
import jp.jaldavel.app.player.databinding.ItemTimelineNotificationBindingImpl;
import jp.jaldavel.app.player.databinding.ItemTimelinePgcNotificationBindingImpl;
import jp.jaldavel.app.player.databinding.ItemTipBindingImpl;
import jp.jaldavel.app.player.databinding.ItemTwitterFollowChannelBindingImpl;
import jp.jaldavel.app.player.databinding.ItemUserBlockBindingImpl;
import jp.jaldavel.app.player.databinding.ItemWithJaldavelBindingImpl;
import jp.jaldavel.app.player.databinding.JobChipBindingImpl;
import jp.jaldavel.app.player.databinding.LayoutMiniPlayerBindingImpl;
import jp.jaldavel.app.player.databinding.TermsOfServiceBindingImpl;
import jp.jaldavel.app.player.databinding.ToolbarCoinPurchaseBindingImpl;
import jp.jaldavel.app.player.databinding.ToolbarDefaultBindingImpl;
import jp.jaldavel.app.player.databinding.ToolbarLiveBindingImpl;
import jp.jaldavel.app.player.databinding.ToolbarPremiumBindingImpl;
import jp.jaldavel.app.player.databinding.ToolbarSettingBindingImpl;
import jp.jaldavel.app.player.databinding.ToolbarSettingDefaultBindingImpl;
import jp.jaldavel.app.player.databinding.ToolbarStoryDetailBindingImpl;
import jp.jaldavel.app.player.databinding.ToolbarTitleBindingImpl;
import jp.jaldavel.app.player.databinding.ViewAudioControlBindingImpl;
import jp.jaldavel.app.player.databinding.ViewLoadingBindingImpl;
import jp.jaldavel.app.player.databinding.ViewSortBindingImpl;
import jp.jaldavel.app.player.databinding.ViewSortChannelBindingImpl;
import jp.jaldavel.app.player.databinding.ViewStayFreeTicketFooterBindingImpl;

/**
 * Every public method here overrides DataBinderMapper, so callers reach this class through the
 * base type. The class keeps no instance state, and every table it reads is static, so all
 * instances behave the same and share one set of tables. For this mapper to handle a data-bound
 * layout, the code needs four matching pieces: a LAYOUT_ constant with an unused positive number,
 * a put in the static block below, a case in the single-view getDataBinder, and a tag entry in
 * InnerLayoutIdLookup. If any one of them is missing, that layout falls through to null or 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold. getDataBinder treats any result above 0 as a layout this mapper owns, so a constant
   * equal to 0 would make its layout look unknown and the call would return null. The values serve
   * as switch case labels, so two constants with the same value would stop the switch from
   * compiling with a duplicate case label.
   */
  private static final int LAYOUT_ACTIVITYAUTHENTICATION = 1;

  /**
   * The constants follow the alphabetical order of the layout file names, with activity_ layouts
   * first. That order is only for reading: the code relies only on each value being unique and
   * positive, and on the same constant appearing in both the lookup table and the matching switch
   * case.
   */
  private static final int LAYOUT_ACTIVITYCHANNEL = 2;

  private static final int LAYOUT_ACTIVITYLIVE = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYMULTIPLEPURCHASE = 5;

  private static final int LAYOUT_ACTIVITYOFFICIALNOTICES = 6;

  private static final int LAYOUT_ACTIVITYONBOARDING = 7;

  private static final int LAYOUT_ACTIVITYREPORT = 8;

  private static final int LAYOUT_ACTIVITYSETTING = 9;

  private static final int LAYOUT_ACTIVITYSPLASH = 10;

  /**
   * Here the activity_ block, 1 to 10, ends and the other top-level prefixes begin. custom_toast_,
   * date_picker_ and dialog_ layouts take 11 to 38 in the same alphabetical order. The prefix of a
   * layout name does not change how it is handled: a toast or dialog layout goes through the same
   * lookup, tag check and constructor call as an activity layout.
   */
  private static final int LAYOUT_CUSTOMTOASTCLIPSUCCESS = 11;

  private static final int LAYOUT_CUSTOMTOASTSUCCESS = 12;

  private static final int LAYOUT_DATEPICKERDIALOGSPINNER = 13;

  private static final int LAYOUT_DIALOGCHAPTERIMAGEZOOM = 14;

  private static final int LAYOUT_DIALOGCOINCONSUMPTIONCOMPLETED = 15;

  private static final int LAYOUT_DIALOGCOINUSECOMPOSABLE = 16;

  private static final int LAYOUT_DIALOGCOMPLETEDPLAY = 17;

  private static final int LAYOUT_DIALOGCROPIMAGE = 18;

  private static final int LAYOUT_DIALOGFIRSTCLIPPED = 19;

  private static final int LAYOUT_DIALOGFOLLOWEDEXPLANATION = 20;

  private static final int LAYOUT_DIALOGFREETICKETCONTENTHELP = 21;

  private static final int LAYOUT_DIALOGFREETICKETLISTEN = 22;

  private static final int LAYOUT_DIALOGINVITATION = 23;

  private static final int LAYOUT_DIALOGLIVECONFIRM = 24;

  private static final int LAYOUT_DIALOGPAYSTORYPURCHASECOMPLETION = 25;

  private static final int LAYOUT_DIALOGPGCFREECONTENTS = 26;

  private static final int LAYOUT_DIALOGPROFILE = 27;

  private static final int LAYOUT_DIALOGPROMOTEFOLLOW = 28;

  private static final int LAYOUT_DIALOGPROMPTRATE = 29;

  private static final int LAYOUT_DIALOGPURCHASECOMPLETION = 30;

  private static final int LAYOUT_DIALOGSELECTTIP = 31;

  private static final int LAYOUT_DIALOGSERIESEXPLANATION = 32;

  private static final int LAYOUT_DIALOGSTAYCONTENTSPAY = 33;

  private static final int LAYOUT_DIALOGSTAYCONTENTSPURCHASECOMPLETED = 34;

  private static final int LAYOUT_DIALOGSTAYLISTEN = 35;

  private static final int LAYOUT_DIALOGSTORYDETAILSTAYCONTENTSPAY = 36;

  private static final int LAYOUT_DIALOGSTORYWITHLENGTH = 37;

  private static final int LAYOUT_DIALOGUSAGEAGREEMENT = 38;

  /**
   * Fragment layouts begin at 39, straight after the last dialog constant at 38. Each internal
   * number is used only inside this class and is never sent out by any of its methods, so
   * renumbering would stay within this file as long as the table and the switch stay consistent.
   */
  private static final int LAYOUT_FRAGMENTABOUTAPP = 39;

  private static final int LAYOUT_FRAGMENTACCOUNTSETTING = 40;

  private static final int LAYOUT_FRAGMENTBGMSETTING = 41;

  private static final int LAYOUT_FRAGMENTBIRTHDAYSETTING = 42;

  private static final int LAYOUT_FRAGMENTBLOCKSETTING = 43;

  private static final int LAYOUT_FRAGMENTCATEGORYCHANNELS = 44;

  private static final int LAYOUT_FRAGMENTCHANNELDETAIL = 45;

  private static final int LAYOUT_FRAGMENTCHANNELDETAILFORSERIES = 46;

  private static final int LAYOUT_FRAGMENTCHANNELNOTICELIST = 47;

  /**
   * A single number covers fragment_channel_stories in all four of its resource folders. The four
   * variants share this constant and are told apart later by the root view's tag, not by separate
   * internal numbers. That is why the count of constants, 173, is lower than the 189 tag strings
   * in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_FRAGMENTCHANNELSTORIES = 48;

  private static final int LAYOUT_FRAGMENTCOINPURCHASE = 49;

  private static final int LAYOUT_FRAGMENTCOMMENTLIST = 50;

  private static final int LAYOUT_FRAGMENTDETAILOFFICIALNOTICE = 51;

  private static final int LAYOUT_FRAGMENTEDITEMAIL = 52;

  private static final int LAYOUT_FRAGMENTEDITPASSWORD = 53;

  private static final int LAYOUT_FRAGMENTEDITPROFILE = 54;

  private static final int LAYOUT_FRAGMENTFAQINQUIRE = 55;

  private static final int LAYOUT_FRAGMENTFILTERMONTH = 56;

  private static final int LAYOUT_FRAGMENTFILTERTYPE = 57;

  private static final int LAYOUT_FRAGMENTFOLLOW = 58;

  private static final int LAYOUT_FRAGMENTFOLLOWPUGCALL = 59;

  private static final int LAYOUT_FRAGMENTFOLLOWTABCOACHMARK = 60;

  private static final int LAYOUT_FRAGMENTHOME = 61;

  private static final int LAYOUT_FRAGMENTINTRODUCEPREMIUM = 62;

  private static final int LAYOUT_FRAGMENTJOB = 63;

  private static final int LAYOUT_FRAGMENTLIBRARY = 64;

  private static final int LAYOUT_FRAGMENTLIVEEND = 65;

  private static final int LAYOUT_FRAGMENTLIVELIST = 66;

  private static final int LAYOUT_FRAGMENTLIVELISTENING = 67;

  private static final int LAYOUT_FRAGMENTLIVERESERVE = 68;

  private static final int LAYOUT_FRAGMENTMENUACTIONDIALOG = 69;

  private static final int LAYOUT_FRAGMENTMULTIPLEPURCHASELIST = 70;

  private static final int LAYOUT_FRAGMENTMYPAGE = 71;

  private static final int LAYOUT_FRAGMENTNOTICE = 72;

  private static final int LAYOUT_FRAGMENTOFFICIALNOTICELIST = 73;

  /**
   * Declaration order and value differ here. fragment_player_bottom_sheet and
   * fragment_playing_story_panel hold 75 and 76, while fragment_play_order, declared just below
   * them, holds 74. Nothing depends on declaration order. When adding a constant, check which
   * numbers are actually used rather than counting lines; the largest value in use is 173, so the
   * next free one is 174.
   */
  private static final int LAYOUT_FRAGMENTPLAYERBOTTOMSHEET = 75;

  private static final int LAYOUT_FRAGMENTPLAYINGSTORYPANEL = 76;

  private static final int LAYOUT_FRAGMENTPLAYORDER = 74;

  /**
   * fragment_profile has one number, but four binding classes later depend on the tag: the default
   * folder plus sw600dp, sw720dp and sw800dp. The same number therefore has to serve all four
   * variants in the table and in the switch.
   */
  private static final int LAYOUT_FRAGMENTPROFILE = 77;

  private static final int LAYOUT_FRAGMENTPURCHASEHISTORYCOMPOSE = 78;

  private static final int LAYOUT_FRAGMENTREPLYCOMMENT = 79;

  private static final int LAYOUT_FRAGMENTREPORTCOMMENT = 80;

  private static final int LAYOUT_FRAGMENTREPORTSTORY = 81;

  private static final int LAYOUT_FRAGMENTREPORTSTORYCOMPLETE = 82;

  private static final int LAYOUT_FRAGMENTSEARCH = 83;

  private static final int LAYOUT_FRAGMENTSELECTFREEPRICESUPPORT = 84;

  private static final int LAYOUT_FRAGMENTSELECTFREEPRICETIP = 85;

  private static final int LAYOUT_FRAGMENTSENDEMAILSUCCESS = 86;

  private static final int LAYOUT_FRAGMENTSENDLETTER = 87;

  private static final int LAYOUT_FRAGMENTSERIESCHANNELSTORIES = 88;

  private static final int LAYOUT_FRAGMENTSEX = 89;

  private static final int LAYOUT_FRAGMENTSHAREDIALOG = 90;

  private static final int LAYOUT_FRAGMENTSIGNIN = 91;

  private static final int LAYOUT_FRAGMENTSIGNINEMAIL = 92;

  /**
   * fragment_sign_in_top also has one number for four folder variants. Its variants are the
   * default plus sw320dp, sw360dp and sw400dp, which are smaller-width qualifiers than those used
   * by the channel stories and profile layouts.
   */
  private static final int LAYOUT_FRAGMENTSIGNINTOP = 93;

  private static final int LAYOUT_FRAGMENTSIGNUP = 94;

  private static final int LAYOUT_FRAGMENTSOUNDSETTING = 95;

  private static final int LAYOUT_FRAGMENTSTARTAPP = 96;

  private static final int LAYOUT_FRAGMENTSTORYDETAIL = 97;

  private static final int LAYOUT_FRAGMENTSTORYLIST = 98;

  private static final int LAYOUT_FRAGMENTSTORYOPTIONDIALOG = 99;

  private static final int LAYOUT_FRAGMENTTABALLCLIPPED = 100;

  private static final int LAYOUT_FRAGMENTTABALLFOLLOWLIST = 101;

  private static final int LAYOUT_FRAGMENTTABALLSERIESCHANNELSTORYLIST = 102;

  private static final int LAYOUT_FRAGMENTTABHISTORY = 103;

  private static final int LAYOUT_FRAGMENTTABLIKE = 104;

  private static final int LAYOUT_FRAGMENTTABPGCFOLLOWLIST = 105;

  private static final int LAYOUT_FRAGMENTTABPUGCFOLLOWLIST = 106;

  /**
   * Value and position differ again here. fragment_tab_unlistener_clipped is 109, while the two
   * fragment_tab_unlisten_ layouts declared after it are 107 and 108. Together the three still
   * cover 107 to 109 with no gap or repeat, so the full set of values remains exactly 1 to 173.
   */
  private static final int LAYOUT_FRAGMENTTABUNLISTENERCLIPPED = 109;

  private static final int LAYOUT_FRAGMENTTABUNLISTENFOLLOWLIST = 107;

  private static final int LAYOUT_FRAGMENTTABUNLISTENSERIESCHANNELSTORYLIST = 108;

  private static final int LAYOUT_FRAGMENTTUTORIALSIGNIN = 110;

  private static final int LAYOUT_FRAGMENTTUTORIALSIGNINSENDEMAILSUCCESS = 111;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 112;

  private static final int LAYOUT_FRAGMENTWORKLIST = 113;

  /**
   * Item layouts, used for individual rows or cells judging by the item_ prefix on their file
   * names, start at 114. They go through getDataBinder in the same way as screens and dialogs. The
   * mapper makes no distinction between a row view and a whole screen; only the layout id and the
   * root tag matter.
   */
  private static final int LAYOUT_ITEMBACKNUMBER = 114;

  private static final int LAYOUT_ITEMCATEGORY = 115;

  private static final int LAYOUT_ITEMCATEGORYCHANNEL = 116;

  private static final int LAYOUT_ITEMCHANNEL = 117;

  private static final int LAYOUT_ITEMCHANNELDOT = 118;

  private static final int LAYOUT_ITEMCHANNELFOLLOW = 119;

  private static final int LAYOUT_ITEMCHAPTERLIST = 120;

  private static final int LAYOUT_ITEMCHAPTERTITLE = 121;

  private static final int LAYOUT_ITEMFILTERMONTH = 122;

  private static final int LAYOUT_ITEMFILTERSTORYTYPE = 123;

  private static final int LAYOUT_ITEMFOLLOWALL = 124;

  /**
   * item_following_channel is the fourth layout with smallest-width variants: the default plus
   * sw600dp, sw720dp and sw800dp. All four share this value, and the tag decides which of the four
   * binding classes is built.
   */
  private static final int LAYOUT_ITEMFOLLOWINGCHANNEL = 125;

  private static final int LAYOUT_ITEMHEADERSTORYLIST = 126;

  private static final int LAYOUT_ITEMHOMELIVE = 127;

  private static final int LAYOUT_ITEMJOBLIST = 128;

  private static final int LAYOUT_ITEMLISTCOMMENT = 129;

  private static final int LAYOUT_ITEMLISTREPLYCOMMENT = 130;

  private static final int LAYOUT_ITEMLIVELIST = 131;

  private static final int LAYOUT_ITEMOFFICENOTIFICATION = 132;

  private static final int LAYOUT_ITEMOFFICIALNOTICEDETAIL = 133;

  private static final int LAYOUT_ITEMPUBLISHEDCHANNEL = 134;

  private static final int LAYOUT_ITEMRECOMMEND = 135;

  private static final int LAYOUT_ITEMRECOMMENDCHANNEL = 136;

  private static final int LAYOUT_ITEMRECOMMENDSIMILARITYCHANNEL = 137;

  private static final int LAYOUT_ITEMRECOMMENDSTORY = 138;

  private static final int LAYOUT_ITEMSEARCHCHANNEL = 139;

  private static final int LAYOUT_ITEMSEARCHHISTORY = 140;

  private static final int LAYOUT_ITEMSEARCHSTORY = 141;

  private static final int LAYOUT_ITEMSERIESCHANNELCARD = 142;

  private static final int LAYOUT_ITEMSPEACKER = 143;

  private static final int LAYOUT_ITEMSPONSOR = 144;

  private static final int LAYOUT_ITEMSPONSORDOUBLE = 145;

  /**
   * item_story_list, and item_story_list_series just below it, vary by screen density instead of
   * by width. Each has hdpi, xhdpi and default folders, and so three binding classes behind one
   * internal number.
   */
  private static final int LAYOUT_ITEMSTORYLIST = 146;

  private static final int LAYOUT_ITEMSTORYLISTSERIES = 147;

  private static final int LAYOUT_ITEMSUBCATEGORY = 148;

  private static final int LAYOUT_ITEMSUBSCRIBEDCHANNEL = 149;

  private static final int LAYOUT_ITEMSUGGESTHASHTAG = 150;

  private static final int LAYOUT_ITEMTABVIEWPAGEROFFICIAL = 151;

  private static final int LAYOUT_ITEMTIMELINENOTIFICATION = 152;

  private static final int LAYOUT_ITEMTIMELINEPGCNOTIFICATION = 153;

  private static final int LAYOUT_ITEMTIP = 154;

  private static final int LAYOUT_ITEMTWITTERFOLLOWCHANNEL = 155;

  private static final int LAYOUT_ITEMUSERBLOCK = 156;

  /**
   * This is the constant the code uses for the item_with_jaldavel layout, in both the lookup table
   * and the switch, so a search by that layout's name will not find this declaration. Search by
   * the value 157 or by the put that uses it.
   */
  private static final int LAYOUT_ITEMWITHVOICY = 157;

  private static final int LAYOUT_JOBCHIP = 158;

  private static final int LAYOUT_LAYOUTMINIPLAYER = 159;

  private static final int LAYOUT_TERMSOFSERVICE = 160;

  private static final int LAYOUT_TOOLBARCOINPURCHASE = 161;

  private static final int LAYOUT_TOOLBARDEFAULT = 162;

  private static final int LAYOUT_TOOLBARLIVE = 163;

  private static final int LAYOUT_TOOLBARPREMIUM = 164;

  private static final int LAYOUT_TOOLBARSETTING = 165;

  private static final int LAYOUT_TOOLBARSETTINGDEFAULT = 166;

  private static final int LAYOUT_TOOLBARSTORYDETAIL = 167;

  private static final int LAYOUT_TOOLBARTITLE = 168;

  private static final int LAYOUT_VIEWAUDIOCONTROL = 169;

  private static final int LAYOUT_VIEWLOADING = 170;

  private static final int LAYOUT_VIEWSORT = 171;

  private static final int LAYOUT_VIEWSORTCHANNEL = 172;

  /**
   * 173 is both the highest value and the number of constants, because the values fill 1 to 173
   * exactly once. The capacity given to INTERNAL_LAYOUT_ID_LOOKUP below is the same figure, so the
   * table is sized for every entry at construction.
   */
  private static final int LAYOUT_VIEWSTAYFREETICKETFOOTER = 173;

  /**
   * Maps each layout id this module can bind to its internal number. The keys are the layoutId
   * values that callers pass in, and the values are the LAYOUT_ constants. SparseIntArray is used
   * instead of a map with boxed Integers, and a missing key reads back as 0, which the > 0 test in
   * getDataBinder depends on. The static block fills it once, and afterwards it is only read.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(173);

  static {
    // Runs once when the class is initialised, before any method can use the table. The language
    // guarantees that class initialisation finishes before the class is used from another thread,
    // so every caller sees the filled table. Each put pairs one layout id with one constant. If a
    // constant used in the switch had no put here, its case could never be reached and views of
    // that layout would get null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.activity_authentication, LAYOUT_ACTIVITYAUTHENTICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.activity_channel, LAYOUT_ACTIVITYCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.activity_live, LAYOUT_ACTIVITYLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.activity_multiple_purchase, LAYOUT_ACTIVITYMULTIPLEPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.activity_official_notices, LAYOUT_ACTIVITYOFFICIALNOTICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.activity_report, LAYOUT_ACTIVITYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.custom_toast_clip_success, LAYOUT_CUSTOMTOASTCLIPSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.custom_toast_success, LAYOUT_CUSTOMTOASTSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.date_picker_dialog_spinner, LAYOUT_DATEPICKERDIALOGSPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.dialog_chapter_image_zoom, LAYOUT_DIALOGCHAPTERIMAGEZOOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.dialog_coin_consumption_completed, LAYOUT_DIALOGCOINCONSUMPTIONCOMPLETED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.dialog_coin_use_composable, LAYOUT_DIALOGCOINUSECOMPOSABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.dialog_completed_play, LAYOUT_DIALOGCOMPLETEDPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.dialog_crop_image, LAYOUT_DIALOGCROPIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.dialog_first_clipped, LAYOUT_DIALOGFIRSTCLIPPED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.dialog_followed_explanation, LAYOUT_DIALOGFOLLOWEDEXPLANATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.dialog_free_ticket_content_help, LAYOUT_DIALOGFREETICKETCONTENTHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.dialog_free_ticket_listen, LAYOUT_DIALOGFREETICKETLISTEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.dialog_invitation, LAYOUT_DIALOGINVITATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.dialog_live_confirm, LAYOUT_DIALOGLIVECONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.dialog_paystory_purchase_completion, LAYOUT_DIALOGPAYSTORYPURCHASECOMPLETION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.dialog_pgc_free_contents, LAYOUT_DIALOGPGCFREECONTENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.dialog_profile, LAYOUT_DIALOGPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.dialog_promote_follow, LAYOUT_DIALOGPROMOTEFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.dialog_prompt_rate, LAYOUT_DIALOGPROMPTRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.dialog_purchase_completion, LAYOUT_DIALOGPURCHASECOMPLETION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.dialog_select_tip, LAYOUT_DIALOGSELECTTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.dialog_series_explanation, LAYOUT_DIALOGSERIESEXPLANATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.dialog_stay_contents_pay, LAYOUT_DIALOGSTAYCONTENTSPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.dialog_stay_contents_purchase_completed, LAYOUT_DIALOGSTAYCONTENTSPURCHASECOMPLETED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.dialog_stay_listen, LAYOUT_DIALOGSTAYLISTEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.dialog_story_detail_stay_contents_pay, LAYOUT_DIALOGSTORYDETAILSTAYCONTENTSPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.dialog_story_with_length, LAYOUT_DIALOGSTORYWITHLENGTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.dialog_usage_agreement, LAYOUT_DIALOGUSAGEAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.fragment_about_app, LAYOUT_FRAGMENTABOUTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.fragment_account_setting, LAYOUT_FRAGMENTACCOUNTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.fragment_bgm_setting, LAYOUT_FRAGMENTBGMSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.fragment_birthday_setting, LAYOUT_FRAGMENTBIRTHDAYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.fragment_block_setting, LAYOUT_FRAGMENTBLOCKSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.fragment_category_channels, LAYOUT_FRAGMENTCATEGORYCHANNELS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.fragment_channel_detail, LAYOUT_FRAGMENTCHANNELDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.fragment_channel_detail_for_series, LAYOUT_FRAGMENTCHANNELDETAILFORSERIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.fragment_channel_notice_list, LAYOUT_FRAGMENTCHANNELNOTICELIST);
    // A single put covers all four folder variants of fragment_channel_stories. Every variant has
    // the same layout id, since the qualifier folder does not change it, so one key leads to 48
    // whichever variant was inflated.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.fragment_channel_stories, LAYOUT_FRAGMENTCHANNELSTORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.fragment_coin_purchase, LAYOUT_FRAGMENTCOINPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.fragment_comment_list, LAYOUT_FRAGMENTCOMMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.fragment_detail_official_notice, LAYOUT_FRAGMENTDETAILOFFICIALNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.fragment_edit_email, LAYOUT_FRAGMENTEDITEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.fragment_edit_password, LAYOUT_FRAGMENTEDITPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.fragment_edit_profile, LAYOUT_FRAGMENTEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.fragment_faq_inquire, LAYOUT_FRAGMENTFAQINQUIRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.fragment_filter_month, LAYOUT_FRAGMENTFILTERMONTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.fragment_filter_type, LAYOUT_FRAGMENTFILTERTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.fragment_follow, LAYOUT_FRAGMENTFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.fragment_follow_pugc_all, LAYOUT_FRAGMENTFOLLOWPUGCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.fragment_follow_tab_coach_mark, LAYOUT_FRAGMENTFOLLOWTABCOACHMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.fragment_introduce_premium, LAYOUT_FRAGMENTINTRODUCEPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.fragment_job, LAYOUT_FRAGMENTJOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.fragment_library, LAYOUT_FRAGMENTLIBRARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.fragment_live_end, LAYOUT_FRAGMENTLIVEEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.fragment_live_list, LAYOUT_FRAGMENTLIVELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.fragment_live_listening, LAYOUT_FRAGMENTLIVELISTENING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.fragment_live_reserve, LAYOUT_FRAGMENTLIVERESERVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.fragment_menu_action_dialog, LAYOUT_FRAGMENTMENUACTIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.fragment_multiple_purchase_list, LAYOUT_FRAGMENTMULTIPLEPURCHASELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.fragment_mypage, LAYOUT_FRAGMENTMYPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.fragment_notice, LAYOUT_FRAGMENTNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.fragment_official_notice_list, LAYOUT_FRAGMENTOFFICIALNOTICELIST);
    // Puts follow file-name order, so fragment_play_order comes before
    // fragment_player_bottom_sheet even though its value, 74, is lower than theirs by a different
    // amount than their positions suggest. Only the pairing of key and value matters here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.fragment_play_order, LAYOUT_FRAGMENTPLAYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.fragment_player_bottom_sheet, LAYOUT_FRAGMENTPLAYERBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.fragment_playing_story_panel, LAYOUT_FRAGMENTPLAYINGSTORYPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.fragment_purchase_history_compose, LAYOUT_FRAGMENTPURCHASEHISTORYCOMPOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.fragment_reply_comment, LAYOUT_FRAGMENTREPLYCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.fragment_report_comment, LAYOUT_FRAGMENTREPORTCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.fragment_report_story, LAYOUT_FRAGMENTREPORTSTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.fragment_report_story_complete, LAYOUT_FRAGMENTREPORTSTORYCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.fragment_select_free_price_support, LAYOUT_FRAGMENTSELECTFREEPRICESUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.fragment_select_free_price_tip, LAYOUT_FRAGMENTSELECTFREEPRICETIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.fragment_send_email_success, LAYOUT_FRAGMENTSENDEMAILSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.fragment_send_letter, LAYOUT_FRAGMENTSENDLETTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.fragment_series_channel_stories, LAYOUT_FRAGMENTSERIESCHANNELSTORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.fragment_sex, LAYOUT_FRAGMENTSEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.fragment_share_dialog, LAYOUT_FRAGMENTSHAREDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.fragment_sign_in, LAYOUT_FRAGMENTSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.fragment_sign_in_email, LAYOUT_FRAGMENTSIGNINEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.fragment_sign_in_top, LAYOUT_FRAGMENTSIGNINTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.fragment_sign_up, LAYOUT_FRAGMENTSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.fragment_sound_setting, LAYOUT_FRAGMENTSOUNDSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.fragment_start_app, LAYOUT_FRAGMENTSTARTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.fragment_story_detail, LAYOUT_FRAGMENTSTORYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.fragment_story_list, LAYOUT_FRAGMENTSTORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.fragment_story_option_dialog, LAYOUT_FRAGMENTSTORYOPTIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.fragment_tab_all_clipped, LAYOUT_FRAGMENTTABALLCLIPPED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.fragment_tab_all_follow_list, LAYOUT_FRAGMENTTABALLFOLLOWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.fragment_tab_all_series_channel_story_list, LAYOUT_FRAGMENTTABALLSERIESCHANNELSTORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.fragment_tab_history, LAYOUT_FRAGMENTTABHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.fragment_tab_like, LAYOUT_FRAGMENTTABLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.fragment_tab_pgc_follow_list, LAYOUT_FRAGMENTTABPGCFOLLOWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.fragment_tab_pugc_follow_list, LAYOUT_FRAGMENTTABPUGCFOLLOWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.fragment_tab_unlisten_follow_list, LAYOUT_FRAGMENTTABUNLISTENFOLLOWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.fragment_tab_unlisten_series_channel_story_list, LAYOUT_FRAGMENTTABUNLISTENSERIESCHANNELSTORYLIST);
    // fragment_tab_unlistener_clipped is registered after the two unlisten layouts and gets 109.
    // It is the highest of the three despite appearing first among their declarations above; the
    // put order does not change that.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.fragment_tab_unlistener_clipped, LAYOUT_FRAGMENTTABUNLISTENERCLIPPED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.fragment_tutorial_signin, LAYOUT_FRAGMENTTUTORIALSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.fragment_tutorial_signin_send_email_success, LAYOUT_FRAGMENTTUTORIALSIGNINSENDEMAILSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.fragment_web_view, LAYOUT_FRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.fragment_work_list, LAYOUT_FRAGMENTWORKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.item_backnumber, LAYOUT_ITEMBACKNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.item_category, LAYOUT_ITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.item_category_channel, LAYOUT_ITEMCATEGORYCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.item_channel, LAYOUT_ITEMCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.item_channel_dot, LAYOUT_ITEMCHANNELDOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.item_channel_follow, LAYOUT_ITEMCHANNELFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.item_chapter_list, LAYOUT_ITEMCHAPTERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.item_chapter_title, LAYOUT_ITEMCHAPTERTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.item_filter_month, LAYOUT_ITEMFILTERMONTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.item_filter_story_type, LAYOUT_ITEMFILTERSTORYTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.item_follow_all, LAYOUT_ITEMFOLLOWALL);
    // A single put for item_following_channel is enough for its four folder variants, which share
    // this layout id. The width-specific choice is made from the tag in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.item_following_channel, LAYOUT_ITEMFOLLOWINGCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.item_header_story_list, LAYOUT_ITEMHEADERSTORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.item_home_live, LAYOUT_ITEMHOMELIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.item_job_list, LAYOUT_ITEMJOBLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.item_list_comment, LAYOUT_ITEMLISTCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.item_list_reply_comment, LAYOUT_ITEMLISTREPLYCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.item_live_list, LAYOUT_ITEMLIVELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.item_office_notification, LAYOUT_ITEMOFFICENOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.item_official_notice_detail, LAYOUT_ITEMOFFICIALNOTICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.item_published_channel, LAYOUT_ITEMPUBLISHEDCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.item_recommend, LAYOUT_ITEMRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.item_recommend_channel, LAYOUT_ITEMRECOMMENDCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.item_recommend_similarity_channel, LAYOUT_ITEMRECOMMENDSIMILARITYCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.item_recommend_story, LAYOUT_ITEMRECOMMENDSTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.item_search_channel, LAYOUT_ITEMSEARCHCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.item_search_history, LAYOUT_ITEMSEARCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.item_search_story, LAYOUT_ITEMSEARCHSTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.item_series_channel_card, LAYOUT_ITEMSERIESCHANNELCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.item_speacker, LAYOUT_ITEMSPEACKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.item_sponsor, LAYOUT_ITEMSPONSOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.item_sponsor_double, LAYOUT_ITEMSPONSORDOUBLE);
    // item_story_list and item_story_list_series each need only one put, although each has hdpi,
    // xhdpi and default folders, because the folders share the same layout id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.item_story_list, LAYOUT_ITEMSTORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.item_story_list_series, LAYOUT_ITEMSTORYLISTSERIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.item_subcategory, LAYOUT_ITEMSUBCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.item_subscribed_channel, LAYOUT_ITEMSUBSCRIBEDCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.item_suggest_hash_tag, LAYOUT_ITEMSUGGESTHASHTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.item_tab_viewpager_official, LAYOUT_ITEMTABVIEWPAGEROFFICIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.item_timeline_notification, LAYOUT_ITEMTIMELINENOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.item_timeline_pgc_notification, LAYOUT_ITEMTIMELINEPGCNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.item_tip, LAYOUT_ITEMTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.item_twitter_follow_channel, LAYOUT_ITEMTWITTERFOLLOWCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.item_user_block, LAYOUT_ITEMUSERBLOCK);
    // Links the item_with_jaldavel layout id to 157, the value held by LAYOUT_ITEMWITHVOICY. The
    // case that reads this constant checks for the item_with_jaldavel tag and builds
    // ItemWithJaldavelBindingImpl, so the pairing is consistent in all three places even though
    // the constant's name differs.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.item_with_jaldavel, LAYOUT_ITEMWITHVOICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.job_chip, LAYOUT_JOBCHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.layout_mini_player, LAYOUT_LAYOUTMINIPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.terms_of_service, LAYOUT_TERMSOFSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.toolbar_coin_purchase, LAYOUT_TOOLBARCOINPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.toolbar_default, LAYOUT_TOOLBARDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.toolbar_live, LAYOUT_TOOLBARLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.toolbar_premium, LAYOUT_TOOLBARPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.toolbar_setting, LAYOUT_TOOLBARSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.toolbar_setting_default, LAYOUT_TOOLBARSETTINGDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.toolbar_story_detail, LAYOUT_TOOLBARSTORYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.toolbar_title, LAYOUT_TOOLBARTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.view_audio_control, LAYOUT_VIEWAUDIOCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.view_loading, LAYOUT_VIEWLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.view_sort, LAYOUT_VIEWSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.view_sort_channel, LAYOUT_VIEWSORTCHANNEL);
    // Last of the 173 puts. After this the table holds one entry per constant, matching the
    // capacity it was created with, so no growth happens during initialisation.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jaldavel.app.player.R.layout.view_stay_free_ticket_footer, LAYOUT_VIEWSTAYFREETICKETFOOTER);
  }

  /**
   * Names the other mappers whose layouts and property ids this mapper does not cover. The base
   * class uses this list to combine mappers, so a layout from one of these packages that gets null
   * or 0 here can still be resolved by its own mapper. Each call builds a new list with new mapper
   * instances; nothing is cached here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies(
      ) {
    // The capacity of 3 equals the number of adds that follow, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // Adds the mapper for the androidx base adapters package, so bindings here can use the
    // adapters defined there.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Adds the mapper from the com.linecorp.linesdk package. Any data-bound layouts in that
    // library are resolved by it, not by this class.
    result.add(new com.linecorp.linesdk.DataBinderMapperImpl());
    // Adds the mapper for the jp.jaldavel.app.core module. Layouts and property ids defined there
    // are answered by that mapper, which this class only names and does not look into.
    result.add(new jp.jaldavel.app.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single inflated root view. It returns null when the layout id is not
   * one of this module's, which lets another mapper in collectDependencies handle it. For known
   * layouts it requires the root view to carry a tag and uses that tag to choose the
   * folder-specific class. component is passed unchanged to the chosen binding's constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(
      DataBindingComponent component, View view, int layoutId) {
    // Translates the caller's layout id into 1 to 173, or 0 if unknown. For example, a view
    // inflated from activity_main arrives with layoutId equal to the activity_main layout id, the
    // table returns 4, and the switch below lands on LAYOUT_ACTIVITYMAIN. A layout id from the
    // core module is not a key here, so the result is 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Anything not above 0 means this mapper does not own the layout. The whole block is skipped
    // and the method returns null, without looking at the view or its tag at all.
    if(localizedLayoutId > 0) {
      // The root tag records which resource folder the view was inflated from, for example
      // layout/activity_main_0 or layout-sw600dp/fragment_profile_0. The class choice for
      // multi-variant layouts depends on this value, so it is read once here and compared as a
      // whole string below.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to any variant. It fails here with
      // a RuntimeException rather than reaching the switch, and so it never gets the
      // IllegalArgumentException that the cases throw for a wrong tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns a new binding or throws, so none of them falls through into the
      // next case. Case order does not affect the result. A value with no matching case would skip
      // the switch and reach the final return null.
      switch(localizedLayoutId) {
        // Single-variant pattern used by most cases: one accepted tag, one binding class,
        // otherwise an exception. The tag is the literal placed first in equals, so a tag of any
        // other type, such as an Integer, compares as not equal and leads to the exception without
        // a ClassCastException.
        case  LAYOUT_ACTIVITYAUTHENTICATION: {
          // The comparison is exact and case-sensitive. A root inflated from
          // activity_authentication in the default layout folder has exactly this tag, so the
          // branch is taken. The same layout from a qualified folder would carry a different
          // prefix and would not match, because no such variant is listed for this layout.
          if ("layout/activity_authentication_0".equals(tag)) {
            // A new binding object is built on every call, with nothing cached. Two calls for the
            // same view therefore produce two distinct binding objects.
            return new ActivityAuthenticationBindingImpl(component, view);
          }
          // Reaching this line means the layout id was recognised but the tag was not one this
          // layout accepts. The message includes the tag actually received, which identifies the
          // folder prefix or name that did not match.
          throw new IllegalArgumentException("The tag for activity_authentication is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANNEL: {
          if ("layout/activity_channel_0".equals(tag)) {
            return new ActivityChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIVE: {
          if ("layout/activity_live_0".equals(tag)) {
            return new ActivityLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live is invalid. Received: " + tag);
        }
        // activity_main follows the single-variant pattern. Only the default-folder tag is
        // accepted, so if activity_main were later given a qualified folder, this case would need
        // a branch for it. Until then, a view inflated from that folder would reach the exception
        // below.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMULTIPLEPURCHASE: {
          if ("layout/activity_multiple_purchase_0".equals(tag)) {
            return new ActivityMultiplePurchaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_multiple_purchase is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOFFICIALNOTICES: {
          if ("layout/activity_official_notices_0".equals(tag)) {
            return new ActivityOfficialNoticesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_official_notices is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONBOARDING: {
          if ("layout/activity_onboarding_0".equals(tag)) {
            return new ActivityOnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORT: {
          if ("layout/activity_report_0".equals(tag)) {
            return new ActivityReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        // Toast layouts are handled like any other. The binding is created from the given root
        // view, so whatever code inflates the toast's view has to inflate it through data binding
        // for the tag check here to pass.
        case  LAYOUT_CUSTOMTOASTCLIPSUCCESS: {
          if ("layout/custom_toast_clip_success_0".equals(tag)) {
            return new CustomToastClipSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_toast_clip_success is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMTOASTSUCCESS: {
          if ("layout/custom_toast_success_0".equals(tag)) {
            return new CustomToastSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_toast_success is invalid. Received: " + tag);
        }
        case  LAYOUT_DATEPICKERDIALOGSPINNER: {
          if ("layout/date_picker_dialog_spinner_0".equals(tag)) {
            return new DatePickerDialogSpinnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for date_picker_dialog_spinner is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHAPTERIMAGEZOOM: {
          if ("layout/dialog_chapter_image_zoom_0".equals(tag)) {
            return new DialogChapterImageZoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_chapter_image_zoom is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOINCONSUMPTIONCOMPLETED: {
          if ("layout/dialog_coin_consumption_completed_0".equals(tag)) {
            return new DialogCoinConsumptionCompletedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_coin_consumption_completed is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOINUSECOMPOSABLE: {
          if ("layout/dialog_coin_use_composable_0".equals(tag)) {
            return new DialogCoinUseComposableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_coin_use_composable is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMPLETEDPLAY: {
          if ("layout/dialog_completed_play_0".equals(tag)) {
            return new DialogCompletedPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_completed_play is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCROPIMAGE: {
          if ("layout/dialog_crop_image_0".equals(tag)) {
            return new DialogCropImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_crop_image is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFIRSTCLIPPED: {
          if ("layout/dialog_first_clipped_0".equals(tag)) {
            return new DialogFirstClippedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_first_clipped is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFOLLOWEDEXPLANATION: {
          if ("layout/dialog_followed_explanation_0".equals(tag)) {
            return new DialogFollowedExplanationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_followed_explanation is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFREETICKETCONTENTHELP: {
          if ("layout/dialog_free_ticket_content_help_0".equals(tag)) {
            return new DialogFreeTicketContentHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_free_ticket_content_help is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFREETICKETLISTEN: {
          if ("layout/dialog_free_ticket_listen_0".equals(tag)) {
            return new DialogFreeTicketListenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_free_ticket_listen is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINVITATION: {
          if ("layout/dialog_invitation_0".equals(tag)) {
            return new DialogInvitationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_invitation is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLIVECONFIRM: {
          if ("layout/dialog_live_confirm_0".equals(tag)) {
            return new DialogLiveConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_live_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPAYSTORYPURCHASECOMPLETION: {
          if ("layout/dialog_paystory_purchase_completion_0".equals(tag)) {
            return new DialogPaystoryPurchaseCompletionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_paystory_purchase_completion is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPGCFREECONTENTS: {
          if ("layout/dialog_pgc_free_contents_0".equals(tag)) {
            return new DialogPgcFreeContentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pgc_free_contents is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROFILE: {
          if ("layout/dialog_profile_0".equals(tag)) {
            return new DialogProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROMOTEFOLLOW: {
          if ("layout/dialog_promote_follow_0".equals(tag)) {
            return new DialogPromoteFollowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_promote_follow is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROMPTRATE: {
          if ("layout/dialog_prompt_rate_0".equals(tag)) {
            return new DialogPromptRateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_prompt_rate is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPURCHASECOMPLETION: {
          if ("layout/dialog_purchase_completion_0".equals(tag)) {
            return new DialogPurchaseCompletionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_purchase_completion is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTTIP: {
          if ("layout/dialog_select_tip_0".equals(tag)) {
            return new DialogSelectTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSERIESEXPLANATION: {
          if ("layout/dialog_series_explanation_0".equals(tag)) {
            return new DialogSeriesExplanationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_series_explanation is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSTAYCONTENTSPAY: {
          if ("layout/dialog_stay_contents_pay_0".equals(tag)) {
            return new DialogStayContentsPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_stay_contents_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSTAYCONTENTSPURCHASECOMPLETED: {
          if ("layout/dialog_stay_contents_purchase_completed_0".equals(tag)) {
            return new DialogStayContentsPurchaseCompletedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_stay_contents_purchase_completed is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSTAYLISTEN: {
          if ("layout/dialog_stay_listen_0".equals(tag)) {
            return new DialogStayListenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_stay_listen is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSTORYDETAILSTAYCONTENTSPAY: {
          if ("layout/dialog_story_detail_stay_contents_pay_0".equals(tag)) {
            return new DialogStoryDetailStayContentsPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_story_detail_stay_contents_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSTORYWITHLENGTH: {
          if ("layout/dialog_story_with_length_0".equals(tag)) {
            return new DialogStoryWithLengthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_story_with_length is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUSAGEAGREEMENT: {
          if ("layout/dialog_usage_agreement_0".equals(tag)) {
            return new DialogUsageAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_usage_agreement is invalid. Received: " + tag);
        }
        // From here the fragment_ cases begin. They follow the same two-step shape as the activity
        // cases: accept one exact tag and construct, or throw for this layout with the received
        // tag.
        case  LAYOUT_FRAGMENTABOUTAPP: {
          if ("layout/fragment_about_app_0".equals(tag)) {
            return new FragmentAboutAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about_app is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTSETTING: {
          if ("layout/fragment_account_setting_0".equals(tag)) {
            return new FragmentAccountSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBGMSETTING: {
          if ("layout/fragment_bgm_setting_0".equals(tag)) {
            return new FragmentBgmSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bgm_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBIRTHDAYSETTING: {
          if ("layout/fragment_birthday_setting_0".equals(tag)) {
            return new FragmentBirthdaySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_birthday_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLOCKSETTING: {
          if ("layout/fragment_block_setting_0".equals(tag)) {
            return new FragmentBlockSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_block_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORYCHANNELS: {
          if ("layout/fragment_category_channels_0".equals(tag)) {
            return new FragmentCategoryChannelsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_category_channels is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANNELDETAIL: {
          if ("layout/fragment_channel_detail_0".equals(tag)) {
            return new FragmentChannelDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_channel_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANNELDETAILFORSERIES: {
          if ("layout/fragment_channel_detail_for_series_0".equals(tag)) {
            return new FragmentChannelDetailForSeriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_channel_detail_for_series is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANNELNOTICELIST: {
          if ("layout/fragment_channel_notice_list_0".equals(tag)) {
            return new FragmentChannelNoticeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_channel_notice_list is invalid. Received: " + tag);
        }
        // Four accepted tags, one per folder variant of fragment_channel_stories. Android inflates
        // the variant whose smallest-width qualifier is the largest one not above the device's
        // smallest width. For example, a device with smallest width 750dp gets the sw720dp folder,
        // its root carries the sw720dp tag, and the third check below returns
        // FragmentChannelStoriesBindingSw720dpImpl.
        case  LAYOUT_FRAGMENTCHANNELSTORIES: {
          // Each check compares the whole string, so the order of these four tests does not
          // matter. Checking sw600dp first does not catch an sw800dp tag, because the strings
          // differ.
          if ("layout-sw600dp/fragment_channel_stories_0".equals(tag)) {
            return new FragmentChannelStoriesBindingSw600dpImpl(component, view);
          }
          // The sw800dp test comes before the sw720dp test here. Since each test is an exact
          // match, either order gives the same result for every possible tag.
          if ("layout-sw800dp/fragment_channel_stories_0".equals(tag)) {
            return new FragmentChannelStoriesBindingSw800dpImpl(component, view);
          }
          if ("layout-sw720dp/fragment_channel_stories_0".equals(tag)) {
            return new FragmentChannelStoriesBindingSw720dpImpl(component, view);
          }
          // Default-folder variant, taken when no width qualifier applied at inflation. A device
          // with smallest width 400dp, for example, inflates this folder and gets
          // FragmentChannelStoriesBindingImpl.
          if ("layout/fragment_channel_stories_0".equals(tag)) {
            return new FragmentChannelStoriesBindingImpl(component, view);
          }
          // Reached only if the tag matches none of the four variants, for example a tag naming
          // another layout or a folder that has no branch here. A new qualified folder added for
          // this layout would end up here until a branch is added for its tag.
          throw new IllegalArgumentException("The tag for fragment_channel_stories is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOINPURCHASE: {
          if ("layout/fragment_coin_purchase_0".equals(tag)) {
            return new FragmentCoinPurchaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_coin_purchase is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMENTLIST: {
          if ("layout/fragment_comment_list_0".equals(tag)) {
            return new FragmentCommentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_comment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILOFFICIALNOTICE: {
          if ("layout/fragment_detail_official_notice_0".equals(tag)) {
            return new FragmentDetailOfficialNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_official_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITEMAIL: {
          if ("layout/fragment_edit_email_0".equals(tag)) {
            return new FragmentEditEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_email is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITPASSWORD: {
          if ("layout/fragment_edit_password_0".equals(tag)) {
            return new FragmentEditPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITPROFILE: {
          if ("layout/fragment_edit_profile_0".equals(tag)) {
            return new FragmentEditProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAQINQUIRE: {
          if ("layout/fragment_faq_inquire_0".equals(tag)) {
            return new FragmentFaqInquireBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_faq_inquire is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILTERMONTH: {
          if ("layout/fragment_filter_month_0".equals(tag)) {
            return new FragmentFilterMonthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_filter_month is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILTERTYPE: {
          if ("layout/fragment_filter_type_0".equals(tag)) {
            return new FragmentFilterTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_filter_type is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOLLOW: {
          if ("layout/fragment_follow_0".equals(tag)) {
            return new FragmentFollowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_follow is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOLLOWPUGCALL: {
          if ("layout/fragment_follow_pugc_all_0".equals(tag)) {
            return new FragmentFollowPugcAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_follow_pugc_all is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOLLOWTABCOACHMARK: {
          if ("layout/fragment_follow_tab_coach_mark_0".equals(tag)) {
            return new FragmentFollowTabCoachMarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_follow_tab_coach_mark is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTRODUCEPREMIUM: {
          if ("layout/fragment_introduce_premium_0".equals(tag)) {
            return new FragmentIntroducePremiumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_introduce_premium is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTJOB: {
          if ("layout/fragment_job_0".equals(tag)) {
            return new FragmentJobBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_job is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIBRARY: {
          if ("layout/fragment_library_0".equals(tag)) {
            return new FragmentLibraryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_library is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVEEND: {
          if ("layout/fragment_live_end_0".equals(tag)) {
            return new FragmentLiveEndBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_end is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVELIST: {
          if ("layout/fragment_live_list_0".equals(tag)) {
            return new FragmentLiveListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVELISTENING: {
          if ("layout/fragment_live_listening_0".equals(tag)) {
            return new FragmentLiveListeningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_listening is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVERESERVE: {
          if ("layout/fragment_live_reserve_0".equals(tag)) {
            return new FragmentLiveReserveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_reserve is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMENUACTIONDIALOG: {
          if ("layout/fragment_menu_action_dialog_0".equals(tag)) {
            return new FragmentMenuActionDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_menu_action_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMULTIPLEPURCHASELIST: {
          if ("layout/fragment_multiple_purchase_list_0".equals(tag)) {
            return new FragmentMultiplePurchaseListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_multiple_purchase_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYPAGE: {
          if ("layout/fragment_mypage_0".equals(tag)) {
            return new FragmentMypageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mypage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTICE: {
          if ("layout/fragment_notice_0".equals(tag)) {
            return new FragmentNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOFFICIALNOTICELIST: {
          if ("layout/fragment_official_notice_list_0".equals(tag)) {
            return new FragmentOfficialNoticeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_official_notice_list is invalid. Received: " + tag);
        }
        // This case uses 74 and sits before the cases for 75 and 76. Because the switch selects by
        // value, case order here does not need to match the numeric order of the constants.
        case  LAYOUT_FRAGMENTPLAYORDER: {
          if ("layout/fragment_play_order_0".equals(tag)) {
            return new FragmentPlayOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_play_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYERBOTTOMSHEET: {
          if ("layout/fragment_player_bottom_sheet_0".equals(tag)) {
            return new FragmentPlayerBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_player_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYINGSTORYPANEL: {
          if ("layout/fragment_playing_story_panel_0".equals(tag)) {
            return new FragmentPlayingStoryPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_playing_story_panel is invalid. Received: " + tag);
        }
        // fragment_profile has the same four width variants as fragment_channel_stories but tests
        // them in a different order, with sw800dp first and the default second. Since matching is
        // exact, the outcome is the same. A 610dp device inflates the sw600dp folder, and the last
        // branch builds FragmentProfileBindingSw600dpImpl.
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout-sw800dp/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingSw800dpImpl(component, view);
          }
          // The default fragment_profile binding is checked second. An exact match on the plain
          // layout/ prefix applies only to views inflated from the unqualified folder, so the
          // checks for wider screens after it are still reached for their own tags.
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          if ("layout-sw720dp/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingSw720dpImpl(component, view);
          }
          if ("layout-sw600dp/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingSw600dpImpl(component, view);
          }
          // Any tag outside the four profile variants ends here. That includes a tag from another
          // layout's root passed with the fragment_profile layout id, since the switch trusts the
          // id and only the tag check can catch the mismatch.
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPURCHASEHISTORYCOMPOSE: {
          if ("layout/fragment_purchase_history_compose_0".equals(tag)) {
            return new FragmentPurchaseHistoryComposeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_purchase_history_compose is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPLYCOMMENT: {
          if ("layout/fragment_reply_comment_0".equals(tag)) {
            return new FragmentReplyCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reply_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORTCOMMENT: {
          if ("layout/fragment_report_comment_0".equals(tag)) {
            return new FragmentReportCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_report_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORTSTORY: {
          if ("layout/fragment_report_story_0".equals(tag)) {
            return new FragmentReportStoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_report_story is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORTSTORYCOMPLETE: {
          if ("layout/fragment_report_story_complete_0".equals(tag)) {
            return new FragmentReportStoryCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_report_story_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTFREEPRICESUPPORT: {
          if ("layout/fragment_select_free_price_support_0".equals(tag)) {
            return new FragmentSelectFreePriceSupportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_free_price_support is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTFREEPRICETIP: {
          if ("layout/fragment_select_free_price_tip_0".equals(tag)) {
            return new FragmentSelectFreePriceTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_free_price_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSENDEMAILSUCCESS: {
          if ("layout/fragment_send_email_success_0".equals(tag)) {
            return new FragmentSendEmailSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_send_email_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSENDLETTER: {
          if ("layout/fragment_send_letter_0".equals(tag)) {
            return new FragmentSendLetterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_send_letter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERIESCHANNELSTORIES: {
          if ("layout/fragment_series_channel_stories_0".equals(tag)) {
            return new FragmentSeriesChannelStoriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_series_channel_stories is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEX: {
          if ("layout/fragment_sex_0".equals(tag)) {
            return new FragmentSexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sex is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHAREDIALOG: {
          if ("layout/fragment_share_dialog_0".equals(tag)) {
            return new FragmentShareDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNIN: {
          if ("layout/fragment_sign_in_0".equals(tag)) {
            return new FragmentSignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNINEMAIL: {
          if ("layout/fragment_sign_in_email_0".equals(tag)) {
            return new FragmentSignInEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_in_email is invalid. Received: " + tag);
        }
        // fragment_sign_in_top varies for narrower widths: sw320dp, sw360dp and sw400dp, besides
        // the default. For a device with smallest width 380dp, the largest qualifier not above it
        // is sw360dp, so the root carries that tag and the sw360dp branch builds
        // FragmentSignInTopBindingSw360dpImpl.
        case  LAYOUT_FRAGMENTSIGNINTOP: {
          if ("layout/fragment_sign_in_top_0".equals(tag)) {
            return new FragmentSignInTopBindingImpl(component, view);
          }
          // A 400dp or wider device matches only the sw400dp variant, because every branch here
          // compares the full tag string and none compares by prefix.
          if ("layout-sw400dp/fragment_sign_in_top_0".equals(tag)) {
            return new FragmentSignInTopBindingSw400dpImpl(component, view);
          }
          if ("layout-sw360dp/fragment_sign_in_top_0".equals(tag)) {
            return new FragmentSignInTopBindingSw360dpImpl(component, view);
          }
          // The sw320dp variant applies from 320dp up to just below 360dp. Below 320dp the default
          // folder is inflated, and its tag is matched by the first branch of this case.
          if ("layout-sw320dp/fragment_sign_in_top_0".equals(tag)) {
            return new FragmentSignInTopBindingSw320dpImpl(component, view);
          }
          // Thrown when a sign-in-top layout id arrives with a tag naming none of its four
          // folders.
          throw new IllegalArgumentException("The tag for fragment_sign_in_top is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUP: {
          if ("layout/fragment_sign_up_0".equals(tag)) {
            return new FragmentSignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSOUNDSETTING: {
          if ("layout/fragment_sound_setting_0".equals(tag)) {
            return new FragmentSoundSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sound_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTARTAPP: {
          if ("layout/fragment_start_app_0".equals(tag)) {
            return new FragmentStartAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_start_app is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTORYDETAIL: {
          if ("layout/fragment_story_detail_0".equals(tag)) {
            return new FragmentStoryDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_story_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTORYLIST: {
          if ("layout/fragment_story_list_0".equals(tag)) {
            return new FragmentStoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_story_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTORYOPTIONDIALOG: {
          if ("layout/fragment_story_option_dialog_0".equals(tag)) {
            return new FragmentStoryOptionDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_story_option_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABALLCLIPPED: {
          if ("layout/fragment_tab_all_clipped_0".equals(tag)) {
            return new FragmentTabAllClippedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_all_clipped is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABALLFOLLOWLIST: {
          if ("layout/fragment_tab_all_follow_list_0".equals(tag)) {
            return new FragmentTabAllFollowListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_all_follow_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABALLSERIESCHANNELSTORYLIST: {
          if ("layout/fragment_tab_all_series_channel_story_list_0".equals(tag)) {
            return new FragmentTabAllSeriesChannelStoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_all_series_channel_story_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABHISTORY: {
          if ("layout/fragment_tab_history_0".equals(tag)) {
            return new FragmentTabHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABLIKE: {
          if ("layout/fragment_tab_like_0".equals(tag)) {
            return new FragmentTabLikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_like is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABPGCFOLLOWLIST: {
          if ("layout/fragment_tab_pgc_follow_list_0".equals(tag)) {
            return new FragmentTabPgcFollowListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_pgc_follow_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABPUGCFOLLOWLIST: {
          if ("layout/fragment_tab_pugc_follow_list_0".equals(tag)) {
            return new FragmentTabPugcFollowListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_pugc_follow_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABUNLISTENFOLLOWLIST: {
          if ("layout/fragment_tab_unlisten_follow_list_0".equals(tag)) {
            return new FragmentTabUnlistenFollowListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_unlisten_follow_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABUNLISTENSERIESCHANNELSTORYLIST: {
          if ("layout/fragment_tab_unlisten_series_channel_story_list_0".equals(tag)) {
            return new FragmentTabUnlistenSeriesChannelStoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_unlisten_series_channel_story_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABUNLISTENERCLIPPED: {
          if ("layout/fragment_tab_unlistener_clipped_0".equals(tag)) {
            return new FragmentTabUnlistenerClippedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_unlistener_clipped is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTUTORIALSIGNIN: {
          if ("layout/fragment_tutorial_signin_0".equals(tag)) {
            return new FragmentTutorialSigninBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tutorial_signin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTUTORIALSIGNINSENDEMAILSUCCESS: {
          if ("layout/fragment_tutorial_signin_send_email_success_0".equals(tag)) {
            return new FragmentTutorialSigninSendEmailSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tutorial_signin_send_email_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBVIEW: {
          if ("layout/fragment_web_view_0".equals(tag)) {
            return new FragmentWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORKLIST: {
          if ("layout/fragment_work_list_0".equals(tag)) {
            return new FragmentWorkListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_work_list is invalid. Received: " + tag);
        }
        // Item layouts follow here. They are typically created many times, once per row, and each
        // call runs the table lookup, one switch jump and a string comparison before building a
        // new binding.
        case  LAYOUT_ITEMBACKNUMBER: {
          if ("layout/item_backnumber_0".equals(tag)) {
            return new ItemBacknumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_backnumber is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORY: {
          if ("layout/item_category_0".equals(tag)) {
            return new ItemCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORYCHANNEL: {
          if ("layout/item_category_channel_0".equals(tag)) {
            return new ItemCategoryChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHANNEL: {
          if ("layout/item_channel_0".equals(tag)) {
            return new ItemChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHANNELDOT: {
          if ("layout/item_channel_dot_0".equals(tag)) {
            return new ItemChannelDotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_channel_dot is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHANNELFOLLOW: {
          if ("layout/item_channel_follow_0".equals(tag)) {
            return new ItemChannelFollowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_channel_follow is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHAPTERLIST: {
          if ("layout/item_chapter_list_0".equals(tag)) {
            return new ItemChapterListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chapter_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHAPTERTITLE: {
          if ("layout/item_chapter_title_0".equals(tag)) {
            return new ItemChapterTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chapter_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTERMONTH: {
          if ("layout/item_filter_month_0".equals(tag)) {
            return new ItemFilterMonthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_month is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTERSTORYTYPE: {
          if ("layout/item_filter_story_type_0".equals(tag)) {
            return new ItemFilterStoryTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_story_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOLLOWALL: {
          if ("layout/item_follow_all_0".equals(tag)) {
            return new ItemFollowAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_follow_all is invalid. Received: " + tag);
        }
        // item_following_channel accepts four tags: the default and sw600dp, sw720dp and sw800dp.
        // On a 900dp-wide device the sw800dp folder is inflated, and the fourth branch builds
        // ItemFollowingChannelBindingSw800dpImpl.
        case  LAYOUT_ITEMFOLLOWINGCHANNEL: {
          if ("layout/item_following_channel_0".equals(tag)) {
            return new ItemFollowingChannelBindingImpl(component, view);
          }
          if ("layout-sw600dp/item_following_channel_0".equals(tag)) {
            return new ItemFollowingChannelBindingSw600dpImpl(component, view);
          }
          if ("layout-sw720dp/item_following_channel_0".equals(tag)) {
            return new ItemFollowingChannelBindingSw720dpImpl(component, view);
          }
          if ("layout-sw800dp/item_following_channel_0".equals(tag)) {
            return new ItemFollowingChannelBindingSw800dpImpl(component, view);
          }
          // Thrown for any tag outside the four following-channel variants, including tags whose
          // width qualifier has no folder for this layout.
          throw new IllegalArgumentException("The tag for item_following_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEADERSTORYLIST: {
          if ("layout/item_header_story_list_0".equals(tag)) {
            return new ItemHeaderStoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_header_story_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMELIVE: {
          if ("layout/item_home_live_0".equals(tag)) {
            return new ItemHomeLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_live is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMJOBLIST: {
          if ("layout/item_job_list_0".equals(tag)) {
            return new ItemJobListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_job_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTCOMMENT: {
          if ("layout/item_list_comment_0".equals(tag)) {
            return new ItemListCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTREPLYCOMMENT: {
          if ("layout/item_list_reply_comment_0".equals(tag)) {
            return new ItemListReplyCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_reply_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVELIST: {
          if ("layout/item_live_list_0".equals(tag)) {
            return new ItemLiveListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOFFICENOTIFICATION: {
          if ("layout/item_office_notification_0".equals(tag)) {
            return new ItemOfficeNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_office_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOFFICIALNOTICEDETAIL: {
          if ("layout/item_official_notice_detail_0".equals(tag)) {
            return new ItemOfficialNoticeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_official_notice_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPUBLISHEDCHANNEL: {
          if ("layout/item_published_channel_0".equals(tag)) {
            return new ItemPublishedChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_published_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECOMMEND: {
          if ("layout/item_recommend_0".equals(tag)) {
            return new ItemRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECOMMENDCHANNEL: {
          if ("layout/item_recommend_channel_0".equals(tag)) {
            return new ItemRecommendChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recommend_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECOMMENDSIMILARITYCHANNEL: {
          if ("layout/item_recommend_similarity_channel_0".equals(tag)) {
            return new ItemRecommendSimilarityChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recommend_similarity_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECOMMENDSTORY: {
          if ("layout/item_recommend_story_0".equals(tag)) {
            return new ItemRecommendStoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recommend_story is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHCHANNEL: {
          if ("layout/item_search_channel_0".equals(tag)) {
            return new ItemSearchChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHHISTORY: {
          if ("layout/item_search_history_0".equals(tag)) {
            return new ItemSearchHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHSTORY: {
          if ("layout/item_search_story_0".equals(tag)) {
            return new ItemSearchStoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_story is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSERIESCHANNELCARD: {
          if ("layout/item_series_channel_card_0".equals(tag)) {
            return new ItemSeriesChannelCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_series_channel_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPEACKER: {
          if ("layout/item_speacker_0".equals(tag)) {
            return new ItemSpeackerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_speacker is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPONSOR: {
          if ("layout/item_sponsor_0".equals(tag)) {
            return new ItemSponsorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sponsor is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPONSORDOUBLE: {
          if ("layout/item_sponsor_double_0".equals(tag)) {
            return new ItemSponsorDoubleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sponsor_double is invalid. Received: " + tag);
        }
        // item_story_list varies by screen density, not width. The density qualifier of the
        // inflated folder appears in the tag, for example layout-hdpi/item_story_list_0, and each
        // density folder has its own binding class.
        case  LAYOUT_ITEMSTORYLIST: {
          if ("layout-hdpi/item_story_list_0".equals(tag)) {
            return new ItemStoryListBindingHdpiImpl(component, view);
          }
          // The xhdpi variant is tested before the default. Exact matching makes the order
          // irrelevant, so a view inflated from the default folder still reaches the third branch.
          if ("layout-xhdpi/item_story_list_0".equals(tag)) {
            return new ItemStoryListBindingXhdpiImpl(component, view);
          }
          if ("layout/item_story_list_0".equals(tag)) {
            return new ItemStoryListBindingImpl(component, view);
          }
          // A tag from a density folder with no branch here, such as one with a different density
          // qualifier, would lead to this exception.
          throw new IllegalArgumentException("The tag for item_story_list is invalid. Received: " + tag);
        }
        // item_story_list_series has the same three density variants as item_story_list and is
        // tested in the same order: hdpi, xhdpi, then the default folder.
        case  LAYOUT_ITEMSTORYLISTSERIES: {
          if ("layout-hdpi/item_story_list_series_0".equals(tag)) {
            return new ItemStoryListSeriesBindingHdpiImpl(component, view);
          }
          if ("layout-xhdpi/item_story_list_series_0".equals(tag)) {
            return new ItemStoryListSeriesBindingXhdpiImpl(component, view);
          }
          if ("layout/item_story_list_series_0".equals(tag)) {
            return new ItemStoryListSeriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_story_list_series is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBCATEGORY: {
          if ("layout/item_subcategory_0".equals(tag)) {
            return new ItemSubcategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subcategory is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBSCRIBEDCHANNEL: {
          if ("layout/item_subscribed_channel_0".equals(tag)) {
            return new ItemSubscribedChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subscribed_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUGGESTHASHTAG: {
          if ("layout/item_suggest_hash_tag_0".equals(tag)) {
            return new ItemSuggestHashTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_suggest_hash_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTABVIEWPAGEROFFICIAL: {
          if ("layout/item_tab_viewpager_official_0".equals(tag)) {
            return new ItemTabViewpagerOfficialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tab_viewpager_official is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTIMELINENOTIFICATION: {
          if ("layout/item_timeline_notification_0".equals(tag)) {
            return new ItemTimelineNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_timeline_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTIMELINEPGCNOTIFICATION: {
          if ("layout/item_timeline_pgc_notification_0".equals(tag)) {
            return new ItemTimelinePgcNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_timeline_pgc_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTIP: {
          if ("layout/item_tip_0".equals(tag)) {
            return new ItemTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTWITTERFOLLOWCHANNEL: {
          if ("layout/item_twitter_follow_channel_0".equals(tag)) {
            return new ItemTwitterFollowChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_twitter_follow_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERBLOCK: {
          if ("layout/item_user_block_0".equals(tag)) {
            return new ItemUserBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_block is invalid. Received: " + tag);
        }
        // Case for 157, the value registered for item_with_jaldavel. The tag compared and the
        // class built both use that layout name.
        case  LAYOUT_ITEMWITHVOICY: {
          if ("layout/item_with_jaldavel_0".equals(tag)) {
            return new ItemWithJaldavelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_with_jaldavel is invalid. Received: " + tag);
        }
        // job_chip begins the group of non-item layouts that fill the last numbers, 158 to 173.
        // They are handled exactly like the earlier single-variant layouts.
        case  LAYOUT_JOBCHIP: {
          if ("layout/job_chip_0".equals(tag)) {
            return new JobChipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for job_chip is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMINIPLAYER: {
          if ("layout/layout_mini_player_0".equals(tag)) {
            return new LayoutMiniPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mini_player is invalid. Received: " + tag);
        }
        case  LAYOUT_TERMSOFSERVICE: {
          if ("layout/terms_of_service_0".equals(tag)) {
            return new TermsOfServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for terms_of_service is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARCOINPURCHASE: {
          if ("layout/toolbar_coin_purchase_0".equals(tag)) {
            return new ToolbarCoinPurchaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_coin_purchase is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARDEFAULT: {
          if ("layout/toolbar_default_0".equals(tag)) {
            return new ToolbarDefaultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_default is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARLIVE: {
          if ("layout/toolbar_live_0".equals(tag)) {
            return new ToolbarLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_live is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARPREMIUM: {
          if ("layout/toolbar_premium_0".equals(tag)) {
            return new ToolbarPremiumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_premium is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARSETTING: {
          if ("layout/toolbar_setting_0".equals(tag)) {
            return new ToolbarSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARSETTINGDEFAULT: {
          if ("layout/toolbar_setting_default_0".equals(tag)) {
            return new ToolbarSettingDefaultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_setting_default is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARSTORYDETAIL: {
          if ("layout/toolbar_story_detail_0".equals(tag)) {
            return new ToolbarStoryDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_story_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARTITLE: {
          if ("layout/toolbar_title_0".equals(tag)) {
            return new ToolbarTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_title is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWAUDIOCONTROL: {
          if ("layout/view_audio_control_0".equals(tag)) {
            return new ViewAudioControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_audio_control is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLOADING: {
          if ("layout/view_loading_0".equals(tag)) {
            return new ViewLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSORT: {
          if ("layout/view_sort_0".equals(tag)) {
            return new ViewSortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_sort is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSORTCHANNEL: {
          if ("layout/view_sort_channel_0".equals(tag)) {
            return new ViewSortChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_sort_channel is invalid. Received: " + tag);
        }
        // Last case, for 173. The ordering of cases has no effect; this one is last only because
        // the file-name order puts it last.
        case  LAYOUT_VIEWSTAYFREETICKETFOOTER: {
          if ("layout/view_stay_free_ticket_footer_0".equals(tag)) {
            return new ViewStayFreeTicketFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_stay_free_ticket_footer is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the layout id is unknown, or when a known id has no case in the switch.
    // Returning null instead of throwing is what allows another mapper to be asked next.
    return null;
  }

  /**
   * Reverse of the tag lookup. It takes a root view tag string and returns the layout id that
   * produced it, or 0 when the tag is null or not known here. Folder variants of one layout all
   * give back the same id. For example, both layout/fragment_profile_0 and
   * layout-sw800dp/fragment_profile_0 return the fragment_profile layout id.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched. The map could take null as a key, but no
    // entry is stored under null, and the explicit early return makes that case clear.
    if (tag == null) {
      return 0;
    }
    // Looks the tag up in the HashMap of all 189 accepted tag strings. A tag from the core
    // module's layouts is not present, so the result is null and the caller moves on to another
    // mapper.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A null lookup result becomes 0, which marks "not ours". A found Integer is unboxed to an
    // int. Without the null test, unboxing a missing entry would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name of a property id, for example 58 becomes "viewModel". Ids outside 0 to 59
   * give null, which signals that another mapper may know the id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so there is no separate range check. A
    // negative id or one above 59 simply finds nothing.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // May return null. Callers need to handle that, as it is the expected answer for ids defined
    // in dependent modules.
    return tmpVal;
  }

  /**
   * Multi-root variant, for views passed as an array. When the layout id is known, it checks that
   * the first view has a tag, then returns null along every path, because no layout in this module
   * has a case here. Layouts this mapper does not know are passed over without inspecting the
   * views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, which avoids an
    // ArrayIndexOutOfBoundsException on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view method. A result above 0 only tells that the layout
    // belongs to this module, not that it has a multi-root binding.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. Tags on the other views in the array are not checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned after the tag check too, since this method has no switch with binding classes. A
    // known layout with a tagged first view still yields null here.
    return null;
  }

  /**
   * Holds the names for property ids 0 to 59, used only by convertBrIdToString. The table is
   * filled in its own static block when the nested class is first used. That happens on the first
   * call to convertBrIdToString, not when the outer class is loaded.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 60 matches the 60 puts below, ids 0 through 59, so the array is sized for
     * every entry at creation.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(60);

    static {
      // Id 0 is "_all". It is the one name that starts with an underscore and does not follow the
      // camel-case pattern of the rest. The ids follow an order that is mostly alphabetical, but
      // the capitalised ChannelWithNewStoryNotice at 1 sorts ahead of all the lowercase names.
      sKeys.put(0, "_all");
      sKeys.put(1, "ChannelWithNewStoryNotice");
      sKeys.put(2, "audioControlResource");
      sKeys.put(3, "audioControlVisibility");
      sKeys.put(4, "badNetwork");
      sKeys.put(5, "category");
      sKeys.put(6, "channel");
      sKeys.put(7, "channelImage");
      sKeys.put(8, "channelName");
      sKeys.put(9, "channelViewModel");
      sKeys.put(10, "chapter");
      sKeys.put(11, "chapterName");
      sKeys.put(12, "comment");
      sKeys.put(13, "countUnread");
      sKeys.put(14, "filterMonth");
      sKeys.put(15, "filterType");
      sKeys.put(16, "footerMessage");
      sKeys.put(17, "fragment");
      sKeys.put(18, "hashTag");
      sKeys.put(19, "index");
      // isHavingStayFreeTicket and isHavingTicket sit side by side at 20 and 21. Their names
      // differ only in the middle, so looking them up by name is more reliable than by number when
      // changing code that uses them.
      sKeys.put(20, "isHavingStayFreeTicket");
      sKeys.put(21, "isHavingTicket");
      sKeys.put(22, "isHideName");
      sKeys.put(23, "isHistory");
      sKeys.put(24, "isLoginWithJaldavelId");
      sKeys.put(25, "isMiniPlayerVisible");
      sKeys.put(26, "isPlaying");
      sKeys.put(27, "isPremium");
      sKeys.put(28, "isShowHashTag");
      sKeys.put(29, "isShowPremiumTargetMonthText");
      sKeys.put(30, "isSpeaking");
      sKeys.put(31, "isTitleFormatYearMonth");
      sKeys.put(32, "job");
      sKeys.put(33, "keyword");
      sKeys.put(34, "live");
      sKeys.put(35, "loadingProgressVisibility");
      sKeys.put(36, "mute");
      sKeys.put(37, "myAccount");
      sKeys.put(38, "myUser");
      sKeys.put(39, "notice");
      sKeys.put(40, "ogpImageUrl");
      sKeys.put(41, "plChannel");
      sKeys.put(42, "play");
      sKeys.put(43, "position");
      sKeys.put(44, "rootCommentUserName");
      sKeys.put(45, "seekBarMax");
      sKeys.put(46, "seekBarProgress");
      sKeys.put(47, "speedLabel");
      sKeys.put(48, "story");
      sKeys.put(49, "storyName");
      sKeys.put(50, "storyPremiumCurrentMonth");
      sKeys.put(51, "subcategory");
      sKeys.put(52, "ticketCount");
      sKeys.put(53, "tipItem");
      sKeys.put(54, "trialStoryVisibility");
      sKeys.put(55, "typePlayOderSelected");
      sKeys.put(56, "user");
      sKeys.put(57, "userBlock");
      sKeys.put(58, "viewModel");
      // "vm" at 59 is the last id. A new property name would need 60 or higher, and the capacity
      // of 60 above would then be one short, which only makes the array grow.
      sKeys.put(59, "vm");
    }

    /**
     * The private constructor stops instances from being created. The class is only a holder for
     * its static table.
     */
    private InnerBrLookup() {}
  }

  /**
   * Maps every accepted root tag string to its layout id, used by getLayoutId. Like InnerBrLookup,
   * it is filled on first use of the nested class, which is the first call to getLayoutId.
   */
  public static class InnerLayoutIdLookup {
    /**
     * 189 is the exact number of puts: one tag for each of the 173 layouts, plus 16 extra folder
     * variants. Those extras are three each for fragment_channel_stories, fragment_profile,
     * fragment_sign_in_top and item_following_channel, and two each for item_story_list and
     * item_story_list_series.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(189);

    static {
      // Each key is the exact string that getDataBinder compares against, so the two lists have to
      // agree. A tag present in one but not the other would either resolve here and then throw
      // there, or be accepted there but return 0 here.
      sKeys.put("layout/activity_authentication_0", jp.jaldavel.app.player.R.layout.activity_authentication);
      sKeys.put("layout/activity_channel_0", jp.jaldavel.app.player.R.layout.activity_channel);
      sKeys.put("layout/activity_live_0", jp.jaldavel.app.player.R.layout.activity_live);
      sKeys.put("layout/activity_main_0", jp.jaldavel.app.player.R.layout.activity_main);
      sKeys.put("layout/activity_multiple_purchase_0", jp.jaldavel.app.player.R.layout.activity_multiple_purchase);
      sKeys.put("layout/activity_official_notices_0", jp.jaldavel.app.player.R.layout.activity_official_notices);
      sKeys.put("layout/activity_onboarding_0", jp.jaldavel.app.player.R.layout.activity_onboarding);
      sKeys.put("layout/activity_report_0", jp.jaldavel.app.player.R.layout.activity_report);
      sKeys.put("layout/activity_setting_0", jp.jaldavel.app.player.R.layout.activity_setting);
      sKeys.put("layout/activity_splash_0", jp.jaldavel.app.player.R.layout.activity_splash);
      sKeys.put("layout/custom_toast_clip_success_0", jp.jaldavel.app.player.R.layout.custom_toast_clip_success);
      sKeys.put("layout/custom_toast_success_0", jp.jaldavel.app.player.R.layout.custom_toast_success);
      sKeys.put("layout/date_picker_dialog_spinner_0", jp.jaldavel.app.player.R.layout.date_picker_dialog_spinner);
      sKeys.put("layout/dialog_chapter_image_zoom_0", jp.jaldavel.app.player.R.layout.dialog_chapter_image_zoom);
      sKeys.put("layout/dialog_coin_consumption_completed_0", jp.jaldavel.app.player.R.layout.dialog_coin_consumption_completed);
      sKeys.put("layout/dialog_coin_use_composable_0", jp.jaldavel.app.player.R.layout.dialog_coin_use_composable);
      sKeys.put("layout/dialog_completed_play_0", jp.jaldavel.app.player.R.layout.dialog_completed_play);
      sKeys.put("layout/dialog_crop_image_0", jp.jaldavel.app.player.R.layout.dialog_crop_image);
      sKeys.put("layout/dialog_first_clipped_0", jp.jaldavel.app.player.R.layout.dialog_first_clipped);
      sKeys.put("layout/dialog_followed_explanation_0", jp.jaldavel.app.player.R.layout.dialog_followed_explanation);
      sKeys.put("layout/dialog_free_ticket_content_help_0", jp.jaldavel.app.player.R.layout.dialog_free_ticket_content_help);
      sKeys.put("layout/dialog_free_ticket_listen_0", jp.jaldavel.app.player.R.layout.dialog_free_ticket_listen);
      sKeys.put("layout/dialog_invitation_0", jp.jaldavel.app.player.R.layout.dialog_invitation);
      sKeys.put("layout/dialog_live_confirm_0", jp.jaldavel.app.player.R.layout.dialog_live_confirm);
      sKeys.put("layout/dialog_paystory_purchase_completion_0", jp.jaldavel.app.player.R.layout.dialog_paystory_purchase_completion);
      sKeys.put("layout/dialog_pgc_free_contents_0", jp.jaldavel.app.player.R.layout.dialog_pgc_free_contents);
      sKeys.put("layout/dialog_profile_0", jp.jaldavel.app.player.R.layout.dialog_profile);
      sKeys.put("layout/dialog_promote_follow_0", jp.jaldavel.app.player.R.layout.dialog_promote_follow);
      sKeys.put("layout/dialog_prompt_rate_0", jp.jaldavel.app.player.R.layout.dialog_prompt_rate);
      sKeys.put("layout/dialog_purchase_completion_0", jp.jaldavel.app.player.R.layout.dialog_purchase_completion);
      sKeys.put("layout/dialog_select_tip_0", jp.jaldavel.app.player.R.layout.dialog_select_tip);
      sKeys.put("layout/dialog_series_explanation_0", jp.jaldavel.app.player.R.layout.dialog_series_explanation);
      sKeys.put("layout/dialog_stay_contents_pay_0", jp.jaldavel.app.player.R.layout.dialog_stay_contents_pay);
      sKeys.put("layout/dialog_stay_contents_purchase_completed_0", jp.jaldavel.app.player.R.layout.dialog_stay_contents_purchase_completed);
      sKeys.put("layout/dialog_stay_listen_0", jp.jaldavel.app.player.R.layout.dialog_stay_listen);
      sKeys.put("layout/dialog_story_detail_stay_contents_pay_0", jp.jaldavel.app.player.R.layout.dialog_story_detail_stay_contents_pay);
      sKeys.put("layout/dialog_story_with_length_0", jp.jaldavel.app.player.R.layout.dialog_story_with_length);
      sKeys.put("layout/dialog_usage_agreement_0", jp.jaldavel.app.player.R.layout.dialog_usage_agreement);
      sKeys.put("layout/fragment_about_app_0", jp.jaldavel.app.player.R.layout.fragment_about_app);
      sKeys.put("layout/fragment_account_setting_0", jp.jaldavel.app.player.R.layout.fragment_account_setting);
      sKeys.put("layout/fragment_bgm_setting_0", jp.jaldavel.app.player.R.layout.fragment_bgm_setting);
      sKeys.put("layout/fragment_birthday_setting_0", jp.jaldavel.app.player.R.layout.fragment_birthday_setting);
      sKeys.put("layout/fragment_block_setting_0", jp.jaldavel.app.player.R.layout.fragment_block_setting);
      sKeys.put("layout/fragment_category_channels_0", jp.jaldavel.app.player.R.layout.fragment_category_channels);
      sKeys.put("layout/fragment_channel_detail_0", jp.jaldavel.app.player.R.layout.fragment_channel_detail);
      sKeys.put("layout/fragment_channel_detail_for_series_0", jp.jaldavel.app.player.R.layout.fragment_channel_detail_for_series);
      sKeys.put("layout/fragment_channel_notice_list_0", jp.jaldavel.app.player.R.layout.fragment_channel_notice_list);
      // Four keys point to the fragment_channel_stories layout id, one for each folder prefix.
      // Whichever variant was inflated, getLayoutId returns the same id, and the tag then picks
      // the class in getDataBinder.
      sKeys.put("layout-sw600dp/fragment_channel_stories_0", jp.jaldavel.app.player.R.layout.fragment_channel_stories);
      sKeys.put("layout-sw800dp/fragment_channel_stories_0", jp.jaldavel.app.player.R.layout.fragment_channel_stories);
      sKeys.put("layout-sw720dp/fragment_channel_stories_0", jp.jaldavel.app.player.R.layout.fragment_channel_stories);
      sKeys.put("layout/fragment_channel_stories_0", jp.jaldavel.app.player.R.layout.fragment_channel_stories);
      sKeys.put("layout/fragment_coin_purchase_0", jp.jaldavel.app.player.R.layout.fragment_coin_purchase);
      sKeys.put("layout/fragment_comment_list_0", jp.jaldavel.app.player.R.layout.fragment_comment_list);
      sKeys.put("layout/fragment_detail_official_notice_0", jp.jaldavel.app.player.R.layout.fragment_detail_official_notice);
      sKeys.put("layout/fragment_edit_email_0", jp.jaldavel.app.player.R.layout.fragment_edit_email);
      sKeys.put("layout/fragment_edit_password_0", jp.jaldavel.app.player.R.layout.fragment_edit_password);
      sKeys.put("layout/fragment_edit_profile_0", jp.jaldavel.app.player.R.layout.fragment_edit_profile);
      sKeys.put("layout/fragment_faq_inquire_0", jp.jaldavel.app.player.R.layout.fragment_faq_inquire);
      sKeys.put("layout/fragment_filter_month_0", jp.jaldavel.app.player.R.layout.fragment_filter_month);
      sKeys.put("layout/fragment_filter_type_0", jp.jaldavel.app.player.R.layout.fragment_filter_type);
      sKeys.put("layout/fragment_follow_0", jp.jaldavel.app.player.R.layout.fragment_follow);
      sKeys.put("layout/fragment_follow_pugc_all_0", jp.jaldavel.app.player.R.layout.fragment_follow_pugc_all);
      sKeys.put("layout/fragment_follow_tab_coach_mark_0", jp.jaldavel.app.player.R.layout.fragment_follow_tab_coach_mark);
      sKeys.put("layout/fragment_home_0", jp.jaldavel.app.player.R.layout.fragment_home);
      sKeys.put("layout/fragment_introduce_premium_0", jp.jaldavel.app.player.R.layout.fragment_introduce_premium);
      sKeys.put("layout/fragment_job_0", jp.jaldavel.app.player.R.layout.fragment_job);
      sKeys.put("layout/fragment_library_0", jp.jaldavel.app.player.R.layout.fragment_library);
      sKeys.put("layout/fragment_live_end_0", jp.jaldavel.app.player.R.layout.fragment_live_end);
      sKeys.put("layout/fragment_live_list_0", jp.jaldavel.app.player.R.layout.fragment_live_list);
      sKeys.put("layout/fragment_live_listening_0", jp.jaldavel.app.player.R.layout.fragment_live_listening);
      sKeys.put("layout/fragment_live_reserve_0", jp.jaldavel.app.player.R.layout.fragment_live_reserve);
      sKeys.put("layout/fragment_menu_action_dialog_0", jp.jaldavel.app.player.R.layout.fragment_menu_action_dialog);
      sKeys.put("layout/fragment_multiple_purchase_list_0", jp.jaldavel.app.player.R.layout.fragment_multiple_purchase_list);
      sKeys.put("layout/fragment_mypage_0", jp.jaldavel.app.player.R.layout.fragment_mypage);
      sKeys.put("layout/fragment_notice_0", jp.jaldavel.app.player.R.layout.fragment_notice);
      sKeys.put("layout/fragment_official_notice_list_0", jp.jaldavel.app.player.R.layout.fragment_official_notice_list);
      sKeys.put("layout/fragment_play_order_0", jp.jaldavel.app.player.R.layout.fragment_play_order);
      sKeys.put("layout/fragment_player_bottom_sheet_0", jp.jaldavel.app.player.R.layout.fragment_player_bottom_sheet);
      sKeys.put("layout/fragment_playing_story_panel_0", jp.jaldavel.app.player.R.layout.fragment_playing_story_panel);
      // The four fragment_profile tags all resolve to a single layout id. They are listed in the
      // same order as the branches in the switch, sw800dp first, though the order of HashMap puts
      // has no effect on lookups.
      sKeys.put("layout-sw800dp/fragment_profile_0", jp.jaldavel.app.player.R.layout.fragment_profile);
      sKeys.put("layout/fragment_profile_0", jp.jaldavel.app.player.R.layout.fragment_profile);
      sKeys.put("layout-sw720dp/fragment_profile_0", jp.jaldavel.app.player.R.layout.fragment_profile);
      sKeys.put("layout-sw600dp/fragment_profile_0", jp.jaldavel.app.player.R.layout.fragment_profile);
      sKeys.put("layout/fragment_purchase_history_compose_0", jp.jaldavel.app.player.R.layout.fragment_purchase_history_compose);
      sKeys.put("layout/fragment_reply_comment_0", jp.jaldavel.app.player.R.layout.fragment_reply_comment);
      sKeys.put("layout/fragment_report_comment_0", jp.jaldavel.app.player.R.layout.fragment_report_comment);
      sKeys.put("layout/fragment_report_story_0", jp.jaldavel.app.player.R.layout.fragment_report_story);
      sKeys.put("layout/fragment_report_story_complete_0", jp.jaldavel.app.player.R.layout.fragment_report_story_complete);
      sKeys.put("layout/fragment_search_0", jp.jaldavel.app.player.R.layout.fragment_search);
      sKeys.put("layout/fragment_select_free_price_support_0", jp.jaldavel.app.player.R.layout.fragment_select_free_price_support);
      sKeys.put("layout/fragment_select_free_price_tip_0", jp.jaldavel.app.player.R.layout.fragment_select_free_price_tip);
      sKeys.put("layout/fragment_send_email_success_0", jp.jaldavel.app.player.R.layout.fragment_send_email_success);
      sKeys.put("layout/fragment_send_letter_0", jp.jaldavel.app.player.R.layout.fragment_send_letter);
      sKeys.put("layout/fragment_series_channel_stories_0", jp.jaldavel.app.player.R.layout.fragment_series_channel_stories);
      sKeys.put("layout/fragment_sex_0", jp.jaldavel.app.player.R.layout.fragment_sex);
      sKeys.put("layout/fragment_share_dialog_0", jp.jaldavel.app.player.R.layout.fragment_share_dialog);
      sKeys.put("layout/fragment_sign_in_0", jp.jaldavel.app.player.R.layout.fragment_sign_in);
      sKeys.put("layout/fragment_sign_in_email_0", jp.jaldavel.app.player.R.layout.fragment_sign_in_email);
      // The sign-in-top tags run default, sw400dp, sw360dp, sw320dp, the same order as in the
      // switch. All four give the fragment_sign_in_top layout id.
      sKeys.put("layout/fragment_sign_in_top_0", jp.jaldavel.app.player.R.layout.fragment_sign_in_top);
      sKeys.put("layout-sw400dp/fragment_sign_in_top_0", jp.jaldavel.app.player.R.layout.fragment_sign_in_top);
      sKeys.put("layout-sw360dp/fragment_sign_in_top_0", jp.jaldavel.app.player.R.layout.fragment_sign_in_top);
      sKeys.put("layout-sw320dp/fragment_sign_in_top_0", jp.jaldavel.app.player.R.layout.fragment_sign_in_top);
      sKeys.put("layout/fragment_sign_up_0", jp.jaldavel.app.player.R.layout.fragment_sign_up);
      sKeys.put("layout/fragment_sound_setting_0", jp.jaldavel.app.player.R.layout.fragment_sound_setting);
      sKeys.put("layout/fragment_start_app_0", jp.jaldavel.app.player.R.layout.fragment_start_app);
      sKeys.put("layout/fragment_story_detail_0", jp.jaldavel.app.player.R.layout.fragment_story_detail);
      sKeys.put("layout/fragment_story_list_0", jp.jaldavel.app.player.R.layout.fragment_story_list);
      sKeys.put("layout/fragment_story_option_dialog_0", jp.jaldavel.app.player.R.layout.fragment_story_option_dialog);
      sKeys.put("layout/fragment_tab_all_clipped_0", jp.jaldavel.app.player.R.layout.fragment_tab_all_clipped);
      sKeys.put("layout/fragment_tab_all_follow_list_0", jp.jaldavel.app.player.R.layout.fragment_tab_all_follow_list);
      sKeys.put("layout/fragment_tab_all_series_channel_story_list_0", jp.jaldavel.app.player.R.layout.fragment_tab_all_series_channel_story_list);
      sKeys.put("layout/fragment_tab_history_0", jp.jaldavel.app.player.R.layout.fragment_tab_history);
      sKeys.put("layout/fragment_tab_like_0", jp.jaldavel.app.player.R.layout.fragment_tab_like);
      sKeys.put("layout/fragment_tab_pgc_follow_list_0", jp.jaldavel.app.player.R.layout.fragment_tab_pgc_follow_list);
      sKeys.put("layout/fragment_tab_pugc_follow_list_0", jp.jaldavel.app.player.R.layout.fragment_tab_pugc_follow_list);
      sKeys.put("layout/fragment_tab_unlisten_follow_list_0", jp.jaldavel.app.player.R.layout.fragment_tab_unlisten_follow_list);
      sKeys.put("layout/fragment_tab_unlisten_series_channel_story_list_0", jp.jaldavel.app.player.R.layout.fragment_tab_unlisten_series_channel_story_list);
      sKeys.put("layout/fragment_tab_unlistener_clipped_0", jp.jaldavel.app.player.R.layout.fragment_tab_unlistener_clipped);
      sKeys.put("layout/fragment_tutorial_signin_0", jp.jaldavel.app.player.R.layout.fragment_tutorial_signin);
      sKeys.put("layout/fragment_tutorial_signin_send_email_success_0", jp.jaldavel.app.player.R.layout.fragment_tutorial_signin_send_email_success);
      sKeys.put("layout/fragment_web_view_0", jp.jaldavel.app.player.R.layout.fragment_web_view);
      sKeys.put("layout/fragment_work_list_0", jp.jaldavel.app.player.R.layout.fragment_work_list);
      sKeys.put("layout/item_backnumber_0", jp.jaldavel.app.player.R.layout.item_backnumber);
      sKeys.put("layout/item_category_0", jp.jaldavel.app.player.R.layout.item_category);
      sKeys.put("layout/item_category_channel_0", jp.jaldavel.app.player.R.layout.item_category_channel);
      sKeys.put("layout/item_channel_0", jp.jaldavel.app.player.R.layout.item_channel);
      sKeys.put("layout/item_channel_dot_0", jp.jaldavel.app.player.R.layout.item_channel_dot);
      sKeys.put("layout/item_channel_follow_0", jp.jaldavel.app.player.R.layout.item_channel_follow);
      sKeys.put("layout/item_chapter_list_0", jp.jaldavel.app.player.R.layout.item_chapter_list);
      sKeys.put("layout/item_chapter_title_0", jp.jaldavel.app.player.R.layout.item_chapter_title);
      sKeys.put("layout/item_filter_month_0", jp.jaldavel.app.player.R.layout.item_filter_month);
      sKeys.put("layout/item_filter_story_type_0", jp.jaldavel.app.player.R.layout.item_filter_story_type);
      sKeys.put("layout/item_follow_all_0", jp.jaldavel.app.player.R.layout.item_follow_all);
      // item_following_channel has the default and three width-qualified tags, and all four
      // resolve to one layout id.
      sKeys.put("layout/item_following_channel_0", jp.jaldavel.app.player.R.layout.item_following_channel);
      sKeys.put("layout-sw600dp/item_following_channel_0", jp.jaldavel.app.player.R.layout.item_following_channel);
      sKeys.put("layout-sw720dp/item_following_channel_0", jp.jaldavel.app.player.R.layout.item_following_channel);
      sKeys.put("layout-sw800dp/item_following_channel_0", jp.jaldavel.app.player.R.layout.item_following_channel);
      sKeys.put("layout/item_header_story_list_0", jp.jaldavel.app.player.R.layout.item_header_story_list);
      sKeys.put("layout/item_home_live_0", jp.jaldavel.app.player.R.layout.item_home_live);
      sKeys.put("layout/item_job_list_0", jp.jaldavel.app.player.R.layout.item_job_list);
      sKeys.put("layout/item_list_comment_0", jp.jaldavel.app.player.R.layout.item_list_comment);
      sKeys.put("layout/item_list_reply_comment_0", jp.jaldavel.app.player.R.layout.item_list_reply_comment);
      sKeys.put("layout/item_live_list_0", jp.jaldavel.app.player.R.layout.item_live_list);
      sKeys.put("layout/item_office_notification_0", jp.jaldavel.app.player.R.layout.item_office_notification);
      sKeys.put("layout/item_official_notice_detail_0", jp.jaldavel.app.player.R.layout.item_official_notice_detail);
      sKeys.put("layout/item_published_channel_0", jp.jaldavel.app.player.R.layout.item_published_channel);
      sKeys.put("layout/item_recommend_0", jp.jaldavel.app.player.R.layout.item_recommend);
      sKeys.put("layout/item_recommend_channel_0", jp.jaldavel.app.player.R.layout.item_recommend_channel);
      sKeys.put("layout/item_recommend_similarity_channel_0", jp.jaldavel.app.player.R.layout.item_recommend_similarity_channel);
      sKeys.put("layout/item_recommend_story_0", jp.jaldavel.app.player.R.layout.item_recommend_story);
      sKeys.put("layout/item_search_channel_0", jp.jaldavel.app.player.R.layout.item_search_channel);
      sKeys.put("layout/item_search_history_0", jp.jaldavel.app.player.R.layout.item_search_history);
      sKeys.put("layout/item_search_story_0", jp.jaldavel.app.player.R.layout.item_search_story);
      sKeys.put("layout/item_series_channel_card_0", jp.jaldavel.app.player.R.layout.item_series_channel_card);
      sKeys.put("layout/item_speacker_0", jp.jaldavel.app.player.R.layout.item_speacker);
      sKeys.put("layout/item_sponsor_0", jp.jaldavel.app.player.R.layout.item_sponsor);
      sKeys.put("layout/item_sponsor_double_0", jp.jaldavel.app.player.R.layout.item_sponsor_double);
      // Density-qualified tags for item_story_list. layout-hdpi and layout-xhdpi keys sit beside
      // the plain layout/ key, and all three return one layout id.
      sKeys.put("layout-hdpi/item_story_list_0", jp.jaldavel.app.player.R.layout.item_story_list);
      sKeys.put("layout-xhdpi/item_story_list_0", jp.jaldavel.app.player.R.layout.item_story_list);
      sKeys.put("layout/item_story_list_0", jp.jaldavel.app.player.R.layout.item_story_list);
      // The same three density prefixes for item_story_list_series, all returning that layout's
      // id.
      sKeys.put("layout-hdpi/item_story_list_series_0", jp.jaldavel.app.player.R.layout.item_story_list_series);
      sKeys.put("layout-xhdpi/item_story_list_series_0", jp.jaldavel.app.player.R.layout.item_story_list_series);
      sKeys.put("layout/item_story_list_series_0", jp.jaldavel.app.player.R.layout.item_story_list_series);
      sKeys.put("layout/item_subcategory_0", jp.jaldavel.app.player.R.layout.item_subcategory);
      sKeys.put("layout/item_subscribed_channel_0", jp.jaldavel.app.player.R.layout.item_subscribed_channel);
      sKeys.put("layout/item_suggest_hash_tag_0", jp.jaldavel.app.player.R.layout.item_suggest_hash_tag);
      sKeys.put("layout/item_tab_viewpager_official_0", jp.jaldavel.app.player.R.layout.item_tab_viewpager_official);
      sKeys.put("layout/item_timeline_notification_0", jp.jaldavel.app.player.R.layout.item_timeline_notification);
      sKeys.put("layout/item_timeline_pgc_notification_0", jp.jaldavel.app.player.R.layout.item_timeline_pgc_notification);
      sKeys.put("layout/item_tip_0", jp.jaldavel.app.player.R.layout.item_tip);
      sKeys.put("layout/item_twitter_follow_channel_0", jp.jaldavel.app.player.R.layout.item_twitter_follow_channel);
      sKeys.put("layout/item_user_block_0", jp.jaldavel.app.player.R.layout.item_user_block);
      // The tag and the layout id here both use item_with_jaldavel, the same layout the switch
      // maps to 157.
      sKeys.put("layout/item_with_jaldavel_0", jp.jaldavel.app.player.R.layout.item_with_jaldavel);
      sKeys.put("layout/job_chip_0", jp.jaldavel.app.player.R.layout.job_chip);
      sKeys.put("layout/layout_mini_player_0", jp.jaldavel.app.player.R.layout.layout_mini_player);
      sKeys.put("layout/terms_of_service_0", jp.jaldavel.app.player.R.layout.terms_of_service);
      sKeys.put("layout/toolbar_coin_purchase_0", jp.jaldavel.app.player.R.layout.toolbar_coin_purchase);
      sKeys.put("layout/toolbar_default_0", jp.jaldavel.app.player.R.layout.toolbar_default);
      sKeys.put("layout/toolbar_live_0", jp.jaldavel.app.player.R.layout.toolbar_live);
      sKeys.put("layout/toolbar_premium_0", jp.jaldavel.app.player.R.layout.toolbar_premium);
      sKeys.put("layout/toolbar_setting_0", jp.jaldavel.app.player.R.layout.toolbar_setting);
      sKeys.put("layout/toolbar_setting_default_0", jp.jaldavel.app.player.R.layout.toolbar_setting_default);
      sKeys.put("layout/toolbar_story_detail_0", jp.jaldavel.app.player.R.layout.toolbar_story_detail);
      sKeys.put("layout/toolbar_title_0", jp.jaldavel.app.player.R.layout.toolbar_title);
      sKeys.put("layout/view_audio_control_0", jp.jaldavel.app.player.R.layout.view_audio_control);
      sKeys.put("layout/view_loading_0", jp.jaldavel.app.player.R.layout.view_loading);
      sKeys.put("layout/view_sort_0", jp.jaldavel.app.player.R.layout.view_sort);
      sKeys.put("layout/view_sort_channel_0", jp.jaldavel.app.player.R.layout.view_sort_channel);
      // Last of the 189 puts. The map now holds exactly as many entries as its constructor
      // capacity.
      sKeys.put("layout/view_stay_free_ticket_footer_0", jp.jaldavel.app.player.R.layout.view_stay_free_ticket_footer);
    }

    /**
     * Private, so the holder class cannot be instantiated. Access goes only through its static
     * sKeys map.
     */
    private InnerLayoutIdLookup() {}
  }
}
