/*
 * Stand-in for a Google Play services internal (ad service; not served): a listener type the
 * interstitial hands on to its manager.
 */
package unnamed;

public interface hg {
}
