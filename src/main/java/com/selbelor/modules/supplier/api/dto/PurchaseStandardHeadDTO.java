/*
 * Holds one purchase-side standard record for a supplier as a flat bag of mostly String fields,
 * with Lombok generating its accessors, equality and chained setters. Each field carries a
 * @FieldDescribe whose name is the snake_case form of a column-style key, and any field tagged
 * @Dict also names a dicCode for its value. Besides the named fields there are twenty generically
 * named fbk slots: fbk1, fbk3 and fbk4 have dicCodes and the rest do not. Dates come in two forms.
 * applyDate has only a Spring @DateTimeFormat, so JSON output for it follows the mapper's own
 * settings. requiredCompletionDate also has a Jackson @JsonFormat that reads and writes
 * "yyyy-MM-dd" in GMT+8.
 */
package com.selbelor.modules.supplier.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;
import org.springframework.format.annotation.DateTimeFormat;

@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class PurchaseStandardHeadDTO extends BaseDTO {

    /**
     * Fixed version id for Java serialization. Because it is set by hand, adding or removing
     * fields below does not change it. Without it, the id would be computed from the class shape,
     * and streams written before a field change would fail to read back with a version mismatch.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 供应商主账户
     */
    @FieldDescribe(name = "to_els_account")
    private String toElsAccount;
    /**
     * 供应商代码
     */
    @FieldDescribe(name = "supplier_code")
    private String supplierCode;
    /**
     * 认定编号
     */
    @FieldDescribe(name = "standard_number")
    private String standardNumber;
    /**
     * 供应商名称（公司名称）
     */
    @FieldDescribe(name = "supplier_name")
    private String supplierName;
    /**
     * 采购方组织
     */
    @FieldDescribe(name = "purchase_name")
    private String purchaseName;
    /**
     * 认定标准描述
     */
    @FieldDescribe(name = "standard_desc")
    private String standardDesc;
    /**
     * 认定标准类型
     */
    @FieldDescribe(name = "standard_type")
    private String standardType;
    /**
     * 申请日期
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @FieldDescribe(name = "apply_date")
    private Date applyDate;
    /**
     * 申请人（els subAccount）
     */
    @FieldDescribe(name = "els_sub_account")
    private String elsSubAccount;
    /**
     * 申请人真实姓名
     */
    @FieldDescribe(name = "person")
    private String person;
    /**
     * 物料品类id
     */
    @FieldDescribe(name = "category_code")
    private String categoryCode;
    /**
     * 物料品类名称
     */
    @FieldDescribe(name = "category_name")
    private String categoryName;
    /**
     * 一级类型
     */
    @FieldDescribe(name = "first_level_type")
    @Dict(dicCode = "firstLevelType")
    private String firstLevelType;
    /**
     * 二级类型
     */
    @FieldDescribe(name = "second_level_type")
    @Dict(dicCode = "secondLevelType")
    private String secondLevelType;
    /**
     * 现场准入类型
     */
    @FieldDescribe(name = "spot_access_type")
    @Dict(dicCode = "standardFlowType")
    private String spotAccessType;
    /**
     * 认定等级
     */
    @FieldDescribe(name = "grade_level")
    @Dict(dicCode = "gradeLevel")
    private String gradeLevel;
    /**
     * 发送状态
     */
    @FieldDescribe(name = "send_status")
    @Dict(dicCode = "srmSendStatus")
    private String sendStatus;
    /**
     * 认定状态
     */
    @FieldDescribe(name = "standard_status")
    @Dict(dicCode = "srmStandardStatus")
    private String standardStatus;
    /**
     * 申请审批流程id
     */
    @FieldDescribe(name = "flow_id")
    private String flowId;
    /**
     * 审核流程图编号
     */
    @FieldDescribe(name = "audit_code")
    @Dict(dicCode = "srmStandardAuditCode")
    private String auditCode;
    /**
     * 审核状态
     */
    @FieldDescribe(name = "audit_status")
    @Dict(dicCode = "srmAuditStatus")
    private String auditStatus;
    /**
     * 工作流类型
     */
    @FieldDescribe(name = "work_flow_type")
    private String workFlowType;
    /**
     * 分数
     */
    @FieldDescribe(name = "total_score")
    private BigDecimal totalScore;
    /**
     * 品类编号
     */
    @FieldDescribe(name = "cate_code")
    private String cateCode;
    /**
     * 品类名称
     */
    @FieldDescribe(name = "cate_name")
    private String cateName;
    /**
     * 采购组织
     */
    @FieldDescribe(name = "purchase_group")
    private String purchaseGroup;
    /**
     * 供应商来源类型
     */
    @FieldDescribe(name = "supplier_type")
    @Dict(dicCode = "srmSupplierSourceType")
    private String supplierType;
    @FieldDescribe(name = "template_name")
    private String templateName;

    /**
     * The template number is a String, not a numeric type, so leading zeros survive. "007" and "7"
     * are different values here.
     */
    @FieldDescribe(name = "template_number")
    private String templateNumber;

    /**
     * The template version is also a String, so comparing two versions compares text, not numbers.
     * For example, "10".compareTo("9") is negative, so a plain string sort puts version 10 before
     * version 9. Any code that picks the latest template version must parse the value first.
     */
    @FieldDescribe(name = "template_version")
    private String templateVersion;
    /**
     * 备注
     */
    @FieldDescribe(name = "remark")
    private String remark;

    /**
     * 供应商状态
     */
    @Dict(dicCode = "srmSupplierStatus")
    @FieldDescribe(name = "fbk1")
    private String fbk1;

    /**
     * 备用字段2
     */
    @FieldDescribe(name = "fbk2")
    private String fbk2;

    /**
     * 备用字段3（是/否）
     */
    @Dict(dicCode = "yn")
    @FieldDescribe(name = "fbk3")
    private String fbk3;

    /**
     * 整改状态
     */
    @Dict(dicCode = "rectificationStatus")
    @FieldDescribe(name = "fbk4")
    private String fbk4;

    /**
     * 备用字段5
     */
    @FieldDescribe(name = "fbk5")
    private String fbk5;

    /**
     * 备用字段6
     */
    @FieldDescribe(name = "fbk6")
    private String fbk6;

    /**
     * 备用字段7
     */
    @FieldDescribe(name = "fbk7")
    private String fbk7;

    /**
     * 备用字段8
     */
    @FieldDescribe(name = "fbk8")
    private String fbk8;

    /**
     * 备用字段9
     */
    @FieldDescribe(name = "fbk9")
    private String fbk9;

    /**
     * 备用字段10
     */
    @FieldDescribe(name = "fbk10")
    private String fbk10;

    /**
     * 备用字段11
     */
    @FieldDescribe(name = "fbk11")
    private String fbk11;


    /**
     * 备用字段12
     */
    @FieldDescribe(name = "fbk12")

    private String fbk12;

    /**
     * 备用字段13
     */
    @FieldDescribe(name = "fbk13")

    private String fbk13;

    /**
     * 备用字段14
     */
    @FieldDescribe(name = "fbk14")

    private String fbk14;

    /**
     * 备用字段15
     */
    @FieldDescribe(name = "fbk15")

    private String fbk15;

    /**
     * 备用字段16
     */
    @FieldDescribe(name = "fbk16")

    private String fbk16;

    /**
     * 备用字段17
     */
    @FieldDescribe(name = "fbk17")

    private String fbk17;

    /**
     * 备用字段18
     */
    @FieldDescribe(name = "fbk18")

    private String fbk18;


    /**
     * 备用字段19
     */
    @FieldDescribe(name = "fbk19")
    private String fbk19;

    /**
     * 备用字段20
     */
    @FieldDescribe(name = "fbk20")
    private String fbk20;

    /**
     * 法规类型
     */
    @Dict(dicCode = "regulationType")
    @FieldDescribe(name = "regulation_type")
    private String regulationType;


    /**
     * 行业
     */
    @FieldDescribe(name = "industry")
    private String industry;

    /**
     * 关联id
     */
    @FieldDescribe(name = "relation_id")
    private String relationId;

    /**
     * 是否需要准入前审核
     */
    @Dict(dicCode = "yn")
    @FieldDescribe(name = "access_audit_before")
    private String accessAuditBefore;

    /**
     * 公司代码
     */
    @FieldDescribe(name = "company_code")
    private String companyCode;

    /**
     * 采购组织
     */
    @FieldDescribe(name = "purchase_org")
    private String purchaseOrg;

    /**
     * 是否结束
     */
    @Dict(dicCode = "yn")
    @FieldDescribe(name = "is_finish")
    private String finish;
    /**
     * 满分
     */
    @FieldDescribe(name = "full_mark")
    private BigDecimal fullMark;

    /**
     * 供应商业务账号
     */
    @FieldDescribe(name = "bus_account")
    private String busAccount;
    /**
     * 供应商响应人
     */
    @FieldDescribe(name = "respondents_list")
    private String respondentsList;
    /**
     * 评分人
     */
    @FieldDescribe(name = "scorer_list")
    private String scorerList;

    /**
     * 要求完成日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @FieldDescribe(name = "required_completion_date")
    private Date requiredCompletionDate;

    /**
     * 模版ELS账号
     */
    @FieldDescribe(name = "template_account")
    private String templateAccount;
    /**
     * 是否转交
     */
    @FieldDescribe(name = "is_shift_to")
    private String shiftTo;
    /**
     * 参与数量
     */
    @FieldDescribe(name = "participate_quantity")
    private Integer participateQuantity;

}
