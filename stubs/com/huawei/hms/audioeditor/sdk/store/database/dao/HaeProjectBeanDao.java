// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk.store.database.dao;

import org.greenrobot.greendao.Property;

public final class HaeProjectBeanDao {
    private HaeProjectBeanDao() {
    }

    public static final class Properties {
        public static final Property ID = new Property(0, String.class, "id", true, "ID");

        private Properties() {
        }
    }
}
