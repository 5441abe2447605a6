package com.selbelor.modules.electronsign.esign.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import io.swagger.v3.oas.annotations.media.Schema;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * 采购方印章（e签宝）
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("purchase_esign_seals")
@Schema(description = "采购方印章（e签宝）")
public class PurchaseEsignSeals extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @Schema(description = "业务账号")
    @TableField("bus_account")
    @SrmLength(max = 50, scopeTitle = "业务账号", scopeI18key = "i18n_field_busAccount")
    private String busAccount;

    @Schema(description = "对方账号")
    @TableField("to_els_account")
    @SrmLength(max = 50, scopeTitle = "对方账号", scopeI18key = "i18n_field_toElsAccount")
    private String toElsAccount;

    @Schema(description = "业务关联id")
    @TableField("relation_id")
    @SrmLength(max = 50, scopeTitle = "业务关联id", scopeI18key = "i18n_title_businessAssociationID")
    private String relationId;

    @Schema(description = "公司名称")
    @TableField("company_name")
    @SrmLength(max = 100, scopeTitle = "公司名称", scopeI18key = "i18n_field_companyName")
    private String companyName;

    /**
     * Only "1" marks an institution seal, and any other value is described as a personal seal.
     */
    @Schema(description = "印章类型：1 机构印章，其他为个人印章")
    @TableField("seal_type")
    @SrmLength(max = 10, scopeTitle = "印章类型", scopeI18key = "i18n_field_sealType")
    private String sealType;

    @Schema(description = "印章别名")
    @TableField("alias")
    @SrmLength(max = 100, scopeTitle = "印章别名", scopeI18key = "i18n_column_sMURgjgo")
    private String alias;

    /**
     * Height and width are stored as Strings, so parse them before any arithmetic.
     */
    @Schema(description = "印章高度")
    @TableField("height")
    private String height;

    @Schema(description = "印章宽度")
    @TableField("width")
    private String width;

    @Schema(description = "是否对图片进行透明化处理")
    @TableField("is_transparent_flag")
    @Dict("yn")
    private String transparentFlag;

    @Schema(description = "图片路径")
    @TableField("file_path")
    private String filePath;

    @Schema(description = "印章id")
    @TableField("seal_id")
    @SrmLength(max = 50, scopeTitle = "印章id", scopeI18key = "i18n_field_sealId")
    private String sealId;

    @Schema(description = "机构id")
    @TableField("org_id")
    @SrmLength(max = 50, scopeTitle = "机构id", scopeI18key = "i18n_column_yVy933rH")
    private String orgId;

    @Schema(description = "个人账号id")
    @TableField("account_id")
    @SrmLength(max = 50, scopeTitle = "个人账号id", scopeI18key = "i18n_field_mLeyWW_f877363c")
    private String accountId;

    @Schema(description = "子账号")
    @TableField("sub_account")
    private String subAccount;

    /**
     * The column is plainly "uploaded", with no is_ prefix, unlike the contract-lock seal tables.
     */
    @Schema(description = "是否已上传e签宝")
    @TableField("uploaded")
    @Dict("yn")
    private String uploaded;

    @Schema(description = "是否已发送")
    @TableField("send_status")
    @Dict("yn")
    private String sendStatus;

    /**
     * The default-seal flag lives in the generic fbk11 column, and it has no yn dictionary, unlike
     * the other yes/no fields.
     */
    @Schema(description = "是否默认印章")
    @TableField("fbk11")
    private String fbk11;
}
