/*
 * Maps one row of the risk_monitoring_change table to a Java object for MyBatis-Plus, with each
 * field tied to a column through @TableField and described for the Swagger API docs. Lombok
 * generates the getters, the setters, equals, hashCode and toString. Because of @Accessors(chain =
 * true), each setter returns this, so setters can be chained. @EqualsAndHashCode uses Lombok's
 * default of callSuper false, so equality compares only the fields declared in this class and
 * ignores anything inherited from BaseEntity.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: risk_monitoring_change,风险变更信息
 */

@TableName(value = "risk_monitoring_change")
@ApiModel(value = "risk_monitoring_change对象", description = "风险变更信息")
@Data
@EqualsAndHashCode
@Accessors(chain = true)
@ToString
public class RiskMonitoringChange extends BaseEntity {

    /**
     * Fixed serialization version, so the serialized form stays compatible while it is left
     * unchanged.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Swagger position values set the order of properties in the API docs. Several fields below
     * share a position, such as the three at position 4, so position alone does not order those
     * fields relative to each other.
     */
    @ApiModelProperty(value = "租户名称", position = 2)
    @TableField(value = "tenant_name")
    private String tenantName;


    @ApiModelProperty(value = "监控账号", position = 3)
    @TableField(value = "monitoring_account")
    private String monitoringAccount;

    @ApiModelProperty(value = "监控名称", position = 4)
    @TableField(value = "monitoring_name")
    private String monitoringName;

    @ApiModelProperty(value = "变更时间", position = 4)
    @TableField(value = "change_date")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date changeDate;

    @ApiModelProperty(value = "变更类型", position = 4)
    @TableField(value = "change_type")
    private String changeType;

    @ApiModelProperty(value = "监控表", position = 5)
    @TableField(value = "change_table_name")
    private String changeTableName;

    /**
     * This and the next two fields are typed as Object rather than a concrete type, so callers
     * must check the runtime type before casting.
     */
    @ApiModelProperty(value = "监控字段", position = 6)
    @TableField(value = "change_fields")
    private Object changeFields;

    @ApiModelProperty(value = "变更前", position = 7)
    @TableField(value = "change_before")
    private Object changeBefore;

    @ApiModelProperty(value = "变更后", position = 8)
    @TableField(value = "change_after")
    private Object changeAfter;

    @ApiModelProperty(value = "风险名称", position = 6)
    @TableField(value = "risk_name")
    private String riskName;

    @ApiModelProperty(value = "风险来源", position = 7)
    @TableField(value = "risk_source")
    @Dict(dicCode = "monitoringChangeSource")
    private String riskSource;

    /**
     * Stores the raw level code, tagged with the riskLevel dictionary.
     */
    @ApiModelProperty(value = "风险等级", position = 8)
    @TableField(value = "risk_level")
    @Dict(dicCode = "riskLevel")
    private String riskLevel;

    @ApiModelProperty(value = "status", position = 9)
    @TableField(value = "status")
    private String status;

    /**
     * fbk1 through fbk10 are spare text columns with no fixed meaning here.
     */
    @ApiModelProperty(value = "备用字段", position = 10)
    @TableField(value = "fbk1")
    private String fbk1;

    @ApiModelProperty(value = "备用字段", position = 11)
    @TableField(value = "fbk2")
    private String fbk2;

    @ApiModelProperty(value = "备用字段", position = 12)
    @TableField(value = "fbk3")
    private String fbk3;

    @ApiModelProperty(value = "备用字段", position = 13)
    @TableField(value = "fbk4")
    private String fbk4;

    @ApiModelProperty(value = "备用字段", position = 14)
    @TableField(value = "fbk5")
    private String fbk5;

    @ApiModelProperty(value = "备用字段", position = 15)
    @TableField(value = "fbk6")
    private String fbk6;

    @ApiModelProperty(value = "备用字段", position = 16)
    @TableField(value = "fbk7")
    private String fbk7;

    @ApiModelProperty(value = "备用字段", position = 17)
    @TableField(value = "fbk8")
    private String fbk8;

    @ApiModelProperty(value = "备用字段", position = 18)
    @TableField(value = "fbk9")
    private String fbk9;

    @ApiModelProperty(value = "备用字段", position = 19)
    @TableField(value = "fbk10")
    private String fbk10;

    /**
     * The category fields reuse Swagger positions 3 to 6, which are already taken by earlier
     * fields.
     */
    @ApiModelProperty(value = "分类编码", position = 3)
    @TableField(value = "category_code")
    private String categoryCode;

    @ApiModelProperty(value = "分类名称", position = 4)
    @TableField(value = "category_name")
    private String categoryName;

    @ApiModelProperty(value = "父级分类编码", position = 5)
    @TableField(value = "parent_category_code")
    private String parentCategoryCode;

    @ApiModelProperty(value = "父级分类名称", position = 6)
    @TableField(value = "parent_category_name")
    private String parentCategoryName;
}
