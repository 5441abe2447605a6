package com.selbelor.modules.industryinfo.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * @desc 查询达人信息列表
 */
@Data
public class RedBookTopManDetailDTO implements Serializable {

    /**
     * Every field is a String, including numeric codes, page number and page size, so no range or
     * format check happens here; values pass through as text and a field left unset stays null.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 平台，取值为 wechat 及 pc ，获取官方提报链接时以 pc
     * 端链接为准
     */
    private String platform;

    /**
     * 清缓存，传递 true 时清除本 Token 所有缓存信息
     */
    private String clearCache;

    /**
     * userId 达人 ID
     */
    private String userId;

    /**
     * advertiseSwitch 红书开屏广告开关，1 为开启 0为关闭，默认为1
     */
    private String advertiseSwitch = "1";

    /**
     * dateType 时间类型（可选）： 0(最近7天)， 1(最近15天)， 2(最近30天)
     */
    private String dateType;

    /**
     * noteType 笔记类型（可选）： 0(图文)， 1(视频)， 2(合集) 多选使用逗号分隔
     */
    private String noteType;

    /**
     * businessNum 1,2 1.非蒲公英 2.蒲公英
     */
    private String businessNum;

    /**
     * business 1,2,3: 1.报备品牌，2.通过品牌，3.返点品牌，多选用 ”,” 分隔
     */
    private String business;

    /**
     * orderType 排序模式： 1 升序 0 降序
     */
    private String orderType;

    /**
     * increaseType 人群类型（可选，仅在 userId 字段不传值时生效）： 1（押金人群），2（金量人群），
     * 3（线索人群），4（渴望增长人群），5（机会人群，蒲公英定制人群），6（渴望达播人群），7（渴望直播人群），8（实验人群），
     * 9（已加预算广告组），10（未加预算广告组），11（问卷人群）
     */
    private String increaseType;

    /**
     * pageNumber 页码
     */
    private String pageNumber;

    /**
     * pageSize 每页条数
     */
    private String pageSize;

    /**
     * second_live_category 直播分析类目（可选）
     */
    private String secondLiveCategory;

}
