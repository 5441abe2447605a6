/*
 * Maps one row of the table sale_esign_v3_org, an organization record for e签宝 v3 signing, to an
 * object with one String field per column. The record holds the tenant and purchase accounts, the
 * organization's identity and legal representative, the operator (经办人) and their identity and
 * contact data, the page options for authentication, and the authorization flow ID, long and short
 * links and real-name status. Lombok generates getters, setters, equals, hashCode and toString,
 * and chain = true makes each setter return this, so calls can be chained in one expression.
 * Because callSuper = false, equals and hashCode compare only the fields declared here, so two
 * records that differ only in fields inherited from BaseEntity are treated as equal. Every column,
 * including realnameStatus with its 0/1 values and the yes/no flags loadingOrg and
 * authorizeUserInfo, is stored as a String rather than a number or boolean.
 */
package com.selbelor.modules.electronsign.esignv3.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.experimental.Accessors;
import lombok.EqualsAndHashCode;

/**
 * @Description: (e签宝v3)销售机构
 */
@TableName("sale_esign_v3_org")
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@Tag(name = "sale_esign_v3_org对象", description = "(e签宝v3)销售机构")
public class SaleEsignV3Org extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 租户ID
     */
    @Schema(description = "租户ID",hidden = true)
    @TableField(value = "els_account")
    @KeyWord
    private String elsAccount;

    /**
     * 采购ELS账号
     */
    @Schema(description = "采购ELS账号")
    @TableField(value = "bus_account")
    @SrmLength(max = 50)
    private String busAccount;


    /**
     * 是否加载组织机构列表
     */
    @Dict("yn")
    @Schema(description = "是否加载组织机构列表")
    @TableField(value = "loading_org")
    @SrmLength(max = 100)
    private String loadingOrg;

    /**
     * 机构名称
     */
    @Schema(description = "机构名称")
    @TableField(value = "org_name")
    @SrmLength(max = 100)
    @KeyWord
    private String orgName;

    /**
     * 机构代码
     */
    @Schema(description = "机构代码")
    @TableField(value = "org_code")
    @SrmLength(max = 100)
    private String orgCode;

    /**
     * 机构账号ID
     */
    @Schema(description = "机构账号ID")
    @TableField(value = "org_id")
    @SrmLength(max = 50)
    private String orgId;

    /**
     * 组织认证授权长链接
     */
    @Schema(description = "组织认证授权长链接")
    @TableField(value = "auth_url")
    @SrmLength(max = 1000)
    private String authUrl;

    /**
     * 组织认证授权短链接
     */
    @Schema(description = "组织认证授权短链接")
    @TableField(value = "auth_short_yrl")
    @SrmLength(max = 1000)
    private String authShortYrl;

    /**
     * 本次认证授权流程ID
     */
    @Schema(description = "本次认证授权流程ID")
    @TableField(value = "auth_flow_id")
    @SrmLength(max = 100)
    private String authFlowId;

    /**
     * 实名认证状态 0 - 未实名，1 - 已实名
     */
    @Schema(description = "实名认证状态 0 - 未实名，1 - 已实名")
    @Dict("esignRealnameStatus")
    @TableField(value = "realname_status")
    @SrmLength(max = 100)
    private String realnameStatus;

    /**
     * 组织机构证件号
     */
    @Schema(description = "组织机构证件号")
    @TableField(value = "org_id_card_num")
    @SrmLength(max = 100)
    private String orgIdCardNum;

    /**
     * 组织机构证件类型
     */
    @Schema(description = "组织机构证件类型")
    @Dict("orgIdCardType")
    @TableField(value = "org_id_card_type")
    @SrmLength(max = 100)
    private String orgIdCardType;

    /**
     * 法定代表人姓名
     */
    @Schema(description = "法定代表人姓名")
    @TableField(value = "legal_rep_name")
    @SrmLength(max = 100)
    private String legalRepName;

    /**
     * 法定代表人证件号
     */
    @Schema(description = "法定代表人证件号")
    @TableField(value = "legal_rep_id_card_num")
    @SrmLength(max = 100)
    private String legalRepIdCardNum;

    /**
     * 法定代表人证件类型
     */
    @Schema(description = "法定代表人证件类型")
    @Dict("psnIdCardType")
    @TableField(value = "legal_rep_id_card_type")
    @SrmLength(max = 100)
    private String legalRepIdCardType;


    /**
     * 指定页面中默认选择的机构认证方式
     */
    @Schema(description = "指定页面中默认选择的机构认证方式")
    @Dict("orgDefaultAuthMode")
    @TableField(value = "org_default_auth_mode")
    @SrmLength(max = 100)
    private String orgDefaultAuthMode;

    /**
     * 设置页面中可选择的机构认证方式
     */
    @Schema(description = "设置页面中可选择的机构认证方式")
    @Dict("orgDefaultAuthMode")
    @TableField(value = "org_available_auth_modes")
    @SrmLength(max = 100)
    private String orgAvailableAuthModes;

    /**
     * 设置页面中可编辑的信息
     */
    @Schema(description = "设置页面中可编辑的信息")
    @Dict("orgEditableFields")
    @TableField(value = "org_editable_fields")
    @SrmLength(max = 100)
    private String orgEditableFields;

    /**
     * 经办人srm账号
     */
    @Schema(description = "经办人srm账号")
    @TableField(value = "sub_account")
    @SrmLength(max = 50)
    private String subAccount;

    /**
     * 经办人账号ID
     */
    @Schema(description = "经办人账号ID")
    @TableField(value = "psn_id")
    @SrmLength(max = 100)
    private String psnId;

    /**
     * 经办人账号标识（手机号或邮箱）
     */
    @Schema(description = "经办人账号标识（手机号或邮箱）")
    @TableField(value = "psn_account")
    @SrmLength(max = 100)
    private String psnAccount;

    /**
     * 经办人姓名
     */
    @Schema(description = "经办人姓名")
    @TableField(value = "psn_name")
    @SrmLength(max = 100)
    private String psnName;

    /**
     * 经办人证件号
     */
    @Schema(description = "经办人证件号")
    @TableField(value = "psn_id_card_num")
    @SrmLength(max = 100)
    private String psnIdCardNum;

    /**
     * 经办人证件类型
     */
    @Schema(description = "经办人证件类型")
    @Dict("psnIdCardType")
    @TableField(value = "psn_id_card_type")
    @SrmLength(max = 100)
    private String psnIdCardType;

    /**
     * 经办人银行卡号
     */
    @Schema(description = "经办人银行卡号")
    @TableField(value = "bank_card_num")
    @SrmLength(max = 100)
    private String bankCardNum;

    /**
     * 经办人手机号
     */
    @Schema(description = "经办人手机号")
    @TableField(value = "psn_mobile")
    @SrmLength(max = 100)
    private String psnMobile;

    /**
     * 设置页面中默认选择的实名认证方式
     */
    @Schema(description = "设置页面中默认选择的实名认证方式")
    @Dict("psnDefaultAuthMode")
    @TableField(value = "psn_default_authmode")
    @SrmLength(max = 100)
    private String psnDefaultAuthmode;

    /**
     * 设置页面中可选择的个人认证方式
     */
    @Schema(description = "设置页面中可选择的个人认证方式")
    @Dict("psnDefaultAuthMode")
    @TableField(value = "psn_available_authmodes")
    @SrmLength(max = 100)
    private String psnAvailableAuthmodes;

    /**
     * 设置页面中可编辑的个人信息字段
     */
    @Schema(description = "设置页面中可编辑的个人信息字段")
    @Dict("psnEditableFields")
    @TableField(value = "psn_editable_fields")
    @SrmLength(max = 100)
    private String psnEditableFields;

    /**
     * 设置页面中权限范围
     */
    @Schema(description = "设置页面中权限范围")
    @TableField(value = "authorized_scopes")
    @SrmLength(max = 1000)
    @Dict("orgAuthorizedScopes")
    private String authorizedScopes;

    /**
     * fbk1
     */
    @Schema(description = "fbk1")
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /**
     * fbk2
     */
    @Schema(description = "fbk2")
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /**
     * fbk3
     */
    @Schema(description = "fbk3")
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /**
     * fbk4
     */
    @Schema(description = "fbk4")
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /**
     * fbk5
     */
    @Schema(description = "fbk5")
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /**
     * 是否授权身份信息给当前应用
     */
    @Dict("yn")
    @Schema(description = "是否授权身份信息给当前应用")
    @TableField(value = "authorize_user_info")
    @SrmLength(max = 100)
    private String authorizeUserInfo;
}
