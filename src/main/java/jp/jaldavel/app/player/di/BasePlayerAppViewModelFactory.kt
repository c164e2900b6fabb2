/*
 * Builds the base player view model for the Koin container. The lambda ignores its definition
 * parameters and pulls four low-level data sources from the scope. It wraps each source in a
 * repository, then passes the repositories to the constructor in order.
 */
package jp.jaldavel.app.player.di

import jp.jaldavel.app.core.AppSharePreference
import jp.jaldavel.app.player.billing.repository.PaymentRemoteRepository
import jp.jaldavel.app.player.billing.repository.PaymentRepository
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.repository.account.AccountRemoteRepository
import jp.jaldavel.app.player.repository.account.AccountRepository
import jp.jaldavel.app.player.repository.common.CommonSettingLocalRepository
import jp.jaldavel.app.player.repository.common.CommonSettingRepository
import jp.jaldavel.app.player.ui.main.basecommon.BasePlayerAppViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * Each call builds fresh repositories around the resolved sources, so they are not the instances
 * that other factories get by resolving the repository types directly.
 */
internal val BasePlayerAppViewModelFactory: Function2<Scope, DefinitionParameters, BasePlayerAppViewModel> =
    { scope, _ ->
        BasePlayerAppViewModel(
            AccountRepository(scope.get(AccountRemoteRepository::class, null, null)),
            CommonSettingRepository(scope.get(CommonSettingLocalRepository::class, null, null)),
            PaymentRepository(scope.get(PaymentRemoteRepository::class, null, null)),
            UserPreference(scope.get(AppSharePreference::class, null, null))
        )
    }
