package com.example.zhangyue.honglvdeng.activity;

/**
 * 资讯详情：与NocationDetailActivity相同（同一布局、同一接口，读"id"），
 * ButterKnife用ZiXunDetailActivity_ViewBinding绑定同样的四个view。
 */
public class ZiXunDetailActivity extends NocationDetailActivity {
}
