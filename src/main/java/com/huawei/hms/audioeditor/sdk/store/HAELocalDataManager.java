/*
 * Keeps editing drafts as one JSON file per project on disk, plus a database row per project that
 * stores the file's path with its id, times, duration, name and size. updateProject serializes the
 * project, writes it to "project/<id>/<id>.json" and then records that path with insertOrReplace.
 * queryDataProjectById looks up the row by id and parses the file at its path back into a project,
 * while queryDatabaseById returns only the row. deleteProject removes the row and then the folder
 * holding the file. Every method except updateProject's null-project branch first checks the
 * weakly held application context and gives up early if it has been cleared.
 */
package com.huawei.hms.audioeditor.sdk.store;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.huawei.hms.audioeditor.HAEEditorLibraryApplication;
import com.huawei.hms.audioeditor.sdk.DraftCallback;
import com.huawei.hms.audioeditor.sdk.FailContent;
import com.huawei.hms.audioeditor.sdk.store.database.DBManager;
import com.huawei.hms.audioeditor.sdk.store.database.bean.project.HaeProjectBean;
import com.huawei.hms.audioeditor.sdk.store.database.dao.HaeProjectBeanDao;
import com.huawei.hms.audioeditor.sdk.store.file.bean.project.HAEDataProject;
import com.huawei.hms.audioeditor.sdk.util.FileUtil;
import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

@KeepOriginal
public class HAELocalDataManager {
    private static final String TAG = "HVELocalDataManager";

    /**
     * Held weakly so this manager does not keep the context alive, which is why each method must
     * check get() for null before use.
     */
    private WeakReference<Context> mContext = new WeakReference<>(HAEEditorLibraryApplication.getContext());

    /**
     * Special floating values such as NaN or Infinity are written into the JSON instead of making
     * toJson throw.
     */
    private volatile Gson gson = new GsonBuilder().serializeSpecialFloatingPointValues().create();

    /**
     * Returns 2001 when the context is gone, 9002 when no row has this id, and 0 otherwise,
     * including when the folder is kept.
     */
    public int deleteProject(String id) {
        if (mContext.get() == null) {
            return 2001;
        }
        List<WhereCondition> conditions = new ArrayList<>();
        conditions.add(new WhereCondition.PropertyCondition(HaeProjectBeanDao.Properties.ID, id));
        List<HaeProjectBean> list = DBManager.getInstance().queryByCondition(HaeProjectBean.class, conditions);
        // Only the first matching row is deleted.
        if (list.size() > 0) {
            DBManager.getInstance().delete(list.get(0));
            // Re-querying checks whether any row with this id is still left after the delete.
            List<HaeProjectBean> list1 = DBManager.getInstance().queryByCondition(HaeProjectBean.class, conditions);
            // The folder is removed only once no row with this id remains, so a leftover row still
            // finds its file.
            if (list1 != null && list1.size() == 0) {
                // The path comes from the bean fetched before the delete, which still holds it in
                // memory.
                String folder = FileUtil.getFileFolder(list.get(0).getProjectUrl());
                FileUtil.delete(mContext.get(), folder);
            }
        } else {
            return 9002;
        }
        return 0;
    }

    public List<HaeProjectBean> queryAllProject() {
        if (mContext.get() == null) {
            return Collections.emptyList();
        }
        return DBManager.getInstance().queryAll(HaeProjectBean.class);
    }

    /**
     * Returns null for a cleared context, a missing row, an unreadable file or malformed JSON, so
     * callers cannot tell these cases apart.
     */
    public HAEDataProject queryDataProjectById(String id) {
        if (mContext.get() == null) {
            return null;
        }
        try {
            List<WhereCondition> conditions = new ArrayList<>();
            conditions.add(new WhereCondition.PropertyCondition(HaeProjectBeanDao.Properties.ID, id));
            List<HaeProjectBean> haeProjectBeans = DBManager.getInstance().queryByCondition(HaeProjectBean.class, conditions);

            if (haeProjectBeans != null && haeProjectBeans.size() > 0) {
                // The row's stored path is the file updateProject wrote, so the row must have been
                // saved before this can succeed.
                String data = FileUtil.readByteDateFromTargetFile(new File(haeProjectBeans.get(0).getProjectUrl()));
                Gson gson = new Gson();
                HAEDataProject project = gson.fromJson(data, HAEDataProject.class);
                return project;
            }
        } catch (JsonSyntaxException e) {
            SmartLog.i(TAG, "JsonSyntaxException ");
        } catch (IOException e) {
            SmartLog.e(TAG, "按条件查询本地数据失败：" + e.getMessage());
        }
        return null;
    }

    /**
     * Gives the row's metadata only, without reading or parsing the project file.
     */
    public HaeProjectBean queryDatabaseById(String id) {
        if (mContext.get() == null) {
            return null;
        }
        List<WhereCondition> conditions = new ArrayList<>();
        conditions.add(new WhereCondition.PropertyCondition(HaeProjectBeanDao.Properties.ID, id));
        List<HaeProjectBean> list = DBManager.getInstance().queryByCondition(HaeProjectBean.class, conditions);
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    public boolean updateProject(HAEDataProject project, DraftCallback callback) {
        boolean success;
        // The callback is called here without a null check, so callers must always pass one.
        if (project == null) {
            FailContent failContent =
                    new FailContent("", "draft project not exist!", 9002);
            callback.onFailed(failContent);
            return false;
        }
        ByteArrayInputStream bais = null;
        // The update time is set on the caller's object before any check below, so it changes even
        // when saving fails.
        project.setUpdateTime(System.currentTimeMillis());
        try {
            if (mContext.get() == null) {
                FailContent failContent =
                    new FailContent(project.getId(), "context is null", 2001);
                callback.onFailed(failContent);
                return false;
            }
            String json = gson.toJson(project);
            // The bytes use the platform default charset.
            bais = new ByteArrayInputStream(json.getBytes(Charset.defaultCharset()));
            HaeProjectBean haeProjectBean = new HaeProjectBean();
            // a project without a timeline is not saved
            if (null != project.getTimeline()) {
                // The row copies its metadata from the project so lists can be shown without
                // parsing each file.
                haeProjectBean.setId(project.getId());
                haeProjectBean.setCreateTime(project.getCreateTime());
                haeProjectBean.setUpdateTime(project.getUpdateTime());
                haeProjectBean.setDuration(project.getTimeline().getDuration());
                haeProjectBean.setName(project.getName());
                haeProjectBean.setStorageSize(project.getStorageSize());

                String id = project.getId();
                File destFileSaver = FileUtil.createFile(mContext.get(), true, "project/" + id, project.getId() + ".json", 1000L);
                // The file is written before the row is stored, so a failed write leaves no row
                // pointing at a missing path.
                File targetFile = FileUtil.writeInputStreamToFile(mContext.get(), true, destFileSaver, bais);
                haeProjectBean.setProjectUrl(targetFile.toString());

                DBManager.getInstance().insertOrReplace(haeProjectBean);
                success = true;
            } else {
                // This branch returns false without calling the callback.
                success = false;
            }
        } catch (FileUtil.NoExternalStoragePermissionException e) {
            FailContent failContent =
                new FailContent(project.getId(), "No memory card read and write permission", 2002);
            callback.onFailed(failContent);
            SmartLog.d("HVELocalDataManager", e.getMessage());
            return false;
        } catch (FileUtil.NoExternalStorageMountedException e) {
            FailContent failContent =
                new FailContent(project.getId(), "The memory card is improperly mounted", 8015);
            callback.onFailed(failContent);
            SmartLog.d("HVELocalDataManager", e.getMessage());
            return false;
        } catch (FileUtil.DirHasNoFreeSpaceException e) {
            FailContent failContent =
                new FailContent(project.getId(), "No free space", 8016);
            callback.onFailed(failContent);
            SmartLog.d("HVELocalDataManager", e.getMessage());
            return false;
        } catch (IOException e) {
            FailContent failContent =
                new FailContent(project.getId(), "File read or write Exception", 8017);
            callback.onFailed(failContent);
            SmartLog.d("HVELocalDataManager", e.getMessage());
            return false;
        } finally {
            // Runs on every exit, including the early returns inside the try.
            if (bais != null) {
                try {
                    bais.close();
                } catch (IOException e) {
                    SmartLog.d("HVELocalDataManager", e.getMessage());
                }
            }
        }
        return success;
    }
}
