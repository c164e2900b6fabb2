/*
 * Registers the app's repository layer with Koin so other code can obtain repositories by type.
 * Most features are wired as a pair: a remote repository built from API interfaces that other
 * modules must supply, and a repository that receives that remote one through get().
 * Authentication also combines a local repository, built from preferences and a context, with its
 * remote one. Nearly every binding is a factory, so each lookup builds a fresh chain of objects;
 * only the common-setting pair is single and shared for the life of the Koin container.
 */
package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.repository.account.AccountRemoteRepository
import jp.jaldavel.app.player.repository.account.AccountRemoteRepositoryNoah
import jp.jaldavel.app.player.repository.account.AccountRepository
import jp.jaldavel.app.player.repository.account.AccountRepositoryNoah
import jp.jaldavel.app.player.repository.authentication.AuthenticationLocalRepository
import jp.jaldavel.app.player.repository.authentication.AuthenticationRemoteRepository
import jp.jaldavel.app.player.repository.authentication.AuthenticationRepository
import jp.jaldavel.app.player.repository.channel.ChannelRemoteRepository
import jp.jaldavel.app.player.repository.channel.ChannelRepository
import jp.jaldavel.app.player.repository.common.CommonSettingLocalRepository
import jp.jaldavel.app.player.repository.common.CommonSettingRepository
import jp.jaldavel.app.player.repository.exploration.ExplorationRemoteRepository
import jp.jaldavel.app.player.repository.exploration.ExplorationRepository
import jp.jaldavel.app.player.repository.home.HomeRemoteRepository
import jp.jaldavel.app.player.repository.home.HomeRepository
import jp.jaldavel.app.player.repository.live.LiveRemoteRepository
import jp.jaldavel.app.player.repository.live.LiveRepository
import jp.jaldavel.app.player.repository.mock.MockRepository
import jp.jaldavel.app.player.repository.notice.NoticeRemoteRepository
import jp.jaldavel.app.player.repository.notice.NoticeRepository
import jp.jaldavel.app.player.repository.playlog.PlayLogRemoteRepository
import jp.jaldavel.app.player.repository.playlog.PlayLogRepository
import jp.jaldavel.app.player.repository.shorturl.ShortUrlRemoteRepository
import jp.jaldavel.app.player.repository.shorturl.ShortUrlRepository
import jp.jaldavel.app.player.repository.status.StatusRemoteRepository
import jp.jaldavel.app.player.repository.status.StatusRepository
import jp.jaldavel.app.player.repository.story.StoryRemoteRepository
import jp.jaldavel.app.player.repository.story.StoryRepository
import jp.jaldavel.app.player.repository.user.UserRemoteRepository
import jp.jaldavel.app.player.repository.user.UserRepository

import org.koin.dsl.module

/**
 * Koin resolves each get() only when an instance is requested, so the order of definitions here
 * does not matter, but a type with no definition in any loaded module fails only at that request.
 */
val repositoryModule = module {

    factory<AuthenticationLocalRepository> {
        AuthenticationLocalRepository(
            sharePreference = get(),
            context = get()
        )
    }
    // Each get() is resolved by the declared type of its parameter, not by the argument name.
    factory<AuthenticationRemoteRepository> {
        AuthenticationRemoteRepository(
            requestApiInterface = get(),
            requestNoahApiInterface = get()
        )
    }
    // Because both dependencies are factories, each resolution also builds a new local and a new
    // remote repository, and nothing is cached between callers.
    factory<AuthenticationRepository> {
        AuthenticationRepository(
            localRepository = get(),
            remoteRepository = get()
        )
    }

    factory<AccountRemoteRepository> {
        AccountRemoteRepository(
            requestApiInterface = get()
        )
    }
    // The argument named accountRepository receives whatever type that constructor parameter
    // declares; the name does not choose the binding.
    factory<AccountRepository> {
        AccountRepository(
            accountRepository = get()
        )
    }

    // This pair is separate from the plain account bindings, so both account chains can be
    // resolved side by side and callers pick one by the type they request.
    factory<AccountRemoteRepositoryNoah> {
        AccountRemoteRepositoryNoah(
            requestApiInterface = get()
        )
    }
    factory<AccountRepositoryNoah> {
        AccountRepositoryNoah(
            accountRepositoryNoah = get()
        )
    }

    factory<ChannelRemoteRepository> {
        ChannelRemoteRepository(
            requestApiInterface = get(),
            noahRequestApiInterface = get()
        )
    }
    factory<ChannelRepository> {
        ChannelRepository(
            channelRemoteRepository = get()
        )
    }

    factory<StoryRemoteRepository> {
        StoryRemoteRepository(
            requestApiInterface = get()
        )
    }
    factory<StoryRepository> {
        StoryRepository(
            storyRemoteRepository = get()
        )
    }

    factory<UserRemoteRepository> {
        UserRemoteRepository(requestApiInterface = get())
    }
    factory<UserRepository> {
        UserRepository(
            userRemoteRepository = get()
        )
    }

    factory<NoticeRemoteRepository> {
        NoticeRemoteRepository(
            requestApiInterface = get()
        )
    }
    factory<NoticeRepository> {
        NoticeRepository(
            noticeRemoteRepository = get()
        )
    }

    // Declared with single rather than factory, so every consumer shares one instance and any
    // in-memory state it holds, as does the repository built on it below.
    single<CommonSettingLocalRepository> {
        CommonSettingLocalRepository(
            userPreference = get()
        )
    }
    single<CommonSettingRepository> {
        CommonSettingRepository(
            commonSettingLocalRepository = get()
        )
    }

    factory<PlayLogRemoteRepository> {
        PlayLogRemoteRepository(
            requestApiInterface = get()
        )
    }
    factory<PlayLogRepository> {
        PlayLogRepository(
            playLogRemoteRepository = get()
        )
    }

    // Takes the general API interface plus a separate listener-counter interface; another loaded
    // module must provide both.
    factory<LiveRemoteRepository> {
        LiveRemoteRepository(
            requestApiInterface = get(),
            liveListenerCounterApiInterface = get(),
        )
    }
    factory<LiveRepository> {
        LiveRepository(
            liveRemoteRepository = get()
        )
    }

    // Unlike the other features, this has no remote/repository pair and is built directly from its
    // mockLiveApi dependency.
    factory<MockRepository> {
        MockRepository(
            mockLiveApi = get()
        )
    }

    factory<ShortUrlRemoteRepository> {
        ShortUrlRemoteRepository(
            requestShortUrlApiInterface = get()
        )
    }
    factory<ShortUrlRepository> {
        ShortUrlRepository(
            shortUrlRemoteRepository = get()
        )
    }

    factory<HomeRemoteRepository> {
        HomeRemoteRepository(
            requestApiInterface = get()
        )
    }
    factory<HomeRepository> {
        HomeRepository(
            homeRemoteRepository = get()
        )
    }

    factory<StatusRemoteRepository> {
        StatusRemoteRepository(
            requestApiInterface = get()
        )
    }
    factory<StatusRepository> {
        StatusRepository(
            statusRemoteRepository = get()
        )
    }

    factory<ExplorationRemoteRepository> {
        ExplorationRemoteRepository(
            requestApiInterface = get()
        )
    }
    // As with account, the parameter name explorationRepository does not affect which binding
    // get() returns; the type declared by the constructor does.
    factory<ExplorationRepository> {
        ExplorationRepository(
            explorationRepository = get()
        )
    }
}
