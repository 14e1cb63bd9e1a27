package org.dorverex.ablgeofencing.repository.beans

import com.google.gson.annotations.SerializedName

/**
 * Generic wrapper around a response: a numeric status code, a result message, and a payload of
 * type T.
 */
data class InputResult<T>(
    @SerializedName("code") val code: Int,
    @SerializedName("result") var result: String,
    @SerializedName("data") val data: T
) {
    // A code of 0 marks a successful response.
    fun isValidResult(): Boolean {
        return code == 0
    }
}
