/*
 * Holds one court-case record for a supplier as a row of the supplier_lawsuit table, with each
 * field mapped by MyBatis-Plus to the column named in its TableField annotation and linked to its
 * enterprise record through headId. Lombok generates getters, setters that return this so calls
 * can be chained, and equals/hashCode built only from the fields declared here, so two rows that
 * differ only in BaseEntity fields compare equal. Both Date fields are written to JSON as
 * yyyy-MM-dd in GMT+8 and bound from request parameters in that same pattern. Every String field
 * is capped through SrmLength except title, caseNo and casePersons, and caseMoney is kept as text
 * rather than as a number.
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
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 法律诉讼
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)

@TableName("supplier_lawsuit")
@ApiModel(value = "supplier_lawsuit对象", description = "法律诉讼")
public class SupplierLawsuit extends BaseEntity {

	/**
	 * Fixed version id for Java serialization: if instances are serialized, changing this value
	 * makes data written under the old value fail to deserialize with InvalidClassException, while
	 * adding or removing fields with it unchanged keeps older data readable.
	 */
	private static final long serialVersionUID = 1L;
	/** 对应企业信息表id*/
	@TableField(value = "head_id")
    @ApiModelProperty(value = "对应企业信息表id",position = 2)
	@SrmLength(max = 50)
	private String headId;
	/** 供应商名称*/
	@TableField(value = "supplier_name")
    @ApiModelProperty(value = "供应商名称",position = 3)
	@SrmLength(max = 100)
	private String supplierName;
	/** 第三方id*/
	@TableField(value = "other_id")
    @ApiModelProperty(value = "第三方id",position = 4)
	@SrmLength(max = 50)
	private String otherId;
	/** 案件金额*/
	@TableField(value = "case_money")
    @ApiModelProperty(value = "案件金额",position = 5)
	@SrmLength(max = 100)
	private String caseMoney;
	/** 发布日期*/
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField(value = "submit_time")
    @ApiModelProperty(value = "发布日期",position = 6)
	private Date submitTime;
	/** 文书类型*/
	@TableField(value = "doc_type")
    @ApiModelProperty(value = "文书类型",position = 7)
	@SrmLength(max = 1000)
	private String docType;
	/** 案件在天眼查访问链接*/
	@TableField(value = "lawsuit_url")
    @ApiModelProperty(value = "案件在天眼查访问链接",position = 8)
	@SrmLength(max = 100)
	private String lawsuitUrl;
	/** 案件名称*/
	@TableField(value = "title")
    @ApiModelProperty(value = "案件名称",position = 9)
	private String title;
	/** 审理法院*/
	@TableField(value = "court")
    @ApiModelProperty(value = "审理法院",position = 10)
	@SrmLength(max = 100)
	private String court;
	/** 裁判日期*/
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField(value = "judge_time")
    @ApiModelProperty(value = "裁判日期",position = 11)
	private Date judgeTime;
	/** 案号*/
	@TableField(value = "case_no")
    @ApiModelProperty(value = "案号",position = 12)
	private String caseNo;
	/** 案件类型*/
	@TableField(value = "case_type")
    @ApiModelProperty(value = "案件类型",position = 13)
	@SrmLength(max = 100)
	private String caseType;
	/** 案由*/
	@TableField(value = "case_reason")
    @ApiModelProperty(value = "案由",position = 14)
	@SrmLength(max = 1000)
	private String caseReason;
	/** 涉案方*/
	@TableField(value = "case_persons")
    @ApiModelProperty(value = "涉案方",position = 15)
	private String casePersons;
	/** 新/旧(0-新数据,1-历史数据)*/
	@TableField(value = "distinction")
    @ApiModelProperty(value = "新/旧(0-新数据,1-历史数据)",position = 16)
	@SrmLength(max = 100)
	private String distinction;
	/** 扩展字段*/
	@TableField(value = "extend_field")
    @ApiModelProperty(value = "扩展字段",position = 17)
	@SrmLength(max = 100)
	private String extendField;
	/** 模板编号*/
	@TableField(value = "template_number")
    @ApiModelProperty(value = "模板编号",position = 18)
	@SrmLength(max = 100)
	private String templateNumber;
	/** 版本*/
	@TableField(value = "template_version")
    @ApiModelProperty(value = "版本",position = 19)
	@SrmLength(max = 100)
	private String templateVersion;
	/** 模板名称*/
	@TableField(value = "template_name")
    @ApiModelProperty(value = "模板名称",position = 20)
	@SrmLength(max = 100)
	private String templateName;
	/** 模板账号*/
	@TableField(value = "template_account")
    @ApiModelProperty(value = "模板账号",position = 21)
	@SrmLength(max = 50)
	private String templateAccount;
	/** fbk1 */
	@TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1",position = 22)
	@SrmLength(max = 100)
	private String fbk1;
	/** fbk2 */
	@TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2",position = 23)
	@SrmLength(max = 100)
	private String fbk2;
	/** fbk3 */
	@TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3",position = 24)
	@SrmLength(max = 100)
	private String fbk3;
	/** fbk4 */
	@TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4",position = 25)
	@SrmLength(max = 100)
	private String fbk4;
	/** fbk5 */
	@TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5",position = 26)
	@SrmLength(max = 100)
	private String fbk5;
	/** fbk6 */
	@TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6",position = 27)
	@SrmLength(max = 100)
	private String fbk6;
	/** fbk7 */
	@TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7",position = 28)
	@SrmLength(max = 100)
	private String fbk7;
	/** fbk8 */
	@TableField(value = "fbk8")
    @ApiModelProperty(value = "fbk8",position = 29)
	@SrmLength(max = 100)
	private String fbk8;
	/** fbk9 */
	@TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9",position = 30)
	@SrmLength(max = 100)
	private String fbk9;
	/** fbk10 */
	@TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10",position = 31)
	@SrmLength(max = 100)
	private String fbk10;
	/** 案件类型标记 */
	@TableField(value = "case_type_mark")
    @ApiModelProperty(value = "案件类型标记",position = 32)
	@SrmLength(max = 150)
	private String caseTypeMark;
	/** 原告 */
	@TableField(value = "plaintiff")
    @ApiModelProperty(value = "原告",position = 33)
	@SrmLength(max = 520)
	private String plaintiff;
	/** 案由标记 */
	@TableField(value = "cause_mark")
    @ApiModelProperty(value = "案由标记",position = 34)
	@SrmLength(max = 50)
	private String causeMark;
	/** 裁判年份 */
	@TableField(value = "judge_year")
    @ApiModelProperty(value = "裁判年份",position = 35)
	@SrmLength(max = 20)
	private String judgeYear;
	/** 裁判结果 */
	@TableField(value = "result")
    @ApiModelProperty(value = "裁判结果",position = 36)
	@SrmLength(max = 50)
	private String result;
	/** 审理程序标记 */
	@TableField(value = "trial_mark")
    @ApiModelProperty(value = "审理程序标记",position = 37)
	@SrmLength(max = 150)
	private String trialMark;
	/** 文书类型简写 */
	@TableField(value = "doc_type_mark")
    @ApiModelProperty(value = "文书类型简写",position = 38)
	@SrmLength(max = 150)
	private String docTypeMark;
	/** 审理程序名称 */
	@TableField(value = "trial_name")
    @ApiModelProperty(value = "审理程序名称",position = 39)
	@SrmLength(max = 300)
	private String trialName;
	/** 被告 */
	@TableField(value = "defendant")
    @ApiModelProperty(value = "被告",position = 40)
	@SrmLength(max = 600)
	private String defendant;
	/** 法院省份 */
	@TableField(value = "court_province")
    @ApiModelProperty(value = "法院省份",position = 41)
	@SrmLength(max = 100)
	private String courtProvince;

}
