// Stand-in for the audio-editor kit's material cloud (not the vendor's code): a small working
// replacement that serves the materials from a folder on the device. Only the members this project calls.
package com.huawei.hms.audioeditor.sdk.materials.network;

import android.content.Context;
import android.net.Uri;

import com.huawei.hms.audioeditor.common.network.NetworkUtil;
import com.huawei.hms.audioeditor.common.network.http.ability.util.AppContext;
import com.huawei.hms.audioeditor.sdk.materials.network.exception.MaterialsException;
import com.huawei.hms.audioeditor.sdk.materials.network.inner.bean.CutColumn;
import com.huawei.hms.audioeditor.sdk.materials.network.inner.bean.CutContent;
import com.huawei.hms.audioeditor.sdk.materials.network.inner.resp.material.columncontent.ColumnContentListResp;
import com.huawei.hms.audioeditor.sdk.materials.network.inner.resp.material.columnlist.ColumnListResp;
import com.huawei.hms.audioeditor.sdk.materials.network.inner.resp.material.contentdetail.ContentDetailResp;
import com.huawei.hms.audioeditor.sdk.materials.network.request.MaterialsCutContentEvent;
import com.huawei.hms.audioeditor.sdk.materials.network.request.MaterialsDownLoadEvent;
import com.huawei.hms.audioeditor.sdk.materials.network.request.MaterialsDownloadResourceEvent;
import com.huawei.hms.audioeditor.sdk.materials.network.response.MaterialsCutContentResp;
import com.huawei.hms.audioeditor.sdk.materials.network.response.MaterialsDownLoadUrlResp;
import com.huawei.hms.audioeditor.sdk.materials.network.utils.DataConvert;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The material library is the folder material_library under the app's external files: one folder
 * for each material type ("music", "sound_effect"), in it a folder for each column, and in that
 * the column's audio files. A column's id is "type/column", a material's id "type/column/file",
 * and its download address the file's URI. Replies come on a background thread; while the device
 * is offline every request fails, as the cloud's would.
 */
public final class MaterialsCloudDataManager {
    private static final String LIBRARY_FOLDER = "material_library";

    private static final int ERROR_OFFLINE = 1;

    private static final int ERROR_NOT_FOUND = 2;

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "materials");
        thread.setDaemon(true);
        return thread;
    });

    private MaterialsCloudDataManager() {
    }

    /** The columns of a material type. */
    public static void getColumnsByType(String type, CloudCallBackListener<ColumnListResp> listener) {
        run(listener, () -> {
            List<CutColumn> columns = new ArrayList<>();
            for (File column : list(new File(library(), type), true)) {
                columns.add(new CutColumn(type + "/" + column.getName(), column.getName(), contentType(type)));
            }
            return new ColumnListResp(columns);
        });
    }

    /** A page of a column's materials: event's offset and count, and whether a next page follows. */
    public static void getMaterialsByColumnId(MaterialsCutContentEvent event,
        CloudCallBackListener<ColumnContentListResp> listener) {
        run(listener, () -> {
            File column = event.getColumnId() == null ? null : new File(library(), event.getColumnId());
            if (column == null || !column.isDirectory()) {
                throw new MaterialsException("no column " + event.getColumnId(), ERROR_NOT_FOUND);
            }
            List<CutContent> all = contents(column, event.getColumnId(), null);
            List<CutContent> page = page(all, event.getOffset(), event.getCount());
            int next = event.getOffset() + page.size() < all.size()
                ? MaterialsCutContentResp.HAS_NEXT_PAGE : MaterialsCutContentResp.NULL_NEXT_PAGE;
            return new ColumnContentListResp(page, DataConvert.contentResp2MTSContents(new ContentDetailResp(page)), next);
        });
    }

    /** A page of the materials of every type whose names hold the event's keyword. */
    public static void searchMaterials(MaterialsCutContentEvent event, CloudCallBackListener<ContentDetailResp> listener) {
        run(listener, () -> {
            List<CutContent> found = new ArrayList<>();
            for (File type : list(library(), true)) {
                for (File column : list(type, true)) {
                    found.addAll(contents(column, type.getName() + "/" + column.getName(), event.getKeyword()));
                }
            }
            return new ContentDetailResp(page(found, event.getOffset(), event.getCount()));
        });
    }

    /** The download address of a material. */
    public static void getDownLoadUrlById(MaterialsDownLoadEvent event,
        CloudCallBackListener<MaterialsDownLoadUrlResp> listener) {
        run(listener, () -> {
            File file = event.getMaterialsId() == null ? null : new File(library(), event.getMaterialsId());
            if (file == null || !file.isFile()) {
                throw new MaterialsException("no material " + event.getMaterialsId(), ERROR_NOT_FOUND);
            }
            MaterialsDownLoadUrlResp resp = new MaterialsDownLoadUrlResp();
            resp.setDownloadUrl(Uri.fromFile(file).toString());
            return resp;
        });
    }

    /** Copies the material at the event's address into its download folder, telling the progress in percent. */
    public static void downloadMaterial(MaterialsDownloadResourceEvent event, MaterialsDownloadListener listener) {
        EXECUTOR.execute(() -> {
            try {
                checkOnline();
                if (event.getUrl() == null) {
                    throw new MaterialsException("no download address", ERROR_NOT_FOUND);
                }
                File source = new File(URI.create(event.getUrl()));
                File target = new File(event.getDownloadDir(), source.getName());
                target.getParentFile().mkdirs();
                listener.onDownloading(0);
                long done = 0;
                try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                        done += n;
                        listener.onDownloading((int) (done * 100 / Math.max(1, source.length())));
                    }
                }
                listener.onDownloadSuccess(target);
            } catch (Exception e) {
                listener.onDownloadFailed(e);
            }
        });
    }

    private static <T> void run(CloudCallBackListener<T> listener, Callable<T> request) {
        EXECUTOR.execute(() -> {
            T result;
            try {
                checkOnline();
                result = request.call();
            } catch (Exception e) {
                listener.onError(e);
                return;
            }
            listener.onFinish(result);
        });
    }

    private static void checkOnline() throws MaterialsException {
        if (!NetworkUtil.isNetworkConnected()) {
            throw new MaterialsException("network not connected", ERROR_OFFLINE);
        }
    }

    private static File library() {
        Context context = AppContext.getContext();
        return new File(context.getExternalFilesDir(null), LIBRARY_FOLDER);
    }

    /** The sub-folders (or the audio files) of a folder, by name. */
    private static List<File> list(File dir, boolean folders) {
        File[] files = dir.listFiles(f -> folders ? f.isDirectory()
            : f.isFile() && f.getName().toLowerCase(Locale.ROOT).matches(".+\\.(wav|mp3|m4a|aac|flac|ogg|amr)"));
        List<File> list = files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
        list.sort((a, b) -> a.getName().compareTo(b.getName()));
        return list;
    }

    private static List<CutContent> contents(File column, String columnId, String keyword) {
        String type = columnId.substring(0, columnId.indexOf('/'));
        List<CutContent> contents = new ArrayList<>();
        for (File file : list(column, false)) {
            String name = file.getName().substring(0, file.getName().lastIndexOf('.'));
            if (keyword == null || name.toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT))) {
                contents.add(new CutContent(columnId + "/" + file.getName(), name, contentType(type)));
            }
        }
        return contents;
    }

    private static List<CutContent> page(List<CutContent> all, int offset, int count) {
        int from = Math.min(Math.max(0, offset), all.size());
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + Math.max(0, count))));
    }

    /** The content type the kit gives each material type (see DataConvert.getTypeFileMap). */
    private static int contentType(String type) {
        return "music".equals(type) ? 11 : 12;
    }
}
