/*
 * Shows one image full screen, loaded by Picasso from the "imageurl" extra of the launching
 * intent, and closes when the surrounding layout is tapped.
 */
package cn.jalnofen.lianyi.client.activity.vedio;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.activity.BaseActivity;
import cn.jalnofen.lianyi.client.utils.UiUtils;

import com.squareup.picasso.Picasso;

public class BigVideoImageActivity extends BaseActivity {
    @Override
    protected void initView() {
        setContentView(R.layout.activity_big_video_image);
        RelativeLayout viewById= (RelativeLayout) findViewById(R.id.relative_big_imager);
        // A tap on the container layout finishes the activity.
        viewById.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Without a launching intent there is no URL to show, so the screen closes instead.
        if(intent!=null){
            String imageurl = intent.getStringExtra("imageurl");
            ImageView viewById = (ImageView) findViewById(R.id.big_vedio_iv);
            Picasso.with(UiUtils.getContext()).load(imageurl).into(viewById);
        }else{
            finish();
        }
    }
}
