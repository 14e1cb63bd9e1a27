/*
 * Carries nullable login credentials, which Gson maps to the user_name and user_password keys.
 */
package org.dorverex.ablgeofencing.repository.beans

import com.google.gson.annotations.SerializedName

data class LoginUser(@SerializedName("user_name") val username: String?, @SerializedName("user_password") val password: String?)
