/*
 * Holds one row of the purchase_tender_project_eva_info table, which records bid-evaluation
 * settings and progress for a tender subpackage. MyBatis-Plus maps each field to the column named
 * in its TableField annotation, and Lombok generates the accessors, equals, hashCode and toString
 * at compile time. The status and mode codes are stored as strings, so callers compare against
 * values such as "0" or "1" rather than numbers. Where a field has a Dict annotation, its code is
 * tagged with a dictionary key so the raw code can be resolved to a display label. Each SrmLength
 * limit caps the stored string length.
 */
package com.selbelor.modules.tender.evaluation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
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
 * With callSuper=false, equals and hashCode compare only the fields declared here and ignore
 * everything inherited from BaseHeadEntity, so two instances whose own fields match are equal even
 * if their inherited values differ. Chained accessors make each setter return this, so new
 * PurchaseTenderProjectEvaInfo().setSubpackageId(a).setEvaStatus("0") builds an instance in one
 * expression. The stageQuote field maps to the column is_stage_quote, so queries must use the
 * column name, not the field name. Both date fields are written to JSON in GMT+8 with the pattern
 * yyyy-MM-dd HH:mm:ss whatever the server zone, and request parameters are parsed with the same
 * pattern.
 */
@TableName("purchase_tender_project_eva_info")
@Data
@EqualsAndHashCode(callSuper=false)
@Accessors(chain = true)
@ApiModel(value="purchase_tender_project_eva_info对象", description="采购评标信息表")
public class PurchaseTenderProjectEvaInfo extends BaseHeadEntity {
	/**
	 * Fixed version id used by Java serialization; changing it makes instances serialized under
	 * the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**分包唯一标识*/
    @TableField("subpackage_id")
    @ApiModelProperty(value = "分包唯一标识", position = 2)
	@SrmLength(max = 50)
    private String subpackageId;
	/**分包名称*/
    @TableField("subpackage_name")
    @ApiModelProperty(value = "分包名称", position = 3)
	@SrmLength(max = 100)
    private String subpackageName;
	/**项目id*/
    @TableField("tender_project_id")
    @ApiModelProperty(value = "项目id", position = 4)
	@SrmLength(max = 50)
    private String tenderProjectId;
	/**招标项目编号*/
    @TableField("tender_project_number")
    @ApiModelProperty(value = "招标项目编号", position = 5)
	@SrmLength(max = 100)
    private String tenderProjectNumber;
	/**招标项目名称*/
    @TableField("tender_project_name")
    @ApiModelProperty(value = "招标项目名称", position = 6)
	@SrmLength(max = 100)
    private String tenderProjectName;
	/**审查方式：0-预审、1-后审*/
    @TableField("check_type")
    @ApiModelProperty(value = "审查方式：0-预审、1-后审", position = 7)
	@SrmLength(max = 100)
    private String checkType;
	/**招标程序步骤：0-第一步、1-第二步*/
    @TableField("current_step")
    @ApiModelProperty(value = "招标程序步骤：0-第一步、1-第二步", position = 8)
    @Dict(dicCode = "resultTenderEvaluationPeriod")
	@SrmLength(max = 100)
    private String currentStep;
	/**招标程序：0-一步法、1-两步法*/
    @TableField("process_type")
    @ApiModelProperty(value = "招标程序：0-一步法、1-两步法", position = 9)
    @Dict(dicCode = "processType")
	@SrmLength(max = 100)
    private String processType;
	/**评标状态：0-评标中，1-评标结束，2-评标终止*/
    @TableField("eva_status")
    @ApiModelProperty(value = "评标状态：0-评标中，1-评标结束，2-评标终止", position = 10)
	@SrmLength(max = 100)
    private String evaStatus;
	/**评标设置完成时间*/
	 @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
	 @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @TableField("eva_bid_setting_time")
    @ApiModelProperty(value = "评标设置完成时间", position = 11)
    private Date evaBidSettingTime;
	/**评标结束时间*/
	 @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
	 @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @TableField("eva_bid_end_time")
    @ApiModelProperty(value = "评标结束时间", position = 12)
    private Date evaBidEndTime;
	/**是否多轮报价:0-否，1-是*/
    @TableField("is_stage_quote")
    @ApiModelProperty(value = "是否多轮报价:0-否，1-是", position = 13)
    @Dict(dicCode = "yn")
	@SrmLength(max = 100)
    private String stageQuote;
	/**多轮报价发起人:0-全部，1-采购方，2-评标组长*/
    @TableField("stage_quote_operator")
    @ApiModelProperty(value = "多轮报价发起人:0-全部，1-采购方，2-评标组长", position = 14)
    @Dict(dicCode = "tenderStageQuoteOperator")
	@SrmLength(max = 100)
    private String stageQuoteOperator;
	/**备用字段*/
    @TableField("fbk1")
    @ApiModelProperty(value = "备用字段", position = 15)
	@SrmLength(max = 100)
    private String fbk1;
	/**备用字段*/
    @TableField("fbk2")
    @ApiModelProperty(value = "备用字段", position = 16)
	@SrmLength(max = 100)
    private String fbk2;
	/**备用字段*/
    @TableField("fbk3")
    @ApiModelProperty(value = "备用字段", position = 17)
	@SrmLength(max = 100)
    private String fbk3;
	/**备用字段*/
    @TableField("fbk4")
    @ApiModelProperty(value = "备用字段", position = 18)
	@SrmLength(max = 100)
    private String fbk4;
	/**备用字段*/
    @TableField("fbk5")
    @ApiModelProperty(value = "备用字段", position = 19)
	@SrmLength(max = 100)
    private String fbk5;
	/**备用字段*/
    @TableField("fbk6")
    @ApiModelProperty(value = "备用字段", position = 20)
	@SrmLength(max = 100)
    private String fbk6;
	/**备用字段*/
    @TableField("fbk7")
    @ApiModelProperty(value = "备用字段", position = 21)
	@SrmLength(max = 100)
    private String fbk7;
	/**备用字段*/
    @TableField("fbk8")
    @ApiModelProperty(value = "备用字段", position = 22)
	@SrmLength(max = 100)
    private String fbk8;
	/**备用字段*/
    @TableField("fbk9")
    @ApiModelProperty(value = "备用字段", position = 23)
	@SrmLength(max = 100)
    private String fbk9;
	/**备用字段*/
    @TableField("fbk10")
    @ApiModelProperty(value = "备用字段", position = 24)
	@SrmLength(max = 100)
    private String fbk10;

}
