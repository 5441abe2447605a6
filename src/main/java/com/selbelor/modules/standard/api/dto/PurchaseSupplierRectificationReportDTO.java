/*
 * Holds one supplier rectification report as a flat bean. It carries the template identity, the
 * supplier and purchasing organisation, the rectification type, status, title and conclusion, the
 * pre-audit and result-audit switches with their flow codes and statuses, the applicant and
 * department, and the data source reference. Lombok generates getters, setters, equals, hashCode
 * and toString. Because setters are chained and return the object, a report can be filled in one
 * expression, such as new
 * PurchaseSupplierRectificationReportDTO().setReportCode(code).setSupplierName(name). Each field
 * carries a @FieldDescribe name that is usually the snake_case form of the field name, except
 * preAudit and resultAudit, which are tagged is_pre_audit and is_result_audit.
 */
package com.selbelor.modules.standard.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.Date;

/*
*
*   整改报告数据
*/
@Data
@Accessors(chain = true)
public class PurchaseSupplierRectificationReportDTO extends BaseDTO {

    /**
     * Java serialization compares this fixed value when reading a stored object back. Keeping it
     * at 1L lets older serialized reports load after fields are added. Without it, a value
     * computed from the class structure would change and reject them.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 模板编码
     */
    @FieldDescribe(name = "template_number")
    private String templateNumber;

    /**
     * 模板名称
     */
    @FieldDescribe(name = "template_name")
    private String templateName;

    /**
     * 模板版本
     */
    @FieldDescribe(name = "template_version")
    private String templateVersion;

    /**
     * 模板所属
     */
    @FieldDescribe(name = "template_account")
    private String templateAccount;

    /**
     * 关联ID
     */
    @FieldDescribe(name = "relation_id")
    private String relationId;

    /**
     * 接收账号
     */
    @FieldDescribe(name = "bus_account")
    private String busAccount;

    /**具体租户账号*/
    @FieldDescribe(name = "to_els_account")
    private String toElsAccount;

    /**
     * 报告编号
     */
    @FieldDescribe(name = "report_code")
    private String reportCode;

    /**
     * 供应商名称
     */
    @FieldDescribe(name = "supplier_name")
    private String supplierName;

    /**
     * 供应商编码
     */
    @FieldDescribe(name = "supplier_code")
    private String supplierCode;

    /**
     * 公司名称
     */
    @FieldDescribe(name = "company")
    private String company;

    /**
     * 采购组织
     */
    @FieldDescribe(name = "purchase_org")
    private String purchaseOrg;


    /**
     * 供应商负责人
     */
    @FieldDescribe(name = "supplier_principal")
    private String supplierPrincipal;

    /**
     * 整改类型
     */
    @FieldDescribe(name = "rectification_type")
    private String rectificationType;


    /**
     * 整改状态
     */
    @FieldDescribe(name = "rectification_status")
    private String rectificationStatus;

    /**
     * 完成时间
     */
    @FieldDescribe(name = "finish_time")
    private Date finishTime;

    /**
     * 发布状态
     */
    @FieldDescribe(name = "publish_status")
    private String publishStatus;

    /**
     * 是否启用预审
     */
    @FieldDescribe(name = "is_pre_audit")
    private String preAudit;

    /**
     * 启用预审流程code
     */
    @FieldDescribe(name = "pre_flow_code")
    private String preFlowCode;

    /**
     * 是否启用结果审核
     */
    @FieldDescribe(name = "is_result_audit")
    private String resultAudit;

    /**
     * 结果审核流程code
     */
    @FieldDescribe(name = "result_flow_code")
    private String resultFlowCode;


    /**
     * 结果审核状态
     */
    @FieldDescribe(name = "result_audit_status")
    private String resultAuditStatus;

    /**
     * 预审状态
     */
    @FieldDescribe(name = "pre_audit_status")
    private String preAuditStatus;

    /**
     * 整改标题
     */
    @FieldDescribe(name = "rectification_title")
    private String rectificationTitle;

    /**
     * 申请人
     */
    @FieldDescribe(name = "applicant")
    private String applicant;

    /**
     * 申请人id
     */
    @FieldDescribe(name = "applicant_id")
    private String applicantId;

    /**
     * 申请部门
     */
    @FieldDescribe(name = "applicant_department")
    private String applicantDepartment;

    /**
     * 申请部门ID
     */
    @FieldDescribe(name = "applicant_department_id")
    private String applicantDepartmentId;

    /**
     * 整改结论
     */
    @FieldDescribe(name = "rectification_conclusion")
    private String rectificationConclusion;

    /**
     * 整改发起时间
     */
    @FieldDescribe(name = "rectification_date")
    private Date rectificationDate;


    @FieldDescribe(name = "fbk1")
    private String fbk1;

    @FieldDescribe(name = "fbk2")
    private String fbk2;

    @FieldDescribe(name = "fbk3")
    private String fbk3;

    @FieldDescribe(name = "fbk4")
    private String fbk4;

    @FieldDescribe(name = "fbk5")
    private String fbk5;

    @FieldDescribe(name = "fbk6")
    private String fbk6;

    @FieldDescribe(name = "fbk7")
    private String fbk7;

    @FieldDescribe(name = "fbk8")
    private String fbk8;

    @FieldDescribe(name = "fbk9")
    private String fbk9;

    /**
     * This is the last of the ten fbk fields. Since Lombok derives equals and hashCode from every
     * field, two reports that differ only in one of these values are not equal.
     */
    @FieldDescribe(name = "fbk10")
    private String fbk10;

    /**
     * 工作流类型
     */
    @FieldDescribe(name = "work_flow_type")
    private String workFlowType;


    /**
     * 供应商状态
     */
    @FieldDescribe(name = "supplier_status")
    private String supplierStatus;

    /**
     * 数据来源类型
     */
    @FieldDescribe(name = "source_type")
    private String sourceType;

    /**
     * 数据来源ID
     */
    @FieldDescribe(name = "source_id")
    private String sourceId;

    /**
     * 供应商类型
     */
    @FieldDescribe(name = "supplier_type")
    private String supplierType;

    /**
     * 拒绝原因
     */
    @FieldDescribe(name = "reject_reason")
    private String rejectReason;

    /**
     * 整改频率
     */
    @FieldDescribe(name = "frequency")
    private String frequency;

}
