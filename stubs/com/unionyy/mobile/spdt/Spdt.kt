// Stand-in for the maker's outside Spdt library (not fetched): only what the flavour factories call.
package com.unionyy.mobile.spdt

import com.unionyy.mobile.spdt.annotation.Flavor

object Spdt {
    private var flavor = Flavor()

    fun currentFlavor(): Flavor = flavor

    /** Called once by the app at start with its build's channel name (BuildConfig.UNION_CHANNEL), e.g. "MEIPAI". */
    fun setChannel(channel: String) {
        flavor = Class.forName("${Flavor::class.java.`package`!!.name}.$channel")
            .getDeclaredConstructor().newInstance() as Flavor
    }
}

interface SpdtExpectToActualFactory<T> {
    fun create(): T?
}
