/*
 * Holds a Gson-parsed server response; isValidResult treats only code 0 as success, whatever
 * result or data contain.
 */
package org.dorverex.ablgeofencing.repository.beans

import com.google.gson.annotations.SerializedName

data class Result<out T>(
    @SerializedName("code")
    val code: Int,
    @SerializedName("result")
    var result: String,
    @SerializedName("data")
    val data: T
) {

    fun isValidResult(): Boolean {
        return code == 0
    }

}
