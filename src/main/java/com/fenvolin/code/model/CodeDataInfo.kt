package com.fenvolin.code.model

/**
 * One ride-code result: resultCode "00000" with the code as hex text, or an error code and no
 * code data.
 */
class CodeDataInfo {
    var resultCode: String? = null
    var codeData: String? = null
    var isNeedPreProcess: Boolean = false
}
