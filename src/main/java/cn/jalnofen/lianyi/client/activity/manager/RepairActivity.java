/*
 * Builds and submits a repair order. The user picks a service kind in RepairKindActivity and a
 * visit time in a date-time picker, types a description and may attach photos; confirm then sends
 * all of it to newOrder and closes the screen on success. Each picked photo is shrunk, saved as a
 * JPEG under the external imageCache folder and uploaded. Every upload's returned string is
 * appended to list, which the grid adapter shares and which is sent with the order. Both the
 * chosen service and the picked image arrive through onActivityResult.
 */
package cn.jalnofen.lianyi.client.activity.manager;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.activity.BaseActivity;
import cn.jalnofen.lianyi.client.adapter.AddImageGridAdapter;
import cn.jalnofen.lianyi.client.config.Cache;
import cn.jalnofen.lianyi.client.config.Variable;
import cn.jalnofen.lianyi.client.model.Service;

import com.github.jjobes.slidedatetimepicker.SlideDateTimeListener;
import com.github.jjobes.slidedatetimepicker.SlideDateTimePicker;
import com.google.gson.JsonElement;
import com.joey.library.net.HttpListener;
import com.joey.library.net.NetResult;
import com.joey.library.util.ImageUtil;
import com.joey.library.util.ToastUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * 服务报修
 */
public class RepairActivity extends BaseActivity {

    @Bind(R.id.kindTV)
    TextView kindTV;
    @Bind(R.id.timeTV)
    TextView timeTV;
    @Bind(R.id.priceTV)
    TextView priceTV;
    @Bind(R.id.contentET)
    EditText contentET;
    @Bind(R.id.gridView)
    GridView gridView;
    @Bind(R.id.addImageIV)
    ImageView addImageIV;
    /**
     * Reads from the same list instance that uploads append to, so notifyDataSetChanged is enough
     * to show new entries.
     */
    private AddImageGridAdapter adapter;
    /**
     * Stays null until RepairKindActivity returns a choice, and confirm refuses to submit while it
     * is null.
     */
    private Service serviceType;
    /**
     * Epoch milliseconds set by the picker listener; it is sent with the order as a decimal
     * string.
     */
    private long timeMillis;
    /**
     * Holds the string returned by each successful upload, in upload order. The add-image button
     * is hidden once the list holds four entries.
     */
    private ArrayList<String> list = new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_repair);
        setTitle("服务报修");
    }

    @Override
    protected void initData() {
        adapter = new AddImageGridAdapter(mContext, list);
        gridView.setAdapter(adapter);
    }

    @OnClick({R.id.kindLL, R.id.timeLL, R.id.addImageIV, R.id.confirmBtn})
    public synchronized void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.confirmBtn:
                if (serviceType == null) {
                    ToastUtil.myToast("请选择报修种类");
                    break;
                }
                // no time picked yet
                if (timeMillis == 0) {
                    ToastUtil.myToast("请选择上门时间");
                    break;
                }

                String content = contentET.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.myToast("请描述您的问题");
                    break;
                }

                // Sends the cached user's id, the managerId extra from the launching intent, the
                // service id, the time as a decimal string and the uploaded-image list.
                // Cache.getUser() must already hold a user with an id.
                getAPI().newOrder(Cache.getUser().getId(), getIntent().getStringExtra("managerId"), serviceType.getId(), timeMillis+"", content, list, new HttpListener<JsonElement>() {
                    @Override
                    public void onSuccess(NetResult<JsonElement> result) {
                        ToastUtil.myToast("提交成功");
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
            case R.id.kindLL:
                // The choice comes back in onActivityResult under REQUEST_SERVICE.
                intent = new Intent(mContext, RepairKindActivity.class);
                startActivityForResult(intent, Variable.Request.REQUEST_SERVICE);
                break;
            case R.id.timeLL:

                // The picker opens on the current date and time in 24-hour mode. Only a confirmed
                // pick updates timeMillis and the label.
                new SlideDateTimePicker.Builder(getSupportFragmentManager())
                        .setInitialDate(new Date())
                        .setIs24HourTime(true)
                        .setIndicatorColor(getResources().getColor(R.color.blue_1e5c87))
                        .setListener(new SlideDateTimeListener() {
                            @Override
                            public void onDateTimeSet(Date date) {
                                timeMillis = date.getTime();
                                timeTV.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date));
                            }
                        }).build().show();
                break;
            case R.id.addImageIV:
                // Asks a gallery app for an image from external media. The chosen item's Uri comes
                // back in onActivityResult as data.getData().
                intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, Variable.Request.REQUEST_PHOTO);
                break;
            default:
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // RepairKindActivity replies with REQUEST_SERVICE as its result code, so both codes must
        // match before the extra is read.
        if (requestCode == Variable.Request.REQUEST_SERVICE && resultCode == Variable.Request.REQUEST_SERVICE) {
            serviceType = (Service) data.getSerializableExtra("service");
            kindTV.setText(serviceType.getServicename());
            priceTV.setText(serviceType.getPrice() + "元");
        } else if (requestCode == Variable.Request.REQUEST_PHOTO && data != null) {

            try {
                // The photo branch checks only that data is present, not resultCode. Any exception
                // from loading, shrinking or saving is caught below and shown as a failure toast.
                Uri uri = data.getData();
                ContentResolver resolver = getContentResolver();
                // The full-size bitmap is loaded and passed to ImageUtil.reduce with 800, 600 and
                // true before it is saved.
                Bitmap photo = ImageUtil.reduce(MediaStore.Images.Media.getBitmap(resolver, uri), 800, 600, true);

                String path = Environment.getExternalStorageDirectory().getPath() + "/imageCache/";
                File file = new File(path);
                // mkdirs creates the cache folder and any missing parents the first time.
                if (!file.exists()) {
                    file.mkdirs();
                }
                // The millisecond timestamp gives each pick its own file name, in the form
                // Order_<millis>.jpg.
                String fileName = "Order_" + System.currentTimeMillis() + ".jpg";
                ImageUtil.saveImage(photo, path + fileName);

                File imageFile = new File(path + fileName);
                getAPI().uploadFile(imageFile, new HttpListener<String>() {
                    @Override
                    public void onSuccess(NetResult<String> result) {
                        ToastUtil.myToast("上传成功");
                        list.add(result.getData());
                        adapter.notifyDataSetChanged();
                        // Checked with == after each add, so the button disappears exactly when
                        // the fourth upload lands.
                        if (list.size() == 4) {
                            addImageIV.setVisibility(View.GONE);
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
                e.printStackTrace();
                ToastUtil.myToast("图片处理失败");
            }
        }
    }
}
