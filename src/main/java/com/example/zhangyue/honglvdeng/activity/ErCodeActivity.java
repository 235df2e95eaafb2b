/*
 * Shows a user's card and offers to share a registration link that refers that user's phone
 * number. The card holds the head picture, name, phone and a QR code made from the phone number.
 * The user data arrives as a serializable bean in the intent. The share button opens a bottom
 * popup whose item taps go to itemsOnClick, which closes the popup and hands the link to ShareUtil
 * with the chosen target.
 */
package com.example.zhangyue.honglvdeng.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.liuzhuang.rcimageview.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.base.BaseActicvity;
import com.example.zhangyue.honglvdeng.bean.UserInfoBean;
import com.example.zhangyue.honglvdeng.util.RewritePopwindow;
import com.example.zhangyue.honglvdeng.util.ShareUtil;
import com.example.zhangyue.honglvdeng.util.URL;
import com.example.zhangyue.honglvdeng.util.ZXingUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.autolayout.AutoLinearLayout;

public class ErCodeActivity extends BaseActicvity {

    @BindView(R.id.iv_user_image)
    CircleImageView ivUserImage;
    @BindView(R.id.iv_user_nickname)
    TextView ivUserNickname;
    @BindView(R.id.iv_user_level)
    TextView ivUserLevel;
    @BindView(R.id.iv_ercode)
    ImageView ivErcode;
    @BindView(R.id.btn_share)
    Button btnShare;
    @BindView(R.id.ll_parent)
    AutoLinearLayout llParent;

    private RewritePopwindow popwindow;
    private UserInfoBean.DataBean bean;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_ercode;
    }

    @Override
    protected void initView() {
        // The starting intent must carry a bundle extra named "bundle" holding the bean under
        // "bean"; getBundleExtra returns null when that extra is missing.
        bean = (UserInfoBean.DataBean) getIntent().getBundleExtra("bundle").getSerializable("bean");

        // Glide loads the head picture asynchronously and shows the mipmap image instead if
        // loading fails.
        Glide.with(this)
                .load(bean.getHeadPic())
                .apply(new RequestOptions()
                        .error(R.mipmap.zixunjiazai)
                )
                .into(ivUserImage);

        ivUserNickname.setText(bean.getRealName());
        ivUserLevel.setText(bean.getPhone());
        // The QR code encodes the phone number as a 400 by 400 pixel bitmap.
        ivErcode.setImageBitmap(ZXingUtils.createQRImage(bean.getPhone(), 400, 400));

        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built on each tap. itemsOnClick is a field initialised when the
                // activity object is constructed, so it is already set here.
                popwindow = new RewritePopwindow(ErCodeActivity.this, itemsOnClick);
                // 显示窗口
                popwindow.showAtLocation(llParent, Gravity.BOTTOM
                        | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置

            }
        });
    }

    /**
     * 为弹出窗口实现监听类
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        public void onClick(View v) {
            // Dismisses the popup and sets the activity's background alpha back to 1f before
            // sharing.
            popwindow.dismiss();
            popwindow.backgroundAlpha(ErCodeActivity.this,1f);
            switch (v.getId()) {
                case R.id.pengyouquan:
                    // Both items share the same link, title, text and icon and differ only in the
                    // SHARE_MEDIA target. The link appends the user's phone as referPhone.
                    new ShareUtil(ErCodeActivity.this, ErCodeActivity.this).
                            setShare(URL.WEBNEWBASEURL + "share_regist?referPhone=" + bean.getPhone(), "成长红绿灯", "打造学生、家长、教师的在线学习、咨询平台；百位法律专家在线为家长解难答疑；学生、家长可以在线观看普法微电影、在线购买普法知识读本；可上传编辑视频图片，记录孩子的成长，并关联相关教师给与的评价；对视频进行最新最热的排序、分类，可点赞、转发、收藏；在线与更多的学生家长沟通交流，让家长也能学习法律知识；配合学校做好学生的普法教育工作。", R.drawable.ic_launcher, SHARE_MEDIA.WEIXIN_CIRCLE);
                    break;
                case R.id.weixinghaoyou:
                    new ShareUtil(ErCodeActivity.this, ErCodeActivity.this).
                            setShare(URL.WEBNEWBASEURL + "share_regist?referPhone=" + bean.getPhone(), "成长红绿灯", "打造学生、家长、教师的在线学习、咨询平台；百位法律专家在线为家长解难答疑；学生、家长可以在线观看普法微电影、在线购买普法知识读本；可上传编辑视频图片，记录孩子的成长，并关联相关教师给与的评价；对视频进行最新最热的排序、分类，可点赞、转发、收藏；在线与更多的学生家长沟通交流，让家长也能学习法律知识；配合学校做好学生的普法教育工作。", R.drawable.ic_launcher, SHARE_MEDIA.WEIXIN);
                    break;
            }


        }
    };

    @Override
    protected void initTitle() {
        titleTV.setText("二维码名片");
    }

    @OnClick(R.id.title_back_iv)
    public void onViewClicked() {
        finish();
    }
}
