/*
 * Holds serializable response data for a detail view: sales, counts and averages as BigDecimal,
 * plus a list of category entries that starts empty rather than null. Lombok @Data generates the
 * accessors, equals, hashCode and toString.
 */
package com.selbelor.modules.organ.responsevo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * @ClassName: PurchaserOrganDetailAttractData
 * @Description: 响应数据--详情--吸引
 */
@Data
public class PurchaserOrganDetailAttractData implements Serializable {

    //ID
    private String id;

    //查询日期时间
    private String queryDateTime;

    //总销售额
    private BigDecimal totalSales;

    //达人数量
    private BigDecimal talentNum;

    //单件商品数量
    private BigDecimal singleGoodsNum;

    //单件商铺数量
    private BigDecimal singleStoreNum;

    //佣金均值
    private BigDecimal commissionAvg;

    //单件商品总数量
    private BigDecimal totalSingleGoodsNum;

    //单件数量均值
    private BigDecimal singleQuantityAvg;

    //服务商品数量
    private BigDecimal serviceGoodsNum;

    //服务商铺数量
    private BigDecimal serviceStoreNum;

    //服务费均值
    private BigDecimal serviceFeeAvg;

    //类目数据
    private List<OrganOperateCategoryData> organOperateCategoryData = new ArrayList<>();

    /**
     * A static nested class, so entries can be built without an outer instance; each entry pairs a
     * category name with its ID.
     */
    @Data
    public static class OrganOperateCategoryData {

        private static final OrganOperateCategoryData defaultBean = new OrganOperateCategoryData();

        //类目名称
        private String category;

        //类目ID
        private String categoryId;

    }
}
