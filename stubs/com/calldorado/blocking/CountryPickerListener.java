// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.blocking;

import com.calldorado.data.Country;

public interface CountryPickerListener {
    void e(Country country);
}
