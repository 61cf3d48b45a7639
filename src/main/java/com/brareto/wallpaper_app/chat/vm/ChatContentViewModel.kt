/*
 * Runs the AI chat screen for one role. getMessageData loads the stored history and the role info,
 * builds quick-reply chips from rec_word, and adds a greeting when the history is empty.
 * sendMessage checks the free quota, submits a task, then appends the user message plus a
 * from_user 3 placeholder, and publishes the task id on delayEvent. startRequest checks that task:
 * it either replaces the placeholder with the reply, marks the user message as failed, or
 * publishes the id again. aiChatMessageList and requestTime are shared across all three methods.
 * The role info comes from getMessageData, so sendMessage reads nothing from it until that call
 * has finished.
 */
package com.brareto.wallpaper_app.chat.vm

import android.text.TextUtils
import androidx.core.os.bundleOf
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.brareto.architecture.base.application
import com.brareto.architecture.base.event
import com.brareto.architecture.provider.ProviderManager
import com.brareto.network.optional.JsonBody
import com.brareto.utils_standard.util.SPUtils
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.wallpaper_app.chat.api.chatApi
import com.brareto.wallpaper_app.chat.api.chatTaskApi
import com.brareto.wallpaper_app.chat.bean.AiChatFastMessage
import com.brareto.wallpaper_app.chat.bean.AiChatRoleInfo
import com.brareto.wallpaper_app.common.CommonKVOwner
import com.brareto.wallpaper_app.common.UserKVOwner
import com.brareto.wallpaper_app.common.bean.ChatMessage
import com.brareto.wallpaper_app.common.provider.account.AccountProvider
import com.brareto.wallpaper_app.common.ui.BaseViewModel
import java.text.SimpleDateFormat
import java.util.Date

// from_user: 1 = assistant reply, 2 = user message, 3 = pending reply placeholder
class ChatContentViewModel : BaseViewModel() {
    /**
     * Stays null until getMessageData's request finishes; before then sendMessage sees a free
     * count of 0 and an empty system text.
     */
    val aiChatMessageRoleData = MutableLiveData<AiChatRoleInfo>()
    /**
     * The in-memory conversation, saved under roleId through CommonKVOwner.setMessageData after
     * each lasting change.
     */
    val aiChatMessageList = ObservableArrayList<ChatMessage>()
    val aiChatFastMessageList = ObservableArrayList<AiChatFastMessage>()
    /**
     * Carries the id of a task whose result is still pending; the next startRequest call is not
     * made here.
     */
    val delayEvent = MutableLiveData<String>()
    val flashMessageEvent = MutableLiveData<Int>()
    val taskEvent = MutableLiveData<Boolean>()
    val dismissFastEvent = MutableLiveData<Boolean>()
    val showRecommendEvent = MutableLiveData<String>()
    /**
     * Carries the index of one message whose showDisable or showCancel flag has just changed.
     */
    val flashAdapterEvent = MutableLiveData<Int>()
    /**
     * Counts consecutive pending results; it is reset only on status 1 or -1, not in onError.
     */
    var requestTime = 0

    fun getMessageData(roleId: String) {
        loadingEvent.value = event("获取信息中")
        chatApi(onFinally = {
            loadingEvent.value = event(false)
        }) {
            // addAll appends to the existing list, so a second call adds the stored history twice.
            var list = CommonKVOwner.getMessageData(roleId)
                .chat_list
            if (list == null) {
                list = ArrayList()
            }
            aiChatMessageList.addAll(list)
            aiChatMessageRoleData.value = getAiChantRoleInfo(roleId).data
            val fastWord = aiChatMessageRoleData.value?.rec_word ?: ""
            if (TextUtils.isEmpty(fastWord)) {
                dismissFastEvent.value = true
            } else {
                // For example, "hi,help" gives two chips, "hi" and "help"; parts are not trimmed,
                // so "a, b" gives " b".
                val fastWords: List<String> = fastWord.split(",")
                val fastList = ArrayList<AiChatFastMessage>()
                for (word in fastWords) {
                    fastList.add(AiChatFastMessage(word))
                }
                aiChatFastMessageList.addAll(fastList)
                if (aiChatFastMessageList.size > 0) {
                    showRecommendEvent.value = aiChatFastMessageList[0].content ?: ""
                }
            }
            // The greeting is saved right away, so later loads find a history and do not add it
            // again.
            if (aiChatMessageList.size == 0) {
                val date = SimpleDateFormat("yyyy-MM-dd").format(Date(System.currentTimeMillis()))
                aiChatMessageList.add(ChatMessage(1,
                    aiChatMessageRoleData.value?.default_msg ?: "你好",
                    date))
                CommonKVOwner.setMessageData(roleId, aiChatMessageList)
            }
            // Points observers at the newest message, which is index 0 in a list of one.
            flashMessageEvent.value = aiChatMessageList.size - 1
        }
    }

    fun sendMessage(roleId: String, text: String) {
        // The send count is stored under the bare roleId as its key and goes up only after a
        // successful submit.
        val count = SPUtils.getInstance().getInt(roleId, 0)
        val freeCount = aiChatMessageRoleData.value?.free_count ?: "0"
        var freeCountNumber = 0
        try {
            freeCountNumber = freeCount.toInt()
        } catch (ex: java.lang.NumberFormatException) {
            ex.printStackTrace()
        }
        // With free_count "3", counts 0 to 3 pass, so a non-VIP user gets four sends; a
        // non-numeric value stays 0 and allows one.
        if (!UserKVOwner.isVip() && count > freeCountNumber) {
            val bundle = bundleOf(Pair("from", "ai助理"))
            var provider: AccountProvider? = null
            // look up the registered provider, creating and caching it on first use
            synchronized(ProviderManager) {
                provider = ProviderManager.providers[AccountProvider::class.java] as? AccountProvider
                if (provider == null) {
                    val providerClass = ProviderManager.providerClassMap[AccountProvider::class.java]
                    if (providerClass != null) {
                        try {
                            val instance = providerClass.newInstance() as AccountProvider
                            provider = instance
                            // The instance is cached before init runs, so the generic catch
                            // removes it again if init throws; the first two exceptions come from
                            // newInstance, before anything is cached.
                            ProviderManager.providers[AccountProvider::class.java] = instance
                            instance.init(application.applicationContext)
                        } catch (e: InstantiationException) {
                            e.printStackTrace()
                            provider = null
                        } catch (e: IllegalAccessException) {
                            e.printStackTrace()
                            provider = null
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ProviderManager.providers.remove(AccountProvider::class.java)
                            provider = null
                        }
                    }
                }
            }
            (provider ?: throw NullPointerException("not found provider impl : "
                    + AccountProvider::class.java.simpleName + " , please check @Provider"))
                .toVipPage(bundle)
            // Returning here means no task is submitted and the count does not change.
            return
        }
        loadingEvent.value = event("提交中")
        chatTaskApi(onFinally = {
            loadingEvent.value = event(false)
        }) {
            val jsonBody = JsonBody()
            jsonBody.putParam("modelType", "ASYNC_AI_CHAT_GPT")
            val call = aiChatMessageRoleData.value?.call_word ?: ""
            jsonBody.putParam("system", call)
            // Sending the last message's taskId lets the server continue that thread; an empty or
            // null id leaves the field out.
            if (aiChatMessageList.size > 0) {
                val taskId = aiChatMessageList[aiChatMessageList.size - 1].taskId
                if (!TextUtils.isEmpty(taskId ?: "")) {
                    jsonBody.putParam("taskId",
                        aiChatMessageList[aiChatMessageList.size - 1].taskId ?: "0")
                }
            }
            jsonBody.putParam("text", text)

            // The list and count are updated only after submitTask returns, so a failed submit
            // leaves both unchanged.
            val workBean = submitTask(jsonBody).data
            SPUtils.getInstance().put(roleId, count + 1)
            val date = SimpleDateFormat("yyyy-MM-dd").format(Date(System.currentTimeMillis()))
            aiChatMessageList.add(ChatMessage(2,
                text,
                date,
                workBean?.taskId ?: ""))
            // This save happens before the placeholder is added, so the placeholder is never
            // stored.
            CommonKVOwner.setMessageData(roleId, aiChatMessageList)
            // The placeholder shares the user message's taskId; startRequest finds it by from_user
            // 3.
            aiChatMessageList.add(ChatMessage(3, "", "", workBean?.taskId ?: ""))
            flashMessageEvent.value = aiChatMessageList.size - 1
            delayEvent.value = workBean?.taskId ?: ""
        }
    }

    fun startRequest(roleId: String, taskId: String) {
        // On a request error, every placeholder is removed, but the change is not saved.
        chatTaskApi(onError = {
            val removes = ArrayList<ChatMessage>()
            for (msg in aiChatMessageList) {
                if (msg.from_user == 3) {
                    removes.add(msg)
                }
            }
            aiChatMessageList.removeAll(removes.toSet())
        }) {
            // Only the first result is read; an empty list does nothing and does not publish the
            // id again.
            val pics = requestTask(taskId).data ?: ArrayList()
            if (pics.size > 0) {
                val data = pics[0]
                // Status 1 is success and -1 is failure; any other value is treated as still
                // pending.
                when (data.taskHandleStatus) {
                    1 -> {
                        val date =
                            SimpleDateFormat("yyyy-MM-dd").format(Date(System.currentTimeMillis()))
                        // The loop keeps the last placeholder's index, so only that one is
                        // removed.
                        var removeIdx = -1
                        for ((idx, msg) in aiChatMessageList.withIndex()) {
                            if (msg.from_user == 3) {
                                removeIdx = idx
                            }
                        }
                        if (removeIdx != -1) {
                            aiChatMessageList.removeAt(removeIdx)
                        }
                        var content: String? = ""
                        // Image URLs are joined with no separator; ["a","b"] becomes "ab".
                        if ((data.successImgUrl?.size ?: 0) > 0) {
                            content = data.successImgUrl?.joinToString("")
                        }
                        aiChatMessageList.add(ChatMessage(1, content, date, taskId))
                        CommonKVOwner.setMessageData(roleId, aiChatMessageList)
                        taskEvent.value = true
                        flashMessageEvent.value = aiChatMessageList.size - 1
                        requestTime = 0
                    }
                    -1 -> {
                        ToastUtils.showLong(data.taskHandleMessage ?: "")
                        taskEvent.value = false
                        var removeIdx = -1
                        for ((idx, msg) in aiChatMessageList.withIndex()) {
                            if (msg.from_user == 3) {
                                removeIdx = idx
                            }
                        }
                        if (removeIdx != -1) {
                            aiChatMessageList.removeAt(removeIdx)
                        }
                        // Every message with this taskId is flagged, including the user message,
                        // and each index is emitted on its own.
                        for ((idx, msg) in aiChatMessageList.withIndex()) {
                            if (msg.taskId == taskId) {
                                msg.showDisable = true
                                flashAdapterEvent.value = idx
                            }
                        }
                        CommonKVOwner.setMessageData(roleId, aiChatMessageList)
                        requestTime = 0
                    }
                    else -> {
                        requestTime++
                        if (requestTime >= 8) {
                            for ((idx, msg) in aiChatMessageList.withIndex()) {
                                if (msg.from_user == 3) {
                                    msg.showCancel = true
                                    flashAdapterEvent.value = idx
                                }
                            }
                        }
                        // Publishes the same task id again as the signal for another check.
                        delayEvent.value = taskId
                    }
                }
            }
        }
    }
}
