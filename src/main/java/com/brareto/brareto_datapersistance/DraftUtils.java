/*
 * Keeps the video draft list as one Gson JSON array in the prefs file named draft, under
 * key_draft. Each change reads the whole list, edits it in memory, writes it back whole and then
 * calls sendEvent. A draft's spName locates both its folder, through getDraftDirectory, and its
 * own prefs XML inside getDraftSPDirectory.
 */
package com.brareto.brareto_datapersistance;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brareto.utils_standard.util.FileUtils;
import com.brareto.utils_standard.util.SPUtils;
import com.brareto.utils_standard.util.Utils;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public enum DraftUtils {
    INSTANCE;

    private VideoDraft videoDraft;

    private String KEY_DRAFT = "key_draft";
    Gson gson = new Gson();
    SPUtils draft = SPUtils.getInstance("draft");

    /**
     * The TypeToken keeps the element type, so Gson builds VideoDraft objects. A null result means
     * there are no drafts, and each caller here checks for it.
     */
    public List<VideoDraft> getDraftList() {
        String json = draft.getString(KEY_DRAFT);

        return gson.fromJson(json, new TypeToken<List<VideoDraft>>() {
        }.getType());
    }

    /**
     * The classes are found by name, so a missing event bus only prints a stack trace and the
     * write made before this call still stands.
     */
    private void sendEvent() {
        try {
            Class<?> eventBusC = Class.forName("org.greenrobot.eventbus.EventBus");
            Method method0 = eventBusC.getMethod("getDefault");
            Object eventBusO = method0.invoke(null);
            Class<?> eventC = Class.forName("com.syrira.common.event.TimeNotifyEvent");
            Constructor<?> eventConstructor = eventC.getDeclaredConstructor(int.class);
            Object eventO = eventConstructor.newInstance(532);
            Method method1 = eventBusC.getMethod("post", Object.class);
            method1.invoke(eventBusO, eventO);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
    }

    /**
     * The passed draft's time is changed as well, and it is appended without checking for an
     * existing entry with the same spName.
     */
    public void addDraft(VideoDraft draft) {
        draft.setTime(getCreateTime());
        List<VideoDraft> draftList = getDraftList();
        if (null == draftList) {
            draftList = new ArrayList<>();
        }
        draftList.add(draft);
        String json = gson.toJson(draftList);
        this.draft.put(KEY_DRAFT, json, true);
        sendEvent();
    }

    public void resetDraft(List<VideoDraft> draftList) {
        String json = gson.toJson(draftList);
        this.draft.put(KEY_DRAFT, json, true);
        sendEvent();
    }

    /**
     * Files are deleted first because the spNames that locate them are lost once the list is
     * emptied.
     */
    public void clearAllDraft(DraftDirectoryProvider draftDirectoryProvider) {
        List<VideoDraft> draftList = getDraftList();
        if (draftList != null) {
            for (VideoDraft videoDraft : draftList) {
                FileUtils.delete(draftDirectoryProvider.getDraftDirectory(videoDraft.getSpName()));
                FileUtils.delete(draftDirectoryProvider.getDraftSPDirectory() + videoDraft.getSpName() + ".xml");
            }
        }
        // Gson writes null as the text null, which getDraftList reads back as a null list.
        String json = gson.toJson(null);
        this.draft.put(KEY_DRAFT, json);
        sendEvent();
    }

    public String getNewDraftId() {
        return "draft_" + System.currentTimeMillis();
    }

    /**
     * A new formatter is made on each call because SimpleDateFormat is not thread-safe. The
     * device's default time zone applies.
     */
    public String getCreateTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date());
    }


    public void delDraft(String spName) {
        if (TextUtils.isEmpty(spName)) {
            return;
        }
        List<VideoDraft> draftList = INSTANCE.getDraftList();
        if (draftList == null || draftList.size() <= 0) {
            return;
        }
        // Files are deleted before the search, so they go even if no entry matches. Only the first
        // matching entry is removed.
        FileUtils.delete(getDraftDirectory(spName));
        FileUtils.delete(getDraftSPDirectory() + spName + ".xml");
        for (int i = 0; i < draftList.size(); i++) {
            if (spName.equals(draftList.get(i).getSpName())) {
                //找到记录并删除
                draftList.remove(i);
                break;
            }
        }

        INSTANCE.resetDraft(draftList);

    }

    /**
     * 获取某个草稿对应的文件夹
     */
    public String getDraftDirectory(String spName) {
        String path = Utils.getApp().getFilesDir().getAbsolutePath() + "/draft/" + spName;
        FileUtils.createOrExistsDir(path);
        return path;
    }

    /**
     * 获取草稿存储的父级目录
     */
    public String getDraftSPDirectory() {
        // Android keeps SharedPreferences XML files in this folder, so appending spName plus .xml
        // gives that draft's prefs file.
        String path = Utils.getApp().getFilesDir().getParent() + "/shared_prefs/";
        FileUtils.createOrExistsDir(path);
        return path;
    }

}
