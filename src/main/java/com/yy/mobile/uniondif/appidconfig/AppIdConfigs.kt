/*
 * Four empty AppIds implementations; the AppIds factory creates one of them for the current
 * channel.
 */
package com.yy.mobile.uniondif.appidconfig

import com.yy.mobile.uniondif.AppIdConfig

class DefaultAppIdConfig : AppIdConfig.AppIds
class LaotieAppIdConfig : AppIdConfig.AppIds
class MeiPaiAppIdConfig : AppIdConfig.AppIds
class XiaomiAppIdConfig : AppIdConfig.AppIds
