package org.dorverex.ablgeofencing.repository.beans

import com.google.gson.annotations.SerializedName as FieldName

data class InputParam(
    @field:FieldName("search")
    var searchKeyword: String? = null,
    @field:FieldName("emp_id")
    var empId: Int? = null,
    @field:FieldName("first_name")
    var firstName: String? = null,
    @field:FieldName("last_name")
    var lastName: String? = null,
    @field:FieldName("email_address")
    var emailAddress: String? = null,
    @field:FieldName("mobile_number")
    var mobileNumber: String? = null,
    @field:FieldName("user_password")
    var password: String? = null,
    @field:FieldName("old_password")
    var oldPassword: String? = null,
    @field:FieldName("user_photo")
    var userPhoto: String? = null,
    @field:FieldName("pages")
    var pageCount: Int? = null,
    @field:FieldName("search_data")
    var searchData: String? = null,
    @field:FieldName("email_or_mobile")
    var emailOrMobile: String? = null,
    @field:FieldName("skill_id")
    var skillId: Int? = null,
    @field:FieldName("tag_id")
    var tagId: Int? = null,
    @field:FieldName("insId")
    var insId: Int? = null,
    @field:FieldName("work_id")
    var workId: Int? = null,
    @field:FieldName("display_flag")
    var displayFlag: Int? = null,
    @field:FieldName("people_type")
    var peopleType: Int? = null,
    @field:FieldName("board_id")
    var boardId: Int? = null,
    @field:FieldName("type")
    var type: Int? = null,
    @field:FieldName("fcm_token")
    var fcmToken: String? = null,
    @field:FieldName("ps_id")
    var postId: Int? = null,
    @field:FieldName("pc_id")
    var commentId: Int? = null,
    @field:FieldName("pc_comment")
    var comment: String? = null,
    @field:FieldName("expert_list")
    var expertList: ArrayList<Int>? = null,
    @field:FieldName("group_name")
    var groupName: String? = null,
    @field:FieldName("group_id")
    var groupId: Int? = null,
    @field:FieldName("user_ids")
    var userIds: String? = null,
    @field:FieldName("otp")
    var otp: String? = null,
    @field:FieldName("search_type")
    var searchType: Int? = null,
    @field:FieldName("selectedMonth")
    var selectedMonth: Int? = null,
    @field:FieldName("selectedYear")
    var selectedYear: Int? = null,
    @field:FieldName("from_date")
    var fromDate: String? = null,
    @field:FieldName("to_date")
    var toDate: String? = null
)
