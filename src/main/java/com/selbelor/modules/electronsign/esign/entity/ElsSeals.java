/*
 * Maps one row of the els_seals table to a Java object, with each field bound to its column by
 * @TableField and the remaining columns inherited from BaseEntity. Lombok's @Data generates the
 * getters, setters and toString. Because callSuper is false, equals and hashCode compare only the
 * fields declared here, so two instances that differ only in inherited fields count as equal.
 * @SrmLength caps most string fields: for example, alias may hold up to 100 characters,
 * transparentFlag only 1, and the id and account fields 50. Height and width are stored as
 * strings, not numbers, so any numeric meaning has to be parsed by whoever reads them. filePath is
 * typed Object and carries no length rule, so whatever is assigned there is passed to the column
 * mapping as is. companyName and alias carry @KeyWord, and transparentFlag is tied to the "yn"
 * dictionary through @Dict.
 */
package com.selbelor.modules.electronsign.esign.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: els_seals
 */
@Data
@TableName("els_seals")
@EqualsAndHashCode(callSuper = false)
@Tag(name = "els_seals对象", description = "签章管理")
public class ElsSeals extends BaseEntity {

	/**
	 * Fixing the serialization id at 1 stops Java from deriving one from the class shape. As a
	 * result, adding or removing a field does not by itself make earlier serialized instances
	 * unreadable. Those instances still deserialize, with any new fields left at their defaults.
	 */
	private static final long serialVersionUID = 1L;
	/** 业务账号 */
	@Schema(description = "业务账号")
	@TableField("bus_account")
	@SrmLength(max = 50, scopeTitle = "业务账号",scopeI18key = "i18n_field_busAccount")
	private String busAccount;
	/** 业务关联id */
	@Schema(description = "业务关联id")
	@TableField("relation_id")
	@SrmLength(max = 50, scopeTitle = "业务关联id",scopeI18key = "i18n_title_businessAssociationID")
	private String relationId;
	/** 公司名称 */
	@Schema(description = "公司名称")
	@TableField("company_name")
	@KeyWord
	@SrmLength(max = 100, scopeTitle = "公司名称",scopeI18key = "i18n_field_companyName")
	private String companyName;
	/** 印章别名 */
	@Schema(description = "印章别名")
	@TableField("alias")
	@KeyWord
	@SrmLength(max = 100, scopeTitle = "印章别名",scopeI18key = "i18n_column_sMURgjgo")
	private String alias;
	/** 印章高度 */
	@Schema(description = "印章高度")
	@TableField("height")
	@SrmLength(max = 100, scopeTitle = "印章高度",scopeI18key = "i18n_field_height")
	private String height;
	/** 印章宽度 */
	@Schema(description = "印章宽度")
	@TableField("width")
	@SrmLength(max = 100, scopeTitle = "印章宽度",scopeI18key = "i18n_field_width")
	private String width;
	/** 是否对图片进行透明化处理 */
	@Schema(description = "是否对图片进行透明化处理")
	@TableField("is_transparent_flag")
	@Dict("yn")
	@SrmLength(max = 1, scopeTitle = "是否对图片进行透明化处理",scopeI18key = "i18n_field_transparentFlag")
	private String transparentFlag;
	/** 图片路径 */
	@Schema(description = "图片路径")
	@TableField("file_path")
	private Object filePath;
	/** 印章id */
	@Schema(description = "印章id")
	@TableField("seal_id")
	@SrmLength(max = 50, scopeTitle = "印章id",scopeI18key = "i18n_field_sealId")
	private String sealId;
	/** 机构id */
	@Schema(description = "机构id")
	@TableField("org_id")
	@SrmLength(max = 50, scopeTitle = "机构id",scopeI18key = "i18n_column_yVy933rH")
	private String orgId;
	/** 个人账号id */
	@Schema(description = "个人账号id")
	@TableField("account_id")
	@SrmLength(max = 50, scopeTitle = "个人账号id",scopeI18key = "i18n_field_mLeyWW_f877363c")
	private String accountId;
	/** 账号 */
	@Schema(description = "账号")
	@TableField("sub_account")
	@SrmLength(max = 50, scopeTitle = "账号",scopeI18key = "i18n_field_busAccount")
	private String subAccount;
	/** 备用字段 */
	@Schema(description = "备用字段")
	@TableField("fbk1")
	@SrmLength(max = 100, scopeTitle = "fbk1",scopeI18key = "i18n_field_WWWW_2fdae2")
	private String fbk1;
	/** 备用字段 */
	@Schema(description = "备用字段")
	@TableField("fbk2")
	@SrmLength(max = 100, scopeTitle = "fbk2",scopeI18key = "i18n_field_WWWW_2fdae3")
	private String fbk2;
	/** 备用字段 */
	@Schema(description = "备用字段")
	@TableField("fbk3")
	@SrmLength(max = 100, scopeTitle = "fbk3",scopeI18key = "i18n_field_WWWW_2fdae4")
	private String fbk3;
	/** 备用字段 */
	@Schema(description = "备用字段")
	@TableField("fbk4")
	@SrmLength(max = 100, scopeTitle = "fbk4",scopeI18key = "i18n_field_WWWW_2fdae5")
	private String fbk4;
	/** 备用字段 */
	@Schema(description = "备用字段")
	@TableField("fbk5")
	@SrmLength(max = 100, scopeTitle = "fbk5",scopeI18key = "i18n_field_WWWW_2fdae6")
	private String fbk5;
	/** 备用字段 */
	@Schema(description = "备用字段")
	@TableField("fbk6")
	@SrmLength(max = 100, scopeTitle = "fbk6",scopeI18key = "i18n_field_WWWW_2fdae7")
	private String fbk6;
	/** 备用字段 */
	@Schema(description = "备用字段")
	@TableField("fbk7")
	@SrmLength(max = 100, scopeTitle = "fbk7",scopeI18key = "i18n_field_WWWW_2fdae8")
	private String fbk7;
	/** 备用字段 */
	@Schema(description = "备用字段")
	@TableField("fbk8")
	@SrmLength(max = 100, scopeTitle = "fbk8",scopeI18key = "i18n_field_WWWW_2fdae9")
	private String fbk8;
	/** 备用字段 */
	@Schema(description = "备用字段")
	@TableField("fbk9")
	@SrmLength(max = 100, scopeTitle = "fbk9",scopeI18key = "i18n_field_WWWW_2fdaea")
	private String fbk9;
	/** 备用字段 */
	@Schema(description = "备用字段")
	@TableField("fbk10")
	@SrmLength(max = 100, scopeTitle = "fbk10",scopeI18key = "i18n_field_WWWWW_5cb818e")
	private String fbk10;
	/** 创建账号(采购账号) */
	@Schema(description = "创建账号(采购账号)")
	@TableField("created_account")
	@SrmLength(max = 50, scopeTitle = "创建账号",scopeI18key = "i18n_column_ZjSujW3cSLbNiv5E")
	private String createdAccount;
}
