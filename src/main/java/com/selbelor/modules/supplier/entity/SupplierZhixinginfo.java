/*
 * Maps one row of the supplier_zhixinginfo table, a court enforcement record against a party, to a
 * MyBatis-Plus entity tied to an enterprise information record through headId. Lombok generates
 * the accessors, and the Swagger annotations describe each field for the API schema. The case date
 * travels as a yyyy-MM-dd string in JSON and in form binding, so any time of day is dropped. Most
 * text columns carry an SrmLength cap, but caseCode and extendField have none.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Lombok's equals and hashCode compare only the fields declared here, not those inherited from
 * BaseEntity, so two rows with identical case data but different inherited values count as equal
 * in sets and maps. The enforcement amount is held as a string rather than a number, so arithmetic
 * or sorting on it must parse it first. The new or history flag is also a string, where "0" means
 * new data and "1" means historical data. The template and fbk1 to fbk10 columns are plain strings
 * capped at 50 or 100 characters.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("supplier_zhixinginfo")
@Tag(name = "supplier_zhixinginfo对象", description = "被执行人")
public class SupplierZhixinginfo extends BaseEntity {

    /**
     * Java serialization checks this fixed identifier when reading objects back, so it stays
     * constant even when fields are added or removed.
     */
    private static final long serialVersionUID = 1L;

    /** 对应企业信息表id */
    @TableField("head_id")
    @Schema(description = "对应企业信息表id")
    @SrmLength(max = 50)
    private java.lang.String headId;

    /** 供应商名称 */
    @TableField("supplier_name")
    @Schema(description = "供应商名称")
    @SrmLength(max = 100)
    private String supplierName;

    /** 创建时间 */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("case_create_time")
    @Schema(description = "创建时间")
    private Date caseCreateTime;

    /** 案号 */
    @TableField("case_code")
    @Schema(description = "案号")
    private String caseCode;

    /** 执行法院 */
    @TableField("exec_court_name")
    @Schema(description = "执行法院")
    @SrmLength(max = 100)
    private String execCourtName;

    /** 被执行人名 */
    @TableField("pname")
    @Schema(description = "被执行人名")
    @SrmLength(max = 100)
    private String pname;

    /** 身份证号/组织机构代码 */
    @TableField("party_card_num")
    @Schema(description = "身份证号/组织机构代码")
    @SrmLength(max = 100)
    private String partyCardNum;

    /** 执行标的（元） */
    @TableField("exec_money")
    @Schema(description = "执行标的（元）")
    @SrmLength(max = 100)
    private String execMoney;

    /** 新/旧(0-新数据,1-历史数据) */
    @TableField("distinction")
    @Schema(description = "新/旧(0-新数据,1-历史数据)")
    @SrmLength(max = 100)
    private String distinction;

    /** 扩展字段 */
    @TableField("extend_field")
    @Schema(description = "扩展字段")
    private String extendField;

    /** 模板编号 */
    @TableField("template_number")
    @Schema(description = "模板编号")
    @SrmLength(max = 100)
    private String templateNumber;

    /** 版本 */
    @TableField("template_version")
    @Schema(description = "版本")
    @SrmLength(max = 100)
    private String templateVersion;

    /** 模板名称 */
    @TableField("template_name")
    @Schema(description = "模板名称")
    @SrmLength(max = 100)
    private String templateName;

    /** 模板账号 */
    @TableField("template_account")
    @Schema(description = "模板账号")
    @SrmLength(max = 50)
    private String templateAccount;

    /** fbk1 */
    @TableField("fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /** fbk2 */
    @TableField("fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /** fbk3 */
    @TableField("fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /** fbk4 */
    @TableField("fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /** fbk5 */
    @TableField("fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /** fbk6 */
    @TableField("fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    /** fbk7 */
    @TableField("fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    /** fbk8 */
    @TableField("fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    /** fbk9 */
    @TableField("fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    /** fbk10 */
    @TableField("fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;


}
