/*
 * Screen for writing a new topic: the user enters a title and body, adds images, and commits. Each
 * picked image is decoded, shrunk, written to an imageCache folder on external storage and
 * uploaded. The returned URLs collect in imgs and are sent with the topic to newArticle. Every
 * request goes through getAPI, which opens the network dialog that each listener's onFinish
 * closes. After a successful post the activity sets a result code and finishes.
 */
package cn.jalnofen.lianyi.client.activity.bang;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.activity.BaseActivity;
import cn.jalnofen.lianyi.client.config.Cache;
import cn.jalnofen.lianyi.client.config.Variable;

import com.google.gson.JsonElement;
import com.joey.library.config.Config;
import com.joey.library.net.HttpListener;
import com.joey.library.net.NetResult;
import com.joey.library.util.ImageUtil;
import com.joey.library.util.ToastUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;

public class BangNewTopicActivity extends BaseActivity {

    @Bind(R.id.title)
    EditText title;
    @Bind(R.id.content)
    EditText content;
    @Bind(R.id.scroll)
    HorizontalScrollView scroll;
    @Bind(R.id.pictures)
    LinearLayout pictures;
    @Bind(R.id.add_picture)
    ImageView addPicture;

    /**
     * Holds the uploaded image URLs in upload order. The preview strip inserts each new view at
     * index 0, so after uploading A then B, imgs is [A, B] while the strip shows B before A.
     */
    private ArrayList<String> imgs = new ArrayList<String>();

    @Override
    protected void initView() {
        setContentView(R.layout.bang_new_topic);
        setTitle("发帖");
    }

    @Override
    protected void initData() {
    }


    @OnClick({R.id.add_picture, R.id.commit})
    @Override
    public synchronized void onClick(View v) {
        // The inherited click handling runs first, then the view id is dispatched. The method is
        // synchronized on the activity.
        super.onClick(v);

        switch (v.getId()) {
            case R.id.commit:
                // Sends the current user's id and village id from Cache, the raw title and body
                // text, and the URL list collected so far.
                getAPI().newArticle(Cache.getUser().getId(), title.getText().toString(), content.getText().toString(), Cache.getUser().getVillageid(), imgs, new HttpListener<JsonElement>() {
                    @Override
                    public void onSuccess(NetResult<JsonElement> result) {
                        ToastUtil.myToast("发布成功");
                        // BANG_LIST_REFRESH makes BangTopicListActivity reload from page 1.
                        setResult(Variable.Request.BANG_LIST_REFRESH);
                        finish();
                    }

                    @Override
                    public void onFailure(NetResult<JsonElement> result) {
                        ToastUtil.myToast(result.getMsg());
                    }

                    @Override
                    public void onFinish() {
                        closeNetDialog();
                    }
                });
                break;
            case R.id.add_picture:
                // ACTION_PICK on the external images URI lets the user choose one image. The
                // choice comes back in onActivityResult under REQUEST_PHOTO.
                intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, Variable.Request.REQUEST_PHOTO);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only REQUEST_PHOTO with non-null data is handled; resultCode is not consulted.
        if (requestCode == Variable.Request.REQUEST_PHOTO && data != null) {
            try {
                Uri uri = data.getData();
                ContentResolver cr = getContentResolver();
                // Decoding, resizing and saving all run on the UI thread, inside onActivityResult,
                // before the upload starts.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(cr, uri);


                // The full bitmap goes through ImageUtil.reduce(bitmap, 800, 600, true), and only
                // that copy is saved and uploaded.
                Bitmap reduce = ImageUtil.reduce(bitmap, 800, 600, true);

                String imageRoot = Environment.getExternalStorageDirectory().getPath() + "/imageCache/";
                File dirFile = new File(imageRoot);
                if (!dirFile.exists()) {
                    dirFile.mkdirs();
                }

                // A millisecond timestamp keeps file names distinct between picks.
                String fileName = "bang_" + System.currentTimeMillis() + ".jpg";

                //保存缩略图到外部存储的imageCache目录下
                ImageUtil.saveImage(reduce, imageRoot + fileName);

                File file = new File(imageRoot + fileName);
                getAPI().uploadFile(file, new HttpListener<String>() {
                    @Override
                    public void onSuccess(NetResult<String> result) {
                        ToastUtil.myToast("上传成功");

                        String pictureUrl = result.getData();

                        ImageView iv = new ImageView(mContext);
                        // Each preview is capped at the strip's current height.
                        iv.setMaxHeight(pictures.getHeight());


                        // Index 0 puts the newest image at the front of the strip.
                        pictures.addView(iv, 0);

                        ImageLoader.getInstance().displayImage(pictureUrl, iv, Config.options);

                        imgs.add(pictureUrl);

                        // The add button is hidden once the fourth upload succeeds, so no further
                        // pick can be started from it.
                        if (imgs.size() == 4) {
                            addPicture.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(NetResult<String> result) {
                        ToastUtil.myToast(result.getMsg());
                    }

                    @Override
                    public void onFinish() {
                        closeNetDialog();
                    }
                });


            } catch (Exception e) {
                // Any exception while decoding, resizing, saving or starting the upload lands
                // here. Errors reported by the upload itself arrive in onFailure instead.
                e.printStackTrace();
                ToastUtil.myToast("图片处理失败");
            }
        }
    }

}
