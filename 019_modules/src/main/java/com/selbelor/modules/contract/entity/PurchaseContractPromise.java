/*
 * Maps one contract performance record (合同履约) to the purchase_contract_promise table through
 * MyBatis-Plus. Each instance field is bound to its column by @TableField and described for
 * Swagger by @ApiModelProperty. Lombok generates getters, toString, and setters that return this,
 * so calls can be chained. It also generates equals and hashCode that compare only the fields
 * declared here and ignore anything BaseEntity holds, so two rows that differ only in inherited
 * fields count as equal. Most String fields carry an @SrmLength cap, and coded fields carry @Dict
 * lookups, either by dictionary code or by a SQL condition against purchase_organization_info. The
 * two Date fields use day-only formats in GMT+8. The class holds data only, and no method here
 * reads or changes it.
 */
package com.selbelor.modules.contract.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BigDecimalFormat;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 合同履约
 */
@SuppressWarnings("serial")
@Data
@Accessors(chain = true)
@TableName("purchase_contract_promise")
@ApiModel(value = "purchase_contract_promise对象", description = "合同履约")
@ToString
@EqualsAndHashCode(callSuper = false)
@ReadConfig(ReadConfigType.HEAD)
public class PurchaseContractPromise extends BaseEntity {
    /**
     * Fixed at 1 so that Java serialization keeps the same version id when fields are added or
     * removed. A stream written before such a change still deserializes, and fields absent from
     * the stream are left at their defaults.
     */
    private static final long serialVersionUID = 1L;

    /**
     * headId
     */
    @TableField(value = "head_id")
    @ApiModelProperty(value = "headId", position = 2)
    @SrmLength(max = 50)
    private String headId;

    /**
     * Capped at 50 characters, the same limit as the other id-style fields such as headId,
     * templateId, flowId and sourceId. The 100-character fields hold numbers, names and codes
     * instead.
     */
    @TableField(value = "relation_id")
    @ApiModelProperty(value = "关联id", position = 3)
    @SrmLength(max = 50)
    private String relationId;

    @TableField(value = "bus_account")
    @ApiModelProperty(value = "业务账号", position = 3)
    @SrmLength(max = 50)
    private String busAccount;

    /**
     * The template is described by four separate columns: id, number, name and version. They are
     * stored as copies on this row, so changing the template later does not update rows that
     * already exist.
     */
    @TableField(value = "template_id")
    @ApiModelProperty(value = "模板id", position = 23)
    @SrmLength(max = 50)
    private String templateId;

    /**
     * Capped at 100 characters, twice the limit of templateId above.
     */
    @TableField(value = "template_number")
    @ApiModelProperty(value = "模板编号", position = 24)
    @SrmLength(max = 100)
    private String templateNumber;

    @TableField(value = "template_name")
    @ApiModelProperty(value = "模板名称", position = 25)
    @SrmLength(max = 100)
    private String templateName;

    /**
     * The version is kept as a String, so any ordering of versions is textual. For example, "10"
     * sorts before "9" unless the caller parses the values as numbers first.
     */
    @TableField(value = "template_version")
    @ApiModelProperty(value = "模板版本", position = 26)
    @SrmLength(max = 100)
    private String templateVersion;

    /**
     * 模板账号
     */
    @TableField(value = "template_account")
    @ApiModelProperty(value = "模板账号", position = 6)
    @SrmLength(max = 50)
    private String templateAccount;

    /**
     * 创建人账号
     */
    @TableField(value = "create_account")
    @ApiModelProperty(value = "业务账号", position = 4)
    @SrmLength(max = 50)
    private String createAccount;

    /**
     * 租户唯一标识
     */
    @TableField(value = "to_els_account")
    @ApiModelProperty(value = "租户唯一标识", position = 5)
    @SrmLength(max = 50)
    private String toElsAccount;

    /**
     * 履约单号
     */
    @TableField(value = "promise_number")
    @ApiModelProperty(value = "履约单号", position = 6)
    @KeyWord
    @SrmLength(max = 100)
    @BusinessNumber
    private String promiseNumber;

    /**
     * 合同编号
     */
    @TableField(value = "contract_number")
    @ApiModelProperty(value = "合同编号", position = 7)
    @SrmLength(max = 100)
    private String contractNumber;

    /**
     * 合同名称
     */
    @TableField(value = "contract_name")
    @ApiModelProperty(value = "单据状态", position = 8)
    @SrmLength(max = 100)
    private String contractName;

    /**
     * 合同描述
     */
    @TableField(value = "contract_desc")
    @ApiModelProperty(value = "合同描述", position = 9)
    @SrmLength(max = 1000)
    private String contractDesc;

    /**
     * 单据状态
     */
    @TableField(value = "promise_status")
    @ApiModelProperty(value = "单据状态", position = 10)
    @Dict(dicCode = "srmPromiseStatus")
    @SrmLength(max = 100)
    private String promiseStatus;

    /**
     * 采购组织code
     */
    @TableField(value = "purchase_org")
    @ApiModelProperty(value = "采购组织", position = 11)
    @Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String purchaseOrg;

    /**
     * 是否审批
     */
    @ApiModelProperty(value = "是否审批", position = 12)
    @TableField(value = "is_audit")
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String audit;

    /**
     * 审批状态
     */
    @TableField(value = "audit_status")
    @ApiModelProperty(value = "审批状态", position = 13)
    @Dict(dicCode = "srmAuditStatus")
    @SrmLength(max = 100)
    private String auditStatus;

    /**
     * 工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流
     */
    @TableField(value = "work_flow_type")
    @ApiModelProperty(value = "工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流", position = 30)
    @SrmLength(max = 100)
    private String workFlowType;

    /**
     * 流程id
     */
    @TableField(value = "flow_id")
    @ApiModelProperty(value = "流程id", position = 14)
    @SrmLength(max = 50)
    private String flowId;

    /**
     * 是否需要供应商确认
     */
    @TableField(value = "is_supplier_confirm")
    @ApiModelProperty(value = "是否需要供应商确认", position = 15)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String supplierConfirm;

    /**
     * 阶段
     */
    @TableField(value = "stage")
    @ApiModelProperty(value = "阶段", position = 16)
    @SrmLength(max = 100)
    private String stage;

    /**
     * 阶段名称
     */
    @TableField(value = "stage_name")
    @ApiModelProperty(value = "阶段名称", position = 16)
    @SrmLength(max = 100)
    private String stageName;


    /**
     * 目标值类型
     */
    @TableField(value = "target_type")
    @ApiModelProperty(value = "目标值类型", position = 60)
    @Dict(dicCode = "srmContractTargetType")
    @SrmLength(max = 100)
    private String targetType;

    /**
     * 合同金额
     */
    @TableField(value = "contract_amount")
    @ApiModelProperty(value = "合同金额", position = 29)
    @BigDecimalFormat
    @SrmLength(max = 12)
    private BigDecimal contractAmount;

    /**
     * 履行金额
     */
    @TableField(value = "amount")
    @ApiModelProperty(value = "履行金额", position = 29)
    @BigDecimalFormat
    @SrmLength(max = 12)
    private BigDecimal amount;

    /**
     * 履约比例
     */
    @TableField(value = "performance_ratio")
    @ApiModelProperty(value = "履约比例", position = 17)
    @SrmLength(max = 100)
    private String performanceRatio;

    /**
     * Plain text up to 100 characters, with no dictionary lookup. Whatever the client sends is
     * stored as is, within the length cap.
     */
    @TableField(value = "performance_matters")
    @ApiModelProperty(value = "履约事项", position = 18)
    @SrmLength(max = 100)
    private String performanceMatters;

    @TableField(value = "plan_finish_date")
    @ApiModelProperty(value = "计划完成时间", position = 19)
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    private Date planFinishDate;

    @TableField(value = "reality_finish_date")
    @ApiModelProperty(value = "实际完成时间", position = 20)
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    private Date realityFinishDate;

    /**
     * 合同退回备注
     */
    @TableField(value = "refund_remark")
    @ApiModelProperty(value = "合同退回备注", position = 78)
    @SrmLength(max = 1000)
    private String refundRemark;

    /**
     * 来源类型
     */
    @TableField(value = "source_type")
    @ApiModelProperty(value = "来源类型", position = 44)
    @Dict(dicCode = "srmPromiseType")
    @SrmLength(max = 100)
    private String sourceType;

    /**
     * 来源单号
     */
    @TableField(value = "source_number")
    @ApiModelProperty(value = "来源单号", position = 45)
    @SrmLength(max = 100)
    private String sourceNumber;

    /**
     * 来源单行号
     */
    @TableField(value = "source_item_number")
    @ApiModelProperty(value = "来源单行号", position = 46)
    @SrmLength(max = 100)
    private String sourceItemNumber;

    /**
     * 来源单id
     */
    @TableField(value = "source_id")
    @ApiModelProperty(value = "来源单id", position = 47)
    @SrmLength(max = 50)
    private String sourceId;

    /**
     * 来源单行id
     */
    @TableField(value = "source_item_id")
    @ApiModelProperty(value = "来源单行id", position = 48)
    @SrmLength(max = 50)
    private String sourceItemId;

    /**
     * 自定义字段1
     */
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1", position = 21)
    @SrmLength(max = 100)
    private String fbk1;

    /**
     * fbk1 through fbk20 are identical 100-character String columns, each mapped to a column of
     * the same name. The Swagger position is the field's number plus 20 (fbk2 is 22, fbk20 is 40),
     * so they list in numeric order.
     */
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2", position = 22)
    @SrmLength(max = 100)
    private String fbk2;

    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3", position = 23)
    @SrmLength(max = 100)
    private String fbk3;

    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4", position = 24)
    @SrmLength(max = 100)
    private String fbk4;

    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5", position = 25)
    @SrmLength(max = 100)
    private String fbk5;

    @TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6", position = 26)
    @SrmLength(max = 100)
    private String fbk6;

    @TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7", position = 27)
    @SrmLength(max = 100)
    private String fbk7;

    @TableField(value = "fbk8")
    @ApiModelProperty(value = "fbk8", position = 28)
    @SrmLength(max = 100)
    private String fbk8;

    @TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9", position = 29)
    @SrmLength(max = 100)
    private String fbk9;

    @TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10", position = 30)
    @SrmLength(max = 100)
    private String fbk10;

    @TableField(value = "fbk11")
    @ApiModelProperty(value = "fbk11", position = 31)
    @SrmLength(max = 100)
    private String fbk11;

    @TableField(value = "fbk12")
    @ApiModelProperty(value = "fbk12", position = 32)
    @SrmLength(max = 100)
    private String fbk12;

    @TableField(value = "fbk13")
    @ApiModelProperty(value = "fbk13", position = 33)
    @SrmLength(max = 100)
    private String fbk13;

    @TableField(value = "fbk14")
    @ApiModelProperty(value = "fbk14", position = 34)
    @SrmLength(max = 100)
    private String fbk14;

    @TableField(value = "fbk15")
    @ApiModelProperty(value = "fbk15", position = 35)
    @SrmLength(max = 100)
    private String fbk15;

    @TableField(value = "fbk16")
    @ApiModelProperty(value = "fbk16", position = 36)
    @SrmLength(max = 100)
    private String fbk16;

    @TableField(value = "fbk17")
    @ApiModelProperty(value = "fbk17", position = 37)
    @SrmLength(max = 100)
    private String fbk17;

    @TableField(value = "fbk18")
    @ApiModelProperty(value = "fbk18", position = 38)
    @SrmLength(max = 100)
    private String fbk18;

    @TableField(value = "fbk19")
    @ApiModelProperty(value = "fbk19", position = 39)
    @SrmLength(max = 100)
    private String fbk19;

    @TableField(value = "fbk20")
    @ApiModelProperty(value = "fbk20", position = 40)
    @SrmLength(max = 100)
    private String fbk20;

    /**
     * 扩展字段
     */
    @TableField(value = "extend_field")
    @ApiModelProperty(value = "扩展字段", position = 41)
    private String extendField;

    /**
     * 采购负责人
     */
    @TableField(value = "purchase_principal")
    @ApiModelProperty(value = "采购负责人", position = 42)
    @SrmLength(max = 100)
    private String purchasePrincipal;

    /**
     * 销售负责人
     */
    @TableField(value = "sale_principal")
    @ApiModelProperty(value = "销售负责人", position = 43)
    @SrmLength(max = 100)
    private String salePrincipal;

    /**
     * 采购组
     */
    @TableField(value = "purchase_group")
    @ApiModelProperty(value = "采购组", position = 47)
    @Dict(dicCode = "org_code = '${purchaseGroup}' and org_category_code = 'purchaseGroup'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String purchaseGroup;

    @ApiModelProperty(value = "公司", position = 10)
    @TableField(value = "company")
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String company;

    /**
     * 币别
     */
    @TableField(value = "curreny")
    @ApiModelProperty(value = "币别", position = 10)
    @Dict(dicCode = "srmCurrency")
    @SrmLength(max = 100)
    private String curreny;

    @ApiModelProperty(value = "本位币", position = 22)
    @TableField("local_currency")
    @Dict(dicCode = "srmCurrency")
    private String localCurrency;

    /**
     * Held as a String of up to 100 characters rather than a BigDecimal like contractAmount and
     * amount. Any arithmetic must parse it first, for example new BigDecimal("7.1"), and text that
     * is not a number fails at that point rather than when the value is stored.
     */
    @ApiModelProperty(value = "汇率", position = 23)
    @TableField("exchange_rate")
    @SrmLength(max = 100)
    private String exchangeRate;

    @ApiModelProperty(value = "基准单位", position = 4)
    @TableField(value = "standard_unit")
    @Dict(dicCode = "srmExchangeUnit")
    @SrmLength(max = 100, scopeTitle = "基准单位", scopeI18key = "i18n_field_trtL_293b4ca4")
    private String standardUnit;

    @ApiModelProperty(value = "项目编号", position = 18)
    @TableField(value = "project_number")
    @SrmLength(max = 100, scopeTitle = "项目编号", scopeI18key = "i18n_field_projectNumber")
    private String projectNumber;

    /**
     * 项目名称
     */
    @TableField(value = "project_name")
    @ApiModelProperty(value = "项目名称", position = 6)
    @SrmLength(max = 100)
    private String projectName;

    /**
     * 资金来源
     */
    @TableField(value = "fund_source")
    @ApiModelProperty(value = "资金来源", position = 48)
    @SrmLength(max = 100)
    private String fundSource;

    /**
     * 成本中心
     */
    @TableField(value = "cost_center")
    @ApiModelProperty(value = "成本中心", position = 13)
    @SrmLength(max = 100, scopeTitle = "成本中心", scopeI18key = "i18n_field_costCenterName")
    private String costCenter;

    @TableField(value = "ledger_account")
    @ApiModelProperty(value = "会计科目", position = 13)
    @SrmLength(max = 100, scopeTitle = "会计科目")
    private String ledgerAccount;

}
