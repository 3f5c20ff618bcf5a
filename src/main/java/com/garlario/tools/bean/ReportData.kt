package com.garlario.tools.bean

/** The brand id the operations report page is opened with. */
class ReportData {
    var bid: String = ""
}
