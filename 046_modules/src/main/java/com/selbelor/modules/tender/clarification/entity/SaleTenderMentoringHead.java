/*
 * Maps a row of the sale_tender_mentoring_head table to an object through MyBatis-Plus, with
 * Lombok's @Data generating the getters, setters, equals, hashCode and toString. Each field names
 * its column explicitly in @TableField, carries an OpenAPI description, and declares a maximum
 * length through @SrmLength. Status and check type are stored as short string codes whose labels
 * come from the named @Dict dictionaries.
 */
package com.selbelor.modules.tender.clarification.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.validator.SrmLength;
import com.selbelor.modules.tender.common.entity.BaseCheckTypeEntity;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: 供应商招标答疑头
 */
@Data
@TableName("sale_tender_mentoring_head")
@Tag(name = "sale_tender_mentoring_head对象", description = "供应商招标答疑头")
public class SaleTenderMentoringHead extends BaseCheckTypeEntity {
	/**
	 * Fixed version id for Java serialization; changing it makes previously serialized instances
	 * fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	@TableField(value = "mentoring_number")
	@Schema(description = "答疑单号")
	@KeyWord
	@SrmLength(max = 100)
	private String mentoringNumber;
	/** 分包Id */
	@TableField(value = "subpackage_id")
	@Schema(description = "分包Id")
	@SrmLength(max = 50)
	private String subpackageId;
	/** 分包名称 */
	@TableField(value = "subpackage_name")
	@Schema(description = "分包名称")
	@SrmLength(max = 100)
	private String subpackageName;
	/** 招标项目ID */
	@TableField(value = "tender_project_id")
	@Schema(description = "招标项目Id")
	@SrmLength(max = 50)
	private String tenderProjectId;
	/** 招标项目名称 */
	@TableField(value = "tender_project_name")
	@Schema(description = "招标项目名称")
	@SrmLength(max = 100)
	private String tenderProjectName;
	/** 采购商澄清id */
	@TableField(value = "relation_id")
	@Schema(description = "采购商澄清id")
	@SrmLength(max = 50)
	private String relationId;
	/** 标题 */
	@TableField(value = "title")
	@Schema(description = "标题")
	@KeyWord
	@SrmLength(max = 100)
	private String title;
	/** 状态 0-新建，1-待回复，2-已回复，3-关闭 */
	@TableField(value = "status")
	@Schema(description = "0-新建，1-待回复，2-已回复，3-关闭")
	@Dict("saleTenderMentoringStatus")
	@SrmLength(max = 100)
	private String status;
	/** 提问人账号 */
	@TableField(value = "questioner")
	@Schema(description = "提问人账号")
	@SrmLength(max = 100)
	private String questioner;
	/** 提问人姓名 */
	@TableField(value = "questioner_name")
	@Schema(description = "提问人姓名")
	@SrmLength(max = 100)
	private String questionerName;
	/** 审查方式 0-预审 1-后审 */
	@Schema(description = "审查方式 0-预审 1-后审")
	@TableField(value = "check_type")
	@Dict("tenderCheckType")
	@SrmLength(max = 100)
	private String checkType;

	/** 备用字段 */
	@TableField(value = "fbk1")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk1;

	/**
	 * Second spare column, with the same 100-character limit as fbk1.
	 */
	@TableField(value = "fbk2")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk2;

	/**
	 * Third spare column, limited to 100 characters.
	 */
	@TableField(value = "fbk3")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk3;

	/**
	 * Fourth spare column, limited to 100 characters.
	 */
	@TableField(value = "fbk4")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk4;

	/**
	 * Fifth spare column, limited to 100 characters.
	 */
	@TableField(value = "fbk5")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk5;

	/**
	 * Sixth spare column, limited to 100 characters.
	 */
	@TableField(value = "fbk6")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk6;

	/**
	 * Seventh spare column, limited to 100 characters.
	 */
	@TableField(value = "fbk7")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk7;

	/**
	 * Eighth spare column, limited to 100 characters.
	 */
	@TableField(value = "fbk8")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk8;

	/**
	 * Ninth spare column, limited to 100 characters.
	 */
	@TableField(value = "fbk9")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk9;

	/**
	 * Tenth and last spare column, limited to 100 characters.
	 */
	@TableField(value = "fbk10")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk10;


}
