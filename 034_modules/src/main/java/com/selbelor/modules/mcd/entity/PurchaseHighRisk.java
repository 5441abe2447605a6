/*
 * Maps one row of the purchase_high_risk table to a Java object through MyBatis-Plus, with each
 * field bound to its column by @TableField. Lombok @Data generates the getters, setters, equals,
 * hashCode and toString. Because of @Accessors(chain = true) each setter returns the instance, so
 * calls can be chained. @EqualsAndHashCode(callSuper = false) compares only the fields declared
 * here, so two objects that differ only in fields inherited from BaseEntity count as equal. The
 * @ApiModelProperty labels and positions shape the Swagger model, while @SrmLength, @KeyWord and
 * @Dict add project-specific metadata on top of the column mapping.
 */
package com.selbelor.modules.mcd.entity;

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
 * @Description: purchase_high_risk
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_high_risk")
@ApiModel(value = "purchase_high_risk对象", description = "高风险辅耗材清单")
public class PurchaseHighRisk extends BaseEntity {

    /**
     * 供应商ELS号
     */
    @TableField("to_els_account")
    @KeyWord
    @SrmLength(max = 50)
    @ApiModelProperty(value = "供应商ELS号", position = 2)
    private String  toElsAccount;

    /**
     * 业务账号
     */
    @ApiModelProperty(value = "业务账号", position = 2)
    @TableField("bus_account")
    @SrmLength(max = 50, scopeTitle = "业务账号", scopeI18key = "i18n_field_busAccount")
    private String busAccount;

    /**
     * 供应商SAP编码
     */
    @ApiModelProperty(value = "供应商SAP编码", position = 1)
    @TableField("supplier_code")
    @KeyWord
    @SrmLength(max = 50)
    private String supplierCode;

    /**
     * 供应商名称
     */
    @ApiModelProperty(value = "供应商名称", position = 1)
    @TableField("supplier_name")
    @KeyWord
    @SrmLength(max = 100)
    private String supplierName;

    /**
     * 联查id
     */
    @TableField("document_id")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "联查id", position = 5)
    private String documentId;

    /**
     * 父节点id
     */
    @TableField("document_parent_id")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "父节点id", position = 6)
    private String documentParentId;

    @ApiModelProperty(value = "料号/型号", position = 1)
    @TableField("material_number")
    @KeyWord
    @SrmLength(max = 100)
    private String materialNumber;

    @ApiModelProperty(value = "评估材料名称", position = 1)
    @TableField("material_name")
    @KeyWord
    @SrmLength(max = 100)
    private String materialName;

    /**
     * 备用状态
     */
    @TableField("material_status")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "备用状态", position = 14)
    private String materialStatus;

    /**
     * 审批流程编号
     */
    @TableField("flow_id")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "审批流程编号", position = 36)
    private String flowId;

    /**
     * 同步状态
     */
    @Dict(dicCode = "srmSyncStatus")
    @TableField("oa_status")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "同步状态", position = 37)
    private String oaStatus;

    /**
     * 同步失败原因
     */
    @TableField("oa_reason")
    @SrmLength(max = 1000)
    @ApiModelProperty(value = "同步失败原因", position = 38)
    private String oaReason;

    /**
     * 模板名称
     */
    @TableField("template_name")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "模板名称", position = 9)
    private String templateName;

    /**
     * 模板编号
     */
    @TableField("template_number")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "模板编号", position = 10)
    private String templateNumber;

    /**
     * 版本
     */
    @TableField("template_version")
    @ApiModelProperty(value = "版本", position = 11)
    private Integer templateVersion;

    /**
     * 模板账号
     */
    @TableField("template_account")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "模板账号", position = 12)
    private String templateAccount;

    /**
     * 创建人ID
     */
    @TableField("create_by_id")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "创建人ID", position = 41)
    private String createById;

    /**
     * 修改人ID
     */
    @TableField("update_by_id")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "修改人ID", position = 42)
    private String updateById;

    /**
     * 扩展字段
     */
    @TableField("extend_fields")
    @ApiModelProperty(value = "扩展字段", position = 43)
    private String extendFields;

    /**
     * 备用字段
     */
    @TableField("fbk1")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "备用字段", position = 9)
    private String Fbk1;

    /**
     * 备用字段
     */
    @TableField("fbk2")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "备用字段", position = 9)
    private String Fbk2;

    /**
     * 备用字段
     */
    @TableField("fbk3")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "备用字段", position = 9)
    private String Fbk3;

    /**
     * 备用字段
     */
    @TableField("fbk4")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "备用字段", position = 9)
    private String Fbk4;

    /**
     * 备用字段
     */
    @TableField("fbk5")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "备用字段", position = 9)
    private String Fbk5;

    /**
     * 备用字段
     */
    @TableField("fbk6")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "备用字段", position = 9)
    private String Fbk6;

    /**
     * 备用字段
     */
    @TableField("fbk7")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "备用字段", position = 9)
    private String Fbk7;

    /**
     * 备用字段
     */
    @TableField("fbk8")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "备用字段", position = 9)
    private String Fbk8;

    /**
     * 备用字段
     */
    @TableField("fbk9")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "备用字段", position = 9)
    private String Fbk9;

    /**
     * 备用字段
     */
    @TableField("fbk10")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "备用字段", position = 9)
    private String Fbk10;

    /**
     * 备用字段
     */
    @TableField("fbk11")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "备用字段", position = 9)
    private String Fbk11;

    /**
     * 备用字段
     */
    @TableField("fbk12")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "备用字段", position = 9)
    private String Fbk12;

    /**
     * 备用字段
     */
    @TableField("fbk13")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "备用字段", position = 9)
    private String Fbk13;

    /**
     * 备用字段
     */
    @TableField("fbk14")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "备用字段", position = 9)
    private String Fbk14;

    /**
     * 备用字段
     */
    @TableField("fbk15")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "备用字段", position = 9)
    private String Fbk15;

    /**
     * 备用字段
     */
    @TableField("fbk16")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "备用字段", position = 9)
    private String Fbk16;

    /**
     * 备用字段
     */
    @TableField("fbk17")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "备用字段", position = 9)
    private String Fbk17;

    /**
     * 备用字段
     */
    @TableField("fbk18")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "备用字段", position = 9)
    private String Fbk18;

    /**
     * 备用字段
     */
    @TableField("fbk19")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "备用字段", position = 9)
    private String Fbk19;

    /**
     * 备用字段
     */
    @TableField("fbk20")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "备用字段", position = 9)
    private String Fbk20;
}
