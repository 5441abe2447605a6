/*
 * Carries the header data of a purchase voucher between layers and API callers: template, voucher
 * number, supplier, dates, plant and storage location, plus twenty generic string slots. It holds
 * no logic. Lombok generates its accessors, and the Swagger annotations describe each field for
 * the generated API documentation.
 */
package com.selbelor.modules.extend.api.vo;

import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Date;

/**
 * Lombok generates getters, setters and toString. With callSuper set to false, equals and hashCode
 * compare only the fields declared here, so two instances that differ only in inherited BaseEntity
 * fields count as equal.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class PurchaseVoucherHeadDTO extends BaseEntity {

    /**
     * The position values order fields in the API documentation but are not unique: 6, 14 and 36
     * each appear on more than one field, so the documentation tool decides the order among those
     * ties.
     */
    @ApiModelProperty(value = "业务账号", position = 2)
    private String  busAccount;

    @ApiModelProperty(value = "模板名称", position = 3)
    private String  templateName;

    @ApiModelProperty(value = "模板编号", position = 4)
    private String  templateNumber;

    @ApiModelProperty(value = "模板版本", position = 5)
    private Integer templateVersion;

    @ApiModelProperty(value = "模板账号", position = 6)
    private String  templateAccount;

    @ApiModelProperty(value = "凭证单号", position = 6)
    private String  voucherNumber;

    /**
     * The supplier is identified twice, by its ELS account and by its ERP code. Nothing here keeps
     * the two consistent.
     */
    @ApiModelProperty(value = "供应商ELS账号", position = 7)
    private String  toElsAccount;

    @ApiModelProperty(value = "供应商ERP编码", position = 8)
    private String  supplierCode;

    @ApiModelProperty(value = "供应商名称", position = 9)
    private String  supplierName;

    /**
     * The voucher year is a String while the voucher date is a Date, and the class does not derive
     * one from the other.
     */
    @ApiModelProperty(value = "凭证年度", position = 10)
    private String  voucherYear;

    @ApiModelProperty(value = "凭证日期", position = 11)
    private Date    voucherDate;

    @ApiModelProperty(value = "收货日期", position = 12)
    private Date    receiveDate;

    @ApiModelProperty(value = "过账日期", position = 13)
    private Date    postDate;

    @ApiModelProperty(value = "工厂代码", position = 14)
    private String  factory;
    //库存地点
    @ApiModelProperty(value = "库存地点", position = 14)
    private String  storageLocation;

    @ApiModelProperty(value = "工厂名称", position = 15)
    private String  factoryName;

    /**
     * fbk1 to fbk20 are untyped string slots. Their only description is their own name, so this
     * class gives them no meaning.
     */
    @ApiModelProperty(value = "fbk1", position = 16)
    private String  fbk1;
    @ApiModelProperty(value = "fbk2", position = 17)
    private String  fbk2;
    @ApiModelProperty(value = "fbk3", position = 18)
    private String  fbk3;
    @ApiModelProperty(value = "fbk4", position = 19)
    private String  fbk4;
    @ApiModelProperty(value = "fbk5", position = 20)
    private String  fbk5;
    @ApiModelProperty(value = "fbk6", position = 21)
    private String  fbk6;
    @ApiModelProperty(value = "fbk7", position = 22)
    private String  fbk7;
    @ApiModelProperty(value = "fbk8", position = 23)
    private String  fbk8;
    @ApiModelProperty(value = "fbk9", position = 24)
    private String  fbk9;
    @ApiModelProperty(value = "fbk10", position = 25)
    private String  fbk10;
    @ApiModelProperty(value = "fbk11", position = 26)
    private String  fbk11;
    @ApiModelProperty(value = "fbk12", position = 27)
    private String  fbk12;
    @ApiModelProperty(value = "fbk13", position = 28)
    private String  fbk13;
    @ApiModelProperty(value = "fbk14", position = 29)
    private String  fbk14;
    @ApiModelProperty(value = "fbk15", position =30)
    private String  fbk15;
    @ApiModelProperty(value = "fbk16", position = 31)
    private String  fbk16;
    @ApiModelProperty(value = "fbk17", position = 32)
    private String  fbk17;
    @ApiModelProperty(value = "fbk18", position = 33)
    private String  fbk18;
    @ApiModelProperty(value = "fbk19", position = 34)
    private String  fbk19;
    @ApiModelProperty(value = "fbk20", position = 35)
    private String  fbk20;

    @ApiModelProperty(value = "扩展字段", position = 36)
    private String  extendField;

    /**
     * documentId and documentParentId both reuse position 6.
     */
    @ApiModelProperty(value = "联查id", position = 6)
    private String  documentId;

    @ApiModelProperty(value = "父节点ID", position = 6)
    private String  documentParentId;

    /**
     * toCompany reuses position 36, which extendField also has.
     */
    @ApiModelProperty(value = "供应商公司代码", position = 36)
    private String  toCompany;
}
