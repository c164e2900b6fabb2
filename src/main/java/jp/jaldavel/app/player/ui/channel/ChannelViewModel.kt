/*
 * Turns server story-filter responses into selectable month and filter-type lists and holds the
 * channel screen's selection state as LiveData. getFilters sends the current selections to the
 * repository, rebuilds the lists with toStoryFilters, and posts back the selected type, the
 * selected month and the full filter set. The init block merges the two selections into
 * selectFilters. The suspend getters wrap callback-style repository calls in suspendCoroutine and
 * resume with null when the API call fails.
 */
package jp.jaldavel.app.player.ui.channel

import jp.jaldavel.app.core.utils.toYearMonthKey
import jp.jaldavel.app.player.data.api.response.CountByFilterType
import jp.jaldavel.app.player.data.api.response.CountByMonth
import jp.jaldavel.app.player.data.api.response.ResponseValueStoryFilters
import jp.jaldavel.app.player.model.Period
import jp.jaldavel.app.player.model.StoryCountByFilterType
import jp.jaldavel.app.player.model.StoryCountByMonth
import jp.jaldavel.app.player.model.StoryFilters
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.billing.repository.PaymentRepository
import jp.jaldavel.app.player.data.api.request.LoadRecommendedContentsRequest
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.ChannelOfWorks
import jp.jaldavel.app.player.model.StayFreeTicket
import jp.jaldavel.app.player.model.Story
import jp.jaldavel.app.player.repository.account.AccountRepository
import jp.jaldavel.app.player.repository.channel.ChannelRepository
import jp.jaldavel.app.player.repository.common.CommonSettingRepository
import jp.jaldavel.app.player.repository.story.StoryRepository
import jp.jaldavel.app.player.repository.user.UserRepository
import jp.jaldavel.app.player.ui.main.basecommon.BasePlayerAppViewModel
import jp.jaldavel.app.player.utils.handleApiDefault
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

// The selected entry is the given default if any, else the one matching buyYearMonth, else the first.
fun ResponseValueStoryFilters?.toStoryFilters(
    defaultFilterType: StoryCountByFilterType?,
    defaultMonth: StoryCountByMonth?,
    buyYearMonth: String? = null
) = StoryFilters(
    countByMonths = this?.countByMonths.orEmpty().mapIndexed { index, countByMonth ->
        StoryCountByMonth(
            name = countByMonth.name,
            count = countByMonth.count,
            period = countByMonth.period?.let {
                // The response period is copied field by field into the model Period; a null
                // period stays null, so such a month can never match buyYearMonth.
                Period(
                    from = it.from,
                    to = it.to
                )
            },
            isSelected = when {
                // Matching is by name, so several months sharing the default's name would all be
                // marked selected; getFilters then keeps the last of them.
                defaultMonth != null -> {
                    defaultMonth.name == countByMonth.name
                }
                buyYearMonth != null -> {
                    // Only consulted when no default month was given; if no period's from value
                    // produces the key buyYearMonth, no month is selected at all.
                    countByMonth.period?.from?.toYearMonthKey() == buyYearMonth
                }
                else -> {
                    // With an empty countByMonths list nothing is selected, and getFilters posts a
                    // null month.
                    index == 0
                }
            }
        )
    },
    countByFilterTypes = this?.countByFilterTypes.orEmpty().mapIndexed { index, countByFilterType ->
        StoryCountByFilterType(
            name = countByFilterType.name,
            shortName = countByFilterType.shortName,
            count = countByFilterType.count,
            filterType = countByFilterType.filterType,
            isSelected = when {
                // This precedence is independent of the month list: a default filter type still
                // wins even when buyYearMonth drives the month choice.
                defaultFilterType != null -> {
                    countByFilterType.name == defaultFilterType.name
                }
                buyYearMonth != null -> {
                    // With buyYearMonth set and no default type, every entry whose filterType is
                    // "premium" is selected; if none is, no type is selected.
                    countByFilterType.filterType == "premium"
                }
                else -> {
                    index == 0
                }
            }
        )
    }
)

/**
 * Shares account, setting, payment and preference dependencies with BasePlayerAppViewModel and
 * keeps story, channel and user repositories for its own calls.
 */
class ChannelViewModel(
    accountRepository: AccountRepository,
    val storyRepository: StoryRepository,
    private val channelRepository: ChannelRepository,
    commonSettingRepository: CommonSettingRepository,
    paymentRepository: PaymentRepository,
    userPreference: UserPreference,
    private val userRepository: UserRepository
) : BasePlayerAppViewModel(
    accountRepository,
    commonSettingRepository,
    paymentRepository,
    userPreference
) {

    val isLoading = ObservableField(false)

    // Has no value until getFilters posts one, so selectFilters emits nothing before the first
    // successful filter load.
    val selectedFilterType = MutableLiveData<StoryCountByFilterType>()

    val selectedMonth = MutableLiveData<StoryCountByMonth?>(null)

    // Assigned once in init; each emission pairs the filter type's shortName with the month's
    // name.
    val selectFilters: LiveData<Pair<String, String>>

    // Receives null when a requested default month matched no entry, so observers must handle a
    // null list.
    val storyFilters = MutableLiveData<StoryFilters>()

    // Holds a string resource id, not text.
    val errorMessageNotFoundStory = MutableLiveData<Int>()

    val errorMessage = MutableLiveData<Int>()

    val showMultiplePurchaseDialog = MutableLiveData<Boolean>()

    init {
        // Emits the filter's short name and the month's name once both selections are set
        selectFilters = (MediatorLiveData<Pair<String, String>>().apply {
            // Both sources share one handler that reads the current value of each field rather
            // than the emitted one, so a change to either field recomputes the whole pair.
            val sources = arrayOf(selectedFilterType, selectedMonth)
            for (s in sources) {
                addSource(s) {
                    val filterItem =
                        selectedFilterType.value
                    val monthItem =
                        selectedMonth.value
                    // While either selection is null nothing is emitted, and the previous pair
                    // stays; distinctUntilChanged then drops an emission equal to the last one,
                    // for example when both fields are posted with unchanged values.
                    if (filterItem != null && monthItem != null) {
                        value =
                            filterItem.shortName to monthItem.name
                    }
                }
            }
        }).distinctUntilChanged()
    }

    // Always returns false.
    fun getIsNewPlayerDetail(): Boolean {
        return false
    }

    val nextEpisodeViewId: String
        get() {
            // Read from preferences on every access; a missing id comes back as an empty string,
            // so callers test for emptiness rather than null.
            return userPreference.nextEpisodeStoryViewId.orEmpty()
        }

    // A null viewId is sent as an empty string; the function resumes with the channel, or with
    // null when the result is null or the call fails.
    suspend fun getChannelDetailInfo(viewId: String?): Channel? =
        suspendCoroutine { cont ->
            channelRepository.getChannelData(viewId.orEmpty()) {
                // The coroutine suspends until the repository calls back and must be resumed
                // exactly once, because resuming a suspendCoroutine continuation twice throws
                // IllegalStateException.
                handleApiDefault(it, {
                    it?.let { result ->
                        cont.resume(result)
                    } ?: cont.resume(null)
                }, {
                    cont.resume(null)
                })
            }
        }

    // Resumes with the ticket data on success and with null on failure, so callers cannot tell a
    // failed call from a missing ticket.
    suspend fun getStayFreeTicketInfo(): StayFreeTicket? = suspendCoroutine { cont ->
        userRepository.getFreeTicketCount {
            handleApiDefault(it, { result ->
                cont.resume(result)
            }, {
                cont.resume(null)
            })
        }
    }

    // A null storyId is requested as an empty string.
    suspend fun getStoryById(storyId: String?): Story? = suspendCoroutine { cont ->
        storyRepository.getStoryById(storyId.orEmpty()) { resultStoryResponse ->
            handleApiDefault(resultStoryResponse, { story ->
                story?.updateThisMonth()
                // The story is passed through updateThisMonth before the caller receives it.
                cont.resume(story)
            }, {
                cont.resume(null)
            })
        }
    }

    // On success it always yields a pair, falling back to an empty name and an empty list when the
    // recommendation block is missing; null means the call failed.
    suspend fun getWorkRecommendations(viewId: String?): Pair<String, List<ChannelOfWorks>>? = suspendCoroutine {cont ->
        channelRepository.loadRecommendedContents(
            LoadRecommendedContentsRequest.create(viewId.orEmpty())
        ) { channelResponse ->
            handleApiDefault(channelResponse, {
                cont.resume(
                    (it?.otherChannelsOfWorksForCompleter?.name ?: "")
                            to (it?.otherChannelsOfWorksForCompleter?.channels ?: listOf())
                )
            }, {
                cont.resume(null)
            })
        }
    }

    // With defaultFromToMonth set, the current selections are ignored when rebuilding and the
    // month is matched against that key, with "premium" types preferred.
    fun getFilters(channelViewId: String, defaultFromToMonth: String? = null) {
        // Both query values are null when nothing is selected yet, which is the case on the first
        // load.
        val fromToMonth = selectedMonth.value?.period?.convertFromYyyyMmFormat()
        val typeKey = selectedFilterType.value?.filterType
        storyRepository.getFilters(channelViewId, fromToMonth, typeKey) { storyFilterResponse ->
            handleApiDefault(storyFilterResponse, { result ->
                val filters =
                    defaultFromToMonth?.let { fromTomonth ->
                        result.toStoryFilters(null, null, fromTomonth)
                    } ?: result.toStoryFilters(
                        selectedFilterType.value,
                        selectedMonth.value
                    )

                // postValue delivers on the main thread later, so reading these fields right after
                // this block still returns the old selections; lastOrNull posts null when nothing
                // is marked selected.
                selectedFilterType.postValue(filters.countByFilterTypes.lastOrNull { it.isSelected })
                selectedMonth.postValue(filters.countByMonths.lastOrNull { it.isSelected })
                // A requested default month that matched no month entry counts as "story not
                // found".
                if (defaultFromToMonth != null && filters.countByMonths.none { it.isSelected }) {
                    // The not-found message is only posted while the field has no value.
                    if (errorMessageNotFoundStory.value == null) {
                        errorMessageNotFoundStory.postValue(R.string.error_notfound_pl_story)
                    }
                    storyFilters.postValue(null)
                } else {
                    storyFilters.postValue(filters)
                }
            }, {
                // Any failure reported by handleApiDefault is shown as a disconnected-network
                // message.
                errorMessage.postValue(R.string.error_disconnected_internet)
            })
        }
    }

    fun setShowMultiplePurchaseCompleteDialog(enable: Boolean) {
        // postValue lets this be called from a background thread.
        showMultiplePurchaseDialog.postValue(enable)
    }

}
