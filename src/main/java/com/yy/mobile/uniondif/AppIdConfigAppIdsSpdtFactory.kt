/*
 * Chooses the AppIdConfig.AppIds implementation for the current Spdt flavor. MEIPAI, LAOTIE and
 * XIAOMI each map to their own config class, and every other flavor maps to DefaultAppIdConfig.
 */
package com.yy.mobile.uniondif

import com.unionyy.mobile.spdt.Spdt
import com.unionyy.mobile.spdt.SpdtExpectToActualFactory
import com.unionyy.mobile.spdt.annotation.LAOTIE
import com.unionyy.mobile.spdt.annotation.MEIPAI
import com.unionyy.mobile.spdt.annotation.SpdtKeep
import com.unionyy.mobile.spdt.annotation.XIAOMI
import com.yy.mobile.uniondif.appidconfig.DefaultAppIdConfig
import com.yy.mobile.uniondif.appidconfig.LaotieAppIdConfig
import com.yy.mobile.uniondif.appidconfig.MeiPaiAppIdConfig
import com.yy.mobile.uniondif.appidconfig.XiaomiAppIdConfig

@SpdtKeep
class `AppIdConfig$AppIds$$SpdtFactory` : SpdtExpectToActualFactory<AppIdConfig.AppIds> {
    override fun create(): AppIdConfig.AppIds? {
        // The match compares Class objects by equality, so only the exact flavor class selects a
        // branch. A fresh instance is returned on every call, and null never is.
        return when (Spdt.currentFlavor()::class.java) {
            MEIPAI::class.java -> MeiPaiAppIdConfig()
            LAOTIE::class.java -> LaotieAppIdConfig()
            XIAOMI::class.java -> XiaomiAppIdConfig()
            else -> DefaultAppIdConfig()
        }
    }
}
