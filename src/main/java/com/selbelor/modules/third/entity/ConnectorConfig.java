/*
 * Maps one row of the els_connector_config table to a Java object through MyBatis-Plus, with
 * Lombok generating the accessors, equals, hashCode and toString. Nearly every field is a string
 * tied by @TableField to a column of the same snake_case name, and OpenAPI @Schema annotations
 * supply most descriptions. One field is kept out of the table mapping.
 */
package com.selbelor.modules.third.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

@Data
@TableName("els_connector_config")
@Tag(name = "els_connector_config对象", description = "平台连接器表")
public class ConnectorConfig

                extends BaseEntity {
    /**
     * Changing this value makes instances serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    @Schema(description = "系统编号")
    @TableField("system_code")
    @KeyWord
    @SrmLength(max = 100, scopeTitle = "系统编号", scopeI18key = "i18n_field_HeAy_3abc17e5")
    private String systemCode;

    @Schema(description = "系统版本")
    @TableField("system_version")
    @SrmLength(max = 100, scopeTitle = "系统版本", scopeI18key = "i18n_field_Herv_3aba9e28")
    private String systemVersion;

    @Schema(description = "项目名称")
    @TableField("project_name")
    @KeyWord
    @SrmLength(max = 100, scopeTitle = "项目名称", scopeI18key = "i18n_field_dIRL_471883d8")
    private String projectName;

    @TableField("request_json_param")
    private String requestJsonParam;

    @TableField("request_json_param_list")
    private String requestJsonParamList;
    @TableField("body_param_key")
    private String bodyParamKey;
    @Schema(description = "备注")
    @TableField("remark")
    @KeyWord
    @SrmLength(max = 1000, scopeTitle = "备注", scopeI18key = "i18n_field_remark")
    private String remark;

    @Schema(description = "fbk1")
    @TableField("fbk1")
    private String fbk1;

    @Schema(description = "fbk2")
    @TableField("fbk2")
    private String fbk2;

    @Schema(description = "fbk3")
    @TableField("fbk3")
    private String fbk3;

    @Schema(description = "fbk4")
    @TableField("fbk4")
    private String fbk4;

    @Schema(description = "fbk5")
    @TableField("fbk5")
    private String fbk5;

    @Schema(description = "fbk6")
    @TableField("fbk6")
    private String fbk6;

    @Schema(description = "fbk7")
    @TableField("fbk7")
    private String fbk7;

    @Schema(description = "fbk8")
    @TableField("fbk8")
    private String fbk8;

    @Schema(description = "fbk9")
    @TableField("fbk9")
    private String fbk9;

    @Schema(description = "fbk10")
    @TableField("fbk10")
    private String fbk10;

    @Schema(description = "fbk11")
    @TableField("fbk11")
    private String fbk11;

    @Schema(description = "fbk12")
    @TableField("fbk12")
    private String fbk12;

    @Schema(description = "fbk13")
    @TableField("fbk13")
    private String fbk13;

    @Schema(description = "fbk14")
    @TableField("fbk14")
    private String fbk14;

    @Schema(description = "fbk15")
    @TableField("fbk15")
    private String fbk15;

    @Schema(description = "fbk16")
    @TableField("fbk16")
    private String fbk16;

    @Schema(description = "fbk17")
    @TableField("fbk17")
    private String fbk17;

    @Schema(description = "fbk18")
    @TableField("fbk18")
    private String fbk18;

    @Schema(description = "fbk19")
    @TableField("fbk19")
    private String fbk19;

    @Schema(description = "fbk20")
    @TableField("fbk20")
    private String fbk20;

    /**
     * exist = false tells MyBatis-Plus that this property has no column, so inserts, updates and
     * selects skip it and it holds a value only in memory.
     */
    @TableField(exist = false)
    private String sysAutoSetAccount;

}
