/*
 * Persistent record, mapped through MyBatis-Plus to the fadada_personal_sale table, that links a
 * supplier-side SRM user (clientUserId, subAccount, busAccount, companyName) to a personal account
 * at the e-signature provider (openUserId, accountType, accountName). Alongside the identity
 * details it holds the state of one authorization round: redirectUrl and authUrl going out, then
 * identProcessStatus, authResult and authFailedReason coming back. Lombok @Data generates the
 * accessors, equals, hashCode and toString. Each column declares its size through @SrmLength: most
 * allow 100 characters, the ids and accounts 50, and authUrl 1000, so a longer authorization link
 * still fits where redirectUrl would not. Fields marked @Dict name a dictionary for their codes,
 * and userName is the one field marked @KeyWord.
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
 * @Description: 法大大个人（供方）
 */
@Data
@Tag(name = "fadada_personal_sale对象", description = "法大大个人（供方）")
@TableName("fadada_personal_sale")
public class SaleFadadaPersonal extends BaseHeadEntity {

    /**
     * Java serialization checks this value when an instance is read back from a stream. Changing
     * it makes data written under the old value fail to deserialize, so it should stay the same
     * unless that break is intended.
     */
    private static final long serialVersionUID = 1L;

    /**采购els账号*/
    @Schema(description = "采购ELS账号")
    @TableField("bus_account")
    @SrmLength(max = 50)
    private java.lang.String busAccount;

    /**公司名称*/
    @Schema(description = "公司名称")
    @TableField("company_name")
    @SrmLength(max = 100)
    private java.lang.String companyName;

    /**SRM用户id*/
    @Schema(description = "SRM用户id")
    @TableField("client_user_id")
    @SrmLength(max = 50)
    private java.lang.String clientUserId;

    /**SRM用户账号*/
    @Schema(description = "SRM用户账号")
    @TableField("sub_account")
    @SrmLength(max = 50)
    private java.lang.String subAccount;

    /**法大大用户账号类型*/
    @Schema(description = "法大大用户账号类型")
    @TableField("account_type")
    @SrmLength(max = 100)
    @Dict("fadadaAccountType")
    private java.lang.String accountType;

    /**法大大用户账号标识（手机号或邮箱）*/
    @Schema(description = "法大大用户账号标识（手机号或邮箱）")
    @TableField("account_name")
    @SrmLength(max = 100)
    private java.lang.String accountName;

    /**法大大个人账号ID*/
    @Schema(description = "法大大个人账号ID")
    @TableField("open_user_id")
    @SrmLength(max = 50)
    private String openUserId;

    /**姓名*/
    @Schema(description = "姓名")
    @TableField("user_name")
    @SrmLength(max = 100)
    @KeyWord
    private java.lang.String userName;

    /**证件号码*/
    @Schema(description = "证件号码")
    @TableField("user_ident_no")
    @SrmLength(max = 100)
    private java.lang.String userIdentNo;

    /**证件类型*/
    @Schema(description = "证件类型")
    @TableField("user_ident_type")
    @SrmLength(max = 100)
    @Dict("fadadaUserIdentType")
    private java.lang.String userIdentType;

    /**个人手机号*/
    @Schema(description = "个人手机号")
    @TableField("mobile")
    @SrmLength(max = 100)
    private java.lang.String mobile;

    /**个人邮箱*/
    @Schema(description = "个人邮箱")
    @TableField("email")
    @SrmLength(max = 100)
    private java.lang.String email;

    /**个人银行卡号*/
    @Schema(description = "个人银行卡号")
    @TableField("bank_account_no")
    @SrmLength(max = 100)
    private java.lang.String bankAccountNo;

    /**用户实名认证方式*/
    @Schema(description = "用户实名认证方式")
    @TableField("ident_method")
    @SrmLength(max = 100)
    @Dict("fadadaUserIdentMethod")
    private java.lang.String identMethod;

    /**页面中不可编辑的个人信息*/
    @Schema(description = "页面中不可编辑的个人信息")
    @TableField("non_editable_info")
    @SrmLength(max = 100)
    @Dict("fadadaUserNonEditableInfo")
    private java.lang.String nonEditableInfo;

    /**个人用户授权范围*/
    @Schema(description = "个人用户授权范围")
    @TableField("auth_scopes")
    @SrmLength(max = 100)
    @Dict("fadadaUserAuthScopes")
    private java.lang.String authScopes;

    /**重定向地址*/
    @Schema(description = "重定向地址")
    @TableField("redirect_url")
    @SrmLength(max = 100)
    private java.lang.String redirectUrl;

    /**授权地址*/
    @Schema(description = "授权地址")
    @TableField("auth_url")
    @SrmLength(max = 1000)
    private java.lang.String authUrl;

    /**用户实名认证状态*/
    @Schema(description = "用户实名认证状态")
    @TableField("ident_process_status")
    @SrmLength(max = 100)
    @Dict("fadadaIdentStatus")
    private java.lang.String identProcessStatus;

    /**授权结果 success - 成功，fail - 失败*/
    @Schema(description = "授权结果 success - 成功，fail - 失败")
    @TableField("auth_result")
    @SrmLength(max = 100)
    @Dict("fadadaAuthStatus")
    private java.lang.String authResult;

    /**授权失败原因*/
    @Schema(description = "授权失败原因")
    @TableField("auth_failed_reason")
    @SrmLength(max = 100)
    private java.lang.String authFailedReason;

    /**fbk1*/
    @Schema(description = "fbk1")
    @TableField("fbk1")
    @SrmLength(max = 100)
    private java.lang.String fbk1;

    /**fbk2*/
    @Schema(description = "fbk2")
    @TableField("fbk2")
    @SrmLength(max = 100)
    private java.lang.String fbk2;

    /**fbk3*/
    @Schema(description = "fbk3")
    @TableField("fbk3")
    @SrmLength(max = 100)
    private java.lang.String fbk3;

    /**fbk4*/
    @Schema(description = "fbk4")
    @TableField("fbk4")
    @SrmLength(max = 100)
    private java.lang.String fbk4;

    /**fbk5*/
    @Schema(description = "fbk5")
    @TableField("fbk5")
    @SrmLength(max = 100)
    private java.lang.String fbk5;

    /**fbk6*/
    @Schema(description = "fbk6")
    @TableField("fbk6")
    @SrmLength(max = 100)
    private java.lang.String fbk6;

    /**fbk7*/
    @Schema(description = "fbk7")
    @TableField("fbk7")
    @SrmLength(max = 100)
    private java.lang.String fbk7;

    /**fbk8*/
    @Schema(description = "fbk8")
    @TableField("fbk8")
    @SrmLength(max = 100)
    private java.lang.String fbk8;

    /**fbk9*/
    @Schema(description = "fbk9")
    @TableField("fbk9")
    @SrmLength(max = 100)
    private java.lang.String fbk9;

    /**fbk10*/
    @Schema(description = "fbk10")
    @TableField("fbk10")
    @SrmLength(max = 100)
    private java.lang.String fbk10;

    /** 用户状态* */
    @Schema(description = "用户状态*")
    @TableField("available_status")
    @SrmLength(max = 100)
    private java.lang.String availableStatus;

}
