/*
 * Carries a price record's effective start date, a procurement plan's creation date, a material
 * code and a contract code, each tagged with a FieldDescribe name.
 */
package com.selbelor.modules.extend.api.dto;

import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.Date;

/**
 * Chained accessors make Lombok's generated setters return this, so several fields can be set in
 * one expression.
 */
@Data
@Accessors(chain = true)
public class DemandInformationDTO {

    /**
     * 价格记录有效起始日期
     */
    @FieldDescribe(name = "价格记录有效起始日期")
    private Date effectiveDate;

    /**
     * 采购计划创建日期
     */
    @FieldDescribe(name = "采购计划创建日期")
    private Date planCreateDate;

    /**
     * 物料编码
     */
    @FieldDescribe(name = "物料编码")
    private String materialNumber;

    @FieldDescribe(name = "合同编码")
    private String contractNumber;
}
