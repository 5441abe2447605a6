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

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: purchase_ecn对象
 */
@Data
@TableName("purchase_ecn")
@Tag(name = "purchase_ecn对象", description = "工程变更通知书")
@ReadConfig(ReadConfigType.HEAD)
public class PurchaseEcn extends BaseEntity {
	/**
	 * Pinning the version at 1 keeps it from being recomputed when fields are added or removed, so
	 * if instances travel through Java serialization by way of the supertype, older serialized
	 * copies still load after a change to this field list; this holds only while the value is left
	 * unchanged.
	 */
	private static final long serialVersionUID = 1L;
	
	/**变更单号*/
    @TableField("ecn_number")
    @Schema(description = "变更单号")
    @KeyWord
    @SrmLength(max = 100)
    @BusinessNumber
    private String ecnNumber;
	/**采购方名称*/
    @TableField("purchase_name")
    @Schema(description = "采购方名称")
    @SrmLength(max = 100)
    private String purchaseName;
	/**物料编码*/
    @TableField("material_number")
    @Schema(description = "物料编码")
    @SrmLength(max = 100)
    private String materialNumber;
	/**物料名称*/
    @TableField("material_name")
    @Schema(description = "物料名称")
    @SrmLength(max = 100)
    private String materialName;
	/**物料描述*/
    @TableField("material_desc")
    @Schema(description = "物料描述")
    private String materialDesc;
	/**产品编码集*/
    @TableField("product_number")
    @Schema(description = "产品编码集")
    @SrmLength(max = 1000)
    private String productNumber;
	/**变更原因*/
    @TableField("change_reason")
    @Schema(description = "变更原因")
    @SrmLength(max = 1000)
    private String changeReason;
	/**问题描述*/
    @TableField("problem_desc")
    @Schema(description = "问题描述")
    private String problemDesc;
	/**变更申请日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField("change_apply_time")
    @Schema(description = "变更申请日期")
    private Date changeApplyTime;
	/**申请人*/
    @TableField("apply_person")
    @Schema(description = "申请人")
    @SrmLength(max = 100)
    private String applyPerson;
	/**申请部门*/
    @TableField("apply_dept")
    @Schema(description = "申请部门")
    @SrmLength(max = 100)
    private String applyDept;
	/**在制数量*/
    @TableField("wip")
    @Schema(description = "在制数量")
    @SrmLength(max = 12)
    private String wip;
	/**库存品数量*/
    @TableField("stock_count")
    @Schema(description = "库存品数量")
    @SrmLength(max = 12)
    private String stockCount;
	/**供货周期天数*/
    @TableField("supply_days")
    @Schema(description = "供货周期天数")
    @SrmLength(max = 9)
    private Integer supplyDays;
	/**额外成本*/
    @TableField("extra_cost")
    @Schema(description = "额外成本")
    @SrmLength(max = 12)
    private BigDecimal extraCost;
	/**单据状态：0：新建、1：正常、2：作废*/
    @TableField("ecn_status")
    @Schema(description = "单据状态：0：新建、1：正常、2：作废")
    @Dict("srmECNStatus")
    @SrmLength(max = 50)
    private String ecnStatus;
	/**发送状态: 0:未发布、1:已发布*/
    @TableField("send_status")
    @Schema(description = "发送状态: 0:未发布、1:已发布")
    @Dict("srmSendStatus")
    @SrmLength(max = 50)
    private String sendStatus;
	/**是否需要审批：0-否，1-是*/
    @TableField("is_need_approve")
    @Schema(description = "是否需要审批：0-否，1-是")
    @Dict("yn")
    @SrmLength(max = 50)
    private String needApprove;
	/**审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝*/
    @TableField("audit_status")
    @Schema(description = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝")
    @Dict("srmAuditStatus")
    @SrmLength(max = 50)
    private String auditStatus;
	/**工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流*/
    @TableField("work_flow_type")
    @Schema(description = "工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流")
    @SrmLength(max = 100)
    private String workFlowType;
	/**流程id*/
    @TableField("flow_id")
    @Schema(description = "流程id")
    @SrmLength(max = 50)
    private String flowId;
	/**单据来源*/
    @TableField("data_source")
    @Schema(description = "单据来源")
    @Dict("srmDataSourceEnum")
    @SrmLength(max = 100)
    private String dataSource;
	/**类型*/
    @TableField("data_type")
    @Schema(description = "类型")
    @Dict("srmEcnDataTypeEnum")
    @SrmLength(max = 100)
    private String dataType;
	/**是否存在供应商列表*/
    @TableField("is_supplier_exist")
    @Schema(description = "是否存在供应商列表")
    @Dict("yn")
    @SrmLength(max = 50)
    private String supplierExist;
	/**是否存在采购员列表*/
    @TableField("is_buyer_exist")
    @Schema(description = "是否存在采购员列表")
    @Dict("yn")
    @SrmLength(max = 50)
    private String buyerExist;
	/**是否已通知采购员*/
    @TableField("is_inform_buyer")
    @Schema(description = "是否已通知采购员")
    @Dict("yn")
    @SrmLength(max = 50)
    private String informBuyer;
	/**变更方式*/
    @TableField("alter_mode")
    @Schema(description = "变更方式")
    @Dict("srmAlterModeEnum")
    @SrmLength(max = 100)
    private String alterMode;
	/**是否关联订单明细*/
    @TableField("is_relevance_order")
    @Schema(description = "是否关联订单明细")
    @Dict("yn")
    @SrmLength(max = 100)
    private String relevanceOrder;
	/**审批通过后是否自动发送*/
    @TableField("is_auto_send")
    @Schema(description = "审批通过后是否自动发送")
    @Dict("yn")
    @SrmLength(max = 50)
    private String autoSend;
	/**备注*/
    @TableField("remark")
    @Schema(description = "备注")
    private String remark;
	/**模板编号*/
    @TableField("template_number")
    @Schema(description = "模板编号")
    @SrmLength(max = 100)
    private String templateNumber;
	/**模板名称*/
    @TableField("template_name")
    @Schema(description = "模板名称")
    @SrmLength(max = 100)
    private String templateName;
	/**模板版本*/
    @TableField("template_version")
    @Schema(description = "模板版本")
    private Integer templateVersion;
	/**模板账号*/
    @TableField("template_account")
    @Schema(description = "模板账号")
    @SrmLength(max = 100)
    private String templateAccount;
	/**扩展字段*/
    @TableField("extend_fields")
    @Schema(description = "扩展字段")
    private Object extendFields;
	/**备用字段*/
    @TableField("fbk1")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk1;
	/**备用字段*/
    @TableField("fbk2")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk2;
	/**备用字段*/
    @TableField("fbk3")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk3;
	/**备用字段*/
    @TableField("fbk4")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk4;
	/**备用字段*/
    @TableField("fbk5")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk5;
	/**备用字段*/
    @TableField("fbk6")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk6;
	/**备用字段*/
    @TableField("fbk7")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk7;
	/**备用字段*/
    @TableField("fbk8")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk8;
	/**备用字段*/
    @TableField("fbk9")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk9;
	/**备用字段*/
    @TableField("fbk10")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk10;
	/**备用字段*/
    @TableField("fbk11")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk11;
	/**备用字段*/
    @TableField("fbk12")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk12;
	/**备用字段*/
    @TableField("fbk13")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk13;
	/**备用字段*/
    @TableField("fbk14")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk14;
	/**备用字段*/
    @TableField("fbk15")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk15;
	/**备用字段*/
    @TableField("fbk16")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk16;
	/**备用字段*/
    @TableField("fbk17")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk17;
	/**备用字段*/
    @TableField("fbk18")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk18;
	/**备用字段*/
    @TableField("fbk19")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk19;
	/**备用字段*/
    @TableField("fbk20")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk20;
    /**
     * 来源类型
     */
    @Schema(description = "来源类型")
    @TableField ("source_type")
    @SrmLength(max = 100)
    private String sourceType;
    /**
     * 来源系统
     */
    @Schema(description = "来源系统")
    @TableField("source_system")
    @Dict("srmSourceSystemType")
    @SrmLength(max = 100)
    private String sourceSystem;
    /**
     * 来源id
     */
    @Schema(description = "来源id")
    @TableField("source_id")
    @SrmLength(max = 50)
    private String sourceId;
    /**
     * 回写状态
     */
    @Schema(description = "回写状态: 0未推送，1已推送，，2推送失败，3无需推送")
    @TableField ("return_state")
    @Dict("returnState")
    @SrmLength(max = 100)
    private String returnState;
    /**
     * 接口返回信息
     */
    @Schema(description = "接口返回信息")
    @TableField ("interface_msg")
    @SrmLength(max = 1000)
    private String interfaceMsg;
    /**
     * 物料唯一标识
     */
    @TableField("material_id")
    @Schema(description = "物料唯一标识")
    @SrmLength(max = 50)
    private String materialId;
    /**
     * 来源单号
     */
    @TableField("source_number")
    @Schema(description = "来源单号")
    private String sourceNumber;
    /**
     * 联查id
     */
    @TableField("document_id")
    @Schema(description = "联查id")
    private String documentId;
    /**
     * 父节点ID
     */
    @TableField("document_parent_id")
    @Schema(description = "父节点ID")
    private String documentParentId;

}
