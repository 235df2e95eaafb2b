/*
 * Lets a signed-in user complete a profile: head image, bound phone, real name, work company,
 * province/city/district area and detailed address. Each time the screen resumes, getHead fetches
 * the stored profile. Its first answer fills the views and seeds areaCode; later answers refresh
 * only the phone. Text rows open a popup that writes into a TextView, the address row opens a city
 * picker that sets areaCode, and the head image goes from the gallery through onActivityResult and
 * compressImage into the file field. Save validates the shown texts, then either calls
 * updateUserMsg directly or first uploads the file through uploadImge and passes on the returned
 * URL; success posts MessageRefreshEvent and closes the screen.
 */
package com.example.zhangyue.honglvdeng.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.liuzhuang.rcimageview.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.base.BaseActicvity;
import com.example.zhangyue.honglvdeng.bean.UpLiadBean;
import com.example.zhangyue.honglvdeng.bean.UserInfoBean;
import com.example.zhangyue.honglvdeng.event.MessageRefreshEvent;
import com.example.zhangyue.honglvdeng.util.ClickUtil;
import com.example.zhangyue.honglvdeng.util.LoadingCustom;
import com.example.zhangyue.honglvdeng.util.MyCallBack;
import com.example.zhangyue.honglvdeng.util.PopWindowUtil;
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
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * setContentViewRes, initView and initTitle override hooks of BaseActicvity, and titleTV is
 * inherited from it; the layout supplies the views bound below.
 */
public class WanShanXinXiActivity extends BaseActicvity {
    /**
     * ButterKnife injects these views from activity_wanshanxinxi; each rl_ row opens an editor and
     * its tv_ partner shows the value that save later sends.
     */
    @BindView(R.id.iv_user_icon)
    CircleImageView ivUserIcon;
    @BindView(R.id.rl_user_phone)
    AutoRelativeLayout rlUserPhone;
    @BindView(R.id.rl_zhenshixingming)
    AutoRelativeLayout rlZhenshixingming;
    @BindView(R.id.rl_jiuzhidanwei)
    AutoRelativeLayout rlJiuzhidanwei;
    @BindView(R.id.rl_address)
    AutoRelativeLayout rlAddress;
    @BindView(R.id.rl_xiangxidizhi)
    AutoRelativeLayout rlXiangxidizhi;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_zhenshixingming)
    TextView tvZhenshixingming;
    @BindView(R.id.tv_jiuzhidanwei)
    TextView tvJiuzhidanwei;
    @BindView(R.id.tv_xiangxidizhi)
    TextView tvXiangxidizhi;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.ll_parent)
    AutoLinearLayout llParent;
    /**
     * Created once in initView, then reconfigured and given a fresh listener on every tap of the
     * address row.
     */
    private CityPickerView mPicker;
    /**
     * Refers to the popup shown most recently; the close and confirm listeners read this field
     * when clicked, not when they were attached.
     */
    private PopupWindow popupWindow;
    /**
     * Stays null until the first getHead response arrives. That null check is how onResponse
     * recognises the first answer, and the phone row and save both read the loaded data.
     */
    private UserInfoBean userInfoBean;
    /**
     * Holds the compressed copy of the picked image. It is set together with iconPath in
     * onActivityResult and is only uploaded when iconPath is non-empty and it was written (not
     * null); otherwise save goes on as if no image was picked.
     */
    private File file;
    /**
     * Compressed path of the image picked in this session; empty means no new image, so save
     * reuses the server head picture.
     */
    private String iconPath = "";
    /**
     * District id sent to the server: set by the picker, or copied from the profile when it has an
     * area name, and sent unchanged by updateUserMsg.
     */
    private String areaCode = "";
    @Override
    protected int setContentViewRes() {
        // Layout that holds every bound view above, including ll_parent, which anchors the popups.
        return R.layout.activity_wanshanxinxi;
    }

    @Override
    protected void initView() {
        // The picker must be initialised with this activity before any showCityPicker call from
        // the address row.
        mPicker = new CityPickerView();
        mPicker.init(this);
    }

    @Override
    protected void onResume() {
        // getHead runs on every resume, including the return from the gallery and from
        // BindPhoneActivity. The first answer fills the views; later ones refresh the phone only.
        super.onResume();
        getHead();
    }

    @Override
    protected void initTitle() {
        // An empty title extra selects the default heading; any other value is shown as the title
        // instead.
        if (getIntent().getStringExtra("title").equals("")) {
            titleTV.setText("完善信息");
        } else {
            titleTV.setText(getIntent().getStringExtra("title"));
        }
    }

    @OnClick({R.id.iv_user_icon, R.id.rl_user_phone, R.id.rl_zhenshixingming, R.id.rl_jiuzhidanwei, R.id.rl_address,
            R.id.rl_xiangxidizhi, R.id.tv_save, R.id.title_back_iv})
    public void onViewClicked(View view) {
        // Dispatches all bound clicks; for every row, either answer of ClickUtil.isFastClick leads
        // to the same steps.
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.iv_user_icon:
                // Both outcomes open the gallery; the chosen image comes back through
                // onActivityResult.
                if (ClickUtil.isFastClick()) {
                    uploadHeadImage();
                } else {
                    uploadHeadImage();
                }
                break;
            case R.id.rl_user_phone:
                // Passes the phone from the loaded profile, so this needs userInfoBean from
                // getHead's response; on return, onResume reloads and shows the new phone.
                if (ClickUtil.isFastClick()) {
                    Intent intent = new Intent(WanShanXinXiActivity.this, BindPhoneActivity.class);
                    intent.putExtra("phone", userInfoBean.getData().getPhone());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(WanShanXinXiActivity.this, BindPhoneActivity.class);
                    intent.putExtra("phone", userInfoBean.getData().getPhone());
                    startActivity(intent);
                }
                break;
            case R.id.rl_zhenshixingming:
                if (ClickUtil.isFastClick()) {
                    // A new popup is inflated on each tap. Confirm rejects empty input with a
                    // toast and leaves the popup open; otherwise it copies the text into
                    // tvZhenshixingming and closes. Nothing is sent until save.
                    View contentView = LayoutInflater.from(this).inflate(R.layout.pop_change_username, null, false);
                    contentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 关闭窗口
                            popupWindow.dismiss();
                        }
                    });
                    ((TextView) contentView.findViewById(R.id.tv_title)).setText("真实姓名");
                    EditText etInput = contentView.findViewById(R.id.et_context);
                    TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);
                    tvConfirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ClickUtil.isFastClick()) {
                                // Only the exact empty string is rejected; input made of spaces
                                // passes and is shown as typed.
                                if (etInput.getText().toString().equals("")) {
                                    ToastUtils.showLong(WanShanXinXiActivity.this, "请输入真实姓名！");
                                    return;
                                }
                                tvZhenshixingming.setText(etInput.getText().toString());
                            } else {
                                if (etInput.getText().toString().equals("")) {
                                    ToastUtils.showLong(WanShanXinXiActivity.this, "请输入真实姓名！");
                                    return;
                                }
                                tvZhenshixingming.setText(etInput.getText().toString());
                            }
                            popupWindow.dismiss();
                        }
                    });
                    // Assigned after the listeners are attached but before they can fire, so their
                    // popupWindow.dismiss() reaches this popup.
                    popupWindow = PopWindowUtil.getInstance().makePopupWindowAllWrap(contentView).showLocation(this,
                            llParent, Gravity.CENTER);
                } else {
                    View contentView = LayoutInflater.from(this).inflate(R.layout.pop_change_username, null, false);
                    contentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 关闭窗口
                            popupWindow.dismiss();
                        }
                    });
                    ((TextView) contentView.findViewById(R.id.tv_title)).setText("真实姓名");
                    EditText etInput = contentView.findViewById(R.id.et_context);
                    TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);
                    tvConfirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ClickUtil.isFastClick()) {
                                if (etInput.getText().toString().equals("")) {
                                    ToastUtils.showLong(WanShanXinXiActivity.this, "请输入真实姓名！");
                                    return;
                                }
                                tvZhenshixingming.setText(etInput.getText().toString());
                            } else {
                                if (etInput.getText().toString().equals("")) {
                                    ToastUtils.showLong(WanShanXinXiActivity.this, "请输入真实姓名！");
                                    return;
                                }
                                tvZhenshixingming.setText(etInput.getText().toString());
                            }
                            popupWindow.dismiss();
                        }
                    });
                    popupWindow = PopWindowUtil.getInstance().makePopupWindowAllWrap(contentView).showLocation(this,
                            llParent, Gravity.CENTER);
                }
                break;
            case R.id.rl_jiuzhidanwei:
                if (ClickUtil.isFastClick()) {
                    // Same popup pattern as the real-name row, writing into tvJiuzhidanwei with
                    // its own title and empty-input toast.
                    View contentView = LayoutInflater.from(this).inflate(R.layout.pop_change_username, null, false);
                    contentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 关闭窗口
                            popupWindow.dismiss();
                        }
                    });
                    ((TextView) contentView.findViewById(R.id.tv_title)).setText("就职单位");
                    EditText etInput = contentView.findViewById(R.id.et_context);
                    TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);
                    tvConfirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ClickUtil.isFastClick()) {
                                if (etInput.getText().toString().equals("")) {
                                    ToastUtils.showLong(WanShanXinXiActivity.this, "请输入就职单位！");
                                    return;
                                }
                                tvJiuzhidanwei.setText(etInput.getText().toString());
                            } else {
                                if (etInput.getText().toString().equals("")) {
                                    ToastUtils.showLong(WanShanXinXiActivity.this, "请输入就职单位！");
                                    return;
                                }
                                tvJiuzhidanwei.setText(etInput.getText().toString());
                            }
                            popupWindow.dismiss();
                        }
                    });
                    popupWindow = PopWindowUtil.getInstance().makePopupWindowAllWrap(contentView).showLocation(this,
                            llParent, Gravity.CENTER);
                } else {
                    View contentView = LayoutInflater.from(this).inflate(R.layout.pop_change_username, null, false);
                    contentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 关闭窗口
                            popupWindow.dismiss();
                        }
                    });
                    ((TextView) contentView.findViewById(R.id.tv_title)).setText("就职单位");
                    EditText etInput = contentView.findViewById(R.id.et_context);
                    TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);
                    tvConfirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ClickUtil.isFastClick()) {
                                if (etInput.getText().toString().equals("")) {
                                    ToastUtils.showLong(WanShanXinXiActivity.this, "请输入就职单位！");
                                    return;
                                }
                                tvJiuzhidanwei.setText(etInput.getText().toString());
                            } else {
                                if (etInput.getText().toString().equals("")) {
                                    ToastUtils.showLong(WanShanXinXiActivity.this, "请输入就职单位！");
                                    return;
                                }
                                tvJiuzhidanwei.setText(etInput.getText().toString());
                            }
                            popupWindow.dismiss();
                        }
                    });
                    popupWindow = PopWindowUtil.getInstance().makePopupWindowAllWrap(contentView).showLocation(this,
                            llParent, Gravity.CENTER);
                }
                break;
            case R.id.rl_address:
                if (ClickUtil.isFastClick()) {
                    // Preset selection the picker opens on; it changes nothing until the user
                    // confirms a choice.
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
                            //地区
                            areaCode = district.getId();
                            tvAddress.setText(province.getName() + city.getName() + district.getName());
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    //显示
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
                            //地区
                            areaCode = district.getId();
                            tvAddress.setText(province.getName() + city.getName() + district.getName());
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    //显示
                    mPicker.showCityPicker();
                }
                break;
            case R.id.rl_xiangxidizhi:
                if (ClickUtil.isFastClick()) {
                    // Same popup pattern again, here for the detailed address shown in
                    // tvXiangxidizhi.
                    View contentView = LayoutInflater.from(this).inflate(R.layout.pop_change_username, null, false);
                    contentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 关闭窗口
                            popupWindow.dismiss();
                        }
                    });
                    ((TextView) contentView.findViewById(R.id.tv_title)).setText("详细住址");
                    EditText etInput = contentView.findViewById(R.id.et_context);
                    TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);
                    tvConfirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ClickUtil.isFastClick()) {
                                if (etInput.getText().toString().equals("")) {
                                    ToastUtils.showLong(WanShanXinXiActivity.this, "请输入详细住址！");
                                    return;
                                }
                                tvXiangxidizhi.setText(etInput.getText().toString());
                            } else {
                                if (etInput.getText().toString().equals("")) {
                                    ToastUtils.showLong(WanShanXinXiActivity.this, "请输入详细住址！");
                                    return;
                                }
                                tvXiangxidizhi.setText(etInput.getText().toString());
                            }
                            popupWindow.dismiss();
                        }
                    });
                    popupWindow = PopWindowUtil.getInstance().makePopupWindowAllWrap(contentView).showLocation(this,
                            llParent, Gravity.CENTER);
                } else {
                    View contentView = LayoutInflater.from(this).inflate(R.layout.pop_change_username, null, false);
                    contentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 关闭窗口
                            popupWindow.dismiss();
                        }
                    });
                    ((TextView) contentView.findViewById(R.id.tv_title)).setText("详细住址");
                    EditText etInput = contentView.findViewById(R.id.et_context);
                    TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);
                    tvConfirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ClickUtil.isFastClick()) {
                                if (etInput.getText().toString().equals("")) {
                                    ToastUtils.showLong(WanShanXinXiActivity.this, "请输入详细住址！");
                                    return;
                                }
                                tvXiangxidizhi.setText(etInput.getText().toString());
                            } else {
                                if (etInput.getText().toString().equals("")) {
                                    ToastUtils.showLong(WanShanXinXiActivity.this, "请输入详细住址！");
                                    return;
                                }
                                tvXiangxidizhi.setText(etInput.getText().toString());
                            }
                            popupWindow.dismiss();
                        }
                    });
                    popupWindow = PopWindowUtil.getInstance().makePopupWindowAllWrap(contentView).showLocation(this,
                            llParent, Gravity.CENTER);
                }
                break;
            case R.id.tv_save:
                if (ClickUtil.isFastClick()) {
                    // Checks run in order name, company, area, address; the first field whose text
                    // still equals its prompt string shows a toast and stops the save. A field
                    // filled from the profile or a popup no longer matches, so it passes.
                    if (tvZhenshixingming.getText().toString().equals("请输入您的真实姓名")) {
                        ToastUtils.showLong(WanShanXinXiActivity.this, "请输入您的真实姓名！");
                        return;
                    }
                    if (tvJiuzhidanwei.getText().toString().equals("请输入您的就职单位")) {
                        ToastUtils.showLong(WanShanXinXiActivity.this, "请输入您的就职单位！");
                        return;
                    }
                    // The area is checked only through its shown text; areaCode itself is not
                    // checked here.
                    if (tvAddress.getText().toString().equals("请选择您的家庭住址所在省市")) {
                        ToastUtils.showLong(WanShanXinXiActivity.this, "请选择您的家庭住址所在省市！");
                        return;
                    }
                    if (tvXiangxidizhi.getText().toString().equals("请输入您的详细地址")) {
                        ToastUtils.showLong(WanShanXinXiActivity.this, "请输入您的详细地址！");
                        return;
                    }
                    // With no new image picked (or its copy not written), a non-empty server
                    // headPic is sent as is.
                    // Otherwise the file is uploaded first, and updateUserMsg runs from the upload
                    // response with the returned URL.
                    if (iconPath.equals("") || file == null) {
                        // With no usable new image, the profile must already have a head picture,
                        // otherwise save stops with a toast.
                        if (userInfoBean.getData().getHeadPic().equals("")) {
                            ToastUtils.showLong(WanShanXinXiActivity.this, "请上传会员头像！");
                            return;
                        } else {
                            updateUserMsg(userInfoBean.getData().getHeadPic());
                        }
                    } else {
                        uploadImge(file);
                    }
                } else {
                    if (tvZhenshixingming.getText().toString().equals("请输入您的真实姓名")) {
                        ToastUtils.showLong(WanShanXinXiActivity.this, "请输入您的真实姓名！");
                        return;
                    }
                    if (tvJiuzhidanwei.getText().toString().equals("请输入您的就职单位")) {
                        ToastUtils.showLong(WanShanXinXiActivity.this, "请输入您的就职单位！");
                        return;
                    }
                    if (tvAddress.getText().toString().equals("请选择您的家庭住址所在省市")) {
                        ToastUtils.showLong(WanShanXinXiActivity.this, "请选择您的家庭住址所在省市！");
                        return;
                    }
                    if (tvXiangxidizhi.getText().toString().equals("请输入您的详细地址")) {
                        ToastUtils.showLong(WanShanXinXiActivity.this, "请输入您的详细地址！");
                        return;
                    }
                    if (iconPath.equals("") || file == null) {
                        if (userInfoBean.getData().getHeadPic().equals("")) {
                            ToastUtils.showLong(WanShanXinXiActivity.this, "请上传会员头像！");
                            return;
                        } else {
                            updateUserMsg(userInfoBean.getData().getHeadPic());
                        }
                    } else {
                        uploadImge(file);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens the gallery for a single image with cropping and compression; the result arrives in
     * onActivityResult under PictureConfig.CHOOSE_REQUEST.
     */
    private void uploadHeadImage() {
        // 进入相册
        PictureSelector.create(WanShanXinXiActivity.this)
                .openGallery(PictureMimeType.ofImage())// 仅图片
                .selectionMode(PictureConfig.SINGLE)// 单选
                .enableCrop(true)// 图片编辑功能
                .compress(true)// 是否压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only CHOOSE_REQUEST is handled; when data is null nothing changes, so an earlier pick
        // and its file stay in place.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // 图片选择结果回调
                if (data != null) {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Single selection mode, so the first entry is the picked image; its
                    // compressed path drives both the preview and the bitmap below.
                    iconPath = selectList.get(0).getCompressPath();
                    // Decoded only so compressImage can re-encode it at a lower quality.
                    Bitmap bitMap = BitmapFactory.decodeFile(selectList.get(0).getCompressPath());
                    Glide.with(this).load(iconPath)
                            .apply(new RequestOptions().error(R.mipmap.zixunjiazai)).into(ivUserIcon);
                    // May be null if writing failed; save then falls back to the profile's
                    // existing head picture.
                    file = compressImage(bitMap);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Re-encodes bm as JPEG, stepping quality down until the data is at most 100 KB, then writes
     * it to external storage. The File is returned, or null if opening or writing it failed.
     */
    public static File compressImage(Bitmap bm) {
        // Holds the current encoding, replaced each time the quality is lowered.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // Quality starts at 100 and drops by 10 per pass. Integer division lets up to 103423 bytes
        // through: e.g. 102500 / 1024 = 100, which ends the loop, while 250000 bytes gives 244 and
        // another pass at 90.
        int options = 100;
        //循环判断如果压缩后图片是否大于100kb,大于继续压缩
        while (baos.toByteArray().length / 1024 > 100) {
            //重置baos即清空baos
            baos.reset();
            //每次都减少10
            options -= 10;
            //这里压缩options%，把压缩后的数据存放到baos中
            bm.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }
        // Name is a 14-digit timestamp to the second, followed directly by a random 0–99 appended
        // as text, so the same second can still give different names.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date(System.currentTimeMillis());
        String filename = format.format(date);
        // Written at the root of external storage, so that storage must be available and writable.
        File file = new File(Environment.getExternalStorageDirectory(), filename + (int) (Math.random() * 100) + ".png");
        // Try-with-resources closes the stream on both success and failure.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(baos.toByteArray());
            fos.flush();
        } catch (IOException e) {
            Log.e("s", e.getMessage());
            e.printStackTrace();
            // no file, rather than an empty or partial one that would be uploaded
            return null;
        }
        // Returned after the stream is closed, so the full data is on disk when the upload reads
        // it.
        return file;
    }

    /*获取用户信息*/
    private void getHead() {
        // Shown on each call; dismissed in onResponse.
        LoadingCustom.showprogress(this, "正在加载", false);
        // Every request in this class sends the saved session value from the "session" preferences
        // as the authorization header, or an empty string if none is stored.
        OkHttpUtils.post()
                .url(URL.USERMSG)
                .addHeader("authorization",
                        getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        // Computed before the field is overwritten; afterwards the field would
                        // never be null again.
                        boolean firstAnswer = userInfoBean == null;
                        userInfoBean = new Gson().fromJson(response, UserInfoBean.class);
                        LoadingCustom.dismissprogress();
                        // The phone is refreshed on every answer so a number changed in
                        // BindPhoneActivity shows up on return.
                        tvUserPhone.setText(userInfoBean.getData().getPhone());
                        // What the user typed or picked since then stays.
                        if (!firstAnswer) {
                            return;
                        }

                        // Loads the server head picture with a default image on error; later
                        // resumes skip this so a newly picked preview is not replaced.
                        Glide.with(WanShanXinXiActivity.this)
                                .load(userInfoBean.getData().getHeadPic())
                                .apply(new RequestOptions().error(R.mipmap.morentouxiang)).into(ivUserIcon);

                        // Each field is overwritten only when the profile value is non-empty;
                        // otherwise the prompt text stays and the save checks still catch it.
                        if (!userInfoBean.getData().getRealName().equals("")) {
                            tvZhenshixingming.setText(userInfoBean.getData().getRealName());
                        }
                        if (!userInfoBean.getData().getWorkCompany().equals("")) {
                            tvJiuzhidanwei.setText(userInfoBean.getData().getWorkCompany());
                        }
                        // areaCode is taken only together with a non-empty area name, keeping the
                        // sent id in step with the shown area.
                        if (!userInfoBean.getData().getAreaName().equals("")) {
                            tvAddress.setText(userInfoBean.getData().getAreaName());
                            areaCode = userInfoBean.getData().getAreaCode();
                        } else {
                            areaCode = "";
                        }
                        if (!userInfoBean.getData().getAddress().equals("")) {
                            tvXiangxidizhi.setText(userInfoBean.getData().getAddress());
                        }
                    }
                });
    }

    /*上传图片*/
    private void uploadImge(File file) {
        // This loader stays up through updateUserMsg, whose response dismisses it.
        LoadingCustom.showprogress(this, "正在加载", false);
        // The long and the int are added as numbers before ".png" is appended, e.g. 1000000 + 42
        // gives "1000042.png", unlike the text joining in compressImage.
        OkHttpUtils.post()// 文件上传
                .addFile("file", System.currentTimeMillis() + (int) (Math.random() * 100) + ".png", file)
                .url(URL.IMAGEUP)
                .addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        // The first element of the returned data list is taken as the URL of the
                        // uploaded image and stored as headPic.
                        UpLiadBean upLoadBean = new Gson().fromJson(response, UpLiadBean.class);
                        updateUserMsg(upLoadBean.getData().get(0));
                    }
                });
    }

    /**
     * Sends the current texts of the three edited rows, areaCode and the given headPic as form
     * parameters. Reached from save directly or from the upload response.
     */
    private void updateUserMsg(String headPic) {
        OkHttpUtils.post()
                .url(URL.UPDATEONEUSERMSG)
                .addParams("address", tvXiangxidizhi.getText().toString())
                .addParams("areaCode", areaCode)
                .addParams("headPic", headPic)
                .addParams("realName", tvZhenshixingming.getText().toString())
                .addParams("workCompany", tvJiuzhidanwei.getText().toString())
                .addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        // Closes the loader opened by uploadImge; on the direct path from save no
                        // loader was opened by save.
                        LoadingCustom.dismissprogress();
                        ToastUtils.showLong(WanShanXinXiActivity.this, "完善成功！");
                        // Lets any MessageRefreshEvent subscriber reload its data before this
                        // screen finishes.
                        EventBus.getDefault().post(new MessageRefreshEvent());
                        finish();
                    }
                });
    }
}
