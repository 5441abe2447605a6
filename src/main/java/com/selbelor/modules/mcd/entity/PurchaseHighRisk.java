/*
 * Maps one row of the purchase_high_risk table to a Java object through MyBatis-Plus, naming each
 * column explicitly in TableField and declaring a length limit for most text columns through
 * SrmLength. Columns inherited from BaseEntity are not declared here. Lombok generates the
 * accessors, and Accessors(chain = true) makes every setter return the object, so calls can be
 * chained, as in new PurchaseHighRisk().setSupplierCode(code).setMaterialName(name). The Schema
 * and Tag annotations only describe the type in the OpenAPI documentation.
 */
package com.selbelor.modules.mcd.entity;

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

/**
 * Data builds equals and hashCode from the fields declared in this class only, since callSuper is
 * not set, so two objects that differ only in BaseEntity fields compare equal.
 */
@Data
@Accessors(chain = true)
@TableName("purchase_high_risk")
@Tag(name = "purchase_high_risk对象", description = "高风险辅耗材清单")
public class PurchaseHighRisk extends BaseEntity {
    /**
     * The supplier ELS number is limited to 50 characters. The supplier name and material fields
     * below allow 100.
     */
    @KeyWord
    @TableField(value = "to_els_account")
    @SrmLength(max = 50)
    @Schema(description = "供应商ELS号")
    private String toElsAccount;

    /**
     * 业务账号
     */
    @TableField(value = "bus_account")
    @SrmLength(max = 50, scopeTitle = "业务账号", scopeI18key = "i18n_field_busAccount")
    @Schema(description = "业务账号")
    private String busAccount;

    /**
     * Supplier SAP code, held to 50 characters like the ELS number and marked KeyWord like the
     * other supplier and material identifiers.
     */
    @KeyWord
    @TableField(value = "supplier_code")
    @SrmLength(max = 50)
    @Schema(description = "供应商SAP编码")
    private String supplierCode;

    /**
     * A name of 100 characters passes the length check, while one of 101 is over the limit.
     */
    @KeyWord
    @TableField(value = "supplier_name")
    @SrmLength(max = 100)
    @Schema(description = "供应商名称")
    private String supplierName;

    /**
     * The two document ids are capped at 50 characters, like the other id columns here.
     */
    @TableField(value = "document_id")
    @SrmLength(max = 50)
    @Schema(description = "联查id")
    private String documentId;

    /**
     * Parent id for the linked document, capped at 50 characters like documentId.
     */
    @TableField(value = "document_parent_id")
    @SrmLength(max = 50)
    @Schema(description = "父节点id")
    private String documentParentId;

    /**
     * Material number or model, up to 100 characters and marked KeyWord.
     */
    @KeyWord
    @TableField(value = "material_number")
    @SrmLength(max = 100)
    @Schema(description = "料号/型号")
    private String materialNumber;

    /**
     * Name of the assessed material, up to 100 characters and also marked KeyWord.
     */
    @KeyWord
    @TableField(value = "material_name")
    @SrmLength(max = 100)
    @Schema(description = "评估材料名称")
    private String materialName;

    /**
     * Status text with a 100-character cap and no dictionary, unlike oaStatus.
     */
    @TableField(value = "material_status")
    @SrmLength(max = 100)
    @Schema(description = "备用状态")
    private String materialStatus;

    /**
     * Number of the approval flow, limited to 50 characters.
     */
    @TableField(value = "flow_id")
    @SrmLength(max = 50)
    @Schema(description = "审批流程编号")
    private String flowId;

    /**
     * The stored value is a code from the srmSyncStatus dictionary, not free text. It pairs with
     * oaReason, which holds up to 1000 characters for the failure text.
     */
    @Dict("srmSyncStatus")
    @TableField(value = "oa_status")
    @SrmLength(max = 100)
    @Schema(description = "同步状态")
    private String oaStatus;

    /**
     * At 1000 characters this is the widest limit in the class, sized for failure text rather than
     * codes.
     */
    @TableField(value = "oa_reason")
    @SrmLength(max = 1000)
    @Schema(description = "同步失败原因")
    private String oaReason;

    /**
     * Template name and number both allow 100 characters, while templateAccount allows only 50.
     */
    @TableField(value = "template_name")
    @SrmLength(max = 100)
    @Schema(description = "模板名称")
    private String templateName;

    /**
     * Stored as text, unlike templateVersion, which is numeric.
     */
    @TableField(value = "template_number")
    @SrmLength(max = 100)
    @Schema(description = "模板编号")
    private String templateNumber;

    /**
     * This is a boxed Integer with no length rule, so it may be null and callers must not unbox it
     * blindly.
     */
    @TableField(value = "template_version")
    @Schema(description = "版本")
    private Integer templateVersion;

    /**
     * Account the template belongs to, up to 50 characters.
     */
    @TableField(value = "template_account")
    @SrmLength(max = 50)
    @Schema(description = "模板账号")
    private String templateAccount;

    /**
     * Id of the creator, held to 50 characters like the other id columns.
     */
    @TableField(value = "create_by_id")
    @SrmLength(max = 50)
    @Schema(description = "创建人ID")
    private String createById;

    /**
     * Id of the last editor, also capped at 50 characters.
     */
    @TableField(value = "update_by_id")
    @SrmLength(max = 50)
    @Schema(description = "修改人ID")
    private String updateById;

    /**
     * This field has no SrmLength annotation, so that validator sets no length limit on the
     * extension text.
     */
    @TableField(value = "extend_fields")
    @Schema(description = "扩展字段")
    private String extendFields;

    /**
     * The field names start with an upper-case F, so Lombok generates getFbk1/setFbk1. The
     * explicit column name keeps the mapping to fbk1 whatever naming rule would otherwise apply.
     * The same holds for Fbk2 through Fbk20.
     */
    @TableField("fbk1")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String Fbk1;

    @TableField("fbk2")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String Fbk2;

    @TableField("fbk3")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String Fbk3;

    @TableField("fbk4")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String Fbk4;

    @TableField("fbk5")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String Fbk5;

    @TableField("fbk6")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String Fbk6;

    @TableField("fbk7")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String Fbk7;

    @TableField("fbk8")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String Fbk8;

    @TableField("fbk9")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String Fbk9;

    @TableField("fbk10")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String Fbk10;

    @TableField("fbk11")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String Fbk11;

    @TableField("fbk12")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String Fbk12;

    @TableField("fbk13")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String Fbk13;

    @TableField("fbk14")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String Fbk14;

    @TableField("fbk15")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String Fbk15;

    @TableField("fbk16")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String Fbk16;

    @TableField("fbk17")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String Fbk17;

    @TableField("fbk18")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String Fbk18;

    @TableField("fbk19")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String Fbk19;

    /**
     * Fbk20 is the last of the twenty spare columns, and each of them carries the same
     * 100-character limit.
     */
    @TableField("fbk20")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String Fbk20;
}
