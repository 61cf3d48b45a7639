/*
 * Keeps the list of video drafts as one JSON array under a single key in the "draft" preferences.
 * Each draft's files live in a folder and a preferences xml, both named by its spName. Each change
 * rewrites the stored value and then posts a reset event through an EventBus looked up by
 * reflection. The enum's single constant shares one Gson and one SPUtils handle across callers.
 */
package com.syrira.common.draft;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syrira.common.event.TimeNotifyEvent;
import com.brareto.brareto_datapersistance.DraftDirectoryProvider;
import com.brareto.utils_standard.util.FileUtils;
import com.brareto.utils_standard.util.SPUtils;
import com.brareto.utils_standard.util.Utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static android.content.Context.MODE_MULTI_PROCESS;

/**
 * 草稿箱工具类
 *
 */

@Deprecated
public enum DraftUtils {
    INSTANCE;

    private String KEY_DRAFT = "key_draft";
    Gson gson = new Gson();
    SPUtils draft = SPUtils.getInstance("draft");
    private VideoDraft videoDraft;

    public List<VideoDraft> getDraftList() {
        return getDraftList(false);
    }

    public List<VideoDraft> getDraftList(boolean isMultiProcess) {
        String listDraftString;
        // The multi-process path opens the preferences file itself, where a missing key yields
        // "[]" and so an empty list; after clearAllDraft the stored "null" parses to null, so
        // callers check for it.
        if (isMultiProcess) {
            SharedPreferences sharedPreferences = Utils.getApp().getSharedPreferences("draft", MODE_MULTI_PROCESS);
            listDraftString = sharedPreferences.getString(KEY_DRAFT, "[]");
        } else {
            listDraftString = draft.getString(KEY_DRAFT);
        }
        Type type = new TypeToken<List<VideoDraft>>() {
        }.getType();
        List<VideoDraft> videoDrafts = gson.fromJson(listDraftString, type);
        return videoDrafts;
    }

    /**
     * 通过EventBus（反射调用）发送草稿变更通知
     */
    private void sendEvent() {
        try {
            // EventBus is resolved by name, so the post happens only when that class is present;
            // any reflection failure is printed and the stored change still stands.
            Class<?> eventClz = Class.forName("org.greenrobot.eventbus.EventBus");
            Method getDefault = eventClz.getMethod("getDefault");
            Method post = eventClz.getMethod("post", Object.class);
            Object invoke = getDefault.invoke(null);
            TimeNotifyEvent object = new TimeNotifyEvent(TimeNotifyEvent.MSG_RESET_SHORT_VIDEO_DRAFT);
            post.invoke(invoke, object);
        } catch (ClassNotFoundException | NoSuchMethodException
                | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }


    }

    public void addDraft(VideoDraft videoDraft) {
        // The time is overwritten on every add, and nothing stops the same draft being added
        // twice.
        videoDraft.setTime(DraftUtils.INSTANCE.getCreateTime());
        List<VideoDraft> drafts = getDraftList();
        if (drafts == null) {
            drafts = new ArrayList<>();
        }
        drafts.add(videoDraft);
        String draftString = gson.toJson(drafts);
        draft.put(KEY_DRAFT, draftString, true);
        sendEvent();
    }

    public void resetDraft(List<VideoDraft> videoDrafts) {
        String draftString = gson.toJson(videoDrafts);
        draft.put(KEY_DRAFT, draftString, true);
        sendEvent();
    }


    public void clearAllDraft(DraftDirectoryProvider directoryProvider) {
        List<VideoDraft> listDraftNewForClear = getDraftList();
        if (listDraftNewForClear != null) {
            for (VideoDraft item : listDraftNewForClear) {
                FileUtils.delete(directoryProvider.getDraftDirectory(item.getSpName()));
                FileUtils.delete(directoryProvider.getDraftSPDirectory() + item.getSpName() + ".xml");
            }
        }
        // Gson writes the text "null" here, so getDraftList returns null until the list is
        // rewritten.
        String draftString = gson.toJson(null);
        draft.put(KEY_DRAFT, draftString);
        sendEvent();
    }

    public String getNewDraftId() {
        // Two calls in the same millisecond return the same id.
        return "draft_" + System.currentTimeMillis();
    }

    /**
     * yyyy-MM-dd HH:mm:ss
     */
    public String getCreateTime() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(new Date());
    }

    public void delDraft(String spName) {
        if (TextUtils.isEmpty(spName)) {
            return;
        }

        List<VideoDraft> videoDrafts = DraftUtils.INSTANCE.getDraftList();
        // With no stored drafts nothing is deleted, not even the files.
        if (videoDrafts == null || videoDrafts.size() <= 0) {
            return;
        }
        // Files go first; they are removed even when no list entry matches spName.
        FileUtils.delete(getDraftDirectory(spName));
        FileUtils.delete(getDraftSPDirectory() + spName + ".xml");
        // Only the first entry with this spName is dropped; the list is then rewritten whether or
        // not one was found.
        for (int i = 0; i < videoDrafts.size(); i++) {
            if (spName.equals(videoDrafts.get(i).getSpName())) {
                videoDrafts.remove(i);
                break;
            }
        }
        DraftUtils.INSTANCE.resetDraft(videoDrafts);
    }

    /**
     * files/draft/
     * 文件路径
     */
    public String getDraftDirectory(String spName) {
        StringBuilder draftPathName = new StringBuilder();
        draftPathName.append(Utils.getApp().getFilesDir().getAbsolutePath())
                .append("/draft/")
                .append(spName);
        // Creates the folder when missing, so every call has that side effect, including the call
        // from delDraft just before deletion.
        FileUtils.createOrExistsDir(draftPathName.toString());
        return draftPathName.toString();
    }


    /**
     * 草稿箱sp路径 shared_prefs/
     */
    public String getDraftSPDirectory() {
        // The parent of the files directory is the app's data folder, whose shared_prefs folder
        // holds each preferences file as name.xml.
        String directory = Utils.getApp().getFilesDir().getParent() + "/shared_prefs/";
        FileUtils.createOrExistsDir(directory);
        return directory;
    }
}
