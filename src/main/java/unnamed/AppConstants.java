/*
 * Holds app-wide values shared as statics. relation_key maps a category position to a string-array
 * resource, which RelationFragment reads using its pos.
 */
package unnamed;

import com.maxed.chatstyle.R;

public class AppConstants {
  public static final String BALOON_FIGHT = "BALOON_FIGHT";
  /**
   * These mutable statics start as null and are shared by the whole process.
   */
  public static String link = null;
  public static String title = null;

  /**
   * The order is significant because a fragment's pos selects the entry. With 24 entries, valid
   * positions are 0 to 23, and any other value throws ArrayIndexOutOfBoundsException.
   */
  public static final int[] relation_key = {
          R.array.emoticon_happy,
          R.array.emoticon_love,
          R.array.emoticon_sing_music,
          R.array.emoticon_animals,
          R.array.emoticon_flag,
          R.array.emoticon_newyear,
          R.array.emoticon_weapon,
          R.array.emoticon_sad,
          R.array.emoticon_dance,
          R.array.emoticon_scared,
          R.array.emoticon_surprised,
          R.array.emoticon_failure,
          R.array.emoticon_evil,
          R.array.emoticon_smug,
          R.array.emoticon_number,
          R.array.emoticon_sorry,
          R.array.emoticon_confused,
          R.array.emoticon_shy,
          R.array.emoticon_angry,
          R.array.emoticon_wink,
          R.array.emoticon_tired,
          R.array.emoticon_kiss,
          R.array.emoticon_bye,
          R.array.emoticon_other
  };
  public static String icon = null;
}
