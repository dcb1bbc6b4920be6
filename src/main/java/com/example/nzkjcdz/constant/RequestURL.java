/*
 * Holds, as public static strings, the request names the app sends to its server, along with the
 * server host, a port, a base address and a websocket address. No field is final, so all of them
 * are shared state: any class may read or reassign them at runtime, and every later reader sees
 * the change. The address fields are computed once, when the class is first loaded. Nothing in
 * this class joins a request name to an address, so that joining is left to calling code.
 */
package com.example.nzkjcdz.constant;

public class RequestURL {
    /**
     * Copied from Constants.URL when this class initializes. Reassigning this field later changes
     * neither Constants.URL nor the WEBSOCKETPATH that was already built from it.
     */
    public static String URL = Constants.URL;

    /**
     * No address built in this class uses this value; WEBSOCKETPATH carries no port.
     */
    public static int PORT = 8092;
    /**
     * A fixed literal, not derived from URL, so a build flavour with a different host leaves this
     * base address unchanged.
     */
    public static String baseURL = "http://appnew.charge.example/";

    public static String WEBSOCKETPATH = "wss://" + URL + "/AppServer.wsk?token=";

    /**
     * 登录
     */
    public static String login = "loginTwo";
    /**
     * 退出登录
     */
    public static String logout = "logoutTwo";
    /**
     * 忘记密码
     */
    public static String passWordModify = "passWordModify";
    /**
     * 验证码登陆
     */
    public static String vcodeLogin = "vcodeLogin";
    /**
     * 获取版本号
     */
    public static String getNewAppAppVersion = "getNewAppAppVersionTwo";
    /**
     * 注册
     */
    public static String regist = "registTwo";
    //获取验证码
    public static String idCode = "idCodeTwo";

    /*
    * 电子卡充电
    * */
    //查询余额
    public static String querySellerMessage = "querySellerMessageTwo";
    //套餐电子卡
    public static String electricCardsPackage = "electricCardsPackage";
    //电子卡充值记录
    public static String electricCardsChargingRecord = "electricCardsChargingRecord";
    // 电子卡兑换
    public static String electricCardsExchange = "electricCardsExchange";
    // 电子卡明细
    public static String electricCardsDetails = "electricCardsDetails";

    /**
     * 充值订单
     */
    //充值提交接口
    public static String unifiedOrder = "unifiedOrderTwo";
    //调用支付宝下单接口
    public static String aliPay = "aliPayTwo";
    //调用微信下单接口
    public static String weChatPayTwo = "weChatPayTwo";

    //获取退款列表
    public static String refundList = "refundList";
    /**
     * A separate request name from refundList; the two strings differ only by the trailing His.
     */
    public static String refundListHis = "refundListHis";
    //获取账单明细
    public static String queryBillDatil = "queryBillDatil";
    /**
     * Distinct from queryBillDatil above, since the two strings differ in spelling and suffix, so
     * each names its own request.
     */
    public static String queryBillDetailTwo = "queryBillDetailTwo";
    //获取设置信息
    public static String getSetting = "getSetting";
    //退款申请
    public static String refund = "refund";
    //账户退款申请
    public static String refundApply = "refundApply";
    //获取账户信息
    public static String getMemberInfo = "getMemberInfo";


    public static String toDownLock = "toDownLock";

    /*
     * 首页模块
     * */
    /*查询小区信息*/
    public static String queryAllSellerInfo = "queryAllSellerInfo";
    /**
     * cityList, like getThemeType and isExistPayInterface below, is sent under exactly its field
     * name.
     */
    public static String cityList = "cityList";
    //刷新界面
    public static String updatePageView = "updatePageView";

    public static String getThemeType = "getThemeType";

    public static String isExistPayInterface = "isExistPayInterface";
    //查询电站详情
    public static String queryStationDatil = "queryStationDatil";
    /*查询充电桩列表根据站id*/
    public static String queryStationPileDatil = "queryStationPileDatil";

    /*查询桩详情*/
    public static String queryGunDatil = "queryGunDatil";
    /*查询功率信息*/
    public static String queryGunPowDatil = "queryGunPowDatil";
    /*查询电价信息*/
    public static String queryElectPriceDatil = "queryElectPriceDatil";
    /*收藏电站*/
    public static String collect = "collectTwo";
    /*取消收藏电站*/
    public static String cancelCollect = "cancelCollectTwo";
    /*查询我的收藏电站*/
    public static String queryCollectionTwo = "queryCollectionTwo";
    /**
     * A different request from queryCollectionTwo above; here the field name and the value both
     * carry the Two suffix.
     */
    public static String myCollectionTwo = "myCollectionTwo";
    /*查询该电站该桩紧前的三次充电记录*/
    public static String querySuccessChargDatil = "querySuccessChargDatil";

    public static String getCarInfo = "getCarInfo";
    public static String carBrand = "carBrand";
    public static String carBrandType = "carBrandType";
    //检查邀请活动
    public static String checkInvitationActivity = "checkInvitationActivity";
    /**
     * updateCarInfo and delCarInfo are request names separate from getCarInfo above, and neither
     * has a suffix.
     */
    public static String updateCarInfo = "updateCarInfo";
    public static String delCarInfo = "delCarInfo";
    public static String updateMemberInfo = "updateMemberInfo";
    public static String toUpLock = "toUpLock";
    //    查询动态
    public static String queryDynamicsActivity = "queryDynamicsActivity";
    //    查询自己动态
    public static String queryMyDynamics = "queryMyDynamics";
    //发送评价
    public static String commentOfCommunity = "commentOfCommunity";
    //发布动态
    public static String addTopic = "addTopic";
    public static String getTopicList = "getTopicList";
    public static String getTopicDetail = "getTopicDetail";
    //评论
    public static String comment = "commentTwo";
    //点赞动态
    public static String fabulousOfMember = "fabulousOfMember";
    //智能预约拿车
    public static String yangchengtongOrder = "yangchengtongOrder";
    /**
     * These are mutable flags, not request names. They default to false until some caller assigns
     * them, and every reader of this class shares them.
     */
    public static boolean isZH;
    public static boolean isBoss;

    //校验二维码
    public static String queryQrcodeData = "queryQrcodeData";

    /**
     * The field name omits the Two suffix that the sent string carries, as with comment, collect
     * and login above, so search for the string value when matching a server request.
     */
    public static String reply = "replyTwo";

    //历史月账单
    public static String queryMonthReport = "queryMonthReportTwo";
    /*查询对账单*/
    public static String queryMonthReportTwo = "queryMonthReportTwo";


    /*系统消息:account，pageSize*/
    public static String querRevenue = "querRevenue";

    //拿车申请
    public static String reservationDrive = "reservationDrive";

    public static String reservationConstruction = "reservationConstruction";

    //查询优惠券
    public static String youhuiquan = "couponList";

    //充值审核
    public static String queryRechargeAudit = "queryRechargeAudit";

    //查询炫富球几级会员

    public static String xuanfuqiu = "querMemberStatus";

    public static String roleList = "roleList";

    public static String updateRoleList = "updateRoleList";

    //注销
    public static String cancellationTwo = "cancellationTwo";

    //是否停充  查询停充消息/地锁降落、升起

    public static String queryIsStopeByBusId = "queryIsStopeByBusId";

    //是否充值   查询端口号对应桩是否在充电

    public static String querChargeRealy = "querChargeRealy";

    //查询站点评论详情

    public static String queryStationCommentDatil = "queryStationCommentDatil";

    //请求启动充电接口
    public static String startChargeVersion = "startChargeVersionTwo";

    //根据119位置编号获取启停充方式

    public static String queryIsChargeByBusId = "queryIsChargeByBusId";
    //停止充电
    public static String stopChargeVersionTwo = "stopChargeVersionTwo";
    //根据用户编号查询该用户存在的约车（中）
    public static String queryAllTimeDataByMemberNo = "queryAllTimeDataByMemberNo";
    //用户取消、申请退款
    public static String cancelBespeakList = "cancelBespeakList";
    //发票抬头新增接口
    public static String addInvoiceTitle = "addInvoiceTitle";
    //查询发票抬头
    public static String queryInvoiceTitle = "queryInvoiceTitle";
    //发票抬头删除
    public static String deleteInvoiceTitle = "deleteInvoiceTitle";
    //发票抬头更新
    public static String modifyInvoiceTitle = "modifyInvoiceTitle";
    //查询我的约车（全部）
    public static String bespeakList = "bespeakList";
    /**
     * Sits under the bespeakList comment but is its own request name.
     */
    public static String bespeakGunInfo = "bespeakGunInfo";
    //更新下地锁
    public static String earthLockTwo = "earthLockTwo";
    //查询全球搜索
    public static String queryGlobalSearch = "queryGlobalSearch";
    public static String queryAllGlobalSearch = "queryAllGlobalSearch";
    //查询发票申请记录
    public static String queryInvoiceOrder = "queryInvoiceOrder";
    public static String orderInvoice = "orderInvoice";
    //重新申请发票
    public static String reOrderInvoice = "reOrderInvoice";
    public static String resendInvoice = "resendInvoice";
    //添加意见反馈
    public static String addFeedback = "addFeedback";
    //查询企业联系方式
    public static String getInformationFeedback = "getInformationFeedback";
    //查询最新反馈
    public static String getHistoryInformationFeedback = "getHistoryInformationFeedback";
    //查看反馈详情，评论列表
    public static String feedbackReply = "feedbackReply";
    //删除反馈
    public static String deleteFeedback = "deleteFeedback";
    //查询他人车牌信息
    public static String carImport = "carImport";
    /**
     * Holds the same string as xuanfuqiu above, so either field sends the same request name.
     * Reassigning one at runtime does not change the other.
     */
    public static String querMemberStatus = "querMemberStatus";

    /*查询未使用的已终止的有效期查询*/
    public static String queryProductOrderState = "queryProductOrderState";

    /**
     * The field name and its value differ by the Two suffix, as with queryAccountFlow below.
     */
    public static String queryAccount = "queryAccountTwo";

    public static String orderByMember = "orderByMember";

    public static String stationPowerLoadDate = "stationPowerLoadDate";

    public static String querChargeOnline = "querChargeOnline";
    public static String queryAccountFlow = "queryAccountFlowTwo";

    /**
     * The fields from here to the end have no description, and each value matches its field name
     * exactly, with no suffix.
     */
    public static String sellerBaseConfigResult = "sellerBaseConfigResult";

    public static String queryGunListIsFree = "queryGunListIsFree";

    public static String productDetailList = "productDetailList";

    public static String productSettlement = "productSettlement";

    public static String productBillDetail = "productBillDetail";

    public static String signInInfo = "signInInfo";

    public static String initiateSigning = "initiateSigning";

    public static String terminationResult = "terminationResult";

}
