/*
 * Shows one row of at most four games, each as a MyView that observes DownLoadManager.
 * onCreateView inflates and binds the row, then calls the owner's listener with this fragment.
 * setDateRrush turns the given GameInstance list into AppInfo objects and adds one weighted MyView
 * per entry to viewgroupll. myViews tracks those views so their observers are added in onResume
 * and removed in onPause.
 */
package cn.jalnofen.lianyi.client.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.bean.AppInfo;
import cn.jalnofen.lianyi.client.bean.GameInstance;
import cn.jalnofen.lianyi.client.download.DownLoadManager;
import cn.jalnofen.lianyi.client.utils.UiUtils;
import cn.jalnofen.lianyi.client.view.MyView;

import java.util.ArrayList;
import java.util.List;

public class GameItemFragment extends Fragment {
    private static final String TAG = "GameItemFragment";

    @Bind(R.id.viewgroupll)
    LinearLayout viewgroupll;
    private ArrayList<AppInfo> appInfos;
    public View contentView;
    private List<GameInstance> mData;
    private ViewGroup viewGroup;
    private onFragmentSetDataListener onFragmentSetDataListener;
    /**
     * This list keeps the views of the current row, so observer registration and removal cover
     * all of them. A new view of the fragment starts it anew.
     */
    private ArrayList<MyView> myViews = new ArrayList<>();
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = View.inflate(UiUtils.getContext(), R.layout.item_homeitem_line, null);
        ButterKnife.bind(this, contentView);
        // The listener runs after binding, so viewgroupll exists when the row is filled. Without a
        // listener the row stays empty.
        if (onFragmentSetDataListener != null) {
            onFragmentSetDataListener.setDateFrush(this);
        }
        return contentView;
    }

    public interface onFragmentSetDataListener {
        void setDateFrush(GameItemFragment itemFragment);
    }

    public onFragmentSetDataListener getOnFragmentSetDataListener() {
        return onFragmentSetDataListener;
    }

    public void setOnFragmentSetDataListener(onFragmentSetDataListener onFragmentSetDataListener) {
        this.onFragmentSetDataListener = onFragmentSetDataListener;
    }


    /**
     * Needs viewgroupll bound, which holds from onCreateView until onDestroyView. A null list
     * throws at mData.size().
     */
    public void setDateRrush(List<GameInstance> mData) {
        this.mData = mData;
        initView();
        initData(mData);

    }

    protected void initView() {

    }

    protected void initData(List<GameInstance> mData) {
        appInfos = new ArrayList<>();
        myViews.clear();
        int size = mData.size();
        // Caps the row at four: six games give four views, three give three, and an empty list
        // adds nothing.
        size = size > 4 ? 4 : size;
        //单个item子View 数据
        for (int i = 0; i < size; i++) {
            AppInfo appinfo = new AppInfo();
            appinfo.iconUrl = mData.get(i).getImgFilename();
            appinfo.name = mData.get(i).getName();
            appinfo.des = mData.get(i).getDes();
            appinfo.size = mData.get(i).getSize();
            appinfo.downloadUrl = mData.get(i).getApkFilename();
            appinfo.packageName = mData.get(i).getPackageName();
            appinfo.catagoryId  = mData.get(i).getCategoryId();
            appinfo.catagoryName =mData.get(i).getCategory();
            appInfos.add(appinfo);
        }

        // Each view is registered with DownLoadManager at once and kept in myViews, so
        // removeObserver can reach it later.
        for (int i = 0; i < size; i++) {
            AppInfo appInfo = appInfos.get(i);

            MyView myView = new MyView(UiUtils.getContext(),appInfo,false);
            // Zero width with equal weights splits the row evenly, so with four views each takes a
            // quarter of it.
            LinearLayout.LayoutParams parmas = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
            parmas.weight = 2;
            DownLoadManager.getInstance().addObserver(myView);
            myViews.add(myView);
            viewgroupll.addView(myView.rootView, parmas);

        }
    }

    @Override
    public void onResume() {

        // Registers again every view that onPause removed, so download updates reach the row while
        // it is in the foreground.
        if (myViews.size()>0){
            for (int i = 0; i < myViews.size(); i++) {
                MyView myView = myViews.get(i);
                DownLoadManager.getInstance().addObserver(myView);
            }

        }
        super.onResume();

    }

    @Override
    public void onPause() {

        // Observers are dropped before super.onPause, so the views stop getting updates while
        // paused.
        removeObserver();
        super.onPause();
    }

    public void removeObserver() {
        if (myViews.size()>0){
            for (int i = 0; i < myViews.size(); i++) {
                MyView myView = myViews.get(i);
                DownLoadManager.getInstance().removeObserver(myView);
            }

        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only viewgroupll is nulled here. myViews keeps its views until the next setDateRrush
        // clears it.
        ButterKnife.unbind(this);
    }

}
