/*
 * Collects a lesson title, a lesson explanation and three photos, then uploads the photos one at a
 * time and, once all three have server paths, posts the lesson record. Tapping one of the three
 * image views stores a slot number in type and opens a single-image picker. onActivityResult reads
 * type to choose which preview, path string and File receive the picked image, which compressImage
 * re-encodes to a file. checkData validates the form and starts the chain: uploadImge walks the
 * file list with updatePosition and collects returned paths in pathList, and uploadLesson then
 * reads those paths by index 0, 1 and 2.
 */
package com.example.zhangyue.honglvdeng.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.base.BaseActicvity;
import com.example.zhangyue.honglvdeng.bean.UpLiadBean;
import com.example.zhangyue.honglvdeng.util.ClickUtil;
import com.example.zhangyue.honglvdeng.util.LoadingCustom;
import com.example.zhangyue.honglvdeng.util.MyCallBack;
import com.example.zhangyue.honglvdeng.util.ToastUtils;
import com.example.zhangyue.honglvdeng.util.URL;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class KechengshangchuanActivity extends BaseActicvity {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.iv_half)
    ImageView ivHalf;
    @BindView(R.id.iv_all)
    ImageView ivAll;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.ll_parent)
    AutoLinearLayout llParent;

    /**
     * Slot the next picker result fills: 1 is banshenzhao and ivHalf, 2 is texie and ivHead, 3 is
     * quanshenzhao and ivAll. It is 0 until a photo view is tapped, and while it is 0
     * onActivityResult matches no branch and drops the result.
     */
    int type = 0;
    /**
     * Each photo is held twice: the picker's compressed path in a string and the re-encoded copy
     * in the matching File. checkData needs both to be set for every slot.
     */
    private String banshenzhao = "";
    private String texie = "";
    private String quanshenzhao = "";
    private File banshenzhao1, texie1, quanshenzhao1;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_kechengshangchuan;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initTitle() {

    }

    @OnClick({R.id.title_back, R.id.iv_head, R.id.iv_all, R.id.iv_half, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                if (ClickUtil.isFastClick()) {
                    finish();
                } else {
                    finish();
                }
                break;
            case R.id.btn_login:
                // Submitting runs checkData only when ClickUtil.isFastClick() returns false.
                if (!ClickUtil.isFastClick()) {
                    checkData();
                }
                break;
            case R.id.iv_half:
                if (ClickUtil.isFastClick()) {
                    type = 1;
                    uploadHeadImage();
                } else {
                    type = 1;
                    uploadHeadImage();
                }
                break;
            case R.id.iv_head:
                if (ClickUtil.isFastClick()) {
                    type = 2;
                    uploadHeadImage();
                } else {
                    type = 2;
                    uploadHeadImage();
                }
                break;
            case R.id.iv_all:
                if (ClickUtil.isFastClick()) {
                    type = 3;
                    uploadHeadImage();
                } else {
                    type = 3;
                    uploadHeadImage();
                }
                break;
        }


    }

    /**
     * Checks the fields in order (title, explanation, then each photo) and stops at the first gap
     * with a toast. A photo counts as missing if its path is empty or its File is null, and
     * compressImage returns null when the file write fails. The order of the list decides the
     * server fields: element 0 becomes teachPic, 1 becomes studentPic and 2 becomes
     * teacherStudentPic in uploadLesson.
     */
    private void checkData() {
        if (etName.getText().toString().equals("")) {
            ToastUtils.showLong(this, "请填写课程标题！");
            return;
        } else if (etAddress.getText().toString().equals("")) {
            ToastUtils.showLong(this, "请填写课程说明！");
            return;
        } else if (banshenzhao.equals("") || banshenzhao1 == null) {
            ToastUtils.showLong(this, "请上传教师授课的照片！");
            return;
        } else if (texie.equals("") || texie1 == null) {
            ToastUtils.showLong(this, "请上传学生听课的照片！");
            return;
        } else if (quanshenzhao.equals("") || quanshenzhao1 == null) {
            ToastUtils.showLong(this, "请上传教师与学生互动的照片！");
            return;
        }
        ArrayList<File> files = new ArrayList<>();
        files.add(banshenzhao1);
        files.add(texie1);
        files.add(quanshenzhao1);
        // The progress dialog is dismissed only in uploadLesson's response, after all four
        // requests have answered.
        LoadingCustom.showprogress(this, "正在加载", false);
        uploadImge(files);
    }

    //压缩图片返回file
    public static File compressImage(Bitmap image) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);// 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        int options = 100;

        // Lowers JPEG quality in steps of 10 from 100 while the output exceeds 100 KB. Because of
        // integer division, up to 102399 bytes still passes. For example, 350 KB at quality 100
        // leads to tries at 90, 80 and so on, stopping at the first quality whose output is 100 KB
        // or less.
        while (baos.toByteArray().length / 1024 > 100) { // 循环判断如果压缩后图片是否大于100kb,大于继续压缩
            baos.reset();// 重置baos即清空baos
            options -= 10;// 每次都减少10
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
        }
        // The file name is the current time to the second followed by a random integer from 0 to
        // 99. Two images made in the same second therefore share a name only when the random parts
        // match.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date(System.currentTimeMillis());
        String filename = format.format(date);
        File file = new File(Environment.getExternalStorageDirectory(), filename + (int) (Math.random() * 100) + ".png");
        // Try-with-resources closes the stream. On an IOException the error is logged and null is
        // returned, which checkData then reports as a missing photo.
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

    /**
     * Opens the gallery in single-selection mode with cropping and compression turned on. The
     * result arrives in onActivityResult under CHOOSE_REQUEST. The slot is not passed to the
     * picker; it is read back from type.
     */
    private void uploadHeadImage() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .enableCrop(true)
                .compress(true)// 是否压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // A null intent leaves the slot unchanged. Otherwise the first selected item's
                // compressed path is decoded to a Bitmap, shown in the preview (with a fallback
                // image if loading fails), and re-encoded to a file by compressImage.
                if (data != null) {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (type == 1) {
                        banshenzhao = selectList.get(0).getCompressPath();
                        final Bitmap bitMap = BitmapFactory.decodeFile(banshenzhao);

                        Glide.with(this).load(bitMap).apply(new RequestOptions().error(R.mipmap.zixunjiazai))
                                .into(ivHalf);
                        banshenzhao1 = compressImage(bitMap);
                    } else if (type == 2) {
                        texie = selectList.get(0).getCompressPath();
                        final Bitmap bitMap = BitmapFactory.decodeFile(texie);

                        Glide.with(this).load(bitMap).apply(new RequestOptions().error(R.mipmap.zixunjiazai))
                                .into(ivHead);
                        texie1 = compressImage(bitMap);
                    } else if (type == 3) {
                        quanshenzhao = selectList.get(0).getCompressPath();
                        final Bitmap bitMap = BitmapFactory.decodeFile(quanshenzhao);

                        Glide.with(this).load(bitMap).apply(new RequestOptions().error(R.mipmap.zixunjiazai))
                                .into(ivAll);
                        quanshenzhao1 = compressImage(bitMap);
                    }

                }
                break;
        }
    }

    /**
     * Index into the upload list of the next file to send. It is set back to 0 after the third
     * response.
     */
    private int updatePosition = 0;
    /**
     * Server paths in upload order; uploadLesson reads indexes 0 to 2.
     */
    private ArrayList<String> pathList = new ArrayList<>();

    /**
     * Sends list.get(updatePosition) as the multipart part "file" under a random name, with the
     * session's stored "headers" value as authorization. Each response appends the first entry of
     * its data list to pathList and advances the index. After the third response uploadLesson
     * runs; otherwise this method calls itself for the next file, so uploads are strictly
     * sequential. The literal 3 matches the three files checkData always adds.
     */
    private void uploadImge(final ArrayList<File> list) {
        OkHttpUtils.post()
                .addFile("file", System.currentTimeMillis() + (int) (Math.random() * 100) + ".png", list.get(updatePosition))
                .url(URL.IMAGEUP)
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        UpLiadBean upLoadBean = new Gson().fromJson(response, UpLiadBean.class);
                        pathList.add(upLoadBean.getData().get(0));
                        updatePosition++;
                        if (updatePosition == 3) {
                            updatePosition = 0;
                            uploadLesson();
                        } else {
                            uploadImge(list);
                        }

                    }
                });
    }

    /**
     * Sends the title and explanation as they are in the fields now, together with the uploaded
     * paths. On response it dismisses the progress dialog, shows a toast and closes the screen;
     * the response body is not read.
     */
    private void uploadLesson() {
        OkHttpUtils.post()
                .url(URL.UPLOADLESSON)
                .addParams("lessonExplain", etAddress.getText().toString())
                .addParams("lessonTitle", etName.getText().toString())
                .addParams("studentPic", pathList.get(1))
                .addParams("teachPic", pathList.get(0))
                .addParams("teacherStudentPic", pathList.get(2))
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        LoadingCustom.dismissprogress();
                        ToastUtils.showLong(KechengshangchuanActivity.this, "上传成功！");
                        finish();
                    }
                });
    }
}
