/*
 * Maps one row of the purchase_contract_promise table through MyBatis-Plus, with each field bound
 * to the column named in its TableField annotation and the shared base columns inherited from
 * BaseEntity. Lombok's Data generates the getters, setters, equals and hashCode, and Accessors
 * with chain enabled makes every setter return this, so calls can be chained, as in new
 * PurchaseContractPromise().setHeadId(id).setAmount(v). SrmLength puts a maximum length on most
 * fields, and Dict attaches a dictionary code to the coded fields. For purchaseOrg, Dict names the
 * table purchase_organization_info and a condition that puts the field's own value into
 * ${purchaseOrg}. Its display text is concat(org_code,'_',org_name), so org_code "P01" with
 * org_name "East" reads "P01_East". The two dates are written to JSON as yyyy-MM-dd in GMT+8 and
 * are bound from request parameters in the same pattern.
 */
package com.selbelor.modules.contract.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BigDecimalFormat;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 采购合同履约
 */
@Data
@TableName("purchase_contract_promise")
@Accessors(chain = true)
@ApiModel(value="purchase_contract_promise对象", description="合同履约")
public class PurchaseContractPromise extends BaseEntity {

    /**
     * A fixed serialization version. If instances go through Java serialization, changing this
     * value makes streams written earlier fail to deserialize with InvalidClassException, even
     * when the fields still match.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 表头id
     */
    @TableField(value = "head_id")
    @ApiModelProperty(value = "headId", position = 2)
    @SrmLength(max = 50)
    private String headId;
    /**
     * 关联id
     */
    @TableField(value = "relation_id")
    @ApiModelProperty(value = "关联id", position = 3)
    @SrmLength(max = 50)
    private String relationId;

    /**
     * 业务账号
     */
    @TableField(value = "bus_account")
    @ApiModelProperty(value = "业务账号", position = 3)
    @SrmLength(max = 50)
    private String busAccount;

    /**
     * 模板id
     */
    @TableField(value = "template_id")
    @ApiModelProperty(value = "模板id", position = 23)
    @SrmLength(max = 50)
    private String templateId;
    /**
     * 模板编号
     */
    @TableField(value = "template_number")
    @ApiModelProperty(value = "模板编号", position = 24)
    @SrmLength(max = 100)
    private String templateNumber;
    /**
     * 模板名称
     */
    @TableField(value = "template_name")
    @ApiModelProperty(value = "模板名称", position = 25)
    @SrmLength(max = 100)
    private String templateName;
    /**
     * 模板版本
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
     * 业务账号
     */
    @TableField(value = "create_account")
    @ApiModelProperty(value = "业务账号", position = 4)
    @SrmLength(max = 50)
    private String createAccount;
    /**
     * 租户账号
     */
    @TableField(value = "to_els_account")
    @ApiModelProperty(value = "租户唯一标识", position = 5)
    @SrmLength(max = 50)
    private String toElsAccount;
    /**
     * 履约单号
     */
    @TableField(value = "promise_number")
    @ApiModelProperty(value = "履约单号", position =6)
    @KeyWord
    @SrmLength(max = 100)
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
     * 采购组织
     */
    @TableField(value = "purchase_org")
    @ApiModelProperty(value = "采购组织", position = 11)
    @Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String purchaseOrg;
    /**
     * 是否审批
     */
    @TableField(value = "is_audit")
    @ApiModelProperty(value = "是否审批", position = 12)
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
     * 履约事项
     */
    @TableField(value = "performance_matters")
    @ApiModelProperty(value = "履约事项", position = 18)
    @SrmLength(max = 100)
    private String performanceMatters;

    /**
     * 计划完成时间
     */
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "plan_finish_date")
    @ApiModelProperty(value = "计划完成时间", position = 19)
    private Date planFinishDate;
    /**
     * 实际完成时间
     */
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "reality_finish_date")
    @ApiModelProperty(value = "实际完成时间", position = 20)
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
     * fbk1
     */
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1", position = 21)
    @SrmLength(max = 100)
    private String fbk1;
    /**
     * fbk2
     */
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2", position = 22)
    @SrmLength(max = 100)
    private String fbk2;
    /**
     * fbk3
     */
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3", position = 23)
    @SrmLength(max = 100)
    private String fbk3;
    /**
     * fbk4
     */
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4", position = 24)
    @SrmLength(max = 100)
    private String fbk4;
    /**
     * fbk5
     */
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5", position = 25)
    @SrmLength(max = 100)
    private String fbk5;
    /**
     * fbk6
     */
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6", position = 26)
    @SrmLength(max = 100)
    private String fbk6;
    /**
     * fbk7
     */
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7", position = 27)
    @SrmLength(max = 100)
    private String fbk7;
    /**
     * fbk8
     */
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "fbk8", position = 28)
    @SrmLength(max = 100)
    private String fbk8;
    /**
     * fbk9
     */
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9", position = 29)
    @SrmLength(max = 100)
    private String fbk9;
    /**
     * fbk10
     */
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10", position = 30)
    @SrmLength(max = 100)
    private String fbk10;
    /**
     * fbk11
     */
    @TableField(value = "fbk11")
    @ApiModelProperty(value = "fbk11", position = 31)
    @SrmLength(max = 100)
    private String fbk11;
    /**
     * fbk12
     */
    @TableField(value = "fbk12")
    @ApiModelProperty(value = "fbk12", position = 32)
    @SrmLength(max = 100)
    private String fbk12;
    /**
     * fbk13
     */
    @TableField(value = "fbk13")
    @ApiModelProperty(value = "fbk13", position = 33)
    @SrmLength(max = 100)
    private String fbk13;
    /**
     * fbk14
     */
    @TableField(value = "fbk14")
    @ApiModelProperty(value = "fbk14", position = 34)
    @SrmLength(max = 100)
    private String fbk14;
    /**
     * fbk15
     */
    @TableField(value = "fbk15")
    @ApiModelProperty(value = "fbk15", position = 35)
    @SrmLength(max = 100)
    private String fbk15;
    /**
     * fbk16
     */
    @TableField(value = "fbk16")
    @ApiModelProperty(value = "fbk16", position = 36)
    @SrmLength(max = 100)
    private String fbk16;
    /**
     * fbk17
     */
    @TableField(value = "fbk17")
    @ApiModelProperty(value = "fbk17", position = 37)
    @SrmLength(max = 100)
    private String fbk17;
    /**
     * fbk18
     */
    @TableField(value = "fbk18")
    @ApiModelProperty(value = "fbk18", position = 38)
    @SrmLength(max = 100)
    private String fbk18;
    /**
     * fbk19
     */
    @TableField(value = "fbk19")
    @ApiModelProperty(value = "fbk19", position = 39)
    @SrmLength(max = 100)
    private String fbk19;
    /**
     * fbk20
     */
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
     * Who creates the promises of a contract (the head's promise_type)
     */
    public enum PruchasePromiseType {
        /**
         * The constants are spelled with a lowercase first letter, so name() and toString() return
         * exactly "promisePurchase" or "promiseSale". valueOf is case-sensitive, so
         * "PromisePurchase" throws IllegalArgumentException. Their ordinals are 0 and 1 in this
         * order, and reordering or inserting constants changes any value stored or compared by
         * ordinal.
         */
        promisePurchase, promiseSale
    }
}
