/*
 * Maps one row of table fadada_personal_sale, which holds a supplier-side person's account with an
 * electronic-signature service together with that person's identity details, authorization
 * settings and the results of identity verification and authorization. Each field is bound to a
 * column by its TableField annotation. SrmLength caps field lengths, mostly at 100 characters,
 * with authUrl allowed 1000. Fields marked with Dict name a dictionary code, so their values are
 * meant to be codes from that dictionary. Common header columns are inherited from BaseHeadEntity.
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
import lombok.experimental.Accessors;

/**
 * Lombok generates the getters, setters, equals, hashCode and toString. The chain option on
 * Accessors makes each setter return this, so calls can be chained, for example new
 * SaleFadadaPersonal().setMobile(m).setEmail(e). Under Lombok's default, the generated equals and
 * hashCode compare only the fields declared in this class and ignore those inherited from
 * BaseHeadEntity.
 */
@Data
@TableName("fadada_personal_sale")
@Accessors(chain = true)
@ApiModel(value = "fadada_personal_sale对象", description = "法大大个人（供方）")
public class SaleFadadaPersonal extends BaseHeadEntity {

    /**
     * If instances are serialized, changing this value stops copies written under the old value
     * from being read back.
     */
    private static final long serialVersionUID =  1L;

	/**采购商ELS账号*/
	@ApiModelProperty(value = "采购ELS账号", position = 2)
	@TableField("bus_account")
	@SrmLength(max = 50)
	private String busAccount;
	/**公司名称*/
	@ApiModelProperty(value = "公司名称", position = 3)
	@TableField("company_name")
	@SrmLength(max = 100)
	private String companyName;
	/**SRM用户id*/
	@ApiModelProperty(value = "SRM用户id", position = 4)
	@TableField("client_user_id")
	@SrmLength(max = 50)
	private String clientUserId;
	/**SRM用户账号*/
	@ApiModelProperty(value = "SRM用户账号", position = 5)
	@TableField("sub_account")
	@SrmLength(max = 50)
	private String subAccount;
	/**法大大用户账号类型*/
	@ApiModelProperty(value = "法大大用户账号类型", position = 5)
	@TableField("account_type")
	@SrmLength(max = 100)
	@Dict(dicCode = "fadadaAccountType")
	private String accountType;
	/**法大大用户账号标识（手机号或邮箱）*/
	@ApiModelProperty(value = "法大大用户账号标识（手机号或邮箱）", position = 6)
	@TableField("account_name")
	@SrmLength(max = 100)
	private String accountName;
	/**法大大个人账号ID*/
	@ApiModelProperty(value = "法大大个人账号ID", position = 7)
	@TableField("open_user_id")
	@SrmLength(max = 50)
	private String openUserId;
	/**姓名*/
	@ApiModelProperty(value = "姓名", position = 8)
	@TableField("user_name")
	@SrmLength(max = 100)
	@KeyWord
	private String userName;
	/**证件号码*/
	@ApiModelProperty(value = "证件号码", position = 9)
	@TableField("user_ident_no")
	@SrmLength(max = 100)
	private String userIdentNo;
	/**证件类型*/
	@ApiModelProperty(value = "证件类型", position = 10)
	@TableField("user_ident_type")
	@SrmLength(max = 100)
	@Dict(dicCode = "fadadaUserIdentType")
	private String userIdentType;
	/**个人手机号*/
	@ApiModelProperty(value = "个人手机号", position = 11)
	@TableField("mobile")
	@SrmLength(max = 100)
	private String mobile;
	/**个人邮箱*/
	@ApiModelProperty(value = "个人邮箱", position = 12)
	@TableField("email")
	@SrmLength(max = 100)
	private String email;
	/**个人银行卡号*/
	@ApiModelProperty(value = "个人银行卡号", position = 13)
	@TableField("bank_account_no")
	@SrmLength(max = 100)
	private String bankAccountNo;
	/**用户实名认证方式*/
	@ApiModelProperty(value = "用户实名认证方式", position = 14)
	@TableField("ident_method")
	@SrmLength(max = 100)
	@Dict(dicCode = "fadadaUserIdentMethod")
	private String identMethod;
	/**页面中不可编辑的个人信息*/
	@ApiModelProperty(value = "页面中不可编辑的个人信息", position = 15)
	@TableField("non_editable_info")
	@SrmLength(max = 100)
	@Dict(dicCode = "fadadaUserNonEditableInfo")
	private String nonEditableInfo;
	/**个人用户授权范围*/
	@ApiModelProperty(value = "个人用户授权范围", position = 16)
	@TableField("auth_scopes")
	@SrmLength(max = 100)
	@Dict(dicCode = "fadadaUserAuthScopes")
	private String authScopes;
	/**重定向地址*/
	@ApiModelProperty(value = "重定向地址", position = 17)
	@TableField("redirect_url")
	@SrmLength(max = 100)
	private String redirectUrl;
	/**授权地址*/
	@ApiModelProperty(value = "授权地址", position = 18)
	@TableField("auth_url")
	@SrmLength(max = 1000)
	private String authUrl;
	/**用户实名认证状态*/
	@ApiModelProperty(value = "用户实名认证状态", position = 19)
	@TableField("ident_process_status")
	@SrmLength(max = 100)
	@Dict(dicCode = "fadadaIdentStatus")
	private String identProcessStatus;
	/**授权结果 success - 成功，fail - 失败*/
	@ApiModelProperty(value = "授权结果 success - 成功，fail - 失败", position = 20)
	@TableField("auth_result")
	@SrmLength(max = 100)
	@Dict(dicCode = "fadadaAuthStatus")
	private String authResult;
	/**授权失败原因*/
	@ApiModelProperty(value = "授权失败原因", position = 21)
	@TableField("auth_failed_reason")
	@SrmLength(max = 100)
	private String authFailedReason;
	/**
	 * fbk1 through fbk10 are ten spare string columns that have no meaning assigned within this
	 * class. Each maps to the column of the same name, is capped at 100 characters, and uses an
	 * ApiModelProperty position from 22 to 31 in order.
	 */
	@ApiModelProperty(value = "fbk1", position = 22)
	@TableField("fbk1")
	@SrmLength(max = 100)
	private String fbk1;
	@ApiModelProperty(value = "fbk2", position = 23)
	@TableField("fbk2")
	@SrmLength(max = 100)
	private String fbk2;
	@ApiModelProperty(value = "fbk3", position = 24)
	@TableField("fbk3")
	@SrmLength(max = 100)
	private String fbk3;
	@ApiModelProperty(value = "fbk4", position = 25)
	@TableField("fbk4")
	@SrmLength(max = 100)
	private String fbk4;
	/**
	 * Like the other spare columns, fbk5 carries neither Dict nor KeyWord, so no dictionary code
	 * is attached to it.
	 */
	@ApiModelProperty(value = "fbk5", position = 26)
	@TableField("fbk5")
	@SrmLength(max = 100)
	private String fbk5;
	@ApiModelProperty(value = "fbk6", position = 27)
	@TableField("fbk6")
	@SrmLength(max = 100)
	private String fbk6;
	@ApiModelProperty(value = "fbk7", position = 28)
	@TableField("fbk7")
	@SrmLength(max = 100)
	private String fbk7;
	@ApiModelProperty(value = "fbk8", position = 29)
	@TableField("fbk8")
	@SrmLength(max = 100)
	private String fbk8;
	@ApiModelProperty(value = "fbk9", position = 30)
	@TableField("fbk9")
	@SrmLength(max = 100)
	private String fbk9;
	/**
	 * fbk10 is the last spare column. Its length limit matches the other nine, so a value over 100
	 * characters fails the same SrmLength check.
	 */
	@ApiModelProperty(value = "fbk10", position = 31)
	@TableField("fbk10")
	@SrmLength(max = 100)
	private String fbk10;

	/**用户状态*/
	@ApiModelProperty(value = "用户状态*", position = 30)
	@TableField("available_status")
	@SrmLength(max = 100)
	private String availableStatus;

}
