/*
 * Holds one supplier rectification report header, mapped by MyBatis-Plus onto the
 * sale_supplier_rectification_report_head table, with each persisted field bound to its column by
 * its own TableField annotation. The fields fall into groups: template identity, account and
 * supplier references, company and purchase organization codes, document and publish status, and
 * two audit stages, before publishing and on the result. Each audit stage has a yn flag, a flow
 * code and an audit status. After these come applicant data, two dates and ten generic fbk text
 * columns. Status and flag values are stored as codes tagged with dictionary codes, and every
 * field except participateQuantity is read from and written to the table.
 */
package com.selbelor.modules.quality.entity;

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

import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

@Data
@Accessors(chain = true)
@TableName("sale_supplier_rectification_report_head")
@ApiModel(value = "sale_supplier_rectification_report_head对象", description = "供应商整改头")
@ReadConfig(ReadConfigType.HEAD)
public class SaleSupplierRectificationReportHead extends BaseEntity {

    /**
     * Fixed at 1 so that Java serialization, which compares this id when it reads an object back,
     * keeps accepting streams written before fields were added or removed; it matters only while
     * the class is serializable through its hierarchy.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 关联ID
     */
    @TableField("relation_id")
    @ApiModelProperty(value = "关联ID", position = 2)
    @SrmLength(max = 50)
    private String relationId;

    /** 模板编号 */
    @TableField(value = "template_number")
    @ApiModelProperty(value = "模板编号", position = 3)
    @SrmLength(max = 100)
    private String templateNumber;

    /** 模板名称 */
    @TableField(value = "template_name")
    @ApiModelProperty(value = "模板名称", position = 4)
    @SrmLength(max = 100)
    private String templateName;

    /** 模板版本 */
    @TableField(value = "template_version")
    @ApiModelProperty(value = "模板版本", position = 5)
    @SrmLength(max = 100)
    private String templateVersion;

    /** 模板账号 */
    @TableField(value = "template_account")
    @ApiModelProperty(value = "模板账号", position = 6)
    @SrmLength(max = 100)
    private String templateAccount;

    /** 业务账号 */
    @TableField(value = "bus_account")
    @ApiModelProperty(value = "业务账号", position = 6)
    @SrmLength(max = 50)
    private String busAccount;

    /**
     * 供应商ID
     */
    @TableField("to_els_account")
    @ApiModelProperty(value = "供应商ID", position = 7)
    @SrmLength(max = 50)
    private String toElsAccount;

    /**
     * 整改报告编码
     */
    @TableField("report_code")
    @ApiModelProperty(value = "整改报告编码", position = 8)
    @KeyWord
    @SrmLength(max = 100)
    @BusinessNumber
    private String reportCode;

    /**
     * 供应商名称
     */
    @TableField("supplier_name")
    @ApiModelProperty(value = "供应商名称", position = 9)
    @SrmLength(max = 100)
    private String supplierName;

    /**
     * 供应商编码
     */
    @TableField("supplier_code")
    @ApiModelProperty(value = "供应商编码", position = 10)
    @SrmLength(max = 50)
    private String supplierCode;

    /**
     * 公司代码
     */
    @TableField("company")
    @ApiModelProperty(value = "公司代码", position = 11)
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String company;

    /**
     * 采购组织
     */
    @TableField("purchase_org")
    @ApiModelProperty(value = "采购组织", position = 12)
    @Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String purchaseOrg;

    /**
     * 供应商负责人
     */
    @TableField("supplier_principal")
    @ApiModelProperty(value = "供应商负责人", position = 13)
    @SrmLength(max = 100)
    private String supplierPrincipal;

    /**
     * 整改类型
     */
    @TableField("rectification_type")
    @ApiModelProperty(value = "整改类型", position = 14)
    @Dict(dicCode = "srmRectificationType")
    @SrmLength(max = 100)
    private String rectificationType;

    /**
     * 单据状态
     */
    @TableField("rectification_status")
    @ApiModelProperty(value = "单据状态", position = 15)
    @Dict(dicCode = "srmRectificationStatus")
    @SrmLength( max = 100)
    private String rectificationStatus;

    /**
     * 要求完成时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("finish_time")
    @ApiModelProperty(value = "要求完成时间", position = 16)
    private Date finishTime;

    /**
     * 发布状态
     */
    @TableField("publish_status")
    @ApiModelProperty(value = "发布状态", position = 17)
    @Dict(dicCode = "srmSupplierRectificationPublishStatus")
    @SrmLength(max = 100)
    private String publishStatus;

    /** 是否需要发布前审批 */
    @TableField(value = "is_pre_audit")
    @ApiModelProperty(value = "是否需要发布前审批", position = 18)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String preAudit;

    /** 发布前审批流程编码 */
    @TableField(value = "pre_flow_code")
    @ApiModelProperty(value = "发布前审批流程编码", position = 19)
    @SrmLength(max = 100)
    private String preFlowCode;

    /** 是否需要结果审批 */
    @TableField(value = "is_result_audit")
    @ApiModelProperty(value = "是否需要结果审批", position = 20)
    @Dict(dicCode = "yn")
    @SrmLength(max = 50)
    private String resultAudit;

    /** 结果审批流程编码 */
    @TableField(value = "result_flow_code")
    @ApiModelProperty(value = "结果审批流程编码", position = 21)
    @SrmLength(max = 100)
    private String resultFlowCode;

    /** 结果审批状态 */
    @TableField(value = "result_audit_status")
    @ApiModelProperty(value = "结果审批状态", position = 22)
    @Dict(dicCode = "srmAuditStatus")
    @SrmLength(max = 50)
    private String resultAuditStatus;

    /** 发布前审批状态 */
    @TableField(value = "pre_audit_status")
    @ApiModelProperty(value = "发布前审批状态", position = 23)
    @Dict(dicCode = "srmAuditStatus")
    @SrmLength(max = 100)
    private String preAuditStatus;

    /**
     * 整改的标题
     */
    @TableField("rectification_title")
    @ApiModelProperty(value = "整改的标题", position = 24)
    @SrmLength(max = 100)
    private String rectificationTitle;

    /**
     * 发起人
     */
    @TableField("applicant")
    @ApiModelProperty(value = "发起人", position = 25)
    @SrmLength(max = 100)
    private String applicant;

    /**
     * 发起人账号
     */
    @TableField("applicant_id")
    @ApiModelProperty(value = "发起人账号", position = 26)
    @SrmLength(max = 50)
    private String applicantId;

    /**
     * 发起人部门
     */
    @TableField("applicant_department")
    @ApiModelProperty(value = "发起人部门", position = 27)
    @SrmLength(max = 100)
    private String applicantDepartment;

    /**
     * 发起人部门ID
     */
    @TableField("applicant_department_id")
    @ApiModelProperty(value = "发起人部门ID", position = 28)
    @SrmLength(max = 50)
    private String applicantDepartmentId;

    /**
     * 整改结论
     */
    @TableField("rectification_conclusion")
    @ApiModelProperty(value = "整改结论", position = 29)
    private String rectificationConclusion;

    /**
     * 单据日期
     */
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("rectification_date")
    @ApiModelProperty(value = "单据日期", position = 30)
    private Date rectificationDate;

    /**
     * fbk1
     */
    @TableField("fbk1")
    @ApiModelProperty(value = "fbk1", position = 31)
    @SrmLength(max = 100)
    private String fbk1;

    /**
     * fbk2
     */
    @TableField("fbk2")
    @ApiModelProperty(value = "fbk2", position = 32)
    @SrmLength(max = 100)
    private String fbk2;

    /**
     * fbk3
     */
    @TableField("fbk3")
    @ApiModelProperty(value = "fbk3", position = 33)
    @SrmLength(max = 100)
    private String fbk3;

    /**
     * fbk4
     */
    @TableField("fbk4")
    @ApiModelProperty(value = "fbk4", position = 34)
    @SrmLength(max = 100)
    private String fbk4;

    /**
     * fbk5
     */
    @TableField("fbk5")
    @ApiModelProperty(value = "fbk5", position = 35)
    @SrmLength(max = 100)
    private String fbk5;

    /**
     * fbk6
     */
    @TableField("fbk6")
    @ApiModelProperty(value = "fbk6", position = 36)
    @SrmLength(max = 100)
    private String fbk6;

    /**
     * fbk7
     */
    @TableField("fbk7")
    @ApiModelProperty(value = "fbk7", position = 37)
    @SrmLength(max = 100)
    private String fbk7;

    /**
     * fbk8
     */
    @TableField("fbk8")
    @ApiModelProperty(value = "fbk8", position = 38)
    @SrmLength(max = 100)
    private String fbk8;

    /**
     * fbk9
     */
    @TableField("fbk9")
    @ApiModelProperty(value = "fbk9", position = 39)
    @SrmLength(max = 100)
    private String fbk9;

    /**
     * fbk10
     */
    @TableField("fbk10")
    @ApiModelProperty(value = "fbk10", position = 40)
    @SrmLength(max = 100)
    private String fbk10;

    /**
     * With exist = false, MyBatis-Plus leaves this field out of the SQL it generates for inserts,
     * updates and selects. As a result, a row loaded through the mapper has null here until other
     * code fills it in, and a value set here is never stored in the table. Its Swagger position of
     * 99 places it after all the persisted properties in the generated API model.
     */
    @TableField(exist = false)
    @ApiModelProperty(value = "参与数量", position = 99)
    @SrmLength(max = 12)
    private Integer participateQuantity;
    
}
