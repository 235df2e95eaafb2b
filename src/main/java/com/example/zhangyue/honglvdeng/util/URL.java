/*
 * Holds the server endpoint addresses the app calls, each a public static string made by appending
 * a relative path to one shared base address. The base is read from a JVM system property, with a
 * built-in fallback, once when the class is first loaded. Every endpoint field is then computed
 * from it in declaration order during that same static initialization. Two further web roots for
 * shared pages are fixed strings and do not follow the base.
 */
package com.example.zhangyue.honglvdeng.util;

/**
 * Has no instance state, so callers read the fields directly as URL.NAME. Its simple name is the
 * same as java.net.URL, so a file that imports both must fully qualify one of them.
 */
public class URL {
    /**
     * Any override through the honglvdeng.baseurl system property must be set before this class is
     * first touched, because the value is read only once. Every endpoint below copies this value
     * when it is built. Reassigning this field later therefore leaves the existing endpoint
     * strings unchanged. It must also stay declared above them, since static fields initialize in
     * text order and a later declaration would make every endpoint start with "null". The base
     * ends in a slash, so endpoint paths are written without a leading one.
     */
    public static String URLBASEURL = System.getProperty("honglvdeng.baseurl", "https://192.168.1.165:8082/f/");
    /**
     * Not built from URLBASEURL, so the system property has no effect on it. It ends in "#/", so
     * anything appended is read by the web page as a hash route rather than a server path.
     */
    public static String WEBBASEURL = "https://app.example/share/#/";
    /**
     * Fixed like WEBBASEURL, but without the hash-route suffix, so appended paths go to the server
     * itself.
     */
    public static String WEBNEWBASEURL = "https://app.example/";

    /*--------------------------MainActivity----------------------------*/
    //登录
    public static String USERNAME = URLBASEURL+ "user/userLogin";
    //    注册接口
    public static String MEMBERS = URLBASEURL + "user/register";
    /**
     * Built like the others: the base followed directly by the base/config path.
     */
    public static String BASECONFIG = URLBASEURL + "base/config";

    //获取验证码
    public static String SMS = URLBASEURL + "user/sendSms";

    //找回密码
    public static String PASSWORD = URLBASEURL + "user/findPassWord";

    /*----------------------------首页--------------------------------*/
    //判断是否注册此手机号
    public static String PHONE = URLBASEURL + "user/members/phone";

    //影视分页列表
    public static String GOODSPRODUCTS = URLBASEURL + "index/getVideo";


    //获取文章列表
    public static String GETNOTICE = URLBASEURL + "index/getNotice";
    //   获取未读消息总数
    public static String GETUNREADNUM = URLBASEURL + "index/getUnReadNum";
    //    获取通知消息
    public static String USERMSG = URLBASEURL + "user/userMsg";

    //会员详情列表
    public static String GETVIPIMAGE = URLBASEURL + "index/getVIPImage";
    //表格一排3个 详情获取
    public static String GETGROWINFORMATION = URLBASEURL + "index/getGrowInformation";
    //成长信息
    public static String GROWINFORMATION = URLBASEURL + "growInformation/getGrowInformation";
    //会员动态列表
    public static String GETNOTIFY = URLBASEURL + "index/getNotify";

    /*-----------------------------视频-----------------------------*/
    //    申请小演员 接口
    public static String LITTLEACTOR = URLBASEURL + "littleActor/apply";
//  申请小演员费用
    public static String LITTLEACTORCOST = URLBASEURL + "littleActor/cost";

//    图片上传
    public static String IMAGEUP = URLBASEURL + "file/imageUp";
    //    录屏上传
    public static String RECORDVIDEOUP = URLBASEURL + "file/recordVideoUp";
//    视频详情
    public static String VIDEOGETONE = URLBASEURL + "video/getOne";

    // 点赞
    public static String VIDEOTAPONE = URLBASEURL + "video/tapOne";
    // 收藏
    public static String VIDEOCOLLECTONE = URLBASEURL + "video/collectOne";
    //    取消收藏
    public static String VIDEOUNCOLLECT = URLBASEURL + "video/unCollect";
    /**
     * Sits in the video/ group with the like and collect endpoints above. The comment list is
     * fetched separately through GETCOMMENTS.
     */
    public static String VIDEOCOMMENTONE = URLBASEURL + "video/commentOne";
    //视频演员列表
    public static String VIDEOGETACTOR = URLBASEURL + "video/getActor";
    /**
     * Despite sitting in the video section, it uses the index/ prefix like the home-page
     * endpoints.
     */
    public static String GETVIDEOCLASSIFY = URLBASEURL + "index/getVideoClassify";

    /*-----------------------------直播-----------------------------*/
    public static String SIGNUPPIC = URLBASEURL + "littleActor/signUpPic";

    /*-----------------------------保镖-----------------------------*/
    public static String GETROLELIST = URLBASEURL + "bodyguard/getRoleList";

    //    案情接口(保镖)
    public static String GETTINGSSORT = URLBASEURL + "bodyguard/getTingsSort";

    // 案情内容管理（保镖）
    public static String GETTHINGSMANAGEMSG = URLBASEURL + "bodyguard/getThingsManageMsg";

    //首页轮播图
    public static String BANNERS = URLBASEURL+ "index/getRotationChart";
    //    我的-关于我
    public static String GETPERSONALMSG = URLBASEURL+ "bodyguard/getPersonalMsg";

    //    充值会员
    public static String TOVIP = URLBASEURL+ "pay/toVip";
    //    托管案件(保镖)
    public static String ENTRUSTCASE = URLBASEURL+ "bodyguard/entrustCase";

    /*-----------------------------公用-----------------------------*/
    //更新一个key的值
    public static String UPDATEONEUSERMSG = URLBASEURL+ "user/updateOneUserMsg";
//    提取详情
    public static String EXTRACTDETAIL = URLBASEURL+ "user/extractDetail";
    // 获取积分明细
    public static String GETPOINTSURPLUSDETAIL = URLBASEURL + "teacher/getpointSurplusDetail";
    /*--------------------------我的------------------------------*/
    //   充值接口
    public static String RECHARGE = URLBASEURL+ "pay/recharge";
    //修改密码(保镖老师)
    public static String CHANGEPASSWORD = URLBASEURL+ "user/changePassword";
//      修改支付密码
    public static String CHANGEPAYPASSWORD = URLBASEURL+ "user/changePayPassword";
    //绑定银行卡
    public static String BANKCARD = URLBASEURL+ "user/bankCard";
    //    视频评论列表
    public static String GETCOMMENTS = URLBASEURL + "video/getComments";
    //  老师团队
    public static String TEACHERTEAM = URLBASEURL + "user/teacherTeam";
//      设置当前老师
    public static String SETTINGTEACHERNOW = URLBASEURL + "user/settingTeacherNow";
    /**
     * Pairs with SETTINGTEACHERNOW and TEACHERTEAM under the user/ prefix.
     */
    public static String DELETETEACHER = URLBASEURL + "user/deleteTeacher";
//    查看案件接口
    public static String GETENTRUST = URLBASEURL + "user/getEntrust";

    /*-----------------------------回访专员-----------------------------*/
    //    保存用户返回佣金设置
    public static String SETTINGPOINTSURPLUS = URLBASEURL + "bank/settingPointSurplus";
//    保存用户提取现金设置
    public static String SETTINGEXTRACTCASH = URLBASEURL + "bank/settingExtractCash";

    /*------------------------------教师------------------------------*/
//    上传课程
    public static String UPLOADLESSON = URLBASEURL + "teacher/uploadLesson";

    /*------------------------------申请------------------------------*/
    public static String CASH = URLBASEURL+ "apply/cash"; // 申请提现

//    ----------------------------------完善用户信息。上传ALL--------------------------------
    public static String UPDATEUSERMSG = URLBASEURL+ "user/updateUserMsg";
//     _________________________托管案件______________
    public static String PAYENTRUST = URLBASEURL + "pay/payEntrust";

    // -----------------------------申请------------------------------------
    //teacher
    public static String APPLYTEACHER = URLBASEURL + "apply/teacher";
    //    音画保镖申请接口
    public static String APPLYBODYGUARD = URLBASEURL + "apply/bodyguard";
    //我的订单详情接口
    public static String GETTINGSSELECT = URLBASEURL + "bodyguard/getTingsSelect";

    //个人资料 线下输入邀请码 获取办公室电话
    public static String GETOFFICIALPHONE = URLBASEURL + "bank/getOfficialPhone";
    //表格一排12个 详情获取
    public static String GETGROWDETAIL = URLBASEURL + "growDetail/getGrowDetail";
    //        表格一排12个 上传
    public static String UPLOADDETAIL = URLBASEURL + "growDetail/uploadDetail";
    //       基本信息获取 上传
    public static String GETCHILDINFO = URLBASEURL + "growDetail/getChildInfo";
    /**
     * The upload half of the pair named in the comment above GETCHILDINFO, using the same
     * growDetail/ prefix.
     */
    public static String UPLOADINFO = URLBASEURL + "growDetail/uploadInfo";

    //老师-查看学生
    public static String GETSTUDENTDETAIL = URLBASEURL + "teacher/getStudentDetail";
    //    支付视频 小演员
    public static String PAYLITTLEACTOR = URLBASEURL + "pay/payLittleActor";
    //    老师 竖大拇指
    public static String TAPTHUMBS = URLBASEURL + "teacher/tapThumbs";
    //    老师给自己的学生写评论
    public static String TEACHERCOMMENT = URLBASEURL + "teacher/teacherComment";

    //查询老师邀请码接口
    public static String BINDINGTEACHER = URLBASEURL + "teacher/bindingTeacher";

}
