/*
 * Stores one e-signature V3 organization record in table purchase_esign_v3_org through
 * MyBatis-Plus, with each field bound to its column by @TableField. A record covers the
 * organization's identity, its legal representative and acting operator, the authentication page
 * settings, and the resulting authorization flow ID and links. Lombok generates accessors, and
 * chained setters return this, so calls like new PurchaseEsignV3Org().setOrgName(n).setOrgId(id)
 * work. With callSuper = false, equality and hash codes use only these fields and ignore inherited
 * BaseEntity state. Every field is a String, including statuses and yes/no flags, and @Dict ties
 * those to named dictionary codes.
 */
package com.selbelor.modules.electronsign.esignv3.entity;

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
 *
 * @Description: purchase_esign_v3_org对象
 *
 */
@Data
@TableName("purchase_esign_v3_org")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "purchase_esign_v3_org对象", description = "E签宝V3机构")
public class PurchaseEsignV3Org extends BaseEntity{
	
	/**
	 * This fixed value is the version Java serialization checks when the class is Serializable
	 * through its ancestors. Keeping it at 1L lets previously serialized instances still
	 * deserialize after fields are added or removed. Unknown fields are ignored, and missing ones
	 * come back null. Changing the number makes older serialized data fail with
	 * InvalidClassException, because the stored and current versions no longer match.
	 */
	private static final long serialVersionUID = 1L;
    
	/**组织认证授权长链接(地址永久有效）*/
	@ApiModelProperty(value = "组织认证授权长链接(地址永久有效）", position=18)
    @TableField(value = "auth_url")
    @SrmLength(max = 1000)
	private String authUrl;

	/**组织认证授权短链接 （地址有效期30天）*/
	@ApiModelProperty(value = "组织认证授权短链接 （地址有效期30天）", position=19)
    @TableField(value = "auth_short_yrl")
    @SrmLength(max = 1000)
	private String authShortYrl;

	/**经办人SRM账号*/
	@ApiModelProperty(value = "经办人SRM账号", position=5)
    @TableField(value = "sub_account")
    @SrmLength(max = 50)
	private String subAccount;

	/**本次认证授权流程ID*/
	@ApiModelProperty(value = "本次认证授权流程ID", position=20)
    @TableField(value = "auth_flow_id")
    @SrmLength(max = 100)
	private String authFlowId;

	/**是否加载组织机构列表*/
	@ApiModelProperty(value = "是否加载组织机构列表", position=2)
	@TableField(value = "loading_org")
	@SrmLength(max = 100)
	@Dict(dicCode = "yn")
	private String loadingOrg;

	/**机构代码*/
	@ApiModelProperty(value = "机构代码", position=2)
	@TableField(value = "org_code")
	@SrmLength(max = 100)
	private String orgCode;

	/**组织机构名称*/
	@ApiModelProperty(value = "组织机构名称", position=2)
	@TableField(value = "org_name")
	@SrmLength(max = 100)
	@KeyWord
	private String orgName;

	/**机构账号ID*/
	@ApiModelProperty(value = "机构账号ID", position=3)
	@TableField(value = "org_id")
	@SrmLength(max = 50)
	private String orgId;

	/**实名认证状态 0 - 未实名，1 - 已实名*/
	@ApiModelProperty(value = "实名认证状态 0 - 未实名，1 - 已实名", position=4)
	@TableField(value = "realname_status")
	@SrmLength(max = 100)
	@Dict(dicCode = "esignRealnameStatus")
	private String realnameStatus;

	/**组织机构证件号*/
	@ApiModelProperty(value = "组织机构证件号", position=5)
	@TableField(value = "org_id_card_num")
	@SrmLength(max = 100)
	private String orgIdCardNum;

	/**组织机构证件类型*/
	@ApiModelProperty(value = "组织机构证件类型", position=6)
	@TableField(value = "org_id_card_type")
	@SrmLength(max = 100)
	@Dict(dicCode = "orgIdCardType")
	private String orgIdCardType;

	/**法定代表人姓名*/
	@ApiModelProperty(value = "法定代表人姓名", position=7)
	@TableField(value = "legal_rep_name")
	@SrmLength(max = 100)
	private String legalRepName;

	/**法定代表人证件号*/
	@ApiModelProperty(value = "法定代表人证件号", position=8)
	@TableField(value = "legal_rep_id_card_num")
	@SrmLength(max = 100)
	private String legalRepIdCardNum;

	/**法定代表人证件类型*/
	@ApiModelProperty(value = "法定代表人证件类型", position=9)
	@TableField(value = "legal_rep_id_card_type")
	@SrmLength(max = 100)
	@Dict(dicCode = "psnIdCardType")
	private String legalRepIdCardType;

	/**指定页面中默认选择的机构认证方式*/
	@ApiModelProperty(value = "指定页面中默认选择的机构认证方式", position=10)
	@TableField(value = "org_default_auth_mode")
	@SrmLength(max = 100)
	@Dict(dicCode = "orgDefaultAuthMode")
	private String orgDefaultAuthMode;

	/**设置页面中可选择的机构认证方式*/
	@ApiModelProperty(value = "设置页面中可选择的机构认证方式", position=11)
	@TableField(value = "org_available_auth_modes")
	@SrmLength(max = 100)
	@Dict(dicCode = "orgDefaultAuthMode")
	private String orgAvailableAuthModes;

	/**设置页面中可编辑的信息*/
	@ApiModelProperty(value = "设置页面中可编辑的信息", position=12)
	@TableField(value = "org_editable_fields")
	@SrmLength(max = 100)
	@Dict(dicCode = "orgEditableFields")
	private String orgEditableFields;

	/**经办人账号ID*/
	@ApiModelProperty(value = "经办人账号ID", position=13)
	@TableField(value = "psn_id")
	@SrmLength(max = 100)
	private String psnId;

	/**经办人账号标识（手机号或邮箱） */
	@ApiModelProperty(value = "经办人账号标识（手机号或邮箱）", position=14)
	@TableField(value = "psn_account")
	@SrmLength(max = 100)
	private String psnAccount;

	/**经办人姓名*/
	@ApiModelProperty(value = "经办人姓名", position=15)
	@TableField(value = "psn_name")
	@SrmLength(max = 100)
	private String psnName;

	/**经办人证件号*/
	@ApiModelProperty(value = "经办人证件号", position=16)
	@TableField(value = "psn_id_card_num")
	@SrmLength(max = 100)
	private String psnIdCardNum;

	/**经办人证件类型*/
	@ApiModelProperty(value = "经办人证件类型", position=17)
	@TableField(value = "psn_id_card_type")
	@SrmLength(max = 100)
	@Dict(dicCode = "psnIdCardType")
	private String psnIdCardType;

	/**经办人银行卡号*/
	@ApiModelProperty(value = "经办人银行卡号", position=18)
	@TableField(value = "bank_card_num")
	@SrmLength(max = 100)
	private String bankCardNum;

	/**经办人手机号*/
	@ApiModelProperty(value = "经办人手机号", position=19)
	@TableField(value = "psn_mobile")
	@SrmLength(max = 100)
	private String psnMobile;

	/**设置页面中默认选择的实名认证方式*/
	@ApiModelProperty(value = "设置页面中默认选择的实名认证方式", position=20)
	@TableField(value = "psn_default_authmode")
	@SrmLength(max = 100)
	@Dict(dicCode = "psnDefaultAuthMode")
	private String psnDefaultAuthmode;

	/**设置页面中可选择的个人认证方式*/
	@ApiModelProperty(value = "设置页面中可选择的个人认证方式", position=21)
	@TableField(value = "psn_available_authmodes")
	@SrmLength(max = 100)
	@Dict(dicCode = "psnDefaultAuthMode")
	private String psnAvailableAuthmodes;

	/**设置页面中可编辑的个人信息字段*/
	@ApiModelProperty(value = "设置页面中可编辑的个人信息字段", position=22)
	@TableField(value = "psn_editable_fields")
	@SrmLength(max = 100)
	@Dict(dicCode = "psnEditableFields")
	private String psnEditableFields;

	/**设置页面中权限范围*/
	@ApiModelProperty(value = "设置页面中权限范围", position=23)
	@TableField(value = "authorized_scopes")
	@SrmLength(max = 100)
	@Dict(dicCode = "orgAuthorizedScopes")
	private String authorizedScopes;

	/**fbk1*/
	@ApiModelProperty(value = "fbk1", position=24)
	@TableField(value = "fbk1")
	@SrmLength(max = 100)
	private String fbk1;

	/**fbk2*/
	@ApiModelProperty(value = "fbk2", position=25)
	@TableField(value = "fbk2")
	@SrmLength(max = 100)
	private String fbk2;

	/**fbk3*/
	@ApiModelProperty(value = "fbk3", position=26)
	@TableField(value = "fbk3")
	@SrmLength(max = 100)
	private String fbk3;

	/**fbk4*/
	@ApiModelProperty(value = "fbk4", position=27)
	@TableField(value = "fbk4")
	@SrmLength(max = 100)
	private String fbk4;

	/**fbk5*/
	@ApiModelProperty(value = "fbk5", position=28)
	@TableField(value = "fbk5")
	@SrmLength(max = 100)
	private String fbk5;

	/**是否授权身份信息给当前应用*/
	@ApiModelProperty(value = "是否授权身份信息给当前应用", position=29)
	@TableField(value = "authorize_user_info")
	@SrmLength(max = 100)
	@Dict(dicCode = "yn")
	private String authorizeUserInfo;

}
