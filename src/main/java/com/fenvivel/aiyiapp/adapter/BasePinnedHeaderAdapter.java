package com.fenvivel.aiyiapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;

import com.fenvivel.aiyiapp.view.PinnedHeaderListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A list adapter over sections: the keys of the map in their order, each followed by its rows.
 * It also hears the list's scrolling and keeps the pinned header of a PinnedHeaderListView on the
 * section of the top row.
 */
public abstract class BasePinnedHeaderAdapter<T> extends BaseAdapter
        implements SectionIndexer, AbsListView.OnScrollListener {

    protected final Context context;
    protected final LayoutInflater inflater;
    /** The section names, in order. */
    protected final List<String> sections = new ArrayList<>();
    /** The rows of all sections, in order. */
    protected final List<T> datas = new ArrayList<>();
    /** The position of each section's first row. */
    private final List<Integer> firstPositions = new ArrayList<>();

    public BasePinnedHeaderAdapter(Context context, LinkedHashMap<String, List<T>> map) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        for (Map.Entry<String, List<T>> section : map.entrySet()) {
            sections.add(section.getKey());
            firstPositions.add(datas.size());
            datas.addAll(section.getValue());
        }
    }

    /** The row's view, with the section's name over the first row of each section. */
    protected abstract View getListView(int position, View convertView, ViewGroup parent);

    /** Shows the section's name in the pinned header. */
    protected abstract void setHeaderContent(View headerView, String header);

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getListView(position, convertView, parent);
    }

    @Override
    public Object[] getSections() {
        return sections.toArray();
    }

    @Override
    public int getPositionForSection(int section) {
        return firstPositions.get(section);
    }

    @Override
    public int getSectionForPosition(int position) {
        int section = 0;
        while (section + 1 < firstPositions.size() && firstPositions.get(section + 1) <= position) {
            section++;
        }
        return section;
    }

    /** Puts the section's name in the pinned header. */
    public void configurePinnedHeader(View headerView, int section) {
        setHeaderContent(headerView, sections.get(section));
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (view instanceof PinnedHeaderListView) {
            ((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
