package com.selbelor.modules.companystore.dto;

import com.selbelor.common.aspect.annotation.FieldDescribe;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Filters of the talent lists of a company goods or store, read from the store order lines: the
 * goods or shop, the period in days or "start至end" and the start and end time made of it, the
 * content types, the fans and word-of-mouth ranges and whether a contact number is required.
 */
@Data
@Accessors(chain = true)
public class CompanyTopmanItemQueryDTO {

    @FieldDescribe(name = "商品ID")
    private String goodsId;

    @FieldDescribe(name = "店铺ID")
    private String shopId;

    @FieldDescribe(name = "平台")
    private String platform;

    /**
     * Shares its label with timeSelect below, but the two are separate fields; setting one does
     * not set the other.
     */
    @FieldDescribe(name = "时间选择")
    private String topmanTimeSelect;

    @FieldDescribe(name = "时间选择")
    private String timeSelect;

    @FieldDescribe(name = "内容类型")
    private String topmanContentType;

    /**
     * The fans and word-of-mouth ranges are kept as text, not numbers.
     */
    @FieldDescribe(name = "粉丝数")
    private String topmanFansNum;

    @FieldDescribe(name = "口碑")
    private String topmanGoodsWom;

    /**
     * A Boolean object, so besides true and false it can be null.
     */
    @FieldDescribe(name = "联系方式")
    private Boolean topmanPhoneNumber;

    @FieldDescribe(name = "开始时间")
    private String startTime;

    @FieldDescribe(name = "结束时间")
    private String endTime;

    @FieldDescribe(name = "数据类型")
    private String dataType;

    @FieldDescribe(name = "企业账号")
    private String elsAccount;

    @FieldDescribe(name = "企业")
    private String company;
}
