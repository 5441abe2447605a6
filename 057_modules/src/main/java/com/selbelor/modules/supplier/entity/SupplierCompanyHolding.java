/*
 * Maps one row of the supplier_company_holding table to a MyBatis-Plus entity, with each field
 * bound to its column by @TableField and inheriting the rest of its state from BaseEntity.
 * Lombok's @Data generates the accessors, and @Accessors(chain = true) makes each setter return
 * this so that values can be set in one chained call. @EqualsAndHashCode and @ToString are left at
 * Lombok's default of callSuper false, so equality, hashing and the printed form use only the
 * fields declared here and ignore those inherited from BaseEntity. The founding date is read and
 * written by Jackson as yyyy-MM-dd in GMT+8, and Spring binds request parameters with the same
 * pattern, so a value such as 2020-03-15 is accepted both as JSON and as a form field. The Swagger
 * position values run from 2 to 31 and fix the order in which fields appear in the API
 * documentation. Most string fields carry an SrmLength maximum of 50 or 100, while chainList,
 * extendField, legalPersonId and estiblishTime carry none.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 实际控制权
 */
@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode
@TableName("supplier_company_holding")
@ApiModel(value="supplier_company_holding对象", description="实际控制权")
public class SupplierCompanyHolding extends BaseEntity {
    /**
     * Java serialization compares this value when it reads an instance back. Keeping it fixed at 1
     * stops the compiler-derived default from changing when fields are added or removed. A changed
     * default would make objects serialized earlier fail to load with an InvalidClassException.
     * Change it only when older serialized forms must be deliberately rejected.
     */
    private static final long serialVersionUID = 1L;

    /**对应企业信息表id*/
    @TableField("head_id")
    @ApiModelProperty(value = "对应企业信息表id", position = 2)
    @SrmLength(max = 50)
    private String headId;

    /** 供应商名称 */
    @TableField(value = "supplier_name")
    @ApiModelProperty(value = "供应商名称", position = 3)
    @SrmLength(max = 100)
    private String supplierName;

    /**经营状态*/
    @TableField("reg_status")
    @ApiModelProperty(value = "经营状态", position = 4)
    @SrmLength(max = 100)
    private String regStatus;

    /**控制人path*/
    @TableField("chain_list")
    @ApiModelProperty(value = "控制人path", position = 5)
    private String chainList;

    /**成立日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "estiblish_time")
    @ApiModelProperty(value = "成立日期", position = 6)
    private Date estiblishTime;

    /**注册资本*/
    @TableField("reg_capital")
    @ApiModelProperty(value = "注册资本", position = 7)
    @SrmLength(max = 100)
    private String regCapital;

    /**企业名*/
    @TableField("name")
    @ApiModelProperty(value = "企业名", position = 8)
    @SrmLength(max = 100)
    private String name;

    /**简称*/
    @TableField("alias")
    @ApiModelProperty(value = "简称", position = 9)
    @SrmLength(max = 100)
    private String alias;

    /**logo*/
    @TableField("logo")
    @ApiModelProperty(value = "logo", position = 10)
    @SrmLength(max = 100)
    private String logo;

    /**占比*/
    @TableField("percent")
    @ApiModelProperty(value = "占比", position = 11)
    @SrmLength(max = 100)
    private String percent;

    /**公司id*/
    @TableField("cid")
    @ApiModelProperty(value = "公司id", position = 12)
    @SrmLength(max = 50)
    private String cid;

    /**公司id*/
    @TableField("legal_personid")
    @ApiModelProperty(value = "公司id", position = 13)
    private Long legalPersonId;

    /**法人*/
    @TableField("legal_person_name")
    @ApiModelProperty(value = "法人", position = 14)
    @SrmLength(max = 100)
    private String legalPersonName;

    /**法人类型*/
    @TableField("legal_type")
    @ApiModelProperty(value = "法人类型", position = 15)
    @SrmLength(max = 100)
    private String legalType;

    /**新/旧(0-新数据,1-历史数据)*/
    @TableField("distinction")
    @ApiModelProperty(value = "新/旧(0-新数据,1-历史数据)", position = 16)
    @SrmLength(max = 100)
    private String distinction;

    /**扩展字段*/
    @TableField("extend_field")
    @ApiModelProperty(value = "扩展字段", position = 17)
    private String extendField;

    /**模板编号*/
    @TableField("template_number")
    @ApiModelProperty(value = "模板编号", position = 18)
    @SrmLength(max = 100)
    private String templateNumber;

    /**版本*/
    @TableField("template_version")
    @ApiModelProperty(value = "版本", position = 19)
    @SrmLength(max = 100)
    private String templateVersion;

    /**模板名称*/
    @TableField("template_name")
    @ApiModelProperty(value = "模板名称", position = 20)
    @SrmLength(max = 100)
    private String templateName;

    /**模板账号*/
    @TableField("template_account")
    @ApiModelProperty(value = "模板账号", position = 21)
    @SrmLength(max = 50)
    private String templateAccount;

    /**fbk1*/
    @TableField("fbk1")
    @ApiModelProperty(value = "fbk1", position = 22)
    @SrmLength(max = 100)
    private String fbk1;

    /**fbk2*/
    @TableField("fbk2")
    @ApiModelProperty(value = "fbk2", position = 23)
    @SrmLength(max = 100)
    private String fbk2;

    /**fbk3*/
    @TableField("fbk3")
    @ApiModelProperty(value = "fbk3", position = 24)
    @SrmLength(max = 100)
    private String fbk3;

    /**fbk4*/
    @TableField("fbk4")
    @ApiModelProperty(value = "fbk4", position = 25)
    @SrmLength(max = 100)
    private String fbk4;

    /**fbk5*/
    @TableField("fbk5")
    @ApiModelProperty(value = "fbk5", position = 26)
    @SrmLength(max = 100)
    private String fbk5;

    /**fbk6*/
    @TableField("fbk6")
    @ApiModelProperty(value = "fbk6", position = 27)
    @SrmLength(max = 100)
    private String fbk6;

    /**fbk7*/
    @TableField("fbk7")
    @ApiModelProperty(value = "fbk7", position = 28)
    @SrmLength(max = 100)
    private String fbk7;

    /**fbk8*/
    @TableField("fbk8")
    @ApiModelProperty(value = "fbk8", position = 29)
    @SrmLength(max = 100)
    private String fbk8;

    /**fbk9*/
    @TableField("fbk9")
    @ApiModelProperty(value = "fbk9", position = 30)
    @SrmLength(max = 100)
    private String fbk9;

    /**fbk10*/
    @TableField("fbk10")
    @ApiModelProperty(value = "fbk10", position = 31)
    @SrmLength(max = 100)
    private String fbk10;
}
