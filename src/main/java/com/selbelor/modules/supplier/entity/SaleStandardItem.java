/*
 * Maps one row of the sale_standard_item table, a line of a check sheet, onto a Lombok @Data bean
 * that extends BaseEntity. headId and standardNumber tie the line to its sheet, and weight, score
 * and fullMark carry its scoring as BigDecimal. Every column is named explicitly in @TableField,
 * so the Java names can differ from the columns: uploadFile and must drop the is_ prefix that
 * their columns keep. Several code fields, including the yn-tagged yes/no flags, are plain strings
 * tagged with a @Dict code, and each field carries an @SrmLength cap. Renaming a field therefore
 * never changes its column, but renaming the @TableField value does.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;

import lombok.Data;

/**
 * @Description: 检查单行表
 */
@Data
@TableName("sale_standard_item")
@Tag(name = "sale_standard_item对象", description = "供应商准入行")
public class SaleStandardItem extends BaseEntity {

	/**
	 * Fixes the stream version for Java serialization, which applies to this class only if
	 * BaseEntity is Serializable, so adding or removing fields does not by itself break reading
	 * earlier serialized copies. Changing this constant makes such copies fail to deserialize with
	 * an InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
    
	/**头id*/
	@TableField("head_id")
    @Schema(description = "头id")
    @SrmLength(max=50)
	private String headId;
	/**检查单行号*/
	@TableField("item_number")
    @Schema(description = "检查单行号")
    @SrmLength(max=100)
	private String itemNumber;
	/**采购方els账号 */
	@TableField("to_els_account")
    @Schema(description = "采购方els账号 ")
    @SrmLength(max=50)
	private String toElsAccount;
	/**检查单单号*/
	@TableField("standard_number")
    @Schema(description = "检查单单号")
    @SrmLength(max=100)
	private String standardNumber;
	/**regulationNumber*/
	@TableField("regulation_number")
    @Schema(description = "regulationNumber")
    @SrmLength(max=100)
	private String regulationNumber;
	/**regulationName*/
	@TableField("regulation_name")
    @Schema(description = "regulationName")
    @SrmLength(max=100)
	private String regulationName;
	/**操作*/
	@TableField("operation")
    @Schema(description = "操作")
    @SrmLength(max=100)
	private String operation;
	/**检查单行描述*/
	@TableField("item_desc")
    @Schema(description = "检查单行描述")
    @SrmLength(max=1000)
	private String itemDesc;
	/**参与对象*/
	@TableField("participants")
    @Schema(description = "参与对象")
    @Dict("srmImplementObject")
    @SrmLength(max=100)
	private String participants;
	/**行状态*/
	@TableField("item_status")
    @Schema(description = "行状态")
    @Dict("srmStandardStatus")
    @SrmLength(max=100)
	private String itemStatus;
	/**评分类型*/
	@TableField("score_type")
    @Schema(description = "评分类型")
    @SrmLength(max=100)
	private String scoreType;
	/**评分标准说明*/
	@TableField("score_standard")
    @Schema(description = "评分标准说明")
    @SrmLength(max=100)
	private String scoreStandard;
	/**权重%*/
	@TableField("weight")
    @Schema(description = "权重%")
    @SrmLength(max=12)
	private BigDecimal weight;
	/**评分结果*/
	@TableField("score")
    @Schema(description = "评分结果")
    @SrmLength(max=12)
	private BigDecimal score;
	/**审批过程*/
	@TableField("flow_id")
    @Schema(description = "审批过程")
    @SrmLength(max=50)
	private String flowId;
	/**0-审批通过，1-未审批，2-审批中，3-审批拒绝*/
	@TableField("audit_status")
    @Schema(description = "0-审批通过，1-未审批，2-审批中，3-审批拒绝")
    @Dict("srmAuditStatus")
    @SrmLength(max=100)
	private String auditStatus;
	/**regulationDetail*/
	@TableField("regulation_detail")
    @Schema(description = "regulationDetail")
    @SrmLength(max=100)
	private String regulationDetail;
	/**备注*/
	@TableField("remark")
    @Schema(description = "备注")
    @SrmLength(max=1000)
	private String remark;
	/**备用字段1*/
	@TableField("fbk1")
    @Schema(description = "备用字段1")
    @SrmLength(max=100)
	private String fbk1;
	/**备用字段2*/
	@TableField("fbk2")
    @Schema(description = "备用字段2")
    @SrmLength(max=100)
	private String fbk2;
	/**备用字段3*/
	@TableField("fbk3")
    @Schema(description = "备用字段3")
    @SrmLength(max=100)
	private String fbk3;
	/**备用字段4*/
	@TableField("fbk4")
    @Schema(description = "备用字段4")
    @SrmLength(max=100)
	private String fbk4;
	/**备用字段5*/
	@TableField("fbk5")
    @Schema(description = "备用字段5")
    @SrmLength(max=100)
	private String fbk5;
	/**备用字段6*/
	@TableField("fbk6")
    @Schema(description = "备用字段6")
    @SrmLength(max=100)
	private String fbk6;
	/**备用字段7*/
	@TableField("fbk7")
    @Schema(description = "备用字段7")
    @SrmLength(max=100)
	private String fbk7;
	/**备用字段8*/
	@TableField("fbk8")
    @Schema(description = "备用字段8")
    @SrmLength(max=100)
	private String fbk8;
	/**备用字段9*/
	@TableField("fbk9")
    @Schema(description = "备用字段9")
    @SrmLength(max=100)
	private String fbk9;
	/**备用字段10*/
	@TableField("fbk10")
    @Schema(description = "备用字段10")
    @SrmLength(max=100)
	private String fbk10;
	/**备用字段11*/
	@TableField("fbk11")
    @Schema(description = "备用字段11")
    @SrmLength(max=100)
	private String fbk11;
	/**备用字段12*/
	@TableField("fbk12")
    @Schema(description = "备用字段12")
    @SrmLength(max=100)
	private String fbk12;
	/**备用字段13*/
	@TableField("fbk13")
    @Schema(description = "备用字段13")
    @SrmLength(max=100)
	private String fbk13;
	/**备用字段14*/
	@TableField("fbk14")
    @Schema(description = "备用字段14")
    @SrmLength(max=100)
	private String fbk14;
	/**备用字段15*/
	@TableField("fbk15")
    @Schema(description = "备用字段15")
    @SrmLength(max=100)
	private String fbk15;
	/**备用字段16*/
	@TableField("fbk16")
    @Schema(description = "备用字段16")
    @SrmLength(max=100)
	private String fbk16;
	/**备用字段17*/
	@TableField("fbk17")
    @Schema(description = "备用字段17")
    @SrmLength(max=100)
	private String fbk17;
	/**备用字段18*/
	@TableField("fbk18")
    @Schema(description = "备用字段18")
    @SrmLength(max=100)
	private String fbk18;
	/**备用字段19*/
	@TableField("fbk19")
    @Schema(description = "备用字段19")
    @SrmLength(max=100)
	private String fbk19;
	/**备用字段20*/
	@TableField("fbk20")
    @Schema(description = "备用字段20")
    @SrmLength(max=100)
	private String fbk20;
	/**是否需要上传附件*/
	@TableField("is_upload_file")
    @Schema(description = "是否需要上传附件")
    @Dict("yn")
    @SrmLength(max=100)
	private String uploadFile;
	/**评分人*/
	@TableField("scorer")
    @Schema(description = "评分人")
    @SrmLength(max=100)
	private String scorer;
	/**是否必填*/
	@TableField("is_must")
    @Schema(description = "是否必填")
    @Dict("yn")
    @SrmLength(max=100)
	private String must;
	/**答案*/
	@TableField("answer")
    @Schema(description = "答案")
    @SrmLength(max=100)
	private String answer;
	/**选择答案*/
	@TableField("select_answer")
    @Schema(description = "选择答案")
    @SrmLength(max=100)
	private String selectAnswer;
	/**条例类型*/
	@TableField("regulation_type")
    @Schema(description = "条例类型")
    @Dict("regulationType")
    @SrmLength(max=100)
	private String regulationType;
	/**题目选项*/
	@TableField("input_type")
    @Schema(description = "题目选项")
    @Dict("regulationFillInType")
    @SrmLength(max=100)
	private String inputType;
	/**关联id*/
	@TableField("relation_id")
    @Schema(description = "关联id")
    @SrmLength(max=50)
	private String relationId;
	/**条例id*/
	@TableField("standard_id")
    @Schema(description = "条例id")
    @SrmLength(max=50)
	private String standardId;
	/**答题人**/
	@TableField("respondents")
    @Schema(description = "答题人")
    @SrmLength(max=100)
    private String respondents;
	/**满分*/
	@TableField("full_mark")
    @Schema(description = "满分")
    @SrmLength(max=12)
	private BigDecimal fullMark;

}
