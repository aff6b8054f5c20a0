// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.ad.data_models;

import java.util.ArrayList;

public class AdProfileList extends ArrayList<AdProfileModel> {
}
