/*
 * Wraps one SharedPreferences file, named by mD, in a shared singleton with typed getters and
 * setters, Gson storage for a um object, an ad timestamp and a purchase flag. Static helpers
 * derive strings by chaining ex.Detoken and ex.decrypt with the character swaps from lg.mZ. The
 * first getInstance call creates the instance, and later calls return it whatever context they
 * pass. The Activity overload also updates a static activity reference on every call. Writes use
 * apply, so later reads see them at once while the disk write happens asynchronously.
 */
package com.core.support.baselib;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class sh {
    private static Activity mActivity;

    /**
     * Recomputed on every call, since the one-argument getApp3 calls this each time instead of
     * keeping the result.
     */
    public static String getStZ() {
        return getStApp3(String.valueOf(lg.mW));
    }
    public static String getApp3(String keyx) {
        String sk = getStZ();
        // Decrypts the input with the derived key first, then applies Detoken twice to the result.
        String skx = ex.Detoken(ex.Detoken(ex.decrypt(keyx, sk)));
        return skx;
    }
    /**
     * Applies Detoken twice, performs the three lg.mZ replacements in sequence, then applies
     * Detoken once more on the replaced text.
     */
    public static String getStApp3(String skx) {
        String skx2 = ex.Detoken(skx);
        String skx3 = ex.Detoken(skx2);

        String skx4 = skx3.replace(String.valueOf(lg.mZ[0]), String.valueOf(lg.mZ[3]));
        skx4 = skx4.replace(String.valueOf(lg.mZ[1]), String.valueOf(lg.mZ[4]));
        skx4 = skx4.replace(String.valueOf(lg.mZ[2]), String.valueOf(lg.mZ[5]));
        return ex.Detoken(skx4);
    }

    /**
     * Uses the caller's key and a different order from the one-argument form: Detoken on the
     * input, decrypt with skx, then Detoken on the plaintext.
     */
    public static String getApp3(String keyx, String skx) {
        String skx2 = ex.Detoken(keyx);
        String skx3 = ex.decrypt(skx2, skx);
        String skx4 = ex.Detoken(skx3);

        return skx4;
    }

    private SharedPreferences prefs = null;
    private Context mContext;

    public static sh mInstance;

    public static String mD = "datalogs_2906";

    /**
     * The first call creates the instance from the given context; later calls return that same
     * instance and ignore their argument.
     */
    public static sh getInstance(Context context) {
        if (mInstance == null) {

            mInstance = new sh(context);
        }
        return mInstance;
    }

    public static sh getInstance(Activity activity) {
        if (mInstance == null) {
            mInstance = new sh(activity, activity);
        }
        // Runs even when the instance already exists, so mActivity always points to the most
        // recent activity passed here.
        mActivity = activity;
        return mInstance;
    }

    public sh(Context context) {
        this.mContext = context;
        // Mode 0 is Context.MODE_PRIVATE.
        prefs = context.getSharedPreferences(mD, 0);
    }

    public static String mLo = "mLocation";
    public static String mVersion = "versionLong2";
    public static String mUapp = "mUapp_data_2906";
    public static String mTimer = "mTimer";


    public sh(Activity activity, Context context) {
        mActivity = activity;
        this.mContext = context;
        prefs = context.getSharedPreferences(mD, 0);
    }

    public int getIntData(String key, int dflag) {
        return prefs.getInt(key, dflag);
    }

    public void storeInt(String key, int paramString) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, paramString);
        editor.apply();
    }

    public String getStringData(String key, String dflag) {
        return prefs.getString(key, dflag);
    }

    public void storeString(String key, String paramString) {
        SharedPreferences.Editor localEdit = prefs.edit();
        localEdit.putString(key, paramString);
        localEdit.apply();
    }


    public String getStringData(String key) {
        return prefs.getString(key, "");
    }

    public long getLongData(String key) {
        return prefs.getLong(key, 0);
    }

    public long getLongData(String key, long dflag) {
        return prefs.getLong(key, dflag);
    }

    public void storeLong(String key, long paramString) {
        SharedPreferences.Editor localEdit = prefs.edit();
        localEdit.putLong(key, paramString);
        localEdit.apply();
    }

    /**
     * Serializes the object to JSON with Gson and stores it as a string under the key held in
     * mUapp.
     */
    public void storeU(um mUappData) {
        Gson gson = new Gson();
        Type listType = new TypeToken<um>() {

        }.getType();
        String json = gson.toJson(mUappData, listType);
        storeString(mUapp, json);
    }

    public um getUapps() {
        Gson gson = new Gson();
        Type listType = new TypeToken<um>() {

        }.getType();
        // With nothing stored, "{}" is parsed, which yields a um with default field values rather
        // than null.
        return gson.fromJson(getStringData(mUapp, "{}"), listType);
    }

    public void storeOpAds(long time) {
        storeLong("OpAds", time);
    }

    /**
     * The default of ten minutes in milliseconds (600000) acts as a timestamp near the epoch, so
     * isShowOpAds returns true until a real time is stored.
     */
    public long getOpAds() {
        return getLongData("OpAds", 10 * 60 * 1000);
    }

    /**
     * Example: stored time 1,000,000 and current time 1,700,000 give 700,000 ms, which is over
     * 600,000, so the result is true; exactly ten minutes gives false.
     */
    public boolean isShowOpAds() {
        return (System.currentTimeMillis() - getOpAds() > 10 * 60 * 1000);
    }

    public void storeInAppPurchase(boolean status) {
        storeInt("InAppPurchase", status ? 1 : 0);
    }

    /**
     * Stored as int 1 or 0, and any value other than 1 reads as false.
     */
    public boolean getInAppPurchase() {
        return getIntData("InAppPurchase", 0) == 1;
    }


    public SharedPreferences getmW() {
        return prefs;
    }

    /**
     * Replaces the backing preferences of this instance; because it is shared, all later reads and
     * writes through the singleton use the new object.
     */
    public void setmW(SharedPreferences prefs) {
        this.prefs = prefs;
    }
}
