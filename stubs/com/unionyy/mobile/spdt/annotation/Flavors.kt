// Stand-in for the maker's outside Spdt library (not fetched): the keep marker and the flavours the factories match.
package com.unionyy.mobile.spdt.annotation

annotation class SpdtKeep

/** A flavour that no factory lists; the current one until the app sets its channel. */
open class Flavor

open class MEIPAI : Flavor()
open class LAOTIE : Flavor()
open class XIAOMI : Flavor()
