package com.fenvivel.aiyiapp.fragement;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvivel.aiyiapp.R;

/**
 * The first search result tab, 全部: for the "key" argument, the works above and the users below,
 * as the works and users tabs find and open them; each searches again on a SearchKeyBean.
 */
public class FragmentSearchContentAll extends Fragment {

    public static Fragment getInstance(Bundle args) {
        FragmentSearchContentAll fragment = new FragmentSearchContentAll();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragmnet_search_content_all, container, false);
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fl_works, FragmentSearchContentGoods.getInstance(getArguments()))
                    .add(R.id.fl_users, FragmentSearchContentUser.getInstance(getArguments()))
                    .commit();
        }
        return view;
    }
}
