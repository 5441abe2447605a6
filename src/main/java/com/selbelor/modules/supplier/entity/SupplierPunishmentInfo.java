/*
 * Maps one row of the supplier_punishment_info table, an administrative penalty record for a
 * company, onto a MyBatis-Plus entity. Each field binds to its column through @TableField, and the
 * common columns come from BaseEntity. Lombok @Data generates the accessors, toString, equals and
 * hashCode. By Lombok's default, that equals and hashCode compare only the fields declared here
 * and ignore the inherited ones. The record links to its company record through headId. Every
 * value is held as a String, the dates and the penalty amount included, so nothing here parses or
 * checks formats or numbers.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: 行政处罚-工商局
 */
@Data
@TableName("supplier_punishment_info")
@Tag(name = "supplier_punishment_info对象", description = "行政处罚-工商局")
public class SupplierPunishmentInfo extends BaseEntity {
    
	private static final long serialVersionUID = 1L;
    
    /** 对应企业信息表id */
    @TableField("head_id")
	@Schema(description = "对应企业信息表id")
    @SrmLength(max = 50)
    private String headId;

	/**供应商名称*/
	@TableField(value = "supplier_name")
	@Schema(description = "供应商名称")
    @SrmLength(max = 100)
	private String supplierName;

	/**作出行政处罚决定机关名称*/
	@TableField(value = "department_name")
	@Schema(description = "作出行政处罚决定机关名称")
    @SrmLength(max = 1000)
	private String departmentName;

	/**行政处罚决定书文号*/
	@TableField(value = "punish_number")
	@Schema(description = "行政处罚决定书文号")
    @SrmLength(max = 100)
	private String punishNumber;

	/**注册号*/
	@TableField(value = "regnum")
	@Schema(description = "注册号")
    @SrmLength(max = 100)
	private String regnum;

	/**公司名称*/
	@TableField(value = "name")
	@Schema(description = "公司名称")
    @SrmLength(max = 100)
	private String name;

	/**公示日期*/
	@TableField(value = "publish_date")
	@Schema(description = "公示日期")
    @SrmLength(max = 100)
	private String publishDate;

	/**描述*/
	@TableField(value = "description")
	@Schema(description = "描述")
	private String description;

	/**违法行为类型*/
	@TableField(value = "dishonest_type")
	@Schema(description = "违法行为类型")
	private String dishonestType;

	/**行政处罚内容*/
	@TableField(value = "content")
	@Schema(description = "行政处罚内容")
	private String content;

	/**省份简称*/
	@TableField(value = "base")
	@Schema(description = "省份简称")
	@Dict("provinceAlias")
    @SrmLength(max = 100)
	private String base;

	/**作出行政处罚决定日期*/
	@TableField(value = "decision_date")
	@Schema(description = "作出行政处罚决定日期")
    @SrmLength(max = 100)
	private String decisionDate;

	/**法定代表人（负责人）姓名*/
	@TableField(value = "legal_person_name")
	@Schema(description = "法定代表人（负责人）姓名")
    @SrmLength(max = 100)
	private String legalPersonName;

	/**新/旧(0-新数据,1-历史数据)*/
	@TableField(value = "distinction")
	@Schema(description = "新/旧(0-新数据,1-历史数据)")
    @SrmLength(max = 100)
	private String distinction;

	/**扩展字段*/
	@TableField(value = "extend_field")
	@Schema(description = "扩展字段")
	private String extendField;

	/**模板编号*/
	@TableField(value = "template_number")
	@Schema(description = "模板编号")
    @SrmLength(max = 100)
	private String templateNumber;

	/**版本*/
	@TableField(value = "template_version")
	@Schema(description = "版本")
    @SrmLength(max = 100)
	private String templateVersion;

	/**模板名称*/
	@TableField(value = "template_name")
	@Schema(description = "模板名称")
    @SrmLength(max = 100)
	private String templateName;

	/**模板账号*/
	@TableField(value = "template_account")
	@Schema(description = "模板账号")
    @SrmLength(max = 50)
	private String templateAccount;

	/**fbk1*/
	@TableField(value = "fbk1")
	@Schema(description = "fbk1")
    @SrmLength(max = 100)
	private String fbk1;

	/**fbk2*/
	@TableField(value = "fbk2")
	@Schema(description = "fbk2")
    @SrmLength(max = 100)
	private String fbk2;

	/**fbk3*/
	@TableField(value = "fbk3")
	@Schema(description = "fbk3")
    @SrmLength(max = 100)
	private String fbk3;

	/**fbk4*/
	@TableField(value = "fbk4")
	@Schema(description = "fbk4")
    @SrmLength(max = 100)
	private String fbk4;

	/**fbk5*/
	@TableField(value = "fbk5")
	@Schema(description = "fbk5")
    @SrmLength(max = 100)
	private String fbk5;

	/**fbk6*/
	@TableField(value = "fbk6")
	@Schema(description = "fbk6")
    @SrmLength(max = 100)
	private String fbk6;

	/**fbk7*/
	@TableField(value = "fbk7")
	@Schema(description = "fbk7")
    @SrmLength(max = 100)
	private String fbk7;

	/**fbk8*/
	@TableField(value = "fbk8")
	@Schema(description = "fbk8")
    @SrmLength(max = 100)
	private String fbk8;

	/**fbk9*/
	@TableField(value = "fbk9")
	@Schema(description = "fbk9")
    @SrmLength(max = 100)
	private String fbk9;

	/**fbk10*/
	@TableField(value = "fbk10")
	@Schema(description = "fbk10")
    @SrmLength(max = 100)
	private String fbk10;

	/**
	 * 处罚金额
	 */
	@TableField(value = "punish_amount")
	@Schema(description = "处罚金额")
    @SrmLength(max = 100)
	private String punishAmount;
}
