/*
 * Connects ManagerProductsActivity's annotated fields and click handler to the views of its
 * layout. The constructor looks up each id in a source view, casts it to the field's type and
 * stores it in the activity. For the seven clickable ids it also keeps the view and attaches a
 * listener that calls onViewClicked. ButterKnife.bind(this) in the activity's onCreate creates
 * this binding with the window's decor view as source. unbind reverses all of this once, and a
 * second call throws.
 */
package com.fenvivel.aiyiapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvivel.aiyiapp.R;
import com.njcool.lzccommon.view.fresh.CoolSwipeRefreshLayout;

public class ManagerProductsActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which sets it to null to mark the binding as cleared.
     */
    private ManagerProductsActivity target;

    /**
     * These views are kept only so unbind can detach the click listeners they were given.
     */
    private View viewImgClose;
    private View viewTvClear;
    private View viewLinearDefault;
    private View viewLinearNew;
    private View viewLinearSales;
    private View viewLinearPrice;
    private View viewTvFilter;

    @UiThread
    public ManagerProductsActivity_ViewBinding(ManagerProductsActivity target) {
        // Uses the window's decor view, so the activity's layout must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ManagerProductsActivity_ViewBinding(final ManagerProductsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an error naming the field, and the handler method where there is
        // one, when the id is missing from source or the view has the wrong type.
        view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
        target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
        viewImgClose = view;
        // Every clickable view gets its own listener instance, and all of them forward the clicked
        // view to the one onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without a click handler are looked up and cast in a single call and are not kept
        // here, since unbind has nothing to detach from them.
        target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onViewClicked'");
        target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
        viewTvClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.cbDefault = Utils.findRequiredViewAsType(source, R.id.cb_default, "field 'cbDefault'", CheckBox.class);
        target.imgDefault = Utils.findRequiredViewAsType(source, R.id.img_default, "field 'imgDefault'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.linear_default, "field 'linearDefault' and method 'onViewClicked'");
        target.linearDefault = Utils.castView(view, R.id.linear_default, "field 'linearDefault'", LinearLayout.class);
        viewLinearDefault = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.cbNew = Utils.findRequiredViewAsType(source, R.id.cb_new, "field 'cbNew'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.linear_new, "field 'linearNew' and method 'onViewClicked'");
        target.linearNew = Utils.castView(view, R.id.linear_new, "field 'linearNew'", LinearLayout.class);
        viewLinearNew = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.cbSales = Utils.findRequiredViewAsType(source, R.id.cb_sales, "field 'cbSales'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.linear_sales, "field 'linearSales' and method 'onViewClicked'");
        target.linearSales = Utils.castView(view, R.id.linear_sales, "field 'linearSales'", LinearLayout.class);
        viewLinearSales = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.cbPrice = Utils.findRequiredViewAsType(source, R.id.cb_price, "field 'cbPrice'", CheckBox.class);
        target.imgPrice = Utils.findRequiredViewAsType(source, R.id.img_price, "field 'imgPrice'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.linear_price, "field 'linearPrice' and method 'onViewClicked'");
        target.linearPrice = Utils.castView(view, R.id.linear_price, "field 'linearPrice'", LinearLayout.class);
        viewLinearPrice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onViewClicked'");
        target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
        viewTvFilter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // linearFilter is only bound to its field and gets no click listener; the filter popup
        // opens from tvFilter.
        target.linearFilter = Utils.findRequiredViewAsType(source, R.id.linear_filter, "field 'linearFilter'", LinearLayout.class);
        target.lvProducts = Utils.findRequiredViewAsType(source, R.id.lv_products, "field 'lvProducts'", RecyclerView.class);
        target.swp = Utils.findRequiredViewAsType(source, R.id.swp, "field 'swp'", CoolSwipeRefreshLayout.class);
        target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
        target.tvNoDataInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_data_info, "field 'tvNoDataInfo'", TextView.class);
        target.swpEmpty = Utils.findRequiredViewAsType(source, R.id.swp_empty, "field 'swpEmpty'", CoolSwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ManagerProductsActivity target = this.target;
        // A null target means the binding was already cleared, so a second unbind fails instead of
        // clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point the activity's bound fields no longer refer to any view, so activity
        // code that runs later reads null from them.
        target.imgClose = null;
        target.editSearch = null;
        target.tvClear = null;
        target.cbDefault = null;
        target.imgDefault = null;
        target.linearDefault = null;
        target.cbNew = null;
        target.linearNew = null;
        target.cbSales = null;
        target.linearSales = null;
        target.cbPrice = null;
        target.imgPrice = null;
        target.linearPrice = null;
        target.tvFilter = null;
        target.linearFilter = null;
        target.lvProducts = null;
        target.swp = null;
        target.imgNoData = null;
        target.tvNoDataInfo = null;
        target.swpEmpty = null;

        // Each kept view loses its listener before its reference is dropped, so it no longer calls
        // back into the activity.
        viewImgClose.setOnClickListener(null);
        viewImgClose = null;
        viewTvClear.setOnClickListener(null);
        viewTvClear = null;
        viewLinearDefault.setOnClickListener(null);
        viewLinearDefault = null;
        viewLinearNew.setOnClickListener(null);
        viewLinearNew = null;
        viewLinearSales.setOnClickListener(null);
        viewLinearSales = null;
        viewLinearPrice.setOnClickListener(null);
        viewLinearPrice = null;
        viewTvFilter.setOnClickListener(null);
        viewTvFilter = null;
    }
}
