/*
 * Holds one attendance record that Gson maps to and from the snake_case JSON keys given in each
 * SerializedName, with every value kept as a string.
 */
package org.dorverex.ablgeofencing.repository.beans

import com.google.gson.annotations.SerializedName

data class AttendanceDetails(
    @field:SerializedName("attendance_date") var attendanceDate: String,
    @field:SerializedName("check_in_time") var checkInTime: String,
    @field:SerializedName("check_out_time") var checkOutTime: String,
    @field:SerializedName("duration") var duration: String,
    @field:SerializedName("check_in_location") var checkInLocation: String,
    @field:SerializedName("check_out_location") var checkOutLocation: String
)
