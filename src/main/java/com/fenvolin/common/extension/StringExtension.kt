/*
 * String helpers for regex validation, masking of names, ID numbers and phone numbers, clipboard
 * copy, digit extraction, colour spans, URL and JSON checks, with similarity work handed to
 * StringSimilarityUtil. Each function works only on its receiver and arguments. The validators use
 * containsMatchIn, so a match anywhere in the string counts unless the pattern itself is anchored.
 */
package com.fenvolin.common.extension

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.fenvolin.common.utils.StringSimilarityUtil

/**
 * 判断手机号码是否合法
 */
fun String.isPhone(): Boolean =
    Regex(pattern = "^(\\+\\d+)?1[23456789]\\d{9}\$").containsMatchIn(this)

/**
 * 判断邮箱是否合法
 */
fun String.isEmail(): Boolean =
    Regex(pattern = "\\w+@\\w+\\.[a-z]+(\\.[a-z]+)?").containsMatchIn(this)

/**
 * 判断是否为身份证
 */
fun String.isIDCard(): Boolean {
    // Unanchored: an 18-character run of a nonzero digit, 16 digits and one letter or digit
    // anywhere inside a longer string also returns true.
    return Regex(pattern = "[1-9]\\d{16}[a-zA-Z0-9]").containsMatchIn(this)
}

// 0至1位原样显示，2位显示首字符+*，3位及以上显示首字符+*+末字符
fun certNameEncrypt(certName: String?): String {
    if (certName == null) {
        return ""
    }
    return when (certName.length) {
        0, 1 -> certName
        2 -> "${certName[0]}*"
        else -> {
            //3位及更多
            "${certName[0]}*${certName.last()}"
        }
    }
}

fun idCardNoEncrypt(idCardNo: String?): String {
    if (idCardNo == null) {
        return ""
    }
    //身份证保留前3后4
    val first = idCardNo.take(3)
    val last = idCardNo.takeLast(4)
    // coerceAtLeast(0) keeps repeat from throwing for inputs under 7 chars, where take and
    // takeLast overlap: "12345" gives "123" + "" + "2345". An 18-char input gives 3 chars, 11
    // stars and 4 chars.
    val star = "*".repeat((idCardNo.length - 3 - 4).coerceAtLeast(0))
    return first + star + last
}

fun String.copyContentToClipboard(context: Context) {
    val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clipData = ClipData.newPlainText("Label", this)
    clipboardManager.setPrimaryClip(clipData)
}

/**
 * 是否是中文
 */
fun String.isChinese(): Boolean = Regex(pattern = "^[\u4e00-\u9fa5]+$").containsMatchIn(this)

fun String.mobileEncrypt(): String {
    // The first 11 digits of any run of at least 11 digits are masked: "13899990000" becomes
    // "138****0000", and shorter runs are left unchanged.
    return Regex("(\\d{3})\\d{4}(\\d{4})").replace(this, "$1****$2")
}

fun String.formatPhoneNumber(): StringBuffer {
    // The inserts run in order, so index 8 already counts the first space: "13899990000" becomes
    // "138 9999 0000". Inputs shorter than 7 chars make insert throw.
    return StringBuffer(this).insert(3, " ").insert(8, " ")
}

fun String.removeParenthesesContent(): String {
    // Matches an ASCII or full-width opening bracket up to the first closing bracket of either
    // kind, so "a(1)b（2）" becomes "ab".
    val regex = "[\\(（][^\\)）]*[\\)）]"
    return Regex(regex).replace(this, "")
}

fun String.extractNumbers(): String {
    // Bracketed text is removed first, so digits inside it are ignored: "A1(2)3" yields "13".
    val str = this.removeParenthesesContent()
    val digitsOnly = StringBuilder()
    for (char in str) {
        if (char.isDigit()) {
            digitsOnly.append(char)
        }
    }
    return digitsOnly.toString()
}

fun String.buildTransaction(): String {
    // Appends the current epoch milliseconds directly after the receiver, with no separator.
    return "${this}${System.currentTimeMillis()}"
}


fun String.getBaseUrl(): String {
    // Cuts at the first '?', so the query and anything after it are dropped; a string with no '?'
    // is returned whole.
    val index = indexOf('?')
    return if (index != -1) {
        substring(0, index)
    } else {
        this
    }
}

fun String.spannableString(color: Int, startIndex: Int, endIndex: Int): SpannableString {
    val spannableString = SpannableString(this)
    val colorSpan = ForegroundColorSpan(color)
    // endIndex is exclusive; setSpan throws if the range falls outside the string.
    spannableString.setSpan(colorSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
    return spannableString
}

fun String.isEmpty(): Boolean {
    return this == ""
}

fun String.isUrl(): Boolean {
    // The scheme is optional, the host needs a dot and a suffix of 2 or more letters, and the port
    // has 1 to 5 digits; the anchors apply to the trimmed string.
    val regex = "^(https?://)?([\\w.-]+\\.[a-z]{2,})(:[0-9]{1,5})?(/.*)?\$".toRegex(RegexOption.IGNORE_CASE)
    return regex.containsMatchIn(this.trim())
}

fun String.isValidJson(): Boolean {
    return try {
        val element = JsonParser.parseString(this)
        // JsonParser also accepts primitives such as "1"; this check rejects them.
        element.isJsonObject || element.isJsonArray // 确保是 JSON 对象或数组
    } catch (e: JsonSyntaxException) {
        false
    }
}

fun main(args: Array<String>) {
    println("13899990000".isPhone())
    println("13899990000@aas.com".isEmail())
    println("41282119900909337z".isIDCard())
    println("洒水".isChinese())
}

fun String.isSimilar(str: String): Boolean {
    return StringSimilarityUtil.isSimilarStr(this, str)
}

fun String.similarityValue(str: String): Double {
    return StringSimilarityUtil.calculateJaccardSimilarity(this, str)
}
