/*
 * Holds the fixed codes that other classes compare against: short codes for roles, states, types
 * and operations, a few string keys and labels, and prebuilt ConstantEntity pairs of a code with a
 * display label. There are no methods and no instance state, and every field is public static
 * final and read directly through the class name. The primitive and String fields are compile-time
 * constants, so Java copies their values into each class that uses them, and those classes pick up
 * a change only after they are recompiled. The ConstantEntity fields are created once, when the
 * class is initialized. A code is unique only within its own prefix family, because many families
 * reuse the same numbers, and -44 is a shared sentinel in three of them.
 */
package com.dortavo.pj.pub;

import eb.entity.ConstantEntity;

/**
 * The class has only static members and the implicit public constructor, so no value depends on an
 * instance.
 */
public class Constants {
	/**
	 * EMPTY_KMH and NULL_FLAG are separate constants with the same text "00", so a value equal to
	 * one also equals the other. Compare them with equals, because a string read at runtime can be
	 * a different object with the same characters.
	 */
	public static final String EMPTY_KMH = "00";

	public static final String NULL_FLAG = "00";

	public static final String CTRL_DEFT = "11000001101111000001101";

	/**
	 * XXH_JYS is an int, unlike most codes here. Its value 99 is also used by TEST_OTHER, but the
	 * two constants belong to different families and share only the number.
	 */
	public static final int XXH_JYS = 99;
	
	// 用户类别
	public static final short USER_TYPE_PJY = 0;
	/**
	 * User-type codes run 0 to 4 and then jump to 8 and 9, so a range test such as type <= 4
	 * leaves out USER_TYPE_XZ and USER_TYPE_OTHER.
	 */
	public static final short USER_TYPE_SCAN = 1;
	public static final short USER_TYPE_SYSTEM = 2;
	public static final short USER_TYPE_TEACHER = 3;
	public static final short USER_TYPE_XXADM = 4;
	public static final short USER_TYPE_XZ = 8;
	public static final short USER_TYPE_OTHER = 9;

	// 客户端类型
	public static final short USER_AGENT_TEACHER = 1;
	/**
	 * USER_AGENT codes 1 and 2 have the same values as LOGIN_TYPE_TEACHER and LOGIN_TYPE_USER.
	 * LOGIN_TYPE also has 0, which has no agent counterpart here.
	 */
	public static final short USER_AGENT_USER = 2;

	// 评卷人层级
	public static final short JB_PJZ_XZ = 0;// 评卷小员
	/**
	 * Two separate level ladders follow. JB_PJZ_* uses 0 to 2, and JB_* uses 0 to 3 plus 10. The
	 * same number names a different level in each: 1 is JB_PJZ_TZ in the first ladder and
	 * JB_XIAOZZ in the second, and 2 is JB_PJZ_KZ in the first and JB_TIZZ in the second. A level
	 * must therefore be read with the ladder it came from.
	 */
	public static final short JB_PJZ_TZ = 1;// 评卷组长
	public static final short JB_PJZ_KZ = 2;// 评卷科长
	public static final short JB_ZY = 0;
	public static final short JB_XIAOZZ = 1;// 小组长
	public static final short JB_TIZZ = 2;// 题组组长
	public static final short JB_KEZZ = 3;// 科组长
	/**
	 * JB_ADMIN is 10, well above JB_KEZZ at 3, so a test such as level >= JB_KEZZ also lets it
	 * through.
	 */
	public static final short JB_ADMIN = 10;

	/**
	 * KW_* codes run 1 to 4 with no zero, so a field holding 0 matches none of them.
	 */
	public static final short KW_FZKY = 1;
	public static final short KW_KWRY = 2;
	public static final short KW_XKRY = 3;
	public static final short KW_BMRY = 4;

	// 总分类型
	public static final short TOTAL_TYPE_ZF = 1;// 总分
	/**
	 * TOTAL_TYPE codes run 1 to 8 without gaps. They are a separate set from CJ_TOTALTY_MODE
	 * below, which starts at 0, so the same number means different things: 1 is TOTAL_TYPE_ZF here
	 * but CJ_TOTALTY_MODE_KMKGF there.
	 */
	public static final short TOTAL_TYPE_KM = 2;// 科目
	public static final short TOTAL_TYPE_DT = 3;// 大题
	public static final short TOTAL_TYPE_XT = 4;// 小题
	public static final short TOTAL_TYPE_KP = 5;// 卡片
	public static final short TOTAL_TYPE_KGXT = 6;// 客观题
	public static final short TOTAL_TYPE_TZ = 7;// 题组
	public static final short TOTAL_TYPE_ZGFB = 8;
	// 试卷类型
	public static final short BTY_NORMAL = 0;// 普通试卷
	/**
	 * Paper-type codes run 0 to 4 without gaps.
	 */
	public static final short BTY_ZZ = 1;
	public static final short BTY_WC_TIZZ = 2;
	public static final short BTY_WC_XIAOZZ = 3;
	public static final short BTY_WC_ZZ = 4;

	/**
	 * This family has only 1 and 2; it defines no 0.
	 */
	public static final short DPZT_XZ = 1;
	public static final short DPZT_TZ = 2;

	// 卡片类型
	public static final short CJ_TOTALTY_MODE_KM = 0;
	/**
	 * Modes run 0 to 10 without gaps. The TYNAME string keys below cover nine of the eleven.
	 * CJ_TOTALTY_MODE_DEFZF and CJ_TOTALTY_MODE_KMZGXT have no CJ_TOTAL_*_TYNAME constant with a
	 * matching suffix in this class.
	 */
	public static final short CJ_TOTALTY_MODE_KMKGF = 1;
	public static final short CJ_TOTALTY_MODE_KMZGF = 2;
	public static final short CJ_TOTALTY_MODE_ZF = 3;
	public static final short CJ_TOTALTY_MODE_DEFZF = 4;
	public static final short CJ_TOTALTY_MODE_KMZGFB = 5;
	public static final short CJ_TOTALTY_MODE_KMKP = 6;// 卡片总分
	public static final short CJ_TOTALTY_MODE_KMZGDT = 7;// 主观得分
	public static final short CJ_TOTALTY_MODE_KMZGXT = 8;// 主观题
	public static final short CJ_TOTALTY_MODE_KMKGXT = 9;// 客观题
	public static final short CJ_TOTALTY_MODE_KMTZF = 10;

	/**
	 * The TYNAME keys are lowercase strings rather than numbers. String.equals is case-sensitive,
	 * so "KMZF" would not match CJ_TOTAL_KM_TYNAME.
	 */
	public static final String CJ_TOTAL_KM_TYNAME = "kmzf";// 科目得分
	public static final String CJ_TOTAL_ZF_TYNAME = "zf";// 总分
	public static final String CJ_TOTAL_KMZGF_TYNAME = "kmzgf";// 科目主观题得分
	public static final String CJ_TOTAL_KMKGF_TYNAME = "kmkgf";
	public static final String CJ_TOTAL_KMZGFB_TYNAME = "kmzgfb";
	public static final String CJ_TOTAL_KMKP_TYNAME = "kmkp";// 卡片总分
	public static final String CJ_TOTAL_KMZGDT_TYNAME = "kmzgdt";// 主观题得分
	public static final String CJ_TOTAL_KMKGXT_TYNAME = "kmkgxt";// 客观题得分
	public static final String CJ_TOTAL_KMTZF_TYNAME = "kmtzf";
	// 锁
	public final static int LOCK = 1;
	/**
	 * LOCK and UNLOCK are int constants with values 1 and 0. Because they are constants whose
	 * values fit, Java narrows them implicitly when they are assigned to a short or byte field,
	 * with no cast needed.
	 */
	public final static int UNLOCK = 0;

	/**
	 * DDOBJ codes are 0, 1, 2 and then 6, so 3 to 5 are unassigned in this family.
	 */
	public static final short DDOBJ_OWN = 0;
	public static final short DDOBJ_PJZ = 1;
	public static final short DDOBJ_DTZ = 2;
	public static final short DDOBJ_PJY = 6;

	/**
	 * ZZZ codes run 0 to 5 without gaps.
	 */
	public static final short ZZZ_ZH = 0;
	public static final short ZZZ_ZZY = 1;
	public static final short ZZZ_ZJCP = 2;
	public static final short ZZZ_TH = 3;
	public static final short ZZZ_ZTZZ = 4;
	public static final short ZZZ_ZKZZ = 5;

	/**
	 * XZ is a two-value family: 0 and 1.
	 */
	public static final short XZ_JK = 0;
	public static final short XZ_KS = 1;

	/**
	 * Request-state codes run 0 to 4 in order and then jump to 9 for CHS_CANCEL, leaving 5 to 8
	 * unused.
	 */
	public static final short CHS_REQUEST = 0;// 操作已申请
	public static final short CHS_SCANNING = 1;
	public static final short CHS_UPDATED = 2;
	public static final short CHS_SCHEDULED = 3;
	public static final short CHS_RETURN = 4;// 退回
	public static final short CHS_CANCEL = 9;// 作废

	// 检测类别
	public static final short CHTY_MOHU = 1;// 模糊
	/**
	 * CHTY_QUEYE (3) is declared before CHTY_BLANK (2). Only the values matter, so the codes still
	 * run 1 to 5 without gaps.
	 */
	public static final short CHTY_QUEYE = 3;// 缺页
	public static final short CHTY_BLANK = 2;// 空白
	public static final short CHTY_ERROR = 4;// 答题区信息有误
	public static final short CHTY_OTHER = 5;

	// 试卷状态
	public static final short DS_SUSPEND = -1;
	/**
	 * Sheet states include two negatives: DS_SUSPEND at -1 and DS_NOCARE at -44. The value -44 is
	 * also PS_NOCARE and TS_NOTSEL, so it serves as one sentinel across three state families. A
	 * test such as state >= DS_INIT excludes both negatives.
	 */
	public static final short DS_NOCARE = -44;

	/**
	 * The non-negative states run 0 to 13 without gaps. Codes 0 to 5 are the same numbers, in the
	 * same order, as SP_DDSTATUS_INIT through SP_DDSTATUS_CHECKED further down.
	 */
	public static final short DS_INIT = 0;// 初始化状态
	public static final short DS_PRESCHEDULE = 1;// 预调度状态
	public static final short DS_SCHEDULING = 2;// 调度中状态

	public static final short DS_SCHEDULED = 3;// 完成调度状态
	public static final short DS_CHECKING = 4;// 评卷中状态
	public static final short DS_CHECKED = 5;// 完成评卷状态
	/**
	 * Codes 6 to 13 each name one commit, return or transfer step. A range test such as state >
	 * DS_CHECKED takes in all eight of them at once.
	 */
	public static final short DS_PJY_COMMIT = 6;// 评卷员提交状态
	public static final short DS_PJY_BACK_SCAN = 7;// 评卷员退回给扫描员状态
	public static final short DS_PJY_TRAN_ZZ = 8;// 评卷员转组长状态
	public static final short DS_ZZ_TRAN_ZY = 9;// 组长转自阅状态
	public static final short DS_ZZ_TRAN_BACK = 10;// 组长退回评卷员状态
	public static final short DS_ZZ_RECHECK = 11;// 组长转重审状态
	public static final short DS_ZZ_TRAN_ZZ = 12;// 组长转另一个组长状态
	public static final short DS_ZJ_RECHECK = 13;// 总检重阅状态

	// Lable状态
	public static final short PS_CHECKED = 1;// 已经评卷成功
	/**
	 * PS_NOCARE shares -44 with DS_NOCARE and TS_NOTSEL. PS_INIT (0) and PS_CHECKED (1) are the
	 * only other label states.
	 */
	public static final short PS_NOCARE = -44;// 默认状态

	public static final short PS_INIT = 0;// 未评卷

	// Table状态
	public static final short TS_NORMAL = 1;
	public static final short TS_RETURN = 2;// 有退回信息
	public static final short TS_TRAN_Z1 = 3;
	public static final short TS_TRAN_Z2 = 4;
	public static final short TS_TRAN_Z3 = 5;
	public static final short TS_DESTORY = 9;// 被废除
	public static final short TS_CANCEL = 12;// 取消
	public static final short TS_NOTSEL = -44;// 未选

	public static final short TS_INIT = 0;// 初始化

	// 答题卡类型
	public static final short DTK_DA_PERFECT = 0;
	/**
	 * The test value != DTK_DA_PERFECT covers both DTK_DA_ERROR (1) and DTK_JD_ERROR (2).
	 */
	public static final short DTK_DA_ERROR = 1;
	public static final short DTK_JD_ERROR = 2;

	/**
	 * Java treats "final static" and "static final" the same, so the mixed modifier order here has
	 * no effect. JFM_ERROR at -1 stands apart from the positive codes 1 and 2.
	 */
	public final static short JFM_ERROR = -1;// 错误
	public static final short JFM_SINGLE = 1;
	public final static short JFM_DOUBLE = 2;

	/**
	 * DPWCDD codes run 1 to 4 without gaps.
	 */
	public static final short DPWCDD_TO_ZY = 1;
	public static final short DPWCDD_TO_ZY0 = 2;
	public static final short DPWCDD_TO_ZY1 = 3;
	public static final short DPWCDD_TO_ZZ = 4;

	/**
	 * These codes run 1 to 8 without gaps. The eighth is spelled DPWCFF_Q1G1DX while the first
	 * seven start with DPWCJF, so a search by the DPWCJF prefix finds only seven.
	 */
	public static final short DPWCJF_MINWC2 = 1;
	public static final short DPWCJF_AVG = 2;
	public static final short DPWCJF_MINWC2X = 3;
	public static final short DPWCJF_AVGX = 4;
	public static final short DPWCJF_ZZLAST = 5;
	public static final short DPWCJF_LAST = 6;
	public static final short DPWCJF_Q1G1D = 7;
	public static final short DPWCFF_Q1G1DX = 8;

	// 目标对象类型
	public final static short OBJSID_QY_S = 0;
	/**
	 * The OBJSID_QY_* and OBJSID_JH_* sets give the same number, 0 to 5, to each matching suffix;
	 * for example, OBJSID_QY_SX and OBJSID_JH_SX are both 2. OBJSID_QY (8) and OBJSID_JH_DEF (9)
	 * lie outside that range.
	 */
	public static final short OBJSID_QY_DS = 1;// 地市
	public static final short OBJSID_QY_SX = 2;
	public static final short OBJSID_QY_XX = 3;
	public static final short OBJSID_QY_JS = 4;
	public static final short OBJSID_QY_BJ = 5;
	/**
	 * The JH constants are declared out of numeric order: JH_BJ (5) comes before JH_JS (4), and
	 * JH_SX (2) is near the end. Only the values carry meaning.
	 */
	public static final short OBJSID_JH_S = 0;// 省
	public static final short OBJSID_JH_DS = 1;// 地市
	public static final short OBJSID_JH_XX = 3;// 学校
	public static final short OBJSID_JH_BJ = 5;// 班级
	public static final short OBJSID_JH_JS = 4;// 教师
	public static final short OBJSID_QY = 8;// 区域
	public static final short OBJSID_JH_DEF = 9;
	public static final short OBJSID_JH_SX = 2;

	/**
	 * OBJSID_JH_DSXX (7) and OBJSID_JH_SXX (6) fill the gap between OBJSID_JH_BJ (5) and OBJSID_QY
	 * (8).
	 */
	public static final short OBJSID_JH_DSXX = 7;
	// 省_学校
	public static final short OBJSID_JH_SXX = 6;
	/**
	 * Each OBJSID_JH_DEF_* code is 90 plus the matching level code: DEF_DS 91 = 90 + JH_DS 1,
	 * DEF_SX 92 = 90 + 2, DEF_XX 93 = 90 + 3 and DEF_BJ 95 = 90 + 5. No 94 is defined.
	 */
	public static final short OBJSID_JH_DEF_DS = 91;
	public static final short OBJSID_JH_DEF_SX = 92;
	public static final short OBJSID_JH_DEF_XX = 93;
	public static final short OBJSID_JH_DEF_BJ = 95;

	/**
	 * SCANERID_DEFAULT is the text "ALL". Compare it with equals, because an id read at runtime
	 * may be a distinct String object with the same characters.
	 */
	public static final String SCANERID_DEFAULT = "ALL";

	// 登陆类型
	public final static short LOGIN_TYPE_NORMAL = 0;
	public static final short LOGIN_TYPE_TEACHER = 1;
	public static final short LOGIN_TYPE_USER = 2;

	// 操作标识
	public static final short OP_AUTO_PRESCHEDULE = (short) 255;
	public static final short OP_FIRST_INIT = 1;
	public static final short OP_INIT_YDD_B = 2;
	public static final short OP_CLEAR_YDD_B = 3;
	public static final short OP_YDD_ALL = 4;
	public static final short OP_YDD_ONE_B = 5;
	public static final short OP_CLEAR_YDD_ALL = 6;
	public static final short OP_CLEAR_YDD_ONE_B = 7;
	public static final short OP_RESET_TO_SCAN = 8;
	public static final short OP_RESET_TO_YDD = 9;
	public static final short OP_DD_BY_SYS_RESTORE = 10;
	public static final short OP_DD_BY_SYS_SPEC = 11;
	public static final short OP_DD_BY_SYS_GROUP = 12;
	public static final short OP_DD_BY_SYS = 13;
	public static final short OP_DD_BY_DDH = 14;
	public static final short OP_DD_TO_A_PJY = 15;
	public static final short OP_YDD_TO_A_PJZ = 16;
	public static final short OP_CANCEL_ZDD = 17;
	public static final short OP_UPDATE_ZDD = 18;
	public static final short OP_CANCEL_DD = 19;
	public static final short OP_PJY_RETURN = 20;
	public static final short OP_PJY_TRAN_TO_ZZ = 21;
	public static final short OP_ZZ_RETURN_TO_PJY = 22;
	public static final short OP_ZZ_DD_BACK_PJY = 23;
	public static final short OP_ZZ_TRAN_TO_ZY = 24;
	public static final short OP_ZZ_DD_TO_ZY = 25;
	public static final short OP_ZZ_TRAN_CHECK = 26;
	public static final short OP_ZZ_RECHECK = 27;
	public static final short OP_ZZ_TRAN_TO_ZZ = 28;
	public static final short OP_PJY_UPDATE_CJ = 29;
	public static final short OP_DP_YDD = 30;
	public static final short OP_WC_DP_YDD = 31;
	public static final short OP_PJY_COMMIT_ONE_KS = 32;
	public static final short OP_CALC_KGVAL_ALL = 33;
	public static final short OP_RESET_TO_INIT = 34;
	public static final short OP_RESET_TO_LOAD = 35;
	public static final short OP_SET_YDDMODE = 36;

	/**
	 * RANGE_TYPE_BASE (0) and RANGE_TYPE_DEF (8) are the only two range types here.
	 */
	public static final short RANGE_TYPE_BASE = 0;

	// 区间类型
	public static final short RANGE_TYPE_DEF = 8;

	/**
	 * PMTY_UNIT codes 1 to 5 match OBJSID_QY_DS through OBJSID_QY_BJ with the same suffixes, and 9
	 * adds KS. PMTY_UNIT_QY is 0, but OBJSID_QY is 8, so do not convert a QY value between these
	 * families by number.
	 */
	public static final short PMTY_UNIT_QY = 0;
	public static final short PMTY_UNIT_DS = 1;
	public static final short PMTY_UNIT_SX = 2;
	public static final short PMTY_UNIT_XX = 3;
	public static final short PMTY_UNIT_JS = 4;
	public static final short PMTY_UNIT_BJ = 5;
	public static final short PMTY_UNIT_KS = 9;

	// upload_state
	public final static short UPLOAD_STATE_REQ = 0;// 请求

	/**
	 * Upload states run 0 to 3 without gaps.
	 */
	public static final short UPLOAD_STATE_RUNING = 1;// 进行中

	public static final short UPLOAD_STATE_FAILD = 2;// 失败

	public static final short UPLOAD_STATE_SUCCESS = 3;// 成功

	// upload_ty

	public static final short UPLOAD_TY_SCANSS = 0;// 试室

	/**
	 * UPLOAD_TY codes run 0 to 5, and the UPLOAD_SJTY codes below run 0 to 3. Each family has a
	 * LOG entry, but at different values, 4 and 1, so values from one cannot be used as the other.
	 */
	public static final short UPLOAD_TY_RESCANSS = 1;// 复查试室

	public static final short UPLOAD_TY_SCANKS = 2;// 考生

	public static final short UPLOAD_TY_RESCANKS = 3;// 复查考生

	public static final short UPLOAD_TY_LOG = 4;// 日志

	public static final short UPLOAD_TY_BLANKSJ = 5;

	// 上传数据类型

	public static final short UPLOAD_SJTY_DTK = 0;// 答题卡

	public static final short UPLOAD_SJTY_LOG = 1;// 日志

	public static final short UPLOAD_SJTY_OVER = 2;// 扫描完成标志

	public static final short UPLOAD_SJTY_RESCAN = 3;

	/**
	 * Teacher-role codes run 1 to 3; there is no 0.
	 */
	public static final short TEACHER_NJZ = 1;// 年级组长

	public static final short TEACHER_BKZZ = 2;// 班科组长

	public static final short TEACHER_BZR = 3;// 班主任

	/**
	 * TEST_UNION_* and TEST_* give the same number, 0 to 4, to each matching suffix. OBJSID and
	 * PMTY_UNIT put BJ at 5 and use 4 for JS, so a BJ value must be converted by name rather than
	 * passed between families.
	 */
	public static final short TEST_UNION_ALL = 0;// 全部
	public static final short TEST_UNION_DS = 1;// 地市
	public static final short TEST_UNION_SX = 2;// 市县
	public static final short TEST_UNION_XX = 3;// 学校
	public static final short TEST_UNION_BJ = 4;// 班级

	// 考试种类
	public static final short TEST_ALL = 0;// 全部
	public static final short TEST_DS = 1;// 地市
	/**
	 * TEST_BJ is declared before TEST_SX and TEST_XX, yet it is 4, the highest value in this
	 * group.
	 */
	public static final short TEST_BJ = 4;// 班级
	public static final short TEST_SX = 2;// 市县
	public static final short TEST_XX = 3;// 学校

	/**
	 * TEST_PJTYPE has the codes 0 and 1. TEST_OTHER (99) lies outside the 0 to 4 range of the TEST
	 * codes.
	 */
	public static final short TEST_PJTYPE_WEB = 0;

	public static final short TEST_PJTYPE_MANUAL = 1;

	public static final short TEST_OTHER = 99;

	/**
	 * Scan categories run 1 to 5 and then jump to 9 for SCAN_LB_OMR.
	 */
	public static final short SCAN_LB_SS = 1;

	public static final short SCAN_LB_RESCAN_SS = 2;

	public static final short SCAN_LB_FILL_SCAN_SS = 3;

	public static final short SCAN_LB_FILL_RESCAN_SS = 4;

	public static final short SCAN_LB_RESCAN_KS = 5;// 复查考生

	public static final short SCAN_LB_OMR = 9;

	/**
	 * Grade codes run 1 to 12 without gaps, in three blocks: GRADE_ is 1 to 6, JUNIOR_HIGH_ is 7
	 * to 9 and SENIOR_HIGH_ is 10 to 12. So the test 7 <= g && g <= 9 selects exactly the three
	 * JUNIOR_HIGH codes.
	 */
	public static final short GRADE_ONE = 1;// 一年级

	public static final short GRADE_TWO = 2;// 二年级

	public static final short GRADE_THREE = 3;// 三年级

	public static final short GRADE_FOUR = 4;// 四年级

	public static final short GRADE_FIVE = 5;// 五年级

	public static final short GRADE_SIX = 6;// 六年级

	public static final short JUNIOR_HIGH_ONE = 7;// 初一

	public static final short JUNIOR_HIGH_TWO = 8;// 初二

	public static final short JUNIOR_HIGH_THREE = 9;// 初三

	public static final short SENIOR_HIGH_ONE = 10;// 高一

	public static final short SENIOR_HIGH_TWO = 11;// 高二

	public static final short SENIOR_HIGH_THREE = 12;// 高三

	/**
	 * First-pass marking codes are 0 to 3. Each recheck stage takes a block of ten starting at a
	 * multiple of ten, with passes 1, 2 and 3 at offsets 0, 1 and 2. For example, PT_KZZ_RECHECK2
	 * = 50 + 1 = 51.
	 */
	public final static short PT_INIT = 0;// 未评卷

	public static final short PT_CHECK_1 = 1;// 已评卷1

	public static final short PT_CHECK_2 = 2;// 已评卷2

	public static final short PT_CHECK_3 = 3;// 已评卷3

	public static final short PT_ZJ_RECHECK1 = 10;// 总检重评1

	public static final short PT_ZJ_RECHECK2 = 11;// 总检重评2

	public static final short PT_ZJ_RECHECK3 = 12;// 总检重评3

	public static final short PT_ZY_RECHECK1 = 20;// 自阅重评1

	public static final short PT_ZY_RECHECK2 = 21;// 自阅重评2

	public static final short PT_ZY_RECHECK3 = 22;// 自阅重评3

	public static final short PT_XZZ_RECHECK1 = 30;// 小组重评1

	public static final short PT_XZZ_RECHECK2 = 31;// 小组重评2

	public static final short PT_XZZ_RECHECK3 = 32;// 小组重评3

	public static final short PT_TZZ_RECHECK1 = 40;// 题组重评1

	public static final short PT_TZZ_RECHECK2 = 41;// 题组重评2

	public static final short PT_TZZ_RECHECK3 = 42;// 题组重评3

	public static final short PT_KZZ_RECHECK1 = 50;// 科组重评1

	public static final short PT_KZZ_RECHECK2 = 51;// 科组重评2

	public static final short PT_KZZ_RECHECK3 = 52;// 科组重评3

	/**
	 * PT_Z_RECHECK (60), PT_SELF_RECHECK (70) and PT_OTHER_RECHECK (85) are single codes, not
	 * blocks of three.
	 */
	public static final short PT_Z_RECHECK = 60;

	public static final short PT_SELF_RECHECK = 70;// 自评

	public static final short PT_OTHER_RECHECK = 85;// 其他重评

	/**
	 * The WC codes differ from the blocks above. PT_WC_RECHECK is 90, and its rechecks 1 to 4 are
	 * 91 to 94, so pass n sits at offset n rather than n − 1.
	 */
	public static final short PT_WC_RECHECK = 90;// WC评卷

	public static final short PT_WC_RECHECK1 = 91;// WC重评1

	public static final short PT_WC_RECHECK2 = 92;// WC重评2

	public static final short PT_WC_RECHECK3 = 93;// WC重评3

	public static final short PT_WC_RECHECK4 = 94;// WC重评4

	/**
	 * SO codes 10 to 14 overlap the PT codes 10 to 12, but the two families are separate, and a
	 * value must be read with its own family.
	 */
	public final static short SO_CH_RECHECK = 10;// 检测重评

	public final static short SO_CH_RETURN = 11;// 检测退回

	public final static short SO_TRAN_ZZ = 12;// 转组长

	public final static short SO_ZY_RECHECK = 13;// 自阅重评

	public final static short SO_ZJ_RECHECK = 14;// 总检重评

	/**
	 * The SCAN_LOG values are literal label texts rather than codes. If the wording of one
	 * changes, a String built from the old wording no longer equals the constant.
	 */
	public static final String SCAN_LOG_DAMAGE = "答题卡折损";// 答题卡折损

	public static final String SCAN_LOG_QK = "缺考";// 缺考

	public static final String SCAN_LOG_FILLERROR = "基本信息涂错";// 基本信息涂错

	public static final String SCAN_LOG_QY = "缺页";// 缺页

	public static final String SCAN_LOG_OVER = "覆盖";// 覆盖

	public static final String SCAN_LOG_UNCLEAN = "卷面不整洁";// 卷面不整洁

	// 年级 0为小学，1为初中，2为高中
	
	public final static ConstantEntity NJ_XX = new ConstantEntity((short) 0,
	"小学");
	
	/**
	 * The ConstantEntity fields are not compile-time constants. They are created when Constants is
	 * initialized, and final fixes only the reference, so whether an entry's contents can change
	 * depends on ConstantEntity. NJ_XX uses 0 for the text "小学", while XX_JB_XX uses 1 for the
	 * same text, so codes from these two families cannot be swapped.
	 */
	public final static ConstantEntity NJ_CZ = new ConstantEntity((short) 1,
	"初中");
	
	public final static ConstantEntity NJ_GZ = new ConstantEntity((short) 2,
	"高中");
	
	// 考试科类
	public static final short SUBJECT_ALL = 0;// 全科

	public static final short SUBJECT_ARTS = 1;// 文科

	public static final short SUBJECT_SCIENCE = 2;// 理科

	/**
	 * Each _EXP subject code is its base code plus 10: SUBJECT_ALL 0 → 10, SUBJECT_ARTS 1 → 11 and
	 * SUBJECT_SCIENCE 2 → 12.
	 */
	public static final short SUBJECT_ALL_EXP = 10;

	public static final short SUBJECT_ARTS_EXP = 11;

	public static final short SUBJECT_SCIENCE_EXP = 12;

	// 学校级别
	public static final ConstantEntity XX_JB_YEY = new ConstantEntity((short) 0,
			"幼儿园");

	/**
	 * School-level codes combine like bits: XX_JB_XX is 1, XX_JB_CZ is 2 and XX_JB_GZ is 4, and
	 * each combined entry is their sum. For example, XX_JB_GZ_CZ is 6 = 4 + 2 and XX_JB_GZ_CZ_XX
	 * is 7 = 4 + 2 + 1.
	 */
	public static final ConstantEntity XX_JB_XX = new ConstantEntity((short) 1,
			"小学");

	public static final ConstantEntity XX_JB_CZ = new ConstantEntity((short) 2,
			"初中");

	
	public static final ConstantEntity XX_JB_CZ_XX = new ConstantEntity(
			(short) 3, "初中+小学");

	public static final ConstantEntity XX_JB_GZ = new ConstantEntity((short) 4,
			"高中");

	public static final ConstantEntity XX_JB_GZ_CZ = new ConstantEntity(
			(short) 6, "高中+初中");

	public static final ConstantEntity XX_JB_GZ_CZ_XX = new ConstantEntity(
	(short) 7, "高中+初中+小学");

	/**
	 * XX_JB_QT (9) and XX_JB_YEY (0) are outside the bit sums above. Since 9 has the 1 bit set,
	 * the test (code & 1) != 0 is true for XX_JB_QT as well as for 1, 3 and 7.
	 */
	public static final ConstantEntity XX_JB_QT = new ConstantEntity((short) 9,
			"其他");

	// OMR卡片类型
	public static final ConstantEntity DTK_TY_NORMAL = new ConstantEntity(
			(short) 0, "普通卡");

	/**
	 * Image access modes run 0 to 7. Each _CQ_CLIENT mode is its base mode plus 3: LOCAL 1 → 4,
	 * URL 2 → 5 and SERVLET 3 → 6. SERVLET_CQ_SERVER is 7.
	 */
	public static final short IMAGE_ACCESS_MODE_SYSTEM = 0;

	public static final short IMAGE_ACCESS_MODE_LOCAL = 1;

	public static final short IMAGE_ACCESS_MODE_URL = 2;

	public static final short IMAGE_ACCESS_MODE_SERVLET = 3; // 通过servlet获取
	
	public static final short IMAGE_ACCESS_MODE_LOCAL_CQ_CLIENT = 4;

	public static final short IMAGE_ACCESS_MODE_URL_CQ_CLIENT = 5;
	
	public static final short IMAGE_ACCESS_MODE_SERVLET_CQ_CLIENT = 6;

	public static final short IMAGE_ACCESS_MODE_SERVLET_CQ_SERVER = 7;

	/**
	 * DTK_TY_TK (1) pairs with DTK_TY_NORMAL (0) above; the image access codes between them are a
	 * separate family. DTK_A4 and DTK_A3 below also use 0 and 1, but for card size, a different
	 * family again.
	 */
	public static final ConstantEntity DTK_TY_TK = new ConstantEntity((short) 1,
			"通卡");

	// 答题卡尺寸
	public static final ConstantEntity DTK_A4 = new ConstantEntity((short) 0,
			"A4");
	
	// 答题卡尺寸
	public static final ConstantEntity DTK_A3 = new ConstantEntity((short) 1,
			"A3");

	// 评卷量控制方式
	public static final ConstantEntity PJLCONTROL_NOTLIMITED = new ConstantEntity(
			(short) 0, "不限制");

	/**
	 * PJLCONTROL codes run 0 to 4. KM_YJLCONTROLMODE_BX (0) and KM_YJLCONTROLMODE_XX (2) further
	 * down are plain shorts with the same numbers as PJLCONTROL_NOTLIMITED and PJLCONTROL_XX.
	 */
	public static final ConstantEntity PJLCONTROL_PJY = new ConstantEntity(
			(short) 1, "按评卷员");

	public static final ConstantEntity PJLCONTROL_XX = new ConstantEntity(
			(short) 2, "按学校");

	public static final ConstantEntity PJLCONTROL_SX = new ConstantEntity(
			(short) 3, "按市县");

	public static final ConstantEntity PJLCONTROL_DS = new ConstantEntity(
			(short) 4, "按地市");

	// 主观题设置
	public static final ConstantEntity KMZGT_SPECTYPE_PTBD = new ConstantEntity(
			0, "普通必答");

	/**
	 * The KMZGT, KMZGDT, KMKGT, GFB, REPORT_TY and KM_LOCK entries pass int literals without a
	 * (short) cast. A short parameter cannot accept an int literal in a call, so these entries
	 * resolve to a different ConstantEntity constructor than the cast entries.
	 */
	public static final ConstantEntity KMZGT_SPECTYPE_XTXZT = new ConstantEntity(
			31, "小题选做题,学生选择");

	
	/**
	 * Special-type codes are declared out of order: 0, 31, 30, 51, 9, 8. The KMKGT_SPECTYPE set
	 * below reuses 0, 31 and 51 with its own labels, so a code must be read with its family.
	 */
	public static final ConstantEntity KMZGT_SPECTYPE_XTXZT_T = new ConstantEntity(
			30, "小题选做题,老师选择");
	
	public static final ConstantEntity KMZGT_SPECTYPE_DTXZT = new ConstantEntity(
			51, "题组选做题");

	public static final ConstantEntity KMZGT_SPECTYPE_JB = new ConstantEntity(
			9, "局部附加题");

	public static final ConstantEntity KMZGT_SPECTYPE_QJ = new ConstantEntity(
			8, "全局附加题");

	/**
	 * KMZGT_DP2PDDMODE_SJ (2) is declared before KMZGT_DP2PDDMODE_TZ (1).
	 */
	public static final ConstantEntity KMZGT_DP2PDDMODE_SJ = new ConstantEntity(
			2, "随机某一小组");

	public static final ConstantEntity KMZGT_DP2PDDMODE_TZ = new ConstantEntity(
			1, "同一小组");

	// 主观题多评调度模式
	public static final ConstantEntity KMZGDT_DPDDMODE_JDYX = new ConstantEntity(
			1, "进度优先");

	/**
	 * KMZGDT_DPDDMODE uses 1, 3 and 4; no 2 is defined.
	 */
	public static final ConstantEntity KMZGDT_DPDDMODE_TSDD = new ConstantEntity(
			3, "同时调度");

	public static final ConstantEntity KMZGDT_DPDDMODE_LJDD = new ConstantEntity(
			4, "立即调度");

	// 客观题设置
	public static final ConstantEntity KMKGT_SPECTYPE_PT = new ConstantEntity(
			0, "普通必答");

	/**
	 * KMKGT_SPECTYPE codes are 0, 11, 31, 51 and 81, with gaps between them.
	 */
	public static final ConstantEntity KMKGT_SPECTYPE_KGXZT = new ConstantEntity(
			11, "客观选做题");

	public static final ConstantEntity KMKGT_SPECTYPE_XTXZT = new ConstantEntity(
			31, "小题选做题");

	public static final ConstantEntity KMKGT_SPECTYPE_DTXZT = new ConstantEntity(
			51, "题组选做题");

	public static final ConstantEntity KMKGT_SPECTYPE_ZGFS = new ConstantEntity(
			81, "主观分数");

	public static final ConstantEntity GFB_TYPE_AF = new ConstantEntity(0,
			"加分");

	public static final ConstantEntity GFB_TYPE_DF = new ConstantEntity(1,
			"减分");

	public static final ConstantEntity GFB_TYPE_CBZDF = new ConstantEntity(
			2, "错别字减分");

	public static final ConstantEntity GFB_MODE_RADIO = new ConstantEntity(
			0, "单选框");

	public static final ConstantEntity GFB_MODE_INPUT = new ConstantEntity(
			1, "输入框");

	/**
	 * XZT_QX and XZT_QBX use the String codes "X" and "0" plus a boolean third argument, so they
	 * go through a third constructor. Their codes compare as text, not as numbers.
	 */
	public static final ConstantEntity XZT_QX = new ConstantEntity("X", "全选",
			true);

	public static final ConstantEntity XZT_QBX = new ConstantEntity("0",
			"全不选", true);

	/**
	 * Objective question types run 0 to 3 without gaps.
	 */
	public static final ConstantEntity KMKGT_TYPE_DXT = new ConstantEntity(
			0, "单选题");

	public static final ConstantEntity KMKGT_TYPE_MXT = new ConstantEntity(
			1, "多选题");

	public static final ConstantEntity KMKGT_TYPE_SXT = new ConstantEntity(
			2, "双选题");

	public static final ConstantEntity KMKGT_TYPE_BDX = new ConstantEntity(
			3, "不定项选");

	public static final ConstantEntity REPORT_TY_ZF = new ConstantEntity(0, "总分");

	public static final ConstantEntity REPORT_TY_KMF = new ConstantEntity(1, "科目分");

	public static final ConstantEntity REPORT_TY_XK = new ConstantEntity(2,
			"学科分析");

	/**
	 * KM_LOCK codes run 1 to 11 without gaps.
	 */
	public static final ConstantEntity KM_LOCK_KG = new ConstantEntity(
			1, "客观题定义");

	public static final ConstantEntity KM_LOCK_ZG = new ConstantEntity(
			2, "主观题定义");

	public static final ConstantEntity KM_LOCK_SCAN = new ConstantEntity(
			3, "扫描参数定义");

	public static final ConstantEntity KM_LOCK_DOC = new ConstantEntity(
			4, "文档管理");

	public static final ConstantEntity KM_LOCK_DOC_SJ = new ConstantEntity(
			5, "开放下载试卷");

	public static final ConstantEntity KM_LOCK_DOC_DTK = new ConstantEntity(
			6, "开放下载答题卡");

	public static final ConstantEntity KM_LOCK_DOC_PJ = new ConstantEntity(
			7, "开放下载阅卷文档");

	public static final ConstantEntity KM_LOCK_PJ = new ConstantEntity(
			8, "开放阅卷");

	public static final ConstantEntity KM_LOCK_PJ_QUERY_KZZ = new ConstantEntity(
			9, "科组长查询统计");

	public static final ConstantEntity KM_LOCK_PJ_QUERY_TZZ = new ConstantEntity(
			10, "题组长查询统计");

	public static final ConstantEntity KM_LOCK_PJ_QUERY_XZZ = new ConstantEntity(
			11, "小组长查询统计");

	/**
	 * KS_KL subject codes 11 to 16 and 21 to 26 carry their group in the tens digit, matching
	 * KS_KL_WK (1) and KS_KL_LK (2). For KS_KL_HX, 22 / 10 = 2, which is KS_KL_LK's code.
	 * SUBJECT_ARTS (1) and SUBJECT_SCIENCE (2) above use the same numbers.
	 */
	public static final ConstantEntity KS_KL_WLK = new ConstantEntity((short) 0,
			"无");

	public static final ConstantEntity KS_KL_WK = new ConstantEntity((short) 1,
			"文科");

	public static final ConstantEntity KS_KL_LK = new ConstantEntity((short) 2,
			"理科");

	public static final ConstantEntity KS_KL_ZZ = new ConstantEntity(
			(short) 11, "政治");

	public static final ConstantEntity KS_KL_LS = new ConstantEntity(
			(short) 12, "历史");

	public static final ConstantEntity KS_KL_DL = new ConstantEntity(
			(short) 13, "地理");

	public static final ConstantEntity KS_KL_WKTY = new ConstantEntity(
			(short) 14, "文科体育");

	public static final ConstantEntity KS_KL_WKYY = new ConstantEntity(
			(short) 15, "文科音乐");

	public static final ConstantEntity KS_KL_WKMS = new ConstantEntity(
			(short) 16, "文科美术");

	public static final ConstantEntity KS_KL_WL = new ConstantEntity(
			(short) 21, "物理");

	public static final ConstantEntity KS_KL_HX = new ConstantEntity(
			(short) 22, "化学");

	public static final ConstantEntity KS_KL_SW = new ConstantEntity(
			(short) 23, "生物");

	public static final ConstantEntity KS_KL_LKTY = new ConstantEntity(
			(short) 24, "理科体育");

	public static final ConstantEntity KS_KL_LKYY = new ConstantEntity(
			(short) 25, "理科音乐");

	public static final ConstantEntity KS_KL_LKMS = new ConstantEntity(
			(short) 26, "理科美术");

	/**
	 * KS_PURVIEW runs 1 to 18 and KM_PURVIEW runs 1 to 17. The two lists share numbers but not
	 * entries: KS_PURVIEW_SETDDMODE is 7 while KM_PURVIEW_SETDDMODE is 10, so the same suffix has
	 * a different code in each list.
	 */
	public static final ConstantEntity KS_PURVIEW_UPDTEST = new ConstantEntity(
			(short) 1, "修改考试");

	public static final ConstantEntity KS_PURVIEW_DELTEST = new ConstantEntity(
			(short) 2, "删除考试");

	public static final ConstantEntity KS_PURVIEW_SETKM = new ConstantEntity(
			(short) 3, "考试科目设置");

	public static final ConstantEntity KS_PURVIEW_SSAP = new ConstantEntity(
			(short) 4, "考试试室安排");

	public static final ConstantEntity KS_PURVIEW_ZFDEF = new ConstantEntity(
			(short) 5, "总分定义");

	public static final ConstantEntity KS_PURVIEW_SETXZ = new ConstantEntity(
			(short) 6, "须知设置");

	public static final ConstantEntity KS_PURVIEW_SETDDMODE = new ConstantEntity(
			(short) 7, "设置调度模式");

	public static final ConstantEntity KS_PURVIEW_INITDATA = new ConstantEntity(
			(short) 8, "初始化数据");

	public static final ConstantEntity KS_PURVIEW_YDD = new ConstantEntity(
			(short) 9, "预调度");

	public static final ConstantEntity KS_PURVIEW_CLEANYJDATA = new ConstantEntity(
			(short) 10, "清除阅卷数据");

	public static final ConstantEntity KS_PURVIEW_YJMANAGE = new ConstantEntity(
			(short) 11, "阅卷管理");

	public static final ConstantEntity KS_PURVIEW_ZSDBIND = new ConstantEntity(
			(short) 12, "知识点绑定");

	public static final ConstantEntity KS_PURVIEW_CALGRADE = new ConstantEntity(
			(short) 13, "计算成绩");

	public static final ConstantEntity KS_PURVIEW_GENGRADE = new ConstantEntity(
			(short) 14, "生成成绩");

	public static final ConstantEntity KS_PURVIEW_TJBIND = new ConstantEntity(
			(short) 15, "统计绑定");

	public static final ConstantEntity KS_PURVIEW_GENTJ = new ConstantEntity(
			(short) 16, "生成统计");

	public static final ConstantEntity KS_PURVIEW_TESTLOCK = new ConstantEntity(
			(short) 17, "考试锁定");

	/**
	 * KS_PURVIEW_ALLPURVIEW is the highest code in its list, at 18.
	 */
	public static final ConstantEntity KS_PURVIEW_ALLPURVIEW = new ConstantEntity(
			(short) 18, "所有权限");

	public static final ConstantEntity KM_PURVIEW_BASICDEF = new ConstantEntity(
			(short) 1, "基础定义");

	public static final ConstantEntity KM_PURVIEW_KGTDEF = new ConstantEntity(
			(short) 2, "客观题定义");

	public static final ConstantEntity KM_PURVIEW_ZGTDEF = new ConstantEntity(
			(short) 3, "主观题定义");

	public static final ConstantEntity KM_PURVIEW_GFDEF = new ConstantEntity(
			(short) 4, "给分定义");

	public static final ConstantEntity KM_PURVIEW_CQDEF = new ConstantEntity(
			(short) 5, "裁切定义");

	public static final ConstantEntity KM_PURVIEW_OMRDEF = new ConstantEntity(
			(short) 6, "OMR定义");

	public static final ConstantEntity KM_PURVIEW_TMDEF = new ConstantEntity(
			(short) 7, "条码定义");

	public static final ConstantEntity KM_PURVIEW_DOC = new ConstantEntity(
			(short) 8, "文档管理");

	public static final ConstantEntity KM_PURVIEW_TZANSWERDEF = new ConstantEntity(
			(short) 9, "题组答案定义");

	public static final ConstantEntity KM_PURVIEW_SETDDMODE = new ConstantEntity(
			(short) 10, "设置调度模式");

	public static final ConstantEntity KM_PURVIEW_INITDATA = new ConstantEntity(
			(short) 11, "初始化数据");

	public static final ConstantEntity KM_PURVIEW_YDD = new ConstantEntity(
			(short) 12, "预调度");

	public static final ConstantEntity KM_PURVIEW_CLEANYJDATA = new ConstantEntity(
			(short) 13, "清除阅卷数据");

	public static final ConstantEntity KM_PURVIEW_YJMANAGE = new ConstantEntity(
			(short) 14, "阅卷管理");

	public static final ConstantEntity KM_PURVIEW_ZSDBIND = new ConstantEntity(
			(short) 15, "知识点绑定");

	public static final ConstantEntity KM_PURVIEW_CALGRADE = new ConstantEntity(
			(short) 16, "计算成绩");

	public static final ConstantEntity KM_PURVIEW_KMLOCK = new ConstantEntity(
			(short) 17, "考试科目锁定");
	
	/**
	 * KM_YDDCTRL_MODE has only two codes, 0 and 1.
	 */
	public static final ConstantEntity KM_YDDCTRL_MODE_SCANED = new ConstantEntity(
			(short) 0, "扫描完成才调度");
	
	public static final ConstantEntity KM_YDDCTRL_MODE_UPLOADED = new ConstantEntity(
			(short) 1, "上传成功才调度");

	public static final short KM_YJLCONTROLMODE_BX = 0;

	public static final short KM_YJLCONTROLMODE_XX = 2;

	/**
	 * SP_DDSTATUS codes 0 to 5 are the same numbers, in the same order, as DS_INIT through
	 * DS_CHECKED.
	 */
	public static final ConstantEntity SP_DDSTATUS_INIT = new ConstantEntity(
			(short) 0, "初始化");

	public static final ConstantEntity SP_DDSTATUS_PRESCHEDULE = new ConstantEntity(
			(short) 1, "预调度");

	public static final ConstantEntity SP_DDSTATUS_SCHEDULING = new ConstantEntity(
			(short) 2, "调度中");

	public static final ConstantEntity SP_DDSTATUS_SCHEDULED = new ConstantEntity(
			(short) 3, "已调度");

	public static final ConstantEntity SP_DDSTATUS_CHECKING = new ConstantEntity(
			(short) 4, "评阅中");

	public static final ConstantEntity SP_DDSTATUS_CHECKED = new ConstantEntity(
			(short) 5, "已评完");

	public static final ConstantEntity SP_PJSTATUS_INIT = new ConstantEntity(
			(short) 0, "初始化");

	/**
	 * SP_PJSTATUS_CHECKED is 1 and SP_PJSTATUS_CHECKING is 2. This is the reverse of the DS order,
	 * where DS_CHECKING (4) comes before DS_CHECKED (5), so these codes cannot be carried over
	 * from DS values.
	 */
	public static final ConstantEntity SP_PJSTATUS_CHECKED = new ConstantEntity(
			(short) 1, "已评完");

	public static final ConstantEntity SP_PJSTATUS_CHECKING = new ConstantEntity(
			(short) 2, "评阅中");

	public static final ConstantEntity SP_BTYPE_SP = new ConstantEntity(
			(short) 0, "试评包");

	public static final ConstantEntity SP_BTYPE_PX = new ConstantEntity(
			(short) 1, "培训包");

	public static final ConstantEntity SP_BTYPE_KH = new ConstantEntity(
			(short) 2, "考核包");

	public static final ConstantEntity SP_BTYPE_KS = new ConstantEntity(
			(short) 3, "考试包");

	/**
	 * SP_BTYPE uses 0 to 3 and then 99 for SP_BTYPE_YJ.
	 */
	public static final ConstantEntity SP_BTYPE_YJ = new ConstantEntity(
			(short) 99, "阅卷包");

	public static final ConstantEntity SP_TJSTATUS_WP = new ConstantEntity(
			(short) 0, "未评");

	public static final ConstantEntity SP_TJSTATUS_YP = new ConstantEntity(
			(short) 1, "已评");

	/**
	 * SP_TJSTATUS_CANCEL is 9, the same number as SP_ZTYPE_ZF, though the two belong to different
	 * families.
	 */
	public static final ConstantEntity SP_TJSTATUS_CANCEL = new ConstantEntity(
			(short) 9, "取消");

	public static final ConstantEntity SP_PYTYPE_INIT = new ConstantEntity(
			(short) 0, "初评");

	public static final ConstantEntity SP_PYTYPE_RECHECK = new ConstantEntity(
			(short) 1, "重评");

	public static final ConstantEntity SP_ZTYPE_YJ = new ConstantEntity(
			(short) 0, "考核组");

	public static final ConstantEntity SP_ZTYPE_PX = new ConstantEntity(
			(short) 1, "培训组");

	public static final ConstantEntity SP_ZTYPE_KS = new ConstantEntity(
			(short) 2, "考试组");

	public static final ConstantEntity SP_ZTYPE_ZF = new ConstantEntity(
			(short) 9, "作废组");

	public static final ConstantEntity SP_KHTYPE_NO = new ConstantEntity(
			(short) 0, "不需要考核");

	public static final ConstantEntity SP_KHTYPE_NEED = new ConstantEntity(
			(short) 1, "只需要考核");

	public static final ConstantEntity SP_KHTYPE_TEST = new ConstantEntity(
			(short) 2, "只需要考试");

	/**
	 * SP_KHTYPE_TEST_KH is 3 = SP_KHTYPE_NEED 1 + SP_KHTYPE_TEST 2, matching its label. With
	 * SP_KHTYPE_NO at 0, the 1 bit and the 2 bit can be tested separately.
	 */
	public static final ConstantEntity SP_KHTYPE_TEST_KH = new ConstantEntity(
			(short) 3, "需要考试和考核");

	public static final ConstantEntity SP_KHSTATUS_KH = new ConstantEntity(
			(short) 0, "考核中");

	public static final ConstantEntity SP_KHSTATUS_FINISH = new ConstantEntity(
			(short) 1, "考核完成");

	public static final ConstantEntity SP_KHJG_APPLY = new ConstantEntity(
			(short) 0, "申请中");

	public static final ConstantEntity SP_KHJG_PASS = new ConstantEntity(
			(short) 1, "考核通过");

	public static final ConstantEntity SP_KHJG_UNPASS = new ConstantEntity(
			(short) 2, "考核不通过");

	public static final ConstantEntity SP_SIGN_GOOD = new ConstantEntity(
			(short) 0, "优秀解答");

	public static final ConstantEntity SP_SIGN_ERROR = new ConstantEntity(
			(short) 1, "典型错误");

	public static final ConstantEntity SP_TEST_JG_APPLY = new ConstantEntity(
			(short) 0, "考试中");

	public static final ConstantEntity SP_TEST_JG_PASS = new ConstantEntity(
			(short) 1, "通过");

	public static final ConstantEntity SP_TEST_JG_UNPASS = new ConstantEntity(
			(short) 2, "不通过");

	public static final ConstantEntity PJ_DXDTKSH_INIT = new ConstantEntity(
			(short) 0, "未审核");

	/**
	 * After the unreviewed 0, codes 1 and 3 carry the two pass labels and codes 2 and 4 the two
	 * fail labels. So a nonzero odd code is a pass and a nonzero even code is a fail.
	 */
	public static final ConstantEntity PJ_DXDTKSH_KZZPASS = new ConstantEntity(
			(short) 1, "科组长审核通过");

	public static final ConstantEntity PJ_DXDTKSH_KZZUNPASS = new ConstantEntity(
			(short) 2, "科组长审核不通过");

	public static final ConstantEntity PJ_DXDTKSH_XZZPASS = new ConstantEntity(
			(short) 3, "小组长审核通过");

	public static final ConstantEntity PJ_DXDTKSH_XZZUNPASS = new ConstantEntity(
			(short) 4, "小组长审核不通过");

	public static final ConstantEntity CS_STATE_INIT = new ConstantEntity(
			(short) 0, "未处理");

	public static final ConstantEntity CS_STATE_DID = new ConstantEntity(
			(short) 1, "已处理");

	public static final ConstantEntity CS_STATE_NO = new ConstantEntity(
			(short) 2, "不处理");

	/**
	 * CS_OBJECT has the codes 1 and 2; no 0 is defined.
	 */
	public static final ConstantEntity CS_OBJECT_SS = new ConstantEntity(
			(short) 1, "试室");

	public static final ConstantEntity CS_OBJECT_KS = new ConstantEntity(
			(short) 2, "考生");

	/**
	 * STATUS_WX (1) is declared before STATUS_YX (0).
	 */
	public static final ConstantEntity STATUS_WX = new ConstantEntity(
			(short) 1, "无效");

	public static final ConstantEntity STATUS_YX = new ConstantEntity(
			(short) 0, "有效");

	// 检测处理详细类型
	public static final ConstantEntity CHCL_XZ_XD = new ConstantEntity(
			(short) 90, "选答不一致");

	/**
	 * CHCL_XZ codes run 90 to 93 without gaps.
	 */
	public static final ConstantEntity CHCL_XZ_OMR = new ConstantEntity(
			(short) 91, "选做信息点识别错误");

	public static final ConstantEntity CHCL_XZ_ALL = new ConstantEntity(
			(short) 92, "选做题全选");

	public static final ConstantEntity CHCL_XZ_NOTSEL = new ConstantEntity(
			(short) 93, "选做题全不选");

	public static final ConstantEntity GFSTR_TYPE_FSJG = new ConstantEntity(
			(short) 0, "分数间隔");

	/**
	 * GFSTR_TYPE codes run 0 to 3 without gaps.
	 */
	public static final ConstantEntity GFSTR_TYPE_0FMF = new ConstantEntity(
			(short) 1, "0分满分");

	public static final ConstantEntity GFSTR_TYPE_ZDY = new ConstantEntity(
			(short) 2, "自定义给分串");

	public static final ConstantEntity GFSTR_TYPE_ZDGFBID = new ConstantEntity(
			(short) 3, "指定给分板ID");

	public static final ConstantEntity PYLX_XTPY = new ConstantEntity(
			(short) 0, "系统评语");

	/**
	 * PYLX has only two codes, 0 and 1.
	 */
	public static final ConstantEntity PYLX_YHPY = new ConstantEntity(
			(short) 1, "用户评语");
}
