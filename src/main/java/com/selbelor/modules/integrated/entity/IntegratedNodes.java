/*
 * Persistent record for one configured node of a full-process report, mapped by MyBatis-Plus to
 * the integrated_nodes table with one column per field. Each field names its column explicitly and
 * carries a Swagger schema description. Every String field except integratedId declares an
 * SrmLength maximum of 100, and templateVersion has no length rule. The businessType and
 * integratedNodesStatus fields name dictionary codes through Dict. The businessType and
 * businessTypeName fields are also tagged KeyWord.
 */
package com.selbelor.modules.integrated.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString here. Because callSuper keeps
 * its default of false, the generated equals and hashCode compare only the fields declared in this
 * class, not those inherited from BaseEntity.
 */
@Data
@TableName("integrated_nodes")
@Tag(name = "integrated_nodes对象", description = "全流程报表配置节点")
public class IntegratedNodes extends BaseEntity {
    /**
     * The version is fixed at 1, so serialized instances stay compatible while the field layout is
     * unchanged. Changing this value makes previously serialized objects fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**单据联查ID*/
    @TableField(value = "integrated_id")
    @Schema(description = "单据联查ID")
    private String integratedId;

    /**模板名称*/
    @TableField(value = "template_name")
    @Schema(description = "模板名称")
    @SrmLength(max = 100, scopeTitle = "模板名称", scopeI18key = "")
    private String templateName;

    /**模板编码*/
    @TableField(value = "template_number")
    @Schema(description = "模板编码")
    @SrmLength(max = 100, scopeTitle = "模板编码", scopeI18key = "")
    private String templateNumber;

    /**版本*/
    @TableField(value = "template_version")
    @Schema(description = "版本")
    private Integer templateVersion;

    /**模板账号*/
    @TableField(value = "template_account")
    @Schema(description = "模板账号")
    @SrmLength(max = 100)
    private String templateAccount;

    /**节点类型*/
    @TableField(value = "business_type")
    @Schema(description = "节点类型")
    @Dict("srmIntegratedBusinessType")
    @KeyWord
    @SrmLength(max = 100)
    private String businessType;

    /**节点名称*/
    @TableField(value = "business_type_name")
    @Schema(description = "节点名称")
    @KeyWord
    @SrmLength(max = 100)
    private String businessTypeName;

    /**节点国际化*/
    @TableField(value = "business_type_i18n_key")
    @Schema(description = "节点国际化")
    @SrmLength(max = 100)
    private String businessTypeI18nKey;

    /**节点跳转路径*/
    @TableField(value = "business_type_url")
    @Schema(description = "节点跳转路径")
    @SrmLength(max = 100)
    private String businessTypeUrl;

    /**背景色*/
    @TableField(value = "background_color")
    @Schema(description = "背景色")
    @SrmLength(max = 100, scopeTitle = "背景色", scopeI18key = "")
    private String backgroundColor;

    /**颜色*/
    @TableField(value = "color")
    @Schema(description = "颜色")
    @SrmLength(max = 100, scopeTitle = "颜色", scopeI18key = "")
    private String color;

    /**图标*/
    @TableField(value = "icon")
    @Schema(description = "图标")
    @SrmLength(max = 100, scopeTitle = "图标", scopeI18key = "")
    private String icon;

    /**状态*/
    @TableField(value = "integrated_nodes_status")
    @Schema(description = "状态")
    @Dict("srmIntegratedNodesStatus")
    @SrmLength(max = 100, scopeTitle = "状态", scopeI18key = "")
    private String integratedNodesStatus;

    /**采购组织*/
    @TableField(value = "purchase_org")
    @Schema(description = "采购组织")
    @SrmLength(max = 100, scopeTitle = "采购组织", scopeI18key = "")
    private String purchaseOrg;

    /**采购组*/
    @TableField(value = "purchase_group")
    @Schema(description = "采购组")
    @SrmLength(max = 100, scopeTitle = "采购组", scopeI18key = "")
    private String purchaseGroup;

    /**公司*/
    @TableField(value = "company")
    @Schema(description = "公司")
    @SrmLength(max = 100, scopeTitle = "公司", scopeI18key = "")
    private String company;

    /**备用字段1*/
    @TableField(value = "fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100, scopeTitle = "备用字段1", scopeI18key = "")
    private String fbk1;
    /**
     * The spare fields fbk2 to fbk5 follow the fbk1 pattern: the column name equals the field name
     * and the length limit is 100. Their Schema description is only the field name, while
     * scopeTitle carries the readable label.
     */
    @TableField(value = "fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100, scopeTitle = "备用字段2", scopeI18key = "")
    private String fbk2;
    /**
     * Third spare column, with the same mapping and length limit as the other spare fields.
     */
    @TableField(value = "fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100, scopeTitle = "备用字段3", scopeI18key = "")
    private String fbk3;
    /**
     * Fourth spare column, with the same mapping and length limit as the other spare fields.
     */
    @TableField(value = "fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100, scopeTitle = "备用字段4", scopeI18key = "")
    private String fbk4;
    /**
     * Fifth and last spare column, with the same mapping and length limit as the other spare
     * fields.
     */
    @TableField(value = "fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100, scopeTitle = "备用字段5", scopeI18key = "")
    private String fbk5;

}
