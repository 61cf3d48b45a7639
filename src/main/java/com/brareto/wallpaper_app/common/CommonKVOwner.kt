/*
 * Keeps app-wide settings, login state, ad switches and per-role chat data in a key-value store
 * under the "WallPaperSys" group, mostly through delegated properties. Updating login info also
 * switches the provider's default storage group to the user's id, or to "sysGroup" on logout.
 * Every ad check first returns false for VIP users or when the running version is listed in
 * closeADV, then reads one position of the comma-separated isADV string. The plain Boolean and
 * Long fields are held only in memory.
 */
package com.brareto.wallpaper_app.common

import com.brareto.provider.center.kv.KVBeanProperty
import com.brareto.provider.center.kv.KVOwner
import com.brareto.provider.center.kv.kvBoolean
import com.brareto.provider.center.kv.kvInt
import com.brareto.provider.center.kv.kvLong
import com.brareto.provider.center.kv.kvString
import com.brareto.utils_standard.util.AppUtils
import com.brareto.wallpaper_app.common.bean.ChatMessage
import com.brareto.wallpaper_app.common.bean.ChatMessageData
import com.brareto.wallpaper_app.common.provider.account.LocalPreferentialInfo
import com.brareto.wallpaper_app.common.provider.account.LoginInfoRESP
import com.brareto.wallpaper_app.common.provider.account.VipInfo
import com.brareto.wallpaper_app.common.provider.main.AppInitConfig

object CommonKVOwner : KVOwner {

	override val groupName = "WallPaperSys"

	/**
	 * 好评弹窗上次展示时间戳（毫秒）
	 */
	var lastShowScoreTimeMs by kvLong(0)

	/**
	 * 已提交过评价
	 */
	var isScoreSubmit by kvBoolean(false)

	/**
	 * 已同意法律相关与隐私政策
	 */
	var isAgreePrivacy by kvBoolean(false)

	/**
	 * 本地缓存的特权权益规则
	 */
	var preferentialLimitMap by KVBeanProperty(LocalPreferentialInfo::class.java)

	/**
	 * 是否是用户
	 */
	fun isUserLogin() = !userLoginToken.isNullOrEmpty()

	/**
	 * 用户登录信息
	 */
	var userLoginInfo by KVBeanProperty(LoginInfoRESP::class.java)
		private set

	/**
	 * 用户token
	 */
	var userLoginToken by kvString()

	/**
	 * The info is assigned before the group switch; a user with a null id switches to an empty
	 * group name.
	 */
	fun updateUserLoginInfo(loginInfoRESP: LoginInfoRESP?) {
		userLoginInfo = loginInfoRESP
		if (loginInfoRESP == null) {
			// 切换歌了默认存储容器
			kvProvider.setDefaultGroup("sysGroup")
		} else {
			kvProvider.setDefaultGroup(loginInfoRESP.id.orEmpty())
		}
	}

	fun getUserLoginId() = userLoginInfo?.id

	/**
	 * App 初始化配置
	 */
	var appInitConfig by KVBeanProperty(AppInitConfig::class.java)

	/**
	 * 用户vip信息
	 */
	var userVipInfo by KVBeanProperty(VipInfo::class.java)

	var effectGuide by kvString()

	/**
	 * 用户oaid
	 */
	var OAID by kvString()

	/**
	 * 默认草稿箱类型
	 */
	var defaultDraftType by kvInt(1)

	/**
	 * 橡皮擦擦几次做关闭
	 */
	var eraseNub by kvInt(0)

	/**
	 * VIP users always get 2. Otherwise the configured text is parsed, so "3" gives 3, while a
	 * missing config or text like "abc" gives 0.
	 */
	fun nonMemberSave(): Int {
		if (UserKVOwner.isVip()) {
			return 2
		}
		return appInitConfig?.nonMemberSave?.toIntOrNull() ?: 0
	}

	/**
	 * 是否有开屏广告
	 */
	fun hasSplashAd(): Boolean {
		if (UserKVOwner.isVip() || closeADV())
			return false
		// isADV positions are 0 splash, 1 banner, 2 feed, 3 AI, 4 export, 5 save, 6 exit and 7
		// notification, and a missing position counts as off. For example, "1,0" enables splash
		// ads only.
		val adv = appInitConfig?.isADV?.split(",")
		return adv?.getOrNull(0) == "1"
	}

	/**
	 * 是否有底部广告
	 */
	fun hasBannerAd(): Boolean {
		if (UserKVOwner.isVip() || closeADV())
			return false
		//是否有底部广告影响体验 1是，0否
		val adv = appInitConfig?.isADV?.split(",")
		return adv?.getOrNull(1) == "1"
	}

	/**
	 * 是否有信息流广告
	 */
	fun hasFeedAd(): Boolean {
		if (UserKVOwner.isVip() || closeADV())
			return false
		val adv = appInitConfig?.isADV?.split(",")
		return adv?.getOrNull(2) == "1"
	}

	/*ai广告*/
	var hasToBackgroundForAd = true
	fun hasAIAd(): Boolean {
		if (UserKVOwner.isVip() || closeADV())
			return false
		// Passing here clears the flag before the config is read, so even a disabled config uses
		// up the chance until hasToBackgroundForAd is set true again. VIP users and closed
		// versions leave the flag unchanged.
		if (!hasToBackgroundForAd)
			return false
		hasToBackgroundForAd = false
		val adv = appInitConfig?.isADV?.split(",")
		return adv?.getOrNull(3) == "1"
	}

	/*导出广告*/
	fun hasExportAd(): Boolean {
		if (UserKVOwner.isVip() || closeADV())
			return false
		val adv = appInitConfig?.isADV?.split(",")
		return adv?.getOrNull(4) == "1"
	}

	/*保存广告*/
	fun hasSaveAd(): Boolean {
		if (UserKVOwner.isVip() || closeADV())
			return false
		val adv = appInitConfig?.isADV?.split(",")
		return adv?.getOrNull(5) == "1"
	}

	/**
	 * These are not persisted and reset on each process start.
	 */
	var backgroundSplashPreloaded: Boolean = false
	var hasToBackgroundForStats: Boolean = false

	var isExit: Boolean = false

	/*退出广告*/
	fun hasExitAd(): Boolean {
		if (UserKVOwner.isVip() || closeADV())
			return false
		val adv = appInitConfig?.isADV?.split(",")
		return adv?.getOrNull(6) == "1"
	}

	/*通知广告*/
	fun hasNotificationAd(): Boolean {
		if (UserKVOwner.isVip() || closeADV())
			return false
		val adv = appInitConfig?.isADV?.split(",")
		return adv?.getOrNull(7) == "1"
	}

	var lastExitAppTimeMs: Long = -1

	fun setMessageData(
		roleId: String,
		messageList: List<ChatMessage>
	) {
		// The stored list is replaced as a whole rather than appended to, and a missing entry or
		// missing chat_list starts empty.
		val data = kvProvider.getBeanValue(roleId, ChatMessageData::class.java) ?: ChatMessageData()
		if (data.chat_list == null) data.chat_list = ArrayList<ChatMessage>()
		data.chat_list?.clear()
		data.chat_list?.addAll(messageList)
		kvProvider.setBeanValue(roleId, data)
	}

	fun getMessageData(roleId: String): ChatMessageData {
		// Never returns null, because an unsaved role yields an empty ChatMessageData.
		return kvProvider.getBeanValue(roleId, ChatMessageData::class.java) ?: ChatMessageData()
	}

	fun setRecommend(roleId: String, hasShow: Boolean) {
		// The "showRecommend" prefix keeps these keys apart from the roleId keys used for chat
		// data. Unset roles read as false.
		kvProvider.setBooleanValue("showRecommend$roleId", hasShow)
	}

	fun getRecommend(roleId: String): Boolean {
		return kvProvider.getBooleanValue("showRecommend$roleId", false)
	}

	private fun closeADV(): Boolean {
		// Entries are compared as exact strings with the running version name, so "1.2.0,1.3.0"
		// disables ads on 1.3.0 but not on 1.3. The return inside forEachIndexed exits closeADV
		// itself.
		val list =  appInitConfig?.closeADV?.split(",")
		list?.forEachIndexed { index, s ->
			if (s == AppUtils.getAppVersionName()){
				return true
			}

		}
		return false
	}

}
