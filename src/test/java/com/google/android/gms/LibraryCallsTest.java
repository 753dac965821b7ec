/*
 * Pins the observable behaviour of a few library calls under Robolectric: CollectionUtils' set and
 * map builders, PackageUtils' stopped check against packages installed in Robolectric's package
 * manager, and the equality of the app's AdSize wrapper. Each test asserts results, duplicates and
 * failures rather than internals.
 */
package com.google.android.gms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.gms.common.util.PackageUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AdSize;

/** The given library calls: CollectionUtils' set and map builders, PackageUtils' stopped package check, AdSize's sizes. */
@RunWith(RobolectricTestRunner.class)
public class LibraryCallsTest {

    @Test
    public void setBuildersCollapseDuplicatesAndRefuseChanges() {
        // Three arguments with a repeated a give the two-element set {a, b}.
        assertEquals(new HashSet<>(Arrays.asList("a", "b")), CollectionUtils.setOf("a", "b", "a"));
        Set<Integer> big = CollectionUtils.<Integer>setOf(1, 2, 3, 4, 5, 5);
        assertEquals(new HashSet<>(Arrays.asList(1, 2, 3, 4, 5)), big);
        try {
            // The built set must reject changes with UnsupportedOperationException; reaching fail
            // means it accepted the add.
            big.add(6);
            fail("the set must be unmodifiable");
        } catch (UnsupportedOperationException expected) {
        }
    }

    @Test
    public void mapBuildersPairKeysWithValuesAndCheckLengths() {
        // Key x appears twice; the map keeps two entries and the later value 3 for x.
        Map<String, Integer> map = CollectionUtils.mapOf(new String[] {"x", "y", "x"}, new Integer[] {1, 2, 3});
        assertEquals(2, map.size());
        assertEquals(Integer.valueOf(3), map.get("x"));
        assertEquals(Integer.valueOf(2), CollectionUtils.mapOf("p", 1, "q", 2, "r", 3).get("q"));
        try {
            CollectionUtils.mapOf(new String[] {"x", "y"}, new Integer[] {1});
            fail("lengths differ");
        } catch (IllegalArgumentException expected) {
            // The message is matched in full, both lengths included: 2 keys against 1 value.
            assertEquals("Key and values array lengths not equal: 2 != 1", expected.getMessage());
        }
    }

    @Test
    public void packageFlagCheckReadsTheApplicationFlags() {
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo flagged = new PackageInfo();
        flagged.packageName = "com.example.flagged";
        flagged.applicationInfo = new ApplicationInfo();
        flagged.applicationInfo.packageName = flagged.packageName;
        flagged.applicationInfo.flags = ApplicationInfo.FLAG_STOPPED;
        // Registers a package whose application flags hold only FLAG_STOPPED, the flag
        // isPackageStopped is expected to read.
        shadowOf(context.getPackageManager()).installPackage(flagged);
        assertTrue(PackageUtils.isPackageStopped(context, "com.example.flagged"));
        assertFalse(PackageUtils.isPackageStopped(context, context.getPackageName()));
        // A package that is not installed must give false rather than throw.
        assertFalse(PackageUtils.isPackageStopped(context, "com.example.absent"));
    }

    @Test
    public void adSizesAreEqualByWidthAndHeight() {
        AdSize banner = new AdSize(new com.google.android.gms.ads.AdSize(320, 50));
        // Wrapping a 320 by 50 size must equal BANNER with the same hash, so the wrapper compares
        // by width and height.
        assertEquals(AdSize.BANNER, banner);
        assertEquals(AdSize.BANNER.hashCode(), banner.hashCode());
        assertNotEquals(AdSize.LARGE_BANNER, banner);
        assertEquals(468, AdSize.LARGE_BANNER.getWidth());
        assertEquals(60, AdSize.LARGE_BANNER.getHeight());
    }
}
