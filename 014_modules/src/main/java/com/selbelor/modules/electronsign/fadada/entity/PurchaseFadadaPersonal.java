/*
 * Maps one row of table fadada_personal_purchase, which holds a buyer-side SRM user's personal
 * account with the e-signature service. It links the SRM user (clientUserId, subAccount) to the
 * service's account (openUserId, accountName) and stores identity details. It also stores the
 * settings of an authorisation request (identMethod, nonEditableInfo, authScopes, redirectUrl),
 * the returned authUrl, and the verification and authorisation outcome (identProcessStatus,
 * authResult, authFailedReason). Lombok's @Data generates the accessors, equals, hashCode and
 * toString. @SrmLength caps each string at 100 characters, except the ids and account fields at 50
 * and authUrl at 1000, which leaves room for long query strings. The fbk1 to fbk10 columns are
 * untyped spare text fields.
 */
package com.selbelor.modules.electronsign.fadada.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: 法大大个人（采方）
 */
@Data
@TableName("fadada_personal_purchase")
@Tag(name="fadada_personal_purchase对象", description="法大大个人（采方）")
public class PurchaseFadadaPersonal extends BaseHeadEntity {

    /**
     * Pinning the version at 1 means standard Java serialization still accepts older serialized
     * instances after fields are added. Fields missing from the old data come back as null.
     * Changing this number makes such data fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**公司名称*/
    @Schema(description = "公司名称")
    @TableField("company_name")
    @SrmLength(max = 100)
    private String companyName;
    /**SRM用户id*/
    @Schema(description = "SRM用户id")
    @TableField("client_user_id")
    @SrmLength(max = 50)
    private String clientUserId;
    /**SRM用户账号*/
    @Schema(description = "SRM用户账号")
    @TableField("sub_account")
    @SrmLength(max = 50)
    private String subAccount;
    /**法大大用户账号类型*/
    @Schema(description = "法大大用户账号类型")
    @TableField("account_type")
    @Dict("fadadaAccountType")
    @SrmLength(max = 100)
    private String accountType;
    /**法大大用户账号标识（手机号或邮箱）*/
    @Schema(description = "法大大用户账号标识（手机号或邮箱）")
    @TableField("account_name")
    @SrmLength(max = 100)
    private String accountName;
    /**法大大个人账号ID*/
    @Schema(description = "法大大个人账号ID")
    @TableField("open_user_id")
    @SrmLength(max = 50)
    private String openUserId;
    /**姓名*/
    @Schema(description = "姓名")
    @TableField("user_name")
    @KeyWord
    @SrmLength(max = 100)
    private String userName;
    /**证件号码*/
    @Schema(description = "证件号码")
    @TableField("user_ident_no")
    @SrmLength(max = 100)
    private String userIdentNo;
    /**证件类型*/
    @Schema(description = "证件类型")
    @Dict("fadadaUserIdentType")
    @TableField("user_ident_type")
    @SrmLength(max = 100)
    private String userIdentType;
    /**个人手机号*/
    @Schema(description = "个人手机号")
    @TableField("mobile")
    @SrmLength(max = 100)
    private String mobile;
    /**个人邮箱*/
    @Schema(description = "个人邮箱")
    @TableField("email")
    @SrmLength(max = 100)
    private String email;
    /**个人银行卡号*/
    @Schema(description = "个人银行卡号")
    @TableField("bank_account_no")
    @SrmLength(max = 100)
    private String bankAccountNo;
    /**用户实名认证方式*/
    @Schema(description = "用户实名认证方式")
    @TableField("ident_method")
    @Dict("fadadaUserIdentMethod")
    @SrmLength(max = 100)
    private String identMethod;
    /**页面中不可编辑的个人信息*/
    @Schema(description = "页面中不可编辑的个人信息")
    @TableField("non_editable_info")
    @Dict("fadadaUserNonEditableInfo")
    @SrmLength(max = 100)
    private String nonEditableInfo;
    /**个人用户授权范围*/
    @Schema(description = "个人用户授权范围")
    @TableField("auth_scopes")
    @Dict("fadadaUserAuthScopes")
    @SrmLength(max = 100)
    private String authScopes;
    /**重定向地址*/
    @Schema(description = "重定向地址")
    @TableField("redirect_url")
    @SrmLength(max = 100)
    private String redirectUrl;
    /**授权地址*/
    @Schema(description = "授权地址")
    @TableField("auth_url")
    @SrmLength(max = 1000)
    private String authUrl;
    /**用户实名认证状态*/
    @Schema(description = "用户实名认证状态")
    @Dict("fadadaIdentStatus")
    @TableField("ident_process_status")
    @SrmLength(max = 100)
    private String identProcessStatus;
    /**授权结果 success - 成功，fail - 失败*/
    @Schema(description = "授权结果 success - 成功，fail - 失败")
    @Dict("fadadaAuthStatus")
    @TableField("auth_result")
    @SrmLength(max = 100)
    private String authResult;
    /**授权失败原因*/
    @Schema(description = "授权失败原因")
    @TableField("auth_failed_reason")
    @SrmLength(max = 100)
    private String authFailedReason;
    /**fbk1*/
    @Schema(description = "fbk1")
    @TableField("fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /**fbk2*/
    @Schema(description = "fbk2")
    @TableField("fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    /**fbk3*/
    @Schema(description = "fbk3")
    @TableField("fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    /**fbk4*/
    @Schema(description = "fbk4")
    @TableField("fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    /**fbk5*/
    @Schema(description = "fbk5")
    @TableField("fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    /**fbk6*/
    @Schema(description = "fbk6")
    @TableField("fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    /**fbk7*/
    @Schema(description = "fbk7")
    @TableField("fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    /**fbk8*/
    @Schema(description = "fbk8")
    @TableField("fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    /**fbk9*/
    @Schema(description = "fbk9")
    @TableField("fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    /**fbk10*/
    @Schema(description = "fbk10")
    @TableField("fbk10")
    @SrmLength(max = 100)
    private String fbk10;
    /**用户状态*/
    @Schema(description = "用户状态*")
    @TableField("available_status")
    @SrmLength(max = 100)
    private String availableStatus;

}
