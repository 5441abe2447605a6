/*
 * A MyBatis-Plus entity that maps one row of table purchase_esign_v3_personal, holding an SRM
 * user's personal e-signature account, identity details, authorization-page settings and
 * authorization links. Each field is bound to its column by @TableField and capped in length by
 * @SrmLength, while @Dict ties coded fields to a named dictionary. Lombok's @Data generates the
 * accessors, equals, hashCode and toString. Common columns come from BaseEntity.
 */
package com.selbelor.modules.electronsign.esignv3.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: E签宝v3个人
 */
@Data
@TableName("purchase_esign_v3_personal")
@Tag(name = "purchase_esign_v3_personal对象", description = "E签宝v3个人")
public class PurchaseEsignV3Personal extends BaseEntity {
	/**
	 * Fixed at 1L; changing it makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	@Schema(description = "公司名称")
	@TableField(value = "company_name")
	@SrmLength(max = 100)
	private String companyName;

	/**
	 * Links this record to the SRM user; subAccountId and subAccount both identify that user.
	 */
	@Schema(description = "SRM用户id")
	@TableField(value = "sub_account_id")
	@SrmLength(max = 50)
	private String subAccountId;

	@Schema(description = "SRM用户账号")
	@TableField(value = "sub_account")
	@SrmLength(max = 50)
	private String subAccount;

	/**
	 * Holds a mobile number or email, so the cap is 100 rather than the 50 used for the IDs.
	 */
	@Schema(description = "E签宝个人用户账号标识（手机号或邮箱）")
	@TableField(value = "psn_account")
	@SrmLength(max = 100)
	private String psnAccount;

	@Schema(description = "E签宝个人账号ID")
	@TableField(value = "psn_id")
	@SrmLength(max = 50)
	private String psnId;

	@Schema(description = "姓名")
	@TableField(value = "psn_name")
	@SrmLength(max = 100)
	@KeyWord
	private String psnName;

	@Schema(description = "证件号码")
	@TableField(value = "psn_id_card_num")
	@SrmLength(max = 100)
	private String psnIdCardNum;

	/**
	 * Stored as a code string looked up in the psnIdCardType dictionary, not as display text.
	 */
	@Schema(description = "证件类型")
	@TableField(value = "psn_id_card_type")
	@SrmLength(max = 100)
	@Dict("psnIdCardType")
	private String psnIdCardType;

	@Schema(description = "个人手机号")
	@TableField(value = "psn_mobile")
	@SrmLength(max = 100)
	private String psnMobile;

	@Schema(description = "个人银行卡号")
	@TableField(value = "bank_card_num")
	@SrmLength(max = 100)
	private String bankCardNum;

	@Schema(description = "设置页面中默认选择的实名认证方式")
	@TableField(value = "psn_default_auth_mode")
	@SrmLength(max = 100)
	@Dict("psnDefaultAuthMode")
	private String psnDefaultAuthMode;

	/**
	 * Uses the psnDefaultAuthMode dictionary, so the default mode and the available range share
	 * one code set; the whole range fits in one 100-character string.
	 */
	@Schema(description = "设置页面中可选择的个人认证方式范围")
	@TableField(value = "psn_available_auth_modes")
	@SrmLength(max = 100)
	@Dict("psnDefaultAuthMode")
	private String psnAvailableAuthModes;

	@Schema(description = "设置页面中可编辑的个人信息字段")
	@TableField(value = "psn_editable_fields")
	@SrmLength(max = 100)
	@Dict("psnEditableFields")
	private String psnEditableFields;

	@Schema(description = "设置页面中可选择的授权范围")
	@TableField(value = "authorized_scopes")
	@SrmLength(max = 100)
	@Dict("authorizedScopes")
	private String authorizedScopes;

	/**
	 * Capped at 1000 because authorization links run far longer than the 100-character fields.
	 */
	@Schema(description = "个人认证授权长链接(地址永久有效）")
	@TableField(value = "auth_url")
	@SrmLength(max = 1000)
	private String authUrl;

	/**
	 * Kept separately from authUrl because, per its schema, this link expires after 30 days.
	 */
	@Schema(description = "个人认证授权短链接 （地址有效期30天）")
	@TableField(value = "auth_short_yrl")
	@SrmLength(max = 1000)
	private String authShortYrl;

	@Schema(description = "本次认证授权流程ID")
	@TableField(value = "auth_flow_id")
	@SrmLength(max = 100)
	private String authFlowId;

	/**
	 * Kept as the strings "0" or "1", not a number, so it can be looked up in esignRealnameStatus.
	 */
	@Schema(description = "实名认证状态 0 - 未实名，1 - 已实名")
	@TableField(value = "realname_status")
	@SrmLength(max = 100)
	@Dict("esignRealnameStatus")
	private String realnameStatus;

	@Schema(description = "fbk1")
	@TableField(value = "fbk1")
	@SrmLength(max = 100)
	private String fbk1;

	@Schema(description = "fbk2")
	@TableField(value = "fbk2")
	@SrmLength(max = 100)
	private String fbk2;

	@Schema(description = "fbk3")
	@TableField(value = "fbk3")
	@SrmLength(max = 100)
	private String fbk3;

	@Schema(description = "fbk4")
	@TableField(value = "fbk4")
	@SrmLength(max = 100)
	private String fbk4;

	@Schema(description = "fbk5")
	@TableField(value = "fbk5")
	@SrmLength(max = 100)
	private String fbk5;

	/**
	 * A yes/no code from the yn dictionary, stored as a string.
	 */
	@Schema(description = "是否授权身份信息给当前应用")
	@TableField(value = "authorize_user_info")
	@SrmLength(max = 100)
	@Dict("yn")
	private String authorizeUserInfo;

}
