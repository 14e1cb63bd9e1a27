package app.landing;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.viewmodel.SearchViewModel;
import org.dorverex.ablgeofencing.view.AttendanceReportActivity;

/**
 * Load-more scroll listener of the attendance report list: when the last row comes into view while
 * no page is loading and the last page came back full, it appends the progress row (a null item)
 * and asks for the next page. AttendanceReportObserver removes that row when the page arrives.
 */
public final class ItemSpacingDecoration extends RecyclerView.OnScrollListener {

    // Rows the server sends per page
    private static final int PAGE_SIZE = 10;

    public final AttendanceReportActivity activity;

    public final int mode;

    public ItemSpacingDecoration(AttendanceReportActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        AttendanceReportActivity self = this.activity;
        ArrayList list = self.attendanceDetailsList;
        // selectedPosition is the page shown last, isStartDateSelected whether the next one is loading
        if (dy <= 0 || self.isStartDateSelected || list.isEmpty() || list.size() % PAGE_SIZE != 0) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null || layoutManager.findLastVisibleItemPosition() != list.size() - 1) {
            return;
        }
        list.add(null);
        self.attendanceAdapter.notifyItemInserted(list.size() - 1);
        SearchViewModel viewModel = self.attendanceViewModel;
        viewModel.updatePage(self.selectedPosition + 1, true);
        viewModel.search(self.fromDate, self.toDate);
    }
}
