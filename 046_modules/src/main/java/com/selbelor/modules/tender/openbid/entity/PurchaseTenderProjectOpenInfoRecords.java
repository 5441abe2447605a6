/*
 * Maps one row of the table purchase_tender_project_open_info_records through MyBatis-Plus: each
 * field names its column in @TableField, and the headId, subpackageId and tenderProjectId fields
 * are three ids that link a message's content to other records. Lombok @Data generates the
 * accessors, toString, equals and hashCode. Because @EqualsAndHashCode sets callSuper to false,
 * equality ignores everything inherited from BaseEntity, so two rows with identical own fields but
 * different inherited values compare equal. The coded fields checkType, processType and
 * currentStep hold short codes such as "0" or "1" tied to the dictionary names in @Dict. The
 * fields fbk1 to fbk10 are spare text columns capped at 100 characters.
 */
package com.selbelor.modules.tender.openbid.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: purchase_tender_project_open_info_records对象
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName(value = "purchase_tender_project_open_info_records")
@Tag(name = "purchase_tender_project_open_info_records对象", description = "采购招标项目开标消息记录标")
public class PurchaseTenderProjectOpenInfoRecords extends BaseEntity {
	
	/**
	 * Java serialization compares this value with the one recorded in a serialized instance, so it
	 * stays fixed at 1L. Changing it makes earlier serialized instances fail to deserialize with
	 * an InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
    
	/**头Id*/
	@TableField(value = "head_id")
	@Schema(description = "头Id")
	@SrmLength(max = 50)
	private String headId;
	/**分包唯一标识*/
	@Excel(name = "分包唯一标识", width = 15)
	@TableField(value = "subpackage_id")
	@Schema(description = "分包唯一标识")
	@SrmLength(max = 50)
	private String subpackageId;
	/**项目ID*/
	@Excel(name = "项目ID", width = 15)
	@TableField(value = "tender_project_id")
	@Schema(description = "项目ID")
	@SrmLength(max = 50)
	private String tenderProjectId;
	/**消息内容*/
	@Excel(name = "消息内容", width = 15)
	@TableField(value = "content")
	@Schema(description = "消息内容")
	private String content;
	/**审查方式：0-预审、1-后审*/
	@TableField(value = "check_type")
	@Schema(description = "审查方式：0-预审、1-后审")
	@Dict("tenderCheckType")
	@SrmLength(max = 100)
	private String checkType;
	/**招标程序：0-一步法、1-两步法*/
	@TableField(value = "process_type")
	@Schema(description = "招标程序：0-一步法、1-两步法")
	@Dict("processType")
	@SrmLength(max = 100)
	private String processType;
	/**招标程序步骤：0-第一步、1-第二步*/
	@TableField(value = "current_step")
	@Schema(description = "招标程序步骤：0-第一步、1-第二步")
	@SrmLength(max = 100)
	@Dict("resultTenderEvaluationPeriod")
	private String currentStep;
	/**fbk1*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk1")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk1;
	/**fbk2*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk2")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk2;
	/**fbk3*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk3")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk3;
	/**fbk4*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk4")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk4;
	/**fbk5*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk5")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk5;
	/**fbk6*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk6")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk6;
	/**fbk7*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk7")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk7;
	/**fbk8*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk8")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk8;
	/**fbk9*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk9")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk9;
	/**fbk10*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk10")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk10;
}
