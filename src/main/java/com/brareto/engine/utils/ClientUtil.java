/*
 * Maps the app's current locale to a language constant and looks up translated labels from
 * per-language JSON asset files. getLanguage reads the first locale from the application context's
 * configuration, and getLocalLanguage classifies it. getLabelName then picks the matching asset,
 * parses it with Gson, and reads one string by version and original text. Chinese has no asset, so
 * lookups return null for it.
 */
package com.brareto.engine.utils;

import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.brareto.utils_standard.util.ObjectUtils;
import com.brareto.utils_standard.util.ResourceUtils;
import com.brareto.utils_standard.util.Utils;

import java.lang.reflect.Type;
import java.util.Locale;

public class ClientUtil {
    /**
     * 语言判断
     */
    public static final int ZH = 0;
    public static final int EN = 1;
    public static final int IN = 2;// 印尼
    public static final int RU = 3;// 俄罗斯
    public static final int PT = 4;// 葡萄牙
    public static final int KO = 5;// 韩语
    public static final int TH = 6;// Thai 泰语
    public static final String JSON_EN = "avu_localized_en.json";
    public static final String JSON_IN = "avu_localized_id.json";// 印尼
    public static final String JSON_RU = "avu_localized_ru.json";// 俄罗斯
    public static final String JSON_PT = "avu_localized_pt.json";// 葡萄牙
    public static final String JSON_KO = "avu_localized_ko.json";// 韩语
    public static final String JSON_TH = "avu_localized_th.json";// Thai 泰语
    private static final String CHINESE = "zh";//中文
    private static final String ENGLISH = "en";//英文
    private static final String INDONESIA = "in";//印尼
    private static final String RUSSIAN = "ru";//俄罗斯
    private static final String PORTUGAL = "pt";//葡萄牙
    private static final String KOREA = "ko";//韩文
    private static final String Thai = "th";//泰语

    /**
     * Uses substring checks in a fixed order, starting with Chinese; Russian is tested before
     * English. A language code that matches none of them falls back to EN.
     */
    public static int getLocalLanguage() {
        String language = getLanguage();
        if (language.contains(CHINESE)) {
            return ZH;
        } else if (language.contains(RUSSIAN)) {
            return RU;
        } else if (language.contains(ENGLISH)) {
            return EN;
        } else if (language.contains(INDONESIA)) {
            return IN;
        } else if (language.contains(PORTUGAL)) {
            return PT;
        } else if (language.contains(KOREA)) {
            return KO;
        } else if (language.contains(Thai)) {
            return TH;
        }
        return EN;
    }

    /**
     * Returns null when the language is Chinese, when oldString is empty, or when the version
     * object or the key is absent. The asset holds an object keyed by the version number as a
     * string, and each entry maps original labels to translations. Example: version 3 and key
     * Start read map["3"]["Start"]. The asset is read and parsed again on every call.
     */
    public static String getLabelName(int version, String oldString) {
        String jsonFile = null;
        int localLanguage = getLocalLanguage();
        if (localLanguage == ZH) {
            jsonFile = null;
        } else if (localLanguage == EN) {
            jsonFile = JSON_EN;
        } else if (localLanguage == RU) {
            jsonFile = JSON_RU;
        } else if (localLanguage == PT) {
            jsonFile = JSON_PT;
        } else if (localLanguage == IN) {
            jsonFile = JSON_IN;
        } else if (localLanguage == KO) {
            jsonFile = JSON_KO;
        } else if (localLanguage == TH) {
            jsonFile = JSON_TH;
        }
        // Only the Chinese branch leaves jsonFile null, so it returns before any asset is read.
        if (jsonFile == null) {
            return jsonFile;
        }
        Gson gson = new Gson();
        Type resultType = new TypeToken<JsonObject>() {
        }.getType();
        JsonObject map = gson.fromJson(ResourceUtils.readAssets2String(jsonFile), resultType);
        JsonObject labelBean = null;
        if (ObjectUtils.isNotEmpty(map)) {
            labelBean = map.getAsJsonObject(String.valueOf(version));
        }
        if (!TextUtils.isEmpty(oldString) && ObjectUtils.isNotEmpty(labelBean)) {
            JsonElement jsonElement = labelBean.get(oldString);
            if (jsonElement != null) {
                return jsonElement.getAsString();
            }
        }
        return null;
    }

    /**
     * True for any language code containing zh, the same test getLocalLanguage uses for ZH.
     */
    public static boolean isChinese() {
        return getLanguage().contains(CHINESE);
    }

    /**
     * API 24 and later read the first entry of the locale list; older versions read the single
     * locale field of the configuration.
     */
    private static String getLanguage() {
        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = Utils.getApp().getApplicationContext().getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = Utils.getApp().getApplicationContext().getResources().getConfiguration().locale;
        }
        return locale.getLanguage();
    }


}
