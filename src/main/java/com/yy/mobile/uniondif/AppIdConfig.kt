/*
 * A namespace object holding the empty AppIds interface that the channel configurations implement.
 */
package com.yy.mobile.uniondif

object AppIdConfig {
    interface AppIds
}
