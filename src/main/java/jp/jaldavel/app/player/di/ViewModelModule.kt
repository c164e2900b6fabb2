/*
 * Registers the app's ViewModel classes with Koin so screens can obtain them through Koin's
 * viewModel scope instead of calling constructors. Loading the module only records these recipes
 * and builds nothing. A binding takes one of three forms: an inline lambda with positional get()
 * calls, an inline lambda with named arguments each filled by get(), or a separately declared
 * definition value passed as the definition argument. One binding creates a new UserPreference and
 * AuthenticationRepository inside its lambda, so each SignUpViewModel gets its own copies, though
 * their constructor arguments still come from get(). None of these types can be resolved unless
 * this module is included when Koin starts.
 */
package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.repository.authentication.AuthenticationRepository
import jp.jaldavel.app.player.service.PlayLogViewModel
import jp.jaldavel.app.player.service.VoiceAudioServiceViewModel
import jp.jaldavel.app.player.ui.authentication.AuthenticationViewModel
import jp.jaldavel.app.player.ui.authentication.emailconfirmation.SendEmailSuccessViewModel
import jp.jaldavel.app.player.ui.authentication.signin.SignInTopViewModel
import jp.jaldavel.app.player.ui.authentication.signin.SignInViewModel
import jp.jaldavel.app.player.ui.authentication.signup.SignUpViewModel
import jp.jaldavel.app.player.ui.authentication.tutorial.TutorialSignInSendEmailSuccessViewModel
import jp.jaldavel.app.player.ui.authentication.tutorial.TutorialSignInViewModel
import jp.jaldavel.app.player.ui.billing.IntroducePremiumViewModel
import jp.jaldavel.app.player.ui.billing.support.SelectTipDialogViewModel
import jp.jaldavel.app.player.ui.channel.ChannelViewModel
import jp.jaldavel.app.player.ui.channel.category.CategoryChannelsViewModel
import jp.jaldavel.app.player.ui.channel.detail.ChannelDetailForSeriesViewModel
import jp.jaldavel.app.player.ui.channel.detail.ChannelDetailViewModel
import jp.jaldavel.app.player.ui.channel.stories.ChannelStoriesViewModel
import jp.jaldavel.app.player.ui.channel.stories.SeriesChannelStoriesViewModel
import jp.jaldavel.app.player.ui.channel.stories.taball.TabAllSeriesChannelStoryListViewModel
import jp.jaldavel.app.player.ui.channel.stories.tabunlisten.TabUnListenSeriesChannelStoryListViewModel
import jp.jaldavel.app.player.ui.channel.storydetail.StoryDetailViewModel
import jp.jaldavel.app.player.ui.channel.storydetail.commentlist.CommentListViewModel
import jp.jaldavel.app.player.ui.channel.storydetail.dialog.ShareDialogViewModel
import jp.jaldavel.app.player.ui.channel.storydetail.dialog.StoryOptionDialogViewModel
import jp.jaldavel.app.player.ui.channel.storydetail.report.ReportCommentViewModel
import jp.jaldavel.app.player.ui.channel.storydetail.report.ReportViewModel
import jp.jaldavel.app.player.ui.live.dialog.SendLetterViewModel
import jp.jaldavel.app.player.ui.live.end.LiveEndViewModel
import jp.jaldavel.app.player.ui.live.listening.LiveListeningViewModel
import jp.jaldavel.app.player.ui.live.reserve.LiveReserveViewModel
import jp.jaldavel.app.player.ui.main.MainViewModel
import jp.jaldavel.app.player.ui.main.basecommon.BasePlayerAppViewModel
import jp.jaldavel.app.player.ui.main.follow.FollowViewModel
import jp.jaldavel.app.player.ui.main.follow.all.PugcFollowAllViewModel
import jp.jaldavel.app.player.ui.main.follow.dialog.FollowTabCoachMarkViewModel
import jp.jaldavel.app.player.ui.main.follow.pugctaball.PugcTabAllFollowListViewModel
import jp.jaldavel.app.player.ui.main.follow.pugctabunlisten.PugcTabUnListenFollowListViewModel
import jp.jaldavel.app.player.ui.main.follow.tabpgc.TabPgcFollowListViewModel
import jp.jaldavel.app.player.ui.main.follow.tabpugc.TabPugcFollowListViewModel
import jp.jaldavel.app.player.ui.main.home.HomeViewModel
import jp.jaldavel.app.player.ui.main.home.seemore.live.LiveListViewModel
import jp.jaldavel.app.player.ui.main.home.seemore.stories.StoryListViewModel
import jp.jaldavel.app.player.ui.main.home.seemore.works.WorkListViewModel
import jp.jaldavel.app.player.ui.main.library.LibraryViewModel
import jp.jaldavel.app.player.ui.main.library.taball.TabAllClippedViewModel
import jp.jaldavel.app.player.ui.main.library.tabhistory.TabHistoryViewModel
import jp.jaldavel.app.player.ui.main.library.tablike.TabLikeViewModel
import jp.jaldavel.app.player.ui.main.library.tabunlistener.TabUnListenerClippedViewModel
import jp.jaldavel.app.player.ui.main.notice.NoticeViewModel
import jp.jaldavel.app.player.ui.main.notice.channelnoticelist.ChannelNoticeListViewModel
import jp.jaldavel.app.player.ui.main.notice.channelnoticelist.ReplyCommentViewModel
import jp.jaldavel.app.player.ui.main.notice.officialnoticedetail.DetailOfficialNoticeViewModel
import jp.jaldavel.app.player.ui.main.notice.officialnoticelist.OfficialNoticeListViewModel
import jp.jaldavel.app.player.ui.main.notice.officialnoticelist.OfficialNoticesViewModel
import jp.jaldavel.app.player.ui.main.profile.ProfileViewModel
import jp.jaldavel.app.player.ui.main.search.SearchViewModel
import jp.jaldavel.app.player.ui.multiplepurchase.MultiplePurchaseListViewModel
import jp.jaldavel.app.player.ui.mypage.MypageViewModel
import jp.jaldavel.app.player.ui.mypage.aboutapp.AboutAppViewModel
import jp.jaldavel.app.player.ui.mypage.coinpurchase.CoinPurchaseViewModel
import jp.jaldavel.app.player.ui.mypage.coinpurchase.PlayStoreBillingViewModel
import jp.jaldavel.app.player.ui.mypage.faqinquire.FaqInquireViewModel
import jp.jaldavel.app.player.ui.mypage.menudebug.MenuDebugViewModel
import jp.jaldavel.app.player.ui.mypage.soundsetting.SoundSettingViewModel
import jp.jaldavel.app.player.ui.onboarding.OnboardingViewModel
import jp.jaldavel.app.player.ui.player.PlayerBottomSheetViewModel
import jp.jaldavel.app.player.ui.playingStoryPanel.PlayingStoryPanelViewModel
import jp.jaldavel.app.player.ui.playorder.PlayOrderViewModel
import jp.jaldavel.app.player.ui.setting.SettingViewModel
import jp.jaldavel.app.player.ui.setting.account.AccountSettingViewModel
import jp.jaldavel.app.player.ui.setting.bgm.BgmSettingViewModel
import jp.jaldavel.app.player.ui.setting.birthday.BirthdayViewModel
import jp.jaldavel.app.player.ui.setting.block.BlockSettingViewModel
import jp.jaldavel.app.player.ui.setting.email.EditEmailViewModel
import jp.jaldavel.app.player.ui.setting.gender.SexViewModel
import jp.jaldavel.app.player.ui.setting.job.JobViewModel
import jp.jaldavel.app.player.ui.setting.password.EditPasswordViewModel
import jp.jaldavel.app.player.ui.setting.profile.EditProfileViewModel
import jp.jaldavel.app.player.ui.setting.purchasehistoryCompose.PurchaseHistoryComposeViewModel
import jp.jaldavel.app.player.ui.setting.purchasehistoryCompose.coinhistory.CoinHistoryViewModel
import jp.jaldavel.app.player.ui.setting.purchasehistoryCompose.otherhistory.OtherHistoryViewModel
import jp.jaldavel.app.player.ui.setting.purchasehistoryCompose.zeroyenplushistory.ZeroYenPlusHistoryViewModel
import jp.jaldavel.app.player.ui.setting.webview.WebViewFragmentViewModel
import jp.jaldavel.app.player.ui.splash.SplashViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

// Koin module registering every screen's ViewModel as a factory definition.
val viewModelModule: Module = module {
    // Each viewModel definition is a factory handed to the Android ViewModelStore of whichever
    // activity or fragment asks for it. So there is one instance per owner, kept across
    // configuration changes. Two owners asking for the same type get separate instances with
    // separately resolved dependencies.
    // The seven positional get() calls must match the constructor's parameter count. Each one
    // takes its type from its position.
    viewModel<SplashViewModel> { SplashViewModel(get(), get(), get(), get(), get(), get(), get()) }
    // Every get() is resolved when the ViewModel is first created, not when this module loads. A
    // constructor parameter whose type has no binding in any loaded module still compiles. It
    // fails with a Koin resolution error only when the screen that needs it opens, so a new
    // dependency has to be checked by opening that screen.
    // Bindings with no dependencies are still declared so screens obtain them through Koin's
    // viewModel scope. That keeps one instance per owner across configuration changes.
    viewModel<AuthenticationViewModel> { AuthenticationViewModel() }
    // From here most bindings pass a named definition value instead of an inline lambda. The
    // constructor call and its get() lookups live in that value. So a change to
    // SignInTopViewModel's parameters is made there, and this line stays the same.
    viewModel<SignInTopViewModel>(definition = SignInTopViewModelDefinition)
    // The binding key is still the type argument in angle brackets. The definition value passed
    // must therefore produce exactly SignInViewModel, or this call does not compile.
    viewModel<SignInViewModel>(definition = SignInViewModelDefinition)
    // Order within the module does not affect resolution. Dependencies are looked up by type only
    // when a ViewModel is built, so MainViewModel may depend on anything declared further down or
    // in another loaded module.
    viewModel<MainViewModel>(definition = MainViewModelDefinition)
    // Koin matches this entry only when BasePlayerAppViewModel itself is requested, because
    // lookups use the exact requested type. Requests for any other class go to that class's own
    // entry.
    viewModel<BasePlayerAppViewModel>(definition = BasePlayerAppViewModelFactory)
    viewModel<BgmSettingViewModel>(definition = BgmSettingViewModelDefinition)
    viewModel<LiveListViewModel>(definition = LiveListViewModelDefinition)
    viewModel<FollowViewModel>(definition = FollowViewModelDefinition)
    // The named argument ties get() to the userRepository parameter, so the lookup type comes from
    // that parameter. The call keeps working if the constructor's parameters are reordered, but
    // renaming the parameter breaks compilation here.
    viewModel<TabPugcFollowListViewModel> { TabPugcFollowListViewModel(userRepository = get()) }
    viewModel<TabPgcFollowListViewModel> { TabPgcFollowListViewModel(userRepository = get()) }
    viewModel<FollowTabCoachMarkViewModel> { FollowTabCoachMarkViewModel() }
    viewModel<NoticeViewModel> { NoticeViewModel() }
    // Whether this repository is shared with other screens depends on how its type is bound
    // elsewhere, as single or factory. It does not depend on this line, which only asks for it by
    // type.
    viewModel<ChannelNoticeListViewModel> { ChannelNoticeListViewModel(noticeRepository = get()) }
    // All four lookups run when the ViewModel is first created. Each is resolved from its own
    // parameter's declared type, independently of the others. If two of these parameters share a
    // type, both receive whatever that one binding supplies.
    viewModel<MypageViewModel> { MypageViewModel(accountRepository = get(), accountRepositoryNoah = get(), userRepository = get(), userPref = get()) }
    viewModel<LibraryViewModel> { LibraryViewModel() }
    viewModel<AccountSettingViewModel> { AccountSettingViewModel() }
    viewModel<BlockSettingViewModel> { BlockSettingViewModel(userRepository = get()) }
    // Built directly rather than resolved from the container
    viewModel<SignUpViewModel> { SignUpViewModel(userPref = UserPreference(get()), authenticationRepository = AuthenticationRepository(get(), get())) }
    viewModel<SendEmailSuccessViewModel> { SendEmailSuccessViewModel() }
    viewModel<WebViewFragmentViewModel> { WebViewFragmentViewModel() }
    // This and the next three tab lists each take only userRepository, yet each is a separate type
    // with its own entry. An instance created for one tab is therefore never handed to another
    // tab.
    viewModel<PugcTabAllFollowListViewModel> { PugcTabAllFollowListViewModel(userRepository = get()) }
    viewModel<PugcTabUnListenFollowListViewModel> { PugcTabUnListenFollowListViewModel(userRepository = get()) }
    viewModel<TabAllClippedViewModel> { TabAllClippedViewModel(userRepository = get()) }
    viewModel<TabUnListenerClippedViewModel> { TabUnListenerClippedViewModel(userRepository = get()) }
    viewModel<TabLikeViewModel>(definition = TabLikeViewModelDefinition)
    viewModel<TabHistoryViewModel>(definition = TabHistoryViewModelDefinition)
    viewModel<SearchViewModel>(definition = SearchViewModelDefinition)
    viewModel<ChannelViewModel>(definition = ChannelViewModelDefinition)
    // ChannelDetailViewModel and ChannelDetailForSeriesViewModel are distinct keys with separate
    // definition values. A screen must request the exact class it uses, because neither binding
    // answers for the other.
    viewModel<ChannelDetailViewModel>(definition = ChannelDetailViewModelDefinition)
    viewModel<ChannelDetailForSeriesViewModel>(definition = ChannelDetailForSeriesViewModelDefinition)
    viewModel<ChannelStoriesViewModel>(definition = ChannelStoriesViewModelDefinition)
    viewModel<SeriesChannelStoriesViewModel>(definition = SeriesChannelStoriesViewModelDefinition)
    viewModel<TabAllSeriesChannelStoryListViewModel>(definition = TabAllSeriesChannelStoryListViewModelDefinition)
    viewModel<TabUnListenSeriesChannelStoryListViewModel>(definition = TabUnListenSeriesChannelStoryListViewModelDefinition)
    viewModel<CategoryChannelsViewModel>(definition = CategoryChannelsViewModelDefinition)
    // Each requesting owner gets its own instance. State held in PlayerBottomSheetViewModel is
    // shared between fragments only if they obtain it from the same owner, such as their common
    // activity.
    viewModel<PlayerBottomSheetViewModel>(definition = PlayerBottomSheetViewModelDefinition)
    viewModel<PlayOrderViewModel>(definition = PlayOrderViewModelDefinition)
    viewModel<ProfileViewModel>(definition = ProfileViewModelDefinition)
    viewModel<SexViewModel>(definition = SexViewModelDefinition)
    viewModel<SettingViewModel>(definition = SettingViewModelDefinition)
    viewModel<EditEmailViewModel>(definition = EditEmailViewModelDefinition)
    viewModel<BirthdayViewModel>(definition = BirthdayViewModelDefinition)
    viewModel<JobViewModel>(definition = JobViewModelDefinition)
    viewModel<EditPasswordViewModel>(definition = EditPasswordViewModelDefinition)
    viewModel<ReportCommentViewModel>(definition = ReportCommentViewModelDefinition)
    viewModel<StoryDetailViewModel>(definition = StoryDetailViewModelDefinition)
    viewModel<EditProfileViewModel>(definition = EditProfileViewModelDefinition)
    viewModel<OfficialNoticeListViewModel>(definition = OfficialNoticeListViewModelDefinition)
    viewModel<DetailOfficialNoticeViewModel>(definition = DetailOfficialNoticeViewModelDefinition)
    viewModel<OfficialNoticesViewModel>(definition = OfficialNoticesViewModelDefinition)
    viewModel<PlayLogViewModel>(definition = PlayLogViewModelDefinition)
    // From here many values end in Factory rather than Definition. Both kinds go to the same
    // definition parameter, so the suffix makes no difference to how Koin registers or scopes
    // them.
    viewModel<ShareDialogViewModel>(definition = ShareDialogViewModelFactory)
    viewModel<TutorialSignInViewModel>(definition = TutorialSignInViewModelFactory)
    viewModel<TutorialSignInSendEmailSuccessViewModel>(definition = TutorialSignInSendEmailSuccessViewModelFactory)
    viewModel<LiveReserveViewModel>(definition = LiveReserveViewModelFactory)
    viewModel<LiveListeningViewModel>(definition = LiveListeningViewModelFactory)
    viewModel<SendLetterViewModel>(definition = SendLetterViewModelFactory)
    viewModel<LiveEndViewModel>(definition = LiveEndViewModelFactory)
    viewModel<IntroducePremiumViewModel>(definition = IntroducePremiumViewModelFactory)
    viewModel<SelectTipDialogViewModel>(definition = SelectTipDialogViewModelFactory)
    // The purchase history ViewModel and the three history ViewModels after it are separate
    // bindings. A history tab that requests its own type gets a new instance for its owner, not
    // the parent screen's instance.
    viewModel<PurchaseHistoryComposeViewModel>(definition = PurchaseHistoryComposeViewModelFactory)
    viewModel<CoinHistoryViewModel>(definition = CoinHistoryViewModelFactory)
    viewModel<ZeroYenPlusHistoryViewModel>(definition = ZeroYenPlusHistoryViewModelFactory)
    viewModel<OtherHistoryViewModel>(definition = OtherHistoryViewModelFactory)
    viewModel<SoundSettingViewModel>(definition = SoundSettingViewModelFactory)
    viewModel<FaqInquireViewModel>(definition = FaqInquireViewModelDefinition)
    viewModel<AboutAppViewModel>(definition = AboutAppViewModelDefinition)
    viewModel<ReplyCommentViewModel>(definition = ReplyCommentViewModelDefinition)
    // This entry is registered unconditionally, so MenuDebugViewModel can be resolved in every
    // build that loads this module.
    viewModel<MenuDebugViewModel>(definition = MenuDebugViewModelDefinition)
    viewModel<StoryOptionDialogViewModel>(definition = StoryOptionDialogViewModelDefinition)
    viewModel<ReportViewModel>(definition = ReportViewModelDefinition)
    viewModel<PugcFollowAllViewModel>(definition = PugcFollowAllViewModelDefinition)
    viewModel<CoinPurchaseViewModel>(definition = CoinPurchaseViewModelDefinition)
    viewModel<HomeViewModel>(definition = HomeViewModelDefinition)
    viewModel<StoryListViewModel>(definition = StoryListViewModelDefinition)
    viewModel<WorkListViewModel>(definition = WorkListViewModelDefinition)
    viewModel<OnboardingViewModel>(definition = OnboardingViewModelDefinition)
    viewModel<PlayStoreBillingViewModel>(definition = PlayStoreBillingViewModelDefinition)
    viewModel<CommentListViewModel>(definition = CommentListViewModelDefinition)
    viewModel<MultiplePurchaseListViewModel>(definition = MultiplePurchaseListViewModelDefinition)
    // These service-package classes are registered exactly like screen ViewModels. Obtaining them
    // through Koin's viewModel scope therefore still needs an owner that provides a
    // ViewModelStore.
    viewModel<VoiceAudioServiceViewModel>(definition = VoiceAudioServiceViewModelDefinition)
    // A new ViewModel has to be added inside these braces to become part of viewModelModule. A
    // definition placed outside the module block is never registered, and requesting it fails when
    // its screen opens.
    viewModel<PlayingStoryPanelViewModel>(definition = PlayingStoryPanelViewModelDefinition)
}
