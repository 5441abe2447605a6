/*
 * Maps one row of purchase_performance_annual_head to an object through MyBatis-Plus, with each
 * field bound to its column by @TableField, in addition to whatever BaseHeadEntity contributes.
 * Lombok generates the accessors, and the setters return this so calls can be chained. Because of
 * callSuper=false, equals and hashCode compare only the fields declared here and never the
 * inherited ones. Jackson writes auditTime as yyyy-MM-dd HH:mm:ss and submitDate as yyyy-MM-dd,
 * both in GMT+8, and @DateTimeFormat applies the same patterns when Spring binds request
 * parameters. The dictionary annotations on department and companyCode point at
 * purchase_organization_info, using a placeholder named after the field and org_name as the text
 * column.
 */
package com.selbelor.modules.performance.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: purchase_performance_annual_head对象
 */
@Data
@EqualsAndHashCode(callSuper=false)
@TableName(value = "purchase_performance_annual_head")
@ApiModel(value="purchase_performance_annual_head对象", description="供应商分级分档头")
@Accessors(chain = true)
public class PurchasePerformanceAnnualHead extends BaseHeadEntity {
    /**
     * Kept fixed at 1 so that Java serialization, where the inherited type makes this class
     * serializable, still accepts streams written before fields were added or removed. Changing
     * the number makes older serialized instances fail with InvalidClassException when they are
     * read. Leaving it out would make the JVM compute a value from the class structure, and that
     * value changes whenever fields are edited.
     */
    private static final long serialVersionUID = 1L;
    /**业务账号*/
    @TableField(value = "bus_account")
    @ApiModelProperty(value = "业务账号",position = 2)
    private String busAccount;

    /**供应商账号*/
    @TableField(value = "to_els_account")
    @ApiModelProperty(value = "供应商账号",position = 3)
    private String toElsAccount;

    /**模板名称*/
    @TableField(value = "template_name")
    @ApiModelProperty(value = "模板名称",position = 4)
    private String templateName;

    /**模板编码*/
    @TableField(value = "template_number")
    @ApiModelProperty(value = "模板编码",position = 5)
    private String templateNumber;

    /**模板版本*/
    @TableField(value = "template_version")
    @ApiModelProperty(value = "模板版本",position = 6)
    private Integer templateVersion;

    /**模板账号*/
    @TableField(value = "template_account")
    @ApiModelProperty(value = "模板账号",position = 7)
    private String templateAccount;

    /**汇总单号*/
    @KeyWord
    @TableField(value = "report_summary_no")
    @ApiModelProperty(value = "汇总单号",position = 8)
    private String reportSummaryNo;

    /**单据状态(需要回传OA审批状态（新建、审批中、审批通过、审批拒绝）*/
    @Dict(dicCode = "standardStatus")
    @TableField(value = "report_summary_status")
    @ApiModelProperty(value = "单据状态(需要回传OA审批状态（新建、审批中、审批通过、审批拒绝）",position = 9)
    private String reportSummaryStatus;

    /**提交部门*/
    @Dict(dictTable = "purchase_organization_info", dicCode="id = '${department}'", dicText="org_name")
    @TableField(value = "department")
    @ApiModelProperty(value = "提交部门",position = 10)
    private String department;

    /**所属公司名称*/
    @TableField(value = "company_name")
    @ApiModelProperty(value = "所属公司名称",position = 11)
    private String companyName;

    /**所属公司*/
    @Dict(dictTable = "purchase_organization_info", dicCode="id = '${companyCode}'", dicText="org_name")
    @TableField(value = "company_code")
    @ApiModelProperty(value = "所属公司",position = 12)
    private String companyCode;

    /**流程id*/
    @TableField(value = "flow_id")
    @ApiModelProperty(value = "流程id",position = 13)
    private String flowId;

    /**审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝*/
    @TableField(value = "audit_status")
    @ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝",position = 14)
    private String auditStatus;

    /**最后一级审批人*/
    @TableField(value = "audit_by")
    @ApiModelProperty(value = "最后一级审批人",position = 15)
    private String auditBy;

    /**最后一级审批时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "audit_time")
    @ApiModelProperty(value = "最后一级审批时间",position = 16)
    private Date auditTime;

    /**OA审批意见*/
    @TableField(value = "audit_comment")
    @ApiModelProperty(value = "OA审批意见",position = 17)
    private String auditComment;

    /**工作流类型*/
    @TableField(value = "work_flow_type")
    @ApiModelProperty(value = "工作流类型",position = 18)
    private String workFlowType;

    /**提交人*/
    @TableField(value = "submitter")
    @ApiModelProperty(value = "提交人",position = 19)
    private String submitter;

    /**提交日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "submit_date")
    @ApiModelProperty(value = "提交日期",position = 20)
    private Date submitDate;

    /**备注*/
    @TableField(value = "remark")
    @ApiModelProperty(value = "备注",position = 21)
    private String remark;

    /**评估年份*/
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "评估年份",position = 22)
    private String fbk1;

    /**备用字段*/
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "备用字段",position = 23)
    private String fbk2;

    /**备用字段*/
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "备用字段",position = 24)
    private String fbk3;

    /**备用字段*/
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "备用字段",position = 25)
    private String fbk4;

    /**备用字段*/
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "备用字段",position = 26)
    private String fbk5;

    /**备用字段*/
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "备用字段",position = 27)
    private String fbk6;

    /**备用字段*/
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "备用字段",position = 28)
    private String fbk7;

    /**备用字段*/
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "备用字段",position = 29)
    private String fbk8;

    /**备用字段*/
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "备用字段",position = 30)
    private String fbk9;

    /**备用字段*/
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "备用字段",position = 31)
    private String fbk10;

    /**OA第一次requestId*/
    @TableField(value = "fbk11")
    @ApiModelProperty(value = "OA第一次requestId",position = 32)
    private String fbk11;

    /**备用字段*/
    @TableField(value = "fbk12")
    @ApiModelProperty(value = "备用字段",position = 33)
    private String fbk12;

    /**备用字段*/
    @TableField(value = "fbk13")
    @ApiModelProperty(value = "备用字段",position = 34)
    private String fbk13;

    /**备用字段*/
    @TableField(value = "fbk14")
    @ApiModelProperty(value = "备用字段",position = 35)
    private String fbk14;

    /**备用字段*/
    @TableField(value = "fbk15")
    @ApiModelProperty(value = "备用字段",position = 36)
    private String fbk15;

    /**备用字段*/
    @TableField(value = "fbk16")
    @ApiModelProperty(value = "备用字段",position = 37)
    private String fbk16;

    /**备用字段*/
    @TableField(value = "fbk17")
    @ApiModelProperty(value = "备用字段",position = 38)
    private String fbk17;

    /**备用字段*/
    @TableField(value = "fbk18")
    @ApiModelProperty(value = "备用字段",position = 39)
    private String fbk18;

    /**备用字段*/
    @TableField(value = "fbk19")
    @ApiModelProperty(value = "备用字段",position = 40)
    private String fbk19;

    /**备用字段*/
    @TableField(value = "fbk20")
    @ApiModelProperty(value = "备用字段",position = 41)
    private String fbk20;

    /**扩展字段*/
    @TableField(value = "extend_fields")
    @ApiModelProperty(value = "扩展字段",position = 42)
    private String extendFields;
}
