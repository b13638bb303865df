/*
 * Exercises the static UBSharedPreferencesHelper API against a Robolectric application, where most
 * calls take no context. The tests cover connecting and disconnecting a Cognito user, tolerant
 * parsing of stored JSON, the language fallback chain, stored centre data, tokens and URLs, and
 * the typed get, put and remove wrappers. Most checks write through the helper and read back
 * through it, so they test round trips rather than storage keys. The exceptions are where a raw
 * key is written directly.
 */
package com.pritalia.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.google.gson.Gson;
import com.pritalia.datas.bean.CognitoAuthentication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UBSharedPreferencesHelperTest {

  /**
   * A sign-in as Gson reads it into CognitoAuthentication: customer id 42, access token acc,
   * refresh token ref.
   */
  private static final String AUTH_JSON =
      "{\"customer\":{\"id\":\"42\"},\"tokens\":{\"accessToken\":\"acc\",\"refreshToken\":\"ref\"}}";

  private final Context mContext = RuntimeEnvironment.getApplication();

  @Test
  public void connectStoresUserAndTokensAndDisconnectKeepsLocalPushToken() {
    // A null authentication stores no user and no access token.
    UBSharedPreferencesHelper.connectUser(null, mContext);
    assertNull(UBSharedPreferencesHelper.getConnectedUser());
    assertNull(UBSharedPreferencesHelper.getCognitoAccessToken());

    UBSharedPreferencesHelper.connectUser(new Gson().fromJson(AUTH_JSON, CognitoAuthentication.class), mContext);
    assertEquals("42", UBSharedPreferencesHelper.getConnectedUser().getId());
    assertEquals("acc", UBSharedPreferencesHelper.getCognitoAccessToken());
    assertEquals("ref", UBSharedPreferencesHelper.getCognitoRefreshToken());

    UBSharedPreferencesHelper.setLocalFirebasePushToken("local");
    UBSharedPreferencesHelper.setRemoteFirebasePushToken("remote");
    // Disconnecting clears the user, both Cognito tokens and the remote push token but keeps the
    // local one, as the asserts below check.
    UBSharedPreferencesHelper.disconnectUser();
    assertNull(UBSharedPreferencesHelper.getConnectedUser());
    assertNull(UBSharedPreferencesHelper.getCognitoAccessToken());
    assertNull(UBSharedPreferencesHelper.getCognitoRefreshToken());
    assertNull(UBSharedPreferencesHelper.getRemoteFirebasePushToken());
    assertEquals("local", UBSharedPreferencesHelper.getLocalFirebasePushToken());
  }

  @Test
  public void malformedStoredUserReadsAsNull() {
    // Writes unparseable text under the raw user key, which getConnectedUser must turn into null
    // instead of throwing.
    UBSharedPreferencesHelper.putString("com.pritalia.fidelite.SHARED_PREF_USER", "{not json");
    assertNull(UBSharedPreferencesHelper.getConnectedUser());
  }

  @Test
  public void languageFallsBackFromSelectionToDefaultToFirstToEnglish() {
    // Trace of the fallback: with nothing stored it gives en. A list with a defaultLanguage entry
    // gives that entry, it_IT, and without one it gives the first entry, fr_FR. Unparseable JSON
    // gives en again.
    assertEquals("en", UBSharedPreferencesHelper.getSelectedOrDefaultLanguage());
    UBSharedPreferencesHelper.setLanguages("[{\"code\":\"fr_FR\"},{\"code\":\"it_IT\",\"defaultLanguage\":true}]");
    assertEquals("it_IT", UBSharedPreferencesHelper.getSelectedOrDefaultLanguage());
    UBSharedPreferencesHelper.setLanguages("[{\"code\":\"fr_FR\"},{\"code\":\"it_IT\"}]");
    assertEquals("fr_FR", UBSharedPreferencesHelper.getSelectedOrDefaultLanguage());
    UBSharedPreferencesHelper.setLanguages("[{");
    assertEquals("en", UBSharedPreferencesHelper.getSelectedOrDefaultLanguage());

    // A selected language overrides the list, and its short form for de_DE is de.
    UBSharedPreferencesHelper.setSelectedLanguage("de_DE");
    assertEquals("de_DE", UBSharedPreferencesHelper.getSelectedOrDefaultLanguage());
    assertEquals("de", UBSharedPreferencesHelper.getSelectedOrDefaultLanguageShort());
  }

  @Test
  public void centreDataReadsBackAndMalformedGivesNull() {
    // With no config stored, the read gives null.
    assertNull(UBSharedPreferencesHelper.getConfig());
    UBSharedPreferencesHelper.setConfig("{}");
    UBSharedPreferencesHelper.setConfigLP("{}");
    UBSharedPreferencesHelper.setInfos("{}");
    UBSharedPreferencesHelper.setLexical("{}");
    assertNotNull(UBSharedPreferencesHelper.getConfig());
    assertNotNull(UBSharedPreferencesHelper.getConfigLP());
    assertNotNull(UBSharedPreferencesHelper.getInfos());
    assertNotNull(UBSharedPreferencesHelper.getLexical());

    // Malformed JSON replaces the earlier value and reads back as null.
    UBSharedPreferencesHelper.setConfig("{");
    assertNull(UBSharedPreferencesHelper.getConfig());
  }

  @Test
  public void tokensAndUrlsReadBackWithTheirDefaults() {
    // An unset gateway token reads as an empty string, unlike the Cognito tokens above, which read
    // as null.
    assertEquals("", UBSharedPreferencesHelper.getGatewayToken());
    UBSharedPreferencesHelper.setGatewayToken("jwt");
    UBSharedPreferencesHelper.setAuthRedirectInAppUrl("app://auth");
    assertEquals("jwt", UBSharedPreferencesHelper.getGatewayToken());
    assertEquals("app://auth", UBSharedPreferencesHelper.getAuthRedirectInAppUrl());

    assertEquals("", UBSharedPreferencesHelper.getAccessToken());
    // getAccessToken reads this raw key of the main preferences file. Because apply updates the
    // in-memory values at once, the direct write shows up on the next read.
    mContext.getSharedPreferences("com.pritalia.fidelite.SHARED_PREF", Context.MODE_PRIVATE).edit()
        .putString("com.pritalia.fidelite.SHARED_PREF_AUTHORIZATION", "bearer").apply();
    assertEquals("bearer", UBSharedPreferencesHelper.getAccessToken());
  }

  @Test
  public void typedPreferencesAreStoredAndRemoved() {
    UBSharedPreferencesHelper.putInt("count", 3);
    UBSharedPreferencesHelper.putBoolean("flag", true);
    assertEquals(3, UBSharedPreferencesHelper.getInt("count", 0));
    assertEquals(true, UBSharedPreferencesHelper.getBoolean("flag", false));
    // After removal the caller's default comes back.
    UBSharedPreferencesHelper.remove("count");
    assertEquals(0, UBSharedPreferencesHelper.getInt("count", 0));
  }
}
