package com.selbelor.modules.companystore.dto;

import com.selbelor.common.aspect.annotation.FieldDescribe;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Query of the video and live tabs of a company goods: the goods, the period in days ("30") or
 * "start至end", and the start and end time that the period is turned into.
 */
@Data
@Accessors(chain = true)
public class CompanyGoodsItemQueryDTO {

    /**
     * Setters return this, so a query can be built in one chain.
     */
    @FieldDescribe(name = "商品ID")
    private String goodsId;

    @FieldDescribe(name = "关键字")
    private String keyWord;

    /**
     * A day count like "30" or "start至end"; startTime and endTime are derived from it, so changing
     * it means deriving them again.
     */
    @FieldDescribe(name = "时间选择")
    private String topmanTimeSelect;

    @FieldDescribe(name = "开始时间")
    private String startTime;

    @FieldDescribe(name = "结束时间")
    private String endTime;

    @FieldDescribe(name = "企业账号")
    private String elsAccount;

    @FieldDescribe(name = "企业")
    private String company;
}
