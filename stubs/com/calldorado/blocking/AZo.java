// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.blocking;

import android.app.Dialog;
import android.content.Context;

/** Country picker dialog. */
public class AZo extends Dialog {
    public static int i;
    public final CountryPickerListener c;

    public AZo(Context ctx, CountryPickerListener c) {
        super(ctx);
        this.c = c;
    }
}
