/*
 * Keeps the LiveKit channel choice in CommonPref. setCurChannel stores the channel's name plus its
 * appid, sceneId and bizName under separate keys. The getters read these values back and fall back
 * to YY's values when nothing has been stored.
 */
package com.yy.mobile.uniondif

import com.yy.mobile.util.pref.CommonPref

object LiveKitAppidManager {

    // LiveKit的场景id
    enum class CHANNEL(val appid: Int, val sceneId: Int, val bizName: String) {
        YY(15013, 15013, "yymand"), //youyan线上
        MPTEST(1018798601, 1032, "yym170and"),  //melody测试
        MPPRODUCT(1158714531, 1031, "yym170and"),  //melody正式
    }
    /**
     * The three getters read these keys directly rather than deriving values from the stored
     * channel name.
     */
    private const val LIVEKIT_APPID = "LIVEKIT_APPID"
    private const val LIVEKIT_SCENEID = "LIVEKIT_SCENEID"
    private const val LIVEKIT_BIZNAME = "LIVEKIT_BIZNAME"
    // 本地存当前场景
    private const val LIVEKIT_CURRENT_CHANNEL = "LIVEKIT_CURRENT_CHANNEL"

    // 设置对应场景使用的配置（本地存）
    fun setCurChannel(channel: CHANNEL) {
        // getCurChannel later parses this stored name with valueOf, so renaming an enum constant
        // breaks reading a previously saved value.
        CommonPref.instance().putString(LIVEKIT_CURRENT_CHANNEL, channel.name)
        setLiveKitConfig(channel.appid, channel.sceneId, channel.bizName)
    }

    // 获取对应的场景，默认youyan线上
    fun getCurChannel(): CHANNEL {
        val cur = CommonPref.instance().getString(LIVEKIT_CURRENT_CHANNEL, CHANNEL.YY.name)
        // valueOf throws IllegalArgumentException when the stored name matches no constant.
        return CHANNEL.valueOf(cur!!)
    }

    // 存储当前livekit使用的场景
    private fun setLiveKitConfig(appid: Int, sceneid: Int, bizname: String){
        CommonPref.instance().putInt(LIVEKIT_APPID, appid)
        CommonPref.instance().putInt(LIVEKIT_SCENEID, sceneid)
        CommonPref.instance().putString(LIVEKIT_BIZNAME, bizname)
    }

    // 读取当前livekit配置，未设置时使用youyan线上
    fun getLiveKitAppid(): Int{
        // Returns the value written by the last setCurChannel, for example 1158714531 after
        // setCurChannel(MPPRODUCT), or 15013 if none was stored.
        return CommonPref.instance().getInt(LIVEKIT_APPID, CHANNEL.YY.appid)
    }
    fun getLiveKitSceneid(): Int{
        return CommonPref.instance().getInt(LIVEKIT_SCENEID, CHANNEL.YY.sceneId)
    }
    fun getLiveKitBizname(): String{
        return CommonPref.instance().getString(LIVEKIT_BIZNAME, CHANNEL.YY.bizName)
    }
}
