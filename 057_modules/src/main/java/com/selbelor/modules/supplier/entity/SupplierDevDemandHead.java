/*
 * Maps one row of the supplier_dev_demand_head table, the header of a supplier development demand,
 * onto a MyBatis-Plus entity that extends BaseEntity. Each persisted field names its column in
 * @TableField, carries Swagger metadata and, on most fields, an @SrmLength maximum. Status-like
 * fields hold codes as strings and carry a @Dict code. The two Date fields use the yyyy-MM-dd
 * pattern in three places: Jackson output in GMT+8, fastjson output, and Spring request binding.
 */
package com.selbelor.modules.supplier.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Lombok generates accessors and toString. Because of chain = true, each setter returns this, so
 * new SupplierDevDemandHead().setStatus("0").setNeedAudit("1") builds an instance in one
 * expression. With callSuper = false, equals and hashCode compare only the fields declared here,
 * so two heads that differ only in inherited BaseEntity fields are equal.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ApiModel(value="supplier_dev_demand_head对象", description="供应商开发需求(头)")
@TableName("supplier_dev_demand_head")
@Accessors(chain = true)
@ToString
public class SupplierDevDemandHead extends BaseEntity {

    /**
     * Fixed version for Java serialization; changing it makes instances serialized under the old
     * value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**采购商名称*/
    @TableField(value = "purchase_name")
    @ApiModelProperty(value = "采购商名称", position = 2)
    @SrmLength(max = 100)
    private String purchaseName;

    /**供应商开发需求单号*/
    @TableField(value = "demand_no")
    @ApiModelProperty(value = "供应商开发需求单号", position = 3)
    @KeyWord
    @SrmLength(max = 100)
    @BusinessNumber
    private String demandNo;
    
    /**物料分类编码*/
    @TableField(value = "cate_code")
    @ApiModelProperty(value = "物料分类编码", position = 4)
    @KeyWord
    @SrmLength(max = 100)
    private String cateCode;

    /**物料分类名称*/
    @TableField(value = "cate_name")
    @ApiModelProperty(value = "物料分类名称", position = 5)
    @KeyWord
    @SrmLength(max = 100)
    private String cateName;
    
    /**供应商开发原因：0-新增产品、1-供应链整合、2-供应链绩效改进、3-供应商池构建、4-其他*/
    @TableField(value = "dev_reason")
    @ApiModelProperty(value = "供应商开发原因：0-新增产品、1-供应链整合、2-供应链绩效改进、3-供应商池构建、4-其他", position = 6)
    @Dict(dicCode = "srmDevReason")
    @SrmLength(max = 100)
    private String devReason;

    /**紧急程度：0-正常、1-加急、2-长期*/
    @TableField(value = "urgency")
    @ApiModelProperty(value = "紧急程度：0-正常、1-加急、2-长期", position = 7)
    @Dict(dicCode = "srmDevDemandUrgency")
    @SrmLength(max = 100)
    private String urgency;

    /**期望开发完成日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @JSONField(format="yyyy-MM-dd")
    @TableField(value = "hope_dev_finish_date")
    @ApiModelProperty(value = "期望开发完成日期", position = 8)
    private Date hopeDevFinishDate;
    
    /**期望开发数量*/
    @TableField(value = "hope_dev_num")
    @ApiModelProperty(value = "期望开发数量", position = 9)
    @SrmLength(max = 11)
    private Integer hopeDevNum;

    /**开发供应商要求*/
    @TableField(value = "dev_supplier_require")
    @ApiModelProperty(value = "开发供应商要求", position = 10)
    @SrmLength(max = 100)
    private Object devSupplierRequire;

    /**申请人*/
    @TableField(value = "applicant")
    @ApiModelProperty(value = "申请人", position = 11)
    @SrmLength(max = 100)
    private String applicant;

    /**申请人部门*/
    @TableField(value = "applicant_dept")
    @ApiModelProperty(value = "申请人部门", position = 12)
    @SrmLength(max = 100)
    private String applicantDept;

    /**申请日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @JSONField(format="yyyy-MM-dd")
    @TableField(value = "applicant_date")
    @ApiModelProperty(value = "申请日期", position = 13)
    private Date applicantDate;

    /**公司代码*/
    @TableField(value = "company")
    @ApiModelProperty(value = "公司代码", position = 14)
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'", 
          dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String company;
    
    /**公司名称*/
    @TableField(value = "company_name")
    @ApiModelProperty(value = "公司名称", position = 15)
    @SrmLength(max = 100)
    private String companyName;

    @TableField(value = "other_require")
    @ApiModelProperty(value = "其他要求", position = 15)
    private String otherRequire;

    /**状态 ：0-新建、1-开发中、2-部分完成、3-全部完成、4-关闭*/
    @TableField(value = "status")
    @ApiModelProperty(value = "状态 ：0-新建、1-开发中、2-部分完成、3-全部完成、4-关闭", position = 16)
    @Dict(dicCode = "srmDevDemandStatus")
    @SrmLength(max = 100)
    private String status;

    /**是否需要审批*/
    @TableField(value = "is_need_audit")
    @ApiModelProperty(value = "是否需要审批", position = 17)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String needAudit;

    /**审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝、4：无需审批**/
    @TableField(value = "audit_status")
    @ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝、4：无需审批", position = 18)
    @Dict(dicCode = "srmAuditStatus")
    @SrmLength(max = 100)
    private String auditStatus;

    /**审批流程编号*/
    @TableField(value = "flow_id")
    @ApiModelProperty(value = "审批流程编号", position = 19)
    @SrmLength(max = 50)
    private String flowId;

    /**工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流*/
    @TableField(value = "work_flow_type")
    @ApiModelProperty(value = "工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流", position = 20)
    @SrmLength(max = 100)
    private String workFlowType;

    /**
     * Source system, together with source id below, records where the demand originated; source id
     * is limited to 50 characters rather than 100.
     */
    @TableField(value = "source_system")
    @ApiModelProperty(value = "来源系统", position = 21)
    @SrmLength(max = 100)
    private String sourceSystem;

    @TableField(value = "source_id")
    @ApiModelProperty(value = "来源id", position = 22)
    @SrmLength(max = 50)
    private String sourceId;

    /**
     * Write-back state is stored as a string code: 0 not pushed, 1 pushed, 2 push failed, 3 no
     * push needed. Compare against "2", not the integer 2.
     */
    @TableField(value = "return_state")
    @ApiModelProperty(value = "回写状态: 0未推送，1已推送，，2推送失败，3无需推送", position = 23)
    @SrmLength(max = 100)
    private String returnState;

    /**
     * Holds text returned by an interface call, so it allows 1000 characters, the largest limit in
     * this class.
     */
    @TableField(value = "interface_msg")
    @ApiModelProperty(value = "接口返回信息", position = 24)
    @SrmLength(max = 1000)
    private String interfaceMsg;

    /**
     * Template number, version, name and account are stored side by side; account is limited to 50
     * characters, the others to 100.
     */
    @TableField(value = "template_number")
    @ApiModelProperty(value = "模板编号", position = 25)
    @SrmLength(max = 100)
    private String templateNumber;

    @TableField(value = "template_version")
    @ApiModelProperty(value = "版本", position = 26)
    @SrmLength(max = 100)
    private String templateVersion;

    @TableField(value = "template_name")
    @ApiModelProperty(value = "模板名称", position = 27)
    @SrmLength(max = 100)
    private String templateName;

    /**
     * Last of the template fields; Swagger positions skip from 28 to 31 between this field and
     * extendField.
     */
    @TableField(value = "template_account")
    @ApiModelProperty(value = "模板账号", position = 28)
    @SrmLength(max = 50)
    private String templateAccount;

    /** 扩展字段 */
    @ApiModelProperty(value = "扩展字段", position = 31)
    @TableField("extend_field")
    @SrmLength(max = 100)
    private Object extendField;

    /**
     * fbk1 through fbk10 are generic string columns, each capped at 100 characters, with Swagger
     * positions 32 to 41 following extendField at 31.
     */
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1", position = 32)
    @SrmLength(max = 100)
    private String fbk1;

    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2", position = 33)
    @SrmLength(max = 100)
    private String fbk2;

    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3", position = 34)
    @SrmLength(max = 100)
    private String fbk3;

    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4", position = 35)
    @SrmLength(max = 100)
    private String fbk4;

    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5", position = 36)
    @SrmLength(max = 100)
    private String fbk5;

    @TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6", position = 37)
    @SrmLength(max = 100)
    private String fbk6;

    @TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7", position = 38)
    @SrmLength(max = 100)
    private String fbk7;

    @TableField(value = "fbk8")
    @ApiModelProperty(value = "fbk8", position = 39)
    @SrmLength(max = 100)
    private String fbk8;

    @TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9", position = 40)
    @SrmLength(max = 100)
    private String fbk9;

    @TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10", position = 41)
    @SrmLength(max = 100)
    private String fbk10;
    
    /**
     * exist = false marks this as a non-column field, so MyBatis-Plus leaves it out of the SQL it
     * builds for this entity. It stays null unless a caller sets it or a custom query's result
     * mapping fills it.
     */
    @TableField(exist = false, value = "participate_quantity")
    private Integer participateQuantity;
}
