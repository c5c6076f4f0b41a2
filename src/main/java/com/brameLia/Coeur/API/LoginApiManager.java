/*
 * Logs a user into the remote API, or registers them, with each request made as a form POST on an
 * AsyncTask worker thread and the result reported through callbacks. loginOrRegisterUserFor is the
 * entry point: it sends a probe login built from Utilisateur's static getters, then hands off
 * either to registerUserFor or to loginUserFor. Those two read the first Utilisateur row from the
 * user-account Realm and post its fields. Every callback runs on a worker thread rather than the
 * UI thread, and every onError call in this file passes 0.
 */
package com.brameLia.Coeur.API;

import android.os.AsyncTask;
import android.provider.Settings;

import com.brameLia.Coeur.API.Classes.GlobalApi;
import com.brameLia.Coeur.API.Classes.UtilisateurApi;
import com.brameLia.Coeur.API.Config.ApiConfig;
import com.brameLia.Coeur.API.Config.LocalConfig;
import com.brameLia.Coeur.Application.MonumentTrackerApplication;
import com.brameLia.Coeur.BuildConfig;
import com.brameLia.Coeur.GestionException.ExceptionManager;
import com.brameLia.Coeur.Objects.SQLLite.Langue;
import com.brameLia.Coeur.Objects.SQLLite.Utilisateur;
import com.brameLia.Coeur.Objects.SQLLite.Ville;
import com.brameLia.Coeur.Utilities.DebugUtilities;

import io.realm.Realm;

import java.io.File;
import java.util.Locale;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class LoginApiManager {
    /**
     * Reports 0 after a registration and 1 after a login. Traces: {"error":true} leads to
     * registerUserFor and then onUserLoggedOrRegister(0); {"error":false} leads to a second login
     * through loginUserFor and then onUserLoggedOrRegister(1); {} leads straight to onError(0).
     */
    public static void loginOrRegisterUserFor(final GlobalApi.OnUserLoggedOrRegister interfaceElement) {
        try {
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... params) {
                    try {
                        // Each request builds its own client, so no connection pool or settings
                        // are shared between these methods.
                        OkHttpClient client = new OkHttpClient.Builder().build();
                        // CITY is turned into a string by concatenation, APP_KEY is looked up for
                        // that same city, and USER_DEVICE_ID is the device's Settings.Secure
                        // ANDROID_ID.
                        Request request = new Request.Builder().url(ApiConfig.API_BASE_URL + "login").post(new FormBody.Builder().add("USER_EMAIL", Utilisateur.getUserEmail()).add("USER_PASSWORD", Utilisateur.getUserPassword()).add("CITY", "" + LocalConfig.getCurrentCity()).add("FB_ID", Utilisateur.getUserFacebookAccessToken()).add("USER_DEVICE_ID", Settings.Secure.getString(MonumentTrackerApplication.context.getContentResolver(), Settings.Secure.ANDROID_ID)).add("APP_KEY", Ville.getAppKeyForCurrentCity(LocalConfig.getCurrentCity())).build()).build();
                        Response response = client.newCall(request).execute();
                        // The whole body is read into one string, which is both logged and parsed;
                        // an OkHttp body can only be consumed once.
                        String jsonData = response.body().string();
                        DebugUtilities.displayInConsole("/**************************************************************/");
                        DebugUtilities.displayInConsole(jsonData);
                        DebugUtilities.displayInConsole("/**************************************************************/");
                        JSONObject jsonReponse = new JSONObject(jsonData);
                        // A failed login means the user is registered instead of logged in
                        if (!jsonReponse.has("error")) {
                            // A reply without an "error" key counts as a failure, not as a
                            // success.
                            interfaceElement.onError(0);
                        } else if (jsonReponse.getBoolean("error")) {
                            registerUserFor(new GlobalApi.onElementDownloaded() {
                                @Override
                                public void onElementDownloaded() {
                                    // Exceptions thrown by the caller's handler are only logged
                                    // here, so a failing handler does not also trigger onError.
                                    try {
                                        interfaceElement.onUserLoggedOrRegister(0);
                                    } catch (Exception e) {
                                        new ExceptionManager(e, MonumentTrackerApplication.context);
                                    }
                                }

                                @Override
                                public void onError(int codeErreur) {
                                    try {
                                        interfaceElement.onError(0);
                                    } catch (Exception e) {
                                        new ExceptionManager(e, MonumentTrackerApplication.context);
                                    }
                                }
                            });
                        } else {
                            loginUserFor(new GlobalApi.onElementDownloaded() {
                                @Override
                                public void onElementDownloaded() {
                                    try {
                                        interfaceElement.onUserLoggedOrRegister(1);
                                    } catch (Exception e) {
                                        new ExceptionManager(e, MonumentTrackerApplication.context);
                                    }
                                }

                                @Override
                                public void onError(int codeErreur) {
                                    try {
                                        interfaceElement.onError(0);
                                    } catch (Exception e) {
                                        new ExceptionManager(e, MonumentTrackerApplication.context);
                                    }
                                }
                            });
                        }
                    } catch (Exception e) {
                        // Network, JSON and null failures during the probe all land here and are
                        // reported as onError(0).
                        new ExceptionManager(e, MonumentTrackerApplication.context);
                        interfaceElement.onError(0);
                    }
                    return null;
                }
            }.execute();
        } catch (Exception e) {
            // Reached only by failures while creating or starting the task; unlike the other two
            // methods, the caller is not notified from this branch.
            new ExceptionManager(e, MonumentTrackerApplication.context);
        }
    }

    /**
     * Posts the stored user's email and password with the current city, app key, device id and
     * APP_ID. It succeeds only when the reply holds "error" set to false.
     */
    public static void loginUserFor(final GlobalApi.onElementDownloaded interfaceElement) {
        try {
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... params) {
                    // The Realm is opened on the worker thread and closed at the end of the same
                    // doInBackground, because a Realm instance is confined to the thread that
                    // opened it.
                    Realm realm = Realm.getInstance(MonumentTrackerApplication.getUserAccountConfiguration());
                    try {
                        // findFirst returns null when no user is stored; the resulting
                        // NullPointerException is caught below and becomes onError(0).
                        Utilisateur utilisateur = realm.where(Utilisateur.class).findFirst();
                        OkHttpClient client = new OkHttpClient.Builder().build();
                        FormBody.Builder formBodyBuilder = new FormBody.Builder().add("Authorization", "monument_tracker").add("USER_EMAIL", utilisateur.getEmail()).add("USER_PASSWORD", utilisateur.getMotDePasse()).add("CITY", "" + LocalConfig.getCurrentCity()).add("APP_KEY", Ville.getAppKeyForCurrentCity(LocalConfig.getCurrentCity())).add("USER_DEVICE_ID", Settings.Secure.getString(MonumentTrackerApplication.context.getContentResolver(), Settings.Secure.ANDROID_ID)).add("APP_ID", BuildConfig.CURRENT_APPLICATION + "");
                        DebugUtilities.displayInConsole("/**********************************************************************/");
                        DebugUtilities.displayInConsole("Authorization : monument_tracker");
                        DebugUtilities.displayInConsole("USER_EMAIL : " + utilisateur.getEmail());
                        DebugUtilities.displayInConsole("USER_PASSWORD : ****");
                        DebugUtilities.displayInConsole("CITY : " + LocalConfig.getCurrentCity());
                        DebugUtilities.displayInConsole("APP_KEY : " + Ville.getAppKeyForCurrentCity(LocalConfig.getCurrentCity()));
                        DebugUtilities.displayInConsole("APP_ID : " + BuildConfig.CURRENT_APPLICATION);
                        DebugUtilities.displayInConsole("/**********************************************************************/");
                        Request request = new Request.Builder().url(ApiConfig.API_BASE_URL + "login").post(formBodyBuilder.build()).build();
                        Response response = client.newCall(request).execute();
                        String jsonData = response.body().string();
                        DebugUtilities.displayInConsole("/**************************************************************/");
                        DebugUtilities.displayInConsole(jsonData);
                        DebugUtilities.displayInConsole("/**************************************************************/");
                        JSONObject jsonReponse = new JSONObject(jsonData);
                        // {"error":false} gives onElementDownloaded; {"error":true} and a reply
                        // with no "error" key both give onError(0).
                        if (jsonReponse.has("error") && !jsonReponse.getBoolean("error")) {
                            interfaceElement.onElementDownloaded();
                        } else {
                            interfaceElement.onError(0);
                        }
                    } catch (Exception e) {
                        new ExceptionManager(e, MonumentTrackerApplication.context);
                        interfaceElement.onError(0);
                    }
                    // Placed after the try/catch, so the Realm is closed on both the success path
                    // and the caught-failure path.
                    realm.close();
                    return null;
                }
            }.execute();
        } catch (Exception e) {
            new ExceptionManager(e, MonumentTrackerApplication.context);
            interfaceElement.onError(0);
        }
    }

    /**
     * Creates the account from the stored user's profile at the "sign-in" endpoint. On success it
     * saves the server-assigned id locally and uploads the avatar before notifying the caller.
     */
    public static void registerUserFor(final GlobalApi.onElementDownloaded interfaceElement) {
        try {
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... params) {
                    Realm realm = Realm.getInstance(MonumentTrackerApplication.getUserAccountConfiguration());
                    try {
                        Utilisateur utilisateur = realm.where(Utilisateur.class).findFirst();
                        OkHttpClient client = new OkHttpClient.Builder().build();
                        // LANG_API_CODE_2 is mapped through Langue from the device's default
                        // locale language.
                        FormBody.Builder formBodyBuilder = new FormBody.Builder().add("Authorization", "monument_tracker").add("USER_NAME", utilisateur.getPseudo()).add("USER_EMAIL", utilisateur.getEmail()).add("LANG_API_CODE_2", Langue.getApiCodeForCodeTel(Locale.getDefault().getLanguage())).add("USER_DEVICE_ID", Settings.Secure.getString(MonumentTrackerApplication.context.getContentResolver(), Settings.Secure.ANDROID_ID)).add("APP_ID", BuildConfig.CURRENT_APPLICATION + "");
                        // Without a password the account is created through Facebook
                        if (!utilisateur.getMotDePasse().equals("")) {
                            formBodyBuilder.add("USER_PASSWORD", utilisateur.getMotDePasse());
                            DebugUtilities.displayInConsole("Pas bon");
                        } else {
                            // Here the password is the empty string, so the Facebook access token
                            // stands in as the credential.
                            formBodyBuilder.add("USER_FB_ID", utilisateur.getFacebook_access_token());
                            DebugUtilities.displayInConsole("Pas bon email : " + utilisateur.getEmail());
                            DebugUtilities.displayInConsole("Pas bon facebook id : ****");
                        }
                        // Empty optional profile fields are left out of the form entirely, so the
                        // server receives no key rather than an empty value.
                        if (!utilisateur.getNom().equals("")) {
                            formBodyBuilder.add("LASTNAME", utilisateur.getNom());
                        }
                        if (!utilisateur.getPrenom().equals("")) {
                            formBodyBuilder.add("FIRSTNAME", utilisateur.getPrenom());
                        }
                        if (!utilisateur.getDateDeNaissance().equals("")) {
                            formBodyBuilder.add("BIRTHDATE", utilisateur.getDateDeNaissance());
                        }
                        Request request = new Request.Builder().url(ApiConfig.API_BASE_URL + "sign-in").post(formBodyBuilder.build()).build();
                        Response response = client.newCall(request).execute();
                        String jsonData = response.body().string();
                        DebugUtilities.displayInConsole("/**************************************************************/");
                        DebugUtilities.displayInConsole(jsonData);
                        DebugUtilities.displayInConsole("/**************************************************************/");
                        JSONObject jsonReponse = new JSONObject(jsonData);
                        // Success needs "error" to be false and a USER_ID. For example,
                        // {"error":false,"USER_ID":42} stores 42 and marks the account as created,
                        // while {"error":false} alone gives onError(0).
                        if (!jsonReponse.has("error")) {
                            interfaceElement.onError(0);
                        } else if (!jsonReponse.getBoolean("error")) {
                            if (jsonReponse.has("USER_ID")) {
                                // Realm objects can only be changed inside a write transaction. It
                                // is committed before the avatar upload and the callback, so the
                                // new id is already stored when the caller continues.
                                realm.beginTransaction();
                                utilisateur.setIdUser(jsonReponse.getInt("USER_ID"));
                                utilisateur.setaCreeSonCompte(true);
                                realm.commitTransaction();
                                // The avatar is taken from the user's local logo file name.
                                UtilisateurApi.storeAvatar(new File(utilisateur.getLogoNomFichierLocal()));
                                interfaceElement.onElementDownloaded();
                            } else {
                                interfaceElement.onError(0);
                            }
                        } else {
                            interfaceElement.onError(0);
                        }
                    } catch (Exception e) {
                        new ExceptionManager(e, MonumentTrackerApplication.context);
                        interfaceElement.onError(0);
                    }
                    // Runs after the try/catch, so the Realm is closed whether registration
                    // succeeded or failed.
                    realm.close();
                    return null;
                }
            }.execute();
        } catch (Exception e) {
            new ExceptionManager(e, MonumentTrackerApplication.context);
            // Here the caller is told about a failure to start the task.
            interfaceElement.onError(0);
        }
    }
}
