/*
 * Lets a user load, edit and submit a profile application, either as a teacher or, for any other
 * userType, with service-category and institution fields, sending the stored session header with
 * each request. On start, the teacher path calls getHead directly. The other path first loads
 * picker options in getList and then calls getHead. getHead fills the form and starts background
 * downloads that turn the existing avatar and certificate images into compressed files. Gallery
 * picks arrive through onActivityResult and either replace the avatar file or append certificates,
 * keeping pictureList and fileList index-aligned; EventBus deletions remove from both lists. On
 * confirm the checks run, uploadImge sends the avatar and then each certificate one at a time to
 * collect server paths, and applyTeacher or applyOther posts the form with those paths.
 */
package com.example.zhangyue.honglvdeng.activity;

import android.content.Context;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.liuzhuang.rcimageview.CircleImageView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.adapter.DetailsPagerAdapter;
import com.example.zhangyue.honglvdeng.adapter.WeiTuoPictureAdapter;
import com.example.zhangyue.honglvdeng.base.BaseActicvity;
import com.example.zhangyue.honglvdeng.bean.GuardSpinnerBean;
import com.example.zhangyue.honglvdeng.bean.UpLiadBean;
import com.example.zhangyue.honglvdeng.bean.UserInfoBean;
import com.example.zhangyue.honglvdeng.event.DeletePictureEvent;
import com.example.zhangyue.honglvdeng.event.ImageDetailEvent;
import com.example.zhangyue.honglvdeng.event.MessageRefreshEvent;
import com.example.zhangyue.honglvdeng.util.ClickUtil;
import com.example.zhangyue.honglvdeng.util.InnerGridView;
import com.example.zhangyue.honglvdeng.util.LoadingCustom;
import com.example.zhangyue.honglvdeng.util.MyCallBack;
import com.example.zhangyue.honglvdeng.util.PopWindowUtil;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChangeUserInfoActivity extends BaseActicvity {

    /**
     * ButterKnife binds these views. tvJiuzhidanwei, tvFuwuleibie and tvAddress are TextViews
     * filled only by pickers or by getHead. The EditText rows are typed by the user and read back
     * on submit.
     */
    @BindView(R.id.rb_xiaoxue)
    RadioButton rbXiaoxue;
    @BindView(R.id.rb_zhongxue)
    RadioButton rbZhongxue;
    /**
     * Its selection reaches teacherRank only through the listener attached in getHead, after the
     * loaded rank has been set.
     */
    @BindView(R.id.rp_jiaoxuejibie)
    RadioGroup rpJiaoxuejibie;
    @BindView(R.id.tv_zhenshixingming)
    EditText tvZhenshixingming;
    @BindView(R.id.tv_jiuzhidanwei)
    TextView tvJiuzhidanwei;
    @BindView(R.id.tv_xiangxidizhi)
    EditText tvXiangxidizhi;
    @BindView(R.id.rl_zhenshixingming)
    AutoLinearLayout rlZhenshixingming;
    @BindView(R.id.rl_fuwuleibie)
    AutoLinearLayout rlFuwuleibie;
    @BindView(R.id.rl_gerenjianjie)
    AutoLinearLayout rlGerenjianjie;
    @BindView(R.id.tv_gerenjianjie)
    EditText tvGerenjianjie;
    @BindView(R.id.rl_jiuzhidanwei)
    AutoLinearLayout rlJiuzhidanwei;
    @BindView(R.id.rl_shanchanglingyu)
    AutoLinearLayout rlShanchanglingyu;
    @BindView(R.id.tv_shanchanglingyu)
    EditText tvShanchanglingyu;
    @BindView(R.id.gv_picture)
    InnerGridView gvPicture;
    @BindView(R.id.rl_chenggonganli)
    AutoLinearLayout rlChenggonganli;
    @BindView(R.id.tv_chenggonganli)
    EditText tvChenggonganli;
    @BindView(R.id.ll_parent)
    AutoRelativeLayout llParent;
    @BindView(R.id.tv_left_fuwuleibie)
    TextView tvLeftFuwuleibie;
    @BindView(R.id.tv_fuwuleibie)
    TextView tvFuwuleibie;
    @BindView(R.id.tv_left_jiuzhidanwei)
    TextView tvLeftJiuzhidanwei;
    @BindView(R.id.rl_address)
    AutoLinearLayout rlAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_xiangxidizhi)
    AutoLinearLayout rlXiangxidizhi;

    @BindView(R.id.tv_left_jiaoxuejibie)
    TextView tvLeftJiaoxuejibie;
    @BindView(R.id.rl_jiaoxuejibie)
    AutoLinearLayout rlJiaoxuejibie;
    @BindView(R.id.rl_jiuzhixuexiao)
    AutoLinearLayout rlJiuzhixuexiao;
    @BindView(R.id.tv_jiuzhixuexiao)
    EditText tvJiuzhixuexiao;
    @BindView(R.id.iv_user_icon)
    CircleImageView ivUserIcon;


    /**
     * City wheel shared by every address pick; initView must init it with this activity before
     * showCityPicker runs.
     */
    private CityPickerView mPicker;
    /**
     * Avatar location: the compressed local path of a picked image, or the server URL loaded in
     * getHead. The checks only compare it with the empty string, which is what it holds when the
     * server has no avatar.
     */
    private String iconPath;
    /**
     * Compressed avatar file that is uploaded first on submit. It comes from the chosen image or
     * from the downloaded server avatar. While it is null (not ready, or not written) the checks
     * ask for an avatar.
     */
    private File file;
    /**
     * Reply to the avatar upload. Its first data entry is sent as headPic by applyTeacher and
     * applyOther, and the upload chain sets it before either of them runs.
     */
    private UpLiadBean upLoadBean1;
    /**
     * Grid adapter for the certificate images, built in getHead and refreshed with pictureList
     * after picks and deletions.
     */
    private WeiTuoPictureAdapter weiTuoPictureAdapter;
    /**
     * Options loaded by getList for the service-category and institution pickers. Only the
     * non-teacher path loads it, and those pickers sit on rows hidden for teachers.
     */
    private GuardSpinnerBean guardSpinnerBean;
    /**
     * Holds picker labels in some click branches. Each picker is rebuilt from guardSpinnerBean on
     * every click, so nothing depends on an earlier value.
     */
    private ArrayList<String> arrayList;
    /**
     * Role from the intent. The exact value 教师 selects the teacher rows, checks and submit call;
     * any other value selects the other form.
     */
    private String userType = "";
    /**
     * Image viewer opened from the grid; the ImageDetailEvent handler dismisses it.
     */
    private PopupWindow popupWindow;
    /**
     * Profile loaded in getHead; the background downloads read their image URLs from it.
     */
    private UserInfoBean userInfoBean;
    private ArrayList<String> pictureList = new ArrayList<>();// 用户选择的所有照片数据
    /**
     * Holds "1" or "2" once known. While it is empty, the teacher checks refuse to submit.
     */
    private String teacherRank = ""; //教师级别
    /**
     * The value -1 marks that no area has been chosen. getHead replaces it with the server area
     * code, or the city picker replaces it with a district id, and it is sent as areaCode.
     */
    private String addressId = "-1";
    /**
     * Compressed files for the certificate images, kept at the same index as pictureList. A null
     * entry (not downloaded yet, or not written) makes the checks ask for the certificates.
     */
    private ArrayList<File> fileList = new ArrayList<>();
    /**
     * Index of the next certificate in the sequential upload chain. It is reset to 0 after the
     * last upload, so a later submit starts from the first file.
     */
    private int updatePosition = 0;
    /**
     * Server paths of the uploaded certificates, appended in upload order so they match fileList
     * order, then joined with commas for certifyPics.
     */
    private ArrayList<String> pathList = new ArrayList<>();
    /**
     * Preset from the profile in getHead and replaced by the id at the picked index of the
     * category picker.
     */
    private String bodyGuardType = ""; //保安类型 编号
    private String thingsManageId = ""; //纠纷机构 编号
    /**
     * Institution name, sent as workCompany by applyOther; it comes from the profile or from the
     * picker.
     */
    private String thingsManageName;
    /**
     * Tells onActivityResult what a gallery result is for: the avatar click sets "1" and a grid
     * click sets "2". Both pickers use the same request code, so this field is what tells the two
     * results apart.
     */
    private String upLoadType = "";

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_change_user_info;
    }


    /**
     * Title text comes from the caller's title extra.
     */
    @Override
    protected void initTitle() {
        titleTV.setText(getIntent().getStringExtra("title"));
    }


    @Override
    protected void initView() {

        // The picker must be initialised with this context before any address click shows it.
        mPicker = new CityPickerView();
        mPicker.init(this);

        // The intent must carry userType, since a missing extra gives null and equals would then
        // throw. The teacher path loads the profile at once; the other path loads picker options
        // first in getList, which then calls getHead.
        userType = getIntent().getStringExtra("userType");
        if (userType.equals("教师")) {
            getHead();
        } else {
            getList();
        }

        // Teachers see the school and rank rows; every other role sees the service category,
        // introduction, field, cases and institution rows instead. A role's checks and submit call
        // never read the rows hidden for it.
        if (userType.equals("教师")) {
            tvLeftJiuzhidanwei.setText("就职学校");
            rlFuwuleibie.setVisibility(View.GONE);
            rlGerenjianjie.setVisibility(View.GONE);
            rlShanchanglingyu.setVisibility(View.GONE);
            rlChenggonganli.setVisibility(View.GONE);
            rlJiuzhidanwei.setVisibility(View.GONE);
        } else {
            rlJiaoxuejibie.setVisibility(View.GONE);
            rlJiuzhixuexiao.setVisibility(View.GONE);
        }

    }

    /**
     * Re-encodes the bitmap as JPEG at quality 100, then lowers quality by 10 per pass until the
     * output is at most 100 KB. The bytes are written to the external storage root, and the File
     * is returned, or null if it can't be written.
     */
    public static File compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        // Starting at full quality means a small image is written after a single encoding, with no
        // further passes.
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 100;
        // Integer division counts whole kilobytes, so the loop stops below 103424 bytes. For
        // example, 103423 bytes gives 103423 / 1024 = 100, which is not above 100, so that output
        // is kept.
        while (baos.toByteArray().length / 1024 > 100) { // 循环判断如果压缩后图片是否大于100kb,大于继续压缩
            baos.reset();// 重置baos即清空baos
            options -= 10;// 每次都减少10
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
        }
        // The second-resolution stamp becomes the temp-file prefix, well over the three characters
        // createTempFile requires.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date(System.currentTimeMillis());
        String str = formatter.format(date);
        // The stamp is followed by a number no other file in the folder has, so the pictures of
        // one pick, saved in the same second, keep their own files.
        File file;
        try {
            file = File.createTempFile(str, ".png", Environment.getExternalStorageDirectory());
            // try-with-resources closes the stream even when the write fails, and that failure is
            // then handled by the catch below.
            try (FileOutputStream fos = new FileOutputStream(file)) {
                fos.write(baos.toByteArray());
                fos.flush();
            }
        } catch (IOException e) {
            Log.e("s", e.getMessage());
            e.printStackTrace();
            // no file, rather than an empty or partial one that would be uploaded
            return null;
        }
        return file;
    }

    /*
     * 删除图片之后
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeletePictureEvent deletePictureEvent) {
        // getI() is treated as a grid position, one past the list index, matching the i - 1 the
        // grid click uses for the viewer. Removing the same index from both lists keeps paths and
        // files aligned; for example, getI() of 2 removes index 1 from each.
        pictureList.remove(deletePictureEvent.getI() - 1);
        fileList.remove(deletePictureEvent.getI() - 1);
        weiTuoPictureAdapter.setList(pictureList);
        weiTuoPictureAdapter.notifyDataSetChanged();
    }


    /**
     * Closes the viewer opened from the grid. popupWindow is only set when a grid tile other than
     * position 0 is clicked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImageDetailEvent imageDetailEvent) {
        popupWindow.dismiss();
    }

    /**
     * Handles the avatar, address, confirm, back, category and institution clicks. In every case
     * both outcomes of the isFastClick test run the same steps, so a click is handled either way.
     */
    @OnClick({R.id.tv_fuwuleibie, R.id.tv_jiuzhidanwei, R.id.tv_confim, R.id.title_back_iv, R.id.rl_address, R.id.iv_user_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_user_icon:
                // Marks the coming gallery result as the avatar before the picker opens, because
                // onActivityResult branches on upLoadType.
                upLoadType = "1";
                if (ClickUtil.isFastClick()) {
                    uploadHeadImage();
                } else {
                    uploadHeadImage();
                }
                break;
            case R.id.rl_address:
                if (ClickUtil.isFastClick()) {
                    // The config only sets the wheel's starting province, city and district.
                    // onSelected overwrites addressId with the picked district id and shows the
                    // three names joined with no separator.
                    CityConfig cityConfig = new CityConfig.Builder().province("天津市").
                            city("省直辖县级行政单位").district("南开区").build();
                    mPicker.setConfig(cityConfig);
                    mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                        @Override
                        public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                            addressId = district.getId();
                            tvAddress.setText(province.getName() + city.getName() + district.getName());
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                    mPicker.showCityPicker();
                } else {
                    CityConfig cityConfig = new CityConfig.Builder().province("天津市").
                            city("省直辖县级行政单位").district("南开区").build();
                    mPicker.setConfig(cityConfig);
                    mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                        @Override
                        public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                            addressId = district.getId();
                            tvAddress.setText(province.getName() + city.getName() + district.getName());
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                    mPicker.showCityPicker();
                }
                break;
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.tv_confim:
                // Same role test as in initView, so the checks match the rows on screen.
                if (userType.equals("教师")) {
                    checkTeachData();
                } else {
                    checkOtherData();
                }
                break;
            case R.id.tv_fuwuleibie:
                if (ClickUtil.isFastClick()) {
                    ArrayList<String> arrayList = new ArrayList<>();
                    // Labels are built in the order of getThingsType, so the picker index options1
                    // points back to the same entry for both its name and its id.
                    for (int i = 0; i < guardSpinnerBean.getData().getThingsType().size(); i++) {
                        arrayList.add(guardSpinnerBean.getData().getThingsType().get(i).getBodyguardType());
                    }
                    OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            String tx = guardSpinnerBean.getData().getThingsType().get(options1).getBodyguardType();
                            bodyGuardType = guardSpinnerBean.getData().getThingsType().get(options1).getBodyguardTypeId();
                            tvFuwuleibie.setText(tx);
                        }
                    }).build();
                    pvOptions.setPicker(arrayList);//添加数据源.
                    pvOptions.show();
                } else {
                    arrayList = new ArrayList<>();
                    for (int i = 0; i < guardSpinnerBean.getData().getThingsType().size(); i++) {
                        arrayList.add(guardSpinnerBean.getData().getThingsType().get(i).getBodyguardType());
                    }
                    OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            String tx = guardSpinnerBean.getData().getThingsType().get(options1).getBodyguardType();
                            bodyGuardType = guardSpinnerBean.getData().getThingsType().get(options1).getBodyguardTypeId();
                            tvFuwuleibie.setText(tx);
                        }
                    }).build();
                    pvOptions.setPicker(arrayList);//添加数据源.
                    pvOptions.show();
                }
                break;
            case R.id.tv_jiuzhidanwei:
                if (ClickUtil.isFastClick()) {
                    arrayList = new ArrayList<>();
                    // The institution picker works the same way over getTingsInstitution. It also
                    // keeps the chosen name, because applyOther sends that name as workCompany.
                    for (int i = 0; i < guardSpinnerBean.getData().getTingsInstitution().size(); i++) {
                        arrayList.add(guardSpinnerBean.getData().getTingsInstitution().get(i).getThingsManageName());
                    }
                    OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            thingsManageName = guardSpinnerBean.getData().getTingsInstitution().get(options1).getThingsManageName();
                            thingsManageId = guardSpinnerBean.getData().getTingsInstitution().get(options1).getThingsManageId();
                            tvJiuzhidanwei.setText(thingsManageName);
                        }
                    }).build();
                    pvOptions.setPicker(arrayList);//添加数据源.
                    pvOptions.show();
                } else {
                    arrayList = new ArrayList<>();
                    for (int i = 0; i < guardSpinnerBean.getData().getTingsInstitution().size(); i++) {
                        arrayList.add(guardSpinnerBean.getData().getTingsInstitution().get(i).getThingsManageName());
                    }
                    OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            thingsManageName = guardSpinnerBean.getData().getTingsInstitution().get(options1).getThingsManageName();
                            thingsManageId = guardSpinnerBean.getData().getTingsInstitution().get(options1).getThingsManageId();
                            tvJiuzhidanwei.setText(thingsManageName);
                        }
                    }).build();
                    pvOptions.setPicker(arrayList);//添加数据源.
                    pvOptions.show();
                }
                break;
        }
    }

    /**
     * Single selection with crop and compression, so onActivityResult can read the compressed path
     * of the first item.
     */
    private void uploadHeadImage() {
        PictureSelector.create(ChangeUserInfoActivity.this)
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
                // data is null when the gallery returns nothing, and in that case no state
                // changes.
                if (data != null) {
                    if (upLoadType.equals("1")) {
                        // Shows the compressed image and re-encodes it into file, replacing any
                        // file made from the server copy. The getHead thread only fills file while
                        // it is still null, so this pick wins.
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        iconPath = selectList.get(0).getCompressPath();
                        Bitmap bit_map = BitmapFactory.decodeFile(selectList.get(0).getCompressPath());
                        Glide.with(ChangeUserInfoActivity.this).load(iconPath).apply(new RequestOptions()
                                .error(R.mipmap.zixunjiazai)).into(ivUserIcon);
                        file = compressImage(bit_map);
                    } else {
                        // Each pick is appended to pictureList and fileList at the same index. A
                        // file that can't be written stays as a null entry, and the checks then
                        // refuse to submit.
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        for (int i = 0; i < selectList.size(); i++) {
                            pictureList.add(selectList.get(i).getCompressPath());
                            Bitmap bit_map = BitmapFactory.decodeFile(selectList.get(i).getCompressPath());
                            File file = compressImage(bit_map);
                            fileList.add(file);
                        }
                        weiTuoPictureAdapter.setList(pictureList);
                        weiTuoPictureAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    /**
     * Checks run in form order and stop at the first failure, showing one toast; uploadImge starts
     * only when all of them pass. fileList.contains(null) also blocks submit while the certificate
     * downloads started in getHead are still running.
     */
    private void checkTeachData() {
        if (iconPath.equals("") || file == null) {
            ToastUtils.showLong(this, "请设置会员头像！");
        } else if (tvZhenshixingming.getText().toString().equals("")) {
            ToastUtils.showLong(this, "请输入您的真实姓名！");
        } else if (tvJiuzhixuexiao.getText().toString().equals("")) {
            ToastUtils.showLong(this, "请选择您就职的学校名称！");
        } else if (addressId.equals("-1")) {
            ToastUtils.showLong(this, "请选择您的家庭住址所在省市！");
        } else if (tvXiangxidizhi.getText().toString().equals("")) {
            ToastUtils.showLong(this, "请输入您的详细地址！");
        } else if (pictureList.size() == 0 || fileList.contains(null)) {
            ToastUtils.showLong(this, "请上传教师资格证！");
        } else if (teacherRank.equals("")) {
            ToastUtils.showLong(this, "请选择教学级别！");
        } else {
            uploadImge();
        }
    }

    /**
     * Same chain for other roles, without school and rank but with introduction, field and cases.
     * Service category and institution are not checked; they keep the values from getHead unless
     * picked again.
     */
    private void checkOtherData() {
        if (iconPath.equals("") || file == null) {
            ToastUtils.showLong(this, "请设置会员头像！");
        } else if (tvZhenshixingming.getText().toString().equals("")) {
            ToastUtils.showLong(this, "请输入您的真实姓名！");
        } else if (addressId.equals("-1")) {
            ToastUtils.showLong(this, "请选择您的家庭住址所在省市！");
        } else if (tvXiangxidizhi.getText().toString().equals("")) {
            ToastUtils.showLong(this, "请输入您的详细地址！");
        } else if (tvGerenjianjie.getText().toString().equals("")) {
            ToastUtils.showLong(this, "请输入您的自我介绍！");
        } else if (tvShanchanglingyu.getText().toString().equals("")) {
            ToastUtils.showLong(this, "请输入您擅长受理案件的领域！");
        } else if (tvChenggonganli.getText().toString().equals("")) {
            ToastUtils.showLong(this, "请输入您办理的成功案例名称！");
        } else if (pictureList.size() == 0 || fileList.contains(null)) {
            ToastUtils.showLong(this, "请上传教师资格证！");
        } else {
            uploadImge();
        }
    }

    /**
     * First link of the submit chain: uploads the avatar file, stores the reply in upLoadBean1,
     * then starts the certificate uploads. The progress dialog shown here stays up until
     * applyTeacher or applyOther gets its reply.
     */
    private void uploadImge() {
        LoadingCustom.showprogress(this, "正在加载", false);
        // The file name adds a random 0 to 99 to the millisecond clock as numbers before appending
        // .png, so a clock of 5000 and a draw of 42 give 5042.png.
        OkHttpUtils.post().addFile("file", System.currentTimeMillis() + (int) (Math.random() * 100) + ".png", file)
                .url(URL.IMAGEUP).addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                upLoadBean1 = new Gson().fromJson(response, UpLiadBean.class);
                uploadImge(fileList);
            }
        });
    }


    /**
     * Uploads the list entries one at a time, each request sent from the previous reply, so
     * pathList receives server paths in list order. With three files, positions 0, 1 and 2 are
     * sent; after the third reply updatePosition is 3, equal to the size, so it is reset and the
     * form is posted. The list must hold at least one file, which the certificate check ensures.
     */
    private void uploadImge(ArrayList<File> list) {
        OkHttpUtils.post().addFile("file", System.currentTimeMillis() + (int) (Math.random() * 100) + ".png", list.get(updatePosition))
                .url(URL.IMAGEUP).addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                UpLiadBean upLoadBean = new Gson().fromJson(response, UpLiadBean.class);
                // Only the first path in each reply is kept.
                pathList.add(upLoadBean.getData().get(0));
                updatePosition++;
                if (updatePosition == list.size()) {
                    updatePosition = 0;
                    if (userType.equals("教师")) {
                        applyTeacher();
                    } else {
                        applyOther();
                    }
                } else {
                    uploadImge(list);
                }
            }
        });
    }

    /**
     * Loads the current profile and fills the form from it, so a user who changes nothing can
     * still pass the checks. The rank listener and the certificate grid are also set up here, so
     * both exist only after this reply.
     */
    private void getHead() {
        LoadingCustom.showprogress(ChangeUserInfoActivity.this, "正在加载", false);
        OkHttpUtils.post().url(URL.USERMSG).addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", "")).build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                LoadingCustom.dismissprogress();
                userInfoBean = new Gson().fromJson(response, UserInfoBean.class);
                tvZhenshixingming.setText(userInfoBean.getData().getRealName());
                tvAddress.setText(userInfoBean.getData().getAreaName());
                tvXiangxidizhi.setText(userInfoBean.getData().getAddress());
                // The stored area code replaces the -1 marker, so the address check passes without
                // opening the picker.
                addressId = userInfoBean.getData().getAreaCode();
                // The server avatar URL is stored as iconPath, so validation passes without
                // picking a new avatar. A background thread downloads and compresses that image
                // into file, so an unchanged avatar still has a file to upload on submit. The
                // copy is handed to the main thread, and an avatar picked meanwhile stays.
                iconPath = userInfoBean.getData().getHeadPic();
                if (!userInfoBean.getData().getHeadPic().equals("")) {
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Bitmap bitmap = ToImg3.returnBitMap(userInfoBean.getData().getHeadPic());
                            final File downloaded = compressImage(bitmap);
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
                }
                Glide.with(ChangeUserInfoActivity.this).load(userInfoBean.getData().getHeadPic()).
                        apply(new RequestOptions().error(R.mipmap.morentouxiang)).into(ivUserIcon);
                // Other roles get the service category, institution and text fields from the
                // profile, with the ids kept for applyOther; teachers get rank and school.
                if (!userType.equals("教师")) {
                    tvFuwuleibie.setText(userInfoBean.getData().getBodyguardTypeEntity().getBodyguardType());
                    bodyGuardType = userInfoBean.getData().getBodyguardType();
                    thingsManageId = userInfoBean.getData().getThingsManageId();
                    thingsManageName = userInfoBean.getData().getWorkCompany();
                    tvJiuzhidanwei.setText(userInfoBean.getData().getWorkCompany());
                    tvGerenjianjie.setText(userInfoBean.getData().getIntroduction());
                    tvShanchanglingyu.setText(userInfoBean.getData().getField());
                    tvChenggonganli.setText(userInfoBean.getData().getSuccessCase());
                } else {
                    // Any rank other than 1 is shown and stored as 2. The radio button is set
                    // before the listener below is attached, so teacherRank has to be written here
                    // directly.
                    if (userInfoBean.getData().getTeacherRank().equals("1")) {
                        rbXiaoxue.setChecked(true);
                        teacherRank = "1";
                    } else {
                        rbZhongxue.setChecked(true);
                        teacherRank = "2";
                    }
                    tvJiuzhixuexiao.setText(userInfoBean.getData().getWorkCompany());
                }
                // From here on, the user's choice rewrites teacherRank; ids of other buttons leave
                // it unchanged.
                rpJiaoxuejibie.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int i) {
                        if (i == R.id.rb_xiaoxue) {
                            teacherRank = "1";
                        } else if (i == R.id.rb_zhongxue) {
                            teacherRank = "2";
                        }
                    }
                });
                // Each certificate URL is downloaded and compressed on its own thread, keeping
                // network I/O off the main thread. The URL goes into pictureList here, with an
                // empty slot at the same index in fileList, and the thread hands its compressed
                // file to the main thread for that slot, whichever download ends first.
                for (int i = 0; i < userInfoBean.getData().getCertifyPics().size(); i++) {
                    int finalI = i;
                    pictureList.add(userInfoBean.getData().getCertifyPics().get(finalI));
                    fileList.add(null);
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Bitmap bitmap = ToImg3.returnBitMap(userInfoBean.getData().getCertifyPics().get(finalI));
                            final File downloaded = compressImage(bitmap);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    fileList.set(finalI, downloaded);
                                    // The log fires only once no slot is empty, meaning every
                                    // certificate file is ready.
                                    if (!fileList.contains(null)) {
                                        Log.e("图片保存", "成功");
                                    }
                                }
                            });
                        }
                    });
                    thread.start();
                }
                // The adapter is built from the profile's list, while pictureList holds the same
                // URLs; the viewer and deletions work on pictureList.
                weiTuoPictureAdapter = new WeiTuoPictureAdapter(userInfoBean.getData().getCertifyPics(), ChangeUserInfoActivity.this);
                gvPicture.setAdapter(weiTuoPictureAdapter);
                gvPicture.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // Marks the coming gallery result as certificates.
                        upLoadType = "2";
                        if (ClickUtil.isFastClick()) {
                            // Position 0 opens a multi-select gallery whose picks onActivityResult
                            // appends. Any other position opens a full-screen pager on pictureList
                            // at i - 1, the list index of that tile.
                            if (i == 0) {
                                PictureSelector.create(ChangeUserInfoActivity.this)
                                        .openGallery(PictureMimeType.ofImage())
                                        .selectionMode(PictureConfig.MULTIPLE)
                                        .enableCrop(true)
                                        .compress(true)
                                        .forResult(PictureConfig.CHOOSE_REQUEST);
                            } else {
                                View contentview = LayoutInflater.from(ChangeUserInfoActivity.this).inflate(R.layout.pop_image_detail, null, false);
                                ViewPager viewPager = (ViewPager) contentview.findViewById(R.id.viewpager);
                                DetailsPagerAdapter adapter = new DetailsPagerAdapter(pictureList, ChangeUserInfoActivity.this);
                                viewPager.setAdapter(adapter);
                                viewPager.setCurrentItem(i - 1);
                                popupWindow = PopWindowUtil.getInstance().makePopupWindowMatch(contentview).showLocation(ChangeUserInfoActivity.this, llParent, Gravity.CENTER);
                            }
                        } else {
                            if (i == 0) {
                                PictureSelector.create(ChangeUserInfoActivity.this)
                                        .openGallery(PictureMimeType.ofImage())
                                        .selectionMode(PictureConfig.MULTIPLE)
                                        .enableCrop(true)
                                        .compress(true)
                                        .forResult(PictureConfig.CHOOSE_REQUEST);
                            } else {
                                View contentview = LayoutInflater.from(ChangeUserInfoActivity.this).inflate(R.layout.pop_image_detail, null, false);
                                ViewPager viewPager = (ViewPager) contentview.findViewById(R.id.viewpager);
                                DetailsPagerAdapter adapter = new DetailsPagerAdapter(pictureList, ChangeUserInfoActivity.this);
                                viewPager.setAdapter(adapter);
                                viewPager.setCurrentItem(i - 1);
                                popupWindow = PopWindowUtil.getInstance().makePopupWindowMatch(contentview).showLocation(ChangeUserInfoActivity.this, llParent, Gravity.CENTER);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * First step for non-teacher roles: loads picker options for the classifyId extra, then chains
     * to getHead, so the options are in place before the form is filled. The loading dialog closes
     * here and reopens in getHead.
     */
    private void getList() {
        LoadingCustom.showprogress(ChangeUserInfoActivity.this, "正在加载", false);
        OkHttpUtils.post().url(URL.GETTINGSSELECT).addParams("classifyId", getIntent().getStringExtra("classifyId"))
                .addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                LoadingCustom.dismissprogress();
                guardSpinnerBean = new Gson().fromJson(response, GuardSpinnerBean.class);
                getHead();
            }
        });
    }

    /**
     * Joins pathList with commas and drops the trailing one, so paths a and b give a,b, and then
     * a,b. The list is never empty here, because the upload chain only calls this after at least
     * one certificate. Sends the server paths rather than local files, with the avatar path taken
     * from upLoadBean1.
     */
    private void applyTeacher() {
        String path = "";
        for (int i = 0; i < pathList.size(); i++) {
            path = path + pathList.get(i) + ",";
        }
        String substring = path.substring(0, path.length() - 1);
        OkHttpUtils.post().url(URL.APPLYTEACHER).addParams("address", tvXiangxidizhi.getText().toString())
                .addParams("areaCode", addressId).addParams("certifyPics", substring)
                .addParams("headPic", upLoadBean1.getData().get(0)).addParams("realName", tvZhenshixingming.getText().toString())
                .addParams("teacherRank", teacherRank).addParams("workCompany", tvJiuzhixuexiao.getText().toString())
                .addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build().execute(new MyCallBack() {
            // On reply, closes the dialog opened in uploadImge, posts MessageRefreshEvent for its
            // subscribers, and finishes.
            @Override
            public void onResponse(String response) throws IOException {
                LoadingCustom.dismissprogress();
                ToastUtils.showLong(ChangeUserInfoActivity.this, "已提交至审核！");
                EventBus.getDefault().post(new MessageRefreshEvent());
                finish();
            }
        });
    }

    /**
     * Same join and reply handling as applyTeacher, with the other role's fields. workCompany
     * carries the institution name and thingsManageId its id.
     */
    private void applyOther() {
        String path = "";
        for (int i = 0; i < pathList.size(); i++) {
            path = path + pathList.get(i) + ",";
        }
        String substring = path.substring(0, path.length() - 1);
        OkHttpUtils.post().url(URL.APPLYBODYGUARD).addParams("address", tvXiangxidizhi.getText().toString())
                .addParams("areaCode", addressId).addParams("bodyguardType", bodyGuardType)
                .addParams("certifyPics", substring).addParams("headPic", upLoadBean1.getData().get(0))
                .addParams("field", tvShanchanglingyu.getText().toString())
                .addParams("introduction", tvGerenjianjie.getText().toString())
                .addParams("realName", tvZhenshixingming.getText().toString())
                .addParams("successCase", tvChenggonganli.getText().toString())
                .addParams("thingsManageId", thingsManageId)
                .addParams("workCompany", thingsManageName)
                .addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                LoadingCustom.dismissprogress();
                ToastUtils.showLong(ChangeUserInfoActivity.this, "已提交至审核！");
                EventBus.getDefault().post(new MessageRefreshEvent());
                finish();
            }
        });
    }
}
