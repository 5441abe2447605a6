/*
 * Holds one tenant parameter configuration record, mapped by MyBatis-Plus onto the
 * els_tenant_param_config table, with each persisted field bound to its column by @TableField.
 * Lombok generates getters, chained setters that return this, and equals/hashCode built from this
 * class's own fields only, so fields inherited from BaseEntity are ignored when two records are
 * compared. Text fields carry @SrmLength limits, each with a title and i18n key for validation
 * messages. The unlimited flag is a one-character string that holds 0 or 1, as its comment says.
 * The deleted field maps the is_deleted column, is tagged with the del_flag dictionary, and is
 * hidden from the API schema.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.experimental.Accessors;
import lombok.EqualsAndHashCode;

/**
 * @Description: 租户参数配置
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("els_tenant_param_config")
@Tag(name = "els_tenant_param_config对象", description = "租户参数配置")
public class TenantParamConfig extends BaseEntity {
    /**
     * Fixed serialization version: changing it makes instances serialized under the current value
     * fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 配置项编码
     */
    @Schema(description = "配置项编码")
    @TableField("config_code")
    @SrmLength(max = 100, scopeTitle = "配置项编码", scopeI18key = "i18n_title_configurationCode")
    @BusinessNumber
    private String configCode;

    /**
     * 配置项名称
     */
    @Schema(description = "配置项名称")
    @TableField("config_name")
    @SrmLength(max = 100, scopeTitle = "配置项名称", scopeI18key = "i18n_title_configurationName")
    private String configName;

    /**
     * 配置项名称I18key
     */
    @Schema(description = "配置项名称I18N key")
    @TableField("config_name_i18n_key")
    @SrmLength(max = 100, scopeTitle = "配置项名称I18N key", scopeI18key = "i18n_field_ERdRLWWWWWWWW_8a5c98b8")
    private String configNameI18nKey;

    /**
     * 配置项描述
     */
    @Schema(description = "配置项描述")
    @TableField("config_desc")
    @SrmLength(max = 1000, scopeTitle = "配置项描述", scopeI18key = "i18n_title_configurationDesc")
    private String configDesc;

    /**
     * 配置项描述I18nKey
     */
    @Schema(description = "DescKey")
    @TableField("config_desc_i18n_key")
    @SrmLength(max = 1000, scopeTitle = "配置项描述I18nKey", scopeI18key = "i18n_field_ERdMWWWWWWWW_61e76848")
    private String configDescI18nKey;

    /**
     * 是否无限制 0：否，1：是
     */
    @Schema(description = "是否无限制 0：否，1：是")
    @TableField("is_unlimited")
    @SrmLength(max = 1, scopeTitle = "是否无限制", scopeI18key = "i18n_field_KQSWR_c7c51c8f")
    private String unlimited;

    /**
     * 默认值
     */
    @Schema(description = "默认值")
    @TableField("default_value")
    @SrmLength(max = 100, scopeTitle = "默认值", scopeI18key = "i18nKey")
    private String defaultValue;

    /**
     * 备注
     */
    @Schema(description = "备注")
    @TableField("remark")
    @SrmLength(max = 1000, scopeTitle = "备注", scopeI18key = "")
    private String remark;

    /**
     * 序号
     */
    @Schema(description = "序号")
    @TableField("sequence_number")
    @SrmLength(max = 8, scopeTitle = "序号", scopeI18key = "i18n_alert_seq")
    private Integer sequenceNumber;

    /**
     * 删除标识
     */
    @Dict("del_flag")
    @Schema(description = "删除标识", hidden = true)
    @TableField("is_deleted")
    private Integer deleted;

    /**
     * 备用字段
     */
    @Schema(description = "fbk1")
    @TableField("fbk1")
    @SrmLength(max = 100, scopeTitle = "备用字段1", scopeI18key = "")
    private String fbk1;

    /**
     * 备用字段
     */
    @Schema(description = "fbk2")
    @TableField("fbk2")
    @SrmLength(max = 100, scopeTitle = "备用字段2", scopeI18key = "")
    private String fbk2;

    /**
     * 备用字段
     */
    @Schema(description = "fbk3")
    @TableField("fbk3")
    @SrmLength(max = 100, scopeTitle = "备用字段3", scopeI18key = "")
    private String fbk3;

    /**
     * 备用字段
     */
    @Schema(description = "fbk4")
    @TableField("fbk4")
    @SrmLength(max = 100, scopeTitle = "备用字段4", scopeI18key = "")
    private String fbk4;

    /**
     * 备用字段
     */
    @Schema(description = "fbk5")
    @TableField("fbk5")
    @SrmLength(max = 100, scopeTitle = "备用字段5", scopeI18key = "")
    private String fbk5;
    @SrmLength(max = 100)
    @TableField(exist = false)
    private String companyId;
}
