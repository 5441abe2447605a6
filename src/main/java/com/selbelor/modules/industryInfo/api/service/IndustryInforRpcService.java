package com.selbelor.modules.industryInfo.api.service;

import java.util.List;

import com.selbelor.modules.industryInfo.api.dto.TopManInformationHeadDTO;

/**
 * 行业信息：按名称查达人；按账号统计收藏的店铺、达人、商品数，供套餐限额校验
 */
public interface IndustryInforRpcService {

    /**
     * 按名称与平台查达人
     */
    List<TopManInformationHeadDTO> selectTopManInformationHeadListByName(String name, String platForm);

    /**
     * 账号收藏的店铺数；isSubAccount 为 true 时只算该子账号的
     */
    long countShopCollectByElsAccount(String elsAccount, boolean isSubAccount, String subAccount);

    /**
     * 账号收藏的达人数；isSubAccount 为 true 时只算该子账号的
     */
    long countTopManByElsAccount(String elsAccount, boolean isSubAccount, String subAccount);

    /**
     * 账号收藏的商品数；isSubAccount 为 true 时只算该子账号的
     */
    long countGoodsCollectByElsAccount(String elsAccount, boolean isSubAccount, String subAccount);
}
