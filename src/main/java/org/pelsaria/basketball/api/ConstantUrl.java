/*
 * Central table of server addresses. Every address except SETTING derives from BASIC, which is
 * read once at class load from the basketball.server system property and falls back to a local
 * default. Web page and payment callback addresses use index.php or payment.php directly. App
 * endpoints add the private API prefix and then a controller/action path after "r=appapi/". Each
 * endpoint already carries a query, so callers add parameters starting with "&". The addresses
 * above API are final, while the endpoint fields are public static and not final, so other code
 * can reassign them at runtime. ALIPAY_ORDER and BUY_ENERGE hold the same address, convert/touser.
 */
package org.pelsaria.basketball.api;

/** 网络URL工具类 */
public class ConstantUrl {
	public static final String BASIC = System.getProperty("basketball.server", "http://127.0.0.1:8080/");
	/**
	 * The weixin/post routes are page addresses served through index.php, separate from the
	 * api.php endpoints below.
	 */
	public static final String NEW_URL = BASIC
			+ "index.php?r=weixin/post/goodsNews";
	/**
	 * Ends in "?", so callers append the first avatar parameter without a leading "&".
	 */
	public static final String BASIC_USER = BASIC
			+ "ucserver/avatar.php?";
	public static final String SCHEDULE_URL = BASIC
			+ "index.php?r=weixin/post/matchProcess";
	public static final String GUIDE_URL = BASIC
			+ "index.php?r=weixin/post/alias&k=Newer";
	public static final String WAR_URL = BASIC
			+ "index.php?r=weixin/post/alias&k=about_war";
	public static final String ABOUT_URL = BASIC
			+ "index.php?r=weixin/post/alias&k=phoneAbout";
	/** 支付宝支付成功的回调 */
	public static final String NOTIFY_URL_ALIPAY = BASIC
			+ "payment.php?payid=alipay";
	/** 微信支付成功的回调 */
	public static final String NOTIFY_URL_WEIXIN = BASIC + "payment.php";
	/**
	 * Every endpoint below is API plus a route: LOGIN, for example, becomes BASIC +
	 * "api.php?r=appapi/public/uclogin". SETTING is the exception, because it is a full fixed
	 * address that ignores basketball.server.
	 */
	private static final String API = BASIC
			+ "api.php?r=appapi/";
	/** 登录接口 */
	public static String LOGIN = API + "public/uclogin";
	/** 获取验证码 */
	public static String GET_CODE = API + "sms/send";
	/** 忘记密码 */
	public static String FORGET_PWD = API + "public/forgotpassword";
	/** 修改密码 */
	public static String MODIFY_PWD = API + "users/Repassword";
	/** 登录注册前进行请求 */
	public static String SETTING = "http://service.example/index.php?r=appapi/public/config";
	/** 退出登录 */
	public static String LOGOUT = API + "public/logout";
	/** 获取用户信息 */
	public static String GET_USERINFO = API + "users/GetUserInfor";
	/** 设置用户信息 */
	public static String SET_USERINFO = API + "users/Viewprofile";
	/** 获取球队信息 */
	public static String GET_TEAM = API + "teams/teamsinfor";
	/** 获取球队队员信息列表 */
	public static String GET_TEAM_MENBER = API + "teams/teamsmember";
	/** 球队账单 */
	public static String GET_TEAM_CONTRIBUTE = API + "teams/moneydetails";
	/** 球队精彩视频 */
	public static String GET_TEAM_VEDIO = API + "teams/movieofteams";
	/** 获取比赛列表 */
	public static String GET_MATCH = API + "match/index";
	/** 观看直播 */
	public static String WATCH_MATCH = API + "match/view";
	/** 锦标联盟列表 */
	public static String GET_UNIT_LIST = API + "alliance/index";
	/** 锦标联盟球队 */
	public static String GET_UNIT_TEAM = API + "alliance/View";
	/** 发布训练 */
	public static String SET_TRAIN = API + "train/create";
	/** 训练列表 */
	public static String GET_TRAIN_LIST = API + "train/index";
	/** 约战 */
	public static String WAR_LIST = API + "agreement/aboutwar";
	/** 确认约战 */
	public static String SURE_WAR = API + "agreement/aboutwarid";
	/** 决战 */
	public static String BATTLE_LIST = API + "agreement/battle";
	/** 确认决战 */
	public static String SURE_BATTLE = API + "agreement/battleid";
	/** 球队通知接口 */
	public static String NOTIFY_TEAM = API + "notice/index";
	/** 系统通知接口 */
	public static String NOTIFY_SYSTEM = API + "notice/system";
	/** 确认通知接口 */
	public static String NOTIFY_SURE = API + "notice/Readers";
	/** 球员个人属性 */
	public static String MEMBER_DETAIL = API + "teams/temsmemberofuid";
	/** 创建约战时获取的信息 */
	public static String GET_CHOOSE_INFO = API + "agreement/getcreatewarinfor";
	/** 创建约战 */
	public static String CREATE_WAR = API + "agreement/createwar";
	/** 约战详情 */
	public static String WAR_DETAIL = API + "agreement/getagreementinfor";
	/** 上传发球 */
	public static String SET_START = API + "match/setfirstvalue";
	/** 获取当前比赛状态 */
	public static String GET_START = API + "match/matchinfor";
	/** 获取球员名单 */
	public static String GET_MATCH_MEMBER = API + "match/joinmember";
	/** 首页 */
	public static String HOME = API + "default/index";
	/** 球队积分排行榜 */
	public static String RANKING = API + "match/teamrankinginfor";
	/** 球员积分榜 */
	public static String MEMBER_RANKING = API + "match/memrankinginfor";
	/** 联赛积分榜 */
	public static String UNION_RANKING = API + "match/teamrankingNew";
	/** 任务 */
	public static String TASK = API + "task/task";
	/** 领新手任务 */
	public static String RECEIVE_TASK = API + "task/getreward";
	/** 充值 */
	public static String ALIPAY_ORDER = API + "convert/touser";
	/** 更新推送id */
	public static String ADD_REGIST_ID = API + "users/drive";
	/** 兑换比例 */
	public static String RECHARGE_RATE = API + "convert/rmb";
	/** 兑换比例 */
	public static String ENERGER_RATE = API + "convert/money";
	/** 购买能量 */
	public static String BUY_ENERGE = API + "convert/touser";
	/** 商品列表 */
	public static String PAY_LIST = API + "market/index";
	/** 职业选手我要贡献 */
	public static String WANT_CONTRIBUTE = API + "contribution/getcontribution";
	/** 贡献记录- 我的贡献 */
	public static String MY_CONTRIBUTE = API + "contribution/getmymoney";
	/** 贡献记录- 球队余额 */
	public static String TEAM_BALANCE = API + "contribution/getmoneyofteams";
	/** 报名列表 */
	public static String SIGN_LIST = API + "goods/index";
	/** 活动报名详情 */
	public static String SIGN_DETAIL = API + "goods/info";
	/** 活动报名 */
	public static String SIGN_UP = API + "order/create";
	/** 生涯 */
	public static String LIFE_LIST = API + "users/gethistorymatch";
	/** 贡献记录- 我的金枚 */
	public static String MY_DAIMO = API + "users/getmoney";
	/** 贡献记录- 我的能量 */
	public static String MY_ENERGE = API + "users/getenergy";
	/** 退出球队 */
	public static String APPLY_QUIT_TEAM = API + "more/leaveteamapply";
	/** 取消退出球队 */
	public static String CANCLE_APPLY = API + "more/cancelapply";
	/** 审核申请列表 */
	public static String AUDIT_PLAYER_LIST = API + "users/getmyapply";
	/** 设置是否同意 */
	public static String AUDIT = API + "users/setmyapply";
	/** 找球队 */
	public static String FIND_TEAM = API + "more/getteams";
	/** 球队详情 */
	public static String TEAM_DETAIL = API + "more/getteaminfor";
	/** 申请加入球队 */
	public static String APPLY_JOIN_TEAM = API + "more/setteamapply";
	/** 历史赛事数据 */
	public static String HISTORY_DATA = API + "match/historymatchinfor";
	/** 积分员列表 */
	public static String GET_SCORE_LIST = API + "marker/index";
	/** 拍照上传积分 */
	public static String UPLOAD_SCRORE_PHOTO = API + "marker/UploadScore";
	/** 录入积分 */
	public static String UPLOAD_SCRORE = API + "marker/setmatchscore";
	/**
	 * Lives in the same notice controller as the team, system and read-confirmation notice
	 * endpoints, under the IsSign action.
	 */
	public static String SIGN = API + "notice/IsSign";
	/** 任务 任务接口 */
	public static String MYTASK = API + "workingmember/index";
	/** 任务 确认完成 */
	public static String RECEIVE_MYTASK = API + "workingmember/complete";
	/** 约比赛的时候预约裁判 */
	public static String APPOINTMENT = API + "boss/addmanagerandtrain";
	/** 活动赛事列表 */
	public static String EVENT_GAME_LIST = API + "goods/matchplan";
	/** 活动約战列表 */
	public static String EVENT_ABOUTWAR_LIST = API + "goods/aboutwar";
	/** 活动决战列表 */
	public static String EVENT_BATTLE_LIST = API + "goods/battle";
	/** 活动创建约战获取信息 */
	public static String EVENT_GET_CREATEWAR_INFO = API + "goods/getCreateWarInfor";
	/** 活动创建约战 */
	public static String EVENT_CREATE_WAR = API + "goods/createWar";
	/** 活动确认决战 */
	public static String EVENT_BATTLE = API + "goods/battleId";
	/** 活动联盟战排行榜 */
	public static String EVENT_RANKING = API + "goods/matchRanking";
	/** 活动资讯 */
	public static String EVENT_NEW = API + "goods/News";

	/** 修改手机号 */
	public static String VERY_CODE = API + "public/updateMobile";
}
