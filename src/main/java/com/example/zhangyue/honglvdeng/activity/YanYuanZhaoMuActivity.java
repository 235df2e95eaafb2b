/*
 * Collects a child actor's sign-up details, three photos and a short video, uploads the media one
 * file at a time and then submits the form. On setup it fetches the sign-up fee setting and shows
 * or hides the fee notice. Tapping a photo slot records which slot in `type` and opens the image
 * picker, and onActivityResult routes the result back by that value. Submitting validates every
 * field, uploads the three photos and then the video in a chain of callbacks, collects the
 * returned server paths in `pathList` in that order, and finally posts the form. The form response
 * either confirms the sign-up or opens the fee payment screen.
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
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.base.BaseActicvity;
import com.example.zhangyue.honglvdeng.bean.UpLiadBean;
import com.example.zhangyue.honglvdeng.bean.ZhaoMuOrderBean;
import com.example.zhangyue.honglvdeng.bean.ZhaomuBean;
import com.example.zhangyue.honglvdeng.util.ClickUtil;
import com.example.zhangyue.honglvdeng.util.LoadingCustom;
import com.example.zhangyue.honglvdeng.util.MyCallBack;
import com.example.zhangyue.honglvdeng.util.SoftInputNumberUtil;
import com.example.zhangyue.honglvdeng.util.ToastUtils;
import com.example.zhangyue.honglvdeng.util.URL;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.autolayout.AutoLinearLayout;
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

/**
 * The three photo slots, the video, the chosen sex and the upload progress live in fields, because
 * the picker, upload and submit callbacks fire separately.
 */
public class YanYuanZhaoMuActivity extends BaseActicvity {

    /**
     * Photo slot awaiting a picker result: 1 is the half-body shot, 2 the close-up, 3 the
     * full-body shot. It must be set before choosePhoto, because all three slots share one request
     * code.
     */
    int type = 0;
    /**
     * Local paths from the picker, kept only for display; the matching File fields below are what
     * get uploaded.
     */
    private String banshenzhao = "";
    private String texie = "";
    private String quanshenzhao = "";
    /**
     * Starts as "1", the code for the first picker entry, and is sent as childSex even if the
     * picker is never opened.
     */
    private String sex = "1";
    /**
     * An empty string means no video is chosen: checkData rejects the form, the delete button
     * resets it, and uploadVideo reads it as a file path.
     */
    private String videoPath = "";

    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_age)
    EditText etAge;
    @BindView(R.id.et_sex)
    TextView etSex;
    @BindView(R.id.et_height)
    EditText etHeight;
    @BindView(R.id.et_weight)
    EditText etWeight;
    @BindView(R.id.et_grade)
    EditText etGrade;
    @BindView(R.id.et_class)
    EditText etClass;
    @BindView(R.id.et_school)
    EditText etSchool;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_guardian_name)
    EditText etGuardianName;
    @BindView(R.id.et_guardian_phone)
    EditText etGuardianPhone;
    @BindView(R.id.iv_half)
    ImageView ivHalf;
    @BindView(R.id.tv_agree_agreement)
    TextView tvAgreeAgreement;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.iv_all)
    ImageView ivAll;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    private ArrayList<String> sexList;
    @BindView(R.id.ll_parent)
    AutoLinearLayout llParent;
    /**
     * Each stays null until compressImage has written that slot's JPEG copy; checkData treats null
     * as "not uploaded".
     */
    private File quanshenzhaoFile;
    private File banshenzhaoFile;
    private File texieFile;
    private String[] mItems;
    @BindView(R.id.tv_baomingfei)
    TextView tvBaomingfei;
    @BindView(R.id.ll_baomingfei)
    AutoLinearLayout llBaomingfeil;
    @BindView(R.id.videoplayer)
    JCVideoPlayerStandard jcVideoPlayer;
    @BindView(R.id.iv_shanchu)
    ImageView ivShanChu;

    /**
     * Filled by the fee request in baomingfei and read again in zhaomu to pass the fee amount to
     * the payment screen.
     */
    private ZhaomuBean zhaomuBean;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_yanyuanzhaomu;
    }

    @Override
    protected void initView() {
        //删除视频按钮的点击事件
        ivShanChu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 释放资源
                jcVideoPlayer.release();
                //隐藏JCVideoPlayerStandard框架
                jcVideoPlayer.setVisibility(View.GONE);
                //隐藏删除按钮
                ivShanChu.setVisibility(View.GONE);
                // Clearing the path makes checkData ask for a video again before the form can be
                // submitted.
                videoPath = "";
            }
        });
        // The fee notice is loaded as soon as the views exist, so the user sees any fee before
        // filling in the form.
        baomingfei();
    }


    @Override
    protected void initTitle() {

    }

    @OnClick({R.id.btn_login, R.id.et_sex, R.id.iv_half, R.id.iv_head, R.id.iv_all, R.id.iv_video, R.id.title_back, R.id.tv_agree_agreement})
    public void onViewClicked(View view) {
        // In every case both branches of the ClickUtil.isFastClick check run the same code, so the
        // action happens whatever that check returns.
        switch (view.getId()) {
            case R.id.btn_login:
                if (ClickUtil.isFastClick()) {
                    checkData();
                } else {
                    checkData();
                }
                break;
            case R.id.et_sex:
                SoftInputNumberUtil.hideSoftInput(this);//隐藏键盘
                if (ClickUtil.isFastClick()) {
                    // The list is rebuilt on each tap; the listener below reads it by the index
                    // the picker returns.
                    sexList = new ArrayList<>();
                    sexList.add("男");
                    sexList.add("女");
                    // Picker index 0 maps to sex code "1" and index 1 to "2"; the label itself is
                    // only shown in etSex.
                    OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            String tx = sexList.get(options1);
                            if (options1 == 0) {
                                sex = "1";
                            } else if (options1 == 1) {
                                sex = "2";
                            }
                            etSex.setText(tx);
                        }
                    })
                            .build();
                    pvOptions.setPicker(sexList);//单级选择器
                    pvOptions.show();
                } else {
                    sexList = new ArrayList<>();
                    sexList.add("男");
                    sexList.add("女");
                    OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            String tx = sexList.get(options1);
                            if (options1 == 0) {
                                sex = "1";
                            } else if (options1 == 1) {
                                sex = "2";
                            }
                            etSex.setText(tx);
                        }
                    })
                            .build();
                    pvOptions.setPicker(sexList);//单级选择器
                    pvOptions.show();
                }

                break;
            case R.id.iv_half:

                if (ClickUtil.isFastClick()) {
                    // The slot is recorded before the picker opens, so a later result for
                    // CHOOSE_REQUEST lands in the half-body slot.
                    type = 1;
                    choosePhoto();
                } else {
                    type = 1;
                    choosePhoto();
                }
                break;
            case R.id.iv_head:
                if (ClickUtil.isFastClick()) {
                    type = 2;
                    choosePhoto();
                } else {
                    type = 2;
                    choosePhoto();
                }
                break;
            case R.id.iv_all:
                if (ClickUtil.isFastClick()) {
                    type = 3;
                    choosePhoto();
                } else {
                    type = 3;
                    choosePhoto();
                }
                break;
            case R.id.iv_video:
                if (ClickUtil.isFastClick()) {
                    ChoiseType();
                } else {
                    ChoiseType();
                }
                break;
            case R.id.title_back:
                if (ClickUtil.isFastClick()) {
                    finish();
                } else {
                    finish();
                }
                break;
            case R.id.tv_agree_agreement:
                if (ClickUtil.isFastClick()) {
                    Intent intent = new Intent(YanYuanZhaoMuActivity.this, BaomingxuzhiActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(YanYuanZhaoMuActivity.this, BaomingxuzhiActivity.class);
                    startActivity(intent);
                }

        }
    }

    //提交注册申请
    private void checkData() {
        // Fields are checked in screen order and only the first empty one is reported. A value of
        // spaces counts as filled. Photos count as present once their compressed files were
        // written, the video once its path string is non-empty.
        if (etName.getText().toString().equals("")){
            ToastUtils.showLong(this, "请填写姓名！");
        }else if(etAge.getText().toString().equals("")){
            ToastUtils.showLong(this, "请填写年龄！");
        }else if(etHeight.getText().toString().equals("")){
            ToastUtils.showLong(this, "请填写身高！");
        }else if(etWeight.getText().toString().equals("")){
            ToastUtils.showLong(this, "请填写体重！");
        }else if(etGrade.getText().toString().equals("")){
            ToastUtils.showLong(this, "请填写年级！");
        }else if(etClass.getText().toString().equals("")){
            ToastUtils.showLong(this, "请填写班级！");
        }else if(etSchool.getText().toString().equals("")){
            ToastUtils.showLong(this, "请填写就读学校！");
        }else if(etAddress.getText().toString().equals("")){
            ToastUtils.showLong(this, "请填写家庭住址！");
        }else if(etGuardianName.getText().toString().equals("")){
            ToastUtils.showLong(this, "请填写监护人姓名！");
        }else if (etGuardianPhone.getText().toString().equals("")){
            ToastUtils.showLong(this, "请填写监护人电话！");
        }else if (banshenzhaoFile == null){
            ToastUtils.showLong(this, "请上传半身照！");
        }else if(texieFile == null){
            ToastUtils.showLong(this, "请上传特写！");
        }else if (quanshenzhaoFile == null){
            ToastUtils.showLong(this, "请上传全身照！");
        }else if(videoPath.equals("")){
            ToastUtils.showLong(this, "请上传短视频！");
        }else if(!cbAgree.isChecked()){
            ToastUtils.showLong(this, "请勾选报名须知！");
        }else {
            // The order half-body, close-up, full-body fixes the indices 0, 1 and 2 in pathList
            // that zhaomu reads back.
            ArrayList<File> files = new ArrayList<>();
            files.add(banshenzhaoFile);
            files.add(texieFile);
            files.add(quanshenzhaoFile);
            // The progress dialog stays up through all four uploads and is dismissed only when the
            // form response arrives in zhaomu.
            LoadingCustom.showprogress(this, "正在加载", false);
            // A submission whose uploads failed part way leaves paths behind: start afresh.
            pathList.clear();
            updatePosition = 0;
            uploadImge(files);
        }
    }
    /*
     *拍摄短视频的布局
     */
    private void ChoiseType() {
        // Bottom sheet with three choices: record with the camera, pick from the gallery, or
        // cancel.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_popupwindow, null);
        TextView btnCarema = (TextView) view.findViewById(R.id.btn_camera);
        TextView btnPhoto = (TextView) view.findViewById(R.id.btn_photo);
        TextView btnCancel = (TextView) view.findViewById(R.id.btn_cancel);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(llParent, Gravity.BOTTOM, 0, 0);
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        // The activity window is dimmed to half opacity while the sheet is open; the dismiss
        // listener restores full opacity, including when the user taps outside.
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
        btnCarema.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ClickUtil.isFastClick()) {
                    // Recording is capped at 180 seconds and comes back under request code 3534,
                    // which onActivityResult reads as a PictureSelector result.
                    PictureSelector.create(YanYuanZhaoMuActivity.this)
                            .openCamera(PictureMimeType.ofVideo())
                            .recordVideoSecond(180)//录制视频秒数
                            .compress(true)// 是否压缩
                            .forResult(3534);
                } else {
                    PictureSelector.create(YanYuanZhaoMuActivity.this)
                            .openCamera(PictureMimeType.ofVideo())
                            .recordVideoSecond(180)//录制视频秒数
                            .compress(true)// 是否压缩
                            .forResult(3534);
                }

                popupWindow.dismiss();
            }
        });
        btnPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ClickUtil.isFastClick()) {
                    // The system video picker returns a content Uri under request code 3535, which
                    // onActivityResult resolves to a file path through the content resolver.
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

    private void choosePhoto() {//选择单张图片，裁剪并压缩
        // Single selection with cropping and compression returns one item, whose compressed path
        // onActivityResult reads.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)//选择模式
                .enableCrop(true)//是否裁剪
                .compress(true)//是否压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//返回的requestCode

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each case acts only when data is non-null. The three photo slots all arrive as
        // CHOOSE_REQUEST and are told apart by `type`.
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                if (data != null) {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (type == 1) {
                        // Single selection mode means the list holds one item; its compressed path
                        // is decoded so it can be shown and compressed again below.
                        banshenzhao = selectList.get(0).getCompressPath();
                        Bitmap bitMap = BitmapFactory.decodeFile(banshenzhao);
                        Glide.with(this)
                                .load(bitMap)
                                .apply(new RequestOptions()
                                        .error(R.mipmap.zixunjiazai))
                                .into(ivHalf);
                        // compressImage returns null if writing fails, which empties this slot, so
                        // checkData will ask for the photo again.
                        banshenzhaoFile = compressImage(bitMap);

                    } else if (type == 2) {
                        texie = selectList.get(0).getCompressPath();
                        Bitmap bitMap = BitmapFactory.decodeFile(texie);
                        Glide.with(this)
                                .load(bitMap)
                                .apply(new RequestOptions()
                                        .error(R.mipmap.zixunjiazai))
                                .into(ivHead);
                        texieFile = compressImage(bitMap);
                    } else if (type == 3) {
                        quanshenzhao = selectList.get(0).getCompressPath();
                        Bitmap bitMap = BitmapFactory.decodeFile(quanshenzhao);
                        Glide.with(this)
                                .load(bitMap)
                                .apply(new RequestOptions()
                                        .error(R.mipmap.zixunjiazai))
                                .into(ivAll);
                        quanshenzhaoFile = compressImage(bitMap);
                    }


                }
                break;
            case 3534:
                if (data != null) {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    videoPath = selectList.get(0).getPath();
                    jcVideoPlayer.setVisibility(View.VISIBLE);
                    ivShanChu.setVisibility(View.VISIBLE);
                    Glide.with(this)
                            .load(R.mipmap.shangchuanwancheng_morentu)
                            .into(jcVideoPlayer.thumbImageView);//网络地址或者资源文件都可以
                    jcVideoPlayer.setUp("file:///" + videoPath, JCVideoPlayerStandard.SCREEN_LAYOUT_NORMAL, "");
                }
                break;
            case 3535:
                if (data != null) {
                    Cursor cursor = null;
                    Uri uri = data.getData();
                    //获取内容解析者
                    ContentResolver cr = getContentResolver();
                    //获取查询游标
                    cursor = cr.query(uri,null,null,null,null);
                    if (cursor != null){
                        if (cursor.moveToFirst()){
                        //获取视频路径
                            videoPath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                            //显示视频播放框
                    jcVideoPlayer.setVisibility(View.VISIBLE);
                    //把删除按钮设置显示,供删除时使用
                    ivShanChu.setVisibility(View.VISIBLE);
                    //设置视频缩略图
                    Glide.with(this)
                        .load(R.mipmap.shangchuanwancheng_morentu)
                        .into(jcVideoPlayer.thumbImageView);//网络地址或者资源文件都可以
                    //    把视频文件显示在视频播放框中,进行播放
                    jcVideoPlayer.setUp("file:///" + videoPath, JCVideoPlayerStandard.SCREEN_LAYOUT_NORMAL, "");
                        }
                        // The cursor is closed whether or not a row was found.
                        cursor.close();
                    }
                }
                break;
        }
    }

    public static File compressImage(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Compression starts at full quality, and the output is measured before any reduction is
        // tried.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 100;
        // Integer division means the loop stops once the output is under 101 × 1024 bytes. For
        // example, 300 KB at quality 100 is retried at 90, 80 and so on, dropping 10 each pass,
        // until it fits.
        while (baos.toByteArray().length / 1024 > 100) { //循环判断如果压缩后图片是否大于100kb,大于继续压缩
            baos.reset(); //重置baos即清空baos
            options -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }
        // The name is a 14-digit timestamp followed by a random number from 0 to 99, so two images
        // saved in the same second share a name only if the random parts match.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date(System.currentTimeMillis());
        String filename = format.format(date);
        // The file is written to the root of external storage and is not deleted after upload.
        File file = new File(Environment.getExternalStorageDirectory(), filename + ((int) (Math.random() * 100)) + ".png");
        // If the file cannot be opened or written, the error is logged and null is returned.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(baos.toByteArray());
            fos.flush();
        } catch (IOException e) {
            Log.e("s", e.getMessage());
            e.printStackTrace();
            return null;
        }
        return file;
    }

    /*
    获取报名费
     */
    private void baomingfei() {
        // The dialog is dismissed in onResponse, after the fee setting has been read.
        LoadingCustom.showprogress(this, "正在加载", false);
        OkHttpUtils
                .post()
                .url(URL.LITTLEACTORCOST)
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                LoadingCustom.dismissprogress();
                zhaomuBean = new Gson().fromJson(response, ZhaomuBean.class);
                // A switch value of "1" shows the fee row with the amount in yuan; any other value
                // hides the row.
                if (zhaomuBean.getData().getRegisterCostSwitch().equals("1")) {
                    llBaomingfeil.setVisibility(View.VISIBLE);
                    tvBaomingfei.setText("填写完资料后需要缴报名费" + zhaomuBean.getData().getRegisterCost() + "元。");
                } else {
                    llBaomingfeil.setVisibility(View.GONE);
                }

            }
        });

    }

    /*
    上传图片
     */
    int updatePosition = 0;

    /**
     * Uploads the file at updatePosition and, only once the server has answered, starts the next
     * one, so the paths reach pathList in the same order as the list. After the third photo it
     * resets the counter and moves on to the video.
     */
    private void uploadImge(final ArrayList<File> list) {
        OkHttpUtils.post()
                .addFile("file", System.currentTimeMillis() + ((int) (Math.random() * 100)) + ".png", list.get(updatePosition))
                .url(URL.IMAGEUP)
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                UpLiadBean upLoadBean = new Gson().fromJson(response, UpLiadBean.class);

                // Only the first path in the response data is kept for each uploaded file.
                pathList.add(upLoadBean.getData().get(0));
                updatePosition++;
                // The literal 3 equals the number of photos checkData puts in the list; the list
                // size is not consulted.
                if (updatePosition == 3) {
                    updatePosition = 0;
                    uploadVideo();
                } else {
                    uploadImge(list);
                }
            }
        });

    }

    /**
     * Server paths in upload order: 0 half-body, 1 close-up, 2 full-body, 3 video. zhaomu reads
     * them by these indices.
     */
    private ArrayList<String> pathList = new ArrayList<>();

    private void uploadVideo() {
        // A picked or recorded video is uploaded straight from its path, with no compression here.
        File file = new File(videoPath);
        OkHttpUtils.post()
                .addFile("file", System.currentTimeMillis() + ((int) (Math.random() * 100)) + ".mp4", file)
                .url(URL.RECORDVIDEOUP)
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                UpLiadBean upLoadBean = new Gson().fromJson(response, UpLiadBean.class);
                // The video path becomes index 3, after the three photo paths, and the form is
                // submitted only after this upload has answered.
                pathList.add(upLoadBean.getData().get(0));
                zhaomu();
            }
        });

    }

    /*
    提交演员招募报名信息
     */
    private void zhaomu() {
        // The form sends the raw field text, the sex code and the four uploaded server paths under
        // the server's parameter names.
        PostFormBuilder post = OkHttpUtils
                .post()
                .url(URL.LITTLEACTOR)
                .addParams("childAddress", etAddress.getText().toString())// 宝贝家庭住址
                .addParams("childAge", etAge.getText().toString()) // 宝贝年龄
                .addParams("childAllPic", pathList.get(2))// 宝贝全身照
                .addParams("childClass", etClass.getText().toString())// 宝贝班级
                .addParams("childFeaturePic", pathList.get(1))// 宝贝特写
                .addParams("childGrade", etGrade.getText().toString())// 宝贝年级
                .addParams("childGuardian", etGuardianName.getText().toString())// 宝贝监护人
                .addParams("childGuardianPhone", etGuardianPhone.getText().toString())// 监护人手机号
                .addParams("childHalfPic", pathList.get(0))// 宝贝半身照
                .addParams("childHeight", etHeight.getText().toString())// 宝贝身高
                .addParams("childName", etName.getText().toString())// 宝贝姓名
                .addParams("childSchool", etSchool.getText().toString())// 宝贝就读学校
                .addParams("childSex", sex)// 宝贝性别 1-男 2-女
                .addParams("childVideo", pathList.get(3))// 宝贝表演短视频
                .addParams("childWeight", etWeight.getText().toString())// 宝贝体重
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""));
        post.build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                // This closes the dialog opened in checkData, which has stayed up through all the
                // uploads.
                LoadingCustom.dismissprogress();
                // Clearing the paths readies the list for another submission.
                pathList.clear();
                ZhaoMuOrderBean zhaoMuOrderBean = new Gson().fromJson(response, ZhaoMuOrderBean.class);
                // A data value of "0" means the sign-up needed no payment; any other value is
                // treated as an order number for the fee.
                if (zhaoMuOrderBean.getData().equals("0")) {
                    ToastUtils.showShort(YanYuanZhaoMuActivity.this, "报名成功！");
                } else {
                    Intent intent = new Intent(YanYuanZhaoMuActivity.this, BaomingfeiActivity.class);
                    // The fee amount comes from the earlier fee response, so this branch relies on
                    // baomingfei having completed.
                    intent.putExtra("money", "" + zhaomuBean.getData().getRegisterCost());
                    intent.putExtra("orderNumber", zhaoMuOrderBean.getData());
                    startActivity(intent);
                }

                // The activity closes in both cases, after showing the toast or after starting the
                // payment screen.
                finish();
            }
        });
    }
}
