/*
 * Holds one supplier purchasing-organization record moved between SAP-style JSON and the SRM
 * model. With fastjson, the @JSONField names bind upper-case keys such as LIFNR and EKORG to the
 * Java properties on both parse and output. Fields without that annotation keep their own names,
 * so the id, account, audit and company values never come from those keys. The ERDAT, ERNAM,
 * VERKF, WEBRE and LOEVM values land in the fbk fields as plain strings, with no date or flag
 * conversion.
 */
package com.selbelor.modules.supplier.vo;

import com.alibaba.fastjson.annotation.JSONField;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, so adding or
 * renaming a field changes equality and the accessor names that fastjson and Swagger read.
 */
@Data
public class SupplierSAPToSRMPurchaseOrg implements Serializable {

    /**
     * A fixed value keeps Java serialization compatible across compatible field changes; changing
     * it makes previously serialized instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * id
     */
    @ApiModelProperty(value = "id", position = 1)
    private java.lang.String id;

    /**
     * elsAccount
     */
    @ApiModelProperty(value = "elsAccount", position = 2)
    private java.lang.String elsAccount;

    /**
     * createBy
     */
    @ApiModelProperty(value = "createBy", position = 3)
    private java.lang.String createBy;

    /**
     * 供应商主数据对应id
     */
    @ApiModelProperty(value = "供应商主数据对应id", position = 4)
    private java.lang.String headId;

    /**
     * 供应商编码
     */
    @JSONField(name = "LIFNR")
    @ApiModelProperty(value = "供应商编码", position = 5)
    private java.lang.String supplierCode;

    /**
     * 采购组织
     */
    @JSONField(name = "EKORG")
    @ApiModelProperty(value = "采购组织", position = 6)
    private java.lang.String orgCode;

    /**
     * 创建日期
     */
    @JSONField(name = "ERDAT")
    @ApiModelProperty(value = "创建日期", position = 7)
    private java.lang.String fbk1;

    /**
     * 创建者
     */
    @JSONField(name = "ERNAM")
    @ApiModelProperty(value = "创建者", position = 8)
    private java.lang.String fbk2;

    /**
     * 货币码
     */
    @JSONField(name = "WAERS")
    @ApiModelProperty(value = "货币码", position = 9)
    private java.lang.String currency;

    /**
     * 销售员
     */
    @JSONField(name = "VERKF")
    @ApiModelProperty(value = "销售员", position = 10)
    private java.lang.String fbk4;

    /**
     * 付款条件代码
     */
    @JSONField(name = "ZTERM")
    @ApiModelProperty(value = "付款条件代码", position = 11)
    private java.lang.String payConditionCode;

    /**
     * 基于收货的发票验证
     */
    @JSONField(name = "WEBRE")
    @ApiModelProperty(value = "基于收货的发票验证", position = 12)
    private java.lang.String fbk5;

    /**
     * 删除标识符
     */
    @JSONField(name = "LOEVM")
    @ApiModelProperty(value = "删除标识符", position = 13)
    private java.lang.String fbk6;

    /**
     * 冻结标识符
     */
    @JSONField(name = "SPERM")
    @ApiModelProperty(value = "冻结标识符", position = 13)
    private java.lang.String frozenFlag;

    /**
     * 创建时间
     */
    @ApiModelProperty(value = "创建时间", position = 14)
    private java.util.Date createTime;

    /**
     * toElsAccount
     */
    @ApiModelProperty(value = "toElsAccount", position = 15)
    private java.lang.String toElsAccount;

    /**
     * 公司代码
     */
    @ApiModelProperty(value = "公司代码", position = 16)
    private java.lang.String companyCode;

    /**
     * 更新时间
     */
    @ApiModelProperty(value = "更新时间", position = 17)
    private java.util.Date updateTime;

    /**
     * updateBy
     */
    @ApiModelProperty(value = "updateBy", position = 18)
    private java.lang.String updateBy;

}
