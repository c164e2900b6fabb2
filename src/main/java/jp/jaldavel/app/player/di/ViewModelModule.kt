package jp.jaldavel.app.player.di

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
import org.koin.dsl.module

// Koin module registering every screen's ViewModel as a factory definition.
val viewModelModule = module {
    // Each viewModel definition is a factory handed to the Android ViewModelStore of whichever
    // activity or fragment asks for it. So there is one instance per owner, kept across
    // configuration changes. Two owners asking for the same type get separate instances with
    // separately resolved dependencies.
    viewModel {
        SplashViewModel(
            appUpdateSourceRepository = get(),
            userRepository = get()
        )
    }
    // Every get() is resolved when the ViewModel is first created, not when this module loads. A
    // constructor parameter whose type has no binding in any loaded module still compiles. It
    // fails with a Koin resolution error only when the screen that needs it opens, so a new
    // dependency has to be checked by opening that screen.
    viewModel {
        AuthenticationViewModel(
            fcmPushTokenSendRepository = get(),
            userRepository = get(),
            emailSignInRepository = get(),
            logoutRepository = get()
        )
    }
    // ViewModels with no constructor arguments are still registered, because Koin's viewModel
    // delegates look every ViewModel type up in the graph. Removing such an entry makes that
    // lookup fail at runtime, not at compile time.
    viewModel {
        SignInTopViewModel()
    }
    // Koin looks up each get() by the declared type of the parameter it fills. The argument names
    // only match constructor parameters, so reordering a constructor's parameters needs no change
    // here, while renaming one stops compilation. A parameter left out of this list falls back to
    // its Kotlin default, and a new parameter without a default must be added here before the code
    // compiles.
    viewModel {
        SignInViewModel(
            userRepository = get(),
            emailSignInRepository = get(),
            googleSignInRepository = get(),
            appleSignInRepository = get()
        )
    }
    // All ten dependencies are resolved together at creation. If any one binding fails, this
    // ViewModel is never built, and no partially constructed instance is left behind.
    viewModel {
        MainViewModel(
            firebaseCrashlyticsSettingRepository = get(),
            appSettingRepository = get(),
            appMessageRepository = get(),
            conditionRepository = get(),
            voiceAudioServiceRepository = get(),
            sleepTimerServiceRepository = get(),
            userRepository = get(),
            fcmPushTokenSendRepository = get(),
            onboardingStateRepository = get(),
            contentActionRepository = get()
        )
    }
    viewModel {
        BasePlayerAppViewModel()
    }
    viewModel {
        BgmSettingViewModel(
            voiceBgmRepository = get(),
            bgmPresetRepository = get(),
            mySelfCreatorRepository = get()
        )
    }
    // The generic name repository carries no meaning for resolution; the declared parameter type
    // alone decides which binding is injected.
    viewModel {
        LiveListViewModel(
            repository = get(),
            appTrackingTransactionRepository = get()
        )
    }
    viewModel {
        FollowViewModel(
            followRepository = get(),
            followTabCoachMarkDialogDisplayStateRepository = get(),
            mySelfChannelCreatorWeeklyStatusRepository = get(),
            appSettingRepository = get(),
            feedbackRepository = get()
        )
    }
    viewModel {
        TabPugcFollowListViewModel(followRepository = get())
    }
    viewModel {
        TabPgcFollowListViewModel(followRepository = get())
    }
    viewModel {
        FollowTabCoachMarkViewModel(followTabCoachMarkDialogDisplayStateRepository = get())
    }
    viewModel {
        NoticeViewModel(appMessageRepository = get())
    }
    viewModel {
        ChannelNoticeListViewModel(channelCreatorNoticeRepository = get())
    }
    viewModel {
        MypageViewModel(
            userRepository = get(),
            mypageRepository = get(),
            unseenCreatorSpecialContentListRepository = get(),
            assetImageRepository = get(),
            fcmPushTokenSendRepository = get(),
            appSettingRepository = get(),
        )
    }
    // The glideRequestManager comes from the graph, not from the hosting fragment. Its lifetime
    // follows the scope of its own binding, not the lifecycle of the screen holding this
    // ViewModel.
    viewModel {
        LibraryViewModel(
            glideRequestManager = get(),
            libraryRepository = get()
        )
    }
    viewModel {
        AccountSettingViewModel(
            userRepository = get()
        )
    }
    viewModel {
        BlockSettingViewModel(
            settingRepository = get()
        )
    }
    viewModel {
        SignUpViewModel(
            emailSignUpRepository = get()
        )
    }
    viewModel {
        SendEmailSuccessViewModel(
            emailSignInRepository = get()
        )
    }
    viewModel {
        WebViewFragmentViewModel()
    }
    viewModel {
        PugcTabAllFollowListViewModel(
            followRepository = get()
        )
    }
    viewModel {
        PugcTabUnListenFollowListViewModel(
            followRepository = get()
        )
    }
    viewModel {
        TabAllClippedViewModel(
            libraryRepository = get()
        )
    }
    viewModel {
        TabUnListenerClippedViewModel(
            libraryRepository = get()
        )
    }
    viewModel {
        TabLikeViewModel(
            libraryRepository = get()
        )
    }
    viewModel {
        TabHistoryViewModel(
            libraryRepository = get()
        )
    }
    viewModel {
        SearchViewModel(
            authorSearchRepository = get()
        )
    }
    viewModel {
        ChannelViewModel(
            channelRepository = get(),
            assetImageRepository = get(),
            appSettingRepository = get()
        )
    }
    viewModel {
        ChannelDetailViewModel(
            channelStoriesRepository = get(),
            channelRepository = get(),
            userRepository = get(),
            appSettingRepository = get()
        )
    }
    viewModel {
        ChannelDetailForSeriesViewModel(
            channelStoriesRepository = get(),
            seriesRepository = get(),
            userRepository = get(),
            appSettingRepository = get()
        )
    }
    viewModel {
        ChannelStoriesViewModel(
            channelStoriesRepository = get(),
            seriesRepository = get(),
            appSettingRepository = get()
        )
    }
    viewModel {
        SeriesChannelStoriesViewModel(
            channelStoriesRepository = get(),
            seriesRepository = get(),
            appSettingRepository = get()
        )
    }
    viewModel {
        TabAllSeriesChannelStoryListViewModel(
            channelStoriesRepository = get(),
            appSettingRepository = get(),
            historyCalvesRepository = get()
        )
    }
    viewModel {
        TabUnListenSeriesChannelStoryListViewModel(
            channelStoriesRepository = get(),
            appSettingRepository = get(),
            userRepository = get()
        )
    }
    viewModel {
        CategoryChannelsViewModel(
            channelRepository = get()
        )
    }
    viewModel {
        PlayerBottomSheetViewModel(
            contentRepository = get(),
            userRepository = get(),
            glideRequestManager = get()
        )
    }
    viewModel {
        PlayOrderViewModel(
            contentRepository = get()
        )
    }
    viewModel {
        ProfileViewModel(
            channelRepository = get(),
            channelStoriesRepository = get(),
            appSettingRepository = get(),
            userRepository = get()
        )
    }
    viewModel {
        SexViewModel(
            settingRepository = get()
        )
    }
    viewModel {
        SettingViewModel(
            userRepository = get()
        )
    }
    viewModel {
        EditEmailViewModel(
            settingRepository = get()
        )
    }
    viewModel {
        BirthdayViewModel(
            settingRepository = get(),
            userRepository = get()
        )
    }
    viewModel {
        JobViewModel(
            settingRepository = get(),
            userRepository = get()
        )
    }
    viewModel {
        EditPasswordViewModel(
            settingRepository = get()
        )
    }
    viewModel {
        ReportCommentViewModel(
            contentActionRepository = get()
        )
    }
    viewModel {
        StoryDetailViewModel(
            contentActionRepository = get(),
            commentRepository = get(),
            commentSearchRepository = get(),
            channelStoriesRepository = get(),
            contentPurchaseRepository = get(),
            conditionRepository = get(),
            broadcastEventPublisher = get(),
        )
    }
    viewModel {
        EditProfileViewModel(
            channelCreatorRepository = get(),
            assetImageRepository = get()
        )
    }
    viewModel {
        OfficialNoticeListViewModel(
            appMessageRepository = get(),
            assetImageRepository = get()
        )
    }
    viewModel {
        DetailOfficialNoticeViewModel(
            appMessageRepository = get()
        )
    }
    viewModel {
        OfficialNoticesViewModel(
            appMessageRepository = get(),
            assetImageRepository = get()
        )
    }
    viewModel {
        PlayLogViewModel(
            trackLogRepository = get()
        )
    }
    viewModel {
        ShareDialogViewModel(
            urlApplyCodeRepository = get(),
            conditionRepository = get(),
            appSettingRepository = get(),
            mySelfCreatorRepository = get(),
            contentRepository = get()
        )
    }
    viewModel {
        TutorialSignInViewModel(
            emailSignInRepository = get()
        )
    }
    viewModel {
        TutorialSignInSendEmailSuccessViewModel(
            emailSignInRepository = get()
        )
    }
    viewModel {
        LiveReserveViewModel(
            contentRepository = get(),
            liveReservationRepository = get()
        )
    }
    viewModel {
        // Four dependencies are resolved at once when the live listening screen's ViewModel is
        // created. Each one must have a binding whose scope allows resolution from a ViewModel
        // definition.
        LiveListeningViewModel(
            liveRepository = get(),
            liveWebRTCRepositoryImpl = get(),
            glideRequestManager = get(),
            liveReservationRepository = get()
        )
    }
    viewModel {
        SendLetterViewModel(
            repository = get(),
        )
    }
    viewModel {
        LiveEndViewModel(
            contentRepository = get()
        )
    }
    viewModel {
        IntroducePremiumViewModel(
            conditionRepository = get(),
            contentPurchaseRepository = get()
        )
    }
    // No qualifier is given, so both arguments are matched by type alone. If the two parameters
    // ever share a type, both receive the same binding.
    viewModel {
        SelectTipDialogViewModel(
            purchaseRepository = get(),
            repository = get(),
        )
    }
    viewModel {
        PurchaseHistoryComposeViewModel()
    }
    viewModel {
        CoinHistoryViewModel(
            purchaseRepository = get()
        )
    }
    viewModel {
        ZeroYenPlusHistoryViewModel(
            settingRepository = get()
        )
    }
    viewModel {
        OtherHistoryViewModel(
            settingRepository = get()
        )
    }
    viewModel {
        SoundSettingViewModel()
    }
    viewModel {
        FaqInquireViewModel()
    }
    viewModel {
        AboutAppViewModel()
    }
    viewModel {
        ReplyCommentViewModel(
            channelCreatorNoticeRepository = get()
        )
    }
    // The seven repositories are resolved whenever this ViewModel is requested, so each needs a
    // binding in the loaded modules for the debug menu to open.
    viewModel {
        MenuDebugViewModel(
            firebaseMessagingRepository = get(),
            logoutRepository = get(),
            settingRepository = get(),
            homeRepository = get(),
            onboardingStateRepository = get(),
            trackLogRepository = get(),
            contentRepository = get()
        )
    }
    viewModel {
        StoryOptionDialogViewModel(
            seriesRepository = get(),
            channelStoryActionRepository = get(),
            contentLikeRepository = get(),
            conditionRepository = get()
        )
    }
    viewModel {
        ReportViewModel(
            contentActionRepository = get()
        )
    }
    viewModel {
        PugcFollowAllViewModel(
            followRepository = get()
        )
    }
    viewModel {
        CoinPurchaseViewModel(
            conditionRepository = get(),
            purchaseRepository = get(),
        )
    }
    // The single-line definitions from here on behave exactly like the multi-line ones above; the
    // layout carries no meaning.
    viewModel { HomeViewModel(homeRepository = get()) }
    viewModel { StoryListViewModel(homeRepository = get()) }
    viewModel { WorkListViewModel(contentRepository = get()) }
    viewModel { OnboardingViewModel(onboardingStateRepository = get()) }
    viewModel { PlayStoreBillingViewModel(billingRepository = get()) }
    viewModel { CommentListViewModel(
        commentRepository = get(),
        contentActionRepository = get()
    ) }
    viewModel { MultiplePurchaseListViewModel(
        settingRepository = get()
    ) }
    // This definition lives in the same module as the screen ViewModels, so it is created and
    // retained under the same per-owner ViewModelStore rules as every other entry here.
    viewModel { VoiceAudioServiceViewModel(
        voiceAudioServiceRepository = get(),
        sleepTimerServiceRepository = get(),
        contentLikeRepository = get(),
        contentRepository = get(),
        contentPurchaseRepository = get(),
        purchaseRepository = get(),
        conditionRepository = get(),
        userRepository = get()
    ) }
    viewModel { PlayingStoryPanelViewModel(
        voiceAudioServiceRepository = get(),
        contentLikeRepository = get(),
        trackHistoryRepository = get()
    ) }
}
