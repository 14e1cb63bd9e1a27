/*
 * RecyclerView adapter for attendance records, in which a null entry in items stands for a
 * load-more progress row. getItemViewType maps each position to 0 for null and 1 otherwise.
 * onCreateViewHolder inflates either the progress layout or a data-bound attendance row for that
 * type, and onBindViewHolder hands the record at the position to the row's binding. Progress rows
 * get no binding.
 */
package app.ui.list;

import app.databinding.ItemBindingBase;
import app.resource.IdRes;
import app.resource.LayoutRes;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.dorverex.ablgeofencing.repository.beans.AttendanceDetails;

public final class AttendanceAdapter extends RecyclerView.Adapter {
    /**
     * Must be non-null before getItemCount runs. Each element is an AttendanceDetails or null, and
     * null positions show the progress row.
     */
    public ArrayList items;

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // View type 0 is the progress row and 1 is an attendance row, matching onCreateViewHolder.
        return (items.get(position) != null ? 1 : 0);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Progress holders fall through without binding. For attendance rows, a null record at the
        // position fails the check below.
        if (holder instanceof AttendanceViewHolder) {
            AttendanceDetails attendanceDetails = (AttendanceDetails) items.get(position);
            AttendanceViewHolder attendanceViewHolder = (AttendanceViewHolder) holder;
            Intrinsics.checkNotNull(attendanceDetails);
            ItemBindingBase binding = attendanceViewHolder.binding;
            Intrinsics.checkNotNull(binding);
            binding.setItem(attendanceDetails);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        RecyclerView.ViewHolder holder;
        if (viewType != 0) {
            if (viewType != 1) {
                holder = new AttendanceViewHolder(null);
            } else {
                LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
                // attachToParent is false because RecyclerView adds the row view itself.
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, LayoutRes.row_attendance_report, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
                holder = new AttendanceViewHolder((ItemBindingBase) binding);
            }

        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes.progress_load_more, viewGroup, false);
            int progressBar = IdRes.progressBar;
            // The progress layout must contain the progressBar child. Without it, creation fails
            // with the resource name in the message, and the layout root is then used as a
            // ConstraintLayout.
            if (ViewBindings.findChildViewById(view, progressBar) == null) {
                String resourceName = view.getResources().getResourceName(progressBar);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            holder = new ProgressViewHolder(constraintLayout);
        }

        return holder;
    }
}
