/*
 * Maps one row of the purchase_cl_personal_info table to a Java object through MyBatis-Plus and
 * exposes it in the OpenAPI schema. It holds a person's account and company identifiers, applicant
 * contact details, real-name verification settings, the verification and authorization links with
 * their results, and ten spare text columns. Lombok generates all accessors, equals, hashCode and
 * toString, so the class has no behaviour of its own. Each string field carries an SrmLength limit
 * that rejects longer values when the entity is validated.
 */
package com.selbelor.modules.electronsign.contractlock.entity;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Because callSuper is false, equals and hashCode compare only the fields declared here, so two
 * instances that differ only in inherited BaseEntity state are equal and hash alike.
 */
@Data
@TableName("purchase_cl_personal_info")
@EqualsAndHashCode(callSuper = false)
@Tag(name = "purchase_cl_personal_info对象", description = "契约锁-个人信息")
public class PurchaseClPersonalInfo extends BaseEntity {
    /**
     * Fixed so that serialized instances stay compatible while the field set is unchanged.
     */
    private static final long serialVersionUID = 1L;

    /** 是否授权了默认印章*/
    @TableField(value = "add_default_seal")
    @SrmLength(max = 100 , scopeTitle="是否授权了默认印章", scopeI18key = "i18n_field_CLWeRL_e5d8a2bf")
    private String addDefaultSeal;
    /** 契约锁用户id*/
    @Schema(description = "契约锁用户id")
    @TableField(value = "account_id")
    @KeyWord
    @SrmLength(max = 50 , scopeTitle="契约锁用户id", scopeI18key = "i18n_field_AZdjDWW_4fc39596")
    private String accountId;
    
    /** 企业id*/
    @Schema(description = "企业id")
    @TableField(value = "company_id")
    @KeyWord
    @SrmLength(max = 50 , scopeTitle="企业id", scopeI18key = "i18n_field_AEWW_250f0214")
    private String companyId;
    
    /**
     * Shares the 100-character limit with applyUserName, which is twice the 50 allowed for the
     * account and company ids.
     */
    @Schema(description = "企业名称")
    @KeyWord
    @TableField("company_name")
    @SrmLength(max = 100 , scopeTitle="企业名称", scopeI18key = "i18n_title_theNameFirm")
    private String companyName;
    
    /**
     * Limited to 50 characters, unlike applyContact and applyUserName, which allow 100.
     */
    @Schema(description = "申请人账号")
    @TableField("sub_account")
    @SrmLength(max = 50 , scopeTitle="申请人账号", scopeI18key = "i18n_field_applicantId")
    private String subAccount;
    
    /**
     * Tagged with the contractLockMode dictionary key, and the stored text may not exceed 100
     * characters.
     */
    @Schema(description = "实名认证模式，IVS（三要素）、FACE（人脸认证）、ALIPAY（支付宝认证）、BANK（银行卡认证），默认为DEFAULT（不指定认证模式，默认使用可使用的所有认证）")
    @TableField("mode")
    @Dict("contractLockMode")
    @SrmLength(max = 100 , scopeTitle="实名认证模式", scopeI18key = "i18n_field_KRLiCK_389fb71a")
    private String mode;
    
    /**
     * Tagged with the contractLockModifyFields dictionary key, and limited to 100 characters.
     */
    @Schema(description = "认证可修改项 (姓名-USERNAME，身份证-IDCARDNO，银行卡号-BANKNO，银行卡预留手机号-BANKMOBILE)")
    @TableField("modify_fields")
    @Dict("contractLockModifyFields")
    @SrmLength(max = 100 , scopeTitle="认证可修改项", scopeI18key = "i18n_field_Liqcrd_223c369c")
    private String modifyFields;
    
    /**
     * Tagged with the contractLockPaperType dictionary key, and limited to 100 characters.
     */
    @Schema(description = "证件类型，IDCARD(二代身份证),PASSPORT(护照),HKMP(港澳通行证),MTPS(台胞证)，默认为IDCARD")
    @TableField("paper_type")
    @Dict("contractLockPaperType")
    @SrmLength(max = 100 , scopeTitle="证件类型", scopeI18key = "i18n_field_certificateType")
    private String paperType;
    
    /**
     * Tagged with the contractLockOtherModes dictionary key, and limited to 100 characters.
     */
    @Schema(description = "降级认证方式可选项(三要素-IVS，人脸认证-FACE，支付宝认证-ALIPAY，银行卡认证-BANK，人工审核-MANUAL)")
    @TableField("other_modes")
    @Dict("contractLockOtherModes")
    @SrmLength(max = 100 , scopeTitle="降级认证方式可选项", scopeI18key = "i18n_field_PtLiCKqid_7031f7d2")
    private String otherModes;
    
    /**
     * Kept as text, not a number, and limited to 100 characters.
     */
    @Schema(description = "指定用户身份证号")
    @TableField("id_card_no")
    @SrmLength(max = 100 , scopeTitle="指定用户身份证号", scopeI18key = "i18n_field_RIjDUziy_2a6f5b4a")
    private String idCardNo;
    
    /**
     * Kept as text, not a number, and limited to 100 characters.
     */
    @Schema(description = "指定用户银行卡号")
    @TableField("bank_no")
    @SrmLength(max = 100 , scopeTitle="指定用户银行卡号", scopeI18key = "i18n_field_RIjDWEmy_2e1bfb0e")
    private String bankNo;
    
    /**
     * Unlike every other column here, IGNORED makes MyBatis-Plus write role_str on update even
     * when the field is null. Saving an entity whose roleStr was never set therefore clears the
     * stored roles.
     */
    @Schema(description = "角色权限标识")
    @Dict("contractLockRole")
    @TableField(value = "role_str", updateStrategy = FieldStrategy.IGNORED)
    @SrmLength(max = 100 , scopeTitle="角色权限标识", scopeI18key = "i18n_title_memberRole")
    private String roleStr;
    
    /**
     * Limited to 100 characters, like the other bank and identity fields.
     */
    @Schema(description = "指定用户银行卡预留手机号")
    @TableField("bank_mobile")
    @SrmLength(max = 100 , scopeTitle="指定用户银行卡预留手机号", scopeI18key = "i18n_field_RIjDWEmUQlty_7742a9aa")
    private String bankMobile;
    
    /**
     * Limited to 100 characters, and read together with applyContactType.
     */
    @Schema(description = "申请人联系方式")
    @TableField("apply_contact")
    @SrmLength(max = 100 , scopeTitle="申请人联系方式", scopeI18key = "i18n_field_UVLKHCK_2babc4f3")
    private String applyContact;
    
    /**
     * Tagged with the contractLockContactType dictionary key.
     */
    @Schema(description = "联系方式类型-MOBILE、EMAIL")
    @TableField("apply_contact_type")
    @Dict("contractLockContactType")
    @SrmLength(max = 100 , scopeTitle="联系方式类型", scopeI18key = "i18n_field_KHCKAc_c8bf10d")
    private String applyContactType;
    
    /**
     * Marked KeyWord like the id and company name fields, but limited to 100 characters.
     */
    @Schema(description = "申请人姓名")
    @TableField("apply_user_name")
    @KeyWord
    @SrmLength(max = 100 , scopeTitle="申请人姓名", scopeI18key = "i18n_field_UVLcR_b45f3d30")
    private String applyUserName;
    
    /**
     * JSON output keeps only the day, computed in GMT+8, so an instant at 20:00 UTC shows as the
     * following day. Request parameters in yyyy-MM-dd form bind to midnight, so the time of day is
     * lost.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @Schema(description = "认证发起时间")
    @TableField("certification_start_time")
    private Date certificationStartTime;
    
    /**
     * Allows 1000 characters, ten times the usual limit, to fit long links.
     */
    @Schema(description = "认证链接地址")
    @TableField("certification_page_url")
    @SrmLength(max = 1000 , scopeTitle="认证链接地址", scopeI18key = "i18n_field_LiKynR_401734d4")
    private String certificationPageUrl;
    
    /**
     * Allows 1000 characters, like certificationPageUrl.
     */
    @Schema(description = "授权链接")
    @TableField("auth_page_url")
    @SrmLength(max = 1000 , scopeTitle="授权链接", scopeI18key = "i18n_field_lbKy_2ed4a062")
    private String authPageUrl;
    
    /**
     * Limited to 50 characters.
     */
    @Schema(description = "认证请求id，用于认证结构查询")
    @TableField("auth_id")
    @SrmLength(max = 50 , scopeTitle="认证请求id", scopeI18key = "i18n_field_LiVVWWWjULiyRmh_f404a3a")
    private String authId;
    
    /**
     * The Java name drops the is_ prefix of the column, and SrmLength allows a single character, a
     * yn dictionary code.
     */
    @Schema(description = "是否实名认证，是否认证成功 ")
    @TableField("is_real_name")
    @Dict(value = "yn")
    @SrmLength(max = 1 , scopeTitle="是否实名认证", scopeI18key = "i18n_field_KQKRLi_2b438163")
    private String realName;
    
    /**
     * fbk1 to fbk10 are spare string columns, each limited to 100 characters and mapped to a
     * column of the same name.
     */
    @Schema(description = "fbk1")
	@TableField("fbk1")
	@SrmLength(max = 100 , scopeTitle="fbk1", scopeI18key = "i18n_field_WWWW_2fdae2")
	private String fbk1;
    
    @Schema(description = "fbk2")
	@TableField("fbk2")
	@SrmLength(max = 100 , scopeTitle="fbk2", scopeI18key = "i18n_field_WWWW_2fdae3")
	private String fbk2;
    
    @Schema(description = "fbk3")
	@TableField("fbk3")
	@SrmLength(max = 100 , scopeTitle="fbk3", scopeI18key = "i18n_field_WWWW_2fdae4")
	private String fbk3;
    
    @Schema(description = "fbk4")
	@TableField("fbk4")
	@SrmLength(max = 100 , scopeTitle="fbk4", scopeI18key = "i18n_field_WWWW_2fdae5")
	private String fbk4;
    
    @Schema(description = "fbk5")
	@TableField("fbk5")
	@SrmLength(max = 100 , scopeTitle="fbk5", scopeI18key = "i18n_field_WWWW_2fdae6")
	private String fbk5;
    
    @Schema(description = "fbk6")
	@TableField("fbk6")
	@SrmLength(max = 100 , scopeTitle="fbk6", scopeI18key = "i18n_field_WWWW_2fdae7")
	private String fbk6;
    
    @Schema(description = "fbk7")
	@TableField("fbk7")
	@SrmLength(max = 100 , scopeTitle="fbk7", scopeI18key = "i18n_field_WWWW_2fdae8")
	private String fbk7;
    
    @Schema(description = "fbk8")
	@TableField("fbk8")
	@SrmLength(max = 100 , scopeTitle="fbk8", scopeI18key = "i18n_field_WWWW_2fdae9")
	private String fbk8;
    
    @Schema(description = "fbk9")
	@TableField("fbk9")
	@SrmLength(max = 100 , scopeTitle="fbk9", scopeI18key = "i18n_field_WWWW_2fdaea")
	private String fbk9;
    
    /**
     * The last spare column.
     */
    @Schema(description = "fbk10")
	@TableField("fbk10")
	@SrmLength(max = 100 , scopeTitle="fbk10", scopeI18key = "i18n_field_WWWWW_5cb818e")
	private String fbk10;

}
