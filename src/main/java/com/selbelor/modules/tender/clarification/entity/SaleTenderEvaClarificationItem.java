package com.selbelor.modules.tender.clarification.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * @Description: 供应商评标澄清行
 */
@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode(callSuper = false)
@TableName("sale_tender_eva_clarification_item")
@ApiModel(value = "sale_tender_eva_clarification_item对象", description = "供应商评标澄清行")
public class SaleTenderEvaClarificationItem extends BaseEntity {
    /**
     * Fixed serialization version for this class. When instances go through Java serialization,
     * the stream is checked against this value, so changing it would stop copies stored earlier
     * under 1L from being read back.
     */
    private static final long serialVersionUID = 1L;


    /**
     * 澄清头id
     */
    @ApiModelProperty(value = "澄清头id", position = 2)
    @TableField(value = "head_id")
    @SrmLength(max = 50)
    private String headId;

    /**
     * 分包Id
     */
    @Excel(name="分包Id", width = 15)
    @TableField(value = "subpackage_id")
    @ApiModelProperty(value = "分包Id", position = 3)
    @SrmLength(max = 50)
    private String subpackageId;

    /**
     * 招标项目Id
     */
    @Excel(name="招标项目Id", width = 15)
    @TableField(value = "tender_project_id")
    @ApiModelProperty(value = "招标项目Id", position = 4)
    @SrmLength(max = 50)
    private String tenderProjectId;

    /**
     * 供应商账号
     */
    @Excel(name = "供应商账号", width = 15)
    @TableField(value = "supplier_account")
    @ApiModelProperty(value = "供应商账号", position = 3)
    @SrmLength(max = 50)
    private String supplierAccount;

    /**
     * 供应商名称
     */
    @Excel(name = "供应商名称", width = 15)
    @TableField(value = "supplier_name")
    @ApiModelProperty(value = "供应商名称", position = 4)
    @SrmLength(max = 100)
    private String supplierName;

    /**
     * 回复内容
     */
    @Excel(name = "回复内容", width = 15)
    @TableField(value = "reply_content")
    @ApiModelProperty(value = "回复内容", position = 5)
    private String replyContent;

    /**
     * 状态：0-新建，1-已提交
     */
    @Excel(name = "状态：0-新建，1-已提交", width = 15)
    @TableField(value = "status")
    @ApiModelProperty(value = "状态：0-新建，1-已提交", position = 5)
    @Dict(dicCode = "tenderEvaClarificationItemStatus")
    @SrmLength(max = 100)
    private String status;

    /**
     * 供应商真实姓名
     */
    @Excel(name = "供应商真实姓名", width = 15)
    @TableField(value = "real_name")
    @ApiModelProperty(value = "供应商真实姓名", position = 5)
    @SrmLength(max = 100)
    private String realName;

    /**
     * fbk1
     */
    @Excel(name="备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 6)
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /**
     * fbk2
     */
    @Excel(name="备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 7)
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /**
     * fbk3
     */
    @Excel(name="备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 8)
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /**
     * fbk4
     */
    @Excel(name="备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 9)
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /**
     * fbk5
     */
    @Excel(name="备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 10)
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /**
     * fbk6
     */
    @Excel(name="备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 11)
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    /**
     * fbk7
     */
    @Excel(name="备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 12)
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    /**
     * fbk8
     */
    @Excel(name="备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 13)
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    /**
     * fbk9
     */
    @Excel(name="备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 14)
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    /**
     * fbk10
     */
    @Excel(name="备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 15)
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

}
