package org.dorverex.ablgeofencing.repository.beans

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Field names map to the server's JSON keys through JsonName, so renaming a property keeps the
 * wire format but changing a key string does not.
 */
data class ApplyLeaveDetails (
    @field:JsonName("leave_subject") var leaveSubject: String,
    @field:JsonName("leave_type_id") var leaveTypeId: Int,
    @field:JsonName("from_date") var fromDate: String,
    @field:JsonName("to_date") var toDate: String,
    @field:JsonName("no_of_leaves") var noOfLeaves: String,
    @field:JsonName("description") var description: String,
    @field:JsonName("restrictTotalLeaveCount") var restrictTotalLeaveCount: Int,
    @field:JsonName("restrictUserLeaveCount") var restrictUserLeaveCount: Int
)
