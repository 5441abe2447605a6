/*
 * Maps one row of the purchase_material_code table to a Lombok @Data bean for MyBatis-Plus, with
 * each field tied to its column by @TableField and the inherited columns coming from
 * BaseHeadEntity. Categories form a tree: a row points to its parent only by upCateCode and
 * upCateName, so changing a parent's code or name does not update the children. Most fields carry
 * an @SrmLength maximum, and coded fields such as cateStatus, sourceType and returnState name a
 * @Dict dictionary for their values. operationType is marked exist = false, so it is never read
 * from or written to the table. Lombok's generated equals and hashCode compare only the fields
 * declared here, not the inherited ones.
 */
package com.selbelor.modules.material.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: 物料分类
 */
@Data
@TableName("purchase_material_code")
@Tag(name = "purchase_material_code对象", description = "物料分类")
public class PurchaseMaterialCode extends BaseHeadEntity{
	/**
	 * This value stays fixed at 1 as fields are added or removed, so Java serialization accepts
	 * older serialized forms without an InvalidClassException; fields absent from the older form
	 * are read back as null.
	 */
	private static final long serialVersionUID = 1L;
	/**物料分类编码*/
	@Schema(description = "物料分类编码")
	@TableField(value = "cate_code")
	@KeyWord
	@SrmLength(max=100,scopeTitle = "物料分类编码", scopeI18key = "i18n_field_materialClassificationCode")
	@BusinessNumber
	private String cateCode;
	/**物料分类名称*/
	@Schema(description = "物料分类名称")
	@TableField(value = "cate_name")
	@KeyWord
	@SrmLength(max=100,scopeTitle = "物料分类名称", scopeI18key = "i18n_title_materialClassification")
	@BusinessNumber
	private String cateName;
	/**物料分类状态：1：正常；2：冻结；3：作废*/
	@Schema(description = "物料分类状态：1：正常；2：冻结；3：作废")
	@TableField(value = "cate_status")
	@Dict("srmCateStatus")
	@SrmLength(max=100,scopeTitle = "物料分类状态", scopeI18key = "i18n_dict_SLzAzE_fa804e50")
	private String cateStatus;
	/**物料分类级别编码*/
	@Schema(description = "物料分类级别编码")
	@TableField(value = "cate_level_code")
	@SrmLength(max=100,scopeTitle = "物料分类级别编码", scopeI18key = "i18n_field_cateLevelCode")
	private String cateLevelCode;
	/**上级物料分类编码*/
	@Schema(description = "上级物料分类编码")
	@TableField(value = "up_cate_code")
	@SrmLength(max=100,scopeTitle = "上级物料分类编码", scopeI18key = "i18n_field_XtSLzAAo_78543e0d")
	private String upCateCode;
	/**上级物料分类名称*/
	@Schema(description = "上级物料分类名称")
	@TableField(value = "up_cate_name")
	@SrmLength(max=100,scopeTitle = "上级物料分类名称", scopeI18key = "i18n_field_upCateName")
	private String upCateName;
	/**备注*/
	@Schema(description = "备注")
	@TableField(value = "remark")
	@SrmLength(max=1000,scopeTitle = "备注", scopeI18key = "i18n_field_remark")
	private String remark;
	/**扩展字段*/
	@Schema(description = "扩展字段")
	@TableField(value = "extend_fields")
	private String extendFields;
	/**fbk1*/
	@TableField(value = "fbk1")
	@Schema(description = "备用字段")
	@SrmLength(max=100,scopeTitle = "fbk1")
	private String fbk1;
	/**fbk2*/
	@TableField(value = "fbk2")
	@Schema(description = "备用字段")
	@SrmLength(max=100,scopeTitle = "fbk2")
	private String fbk2;
	/**fbk3*/
	@TableField(value = "fbk3")
	@Schema(description = "备用字段")
	@SrmLength(max=100,scopeTitle = "fbk3")
	private String fbk3;
	/**fbk4*/
	@TableField(value = "fbk4")
	@Schema(description = "备用字段")
	@SrmLength(max=100,scopeTitle = "fbk4")
	private String fbk4;
	/**fbk5*/
	@TableField(value = "fbk5")
	@Schema(description = "备用字段")
	@SrmLength(max=100,scopeTitle = "fbk5")
	private String fbk5;
	/**fbk6*/
	@TableField(value = "fbk6")
	@Schema(description = "备用字段")
	@SrmLength(max=100,scopeTitle = "fbk6")
	private String fbk6;
	/**fbk7*/
	@TableField(value = "fbk7")
	@Schema(description = "备用字段")
	@SrmLength(max=100,scopeTitle = "fbk7")
	private String fbk7;
	/**fbk8*/
	@TableField(value = "fbk8")
	@Schema(description = "备用字段")
	@SrmLength(max=100,scopeTitle = "fbk8")
	private String fbk8;
	/**fbk9*/
	@TableField(value = "fbk9")
	@Schema(description = "备用字段")
	@SrmLength(max=100,scopeTitle = "fbk9")
	private String fbk9;
	/**fbk10*/
	@TableField(value = "fbk10")
	@Schema(description = "备用字段")
	@SrmLength(max=100,scopeTitle = "fbk10")
	private String fbk10;
	/**来源标识:1-ERP；2-SRM用户创建*/
	@Schema(description = "来源标识:1-ERP；2-SRM用户创建")
	@TableField(value = "source_type")
	@Dict("sourceType")
	@SrmLength(max=100,scopeTitle = "来源标识", scopeI18key = "i18n_title_sourceIdentification")
	private String sourceType;
	/**来源id*/
	@TableField(value = "source_id")
	@Schema(description = "来源id")
	@SrmLength(max=50,scopeTitle = "来源id", scopeI18key = "i18n_field_wjWW_309f3a26")
	private String sourceId;
	/**来源系统*/
	@TableField(value = "source_system")
	@Schema(description = "来源系统")
	@Dict("srmSourceSystemType")
	@SrmLength(max=100,scopeTitle = "来源系统", scopeI18key = "i18n_field_systemType")
	private String sourceSystem;
	/**回写状态*/
	@Schema(description = "回写状态: 0未推送，1已推送，，2推送失败，3无需推送")
	@TableField(value = "return_state")
	@Dict("returnState")
	@SrmLength(max=100,scopeTitle = "回写状态", scopeI18key = "i18n_field_MMzE_28bd67c6")
	private String returnState;
	/**接口返回信息*/
	@Schema(description = "接口返回信息")
	@TableField(value = "interface_msg")
	@SrmLength(max=100,scopeTitle = "接口返回信息", scopeI18key = "i18n_field_interfaceMsg")
	private String interfaceMsg;
	/**配额协议*/
	@Schema(description = "配额协议")
	@TableField(value = "quota_strategy")
	@SrmLength(max=100)
	@Dict("yn")
	private String quotaStrategy;
	/**配额方式*/
	@Schema(description = "配额方式")
	@TableField(value = "quota_way")
	@SrmLength(max=100)
	@Dict("quotaWay")
	private String quotaWay;
	/** 推送商城接口状态*/
	@Schema(description = "推送商城接口状态: 0未推送，1已推送，2推送失败，3无需推送")
	@TableField(value = "interface_status")
	@Dict("interfaceStatus")
	@SrmLength(max=100)
	private String interfaceStatus;
	/** 商城接口返回信息*/
	@Schema(description = "商城接口返回信息")
	@TableField(value = "interface_message")
	@SrmLength(max=4000)
	private String interfaceMessage;

	/**操作类型 (create/update/delete) of a synchronised category*/
	@TableField(exist = false)
	private String operationType;

	/**扩展品类编码*/
	@TableField(value = "extends_cate_code")
	@SrmLength(max=100)
	private String extendsCateCode;
}
