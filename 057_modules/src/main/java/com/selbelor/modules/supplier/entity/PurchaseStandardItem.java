/*
 * Maps one row of the purchase_standard_item table to a Java object through MyBatis-Plus, with
 * each field bound to its column by @TableField. The explicit column names matter where they
 * differ from the field: uploadFile reads is_upload_file and must reads is_must, so renaming
 * either field keeps its mapping only while the annotation stays. Lombok generates the accessors,
 * equals, hashCode and toString, and its chained setters return this so calls can be strung
 * together. @SrmLength gives each field an upper length, @Dict ties seven fields to named
 * dictionary codes, and the Swagger positions order the fields from 2 to 50 in the API
 * description. headId holds the id of the head record that a row belongs to.
 */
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
import lombok.ToString;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * @Description: 采购准入行
 */
@Data
@ToString
@EqualsAndHashCode
@Accessors(chain = true)
@TableName("purchase_standard_item")
@ApiModel(value = "purchase_standard_item对象", description = "采购准入行")
public class PurchaseStandardItem extends BaseEntity {

    /**
     * This fixed value is the version stamp that Java serialization checks when it reads an object
     * back. Keeping it at 1L lets data written before fields were added or removed still be read,
     * with unknown fields ignored and missing ones left at defaults. Changing it makes reading any
     * stream written with the old value fail with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 头id
     * #采购准入头
     */
    @TableField("head_id")
    @ApiModelProperty(value = "头id", position = 2)
    @SrmLength(max = 50)
    private String headId;

    /**
     * 检查单行号
     */
    @TableField("item_number")
    @ApiModelProperty(value = "检查单行号", position = 3)
    @SrmLength(max = 100)
    private String itemNumber;

    /**
     * 对方供应商Els账号
     */
    @TableField("to_els_account")
    @ApiModelProperty(value = "对方供应商els账号 ", position = 4)
    @SrmLength(max = 50)
    private String toElsAccount;

    /**
     * 检查单单号
     */
    @TableField("standard_number")
    @ApiModelProperty(value = "检查单单号", position = 5)
    @SrmLength(max = 100)
    private String standardNumber;

    /**
     * 准入标准行号
     */
    @TableField("regulation_number")
    @ApiModelProperty(value = "regulationNumber", position = 6)
    @SrmLength(max = 100)
    private String regulationNumber;

    /**
     * 准入标准名称
     */
    @TableField("regulation_name")
    @ApiModelProperty(value = "regulationName", position = 7)
    @SrmLength(max = 100)
    private String regulationName;

    /**
     * 操作
     */
    @TableField("operation")
    @ApiModelProperty(value = "操作", position = 8)
    @SrmLength(max = 100)
    private String operation;

    /**
     * 检查明细
     */
    @TableField("item_desc")
    @ApiModelProperty(value = "检查单行描述", position = 9)
    @SrmLength(max = 1000)
    private String itemDesc;

    /**
     * 参与对象
     */
    @TableField("participants")
    @ApiModelProperty(value = "参与对象", position = 10)
    @Dict(dicCode = "srmImplementObject")
    @SrmLength(max = 100)
    private String participants;

    /**
     * 行状态
     */
    @TableField("item_status")
    @ApiModelProperty(value = "行状态", position = 11)
    @Dict(dicCode = "srmStandardStatus")
    @SrmLength(max = 100)
    private String itemStatus;

    /**
     * 评分类型
     */
    @TableField("score_type")
    @ApiModelProperty(value = "评分类型", position = 12)
    @SrmLength(max = 100)
    private String scoreType;

    /**
     * 评分标准说明
     */
    @TableField("score_standard")
    @ApiModelProperty(value = "评分标准说明", position = 13)
    @SrmLength(max = 100)
    private String scoreStandard;

    /**
     * 权重 %
     */
    @TableField("weight")
    @ApiModelProperty(value = "权重%", position = 14)
    @SrmLength(max = 12)
    private BigDecimal weight;

    /**
     * 评分结果
     */
    @TableField("score")
    @ApiModelProperty(value = "评分结果", position = 15)
    @SrmLength(max = 12)
    private BigDecimal score;

    /**
     * 审批过程
     */
    @TableField("flow_id")
    @ApiModelProperty(value = "审批过程", position = 16)
    @SrmLength(max = 100)
    private String flowId;

    /**
     * 0-审批通过，1-未审批，2-审批中，3-审批拒绝
     */
    @TableField("audit_status")
    @ApiModelProperty(value = "0-审批通过，1-未审批，2-审批中，3-审批拒绝", position = 17)
    @Dict(dicCode = "srmAuditStatus")
    @SrmLength(max = 100)
    private String auditStatus;

    /**
     * regulationDetail
     */
    @TableField("regulation_detail")
    @ApiModelProperty(value = "regulationDetail", position = 18)
    @SrmLength(max = 100)
    private String regulationDetail;

    /**
     * 备注
     */
    @TableField("remark")
    @ApiModelProperty(value = "备注", position = 19)
    @SrmLength(max = 1000)
    private String remark;

    /**备用字段1*/
    @TableField("fbk1")
    @ApiModelProperty(value = "备用字段1", position = 20)
    @SrmLength(max = 100)
    private String fbk1;
    /**备用字段2*/
    @TableField("fbk2")
    @ApiModelProperty(value = "备用字段2", position = 21)
    @SrmLength(max = 100)
    private String fbk2;
    /**备用字段3*/
    @TableField("fbk3")
    @ApiModelProperty(value = "备用字段3", position = 22)
    @SrmLength(max = 100)
    private String fbk3;
    /**备用字段4*/
    @TableField("fbk4")
    @ApiModelProperty(value = "备用字段4", position = 23)
    @SrmLength(max = 100)
    private String fbk4;
    /**备用字段5*/
    @TableField("fbk5")
    @ApiModelProperty(value = "备用字段5", position = 24)
    @SrmLength(max = 100)
    private String fbk5;
    /**备用字段6*/
    @TableField("fbk6")
    @ApiModelProperty(value = "备用字段6", position = 25)
    @SrmLength(max = 100)
    private String fbk6;
    /**备用字段7*/
    @TableField("fbk7")
    @ApiModelProperty(value = "备用字段7", position = 26)
    @SrmLength(max = 100)
    private String fbk7;
    /**备用字段8*/
    @TableField("fbk8")
    @ApiModelProperty(value = "备用字段8", position = 27)
    @SrmLength(max = 100)
    private String fbk8;
    /**备用字段9*/
    @TableField("fbk9")
    @ApiModelProperty(value = "备用字段9", position = 28)
    @SrmLength(max = 100)
    private String fbk9;
    /**备用字段10*/
    @TableField("fbk10")
    @ApiModelProperty(value = "备用字段10", position = 29)
    @SrmLength(max = 100)
    private String fbk10;
    /**备用字段11*/
    @TableField("fbk11")
    @ApiModelProperty(value = "备用字段11", position = 30)
    @SrmLength(max = 100)
    private String fbk11;
    /**备用字段12*/
    @TableField("fbk12")
    @ApiModelProperty(value = "备用字段12", position = 31)
    @SrmLength(max = 100)
    private String fbk12;
    /**备用字段13*/
    @TableField("fbk13")
    @ApiModelProperty(value = "备用字段13", position = 32)
    @SrmLength(max = 100)
    private String fbk13;
    /**备用字段14*/
    @TableField("fbk14")
    @ApiModelProperty(value = "备用字段14", position = 33)
    @SrmLength(max = 100)
    private String fbk14;
    /**备用字段15*/
    @TableField("fbk15")
    @ApiModelProperty(value = "备用字段15", position = 34)
    @SrmLength(max = 100)
    private String fbk15;
    /**备用字段16*/
    @TableField("fbk16")
    @ApiModelProperty(value = "备用字段16", position = 35)
    @SrmLength(max = 100)
    private String fbk16;
    /**备用字段17*/
    @TableField("fbk17")
    @ApiModelProperty(value = "备用字段17", position = 36)
    @SrmLength(max = 100)
    private String fbk17;
    /**备用字段18*/
    @TableField("fbk18")
    @ApiModelProperty(value = "备用字段18", position = 37)
    @SrmLength(max = 100)
    private String fbk18;
    /**备用字段19*/
    @TableField("fbk19")
    @ApiModelProperty(value = "备用字段19", position = 38)
    @SrmLength(max = 100)
    private String fbk19;
    /**备用字段20*/
    @TableField("fbk20")
    @ApiModelProperty(value = "备用字段20", position = 39)
    @SrmLength(max = 100)
    private String fbk20;

    /**
     * 是否需要上传附件
     */
    @TableField("is_upload_file")
    @ApiModelProperty(value = "是否需要上传附件", position = 40)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String uploadFile;

    /**
     * 评分人
     */
    @TableField("scorer")
    @ApiModelProperty(value = "评分人", position = 41)
    @SrmLength(max = 100)
    private String scorer;

    /**
     * 是否必填
     */
    @TableField("is_must")
    @ApiModelProperty(value = "是否必填", position = 42)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String must;

    /**
     * 答案
     */
    @TableField("answer")
    @ApiModelProperty(value = "答案", position = 43)
    @SrmLength(max = 100)
    private String answer;

    /**
     * 选择答案
     */
    @TableField("select_answer")
    @ApiModelProperty(value = "选择答案", position = 44)
    @SrmLength(max = 100)
    private String selectAnswer;

    /**条例类型*/
    @TableField("regulation_type")
    @ApiModelProperty(value = "条例类型", position = 45)
    @Dict(dicCode = "regulationType")
    @SrmLength(max = 100)
    private String regulationType;
    /**题目类型*/
    @TableField("input_type")
    @ApiModelProperty(value = "题目类型", position = 46)
    @Dict(dicCode = "regulationFillInType")
    @SrmLength(max = 100)
    private String inputType ;

    /**
     * 关联id
     */
    @TableField("relation_id")
    @ApiModelProperty(value = "关联id", position = 47)
    @SrmLength(max = 50)
    private String relationId;

    /**
     * 条例id
     */
    @TableField("standard_id")
    @ApiModelProperty(value = "条例id", position = 48)
    @SrmLength(max = 50)
    private String standardId;

    /**
     * 答题人
     */
    @TableField("respondents")
    @ApiModelProperty(value = "答题人", position = 49)
    @SrmLength(max = 100)
    private String respondents;

    /**
     * 满分
     */
    @TableField("full_mark")
    @ApiModelProperty(value = "满分", position = 50)
    @SrmLength(max = 12)
    private BigDecimal fullMark;
}
