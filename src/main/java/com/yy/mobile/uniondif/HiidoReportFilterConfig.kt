/*
 * A namespace object holding the empty ReportFilter interface that the channel filter
 * configurations implement.
 */
package com.yy.mobile.uniondif

object HiidoReportFilterConfig {
    interface ReportFilter
}
