package org.dorverex.ablgeofencing.repository.beans

import com.google.gson.annotations.SerializedName

/**
 * Field names map to the server's JSON keys through SerializedName, so renaming a property keeps the
 * wire format but changing a key string does not.
 */
data class ApplyLeaveDetails (
    @field:SerializedName("leave_subject") var leaveSubject: String,
    @field:SerializedName("leave_type_id") var leaveTypeId: Int,
    @field:SerializedName("from_date") var fromDate: String,
    @field:SerializedName("to_date") var toDate: String,
    @field:SerializedName("no_of_leaves") var noOfLeaves: String,
    @field:SerializedName("description") var description: String,
    @field:SerializedName("restrictTotalLeaveCount") var restrictTotalLeaveCount: Int,
    @field:SerializedName("restrictUserLeaveCount") var restrictUserLeaveCount: Int
)
