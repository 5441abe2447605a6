package com.selbelor.modules.companystore.dto;

import lombok.Data;

/**
 * 企业店铺的查询条件
 */
@Data
public class CompanyStoreHeadQueryDTO {

    /** 账号 */
    private String elsAccount;

    /** 店铺ID */
    private String shopId;

    /** 平台 */
    private String platform;

    /** 数据类型 */
    private String dataType;

    /** 时间选择（天数） */
    private String timeSelect;

    /** 带货达人数区间（"a-b" 或 "&gt;a"） */
    private String storeTopmanNum;

    /** 关联视频数区间 */
    private String storeVideosNum;

    /** 销售额区间 */
    private String storeSalesAmount;

    /** 有直播带货 */
    private Boolean goodsLive;

    /** 有视频带货 */
    private Boolean goodsVideo;

    /** 快手店铺类型 */
    private String ksShopType;

    /** 快手达人数区间（"a-b"） */
    private String ksTopManNum;

    /** 快手销量区间（"a-b"） */
    private String ksSales;

    /** 快手商品数区间（"a-b"） */
    private String ksItemsNum;

    /** 快手授权状态 */
    private String ksAuthStatus;
}
