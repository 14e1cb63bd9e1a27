package org.dorverex.ablgeofencing.repository.beans

import com.google.gson.annotations.SerializedName as b_2

/**
 * Each b_2 value must match the server's JSON key exactly, including its mixed casing such as
 * emp_Name and IsActive. Only emailOrMobile is nullable and mutable; every other field is
 * non-null.
 */
data class UserDetails(@b_2("IsActive")
                       val isActive: Int,
                       @b_2("able_emp_no")
                       val empNo: Int,
                       @b_2("access_id")
                       val accessId: Int,
                       @b_2("access_name")
                       val accessName: String,
                       @b_2("email_id")
                       val emailId: String,
                       @b_2("empId")
                       val empId: Int,
                       @b_2("emp_Name")
                       val empName: String,
                       @b_2("gender")
                       val gender: String,
                       @b_2("mobile_no")
                       val mobileNo: String,
                       @b_2("reg_status")
                       val regStatus: Int,
                       @b_2("token")
                       val token: String,
                       @b_2("profile_photo")
                       val profilePhoto: String,
                       @b_2("facial_photo")
                       val facialPhoto: String,
                       @b_2("user_login_id")
                       val userLoginId: Int,
                       @b_2("email_or_mobile")
                       var emailOrMobile: String?)
