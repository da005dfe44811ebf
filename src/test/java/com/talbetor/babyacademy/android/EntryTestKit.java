package com.talbetor.babyacademy.android;

import android.content.Intent;
import android.widget.ListView;

import com.facebook.AccessToken;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.talbetor.babyacademy.android.base.CacheHelper;
import com.talbetor.babyacademy.android.base.Constants;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;

/**
 * What the sign-up and login tests share besides AppHost: the device's signed-out state, a spinner
 * pick, and the answers the Google and Facebook services hand to the app.
 */
public final class EntryTestKit {

    private EntryTestKit() {
    }

    /** Drops what AppHost.signIn kept, as on a device where nobody is signed in. */
    public static void signOut() {
        CacheHelper cache = AppHost.cache();
        // Every key signing in can leave behind; one left out here would carry the signed-in state
        // into the next test.
        for (String key : new String[]{Constants.USER, Constants.TOKEN, Constants.IS_PREMIUM, Constants.RATED_GAME_LIST,
                Constants.USER_REGISTERED, Constants.BABY_ADDED, Constants.PASS_DEVELOPMENT_PAGE}) {
            cache.removeObject(key);
        }
    }

    /** Opens the spinner and taps the item with this label, as the user does. */
    public static void pick(MaterialSpinner spinner, String label) {
        // Expands first so the list view holds the items the user would see.
        spinner.expand();
        ListView list = spinner.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Items match on their String.valueOf form; the first match wins.
            if (label.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getAdapter().getItemId(i));
                return;
            }
        }
        // A missing label fails the test rather than leaving the spinner open.
        throw new AssertionError("no item " + label);
    }

    /** Google's signed ID token for an account; the app sends it, never the public account id. */
    public static String googleIdToken(String id) {
        return "google-id-token-" + id;
    }

    /** The result Google's sign-in screen returns for an account (givenName and familyName may be null). */
    public static Intent googleAnswer(String id, String givenName, String familyName, String email) {
        try {
            // The display name is "Given Family" with both names, the family name alone when there
            // is no given name, and the given name when there is no family name; the expiry is one
            // hour from now, in seconds.
            JSONObject json = new JSONObject()
                    .put("id", id).put("tokenId", googleIdToken(id)).put("email", email)
                    .put("displayName", familyName == null ? givenName : (givenName == null ? "" : givenName + " ") + familyName)
                    .put("givenName", givenName)
                    .put("expirationTime", String.valueOf(System.currentTimeMillis() / 1000 + 3600))
                    .put("grantedScopes", new org.json.JSONArray())
                    .put("obfuscatedIdentifier", id);
            if (familyName != null) {
                json.put("familyName", familyName);
            }
            return new Intent().putExtra("googleSignInAccount", GoogleSignInAccount.zaa(json.toString()));
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }

    /** The result of a Google sign-in the user cancelled. */
    public static Intent googleCancelled() {
        // 12501 is Google sign-in's status code for a cancelled sign-in.
        return new Intent().putExtra("googleSignInStatus", new Status(12501));
    }

    /** The access token Facebook's login hands over for a user. */
    public static AccessToken facebookToken(String userId) {
        // The token grants only the "email" permission.
        return new AccessToken("fb-access-" + userId, "test-app", userId, Collections.singleton("email"),
                null, null, null, null, null);
    }

    /** The Graph API "me" answer for the fields the app asks for (email may be null). */
    public static JSONObject facebookMe(String firstName, String lastName, String email) {
        try {
            JSONObject me = new JSONObject().put("first_name", firstName).put("last_name", lastName);
            return email == null ? me : me.put("email", email);
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }
}
