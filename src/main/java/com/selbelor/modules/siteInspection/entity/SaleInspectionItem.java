package com.selbelor.modules.siteInspection.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

/**
 * @Description: sale_inspection_item
 */
@Data
@TableName("sale_inspection_item")
@Tag(name = "sale_inspection_item对象", description = "供应商考察单考察项目行")
public class SaleInspectionItem extends BaseEntity {

    /**
     * Pins the Java serialization version to 1L, so the runtime does not derive one from the class
     * shape. While this value is unchanged, streams written before fields were added or removed
     * are still read. Fields absent from the stream are left at their defaults, and fields in the
     * stream that the class no longer has are skipped. Raise the number only when old serialized
     * forms must be rejected.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 账户
     */
    @TableField("bus_account")
    @SrmLength(max = 50)
    private String busAccount;
    /**
     * 头id
     */
    @TableField("head_id")
    @SrmLength(max = 50)
    private String headId;
    /**
     * 关联id
     */
    @TableField("relation_id")
    @SrmLength(max = 50)
    private String relationId;
    /**
     * 来源id
     */
    @TableField("source_id")
    @SrmLength(max = 50)
    private String sourceId;
    /**
     * 考察标准考察项目ID
     */
    @TableField("inspection_standard_item_id")
    @Schema(description = "考察标准考察项目ID")
    @SrmLength(max = 50)
    private String inspectionStandardItemId;
    /**
     * 文件id
     */
    @TableField("file_id")
    @Schema(description = "文件id")
    @SrmLength(max = 100)
    private String fileId;
    /**
     * 考察项目分类
     */
    @TableField("inspection_item_classify")
    @Schema(description = "考察项目分类")
    @Dict("inspection_item_classify")
    @SrmLength(max = 100)
    private String inspectionItemClassify;
    /**
     * 考察项目
     */
    @TableField("inspection_item_name")
    @Schema(description = "考察项目")
    @SrmLength(max = 100)
    private String inspectionItemName;
    /**
     * 考察要点描述
     */
    @TableField("inspection_item_desc")
    @Schema(description = "考察要点描述")
    @SrmLength(max = 1000)
    private String inspectionItemDesc;
    /**
     * 分类权重
     */
    @TableField("weight")
    @Schema(description = "分类权重")
    @SrmLength(max = 100)
    private String weight;
    /**
     * 满分
     */
    @TableField("full_mark")
    @Schema(description = "满分")
    @SrmLength(max = 100)
    private String fullMark;
    /**
     * 基础得分
     */
    @TableField("base_score")
    @SrmLength(max = 12)
    private BigDecimal baseScore;
    /**
     * 是否必填
     */
    @TableField("required")
    @Schema(description = "是否必填")
    @Dict("yn")
    @SrmLength(max = 50)
    private String required;
    /**
     * 填写类型
     */
    @TableField("scoring_type")
    @Schema(description = "填写类型")
    @Dict("inspection_item_write_type")
    @SrmLength(max = 100)
    private String scoringType;
    /**
     * 供应商自评考察结果
     */
    @TableField("self_assessment_result")
    @Schema(description = "供应商自评考察结果")
    @SrmLength(max = 1000)
    private String selfAssessmentResult;
    /**
     * 供应商自评单项得分
     */
    @TableField("self_assessment_score")
    @Schema(description = "供应商自评单项得分")
    @SrmLength(max = 100)
    private String selfAssessmentScore;
    /**
     * 采购方评分考察结果
     */
    @TableField("inspect_result")
    @Schema(description = "采购方评分考察结果")
    @SrmLength(max = 100)
    private String inspectResult;
    /**
     * 采购方评分单项得分
     */
    @TableField("inspect_score")
    @Schema(description = "采购方评分单项得分")
    @SrmLength(max = 100)
    private String inspectScore;
    /**
     * 备注
     */
    @TableField("remark")
    @Schema(description = "备注")
    @SrmLength(max = 1000)
    private String remark;
    /**
     * fbk1
     */
    @TableField("fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /**
     * fbk2
     */
    @TableField("fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    /**
     * fbk3
     */
    @TableField("fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    /**
     * fbk4
     */
    @TableField("fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    /**
     * fbk5
     */
    @TableField("fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    /**
     * fbk6
     */
    @TableField("fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    /**
     * fbk7
     */
    @TableField("fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    /**
     * fbk8
     */
    @TableField("fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    /**
     * fbk9
     */
    @TableField("fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    /**
     * fbk10
     */
    @TableField("fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;
    /**
     * fbk11
     */
    @TableField("fbk11")
    @Schema(description = "fbk11")
    @SrmLength(max = 100)
    private String fbk11;
    /**
     * fbk12
     */
    @TableField("fbk12")
    @Schema(description = "fbk12")
    @SrmLength(max = 100)
    private String fbk12;
    /**
     * fbk13
     */
    @TableField("fbk13")
    @Schema(description = "fbk13")
    @SrmLength(max = 100)
    private String fbk13;
    /**
     * fbk14
     */
    @TableField("fbk14")
    @Schema(description = "fbk14")
    @SrmLength(max = 100)
    private String fbk14;
    /**
     * fbk15
     */
    @TableField("fbk15")
    @Schema(description = "fbk15")
    @SrmLength(max = 100)
    private String fbk15;
    /**
     * fbk16
     */
    @TableField("fbk16")
    @Schema(description = "fbk16")
    @SrmLength(max = 100)
    private String fbk16;
    /**
     * fbk17
     */
    @TableField("fbk17")
    @Schema(description = "fbk17")
    @SrmLength(max = 100)
    private String fbk17;
    /**
     * fbk18
     */
    @TableField("fbk18")
    @Schema(description = "fbk18")
    @SrmLength(max = 100)
    private String fbk18;
    /**
     * fbk19
     */
    @TableField("fbk19")
    @Schema(description = "fbk19")
    @SrmLength(max = 100)
    private String fbk19;
    /**
     * fbk20
     */
    @TableField("fbk20")
    @Schema(description = "fbk20")
    @SrmLength(max = 100)
    private String fbk20;
    /**
     * 扩展字段
     */
    @TableField("extend_field")
    @Schema(description = "扩展字段")
    @SrmLength(max = 1000)
    private String extendField;

    /**
     * 考察项目选项
     */
    @TableField(exist = false)
    private List<ElsInspectionStandardItemDetail> itemDetailList;

}
