/*
 * Three empty ReportFilter implementations; the factory picks one by channel, and MEIPAI, which
 * has none of its own, gets the default.
 */
package com.yy.mobile.uniondif.hiidofilterconfig

import com.yy.mobile.uniondif.HiidoReportFilterConfig

class DefaultHiidoFilterConfig : HiidoReportFilterConfig.ReportFilter
class LaotieHiidoFilterConfig : HiidoReportFilterConfig.ReportFilter
class XiaomiHiidoFilterConfig : HiidoReportFilterConfig.ReportFilter
