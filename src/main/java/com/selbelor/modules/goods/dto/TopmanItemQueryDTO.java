package com.selbelor.modules.goods.dto;

import com.selbelor.common.aspect.annotation.FieldDescribe;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Filters of the talent lists of a goods or a shop (talent analysis tab): the goods or shop, the
 * period in days, the content types ("a,b" or "全部"), the fans and word-of-mouth ranges ("a-b",
 * "&lt;b", "&gt;a") and whether a contact number is required; a field left empty sets no filter.
 */
@Data
@Accessors(chain = true)
public class TopmanItemQueryDTO {

    @FieldDescribe(name = "商品ID")
    private String goodsId;

    @FieldDescribe(name = "店铺ID")
    private String shopId;

    /**
     * Every filter is a String except the phone flag. An empty string or null sets no filter, per
     * the class doc.
     */
    @FieldDescribe(name = "时间选择")
    private String topmanTimeSelect;

    @FieldDescribe(name = "内容类型")
    private String topmanContentType;

    @FieldDescribe(name = "粉丝数")
    private String topmanFansNum;

    @FieldDescribe(name = "口碑")
    private String topmanGoodsWom;

    /**
     * The boxed Boolean lets null mean no phone filter, kept apart from true and false.
     */
    @FieldDescribe(name = "联系方式")
    private Boolean topmanPhoneNumber;
}
