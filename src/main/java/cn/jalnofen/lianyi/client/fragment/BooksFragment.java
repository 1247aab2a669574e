package cn.jalnofen.lianyi.client.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.utils.UiUtils;

/**
 * The "图书" page of the subscription pager. No book data is served, so it only shows its label.
 */
public class BooksFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return View.inflate(UiUtils.getContext(), R.layout.fragment_books, null);
    }
}
