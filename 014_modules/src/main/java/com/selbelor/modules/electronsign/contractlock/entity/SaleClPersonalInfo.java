/*
 * Maps one row of the table sale_cl_personal_info to a Java object through MyBatis-Plus, and each
 * @TableField gives the column name, so realName is stored in the is_real_name column. Lombok
 * @Data generates the accessors that the persistence layer and JSON binding use. Each row holds
 * one applicant's real-name verification request: applicant and company identifiers, verification
 * mode, document type, allowed fallback modes, bank-card details, certification and authorization
 * page URLs, and the auth id and success flag. @SrmLength sets each string field's maximum length
 * along with its title and i18n key. certificationStartTime is written and parsed only as
 * yyyy-MM-dd in GMT+8, so any time of day is dropped.
 */
package com.selbelor.modules.electronsign.contractlock.entity;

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

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: sale_cl_personal_info
 */
@Data
@TableName("sale_cl_personal_info")
@Tag(name = "sale_cl_personal_info对象", description = "契约锁-个人信息")
public class SaleClPersonalInfo extends BaseEntity  {

    /**
     * A fixed value keeps the class's stream identity the same when fields are added or removed,
     * so instances written by Java serialization before such a change can still be read after it.
     * Changing this number makes earlier serialized instances fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**是否授权了默认印章*/
    @TableField(value = "add_default_seal")
    @SrmLength(max = 100,scopeTitle = "是否授权了默认印章",scopeI18key = "i18n_field_CLWeRL_e5d8a2bf")
    private String addDefaultSeal;

    /**契约锁用户id*/
    @Schema(description = "契约锁用户id")
    @KeyWord
    @TableField(value = "account_id")
    @SrmLength(max = 50,scopeTitle = "契约锁用户id",scopeI18key = "i18n_field_AZdjDWW_4fc39596")
    private String accountId;

    /**企业id*/
    @Schema(description = "企业id")
    @KeyWord
    @TableField(value = "company_id")
    @SrmLength(max = 50,scopeTitle = "企业id",scopeI18key = "i18n_field_AEWW_250f0214")
    private String companyId;

    /**企业名称*/
    @Schema(description = "企业名称")
    @KeyWord
    @TableField(value = "company_name")
    @SrmLength(max = 100,scopeTitle = "企业名称",scopeI18key = "i18n_title_theNameFirm")
    private String companyName;

    /**采购ELS号*/
    @Schema(description = "采购ELS号")
    @TableField(value = "purchase_account")
    @SrmLength(max = 50,scopeTitle = "采购ELS号",scopeI18key = "i18n_column_ZjSujW3cSLbNiv5E")
    private String purchaseAccount;

    /**申请人账号*/
    @Schema(description = "申请人账号")
    @TableField(value = "sub_account")
    @SrmLength(max = 50,scopeTitle = "申请人账号",scopeI18key = "i18n_field_applicantId")
    private String subAccount;

    /**实名认证模式*/
    @Dict("contractLockMode")
    @Schema(description = "实名认证模式，IVS（三要素）、FACE（人脸认证）、ALIPAY（支付宝认证）、BANK（银行卡认证），默认为DEFAULT（不指定认证模式，默认使用可使用的所有认证）")
    @TableField(value = "mode")
    @SrmLength(max = 100,scopeTitle = "实名认证模式",scopeI18key = "i18n_field_KRLiCK_389fb71a")
    private String mode;

    /**认证可修改项*/
    @Dict("contractLockModifyFields")
    @Schema(description = "认证可修改项 (姓名-USERNAME，身份证-IDCARDNO，银行卡号-BANKNO，银行卡预留手机号-BANKMOBILE)")
    @TableField(value = "modify_fields")
    @SrmLength(max = 100,scopeTitle = "认证可修改项",scopeI18key = "i18n_field_Liqcrd_223c369c")
    private String modifyFields;

    /**证件类型*/
    @Dict("contractLockPaperType")
    @Schema(description = "证件类型，IDCARD(二代身份证),PASSPORT(护照),HKMP(港澳通行证),MTPS(台胞证)，默认为IDCARD")
    @TableField(value = "paper_type")
    @SrmLength(max = 100,scopeTitle = "证件类型",scopeI18key = "i18n_field_certificateType")
    private String paperType;

    /**降级认证方式可选项*/
    @Dict("contractLockOtherModes")
    @Schema(description = "降级认证方式可选项(三要素-IVS，人脸认证-FACE，支付宝认证-ALIPAY，银行卡认证-BANK，人工审核-MANUAL)")
    @TableField(value = "other_modes")
    @SrmLength(max = 100,scopeTitle = "降级认证方式可选项",scopeI18key = "i18n_field_PtLiCKqid_7031f7d2")
    private String otherModes;

    /**指定用户身份证号*/
    @Schema(description = "指定用户身份证号")
    @TableField(value = "id_card_no")
    @SrmLength(max = 100,scopeTitle = "指定用户身份证号",scopeI18key = "i18n_field_RIjDUziy_2a6f5b4a")
    private String idCardNo;

    /**指定用户银行卡号*/
    @Schema(description = "指定用户银行卡号")
    @TableField(value = "bank_no")
    @SrmLength(max = 100,scopeTitle = "指定用户银行卡号",scopeI18key = "i18n_field_RIjDWEmy_2e1bfb0e")
    private String bankNo;

    /**角色权限标识*/
    @Dict("contractLockRole")
    @Schema(description = "角色权限标识")
    @TableField(value = "role_str")
    @SrmLength(max = 100,scopeTitle = "角色权限标识",scopeI18key = "i18n_title_role")
    private String roleStr;

    /**指定用户银行卡预留手机号*/
    @Schema(description = "指定用户银行卡预留手机号")
    @TableField(value = "bank_mobile")
    @SrmLength(max = 100,scopeTitle = "指定用户银行卡预留手机号",scopeI18key = "i18n_field_RIjDWEmUQlty_7742a9aa")
    private String bankMobile;

    /**申请人联系方式*/
    @Schema(description = "申请人联系方式")
    @TableField(value = "apply_contact")
    @SrmLength(max = 100,scopeTitle = "申请人联系方式",scopeI18key = "i18n_field_UVLKHCK_2babc4f3")
    private String applyContact;

    /**联系方式类型-MOBILE、EMAIL*/
    @Dict("contractLockContactType")
    @Schema(description = "联系方式类型-MOBILE、EMAIL")
    @TableField(value = "apply_contact_type")
    @SrmLength(max = 100,scopeTitle = "联系方式类型",scopeI18key = "i18n_field_KHCKAc_c8bf10d")
    private String applyContactType;

    /**申请人姓名*/
    @Schema(description = "申请人姓名")
    @KeyWord
    @TableField(value = "apply_user_name")
    @SrmLength(max = 100,scopeTitle = "申请人姓名",scopeI18key = "i18n_field_UVLcR_b45f3d30")
    private String applyUserName;

    /**认证发起时间*/
    @Schema(description = "认证发起时间")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "certification_start_time")
    private Date certificationStartTime;

    /**认证链接地址*/
    @Schema(description = "认证链接地址")
    @TableField(value = "certification_page_url")
    @SrmLength(max = 1000,scopeTitle = "认证链接地址",scopeI18key = "i18n_field_LiKynR_401734d4")
    private String certificationPageUrl;

    /**授权链接*/
    @Schema(description = "授权链接")
    @TableField(value = "auth_page_url")
    @SrmLength(max = 1000,scopeTitle = "授权链接",scopeI18key = "i18n_field_lbKy_2ed4a062")
    private String authPageUrl;

    /**认证请求id，用于认证结构查询*/
    @Schema(description = "认证请求id，用于认证结构查询")
    @TableField(value = "auth_id")
    @SrmLength(max = 50,scopeTitle = "认证请求id",scopeI18key = "i18n_field_LiVVWWWjULiyRmh_f404a3a")
    private String authId;

    /**是否实名认证，是否认证成功 */
    @Dict("yn")
    @Schema(description = "是否实名认证，是否认证成功 ")
    @TableField(value = "is_real_name")
    @SrmLength(max = 1,scopeTitle = "是否实名认证",scopeI18key = "i18n_field_KQKRLi_2b438163")
    private String realName;

    /**fbk1*/
    @Schema(description = "fbk1")
    @TableField(value = "fbk1")
    @SrmLength(max = 100,scopeTitle = "fbk1",scopeI18key = "i18n_field_WWWW_2fdae2")
    private String fbk1;

    /**fbk2*/
    @Schema(description = "fbk2")
    @TableField(value = "fbk2")
    @SrmLength(max = 100,scopeTitle = "fbk2",scopeI18key = "i18n_field_WWWW_2fdae3")
    private String fbk2;

    /**fbk3*/
    @Schema(description = "fbk3")
    @TableField(value = "fbk3")
    @SrmLength(max = 100,scopeTitle = "fbk3",scopeI18key = "i18n_field_WWWW_2fdae4")
    private String fbk3;

    /**fbk4*/
    @Schema(description = "fbk4")
    @TableField(value = "fbk4")
    @SrmLength(max = 100,scopeTitle = "fbk4",scopeI18key = "i18n_field_WWWW_2fdae5")
    private String fbk4;

    /**fbk5*/
    @Schema(description = "fbk5")
    @TableField(value = "fbk5")
    @SrmLength(max = 100,scopeTitle = "fbk5",scopeI18key = "i18n_field_WWWW_2fdae6")
    private String fbk5;

    /**fbk6*/
    @Schema(description = "fbk6")
    @TableField(value = "fbk6")
    @SrmLength(max = 100,scopeTitle = "fbk6",scopeI18key = "i18n_field_WWWW_2fdae7")
    private String fbk6;

    /**fbk7*/
    @Schema(description = "fbk7")
    @TableField(value = "fbk7")
    @SrmLength(max = 100,scopeTitle = "fbk7",scopeI18key = "i18n_field_WWWW_2fdae8")
    private String fbk7;

    /**fbk8*/
    @Schema(description = "fbk8")
    @TableField(value = "fbk8")
    @SrmLength(max = 100,scopeTitle = "fbk8",scopeI18key = "i18n_field_WWWW_2fdae9")
    private String fbk8;

    /**fbk9*/
    @Schema(description = "fbk9")
    @TableField(value = "fbk9")
    @SrmLength(max = 100,scopeTitle = "fbk9",scopeI18key = "i18n_field_WWWW_2fdaea")
    private String fbk9;

    /**fbk10*/
    @Schema(description = "fbk10")
    @TableField(value = "fbk10")
    @SrmLength(max = 100,scopeTitle = "fbk10",scopeI18key = "i18n_field_WWWWW_5cb818e")
    private String fbk10;
}
