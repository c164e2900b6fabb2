/*
 * Adapts RxJava's Consumer so one class can serve as the callback for many streams. Each instance
 * pairs a Kotlin Function1 with an int kind fixed at construction. Accept hands both the stored
 * function and the emitted value to a static helper chosen by that kind. Those helpers sit in
 * VoiceAudioService and in several fragments, item views and a view model. Both fields are final,
 * so every emission an instance receives goes to the same helper.
 */
package jp.jaldavel.app.player.service;

import jp.jaldavel.app.player.ui.channel.category.CategoryChannelsFragment;
import jp.jaldavel.app.player.ui.channel.stories.adapter.SeriesChannelStoryItemView;
import jp.jaldavel.app.player.ui.channel.stories.adapter.StoryItemView;
import jp.jaldavel.app.player.ui.main.home.HomeFragment;
import jp.jaldavel.app.player.ui.main.home.seemore.stories.StoryListFragment;
import jp.jaldavel.app.player.ui.main.player.AudioControlViewVM;
import jp.jaldavel.app.player.ui.player.PlayerBottomSheetFragment;
import jp.jaldavel.app.player.ui.player.adapter.ChapterItemView;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

// Forwards each accepted value to the handler selected by kind.
public final class UiActionConsumer implements Consumer {
    /**
     * Passed unchanged as the first argument to whichever helper kind selects; accept never
     * invokes it itself.
     */
    public final Function1 target;
    /**
     * Values 0 through 28 each have their own case. Any other value, negatives and numbers above
     * 28 included, falls to the default and reaches ChapterItemView.forwardUpdate.
     */
    public final int kind;

    /**
     * Stores both arguments without checks. Nothing ties kind to what the target function expects,
     * so callers must pair them to match the helper that kind selects.
     */
    public UiActionConsumer(Function1 target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        // Cases are grouped by owning class: 0 to 2 go to VoiceAudioService, 3 to 6 to
        // CategoryChannelsFragment, 7 to 10 to SeriesChannelStoryItemView, 11 to 14 to
        // StoryItemView, 15 and 16 to HomeFragment, 17 and 18 to StoryListFragment, 19 to 22 to
        // AudioControlViewVM, and 23 to 28 to PlayerBottomSheetFragment. For example, kind 12
        // calls StoryItemView.invokePlayWhenReadyCallback(target, value). Every case breaks, so
        // exactly one helper runs per value.
        switch (kind) {
            case 0:
                VoiceAudioService.onCreateCallback14(target, value);
                break;
            case 1:
                VoiceAudioService.onCreateCallback16(target, value);
                break;
            case 2:
                VoiceAudioService.onCreateCallback18(target, value);
                break;
            case 3:
                // Helper names do not follow kind order here: 3 reaches forwardToConsumerTwo, 4
                // reaches forwardToConsumerOne, 5 reaches Four and 6 reaches Three. Keep the
                // numbers, not the names, in step with callers.
                CategoryChannelsFragment.forwardToConsumerTwo(target, value);
                break;
            case 4:
                CategoryChannelsFragment.forwardToConsumerOne(target, value);
                break;
            case 5:
                CategoryChannelsFragment.forwardToConsumerFour(target, value);
                break;
            case 6:
                CategoryChannelsFragment.forwardToConsumerThree(target, value);
                break;
            case 7:
                // The same mismatch holds here: 7 reaches forwardNextOne, 8 reaches Four, 9
                // reaches Two and 10 reaches Six.
                SeriesChannelStoryItemView.forwardNextOne(target, value);
                break;
            case 8:
                SeriesChannelStoryItemView.forwardNextFour(target, value);
                break;
            case 9:
                SeriesChannelStoryItemView.forwardNextTwo(target, value);
                break;
            case 10:
                SeriesChannelStoryItemView.forwardNextSix(target, value);
                break;
            case 11:
                StoryItemView.invokePlaybackEventCallback(target, value);
                break;
            case 12:
                StoryItemView.invokePlayWhenReadyCallback(target, value);
                break;
            case 13:
                StoryItemView.invokeSeekProgressCallback(target, value);
                break;
            case 14:
                StoryItemView.invokeActiveCallback(target, value);
                break;
            case 15:
                HomeFragment.forwardCallbackOne(target, value);
                break;
            case 16:
                HomeFragment.forwardCallbackTwo(target, value);
                break;
            case 17:
                StoryListFragment.acceptPlayingState(target, value);
                break;
            case 18:
                StoryListFragment.acceptSubscriptionValue(target, value);
                break;
            case 19:
                AudioControlViewVM.invokePlaybackStateCallback(target, value);
                break;
            case 20:
                AudioControlViewVM.invokePlayWhenReadyCallback(target, value);
                break;
            case 21:
                AudioControlViewVM.invokePlaybackSpeedCallback(target, value);
                break;
            case 22:
                AudioControlViewVM.invokeDurationCallback(target, value);
                break;
            case 23:
                PlayerBottomSheetFragment.forwardUpdateOne(target, value);
                break;
            case 24:
                PlayerBottomSheetFragment.forwardUpdateTwo(target, value);
                break;
            case 25:
                PlayerBottomSheetFragment.forwardUpdateThree(target, value);
                break;
            case 26:
                PlayerBottomSheetFragment.forwardUpdateFour(target, value);
                break;
            case 27:
                PlayerBottomSheetFragment.forwardUpdateFive(target, value);
                break;
            case 28:
                PlayerBottomSheetFragment.forwardUpdateSix(target, value);
                break;
            // Catches every kind not listed above, not only 29.
            default:
                ChapterItemView.forwardUpdate(target, value);
        }
    }
}
