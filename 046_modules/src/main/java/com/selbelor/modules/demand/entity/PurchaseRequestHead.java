/*
 * Holds one purchase request header row, mapped by MyBatis-Plus to the purchase_request_head
 * table. Shared header columns come from BaseHeadEntity, and Lombok's @Data generates getters,
 * setters, equals, hashCode and toString. Columns are named explicitly in @TableField, so renaming
 * a Java field leaves its column unchanged. participateQuantity is marked exist = false, so it is
 * never read from or written to the table. Most String fields carry @SrmLength, mostly max = 100.
 * applyDate is formatted as a day only, yyyy-MM-dd in GMT+8, while interfaceTime keeps seconds and
 * gives Jackson, fastjson and Spring binding the same pattern so their text matches.
 */
package com.selbelor.modules.demand.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BigDecimalFormat;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 采购申请头
 */
@Data
@TableName("purchase_request_head")
@Tag(name = "purchase_request_head对象", description = "采购申请头")
@ReadConfig(ReadConfigType.HEAD)
public class PurchaseRequestHead extends BaseHeadEntity {

    /**
     * Fixed serialization version for Java serialization of this entity. With an explicit value,
     * adding or removing a column field does not change the identifier that serialized copies are
     * checked against. Without it, the runtime would derive an identifier from the class shape,
     * and any new field, such as another column added below, would make previously serialized
     * instances fail to deserialize with an InvalidClassException. Keep it at 1L unless old
     * serialized copies must be rejected on purpose.
     */
    private static final long serialVersionUID = 1L;

    /*模板编号*/
    @TableField(value = "template_number")
    @Schema(description = "模板编号")
    @SrmLength(max = 100)
    private String templateNumber;
    /*模板名称*/
    @TableField(value = "template_name")
    @Schema(description = "模板名称")
    @SrmLength(max = 100)
    private String templateName;
    /*模板版本*/
    @TableField(value = "template_version")
    @Schema(description = "模板版本")
    @SrmLength(max = 100)
    private String templateVersion;
    /*模板账号*/
    @TableField(value = "template_account")
    @Schema(description = "模板账号")
    @SrmLength(max = 50)
    private String templateAccount;
    /*申请单编号*/
    @KeyWord
    @TableField(value = "request_number")
    @Schema(description = "申请单编号")
    @SrmLength(max = 100)
    @BusinessNumber
    private String requestNumber;
    /*采购申请类型*/
    @TableField(value = "request_type")
    @Schema(description = "采购申请类型")
    @Dict("srmRequestType")
    @SrmLength(max = 100)
    private String requestType;
    /*采购申请类型名称*/
    @TableField(value = "request_type_name")
    @Schema(description = "采购申请类型名称")
    @SrmLength(max = 100)
    private String requestTypeName;
    /*申请单状态*/
    @TableField(value = "request_status")
    @Schema(description = "申请单状态")
    @Dict("srmRequestStatus")
    @SrmLength(max = 100)
    private String requestStatus;
    /*来源类型*/
    @TableField(value = "source_type")
    @Schema(description = "来源类型(采购目录、商城)")
    @Dict("srmRequestSourceType")
    @SrmLength(max = 100)
    private String sourceType;
    /*参与数量*/
    @TableField(exist = false)
    @Schema(description = "参与数量")
    private Integer participateQuantity;
    /*币别*/
    @TableField(value = "curreny")
    @Schema(description = "币别")
    @Dict("srmCurrency")
    @SrmLength(max = 100)
    private String curreny;
    /*采购类型*/
    @TableField(value = "purchase_type")
    @Schema(description = "采购类型")
    @Dict("srmOrderItemPurchaseType")
    @SrmLength(max = 100)
    private String purchaseType;
    /*采购类型名称*/
    @TableField(value = "purchase_type_name")
    @Schema(description = "采购类型名称")
    @SrmLength(max = 100)
    private String purchaseTypeName;
    /*采购组*/
    @TableField(value = "purchase_group")
    @Schema(description = "采购组")
    @SrmLength(max = 100)
    private String purchaseGroup;
    /*采购组织*/
    @TableField(value = "purchase_org")
    @Schema(description = "采购组织")
    @SrmLength(max = 100)
    private String purchaseOrg;
    /*采购工厂*/
    @TableField(value = "factory")
    @Schema(description = "采购工厂")
    @SrmLength(max = 100)
    private String factory;
    /*采购工厂名称*/
    @TableField(value = "factory_name")
    @Schema(description = "采购工厂名称")
    @SrmLength(max = 100)
    private String factoryName;
    /*公司代码*/
    @TableField(value = "company")
    @Schema(description = "公司代码")
    @SrmLength(max = 100)
    private String company;
    /*申请日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "apply_date")
    @Schema(description = "申请日期")
    private Date applyDate;
    /*申请部门*/
    @TableField(value = "apply_dept")
    @Schema(description = "申请部门")
    @SrmLength(max = 100)
    private String applyDept;
    /*申请部门名称*/
    @TableField(value = "apply_dept_name")
    @Schema(description = "申请部门名称")
    @SrmLength(max = 100)
    private String applyDeptName;
    /*申请人*/
    @TableField(value = "applicant")
    @Schema(description = "申请人")
    @SrmLength(max = 100)
    private String applicant;
    /*标题*/
    @TableField(value = "subject")
    @Schema(description = "标题")
    @KeyWord
    @SrmLength(max = 100)
    private String subject;
    /*采购负责人*/
    @TableField(value = "purchase_principal")
    @Schema(description = "采购负责人")
    @SrmLength(max = 100)
    private String purchasePrincipal;
    /*付款状态*/
    @TableField(value = "payment_status")
    @Schema(description = "付款状态")
    @Dict("srmPaymentApplyStatus")
    @SrmLength(max = 100)
    private String paymentStatus;
    /*是否计划内*/
    @TableField(value = "is_planed")
    @Schema(description = "是否计划内")
    @Dict("yn")
    @SrmLength(max = 100)
    private String planed;
    /*是否审核*/
    @TableField(value = "is_audited")
    @Schema(description = "是否计划内")
    @Dict("yn")
    @SrmLength(max = 100)
    private String audited;
    /*物料编号必填*/
    @TableField(value = "is_must_material_number")
    @Schema(description = "物料编号必填：0:否、1：是")
    @SrmLength(max = 100)
    private String mustMaterialNumber;
    /*采购方式*/
    @TableField(value = "purchase_method")
    @Schema(description = "采购方式")
    @Dict("srmPurchaseMethod")
    @SrmLength(max = 100)
    private String purchaseMethod;
    /*合计金额*/
    @TableField(value = "total_amount")
    @Schema(description = "合计金额")
    @BigDecimalFormat
    @SrmLength(max = 12)
    private BigDecimal totalAmount;
    /*接口写入时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "interface_time")
    @Schema(description = "接口写入时间")
    private Date interfaceTime;
    /*审批状态*/
    @TableField(value = "audit_status")
    @Schema(description = "审批状态")
    @Dict("srmAuditStatus")
    @SrmLength(max = 100)
    private String auditStatus;
    /*审批id*/
    @TableField(value = "flow_id")
    @Schema(description = "审批id")
    @SrmLength(max = 50)
    private String flowId;
    /*工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流*/
    @TableField(value = "work_flow_type")
    @Schema(description = "工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流")
    @SrmLength(max = 100)
    private String workFlowType;
    /*版本号*/
    @TableField(value = "temp_version")
    @Schema(description = "版本号")
    @SrmLength(max = 100)
    private String tempVersion;
    /*备注*/
    @TableField(value = "remark")
    @Schema(description = "备注")
    @SrmLength(max = 1000)
    private String remark;
    /*扩展字段*/
    @TableField(value = "extend_fields")
    @Schema(description = "扩展字段")
    @SrmLength(max = 100)
    private String extendFields;
    /*备用字段*/
    @TableField(value = "fbk1")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk1;
    /*备用字段*/
    @TableField(value = "fbk2")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk2;
    /*备用字段*/
    @TableField(value = "fbk3")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk3;
    /*备用字段*/
    @TableField(value = "fbk4")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk4;
    /*备用字段*/
    @TableField(value = "fbk5")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk5;
    /*备用字段*/
    @TableField(value = "fbk6")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk6;
    /*备用字段*/
    @TableField(value = "fbk7")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk7;
    /*备用字段*/
    @TableField(value = "fbk8")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk8;
    /*备用字段*/
    @TableField(value = "fbk9")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk9;
    /*备用字段*/
    @TableField(value = "fbk10")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk10;
    /*备用字段*/
    @TableField(value = "fbk11")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk11;
    /*备用字段*/
    @TableField(value = "fbk12")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk12;
    /*备用字段*/
    @TableField(value = "fbk13")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk13;
    /*备用字段*/
    @TableField(value = "fbk14")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk14;
    /*备用字段*/
    @TableField(value = "fbk15")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk15;
    /*备用字段*/
    @TableField(value = "fbk16")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk16;
    /*备用字段*/
    @TableField(value = "fbk17")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk17;
    /*备用字段*/
    @TableField(value = "fbk18")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk18;
    /*备用字段*/
    @TableField(value = "fbk19")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk19;
    /*备用字段*/
    @TableField(value = "fbk20")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk20;
    /*来源id*/
    @TableField(value = "source_id")
    @Schema(description = "来源id")
    @SrmLength(max = 50)
    private String sourceId;
    /*来源系统*/
    @TableField(value = "source_system")
    @Schema(description = "来源系统")
    @Dict("srmSourceSystemType")
    @SrmLength(max = 100)
    private String sourceSystem;


    /**
     * 回写状态: 0未推送，1已推送，，2推送失败，3无需推送
     */
    @Schema(description = "回写状态: 0未推送，1已推送，，2推送失败，3无需推送")
    @TableField(value = "return_state")
    @Dict("returnState")
    @SrmLength(max = 100)
    private String returnState;

    /**
     * 接口返回信息
     */
    @Schema(description = "接口返回信息")
    @TableField(value = "interface_msg")
    @SrmLength(max = 100)
    private String interfaceMsg;
    
    /**
     * 接口状态: 0未推送，1已推送，2推送失败，3无需推送
     */
    @Schema(description = "推送商城接口状态: 0未推送，1已推送，2推送失败，3无需推送")
    @TableField(value = "interface_status")
    @Dict("interfaceStatus")
    @SrmLength(max = 100)
    private String interfaceStatus;

    /**
     * 商城接口返回信息
     */
    @Schema(description = "商城接口返回信息")
    @TableField(value = "interface_message")
    @SrmLength(max = 4000)
    private String interfaceMessage;
    
    
    
    
    @Schema(description = "ERP申请单号")
    @TableField(value = "erp_application_number")
    private String erpApplicationNumber;

}
