// Stand-in for the vendor's network/framework/secure libraries (not the vendor's code): only the members this project calls.
package com.huawei.hms.network.file.core.f;

import com.huawei.hms.network.file.api.Progress;
import com.huawei.hms.network.file.api.Request;
import com.huawei.hms.network.file.api.Response;
import com.huawei.hms.network.file.core.Constants;
import com.huawei.hms.network.file.core.FileManagerException;

/** File-transfer task events; no transfers happen here. */
public class j {
    public static void a(j target, Progress progress) {
    }

    public static void b(j target, FileManagerException e, Response response) {
    }

    public static void c(j target, Request request) {
    }

    public static void d(j target, Constants.ErrorCode code, Throwable t, Response response) {
    }

    public static void e(j target, Response response) {
    }
}
