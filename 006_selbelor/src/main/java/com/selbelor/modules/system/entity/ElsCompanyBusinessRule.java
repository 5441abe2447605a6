/*
 * Describes one row of the els_company_business_rule table as a MyBatis-Plus entity, and
 * BaseEntity supplies any shared columns. Each @TableField binds a field to its column. Each
 * string field carries an @SrmLength bound with a title: 50 for systemId, 1000 for remark and 100
 * for the rest. businessType is also linked to the srmBusinessType dictionary code through @Dict.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * Lombok generates accessors, toString, equals and hashCode; by default equals and hashCode
 * compare only fields declared here, not those inherited from BaseEntity.
 */
@Data
@TableName("els_company_business_rule")
@Tag(name = "els_company_business_rule对象", description = "企业业务规则设置")
public class ElsCompanyBusinessRule extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**系统配置项id*/
    @Schema(description = "系统配置项id")
    @TableField("system_id")
    @SrmLength(max = 50, scopeTitle = "系统配置项id", scopeI18key = "")
    private String systemId;
    /**业务类型*/
    @Schema(description = "业务类型")
    @TableField("business_type")
    @Dict("srmBusinessType")
    @SrmLength(max = 100, scopeTitle = "业务类型", scopeI18key = "")
    private String businessType;
    /**编码*/
    @Schema(description = "配置项编码")
    @TableField("item_code")
    @SrmLength(max = 100, scopeTitle = "配置项编码", scopeI18key = "")
    private String itemCode;
    /**默认值*/
    @Schema(description = "默认值")
    @TableField("default_value")
    @SrmLength(max = 100, scopeTitle = "默认值", scopeI18key = "")
    private String defaultValue;
    /**备注*/
    @Schema(description = "备注")
    @TableField("remark")
    @SrmLength(max = 1000, scopeTitle = "备注", scopeI18key = "")
    private String remark;
    /**
     * fbk1 to fbk5 each map to the same-named column with the same 100 bound, so another spare
     * field needs its own column plus this annotation set.
     */
    @Schema(description = "备用字段1")
    @TableField("fbk1")
    @SrmLength(max = 100, scopeTitle = "备用字段1", scopeI18key = "")
    private String fbk1;
    @Schema(description = "备用字段2")
    @TableField("fbk2")
    @SrmLength(max = 100, scopeTitle = "备用字段2", scopeI18key = "")
    private String fbk2;
    @Schema(description = "备用字段3")
    @TableField("fbk3")
    @SrmLength(max = 100, scopeTitle = "备用字段3", scopeI18key = "")
    private String fbk3;
    @Schema(description = "备用字段4")
    @TableField("fbk4")
    @SrmLength(max = 100, scopeTitle = "备用字段4", scopeI18key = "")
    private String fbk4;
    @Schema(description = "备用字段5")
    @TableField("fbk5")
    @SrmLength(max = 100, scopeTitle = "备用字段5", scopeI18key = "")
    private String fbk5;
}
