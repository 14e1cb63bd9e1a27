package org.dorverex.ablgeofencing.repository.beans

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName value must match the server's JSON key exactly, including its mixed casing such as
 * emp_Name and IsActive. Only emailOrMobile is nullable and mutable; every other field is
 * non-null.
 */
data class UserDetails(@SerializedName("IsActive")
                       val isActive: Int,
                       @SerializedName("able_emp_no")
                       val empNo: Int,
                       @SerializedName("access_id")
                       val accessId: Int,
                       @SerializedName("access_name")
                       val accessName: String,
                       @SerializedName("email_id")
                       val emailId: String,
                       @SerializedName("empId")
                       val empId: Int,
                       @SerializedName("emp_Name")
                       val empName: String,
                       @SerializedName("gender")
                       val gender: String,
                       @SerializedName("mobile_no")
                       val mobileNo: String,
                       @SerializedName("reg_status")
                       val regStatus: Int,
                       @SerializedName("token")
                       val token: String,
                       @SerializedName("profile_photo")
                       val profilePhoto: String,
                       @SerializedName("facial_photo")
                       val facialPhoto: String,
                       @SerializedName("user_login_id")
                       val userLoginId: Int,
                       @SerializedName("email_or_mobile")
                       var emailOrMobile: String?)
