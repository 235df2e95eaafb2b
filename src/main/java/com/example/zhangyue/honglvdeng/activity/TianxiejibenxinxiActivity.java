/*
 * Collects a child's profile (photo, name, age, sex, height, weight, school, region and street
 * address) and submits it in two requests: the photo file goes first to the image endpoint, and
 * the path that comes back is posted with the form fields. When the title extra contains 修改, the
 * form is first filled from the child-info endpoint, and the remote photo is downloaded into
 * `file`, so an edit needs no new photo. Picking a photo replaces `file` with a compressed copy
 * written by compressImage. The pickers or the loaded record set sex and areaCode, and submit
 * reads them. On success the screen posts a refresh event, sets result 9999 and closes.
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
import com.example.zhangyue.honglvdeng.bean.Haizixinxibean;
import com.example.zhangyue.honglvdeng.bean.UpLiadBean;
import com.example.zhangyue.honglvdeng.event.MessageRefreshEvent;
import com.example.zhangyue.honglvdeng.util.ClickUtil;
import com.example.zhangyue.honglvdeng.util.LoadingCustom;
import com.example.zhangyue.honglvdeng.util.MyCallBack;
import com.example.zhangyue.honglvdeng.util.ToImg3;
import com.example.zhangyue.honglvdeng.util.ToastUtils;
import com.example.zhangyue.honglvdeng.util.URL;
import com.google.gson.Gson;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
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

import org.greenrobot.eventbus.EventBus;

public class TianxiejibenxinxiActivity extends BaseActicvity {

    @BindView(R.id.tv_shuoming)
    TextView tvShuoming;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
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
    @BindView(R.id.et_school)
    EditText etSchool;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_xiangxidizhi)
    EditText tvXiangxidizhi;
    @BindView(R.id.btn_login)
    Button btnLogin;
    private ArrayList<String> sexList;
    private String picturePath = "";
    /**
     * Sex code sent as childSex: "1" for the first picker entry (男), "2" for the second. It starts
     * at "1", so a form whose sex picker is never opened submits 男.
     */
    private String sex = "1";
    /**
     * Photo to upload. It is null until a photo is picked or the edit-mode download finishes, and
     * checkData refuses to submit while it is null.
     */
    private File file;
    //定义一个CityPickerView
    private CityPickerView mPicker;
    @BindView(R.id.rl_address)
    AutoLinearLayout rlAddress;
    @BindView(R.id.rl_xiangxidizhi)
    AutoLinearLayout rlXiangxidizhi;
    /**
     * Id of the picked district, or the stored code in edit mode, sent as areaCode. It stays null
     * until one of those sets it.
     */
    private String areaCode;
    private Haizixinxibean haizixinxibean;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_tianxiejibenxinxi;
    }

    @Override
    protected void initView() {
        // The launching intent must carry a "title" extra, and only titles containing 修改 load the
        // existing record.
        if (getIntent().getStringExtra("title").contains("修改")) {
            getList();
        }
        // The picker must be initialised with this activity before the address row calls setConfig
        // and showCityPicker on it.
        mPicker = new CityPickerView();
        mPicker.init(this);
    }

    @Override
    protected void initTitle() {
        titleTV.setText(getIntent().getStringExtra("title"));
    }

    private void uploadHeadImage() {
        // The request code must match the case in onActivityResult, or the chosen picture is
        // ignored.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .enableCrop(true)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                if (data != null) {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // SINGLE selection allows one image, so index 0 is the only entry. picturePath
                    // keeps the compressed path, but `file` (a fresh copy from compressImage) is
                    // what checkData checks and uploadImge sends.
                    picturePath = selectList.get(0).getCompressPath();
                    Glide.with(this).load(selectList.get(0).getCompressPath()).apply(new RequestOptions().error(R.mipmap.zixunjiazai)).into(ivIcon);
                    // The picked image is decoded and re-encoded by compressImage. If writing
                    // fails, file becomes null and submitting asks for a photo again.
                    Bitmap bitMap = BitmapFactory.decodeFile(selectList.get(0).getCompressPath());
                    file = compressImage(bitMap);
                }
                break;
        }
    }

    /**
     * Re-encodes the bitmap as JPEG at falling quality until it fits, then writes it to external
     * storage. The file is returned, or null when opening or writing it failed.
     */
    public static File compressImage(Bitmap bitmap) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);//质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        int options = 100;
        // Size is counted in whole kilobytes by integer division. 150,000 bytes is 146 KB and
        // triggers another pass at quality 90, while 103,000 bytes is 100 KB and ends the loop, so
        // the result can be slightly above 100 KB.
        while (baos.toByteArray().length / 1024 > 100) {  //循环判断如果压缩后图片是否大于100kb,大于继续压缩
            baos.reset();//重置baos即清空baos
            options -= 10;//每次都减少10
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
        }

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date(System.currentTimeMillis());
        String filename = simpleDateFormat.format(date);
        // The name is the timestamp to the second followed by a random 0–99, e.g. the stamp then
        // 42. The suffix is .png, but the bytes are JPEG.
        File file = new File(Environment.getExternalStorageDirectory(), filename + (int) (Math.random() * 100) + ".png");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(baos.toByteArray());
            fos.flush();
        } catch (IOException e) {
            Log.e("s", e.getMessage());
            e.printStackTrace();
            // no file, rather than an empty or partial one that would be uploaded
            return null;
        }
        return file;

    }

    /**
     * Dispatches the five bound views: back closes the screen, the photo opens the gallery, the
     * sex and address rows open pickers, and the button starts validation.
     */
    @OnClick({R.id.btn_login, R.id.rl_address, R.id.et_sex, R.id.iv_icon, R.id.title_back_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.iv_icon:
                if (ClickUtil.isFastClick()) {
                    uploadHeadImage();
                } else {
                    uploadHeadImage();
                }

                break;
            case R.id.et_sex:
                if (ClickUtil.isFastClick()) {
                    // The list is rebuilt each time the picker opens. The listener maps the chosen
                    // index back to the code sent as childSex, e.g. index 1 shows 女 and sets sex
                    // to "2".
                    sexList = new ArrayList<>();
                    sexList.add("男");
                    sexList.add("女");

                    OptionsPickerView pvOptions = new OptionsPickerBuilder(TianxiejibenxinxiActivity.this, new OnOptionsSelectListener() {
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
                    }).build();
                    pvOptions.setPicker(sexList);
                    pvOptions.show();

                } else {
                    sexList = new ArrayList<>();
                    sexList.add("男");
                    sexList.add("女");

                    OptionsPickerView pvOptions = new OptionsPickerBuilder(TianxiejibenxinxiActivity.this, new OnOptionsSelectListener() {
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
                    }).build();
                    pvOptions.setPicker(sexList);
                    pvOptions.show();
                }


                break;
            case R.id.rl_address:
                if (ClickUtil.isFastClick()) {
                    // The config sets the picker's initial selection. onSelected stores the
                    // district id for upload and shows the province, city and district names
                    // joined with no separator.
                    CityConfig cityConfig = new CityConfig.Builder()
                            .province("天津市")
                            .city("省直辖县级行政单位")
                            .district("南开区")
                            .build();

                    mPicker.setConfig(cityConfig);

                    //监听选择点击事件及返回结果
                    mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                        @Override
                        public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {

                            areaCode = district.getId();
                            tvAddress.setText(province.getName() + city.getName() + district.getName());

                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                    mPicker.showCityPicker();
                } else {
                    CityConfig cityConfig = new CityConfig.Builder()
                            .province("天津市")
                            .city("省直辖县级行政单位")
                            .district("南开区")
                            .build();

                    mPicker.setConfig(cityConfig);

                    //监听选择点击事件及返回结果
                    mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                        @Override
                        public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {

                            areaCode = district.getId();

                            tvAddress.setText(province.getName() + city.getName() + district.getName());

                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                    mPicker.showCityPicker();
                }

                break;
            case R.id.btn_login:
                if (ClickUtil.isFastClick()) {
                    checkData();
                } else {
                    checkData();
                }
                break;
        }
    }

    private void getList() {
        // The loading dialog opened here is closed in onResponse before the form is filled.
        LoadingCustom.showprogress(this, "正在加载", false);
        OkHttpUtils.get()
                .url(URL.GETCHILDINFO)
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        LoadingCustom.dismissprogress();
                        // The response must contain data.childManage, and each getter below reads
                        // one field of it into the form.
                        haizixinxibean = new Gson().fromJson(response, Haizixinxibean.class);
                        Glide.with(TianxiejibenxinxiActivity.this).load(haizixinxibean.getData().getChildManage().getChildPic()).apply(new RequestOptions().error(R.mipmap.zixunjiazai)).into(ivIcon);

                        // The remote photo is downloaded and compressed off the main thread so
                        // that an edit can be submitted without picking a new photo. Until this
                        // finishes, `file` is null and submitting asks for a photo. The copy is
                        // handed to the main thread, and a photo picked meanwhile stays.
                        Thread thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                Bitmap bitMap = ToImg3.returnBitMap(haizixinxibean.getData().getChildManage().getChildPic());
                                final File downloaded = compressImage(bitMap);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (file == null) {
                                            file = downloaded;
                                        }
                                    }
                                });
                            }
                        });
                        thread.start();
                        areaCode = haizixinxibean.getData().getChildManage().getAreaCode();

                        tvAddress.setText(haizixinxibean.getData().getChildManage().getTreeNames());

                        tvXiangxidizhi.setText(haizixinxibean.getData().getChildManage().getChildAddress());

                        etName.setText(haizixinxibean.getData().getChildManage().getChildName());

                        // Numeric values become text by appending an empty string.
                        etAge.setText(haizixinxibean.getData().getChildManage().getChildAge() + "");

                        // Only "1" maps to 男. Any other stored value shows 女 and sets sex to "2",
                        // so a resubmission always sends "1" or "2".
                        if (haizixinxibean.getData().getChildManage().getChildSex().equals("1")) {
                            etSex.setText("男");
                            sex = "1";
                        } else {
                            etSex.setText("女");
                            sex = "2";
                        }

                        etHeight.setText(haizixinxibean.getData().getChildManage().getChildHeight() + "");

                        etWeight.setText(haizixinxibean.getData().getChildManage().getChildWeight() + "");

                        etSchool.setText(haizixinxibean.getData().getChildManage().getChildSchool());

                    }
                });
    }

    /**
     * Checks the photo and then each field in screen order. It shows a toast for the first one
     * missing and stops, and only when all pass does it call uploadImge. Fields are compared with
     * empty text only, so a field holding spaces counts as filled.
     */
    private void checkData() {
        if(file==null){
            ToastUtils.showLong(this, "请上传照片！");
            return;
        }
        else if (etName.getText().toString().equals("")) {
            ToastUtils.showLong(this, "请输入孩子姓名！");
            return;
        } else if (etAge.getText().toString().equals("")) {
            ToastUtils.showLong(this, "请输入孩子年龄！");
            return;
        } else if (sex.equals("")) {
            ToastUtils.showLong(this, "请选择孩子性别！");
            return;
        } else if (etHeight.getText().toString().equals("")) {
            ToastUtils.showLong(this, "请输入孩子身高！");
            return;
        } else if (etWeight.getText().toString().equals("")) {
            ToastUtils.showLong(this, "请输入孩子体重！");
            return;
        } else if (etSchool.getText().toString().equals("")) {
            ToastUtils.showLong(this, "请输入孩子就读学校！");
            return;
        } else if (tvAddress.getText().toString().equals("")) {
            ToastUtils.showLong(this, "请选择您的家庭住址所在省市！");
            return;
        } else if (tvXiangxidizhi.getText().toString().equals("")) {
            ToastUtils.showLong(this, "请输入您的详细住址！");
            return;
        }
        uploadImge();
    }

    /**
     * First of two requests: the photo goes as multipart field "file", and the first data entry of
     * the response, the stored path, is handed to uploadInfo. The loading dialog opened here stays
     * up until uploadInfo's response closes it.
     */
    private void uploadImge() {
        LoadingCustom.showprogress(this, "正在加载", false);
        OkHttpUtils.post()
                .addFile("file", System.currentTimeMillis() + (int) (Math.random() * 100) + ".png", file)
                .url(URL.IMAGEUP)
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        UpLiadBean upLoadBean = new Gson().fromJson(response, UpLiadBean.class);
                        // data must hold at least one entry, and index 0 is taken as the photo's
                        // stored path.
                        uploadInfo(upLoadBean.getData().get(0));
                    }
                });
    }

    /**
     * Posts the form fields together with the returned photo path. Values are read from the views
     * at this moment, so edits made while the photo was uploading are included.
     */
    private void uploadInfo(String path) {
        OkHttpUtils
                .post()
                .url(URL.UPLOADINFO)
                .addParams("childAge", etAge.getText().toString())
                .addParams("childHeight", etHeight.getText().toString())
                .addParams("childName", etName.getText().toString())
                .addParams("childPic", path)
                .addParams("childSchool", etSchool.getText().toString())
                .addParams("childSex", sex)
                .addParams("childWeight", etWeight.getText().toString())
                .addParams("areaCode", areaCode)
                .addParams("childAddress", tvXiangxidizhi.getText().toString())
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        LoadingCustom.dismissprogress();
                        ToastUtils.showLong(TianxiejibenxinxiActivity.this, "提交成功！");
                        // The refresh event goes to the default EventBus for any subscriber.
                        // Result code 9999 reaches the caller before finish closes this screen.
                        EventBus.getDefault().post(new MessageRefreshEvent());
                        setResult(9999);
                        finish();
                    }
                });
    }
}
