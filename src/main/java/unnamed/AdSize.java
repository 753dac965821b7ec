/*
 * Wraps a Google Mobile Ads size object and forwards width, height, equality, hashing and text
 * form to it. The public constants are built through the private constructor, which creates the
 * wrapped size from width and height alone.
 */
package unnamed;

/**
 * Deprecated wrapper around {@link com.google.android.gms.ads.AdSize}.
 */
@Deprecated
public final class AdSize {
  public static final AdSize FULL_WIDTH = new AdSize(-1, -2, "mb");
  public static final AdSize BANNER = new AdSize(320, 50, "mb");
  public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250, "as");
  public static final AdSize LARGE_BANNER = new AdSize(468, 60, "as");
  public static final AdSize LEADERBOARD = new AdSize(728, 90, "as");
  public static final AdSize WIDE_SKYSCRAPER = new AdSize(160, 600, "as");

  private final com.google.android.gms.ads.AdSize size;

  private AdSize(int width, int height, String toStringCache) {
    this(new com.google.android.gms.ads.AdSize(width, height));
  }

  public AdSize(com.google.android.gms.ads.AdSize size) {
    this.size = size;
  }

  public final int getHeight() {
    return this.size.getHeight();
  }

  public final int getWidth() {
    return this.size.getWidth();
  }

  /**
   * Two wrappers are equal exactly when their wrapped sizes are equal. Null or any non-AdSize
   * object gives false, because instanceof fails for both.
   */
  public final boolean equals(Object other) {
    if (!(other instanceof AdSize)) {
      return false;
    }

    AdSize that = (AdSize) other;
    return this.size.equals(that.size);
  }

  public final int hashCode() {
    return this.size.hashCode();
  }

  public final String toString() {
    return this.size.toString();
  }
}
