/*
 * Collects the listed R.id values into an abstract holder of public static int fields, each named
 * exactly like the R.id field it copies. All 198 fields are set together, in declaration order,
 * the first time any one of them is read, because that triggers class initialization. The fields
 * are not final, so they are not compile-time constants: callers read the current value at run
 * time, and a reassignment in one place is seen everywhere afterwards. Being abstract keeps the
 * class from being created with new.
 */
package app.resource;

import org.dorverex.ablgeofencing.R;

/**
 * IdRes Resources
 */
public abstract class IdRes {

    /**
     * Entries are kept in ASCII order of the whole name, so a new one belongs at its sorted place.
     * The order is a convention only, since no initializer depends on another.
     */
    public static int actionLanguage = R.id.actionLanguage;
    public static int actionSave = R.id.actionSave;
    public static int appBarLayout = R.id.appBarLayout;
    public static int attendanceRecyclerView = R.id.attendanceRecyclerView;
    public static int attendanceSwipeRefreshLayout = R.id.attendanceSwipeRefreshLayout;
    /**
     * The btn group runs from btnAttendance to btnVerify. Names that share a stem, such as
     * btnLeave and btnLeaveList, are distinct fields copied from distinct R.id entries.
     */
    public static int btnAttendance = R.id.btnAttendance;
    public static int btnAttendanceList = R.id.btnAttendanceList;
    public static int btnCaptureImage = R.id.btnCaptureImage;
    public static int btnChange = R.id.btnChange;
    public static int btnChart = R.id.btnChart;
    public static int btnContinue = R.id.btnContinue;
    public static int btnEss = R.id.btnEss;
    public static int btnExcited = R.id.btnExcited;
    public static int btnGrievance = R.id.btnGrievance;
    public static int btnHappy = R.id.btnHappy;
    public static int btnLanguage = R.id.btnLanguage;
    public static int btnLeave = R.id.btnLeave;
    public static int btnLeaveList = R.id.btnLeaveList;
    public static int btnLogout = R.id.btnLogout;
    /**
     * Each name must match an R.id field exactly, including case; a misspelt or missing source
     * name stops the class from compiling.
     */
    public static int btnRegisterFace = R.id.btnRegisterFace;
    public static int btnRemoveFile = R.id.btnRemoveFile;
    public static int btnRequest = R.id.btnRequest;
    public static int btnResend = R.id.btnResend;
    public static int btnSad = R.id.btnSad;
    public static int btnSelectLanguage = R.id.btnSelectLanguage;
    public static int btnSendOtp = R.id.btnSendOtp;
    public static int btnService = R.id.btnService;
    public static int btnSignIn = R.id.btnSignIn;
    public static int btnSubmit = R.id.btnSubmit;
    public static int btnVerify = R.id.btnVerify;
    /**
     * The three card entries sort ahead of changeMobileConstraint because ca comes before ch.
     */
    public static int cardAttendance = R.id.cardAttendance;
    public static int cardBasicDetails = R.id.cardBasicDetails;
    public static int cardFacial = R.id.cardFacial;
    /**
     * changeMobileConstraint and chkRestricted sit between the card and constraint entries because
     * sorting follows the full name, not a shared prefix.
     */
    public static int changeMobileConstraint = R.id.changeMobileConstraint;
    public static int chkRestricted = R.id.chkRestricted;
    /**
     * The constraint group runs from constraintAttendanceList to constraintWelcome; each field
     * copies the R.id entry of the same name and nothing else.
     */
    public static int constraintAttendanceList = R.id.constraintAttendanceList;
    public static int constraintBottom = R.id.constraintBottom;
    public static int constraintBottomView = R.id.constraintBottomView;
    public static int constraintCheckIn = R.id.constraintCheckIn;
    public static int constraintCheckOut = R.id.constraintCheckOut;
    public static int constraintCopyWrite = R.id.constraintCopyWrite;
    public static int constraintDates = R.id.constraintDates;
    public static int constraintDuration = R.id.constraintDuration;
    public static int constraintEnrolled = R.id.constraintEnrolled;
    public static int constraintEss = R.id.constraintEss;
    public static int constraintExcited = R.id.constraintExcited;
    public static int constraintFaceResult = R.id.constraintFaceResult;
    public static int constraintFromDate = R.id.constraintFromDate;
    public static int constraintGrievance = R.id.constraintGrievance;
    /**
     * constraintHappinessIndex sorts ahead of constraintHappy because the letters decide before
     * length, and i comes before y.
     */
    public static int constraintHappinessIndex = R.id.constraintHappinessIndex;
    public static int constraintHappy = R.id.constraintHappy;
    public static int constraintIdentified = R.id.constraintIdentified;
    public static int constraintLayoutResend = R.id.constraintLayoutResend;
    public static int constraintLeaveList = R.id.constraintLeaveList;
    public static int constraintManagedBy = R.id.constraintManagedBy;
    public static int constraintMediaFiles = R.id.constraintMediaFiles;
    public static int constraintPwdRules = R.id.constraintPwdRules;
    public static int constraintRequest = R.id.constraintRequest;
    public static int constraintSad = R.id.constraintSad;
    public static int constraintService = R.id.constraintService;
    public static int constraintToDate = R.id.constraintToDate;
    public static int constraintTop = R.id.constraintTop;
    public static int constraintTopView = R.id.constraintTopView;
    public static int constraintWelcome = R.id.constraintWelcome;
    /**
     * descriptionInputLayout precedes the edt group since de sorts before ed.
     */
    public static int descriptionInputLayout = R.id.descriptionInputLayout;
    /**
     * The edt group runs from edtDescription to edtUsername, and the edtLayout names sort among
     * the others by their full spelling.
     */
    public static int edtDescription = R.id.edtDescription;
    public static int edtEndDate = R.id.edtEndDate;
    public static int edtLayoutMobileNo = R.id.edtLayoutMobileNo;
    public static int edtLayoutOtp = R.id.edtLayoutOtp;
    public static int edtLayoutPassword = R.id.edtLayoutPassword;
    public static int edtLayoutRePassword = R.id.edtLayoutRePassword;
    public static int edtLayoutUsername = R.id.edtLayoutUsername;
    public static int edtOtp = R.id.edtOtp;
    public static int edtPassword = R.id.edtPassword;
    public static int edtRePassword = R.id.edtRePassword;
    public static int edtSearch = R.id.edtSearch;
    public static int edtStartDate = R.id.edtStartDate;
    public static int edtSubject = R.id.edtSubject;
    public static int edtUsername = R.id.edtUsername;
    /**
     * emailConstraint and endInputLayout follow the edt group because em and en sort after ed.
     */
    public static int emailConstraint = R.id.emailConstraint;
    public static int endInputLayout = R.id.endInputLayout;
    public static int faceView = R.id.faceView;
    public static int firstConstraint = R.id.firstConstraint;
    public static int genderConstraint = R.id.genderConstraint;
    /**
     * The img group runs from imgApplyLeave to imgViewVerify, and the imgView names sort after
     * imgTodayAttendance because V follows T.
     */
    public static int imgApplyLeave = R.id.imgApplyLeave;
    public static int imgAttendanceList = R.id.imgAttendanceList;
    public static int imgCoverPhoto = R.id.imgCoverPhoto;
    public static int imgEnrolled = R.id.imgEnrolled;
    public static int imgEss = R.id.imgEss;
    public static int imgFromDate = R.id.imgFromDate;
    public static int imgGifPlayer = R.id.imgGifPlayer;
    public static int imgGrievance = R.id.imgGrievance;
    public static int imgIdentified = R.id.imgIdentified;
    public static int imgList = R.id.imgList;
    public static int imgLogo = R.id.imgLogo;
    public static int imgManaged = R.id.imgManaged;
    public static int imgProfilePhoto = R.id.imgProfilePhoto;
    public static int imgRequest = R.id.imgRequest;
    public static int imgService = R.id.imgService;
    public static int imgToDate = R.id.imgToDate;
    public static int imgTodayAttendance = R.id.imgTodayAttendance;
    public static int imgViewAebas = R.id.imgViewAebas;
    public static int imgViewCopyright = R.id.imgViewCopyright;
    public static int imgViewLogo = R.id.imgViewLogo;
    public static int imgViewPhoto = R.id.imgViewPhoto;
    public static int imgViewVerify = R.id.imgViewVerify;
    /**
     * landingSwipeRefreshLayout and attendanceSwipeRefreshLayout are separate fields, each holding
     * the value of its own R.id entry.
     */
    public static int landingSwipeRefreshLayout = R.id.landingSwipeRefreshLayout;
    public static int languageOptionConstraint = R.id.languageOptionConstraint;
    public static int languageRecyclerView = R.id.languageRecyclerView;
    /**
     * listview_background_shape is the only snake_case name in this class; it still copies the
     * R.id field of exactly the same spelling.
     */
    public static int listview_background_shape = R.id.listview_background_shape;
    public static int mainConstraint = R.id.mainConstraint;
    public static int middleCardView = R.id.middleCardView;
    public static int mobileConstraint = R.id.mobileConstraint;
    public static int pieChart = R.id.pieChart;
    /**
     * preview, progressBar and projectRecyclerView sort by their full names, with pre coming
     * before pro.
     */
    public static int preview = R.id.preview;
    public static int progressBar = R.id.progressBar;
    public static int projectRecyclerView = R.id.projectRecyclerView;
    public static int radioSelected = R.id.radioSelected;
    public static int scrollView = R.id.scrollView;
    public static int scrollbarLayout = R.id.scrollbarLayout;
    public static int searchConstraint = R.id.searchConstraint;
    public static int secondConstraint = R.id.secondConstraint;
    /**
     * spinnerLeaveType and spinnerNoLeave are distinct fields, ordered by the letter after the
     * shared spinner stem.
     */
    public static int spinnerLeaveType = R.id.spinnerLeaveType;
    public static int spinnerNoLeave = R.id.spinnerNoLeave;
    public static int startInputLayout = R.id.startInputLayout;
    public static int subjectInputLayout = R.id.subjectInputLayout;
    public static int todayAttendanceCardView = R.id.todayAttendanceCardView;
    /**
     * toolbar has no prefix and sits among the to names by spelling; it reads R.id.toolbar like
     * every other entry.
     */
    public static int toolbar = R.id.toolbar;
    public static int topCardView = R.id.topCardView;
    public static int topConstraintLayout = R.id.topConstraintLayout;
    /**
     * The txt group, the largest here, runs from txtAgree to txtWorkDuration.
     */
    public static int txtAgree = R.id.txtAgree;
    public static int txtAppSlogan = R.id.txtAppSlogan;
    public static int txtAttendance = R.id.txtAttendance;
    public static int txtAttendanceDate = R.id.txtAttendanceDate;
    public static int txtAttendanceNotFound = R.id.txtAttendanceNotFound;
    public static int txtBasicInfo = R.id.txtBasicInfo;
    public static int txtChar = R.id.txtChar;
    public static int txtCheckIn = R.id.txtCheckIn;
    public static int txtCheckInProject = R.id.txtCheckInProject;
    public static int txtCheckInTime = R.id.txtCheckInTime;
    public static int txtCheckOut = R.id.txtCheckOut;
    public static int txtCheckOutProject = R.id.txtCheckOutProject;
    public static int txtCheckOutTime = R.id.txtCheckOutTime;
    public static int txtChoose = R.id.txtChoose;
    public static int txtCopyrightApp = R.id.txtCopyrightApp;
    public static int txtDigit = R.id.txtDigit;
    public static int txtEmail = R.id.txtEmail;
    public static int txtEmailId = R.id.txtEmailId;
    public static int txtEnrolled = R.id.txtEnrolled;
    public static int txtEss = R.id.txtEss;
    public static int txtExcited = R.id.txtExcited;
    public static int txtFacial = R.id.txtFacial;
    public static int txtForgot = R.id.txtForgot;
    public static int txtForgotStr = R.id.txtForgotStr;
    public static int txtFromDate = R.id.txtFromDate;
    public static int txtFromDateLabel = R.id.txtFromDateLabel;
    public static int txtGender = R.id.txtGender;
    public static int txtGenderLabel = R.id.txtGenderLabel;
    public static int txtGrievance = R.id.txtGrievance;
    public static int txtHappinessTitle = R.id.txtHappinessTitle;
    public static int txtHappy = R.id.txtHappy;
    public static int txtIdentified = R.id.txtIdentified;
    /**
     * txtIdentified and txtIdentifiedName are separate values; the longer name follows because it
     * extends the shorter one.
     */
    public static int txtIdentifiedName = R.id.txtIdentifiedName;
    public static int txtLanguageName = R.id.txtLanguageName;
    public static int txtLeaveDetails = R.id.txtLeaveDetails;
    public static int txtManagedBy = R.id.txtManagedBy;
    public static int txtMobile = R.id.txtMobile;
    public static int txtMobileNo = R.id.txtMobileNo;
    public static int txtMyApplication = R.id.txtMyApplication;
    public static int txtMyAttendance = R.id.txtMyAttendance;
    public static int txtName = R.id.txtName;
    public static int txtOtpMessage = R.id.txtOtpMessage;
    public static int txtPasswordStr = R.id.txtPasswordStr;
    public static int txtProjectName = R.id.txtProjectName;
    public static int txtProjectNotFound = R.id.txtProjectNotFound;
    public static int txtPwdRules = R.id.txtPwdRules;
    public static int txtRequest = R.id.txtRequest;
    public static int txtResend = R.id.txtResend;
    public static int txtSad = R.id.txtSad;
    public static int txtSelectLanguage = R.id.txtSelectLanguage;
    public static int txtService = R.id.txtService;
    public static int txtSpecial = R.id.txtSpecial;
    public static int txtSplashProgress = R.id.txtSplashProgress;
    /**
     * txtTimer and txtTimerMessage are two distinct fields, and the one that extends the other
     * sorts second.
     */
    public static int txtTimer = R.id.txtTimer;
    public static int txtTimerMessage = R.id.txtTimerMessage;
    public static int txtTitle = R.id.txtTitle;
    public static int txtToDate = R.id.txtToDate;
    public static int txtToDateLabel = R.id.txtToDateLabel;
    public static int txtTodayAttendance = R.id.txtTodayAttendance;
    public static int txtUpper = R.id.txtUpper;
    public static int txtUsername = R.id.txtUsername;
    public static int txtVerifyStr = R.id.txtVerifyStr;
    public static int txtVersion = R.id.txtVersion;
    public static int txtWelcome = R.id.txtWelcome;
    public static int txtWorkDuration = R.id.txtWorkDuration;
    /**
     * view, viewAttendance and viewDivider close the list, ordered so that the shortest, shared
     * stem comes first.
     */
    public static int view = R.id.view;
    public static int viewAttendance = R.id.viewAttendance;
    /**
     * Removing a field breaks every caller that still reads it by name, since nothing else in this
     * class forwards to it.
     */
    public static int viewDivider = R.id.viewDivider;

}
