/*
 * Butter Knife binding for ManagerContactsActivity. The constructor looks up each bound view by id
 * under a root view and stores it in the activity's field. unbind nulls the same six fields once,
 * and a second call fails.
 */
package com.fenvivel.aiyiapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.view.CoolLetterIndexer;
import com.fenvivel.aiyiapp.view.PinnedHeaderListView;

public class ManagerContactsActivity_ViewBinding implements Unbinder {
    private ManagerContactsActivity target;

    @UiThread
    public ManagerContactsActivity_ViewBinding(ManagerContactsActivity target) {
        // With no root given, the activity window's decor view is searched, so any view in the
        // content layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ManagerContactsActivity_ViewBinding(ManagerContactsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has another type. The
        // quoted field name labels that error.
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
        target.tvTagValue = Utils.findRequiredViewAsType(source, R.id.tv_tag_value, "field 'tvTagValue'", TextView.class);
        target.pinnedheaderListview = Utils.findRequiredViewAsType(source, R.id.pinnedheader_listview, "field 'pinnedheaderListview'", PinnedHeaderListView.class);
        target.letterIndex = Utils.findRequiredViewAsType(source, R.id.letter_index, "field 'letterIndex'", CoolLetterIndexer.class);
        target.tvIndexCenter = Utils.findRequiredViewAsType(source, R.id.tv_index_center, "field 'tvIndexCenter'", TextView.class);
        target.activityContacts = Utils.findRequiredViewAsType(source, R.id.activity_contacts, "field 'activityContacts'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ManagerContactsActivity target = this.target;
        // A second unbind call is rejected, because target is cleared below on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTag = null;
        target.tvTagValue = null;
        target.pinnedheaderListview = null;
        target.letterIndex = null;
        target.tvIndexCenter = null;
        target.activityContacts = null;
    }
}
