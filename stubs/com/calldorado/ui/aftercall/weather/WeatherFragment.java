// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.ui.aftercall.weather;

import android.content.Context;
import android.view.View;
import androidx.fragment.app.Fragment;

public class WeatherFragment extends Fragment {
    public Context g0;
    public View h0;
    /** The native ad shown, if any. */
    public com.appvestor.adssdk.ads.model.ads.AdModel o0;
    public com.calldorado.CalldoradoApplication Y;
    public final Card Z = new Card();

    public static class Card {
        /** Called when the card is tapped, if set. */
        public kotlin.jvm.functions.Function0<kotlin.Unit> H;
    }

    public static void i(WeatherFragment f, View v) { }
}
