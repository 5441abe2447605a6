/*
 * Maps one row of the supplier_registration_finance table to a Java object through MyBatis-Plus,
 * with each field bound to its column by @TableField, so a Java name can differ from its column,
 * as finaTaxRate does with tax_rate. The headId field carries the ID that ties each finance row to
 * its head record. The same fields define Excel columns through @Excel and API documentation
 * through @ApiModelProperty. @SrmLength caps each string, mostly at 255 characters, but at 10 for
 * itemNumber and fileUpload, 50 for headId and 100 for the last two. Lombok generates the
 * accessors, setters return this for chaining, and equals and hashCode ignore fields inherited
 * from BaseEntity.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 供应商首营-财务信息表
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("supplier_registration_finance")
@ApiModel(value="supplier_registration_finance对象", description="供应商首营-财务表")
@ReadConfig(ReadConfigType.HEAD)
public class SupplierRegistrationFinance extends BaseEntity {
    /**
     * Pins the Java serialization version, so adding or removing fields does not change it by
     * itself; when an older stream lacks a newer field, deserialization leaves that field null.
     * Changing this value makes streams written with 1L fail to deserialize with
     * InvalidClassException, so it should only change if old serialized data is meant to be
     * rejected.
     */
    private static final long serialVersionUID = 1L;


    /**序号*/
    @Excel(name = "序号", width = 15)
	@TableField("item_number")
    @ApiModelProperty(value = "序号", position = 3)
    @SrmLength(max = 10)
    private String  itemNumber;

    /**上传文件标识*/
    @Excel(name = "上传文件标识", width = 15)
    @TableField("file_upload")
    @ApiModelProperty(value = "上传文件标识", position = 3)
    @SrmLength(max = 10)
    private String  fileUpload;

	/**供应商首营头表 ID*/
    @TableField("head_id")
    @ApiModelProperty(value = "headId", position = 2)
    @SrmLength(max = 50)
    private String headId;

    /**公司代码*/
    @Excel(name = "公司名称", width = 15)
    @TableField("company_code")
    @ApiModelProperty(value = "公司名称", position = 3)
    @SrmLength(max = 255)
    private String companyCode;

    /**公司名称*/
    @Excel(name = "公司名称", width = 15)
    @TableField("company_name")
    @ApiModelProperty(value = "公司名称", position = 4)
    @SrmLength(max = 255)
    private String companyName;

    /**采购组织编码*/
    @Excel(name = "采购组织编码", width = 15)
	@TableField("purchase_org")
    @ApiModelProperty(value = "采购组织编码", position = 5)
    @SrmLength(max = 255)
    private String purchaseOrg;

    /**采购组织名称*/
    @Excel(name = "采购组织名称", width = 15)
	@TableField("purchase_org_name")
    @ApiModelProperty(value = "采购组织名称", position = 6)
    @SrmLength(max = 255)
    private String purchaseOrgName;

    /**币别*/
    @Excel(name = "币别", width = 15)
    @TableField("currency")
    @ApiModelProperty(value = "币别", position = 7)
    @SrmLength(max = 255)
    private String currency;

    /**税码*/
    @Excel(name = "税码", width = 15)
	@TableField("taxo_cde")
    @ApiModelProperty(value = "税码", position = 8)
    @SrmLength(max = 255)
    private String taxoCde;

    /**付款方式*/
    @Excel(name = "付款方式", width = 15)
	@TableField("payment_way")
    @ApiModelProperty(value = "付款方式", position = 9)
    @SrmLength(max = 255)
    private String paymentWay;

    /**付款条件*/
    @Excel(name = "付款条件", width = 15)
	@TableField("payment_clause")
    @ApiModelProperty(value = "付款条件", position = 10)
    @SrmLength(max = 255)
    private String paymentClause;

    /**铺底金额*/
    @Excel(name = "铺底金额", width = 15)
	@TableField("initial_amount")
    @ApiModelProperty(value = "铺底金额", position = 11)
    @SrmLength(max = 255)
    private String initialAmount;

    /** fbk1*/
    @Excel(name = "fbk1", width = 15)
	@TableField("fbk1")
    @ApiModelProperty(value = "fbk1", position = 12)
    @SrmLength(max = 255)
    private String fbk1;

    /**fbk2*/
    @Excel(name = "fbk2", width = 15)
    @TableField("fbk2")
    @ApiModelProperty(value = "fbk2", position = 13)
    @SrmLength(max = 255)
    private String fbk2;

	/**fbk3*/
    @Excel(name = "fbk3", width = 15)
    @TableField("fbk3")
    @ApiModelProperty(value = "fbk3", position = 14)
    @SrmLength(max = 255)
    private String fbk3;
    /**fbk4*/
    @Excel(name = "fbk4", width = 15)
    @TableField("fbk4")
    @ApiModelProperty(value = "fbk4", position = 15)
    @SrmLength(max = 255)
    private String fbk4;
    /**fbk5*/
    @Excel(name = "fbk5", width = 15)
    @TableField("fbk5")
    @ApiModelProperty(value = "fbk5", position = 16)
    @SrmLength(max = 255)
    private String fbk5;
    /**fbk6*/
    @Excel(name = "fbk6", width = 15)
    @TableField("fbk6")
    @ApiModelProperty(value = "fbk6", position = 17)
    @SrmLength(max = 255)
    private String fbk6;
    /**fbk7*/
    @Excel(name = "fbk7", width = 15)
    @TableField("fbk7")
    @ApiModelProperty(value = "fbk7", position = 18)
    @SrmLength(max = 255)
    private String fbk7;
    /**fbk8*/
    @Excel(name = "fbk8", width = 15)
    @TableField("fbk8")
    @ApiModelProperty(value = "fbk8", position = 19)
    @SrmLength(max = 255)
    private String fbk8;
    /**fbk9*/
    @Excel(name = "fbk9", width = 15)
    @TableField("fbk9")
    @ApiModelProperty(value = "fbk9", position = 20)
    @SrmLength(max = 255)
    private String fbk9;
    /**fbk10*/
    @Excel(name = "fbk10", width = 15)
    @TableField("fbk10")
    @ApiModelProperty(value = "fbk10", position = 21)
    @SrmLength(max = 255)
    private String fbk10;

    /**currentById*/
    @Excel(name = "currentById", width = 15)
    @TableField("current_by_id")
    @ApiModelProperty(value = "currentById", position = 22)
    @SrmLength(max = 255)
    private String currentById;

    /**rebateCycle*/
    @Excel(name = "rebateCycle", width = 15)
    @TableField("rebate_cycle")
    @ApiModelProperty(value = "rebateCycle", position = 23)
    @SrmLength(max = 255)
    private String rebateCycle;

    /**扩展字段*/
    @Excel(name = "扩展字段", width = 15)
    @TableField("extend_field")
    @ApiModelProperty(value = "扩展字段", position = 24)
    @SrmLength(max = 100)
    private String extendField;

    /**税率*/
    @Excel(name = "扩展字段", width = 15)
    @TableField("tax_rate")
    @ApiModelProperty(value = "税率", position = 24)
    @SrmLength(max = 100)
    private String finaTaxRate;
}
