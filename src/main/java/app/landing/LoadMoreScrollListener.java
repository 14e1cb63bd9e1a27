package app.landing;

import androidx.recyclerview.widget.RecyclerView;

import org.dorverex.ablgeofencing.view.AttendanceReportActivity;

/**
 * Load-more scroll listener of the attendance report list (the one kind, 0, the report uses): a
 * scroll down that reaches the end while no page is loading appends the progress row (a null item)
 * and asks for the next page. AttendanceReportObserver removes that row when the page arrives.
 */
public final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    public final AttendanceReportActivity activity;

    public LoadMoreScrollListener(AttendanceReportActivity activity, int mode) {
        this.activity = activity;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        AttendanceReportActivity self = this.activity;
        // currentPage is the page shown last, isLoadingMore whether the next one is loading
        if (dy > 0 && !self.isLoadingMore && !recyclerView.canScrollVertically(1)) {
            // The null item is the progress row; it goes last, at size() - 1, the position
            // notified next.
            self.attendanceDetailsList.add(null);
            self.attendanceAdapter.notifyItemInserted(self.attendanceDetailsList.size() - 1);
            // updatePage runs before search so the search asks for currentPage + 1, e.g. page 3
            // after page 2 is shown.
            self.attendanceViewModel.updatePage(self.currentPage + 1, true);
            self.attendanceViewModel.search(self.fromDate, self.toDate);
        }
    }
}
