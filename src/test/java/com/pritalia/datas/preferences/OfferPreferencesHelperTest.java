/*
 * Checks on a Robolectric application that OfferPreferencesHelper stores burned offer ids where
 * UBSharedPreferencesHelper also reads them, and that the go-back-to-favourite flag can be removed
 * on its own or reset by clear.
 */
package com.pritalia.datas.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pritalia.helper.UBSharedPreferencesHelper;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OfferPreferencesHelperTest {

  private final OfferPreferencesHelper mHelper = new OfferPreferencesHelper(RuntimeEnvironment.getApplication());

  @Test
  public void burnedOffersAreAppendedAndSharedWithUBHelper() {
    mHelper.addBurnedOfferId("a");
    mHelper.addBurnedOfferId("b");

    // The expected list holds three entries, an empty first one followed by a and b in the order
    // they were added.
    assertEquals(Arrays.asList("", "a", "b"), mHelper.getBurnedOffersIds());
    assertTrue(mHelper.isOfferBurned("b"));
    assertFalse(mHelper.isOfferBurned("c"));
    assertTrue(UBSharedPreferencesHelper.isOfferBurned("a"));

    // Replacing the whole list drops a and keeps only c, as UBSharedPreferencesHelper sees it.
    mHelper.updateBurnedOffersIds(Arrays.asList("c"));
    assertFalse(UBSharedPreferencesHelper.isOfferBurned("a"));
    assertTrue(UBSharedPreferencesHelper.isOfferBurned("c"));
  }

  @Test
  public void backToFavoriteFlagIsRemovedAndCleared() {
    mHelper.updateGoBackToFavorite(true);
    assertTrue(mHelper.shouldGoBackToFavorite());
    // Removing the key makes the flag read as false again.
    mHelper.removeShouldGoBackToFavorite();
    assertFalse(mHelper.shouldGoBackToFavorite());

    mHelper.updateGoBackToFavorite(true);
    mHelper.addBurnedOfferId("a");
    // clear resets both the flag and the burned ids together.
    mHelper.clear();
    assertFalse(mHelper.shouldGoBackToFavorite());
    assertFalse(mHelper.isOfferBurned("a"));
  }
}
