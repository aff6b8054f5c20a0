/*
 * Static configuration for the ad library: a logging switch, character and string tables that sh
 * feeds into its decoding steps, a flag array, and arrays of ad unit ids for each network, grouped
 * by numbered placement. Every field except isDebug is public, static and not final, so any code
 * can read or replace these values at runtime. The two logs methods write to Logcat only when
 * isDebug is true.
 */
package com.core.support.baselib;

import android.util.Log;

public class lg {
    /**
     * As a final constant set to false, both logs methods do nothing; setting it to true routes
     * them to Log.e.
     */
    public final static boolean isDebug = false;

    /**
     * sh.getStApp3 uses these as three replacement pairs: each occurrence of index 0 becomes index
     * 3, index 1 becomes index 4, and index 2 becomes index 5.
     */
    public static char[] mZ = {':', '-', '|', 'X', 'Y', 'z'};

    public static String mX = "V1RBNWFFMUdUblpoVlZaUS06cG9iMDR5TzpOT2R8MDk=";
    public static String mE = "cMdXBF/2gr3nUlBnnmWcpTAo60k/DCKsAhNp6k+YbUQGbS9nKq1XW7iOcZjgIx7Ipneym/dt9RwG673A6ZfjDMpzpGvOjram2W8dbL4EyItEv4BrXz2ZP/0D6UgnjsiscSA3YcgyvCBeM0n7OwGtPtpejzyGgngjS2lyCxiwtlvCuJTC6wEoVuYdQ78dl/zH";
    /**
     * Read by sh.getStZ, which passes it through sh.getStApp3 to get the key that the one-argument
     * sh.getApp3 decrypts with.
     */
    public static String mW = "TFRBNWFFMUdUblpoVlZaUVlYeG9iMDR5T1hOT2R6MDk=";

    /**
     * Holds fourteen entries, the same count as the placement suffixes 0 to 13 used below; every
     * entry is 1 here.
     */
    public static int[] flag_ads_10 = {1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1};


    /**
     * Each placement has an array rather than a single id. The numeric suffix at the end of a name
     * is shared across the admob_, fb_ and other_ groups, so the same number means the same
     * placement in every network.
     */
    public static String[] admob_banner_home0 = {
            "ca-app-pub-0000000000000000/0000000000"
    };

    public static String[] admob_banner_other1 = {
            "ca-app-pub-0000000000000000/0000000000"
    };
    public static String[] admob_banner_exit2 = {
            "ca-app-pub-0000000000000000/0000000000"
    };

    public static String[] admob_native_tophome3 = {
            "ca-app-pub-0000000000000000/0000000000"
    };
    public static String[] admob_native_bottomhome4 = {
            "ca-app-pub-0000000000000000/0000000000"
    };
    public static String[] admob_native_setting5 = {
            "ca-app-pub-0000000000000000/0000000000"
    };
    public static String[] admob_native_other6 = {
            "ca-app-pub-0000000000000000/0000000000"
    };

    public static String[] admob_popup_openapp7 = {
            "ca-app-pub-0000000000000000/0000000000"
    };
    public static String[] admob_popup_inapp8 = {
            "ca-app-pub-0000000000000000/0000000000"
    };
    public static String[] admob_popup_exit9 = {
            "ca-app-pub-0000000000000000/0000000000"
    };

    public static String[] admob_reward10 = {
            "ca-app-pub-0000000000000000/0000000000"
    };
    public static String[] admob_popup_detail11 = {
            "ca-app-pub-0000000000000000/0000000000"
    };
    public static String[] admob_native_new12 = {
            "ca-app-pub-0000000000000000/0000000000"
    };
    public static String[] admob_native_page13 = {
            "ca-app-pub-0000000000000000/0000000000"
    };

    /**
     * Unlike the other admob_ arrays, this one has no numeric suffix and no fb_ or other_
     * counterpart.
     */
    public static String[] admob_app_open_beta = {
            "ca-app-pub-0000000000000000/0000000000"
    };


    /**
     * The fb_ group repeats placements 0 to 13 and adds a single app id string for that network.
     */
    public static String facebookappid = "";
    public static String[] fb_banner_home0 = {
            ""
    };
    public static String[] fb_banner_other1 = {
            ""
    };
    public static String[] fb_banner_exit2 = {
            ""
    };
    public static String[] fb_native_tophome3 = {
            ""
    };
    public static String[] fb_native_bottomhome4 = {
            ""
    };
    public static String[] fb_native_setting5 = {
            ""
    };
    public static String[] fb_native_other6 = {
            ""
    };
    public static String[] fb_popup_openapp7 = {
            ""
    };
    public static String[] fb_popup_inapp8 = {
            ""
    };
    public static String[] fb_popup_exit9 = {
            ""
    };

    public static String[] fb_reward10 = {
            ""
    };
    public static String[] fb_popup_detail11 = {
            ""
    };
    public static String[] fb_native_new12 = {
            ""
    };
    public static String[] fb_native_page13 = {
            ""
    };
    /**
     * The other_ group has the same layout as fb_: one app id string plus arrays for placements 0
     * to 13.
     */
    public static String other_appid = "";
    public static String[] other_banner_home0 = {
            ""
    };
    public static String[] other_banner_other1 = {
            ""
    };
    public static String[] other_banner_exit2 = {
            ""
    };
    public static String[] other_native_tophome3 = {
            ""
    };
    public static String[] other_native_bottomhome4 = {
            ""
    };
    public static String[] other_native_setting5 = {
            ""
    };
    public static String[] other_native_other6 = {
            ""
    };
    public static String[] other_popup_openapp7 = {
            ""
    };
    public static String[] other_popup_inapp8 = {
            ""
    };
    public static String[] other_popup_exit9 = {
            ""
    };

    public static String[] other_reward10 = {
            ""
    };
    public static String[] other_popup_detail11 = {
            ""
    };
    public static String[] other_native_new12 = {
            ""
    };
    public static String[] other_native_page13 = {
            ""
    };


    /**
     * Despite its name, the single argument is used as the message, and it is logged under the
     * fixed tag lg.
     */
    public static void logs(String tag) {
        logs("lg", tag);
    }

    /**
     * Writes at error level, and only when isDebug is true.
     */
    public static void logs(String tag, String log) {
        if (isDebug) {
            Log.e(tag, log);
        }

    }
}
