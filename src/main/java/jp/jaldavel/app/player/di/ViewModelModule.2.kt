package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.repository.authentication.AuthenticationRepository
import jp.jaldavel.app.player.ui.authentication.AuthenticationViewModel
import jp.jaldavel.app.player.ui.authentication.emailconfirmation.SendEmailSuccessViewModel
import jp.jaldavel.app.player.ui.authentication.signup.SignUpViewModel
import jp.jaldavel.app.player.ui.main.follow.dialog.FollowTabCoachMarkViewModel
import jp.jaldavel.app.player.ui.main.follow.pugctaball.PugcTabAllFollowListViewModel
import jp.jaldavel.app.player.ui.main.follow.pugctabunlisten.PugcTabUnListenFollowListViewModel
import jp.jaldavel.app.player.ui.main.follow.tabpgc.TabPgcFollowListViewModel
import jp.jaldavel.app.player.ui.main.follow.tabpugc.TabPugcFollowListViewModel
import jp.jaldavel.app.player.ui.main.library.LibraryViewModel
import jp.jaldavel.app.player.ui.main.library.taball.TabAllClippedViewModel
import jp.jaldavel.app.player.ui.main.library.tabunlistener.TabUnListenerClippedViewModel
import jp.jaldavel.app.player.ui.main.notice.NoticeViewModel
import jp.jaldavel.app.player.ui.main.notice.channelnoticelist.ChannelNoticeListViewModel
import jp.jaldavel.app.player.ui.mypage.MypageViewModel
import jp.jaldavel.app.player.ui.setting.account.AccountSettingViewModel
import jp.jaldavel.app.player.ui.setting.block.BlockSettingViewModel
import jp.jaldavel.app.player.ui.setting.webview.WebViewFragmentViewModel
import jp.jaldavel.app.player.ui.splash.SplashViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Every get() below resolves by the parameter type it is passed to. A type with no binding in a
 * loaded module fails only when that screen first requests its ViewModel, not at startup.
 */
val viewModelModule: Module = module {

    // The seven positional get() calls must match the constructor's parameter count. Each one
    // takes its type from its position.
    viewModel<SplashViewModel> { SplashViewModel(get(), get(), get(), get(), get(), get(), get()) }
    // Bindings with no dependencies are still declared so screens obtain them through Koin's
    // viewModel scope. That keeps one instance per owner across configuration changes.
    viewModel<AuthenticationViewModel> { AuthenticationViewModel() }
    // Built directly rather than resolved from the container
    viewModel<SignUpViewModel> { SignUpViewModel(preference = UserPreference(get()), authenticationRepository = AuthenticationRepository(get(), get())) }
    viewModel<MypageViewModel> { MypageViewModel(accountRepository = get(), accountRepositoryNoah = get(), userRepository = get(), userPreference = get()) }
    // Each repository = get() infers its type from its own constructor, so these lines may resolve
    // different repositories.
    viewModel<TabAllClippedViewModel> { TabAllClippedViewModel(repository = get()) }
    viewModel<TabPgcFollowListViewModel> { TabPgcFollowListViewModel(repository = get()) }
    viewModel<TabPugcFollowListViewModel> { TabPugcFollowListViewModel(repository = get()) }
    viewModel<TabUnListenerClippedViewModel> { TabUnListenerClippedViewModel(repository = get()) }
    viewModel<PugcTabAllFollowListViewModel> { PugcTabAllFollowListViewModel(repository = get()) }
    viewModel<PugcTabUnListenFollowListViewModel> { PugcTabUnListenFollowListViewModel(repository = get()) }

    // Setting Module
    viewModel<AccountSettingViewModel> { AccountSettingViewModel() }
    viewModel<BlockSettingViewModel> { BlockSettingViewModel(userRemoteRepository = get()) }

    // Other Module
    viewModel<FollowTabCoachMarkViewModel> { FollowTabCoachMarkViewModel() }
    viewModel<SendEmailSuccessViewModel> { SendEmailSuccessViewModel() }

    viewModel<LibraryViewModel> { LibraryViewModel() }
    viewModel<WebViewFragmentViewModel> { WebViewFragmentViewModel() }

    viewModel<NoticeViewModel> { NoticeViewModel() }
    viewModel<ChannelNoticeListViewModel> { ChannelNoticeListViewModel(repository = get()) }

}
