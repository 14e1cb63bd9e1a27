/*
 * Leave type id and name, mapped by Gson from JSON.
 */
package org.dorverex.ablgeofencing.repository.beans

import com.google.gson.annotations.SerializedName

data class LeaveTypeListDetails(
    @SerializedName("leave_type_id") var leaveTypeId: Int,
    @SerializedName("leave_type") var leaveTypeName: String
) {
    /**
     * String conversion yields just the name, not the id.
     */
    override fun toString(): String {
        return leaveTypeName
    }
}
