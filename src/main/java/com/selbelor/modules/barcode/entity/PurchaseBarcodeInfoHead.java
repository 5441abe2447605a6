/*
 * Maps one header row of the purchase_barcode_info_head table to a MyBatis-Plus entity that
 * inherits common header columns from BaseHeadEntity, while Lombok @Data generates the accessors,
 * equals, hashCode and toString. Each field names its column explicitly through @TableField;
 * publishAudit is stored in is_publish_audit, so renaming the field alone does not move the
 * column. @SrmLength gives each field a length ceiling, and @Dict ties the status, type, audit and
 * yes/no fields to dictionary codes. Every field except company, factory and workFlowType also
 * carries @Excel with a 15-wide column. Integer fields such as generateNumber and step stay null
 * until set.
 */
package com.selbelor.modules.barcode.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
* @Description: purchase_barcode_info_head对象
 */
@Data
@TableName("purchase_barcode_info_head")
@Tag(name="purchase_barcode_info_head对象", description="采购条码单头表")
public class PurchaseBarcodeInfoHead extends BaseHeadEntity {

	/**
	 * Fixed stamp for Java serialization: if this entity is serialized through its parent type,
	 * adding or removing fields below leaves the stamp at 1, so older serialized forms still read
	 * back, and fields absent from them stay null. Changing this number makes those older forms
	 * fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**模板名称*/
	@Excel(name = "模板名称", width = 15)
	@TableField(value = "template_name")
    @Schema(description = "模板名称")
	@SrmLength(max = 100)
    private String templateName;

	/**模板编码*/
	@Excel(name = "模板编码", width = 15)
	@TableField(value = "template_number")
    @Schema(description = "模板编码")
	@SrmLength(max = 100)
    private String templateNumber;

	/**模板版本*/
	@Excel(name = "模板版本", width = 15)
	@TableField(value = "template_version")
	@Schema(description = "模板版本")
    private Integer templateVersion;

	/**模板账号*/
	@Excel(name = "模板账号", width = 15)
	@TableField(value = "template_account")
    @Schema(description = "模板账号")
	@SrmLength(max = 100)
    private String templateAccount;

	/**单据编号*/
	@Excel(name = "单据编号", width = 15)
	@TableField(value = "info_number")
    @Schema(description = "单据编号")
	@KeyWord
	@SrmLength(max = 100)
	@BusinessNumber
    private String infoNumber;

	/**规则编号*/
	@Excel(name = "规则编号", width = 15)
	@TableField(value = "rule_code")
    @Schema(description = "规则编号")
	@KeyWord
	@SrmLength(max = 100)
    private String ruleCode;

	/**规则id*/
	@Excel(name = "规则id", width = 15)
	@TableField(value = "rule_id")
    @Schema(description = "规则id")
	@SrmLength(max = 50)
    private String ruleId;

	/**状态*/
	@Excel(name = "状态", width = 15)
	@TableField(value = "info_status")
    @Schema(description = "状态")
	@Dict("barcodeInfoStatus")
	@SrmLength(max = 100)
    private String infoStatus;

	/**条码类型*/
	@Excel(name = "条码类型", width = 15)
	@TableField(value = "barcode_type")
    @Schema(description = "条码类型")
	@Dict("barcodeType")
	@SrmLength(max = 100)
    private String barcodeType;

	/**生成条数*/
	@Excel(name = "生成条数", width = 15)
	@TableField(value = "generate_number")
    @Schema(description = "生成条数")
	@SrmLength(max = 4)
    private Integer generateNumber;

	/**流水号步长*/
	@Excel(name = "流水号步长", width = 15)
	@TableField(value = "step")
    @Schema(description = "流水号步长")
	@SrmLength(max = 4)
    private Integer step;

	/**允许打印份数*/
	@Excel(name = "允许打印份数", width = 15)
	@TableField(value = "print_number")
    @Schema(description = "允许打印份数")
	@SrmLength(max = 4)
    private Integer printNumber;

	/**子级条码限值*/
	@Excel(name = "子级条码限值", width = 15)
	@TableField(value = "barcode_quantity")
    @Schema(description = "子级条码限值")
	@SrmLength(max = 10)
    private Integer barcodeQuantity;

	/**发布审批策略*/
	@Excel(name = "发布审批策略", width = 15)
	@TableField(value = "is_publish_audit")
    @Schema(description = "发布审批策略")
	@Dict("yn")
	@SrmLength(max = 100)
    private String publishAudit;

	/**审批状态*/
	@Excel(name = "审批状态", width = 15)
	@TableField(value = "audit_status")
    @Schema(description = "审批状态")
	@Dict("srmAuditStatus")
	@SrmLength(max = 100)
    private String auditStatus;

	/**流程id*/
	@Excel(name = "流程id", width = 15)
	@TableField(value = "flow_id")
    @Schema(description = "流程id")
	@SrmLength(max = 50)
    private String flowId;

	/**公司*/
	@TableField(value = "company")
    @Schema(description = "公司")
	@SrmLength(max = 100)
	private String company;

	/**工厂*/
	@TableField(value = "factory")
    @Schema(description = "工厂")
	@SrmLength(max = 100)
	private String factory;

	/**备注*/
	@Excel(name = "备注", width = 15)
	@TableField(value = "remark")
    @Schema(description = "备注")
	@SrmLength(max = 1000)
    private String remark;

	/**fbk1*/
	@Excel(name = "fbk1", width = 15)
	@TableField(value = "fbk1")
    @Schema(description = "fbk1")
	@SrmLength(max = 100)
    private String fbk1;

	/**fbk2*/
	@Excel(name = "fbk2", width = 15)
	@TableField(value = "fbk2")
    @Schema(description = "fbk2")
	@SrmLength(max = 100)
    private String fbk2;

	/**fbk3*/
	@Excel(name = "fbk3", width = 15)
	@TableField(value = "fbk3")
    @Schema(description = "fbk3")
	@SrmLength(max = 100)
    private String fbk3;

	/**fbk4*/
	@Excel(name = "fbk4", width = 15)
	@TableField(value = "fbk4")
    @Schema(description = "fbk4")
	@SrmLength(max = 100)
    private String fbk4;

	/**fbk5*/
	@Excel(name = "fbk5", width = 15)
	@TableField(value = "fbk5")
    @Schema(description = "fbk5")
	@SrmLength(max = 100)
    private String fbk5;

	/**fbk6*/
	@Excel(name = "fbk6", width = 15)
	@TableField(value = "fbk6")
    @Schema(description = "fbk6")
	@SrmLength(max = 100)
    private String fbk6;

	/**fbk7*/
	@Excel(name = "fbk7", width = 15)
	@TableField(value = "fbk7")
    @Schema(description = "fbk7")
	@SrmLength(max = 100)
    private String fbk7;

	/**fbk8*/
	@Excel(name = "fbk8", width = 15)
	@TableField(value = "fbk8")
    @Schema(description = "fbk8")
	@SrmLength(max = 100)
    private String fbk8;

	/**fbk9*/
	@Excel(name = "fbk9", width = 15)
	@TableField(value = "fbk9")
    @Schema(description = "fbk9")
	@SrmLength(max = 100)
    private String fbk9;

	/**fbk10*/
	@Excel(name = "fbk10", width = 15)
	@TableField(value = "fbk10")
    @Schema(description = "fbk10")
	@SrmLength(max = 100)
    private String fbk10;

	/**扩展字段*/
	@Excel(name = "扩展字段", width = 15)
	@TableField(value = "extend_field")
    @Schema(description = "扩展字段")
	@SrmLength(max = 100)
    private String extendField;

	/**工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流*/
	@TableField(value = "work_flow_type")
	@Schema(description = "工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流")
	@SrmLength(max = 100)
	private String workFlowType;
}
