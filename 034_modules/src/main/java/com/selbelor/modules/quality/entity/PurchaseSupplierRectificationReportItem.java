/*
 * Maps one row of the purchase_supplier_rectification_report_item table to a MyBatis-Plus entity,
 * with each field bound to its column by @TableField. Lombok generates accessors and chained
 * setters that return this. The generated equals and hashCode ignore fields inherited from
 * BaseEntity, so two items that differ only in inherited fields compare equal. @SrmLength declares
 * a maximum length per string field, and @Dict marks fields whose values are looked up by
 * dictionary code. For createBy, the lookup's code and text expressions read els_subaccount_info,
 * with createById filling the ${createById} filter, so the two fields must be set together.
 * happendTime is a Date bound and serialized as yyyy-MM-dd in GMT+8, while finishTime is held as a
 * plain string of up to 100 characters with no date format.
 */
package com.selbelor.modules.quality.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 供应商整改行
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("purchase_supplier_rectification_report_item")
@ApiModel(value = "purchase_supplier_rectification_report_item对象", description = "供应商整改行")
public class PurchaseSupplierRectificationReportItem extends BaseEntity{

    /**
     * A fixed value of 1L lets Java serialization accept instances written before later field
     * changes. Changing it makes previously serialized items fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**headId*/
    @TableField(value = "head_id")
    @ApiModelProperty(value = "headId", position = 2)
    @SrmLength(max = 50)
    private String headId;
    /**关联id*/
    @TableField(value = "relation_id")
    @ApiModelProperty(value = "关联id", position = 6)
    @SrmLength(max = 50)
    private String relationId;
    /**行状态*/
    @TableField(value = "item_status")
    @ApiModelProperty(value = "行状态", position = 6)
    @SrmLength(max = 100)
    private String itemStatus;
    /**整改报告编码*/
    @TableField(value = "report_code")
    @ApiModelProperty(value = "整改报告编码", position = 3)
    @SrmLength(max = 100)
    private String reportCode;
    /**toElsAccount*/
    @TableField(value = "to_els_account")
    @ApiModelProperty(value = "toElsAccount", position = 4)
    @SrmLength(max = 50)
    private String toElsAccount;
    /**缺陷类型*/
    @TableField(value = "defect_type")
    @ApiModelProperty(value = "缺陷类型", position = 5)
    @Dict(dicCode = "srmSupplierRetificationDefectType")
    @SrmLength(max = 100)
    private String defectType;
    /**严重程度*/
    @TableField(value = "severity")
    @ApiModelProperty(value = "严重程度", position = 6)
    @Dict(dicCode = "srmSupplierRetificationSeverity")
    @SrmLength(max = 100)
    private String severity;
    /**发生时间*/
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @TableField(value = "happend_time")
    @ApiModelProperty(value = "发生时间", position = 7)
    private java.util.Date happendTime;
    /**发生地址*/
    @TableField(value = "happend_address")
    @ApiModelProperty(value = "发生地址", position = 8)
    @SrmLength(max = 100)
    private String happendAddress;
    /**上报人员*/
    @TableField(value = "submiter")
    @ApiModelProperty(value = "上报人员", position = 9)
    @SrmLength(max = 100)
    private String submiter;
    /**问题类型*/
    @TableField(value = "question_type")
    @ApiModelProperty(value = "问题类型", position = 10)
    @SrmLength(max = 100)
    private String questionType;
    /**问题简述*/
    @TableField(value = "question_desc")
    @ApiModelProperty(value = "问题简述", position = 11)
    @SrmLength(max = 100)
    private String questionDesc;
    /**问题详述*/
    @TableField(value = "question_desc2")
    @ApiModelProperty(value = "问题详述", position = 12)
    @SrmLength(max = 1000)
    private String questionDesc2;
    /**关联单据类型*/
    @TableField(value = "relation_type")
    @ApiModelProperty(value = "关联单据类型", position = 13)
    @SrmLength(max = 100)
    private String relationType;
    /**关联单据编号*/
    @TableField(value = "relation_number")
    @ApiModelProperty(value = "关联单据编号", position = 14)
    @SrmLength(max = 100)
    private String relationNumber;
    /**识别原因*/
    @TableField(value = "identify_cause")
    @ApiModelProperty(value = "识别原因", position = 15)
    @SrmLength(max = 1000)
    private String identifyCause;
    /**根本原因*/
    @TableField(value = "real_cause")
    @ApiModelProperty(value = "根本原因", position = 16)
    @SrmLength(max = 1000)
    private String realCause;
    /**方案类型*/
    @TableField(value = "plan_type")
    @ApiModelProperty(value = "方案类型", position = 17)
    @Dict(dicCode = "srmRectificationPlanType")
    @SrmLength(max = 100)
    private String planType;
    /**方案详情*/
    @TableField(value = "plan_desc")
    @ApiModelProperty(value = "方案详情", position = 18)
    @SrmLength(max = 1000)
    private String planDesc;
    /**采购方负责人*/
    @TableField(value = "purchase_principal")
    @ApiModelProperty(value = "采购方负责人", position = 19)
    @SrmLength(max = 100)
    private String purchasePrincipal;
    /**供应商负责人*/
    @TableField(value = "sale_principal")
    @ApiModelProperty(value = "供应商负责人", position = 20)
    @SrmLength(max = 100)
    private String salePrincipal;
    /**完成时间*/
    @TableField(value = "finish_time")
    @ApiModelProperty(value = "完成时间", position = 21)
    @SrmLength(max = 100)
    private String finishTime;
    /**创建人*/
    @ApiModelProperty(value = "创建人", hidden = true)
    @TableField(value = "create_by")
    @Dict(dicCode = "id = '${createById}'",dicText = "concat(sub_account,'_',realname)",dictTable = "els_subaccount_info")
    private String createBy;
    /**创建人Id*/
    @ApiModelProperty(value = "创建人Id", hidden = true)
    @TableField(value = "create_by_id")
    private String createById;
    /**fbk1*/
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1", position = 23)
    @SrmLength(max = 100)
    private String fbk1;
    /**fbk2*/
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2", position = 24)
    @SrmLength(max = 100)
    private String fbk2;
    /**fbk3*/
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3", position = 25)
    @SrmLength(max = 100)
    private String fbk3;
    /**fbk4*/
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4", position = 26)
    @SrmLength(max = 100)
    private String fbk4;
    /**fbk5*/
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5", position = 27)
    @SrmLength(max = 100)
    private String fbk5;
    /**fbk6*/
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6", position = 28)
    @SrmLength(max = 100)
    private String fbk6;
    /**fbk7*/
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7", position = 29)
    @SrmLength(max = 100)
    private String fbk7;
    /**fbk8*/
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "fbk8", position = 30)
    @SrmLength(max = 100)
    private String fbk8;
    /**fbk9*/
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9", position = 31)
    @SrmLength(max = 100)
    private String fbk9;
    /**fbk10*/
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10", position = 32)
    @SrmLength(max = 100)
    private String fbk10;
    /**来源类型*/
    @TableField(value = "source_type")
    @ApiModelProperty(value = "来源类型", position = 33)
    @Dict(dicCode = "srmSupplierRectificationSourceType")
    @SrmLength(max = 100)
    private String sourceType;
    /**来源单号*/
    @TableField(value = "source_number")
    @ApiModelProperty(value = "来源单号", position = 34)
    @SrmLength(max = 100)
    private String sourceNumber;
}
