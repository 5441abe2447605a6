/*
 * Carries one item row of a supplier rectification flow report, from the defect itself (type,
 * severity, time, place, related document) through cause analysis, corrective plan, ten free
 * feedback slots, evidence, and confirmation or rejection. Lombok's @Data generates the getters,
 * setters, equals, hashCode and toString. @Accessors(chain = true) makes each setter return this,
 * so a caller can fill an instance in one chained expression. Each field's @FieldDescribe gives
 * its snake_case column name, which differs from the camelCase field name. The name spellings,
 * such as happendTime and submiter, are used as they stand. planType is the only field tagged with
 * @Dict, under the code srmRectificationPlanType. finishTime is a String, while happendTime and
 * confirmTime are Date, so the completion deadline is kept as text and not parsed here.
 */
package com.selbelor.modules.standard.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.Date;

/**
 * 供应商整改流转单事项明细表
 */
@Data
@Accessors(chain = true)
public class PurchaseSupplierRectificationReportItemDTO extends BaseDTO {

    /**
     * Java serialization compares this value when it reads an instance back, so it stays at 1L
     * while fields are added or removed. Changing it makes instances serialized under the old
     * value fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;


    /**
     * 业务id
     */
    @FieldDescribe(name = "head_id") private String headId;

    /**
     * 编码id
     */
    @FieldDescribe(name = "relation_id") private String relationId;

    /**
     * 事项状态
     */
    @FieldDescribe(name = "item_status") private String itemStatus;
    /**
     * 事项单号
     */
    @FieldDescribe(name = "report_code") private String reportCode;
    /**
     * 供应商els账号
     */
    @FieldDescribe(name = "to_els_account") private String toElsAccount;
    /**
     * 不良类型
     */
    @FieldDescribe(name = "defect_type") private String defectType;
    /**
     * 严重等级
     */
    @FieldDescribe(name = "severity") private String severity;
    /**
     * 发生时间
     */
    @FieldDescribe(name = "happend_time") private Date happendTime;
    /**
     * 发生地点
     */
    @FieldDescribe(name = "happend_address") private String happendAddress;
    /**
     * 发起人
     */
    @FieldDescribe(name = "submiter") private String submiter;
    /**
     * 问题类型
     */
    @FieldDescribe(name = "question_type") private String questionType;
    /**
     * 问题描述
     */
    @FieldDescribe(name = "question_desc") private String questionDesc;
    /**
     * 变更描述
     */
    @FieldDescribe(name = "question_desc2") private String questionDesc2;
    /**
     * 关联单据类型
     */
    @FieldDescribe(name = "relation_type") private String relationType;
    /**
     * 关联单据号
     */
    @FieldDescribe(name = "relation_number") private String relationNumber;
    /**
     * 初步原因分析
     */
    @FieldDescribe(name = "identify_cause") private String identifyCause;
    /**
     * 真实原因分析
     */
    @FieldDescribe(name = "real_cause") private String realCause;
    /**
     * 类型
     */
    @Dict(dicCode = "srmRectificationPlanType")
    @FieldDescribe(name = "plan_type") private String planType;
    /**
     * 纠正预防措施
     */
    @FieldDescribe(name = "plan_desc") private String planDesc;
    /**
     * 采购负责人
     */
    @FieldDescribe(name = "purchase_principal") private String purchasePrincipal;
    /**
     * 销售负责人
     */
    @FieldDescribe(name = "sale_principal") private String salePrincipal;
    /**
     * 完成期限
     */
    @FieldDescribe(name = "finish_time") private String finishTime;
    /**
     * 创建人
     */
    @FieldDescribe(name = "create_by") private String createBy;
    /**
     * 反馈信息1
     */
    @FieldDescribe(name = "fbk1") private String fbk1;
    /**
     * 反馈信息2
     */
    @FieldDescribe(name = "fbk2") private String fbk2;
    /**
     * 反馈信息3
     */
    @FieldDescribe(name = "fbk3") private String fbk3;
    /**
     * 反馈信息4
     */
    @FieldDescribe(name = "fbk4") private String fbk4;
    /**
     * 反馈信息5
     */
    @FieldDescribe(name = "fbk5") private String fbk5;
    /**
     * 反馈信息6
     */
    @FieldDescribe(name = "fbk6") private String fbk6;
    /**
     * 反馈信息7
     */
    @FieldDescribe(name = "fbk7") private String fbk7;
    /**
     * 反馈信息8
     */
    @FieldDescribe(name = "fbk8") private String fbk8;
    /**
     * 反馈信息9
     */
    @FieldDescribe(name = "fbk9") private String fbk9;
    /**
     * 反馈信息10
     */
    @FieldDescribe(name = "fbk10") private String fbk10;
    /**
     * 整改证据
     */
    @FieldDescribe(name = "evidence") private String evidence;
    /**
     * 确认人
     */
    @FieldDescribe(name = "confirm_by") private String confirmBy;
    /**
     * 确认时间
     */
    @FieldDescribe(name = "confirm_time") private Date confirmTime;
    /**
     * 驳回原因
     */
    @FieldDescribe(name = "reject_reason") private String rejectReason;
    /**
     * 备注
     */
    @FieldDescribe(name = "remark") private String remark;
}
