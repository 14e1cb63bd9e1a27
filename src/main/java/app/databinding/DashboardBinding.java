/*
 * Holds a dashboard layout's views for a subclass that does the binding. The constructor takes
 * twenty views and stores each in a final field named by its parameter. It then stores seventeen
 * of those same objects again under a second name, so either name reaches one view. It also
 * declares the DashboardViewModel field and leaves setViewModel abstract.
 */
package app.databinding;

import agency.tango.android.avatarview.views.AvatarView;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.appbar.MaterialToolbar;

import app.viewmodel.DashboardViewModel;

public abstract class DashboardBinding extends BindingBase {

    /**
     * Nothing in this class assigns it; setViewModel is left to the subclass.
     */
    public DashboardViewModel viewModel;

    public final Button logoutButton;
    public final CardView profileCard;
    public final Button settingsButton;
    public final TextView titleText;
    public final CardView statsCard;
    public final CardView chartCard;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout footerLayout;
    public final ConstraintLayout summaryLayout;
    public final ConstraintLayout detailLayout;
    public final ConstraintLayout bodyLayout;
    /**
     * avatarView, pieChart and toolbar get no second name and are reached only through these
     * fields.
     */
    public final AvatarView avatarView;
    public final SwipeRefreshLayout refreshLayout;
    public final PieChart pieChart;
    public final CardView infoCard;
    public final MaterialToolbar toolbar;
    public final TextView labelText;
    public final TextView valueText;
    public final TextView emptyText;

    /**
     * The same views under the names of the views they are (the fields above are named after
     * constructor positions: logoutButton is btnAttendance, titleText is btnSelectLanguage, ...).
     */
    public final Button checkInButton;
    public final CardView menuCard;
    public final Button actionButton;
    public final TextView languageText;
    public final CardView headerCard;
    public final CardView statusCard;
    public final ConstraintLayout firstTileLayout;
    public final ConstraintLayout secondTileLayout;
    public final ConstraintLayout thirdTileLayout;
    public final ConstraintLayout fourthTileLayout;
    public final ConstraintLayout fifthTileLayout;
    public final ConstraintLayout sixthTileLayout;
    public final SwipeRefreshLayout landingSwipeRefreshLayout;
    public final CardView timeCard;
    public final TextView checkInTimeText;
    public final TextView checkOutTimeText;
    public final TextView userNameText;

    public DashboardBinding(View rootView, Button logoutButton, CardView profileCard, Button settingsButton, TextView titleText,
                            CardView statsCard, CardView chartCard, ConstraintLayout headerLayout, ConstraintLayout contentLayout,
                            ConstraintLayout footerLayout, ConstraintLayout summaryLayout, ConstraintLayout detailLayout,
                            ConstraintLayout bodyLayout, AvatarView avatarView, SwipeRefreshLayout refreshLayout,
                            PieChart pieChart, CardView infoCard, MaterialToolbar toolbar, TextView labelText,
                            TextView valueText, TextView emptyText) {

        // 9 observable slots: DashboardBindingImpl registers local fields 0 to 8.
        super(null, rootView, 9);

        this.logoutButton = logoutButton;
        this.profileCard = profileCard;
        this.settingsButton = settingsButton;
        this.titleText = titleText;
        this.statsCard = statsCard;
        this.chartCard = chartCard;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.summaryLayout = summaryLayout;
        this.detailLayout = detailLayout;
        this.bodyLayout = bodyLayout;
        this.avatarView = avatarView;
        this.refreshLayout = refreshLayout;
        this.pieChart = pieChart;
        this.infoCard = infoCard;
        this.toolbar = toolbar;
        this.labelText = labelText;
        this.valueText = valueText;
        this.emptyText = emptyText;
        // Each alias below is the same object as the field it is paired with, not a copy:
        // checkInButton == logoutButton, menuCard == profileCard, actionButton == settingsButton,
        // languageText == titleText.
        this.checkInButton = logoutButton;
        this.menuCard = profileCard;
        this.actionButton = settingsButton;
        this.languageText = titleText;
        this.headerCard = statsCard;
        this.statusCard = chartCard;
        // The tile names do not follow parameter order: first is summaryLayout, second
        // detailLayout, third headerLayout, fourth bodyLayout, fifth contentLayout and sixth
        // footerLayout, so reordering constructor arguments moves views between these names.
        this.firstTileLayout = summaryLayout;
        this.secondTileLayout = detailLayout;
        this.thirdTileLayout = headerLayout;
        this.fourthTileLayout = bodyLayout;
        this.fifthTileLayout = contentLayout;
        this.sixthTileLayout = footerLayout;
        // The rest pair in parameter order: the refresh layout, infoCard as timeCard, then
        // labelText, valueText and emptyText as check-in time, check-out time and user name.
        this.landingSwipeRefreshLayout = refreshLayout;
        this.timeCard = infoCard;
        this.checkInTimeText = labelText;
        this.checkOutTimeText = valueText;
        this.userNameText = emptyText;
    }

    public abstract void setViewModel(DashboardViewModel viewModel);
}
