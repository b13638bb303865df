/*
 * Exposes static typed accessors over one shared-preferences file named by APP_NAME. Each accessor
 * resolves the application instance and delegates to the inherited get, put and remove helpers.
 * Stored values cover the signed-in user and its tokens, push tokens, the language choice, and
 * JSON strings for configuration, loyalty configuration, center info and lexical data, which are
 * parsed with Gson on every read. When the stored text is absent or malformed, these parsed
 * readers return null instead of throwing. Language lookups fall back from the saved choice to the
 * language list's default, then to its first entry, then to "en".
 */
package com.pritalia.helper;

import android.content.Context;

import com.URApplication;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.pritalia.datas.bean.CenterInfo;
import com.pritalia.datas.bean.CognitoAuthentication;
import com.pritalia.datas.bean.User;
import com.pritalia.injection.ApplicationContext;
import com.urw.proxyclient.ProxyClient;
import com.urw.proxyclient.model.remote.CenterLexical;
import com.urw.proxyclient.model.remote.CenterLoyaltyConfig;
import com.urw.proxyclient.model.remote.ConfigurationData;
import com.urw.proxyclient.model.remote.Language;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 *         helper with all and only specific shared preferences
 *         for BaseSharedPreferencesHelper
 */
public class UBSharedPreferencesHelper extends BaseSharedPreferencesHelper {

  private static final Logger LOGGER  = Logger.getLogger(UBSharedPreferencesHelper.class);
  private static final String TAG     = UBSharedPreferencesHelper.class.getSimpleName();
  private static final String APP_NAME = "com.pritalia.toisondor";

  /**
   * The key carries a version label, so configuration saved under a different label is not read
   * back.
   */
  private static final String CONFIG_KEY                  = "config_5.81.3";
  private static final String CONFIG_LP                   = "config_lp";
  private static final String LANGUAGES                   = "languages";
  private static final String INFOS_KEY                   = "infos";
  private static final String LEXICAL_KEY                 = "lexical";
  private static final String SELECTED_LANGUAGE           = "module_selected_language";
  public static final  String NEW_STORES_SEEN_FLAG        = "new_stores_flag";
  public static final  String NEW_RESTAURANTS_SEEN_FLAG   = "new_restaurants_flag";
  public static final  String NEW_STORES_IDS              = "new_stores_ids";
  public static final  String NEW_RESTAURANTS_IDS         = "new_restaurants_ids";
  private static final String REMOTE_FIREBASE_PUSH_TOKEN  = "remote_firebase_push_token";
  private static final String LOCAL_FIREBASE_PUSH_TOKEN   = "local_firebase_push_token";
  private static final String COGNITO_ACCESS_TOKEN        = "cognito_access_token";
  private static final String COGNITO_REFRESH_TOKEN       = "cognito_refresh_token";
  private static final String AUTH_REDIRECT_IN_APP_URL    = "auth_redirect_in_app_url";

  @ApplicationContext
  @Inject
  Context mContext;

  // Auth
  public static void setAuthRedirectInAppUrl(String url) {
    putString(AUTH_REDIRECT_IN_APP_URL, url);
  }

  public static String getAuthRedirectInAppUrl() {
    // Returns null, not an empty string, when no redirect URL is stored.
    return getString(AUTH_REDIRECT_IN_APP_URL, null);
  }

  public static void setGatewayToken(String url) {
    // The token is stored under a literal key, and the getter defaults to an empty string rather
    // than null.
    putString("gatewayJWT", url);
  }

  public static String getGatewayToken() {
    return getString("gatewayJWT", "");
  }

  public static void disconnectUser() {
    // Signing out clears the stored user, both auth tokens and the remote push token, but keeps
    // the local push token.
    remove("com.pritalia.fidelite.SHARED_PREF_USER");
    remove(COGNITO_ACCESS_TOKEN);
    remove(COGNITO_REFRESH_TOKEN);
    remove(REMOTE_FIREBASE_PUSH_TOKEN);
  }

  public static void connectUser(CognitoAuthentication cognitoAuthentication, Context context) {
    // A null authentication leaves storage and the SDKs untouched. Otherwise the user and both
    // tokens are saved first, so they are already in storage when SDKUtils.connectUser runs.
    if (cognitoAuthentication != null) {
      setConnectedUser(cognitoAuthentication.getCustomer());
      setCognitoAccessToken(cognitoAuthentication.getTokens().getAccessToken());
      setCognitoRefreshToken(cognitoAuthentication.getTokens().getRefreshToken());
      SDKUtils.connectUser(cognitoAuthentication.getTokens().getAccessToken(), cognitoAuthentication.getCustomer(), context);
    }
  }

  public static User getConnectedUser() {
    User user = null;
    try {
      String data = getString("com.pritalia.fidelite.SHARED_PREF_USER", null);
      if (data != null) {
          Gson gson = new Gson();
          user = gson.fromJson(data, User.class);
      }
    } catch (Exception e) {
      LOGGER.e("Error converting stored json user to user object", e);
    }
    return user;
  }

  public static void setConnectedUser(User user) {
    try {
      Gson gson = new Gson();
      String json = gson.toJson(user);
      putString("com.pritalia.fidelite.SHARED_PREF_USER", json);
    } catch (Exception e) {
      LOGGER.e("Error converting user to json", e);
    }
  }

  public static String getCognitoAccessToken() {
    return getString(COGNITO_ACCESS_TOKEN, null);
  }

  public static void setCognitoAccessToken(String accessToken) {
    putString(COGNITO_ACCESS_TOKEN, accessToken);
  }

  public static String getCognitoRefreshToken() {
    return getString(COGNITO_REFRESH_TOKEN, null);
  }

  public static void setCognitoRefreshToken(String refreshToken) {
    putString(COGNITO_REFRESH_TOKEN, refreshToken);
  }

  public static void setLocalFirebasePushToken(String firebasePushToken) {
    putString(LOCAL_FIREBASE_PUSH_TOKEN, firebasePushToken);
  }

  public static String getLocalFirebasePushToken() {
    return getString(LOCAL_FIREBASE_PUSH_TOKEN, null);
  }

  public static void setRemoteFirebasePushToken(String firebasePushToken) {
    putString(REMOTE_FIREBASE_PUSH_TOKEN, firebasePushToken);
  }

  public static String getRemoteFirebasePushToken() {
    return getString(REMOTE_FIREBASE_PUSH_TOKEN, null);
  }

  // i18n
  public static String getLanguages() {
    return getString(LANGUAGES, null);
  }

  public static void setLanguages(String languages) {
    putString(LANGUAGES, languages);
  }

  private static String getSelectedLanguage() {
    return  getString(SELECTED_LANGUAGE, null);
  }

  public static void setSelectedLanguage(String selectedLanguage) {
    // The choice goes to the SDKs, then to the stored preference, then to the proxy client, in
    // that order.
    SDKUtils.updateSdksLanguage(selectedLanguage);
    putString(SELECTED_LANGUAGE, selectedLanguage);
    ProxyClient.INSTANCE.setLang(selectedLanguage);
  }

  public static String getSelectedOrDefaultLanguageShort() {
    String longLanguage = getSelectedOrDefaultLanguage();
    // Takes the first two characters, so "fr_FR" gives "fr". A stored code shorter than two
    // characters throws StringIndexOutOfBoundsException.
    return longLanguage.substring(0, 2);
  }

  private static String getDefaultLanguage() {
    try {
      Type type = new TypeToken<ArrayList<Language>>() {}.getType();
      Gson gson = new Gson();
      // Gson returns null when no language list is stored, which falls through to the "en" branch.
      List<Language> languages = gson.fromJson(getLanguages(), type);
      if (languages != null && !languages.isEmpty()) {
        // The first entry flagged as default wins: for [de, fr(default)] this returns "fr". With
        // no flag set, the first entry, "de", is used.
        for (Language language : languages) {
          if (language.getDefaultLanguage()) {
            return language.getCode();
          }
        }
        return languages.get(0).getCode();
      } else {
        // We have no default language so we return en as fallback
        return "en";
      }
    } catch (JsonSyntaxException e) {
      LOGGER.e("No language found, or not in the good format", e);
      return "en";
    }
  }

  public static String getSelectedOrDefaultLanguage() {
    String language = getSelectedLanguage();
    // Only a missing selection triggers the fallback; any stored string is returned as it is.
    if (language == null) {
      language = getDefaultLanguage();
    }
    return language;
  }

  // Config
  public static ConfigurationData getConfig() {
    ConfigurationData config = null;
    try {
      Gson gson = new Gson();
      // A missing key gives null from Gson. Only JsonSyntaxException is caught, so any other
      // runtime exception from Gson propagates.
      config = gson.fromJson(getString(CONFIG_KEY, null), ConfigurationData.class);
    } catch (JsonSyntaxException e) {
      e.printStackTrace();
    }
    return config;
  }

  public static void setConfig(String configJson) {
    putString(CONFIG_KEY, configJson);
  }

  public static CenterLoyaltyConfig getConfigLP() {
    CenterLoyaltyConfig config = null;
    try {
      Gson gson = new Gson();
      // Loyalty configuration follows the same pattern as getConfig, returning null when the value
      // is unset or malformed; getInfos and getLexical behave the same way.
      config = gson.fromJson(getString(CONFIG_LP, null), CenterLoyaltyConfig.class);
    } catch (JsonSyntaxException e) {
      e.printStackTrace();
    }
    return config;
  }

  public static void setConfigLP(String configLP) {
    putString(CONFIG_LP, configLP);
  }

  // Infos
  public static CenterInfo getInfos() {
    CenterInfo infos = null;
    try {
      Gson gson = new Gson();
      infos = gson.fromJson(getString(INFOS_KEY, null), CenterInfo.class);
    } catch (JsonSyntaxException e) {
      e.printStackTrace();
    }
    return infos;
  }

  public static void setInfos(String infosJson) {
    putString(INFOS_KEY, infosJson);
  }

  // Session
  public static String getAccessToken() {
    try {
      // This reads a different preference file from the one behind APP_NAME. An absent value gives
      // an empty string, while any exception gives null.
      return URApplication.Companion.getInstance().getSharedPreferences("com.pritalia.fidelite.SHARED_PREF", Context.MODE_PRIVATE).getString("com.pritalia.fidelite.SHARED_PREF_AUTHORIZATION", "");
    } catch (Exception e) {
      LOGGER.e("CATCH - Error getting access token");
      return null;
    }
  }

  // Lexical
  public static CenterLexical getLexical() {
    CenterLexical lexical = null;
    try {
      Gson gson = new Gson();
      lexical = gson.fromJson(getString(LEXICAL_KEY, null), CenterLexical.class);
    } catch (JsonSyntaxException e) {
      e.printStackTrace();
    }
    return lexical;
  }

  public static void setLexical(String lexicalJson) {
    putString(LEXICAL_KEY, lexicalJson);
  }

  public static Boolean getBoolean(String key, Boolean defaultValue) {
    // These overloads fix the context to the application instance and the file to APP_NAME, so
    // callers pass only a key and a value.
    return getBoolean(URApplication.Companion.getInstance(), APP_NAME, key, defaultValue);
  }

  public static void putBoolean(String key, Boolean value) {
    putBoolean(URApplication.Companion.getInstance(), APP_NAME, key, value);
  }

  public static int getInt(String key, int defaultValue) {
    return getInt(URApplication.Companion.getInstance(), APP_NAME, key, defaultValue);
  }

  public static void putInt(String key, int value) {
    putInt(URApplication.Companion.getInstance(), APP_NAME, key, value);
  }

  public static String getString(String key, String defaultValue) {
    return getString(URApplication.Companion.getInstance(), APP_NAME, key, defaultValue);
  }

  public static void putString(String key, String value) {
    putString(URApplication.Companion.getInstance(), APP_NAME, key, value);
  }

  public static void remove(String key) {
    remove(URApplication.Companion.getInstance(), APP_NAME, key);
  }

  public static boolean isOfferBurned(String offerId) {
    // Uses the same key and the same ";" split as OfferPreferencesHelper.getBurnedOffersIds, but
    // needs no injected instance.
    ArrayList<String> ids = new ArrayList<>(Arrays.asList(getString("burntOffers", "").split(";")));
    return ids.contains(offerId);
  }


}
