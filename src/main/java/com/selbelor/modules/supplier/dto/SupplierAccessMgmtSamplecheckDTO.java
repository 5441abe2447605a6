/*
 * Holds one sample-check document row tied to a header through headId: attachment details, the
 * check's number, status, owner, quantities, pass rate, result and decision, start and end dates,
 * a remark, ten generic fbk text slots and an extension field. Each field carries annotations for
 * several consumers at once: @ApiModelProperty position orders the Swagger docs, @Excel names the
 * export column, @SrmLength caps the length, and @Dict gives a dictionary code for coded values.
 * Jackson writes the two dates as yyyy-MM-dd in GMT+8. fastjson and Spring form binding use the
 * same pattern but set no zone.
 */
package com.selbelor.modules.supplier.dto;

import com.alibaba.fastjson.annotation.JSONField;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import org.springframework.format.annotation.DateTimeFormat;

@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class SupplierAccessMgmtSamplecheckDTO extends BaseEntity {

    private static final long serialVersionUID = 1L;


    /**头id*/
    @ApiModelProperty(value = "头id", position = 2)
    @SrmLength(max = 50)
    private java.lang.String headId;
    /**附件id*/
    @Excel(name = "附件id",width = 15)
    @ApiModelProperty(value = "附件id", position = 3)
    @SrmLength(max = 50)
    private java.lang.String attachmentId;
    /**附件名称*/
    @Excel(name = "附件名称",width = 15)
    @ApiModelProperty(value = "附件名称", position = 4)
    @SrmLength(max = 1000)
    private java.lang.String attachmentName;
    /**附件路径*/
    @Excel(name = "附件路径",width = 15)
    @ApiModelProperty(value = "附件路径", position = 5)
    @SrmLength(max = 1000)
    private java.lang.String attachmentPath;
    /**附件保存类型*/
    @Excel(name = "附件保存类型",width = 15)
    @ApiModelProperty(value = "附件保存类型", position = 6)
    @SrmLength(max = 100)
    private java.lang.String attachmentSaveType;
    /**是否必须：0否，1是*/
    @Excel(name = "是否必须：0否，1是",width = 15)
    @ApiModelProperty(value = "是否必须：0否，1是", position = 7)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private java.lang.String must;
    @ApiModelProperty(value = "准入策略编号", position = 38)
    @SrmLength(max = 100)
    private java.lang.String policyNumber;


    /**样品检测单据编号*/
    @Excel(name = "样品检测单据编号",width = 15)
    @ApiModelProperty(value = "样品检测单据编号", position = 8)
    @SrmLength(max = 100)
    private java.lang.String checkNumber;
    /**样品检测单据状态*/
    @Excel(name = "样品检测单据状态",width = 15)
    @ApiModelProperty(value = "样品检测单据状态", position = 9)
    @Dict(dicCode = "sampleCheckStatus")
    @SrmLength(max = 100)
    private java.lang.String checkStatus;
    /**检测负责人*/
    @Excel(name = "检测负责人",width = 15)
    @ApiModelProperty(value = "检测负责人", position = 10)
    @SrmLength(max = 100)
    private java.lang.String principal;
    /**采样数量*/
    @Excel(name = "采样数量",width = 15)
    @ApiModelProperty(value = "采样数量", position = 11)
    @SrmLength(max = 12)
    private BigDecimal sampleQuantity;
    /**合格数量*/
    @Excel(name = "合格数量",width = 15)
    @ApiModelProperty(value = "合格数量", position = 12)
    @SrmLength(max = 12)
    private BigDecimal qualifiedQuantity;
    /**不良数量*/
    @Excel(name = "不良数量",width = 15)
    @ApiModelProperty(value = "不良数量", position = 13)
    @SrmLength(max = 12)
    private BigDecimal defectiveQuantity;
    /**合格率(%)*/
    @Excel(name = "合格率(%)",width = 15)
    @ApiModelProperty(value = "合格率(%)", position = 14)
    @SrmLength(max = 12)
    private BigDecimal qualifiedRate;
    /**检测结果：0：合格、1：不合格*/
    @Excel(name = "检测结果：0：合格、1：不合格",width = 15)
    @ApiModelProperty(value = "检测结果：0：合格、1：不合格", position = 15)
    @Dict(dicCode = "sampleDeduce")
    @SrmLength(max = 100)
    private java.lang.String qualified;
    /**样品决策结论(数据字典)*/
    @Excel(name = "样品决策结论(数据字典)",width = 15)
    @ApiModelProperty(value = "样品决策结论(数据字典)", position = 16)
    @Dict(dicCode = "sampleCheckResult")
    @SrmLength(max = 100)
    private java.lang.String checkResult;
    /**检测开始日期*/
    @Excel(name = "检测开始日期",width = 15, format = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JSONField(format="yyyy-MM-dd")
    @ApiModelProperty(value = "检测开始日期", position = 17)
    private java.util.Date checkStartDate;
    /**检测结束日期*/
    @Excel(name = "检测结束日期",width = 15, format = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JSONField(format="yyyy-MM-dd")
    @ApiModelProperty(value = "检测结束日期", position = 18)
    private java.util.Date checkEndDate;
    /**备注*/
    @Excel(name = "备注",width = 15)
    @ApiModelProperty(value = "备注", position = 19)
    @SrmLength(max = 1000)
    private java.lang.String remark;
    /**
     * fbk1 to fbk10 are untyped spare text slots, each capped at 1000 characters. Their Excel
     * headers repeat the raw field names, and their Swagger positions run from 20 to 29, after
     * remark at 19.
     */
    @Excel(name = "fbk1",width = 15)
    @ApiModelProperty(value = "fbk1", position = 20)
    @SrmLength(max = 1000)
    private java.lang.String fbk1;
    @Excel(name = "fbk2",width = 15)
    @ApiModelProperty(value = "fbk2", position = 21)
    @SrmLength(max = 1000)
    private java.lang.String fbk2;
    @Excel(name = "fbk3",width = 15)
    @ApiModelProperty(value = "fbk3", position = 22)
    @SrmLength(max = 1000)
    private java.lang.String fbk3;
    @Excel(name = "fbk4",width = 15)
    @ApiModelProperty(value = "fbk4", position = 23)
    @SrmLength(max = 1000)
    private java.lang.String fbk4;
    @Excel(name = "fbk5",width = 15)
    @ApiModelProperty(value = "fbk5", position = 24)
    @SrmLength(max = 1000)
    private java.lang.String fbk5;
    /**
     * The spare slots must keep their consecutive positions. A new field placed among them needs
     * its own position value, or the Swagger ordering will clash.
     */
    @Excel(name = "fbk6",width = 15)
    @ApiModelProperty(value = "fbk6", position = 25)
    @SrmLength(max = 1000)
    private java.lang.String fbk6;
    @Excel(name = "fbk7",width = 15)
    @ApiModelProperty(value = "fbk7", position = 26)
    @SrmLength(max = 1000)
    private java.lang.String fbk7;
    @Excel(name = "fbk8",width = 15)
    @ApiModelProperty(value = "fbk8", position = 27)
    @SrmLength(max = 1000)
    private java.lang.String fbk8;
    @Excel(name = "fbk9",width = 15)
    @ApiModelProperty(value = "fbk9", position = 28)
    @SrmLength(max = 1000)
    private java.lang.String fbk9;
    @Excel(name = "fbk10",width = 15)
    @ApiModelProperty(value = "fbk10", position = 29)
    @SrmLength(max = 1000)
    private java.lang.String fbk10;
    /**
     * extendField takes position 30, right after fbk10. It has the same 1000-character cap as the
     * fbk slots.
     */
    @Excel(name = "扩展字段",width = 15)
    @ApiModelProperty(value = "扩展字段", position = 30)
    @SrmLength(max = 1000)
    private java.lang.String extendField;
}
