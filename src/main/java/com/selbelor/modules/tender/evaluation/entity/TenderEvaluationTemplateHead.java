/*
 * Maps one row of the tender_evaluation_template_head table to an evaluation-template header
 * record, building on the shared fields of BaseHeadEntity. Each field is bound to its column by
 * @TableField, and @SrmLength caps its text length. Fields marked @Dict take coded values whose
 * labels come from a named dictionary: evaluationType from tenderEvaluationMethod, status from
 * performanceEffectiveStatus, and main from yn. The number and name fields carry @KeyWord. The
 * class holds the template's version, approval and workflow data, plus ten spare text columns,
 * fbk1 to fbk10.
 */
package com.selbelor.modules.tender.evaluation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * Lombok builds the getters, setters, equals, hashCode and toString. Because callSuper is false,
 * equality and hashing look only at the fields declared here and ignore everything inherited from
 * BaseHeadEntity. So two rows with different inherited values but identical local fields compare
 * equal, which matters if these objects are used as set members or map keys. With chain set to
 * true, each setter returns this, so calls can be chained, as in new
 * TenderEvaluationTemplateHead().setEvaluationName("x").setStatus("1"). The field main is bound to
 * the is_main column, and its accessors are getMain and setMain. Swagger lists properties by
 * position, not by declaration order, so workFlowType (22) is shown before audit (29).
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("tender_evaluation_template_head")
@ApiModel(value = "tender_evaluation_template_head对象", description = "评标模板-模板信息")
public class TenderEvaluationTemplateHead extends BaseHeadEntity {
	/**
	 * Java serialization checks this fixed ID to match the class. If it is changed, data
	 * serialized under the old value no longer deserializes and fails with an
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

    /**评标模板编号*/
	@TableField("evaluation_number")
    @ApiModelProperty(value = "评标模板编号", position = 2)
    @KeyWord
    @SrmLength(max = 100)
	private String evaluationNumber;
    /**评标模板名称*/
	@TableField("evaluation_name")
    @ApiModelProperty(value = "评标模板名称", position = 3)
    @KeyWord
    @SrmLength(max = 100)
	private String evaluationName;
    /**评标模板描述*/
	@TableField("evaluation_describe")
    @ApiModelProperty(value = "评标模板描述", position = 3)
    @SrmLength(max = 1000)
	private String evaluationDescribe;
    /**评标办法: A0-综合评价法,A1-最低评标价法,A2-经评审的最低投标价法,A3-技术评分最低标价法,A4-合理低价法,B0-合格制,B1-有限数量制*/
	@TableField("evaluation_type")
    @ApiModelProperty(value = "评标办法: A0-综合评价法,A1-最低评标价法,A2-经评审的最低投标价法,A3-技术评分最低标价法,A4-合理低价法,B0-合格制,B1-有限数量制", position = 4)
    @Dict(dicCode = "tenderEvaluationMethod")
    @SrmLength(max = 100)
	private String evaluationType;
    /**状态（0-未生效；1-生效；2-已失效）*/
	@TableField("status")
    @ApiModelProperty(value = "状态（0-未生效；1-生效；2-已失效）", position = 5)
    @Dict(dicCode = "performanceEffectiveStatus")
    @SrmLength(max = 100)
	private String status;
    /**评标模板版本号*/
	@TableField("version")
    @ApiModelProperty(value = "评标模板版本号", position = 6)
	private java.lang.Integer version;
    /**是否主版本：1-是，0-否*/
	@TableField("is_main")
    @ApiModelProperty(value = "是否主版本：1-是，0-否", position = 7)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
	private java.lang.String main;
    /**模板名称*/
	@TableField("template_name")
    @ApiModelProperty(value = "模板名称", position = 8)
    @SrmLength(max = 100)
	private java.lang.String templateName;
    /**模板账号*/
	@TableField("template_account")
    @ApiModelProperty(value = "模板账号", position = 9)
    @SrmLength(max = 50)
	private java.lang.String templateAccount;
    /**模板版本*/
	@TableField("template_version")
    @ApiModelProperty(value = "模板版本", position = 10)
    @SrmLength(max = 100)
	private java.lang.String templateVersion;
    /**模板编码*/
	@TableField("template_number")
    @ApiModelProperty(value = "模板编码", position = 11)
    @SrmLength(max = 100)
	private java.lang.String templateNumber;
    /**备用字段*/
	@TableField("fbk1")
    @ApiModelProperty(value = "备用字段", position = 12)
    @SrmLength(max = 100)
	private java.lang.String fbk1;
    /**备用字段*/
	@TableField("fbk2")
    @ApiModelProperty(value = "备用字段", position = 13)
    @SrmLength(max = 100)
	private java.lang.String fbk2;
    /**备用字段*/
	@TableField("fbk3")
    @ApiModelProperty(value = "备用字段", position = 14)
    @SrmLength(max = 100)
	private java.lang.String fbk3;
    /**备用字段*/
	@TableField("fbk4")
    @ApiModelProperty(value = "备用字段", position = 15)
    @SrmLength(max = 100)
	private java.lang.String fbk4;
    /**备用字段*/
	@TableField("fbk5")
    @ApiModelProperty(value = "备用字段", position = 16)
    @SrmLength(max = 100)
	private java.lang.String fbk5;
    /**备用字段*/
	@TableField("fbk6")
    @ApiModelProperty(value = "备用字段", position = 17)
    @SrmLength(max = 100)
	private java.lang.String fbk6;
    /**备用字段*/
	@TableField("fbk7")
    @ApiModelProperty(value = "备用字段", position = 18)
    @SrmLength(max = 100)
	private java.lang.String fbk7;
    /**备用字段*/
	@TableField("fbk8")
    @ApiModelProperty(value = "备用字段", position = 19)
    @SrmLength(max = 100)
	private java.lang.String fbk8;
    /**备用字段*/
	@TableField("fbk9")
    @ApiModelProperty(value = "备用字段", position = 20)
    @SrmLength(max = 100)
	private java.lang.String fbk9;
    /**备用字段*/
	@TableField("fbk10")
    @ApiModelProperty(value = "备用字段", position = 21)
    @SrmLength(max = 100)
	private java.lang.String fbk10;
    /**是否审批*/
	@TableField("audit")
    @ApiModelProperty(value = "是否审批", position = 29)
    @SrmLength(max = 100)
	private java.lang.String audit;
    /**审批状态*/
	@TableField("audit_status")
    @ApiModelProperty(value = "审批状态", position = 30)
    @SrmLength(max = 100)
	private java.lang.String auditStatus;
    /**流程id*/
	@TableField("flow_id")
    @ApiModelProperty(value = "流程ID", position = 31)
    @SrmLength(max = 50)
	private java.lang.String flowId;
    /**工作流类型*/
	@TableField("work_flow_type")
    @ApiModelProperty(value = "工作流类型", position = 22)
    @SrmLength(max = 100)
	private java.lang.String workFlowType;
}
