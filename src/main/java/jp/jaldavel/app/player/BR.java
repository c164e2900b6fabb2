/*
 * Maps each binding variable name to a fixed int, so a binding's setVariable compares numbers
 * rather than strings. Each value is a distinct id from 0 to 59, one per field, except the two
 * aliases at the end, which reuse ids. The fields are compile-time constants, so Java copies their
 * values into every class that reads them, and a changed id takes effect only in classes that are
 * rebuilt.
 */
package jp.jaldavel.app.player;

/**
 * The binding variable and bindable property ids of the app, as the data binding compiler would
 * generate them (no data binding compiler runs here). Ids 0 to 59 are the ones that
 * DataBinderMapperImpl.InnerBrLookup names and the generated bindings compare in setVariable;
 * 0 ("_all") means every property of an observable.
 */
public class BR {
  /**
   * Kept at 0 so that a change notice for a whole observable never shares an id with a single
   * property.
   */
  public static final int _all = 0;

  public static final int ChannelWithNewStoryNotice = 1;

  public static final int audioControlResource = 2;

  public static final int audioControlVisibility = 3;

  public static final int badNetwork = 4;

  public static final int category = 5;

  public static final int channel = 6;

  public static final int channelImage = 7;

  public static final int channelName = 8;

  public static final int channelViewModel = 9;

  public static final int chapter = 10;

  public static final int chapterName = 11;

  public static final int comment = 12;

  public static final int countUnread = 13;

  public static final int filterMonth = 14;

  public static final int filterType = 15;

  public static final int footerMessage = 16;

  public static final int fragment = 17;

  public static final int hashTag = 18;

  public static final int index = 19;

  public static final int isHavingStayFreeTicket = 20;

  public static final int isHavingTicket = 21;

  public static final int isHideName = 22;

  public static final int isHistory = 23;

  public static final int isLoginWithJaldavelId = 24;

  public static final int isMiniPlayerVisible = 25;

  public static final int isPlaying = 26;

  public static final int isPremium = 27;

  public static final int isShowHashTag = 28;

  public static final int isShowPremiumTargetMonthText = 29;

  public static final int isSpeaking = 30;

  public static final int isTitleFormatYearMonth = 31;

  public static final int job = 32;

  public static final int keyword = 33;

  public static final int live = 34;

  public static final int loadingProgressVisibility = 35;

  public static final int mute = 36;

  public static final int myAccount = 37;

  public static final int myUser = 38;

  public static final int notice = 39;

  public static final int ogpImageUrl = 40;

  public static final int plChannel = 41;

  public static final int play = 42;

  public static final int position = 43;

  public static final int rootCommentUserName = 44;

  public static final int seekBarMax = 45;

  public static final int seekBarProgress = 46;

  public static final int speedLabel = 47;

  public static final int story = 48;

  public static final int storyName = 49;

  public static final int storyPremiumCurrentMonth = 50;

  public static final int subcategory = 51;

  public static final int ticketCount = 52;

  public static final int tipItem = 53;

  public static final int trialStoryVisibility = 54;

  public static final int typePlayOderSelected = 55;

  public static final int user = 56;

  public static final int userBlock = 57;

  public static final int viewModel = 58;

  /**
   * 59 is the highest id, so a new variable takes the next free number; two variables sharing an
   * id could not be told apart by setVariable.
   */
  public static final int vm = 59;

  // ChapterItemView sets these two names for item_chapter_list's index and isPlaying.
  public static final int order = index;

  /**
   * playing resolves to 26, the same id as isPlaying, so a binding that compares against isPlaying
   * also accepts it; order likewise equals index's 19.
   */
  public static final int playing = isPlaying;
}
