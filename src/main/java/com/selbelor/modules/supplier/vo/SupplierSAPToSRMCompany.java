/*
 * Holds one supplier company-code record received from SAP. Fastjson maps the upper-case SAP keys
 * (LIFNR, BUKRS and so on) onto supplierCode and the numbered fbk fields. Fields without a
 * JSONField name bind under their Java names. Lombok's @Data generates the accessors, equals,
 * hashCode and toString, and Swagger orders properties by position.
 */
package com.selbelor.modules.supplier.vo;

import com.alibaba.fastjson.annotation.JSONField;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * SAP给供应商推送公司代码
 *
 */
@SuppressWarnings("serial")
@Data
public class SupplierSAPToSRMCompany implements Serializable {
    /**
     * Fixed version so serialized instances stay readable while the field set is unchanged.
     */
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "id",position = 1)
    private String id;

    @ApiModelProperty(value = "elsAccount",position = 2)
    private String elsAccount;

    @ApiModelProperty(value = "createBy",position = 3)
    private String createBy;

    @ApiModelProperty(value = "供应商主数据对应id",position = 4)
    private String headId;

    /**
     * SAP sends the supplier number as LIFNR, so without this name fastjson would leave
     * supplierCode null.
     */
    @JSONField(name = "LIFNR")
    @ApiModelProperty(value = "供应商编码",position = 5)
    private String supplierCode;

    @JSONField(name = "BUKRS")
    @ApiModelProperty(value = "公司代码",position = 6)
    private String fbk1;

    /**
     * ERDAT is kept as the raw string from SAP, while createTime below is a Date.
     */
    @JSONField(name = "ERDAT")
    @ApiModelProperty(value = "创建日期",position = 7)
    private String fbk2;

    @JSONField(name = "ERNAM")
    @ApiModelProperty(value = "创建者",position = 8)
    private String fbk3;

    @JSONField(name = "AKONT")
    @ApiModelProperty(value = "统驭科目",position = 9)
    private String fbk4;

    @JSONField(name = "ZTERM")
    @ApiModelProperty(value = "付款条件代码",position = 10)
    private String fbk5;

    @JSONField(name = "ZWELS")
    @ApiModelProperty(value = "支付方法",position = 11)
    private String fbk6;

    @JSONField(name = "REPRF")
    @ApiModelProperty(value = "检查双重发票标志",position = 12)
    private String fbk7;

    @JSONField(name = "LOEVM")
    @ApiModelProperty(value = "删除标识符",position = 13)
    private String fbk8;

    @JSONField(name = "SPERR")
    @ApiModelProperty(value = "冻结标识符",position = 13)
    private String fbk9;

    @ApiModelProperty(value = "创建时间",position = 14)
    private Date createTime;

    @ApiModelProperty(value = "toElsAccount",position = 15)
    private String toElsAccount;

    @ApiModelProperty(value = "更新时间",position = 16)
    private Date updateTime;

    @ApiModelProperty(value = "updateBy",position = 17)
    private String updateBy;
}
