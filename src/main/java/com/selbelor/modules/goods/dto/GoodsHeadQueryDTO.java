/*
 * Holds the header criteria for a goods query, each labelled with its display name through
 * @FieldDescribe. Because of @Accessors(chain = true), the Lombok setters return this, so all
 * criteria can be set in one chained expression.
 */
package com.selbelor.modules.goods.dto;

import com.selbelor.common.aspect.annotation.FieldDescribe;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class GoodsHeadQueryDTO {
    private static final long serialVersionUID = 1L;

    @FieldDescribe(name = "电商平台")
    private String platform;
    @FieldDescribe(name = "带货分类")
    private String goodsCategory;
    @FieldDescribe(name = "关键字")
    private String keyWord;
    @FieldDescribe(name = "商品价格")
    private String goodsPrice;
    @FieldDescribe(name = "佣金比例")
    private String goodsCommissionRate;
    @FieldDescribe(name = "关联达人")
    private String goodsTopmanNum;
    @FieldDescribe(name = "销量")
    private String goodsSalesNum;
    @FieldDescribe(name = "浏览量")
    private String goodsBrowsesNum;
    /**
     * Boxed Boolean, so it can stay null when unset as well as hold true or false.
     */
    @FieldDescribe(name = "直播带货")
    private Boolean goodsLive;
    @FieldDescribe(name = "视频带货")
    private Boolean goodsVideo;
    @FieldDescribe(name = "时间选择")
    private String timeSelect;
    @FieldDescribe(name = "店铺ID")
    private String shopId;

    private String dataType;
}
