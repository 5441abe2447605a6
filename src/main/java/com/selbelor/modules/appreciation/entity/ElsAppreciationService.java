package com.selbelor.modules.appreciation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import io.swagger.v3.oas.annotations.media.Schema;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * 增值服务开通信息（els_appreciation_service）
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("els_appreciation_service")
@Schema(description = "增值服务开通信息")
public class ElsAppreciationService extends BaseEntity {

    /**
     * equals and hashCode ignore the BaseEntity fields (callSuper = false), so rows differing only
     * in inherited fields compare equal. Setters return this for chaining.
     */
    private static final long serialVersionUID = 1L;

    @Schema(description = "应用id")
    @TableField("app_id")
    private String appId;

    /**
     * The column is named explicitly, so renaming the field leaves the mapping intact. The string
     * must match the table's column as spelt.
     */
    @Schema(description = "应用密钥")
    @TableField("app_serect")
    private String appSerect;

    @Schema(description = "项目id（天眼查）")
    @TableField("project_id")
    private String projectId;

    @Schema(description = "项目key（天眼查）")
    @TableField("project_key")
    private String projectKey;

    @Schema(description = "消费账号")
    @TableField("consum_account")
    private String consumAccount;

    @Schema(description = "消费子账号")
    @TableField("consum_sub_account")
    private String consumSubAccount;

    /**
     * Per the schema text, projectId and projectKey belong to the tianyancha type. The other
     * credential fields are not tied to a type here.
     */
    @Schema(description = "服务类型（tianyancha 天眼查，esign e签宝）")
    @TableField("consum_type")
    private String consumType;
}
