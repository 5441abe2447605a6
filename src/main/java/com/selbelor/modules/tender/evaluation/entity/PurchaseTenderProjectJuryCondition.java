package com.selbelor.modules.tender.evaluation.entity;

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
 * @Description: purchase_tender_project_jury_condition
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("purchase_tender_project_jury_condition")
@ApiModel(value = "purchase_tender_project_jury_condition对象", description = "专家抽取条件")
public class PurchaseTenderProjectJuryCondition extends BaseHeadEntity {
    /**
     * Java serialization compares this fixed value when it reads an object back. Because it stays
     * at 1L, adding, removing or retyping a field does not make older serialized copies fail to
     * load as a mismatch, so bump it if such copies must be rejected.
     */
    private static final long serialVersionUID = 1L;

    /**评委会信息*/
    @ApiModelProperty(value = "评委会信息",position = 2)
    @TableField("head_id")
    @SrmLength(max = 100)
    private java.lang.String headId;
    /**分包唯一标识*/
    @ApiModelProperty(value = "分包唯一标识",position = 3)
    @TableField("subpackage_id")
    @SrmLength(max = 100)
    private java.lang.String subpackageId;
    /**项目id*/
    @ApiModelProperty(value = "项目id",position = 4)
    @TableField("tender_project_id")
    @SrmLength(max = 100)
    private java.lang.String tenderProjectId;
    /**条件名称*/
    @ApiModelProperty(value = "条件名称",position = 5)
    @TableField("condition_name")
    @SrmLength(max = 100)
    private java.lang.String conditionName;
    /**来源专家库:0-平台专家库、1-企业专家库、2-业主专家库*/
    @Dict(dicCode = "srmSpecialistLibrary")
    @ApiModelProperty(value = "来源专家库：0-平台专家库、1-企业专家库、2-业主专家库",position = 6)
    @TableField("source_library")
    @SrmLength(max = 100)
    private java.lang.String sourceLibrary;
    /**专家级别*/
    @ApiModelProperty(value = "专家级别",position = 7)
    @Dict(dicCode = "srmSpecialistLevel")
    @TableField("specialist_level")
    @SrmLength(max = 100)
    private java.lang.String specialistLevel;
    /**专家类型（0-内部专家，1-外部专家）*/
    @Dict(dicCode = "srmSpecialistType")
    @ApiModelProperty(value = "专家类型（0-内部专家，1-外部专家）",position = 8)
    @TableField("specialist_type")
    @SrmLength(max = 100)
    private java.lang.String specialistType;
    /**专家类别（0-商务，1-技术，2-审计，3-不限）*/
    @Dict(dicCode = "srmSpecialistClasses")
    @ApiModelProperty(value = "专家类别（0-商务，1-技术，2-审计，3-不限）",position = 9)
    @TableField("specialist_classes")
    @SrmLength(max = 100)
    private java.lang.String specialistClasses;
    /**专家所属地域*/
    @ApiModelProperty(value = "专家所属地域",position = 10)
    @TableField("address_code")
    @SrmLength(max = 1000)
    private java.lang.String addressCode;
    /**专家专业*/
    @ApiModelProperty(value = "专家专业",position = 11)
    @TableField("specialized_code")
    @SrmLength(max = 1000)
    private java.lang.String specializedCode;
    /**专家所属地域*/
    @ApiModelProperty(value = "专家所属地域",position = 10)
    @TableField("address_name")
    @SrmLength(max = 4000)
    private java.lang.String addressName;
    /**专家专业*/
    @ApiModelProperty(value = "专家专业",position = 11)
    @TableField("specialized_Name")
    @SrmLength(max = 4000)
    private java.lang.String specializedName;
    /**物料分类*/
    @ApiModelProperty(value = "物料分类",position = 12)
    @TableField("cate_code")
    @SrmLength(max = 100)
    private java.lang.String cateCode;
    /**物料分类名称*/
    @ApiModelProperty(value = "物料分类名称",position = 13)
    @TableField("cate_name")
    @SrmLength(max = 100)
    private java.lang.String cateName;
    /**抽取人数*/
    @ApiModelProperty(value = "抽取人数",position = 14)
    @TableField("extract_number")
    @SrmLength(max = 100)
    private java.lang.Integer extractNumber;
    /**备用字段1*/
    @ApiModelProperty(value = "备用字段1",position = 15)
    @TableField("fbk1")
    @SrmLength(max = 100)
    private java.lang.String fbk1;
    /**备用字段2*/
    @ApiModelProperty(value = "备用字段2",position = 16)
    @TableField("fbk2")
    @SrmLength(max = 100)
    private java.lang.String fbk2;
    /**备用字段3*/
    @ApiModelProperty(value = "备用字段3",position = 17)
    @TableField("fbk3")
    @SrmLength(max = 100)
    private java.lang.String fbk3;
    /**备用字段4*/
    @ApiModelProperty(value = "备用字段4",position = 18)
    @TableField("fbk4")
    @SrmLength(max = 100)
    private java.lang.String fbk4;
    /**备用字段5*/
    @ApiModelProperty(value = "备用字段5",position = 19)
    @TableField("fbk5")
    @SrmLength(max = 100)
    private java.lang.String fbk5;
    /**备用字段6*/
    @ApiModelProperty(value = "备用字段6",position = 20)
    @TableField("fbk6")
    @SrmLength(max = 100)
    private java.lang.String fbk6;
}
