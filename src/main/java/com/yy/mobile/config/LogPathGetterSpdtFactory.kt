/*
 * Picks the LogPathGetter implementation for the running build flavor. It matches the class of
 * Spdt's current flavor against XIAOMI, LAOTIE and MEIPAI, and every other flavor gets
 * DefaultLogPathGetter.
 */
package com.yy.mobile.config

import com.unionyy.mobile.spdt.Spdt
import com.unionyy.mobile.spdt.SpdtExpectToActualFactory
import com.unionyy.mobile.spdt.annotation.LAOTIE
import com.unionyy.mobile.spdt.annotation.MEIPAI
import com.unionyy.mobile.spdt.annotation.SpdtKeep
import com.unionyy.mobile.spdt.annotation.XIAOMI

@SpdtKeep
class `LogPathGetter$$SpdtFactory` : SpdtExpectToActualFactory<LogPathGetter> {
    override fun create(): LogPathGetter? {
        // The match is on the exact class, so a subclass of a flavor class falls to the default
        // branch. Each call builds a new, non-null instance.
        return when (Spdt.currentFlavor()::class.java){
            XIAOMI::class.java -> MiLogPathGetter()
            LAOTIE::class.java -> TieLogPathGetter()
            MEIPAI::class.java -> MPLogPathGetter()
            else -> DefaultLogPathGetter()
        }
    }

}
