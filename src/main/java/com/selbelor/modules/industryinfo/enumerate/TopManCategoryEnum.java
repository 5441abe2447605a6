/*
 * Lists the talent result categories and filter items, each pairing a string code from "0" to "37"
 * with a display description.
 */
package com.selbelor.modules.industryinfo.enumerate;

/**
 * @Description: 达人结果相关字段枚举定义
 */
public enum TopManCategoryEnum {

    /**
     * Up to FLOUR_INDEX, the ordinal equals the numeric code (0 to 26). From NUMBER_OF_PEOPLE on
     * it does not; for example, ordinal 27 has code "31". Callers must therefore use getCode
     * rather than ordinal.
     */
    CONTENT_CATEGORY("0", "内容分类"),
    INDUSTRY("1", "所属行业"),
    CONTENT_FORM("2", "内容形式"),
    RECOMMEND("3","星标推荐"),
    TALENT_INFORMATION("4", "达人信息"),
    FAN_PORTRAIT("5", "粉丝画像"),
    CONTENT_PERFORMANCE("6", "内容表现"),
    TANLENT_INDEX("7","达人指数"),
    COMPOSTIE_INDEX("8","综合指数"),
    CREATION_INDEX("9","创作指数"),
    COST_PERFORMANCE("10","性价比"),
    BUSINESS_ACTIVITY("11","商业活跃度"),
    COOPERATION_INDEX("12","合作指数"),
    TALENT_REGION("13","达人地域"),
    TALENT_QUOTATION("14","达人报价"),
    NUMBER_OF_FANS("15","粉丝数量"),
    GENDER_OF_TALENT("16","达人性别"),
    FAN_REGION("17","粉丝地域"),
    FAN_GENDER("18","粉丝性别"),
    FAN_DEVICE("19","粉丝设备"),
    FAN_AGE("20","粉丝年龄"),
    ESTIMATED_CPM("21","预计CPM"),
    EXPECTED_PLAYBACK_VOLUME("22","预期播放量"),
    CPE("23","CPE"),
    INTERACTION_RATE("24","完播率"),
    COMPLETION_RATE("25","互动率"),
    FLOUR_INDEX("26","涨粉指数"),
    /**
     * Codes 27 to 30 belong to the exclusion items declared at the end of the list.
     */
    NUMBER_OF_PEOPLE("31","最高在线人数"),
    ESTIMATED_ONLINE_POPULATION("32","预期观看人数"),
    /**
     * The Kuaishou talent screens' groups and items (topman KuaiShouTopManServiceImpl); PENCENT marks
     * the ranges shown as percentages.
     */
    IDENTIFY_TAG("33","达人人设"),
    STYLEDETAIL_TAG("34","出镜风格"),
    GOODS_PERFORMANCE("35","带货效果"),
    VIDEO_CVR("36","视频转化"),
    PENCENT("37","百分比"),


    //不曝光达人
    EXCLUDE_PAST_30("27","近30日粉丝数上升"),
    EXCLUDE_SUPPORT_CORPORATE("28","支持对公"),
    EXCLUDE_BUSINESS_ORDER("29","有商单经验"),
    EXCLUDE_HISTORICAL_COOPERATION("30","历史合作过");




    /**
     * Codes are strings, so comparisons need equals, and as text "10" sorts before "2".
     */
    final String code;

    final String desc;

    TopManCategoryEnum( String code, String desc) {


        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
