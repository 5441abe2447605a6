/*
 * Maps one row of the sale_replenish_request_head table through MyBatis-Plus, with each field
 * bound to its column by @TableField and the shared head columns inherited from BaseHeadEntity.
 * Lombok generates the accessors. Because of @Accessors(chain = true), setters return this, so
 * calls like new SaleReplenishRequestHead().setTemplateNumber(a).setRemark(b) can be chained.
 * @EqualsAndHashCode(callSuper = false) compares only the fields declared here, so two heads that
 * differ only in inherited fields count as equal. Each string carries an @SrmLength maximum,
 * mostly 100 or 50, but 1000 for remark and fbk1. requestStatus is tagged with the
 * replenishRequestStatus dictionary code. The @ApiModelProperty positions 2 to 22 set the order of
 * the fields in the API description.
 */
package com.selbelor.modules.forecast.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: sale_replenish_request_head对象
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("sale_replenish_request_head")
@ApiModel(value = "sale_replenish_request_head对象", description = "销售补货申请头")
public class SaleReplenishRequestHead extends BaseHeadEntity {

    /**
     * Fixes the serialization version so the class keeps its identity when fields are added.
     * Changing this value makes Java reject previously serialized instances with an
     * InvalidClassException. Keeping it when incompatible field changes are made lets old data
     * deserialize with missing or defaulted values.
     */
    private static final long serialVersionUID = 1L;

    /**模板编号*/
    @TableField("template_number")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "模板编号",position = 2)
    private java.lang.String templateNumber;

    /**模板名称*/
    @TableField("template_name")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "模板名称",position = 3)
    private java.lang.String templateName;

    /**模板版本*/
    @TableField("template_version")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "模板版本",position = 4)
    private java.lang.String templateVersion;

    /**模板账号*/
    @TableField("template_account")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "模板账号",position = 5)
    private java.lang.String templateAccount;

    /**供应商els账号*/
    @TableField("to_els_account")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "供应商els账号",position = 6)
    private java.lang.String toElsAccount;

    /**供应商名称*/
    @TableField("supplier_name")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "供应商名称",position = 7)
    private java.lang.String supplierName;

    /**补货申请单号*/
    @TableField("replenish_request_number")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "补货申请单号",position = 8)
    private java.lang.String replenishRequestNumber;

    /**申请单状态*/
    @TableField("request_status")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "申请单状态",position = 9)
    @Dict(dicCode = "replenishRequestStatus")
    private java.lang.String requestStatus;

    /**公司*/
    @TableField("company")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "公司",position = 10)
    private java.lang.String company;

    /**备注*/
    @TableField("remark")
    @SrmLength(max = 1000)
    @ApiModelProperty(value = "备注",position = 11)
    private java.lang.String remark;

    /**当前处理人ID*/
    @TableField("current_by_id")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "当前处理人ID",position = 12)
    private java.lang.String currentById;

    /**fbk1*/
    @TableField("fbk1")
    @SrmLength(max = 1000)
    @ApiModelProperty(value = "fbk1",position = 13)
    private java.lang.String fbk1;
    /**fbk2*/
    @TableField("fbk2")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk2",position = 14)
    private java.lang.String fbk2;
    /**fbk3*/
    @TableField("fbk3")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk3",position = 15)
    private java.lang.String fbk3;
    /**fbk4*/
    @TableField("fbk4")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk4",position = 16)
    private java.lang.String fbk4;
    /**fbk5*/
    @TableField("fbk5")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk5",position = 17)
    private java.lang.String fbk5;
    /**fbk6*/
    @TableField("fbk6")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk6",position = 18)
    private java.lang.String fbk6;
    /**fbk7*/
    @TableField("fbk7")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk7",position = 19)
    private java.lang.String fbk7;
    /**fbk8*/
    @TableField("fbk8")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk8",position = 20)
    private java.lang.String fbk8;
    /**fbk9*/
    @TableField("fbk9")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk9",position = 21)
    private java.lang.String fbk9;
    /**fbk10*/
    @TableField("fbk10")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk10",position = 22)
    private java.lang.String fbk10;

}
