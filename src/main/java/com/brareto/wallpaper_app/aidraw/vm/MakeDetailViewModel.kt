/*
 * ViewModel for an AI drawing detail screen. It loads the first model from the model list and
 * fills the default selections, cycles the model's example prompts into the input, and submits a
 * drawing task after a coin payment. submitTask reads inputDesc, modelBean, selectedArtTypeBean
 * and selectedSizeBean, so these must be filled first, by getModelBean or by the UI. The pay
 * provider is looked up in ProviderManager, or created and registered there. Only a payment result
 * of true sends the task, and the returned task is emitted on submitTaskSuccessEvent.
 */
package com.brareto.wallpaper_app.aidraw.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brareto.architecture.base.application
import com.brareto.architecture.base.event
import com.brareto.architecture.network.JsonBody
import com.brareto.architecture.provider.ModuleProvider
import com.brareto.architecture.provider.ProviderManager
import com.brareto.utils_standard.util.StringUtils
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.wallpaper_app.aidraw.R
import com.brareto.wallpaper_app.aidraw.api.aiDrawApi
import com.brareto.wallpaper_app.aidraw.bean.ArtTypeBean
import com.brareto.wallpaper_app.aidraw.bean.Keyword
import com.brareto.wallpaper_app.aidraw.bean.NewModelBean
import com.brareto.wallpaper_app.aidraw.bean.ResponseNewSubmitAiTask
import com.brareto.wallpaper_app.aidraw.bean.SizeBean
import com.brareto.wallpaper_app.aidraw.bean.SubmitSizeBean
import com.brareto.wallpaper_app.aidraw.bean.SubmitStyleBean
import com.brareto.wallpaper_app.common.R as CommonR
import com.brareto.wallpaper_app.common.UserKVOwner
import com.brareto.wallpaper_app.common.provider.pay.CoinPayProvider
import com.brareto.wallpaper_app.common.ui.BaseViewModel
import kotlin.random.Random
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class MakeDetailViewModel:BaseViewModel() {

    //模型信息
    val modelBean = MutableLiveData<NewModelBean?>()

    //输入提示词
    val inputDesc = MutableLiveData<String?>()

    //输入提示词最大长度
    val maxInputSize = MutableLiveData<Int?>(1800)

    //键盘高度
    val keyboardHeight = MutableLiveData<Int>(0)

    //任务总金额
    val orderNum = MutableLiveData<Int>()

    //创作风格
    val selectedArtTypeBean = MutableLiveData<ArtTypeBean?>()

    //生成尺寸
    val selectedSizeBean = MutableLiveData<SizeBean?>()

    //选中的提示词
    val selectedKeyword = MutableLiveData<Keyword?>()

    /**
     * Copied from the loaded model's cmdName; an empty string when the model has none.
     */
    val cmdName = MutableLiveData<String>()

    //提示词示例下标
    private var index = 0

    //提交任务
    val submitTaskSuccessEvent = MutableSharedFlow<ResponseNewSubmitAiTask>()

    val models = MutableLiveData<ArrayList<NewModelBean>>()

    /**
     * Shows the current model's keywords in turn: index modulo the list size picks the entry, so
     * with 3 keywords successive calls show entries 0, 1, 2, 0. Does nothing when there is no
     * model or the keyword list is null or empty.
     */
    fun resetInputToNext(){
        modelBean.value?.let { it.keywords?.takeIf { it.isEmpty().not() }?.let { t ->
            val obj = t.getOrNull(index.rem(t.size)) ?: return
            index++
            inputDesc.value = obj.desc.orEmpty()
        } }
    }

    fun getModelBean(){
        aiDrawApi {
            getModelList().data?.getOrNull(0)?.let { bean ->
                modelBean.value = bean
                // order_num is a string, parsed as a float and truncated, so "2.5" gives 2; a null
                // or unparseable value gives 0.
                orderNum.value = bean.order_num?.toFloatOrNull()?.toInt() ?: 0
                // Style and size default to the first entries; they become null when those lists
                // are empty or missing.
                selectedArtTypeBean.value = bean.style?.getOrNull(0)
                selectedSizeBean.value = bean.size?.getOrNull(0)
                cmdName.value = bean.cmdName.orEmpty()
            }
        }
    }


    /**
     * Unlike getModelBean, passes the whole list to the callback and changes no LiveData; the
     * callback gets an empty list when data is null.
     */
    fun getModels(result: (ArrayList<NewModelBean>)->Unit){
        aiDrawApi {
            val arr = ArrayList<NewModelBean>()
            getModelList().data?.let { arr.addAll(it) }
            result(arr)
        }
    }

    //提交任务
    fun submitTask(){
        // Checks run in this order, and the first missing value shows its toast and stops; an
        // empty prompt counts as missing.
        val input = inputDesc.value?.takeIf { it.isEmpty().not() } ?: return ToastUtils.showLong(StringUtils.getString(R.string.aidraw_input_describe))
        val model = modelBean.value ?: return ToastUtils.showLong(StringUtils.getString(R.string.aidraw_model_error))
        val type = selectedArtTypeBean.value ?: return ToastUtils.showLong(StringUtils.getString(R.string.aidraw_type_error))
        val size = selectedSizeBean.value ?: return ToastUtils.showLong(StringUtils.getString(R.string.aidraw_size_error))

        viewModelScope.launch {
            //查找已注册的扣费模块，没有则创建并初始化
            val provider: ModuleProvider? = synchronized(ProviderManager) {
                // The lock on ProviderManager means concurrent submits cannot both create and
                // register a provider.
                var impl: ModuleProvider? = ProviderManager.providers[CoinPayProvider::class.java] as? CoinPayProvider
                if (impl == null) {
                    val clazz = ProviderManager.providerClassMap[CoinPayProvider::class.java]
                    if (clazz != null) {
                        impl = try {
                            val instance = clazz.newInstance() as CoinPayProvider
                            // The instance is registered before init runs, so a later submit
                            // reuses it without running init again.
                            ProviderManager.providers[CoinPayProvider::class.java] = instance
                            instance.init(application.applicationContext)
                            instance
                        } catch (e: InstantiationException) {
                            e.printStackTrace()
                            null
                        } catch (e: IllegalAccessException) {
                            e.printStackTrace()
                            null
                        } catch (e: Exception) {
                            // newInstance throws the two exceptions above before anything is
                            // registered; a failed cast or a failed init lands here after
                            // registration, so the entry is removed again.
                            e.printStackTrace()
                            ProviderManager.providers.remove(CoinPayProvider::class.java)
                            null
                        }
                    }
                }
                impl
            }
            // When no class is mapped or creation failed, the coroutine throws here and no payment
            // is made.
            if (provider == null) {
                throw NullPointerException("not found provider impl : " + CoinPayProvider::class.java.simpleName + " , please check @Provider")
            }
            //扣费
            val pay = (provider as CoinPayProvider).payByCoin("生成AI绘画", "/次", orderNum.value, loadingEvent)
            // Only an explicit true result continues; a failed or false payment ends silently
            // here.
            if (pay.getOrNull() == true){
                // The VIP state is read once, before the request, and sent as channel 1 for VIP
                // and 0 otherwise.
                val isVip = UserKVOwner.isVip()
                loadingEvent.value = event(StringUtils.getString(R.string.aidraw_submitting))
                // onFinally clears the loading state whether the submit succeeds or throws.
                aiDrawApi(onFinally = {
                    loadingEvent.value = event(false)
                }) {
                    // Null size fields are sent as empty strings.
                    val submitSize = SubmitSizeBean()
                    submitSize.width = size.w.orEmpty()
                    submitSize.height = size.h.orEmpty()
                    submitSize.view = size.view.orEmpty()
                    // The style list always holds exactly one entry, built from the selected art
                    // type.
                    val styleArr = arrayListOf<SubmitStyleBean>()
                    val submitStyle = SubmitStyleBean()
                    submitStyle.style = type.params.orEmpty()
                    submitStyle.title = type.title.orEmpty()
                    styleArr.add(submitStyle)

                    submitTask(
                        JsonBody().apply {
                            putParam("size", submitSize)
                            putParam("styleList", styleArr)
                            putParam("text", input)
                            putParam("modelType", model.cmdName)
                            putParam("channel", if (isVip) 1 else 0)
                            // nextInt excludes its upper bound, so the seed falls in 1..99989 and
                            // is sent as a string.
                            putParam("seed", Random.nextInt(1, 99990).toString())
                        }
                    ).data?.let {
                        // MutableSharedFlow has no replay here, so if nothing is collecting, the
                        // emitted task is dropped; a null data field is turned into an exception
                        // with the common network error message.
                        submitTaskSuccessEvent.emit(it)
                    } ?: throw NullPointerException(StringUtils.getString(CommonR.string.common_net_data_error))
                }
            }
        }
    }


}
