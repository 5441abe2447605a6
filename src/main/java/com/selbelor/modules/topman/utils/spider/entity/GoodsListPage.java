/*
 * Jackson-mapped page of goods results holding items, price intervals and a total in numeric and
 * string form; the PropFilterDic property is ignored when reading JSON.
 */
package com.selbelor.modules.topman.utils.spider.entity;

import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.modules.goods.entity.GoodsItems;
import com.selbelor.modules.goods.entity.GoodsPriceInterval;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * callSuper = false means equality ignores the BaseEntity fields.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@JsonIgnoreProperties(value = {"PropFilterDic"})
public class GoodsListPage extends BaseEntity {
    private static final long serialVersionUID = 1L;

    // The JSON uses capitalised names, so each field is mapped explicitly.
    @JsonProperty("Items")
    private List<GoodsItems> items;
    @JsonProperty("PriceInterval")
    private List<GoodsPriceInterval> priceInterval;

    @JsonProperty("Total")
    private Long total;

    @JsonProperty("TotalStr")
    private String totalStr;

}
