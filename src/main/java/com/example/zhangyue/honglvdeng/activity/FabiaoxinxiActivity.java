/*
 * Screen for composing a post with a title, body text, up to six gallery pictures and at most one
 * video, which it uploads before sending the post form. Picks come back through onActivityResult,
 * which fills pictureList and fileList or sets videoPath. The confirm button checks the text
 * fields and then starts one of four chains. Image uploads run one file at a time, each started
 * from the previous file's callback, using updatePosition and pathList. After the images the chain
 * may upload the video, and fabu sends the form with the returned URLs. EventBus events delete a
 * picture from both lists or close the preview popup.
 */
package com.example.zhangyue.honglvdeng.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.adapter.DetailsPagerAdapter;
import com.example.zhangyue.honglvdeng.adapter.WeiTuoPictureAdapter;
import com.example.zhangyue.honglvdeng.base.BaseActicvity;
import com.example.zhangyue.honglvdeng.bean.UpLiadBean;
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
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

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

/**
 * Screen layout comes from setContentViewRes and the title from initTitle; the ButterKnife-bound
 * views below are ready once initView runs.
 */
public class FabiaoxinxiActivity extends BaseActicvity {


    @BindView(R.id.iv_shanchu)
    ImageView ivShanchu;
    @BindView(R.id.videoplayer)
    JCVideoPlayerStandard jcVideoPlayer;
    @BindView(R.id.gv_picture)
    InnerGridView gvPicture;
    @BindView(R.id.brn_confirm)
    Button brnConfirm;
    @BindView(R.id.rl_parent)
    AutoRelativeLayout rlParent;
    @BindView(R.id.tv_biaoti)
    EditText tvBiaoti;
    @BindView(R.id.rl_biaoti)
    AutoLinearLayout rlBiaoti;
    @BindView(R.id.tv_chengzhangxinxi)
    EditText tvChengzhangxinxi;
    @BindView(R.id.rl_chengzhangxinxi)
    AutoLinearLayout rlChengzhangxinxi;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    private WeiTuoPictureAdapter weiTuoPictureAdapter;
    /**
     * Holds the compressed image paths shown in the grid and the preview pager. Index i here
     * matches index i in fileList, so any add or remove must touch both lists.
     */
    private ArrayList pictureList;
    private PopupWindow popupWindow;
    /**
     * An empty string means no video is attached; the submit logic and the delete button both rely
     * on this value.
     */
    private String videoPath = "";//视频本地路径
    /**
     * Stays null until the first picture pick, so submit treats null the same as an empty list.
     */
    private ArrayList<File> fileList;
    /**
     * Collects the URL the server returns for each picture, in upload order, for joining with
     * commas.
     */
    private ArrayList<String> pathList = new ArrayList<>();
    /**
     * Index in fileList of the next picture to upload; the chain resets it to 0 after the last
     * picture, so every chain starts from the first file.
     */
    private int updatePosition = 0;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_fabiaxinxi;
    }

    @Override
    protected void initView() {
        // Clearing videoPath as well as hiding the player makes the next submit take the
        // picture-only or text-only path.
        ivShanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jcVideoPlayer.release();
                jcVideoPlayer.setVisibility(View.GONE);
                ivShanchu.setVisibility(View.GONE);
                videoPath = "";
            }
        });
        // The grid starts empty; cell 0 opens the picker and cell n shows picture n-1 of
        // pictureList.
        weiTuoPictureAdapter = new WeiTuoPictureAdapter(new ArrayList(), this);

        gvPicture.setAdapter(weiTuoPictureAdapter);
        gvPicture.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Both branches run the same code, so a tap behaves the same whatever
                // ClickUtil.isFastClick returns.
                if (ClickUtil.isFastClick()) {
                    // Multi-select of up to six images, with cropping and compression; the result
                    // arrives in onActivityResult under CHOOSE_REQUEST and replaces any earlier
                    // selection.
                    if (position == 0) {//图片选择
                        /**
                         * 图片选择，设置各种参数
                         */
                        PictureSelector.create(FabiaoxinxiActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .selectionMode(PictureConfig.MULTIPLE)//多选
                                .maxSelectNum(6)
                                .enableCrop(true)// 是否裁剪
                                .compress(true)//  是否压缩
                                .forResult(PictureConfig.CHOOSE_REQUEST);

                    } else {
                        // The popup is kept in the field so that onEvent(ImageDetailEvent) can
                        // dismiss it later.
                        View view1 = LayoutInflater.from(FabiaoxinxiActivity.this).inflate(R.layout.pop_image_detail, null, false);
                        ViewPager viewPager = view1.findViewById(R.id.viewpager);
                        DetailsPagerAdapter adapter = new DetailsPagerAdapter(pictureList, FabiaoxinxiActivity.this);
                        viewPager.setAdapter(adapter);
                        // Grid cells are shifted by the picker cell, e.g. tapping cell 3 opens the
                        // pager on pictureList index 2.
                        viewPager.setCurrentItem(position - 1);

                        popupWindow = PopWindowUtil.getInstance().makePopupWindowMatch(view1)
                                .showLocation(FabiaoxinxiActivity.this, rlParent, Gravity.CENTER);
                    }
                } else {
                    if (position == 0) {//图片选择
                        /**
                         * 图片选择，设置各种参数
                         */
                        PictureSelector.create(FabiaoxinxiActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .selectionMode(PictureConfig.MULTIPLE)//多选
                                .enableCrop(true)// 是否裁剪
                                .maxSelectNum(6)
                                .compress(true)//  是否压缩
                                .forResult(PictureConfig.CHOOSE_REQUEST);

                    } else {
                        View view1 = LayoutInflater.from(FabiaoxinxiActivity.this).inflate(R.layout.pop_image_detail, null, false);
                        ViewPager viewPager = view1.findViewById(R.id.viewpager);
                        DetailsPagerAdapter adapter = new DetailsPagerAdapter(pictureList, FabiaoxinxiActivity.this);
                        viewPager.setAdapter(adapter);
                        viewPager.setCurrentItem(position - 1);

                        popupWindow = PopWindowUtil.getInstance().makePopupWindowMatch(view1)
                                .showLocation(FabiaoxinxiActivity.this, rlParent, Gravity.CENTER);
                    }
                }

            }
        });
    }

    @Override
    protected void initTitle() {
        titleTV.setText("发表信息");
    }


    /**
     * ButterKnife routes clicks on these four views here; iv_shanchu also has the listener set in
     * initView.
     */
    @OnClick({R.id.title_back_iv, R.id.brn_confirm, R.id.iv_shanchu, R.id.iv_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.brn_confirm:
                // The submit only runs when ClickUtil.isFastClick returns false, so a tap that
                // fails that check does nothing.
                if (!ClickUtil.isFastClick()) {
                    if (tvBiaoti.getText().toString().equals("")) {
                        ToastUtils.showLong(FabiaoxinxiActivity.this, "请输入标题！");
                    } else if (tvChengzhangxinxi.getText().toString().equals("")) {
                        ToastUtils.showLong(FabiaoxinxiActivity.this, "请输入成长信息！");
                    } else if (fileList == null || fileList.size() == 0) {
                        if (videoPath.equals("")) {
                            LoadingCustom.showprogress(this, "正在加载", false);
                            fabu("", "");
                        } else {
                            LoadingCustom.showprogress(this, "正在加载", false);
                            uploadVideoOnly();
                        }
                    } else {
                        if (videoPath.equals("")) {
                            LoadingCustom.showprogress(this, "正在加载", false);
                            uploadImges(fileList);
                        } else {
                            LoadingCustom.showprogress(this, "正在加载", false);
                            uploadImge(fileList);
                        }
                    }
                }
                break;
            case R.id.iv_shanchu:
                // Both branches hide the player the same way; unlike the initView listener, this
                // branch leaves videoPath unchanged.
                if (ClickUtil.isFastClick()) {
                    jcVideoPlayer.release();
                    jcVideoPlayer.setVisibility(View.GONE);
                    ivShanchu.setVisibility(View.GONE);
                } else {
                    jcVideoPlayer.release();
                    jcVideoPlayer.setVisibility(View.GONE);
                    ivShanchu.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_video:
                if (ClickUtil.isFastClick()) {
                    ChoiseType();
                } else {
                    ChoiseType();
                }
                break;
        }
    }

    private void uploadImge(final ArrayList<File> list) {
        // The name adds the millisecond clock and a random 0..99 as numbers before appending the
        // suffix, e.g. 1000 plus 42 gives "1042.png". The token comes from the "session"
        // preferences under "headers", and is empty if absent.
        OkHttpUtils.post()//
                .addFile("file", System.currentTimeMillis() + (int) (Math.random() * 100) + ".png", list.get(updatePosition))
                .url(URL.IMAGEUP)
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()//
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        // Only the first entry of the response data is kept as this file's URL.
                        UpLiadBean upLoadBean = new Gson().fromJson(response, UpLiadBean.class);
                        pathList.add(upLoadBean.getData().get(0));
                        updatePosition++;
                        // The next upload starts only from this callback, so uploads are
                        // sequential and pathList keeps fileList's order. With three files the
                        // calls use indices 0, 1 and 2; after the third response updatePosition is
                        // 3, equals the size, and is reset before the video upload starts.
                        if (updatePosition == list.size()) {
                            updatePosition = 0;
                            uploadVideo();
                        } else {
                            uploadImge(list);
                        }
                    }
                });
    }

    /**
     * Uploads the file at videoPath, then joins the picture URLs and posts both; it is reached
     * only after uploadImge has filled pathList.
     */
    private void uploadVideo() {
        File file = new File(videoPath);
        OkHttpUtils.post()//
                .addFile("file", System.currentTimeMillis() + (int) (Math.random() * 100) + ".mp4", file)
                .url(URL.RECORDVIDEOUP)
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()//
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        UpLiadBean upLoadBean = new Gson().fromJson(response, UpLiadBean.class);
                        String pictureStr = "";
                        for (int i = 0; i < pathList.size(); i++) {
                            pictureStr += pathList.get(i) + ",";
                        }
                        // Drops the trailing comma, e.g. "a,b," becomes "a,b". This needs at least
                        // one URL in pathList, which the picture chain provides.
                        String substring = pictureStr.substring(0, pictureStr.length() - 1);
                        fabu(substring, upLoadBean.getData().get(0));
                    }
                });
    }

    /**
     * The video-only path: one upload, then the form is posted with an empty picture value.
     */
    private void uploadVideoOnly() {
        File file = new File(videoPath);
        OkHttpUtils.post()//
                .addFile("file", System.currentTimeMillis() + (int) (Math.random() * 100) + ".mp4", file)
                .url(URL.RECORDVIDEOUP)
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()//
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        UpLiadBean upLoadBean = new Gson().fromJson(response, UpLiadBean.class);
                        fabu("", upLoadBean.getData().get(0));
                    }
                });
    }

    /**
     * Same sequential loop as uploadImge, but after the last picture it posts the joined URLs with
     * no video.
     */
    private void uploadImges(final ArrayList<File> list) {
        OkHttpUtils.post()//
                .addFile("file", System.currentTimeMillis() + (int) (Math.random() * 100) + ".png", list.get(updatePosition))
                .url(URL.IMAGEUP)
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()//
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        UpLiadBean upLoadBean = new Gson().fromJson(response, UpLiadBean.class);
                        pathList.add(upLoadBean.getData().get(0));
                        updatePosition++;
                        if (updatePosition == list.size()) {
                            updatePosition = 0;
                            String pictureStr = "";
                            for (int i = 0; i < pathList.size(); i++) {
                                pictureStr += pathList.get(i) + ",";
                            }
                            String substring = pictureStr.substring(0, pictureStr.length() - 1);
                            fabu(substring, "");
                        } else {
                            uploadImges(list);
                        }
                    }
                });
    }

    /**
     * Title and content are always sent; the picture and video parameters are added only when
     * their strings are non-empty, so fabu("", "") posts text alone.
     */
    private void fabu(String picture, String video) {
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(URL.UPLOADDETAIL)
                .addParams("growRecordTitle", tvBiaoti.getText().toString())
                .addParams("growRecordContent", tvChengzhangxinxi.getText().toString());
        if (!picture.equals("")) {
            postFormBuilder.addParams("growRecordPic", picture);
        }
        if (!video.equals("")) {
            postFormBuilder.addParams("growRecordVideo", video);
        }
        postFormBuilder.addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()//
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        // This response callback is the only place that dismisses the loading
                        // dialog and closes the screen after a submit.
                        LoadingCustom.dismissprogress();
                        ToastUtils.showLong(FabiaoxinxiActivity.this, "发表成功！");
                        finish();
                    }
                });
    }

    /**
     * 选择上传方式的弹框
     */
    private void ChoiseType() {
        // Bottom popup offering recording, a video picked from the gallery, or cancel; the window
        // behind it is dimmed while it is open.
        View popupWindow_view = LayoutInflater.from(this).inflate(R.layout.layout_popupwindow, null);
        final TextView btnCarema = (TextView) popupWindow_view.findViewById(R.id.btn_camera);//拍摄按钮
        TextView btnPhoto = (TextView) popupWindow_view.findViewById(R.id.btn_photo);//选择视频按钮
        TextView btnCancel = (TextView) popupWindow_view.findViewById(R.id.btn_cancel);//取消按钮
        final PopupWindow popupWindow = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with outside-touchable lets a tap outside the popup
        // dismiss it, which also runs the dismiss listener below.
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        //设置可触
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(rlParent, Gravity.BOTTOM, 0, 0);
        // The same params object is changed here and in onDismiss, so alpha goes to 0.5 while the
        // popup shows and back to 1 when it closes.
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        //添加pop窗口关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        // Records a video of at most 180 seconds (60 * 3); the result returns under request code
        // 3534.
        btnCarema.setOnClickListener(new View.OnClickListener() {//录像
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastClick()) {
                    PictureSelector.create(FabiaoxinxiActivity.this)
                            .openCamera(PictureMimeType.ofVideo())
                            .recordVideoSecond(60 * 3)
                            .compress(true)// 是否压缩
                            .forResult(3534);
                } else {
                    PictureSelector.create(FabiaoxinxiActivity.this)
                            .openCamera(PictureMimeType.ofVideo())
                            .recordVideoSecond(60 * 3)// 视频秒数录制
                            .compress(true)// 是否压缩
                            .forResult(3534);
                }
                popupWindow.dismiss();

            }
        });
        // Opens the system video picker on external media; the chosen item returns under request
        // code 3535 as a content URI.
        btnPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastClick()) {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, 3535);
                } else {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, 3535);
                }
                popupWindow.dismiss();

            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each case acts only when data is non-null; resultCode is not read.
        switch (requestCode) {
            case 3534:
                if (data != null) {
                    // 录像结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Only the first item is used, since a single recording is expected.
                    videoPath = selectList.get(0).getPath();

                    jcVideoPlayer.setVisibility(View.VISIBLE);
                    ivShanchu.setVisibility(View.VISIBLE);
                    Glide.with(FabiaoxinxiActivity.this).load(R.mipmap.shangchuanwancheng_morentu).into(jcVideoPlayer.thumbImageView);
                    jcVideoPlayer.setUp("file:///" + videoPath, JCVideoPlayerStandard.SCREEN_LAYOUT_NORMAL, "");
                }
                break;
            case 3535://相册
                if (data != null) {
                    Uri uri = data.getData();
                    ContentResolver cr = this.getContentResolver();
                    // The file path is read from the "_data" column of the first row; if the
                    // cursor has no row, videoPath keeps its old value. The cursor is closed
                    // either way.
                    Cursor cursor = cr.query(uri, null, null, null, null);
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            videoPath = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                            jcVideoPlayer.setVisibility(View.VISIBLE);
                            ivShanchu.setVisibility(View.VISIBLE);
                            Glide.with(FabiaoxinxiActivity.this).load(R.mipmap.shangchuanwancheng_morentu).into(jcVideoPlayer.thumbImageView);
                            jcVideoPlayer.setUp("file:///" + videoPath, JCVideoPlayerStandard.SCREEN_LAYOUT_NORMAL, "");
                            Log.e("视频路径", videoPath);
                        }
                        cursor.close();
                    }
                }
                break;
            case PictureConfig.CHOOSE_REQUEST:
                if (data != null) {
                    // New lists replace the old ones, so a second pick replaces the earlier
                    // pictures instead of adding to them.
                    pictureList = new ArrayList<>();
                    fileList = new ArrayList<>();
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < selectList.size(); i++) {
                        // The compressed copy from the picker is decoded and re-encoded by
                        // compressImage. The grid shows the picker's path, while the upload sends
                        // the re-encoded file.
                        Bitmap bitMap = BitmapFactory.decodeFile(selectList.get(i).getCompressPath());
                        File file = compressImage(bitMap);
                        // A picture that could not be saved is left out of both lists.
                        if (file != null) {
                            pictureList.add(selectList.get(i).getCompressPath());
                            fileList.add(file);
                        }
                    }
                    weiTuoPictureAdapter.setList(pictureList);
                    weiTuoPictureAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * 压缩图片
     *
     * @param bitmap
     */
    public static File compressImage(Bitmap bitmap) {
        // Starts at JPEG quality 100 and lowers it by 10 while the result is over 100 KB. Because
        // of integer division, 103,423 bytes (101 KB minus one byte) still counts as 100 and stops
        // the loop; e.g. 150 KB at 100 triggers a retry at 90.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 100;
        while (baos.toByteArray().length / 1024 > 100) { // 循环判断如果压缩后图片是否大于100kb,大于继续压缩
            baos.reset();// 重置baos即清空baos
            options -= 10;// 每次都减少10
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
        }
        // Second-precision timestamp used as the temp-file prefix in the external storage root.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date(System.currentTimeMillis());
        String filename = format.format(date);
        // The stamp is followed by a number no other file in the folder has, so the pictures of
        // one pick, saved in the same second, keep their own files.
        File file;
        // On a write error the failure is logged and null is returned.
        try {
            file = File.createTempFile(filename, ".png", Environment.getExternalStorageDirectory());
            // try-with-resources closes the stream even when the write throws.
            try (FileOutputStream fos = new FileOutputStream(file)) {
                fos.write(baos.toByteArray());
                fos.flush();
            }
        } catch (IOException e) {
            Log.e("s", e.getMessage());
            e.printStackTrace();
            return null;
        }
        return file;
    }

    /**
     * The event carries a grid position, so one is subtracted to get the list index; e.g. getI()
     * of 2 removes index 1 from both lists, keeping them parallel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeletePictureEvent event) {
        pictureList.remove(event.getI() - 1);
        fileList.remove(event.getI() - 1);
        weiTuoPictureAdapter.setList(pictureList);
        weiTuoPictureAdapter.notifyDataSetChanged();
    }

    /**
     * Closes the preview popup opened from a grid tap.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImageDetailEvent event) {
        popupWindow.dismiss();
    }
}
