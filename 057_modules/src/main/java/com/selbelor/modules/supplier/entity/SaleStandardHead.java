/*
 * Maps one row of the sale_standard_head table to a MyBatis-Plus entity whose getters, setters,
 * toString, equals and hashCode come from Lombok. Setters return this, so calls can be chained.
 * Equality ignores fields inherited from BaseEntity. Dates are written and read as yyyy-MM-dd:
 * GMT+8 for JSON and Spring's pattern for request parameters. The field finish maps to the
 * is_finish column. participateQuantity has exist = false, so it is never read from or written to
 * the table. Each @Dict names either a dictionary code or a lookup in purchase_organization_info,
 * where ${field} takes the field's own value and the label is org_code_org_name.
 */
package com.selbelor.modules.supplier.entity;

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

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: supplier_standard_head
 */
@Data
@TableName("sale_standard_head")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "supplier_standard_head对象", description = "供应商分项准入头")
public class SaleStandardHead extends BaseEntity {
    /**
     * Fixed stream version for Java serialization: while it stays 1L, adding a field such as
     * another fbk column does not by itself make earlier serialized instances unreadable. Changing
     * the value makes them fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 采购商els号
     */
    @TableField(value = "to_els_account")
    @ApiModelProperty(value = "采购商els号", position = 2)
    @SrmLength(max = 50)
    private String toElsAccount;
    /**
     * 检查单单号
     */
    @TableField(value = "standard_number")
    @ApiModelProperty(value = "检查单单号", position = 3)
    @KeyWord
    @SrmLength(max = 100)
    @BusinessNumber
    private String standardNumber;
    /**
     * 供应商ELS名称
     */
    @TableField(value = "supplier_name")
    @ApiModelProperty(value = "供应商ELS名称", position = 4)
    @SrmLength(max = 100)
    private String supplierName;
    /**
     * 采购商名称
     */
    @TableField(value = "purchase_name")
    @ApiModelProperty(value = "采购商名称", position = 5)
    @SrmLength(max = 100)
    private String purchaseName;
    /**
     * 检查单描述
     */
    @TableField(value = "standard_desc")
    @ApiModelProperty(value = "检查单描述", position = 6)
    @KeyWord
    @SrmLength(max = 1000)
    private String standardDesc;
    /**
     * 单据类型
     */
    @TableField(value = "standard_type")
    @ApiModelProperty(value = "单据类型", position = 7)
    @Dict(dicCode = "srmStandardType")
    @SrmLength(max = 100)
    private String standardType;
    /**
     * 申请日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "apply_date")
    @ApiModelProperty(value = "申请日期", position = 8)
    private Date applyDate;
    /**
     * 子账号
     */
    @TableField(value = "els_sub_account")
    @ApiModelProperty(value = "子账号", position = 9)
    @SrmLength(max = 50)
    private String elsSubAccount;
    /**
     * 负责人
     */
    @TableField(value = "person")
    @ApiModelProperty(value = "负责人", position = 10)
    @SrmLength(max = 100)
    private String person;
    /**
     * 发送状态(0:未发送,1:已发送)
     */
    @TableField(value = "send_status")
    @ApiModelProperty(value = "发送状态(0:未发送,1:已发送)", position = 11)
    @Dict(dicCode = "srmSendStatus")
    @SrmLength(max = 100)
    private String sendStatus;
    /**
     * 单据状态(0:新建,1:销售方填写中,2:采购方评估中,3:待审批中)
     */
    @TableField(value = "standard_status")
    @ApiModelProperty(value = "单据状态(0:新建,1:销售方填写中,2:采购方评估中,3:待审批中)", position = 12)
    @Dict(dicCode = "srmStandardStatus")
    @SrmLength(max = 100)
    private String standardStatus;
    /**
     * 审批过程
     */
    @TableField(value = "flow_id")
    @ApiModelProperty(value = "审批过程", position = 13)
    @SrmLength(max = 50)
    private String flowId;
    /**
     * 审批方式
     * 1-审批流
     * 2-自动
     * 3-人工
     */
    @TableField(value = "audit_code")
    @ApiModelProperty(value = "审批方式  1-审批流 2-自动 3-人工", position = 14)
    @Dict(dicCode = "srmStandardAuditCode")
    @SrmLength(max = 100)
    private String auditCode;
    /**
     * 审批状态(0:审批通过,1:未审批,2:审批中,3:审批拒绝)
     */
    @TableField(value = "audit_status")
    @ApiModelProperty(value = "审批状态(0:审批通过,1:未审批,2:审批中,3:审批拒绝)", position = 15)
    @Dict(dicCode = "srmAuditStatus")
    @SrmLength(max = 100)
    private String auditStatus;
    /**
     * 总评分
     */
    @TableField(value = "total_score")
    @ApiModelProperty(value = "总评分", position = 16)
    @SrmLength(max = 12)
    private BigDecimal totalScore;
    /**
     * 物料分类编码
     */
    @TableField(value = "cate_code")
    @ApiModelProperty(value = "物料分类编码", position = 17)
    @SrmLength(max = 100)
    private String cateCode;
    /**
     * 物料分类名称
     */
    @TableField(value = "cate_name")
    @ApiModelProperty(value = "物料分类名称", position = 18)
    @SrmLength(max = 100)
    private String cateName;
    /**
     * 采购组
     */
    @TableField(value = "purchase_group")
    @ApiModelProperty(value = "采购组", position = 19)
    @Dict(dicCode = "org_code = '${purchaseGroup}' and org_category_code = 'purchaseGroup'",
            dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String purchaseGroup;
    /**
     * 供应商分类(代注册，公开注册，邀请注册)
     */
    @TableField(value = "supplier_type")
    @ApiModelProperty(value = "供应商分类(代注册，公开注册，邀请注册)", position = 20)
    @Dict(dicCode = "srmSupplierSourceType")
    @SrmLength(max = 100)
    private String supplierType;
    /**
     * ERP供应商编码
     */
    @TableField(value = "supplier_code")
    @ApiModelProperty(value = "ERP供应商编码", position = 21)
    @SrmLength(max = 100)
    private String supplierCode;
    /**
     * 模板名称
     */
    @TableField(value = "template_name")
    @ApiModelProperty(value = "模板名称", position = 22)
    @SrmLength(max = 100)
    private String templateName;
    /**
     * 模板编号
     */
    @TableField(value = "template_number")
    @ApiModelProperty(value = "模板编号", position = 23)
    @SrmLength(max = 100)
    private String templateNumber;
    /**
     * 模板版本
     */
    @TableField(value = "template_version")
    @ApiModelProperty(value = "模板版本", position = 24)
    @SrmLength(max = 100)
    private String templateVersion;
    /**
     * 备注
     */
    @TableField(value = "remark")
    @ApiModelProperty(value = "备注", position = 25)
    @SrmLength(max = 1000)
    private String remark;
    /**
     * 备用字段1
     */
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "备用字段1", position = 26)
    @SrmLength(max = 100)
    private String fbk1;
    /**
     * 备用字段2
     */
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "备用字段2", position = 27)
    @SrmLength(max = 100)
    private String fbk2;
    /**
     * 备用字段3
     */
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "备用字段3", position = 28)
    @SrmLength(max = 100)
    private String fbk3;
    /**
     * 备用字段4
     */
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "备用字段4", position = 29)
    @SrmLength(max = 100)
    private String fbk4;
    /**
     * 备用字段5
     */
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "备用字段5", position = 30)
    @SrmLength(max = 100)
    private String fbk5;
    /**
     * 备用字段6
     */
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "备用字段6", position = 31)
    @SrmLength(max = 100)
    private String fbk6;
    /**
     * 备用字段7
     */
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "备用字段7", position = 32)
    @SrmLength(max = 100)
    private String fbk7;
    /**
     * 备用字段8
     */
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "备用字段8", position = 33)
    @SrmLength(max = 100)
    private String fbk8;
    /**
     * 备用字段9
     */
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "备用字段9", position = 34)
    @SrmLength(max = 100)
    private String fbk9;
    /**
     * 备用字段10
     */
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "备用字段10", position = 35)
    @SrmLength(max = 100)
    private String fbk10;
    /**
     * 备用字段11
     */
    @TableField(value = "fbk11")
    @ApiModelProperty(value = "备用字段11", position = 36)
    @SrmLength(max = 100)
    private String fbk11;
    /**
     * 备用字段12
     */
    @TableField(value = "fbk12")
    @ApiModelProperty(value = "备用字段12", position = 37)
    @SrmLength(max = 100)
    private String fbk12;
    /**
     * 备用字段13
     */
    @TableField(value = "fbk13")
    @ApiModelProperty(value = "备用字段13", position = 38)
    @SrmLength(max = 100)
    private String fbk13;
    /**
     * 备用字段14
     */
    @TableField(value = "fbk14")
    @ApiModelProperty(value = "备用字段14", position = 39)
    @SrmLength(max = 100)
    private String fbk14;
    /**
     * 备用字段15
     */
    @TableField(value = "fbk15")
    @ApiModelProperty(value = "备用字段15", position = 40)
    @SrmLength(max = 100)
    private String fbk15;
    /**
     * 备用字段16
     */
    @TableField(value = "fbk16")
    @ApiModelProperty(value = "备用字段16", position = 41)
    @SrmLength(max = 100)
    private String fbk16;
    /**
     * 备用字段17
     */
    @TableField(value = "fbk17")
    @ApiModelProperty(value = "备用字段17", position = 42)
    @SrmLength(max = 100)
    private String fbk17;
    /**
     * 备用字段18
     */
    @TableField(value = "fbk18")
    @ApiModelProperty(value = "备用字段18", position = 43)
    @SrmLength(max = 100)
    private String fbk18;
    /**
     * 备用字段19
     */
    @TableField(value = "fbk19")
    @ApiModelProperty(value = "备用字段19", position = 44)
    @SrmLength(max = 100)
    private String fbk19;
    /**
     * 备用字段20
     */
    @TableField(value = "fbk20")
    @ApiModelProperty(value = "备用字段20", position = 45)
    @SrmLength(max = 100)
    private String fbk20;
    /**
     * 条例类型
     */
    @TableField(value = "regulation_type")
    @ApiModelProperty(value = "条例类型", position = 46)
    @Dict(dicCode = "regulationType")
    @SrmLength(max = 100)
    private String regulationType;
    /**
     * 行业
     */
    @TableField(value = "industry")
    @ApiModelProperty(value = "行业", position = 47)
    @SrmLength(max = 100)
    private String industry;
    /**
     * 关联id
     */
    @TableField(value = "relation_id")
    @ApiModelProperty(value = "关联id", position = 48)
    @SrmLength(max = 50)
    private String relationId;
    /**
     * 准入前是否需要审批
     */
    @TableField(value = "access_audit_before")
    @ApiModelProperty(value = "准入前是否需要审批", position = 49)
    @Dict(dicCode = "yn")
    @SrmLength(max = 6)
    private String accessAuditBefore;
    /**
     * 公司
     */
    @TableField(value = "company")
    @ApiModelProperty(value = "公司", position = 50)
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'",
            dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String company;
    /**
     * 采购组织
     */
    @TableField(value = "purchase_org")
    @ApiModelProperty(value = "采购组织", position = 51)
    @Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'",
            dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String purchaseOrg;
    /**
     * 是否完成（有审批时，审批完成；无需审批时，评估完成）
     */
    @TableField(value = "is_finish")
    @ApiModelProperty(value = "是否完成（有审批时，审批完成；无需审批时，评估完成）", position = 52)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String finish;
    /**
     * 满分
     */
    @TableField(value = "full_mark")
    @ApiModelProperty(value = "满分", position = 53)
    @SrmLength(max = 12)
    private BigDecimal fullMark;
    /**
     * 业务账号
     */
    @TableField(value = "bus_account")
    @ApiModelProperty(value = "业务账号", position = 54)
    @SrmLength(max = 50)
    private String busAccount;
    /**
     * 答题人集合
     */
    @TableField(value = "respondents_list")
    @ApiModelProperty(value = "答题人集合", position = 55)
    @SrmLength(max = 1000)
    private String respondentsList;
    /**
     * 评分人集合
     */
    @TableField(value = "scorer_list")
    @ApiModelProperty(value = "评分人集合", position = 56)
    @SrmLength(max = 1000)
    private String scorerList;
    /**
     * 要求完成日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "required_completion_date")
    @ApiModelProperty(value = "要求完成日期", position = 57)
    private Date requiredCompletionDate;
    /**
     * 模板账号
     */
    @TableField(value = "template_account")
    @ApiModelProperty(value = "模板账号", position = 6)
    @SrmLength(max = 50)
    private String templateAccount;

    /**
     * 参与数量
     */
    @TableField(exist = false)
    @ApiModelProperty(value = "参与数量", position = 58)
    private Integer participateQuantity;
}
