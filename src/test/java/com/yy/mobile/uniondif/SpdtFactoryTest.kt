/*
 * Sets each channel in turn and records which class the three flavour factories create. Each
 * factory is expected to give the channel's own class where one exists and the Default class
 * otherwise. MEIPAI has no filter class, so it gets the default filter. A plain Flavor and a
 * subclass of MEIPAI both get all defaults, so matching is by exact flavour class, not by
 * inheritance.
 */
package com.yy.mobile.uniondif

import com.unionyy.mobile.spdt.Spdt
import com.yy.mobile.config.DefaultLogPathGetter
import com.yy.mobile.config.`LogPathGetter$$SpdtFactory`
import com.yy.mobile.config.MPLogPathGetter
import com.yy.mobile.config.MiLogPathGetter
import com.yy.mobile.config.TieLogPathGetter
import com.yy.mobile.uniondif.appidconfig.DefaultAppIdConfig
import com.yy.mobile.uniondif.appidconfig.LaotieAppIdConfig
import com.yy.mobile.uniondif.appidconfig.MeiPaiAppIdConfig
import com.yy.mobile.uniondif.appidconfig.XiaomiAppIdConfig
import com.yy.mobile.uniondif.hiidofilterconfig.DefaultHiidoFilterConfig
import com.yy.mobile.uniondif.hiidofilterconfig.LaotieHiidoFilterConfig
import com.yy.mobile.uniondif.hiidofilterconfig.XiaomiHiidoFilterConfig
import org.junit.Assert.assertEquals
import org.junit.Test

class SpdtFactoryTest {

    private fun createdFor(channel: String): List<Class<*>> {
        // setChannel builds the flavour from a class named after the channel in the annotation
        // package, so each name used here must be such a class.
        Spdt.setChannel(channel)
        return listOf(
            `LogPathGetter$$SpdtFactory`().create(),
            `AppIdConfig$AppIds$$SpdtFactory`().create(),
            `HiidoReportFilterConfig$ReportFilter$$SpdtFactory`().create(),
        ).map { it!!.javaClass }
    }

    @Test
    fun eachFactoryCreatesTheCurrentFlavoursClassElseDefault() {
        assertEquals(
            listOf(MPLogPathGetter::class.java, MeiPaiAppIdConfig::class.java, DefaultHiidoFilterConfig::class.java),
            createdFor("MEIPAI"))
        assertEquals(
            listOf(TieLogPathGetter::class.java, LaotieAppIdConfig::class.java, LaotieHiidoFilterConfig::class.java),
            createdFor("LAOTIE"))
        assertEquals(
            listOf(MiLogPathGetter::class.java, XiaomiAppIdConfig::class.java, XiaomiHiidoFilterConfig::class.java),
            createdFor("XIAOMI"))
        val defaults = listOf(DefaultLogPathGetter::class.java, DefaultAppIdConfig::class.java, DefaultHiidoFilterConfig::class.java)
        assertEquals(defaults, createdFor("Flavor"))
        assertEquals(defaults, createdFor("SubMEIPAI"))
    }
}
