/*
 * Maps one row of table supplier_purchase_qua_head onto a MyBatis-Plus entity that extends
 * BaseEntity. Each instance field is bound to one column by @TableField and described for Swagger
 * by @ApiModelProperty, and Lombok generates the accessors, so the class has no logic of its own.
 * The company, factory, purchase organization and supply target codes carry @Dict annotations that
 * name table purchase_organization_info, a condition holding a placeholder named after the field
 * itself, and a concat of org_code and org_name as display text. Status and yes/no fields instead
 * carry plain dictionary codes such as yn or qualificationStatus. Day counts and amounts are held
 * as strings, and the four term start and end fields as java.util.Date.
 */
package com.selbelor.modules.qualification.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.util.Date;

@Data()
@Accessors(chain = true)
@TableName("supplier_purchase_qua_head")
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "supplier_purchase_qua_head对象", description = "资质准入")
public class SupplierPurchaseQuaHead extends BaseEntity {
    /**
     * Fixes the serialization version id at 1, so that the JVM does not compute one from the class
     * shape when instances are serialized. Without it, adding or removing any of the column fields
     * below would change the computed id, and data serialized earlier would fail to deserialize
     * with InvalidClassException. Leave it unchanged unless old serialized heads are meant to be
     * rejected.
     */
    private static final long serialVersionUID = 1L;

    /**业务账号*/
    @TableField(value = "bus_account")
    @ApiModelProperty(value = "业务账号",position = 2)
    private java.lang.String busAccount;
    /**供应商账号*/
    @ApiModelProperty(value = "供应商账号",position = 2)
    @TableField(value = "to_els_account")
    @KeyWord
    private java.lang.String toElsAccount;
    /**供应商名称*/
    @ApiModelProperty(value = "供应商名称",position = 3)
    @TableField(value = "supplier_name")
    @KeyWord
    private java.lang.String supplierName;
    /**供应商分类*/
    @ApiModelProperty(value = "供应商分类",position = 37)
    @TableField(value = "supplier_classify")
    @Dict(dicCode = "srmSupplierClassify")
    private java.lang.String supplierClassify;
    /**模板编号*/
    @ApiModelProperty(value = "模板编号",position = 4)
    @TableField(value = "template_number")
    private java.lang.String templateNumber;
    /**模板名称*/
    @ApiModelProperty(value = "模板名称",position = 5)
    @TableField(value = "template_name")
    private java.lang.String templateName;
    /**模板版本*/
    @ApiModelProperty(value = "模板版本",position = 6)
    @TableField(value = "template_version")
    private Integer templateVersion;
    @ApiModelProperty(value = "模板账号",position = 7)
   /**模板账号*/
    @TableField(value = "template_account")
    private String templateAccount;
    /**物料分类编码*/
    @TableField(value = "cate_code")
    @ApiModelProperty(value = "物料分类编码",position = 11)
    private String cateCode;
    /**物料分类名称*/
    @TableField(value = "cate_name")
    @ApiModelProperty(value = "物料分类名称",position = 12)
    private String cateName;
    /**附件类型 数据字典*/
    @ApiModelProperty(value = "附件类型 数据字典",position = 8)
    @TableField(value = "attachment_type")
    @Dict(dicCode = "qualificationAttachmentType")
    private String attachmentType;
    /**公司代码*/
    @ApiModelProperty(value = "公司代码",position = 9)
    @TableField(value = "company_code")
    @Dict(dicCode = "org_code = '${companyCode}' and org_category_code = 'companyCode'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private java.lang.String companyCode;
    /**公司名称*/
    @ApiModelProperty(value = "公司名称",position = 10)
    @TableField(value = "company_name")
    private java.lang.String companyName;
    /**所属工厂编码*/
    @ApiModelProperty(value = "所属工厂编码",position = 11)
    @TableField(value = "factory_code")
    @Dict(dicCode = "org_code = '${factoryCode}' and org_category_code = 'factory'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private java.lang.String factoryCode;
    /**所属工厂名称*/
    @ApiModelProperty(value = "所属工厂名称",position = 12)
    @TableField(value = "factory_name")
    private java.lang.String factoryName;
    /**采购组织编码*/
    @ApiModelProperty(value = "采购组织编码",position = 13)
    @TableField(value = "purchase_org")
    @Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private java.lang.String purchaseOrg;
    /**采购组织名称*/
    @ApiModelProperty(value = "采购组织名称",position = 14)
    @TableField(value = "purchase_org_name")
    private java.lang.String purchaseOrgName;
    /**品类编码*/
    @ApiModelProperty(value = "品类编码",position = 15)
    @TableField(value = "category_code")
    private java.lang.String categoryCode;
    /**品类名称*/
    @ApiModelProperty(value = "品类名称",position = 16)
    @TableField(value = "category_name")
    private java.lang.String categoryName;
    /**准入单号*/
    @ApiModelProperty(value = "准入单号",position = 17)
    @TableField(value = "apply_number")
    @KeyWord
    private java.lang.String applyNumber;
    /**单据类型*/
    @ApiModelProperty(value = "单据类型",position = 18)
    @TableField(value = "apply_type")
    private java.lang.String applyType;
    /**单据类型名称*/
    @ApiModelProperty(value = "单据类型名称",position = 19)
    @TableField(value = "apply_type_name")
    private java.lang.String applyTypeName;
    /**单据状态*/
    @TableField(value = "apply_status")
    @ApiModelProperty(value = "单据状态",position = 20)
    @Dict(dicCode = "qualificationStatus")
    private java.lang.String applyStatus;
    /**isAudit*/
    @TableField(value = "is_audit")
    @ApiModelProperty(value = "isAudit",position = 45)
    @Dict(dicCode = "yn")
    private java.lang.String isAudit;
    /**审批状态*/
    @ApiModelProperty(value = "审批状态",position = 6)
    @TableField(value = "audit_status")
    @Dict(dicCode = "srmAuditStatus")
    private java.lang.String auditStatus;
    /**流程id*/
    @ApiModelProperty(value = "流程id",position = 24)
    @TableField(value = "flow_id")
    private java.lang.String flowId;
    /**拒绝原因*/
    @ApiModelProperty(value = "拒绝原因",position = 49)
    @TableField(value = "reject_reason")
    private java.lang.String rejectReason;
    /**备注*/
    @ApiModelProperty(value = "备注",position = 21)
    @TableField(value = "remark")
    private java.lang.String remark;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 22)
    @TableField(value = "fbk1")
    private java.lang.String fbk1;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 23)
    @TableField(value = "fbk2")
    private java.lang.String fbk2;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 24)
    @TableField(value = "fbk3")
    private java.lang.String fbk3;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 25)
    @TableField(value = "fbk4")
    private java.lang.String fbk4;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 26)
    @TableField(value = "fbk5")
    private java.lang.String fbk5;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 27)
    @TableField(value = "fbk6")
    private java.lang.String fbk6;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 28)
    @TableField(value = "fbk7")
    private java.lang.String fbk7;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 29)
    @TableField(value = "fbk8")
    private java.lang.String fbk8;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 30)
    @TableField(value = "fbk9")
    private java.lang.String fbk9;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 31)
    @TableField(value = "fbk10")
    private java.lang.String fbk10;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 32)
    @TableField(value = "fbk11")
    private java.lang.String fbk11;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 33)
    @TableField(value = "fbk12")
    private java.lang.String fbk12;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 34)
    @TableField(value = "fbk13")
    private java.lang.String fbk13;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 35)
    @TableField(value = "fbk14")
    private java.lang.String fbk14;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 36)
    @TableField(value = "fbk15")
    private java.lang.String fbk15;
    /**工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流*/
    @ApiModelProperty(value = "工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流",position = 37)
    @TableField(value = "work_flow_type")
    private java.lang.String workFlowType;



    /**
     * 渠道属性
     */
    @ApiModelProperty(value = "渠道属性",position = 38)
    @TableField(value = "channel_attribute")
    @Dict(dicCode = "channelAttribute")
    private String channelAttribute;
    /**
     * 目前平均产值
     */
    @ApiModelProperty(value = "目前平均产值",position = 39)
    @TableField(value = "current_average_value")
    private String currentAverageValue;
    /**
     * 订单交货天数
     */
    @ApiModelProperty(value = "订单交货天数",position = 40)
    @TableField(value = "order_delivery_days")
    private String orderDeliveryDays;
    /**
     * 紧急订单交货天数
     */
    @ApiModelProperty(value = "紧急订单交货天数",position = 41)
    @TableField(value = "urgent_order_delivery_days")
    private String urgentOrderDeliveryDays;
    /**
     * 付款规则
     */
    @ApiModelProperty(value = "付款规则",position = 42)
    @TableField(value = "payment_rule")
    @Dict(dicCode = "paymentTerm")
    private String paymentRule;
    /**
     * 铺底金额
     */
    @ApiModelProperty(value = "铺底金额",position = 43)
    @TableField(value = "initial_amount")
    private String initialAmount;
    /**
     * 在途天数
     */
    @ApiModelProperty(value = "在途天数", position = 44)
    @TableField(value = "on_way_day")
    private String onWayDay;
    /**
     * 拟供品种
     */
    @ApiModelProperty(value = "拟供品种", position = 45)
    @TableField(value = "proposed_varieties")
    private String proposedVarieties;
    /**
     * 供应商业务员
     */
    @ApiModelProperty(value = "供应商业务员", position = 46)
    @TableField(value = "supplier_business_representative")
    private String supplierBusinessRepresentative;
    /**
     * 业务员身份证
     */
    @ApiModelProperty(value = "业务员身份证", position = 47)
    @TableField(value = "identity_card")
    private String identityCard;
    /**
     * 委托期限（始）
     */
    @ApiModelProperty(value = "委托期限（始）", position = 48)
    @TableField(value = "procuration_term_start_date")
    private Date procurationTermStartDate;
    /**
     * 委托期限(止)
     */
    @ApiModelProperty(value = "委托期限(止)", position = 49)
    @TableField(value = "procuration_term_end_date")
    private Date procurationTermEndDate;
    /**
     * 业务员备案期限(始)
     */
    @ApiModelProperty(value = "业务员备案期限(始)", position = 50)
    @TableField(value = "period_filing_start_date")
    private Date periodFilingStartDate;
    /**
     * 业务员备案期限（止）
     */
    @ApiModelProperty(value = "业务员备案期限（止）", position = 51)
    @TableField(value = "period_filing_end_date")
    private Date periodFilingEndDate;

    /**
     * 供应对象
     */
    @ApiModelProperty(value = "供应对象", position = 52)
    @TableField(value = "provide_target")
    @Dict(dicCode = "org_code = '${provideTarget}' and org_category_code = 'companyCode'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String provideTarget;
    /**
     * 品类经理
     */
    @ApiModelProperty(value = "品类经理", position = 53)
    @TableField(value = "category_manager")
    private String categoryManager;
    /**
     * 销售渠道
     */
    @ApiModelProperty(value = "销售渠道", position = 54)
    @TableField(value = "distribution_channel")
    private String distributionChannel;
    /**
     * 是否有夸大宣传/曝光
     */
    @ApiModelProperty(value = "是否有夸大宣传/曝光", position = 55)
    @TableField(value = "is_exaggerated_publicity")
    @Dict(dicCode = "yn")
    private String isExaggeratedPublicity;
    /**
     * 电商供应商
     */
    @ApiModelProperty(value = "电商供应商", position = 56)
    @TableField(value = "commerce_supplier")
    @Dict(dicCode = "yn")
    private String commerceSupplier;
    /**
     * 是否BP供应商
     */
    @ApiModelProperty(value = "是否BP供应商", position = 57)
    @TableField(value = "is_bp_supplier")
    @Dict(dicCode = "yn")
    private String isBpSupplier;


}
