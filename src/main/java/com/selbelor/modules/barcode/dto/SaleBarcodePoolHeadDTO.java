/*
 * Carries one sale barcode pool head record as a plain data holder with no logic of its own: the
 * barcode, its rule, the supplier, the status and the print counts. Lombok generates the
 * accessors, and each FieldDescribe annotation attaches a Chinese display label to its field.
 */
package com.selbelor.modules.barcode.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class SaleBarcodePoolHeadDTO extends BaseDTO {
    private static final long serialVersionUID = 1L;

    @FieldDescribe(name = "关联id")
    private String relationId;

    @FieldDescribe(name = "采购方账号")
    private String toElsAccount;

    @FieldDescribe(name = "供应商ERP编码")
    private String supplierCode;

    @FieldDescribe(name = "供应商名称")
    private String supplierName;

    @FieldDescribe(name = "原信息")
    private String originalBarcode;

    @FieldDescribe(name = "条码")
    private String barcode;

    @FieldDescribe(name = "条码编号")
    private String infoNumber;

    @FieldDescribe(name = "规则编号")
    private String ruleCode;

    @FieldDescribe(name = "规则id")
    private String ruleId;

    @FieldDescribe(name = "状态")
    private String status;

    /**
     * Allowed print count; printedNumber holds copies already printed, and neither field carries
     * any constraint between the two.
     */
    @FieldDescribe(name = "允许打印份数")
    private Integer printNumber;

    @FieldDescribe(name = "已打印份数")
    private Integer printedNumber;

    /**
     * Held as a String rather than a boolean, so the values it takes are set by whatever code
     * writes it.
     */
    @FieldDescribe(name = "是否使用")
    private String used;

    @FieldDescribe(name = "备注")
    private String remark;

    /**
     * fbk1 to fbk10 and extendField carry no FieldDescribe, so they get no display name.
     */
    private String fbk1;

    private String fbk2;

    private String fbk3;

    private String fbk4;

    private String fbk5;

    private String fbk6;

    private String fbk7;

    private String fbk8;

    private String fbk9;

    private String fbk10;

    private String extendField;
}
