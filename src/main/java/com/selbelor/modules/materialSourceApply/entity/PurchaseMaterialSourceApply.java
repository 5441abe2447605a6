/*
 * Holds one freeze or unfreeze request for a sourcing-list entry as a MyBatis-Plus row of table
 * purchase_material_source_apply, with each field bound to its column by @TableField. Lombok
 * generates the accessors, and @Accessors(chain = true) makes every setter return this, so a
 * record can be filled in one chained expression. Because equals and hashCode use callSuper =
 * false, two instances that differ only in fields inherited from BaseHeadEntity compare equal,
 * which matters when they are put in sets or maps. The two dates are written to and read from JSON
 * as yyyy-MM-dd in GMT+8 and are bound from request parameters with the same pattern. Most string
 * fields carry an @SrmLength cap, @Dict links several codes to named dictionaries, and quota plus
 * the five trailing agent and supplier-type fields have no length cap.
 */
package com.selbelor.modules.materialSourceApply.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: purchase_material_source_apply对象
 * @Tips: 货源清单冻结解冻申请表
 */
@TableName("purchase_material_source_apply")
@ApiModel(value = "purchase_material_source_apply对象", description = "货源清单冻结解冻申请表")
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class PurchaseMaterialSourceApply extends BaseHeadEntity {
    private static final long serialVersionUID = 1L;

    /**
     * 模板编号
     */
    @ApiModelProperty(value = "模板编号", position = 2)
    @TableField(value = "template_number")
    @SrmLength(max = 100)
    private java.lang.String templateNumber;

    /**
     * 模板名称
     */
    @ApiModelProperty(value = "模板名称", position = 3)
    @TableField(value = "template_name")
    @SrmLength(max = 100)
    private java.lang.String templateName;

    /**
     * 模板版本
     */
    @ApiModelProperty(value = "模板版本", position = 4)
    @TableField(value = "template_version")
    @SrmLength(max = 100)
    private java.lang.String templateVersion;

    /**
     * 模板账号
     */
    @ApiModelProperty(value = "模板账号", position = 5)
    @TableField(value = "template_account")
    @SrmLength(max = 50)
    private java.lang.String templateAccount;

    /**
     * 业务账号
     */
    @ApiModelProperty(value = "业务账号", position = 6)
    @TableField(value = "bus_account")
    @SrmLength(max = 50)
    private java.lang.String busAccount;

    /**
     * 货源清单id
     */
    @ApiModelProperty(value = "货源清单id", position = 7)
    @TableField(value = "source_id")
    @SrmLength(max = 50)
    private java.lang.String sourceId;

    /**
     * materialSourceType
     */
    @ApiModelProperty(value = "materialSourceType", position = 8)
    @TableField(value = "material_source_type")
    @SrmLength(max = 100)
    @Dict(dicCode = "materialSourceType")
    private java.lang.String materialSourceType;

    /**
     * 货源类型：物料或物料组
     */
    @ApiModelProperty(value = "货源类型：物料或物料组", position = 9)
    @TableField(value = "source_type")
    @SrmLength(max = 100)
    private java.lang.String sourceType;

    /**
     * 排除标识（是否排除：yn）
     */
    @ApiModelProperty(value = "排除标识（是否排除：yn）", position = 10)
    @TableField(value = "exclusion_mark")
    @SrmLength(max = 100)
    private java.lang.String exclusionMark;

    /**
     * 物料编码
     */
    @ApiModelProperty(value = "物料编码", position = 11)
    @TableField(value = "material_number")
    @SrmLength(max = 100)
    private java.lang.String materialNumber;

    /**
     * 物料描述
     */
    @ApiModelProperty(value = "物料描述", position = 12)
    @TableField(value = "material_desc")
    @SrmLength(max = 1000)
    private java.lang.String materialDesc;

    /**
     * 工厂
     */
    @ApiModelProperty(value = "工厂", position = 13)
    @TableField(value = "factory")
    @SrmLength(max = 100)
    private java.lang.String factory;

    /**
     * 工厂名称
     */
    @ApiModelProperty(value = "工厂名称", position = 14)
    @TableField(value = "factory_name")
    @SrmLength(max = 100)
    private java.lang.String factoryName;

    /**
     * 订货单位
     */
    @ApiModelProperty(value = "订货单位", position = 15)
    @TableField(value = "order_unit")
    @SrmLength(max = 100)
    private java.lang.String orderUnit;

    /**
     * 原产地
     */
    @ApiModelProperty(value = "原产地", position = 16)
    @TableField(value = "country_of_origin")
    @SrmLength(max = 100)
    private java.lang.String countryOfOrigin;

    /**
     * 原产地证书编号
     */
    @ApiModelProperty(value = "原产地证书编号", position = 17)
    @TableField(value = "certificate_of_origin")
    @SrmLength(max = 100)
    private java.lang.String certificateOfOrigin;

    /**
     * 制造商
     */
    @ApiModelProperty(value = "制造商", position = 18)
    @TableField(value = "manufacturer")
    @SrmLength(max = 100)
    private java.lang.String manufacturer;

    /**
     * 品牌
     */
    @ApiModelProperty(value = "品牌", position = 19)
    @TableField(value = "brand")
    @SrmLength(max = 100)
    private java.lang.String brand;

    /**
     * 首选供应商(Y/N)
     */
    @ApiModelProperty(value = "首选供应商(Y/N)", position = 20)
    @TableField(value = "preferred_supplier")
    @SrmLength(max = 100)
    private java.lang.String preferredSupplier;

    /**
     * 供应商ELS账号
     */
    @ApiModelProperty(value = "供应商ELS账号", position = 21)
    @TableField(value = "to_els_account")
    @SrmLength(max = 50)
    private java.lang.String toElsAccount;

    /**
     * 供应商ELS名称
     */
    @ApiModelProperty(value = "供应商ELS名称", position = 22)
    @TableField(value = "to_els_desc")
    @SrmLength(max = 1000)
    private java.lang.String toElsDesc;

    /**
     * 物料组
     */
    @ApiModelProperty(value = "物料组", position = 23)
    @TableField(value = "material_group")
    @SrmLength(max = 100)
    private java.lang.String materialGroup;

    /**
     * 物料组描述
     */
    @ApiModelProperty(value = "物料组描述", position = 24)
    @TableField(value = "material_group_desc")
    @SrmLength(max = 1000)
    private java.lang.String materialGroupDesc;

    /**
     * 物料类别
     */
    @ApiModelProperty(value = "物料类别", position = 25)
    @TableField(value = "material_category")
    @SrmLength(max = 100)
    private java.lang.String materialCategory;

    /**
     * 物料类别描述
     */
    @ApiModelProperty(value = "物料类别描述", position = 26)
    @TableField(value = "material_category_desc")
    @SrmLength(max = 1000)
    private java.lang.String materialCategoryDesc;

    /**
     * 采购组织
     */
    @ApiModelProperty(value = "采购组织", position = 27)
    @TableField(value = "purchase_org")
    @SrmLength(max = 100)
    private java.lang.String purchaseOrg;

    /**
     * 采购组
     */
    @ApiModelProperty(value = "采购组", position = 28)
    @TableField(value = "purchase_group")
    @SrmLength(max = 100)
    private java.lang.String purchaseGroup;

    /**
     * 采购组织描述
     */
    @ApiModelProperty(value = "采购组织描述", position = 29)
    @TableField(value = "purchase_org_name")
    @SrmLength(max = 100)
    private java.lang.String purchaseOrgName;

    /**
     * 公司代码
     */
    @ApiModelProperty(value = "公司代码", position = 30)
    @TableField(value = "company")
    @SrmLength(max = 100)
    private java.lang.String company;

    /**
     * 公司名称
     */
    @ApiModelProperty(value = "公司名称", position = 31)
    @TableField(value = "company_name")
    @SrmLength(max = 100)
    private java.lang.String companyName;

    /**
     * 配额
     */
    @ApiModelProperty(value = "配额", position = 32)
    @TableField(value = "quota")
    private java.math.BigDecimal quota;

    /**
     * 状态(是否冻结 0:否 1:是)
     */
    @ApiModelProperty(value = "状态(是否冻结 0:否 1:是)", position = 33)
    @TableField(value = "status")
    @SrmLength(max = 100)
    private java.lang.String status;

    /**
     * 有效开始日期
     */
    @ApiModelProperty(value = "有效开始日期", position = 34)
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "effective_date")
    private java.util.Date effectiveDate;

    /**
     * 有效结束日期
     */
    @ApiModelProperty(value = "有效结束日期", position = 35)
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "expiry_date")
    private java.util.Date expiryDate;

    /**
     * 是否需要审批（yn）
     */
    @ApiModelProperty(value = "是否需要审批（yn）", position = 36)
    @TableField(value = "need_audit")
    @SrmLength(max = 100)
    private java.lang.String needAudit;

    /**
     * 供应商物料编号
     */
    @ApiModelProperty(value = "供应商物料编号", position = 37)
    @TableField(value = "sale_material_number")
    @SrmLength(max = 100)
    private java.lang.String saleMaterialNumber;

    /**
     * 审批流程编号
     */
    @ApiModelProperty(value = "审批流程编号", position = 38)
    @TableField(value = "flow_id")
    @SrmLength(max = 50)
    private java.lang.String flowId;

    /**
     * 审批状态
     */
    @ApiModelProperty(value = "审批状态", position = 39)
    @TableField(value = "audit_status")
    @SrmLength(max = 100)
    @Dict(dicCode = "srmAuditStatus")
    private java.lang.String auditStatus;

    /**
     * 备注
     */
    @ApiModelProperty(value = "备注", position = 40)
    @TableField(value = "remark")
    @SrmLength(max = 1000)
    private java.lang.String remark;

    /**
     * 拓展字段
     */
    @ApiModelProperty(value = "拓展字段", position = 41)
    @TableField(value = "extend_fields")
    @SrmLength(max = 100)
    private java.lang.String extendFields;

    /**
     * 当前处理人ID
     */
    @ApiModelProperty(value = "当前处理人ID", position = 42)
    @TableField(value = "current_by_id")
    @SrmLength(max = 50)
    private java.lang.String currentById;

    /**
     * 备用字段1
     */
    @ApiModelProperty(value = "备用字段1", position = 43)
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private java.lang.String fbk1;

    /**
     * frozenFlowId
     */
    @ApiModelProperty(value = "frozenFlowId", position = 44)
    @TableField(value = "frozen_flow_id")
    @SrmLength(max = 100)
    private java.lang.String frozenFlowId;

    /**
     * frozenAuditStatus
     */
    @ApiModelProperty(value = "frozenAuditStatus", position = 45)
    @TableField(value = "frozen_audit_status")
    @SrmLength(max = 100)
    private java.lang.String frozenAuditStatus;

    /**
     * thawFlowId
     */
    @ApiModelProperty(value = "thawFlowId", position = 46)
    @TableField(value = "thaw_flow_id")
    @SrmLength(max = 100)
    private java.lang.String thawFlowId;

    /**
     * thawAuditStatus
     */
    @ApiModelProperty(value = "thawAuditStatus", position = 47)
    @TableField(value = "thaw_audit_status")
    @SrmLength(max = 100)
    private java.lang.String thawAuditStatus;

    /**
     * submitFlowId
     */
    @ApiModelProperty(value = "submitFlowId", position = 48)
    @TableField(value = "submit_flow_id")
    @SrmLength(max = 100)
    private java.lang.String submitFlowId;

    /**
     * submitAuditStatus
     */
    @ApiModelProperty(value = "submitAuditStatus", position = 49)
    @TableField(value = "submit_audit_status")
    @SrmLength(max = 100)
    private java.lang.String submitAuditStatus;

    /**
     * 备用字段2
     */
    @ApiModelProperty(value = "备用字段2", position = 50)
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private java.lang.String fbk2;

    /**
     * 备用字段3
     */
    @ApiModelProperty(value = "备用字段3", position = 51)
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private java.lang.String fbk3;

    /**
     * 备用字段4
     */
    @ApiModelProperty(value = "备用字段4", position = 52)
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private java.lang.String fbk4;

    /**
     * 备用字段5
     */
    @ApiModelProperty(value = "备用字段5", position = 53)
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private java.lang.String fbk5;

    /**
     * 备用字段6
     */
    @ApiModelProperty(value = "备用字段6", position = 54)
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private java.lang.String fbk6;

    /**
     * 备用字段7
     */
    @ApiModelProperty(value = "备用字段7", position = 55)
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private java.lang.String fbk7;

    /**
     * 备用字段8
     */
    @ApiModelProperty(value = "备用字段8", position = 56)
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private java.lang.String fbk8;

    /**
     * 备用字段9
     */
    @ApiModelProperty(value = "备用字段9", position = 57)
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private java.lang.String fbk9;

    /**
     * 备用字段10
     */
    @ApiModelProperty(value = "备用字段10", position = 58)
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private java.lang.String fbk10;

    /**
     * 备用字段11
     */
    @ApiModelProperty(value = "备用字段11", position = 59)
    @TableField(value = "fbk11")
    @SrmLength(max = 100)
    private java.lang.String fbk11;

    /**
     * 备用字段12
     */
    @ApiModelProperty(value = "备用字段12", position = 60)
    @TableField(value = "fbk12")
    @SrmLength(max = 100)
    private java.lang.String fbk12;

    /**
     * 备用字段13
     */
    @ApiModelProperty(value = "备用字段13", position = 61)
    @TableField(value = "fbk13")
    @SrmLength(max = 100)
    private java.lang.String fbk13;

    /**
     * 备用字段14
     */
    @ApiModelProperty(value = "备用字段14", position = 62)
    @TableField(value = "fbk14")
    @SrmLength(max = 100)
    private java.lang.String fbk14;

    /**
     * 备用字段15
     */
    @ApiModelProperty(value = "备用字段15", position = 63)
    @TableField(value = "fbk15")
    @SrmLength(max = 100)
    private java.lang.String fbk15;

    /**
     * 备用字段16
     */
    @ApiModelProperty(value = "备用字段16", position = 64)
    @TableField(value = "fbk16")
    @SrmLength(max = 100)
    private java.lang.String fbk16;

    /**
     * 备用字段17
     */
    @ApiModelProperty(value = "备用字段17", position = 65)
    @TableField(value = "fbk17")
    @SrmLength(max = 100)
    private java.lang.String fbk17;

    /**
     * 备用字段18
     */
    @ApiModelProperty(value = "备用字段18", position = 66)
    @TableField(value = "fbk18")
    @SrmLength(max = 100)
    private java.lang.String fbk18;

    /**
     * 备用字段19
     */
    @ApiModelProperty(value = "备用字段19", position = 67)
    @TableField(value = "fbk19")
    @SrmLength(max = 100)
    private java.lang.String fbk19;

    /**
     * 备用字段20
     */
    @ApiModelProperty(value = "备用字段20", position = 68)
    @TableField(value = "fbk20")
    @SrmLength(max = 100)
    private java.lang.String fbk20;

    /**
     * 操作 0冻结 1解冻
     */
    @ApiModelProperty(value = "操作 0冻结 1解冻", position = 69)
    @TableField(value = "operation")
    @SrmLength(max = 100)
    @Dict(dicCode = "materialSourceOperation")
    private java.lang.String operation;

    /**
     * 申请人
     */
    @ApiModelProperty(value = "申请人", position = 70)
    @TableField(value = "applicant")
    @SrmLength(max = 100)
    private java.lang.String applicant;

    /**
     * 当前环节
     */
    @ApiModelProperty(value = "当前环节", position = 71)
    @TableField(value = "current_stage")
    @SrmLength(max = 100)
    private java.lang.String currentStage;

    /**
     * 当前处理人
     */
    @ApiModelProperty(value = "当前处理人", position = 72)
    @TableField(value = "current_processor")
    @SrmLength(max = 100)
    private java.lang.String currentProcessor;

    /**
     * 申请单号
     */
    @ApiModelProperty(value = "申请单号", position = 73)
    @TableField(value = "source_apply_number")
    @SrmLength(max = 100)
    private java.lang.String sourceApplyNumber;

    /**
     * 原因
     */
    @ApiModelProperty(value = "原因", position = 73)
    @TableField(value = "reason")
    @SrmLength(max = 100)
    private java.lang.String reason;

    /**
     * participateQuantity
     */
    @ApiModelProperty(value = "participateQuantity", position = 74)
    @TableField(value = "participate_quantity")
    @SrmLength(max = 100)
    private java.lang.String participateQuantity;

    /**
     * 来源系统
     */
    @ApiModelProperty(value = "来源系统", position = 75)
    @TableField(value = "source_system")
    @SrmLength(max = 100)
    private java.lang.String sourceSystem;

    /**
     * 回写状态: 0未推送，1已推送，2推送失败，3无需推送
     */
    @ApiModelProperty(value = "回写状态: 0未推送，1已推送，2推送失败，3无需推送", position = 76)
    @TableField(value = "return_state")
    @SrmLength(max = 100)
    private java.lang.String returnState;

    /**
     * 接口返回信息
     */
    @ApiModelProperty(value = "接口返回信息", position = 77)
    @TableField(value = "interface_msg")
    @SrmLength(max = 100)
    private java.lang.String interfaceMsg;

    /**
     * 物料ID
     */
    @ApiModelProperty(value = "物料ID", position = 78)
    @TableField(value = "material_id")
    @SrmLength(max = 50)
    private java.lang.String materialId;

    /**
     * 供应商ERP编码
     */
    @ApiModelProperty(value = "供应商ERP编码", position = 79)
    @TableField(value = "supplier_code")
    @SrmLength(max = 100)
    private java.lang.String supplierCode;

    /**
     * 对应代理ELS账号
     */
    @TableField(value = "agent_to_elsAccount")
    private String agentToAlsAccount;

    /**
     * 代理商供应商编码
     */
    @TableField(value = "agent_supplier_code")
    private String agentSupplierCode;

    /**
     * 代理商供应商名称
     */
    @TableField(value = "agent_supplier_name")
    private String agentSupplierName;

    /**
     * 供应类别
     */
    @TableField(value = "supply_type")
    @Dict(dicCode = "gonghuoleibie")
    private String supplyType;

    /**
     * 供应商类别
     */
    @TableField(value = "supplier_type")
    @Dict(dicCode = "gongyingshangleibie")
    private String supplierType;
}
