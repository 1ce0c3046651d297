/*
 * Chooses the HiidoReportFilterConfig.ReportFilter implementation for the current Spdt flavor.
 * LAOTIE and XIAOMI get their own filter configs, and every other flavor gets
 * DefaultHiidoFilterConfig.
 */
package com.yy.mobile.uniondif

import com.unionyy.mobile.spdt.Spdt
import com.unionyy.mobile.spdt.SpdtExpectToActualFactory
import com.unionyy.mobile.spdt.annotation.LAOTIE
import com.unionyy.mobile.spdt.annotation.SpdtKeep
import com.unionyy.mobile.spdt.annotation.XIAOMI
import com.yy.mobile.uniondif.hiidofilterconfig.DefaultHiidoFilterConfig
import com.yy.mobile.uniondif.hiidofilterconfig.LaotieHiidoFilterConfig
import com.yy.mobile.uniondif.hiidofilterconfig.XiaomiHiidoFilterConfig

@SpdtKeep
class `HiidoReportFilterConfig$ReportFilter$$SpdtFactory` :
    SpdtExpectToActualFactory<HiidoReportFilterConfig.ReportFilter> {
    override fun create(): HiidoReportFilterConfig.ReportFilter? {
        // No MEIPAI branch exists here, so a MEIPAI flavor takes the else branch. Each call
        // returns a new, non-null instance.
        return when (Spdt.currentFlavor()::class.java) {
            LAOTIE::class.java -> LaotieHiidoFilterConfig()
            XIAOMI::class.java -> XiaomiHiidoFilterConfig()
            else -> DefaultHiidoFilterConfig()
        }
    }
}
