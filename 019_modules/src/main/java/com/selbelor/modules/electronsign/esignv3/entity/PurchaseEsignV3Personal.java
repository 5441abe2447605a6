/*
 * MyBatis-Plus maps this entity to the purchase_esign_v3_personal table, one row per e-signature
 * personal account tied to an SRM user, holding identity details, authorisation-page settings, the
 * authorisation links and flow ID, and real-name status. Lombok generates the accessors, and
 * chained accessors make each setter return this, so a row can be built in one expression. Every
 * string field is capped through @SrmLength, and the coded fields are tagged with a dictionary
 * code.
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
 * With callSuper = false, equals and hashCode compare only the fields declared here, so two
 * objects whose declared fields match are equal whatever their inherited BaseEntity values.
 */
@TableName("purchase_esign_v3_personal")
@ApiModel(value="purchase_esign_v3_personal对象", description="E签宝v3个人")
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class PurchaseEsignV3Personal extends BaseEntity {

    /**
     * Serialized copies stay readable only while this value is unchanged.
     */
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "公司名称", position = 3)
    @TableField("company_name")
    @SrmLength(max= 100)
    private String companyName;

    @ApiModelProperty(value = "SRM用户id", position = 4)
    @TableField("sub_account_id")
    @SrmLength(max= 50)
    private String subAccountId;

    /**
     * subAccountId and subAccount are two separate columns of 50 characters each, set
     * independently.
     */
    @ApiModelProperty(value = "SRM用户账号", position = 5)
    @TableField("sub_account")
    @SrmLength(max= 50)
    private String subAccount;

    @ApiModelProperty(value = "E签宝个人用户账号标识（手机号或邮箱）", position = 6)
    @TableField("psn_account")
    @SrmLength(max= 100)
    private String psnAccount;

    @ApiModelProperty(value = "E签宝个人账号ID", position = 7)
    @TableField("psn_id")
    @SrmLength(max= 50)
    private String psnId;

    @ApiModelProperty(value = "姓名", position = 8)
    @TableField("psn_name")
    @SrmLength(max= 100)
    @KeyWord
    private String psnName;

    @ApiModelProperty(value = "证件号码", position = 9)
    @TableField("psn_id_card_num")
    @SrmLength(max= 100)
    private String psnIdCardNum;

    /**
     * The stored value is a code from the psnIdCardType dictionary, capped at 100 characters.
     */
    @ApiModelProperty(value = "证件类型", position = 10)
    @TableField("psn_id_card_type")
    @SrmLength(max= 100)
    @Dict(dicCode = "psnIdCardType")
    private String psnIdCardType;

    @ApiModelProperty(value = "个人手机号", position = 11)
    @TableField("psn_mobile")
    @SrmLength(max= 100)
    private String psnMobile;

    @ApiModelProperty(value = "个人银行卡号", position = 12)
    @TableField("bank_card_num")
    @SrmLength(max= 100)
    private String bankCardNum;

    @ApiModelProperty(value = "设置页面中默认选择的实名认证方式", position = 13)
    @TableField("psn_default_auth_mode")
    @SrmLength(max= 100)
    @Dict(dicCode = "psnDefaultAuthMode")
    private String psnDefaultAuthMode;

    /**
     * This field shares the psnDefaultAuthMode dictionary with the default mode above, so both
     * hold codes from the same set, and the whole range fits in one string of at most 100
     * characters.
     */
    @ApiModelProperty(value = "设置页面中可选择的个人认证方式范围", position = 14)
    @TableField("psn_available_auth_modes")
    @SrmLength(max= 100)
    @Dict(dicCode = "psnDefaultAuthMode")
    private String psnAvailableAuthModes;

    @ApiModelProperty(value = "设置页面中可编辑的个人信息字段", position = 15)
    @TableField("psn_editable_fields")
    @SrmLength(max= 100)
    @Dict(dicCode = "psnEditableFields")
    private String psnEditableFields;

    @ApiModelProperty(value = "设置页面中可选择的授权范围", position = 16)
    @TableField("authorized_scopes")
    @SrmLength(max= 100)
    @Dict(dicCode = "authorizedScopes")
    private String authorizedScopes;

    /**
     * Both link columns allow 1000 characters, ten times the usual 100-character cap on this
     * entity.
     */
    @ApiModelProperty(value = "个人认证授权长链接(地址永久有效）", position = 18)
    @TableField("auth_url")
    @SrmLength(max= 1000)
    private String authUrl;

    @ApiModelProperty(value = "个人认证授权短链接 （地址有效期30天）", position = 19)
    @TableField("auth_short_yrl")
    @SrmLength(max= 1000)
    private String authShortYrl;

    @ApiModelProperty(value = "本次认证授权流程ID", position = 20)
    @TableField("auth_flow_id")
    @SrmLength(max= 100)
    private String authFlowId;

    /**
     * The status is kept as a string such as "0" or "1" and carries the esignRealnameStatus
     * dictionary code.
     */
    @ApiModelProperty(value = "实名认证状态 0 - 未实名，1 - 已实名", position = 20)
    @TableField("realname_status")
    @SrmLength(max= 100)
    @Dict(dicCode = "esignRealnameStatus")
    private String realnameStatus;

    /**
     * fbk1 through fbk5 follow one pattern: a plain string column of the same name, capped at 100
     * characters, with no dictionary code.
     */
    @ApiModelProperty(value = "fbk1", position = 21)
    @TableField("fbk1")
    @SrmLength(max= 100)
    private String fbk1;

    @ApiModelProperty(value = "fbk2", position = 22)
    @TableField("fbk2")
    @SrmLength(max= 100)
    private String fbk2;

    @ApiModelProperty(value = "fbk3", position = 23)
    @TableField("fbk3")
    @SrmLength(max= 100)
    private String fbk3;

    @ApiModelProperty(value = "fbk4", position = 24)
    @TableField("fbk4")
    @SrmLength(max= 100)
    private String fbk4;

    @ApiModelProperty(value = "fbk5", position = 25)
    @TableField("fbk5")
    @SrmLength(max= 100)
    private String fbk5;

    /**
     * The flag is a string coded through the yn dictionary rather than a boolean.
     */
    @ApiModelProperty(value = "是否授权身份信息给当前应用", position = 26)
    @TableField("authorize_user_info")
    @SrmLength(max= 100)
    @Dict(dicCode = "yn")
    private String authorizeUserInfo;

}
