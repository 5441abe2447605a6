/*
 * Holds one regulation-group row of an evaluation template, mapped by MyBatis-Plus to table
 * tender_evaluation_template_regulation_group and tied to its template header through headId.
 * Lombok @Data generates the accessors, equals, hashCode and toString, so the class holds only
 * annotated fields. Each column is labelled for spreadsheet export with @Excel and described with
 * @Schema, and string lengths are capped where @SrmLength appears. Coded fields name a dictionary
 * through @Dict. veto and closedBid hold "0"/"1" strings and map to columns is_veto and
 * is_closed_bid, so renaming these fields leaves the columns unchanged. reviewGradingType keeps a
 * similar code as an Integer. vetoCondition is the count in the veto rule, so a value of 2 vetoes
 * a bid once two regulations in the group do not comply.
 */
package com.selbelor.modules.tender.evaluation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;

import lombok.Data;

/**
 * @Description: 评标模板-模板节点信息
 */
@Data
@TableName("tender_evaluation_template_regulation_group")
@Tag(name = "tender_evaluation_template_regulation_group对象", description = "评标模板-模板节点信息")
public class TenderEvaluationTemplateRegulationGroup extends BaseEntity {
    /**
     * Fixed version stamp for Java serialization. Changing it makes data serialized under the old
     * value fail to deserialize with InvalidClassException. As a static field it is left out of
     * the Lombok-generated methods and of the mapped columns.
     */
    private static final long serialVersionUID = 1L;

    /**头Id*/
    @TableField(value = "head_id")
    @Schema(description = "头Id")
    @SrmLength(max = 50)
    private String headId;

    /**评标模板编号*/
    @Excel(name = "评标模板编号", width = 15)
    @TableField(value = "evaluation_number")
    @Schema(description = "评标模板编号")
    @SrmLength(max = 100)
    private String evaluationNumber;

    /**条例组名称*/
    @Excel(name = "条例组名称", width = 15)
    @TableField(value = "group_name")
    @Schema(description = "条例组名称")
    @SrmLength(max = 100)
    private String groupName;

    /**评标类型：0-评审项,1-评分项,2-评审评分项,3-价格评审项,4-价格比较项*/
    @Excel(name = "评标类型：0-评审项,1-评分项,2-评审评分项,3-价格评审项,4-价格比较项", width = 15)
    @TableField(value = "group_type")
    @Schema(description = "评标类型：0-评审项,1-评分项,2-评审评分项,3-价格评审项,4-价格比较项")
    @Dict("tenderItemType")
    @SrmLength(max = 100)
    private String groupType;

    /**分值*/
    @Excel(name = "分值", width = 15)
    @TableField(value = "score")
    @Schema(description = "分值")
    private Integer score;

    /**权重*/
    @Excel(name = "权重", width = 15)
    @TableField(value = "weights")
    @Schema(description = "权重")
    @SrmLength(max = 12)
    private BigDecimal weights;

    /**排序*/
    @Excel(name = "排序", width = 15)
    @TableField(value = "order_by")
    @Schema(description = "排序")
    private Integer orderBy;

    /**专家类别：0-全部;1-商务;2-技术*/
    @Excel(name = "专家类别：0-全部;1-商务;2-技术", width = 15)
    @TableField(value = "expert_category")
    @Schema(description = "专家类别：0-全部;1-商务;2-技术")
    @Dict("srmSpecialistClasses")
    @SrmLength(max = 100)
    private String expertCategory;

    /**否决项：0-否、1-是*/
    @Excel(name = "否决项：0-否、1-是", width = 15)
    @TableField(value = "is_veto")
    @Schema(description = "否决项：0-否、1-是")
    @Dict("yn")
    private String veto;

    /**
     * 否决条件: 环节内投标单位${veto_condition}个条例不符合时否决其投标
     */
    @Excel(name = " 否决条件: 环节内投标单位${veto_condition}个条例不符合时否决其投标", width = 15)
    @TableField(value = "veto_condition")
    @Schema(description = " 否决条件: 环节内投标单位${veto_condition}个条例不符合时否决其投标")
    private Integer vetoCondition;

    /**评审评分规则类型：0-不符合时0分，1-不符合时否决*/
    @Excel(name = "评审评分规则类型：0-不符合时0分，1-不符合时否决", width = 15)
    @TableField(value = "review_grading_type")
    @Schema(description = "评审评分规则类型：0-不符合时0分，1-不符合时否决")
    @Dict("reviewGradingType")
    private Integer reviewGradingType;

    /**暗标：0-否、1-是*/
    @Excel(name = "暗标：0-否、1-是", width = 15)
    @TableField(value = "is_closed_bid")
    @Schema(description = "暗标：0-否、1-是")
    @Dict("yn")
    private String closedBid;

    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk1")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk1;

    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk2")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk2;

    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk3")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk3;

    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk4")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk4;

    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk5")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk5;

    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk6")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk6;

    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk7")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk7;

    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk8")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk8;

    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk9")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk9;


    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk10")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk10;

}
