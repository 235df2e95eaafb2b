package com.example.zhangyue.honglvdeng.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

// 用来处理微信回调信息的类
public class WXEntryActivity extends WXCallbackActivity {
}
