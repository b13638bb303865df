/*
 * Persists offer state in a private shared-preferences file: burned offer ids are stored as one
 * delimited string that is split on read and joined on write, alongside a flag for returning to
 * favorites. Each write goes through an editor with apply(), so later reads see the change at once
 * while the disk write happens in the background.
 */
package com.pritalia.datas.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.pritalia.injection.ApplicationContext;
import com.pritalia.ui.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Burned offer ids are kept as one ";"-joined string in the "com.pritalia.toisondor" file. For
 * example, "a;b" reads back as [a, b].
 */
public class OfferPreferencesHelper {

  private static final String PREF_FILE_NAME    = "com.pritalia.toisondor";
  private static final String OFFERS_BURNED     = "burntOffers";
  private static final String OFFERS_BOOKMARKED = "myOffers";
  private static final String BACK_TO_FAVORITES = "backToFavorites";

  private final SharedPreferences mPref;

  @Inject
  public OfferPreferencesHelper(@ApplicationContext Context context) {
    mPref = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
  }

  public boolean isOfferBurned(String offerId) {
    // The list is rebuilt from the stored string on every call, so matching is exact string
    // equality on whole ids.
    ArrayList<String> ids = getBurnedOffersIds();
    return ids.contains(offerId);
  }

  public ArrayList<String> getBurnedOffersIds() {
    // This is wrapped in a new ArrayList because Arrays.asList is fixed-size, and addBurnedOfferId
    // must append to the result.
    return new ArrayList<>(Arrays.asList(mPref.getString(OFFERS_BURNED, "").split(";")));
  }

  public void addBurnedOfferId(String offerId) {
    List<String> ids = getBurnedOffersIds();
    // There is no duplicate check, so adding an id that is already burned stores it twice.
    ids.add(offerId);
    updateBurnedOffersIds(ids);
  }

  public void updateBurnedOffersIds(List<String> ids) {
    mPref.edit().putString(OFFERS_BURNED, StringUtils.join(";", ids)).apply();
  }

  public void updateGoBackToFavorite(boolean shouldGoBack) {
    mPref.edit().putBoolean(BACK_TO_FAVORITES, shouldGoBack).apply();
  }

  public boolean shouldGoBackToFavorite() {
    return mPref.getBoolean(BACK_TO_FAVORITES, false);
  }

  public void removeShouldGoBackToFavorite() {
    remove(BACK_TO_FAVORITES);
  }

  public void clear() {
    mPref.edit().clear().apply();
  }

  public void remove(String key) {
    mPref.edit().remove(key).apply();
  }

}
