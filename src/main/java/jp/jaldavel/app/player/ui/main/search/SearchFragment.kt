package jp.jaldavel.app.player.ui.main.search

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.compose.runtime.collectAsState
import androidx.core.os.bundleOf
import androidx.core.view.forEach
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import jp.jaldavel.app.core.ui.BaseFragment
import jp.jaldavel.app.core.utils.ClickGuard
import jp.jaldavel.app.core.utils.DialogUtils
import jp.jaldavel.app.core.utils.attachTapListener
import jp.jaldavel.app.core.utils.forceHideKeyboard
import jp.jaldavel.app.core.utils.handleFunctionWhenNeedNetwork
import jp.jaldavel.app.core.utils.isKeyboardVisible
import jp.jaldavel.app.core.utils.showKeyboardForActivity
import jp.jaldavel.app.core.utils.smoothScrollToY
import jp.jaldavel.app.core.utils.FormatUtils
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.broadcast.StoryBroadCastReceiver
import jp.jaldavel.app.player.data.api.response.ResponseValueChannels
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.databinding.FragmentSearchBinding
import jp.jaldavel.app.core.utils.FocusChangeHandler
import jp.jaldavel.app.player.model.Category
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.SubCategory
import jp.jaldavel.app.player.ui.ScrollUpListener
import jp.jaldavel.app.player.ui.authentication.signup.SignUpEditorActionListener
import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.main.MainPageAdapter
import jp.jaldavel.app.player.ui.main.MainViewModel
import jp.jaldavel.app.player.ui.main.basecommon.BasePlayerAppViewModel
import jp.jaldavel.app.player.ui.main.search.adapter.CategoriesAdapter
import jp.jaldavel.app.player.ui.main.search.adapter.ChannelsAdapter
import jp.jaldavel.app.player.ui.main.search.adapter.SearchHistoryAdapter
import jp.jaldavel.app.player.ui.main.search.adapter.StoriesAdapter
import jp.jaldavel.app.player.ui.main.search.adapter.SubCategoriesAdapter
import jp.jaldavel.app.player.ui.main.search.adapter.SuggestHashTagAdapter
import jp.jaldavel.app.player.utils.AdjustUtil
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.FirebaseUtil.ChannelType
import jp.jaldavel.app.player.utils.FirebaseUtil.ContentsType
import jp.jaldavel.app.player.utils.FirebaseUtil.EventName
import jp.jaldavel.app.player.utils.FirebaseUtil.ParamKey
import jp.jaldavel.app.player.utils.FirebaseUtil.RecommendType
import jp.jaldavel.app.player.utils.FirebaseUtil.ScreenName
import jp.jaldavel.app.player.utils.FirebaseUtil.SearchType
import jp.jaldavel.app.player.utils.FirebaseUtil.SearchView
import jp.jaldavel.app.player.utils.FirebaseUtil.SuggestType
import jp.jaldavel.app.player.utils.SoundModel
import jp.jaldavel.app.player.utils.colorSchemeColors
import jp.jaldavel.app.player.utils.containsNull
import jp.jaldavel.app.player.utils.getTextByString
import jp.jaldavel.app.player.utils.observeNonNull
import jp.jaldavel.app.player.utils.showDialogConfirm
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Hosts keyword and hashtag search. Idle, it shows categories, history and recommended hashtags;
 * as the user types, it shows suggestions; after a search, channel and story results. Most of the
 * fragment's own clicks and scroll events also send analytics events.
 */
class SearchFragment : BaseFragment<FragmentSearchBinding, SearchViewModel>(),
    ScrollUpListener,
    ChannelsAdapter.ChannelItemListener,
    SearchHistoryAdapter.KeywordItemListener,
    StoriesAdapter.StoryItemListener,
    SuggestHashTagAdapter.KeywordItemListener,
    MainPageAdapter.TabChildPageListener,
    SwipeRefreshLayout.OnRefreshListener,
    SubCategoriesAdapter.SubCategoryItemListener,
    SwipeRefreshLayout.OnChildScrollUpCallback {

    private val soundModel by inject<SoundModel>()
    internal val userPreference by inject<UserPreference>()
    private val searchHistoryAdapter by lazy { SearchHistoryAdapter(this) }
    private val categoryAdapter by lazy { CategoriesAdapter(this) }
    private val searchChannelAdapter by lazy { ChannelsAdapter(this) }
    private val suggestHashTagAdapter by lazy { SuggestHashTagAdapter(this) }

    override val viewModel by viewModel<SearchViewModel>()

    private val mainViewModel by sharedViewModel<MainViewModel>()
    private val baseViewModel by viewModel<BasePlayerAppViewModel>(parameters = null)
    private var searchKeyWord: String = ""
    private lateinit var storiesAdapter: StoriesAdapter
    private var storyBroadCastReceiver: StoryBroadCastReceiver? = null

    override fun getLayoutId() = R.layout.fragment_search

    override fun setBindingLayout() {
        binding.vm = viewModel
        binding.lifecycleOwner = this
    }

    /**
     * Kept as a field so the same instance can be removed in onDestroyView. Otherwise a recreated
     * view would get a second watcher on top of the first.
     */
    private val keywordTextWatcher = object : TextWatcher {

        override fun afterTextChanged(editable: Editable?) {
        }

        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
        }

        // Switches the panel shown under the input while the user types: history for empty text,
        // hashtag suggestions when the text contains "#", personality suggestions otherwise.
        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            binding.run {
                imgRemove.visibility =
                    if (text?.isNotEmpty() == true) View.VISIBLE else View.GONE
                searchKeyWord = edtInputSearch.text.toString()
                // The keywordSearchLiveData observer writes the searched keyword back into this
                // field. That text equals the live data value, so the echo is ignored here instead
                // of reopening suggestions.
                if (viewModel.keywordSearchLiveData.value != searchKeyWord) {
                    // While a search result is showing, edits do not switch panels;
                    // removeSearchInput resets isSearched first.
                    if (viewModel.isSearched.get() != true) {
                        when {
                            searchKeyWord.isEmpty() -> {
                                viewModel.isSearching.set(false)
                                viewModel.isSearched.set(false)
                                viewModel.personalitiesSuggestVisible.postValue(false)
                                // History is offered only if the field still has focus; clearing
                                // text while unfocused hides it.
                                viewModel.searchHistoryVisible.set(edtInputSearch.hasFocus())
                            }
                            // A "#" anywhere in the text selects hashtag mode, e.g. "news #daily"
                            // asks for hashtag suggestions.
                            searchKeyWord.isNotEmpty() && searchKeyWord.contains("#") -> {
                                viewModel.suggestHashTags(searchKeyWord)
                                viewModel.isSearching.set(true)
                                viewModel.isSearched.set(false)
                                viewModel.personalitiesSuggestVisible.postValue(false)
                                viewModel.searchHistoryVisible.set(false)
                            }
                            searchKeyWord.isNotEmpty() && !searchKeyWord.contains("#") -> {
                                viewModel.suggestPersonality(searchKeyWord)
                                viewModel.personalitiesSuggestVisible.postValue(true)
                                viewModel.searchHistoryVisible.set(false)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onViewReady(view: View) {
        initView()
    }

    /**
     * Tab reselection can arrive while the fragment is detached, and binding is not usable then,
     * so both callbacks check isAdded.
     */
    override fun onScrollUp() {
        if (isAdded) {
            // Unlike onScrollTop, this also collapses any search state and hides the keyboard.
            removeSearchInput(false)
            binding.scrollView.smoothScrollToY(0)
        }
    }

    override fun onScrollTop() {
        if (isAdded) {
            binding.scrollView.smoothScrollToY(0)
        }
    }

    /**
     * Returning true blocks the swipe refresh gesture. Idle (neither flag set): refresh is allowed
     * only when scrollView is at the top. With results shown and not searching: always blocked.
     * While isSearching is true: always allowed.
     */
    override fun canChildScrollUp(parent: SwipeRefreshLayout, child: View?): Boolean {
        return if (viewModel.isSearching.get() == false && viewModel.isSearched.get() == false) binding.scrollView.scrollY != 0
        else viewModel.isSearching.get() == false && viewModel.isSearched.get() == true
    }

    /**
     * Offline, the spinner is stopped at once. Online, isPullToRefresh stays set until the
     * storiesLiveData or errorEmptyData observer clears it.
     */
    override fun onRefresh() {
        context?.handleFunctionWhenNeedNetwork(
            onNetworkUnavailable = {
                binding.swipeRefresh.isRefreshing = false
            },
            function = {
                soundModel.playEffect(SoundModel.Effect.PULL_TO_REFRESH)
                viewModel.isPullToRefresh.set(true)
                activity?.let { forceHideKeyboard(it) }
                if (binding.edtInputSearch.text.isNullOrEmpty()) {
                    // Empty input means the idle page is showing, so the same four loads as
                    // initView are repeated.
                    viewModel.getAllChannelCategories()
                    viewModel.getSearchHistory()
                    viewModel.getPopularHashTags()
                    viewModel.getRecommendHashTags()
                } else {
                    // Non-empty input reruns the current text as a search, with the same "#" rule
                    // as the keyboard search action.
                    val isHashTag = binding.edtInputSearch.getTextByString(true).contains("#")
                    viewModel.searchByKeyword(
                        binding.edtInputSearch.getTextByString(true),
                        isHashTag
                    )
                }
            }
        )
    }

    override fun onResume() {
        super.onResume()
        // A null value, meaning not attached or no intent at initView, counts as false here.
        if (viewModel.showCoachMark.value == true) {
            animateUpDown(binding.tvSearchCoachMark)
            // Fade the coach mark out after five seconds
            lifecycleScope.launch {
                delay(5000)
                binding.tvSearchCoachMark.animate()
                    .alpha(0f)
                    .setDuration(1000)
                    .withEndAction {
                        // Clearing the flag stops the bounce and fade from replaying on the next
                        // onResume.
                        viewModel.showCoachMark.postValue(false)
                    }.start()
            }
        }
    }

    override fun onStop() {
        // Hides the keyboard before the view stops being visible, so it does not stay open over
        // the next screen.
        if (isKeyboardVisible()) activity?.let { forceHideKeyboard(it) }
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Both registrations are made in initView, which runs again for each new view. Undoing
        // them here keeps one watcher and one receiver per view.
        binding.edtInputSearch.removeTextChangedListener(keywordTextWatcher)
        unRegisterStoriesActionBroadcast()
        super.onDestroyView()
    }

    override fun onBackPressed(): Boolean {
        // Returns false after collapsing any of the four search states. Returns true only when
        // none of them is active.
        return if (viewModel.isSearching.get() == true || viewModel.isSearched.get() == true || viewModel.searchHistoryVisible.get() == true || viewModel.personalitiesSuggestVisible.value == true) {
            removeSearchInput(false)
            false
        } else true
    }

    override fun onSpamClick(channel: Channel) {
        if (channel.isFollowing) {
            baseViewModel.followChannel(channel.viewId)
        } else {
            baseViewModel.unFollowChannel(channel.viewId)
        }
    }

    private fun initView() {
        // Read once per view from the hosting activity's intent. Missing extra yields false; no
        // activity or intent yields null.
        viewModel.showCoachMark.value = activity?.let {
            if (it.intent != null) {
                it.intent.getBooleanExtra("show_coach_mark", false)
            } else null
        }
        binding.run {
            swipeRefresh.setOnRefreshListener(this@SearchFragment)
            swipeRefresh.setOnChildScrollUpCallback(this@SearchFragment)
            swipeRefresh.colorSchemeColors()
            rvFindByCategory.adapter = categoryAdapter
            // Recommended keywords are searched as plain text (isHashTag false) even if the tag
            // contains "#".
            tagGroupSearch.setOnTagClickListener { tag ->
                viewModel.searchByKeyword(tag, false)
                activity?.let { forceHideKeyboard(it) }
                FirebaseUtil.sendEventLog(
                    EventName.TAP_SEARCH_RESULT_RECOMMEND_KEYWORD.value,
                    bundleOf(
                        ParamKey.UUID.value to userPreference.deviceUUID,
                        ParamKey.KEYWORD.value to viewModel.keywordSearchLiveData.value,
                        ParamKey.FREE_PARAMS.value to tag,
                        ParamKey.SEARCH_TYPE.value to SearchType.CHANNEL_STORY.value
                    )
                )
            }
            // Both hashtag groups display tags with a "#" prefix. The tapped tag is searched as a
            // hashtag and logged with its recommend type (SOARING here, EDITOR below).
            tagGroupPopularHashTag.setOnTagClickListener { tag ->
                viewModel.searchByKeyword(tag, true)
                activity?.let { forceHideKeyboard(it) }
                sendTapSearchHashtag(RecommendType.SOARING, tag)
            }
            tagGroupRecommendHashTags.setOnTagClickListener { tag ->
                viewModel.searchByKeyword(tag, true)
                activity?.let { forceHideKeyboard(it) }
                sendTapSearchHashtag(RecommendType.EDITOR, tag)
            }
            ivCancelSearch.setOnClickListener {
                if (ClickGuard.isThrottled()) return@setOnClickListener
                activity?.let { forceHideKeyboard(it) }
                // The return value is ignored; onBackPressed is called only for its collapsing
                // side effect.
                onBackPressed()
            }
            imgDeleteSearchHistory.setOnClickListener {
                if (ClickGuard.isThrottled()) return@setOnClickListener
                activity?.run {
                    forceHideKeyboard(this)
                    DialogUtils.showDialog(
                        this,
                        message = this@SearchFragment.getString(R.string.message_confirm_delete_search_history),
                        positiveText = this@SearchFragment.getString(R.string.delete),
                        negativeText = this@SearchFragment.getString(R.string.cancel),
                        onPositive = {
                            viewModel.clearSearchHistories()
                            viewModel.searchHistoryVisible.set(false)
                            binding.txtCancelSearch.performClick()
                            FirebaseUtil.sendEventLog(
                                EventName.TAP_DELETE_SEARCH_HISTORY.value,
                                bundleOf(ParamKey.UUID.value to userPreference.deviceUUID)
                            )
                        },
                        cancelable = false
                    )
                }
            }
            imgRemove.setOnClickListener {
                if (ClickGuard.isThrottled()) return@setOnClickListener
                // Clears the text but keeps focus and raises the keyboard, so the user can type a
                // new keyword straight away.
                removeSearchInput(removeInput = true)
            }
            txtCancelSearch.setOnClickListener {
                if (ClickGuard.isThrottled()) return@setOnClickListener
                removeSearchInput(removeInput = false)
            }
            edtInputSearch.addTextChangedListener(keywordTextWatcher)
            edtInputSearch.setOnEditorActionListener(SignUpEditorActionListener(this@SearchFragment, this, 2))
            edtInputSearch.onFocusChangeListener = FocusChangeHandler(1, this@SearchFragment, this)
            tvShowMoreChannel.setOnClickListener {
                searchChannelAdapter.run {
                    // First reveals more of the channels already loaded. Once none are hidden, the
                    // next page is requested with true, while a fresh keyword search passes false.
                    showMoreChannel()
                    viewModel.showMoreChannel.set(this.inVisibleChannelCount() > 0)
                    if (this.inVisibleChannelCount() == 0) {
                        viewModel.searchChannels(viewModel.keywordSearchLiveData.value.orEmpty(), true)
                    }
                }
            }
            rvSearchHistory.adapter = searchHistoryAdapter
            rvSearchChannel.adapter = searchChannelAdapter
            (rvSearchChannel.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
                false
            storiesAdapter = StoriesAdapter(this@SearchFragment)
            rvSearchStory.adapter = storiesAdapter
            // Load the next page of stories when scrolled to the bottom
            nestedScrollview.setOnScrollChangeListener(
                NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, oldScrollY ->
                    if (scrollY >= rvSearchStory.measuredHeight - v.measuredHeight) {
                        // Only downward scrolls can trigger a load.
                        if (scrollY > oldScrollY) {
                            val manager = rvSearchStory.layoutManager
                            if (manager != null) {
                                // Precondition: rvSearchStory must use a LinearLayoutManager,
                                // otherwise this cast throws.
                                manager as LinearLayoutManager
                                if (manager.findLastVisibleItemPosition() == manager.itemCount - 1) {
                                    // Guards against repeat requests for one end position. With 20
                                    // items, reaching position 19 stores 19 and loads once. Later
                                    // events while itemCount is still 20 see 19 == 19 and skip.
                                    // After the page arrives (40 items), 39 != 19, so the next end
                                    // can load.
                                    if (viewModel.lastVisibleItemPosition.get() == null || viewModel.lastVisibleItemPosition.get() != manager.itemCount - 1) {
                                        viewModel.lastVisibleItemPosition.set(manager.findLastVisibleItemPosition())
                                        viewModel.searchStories(viewModel.keywordSearchLiveData.value.orEmpty(), true)
                                    }
                                }
                            }
                        }

                    }
                })
            rvSuggestHashTags.adapter = suggestHashTagAdapter

            // collectAsState recomposes the list on each new value of suggestPersonality. Both
            // keyword and hashtag suggestions are searched as plain text.
            cvSuggestPersonality.setContent {
                val suggestPersonalities = viewModel.suggestPersonality
                    .collectAsState()
                SuggestList(
                    suggestWords = suggestPersonalities.value,
                    onItemClick = PersonalitySuggestClickHandler(this@SearchFragment, suggestPersonalities),
                    logger = SearchSuggestLogger(this@SearchFragment, binding),
                )
            }

            root.attachTapListener(
                listOf(
                    edtInputSearch,
                    ivCancelSearch,
                    imgRemove
                )
            )
            // Initial load of the idle page, the same set onRefresh repeats for empty input.
            viewModel.getAllChannelCategories()
            viewModel.getSearchHistory()
            viewModel.getPopularHashTags()
            viewModel.getRecommendHashTags()
            // Paired with unRegisterStoriesActionBroadcast in onDestroyView.
            registerStoriesActionBroadcast()
        }
    }

    override fun onObserverListener() {
        // Keywords pushed from elsewhere through MainViewModel are always searched as hashtags.
        mainViewModel.searchKeyword.observe(this, Observer { keyword ->
            viewModel.searchByKeyword(keyword, true)
        })
        viewModel.categoryLiveData.observe(this, Observer {
            // Keeps only categories with at least one subcategory and a total count above zero.
            // Counts 0 and 0 drop the category; 0 and 3 keep it. The log gets the same filtered
            // list, so impressions match what is displayed.
            it?.let { categories ->
                categoryAdapter.addAllData(categories.filter { category ->
                    category.subCategories.orEmpty().isNotEmpty() &&
                        category.subCategories.orEmpty().sumOf { sub -> sub.count } > 0
                })
                sendCategoryLog(categories.filter { category ->
                    category.subCategories.orEmpty().isNotEmpty() &&
                        category.subCategories.orEmpty().sumOf { sub -> sub.count } > 0
                })
            }
        })
        viewModel.recommendHashTagsLiveData.observe(this, Observer { tags ->
            binding.tagGroupRecommendHashTags.run {
                setTags(tags.orEmpty().map {
                    "#$it"
                })
                // Each child is cast to TextView, so the tag group must contain only TextViews.
                forEach { child ->
                    (child as TextView).gravity = Gravity.START
                }
            }
            sendDisplaySearchHashtag(RecommendType.EDITOR, tags.orEmpty().map {
                "#$it"
            })
        })
        viewModel.searchHistoryLiveData.observe(this, Observer {
            searchHistoryAdapter.addAllData(it)
        })
        // The single place where a search actually runs. Every searchByKeyword path ends here once
        // a keyword is set.
        viewModel.keywordSearchLiveData.observeNonNull(this) {
            // Hashtag searches skip channels and mark the channel result empty; stories are
            // searched for both kinds.
            if (viewModel.isSearchHashTag.get() != true) {
                searchChannelAdapter.run {
                    clear()
                    setSearchKeyword(it)
                    initLimit()
                }
                viewModel.searchChannels(it, false)
            } else viewModel.isEmptySearchResultChannel.set(true)
            storiesAdapter.run {
                clear()
                setSearchKeyword(it)
            }
            viewModel.searchStories(it, false)
            // The flags are set before setText below, so the watcher sees isSearched true and
            // ignores the echoed text.
            viewModel.isSearching.set(false)
            viewModel.isSearched.set(true)
            viewModel.searchHistoryVisible.set(false)
            viewModel.personalitiesSuggestVisible.postValue(false)
            binding.edtInputSearch.run {
                setText(FormatUtils.toEditable(it))
                // Puts the cursor after the keyword.
                setSelection(text.length)
            }
        }
        viewModel.errorEmptyData.observe(this, Observer<Int?> { messageRes ->
            viewModel.isLoading.set(false)
            viewModel.isPullToRefresh.set(false)
            messageRes?.let { res ->
                this.context?.run {
                    showDialogConfirm(this@SearchFragment.getString(res))
                }
            }
        })
        viewModel.suggestionKeywordsLiveData.observe(this, Observer { tags ->
            if (tags?.isNotEmpty() == true) {
                binding.tagGroupSearch.setTags(tags)
                // One timestamp shared by all segments marks them as one impression; SEGMENT_INDEX
                // counts from 1.
                val timeLog = System.currentTimeMillis()
                FirebaseUtil.separateEachParameter(tags).forEachIndexed { index, tagString ->
                    FirebaseUtil.sendEventLog(
                        eventName = EventName.IMPS_SEARCH_RESULT_RECOMMEND_KEYWORD.value,
                        bundle = bundleOf(
                            ParamKey.UUID.value to userPreference.deviceUUID,
                            ParamKey.KEYWORD.value to viewModel.keywordSearchLiveData.value,
                            ParamKey.FREE_PARAMS.value to tagString.joinToString(),
                            ParamKey.SEARCH_TYPE.value to SearchType.CHANNEL_STORY.value,
                            ParamKey.SEGMENT_INDEX.value to (index + 1),
                            ParamKey.SEGMENT_UID.value to timeLog
                        )
                    )
                }
            }
        })
        viewModel.channelsLiveData.observe(this, Observer { it ->
            searchChannelAdapter.disableLoadMore(
                it.pagination?.nextPageToken == null || it.pagination?.nextPageToken.isNullOrBlank()
            )
            // Appends the page; showMoreChannel then reflects whether loaded channels are still
            // hidden by the limit.
            searchChannelAdapter.addAllData(it.channels)
            viewModel.showMoreChannel.set(searchChannelAdapter.inVisibleChannelCount() > 0)
            binding.run {
                clChannelName.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // The listener removes itself on its first layout pass, so it runs once
                        // per response.
                        binding.clChannelName.viewTreeObserver.removeOnGlobalLayoutListener(
                            this
                        )
                    }
                })
            }
        })
        viewModel.storiesLiveData.observe(this, Observer { it ->
            viewModel.isLoading.set(false)
            // Ends the pull-to-refresh state once story results arrive.
            if (viewModel.isPullToRefresh.get() == true)
                viewModel.isPullToRefresh.set(false)
            storiesAdapter.disableLoadMore(
                it.pagination?.nextPageToken == null || it.pagination?.nextPageToken.isNullOrBlank()
            )
            storiesAdapter.addAllData(it.channels)
            binding.run {
                clStoryName.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        binding.clStoryName.viewTreeObserver.removeOnGlobalLayoutListener(
                            this
                        )
                    }
                })
            }
        })
        viewModel.suggestHashTagsLiveData.observe(this, Observer {
            suggestHashTagAdapter.addAllData(it?.second)
            // first is the typed keyword and second the suggested tags. A null list updates the
            // adapter but sends no log.
            it?.second?.let { tags ->
                tags.size.apply {
                    val words = tags.map { hashTag -> hashTag.word }
                    val timeLog = System.currentTimeMillis()
                    // suggestResultNumber is the full tag count for every segment, and
                    // segmentIndex is passed as the raw zero-based index.
                    FirebaseUtil.separateEachParameter(words).forEachIndexed { index, wordString ->
                        FirebaseUtil.sendEventLogSearchSuggest(
                            uuid = userPreference.deviceUUID,
                            keyWord = it.first,
                            suggestResultNumber = this,
                            suggestKeyword = wordString,
                            suggestionType = SuggestType.HASHTAG,
                            segmentIndex = index,
                            segmentUid = timeLog
                        )
                    }
                }
            }
        })

        viewModel.resultChannelSearchLog.observe(this, Observer {
            it?.let { response ->
                sendKeywordSearchLog(response, SearchType.CHANNEL_STORY, ContentsType.CHANNEL.value)
            }
        })

        viewModel.resultStorySearchLog.observe(this, Observer {
            it?.let { response ->
                sendKeywordSearchLog(
                    channels = response,
                    searchType = if (viewModel.isSearchHashTag.get() == false) SearchType.CHANNEL_STORY else SearchType.HASHTAG,
                    contentsType = ContentsType.STORY.value
                )
            }
        })

        viewModel.popularHashTagsLiveData.observe(this, Observer { tags ->
            binding.tagGroupPopularHashTag.run {
                setTags(tags.orEmpty().map {
                    "#$it"
                })
                forEach { child ->
                    (child as TextView).gravity = Gravity.START
                }
            }
            sendDisplaySearchHashtag(RecommendType.SOARING, tags.orEmpty().map {
                "#$it"
            })
        })

        baseViewModel.channelFollowSuccessLiveData.observeNonNull(this) { channelId ->
            context?.run {
                // Tells other screens about the follow; this fragment's own receiver ignores it
                // while resumed, since the adapter is updated directly just below.
                StoryBroadCastReceiver.sendAction(
                    this,
                    "jp.jaldavel.app.player.ACTION_FOLLOWED",
                    channelId
                )
                searchChannelAdapter.updateFollowStatus(true, channelId)
            }
            // Reset to null so the same channel id is not handled again on later delivery;
            // observeNonNull skips the null.
            baseViewModel.channelFollowSuccessLiveData.postValue(null)
        }

        baseViewModel.channelUnFollowSuccessLiveData.observeNonNull(this) { channelId ->
            context?.run {
                StoryBroadCastReceiver.sendAction(
                    this,
                    "jp.jaldavel.app.player.ACTION_UN_FOLLOWED",
                    channelId
                )
                searchChannelAdapter.updateFollowStatus(false, channelId)
            }
            baseViewModel.channelUnFollowSuccessLiveData.postValue(null)
        }
    }

    override fun onClickListener(keyword: String) {
        viewModel.searchByKeyword(
            keyword,
            keyword.contains("#")
        )
        activity?.let { forceHideKeyboard(it) }
        Bundle().run {
            putString(ParamKey.UUID.value, userPreference.deviceUUID)
            putString(ParamKey.KEYWORD.value, keyword)
            FirebaseUtil.sendEventLog(EventName.TAP_SEARCH_HISTORY.value, this)
        }
    }

    override fun onClickBtnFollow(channel: Channel, position: Int) {
        bundleOf(
            ParamKey.UUID.value to userPreference.deviceUUID,
            ParamKey.KEYWORD.value to viewModel.keywordSearchLiveData.value,
            ParamKey.PERSONALITY_ID.value to channel.personality?.id,
            ParamKey.PERSONALITY_NAME.value to channel.personality?.name,
            ParamKey.INDEX.value to (position + 1),
            ParamKey.SCREEN_NAME.value to ScreenName.KEYWORD_SEARCH.value,
            ParamKey.CHANNEL_TYPE.value to (if (channel.isSeries) ChannelType.PGC else ChannelType.PUGC).value
        ).apply {
            // TRUE_FALSE is 0 when the channel is currently followed (this tap unfollows) and 1
            // when it is not. The sound effect follows the same branch.
            when (channel.isFollowing) {
                true -> {
                    putInt(ParamKey.TRUE_FALSE.value, 0)
                    soundModel.playEffect(SoundModel.Effect.UN_FOLLOW)
                }
                else -> {
                    putInt(ParamKey.TRUE_FALSE.value, 1)
                    soundModel.playEffect(SoundModel.Effect.FOLLOW)
                }
            }
        }.run {
            FirebaseUtil.sendEventLog(
                EventName.TAP_FOLLOW.value,
                this
            )
        }
    }

    override fun clickHashTag(position: Int, keyword: String) {
        viewModel.searchByKeyword(
            keyword,
            true
        )
        activity?.let { forceHideKeyboard(it) }
        val timeLog = System.currentTimeMillis()
        // Logs one tap event per segment of the whole current suggestion list. The tapped position
        // goes in segmentIndex and the segment number in indexStory; null entries are dropped
        // first.
        FirebaseUtil.separateEachParameter(suggestHashTagAdapter.data.mapNotNull {
            it?.word
        }).forEachIndexed { index, tagString ->
            FirebaseUtil.sendEventLogTapSuggest(
                uuid = userPreference.deviceUUID,
                clickKeyword = keyword,
                suggestKeyword = tagString,
                segmentIndex = position,
                suggestType = SuggestType.HASHTAG,
                indexStory = index,
                segmentUid = timeLog
            )
        }
    }

    override fun moveToChannelDetail(item: Channel) {
        activity?.run {
            forceHideKeyboard(this)
            soundModel.playEffect(SoundModel.Effect.CARD)
            AdjustUtil.sendChannelImpLog(
                userPreference,
                item,
                AdjustUtil.ScreenName.SEARCH.value
            )
            ChannelActivity.openChannelDetail(
                this,
                channel = item,
                searchKeyWord = viewModel.keywordSearchLiveData.value
            )
            sendTapSearchResult(
                searchType = SearchType.CHANNEL_STORY,
                contentsType = ContentsType.CHANNEL,
                channel = item,
                resultNum = viewModel.channelsLiveData.value?.channels?.size ?: 0,
                freeParams = searchChannelAdapter.findIndexOf(item)
            )
        }
    }

    override fun moveToStoryDetail(item: Channel) {
        activity?.run {
            ChannelActivity.openStoryDetail(
                this,
                item,
                null,
                null,
                null,
                viewModel.keywordSearchLiveData.value,
                null
            )
        }
        // The sound and log run even when no activity is available to open the story.
        soundModel.playEffect(SoundModel.Effect.STORY)
        sendTapSearchResult(
            searchType = if (viewModel.isSearchHashTag.get() == true) SearchType.HASHTAG else SearchType.CHANNEL_STORY,
            contentsType = ContentsType.STORY,
            channel = item,
            resultNum = viewModel.storiesLiveData.value?.channels?.size ?: 0,
            freeParams = storiesAdapter.findIndexOf(item)
        )
    }

    override fun moveToCategoryChannels(
        mainCategory: Category,
        subCategory: SubCategory,
        position: Int
    ) {
        sendTapSubCategory(mainCategory, subCategory, position)
        soundModel.playEffect(SoundModel.Effect.CLICK)
        activity?.run {
            ChannelActivity.openCategoryChannels(this, mainCategory, subCategory)
        }
    }

    /**
     * removeInput true keeps focus and the keyboard for retyping; false collapses everything and
     * hides the keyboard. setText("") runs first and fires the watcher, while isSearched may still
     * be true.
     */
    private fun removeSearchInput(removeInput: Boolean) {
        binding.run {
            edtInputSearch.setText("")
            imgRemove.visibility = View.GONE
            if (removeInput) {
                edtInputSearch.requestFocus()
                activity?.let { showKeyboardForActivity(it) }
                viewModel.isSearched.set(viewModel.isSearched.get())
                viewModel.searchHistoryVisible.set(viewModel.searchHistoryVisible.get())
            } else {
                edtInputSearch.clearFocus()
                activity?.let { forceHideKeyboard(it) }
                viewModel.isSearched.set(false)
                viewModel.searchHistoryVisible.set(false)
            }
            viewModel.isSearching.set(false)
            // Resets channel display to its initial limit for the next search, and drops hashtag
            // suggestions.
            viewModel.showMoreChannel.set(true)
            searchChannelAdapter.initLimit()
            suggestHashTagAdapter.clear()
        }
    }

    /**
     * Three 100 ms steps in pixels, 0 to -24, -24 to 40, 40 back to 0, played in order over 300
     * ms.
     */
    private fun animateUpDown(textView: View) {
        val animatorSet = AnimatorSet()
        val animatorList = ArrayList<Animator>()
        animatorList.add(
            ObjectAnimator.ofFloat(textView, "translationY", 0f, -24f)
                .setDuration(100)
        )
        animatorList.add(
            ObjectAnimator.ofFloat(textView, "translationY", -24f, 40f)
                .setDuration(100)
        )
        animatorList.add(
            ObjectAnimator.ofFloat(textView, "translationY", 40f, 0f)
                .setDuration(100)
        )
        animatorSet.playSequentially(animatorList)
        animatorSet.start()
    }

    private fun sendDisplaySearchHashtag(recommendType: RecommendType, list: List<String>) {
        // A shared timestamp ties together all segments of one display; SEGMENT_INDEX counts from
        // 1.
        val timeLog = System.currentTimeMillis()
        FirebaseUtil.separateEachParameter(list).forEachIndexed { index, listTag ->
            FirebaseUtil.sendEventLog(
                EventName.IMPS_SEARCH_RECOMMEND_HASHTAG.value,
                bundleOf(
                    ParamKey.UUID.value to userPreference.deviceUUID,
                    ParamKey.RECOMMEND_TYPE.value to recommendType.value,
                    ParamKey.KEYWORDS.value to listTag.joinToString(),
                    ParamKey.SEGMENT_UID.value to timeLog,
                    ParamKey.SEGMENT_INDEX.value to (index + 1)
                )
            )
        }

    }

    private fun sendTapSearchHashtag(recommendType: RecommendType, keyword: String) {
        FirebaseUtil.sendEventLog(
            EventName.TAP_SEARCH_RECOMMEND_HASHTAG.value,
            bundleOf(
                ParamKey.UUID.value to userPreference.deviceUUID,
                ParamKey.RECOMMEND_TYPE.value to recommendType.value,
                ParamKey.KEYWORD.value to keyword
            )
        )
    }

    private fun sendTapSearchResult(
        searchType: SearchType,
        contentsType: ContentsType,
        channel: Channel,
        resultNum: Int,
        freeParams: Int
    ) {
        FirebaseUtil.sendEventLog(
            EventName.TAP_SEARCH_RESULT.value,
            bundleOf(
                ParamKey.UUID.value to userPreference.deviceUUID,
                ParamKey.KEYWORD.value to viewModel.keywordSearchLiveData.value,
                ParamKey.SEARCH_TYPE.value to searchType.value,
                ParamKey.CONTENTS_TYPE.value to contentsType.value,
                ParamKey.PERSONALITY_ID.value to channel.personality?.id,
                ParamKey.PERSONALITY_NAME.value to channel.personality?.name,
                ParamKey.STORY_ID.value to channel.story?.id,
                ParamKey.STORY_NAME.value to channel.story?.name,
                ParamKey.RESULT_NUM.value to resultNum,
                ParamKey.FREE_PARAMS.value to (freeParams + 1)
            )
        )
    }

    private fun sendCategoryLog(list: List<Category>) {
        list.forEach { category ->
            category.subCategories?.run {
                val subCategories = mutableListOf<String>()
                this.forEach {
                    subCategories.add(it.id.toString())
                }
                val timeLog = System.currentTimeMillis()
                FirebaseUtil.separateEachParameter(subCategories).forEachIndexed { index, subString ->
                    FirebaseUtil.sendEventLog(
                        EventName.IMPS_SEARCH_CHANNEL_CATEGORY.value,
                        bundleOf(
                            ParamKey.UUID.value to userPreference.deviceUUID,
                            ParamKey.CHANNEL_CATEGORY_ID.value to category.id,
                            ParamKey.CHANNEL_CATEGORY_LIST.value to subString.joinToString(),
                            ParamKey.SEGMENT_UID.value to timeLog,
                            ParamKey.SEGMENT_INDEX.value to (index + 1),
                        )
                    )
                }
            }
        }
    }

    private fun sendTapSubCategory(
        category: Category,
        subCategory: SubCategory,
        position: Int
    ) {
        FirebaseUtil.sendEventLog(
            EventName.TAP_SEARCH_CHANNEL_CATEGORY.value,
            bundleOf(
                ParamKey.UUID.value to userPreference.deviceUUID,
                ParamKey.CHANNEL_CATEGORY_ID.value to category.id,
                ParamKey.CHANNEL_SUB_CATEGORY_ID.value to subCategory.id,
                ParamKey.INDEX.value to (position + 1)
            )
        )
    }

    private fun sendKeywordSearchLog(
        channels: ResponseValueChannels,
        searchType: SearchType,
        contentsType: String
    ) {
        // Null or empty results send nothing.
        if (channels.channels.isNullOrEmpty()) return
        val listPersonalityID = channels.channels.map {
            // A missing personality or story gives the string "null" for that entry.
            it.personality?.id.toString()
        }
        val listStoryID = channels.channels.map {
            it.story?.id.toString()
        }
        val segmentUID = System.currentTimeMillis()
        if (listPersonalityID.isNotEmpty() && listStoryID.isNotEmpty()) {
            // Channel impressions are sent only when called for the channel result.
            if (contentsType == ContentsType.CHANNEL.value) {
                FirebaseUtil.separateEachParameter(listPersonalityID).forEachIndexed { index, uuidString ->
                    if (!uuidString.containsNull()) {
                        FirebaseUtil.sendEventLog(
                            eventName = EventName.IMPS_SEARCH_RESULT.value,
                            bundle = bundleOf(
                                ParamKey.UUID.value to userPreference.deviceUUID,
                                ParamKey.KEYWORD.value to viewModel.keywordSearchLiveData.value,
                                ParamKey.RESULT_LIST.value to uuidString.joinToString(),
                                ParamKey.SEGMENT_INDEX.value to (index + 1),
                                ParamKey.SEGMENT_UID.value to segmentUID,
                                ParamKey.RESULT_NUM.value to channels.totalCount,
                                ParamKey.CONTENTS_TYPE.value to ContentsType.CHANNEL.value,
                                ParamKey.SEARCH_TYPE.value to searchType.value,
                                ParamKey.SEARCH_VIEW.value to SearchView.HOME.value
                            )
                        )
                    }
                }
            }
            // Story impressions are sent for either search type, including when called for the
            // channel result.
            if (searchType == SearchType.CHANNEL_STORY || searchType == SearchType.HASHTAG) {
                FirebaseUtil.separateEachParameter(listStoryID).forEachIndexed { index, uuidString ->
                    if (!uuidString.containsNull()) {
                        FirebaseUtil.sendEventLog(
                            eventName = EventName.IMPS_SEARCH_RESULT.value,
                            bundle = bundleOf(
                                ParamKey.UUID.value to userPreference.deviceUUID,
                                ParamKey.KEYWORD.value to viewModel.keywordSearchLiveData.value,
                                ParamKey.RESULT_LIST.value to uuidString.joinToString(),
                                ParamKey.SEGMENT_INDEX.value to (index + 1),
                                ParamKey.SEGMENT_UID.value to segmentUID,
                                ParamKey.RESULT_NUM.value to channels.totalCount,
                                ParamKey.CONTENTS_TYPE.value to ContentsType.STORY.value,
                                ParamKey.SEARCH_TYPE.value to searchType.value,
                                ParamKey.SEARCH_VIEW.value to SearchView.HOME.value
                            )
                        )
                    }
                }
            }
        }
    }

    private fun sendSearchHistory(list: List<String>, status: Boolean) {
        // Impressions are logged only when the field gains focus.
        if (status) {
            val timeLog = System.currentTimeMillis()
            FirebaseUtil.separateEachParameter(list).forEachIndexed { index, historyString ->
                FirebaseUtil.sendEventLog(
                    EventName.IMPS_SEARCH_HISTORY.value,
                    bundleOf(
                        ParamKey.UUID.value to userPreference.deviceUUID,
                        ParamKey.KEYWORDS.value to historyString.joinToString(),
                        ParamKey.SEGMENT_INDEX.value to (index + 1),
                        ParamKey.SEGMENT_UID.value to timeLog
                    )
                )
            }
        }
    }

    fun registerStoriesActionBroadcast() {
        // Without a context no receiver is registered, and storyBroadCastReceiver stays null.
        context?.let { context ->
            storyBroadCastReceiver = StoryBroadCastReceiver.registerStoryBroadCast(
                context,
                object : StoryBroadCastReceiver.StoryActionListener {
                    override fun onClipped(storyId: String) {
                        storiesAdapter.updateClip(storyId, true)
                    }

                    override fun onFollowed(channelId: String) {
                        // While resumed, this fragment has already updated its channel list
                        // directly from baseViewModel. The broadcast is applied only when the
                        // follow came from another screen, and it also updates follow state on
                        // story rows.
                        if (lifecycle.currentState != Lifecycle.State.RESUMED) {
                            searchChannelAdapter.updateFollowStatus(true, channelId)
                            storiesAdapter.updateFollow(channelId, true)
                        }
                    }

                    override fun onLiked(storyId: String) {
                        storiesAdapter.updateLike(storyId, true)
                    }

                    override fun onUnClipped(storyId: String) {
                        storiesAdapter.updateClip(storyId, false)
                    }

                    override fun onUnFollowed(channelId: String) {
                        if (lifecycle.currentState != Lifecycle.State.RESUMED) {
                            searchChannelAdapter.updateFollowStatus(false, channelId)
                            storiesAdapter.updateFollow(channelId, false)
                        }
                    }

                    override fun onUnLiked(storyId: String) {
                        storiesAdapter.updateLike(storyId, false)
                    }

                    override fun onUpdateHistory() {}

                }
            )
        }
    }

    fun unRegisterStoriesActionBroadcast() {
        // Does nothing when detached or when registration never happened.
        context?.let { context ->
            storyBroadCastReceiver?.let { receiver ->
                StoryBroadCastReceiver.unRegisterStoryBroadCast(
                    context,
                    receiver
                )
            }
        }
    }

    companion object {
        @JvmStatic
        fun onSearchEditorAction(fragment: SearchFragment, binding: FragmentSearchBinding, v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            return with(fragment) { binding.run {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    activity?.let { forceHideKeyboard(it) }
                    val isHashTag = edtInputSearch.getTextByString(true).contains("#")
                    viewModel.searchByKeyword(
                        edtInputSearch.getTextByString(true),
                        isHashTag
                    )
                    // Logged with the same text and hashtag flag that were just searched.
                    FirebaseUtil.sendEventLogTapSearchExecute(
                        uuid = userPreference.deviceUUID,
                        keyword = edtInputSearch.getTextByString(true),
                        searchType = if (isHashTag) SearchType.HASHTAG else SearchType.CHANNEL_STORY
                    )
                    true
                } else false
            } }
        }

        fun onSearchFocusChange(fragment: SearchFragment, binding: FragmentSearchBinding, view: View, hasFocus: Boolean) {
            with(fragment) { binding.run {
                if (hasFocus) viewModel.showCoachMark.postValue(false)
                // History is toggled with focus only while the field is empty. When text is
                // present the typed-text panels stay in charge.
                if (edtInputSearch.text.isEmpty()) viewModel.searchHistoryVisible.set(hasFocus)
                viewModel.searchHistoryLiveData.value?.run {
                    // Impressions are sent only for a non-empty history, and sendSearchHistory
                    // sends them only when focus is gained.
                    if (this.isNotEmpty()) sendSearchHistory(this, hasFocus)
                }
            } }
        }
    }
}
