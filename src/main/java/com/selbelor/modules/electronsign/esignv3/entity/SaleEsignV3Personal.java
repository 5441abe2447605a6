/*
 * Describes one e-signature personal user record, mapped by MyBatis-Plus to table
 * sale_esign_v3_personal, with Lombok generating accessors and chained setters that return this.
 * Equality and hashing come from this class's own fields only (callSuper = false), so fields
 * inherited from BaseEntity are ignored when two records are compared. Every value is held as a
 * String, each with an @SrmLength upper bound. Code-like fields name a @Dict dictionary code, and
 * Swagger orders the properties by their position values.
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
 * @Description: 销售个人
 */
@TableName("sale_esign_v3_personal")
@Data
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "sale_esign_v3_personal对象", description = "(e签宝v3)销售个人")
@Accessors(chain = true)
public class SaleEsignV3Personal extends BaseEntity {
    /**
     * Java serialization checks this ID, so changing it stops previously serialized instances from
     * deserializing.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The column is bus_account even though the API label calls it the procurement ELS account,
     * and values are capped at 50 characters.
     */
    @ApiModelProperty(value = "采购ELS账号", position = 2)
    @TableField(value = "bus_account")
    @SrmLength(max = 50)
    private String busAccount;

    @ApiModelProperty(value = "公司名称", position = 3)
    @TableField(value = "company_name")
    @SrmLength(max = 100)
    private String companyName;

    @ApiModelProperty(value = "SRM用户id", position = 4)
    @TableField(value = "sub_account_id")
    @SrmLength(max = 50)
    private String subAccountId;

    @ApiModelProperty(value = "SRM用户账号", position = 5)
    @TableField(value = "sub_account")
    @SrmLength(max = 50)
    private String subAccount;


    /**
     * The status is kept as the strings "0" or "1" rather than a number, and it is tied to the
     * esignRealnameStatus dictionary.
     */
    @ApiModelProperty(value = "实名认证状态 0 - 未实名，1 - 已实名", position = 6)
    @TableField(value = "realname_status")
    @SrmLength(max = 100)
    @Dict(dicCode = "esignRealnameStatus")
    private String realnameStatus;

    /**
     * Holds either a mobile number or an email address, so no single format can be assumed.
     */
    @ApiModelProperty(value = "E签宝个人用户账号标识（手机号或邮箱）", position = 7)
    @TableField(value = "psn_account")
    @SrmLength(max = 100)
    private String psnAccount;

    @ApiModelProperty(value = "E签宝个人账号ID", position = 8)
    @TableField(value = "psn_id")
    @SrmLength(max = 50)
    private String psnId;

    @ApiModelProperty(value = "姓名", position = 9)
    @TableField(value = "psn_name")
    @SrmLength(max = 100)
    @KeyWord
    private String psnName;

    /**
     * The number is only meaningful together with psnIdCardType, which gives its document type.
     */
    @ApiModelProperty(value = "证件号码", position = 10)
    @TableField(value = "psn_id_card_num")
    @SrmLength(max = 100)
    private String psnIdCardNum;

    @ApiModelProperty(value = "证件类型", position = 11)
    @TableField(value = "psn_id_card_type")
    @SrmLength(max = 100)
    @Dict(dicCode = "psnIdCardType")
    private String psnIdCardType;

    @ApiModelProperty(value = "个人手机号", position = 12)
    @TableField(value = "psn_mobile")
    @SrmLength(max = 100)
    private String psnMobile;

    @ApiModelProperty(value = "个人银行卡号", position = 13)
    @TableField(value = "bank_card_num")
    @SrmLength(max = 100)
    private String bankCardNum;

    @ApiModelProperty(value = "设置页面中默认选择的实名认证方式", position = 14)
    @TableField(value = "psn_default_auth_mode")
    @SrmLength(max = 100)
    @Dict(dicCode = "psnDefaultAuthMode")
    private String psnDefaultAuthMode;

    /**
     * This field reuses the psnDefaultAuthMode dictionary, so the default mode and the available
     * modes draw from the same set of codes, all in one column of at most 100 characters.
     */
    @ApiModelProperty(value = "设置页面中可选择的个人认证方式范围", position = 15)
    @TableField(value = "psn_available_auth_modes")
    @SrmLength(max = 100)
    @Dict(dicCode = "psnDefaultAuthMode")
    private String psnAvailableAuthModes;

    @ApiModelProperty(value = "设置页面中可编辑的个人信息字段", position = 16)
    @TableField(value = "psn_editable_fields")
    @SrmLength(max = 100)
    @Dict(dicCode = "psnEditableFields")
    private String psnEditableFields;

    @ApiModelProperty(value = "设置页面中可选择的授权范围", position = 17)
    @TableField(value = "authorized_scopes")
    @SrmLength(max = 100)
    @Dict(dicCode = "authorizedScopes")
    private String authorizedScopes;

    /**
     * The long link has no stated expiry, while the short link below lasts 30 days, so the long
     * one is the value to keep.
     */
    @ApiModelProperty(value = "个人认证授权长链接(地址永久有效）", position = 18)
    @TableField(value = "auth_url")
    @SrmLength(max = 1000)
    private String authUrl;


    @ApiModelProperty(value = "个人认证授权短链接 （地址有效期30天）", position = 19)
    @TableField(value = "auth_short_yrl")
    @SrmLength(max = 1000)
    private String authShortYrl;

    @ApiModelProperty(value = "本次认证授权流程ID", position = 20)
    @TableField(value = "auth_flow_id")
    @SrmLength(max = 100)
    private String authFlowId;

    /**
     * fbk1 through fbk5 share one pattern: a same-named column, no further description and a
     * 100-character cap.
     */
    @ApiModelProperty(value = "fbk1", position = 21)
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    @ApiModelProperty(value = "fbk2", position = 22)
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    @ApiModelProperty(value = "fbk3", position = 23)
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    @ApiModelProperty(value = "fbk4", position = 24)
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    @ApiModelProperty(value = "fbk5", position = 25)
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /**
     * Uses the yn dictionary, so the flag is stored as a code string rather than a boolean.
     */
    @ApiModelProperty(value = "是否授权身份信息给当前应用", position = 26)
    @TableField(value = "authorize_user_info")
    @SrmLength(max = 100)
    @Dict(dicCode = "yn")
    private String authorizeUserInfo;
}
