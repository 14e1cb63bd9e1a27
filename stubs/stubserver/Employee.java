// Stand-in for the app's attendance server, which cannot be had: one employee, seeded from employees.json.
package stubserver;

import com.google.gson.annotations.SerializedName;

/**
 * One employee as seeded from employees.json. The photo URLs change when the employee uploads
 * a picture; the password when it is reset.
 */
public final class Employee {
    @SerializedName("emp_id") public int empId;
    @SerializedName("able_emp_no") public int ableEmpNo;
    @SerializedName("user_login_id") public int userLoginId;
    @SerializedName("name") public String name;
    @SerializedName("mobile") public String mobile;
    @SerializedName("email") public String email;
    @SerializedName("gender") public String gender;
    @SerializedName("access_id") public int accessId;
    @SerializedName("access_name") public String accessName;
    @SerializedName("project_id") public String projectId;
    @SerializedName("geo_fencing_flag") public int geoFencingFlag;
    @SerializedName("password") public String password;
    public transient String profilePhoto = "";
    public transient String facialPhoto = "";

    /** True when value is this employee's mobile number or e-mail (any case). */
    boolean matches(String value) {
        return value != null && (value.trim().equals(mobile) || value.trim().equalsIgnoreCase(email));
    }
}
