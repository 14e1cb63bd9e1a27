package org.dorverex.ablgeofencing.repository.beans

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Dates, times and duration are all kept as strings exactly as the server sends them; no parsing
 * happens here.
 */
data class AttendanceDetails(
    @field:JsonName("attendance_date") var attendanceDate: String,
    @field:JsonName("check_in_time") var checkInTime: String,
    @field:JsonName("check_out_time") var checkOutTime: String,
    @field:JsonName("duration") var duration: String,
    @field:JsonName("check_in_location") var checkInLocation: String,
    @field:JsonName("check_out_location") var checkOutLocation: String
)
