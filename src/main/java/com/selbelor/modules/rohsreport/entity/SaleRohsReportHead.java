/*
 * Holds one inspection report header of table sale_rohs_report_head, and MyBatis-Plus binds each
 * field to the column named in its @TableField, so a Java field can be renamed without changing
 * its column. @SrmLength sets the maximum length validated for each string, @Dict marks the
 * organization, state, type and material codes that are resolved through named dictionaries, and
 * @KeyWord flags the report number and material model. Both dates are bound from request
 * parameters and written to JSON as yyyy-MM-dd, with the JSON side in GMT+8. Lombok adds getters
 * and chaining setters that return this, and its equals and hashCode skip inherited BaseEntity
 * fields.
 */
package com.selbelor.modules.rohsreport.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 检测报告
 */
@Data
@Accessors(chain = true)
@TableName("sale_rohs_report_head")
@EqualsAndHashCode(callSuper = false)
@Tag(name="sale_rohs_report_head对象", description="检测报告")
public class SaleRohsReportHead extends BaseEntity {

    /**
     * Fixed serialization identifier, which Java serialization compares between writer and reader.
     * Keeping it at 1 lets instances written before a field was added or removed still be read,
     * with absent fields left at their defaults, instead of failing with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**供应商els账号*/
    @TableField(value = "to_els_account")
    @SrmLength(max = 50)
    @Schema(description = "供应商els账号")
    private String toElsAccount;

    /**模板名称*/
    @TableField(value = "template_name")
    @SrmLength(max = 100)
    @Schema(description = "模板名称")
    private String templateName;

    /**模板编号*/
    @TableField(value = "template_number")
    @SrmLength(max = 100)
    @Schema(description = "模板编号")
    private String templateNumber;

    /**版本*/
    @TableField(value = "template_version")
    @Schema(description = "版本")
    private Integer templateVersion;

    /**模板账号*/
    @TableField(value = "template_account")
    @SrmLength(max = 100)
    @Schema(description = "模板账号")
    private String templateAccount;

    /**供应商erp编号*/
    @TableField(value = "supplier_code")
    @SrmLength(max = 100)
    @Schema(description = "供应商erp编号")
    private String supplierCode;

    /**供应商名称*/
    @TableField(value = "supplier_name")
    @SrmLength(max = 100)
    @Schema(description = "供应商名称")
    private String supplierName;

    /**检测报告编号*/
    @TableField(value = "jc_number")
    @SrmLength(max = 100)
    @Schema(description = "检测报告编号")
    @KeyWord
    private String jcNumber;

    /**检测物料型号*/
    @TableField(value = "jc_material_model")
    @Schema(description = "检测物料型号")
    @KeyWord
    @SrmLength(max = 100)
    private String jcMaterialModel;

    /**检测机构*/
    @TableField(value = "jc_organization")
    @Schema(description = "检测机构")
    @Dict("rohsJcOrg")
    @SrmLength(max = 100)
    private String jcOrganization;

    /**检测日期*/
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "jc_date")
    @Schema(description = "检测日期")
    private Date jcDate;

    /**失效日期*/
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "jc_exp_date")
    @Schema(description = "失效日期")
    private Date jcExpDate;

    /**检测报告状态*/
    @TableField(value = "jc_state")
    @Schema(description = "检测报告状态")
    @Dict("rohsJcState")
    @SrmLength(max = 100)
    private String jcState;

    /**报告类型*/
    @TableField(value = "jc_type")
    @Schema(description = "报告类型")
    @Dict("rohsJcType")
    @SrmLength(max = 100)
    private String jcType;

    /**材质*/
    @TableField(value = "jc_material")
    @Schema(description = "材质")
    @Dict("rohsJcMaterial")
    @SrmLength(max = 100)
    private String jcMaterial;

    /**颜色*/
    @TableField(value = "jc_color")
    @SrmLength(max = 100)
    @Schema(description = "颜色")
    private String jcColor;

    /**上传报告名称*/
    @TableField(value = "jc_file_name")
    @SrmLength(max = 100)
    @Schema(description = "上传检测报告")
    private String jcFileName;

    /**检测报告附件id*/
    @TableField(value = "jc_file_id")
    @SrmLength(max = 100)
    @Schema(description = "检测报告附件id")
    private String jcFileId;

    /**检测报告附路径*/
    @TableField(value = "jc_file_path")
    @SrmLength(max = 100)
    @Schema(description = "检测报告附路径")
    private String jcFilePath;

    /**版本号*/
    @TableField(value = "jc_version")
    @SrmLength(max = 100)
    @Schema(description = "版本号")
    private String jcVersion;

    /**创建人ID*/
    @TableField(value = "create_by_id")
    @SrmLength(max = 50)
    @Schema(description = "创建人ID")
    private String createById;

    /**修改人ID*/
    @TableField(value = "update_by_id")
    @SrmLength(max = 50)
    @Schema(description = "修改人ID")
    private String updateById;

    /**备注*/
    @TableField(value = "remark")
    @SrmLength(max = 1000)
    @Schema(description = "备注")
    private String remark;

    /**扩展字段*/
    @TableField(value = "extend_fields")
    @Schema(description = "扩展字段")
    private String extendFields;

    /**fbk1*/
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    @Schema(description = "fbk1")
    private String fbk1;

    /**退回原因*/
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    @Schema(description = "退回原因")
    private String fbk2;

    /**备用字段3*/
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    @Schema(description = "备用字段3")
    private String fbk3;

    /**备用字段4*/
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    @Schema(description = "备用字段4")
    private String fbk4;

    /**备用字段5*/
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    @Schema(description = "备用字段5")
    private String fbk5;

    /**备用字段6*/
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    @Schema(description = "备用字段6")
    private String fbk6;

    /**备用字段7*/
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    @Schema(description = "备用字段7")
    private String fbk7;

    /**备用字段8*/
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    @Schema(description = "备用字段8")
    private String fbk8;

    /**备用字段9*/
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    @Schema(description = "备用字段9")
    private String fbk9;

    /**备用字段10*/
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    @Schema(description = "备用字段10")
    private String fbk10;

    /**busAccount*/
    @TableField(value = "bus_account")
    @SrmLength(max = 100)
    @Schema(description = "busAccount")
    private String busAccount;

}
