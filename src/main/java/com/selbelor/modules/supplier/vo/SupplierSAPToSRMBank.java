/*
 * Holds one supplier bank-account record exchanged as JSON. fastjson maps the upper-case keys
 * (LIFNR, BANKS, BANKL and the like) onto these fields, and fields without a JSONField name bind
 * under their own Java names. Lombok generates accessors, equals, hashCode and toString, and the
 * Swagger annotations only describe the fields for API documentation.
 */
package com.selbelor.modules.supplier.vo;

import com.alibaba.fastjson.annotation.JSONField;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 供应商银行信息
 */
@Data
public class SupplierSAPToSRMBank implements Serializable {

    /**
     * Fixed at 1 so Java serialization does not compute a version from the class shape.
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

    @JSONField(name = "LIFNR")
    @ApiModelProperty(value = "供应商编码",position = 5)
    private String supplierCode;

    @JSONField(name = "BANKS")
    @ApiModelProperty(value = "银行国家代码",position = 6)
    private String bankCountry;

    @JSONField(name = "BANKL")
    @ApiModelProperty(value = "银行编号",position = 7)
    private String bankCode;

    @JSONField(name = "BANKN")
    @ApiModelProperty(value = "银行帐户号码",position = 8)
    private String bankAccount;

    @JSONField(name = "KOINH")
    @ApiModelProperty(value = "帐户持有人姓名",position = 9)
    private String bankAccountName;

    /**
     * The generic fbk names carry no meaning of their own, so the JSONField name is the only tie
     * to the source key.
     */
    @JSONField(name = "BKONT")
    @ApiModelProperty(value = "银行控制代码",position = 10)
    private String fbk1;

    @JSONField(name = "BKREF")
    @ApiModelProperty(value = "银行帐户的参考规定",position = 11)
    private String fbk2;

    @ApiModelProperty(value = "创建时间",position = 12)
    private Date createTime;

    @ApiModelProperty(value = "toElsAccount",position = 13)
    private String toElsAccount;

    @ApiModelProperty(value = "SWIFT CODE（银行国际代码）",position = 14)
    private String swiftCode;

    /**
     * With no JSONField name, this field binds only to the key fbk7 and not to any upper-case key.
     */
    @ApiModelProperty(value = "国际银行名称",position = 25)
    private String fbk7;

    @ApiModelProperty(value = "更新时间",position = 14)
    private Date updateTime;

    @ApiModelProperty(value = "updateBy",position = 15)
    private String updateBy;

    @JSONField(name = "BANKA")
    @ApiModelProperty(value = "开户行全称",position = 8)
    private String bankBranchName;

    /**
     * The BRNCH key arrives here under the generic name fbk6.
     */
    @JSONField(name = "BRNCH")
    @ApiModelProperty(value = "联行号",position = 24)
    private String fbk6;
}
