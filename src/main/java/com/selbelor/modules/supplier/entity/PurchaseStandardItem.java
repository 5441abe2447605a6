/*
 * Maps one row of the purchase_standard_item table to a MyBatis-Plus entity. Lombok's @Data
 * generates the accessors, equals, hashCode and toString that persistence, JSON binding and
 * callers rely on, and the class inherits whatever common columns BaseEntity declares. Each row is
 * one checklist line: headId ties it to its head record, and weight, score and fullMark carry the
 * scoring as BigDecimal so decimal values are not rounded the way binary floating point would.
 * Every @TableField names its column explicitly, which matters where field and column names
 * differ: uploadFile and must map to is_upload_file and is_must, not the upload_file and must that
 * camel-to-underscore mapping would produce. @SrmLength sets per-field maximums, and @Dict names
 * the code set that status-like fields such as itemStatus, auditStatus and participants draw their
 * values from.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;

import lombok.Data;

/**
 * @Description: purchase_standard_item
 */
@Data
@TableName("purchase_standard_item")
@Tag(name = "purchase_standard_item对象", description="采购准入行")
public class PurchaseStandardItem extends BaseEntity{

	/**
	 * Pins the Java serialization version of this class, so that instances written with Java
	 * serialization still read back after fields are added or removed. Changing the value makes
	 * previously serialized instances fail to deserialize with an InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**头id*/
	@TableField(value = "head_id")
	@Schema(description = "头id")
    @SrmLength(max = 50)
	private String headId;

	/**检查单行号*/
	@TableField(value = "item_number")
	@Schema(description = "检查单行号")
	@SrmLength(max = 100)
	private String itemNumber;

	/**toElsAccount*/
	@TableField(value = "to_els_account")
	@Schema(description = "对方供应商els账号 ")
    @SrmLength(max = 50)
	private String toElsAccount;

	/**检查单单号*/
	@TableField(value = "standard_number")
	@Schema(description = "检查单单号")
	@SrmLength(max = 100)
	@KeyWord
	private String standardNumber;

	/**regulationNumber*/
	@TableField(value = "regulation_number")
	@Schema(description = "regulationNumber")
	@SrmLength(max = 100)
	private String regulationNumber;

	/**regulationName*/
	@TableField(value = "regulation_name")
	@Schema(description = "regulationName")
	@SrmLength(max = 100)
	private String regulationName;

	/**操作*/
	@TableField(value = "operation")
	@Schema(description = "操作")
	@SrmLength(max = 100)
	private String operation;

	/**检查单行描述*/
	@TableField(value = "item_desc")
	@Schema(description = "检查单行描述")
	@SrmLength(max = 1000)
	private String itemDesc;

	/**参与对象*/
	@Dict("srmImplementObject")
	@TableField(value = "participants")
	@Schema(description = "参与对象")
	@SrmLength(max = 100)
	private String participants;

	/**行状态*/
	@Dict("srmStandardStatus")
	@TableField(value = "item_status")
	@Schema(description = "行状态")
	@SrmLength(max = 100)
	private String itemStatus;

	/**评分类型*/
	@TableField(value = "score_type")
	@Schema(description = "评分类型")
	@SrmLength(max = 100)
	private String scoreType;

	/**评分标准说明*/
	@TableField(value = "score_standard")
	@Schema(description = "评分标准说明")
	@SrmLength(max = 100)
	private String scoreStandard;

	/**权重%*/
	@TableField(value = "weight")
	@Schema(description = "权重%")
	@SrmLength(max = 12)
	private BigDecimal weight;

	/**评分结果*/
	@TableField(value = "score")
	@Schema(description = "评分结果")
	@SrmLength(max = 12)
	private BigDecimal score;

	/**审批过程*/
	@TableField(value = "flow_id")
	@Schema(description = "审批过程")
	@SrmLength(max = 100)
	private String flowId;

	/**0-审批通过，1-未审批，2-审批中，3-审批拒绝*/
	@Dict("srmAuditStatus")
	@TableField(value = "audit_status")
	@Schema(description = "0-审批通过，1-未审批，2-审批中，3-审批拒绝")
	@SrmLength(max = 100)
	private String auditStatus;

	/**regulationDetail*/
	@TableField(value = "regulation_detail")
	@Schema(description = "regulationDetail")
	@SrmLength(max = 100)
	private String regulationDetail;

	/**备注*/
	@TableField(value = "remark")
	@Schema(description = "备注")
	@SrmLength(max = 1000)
	private String remark;

	/**备用字段1*/
	@TableField(value = "fbk1")
	@Schema(description = "备用字段1")
	@SrmLength(max = 100)
	private String fbk1;

	/**备用字段2*/
	@TableField(value = "fbk2")
	@Schema(description = "备用字段2")
	@SrmLength(max = 100)
	private String fbk2;

	/**备用字段3*/
	@TableField(value = "fbk3")
	@Schema(description = "备用字段3")
	@SrmLength(max = 100)
	private String fbk3;

	/**备用字段4*/
	@TableField(value = "fbk4")
	@Schema(description = "备用字段4")
	@SrmLength(max = 100)
	private String fbk4;

	/**备用字段5*/
	@TableField(value = "fbk5")
	@Schema(description = "备用字段5")
	@SrmLength(max = 100)
	private String fbk5;

	/**备用字段6*/
	@TableField(value = "fbk6")
	@Schema(description = "备用字段6")
	@SrmLength(max = 100)
	private String fbk6;

	/**备用字段7*/
	@TableField(value = "fbk7")
	@Schema(description = "备用字段7")
	@SrmLength(max = 100)
	private String fbk7;

	/**备用字段8*/
	@TableField(value = "fbk8")
	@Schema(description = "备用字段8")
	@SrmLength(max = 100)
	private String fbk8;

	/**备用字段9*/
	@TableField(value = "fbk9")
	@Schema(description = "备用字段9")
	@SrmLength(max = 100)
	private String fbk9;

	/**备用字段10*/
	@TableField(value = "fbk10")
	@Schema(description = "备用字段10")
	@SrmLength(max = 100)
	private String fbk10;

	/**备用字段11*/
	@TableField(value = "fbk11")
	@Schema(description = "备用字段11")
	@SrmLength(max = 100)
	private String fbk11;

	/**备用字段12*/
	@TableField(value = "fbk12")
	@Schema(description = "备用字段12")
	@SrmLength(max = 100)
	private String fbk12;

	/**备用字段13*/
	@TableField(value = "fbk13")
	@Schema(description = "备用字段13")
	@SrmLength(max = 100)
	private String fbk13;

	/**备用字段14*/
	@TableField(value = "fbk14")
	@Schema(description = "备用字段14")
	@SrmLength(max = 100)
	private String fbk14;

	/**备用字段15*/
	@TableField(value = "fbk15")
	@Schema(description = "备用字段15")
	@SrmLength(max = 100)
	private String fbk15;

	/**备用字段16*/
	@TableField(value = "fbk16")
	@Schema(description = "备用字段16")
	@SrmLength(max = 100)
	private String fbk16;

	/**备用字段17*/
	@TableField(value = "fbk17")
	@Schema(description = "备用字段17")
	@SrmLength(max = 100)
	private String fbk17;

	/**备用字段18*/
	@TableField(value = "fbk18")
	@Schema(description = "备用字段18")
	@SrmLength(max = 100)
	private String fbk18;

	/**备用字段19*/
	@TableField(value = "fbk19")
	@Schema(description = "备用字段19")
	@SrmLength(max = 100)
	private String fbk19;

	/**备用字段20*/
	@TableField(value = "fbk20")
	@Schema(description = "备用字段20")
	@SrmLength(max = 100)
	private String fbk20;

	/**是否需要上传附件*/
	@Dict("yn")
	@TableField(value = "is_upload_file")
	@Schema(description = "是否需要上传附件")
	@SrmLength(max = 100)
	private String uploadFile;

	/**评分人*/
	@TableField(value = "scorer")
	@Schema(description = "评分人")
	@SrmLength(max = 100)
	private String scorer;

	/**是否必填*/
	@Dict("yn")
	@TableField(value = "is_must")
	@Schema(description = "是否必填")
	@SrmLength(max = 100)
	private String must;

	/**答案*/
	@TableField(value = "answer")
	@Schema(description = "答案")
	@SrmLength(max = 100)
	private String answer;

	/**选择答案*/
	@TableField(value = "select_answer")
	@Schema(description = "选择答案")
	@SrmLength(max = 100)
	private String selectAnswer;
	/**条例类型*/
	@Dict("regulationType")
	@TableField(value = "regulation_type")
	@Schema(description = "条例类型")
	@SrmLength(max = 100)
	private String regulationType;
	/**题目类型*/
	@Dict("regulationFillInType")
	@TableField(value = "input_type")
	@Schema(description = "题目类型")
	@SrmLength(max = 100)
	private String inputType;
	/**关联id*/
	@TableField(value = "relation_id")
	@Schema(description = "关联id")
	@SrmLength(max = 50)
	private String relationId;
	/**条例id*/
	@TableField(value = "standard_id")
	@Schema(description = "条例id")
	@SrmLength(max = 50)
	private String standardId;
	/**答题人*/
	@TableField(value = "respondents")
	@Schema(description = "答题人")
	@SrmLength(max = 100)
	private String respondents;
	/**满分*/
	@TableField(value = "full_mark")
	@Schema(description = "满分")
	@SrmLength(max = 12)
	private BigDecimal fullMark;

	/**
	 * With exist = false, MyBatis-Plus leaves this field out of the insert, update and select
	 * statements it generates, so it is never stored and a plain select leaves it null. Code that
	 * wants a participant count must set it after loading, or read it from a custom query that
	 * maps a column of this name. Because it is a boxed Integer, callers should treat null as "not
	 * computed" rather than as zero.
	 */
	@TableField(exist = false)
	@Schema(description = "参与数量")
	private Integer participateQuantity;

	@TableField(value = "supplier_name")
	@Schema(description = "供应商ELS名称")
	@SrmLength(max = 100)
	@KeyWord
	private String supplierName;

	/**
	 * Allows up to 1000 characters, matching itemDesc and remark, where most other string fields
	 * here stop at 100. A column that is narrowed must also have this limit lowered, or values
	 * that pass validation will fail when written.
	 */
	@TableField(value = "standard_desc")
	@Schema(description = "检查单描述")
	@SrmLength(max = 1000)
	@KeyWord
	private String standardDesc;

}
