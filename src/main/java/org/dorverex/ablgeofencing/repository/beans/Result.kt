package org.dorverex.ablgeofencing.repository.beans

import com.google.gson.annotations.SerializedName as b_2

data class Result<out T>(
    @b_2("code")
    val code: Int,
    @b_2("result")
    var result: String,
    @b_2("data")
    val data: T
) {

    /**
     * Only code 0 counts as valid; any other code, including positive ones, is a failure
     * regardless of result.
     */
    fun isValidResult(): Boolean {
        return code == 0
    }

}
