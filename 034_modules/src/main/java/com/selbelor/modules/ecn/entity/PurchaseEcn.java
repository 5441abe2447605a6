/*
 * Maps one row of the purchase_ecn table to a Java object, for an engineering change notice
 * header. Every persisted field is bound to its column by name through MyBatis-Plus @TableField,
 * and Lombok generates the accessors. Jackson and Spring then use the same fields when the object
 * goes out as JSON or is bound from request data. The class holds state only and runs no logic, so
 * values are checked only by whatever reads its length, dictionary, keyword and business-number
 * annotations. Most codes and flags, including status values, are kept as strings rather than
 * enums or booleans.
 */
package com.selbelor.modules.ecn.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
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
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

@Data
@TableName("purchase_ecn")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value="purchase_ecn对象", description="工程变更通知书")
@ReadConfig(ReadConfigType.HEAD)
public class PurchaseEcn extends BaseEntity {
    
    /**
     * Java serialization uses this value to judge whether stored or transmitted instances still
     * match the class. Keep it at 1L unless old serialized forms should be rejected.
     */
    private static final long serialVersionUID = 1L;

    /** 变更单号 */
    @TableField(value = "ecn_number")
    @ApiModelProperty(value = "变更单号", position = 2)
    @KeyWord
    @SrmLength(max = 100)
    @BusinessNumber
    private String ecnNumber;
    /** 采购方名称 */
    @TableField(value = "purchase_name")
    @ApiModelProperty(value = "采购方名称", position = 3)
    @SrmLength(max = 100)
    private String purchaseName;
    /** 物料编码 */
    @TableField(value = "material_number")
    @ApiModelProperty(value = "物料编码", position = 4)
    @SrmLength(max = 100)
    private String materialNumber;
    /** 物料名称 */
    @TableField(value = "material_name")
    @ApiModelProperty(value = "物料名称", position = 5)
    @SrmLength(max = 100)
    private String materialName;
    /** 物料描述 */
    @TableField(value = "material_desc")
    @ApiModelProperty(value = "物料描述", position = 6)
    private Object materialDesc;
    /** 产品编码集 */
    @TableField(value = "product_number")
    @ApiModelProperty(value = "产品编码集", position = 7)
    @SrmLength(max = 1000)
    private String productNumber;
    /** 变更原因 */
    @TableField(value = "change_reason")
    @ApiModelProperty(value = "变更原因", position = 8)
    @SrmLength(max = 1000)
    private String changeReason;
    /** 问题描述 */
    @TableField(value = "problem_desc")
    @ApiModelProperty(value = "问题描述", position = 9)
    private Object problemDesc;
    /** 变更申请日期 */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField(value = "change_apply_time")
    @ApiModelProperty(value = "变更申请日期", position = 10)
    private Date changeApplyTime;
    /** 申请人 */
    @TableField(value = "apply_person")
    @ApiModelProperty(value = "申请人", position = 11)
    @SrmLength(max = 100)
    private String applyPerson;
    /** 申请部门 */
    @TableField(value = "apply_dept")
    @ApiModelProperty(value = "申请部门", position = 12)
    @SrmLength(max = 100)
    private String applyDept;
    /** 在制数量 */
    @TableField(value = "wip")
    @ApiModelProperty(value = "在制数量", position = 13)
    @SrmLength(max = 12)
    private String wip;
    /** 库存品数量 */
    @TableField(value = "stock_count")
    @ApiModelProperty(value = "库存品数量", position = 14)
    @SrmLength(max = 12)
    private String stockCount;
    /** 供货周期天数 */
    @TableField(value = "supply_days")
    @ApiModelProperty(value = "供货周期天数", position = 15)
    @SrmLength(max = 9)
    private Integer supplyDays;
    /** 额外成本 */
    @TableField(value = "extra_cost")
    @ApiModelProperty(value = "额外成本", position = 16)
    @SrmLength(max = 12)
    private BigDecimal extraCost;
    /** 单据状态：0：新建、1：正常、2：作废 */
    @TableField(value = "ecn_status")
    @ApiModelProperty(value = "单据状态：0：新建、1：正常、2：作废", position = 17)
    @Dict(dicCode = "srmECNStatus")
    @SrmLength(max = 50)
    private String ecnStatus;
    /** 发送状态: 0:未发布、1:已发布 */
    @TableField(value = "send_status")
    @ApiModelProperty(value = "发送状态: 0:未发布、1:已发布", position = 18)
    @Dict(dicCode = "srmSendStatus")
    @SrmLength(max = 50)
    private String sendStatus;
    /** 是否需要审批：0-否，1-是 */
    @TableField(value = "is_need_approve")
    @ApiModelProperty(value = "是否需要审批：0-否，1-是", position = 19)
    @Dict(dicCode = "yn")
    @SrmLength(max = 50)
    private String needApprove;
    /** 审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝 */
    @TableField(value = "audit_status")
    @ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝", position = 20)
    @Dict(dicCode = "srmAuditStatus")
    @SrmLength(max = 50)
    private String auditStatus;
    /** 工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流 */
    @TableField(value = "work_flow_type")
    @ApiModelProperty(value = "工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流", position = 30)
    @SrmLength(max = 100)
    private String workFlowType;
    /** 流程id */
    @TableField(value = "flow_id")
    @ApiModelProperty(value = "流程id", position = 21)
    @SrmLength(max = 50)
    private String flowId;
    /** 单据来源 */
    @TableField(value = "data_source")
    @ApiModelProperty(value = "单据来源", position = 22)
    @Dict(dicCode = "srmDataSourceEnum")
    @SrmLength(max = 100)
    private String dataSource;
    /** 类型 */
    @TableField(value = "data_type")
    @ApiModelProperty(value = "类型", position = 22)
    @Dict(dicCode = "srmEcnDataTypeEnum")
    @SrmLength(max = 100)
    private String dataType;
    /** 是否存在供应商列表 */
    @TableField(value = "is_supplier_exist")
    @ApiModelProperty(value = "是否存在供应商列表", position = 22)
    @Dict(dicCode = "yn")
    @SrmLength(max = 50)
    private String supplierExist;
    /** 是否存在采购员列表 */
    @TableField(value = "is_buyer_exist")
    @ApiModelProperty(value = "是否存在采购员列表", position = 22)
    @Dict(dicCode = "yn")
    @SrmLength(max = 50)
    private String buyerExist;
    /** 是否已通知采购员 */
    @TableField(value = "is_inform_buyer")
    @ApiModelProperty(value = "是否已通知采购员", position = 22)
    @Dict(dicCode = "yn")
    @SrmLength(max = 50)
    private String informBuyer;
    /** 变更方式 */
    @TableField(value = "alter_mode")
    @ApiModelProperty(value = "变更方式", position = 22)
    @Dict(dicCode = "srmAlterModeEnum")
    @SrmLength(max = 100)
    private String alterMode;
    /** 是否关联订单明细 */
    @TableField(value = "is_relevance_order")
    @ApiModelProperty(value = "是否关联订单明细", position = 22)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String relevanceOrder;
    /** 审批通过后是否自动发送 */
    @TableField(value = "is_auto_send")
    @ApiModelProperty(value = "审批通过后是否自动发送", position = 22)
    @Dict(dicCode = "yn")
    @SrmLength(max = 50)
    private String autoSend;
    /** 备注 */
    @TableField(value = "remark")
    @ApiModelProperty(value = "备注", position = 22)
    private String remark;
    /** 模板编号 */
    @TableField(value = "template_number")
    @ApiModelProperty(value = "模板编号", position = 23)
    @SrmLength(max = 100)
    private String templateNumber;
    /** 模板名称 */
    @TableField(value = "template_name")
    @ApiModelProperty(value = "模板名称", position = 24)
    @SrmLength(max = 100)
    private String templateName;
    /** 模板版本 */
    @TableField(value = "template_version")
    @ApiModelProperty(value = "模板版本", position = 25)
    private Integer templateVersion;
    /** 模板账号 */
    @TableField(value = "template_account")
    @ApiModelProperty(value = "模板账号", position = 26)
    @SrmLength(max = 100)
    private String templateAccount;
    /** 扩展字段 */
    @TableField(value = "extend_fields")
    @ApiModelProperty(value = "扩展字段", position = 27)
    private Object extendFields;
    /** 备用字段 */
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "备用字段", position = 28)
    @SrmLength(max = 100)
    private String fbk1;
    /** 备用字段 */
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "备用字段", position = 29)
    @SrmLength(max = 100)
    private String fbk2;
    /** 备用字段 */
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "备用字段", position = 30)
    @SrmLength(max = 100)
    private String fbk3;
    /** 备用字段 */
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "备用字段", position = 31)
    @SrmLength(max = 100)
    private String fbk4;
    /** 备用字段 */
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "备用字段", position = 32)
    @SrmLength(max = 100)
    private String fbk5;
    /** 备用字段 */
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "备用字段", position = 33)
    @SrmLength(max = 100)
    private String fbk6;
    /** 备用字段 */
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "备用字段", position = 34)
    @SrmLength(max = 100)
    private String fbk7;
    /** 备用字段 */
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "备用字段", position = 35)
    @SrmLength(max = 100)
    private String fbk8;
    /** 备用字段 */
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "备用字段", position = 36)
    @SrmLength(max = 100)
    private String fbk9;
    /** 备用字段 */
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "备用字段", position = 37)
    @SrmLength(max = 100)
    private String fbk10;
    /** 备用字段 */
    @TableField(value = "fbk11")
    @ApiModelProperty(value = "备用字段", position = 38)
    @SrmLength(max = 100)
    private String fbk11;
    /** 备用字段 */
    @TableField(value = "fbk12")
    @ApiModelProperty(value = "备用字段", position = 39)
    @SrmLength(max = 100)
    private String fbk12;
    /** 备用字段 */
    @TableField(value = "fbk13")
    @ApiModelProperty(value = "备用字段", position = 40)
    @SrmLength(max = 100)
    private String fbk13;
    /** 备用字段 */
    @TableField(value = "fbk14")
    @ApiModelProperty(value = "备用字段", position = 41)
    @SrmLength(max = 100)
    private String fbk14;
    /** 备用字段 */
    @TableField(value = "fbk15")
    @ApiModelProperty(value = "备用字段", position = 42)
    @SrmLength(max = 100)
    private String fbk15;
    /** 备用字段 */
    @TableField(value = "fbk16")
    @ApiModelProperty(value = "备用字段", position = 43)
    @SrmLength(max = 100)
    private String fbk16;
    /** 备用字段 */
    @TableField(value = "fbk17")
    @ApiModelProperty(value = "备用字段", position = 44)
    @SrmLength(max = 100)
    private String fbk17;
    /** 备用字段 */
    @TableField(value = "fbk18")
    @ApiModelProperty(value = "备用字段", position = 45)
    @SrmLength(max = 100)
    private String fbk18;
    /** 备用字段 */
    @TableField(value = "fbk19")
    @ApiModelProperty(value = "备用字段", position = 46)
    @SrmLength(max = 100)
    private String fbk19;
    /** 备用字段 */
    @TableField(value = "fbk20")
    @ApiModelProperty(value = "备用字段", position = 47)
    @SrmLength(max = 100)
    private String fbk20;

    @ApiModelProperty(value = "来源类型", position = 4)
    @TableField(value = "source_type")
    @SrmLength(max = 100)
    private String sourceType;

    /**
     * Holds a code that is looked up through the srmSourceSystemType dictionary. Values written
     * here should come from that dictionary's code set so that the lookup has a match.
     */
    @ApiModelProperty(value = "来源系统", position = 4)
    @TableField(value = "source_system")
    @Dict(dicCode = "srmSourceSystemType")
    @SrmLength(max = 100)
    private String sourceSystem;

    /**
     * Limited to 50 characters, the same bound as materialId and flowId. Together with
     * sourceSystem and sourceType it holds the identity of the record this notice came from.
     */
    @ApiModelProperty(value = "来源id", position = 4)
    @TableField(value = "source_id")
    @SrmLength(max = 50)
    private String sourceId;

    /**
     * Kept as a string code resolved through the returnState dictionary rather than as an integer.
     * The four values listed in the API text must therefore be compared as strings, for example
     * "2" and not 2.
     */
    @ApiModelProperty(value = "回写状态: 0未推送，1已推送，，2推送失败，3无需推送", position = 4)
    @TableField(value = "return_state")
    @Dict(dicCode = "returnState")
    @SrmLength(max = 100)
    private String returnState;

    /**
     * Sized up to 1000 characters, the largest bound on this entity and shared only with
     * productNumber and changeReason. Any message longer than that would exceed the declared
     * limit.
     */
    @ApiModelProperty(value = "接口返回信息", position = 4)
    @TableField(value = "interface_msg")
    @SrmLength(max = 1000)
    private String interfaceMsg;

    /**
     * This column is separate from materialNumber and materialName, and it allows at most 50
     * characters where those allow 100. Code that sets the material should fill all three together
     * so that they stay consistent.
     */
    @TableField(value = "material_id")
    @ApiModelProperty(value = "物料唯一标识", position = 7)
    @SrmLength(max = 50)
    private String materialId;

    @TableField(value = "source_number")
    @ApiModelProperty(value = "来源单号", position = 32)
    private String sourceNumber;

    /**
     * Carries no length annotation, and neither does documentParentId. Both are plain string
     * columns that are read and written as they are.
     */
    @TableField(value = "document_id")
    @ApiModelProperty(value = "联查id", position = 6)
    private String documentId;
    /**
     * Read together with documentId to link this record to a parent node. The entity itself does
     * not check that the two values refer to existing or related rows.
     */
    @TableField(value = "document_parent_id")
    @ApiModelProperty(value = "父节点ID", position = 6)
    private String documentParentId;
}
