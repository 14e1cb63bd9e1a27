package app.ui.list;

import app.databinding.ItemBindingBase;
import app.resource.IdRes;
import app.resource.LayoutRes;

import databind.BindingInflater;
import databind.DataBinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.D_2;
import androidx.recyclerview.widget.a0_2;

import java.util.ArrayList;

import jvm.Intrinsics;

import org.dorverex.ablgeofencing.repository.beans.AttendanceDetails;

/**
 * Null entries in items stand for the load-more row; non-null entries are AttendanceDetails rows.
 */
public final class AttendanceAdapter extends D_2 {
    public ArrayList items;

    @Override
    public final int a() {
        return items.size();
    }

    @Override
    public final int c(int i) {
        // View type 0 is the progress row and 1 is an attendance row, matching e.
        return (items.get(i) != null ? 1 : 0);
    }

    @Override
    public final void d(a0_2 holder, int i) {
        // Progress rows need no binding.
        if (holder instanceof AttendanceViewHolder) {
            AttendanceDetails attendanceDetails = (AttendanceDetails) items.get(i);
            AttendanceViewHolder attendanceViewHolder = (AttendanceViewHolder) holder;
            Intrinsics.checkNotNull(attendanceDetails);
            DataBinding binding = attendanceViewHolder.binding;
            Intrinsics.checkNotNull(binding);
            binding.setItem(attendanceDetails);
        }
    }

    @Override
    public final a0_2 e(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        a0_2 holder;
        // Any view type other than 0 or 1 builds a holder from a null binding, which throws.
        if (i != 0) {
            if (i != 1) {
                holder = new AttendanceViewHolder(null);
            } else {
                LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
                DataBinding binding = BindingInflater.inflate(LayoutRes.row_attendance_report, inflater, viewGroup);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
                holder = new AttendanceViewHolder((ItemBindingBase) binding);
            }

        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes.progress_load_more, viewGroup, false);
            int progressBar = IdRes.progressBar;
            // The progress layout must contain the progressBar view; its absence fails fast with
            // the resource name.
            if (ViewFinder.findChildViewById(view, progressBar) == null) {
                String resourceName = view.getResources().getResourceName(progressBar);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // The progress layout's root is expected to be a ConstraintLayout.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            holder = new ProgressViewHolder(constraintLayout);
        }

        return holder;
    }
}
