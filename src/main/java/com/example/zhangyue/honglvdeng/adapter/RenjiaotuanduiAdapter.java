/*
 * Lists teaching-team members with avatar, name, phone, school with teaching level, and either a
 * "current" label or a "set current" button, plus a delete button. Both buttons go through
 * request, which posts the member's teacherId with the stored authorization header. A response
 * triggers a toast and a RenjiatuanduiEvent. The adapter never edits its own list. A set or delete
 * reaches the screen only when whoever listens for that event fetches new data and rebuilds or
 * notifies the adapter.
 */
package com.example.zhangyue.honglvdeng.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.bean.RenjiaotuanduiBean;
import com.example.zhangyue.honglvdeng.event.RenjiatuanduiEvent;
import com.example.zhangyue.honglvdeng.util.MyCallBack;
import com.example.zhangyue.honglvdeng.util.ToastUtils;
import com.example.zhangyue.honglvdeng.util.URL;
import com.zhy.http.okhttp.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.List;

/**
 * 任教团队列表。每行可设为当前老师或删除，成功后发送 RenjiatuanduiEvent 让页面重新加载
 */
public class RenjiaotuanduiAdapter extends BaseAdapter {
    private List<RenjiaotuanduiBean.DataBean> list;
    /**
     * Used for inflating, Glide requests, reading the session preferences and showing toasts.
     */
    private Context mContext;

    public RenjiaotuanduiAdapter(List<RenjiaotuanduiBean.DataBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // A null list shows no team members.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Rows are inflated once and reused, and the holder in the tag caches all seven child
            // views.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_renjiaotuandui, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final RenjiaotuanduiBean.DataBean bean = list.get(position);
        Glide.with(mContext)
                .load(bean.getHeadPic())
                .apply(new RequestOptions().error(R.mipmap.morentouxiang))
                .into(holder.ivIcon);
        holder.tvName.setText(bean.getRealName());
        holder.tvPhone.setText(bean.getPhone());
        //教学级别 1小学 其他中学
        String rank = "1".equals(bean.getTeacherRank()) ? "小学" : "中学";
        // Two spaces separate company and level, so company "S" with rank "1" shows as "S  小学".
        holder.tvSchool.setText(bean.getWorkCompany() + "  " + rank);
        //isTeacher 为"1"是当前老师
        if ("1".equals(bean.getIsTeacher())) {
            // Exactly one of the two views is visible, and both are set on each bind because a
            // recycled row keeps the previous member's state. GONE collapses the hidden one so the
            // visible one takes its place.
            holder.tvNow.setVisibility(View.VISIBLE);
            holder.tvSetNow.setVisibility(View.GONE);
        } else {
            holder.tvNow.setVisibility(View.GONE);
            holder.tvSetNow.setVisibility(View.VISIBLE);
        }
        // Listeners are reattached on every bind and capture the final bean, so a recycled row
        // always acts on the teacher it currently shows.
        holder.tvSetNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                request(URL.SETTINGTEACHERNOW, bean.getTeacherId(), "设置成功！");
            }
        });
        // Delete is offered on every row, including the current teacher's.
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                request(URL.DELETETEACHER, bean.getTeacherId(), "删除成功！");
            }
        });
        return convertView;
    }

    /**
     * 设置当前老师 / 删除老师，成功后刷新列表
     */
    private void request(String url, String teacherId, final String msg) {
        // The header is read from the "session" preferences on each call. If no "headers" value is
        // stored, an empty string is sent.
        OkHttpUtils.post().url(url)
                .addParams("teacherId", teacherId)
                .addHeader("authorization", mContext.getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                // Only onResponse is overridden here, so the toast and the reload event come from
                // that path alone. msg is the success text chosen by the caller.
                ToastUtils.showLong(mContext, msg);
                EventBus.getDefault().post(new RenjiatuanduiEvent());
            }
        });
    }

    /**
     * Caches the row's views. tvNow and tvSetNow are the pair whose visibility is swapped by the
     * isTeacher flag.
     */
    static class ViewHolder {
        ImageView ivIcon;
        TextView tvName;
        TextView tvNow;
        TextView tvPhone;
        TextView tvSchool;
        TextView tvSetNow;
        TextView tvDelete;

        ViewHolder(View view) {
            ivIcon = view.findViewById(R.id.iv_icon);
            tvName = view.findViewById(R.id.tv_name);
            tvNow = view.findViewById(R.id.tv_now);
            tvPhone = view.findViewById(R.id.tv_phone);
            tvSchool = view.findViewById(R.id.tv_school);
            tvSetNow = view.findViewById(R.id.tv_set_now);
            tvDelete = view.findViewById(R.id.tv_delete);
        }
    }
}
