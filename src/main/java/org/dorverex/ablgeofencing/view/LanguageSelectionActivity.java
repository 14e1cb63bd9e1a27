/*
 * Lets the user choose the app language from the array_languages resource, whose entries are
 * code:name strings. onCreate parses these into LanguageDetails, flagging the entry whose code
 * equals the code stored in SessionPrefs, and shows them in a RecyclerView grid through
 * LanguageAdapter, with this activity as its LanguageListener. continueLanguage goes straight to
 * SignInActivity when the screen was opened from the splash screen, and otherwise asks the user to
 * confirm a restart.
 */
package org.dorverex.ablgeofencing.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.attendance.LanguageListener;
import app.attendance.DialogButtonListener;
import app.attendance.SessionPrefs;
import app.landing.LocalizedActivity;
import app.landing.DialogChoiceListener;
import app.landing.GridSpanSizeLookup;
import app.resource.ArrayRes;
import app.resource.BoolRes;
import app.resource.IdRes;
import app.resource.LayoutRes;
import app.resource.StringResourceIds;
import app.ui.list.LanguageAdapter;

import kotlin.sequences.Sequence;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dorverex.ablgeofencing.common.AppController;
import org.dorverex.ablgeofencing.repository.beans.LanguageDetails;

public final class LanguageSelectionActivity extends LocalizedActivity implements LanguageListener {
    public static final int DEFAULT_STATE = 0;
    public AppCompatButton continueButton;
    /**
     * Defaults to false, also when the activity has no extras; it decides which path
     * continueLanguage takes.
     */
    public boolean fromSplash;
    public RecyclerView languageRecyclerView;
    public AppCompatTextView languageTitle;
    public LanguageAdapter languageAdapter;
    /**
     * Backing list shared with LanguageAdapter; it is cleared before parsing so it holds only the
     * entries from the current resource array.
     */
    public final ArrayList<LanguageDetails> languages = new ArrayList<>();

    public final void continueLanguage(View view) {
        if (this.fromSplash) {
            Intent intent = new Intent(this, SignInActivity.class);
            startActivity(intent);
            AppController.applyFadeTransition(this);
            return;
        }
        // setCancelable(false) blocks both the back key and outside taps, so the dialog closes
        // only through its cancel or restart button.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        String title = getString(StringResourceIds.txt_restart_title);
        dialogBuilder.setTitle(title);
        dialogBuilder.setMessage(getString(StringResourceIds.txt_restart_message));
        dialogBuilder.setCancelable(false);
        String cancelText = getString(StringResourceIds.txt_cancel);
        DialogButtonListener cancelListener = new DialogButtonListener(4);
        dialogBuilder.setNegativeButton(cancelText, cancelListener);
        String restartText = getString(StringResourceIds.txt_restart);
        DialogChoiceListener restartListener = new DialogChoiceListener(this, 0);
        dialogBuilder.setPositiveButton(restartText, restartListener);
        dialogBuilder.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_language_selection);
        Bundle params = getIntent().getExtras();
        if (params != null) {
            this.fromSplash = params.getBoolean("fromSplash", false);
        }
        this.continueButton = findViewById(IdRes.btnContinue);
        this.languageTitle = findViewById(IdRes.txtSelectLanguage);
        String[] languagesList = getResources().getStringArray(ArrayRes.array_languages);
        this.languages.clear();
        for (String language : languagesList) {
            Intrinsics.checkNotNull(language);
            // Entries have the form code:name
            String[] delimiters = {":"};
            String delimiter = delimiters[0];
            List parts;
            if (delimiter.length() == 0) {
                Sequence ranges = StringsKt.splitToSequence(language, delimiters, false, 0);
                int capacity = CollectionsKt.collectionSizeOrDefault(SequencesKt.asIterable(ranges), 10);
                ArrayList partList = new ArrayList(capacity);
                parts = partList;
                Iterator iterator = ranges.iterator();
                while (iterator.hasNext()) {
                    partList.add((String) iterator.next());
                }
            } else {
                // split with ignoreCase false and limit 0 returns every piece: "en:English" gives
                // ["en", "English"], and "a:b:c" gives three parts.
                parts = StringsKt.split(language, new String[]{delimiter}, false, 0);
            }
            // Entries that do not have exactly two parts are dropped, e.g. one with no colon (one
            // part) or with two colons (three parts).
            if (parts.size() == 2) {
                String code = (String) parts.get(0);
                String name = (String) parts.get(1);
                String languageCode = SessionPrefs.getLanguageCode();
                // An entry is marked as selected only when its code equals the saved code exactly;
                // if a code appears twice in the array, both entries are marked.
                this.languages.add(new LanguageDetails(code, name, languageCode.equals(parts.get(0))));
            }
        }
        this.languageAdapter = new LanguageAdapter(this.languages, this);
        this.languageRecyclerView = findViewById(IdRes.languageRecyclerView);
        // With no item animator, a change in selection redraws the rows without the default change
        // animation.
        this.languageRecyclerView.setItemAnimator(null);
        // Two columns in landscape, one otherwise
        GridLayoutManager layoutManager;
        // isLandscape is a boolean resource, so the column count follows the resource
        // configuration currently in use.
        if (getApplicationContext().getResources().getBoolean(BoolRes.isLandscape)) {
            layoutManager = new GridLayoutManager(getApplicationContext(), 2);
        } else {
            layoutManager = new GridLayoutManager(getApplicationContext(), 1);
        }
        layoutManager.setSpanSizeLookup(new GridSpanSizeLookup(this, 1));
        this.languageRecyclerView.setLayoutManager(layoutManager);
        this.languageRecyclerView.setHasFixedSize(false);
        this.languageRecyclerView.setAdapter(this.languageAdapter);
    }
}
