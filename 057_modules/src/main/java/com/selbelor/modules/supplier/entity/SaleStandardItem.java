package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * @Description: sale_standard_item对象
 */
@Data
@TableName("sale_standard_item")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "sale_standard_item对象", description = "供应商准入行")
public class SaleStandardItem extends BaseEntity {

    /**
     * Java serialization compares this fixed value when reading an object back, so added or
     * removed fields stay readable as long as it is left at 1L. Changing it makes streams written
     * under the old value fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 头id
     */
    @TableField(value = "head_id")
    @ApiModelProperty(value = "头id", position = 2)
    @SrmLength(max = 50)
    private java.lang.String headId;

    /**
     * 检查单行号
     */
    @TableField(value = "item_number")
    @ApiModelProperty(value = "检查单行号", position = 3)
    @SrmLength(max = 100)
    private java.lang.String itemNumber;

    /**
     * 采购方els账号
     */
    @TableField(value = "to_els_account")
    @ApiModelProperty(value = "采购方els账号 ", position = 4)
    @SrmLength(max = 50)
    private java.lang.String toElsAccount;

    /**
     * 检查单单号
     */
    @TableField(value = "standard_number")
    @ApiModelProperty(value = "检查单单号", position = 5)
    @SrmLength(max = 100)
    private java.lang.String standardNumber;

    /**
     * regulationNumber
     */
    @TableField(value = "regulation_number")
    @ApiModelProperty(value = "regulationNumber", position = 6)
    @SrmLength(max = 100)
    private java.lang.String regulationNumber;

    /**
     * regulationName
     */
    @TableField(value = "regulation_name")
    @ApiModelProperty(value = "regulationName", position = 7)
    @SrmLength(max = 100)
    private java.lang.String regulationName;

    /**
     * 操作
     */
    @TableField(value = "operation")
    @ApiModelProperty(value = "操作", position = 8)
    @SrmLength(max = 100)
    private java.lang.String operation;

    /**
     * 检查单行描述
     */
    @TableField(value = "item_desc")
    @ApiModelProperty(value = "检查单行描述", position = 9)
    @SrmLength(max = 1000)
    private java.lang.String itemDesc;

    /**
     * 参与对象
     */
    @TableField(value = "participants")
    @ApiModelProperty(value = "参与对象", position = 10)
    @Dict(dicCode = "srmImplementObject")
    @SrmLength(max = 100)
    private java.lang.String participants;

    /**
     * 行状态
     */
    @TableField(value = "item_status")
    @ApiModelProperty(value = "行状态", position = 11)
    @Dict(dicCode = "srmStandardStatus")
    @SrmLength(max = 100)
    private java.lang.String itemStatus;

    /**
     * 评分类型
     */
    @TableField(value = "score_type")
    @ApiModelProperty(value = "评分类型", position = 12)
    @SrmLength(max = 100)
    private java.lang.String scoreType;

    /**
     * 评分标准说明
     */
    @TableField(value = "score_standard")
    @ApiModelProperty(value = "评分标准说明", position = 13)
    @SrmLength(max = 100)
    private java.lang.String scoreStandard;

    /**
     * 权重%
     */
    @TableField(value = "weight")
    @ApiModelProperty(value = "权重%", position = 14)
    @SrmLength(max = 12)
    private java.math.BigDecimal weight;

    /**
     * 评分结果
     */
    @TableField(value = "score")
    @ApiModelProperty(value = "评分结果", position = 15)
    @SrmLength(max = 12)
    private java.math.BigDecimal score;

    /**
     * 审批过程
     */
    @TableField(value = "flow_id")
    @ApiModelProperty(value = "审批过程", position = 16)
    @SrmLength(max = 50)
    private java.lang.String flowId;

    /**
     * 0-审批通过，1-未审批，2-审批中，3-审批拒绝
     */
    @TableField(value = "audit_status")
    @ApiModelProperty(value = "0-审批通过，1-未审批，2-审批中，3-审批拒绝", position = 17)
    @Dict(dicCode = "srmAuditStatus")
    @SrmLength(max = 100)
    private java.lang.String auditStatus;

    /**
     * regulationDetail
     */
    @TableField(value = "regulation_detail")
    @ApiModelProperty(value = "regulationDetail", position = 18)
    @SrmLength(max = 100)
    private java.lang.String regulationDetail;

    /**
     * 备注
     */
    @TableField(value = "remark")
    @ApiModelProperty(value = "备注", position = 19)
    @SrmLength(max = 1000)
    private java.lang.String remark;

    /**
     * 备用字段1
     */
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "备用字段1", position = 20)
    @SrmLength(max = 100)
    private java.lang.String fbk1;

    /**
     * 备用字段2
     */
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "备用字段2", position = 21)
    @SrmLength(max = 100)
    private java.lang.String fbk2;

    /**
     * 备用字段3
     */
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "备用字段3", position = 22)
    @SrmLength(max = 100)
    private java.lang.String fbk3;

    /**
     * 备用字段4
     */
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "备用字段4", position = 23)
    @SrmLength(max = 100)
    private java.lang.String fbk4;

    /**
     * 备用字段5
     */
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "备用字段5", position = 24)
    @SrmLength(max = 100)
    private java.lang.String fbk5;

    /**
     * 备用字段6
     */
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "备用字段6", position = 25)
    @SrmLength(max = 100)
    private java.lang.String fbk6;

    /**
     * 备用字段7
     */
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "备用字段7", position = 26)
    @SrmLength(max = 100)
    private java.lang.String fbk7;

    /**
     * 备用字段8
     */
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "备用字段8", position = 27)
    @SrmLength(max = 100)
    private java.lang.String fbk8;

    /**
     * 备用字段9
     */
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "备用字段9", position = 28)
    @SrmLength(max = 100)
    private java.lang.String fbk9;

    /**
     * 备用字段10
     */
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "备用字段10", position = 29)
    @SrmLength(max = 100)
    private java.lang.String fbk10;

    /**
     * 备用字段11
     */
    @TableField(value = "fbk11")
    @ApiModelProperty(value = "备用字段11", position = 30)
    @SrmLength(max = 100)
    private java.lang.String fbk11;

    /**
     * 备用字段12
     */
    @TableField(value = "fbk12")
    @ApiModelProperty(value = "备用字段12", position = 31)
    @SrmLength(max = 100)
    private java.lang.String fbk12;

    /**
     * 备用字段13
     */
    @TableField(value = "fbk13")
    @ApiModelProperty(value = "备用字段13", position = 32)
    @SrmLength(max = 100)
    private java.lang.String fbk13;

    /**
     * 备用字段14
     */
    @TableField(value = "fbk14")
    @ApiModelProperty(value = "备用字段14", position = 33)
    @SrmLength(max = 100)
    private java.lang.String fbk14;

    /**
     * 备用字段15
     */
    @TableField(value = "fbk15")
    @ApiModelProperty(value = "备用字段15", position = 34)
    @SrmLength(max = 100)
    private java.lang.String fbk15;

    /**
     * 备用字段16
     */
    @TableField(value = "fbk16")
    @ApiModelProperty(value = "备用字段16", position = 35)
    @SrmLength(max = 100)
    private java.lang.String fbk16;

    /**
     * 备用字段17
     */
    @TableField(value = "fbk17")
    @ApiModelProperty(value = "备用字段17", position = 36)
    @SrmLength(max = 100)
    private java.lang.String fbk17;

    /**
     * 备用字段18
     */
    @TableField(value = "fbk18")
    @ApiModelProperty(value = "备用字段18", position = 37)
    @SrmLength(max = 100)
    private java.lang.String fbk18;

    /**
     * 备用字段19
     */
    @TableField(value = "fbk19")
    @ApiModelProperty(value = "备用字段19", position = 38)
    @SrmLength(max = 100)
    private java.lang.String fbk19;

    /**
     * 备用字段20
     */
    @TableField(value = "fbk20")
    @ApiModelProperty(value = "备用字段20", position = 39)
    @SrmLength(max = 100)
    private java.lang.String fbk20;

    /**
     * 是否需要上传附件
     */
    @TableField(value = "is_upload_file")
    @ApiModelProperty(value = "是否需要上传附件", position = 39)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String uploadFile;

    /**
     * 评分人
     */
    @TableField(value = "scorer")
    @ApiModelProperty(value = "评分人", position = 39)
    @SrmLength(max = 100)
    private String scorer;

    /**
     * 是否必填
     */
    @TableField(value = "is_must")
    @ApiModelProperty(value = "是否必填", position = 39)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String must;

    /**
     * 答案
     */
    @TableField(value = "answer")
    @ApiModelProperty(value = "答案", position = 39)
    @SrmLength(max = 100)
    private String answer;

    /**
     * 选择答案
     */
    @TableField(value = "select_answer")
    @ApiModelProperty(value = "选择答案", position = 39)
    @SrmLength(max = 100)
    private String selectAnswer;

    /**
     * 条例类型
     */
    @TableField(value = "regulation_type")
    @ApiModelProperty(value = "条例类型", position = 39)
    @Dict(dicCode = "regulationType")
    @SrmLength(max = 100)
    private String regulationType;

    /**
     * 题目选项
     */
    @TableField(value = "input_type")
    @ApiModelProperty(value = "题目选项", position = 39)
    @Dict(dicCode = "regulationFillInType")
    @SrmLength(max = 100)
    private String inputType;

    /**
     * 关联id
     */
    @TableField(value = "relation_id")
    @ApiModelProperty(value = "关联id", position = 46)
    @SrmLength(max = 50)
    private java.lang.String relationId;

    /**
     * 条例id
     */
    @TableField(value = "standard_id")
    @ApiModelProperty(value = "条例id", position = 46)
    @SrmLength(max = 50)
    private java.lang.String standardId;

    /**
     * 答题人
     */
    @TableField(value = "respondents")
    @ApiModelProperty(value = "答题人", position = 46)
    @SrmLength(max = 100)
    private java.lang.String respondents;
    /**
     * 满分
     */
    @TableField(value = "full_mark")
    @ApiModelProperty(value = "满分", position = 50)
    @SrmLength(max = 12)
    private BigDecimal fullMark;
}
