/*
 * Holds one record of a dishonest (defaulting) party tied to a supplier, mapped by MyBatis-Plus to
 * the supplier_dishonest table with one column per field as named in each TableField. The same
 * class serves as the JSON shape through Jackson and as the OpenAPI schema through the Schema
 * annotations, so a renamed field changes the database column mapping only through TableField,
 * while the JSON property and schema name follow the Java field name. Most string fields carry an
 * SrmLength maximum, mostly 100 or 50. The unperformPart, staff, performedpart and disrupttypename
 * fields and the two dates carry none. The dishonestType field is tagged with the legalPersonType
 * dictionary, and its comment gives 0 for a person and 1 for a company. The distinction field
 * marks new data with 0 and historical data with 1. Amounts, codes and the fbk1 to fbk10 slots are
 * all kept as plain strings, so no numeric parsing or range check happens here.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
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
 * Lombok's Data generates getters, setters, toString, equals and hashCode for the fields below.
 * Because EqualsAndHashCode sets callSuper to false, anything inherited from BaseEntity is left
 * out of equals and hashCode, so two instances that differ only in inherited fields compare equal
 * and hash alike. Keep this in mind before putting these objects in sets or map keys. The regdate
 * and publishdate fields are written to JSON as yyyy-MM-dd in GMT+8, so the time of day is
 * dropped. DateTimeFormat uses the same pattern when binding them from request parameters.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("supplier_dishonest")
@Tag(name="supplier_dishonest对象", description="失信人")
public class SupplierDishonest extends BaseEntity {
	/**
	 * Pins the serialization version at 1 so the Java serialization version check still passes
	 * after fields are added or removed.
	 */
	private static final long serialVersionUID = 1L;
	 /**对应企业信息表id*/
	 @TableField(value = "head_id")
	 @Schema(description = "对应企业信息表id")
	 @SrmLength(max = 50)
	 private String headId;
	 /**供应商名称*/
	 @TableField(value = "supplier_name")
	 @Schema(description = "供应商名称")
	 @SrmLength(max = 100)
	 private String supplierName;
	 /**法人、负责人姓名*/
	 @TableField(value = "businessentity")
	 @Schema(description = "法人、负责人姓名")
	 @SrmLength(max = 100)
	 private String businessentity;
	 /**省份地区*/
	 @TableField(value = "areaname")
	 @Schema(description = "省份地区")
	 @SrmLength(max = 100)
	 private String areaname;
	 /**法院*/
	 @TableField(value = "courtname")
	 @Schema(description = "法院")
	 @SrmLength(max = 100)
	 private String courtname;
	 /**未履行部分*/
	 @TableField(value = "unperform_part")
	 @Schema(description = "未履行部分")
	 private String unperformPart;
	 /**法定负责人/主要负责人信息*/
	 @TableField(value = "staff")
	 @Schema(description = "法定负责人/主要负责人信息")
	 private String staff;
	 /**法人姓名*/
	 @TableField(value = "name")
	 @Schema(description = "法人姓名")
	 @SrmLength(max = 100)
	 private String name;
	 /**失信人类型，0代表人，1代表公司*/
	 @TableField(value = "dishonest_type")
	 @Schema(description = "失信人类型，0代表人，1代表公司")
	 @Dict("legalPersonType")
	 @SrmLength(max = 100)
	 private String dishonestType;
	 /**已履行部分*/
	 @TableField(value = "performedpart")
	 @Schema(description = "已履行部分")
	 private String performedpart;
	 /**失信人名称*/
	 @TableField(value = "iname")
	 @Schema(description = "失信人名称")
	 @SrmLength(max = 100)
	 private String iname;
	 /**失信被执行人行为具体情形*/
	 @TableField(value = "disrupttypename")
	 @Schema(description = "失信被执行人行为具体情形")
	 private String disrupttypename;
	 /**案号*/
	 @TableField(value = "casecode")
	 @Schema(description = "案号")
	 @SrmLength(max = 100)
	 private String casecode;
	 /**身份证号码/组织机构代码*/
	 @TableField(value = "cardnum")
	 @Schema(description = "身份证号码/组织机构代码")
	 @SrmLength(max = 100)
	 private String cardnum;
	 /**履行情况*/
	 @TableField(value = "performance")
	 @Schema(description = "履行情况")
	 @SrmLength(max = 100)
	 private String performance;
	 /**立案时间*/
	 @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	 @DateTimeFormat(pattern="yyyy-MM-dd")
	 @TableField(value = "regdate")
	 @Schema(description = "立案时间")
	 private Date regdate;
	 /**发布时间*/
	 @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	 @DateTimeFormat(pattern="yyyy-MM-dd")
	 @TableField(value = "publishdate")
	 @Schema(description = "发布时间")
	 private Date publishdate;
	 /**做出执行的依据单位*/
	 @TableField(value = "gistunit")
	 @Schema(description = "做出执行的依据单位")
	 @SrmLength(max = 100)
	 private String gistunit;
	 /**生效法律文书确定的义务*/
	 @TableField(value = "duty")
	 @Schema(description = "生效法律文书确定的义务")
	 @SrmLength(max = 100)
	 private String duty;
	 /**执行依据文号*/
	 @TableField(value = "gistid")
	 @Schema(description = "执行依据文号")
	 @SrmLength(max = 50)
	 private String gistid;
	 /**新/旧(0-新数据,1-历史数据)*/
	 @TableField(value = "distinction")
	 @Schema(description = "新/旧(0-新数据,1-历史数据)")
	 @SrmLength(max = 100)
	 private String distinction;
	 /**扩展字段*/
	 @TableField(value = "extend_field")
	 @Schema(description = "扩展字段")
	 @SrmLength(max = 100)
	 private String extendField;

	/**
	 * 模板编号
	 */
	@TableField(value = "template_number")
	@Schema(description = "模板编号")
	@SrmLength(max = 100)
	private String templateNumber;

	/**
	 * 版本
	 */
	@TableField(value = "template_version")
	@Schema(description = "版本")
	@SrmLength(max = 100)
	private String templateVersion;

	/**
	 * 模板名称
	 */
	@TableField(value = "template_name")
	@Schema(description = "模板名称")
	@SrmLength(max = 100)
	private String templateName;

	/**
	 * 模板账号
	 */
	@TableField(value = "template_account")
	@Schema(description = "模板账号")
	@SrmLength(max = 50)
	private String templateAccount;

	/**
	 * fbk1
	 */
	@TableField(value = "fbk1")
	@Schema(description = "fbk1")
	@SrmLength(max = 100)
	private String fbk1;

	/**
	 * fbk2
	 */
	@TableField(value = "fbk2")
	@Schema(description = "fbk2")
	@SrmLength(max = 100)
	private String fbk2;

	/**
	 * fbk3
	 */
	@TableField(value = "fbk3")
	@Schema(description = "fbk3")
	@SrmLength(max = 100)
	private String fbk3;

	/**
	 * fbk4
	 */
	@TableField(value = "fbk4")
	@Schema(description = "fbk4")
	@SrmLength(max = 100)
	private String fbk4;

	/**
	 * fbk5
	 */
	@TableField(value = "fbk5")
	@Schema(description = "fbk5")
	@SrmLength(max = 100)
	private String fbk5;

	/**
	 * fbk6
	 */
	@TableField(value = "fbk6")
	@Schema(description = "fbk6")
	@SrmLength(max = 100)
	private String fbk6;

	/**
	 * fbk7
	 */
	@TableField(value = "fbk7")
	@Schema(description = "fbk7")
	@SrmLength(max = 100)
	private String fbk7;

	/**
	 * fbk8
	 */
	@TableField(value = "fbk8")
	@Schema(description = "fbk8")
	@SrmLength(max = 100)
	private String fbk8;

	/**
	 * fbk9
	 */
	@TableField(value = "fbk9")
	@Schema(description = "fbk9")
	@SrmLength(max = 100)
	private String fbk9;

	/**
	 * fbk10
	 */
	@TableField(value = "fbk10")
	@Schema(description = "fbk10")
	@SrmLength(max = 100)
	private String fbk10;

	/**
	 * 涉案金额
	 */
	@TableField(value = "amount_involved")
	@Schema(description = "涉案金额")
	@SrmLength(max = 50)
	private String amountInvolved;
}
