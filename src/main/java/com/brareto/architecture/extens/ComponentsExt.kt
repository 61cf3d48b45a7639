package com.brareto.architecture.extens

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.core.app.ActivityOptionsCompat
import com.brareto.architecture.base.LibActivity
import com.brareto.architecture.base.LibDialogFragment
import com.brareto.architecture.base.LibFragment
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * activity 跳转到目标Activity公共方法
 * @param activityClass 目标Activity
 * @param intentExtras 传递的参数
 * @param optionsCompat 共享元素
 * @param callback 来自目标页面的返回值
 */
fun LibActivity<*>.toActivity(
    activityClass: Class<*>, intentExtras: Bundle? = null,
    optionsCompat: ActivityOptionsCompat? = null,
    callback: ((result: ActivityResult) -> Unit)? = null
) {
    val intent = Intent(this, activityClass)
    if (null != intentExtras) {
        intent.putExtras(intentExtras)
    }
    // The callback lives in one slot on the activity. It must be stored before launch so it is in
    // place when the result comes back. A second launch before the first result arrives replaces
    // the earlier callback.
    atyLauncherCallback = callback
    atyLauncher.launch(intent, optionsCompat)
}

/**
 * activity 跳转到目标Activity公共方法
 * @param intent Implicit Intent 指定了应用执行哪些操作
 * @param optionsCompat 共享元素
 * @param callback 来自目标页面的返回值
 */
fun LibActivity<*>.toActivity(
    intent: Intent,
    optionsCompat: ActivityOptionsCompat? = null,
    callback: ((result: ActivityResult) -> Unit)? = null
) {
    // This uses the same single callback slot as the class-based overload, so the two overloads
    // overwrite each other's pending callback.
    atyLauncherCallback = callback
    atyLauncher.launch(intent, optionsCompat)
}

/**
 * activity 跳转到目标Activity公共方法
 * @param activityClass 目标Activity
 * @param optionsCompat 共享元素
 * @param intentExtras 传递的参数
 * @return ActivityResult 返回结果
 */
suspend inline fun LibActivity<*>.toActivityWaitResult(
    activityClass: Class<*>,
    optionsCompat: ActivityOptionsCompat? = null,
    intentExtras: Bundle? = null
): ActivityResult =
    suspendCoroutine {
        // The coroutine resumes only through this callback. If the callback is never invoked, the
        // caller stays suspended. If it is invoked twice, the continuation throws.
        toActivity(activityClass, intentExtras, optionsCompat) { result -> it.resume(result) }
    }

/**
 * activity 跳转到目标Activity公共方法
 * @param intent Implicit Intent 指定了应用执行哪些操作
 * @param optionsCompat 共享元素
 * @return ActivityResult 返回结果
 */
suspend inline fun LibActivity<*>.toActivityWaitResult(
    intent: Intent,
    optionsCompat: ActivityOptionsCompat? = null
): ActivityResult =
    suspendCoroutine {
        toActivity(intent, optionsCompat) { result -> it.resume(result) }
    }

/**
 * activity 请求单个权限
 * @param permission 权限
 * @param callback 是否授予 成功/失败
 */
fun LibActivity<*>.requestSinglePermission(
    permission: String,
    callback: ((isSuccess: Boolean) -> Unit)? = null
) {
    // This uses one shared slot, so a newer request replaces a callback that is still pending.
    singlePermissionLauncherCallback = callback
    singlePermissionLauncher.launch(permission)
}

/**
 * activity 请求多个权限
 * @param permissions 权限合集
 * @param callback 是否授予 成功/失败 映射
 */
fun LibActivity<*>.requestMultiplePermission(
    permissions: Array<String>,
    callback: ((result: MutableMap<String, Boolean>) -> Unit)? = null
) {
    // The map comes straight from the launcher's result and is handed to the caller as is.
    multiplePermissionLauncherCallback = callback
    multiplePermissionLauncher.launch(permissions)
}

/**
 * activity 请求单个权限
 * @param permission 权限
 * @return Boolean 是否授予权限 成功/失败
 */
suspend inline fun LibActivity<*>.requestSinglePermissionSuspend(
    permission: String,
) = suspendCoroutine {
    requestSinglePermission(permission) { result -> it.resume(result) }
}

// 可以获取Map值
/**
 * activity 请求多个权限
 * @param permissions 权限合集
 * @return MutableMap<String, Boolean> Map权限 成功/失败
 */
suspend inline fun LibActivity<*>.requestMultiplePermissionSuspend(
    permissions: Array<String>,
) = suspendCoroutine<MutableMap<String, Boolean>> {
    requestMultiplePermission(permissions) { result -> it.resume(result) }
}

/**
 * fragment 跳转到目标Activity公共方法
 * @param activityClass 目标Activity
 * @param intentExtras 传递的参数
 * @param optionsCompat 共享元素
 * @param callback 来自目标页面的返回值
 */
fun LibFragment<*>.toActivity(
    activityClass: Class<*>, intentExtras: Bundle? = null,
    optionsCompat: ActivityOptionsCompat? = null,
    callback: ((result: ActivityResult) -> Unit)? = null
) {
    val activity = activity
    // A null host also passes this check, so nothing is launched and the callback is never called.
    // A suspend wrapper built on this then stays suspended.
    if (activity is LibActivity<*>?) {
        activity?.toActivity(activityClass, intentExtras, optionsCompat, callback)
        return
    }
    // 宿主不是 LibActivity：直接启动，并以 RESULT_OK 回调
    if (activity != null) {
        val intent = Intent(activity, activityClass)
        if (null != intentExtras) {
            intent.putExtras(intentExtras)
        }
        startActivity(intent)
        // The target has only just been started here, so the callback fires at once with RESULT_OK
        // and no data, not with the target's real result. optionsCompat is ignored on this path.
        callback?.invoke(ActivityResult(Activity.RESULT_OK, null))
    }
}

/**
 * fragment 跳转到目标Activity公共方法
 * @param intent Implicit Intent 指定了应用执行哪些操作
 * @param optionsCompat 共享元素
 * @param callback 来自目标页面的返回值
 */
fun LibFragment<*>.toActivity(
    intent: Intent,
    optionsCompat: ActivityOptionsCompat? = null,
    callback: ((result: ActivityResult) -> Unit)? = null
) {
    val activity = activity
    if (activity is LibActivity<*>?) {
        activity?.toActivity(intent, optionsCompat, callback)
        return
    }
    // 宿主不是 LibActivity：直接启动，并以 RESULT_OK 回调
    if (activity != null) {
        // The options are not passed to this direct start.
        startActivity(intent)
        callback?.invoke(ActivityResult(Activity.RESULT_OK, null))
    }
}

/**
 * fragment 跳转到目标Activity公共方法
 * @param activityClass 目标Activity
 * @param intentExtras 传递的参数
 * @param optionsCompat 共享元素
 * @return ActivityResult 返回结果
 */
suspend fun LibFragment<*>.toActivityWaitResult(
    activityClass: Class<*>, intentExtras: Bundle? = null, optionsCompat: ActivityOptionsCompat? = null
) = suspendCoroutine {
    toActivity(activityClass, intentExtras, optionsCompat) { result -> it.resume(result) }
}

/**
 * fragment 跳转到目标Activity公共方法
 * @param intent Implicit Intent 指定了应用执行哪些操作
 * @param optionsCompat 共享元素
 * @return ActivityResult 返回结果
 */
suspend fun LibFragment<*>.toActivityWaitResult(
    intent: Intent, optionsCompat: ActivityOptionsCompat? = null
) = suspendCoroutine {
    toActivity(intent, optionsCompat) { result -> it.resume(result) }
}

/**
 * fragment 请求单个权限
 * @param permission 权限
 * @param callback 是否授予 成功/失败
 */
fun LibFragment<*>.requestSinglePermission(
    permission: String,
    callback: ((isSuccess: Boolean) -> Unit)? = null
) {
    (activity as? LibActivity<*>)?.requestSinglePermission(permission, callback)
}

/**
 * fragment 请求多个权限
 * @param permissions 权限合集
 * @param callback 是否授予 成功/失败 映射
 */
fun LibFragment<*>.requestMultiplePermission(
    permissions: Array<String>,
    callback: ((result: MutableMap<String, Boolean>) -> Unit)? = null
) {
    (activity as? LibActivity<*>)?.requestMultiplePermission(permissions, callback)
}

/**
 * fragment 请求单个权限
 * @param permission 权限
 * @return Boolean 是否授予权限 成功/失败
 */
suspend fun LibFragment<*>.requestSinglePermissionSuspend(
    permission: String,
) = suspendCoroutine {
    requestSinglePermission(permission) { result -> it.resume(result) }
}

// 可以获取Map值
/**
 * fragment 请求多个权限
 * @param permissions 权限合集
 * @return MutableMap<String, Boolean> Map权限 成功/失败
 */
suspend fun LibFragment<*>.requestMultiplePermissionSuspend(
    permissions: Array<String>,
) = suspendCoroutine<MutableMap<String, Boolean>> {
    requestMultiplePermission(permissions) { result -> it.resume(result) }
}

/**
 * fragment 跳转到目标Activity公共方法
 * @param activityClass 目标Activity
 * @param intentExtras 传递的参数
 * @param optionsCompat 共享元素
 * @param callback 来自目标页面的返回值
 */
fun LibDialogFragment<*>.toActivity(
    activityClass: Class<*>, intentExtras: Bundle? = null,
    optionsCompat: ActivityOptionsCompat? = null,
    callback: ((result: ActivityResult) -> Unit)? = null
) {
    val activity = activity
    if (activity is LibActivity<*>?) {
        activity?.toActivity(activityClass, intentExtras, optionsCompat, callback)
        return
    }
    // 宿主不是 LibActivity：直接启动，并以 RESULT_OK 回调
    if (activity != null) {
        val intent = Intent(activity, activityClass)
        if (null != intentExtras) {
            intent.putExtras(intentExtras)
        }
        startActivity(intent)
        callback?.invoke(ActivityResult(Activity.RESULT_OK, null))
    }
}

/**
 * fragment 跳转到目标Activity公共方法
 * @param activityClass 目标Activity
 * @param intentExtras 传递的参数
 * @return ActivityResult 返回结果
 */
suspend fun LibDialogFragment<*>.toActivityWaitResult(
    activityClass: Class<*>,
    intentExtras: Bundle? = null
) = suspendCoroutine {
    // No options are passed on this path, so shared-element transitions are never used here.
    toActivity(activityClass, intentExtras, null) { result -> it.resume(result) }
}

/**
 * fragment 请求单个权限
 * @param permission 权限
 * @param callback 是否授予 成功/失败
 */
fun LibDialogFragment<*>.requestSinglePermission(
    permission: String,
    callback: ((isSuccess: Boolean) -> Unit)? = null
) {
    (activity as? LibActivity<*>)?.requestSinglePermission(permission, callback)
}

/**
 * fragment 请求多个权限
 * @param permissions 权限合集
 * @param callback 是否授予 成功/失败 映射
 */
fun LibDialogFragment<*>.requestMultiplePermission(
    permissions: Array<String>,
    callback: ((result: MutableMap<String, Boolean>) -> Unit)? = null
) {
    (activity as? LibActivity<*>)?.requestMultiplePermission(permissions, callback)
}

/**
 * fragment 请求单个权限
 * @param permission 权限
 * @return Boolean 是否授予权限 成功/失败
 */
suspend fun LibDialogFragment<*>.requestSinglePermissionSuspend(
    permission: String,
) = suspendCoroutine {
    requestSinglePermission(permission) { result -> it.resume(result) }
}

// 可以获取Map值
/**
 * fragment 请求多个权限
 * @param permissions 权限合集
 * @return MutableMap<String, Boolean> Map权限 成功/失败
 */
suspend fun LibDialogFragment<*>.requestMultiplePermissionSuspend(
    permissions: Array<String>,
) = suspendCoroutine<MutableMap<String, Boolean>> {
    requestMultiplePermission(permissions) { result -> it.resume(result) }
}

/**
 * Float 转换 Dp
 */
val Float.dp: Int
    inline get() {
        // Adding 0.5 before the truncating toInt rounds to the nearest pixel for positive input.
        // For example, 10 at density 2.75 gives 27.5 + 0.5 = 28. Negative input still truncates
        // toward zero, so -10 gives -27. System resources are used, not the app's configuration.
        return (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    }

/**
 * Int 转换 Dp
 */
val Int.dp: Int
    inline get() {
        return (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    }

/**
 * Float 转换 Dp 返回浮点值
 */
val Float.dpF: Float
    inline get() {
        // There is no rounding here, so the result keeps fractional pixels, for example 10 at
        // density 2.75 gives 27.5.
        return this * Resources.getSystem().displayMetrics.density
    }

/**
 * Int 转换 Dp 返回浮点值
 */
val Int.dpF: Float
    inline get() {
        return this * Resources.getSystem().displayMetrics.density
    }

/**
 * Float 转换 Sp
 */
val Float.sp: Int
    inline get() {
        // scaledDensity includes the user's font scale. For example, 14 at density 3 with font
        // scale 1.15 gives 48.3 + 0.5 = 48.8, which truncates to 48.
        return (this * Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt()
    }

/**
 * Int 转换 Sp
 */
val Int.sp: Int
    inline get() {
        return (this * Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt()
    }
