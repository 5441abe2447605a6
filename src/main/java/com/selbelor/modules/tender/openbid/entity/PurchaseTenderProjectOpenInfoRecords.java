/*
 * Maps one row of the purchase_tender_project_open_info_records table, a message tied to a tender
 * project, one of its subpackages and a head record through their ids, with its content text. The
 * check type, process type and current step are stored as string codes, and each is linked through
 * @Dict to its own dictionary (tenderCheckType, processType, resultTenderEvaluationPeriod), so a
 * display label can be resolved from the stored code. Lombok generates the accessors, and with
 * chain mode each setter returns the instance, so calls such as setHeadId(a).setContent(b) can be
 * chained. Equality and hash codes use only the fields declared here, not those inherited from
 * BaseEntity, so two records differing only in base fields compare equal. Length checks cap the
 * three ids at 50 characters and the codes and ten spare columns at 100, while content has no
 * length limit. Every field except headId, checkType, processType and currentStep carries @Excel
 * with a column name and width.
 */
package com.selbelor.modules.tender.openbid.entity;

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
import lombok.experimental.Accessors;

/**
  * @Description: purchase_tender_project_open_info_records对象
 */
@Data
@TableName("purchase_tender_project_open_info_records")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value="purchase_tender_project_open_info_records对象", description="采购招标项目开标消息记录标")
public class PurchaseTenderProjectOpenInfoRecords extends BaseEntity {

/**
 * The version id is fixed at 1, so serialized copies of this entity stay readable while it holds
 * this value; changing it makes older serialized instances fail to deserialize.
 */
private static final long serialVersionUID = 1L;

    /**头Id*/
    @TableField("head_id")
    @ApiModelProperty(value = "头Id", position = 2)
    @SrmLength(max = 50)
    private String headId;

    /**分包唯一标识*/
    @Excel(name = "分包唯一标识", width = 15)
    @TableField("subpackage_id")
    @ApiModelProperty(value = "分包唯一标识", position = 3)
    @SrmLength(max = 50)
    private String subpackageId;

    /**项目ID*/
    @Excel(name = "项目ID", width = 15)
    @TableField("tender_project_id")
    @ApiModelProperty(value = "项目ID", position = 4)
    @SrmLength(max = 50)
    private String tenderProjectId;

    /**消息内容*/
    @Excel(name = "消息内容", width = 15)
    @TableField("content")
    @ApiModelProperty(value = "消息内容", position = 5)
    private String content;

    /**审查方式：0-预审、1-后审*/
    @TableField("check_type")
    @ApiModelProperty(value = "审查方式：0-预审、1-后审", position = 12)
    @Dict(dicCode = "tenderCheckType")
    @SrmLength(max = 100)
    private String checkType;

    /**招标程序：0-一步法、1-两步法*/
    @TableField("process_type")
    @ApiModelProperty(value = "招标程序：0-一步法、1-两步法", position = 12)
    @Dict(dicCode = "processType")
    @SrmLength(max = 100)
    private String processType;

    /**招标程序步骤：0-第一步、1-第二步*/
    @TableField("current_step")
    @ApiModelProperty(value = "招标程序步骤：0-第一步、1-第二步", position = 12)
    @SrmLength(max = 100)
    @Dict(dicCode = "resultTenderEvaluationPeriod")
    private String currentStep;

    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk1")
    @ApiModelProperty(value = "备用字段", position = 6)
    @SrmLength(max = 100)
    private String fbk1;

    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk2")
    @ApiModelProperty(value = "备用字段", position = 7)
    @SrmLength(max = 100)
    private String fbk2;

    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk3")
    @ApiModelProperty(value = "备用字段", position = 8)
    @SrmLength(max = 100)
    private String fbk3;

    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk4")
    @ApiModelProperty(value = "备用字段", position = 9)
    @SrmLength(max = 100)
    private String fbk4;

    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk5")
    @ApiModelProperty(value = "备用字段", position = 10)
    @SrmLength(max = 100)
    private String fbk5;

    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk6")
    @ApiModelProperty(value = "备用字段", position = 11)
    @SrmLength(max = 100)
    private String fbk6;

    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk7")
    @ApiModelProperty(value = "备用字段", position = 12)
    @SrmLength(max = 100)
    private String fbk7;

    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk8")
    @ApiModelProperty(value = "备用字段", position = 13)
    @SrmLength(max = 100)
    private String fbk8;

    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk9")
    @ApiModelProperty(value = "备用字段", position = 14)
    @SrmLength(max = 100)
    private String fbk9;

    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk10")
    @ApiModelProperty(value = "备用字段", position = 15)
    @SrmLength(max = 100)
    private String fbk10;
}
