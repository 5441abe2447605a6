/*
 * Maps one row of table purchase_tender_project_jury_head, the basic record of a jury (evaluation
 * committee) for a tender project and subpackage, onto a MyBatis-Plus entity whose getters,
 * setters, equals, hashCode and toString come from Lombok @Data. Each field names its column
 * through TableField, documents itself for OpenAPI through Schema, and is bounded by SrmLength
 * where strings have a size limit. The code fields juryType, samplingWay and confirmWay carry Dict
 * keys, so stored codes such as samplingWay "0" or "1" can be matched to labels. The three head
 * counts are separate integers, and nothing here makes countTotal equal bidRepresentTotal plus
 * evaExpertTotal.
 */
package com.selbelor.modules.tender.evaluation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.validator.SrmLength;
import com.selbelor.modules.tender.common.entity.BaseCheckTypeEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 投标评标
 */
@Data
@TableName("purchase_tender_project_jury_head")
@Tag(name="purchase_tender_project_jury_head对象", description="投标大厅-评委会-基本信息")
public class PurchaseTenderProjectJuryHead extends BaseCheckTypeEntity {
	/**
	 * A fixed version stops Java serialization from deriving one from the class shape, which would
	 * change whenever a field is added or removed.
	 */
	private static final long serialVersionUID = 1L;
	
	/**模板名称*/
    @TableField("template_name")
    @Schema(description = "模板名称")
    @SrmLength(max=100)
    private String templateName;
    /**模板编码*/
    @TableField("template_number")
    @Schema(description = "模板编码")
    @SrmLength(max=100)
    private String templateNumber;
    /**模板版本*/
    @TableField("template_version")
    @Schema(description = "模板版本")
    private Integer templateVersion;
    /**模板账号*/
    @TableField("template_account")
    @Schema(description = "模板账号")
    @SrmLength(max=50)
    private String templateAccount;
    /**分包唯一标识*/
    @TableField("subpackage_id")
    @Schema(description = "分包唯一标识")
    @SrmLength(max=50)
    private String subpackageId;
    /**项目id*/
    @TableField("tender_project_id")
    @Schema(description = "项目ID")
    @SrmLength(max=50)
    private String tenderProjectId;
    /**评委会编码*/
    @TableField("jury_number")
    @Schema(description = "评委会编码")
    @SrmLength(max=100)
    private String juryNumber;
    /**评委会名称*/
    @TableField("jury_name")
    @Schema(description = "评委会名称")
    @SrmLength(max=100)
	private String juryName;
    /**评委会类型*/
    @TableField("jury_type")
    @Schema(description = "评委会类型：0-预审评委会，1-评委会")
    @Dict("tenderJuryType")
    @SrmLength(max=100)
    private String juryType;
    /**抽取方式*/
    @TableField("sampling_way")
    @Schema(description = "抽取方式：0-线下，1-线上")
    @Dict("tenderSamplingWay")
    @SrmLength(max=1)
    private String samplingWay;
    /**确认方式*/
    @TableField("confirm_way")
    @Schema(description = "确认方式：0-人工确认，1-语言确认，2-短信确认")
    @Dict("tenderConfirmWay")
    @SrmLength(max=1)
    private String confirmWay;
	/**状态*/
	@TableField("head_status")
	@Schema(description = "状态：0-新建，1-生效")
	@SrmLength(max=100)
	private String headStatus;
	/**联系人*/
	@TableField("contacts")
	@Schema(description = "联系人")
	@SrmLength(max=100)
	private String contacts;
	/**联系人电话*/
	@TableField("contacts_phone")
	@Schema(description = "联系人电话")
	@SrmLength(max=100)
	private String contactsPhone;
	/**评标地址*/
	@TableField("bid_eva_address")
	@Schema(description = "评标地址")
	@SrmLength(max=100)
	private String bidEvaAddress;
	/**招标人代表人数*/
	@TableField("bid_represent_total")
	@Schema(description = "招标人代表人数")
	private Integer bidRepresentTotal;
	/**评标专家人数*/
	@TableField("eva_expert_total")
	@Schema(description = "评标专家人数")
	private Integer evaExpertTotal;
	/**评标总人数*/
	@TableField("count_total")
	@Schema(description = "评标总人数")
	private Integer countTotal;
	/**评标时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@TableField("bid_eva_time")
	@Schema(description = "评标时间")
	private Date bidEvaTime;
	/**备用字段1-10*/
	@TableField("fbk1")
	@Schema(description = "备用字段")
	@SrmLength(max=100)
	private String fbk1;
	/**
	 * Like fbk1, each spare column through fbk10 is a free string capped at 100 characters, with
	 * no meaning assigned by the code shown.
	 */
	@TableField("fbk2")
	@Schema(description = "备用字段")
	@SrmLength(max=100)
	private String fbk2;
	@TableField("fbk3")
	@Schema(description = "备用字段")
	@SrmLength(max=100)
	private String fbk3;
	@TableField("fbk4")
	@Schema(description = "备用字段")
	@SrmLength(max=100)
	private String fbk4;
	@TableField("fbk5")
	@Schema(description = "备用字段")
	@SrmLength(max=100)
	private String fbk5;
	/**
	 * The spare columns are mapped one by one by name, so adding fbk11 would need a matching
	 * column, TableField and field.
	 */
	@TableField("fbk6")
	@Schema(description = "备用字段")
	@SrmLength(max=100)
	private String fbk6;
	@TableField("fbk7")
	@Schema(description = "备用字段")
	@SrmLength(max=100)
	private String fbk7;
	@TableField("fbk8")
	@Schema(description = "备用字段")
	@SrmLength(max=100)
	private String fbk8;
	@TableField("fbk9")
	@Schema(description = "备用字段")
	@SrmLength(max=100)
	private String fbk9;
	/**
	 * The last spare column, after which come the approval fields audited, auditStatus, flowId and
	 * workFlowType, all kept as plain strings rather than typed flags or enums.
	 */
	@TableField("fbk10")
	@Schema(description = "备用字段")
	@SrmLength(max=100)
	private String fbk10;
	/**是否审批*/
	@TableField("audited")
	@Schema(description = "是否审批")
	@SrmLength(max=100)
	private String audited;
	/**审批状态*/
	@TableField("audit_status")
	@Schema(description = "审批状态")
	@SrmLength(max=100)
	private String auditStatus;
	/**流程id*/
	@TableField("flow_id")
	@Schema(description = "流程ID")
	@SrmLength(max=50)
	private String flowId;
    /**工作流类型*/
    @TableField("work_flow_type")
    @Schema(description = "工作流类型")
    @SrmLength(max=100)
    private String workFlowType;

}
