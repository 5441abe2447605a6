/*
 * Maps one row of the sale_cl_seals table, a seal record, to a Java object through MyBatis-Plus,
 * with each field bound to its column by @TableField and described for Swagger by
 * @ApiModelProperty. Lombok generates getters and setters, the setters return this so calls can be
 * chained, and equals/hashCode compare only this class's fields, leaving BaseEntity's fields out.
 * The spare column fbk1 uses the IGNORED update strategy, so an update writes it even when it is
 * null and can clear it, while fbk2 to fbk9 keep the default strategy.
 */
package com.selbelor.modules.electronsign.contractlock.entity;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: sale_cl_seals
 */
@Data
@TableName("sale_cl_seals")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "sale_cl_seals对象", description = "印章管理")
public class SaleClSeals extends BaseEntity {

	/**
	 * Fixed version id, used when instances are serialized.
	 */
	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "业务账号", position = 2)
	@TableField("bus_account")
	@SrmLength(max = 50 , scopeTitle = "业务账号", scopeI18key = "i18n_field_busAccount")
	private String busAccount;

	@ApiModelProperty(value = "业务关联id", position = 3)
	@TableField("relation_id")
	@SrmLength(max = 50 , scopeTitle = "业务关联id", scopeI18key = "i18n_title_businessAssociationID")
	private String relationId;

	@TableField("apply_id")
	@SrmLength(max = 50 , scopeTitle = "申请id", scopeI18key = "i18n_field_UVWW_3754113f")
	private String applyId;

	@ApiModelProperty(value = "采购ELS号", position = 5)
	@TableField("purchase_account")
	@SrmLength(max = 50 , scopeTitle = "采购ELS号", scopeI18key = "i18n_column_ZjSujW3cSLbNiv5E")
	private String  purchaseAccount;

	@ApiModelProperty(value = "创建方ELS号", position = 5)
	@TableField("create_account")
	private String createAccount;

	@ApiModelProperty(value = "机构id", position = 4)
	@TableField("company_id")
	@KeyWord
	@SrmLength(max = 50 , scopeTitle = "机构id", scopeI18key = "i18n_column_yVy933rH")
	private String companyId;

	@ApiModelProperty(value = "机构名称", position = 5)
	@TableField("company_name")
	@KeyWord
	@SrmLength(max = 100 , scopeTitle = "机构名称", scopeI18key = "i18n_title_nameOrganization")
	private String companyName;

	@ApiModelProperty(value = "印章名称", position = 6)
	@TableField("seal_name")
	@KeyWord
	@SrmLength(max = 100 , scopeTitle = "印章名称", scopeI18key = "i18n_field_WeRL_27c5a0f3")
	private String sealName;

	@ApiModelProperty(value = "印章规格", position = 7)
	@TableField("seal_spec")
	@Dict(dicCode = "contractLockSealsSpec")
	@SrmLength(max = 100 , scopeTitle = "印章规格", scopeI18key = "i18n_field_WeLm_27cc1068")
	private String sealSpec;

	/**
	 * The field has no initializer, so it stays null until it is set; the ENTERPRISE default named
	 * in the description is not applied by this class.
	 */
	@ApiModelProperty(value = "创建印章类型，ENTERPRISE（企业公章）、LP（法人章），默认为企业公章",position = 8)
	@TableField("seal_type")
	@SrmLength(max = 100 , scopeTitle = "创建印章类型", scopeI18key = "i18n_field_cIWeAc_7da47c9f")
	private String sealType;

	@ApiModelProperty(value = "图片路径", position = 9)
	@TableField("file_path")
	private String filePath;

	@ApiModelProperty(value = "法人授权书图片", position = 10)
	@TableField("lp_letter_path")
	@SrmLength(max = 1000 , scopeTitle = "法人授权书图片", scopeI18key = "i18n_field_hLlbWPO_26a9e3ef")
	private String lpLetterPath;

	@ApiModelProperty(value = "印章id", position = 11)
	@TableField("seal_id")
	@SrmLength(max = 50 , scopeTitle = "印章id", scopeI18key = "i18n_field_sealId")
	private String sealId;

	@ApiModelProperty(value = "是否上传契约锁审核：0-否，1-是", position = 12)
	@TableField("is_uploaded")
	@Dict(dicCode = "yn")
	@SrmLength(max = 1 , scopeTitle = "是否上传契约锁审核", scopeI18key = "i18n_field_KQXVAZdUn_2ddf3996")
	private String uploaded;


	@ApiModelProperty(value = "是否契约锁审核成功", position = 12)
	@TableField("is_audit")
	@Dict(dicCode = "contractLockAuditStatus")
	@SrmLength(max = 1 , scopeTitle = "是否契约锁审核成功", scopeI18key = "i18n_field_KQAZdUnLR_f3c3bfb")
	private String audit;

	/**
	 * A single String column with a declared maximum of 1000, despite the plural column name
	 * user_ids.
	 */
	@ApiModelProperty(value = "个人账号id", position = 13)
	@TableField("user_ids")
	@SrmLength(max = 1000 , scopeTitle = "个人账号id", scopeI18key = "i18n_field_mLeyWW_f877363c")
	private String userIds;

	@ApiModelProperty(value = "账号", position = 14)
	@TableField("sub_account")
	@SrmLength(max = 50 , scopeTitle = "账号", scopeI18key = "i18n_field_userAccount")
	private  String subAccount;

	@ApiModelProperty(value = "印章状态", position = 15)
	@TableField("operate_status")
	@SrmLength(max = 100 , scopeTitle = "印章状态", scopeI18key = "i18n_field_WezE_27c93d7b")
	private String operateStatus;
	/* 备用字段	*/
	@ApiModelProperty(value = "备用字段", position = 16)
	@TableField(value = "fbk1", updateStrategy = FieldStrategy.IGNORED)
	@SrmLength(max = 100 , scopeTitle = "fbk1", scopeI18key = "i18n_field_WWWW_2fdae2")
	private String fbk1;

	/* 备用字段	*/
	@ApiModelProperty(value = "备用字段", position = 17)
	@TableField("fbk2")
	@SrmLength(max = 100 , scopeTitle = "fbk2", scopeI18key = "i18n_field_WWWW_2fdae3")
	private String fbk2;

	/* 备用字段	*/
	@ApiModelProperty(value = "备用字段", position = 18)
	@TableField("fbk3")
	@SrmLength(max = 100 , scopeTitle = "fbk3", scopeI18key = "i18n_field_WWWW_2fdae4")
	private String fbk3;

	/* 备用字段	*/
	@ApiModelProperty(value = "备用字段", position = 19)
	@TableField("fbk4")
	@SrmLength(max = 100 , scopeTitle = "fbk4", scopeI18key = "i18n_field_WWWW_2fdae5")
	private String fbk4;

	/* 备用字段	*/
	@ApiModelProperty(value = "备用字段", position = 20)
	@TableField("fbk5")
	@SrmLength(max = 100 , scopeTitle = "fbk5", scopeI18key = "i18n_field_WWWW_2fdae6")
	private String fbk5;

	/* 备用字段	*/
	@ApiModelProperty(value = "备用字段", position = 21)
	@TableField("fbk6")
	@SrmLength(max = 100 , scopeTitle = "fbk6", scopeI18key = "i18n_field_WWWW_2fdae7")
	private String fbk6;

	/* 备用字段	*/
	@ApiModelProperty(value = "备用字段", position = 22)
	@TableField("fbk7")
	@SrmLength(max = 100 , scopeTitle = "fbk7", scopeI18key = "i18n_field_WWWW_2fdae8")
	private String fbk7;

	/* 备用字段	*/
	@ApiModelProperty(value = "备用字段", position = 23)
	@TableField("fbk8")
	@SrmLength(max = 100 , scopeTitle = "fbk8", scopeI18key = "i18n_field_WWWW_2fdae9")
	private String fbk8;

	/* 备用字段	*/
	@ApiModelProperty(value = "备用字段", position = 24)
	@TableField("fbk9")
	@SrmLength(max = 100 , scopeTitle = "fbk9", scopeI18key = "i18n_field_WWWW_2fdaea")
	private String fbk9;

}
