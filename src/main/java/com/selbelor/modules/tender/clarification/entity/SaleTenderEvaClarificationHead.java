/*
 * Holds one supplier-side evaluation clarification record as a MyBatis-Plus entity bound to the
 * sale_tender_eva_clarification_head table. It adds its columns to the inherited BaseHeadEntity.
 * Lombok generates accessors whose setters return the object, so calls can be chained. Because
 * callSuper is false, the generated equals and hashCode compare only the fields declared here and
 * ignore every inherited field, so two heads that differ only in inherited values count as equal.
 * Each column is mapped through an explicit TableField name, and most string columns carry an
 * SrmLength cap of 50 or 100 characters. The check type and status columns name dictionary codes
 * through Dict, and the title is marked with KeyWord. The clarification deadline is written to
 * JSON by Jackson as yyyy-MM-dd HH:mm:ss in GMT+8, and Spring parses the same pattern when binding
 * request parameters. For example, 2024-01-05 18:00:00 round-trips unchanged for a client in that
 * zone, but a client in another zone must convert it.
 */
package com.selbelor.modules.tender.clarification.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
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
 * 供应商评标澄清头对象 sale_tender_eva_clarification_head
 *
 */
 @Data
 @EqualsAndHashCode(callSuper = false)
 @Accessors(chain = true)
 @TableName("sale_tender_eva_clarification_head")
@ApiModel(value = "sale_tender_eva_clarification_head对象", description = "供应商评标澄清头")
public class SaleTenderEvaClarificationHead extends BaseHeadEntity {

	/**
	 * Fixes the Java serialization version of this class at 1, so adding or removing fields does
	 * not change the identifier on its own. If the value were changed, objects serialized with the
	 * old value would fail to deserialize with an InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**采购评标信息id*/
	@TableField(value = "eva_info_id")
	@ApiModelProperty(value = "采购评标信息Id", position = 2)
	@SrmLength(max = 50)
	private String evaInfoId;
	/**分包id*/
	@TableField(value = "subpackage_id")
	@ApiModelProperty(value = "分包Id", position = 3)
	@SrmLength(max = 50)
	private String subpackageId;
	/**招标项目id*/
	@TableField(value = "tender_project_id")
	@ApiModelProperty(value = "招标项目Id", position = 4)
	@SrmLength(max = 50)
	private String tenderProjectId;
	/**采购商评标澄清id*/
	@TableField(value = "eva_clarification_id")
	@ApiModelProperty(value = "采购商评标澄清Id", position = 4)
	@SrmLength(max = 50)
	private String evaClarificationId;
	/**采购商账号 */
	@TableField(value = "purchase_enterprise_account")
	@ApiModelProperty(value = "招标单位账号", position = 5)
	@SrmLength(max = 50)
	private String purchaseEnterpriseAccount;
	/**采购商名称*/
    @TableField(value = "purchase_enterprise_name")
    @ApiModelProperty(value = "招标单位名称", position = 6)
	@SrmLength(max = 100)
    private String purchaseEnterpriseName;
	/**供应商账号 */
	@TableField(value = "supplier_account")
	@ApiModelProperty(value = "供应商账号", position = 7)
	@SrmLength(max = 50)
	private String supplierAccount;
	/**供应商名称*/
	@TableField(value = "supplier_name")
	@ApiModelProperty(value = "供应商名称", position = 8)
	@SrmLength(max = 100)
	private String supplierName;


	/**审查方式 0-预审 1-后审 */
	@ApiModelProperty(value = "审查方式 0-预审 1-后审", position = 15)
	@TableField(value = "check_type")
	@Dict(dicCode = "tenderCheckType")
	@SrmLength(max = 100)
	private String checkType;
	/**标题 */
	@TableField(value = "clarification_title")
	@ApiModelProperty(value = "标题", position = 9)
	@KeyWord
	@SrmLength(max = 100)
	private String clarificationTitle;
	/**澄清单号 */
	@TableField(value = "clarification_number")
	@ApiModelProperty(value = "澄清单号", position = 10)
	@SrmLength(max = 100)
	private String clarificationNumber;
	/**澄清截止时间 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField(value = "file_clarification_end_time")
	@ApiModelProperty(value = "澄清截止时间", position = 11)
	private Date fileClarificationEndTime;
	/**澄清内容 */
	@TableField(value = "content")
	@ApiModelProperty(value = "澄清内容", position = 12)
	private String content;
	/**评标澄清接收供应商id */
	@TableField(value = "relation_id")
	@ApiModelProperty(value = "评标澄清接收供应商id", position = 13)
	@SrmLength(max = 50)
	private String relationId;
	/**状态：0-待回复，1-已回复 */
	@TableField(value = "status")
	@ApiModelProperty(value = "状态：0-待回复，1-已回复", position = 14)
	@Dict(dicCode = "tenderEvaClarificationSupplierStatus")
	@SrmLength(max = 100)
	private String status;
	/**采购方真实姓名*/
	@TableField(value = "real_name")
	@ApiModelProperty(value = "采购方真实姓名", position = 5)
	@SrmLength(max = 100)
	private String realName;

	/**备用字段 */
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "备用字段", position = 15)
	@SrmLength(max = 100)
	private String fbk1;
	/**备用字段 */
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "备用字段", position = 16)
	@SrmLength(max = 100)
	private String fbk2;
	/**备用字段 */
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "备用字段", position = 17)
	@SrmLength(max = 100)
	private String fbk3;
	/**备用字段 */
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "备用字段", position = 18)
	@SrmLength(max = 100)
	private String fbk4;
	/**备用字段 */
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "备用字段", position = 19)
	@SrmLength(max = 100)
	private String fbk5;
	/**备用字段 */
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "备用字段", position = 20)
	@SrmLength(max = 100)
	private String fbk6;
	/**备用字段 */
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "备用字段", position = 21)
	@SrmLength(max = 100)
	private String fbk7;
	/**备用字段 */
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "备用字段", position = 22)
	@SrmLength(max = 100)
	private String fbk8;
	/**备用字段 */
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "备用字段", position = 23)
	@SrmLength(max = 100)
	private String fbk9;
	/**备用字段 */
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "备用字段", position = 24)
	@SrmLength(max = 100)
	private String fbk10;


}
