package com.selbelor.modules.electronsign.fadada.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import io.swagger.v3.oas.annotations.media.Schema;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * 法大大机构（采方）（fadada_org_purchase）
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("fadada_org_purchase")
@Schema(description = "法大大机构（采方）")
public class PurchaseFadadaOrg extends BaseHeadEntity {

    /**
     * equals and hashCode use only the fields declared here, because callSuper = false leaves
     * BaseHeadEntity fields out.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Setters return this (chain = true), so a record can be filled in one chained expression.
     */
    @Schema(description = "公司编码")
    @TableField("org_code")
    private String orgCode;

    @Schema(description = "是否按公司编码带出机构名称")
    @TableField("loading_org")
    @Dict("yn")
    private String loadingOrg;

    /**
     * The client pair holds the SRM-side org and person ids, and the open pair holds the
     * Fadada-side ids of the same org and person.
     */
    @Schema(description = "srm机构账号ID")
    @TableField("client_corp_id")
    private String clientCorpId;

    @Schema(description = "srm个人id")
    @TableField("client_user_id")
    private String clientUserId;

    @Schema(description = "法大大机构账号ID")
    @TableField("open_corp_id")
    private String openCorpId;

    @Schema(description = "法大大个人id")
    @TableField("open_user_id")
    private String openUserId;

    @Schema(description = "法大大帐号")
    @TableField("account_name")
    private String accountName;

    @Schema(description = "机构名称")
    @TableField("corp_name")
    private String corpName;

    @Schema(description = "机构证件类型")
    @TableField("corp_ident_type")
    private String corpIdentType;

    @Schema(description = "机构证件号")
    @TableField("corp_ident_no")
    private String corpIdentNo;

    @Schema(description = "法定代表人姓名")
    @TableField("legal_rep_name")
    private String legalRepName;

    @Schema(description = "对公银行账号")
    @TableField("bank_account_no")
    private String bankAccountNo;

    @Schema(description = "机构实名认证方式，多个以逗号分隔")
    @TableField("corp_ident_method")
    private String corpIdentMethod;

    @Schema(description = "认证页不可修改的机构信息，多个以逗号分隔")
    @TableField("corp_non_editable_info")
    private String corpNonEditableInfo;

    @Schema(description = "经办人姓名")
    @TableField("user_name")
    private String userName;

    @Schema(description = "经办人证件类型")
    @TableField("user_ident_type")
    private String userIdentType;

    @Schema(description = "经办人证件号")
    @TableField("user_ident_no")
    private String userIdentNo;

    @Schema(description = "经办人手机号")
    @TableField("mobile")
    private String mobile;

    @Schema(description = "经办人实名认证方式，多个以逗号分隔")
    @TableField("opr_ident_method")
    private String oprIdentMethod;

    @Schema(description = "认证页不可修改的经办人信息，多个以逗号分隔")
    @TableField("opr_non_editable_info")
    private String oprNonEditableInfo;

    @Schema(description = "授权范围，多个以逗号分隔")
    @TableField("auth_scopes")
    private String authScopes;

    @Schema(description = "认证授权链接")
    @TableField("auth_url")
    private String authUrl;

    @Schema(description = "授权结果")
    @TableField("auth_result")
    @Dict("fadadaBindingStatus")
    private String authResult;

    @Schema(description = "授权失败原因")
    @TableField("auth_failed_reason")
    private String authFailedReason;

    /**
     * Starts at 0 rather than null, so a new record already reads as zero fetch attempts.
     */
    @Schema(description = "获取授权信息的次数")
    @TableField("auth_time")
    private Integer authTime = 0;

    @Schema(description = "机构可用状态")
    @TableField("available_status")
    @Dict("fadadaAvailableStatus")
    private String availableStatus;

    @Schema(description = "实名认证状态")
    @TableField("realname_status")
    @Dict("fadadaIdentStatus")
    private String realnameStatus;

    @Schema(description = "机构认证流程状态")
    @TableField("corp_ident_process_status")
    private String corpIdentProcessStatus;

    /**
     * Filled from the Fadada callback together with verifyResult, not entered by the user.
     */
    @Schema(description = "实名认证的校验id（法大大回调）")
    @TableField("verify_id")
    private String verifyId;

    @Schema(description = "实名认证的校验结果（法大大回调）")
    @TableField("verify_result")
    private String verifyResult;
}
