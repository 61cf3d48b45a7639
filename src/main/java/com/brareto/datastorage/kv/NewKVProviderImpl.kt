/*
 * Stores key-value settings in SharedPreferences, one private preferences file per group named
 * "kv_" plus the group, where a null group means the current default group. init must run before
 * any other call, because it sets the context and reads the saved default group from the "meta"
 * file. setDefaultGroup both switches the default and saves it. Every setter writes through edit,
 * and beans are stored as Gson JSON strings, so removing a bean goes through the same path as
 * removing a string.
 */
package com.brareto.datastorage.kv

import android.content.Context
import android.content.SharedPreferences
import com.brareto.provider.center.kv.KVProvider
import com.google.gson.Gson

/**
 * KVProvider over SharedPreferences: one preferences file per group ("kv_" + group), beans kept
 * as JSON. The default group is kept too, so a signed-in user's group is still the default after
 * a restart.
 */
class NewKVProviderImpl : KVProvider {

    private lateinit var context: Context
    private val gson = Gson()
    private var defaultGroup = DEFAULT_GROUP

    override fun init(context: Context) {
        // Keeps the application context so the provider does not hold an Activity; a context that
        // returns no application context is kept as it is.
        this.context = context.applicationContext ?: context
        // Restores the group saved by setDefaultGroup; with nothing saved it is "sysGroup", so
        // prefs(null) opens "kv_sysGroup".
        defaultGroup = prefs(META_GROUP).getString(KEY_DEFAULT_GROUP, null) ?: DEFAULT_GROUP
    }

    /**
     * A null group is resolved on each call, so after setDefaultGroup the null-group reads and
     * writes go to the new file. Calling this before init throws, because context is lateinit.
     */
    private fun prefs(group: String?): SharedPreferences =
        context.getSharedPreferences("kv_" + (group ?: defaultGroup), Context.MODE_PRIVATE)

    private fun edit(group: String?, block: SharedPreferences.Editor.() -> Unit) {
        // apply() writes to disk in the background, while reads in this process see the new value
        // at once.
        prefs(group).edit().apply(block).apply()
    }

    override fun setDefaultGroup(group: String) {
        defaultGroup = group
        edit(META_GROUP) { putString(KEY_DEFAULT_GROUP, group) }
    }

    override fun getStringValue(key: String, defaultValue: String?, group: String?): String? =
        prefs(group).getString(key, defaultValue)

    /**
     * A null value removes the key, so later reads return the caller's default.
     */
    override fun setStringValue(key: String, value: String?, group: String?) =
        edit(group) { if (value == null) remove(key) else putString(key, value) }

    override fun getIntValue(key: String, defaultValue: Int, group: String?): Int =
        prefs(group).getInt(key, defaultValue)

    override fun setIntValue(key: String, value: Int, group: String?) = edit(group) { putInt(key, value) }

    override fun getLongValue(key: String, defaultValue: Long, group: String?): Long =
        prefs(group).getLong(key, defaultValue)

    override fun setLongValue(key: String, value: Long, group: String?) = edit(group) { putLong(key, value) }

    override fun getBooleanValue(key: String, defaultValue: Boolean, group: String?): Boolean =
        prefs(group).getBoolean(key, defaultValue)

    override fun setBooleanValue(key: String, value: Boolean, group: String?) =
        edit(group) { putBoolean(key, value) }

    override fun <T> getBeanValue(key: String, clazz: Class<T>, defaultValue: T?, group: String?): T? {
        // A missing key returns defaultValue without any parsing.
        val json = prefs(group).getString(key, null) ?: return defaultValue
        // JSON that parses to null also falls back to defaultValue; malformed JSON makes Gson
        // throw.
        return gson.fromJson(json, clazz) ?: defaultValue
    }

    override fun <T> setBeanValue(key: String, value: T?, group: String?) =
        setStringValue(key, value?.let { gson.toJson(it) }, group)

    private companion object {
        const val DEFAULT_GROUP = "sysGroup"
        const val META_GROUP = "meta"
        const val KEY_DEFAULT_GROUP = "defaultGroup"
    }
}
