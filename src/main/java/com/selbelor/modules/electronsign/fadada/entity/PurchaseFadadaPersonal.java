/*
 * Maps one row of table fadada_personal_purchase to a MyBatis-Plus entity, with every String field
 * bound to its column by @TableField. Lombok generates the accessors, and because @Accessors(chain
 * = true) makes each setter return this, calls such as setMobile(a).setEmail(b) can be chained.
 * With @EqualsAndHashCode(callSuper = false), equals and hashCode compare only the fields declared
 * here, so two objects with the same values here but different inherited BaseHeadEntity values
 * count as equal. @SrmLength declares each field's maximum length, 100 for most and 1000 for
 * authUrl, and @Dict links coded fields to a dictionary code.
 */
package com.selbelor.modules.electronsign.fadada.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: fadada_personal_purchase
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("fadada_personal_purchase")
@ApiModel(value = "fadada_personal_purchase对象", description = "法大大个人（采方）")
public class PurchaseFadadaPersonal extends BaseHeadEntity {
	/**
	 * Java serialization checks this fixed identifier when it reads back a stored instance of a
	 * serializable class, and an instance written under another value fails to load with
	 * InvalidClassException. Adding or removing fields while keeping 1L still lets older
	 * serialized data load, with any new fields left null.
	 */
	private static final long serialVersionUID = 1L;
    /*
     *   公司名称
     */
    @ApiModelProperty(value = "公司名称", position = 2)
    @TableField(value = "company_name")@SrmLength(max = 100)
    private java.lang.String companyName;

    /*
     *   SRM用户id
     */
    @ApiModelProperty(value = "SRM用户id", position = 3)
    @TableField(value = "client_user_id")@SrmLength(max = 50)
    private java.lang.String clientUserId;

    /*
     *   SRM用户账号
     */
    @ApiModelProperty(value = "SRM用户账号", position = 4)
    @TableField(value = "sub_account")@SrmLength(max = 50)
    private java.lang.String subAccount;

    /*
     *   法大大用户账号类型
     */
    @ApiModelProperty(value = "法大大用户账号类型", position = 5)
    @TableField(value = "account_type")@SrmLength(max = 100)@Dict(dicCode = "fadadaAccountType")
    private java.lang.String accountType;

    /*
     *   法大大用户账号标识（手机号或邮箱）
     */
    @ApiModelProperty(value = "法大大用户账号标识（手机号或邮箱）", position = 5)
    @TableField(value = "account_name")@SrmLength(max = 100)
    private java.lang.String accountName;

    /*
     *   法大大个人账号ID
     */
    @ApiModelProperty(value = "法大大个人账号ID", position = 6)
    @TableField(value = "open_user_id")@SrmLength(max = 50)
    private java.lang.String openUserId;

    /*
     *   姓名
     */
    @ApiModelProperty(value = "姓名", position = 7)
    @TableField(value = "user_name")@SrmLength(max = 100)@KeyWord
    private java.lang.String userName;

    /*
     *   证件号码
     */
    @ApiModelProperty(value = "证件号码", position = 8)
    @TableField(value = "user_ident_no")@SrmLength(max = 100)
    private java.lang.String userIdentNo;

    /*
     *   证件类型
     */
    @ApiModelProperty(value = "证件类型", position = 9)
    @TableField(value = "user_ident_type")@SrmLength(max = 100)@Dict(dicCode = "fadadaUserIdentType")
    private java.lang.String userIdentType;

    /*
     *   个人手机号
     */
    @ApiModelProperty(value = "个人手机号", position = 10)
    @TableField(value = "mobile")@SrmLength(max = 100)
    private java.lang.String mobile;

    /*
     *   个人邮箱
     */
    @ApiModelProperty(value = "个人邮箱", position = 11)
    @TableField(value = "email")@SrmLength(max = 100)
    private java.lang.String email;

    /*
     *   个人银行卡号
     */
    @ApiModelProperty(value = "个人银行卡号", position = 12)
    @TableField(value = "bank_account_no")@SrmLength(max = 100)
    private java.lang.String bankAccountNo;

    /*
     *   用户实名认证方式
     */
    @ApiModelProperty(value = "用户实名认证方式", position = 13)
    @TableField(value = "ident_method")@SrmLength(max = 100)@Dict(dicCode = "fadadaUserIdentMethod")
    private java.lang.String identMethod;

    /*
     *   页面中不可编辑的个人信息
     */
    @ApiModelProperty(value = "页面中不可编辑的个人信息", position = 14)
    @TableField(value = "non_editable_info")@SrmLength(max = 100)@Dict(dicCode = "fadadaUserNonEditableInfo")
    private java.lang.String nonEditableInfo;

    /*
     *   个人用户授权范围
     */
    @ApiModelProperty(value = "个人用户授权范围", position = 15)
    @TableField(value = "auth_scopes")@SrmLength(max = 100)@Dict(dicCode = "fadadaUserAuthScopes")
    private java.lang.String authScopes;

    /*
     *   重定向地址
     */
    @ApiModelProperty(value = "重定向地址", position = 16)
    @TableField(value = "redirect_url")@SrmLength(max = 100)
    private java.lang.String redirectUrl;

    /*
     *   授权地址
     */
    @ApiModelProperty(value = "授权地址", position = 17)
    @TableField(value = "auth_url")@SrmLength(max = 1000)
    private java.lang.String authUrl;

    /*
     *   用户实名认证状态
     */
    @ApiModelProperty(value = "用户实名认证状态", position = 18)
    @TableField(value = "ident_process_status")@SrmLength(max = 100)@Dict(dicCode = "fadadaIdentStatus")
    private java.lang.String identProcessStatus;

    /*
     *   授权结果 success - 成功，fail - 失败
     */
    @ApiModelProperty(value = "授权结果 success - 成功，fail - 失败", position = 19)
    @TableField(value = "auth_result")@SrmLength(max = 100)@Dict(dicCode = "fadadaAuthStatus")
    private java.lang.String authResult;

    /*
     *   授权失败原因
     */
    @ApiModelProperty(value = "授权失败原因", position = 20)
    @TableField(value = "auth_failed_reason")@SrmLength(max = 100)
    private java.lang.String authFailedReason;

    /*
     *   fbk1
     */
    @ApiModelProperty(value = "fbk1", position = 21)
    @TableField(value = "fbk1")@SrmLength(max = 100)
    private java.lang.String fbk1;

    /*
     *   fbk2
     */
    @ApiModelProperty(value = "fbk2", position = 22)
    @TableField(value = "fbk2")@SrmLength(max = 100)
    private java.lang.String fbk2;

    /*
     *   fbk3
     */
    @ApiModelProperty(value = "fbk3", position = 23)
    @TableField(value = "fbk3")@SrmLength(max = 100)
    private java.lang.String fbk3;

    /*
     *   fbk4
     */
    @ApiModelProperty(value = "fbk4", position = 24)
    @TableField(value = "fbk4")@SrmLength(max = 100)
    private java.lang.String fbk4;

    /*
     *   fbk5
     */
    @ApiModelProperty(value = "fbk5", position = 25)
    @TableField(value = "fbk5")@SrmLength(max = 100)
    private java.lang.String fbk5;

    /*
     *   fbk6
     */
    @ApiModelProperty(value = "fbk6", position = 26)
    @TableField(value = "fbk6")@SrmLength(max = 100)
    private java.lang.String fbk6;

    /*
     *   fbk7
     */
    @ApiModelProperty(value = "fbk7", position = 27)
    @TableField(value = "fbk7")@SrmLength(max = 100)
    private java.lang.String fbk7;

    /*
     *   fbk8
     */
    @ApiModelProperty(value = "fbk8", position = 28)
    @TableField(value = "fbk8")@SrmLength(max = 100)
    private java.lang.String fbk8;

    /*
     *   fbk9
     */
    @ApiModelProperty(value = "fbk9", position = 29)
    @TableField(value = "fbk9")@SrmLength(max = 100)
    private java.lang.String fbk9;

    /*
     *   fbk10
     */
    @ApiModelProperty(value = "fbk10", position = 30)
    @TableField(value = "fbk10")@SrmLength(max = 100)
    private java.lang.String fbk10;

    /*
     *   用户状态
     */
    @ApiModelProperty(value = "用户状态*", position = 30)
    @TableField(value = "available_status")@SrmLength(max = 100)
    private java.lang.String availableStatus;

}
