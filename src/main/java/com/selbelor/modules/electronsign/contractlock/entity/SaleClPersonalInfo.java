/*
 * Stores one person's real-name verification and authorization record for electronic signing as a
 * MyBatis-Plus row in table sale_cl_personal_info, inheriting common columns from BaseEntity. Each
 * field names its column through @TableField, so the Java name and column can differ, as realName
 * maps to is_real_name. @SrmLength caps each string's length and supplies a title and i18n key for
 * the validation message. @Dict links coded values such as mode, paperType and realName to named
 * dictionaries for display. certificationStartTime is written to and read from JSON as yyyy-MM-dd
 * in GMT+8, so any time of day is dropped on output. The same pattern is used to parse it from
 * request parameters.
 */
package com.selbelor.modules.electronsign.contractlock.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Lombok generates getters, setters, equals, hashCode and toString at compile time. Chained
 * accessors make every setter return this instead of void, so a caller can build a record in one
 * expression, for example new SaleClPersonalInfo().setAccountId(a).setMode(m).setPaperType(p). The
 * fields below are therefore reached only through these generated methods.
 */
@Data
@Accessors(chain = true)
@TableName("sale_cl_personal_info")
@ApiModel(value="sale_cl_personal_info对象", description="契约锁-个人信息")
public class SaleClPersonalInfo extends BaseEntity {

    /**
     * Fixed serialization version, so instances written before a compatible field change can still
     * be read back, whereas a generated id would shift with any change to the class shape.
     */
    private static final long serialVersionUID = 1L;

	@TableField(value = "add_default_seal")
	@SrmLength(max = 100 , scopeTitle = "是否授权了默认印章", scopeI18key = "i18n_field_CLWeRL_e5d8a2bf")
	private java.lang.String addDefaultSeal;

    /**
     * 契约锁用户id
     */
	@SrmLength(max = 50,scopeTitle = "契约锁用户id", scopeI18key = "i18n_field_AZdjDWW_4fc39596")
	@ApiModelProperty(value = "契约锁用户id", position = 2)
	@TableField(value = "account_id")
	@KeyWord
	private java.lang.String accountId;

    /**
     * 企业id
     */
	@SrmLength(max = 50,scopeTitle = "企业id", scopeI18key = "i18n_field_AEWW_250f0214")
	@ApiModelProperty(value = "企业id", position = 2)
	@TableField(value = "company_id")
	@KeyWord
	private java.lang.String companyId;

    /**
     * 企业名称
     */
	@ApiModelProperty(value = "企业名称", position = 2)
	@KeyWord
	@SrmLength(max = 100,scopeTitle = "企业名称", scopeI18key = "i18n_title_theNameFirm")
	@TableField(value = "company_name")
	private java.lang.String companyName;

    /**
     * 账号
     */
	@ApiModelProperty(value = "采购ELS号", position = 5)
	@TableField(value = "purchase_account")
	@SrmLength(max = 50,scopeTitle = "采购ELS号", scopeI18key = "i18n_column_ZjSujW3cSLbNiv5E")
	private java.lang.String purchaseAccount;

    /**
     * 申请人账号
     */
	@ApiModelProperty(value = "申请人账号", position = 2)
	@TableField(value = "sub_account")
	@SrmLength(max = 50,scopeTitle = "申请人账号", scopeI18key = "i18n_field_applicantId")
	private java.lang.String subAccount;

    /**
     * 实名认证模式，IVS（三要素）、FACE（人脸认证）、ALIPAY（支付宝认证）、BANK（银行卡认证），默认为DEFAULT（不指定认证模式，默认使用可使用的所有认证）
     */
	@ApiModelProperty(value = "实名认证模式，IVS（三要素）、FACE（人脸认证）、ALIPAY（支付宝认证）、BANK（银行卡认证），默认为DEFAULT（不指定认证模式，默认使用可使用的所有认证）", position = 3)
	@TableField(value = "mode")
	@Dict(dicCode = "contractLockMode")
	@SrmLength(max = 100 , scopeTitle = "实名认证模式", scopeI18key = "i18n_field_KRLiCK_389fb71a")
	private java.lang.String mode;

    /**
     * 	认证可修改项 (姓名-USERNAME，身份证-IDCARDNO，银行卡号-BANKNO，银行卡预留手机号-BANKMOBILE)
     */
	@ApiModelProperty(value = "认证可修改项 (姓名-USERNAME，身份证-IDCARDNO，银行卡号-BANKNO，银行卡预留手机号-BANKMOBILE)", position = 4)
	@TableField(value = "modify_fields")
	@Dict(dicCode = "contractLockModifyFields")
	@SrmLength(max = 100 , scopeTitle = "认证可修改项", scopeI18key = "i18n_field_Liqcrd_223c369c")
	private java.lang.String modifyFields;

    /**
     * 证件类型，IDCARD(二代身份证),PASSPORT(护照),HKMP(港澳通行证),MTPS(台胞证)，默认为IDCARD
     */
	@ApiModelProperty(value = "证件类型，IDCARD(二代身份证),PASSPORT(护照),HKMP(港澳通行证),MTPS(台胞证)，默认为IDCARD", position = 5)
	@TableField(value = "paper_type")
	@Dict(dicCode = "contractLockPaperType")
	@SrmLength(max = 100 , scopeTitle = "证件类型", scopeI18key = "i18n_field_certificateType")
	private java.lang.String paperType;

    /**
     * 	降级认证方式可选项(三要素-IVS，人脸认证-FACE，支付宝认证-ALIPAY，银行卡认证-BANK，人工审核-MANUAL)
     */
	@ApiModelProperty(value = "降级认证方式可选项(三要素-IVS，人脸认证-FACE，支付宝认证-ALIPAY，银行卡认证-BANK，人工审核-MANUAL)", position = 6)
	@TableField(value = "other_modes")
	@Dict(dicCode = "contractLockOtherModes")
	@SrmLength(max = 100 , scopeTitle = "降级认证方式可选项", scopeI18key = "i18n_field_PtLiCKqid_7031f7d2")
	private java.lang.String otherModes;

    /**
     * 指定用户身份证号
     */
	@ApiModelProperty(value = "指定用户身份证号", position = 7)
	@TableField(value = "id_card_no")
	@SrmLength(max = 100 , scopeTitle = "指定用户身份证号", scopeI18key = "i18n_field_RIjDUziy_2a6f5b4a")
	private java.lang.String idCardNo;

    /**
     * 指定用户银行卡号
     */
	@ApiModelProperty(value = "指定用户银行卡号", position = 8)
	@TableField(value = "bank_no")
	@SrmLength(max = 100 , scopeTitle = "指定用户银行卡号", scopeI18key = "i18n_field_RIjDWEmy_2e1bfb0e")
	private java.lang.String bankNo;

	/**
	 * The role flag is a dictionary code from contractLockRole, capped at 100 characters. It has
	 * the same Swagger position, 8, as bankNo, just as accountId, companyId, companyName and
	 * subAccount all share position 2. Position alone therefore does not fix the order of these
	 * fields in the generated API model.
	 */
	@ApiModelProperty(value = "角色权限标识", position = 8)
	@TableField(value = "role_str")
	@Dict(dicCode = "contractLockRole")
	@SrmLength(max = 100 , scopeTitle = "角色权限标识", scopeI18key = "i18n_title_role")
	private java.lang.String roleStr;

    /**
     * 指定用户银行卡预留手机号
     */
	@ApiModelProperty(value = "指定用户银行卡预留手机号", position = 9)
	@TableField(value = "bank_mobile")
	@SrmLength(max = 100 , scopeTitle = "指定用户银行卡预留手机号", scopeI18key = "i18n_field_RIjDWEmUQlty_7742a9aa")
	private java.lang.String bankMobile;

    /**
     * 申请人联系方式
     */
	@ApiModelProperty(value = "申请人联系方式", position = 10)
	@TableField(value = "apply_contact")
	@SrmLength(max = 100 , scopeTitle = "申请人联系方式", scopeI18key = "i18n_field_UVLKHCK_2babc4f3")
	private java.lang.String applyContact;

    /**
     * 联系方式类型-MOBILE、EMAIL
     */
	@ApiModelProperty(value = "联系方式类型-MOBILE、EMAIL", position = 11)
	@TableField(value = "apply_contact_type")
	@Dict(dicCode = "contractLockContactType")
	@SrmLength(max = 100 , scopeTitle = "联系方式类型", scopeI18key = "i18n_field_KHCKAc_c8bf10d")
	private java.lang.String applyContactType;

    /**
     * 	申请人姓名
     */
	@ApiModelProperty(value = "申请人姓名", position = 12)
	@TableField(value = "apply_user_name")
	@KeyWord
	@SrmLength(max = 100 , scopeTitle = "申请人姓名", scopeI18key = "i18n_field_UVLcR_b45f3d30")
	private java.lang.String applyUserName;

    /**
     * 认证发起时间
     */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@ApiModelProperty(value = "认证发起时间", position = 13)
	@TableField(value = "certification_start_time")
	private java.util.Date certificationStartTime;

    /**
     * 认证链接地址
     */
	@ApiModelProperty(value = "认证链接地址", position = 14)
	@TableField(value = "certification_page_url")
	@SrmLength(max = 1000 , scopeTitle = "认证链接地址", scopeI18key = "i18n_field_LiKynR_401734d4")
	private java.lang.String certificationPageUrl;

    /**
     * 授权链接
     */
	@ApiModelProperty(value = "授权链接", position = 15)
	@TableField(value = "auth_page_url")
	@SrmLength(max = 1000 , scopeTitle = "授权链接", scopeI18key = "i18n_field_lbKy_2ed4a062")
	private java.lang.String authPageUrl;

    /**
     * 认证请求id，用于认证结构查询
     */
	@ApiModelProperty(value = "认证请求id，用于认证结构查询", position = 16)
	@TableField(value = "auth_id")
	@SrmLength(max = 50 , scopeTitle = "认证请求id", scopeI18key = "i18n_field_LiVVWWWjULiyRmh_f404a3a")
	private java.lang.String authId;

    /**
     * 是否实名认证，是否认证成功
     */
	@ApiModelProperty(value = "是否实名认证，是否认证成功 ", position = 17)
	@TableField(value = "is_real_name")
	@Dict(dicCode = "yn")
	@SrmLength(max = 1 , scopeTitle = "是否实名认证", scopeI18key = "i18n_field_KQKRLi_2b438163")
	private java.lang.String realName;

    /**
     * fbk1
     */
	@ApiModelProperty(value = "fbk1", position = 18)
	@TableField(value = "fbk1")
	@SrmLength(max = 100 , scopeTitle = "fbk1", scopeI18key = "i18n_field_WWWW_2fdae2")
	private java.lang.String fbk1;

    /**
     * fbk2
     */
	@ApiModelProperty(value = "fbk2", position = 19)
	@TableField(value = "fbk2")
	@SrmLength(max = 100 , scopeTitle = "fbk2", scopeI18key = "i18n_field_WWWW_2fdae3")
	private java.lang.String fbk2;

    /**
     * fbk3
     */
	@ApiModelProperty(value = "fbk3", position = 20)
	@TableField(value = "fbk3")
	@SrmLength(max = 100 , scopeTitle = "fbk3", scopeI18key = "i18n_field_WWWW_2fdae4")
	private java.lang.String fbk3;

    /**
     * fbk4
     */
	@ApiModelProperty(value = "fbk4", position = 21)
	@TableField(value = "fbk4")
	@SrmLength(max = 100 , scopeTitle = "fbk4", scopeI18key = "i18n_field_WWWW_2fdae5")
	private java.lang.String fbk4;

    /**
     * fbk5
     */
	@ApiModelProperty(value = "fbk5", position = 22)
	@TableField(value = "fbk5")
	@SrmLength(max = 100 , scopeTitle = "fbk5", scopeI18key = "i18n_field_WWWW_2fdae6")
	private java.lang.String fbk5;

    /**
     * fbk6
     */
	@ApiModelProperty(value = "fbk6", position = 23)
	@TableField(value = "fbk6")
	@SrmLength(max = 100 , scopeTitle = "fbk6", scopeI18key = "i18n_field_WWWW_2fdae7")
	private java.lang.String fbk6;

    /**
     * fbk7
     */
	@ApiModelProperty(value = "fbk7", position = 24)
	@TableField(value = "fbk7")
	@SrmLength(max = 100 , scopeTitle = "fbk7", scopeI18key = "i18n_field_WWWW_2fdae8")
	private java.lang.String fbk7;

    /**
     * fbk8
     */
	@ApiModelProperty(value = "fbk8", position = 25)
	@TableField(value = "fbk8")
	@SrmLength(max = 100 , scopeTitle = "fbk8", scopeI18key = "i18n_field_WWWW_2fdae9")
	private java.lang.String fbk8;

    /**
     * fbk9
     */
	@ApiModelProperty(value = "fbk9", position = 26)
	@TableField(value = "fbk9")
	@SrmLength(max = 100 , scopeTitle = "fbk9", scopeI18key = "i18n_field_WWWW_2fdaea")
	private java.lang.String fbk9;

    /**
     * fbk10
     */
	@ApiModelProperty(value = "fbk10", position = 27)
	@TableField(value = "fbk10")
	@SrmLength(max = 100 , scopeTitle = "fbk10", scopeI18key = "i18n_field_WWWWW_5cb818e")
	private java.lang.String fbk10;

}
