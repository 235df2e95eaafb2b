/*
 * Screen where the user fills in a client name, ID number and fee, attaches contract photos and
 * submits an entrustment for the person described by the starting intent. Each picked photo is
 * re-encoded as JPEG under about 100 KB and written to external storage, with its path kept in
 * pictureList and its file in fileList at the same index. Submitting checks the fields, then
 * fetches the signed-in user and stops if that user's id equals the intent "id". Otherwise it
 * uploads the files one request at a time, collects the returned URLs in pathList, posts the form
 * and opens the payment screen with the returned order number. EventBus events delete a picture or
 * close the preview popup.
 */
package com.example.zhangyue.honglvdeng.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.liuzhuang.rcimageview.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.adapter.DetailsPagerAdapter;
import com.example.zhangyue.honglvdeng.adapter.WeiTuoPictureAdapter;
import com.example.zhangyue.honglvdeng.base.BaseActicvity;
import com.example.zhangyue.honglvdeng.bean.GuardPersonDescBean;
import com.example.zhangyue.honglvdeng.bean.UpLiadBean;
import com.example.zhangyue.honglvdeng.bean.UserInfoBean;
import com.example.zhangyue.honglvdeng.event.DeletePictureEvent;
import com.example.zhangyue.honglvdeng.event.ImageDetailEvent;
import com.example.zhangyue.honglvdeng.util.ClickUtil;
import com.example.zhangyue.honglvdeng.util.InnerGridView;
import com.example.zhangyue.honglvdeng.util.LoadingCustom;
import com.example.zhangyue.honglvdeng.util.MyCallBack;
import com.example.zhangyue.honglvdeng.util.PopWindowUtil;
import com.example.zhangyue.honglvdeng.util.ToastUtils;
import com.example.zhangyue.honglvdeng.util.URL;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class WeiTuoLvShiActivity extends BaseActicvity {
    @BindView(R.id.iv_icon)
    CircleImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_weituorenxingming)
    EditText etWeituorenxingming;
    @BindView(R.id.et_shenfenzhenghao)
    EditText etShenfenzhenghao;
    @BindView(R.id.et_weituorenjine)
    EditText etWeituorenjine;
    @BindView(R.id.gv_picture)
    InnerGridView gvPicture;
    @BindView(R.id.tv_tijiao)
    TextView tvTijiao;
    @BindView(R.id.rl_parent)
    AutoRelativeLayout rlParent;
    /**
     * Grid position 0 is the add slot, so the picture at grid position i is index i - 1 in
     * pictureList and fileList, as onItemClick and the delete event both assume.
     */
    private WeiTuoPictureAdapter weiTuoPictureAdapter;
    /**
     * 拍照回来的list
     */
    private ArrayList<String> pictureList = new ArrayList<>();
    /**
     * 上传的list
     */
    private ArrayList<File> fileList = new ArrayList<>();
    /**
     * 上传图片到服务器的pic
     */
    private int updatePosition = 0;
    /**
     * 返回的url
     */
    private ArrayList<String> pathList = new ArrayList<>();
    /**
     * Read once in initView and used for the title, avatar and name, and again for the payment
     * screen's title.
     */
    private GuardPersonDescBean.DataBean bean;
    /**
     * Null until the first preview is opened; the ImageDetailEvent handler dismisses the last one
     * shown.
     */
    private PopupWindow popupWindow;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_weituolvshi;
    }

    @Override
    protected void initView() {
        // The starting intent must carry a bundle named "bundle" holding a serializable "bean", or
        // this line throws.
        bean = (GuardPersonDescBean.DataBean) getIntent().getBundleExtra("bundle").getSerializable("bean");
        titleTV.setText("委托" + bean.getEntrustXXX());
        Glide.with(this).load(bean.getHeadPic()).apply(new RequestOptions().error(R.mipmap.zixunjiazai)).into(ivIcon);
        tvName.setText(bean.getRealName());
        // Starts empty; onActivityResult and the delete handler later pass it pictureList.
        weiTuoPictureAdapter = new WeiTuoPictureAdapter(new ArrayList<String>(), this);
        gvPicture.setAdapter(weiTuoPictureAdapter);
        gvPicture.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
                if (!ClickUtil.isFastClick()) {
                    // Position 0 opens the picker and any other position previews that picture.
                    // A tap within 1 s of the previous one is ignored.
                    if (i == 0) {
                        // The request code must match the case in onActivityResult or the
                        // selection is dropped.
                        PictureSelector.create(WeiTuoLvShiActivity.this).openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                                .selectionMode(PictureConfig.MULTIPLE)// 单选 or 多选
                                .enableCrop(true)// 是否裁剪   true or false
                                .compress(true)// 是否压缩 true or false
                                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                    } else {
                        // A new popup is built on each tap over the whole pictureList, so it shows
                        // the current pictures.
                        View contentview = LayoutInflater.from(WeiTuoLvShiActivity.this).inflate(R.layout.pop_image_detail, null, false);
                        ViewPager viewPager = (ViewPager) contentview.findViewById(R.id.viewpager);
                        DetailsPagerAdapter adapter = new DetailsPagerAdapter(pictureList, WeiTuoLvShiActivity.this);
                        viewPager.setAdapter(adapter);
                        // Shifted by one for the add slot: tapping grid position 2 opens page 1,
                        // the second picture.
                        viewPager.setCurrentItem(i - 1);
                        // Kept in the field so the ImageDetailEvent handler can close it.
                        popupWindow = PopWindowUtil.getInstance().makePopupWindowMatch(contentview).showLocation(WeiTuoLvShiActivity.this, rlParent, Gravity.CENTER);
                    }
                }
            }
        });
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // 图片选择结果回调
                if (data != null) {
                    // Each pick is appended, so repeated picks add to the earlier ones. The
                    // compressed path goes into pictureList and its re-compressed file into
                    // fileList at the same index. A picture whose file can't be written goes
                    // into neither.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < selectList.size(); i++) {
                        // Reads the picker's compressed output (compress(true) above);
                        // compressImage then writes a further copy from this bitmap.
                        Bitmap bitMap = BitmapFactory.decodeFile(selectList.get(i).getCompressPath());
                        File file = compressImage(bitMap);
                        if (file != null) {
                            pictureList.add(selectList.get(i).getCompressPath());
                            fileList.add(file);
                        }
                    }
                    weiTuoPictureAdapter.setList(pictureList);
                    weiTuoPictureAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 质量压缩方法
     */
    public static File compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Starts at quality 100 and, while the result is over the limit, re-encodes at 10 less
        // each time. Because of the integer division the loop stops once the size is below 101 *
        // 1024 = 103,424 bytes, so a 150 KB first result is retried at 90, 80 and so on until it
        // fits.
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 100;
        while (baos.toByteArray().length / 1024 > 100) {    //循环判断如果压缩后图片是否大于100kb,大于继续压缩
            baos.reset();//重置baos即清空byteArrayOutputStream
            options -= 10;//每次减少百分之10
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//把压缩后的数据存放到baos中
        }
        //写文件到sd卡
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date(System.currentTimeMillis());
        // Used only as the name prefix; createTempFile below adds the part that keeps names apart.
        String filename = formatter.format(date);
        File filePath;
        // A write error returns null, and the caller leaves that picture out.
        try {
            // The timestamp is followed by a number no other file in the folder has, so files
            // written in the same second keep their own names.
            filePath = File.createTempFile(filename, ".png", Environment.getExternalStorageDirectory());
            FileOutputStream fos = new FileOutputStream(filePath);
            try {
                fos.write(baos.toByteArray());
                fos.flush();
            } finally {
                // Closing in finally releases the stream even when write or flush fails; that
                // IOException still reaches the catch below.
                fos.close();
            }
        } catch (IOException e) {
            Log.e("s", e.getMessage());
            e.printStackTrace();
            return null;
        }
        return filePath;
    }

    @OnClick({R.id.title_back_iv, R.id.tv_tijiao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            // Checks run in order: name, ID number, fee, picture. The first empty one shows a
            // toast and stops. Only an exact "" counts as empty, so spaces pass. A tap within 1 s
            // of the previous one is ignored, so a double tap submits once.
            case R.id.tv_tijiao:
                if (!ClickUtil.isFastClick()) {
                    if (etWeituorenxingming.getText().toString().equals("")) {
                        ToastUtils.showLong(WeiTuoLvShiActivity.this, "请填写委托人姓名！");
                        break;
                    }
                    if (etShenfenzhenghao.getText().toString().equals("")) {
                        ToastUtils.showLong(WeiTuoLvShiActivity.this, "请填写身份证号码！");
                        break;
                    }
                    if (etWeituorenjine.getText().toString().equals("")) {
                        ToastUtils.showLong(WeiTuoLvShiActivity.this, "请填写委托费金额！");
                        break;
                    }
                    if (pictureList.size() == 0) {
                        ToastUtils.showLong(WeiTuoLvShiActivity.this, "请上传合同照片！");
                        break;
                    }
                    // Reached only with at least one picture, which uploadImge and
                    // submitEntrust rely on.
                    getUserInfo();
                }
                break;
        }
    }

    /**
     * Posts to the user-info URL with the stored session header, sending an empty header when none
     * is saved.
     */
    private void getUserInfo() {
        OkHttpUtils
                .post()
                .url(URL.USERMSG)
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                UserInfoBean userInfoBean = new Gson().fromJson(response, UserInfoBean.class);
                // The intent "id" is also sent as mandataryId in submitEntrust.
                if (userInfoBean.getData().getId().equals(getIntent().getStringExtra("id"))) {
                    ToastUtils.showLong(WeiTuoLvShiActivity.this, "不可委托自己！");
                } else {
                    // Files are sent one per request starting at index updatePosition, in fileList
                    // order.
                    uploadImge(fileList);
                }
            }
        });
    }

    /**
     * 上传图片
     */
    private void uploadImge(final ArrayList<File> list) {
        // Called again for every file in the sequence; the last upload response dismisses it.
        LoadingCustom.showprogress(this, "正在加载", false);
        OkHttpUtils
                .post()
                .addFile("file", System.currentTimeMillis() + ((int) (Math.random() * 100)) + ".png", list.get(updatePosition))
                .url(URL.IMAGEUP)
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build().execute(new MyCallBack() {

            @Override
            public void onResponse(String response) throws IOException {
                UpLiadBean upLoadBean = new Gson().fromJson(response, UpLiadBean.class);
                // Only the first URL in the response's data list is kept for each file.
                pathList.add(upLoadBean.getData().get(0));
                // With three files the responses move the counter to 1, 2, then 3; at 3 it equals
                // list.size(), so it is reset to 0 for the next submit and the form is sent.
                updatePosition = updatePosition + 1;
                if (updatePosition == list.size()) {
                    LoadingCustom.dismissprogress();
                    updatePosition = 0;
                    submitEntrust();
                } else {
                    // The next upload starts only inside the previous response, so pathList keeps
                    // the same order as fileList.
                    uploadImge(list);
                }
            }
        });
    }

    /**
     * 提交委托信息
     */
    private void submitEntrust() {
        // Joins the URLs with commas, then drops the final comma: ["a", "b"] becomes "a,b," and
        // then "a,b".
        String pic = "";
        for (int i = 0; i < pathList.size(); i++) {
            pic += pathList.get(i) + ",";
        }
        final String entrustPic = pic.substring(0, pic.length() - 1);
        // The form values are read from the fields at send time, and mandataryId comes from the
        // intent "id" that getUserInfo compared against.
        OkHttpUtils
                .post()
                .url(URL.ENTRUSTCASE)
                .addParams("entrustCardNumber", etShenfenzhenghao.getText().toString())
                .addParams("entrustMoney",etWeituorenjine.getText().toString())
                .addParams("entrustName",etWeituorenxingming.getText().toString())
                .addParams("entrustPic",entrustPic)
                .addParams("mandataryId",getIntent().getStringExtra("id"))
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build().execute(new MyCallBack() {

            @Override
            public void onResponse(String response) throws IOException {
                LoadingCustom.dismissprogress();
                ToastUtils.showLong(WeiTuoLvShiActivity.this, "委托成功！");
                //清空上传图片的pathlist
                pathList.clear();
                try {
                    // The order number is the response's "data" field; optString gives an empty
                    // string when it is absent. If the response is not JSON, the toast has already
                    // shown and the screen stays open.
                    JSONObject object = new JSONObject(response);
                    Intent intent = new Intent(WeiTuoLvShiActivity.this, WeiTuoPayActivity.class);
                    intent.putExtra("orderNumber", object.optString("data"));
                    intent.putExtra("money", etWeituorenjine.getText().toString());
                    intent.putExtra("title", "委托" + bean.getEntrustXXX());
                    startActivity(intent);
                    // Finishing removes this form, so going back from the payment screen does not
                    // return to it.
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeletePictureEvent deletePictureEvent) {
        // The event carries the grid position, so one is taken off to remove the same index from
        // both lists and keep them aligned.
        pictureList.remove(deletePictureEvent.getI() - 1);
        fileList.remove(deletePictureEvent.getI() - 1);
        weiTuoPictureAdapter.setList(pictureList);
        weiTuoPictureAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImageDetailEvent imageDetailEvent) {
        popupWindow.dismiss();
    }
}
