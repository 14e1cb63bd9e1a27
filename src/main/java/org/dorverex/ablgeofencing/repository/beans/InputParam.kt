/*
 * Holds one shared set of request parameters that Gson turns into JSON bodies, or reads back from
 * JSON. Each property is nullable and starts as null, so a caller sets only the fields one request
 * needs. With Gson's default settings, null fields are left out of the output. For example,
 * InputParam(empId = 5) serializes as {"emp_id":5}.
 */
package org.dorverex.ablgeofencing.repository.beans

import com.google.gson.annotations.SerializedName

data class InputParam(
    @field:SerializedName("search")
    var searchKeyword: String? = null,
    @field:SerializedName("emp_id")
    var empId: Int? = null,
    @field:SerializedName("first_name")
    var firstName: String? = null,
    @field:SerializedName("last_name")
    var lastName: String? = null,
    @field:SerializedName("email_address")
    var emailAddress: String? = null,
    @field:SerializedName("mobile_number")
    var mobileNumber: String? = null,
    @field:SerializedName("user_password")
    var password: String? = null,
    @field:SerializedName("old_password")
    var oldPassword: String? = null,
    @field:SerializedName("user_photo")
    var userPhoto: String? = null,
    @field:SerializedName("pages")
    var pageCount: Int? = null,
    @field:SerializedName("search_data")
    var searchData: String? = null,
    @field:SerializedName("email_or_mobile")
    var emailOrMobile: String? = null,
    @field:SerializedName("skill_id")
    var skillId: Int? = null,
    @field:SerializedName("tag_id")
    var tagId: Int? = null,
    @field:SerializedName("insId")
    var insId: Int? = null,
    @field:SerializedName("work_id")
    var workId: Int? = null,
    @field:SerializedName("display_flag")
    var displayFlag: Int? = null,
    @field:SerializedName("people_type")
    var peopleType: Int? = null,
    @field:SerializedName("board_id")
    var boardId: Int? = null,
    @field:SerializedName("type")
    var type: Int? = null,
    @field:SerializedName("fcm_token")
    var fcmToken: String? = null,
    @field:SerializedName("ps_id")
    var postId: Int? = null,
    @field:SerializedName("pc_id")
    var commentId: Int? = null,
    @field:SerializedName("pc_comment")
    var comment: String? = null,
    @field:SerializedName("expert_list")
    var expertList: ArrayList<Int>? = null,
    @field:SerializedName("group_name")
    var groupName: String? = null,
    @field:SerializedName("group_id")
    var groupId: Int? = null,
    @field:SerializedName("user_ids")
    var userIds: String? = null,
    @field:SerializedName("otp")
    var otp: String? = null,
    @field:SerializedName("search_type")
    var searchType: Int? = null,
    @field:SerializedName("selectedMonth")
    var selectedMonth: Int? = null,
    @field:SerializedName("selectedYear")
    var selectedYear: Int? = null,
    @field:SerializedName("from_date")
    var fromDate: String? = null,
    @field:SerializedName("to_date")
    var toDate: String? = null
)
