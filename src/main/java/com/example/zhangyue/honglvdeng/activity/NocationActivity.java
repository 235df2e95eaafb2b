/*
 * Lists platform announcements handed over by the caller and opens the detail screen for the
 * tapped one. The whole GonggaoBean arrives serialized in the intent. Its data list backs the
 * adapter and is also indexed on click, so list rows and click positions refer to the same items.
 */
package com.example.zhangyue.honglvdeng.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.adapter.MessageNoticeAdapter;
import com.example.zhangyue.honglvdeng.base.BaseActicvity;
import com.example.zhangyue.honglvdeng.bean.GonggaoBean;
import com.example.zhangyue.honglvdeng.util.ClickUtil;

public class NocationActivity extends BaseActicvity {

    @BindView(R.id.lv_nocation_list)
    ListView lvNocationList;
    private MessageNoticeAdapter messageNoticeAdapter;
    private GonggaoBean bean;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_nocation;
    }

    @Override
    protected void initView() {
        // Requires the starting intent to hold a Bundle under "bundle" with a GonggaoBean under
        // "bean"; if either is absent, this line or the next throws.
        bean = (GonggaoBean) getIntent().getBundleExtra("bundle").getSerializable("bean");
        messageNoticeAdapter = new MessageNoticeAdapter(bean.getData(), this);
        lvNocationList.setAdapter(messageNoticeAdapter);
        lvNocationList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // position indexes bean.getData() directly because the adapter was built on that same
            // list.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (ClickUtil.isFastClick()) {
                    Intent intent = new Intent(NocationActivity.this, GonggaoDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // The detail screen reads the item under "nocation" inside the "bundle" extra,
                    // so these keys must match there.
                    bundle.putSerializable("nocation", bean.getData().get(position));
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(NocationActivity.this, GonggaoDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("nocation", bean.getData().get(position));
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void initTitle() {
        titleTV.setText("平台公告");
        // Back simply closes this screen, returning to whatever started it.
        backIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
