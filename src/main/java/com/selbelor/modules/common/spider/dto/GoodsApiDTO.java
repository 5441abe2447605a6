/*
 * Holds the query parameters for a goods search, and Lombok @Data generates its accessors. A bare
 * instance defaults to page 1, size 20 and sort 3.
 */
package com.selbelor.modules.common.spider.dto;

import com.selbelor.modules.goods.dto.GoodsDTO;
import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;

import java.io.Serializable;

import lombok.Data;

/**
 * @Description: 商品查询参数
 */
@Data
public class GoodsApiDTO implements Serializable {
    private static final long serialVersionUID = 1L;
    //默认值
    private Integer pageIndex = 1;
    private Integer pageSize = 20;
    private Integer pmtSearchType;
    //默认值
    private Integer sort = 3;
    //商品名称
    private String keyword;
    private String cate0;
    private String cate1;
    private String cate2;
    private String cate3;
    //来源
    private String source;
    ///价格下限
    private Integer priceGt;
    ///价格上限
    private Integer priceLt;
    ///佣金比例
    private String yjbl;
    ///好评率
    private String hpl;
    ///是否有优惠券
    private String hasCoupon;
    ///上架时间
    private String firstTime;
    ///月销量
    private Integer dySalesCount_30day_gt;
    ///月销量
    private Integer dySalesCount_30day_lt;
    ///主推模式
    private Integer MainSalesModel;
    ///主推模式占比范围
    private Double MainSalesRatio;

    /**
     * Copies only the page number and size from the request, replacing their defaults, while every
     * other field keeps its initializer. Null page values in the request leave these fields null.
     */
    public GoodsApiDTO(SimplePostRequestParam<GoodsDTO> topManDto) {
        this.pageIndex = topManDto.getPageNo();
        this.pageSize = topManDto.getPageSize();
    }

    /**
     * The no-arg form keeps every field initializer and lets reflective binders create the bean.
     */
    public GoodsApiDTO() {
    }
}
