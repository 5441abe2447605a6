/*
 * Extends the sample check item with a check date range plus purchase organisation, company,
 * factory, material and toElsAccount fields, so one object carries an item and its context.
 * Lombok's generated equals and hashCode compare only these fields, not inherited ones.
 */
package com.selbelor.modules.sample.vo;

import com.selbelor.modules.sample.entity.PurchaseSampleCheckItem;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

@Data
public class PurchaseQualityCheckInfoVO extends PurchaseSampleCheckItem {

    /**
     * Spring binds request parameters and Jackson reads and writes JSON for this date as
     * yyyy-MM-dd, with JSON in GMT+8, so the time of day is not carried.
     */
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @Schema(description = "检测开始日期")
    private Date checkStartDate;

    @DateTimeFormat(pattern="yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @Schema(description = "检测结束日期")
    private Date checkEndDate;

    @Schema(description = "采购组织")
    private String purchaseOrg;

    @Schema(description = "公司代码")
    private String company;

    @Schema(description = "工厂")
    private String factory;

    @Schema(description = "物料编码")
    private String materialNumber;

    @Schema(description = "物料名称")
    private String materialName;

    @Schema(description = "物料描述")
    private String materialDesc;

    @Schema(description = "toElsAccount")
    private String toElsAccount;

}
