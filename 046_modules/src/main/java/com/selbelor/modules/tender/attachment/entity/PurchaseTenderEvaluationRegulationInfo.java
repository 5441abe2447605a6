/*
 * Maps one row of table purchase_tender_evaluation_regulation_info: a single evaluation regulation
 * inside a regulation group, tied to a subpackage, a tender project and a tender file header by
 * string ids. Lombok @Data generates the accessors, toString, equals and hashCode, and by Lombok's
 * default equals and hashCode compare only the fields declared here, not those inherited from
 * BaseHeadEntity. Each column name is set explicitly through @TableField, @SrmLength declares the
 * maximum text length of most fields, and @Dict ties the type and objective flags to named
 * dictionary codes.
 */
package com.selbelor.modules.tender.attachment.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: purchase_tender_evaluation_regulation_info
 */
@Data
@TableName("purchase_tender_evaluation_regulation_info")
@Tag(name = "purchase_tender_evaluation_regulation_info对象", description = "招标平台-评标办法-组条例详情")
public class PurchaseTenderEvaluationRegulationInfo extends BaseHeadEntity {

    /**
     * Kept at 1L; changing it makes instances serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Id of the subpackage this regulation is evaluated under, limited to 50 characters like the
     * other id fields.
     */
    @Schema(description = "分包Id")
    @TableField(value = "subpackage_id")
    @SrmLength(max = 50)
    private String subpackageId;

    /**
     * Id of the owning tender project, stored alongside the subpackage id so rows can be filtered
     * by project directly.
     */
    @Schema(description = "招标项目Id")
    @TableField(value = "tender_project_id")
    @SrmLength(max = 50)
    private String tenderProjectId;
    /**
     * 招标文件头Id
     */
    @TableField(value = "head_id")
    @Schema(description = "招标文件头Id")
    @SrmLength(max = 50)
    private String headId;
    /**
     * 条例分组Id
     */
    @Schema(description = "条例分组Id")
    @TableField(value = "group_id")
    @SrmLength(max = 50)
    private String groupId;
    /**
     * 条例名称
     */
    @Schema(description = "条例名称")
    @TableField(value = "regulation_name")
    @SrmLength(max = 100)
    private String regulationName;
    /**
     * 条例描述
     */
    @Schema(description = "条例描述")
    @TableField(value = "regulation_desc")
    @SrmLength(max = 1000)
    private String regulationDesc;
    /**
     * 条例类型:0-符合类,1-打分类
     */
    @Schema(description = "条例类型:0-符合类,1-打分类")
    @TableField(value = "regulation_type")
    @Dict("tenderRegulationType")
    @SrmLength(max = 100)
    private String regulationType;
    /**
     * 分值范围
     */
    @Schema(description = "分值范围")
    @TableField(value = "score_range")
    @SrmLength(max = 100)
    private String scoreRange;

    @Schema(description = "是否客观项：0-否、1-是")
    @TableField(value = "is_objective")
    @Dict("yn")
    private String objective;
    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

}
