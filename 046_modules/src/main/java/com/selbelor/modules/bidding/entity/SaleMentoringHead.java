/*
 * Maps one row of the sale_mentoring_head table through MyBatis-Plus: each persisted field is
 * bound to its column by @TableField, and the inherited BaseHeadEntity supplies any shared
 * columns. Lombok @Data generates accessors, equals, hashCode and toString. By Lombok's default,
 * equals and hashCode compare only the fields declared here and skip those of the superclass.
 * @SrmLength caps string input at the stated length, and for some fields gives an i18n key and a
 * title to name the field. @Dict marks businessType and submitStatus as codes tied to a named
 * dictionary. mentoringContent, mentoringTimes and unreadTimes carry no length annotation.
 */
package com.selbelor.modules.bidding.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: sale_mentoring_head对象
 */
@Data
@TableName("sale_mentoring_head")
@Tag(name = "sale_mentoring_head对象", description = "销售方答疑信息头")
public class SaleMentoringHead extends BaseHeadEntity {

	/**
	 * Fixes the Java serialization version identifier so that serialized instances stay readable
	 * after compatible field changes. It only matters when the object goes through Java
	 * serialization; changing the value makes earlier serialized forms fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	
	/** relationId */
	@TableField(value = "relation_id")
	@Schema(description = "relationId")
    @SrmLength(max = 50)
	private String relationId;
	/** 采购ELS账号 */
	@TableField(value = "bus_account")
	@Schema(description = "采购ELS账号")
    @SrmLength(max = 50)
	private String busAccount;
	/** 采购商名称 */
	@TableField(value = "purchase_name")
	@Schema(description = "采购商名称")
    @SrmLength(max = 100)
	private String purchaseName;
	/** 采购商ELS号 */
	@TableField(value = "to_els_account")
	@Schema(description = "采购商ELS号")
    @SrmLength(max = 50)
	private String toElsAccount;
	/** 供应商名称 */
	@TableField(value = "supplier_name")
	@Schema(description = "供应商名称")
    @SrmLength(max = 100)
	private String supplierName;
	/** 答疑单号 */
	@TableField(value = "mentoring_number")
	@Schema(description = "答疑单号")
    @SrmLength(max = 100)
	private String mentoringNumber;
	/** 业务单据类型 */
	@TableField(value = "business_type")
	@Schema(description = "业务类型")
	@Dict(value = "srmClarificationBusinessType")
    @SrmLength(max = 100)
	private String businessType;
	/** 业务单据编号 */
	@TableField(value = "business_number")
	@Schema(description = "业务单号")
    @SrmLength(max = 100)
	private String businessNumber;
	/** 业务单据名称 */
	@TableField(value = "business_name")
	@Schema(description = "业务描述")
    @SrmLength(max = 1000, scopeI18key = "i18n_field_businessName", scopeTitle = "业务描述")
	private String businessName;
	/** 标题 */
	@TableField(value = "titel")
	@Schema(description = "标题")
    @SrmLength(max = 100, scopeI18key = "i18n_field_titel", scopeTitle = "标题")
	private String titel;
	/** 疑问内容 */
	@TableField(value = "mentoring_content")
	@Schema(description = "疑问内容")
	private String mentoringContent;
	/** 疑问答案 */
	@TableField(value = "mentoring_answer")
	@Schema(description = "疑问答案")
    @SrmLength(max = 1000, scopeI18key = "i18n_title_questionAnswer", scopeTitle = "疑问答案")
	private String mentoringAnswer;
	/**提交状态  */
	@TableField(value = "submit_status")
	@Schema(description = "提交状态")
	@Dict(value = "submitStatus")
    @SrmLength(max = 100)
	private String submitStatus;
	/** 提问人账号*/
	@TableField(value = "questioner")
	@Schema(description = "提问人账号")
    @SrmLength(max = 100, scopeI18key = "i18n_title_contactAccount", scopeTitle = "联系人账号")
	private String questioner;
	/** 提问人姓名*/
	@TableField(value = "name")
	@Schema(description = "提问人姓名")
    @SrmLength(max = 100, scopeI18key = "i18n_title_ContactName", scopeTitle = "联系人姓名")
	private String name;
	/** 联系电话*/
	@TableField(value = "phone")
	@Schema(description = "联系电话")
    @SrmLength(max = 100, scopeI18key = "i18n_field_contactNumber", scopeTitle = "联系电话")
	private String phone ;
	/** 传真*/
	@TableField(value = "tax")
	@Schema(description = "传真")
    @SrmLength(max = 100, scopeI18key = "i18n_field_fax", scopeTitle = "传真")
	private String tax ;
	/** 电子邮箱 */
	@TableField(value = "email")
	@Schema(description = "电子邮箱")
    @SrmLength(max = 100, scopeI18key = "i18n_field_CJjd_36b04abe", scopeTitle = "电子邮箱")
	private String email ;
	/** 答疑次数*/
	@TableField(value = "mentoring_times")
	@Schema(description = "答疑次数")
	private Integer mentoringTimes ;
	/**备注*/
	@TableField(value = "remark")
	@Schema(description = "备注")
    @SrmLength(max = 1000, scopeI18key = "i18n_field_remark", scopeTitle = "备注")
	private String remark;
	/**备用字段1 */
	@TableField(value = "fbk1")
	@Schema(description = "备用字段1")
    @SrmLength(max = 100)
	private String fbk1;
	/**备用字段2 */
	@TableField(value = "fbk2")
	@Schema(description = "备用字段2")
    @SrmLength(max = 100)
	private String fbk2;
	/**备用字段3 */
	@TableField(value = "fbk3")
	@Schema(description = "备用字段3")
    @SrmLength(max = 100)
	private String fbk3;
	/**备用字段4 */
	@TableField(value = "fbk4")
	@Schema(description = "备用字段4")
    @SrmLength(max = 100)
	private String fbk4;
	/**备用字段5 */
	@TableField(value = "fbk5")
	@Schema(description = "备用字段5")
    @SrmLength(max = 100)
	private String fbk5;
	/**备用字段6 */
	@TableField(value = "fbk6")
	@Schema(description = "备用字段6")
    @SrmLength(max = 100)
	private String fbk6;
	/**备用字段7 */
	@TableField(value = "fbk7")
	@Schema(description = "备用字段7")
    @SrmLength(max = 100)
	private String fbk7;
    /**备用字段8 */
	@TableField(value = "fbk8")
	@Schema(description = "备用字段8")
    @SrmLength(max = 100)
	private String fbk8;
	/**备用字段9 */
	@TableField(value = "fbk9")
	@Schema(description = "备用字段9")
    @SrmLength(max = 100)
	private String fbk9;
	/**备用字段10 */
	@TableField(value = "fbk10")
	@Schema(description = "备用字段10")
    @SrmLength(max = 100)
	private String fbk10;
	/**备用字段11 */
	@TableField(value = "fbk11")
	@Schema(description = "备用字段11")
    @SrmLength(max = 100)
	private String fbk11;
	/**备用字段12 */
	@TableField(value = "fbk12")
	@Schema(description = "备用字段12")
    @SrmLength(max = 100)
	private String fbk12;
	/**备用字段13 */
	@TableField(value = "fbk13")
	@Schema(description = "备用字段13")
    @SrmLength(max = 100)
	private String fbk13;
	/**备用字段14 */
	@TableField(value = "fbk14")
	@Schema(description = "备用字段14")
    @SrmLength(max = 100)
	private String fbk14;
	/**备用字段15 */
	@TableField(value = "fbk15")
	@Schema(description = "备用字段15")
    @SrmLength(max = 100)
	private String fbk15;
	/**备用字段16 */
	@TableField(value = "fbk16")
	@Schema(description = "备用字段16")
    @SrmLength(max = 100)
	private String fbk16;
	/**备用字段17 */
	@TableField(value = "fbk17")
	@Schema(description = "备用字段17")
    @SrmLength(max = 100)
	private String fbk17;
	/**备用字段18 */
	@TableField(value = "fbk18")
	@Schema(description = "备用字段18")
    @SrmLength(max = 100)
	private String fbk18;
	/**备用字段19 */
	@TableField(value = "fbk19")
	@Schema(description = "备用字段19")
    @SrmLength(max = 100)
	private String fbk19;
	/**备用字段20 */
	@TableField(value = "fbk20")
	@Schema(description = "备用字段20")
    @SrmLength(max = 100)
	private String fbk20;
	/**来源业务单据 */
	@Schema(description = "业务单据id")
	@TableField(value = "business_id")
    @SrmLength(max = 50)
	private String businessId;
	/**未读次数*/
	@TableField(value = "unread_times")
	@Schema(description = "未读次数")
	private Integer unreadTimes ;
	
	/**
	 * exist = false keeps this field out of the SQL that MyBatis-Plus generates for this table, so
	 * it is never inserted, updated or filled by a plain select on sale_mentoring_head. It stays
	 * null unless calling code or a custom query result sets it. It still takes part in the
	 * Lombok-generated accessors, equals, hashCode and toString like any other declared field.
	 */
	@TableField(exist = false)
	@Schema(description = "参与数量")
	@SrmLength(max = 12)
	private Integer participateQuantity;
	
	/**
	 * Like the field above, this is a non-column value that MyBatis-Plus does not write or read.
	 * It gets its own Lombok accessors, so a second count can travel with the entity apart from
	 * participateQuantity. Its schema description is the same as that field's, so in generated API
	 * docs the field name is what tells them apart.
	 */
	@TableField(exist = false)
	@Schema(description = "参与数量")
	@SrmLength(max = 12)
	private Integer participateQuantity2;
}
