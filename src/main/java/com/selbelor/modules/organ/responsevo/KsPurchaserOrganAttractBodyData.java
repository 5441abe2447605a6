/*
 * Holds one organization's profile and sales figures as a flat record with no logic of its own.
 * The platform field is tagged for dictionary lookup under the sourcePlatform code. Some counts
 * and averages are String while others are BigDecimal, so callers must read them differently.
 */
package com.selbelor.modules.organ.responsevo;

import com.selbelor.common.aspect.annotation.Dict;
import lombok.Data;

import java.math.BigDecimal;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, so adding a
 * field changes equality and the printed form.
 */
@Data
public class KsPurchaserOrganAttractBodyData {
        //主键id
        private String id;
        //数据来源
        @Dict(dicCode = "sourcePlatform")
        private String platform;
        //机构名称
        private String organName;
        //logo
        private String logo;
        //机构编码
        private String organCode;
        //机构类型
        private String organType;
        //机构链接
        private String link;
        //联系信息
        private String linkInformation;
        //动销活动数
        private BigDecimal activityNum;
        //单商品最高
        private BigDecimal singleGoodsNum;
        //单店最高
        private BigDecimal singleStoreNum;
        //单品件数均值
        private BigDecimal singleQuantityAvg;
        //客单价
        private BigDecimal customerPrice;
        //佣金均值
        private String commissionAvg;
        //机构级别
        private String level;
        //总销量
        private String totalSales;
        //服务费均值
        private BigDecimal serviceFeeAvg;
        //主营赛道
        private String mainChannel;
        //推广者数量
        private String promotionPromoterCount;
        //动销商品数
        private String promotionItemCount;
        //状态
        private String status;
    }
