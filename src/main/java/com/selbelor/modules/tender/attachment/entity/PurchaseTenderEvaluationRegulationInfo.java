/*
 * Holds one evaluation-method regulation row of the purchase_tender_evaluation_regulation_info
 * table, which MyBatis-Plus reads and writes by mapping each field to the column named in its
 * @TableField. The row is linked to a subpackage, tender project, file head and regulation group
 * by string ids, and carries a name, a description, a score range kept as free text, and ten spare
 * columns. The type and objective fields are tagged with the tenderRegulationType and yn
 * dictionary codes. The field objective is stored in column is_objective. Lombok generates
 * accessors, and its setters return this so calls can be chained. Equals and hashCode compare only
 * the fields declared here and ignore inherited ones, so two rows with the same values here are
 * equal even if their inherited fields differ.
 */
package com.selbelor.modules.tender.attachment.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: purchase_tender_evaluation_regulation_info
 */
@Data
@TableName("purchase_tender_evaluation_regulation_info")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "purchase_tender_evaluation_regulation_info对象", description = "招标平台-评标办法-组条例详情")
public class PurchaseTenderEvaluationRegulationInfo extends BaseHeadEntity {

    /**
     * Fixing the serial version keeps earlier serialized copies of this entity readable after
     * fields are added. Changing the number makes those copies fail to deserialize, because the
     * stored version would no longer match the class.
     */
    private static final long serialVersionUID = 1L;

    /**分包Id*/
    @ApiModelProperty(value = "分包Id",position = 2)
    @TableField(value = "subpackage_id")
    @SrmLength(max = 50)
    private java.lang.String subpackageId;
    /**招标项目Id*/
    @ApiModelProperty(value = "招标项目Id",position = 3)
    @TableField(value = "tender_project_id")
    @SrmLength(max = 50)
    private java.lang.String tenderProjectId;
    /**招标文件头Id*/
    @TableField(value = "head_id")
    @ApiModelProperty(value = "招标文件头Id",position = 2)
    @SrmLength(max = 50)
    private java.lang.String headId;
    /**条例分组Id*/
    @ApiModelProperty(value = "条例分组Id",position = 4)
    @TableField(value = "group_id")
    @SrmLength(max = 50)
    private java.lang.String groupId;
    /**条例名称*/
    @ApiModelProperty(value = "条例名称",position = 5)
    @TableField(value = "regulation_name")
    @SrmLength(max = 100)
    private java.lang.String regulationName;
    /**条例描述*/
    @ApiModelProperty(value = "条例描述",position = 6)
    @TableField(value = "regulation_desc")
    @SrmLength(max = 1000)
    private java.lang.String regulationDesc;
    /**条例类型:0-符合类,1-打分类*/
    @ApiModelProperty(value = "条例类型:0-符合类,1-打分类",position = 7)
    @TableField(value = "regulation_type")
    @Dict(dicCode = "tenderRegulationType")
    @SrmLength(max = 100)
    private java.lang.String regulationType;
    /**分值范围*/
    @ApiModelProperty(value = "分值范围",position = 8)
    @TableField(value = "score_range")
    @SrmLength(max = 100)
    private java.lang.String scoreRange;
    /**是否客观项：0-否、1-是*/
    @ApiModelProperty(value = "是否客观项：0-否、1-是",position = 9)
    @TableField(value = "is_objective")
    @Dict(dicCode = "yn")
    private String objective;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 10)
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private java.lang.String fbk1;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 11)
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private java.lang.String fbk2;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 12)
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private java.lang.String fbk3;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 13)
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private java.lang.String fbk4;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 14)
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private java.lang.String fbk5;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 15)
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private java.lang.String fbk6;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 16)
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private java.lang.String fbk7;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 17)
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private java.lang.String fbk8;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 18)
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private java.lang.String fbk9;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 19)
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private java.lang.String fbk10;
}
