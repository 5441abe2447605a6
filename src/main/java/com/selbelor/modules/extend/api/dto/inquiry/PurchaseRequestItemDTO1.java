/*
 * Holds one purchase request line as a flat data bean: the material, organization, quantity,
 * price, delivery, source, approval and spare text attributes, with no logic of its own. Lombok
 * @Data generates the getters, setters, toString, equals and hashCode. By Lombok's default, equals
 * and hashCode compare only the fields declared here and ignore anything inherited from
 * BaseEntity. Every field carries a MyBatis-Plus @TableField. Most of them name a snake_case
 * column, and two are marked exist=false, so MyBatis-Plus leaves those out of the column mapping.
 * The Swagger position values repeat, for example 6, 11, 23 and 71, so they do not give a unique
 * ordering. The three Date fields read and write only yyyy-MM-dd, and Jackson renders them in
 * GMT+8, so any time of day is dropped on output.
 */
package com.selbelor.modules.extend.api.dto.inquiry;

import com.baomidou.mybatisplus.annotation.TableField;
import com.selbelor.common.aspect.annotation.BigDecimalFormat;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.modules.base.api.dto.ElsBusinessTransferHisDTO;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 采购申请行
 */
@Data
public class PurchaseRequestItemDTO1 extends BaseEntity {

    /**
     * Fixed version stamp that Java serialization compares when deserializing, provided BaseEntity
     * makes this class Serializable. Keeping it constant lets you add or remove fields without
     * breaking data that was already serialized. Changing it makes older serialized instances fail
     * with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Maps to column head_id and is labelled in the API docs as the header id. It is a plain
     * String with no relation annotation, so MyBatis-Plus does not load or check any header record
     * through it. Keeping it consistent with a header is up to the code that fills this bean.
     */
    @TableField(value = "head_id")
    @ApiModelProperty(value = "头id",position = 3)
    private String headId;

    /**
     * Because of exist=false, MyBatis-Plus never reads or writes this field in SQL it builds from
     * the column mapping. It is filled only by code that sets it after loading or before returning
     * the DTO. It is an Integer, not a BigDecimal like the other quantities, so it holds whole
     * numbers only and stays null when nobody sets it.
     */
    @TableField(exist = false)
    @ApiModelProperty(value = "参与数量",position = 25)
    private Integer participateQuantity;

    /**
     * 申请单号
     */
    @TableField(value = "request_number")
    @ApiModelProperty(value = "采购申请号",position = 4)
    @KeyWord
    private String requestNumber;
    /**
     * 行号
     */
    @TableField(value = "item_number")
    @ApiModelProperty(value = "采购申请行号",position = 5)
    private String itemNumber;
    /**
     * 申请类型
     */
    @TableField(value = "request_type")
    @ApiModelProperty(value = "采购申请类型",position = 6)
    @Dict(dicCode = "srmRequestType")
    private String requestType;
    /**
     * 采购类型
     */
    @TableField(value = "purchase_type")
    @ApiModelProperty(value = "采购类型",position = 11)
    @Dict(dicCode = "srmOrderItemPurchaseType")
    private String purchaseType;
    /**
     * 申请单行状态
     */
    @TableField(value = "item_status")
    @ApiModelProperty(value = "申请单行状态",position = 6)
    @Dict(dicCode = "srmPurchaseRequestItemStatus")
    private String itemStatus;
    /**
     * 策略对象
     */
    @TableField(value = "tactics_object")
    @ApiModelProperty(value = "策略对象：group：采购组、role：角色、person：负责人",position = 8)
    @Dict(dicCode = "srmTacticsObject")
    private String tacticsObject;
    /**
     * 策略实体(组编码,角色编码,子账号)
     */
    @TableField(value = "tactics_entity")
    @ApiModelProperty(value = "策略实体(组编码,角色编码,子账号)",position = 9)
    private String tacticsEntity;
    /**
     * 物料编号
     */
    @TableField(value = "material_number")
    @ApiModelProperty(value = "物料编号",position = 7)
    @KeyWord
    private String materialNumber;
    /**
     * 物料描述
     */
    @TableField(value = "material_desc")
    @ApiModelProperty(value = "物料描述",position = 8)
    @KeyWord
    private String materialDesc;
    /**
     * 物料名称
     */
    @TableField(value = "material_name")
    @ApiModelProperty(value = "物料名称",position = 9)
    private String materialName;
    /**
     * 物料分类级别编码
     */
    @TableField(value = "cate_level_code")
    @ApiModelProperty(value = "物料分类级别编码",position = 10)
    private String cateLevelCode;
    /**
     * 物料规格
     */
    @TableField(value = "material_spec")
    @ApiModelProperty(value = "物料规格",position = 11)
    private String materialSpec;
    /**
     * 物料类型编码
     */
    @TableField(value = "material_type")
    @ApiModelProperty(value = "物料类型编码",position = 12)
    private String materialType;
    /**
     * 物料类型名称
     */
    @TableField(value = "material_type_name")
    @ApiModelProperty(value = "物料类型名称",position = 13)
    private String materialTypeName;
    /**
     * 物料品牌
     */
    @TableField(value = "brand")
    @ApiModelProperty(value = "物料品牌",position = 14)
    private String brand;
    /**
     * 物料组编码
     */
    @TableField(value = "material_group")
    @ApiModelProperty(value = "物料组编码",position = 15)
    @Dict(dicCode = "MaterialGroup")
    private String materialGroup;
    /**
     * 物料分类编码
     */
    @TableField(value = "cate_code")
    @ApiModelProperty(value = "物料分类编码",position = 16)
    private String cateCode;
    /**
     * 物料分类名称
     */
    @TableField(value = "cate_name")
    @ApiModelProperty(value = "物料分类名称",position = 17)
    private String cateName;
    /**
     * 工厂编码
     */
    @TableField(value = "factory")
    @ApiModelProperty(value = "工厂编码",position = 18)
    @Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'",dicText = "concat(org_code,'_',org_name)",dictTable = "purchase_organization_info")
    private String factory;
    /**
     * 毛重
     */
    @TableField(value = "gross_weight")
    @ApiModelProperty(value = "毛重",position = 19)
    private String  grossWeight;
    /**
     * 净重
     */
    @TableField(value = "net_weight")
    @ApiModelProperty(value = "净重",position = 20)
    private String netWeight;
    /**
     * 采购单位
     */
    @TableField(value = "purchase_unit")
    @Dict(dicCode = "unitCode")
    @ApiModelProperty(value = "采购单位",position = 21)
    private String purchaseUnit;
    /**
     * 重量单位
     */
    @TableField(value = "weight_unit")
    @ApiModelProperty(value = "重量单位",position = 22)
    @Dict(dicCode = "WeightUnit")
    private String weightUnit;
    /**
     * 物料型号
     */
    @TableField(value = "material_model")
    @ApiModelProperty(value = "物料型号",position = 23)
    private String materialModel;
    /**
     * 图片
     */
    @TableField(value = "picture")
    @ApiModelProperty(value = "图片",position = 24)
    private String picture;
    /**
     * 长
     */
    @TableField(value = "material_length")
    @ApiModelProperty(value = "长",position = 25)
    private java.math.BigDecimal materialLength;
    /**
     * 宽
     */
    @TableField(value = "material_wide")
    @ApiModelProperty(value = "宽",position = 26)
    private java.math.BigDecimal materialWide;
    /**
     * 高
     */
    @TableField(value = "material_high")
    @ApiModelProperty(value = "高",position = 27)
    private java.math.BigDecimal materialHigh;
    /**
     * 最小订单量
     */
    @TableField(value = "min_order_quantity")
    @ApiModelProperty(value = "最小订单量",position = 28)
    private java.math.BigDecimal minOrderQuantity;
    /**
     * 最小包装量
     */
    @TableField(value = "min_pack_quantity")
    @ApiModelProperty(value = "最小包装量",position = 29)
    private java.math.BigDecimal minPackQuantity;
    /**
     * 温度条件
     */
    @TableField(value = "temperature_condition")
    @ApiModelProperty(value = "温度条件",position = 30)
    private String temperatureCondition;
    /**
     * 存储条件
     */
    @TableField(value = "storage_condition")
    @ApiModelProperty(value = "存储条件",position = 31)
    private String storageCondition;
    /**
     * 采购组织编码
     */
    @TableField(value = "purchase_org")
    @ApiModelProperty(value = "采购组织编码",position = 32)
    @Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'",dicText = "concat(org_code,'_',org_name)",dictTable = "purchase_organization_info")
    private String purchaseOrg;
    /**
     * 采购组编码
     */
    @TableField(value = "purchase_group")
    @ApiModelProperty(value = "采购组编码",position = 33)
    @Dict(dicCode = "org_code = '${purchaseGroup}' and org_category_code = 'purchaseGroup'",dicText = "concat(org_code,'_',org_name)",dictTable = "purchase_organization_info")
    private String purchaseGroup;
    /**
     * 公司代码
     */
    @TableField(value = "company")
    @ApiModelProperty(value = "公司代码",position = 17)
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'",dicText = "concat(org_code,'_',org_name)",dictTable = "purchase_organization_info")
    private String company;
    /**
     * 申请部门
     */
    @TableField(value = "apply_dept")
    @ApiModelProperty(value = "申请部门",position = 19)
    @Dict(dicCode = "org_code = '${applyDept}' and org_category_code = 'dept'",dicText = "concat(org_code,'_',org_name)",dictTable = "purchase_organization_info")
    private String applyDept;
    /**
     * 申请人
     */
    @TableField(value = "applicant")
    @ApiModelProperty(value = "申请人",position = 21)
    private String applicant;
    /**
     * 采购负责人
     */
    @TableField(value = "purchase_principal")
    @ApiModelProperty(value = "采购负责人",position = 23)
    private String purchasePrincipal;
    /**
     * 负责角色
     */
    @TableField(value = "role")
    @ApiModelProperty(value = "负责角色",position = 23)
    private String role;
    /**
     * 负责组
     */
    @TableField(value = "responsible_group")
    @ApiModelProperty(value = "负责组",position = 23)
    @Dict(dicCode = "org_code = '${responsibleGroup}' and org_category_code = 'purchaseGroup'",dicText = "concat(org_code,'_',org_name)",dictTable = "purchase_organization_info")
    private String responsibleGroup;
    /**
     * 是否审批
     */
    @TableField(value = "is_audit")
    @ApiModelProperty(value = "是否审批",position = 39)
    @Dict(dicCode = "yn")
    private String audit;
    /**
     * 申请日期
     */

    @JsonFormat(timezone="GMT+8",pattern="yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField(value = "apply_date")
    @ApiModelProperty(value = "申请日期",position = 18)
    private java.util.Date applyDate;

    /**
     * 订单单位
     */
    @TableField(value = "order_unit")
    @ApiModelProperty(value = "订单单位",position = 34)
    @Dict(dicCode = "srmOrderUnit")
    private String orderUnit;
    /**
     * 基本计量单位
     */
    @TableField(value = "base_unit")
    @ApiModelProperty(value = "基本计量单位",position = 35)
    @Dict(dicCode = "unitCode")
    private String baseUnit;
    /**
     * 不足容差率
     */
    @TableField(value = "lack_tolerance")
    @ApiModelProperty(value = "不足容差率",position = 36)
    private java.math.BigDecimal  lackTolerance;
    /**
     * 超量容差率
     */
    @TableField(value = "over_tolerance")
    @ApiModelProperty(value = "超量容差率",position = 37)
    private java.math.BigDecimal overTolerance;
    /**
     * 材质
     */
    @TableField(value = "texture")
    @ApiModelProperty(value = "材质",position = 38)
    private String texture;
    /**
     * 是否质检
     */
    @TableField(value = "is_check_quality")
    @ApiModelProperty(value = "是否质检",position = 39)
    @Dict(dicCode = "yn")
    private String checkQuality;
    /**
     * 是否预算检查
     */
    @TableField(value = "is_check_budget")
    @ApiModelProperty(value = "是否预算检查",position = 40)
    @Dict(dicCode = "yn")
    private String checkBudget;
    /**
     * 检验方式
     */
    @TableField(value = "check_way")
    @ApiModelProperty(value = "检验方式",position = 41)
    @Dict(dicCode = "srmCheckWay")
    private String checkWay;
    /**
     * 目录单号
     */
    @TableField(value = "catalog_number")
    @ApiModelProperty(value = "目录单号",position = 42)
    private String catalogNumber;
    /**
     * 价格记录号
     */
    @TableField(value = "price_record_number")
    @ApiModelProperty(value = "价格记录号",position = 43)
    private String priceRecordNumber;
    /**
     * 需求数量
     */
    @TableField(value = "quantity")
    @ApiModelProperty(value = "需求数量",position = 44)
    private java.math.BigDecimal quantity;
    /**
     * 币别
     */
    @TableField(value = "currency")
    @ApiModelProperty(value = "币别",position = 45)
    @Dict(dicCode = "srmCurrency")
    private String currency;
    /**
     * 预估单价
     */
    @TableField(value = "budget_price")
    @ApiModelProperty(value = "预估单价",position = 46)
    @BigDecimalFormat
    private java.math.BigDecimal budgetPrice;
    /**
     * 数量单位
     */
    @TableField(value = "unit_quantity")
    @ApiModelProperty(value = "数量单位",position = 47)
    private String unitQuantity;
    /**
     * 价格单位
     */
    @TableField(value = "unit_price")
    @ApiModelProperty(value = "价格单位",position = 48)
    @Dict(dicCode = "srmPriceUnit")
    private String unitPrice;
    /**
     * 小计金额
     */
    @TableField(value = "subtotal_amount")
    @ApiModelProperty(value = "小计金额",position = 49)
    @BigDecimalFormat
    private java.math.BigDecimal subtotalAmount;
    /**
     * 收货处理时间
     */
    @JsonFormat(timezone="GMT+8",pattern="yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField(value = "received_time")
    @ApiModelProperty(value = "收货处理时间",position = 50)
    private java.util.Date receivedTime;
    /**
     * 收货地址
     */
    @TableField(value = "received_address")
    @ApiModelProperty(value = "收货地址",position = 51)
    private String receivedAddress;
    /**
     * 收货人
     */
    @TableField(value = "received_user")
    @ApiModelProperty(value = "收货人",position = 52)
    private String receivedUser;
    /**
     * 收货人联系电话
     */
    @TableField(value = "received_phone")
    @ApiModelProperty(value = "收货人联系电话",position = 53)
    private String receivedPhone;
    /**
     * 要求交期
     */
    @JsonFormat(timezone="GMT+8",pattern="yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField(value = "delivery_date")
    @ApiModelProperty(value = "要求交期",position = 54)
    private java.util.Date deliveryDate;
    /**
     * 不含税价
     */
    @TableField(value = "net_price")
    @ApiModelProperty(value = "不含税价",position = 55)
    @BigDecimalFormat
    private java.math.BigDecimal netPrice;
    /**
     * 单价
     */
    @TableField(value = "price")
    @ApiModelProperty(value = "单价",position = 56)
    @BigDecimalFormat
    private java.math.BigDecimal price;
    /**
     * 税码
     */
    @TableField(value = "tax_code")
    @ApiModelProperty(value = "税码",position = 57)
    private String taxCode;
    /**
     * 税率
     */
    @TableField(value = "tax_rate")
    @ApiModelProperty(value = "税率",position = 58)
    private String taxRate;
    /**
     * 资产号
     */
    @TableField(value = "assets_number")
    @ApiModelProperty(value = "资产号",position = 59)
    private String assetsNumber;
    /**
     * 是否框架协议
     */
    @TableField(value = "is_frame_agreement")
    @ApiModelProperty(value = "是否框架协议",position = 60)
    @Dict(dicCode = "yn")
    private String frameAgreement;
    /**
     * 是否创建合同
     */
    @TableField(value = "is_contract")
    @ApiModelProperty(value = "是否创建合同",position = 61)
    @Dict(dicCode = "yn")
    private String contract;
    /**
     * 已转订单数量
     */
    @TableField(value = "to_order_quantity")
    @ApiModelProperty(value = "已转订单数量",position = 62)
    private java.math.BigDecimal toOrderQuantity;
    /**
     * 已转竞价数量
     */
    @TableField(value = "to_ebidding_quantity")
    @ApiModelProperty(value = "已转竞价数量",position = 63)
    private java.math.BigDecimal toEbiddingQuantity;
    /**
     * 已转询价数量
     */
    @TableField(value = "to_enquiry_quantity")
    @ApiModelProperty(value = "已转询价数量",position = 64)
    private java.math.BigDecimal toEnquiryQuantity;
    /**
     * 已转招标数量
     */
    @TableField(value = "to_bidding_quantity")
    @ApiModelProperty(value = "已转招标数量",position = 65)
    private java.math.BigDecimal toBiddingQuantity;
    /**
     * 已转合同数量
     */
    @TableField(value = "to_contract_quantity")
    @ApiModelProperty(value = "已转合同数量",position = 66)
    private java.math.BigDecimal toContractQuantity;
    /**
     * 库存地点
     */
    @TableField(value = "storage_location")
    @ApiModelProperty(value = "库存地点",position = 67)
    @Dict(dicCode = "org_code = '${storageLocation}' and org_category_code = 'location'",dicText = "concat(org_code,'_',org_name)",dictTable = "purchase_organization_info")
    private String storageLocation;
    /**
     * 期望供应商ELS账号
     */
    @TableField(value = "expect_supplier_els")
    @ApiModelProperty(value = "期望供应商ELS账号",position = 68)
    private String expectSupplierEls;
    /**
     * 期望供应商名称
     */
    @TableField(value = "expect_supplier_name")
    @ApiModelProperty(value = "期望供应商名称",position = 69)
    private String expectSupplierName;
    /**
     * 来源单号
     */
    @TableField(value = "source_number")
    @ApiModelProperty(value = "来源单号",position = 70)
    private String sourceNumber;
    /**
     * 来源单行号
     */
    @TableField(value = "source_item_number")
    @ApiModelProperty(value = "来源单行号",position = 71)
    private String sourceItemNumber;
    /**
     * 来源单ID
     */
    @TableField(value = "source_id")
    @ApiModelProperty(value = "来源单行号",position = 71)
    private String sourceId;
    /**
     * 来源单行ID
     */
    @TableField(value = "source_item_id")
    @ApiModelProperty(value = "来源单行号",position = 71)
    private String sourceItemId;
    /**
     * 来源类型
     */
    @TableField(value = "source_type")
    @ApiModelProperty(value = "来源类型(采购目录、商城)",position = 9)
    @Dict(dicCode = "srmRequestSourceType")
    private String sourceType;
    /**
     * 退回原因
     */
    @TableField(value = "back_remark")
    @ApiModelProperty(value = "退回原因",position = 73)
    private String backRemark;
    /**
     * 单据转换标识
     */
    @TableField(value = "change_flg")
    @ApiModelProperty(value = "单据转换标识",position = 74)
    private String changeFlg;
    /**
     * 项目编号
     */
    @TableField(value = "project_number")
    @ApiModelProperty(value = "项目编号",position = 75)
    private String projectNumber;
    /**
     * 项目名称
     */
    @TableField(value = "project_name")
    @ApiModelProperty(value = "项目名称",position = 76)
    private String projectName;
    /**
     * 项目结构编号(WBS)
     */
    @TableField(value = "wbs_number")
    @ApiModelProperty(value = "项目结构编号(WBS)",position = 77)
    private String wbsNumber;
    /**
     * 成本中心
     */
    @TableField(value = "cost_center")
    @ApiModelProperty(value = "成本中心",position = 78)
    private String costCenter;
    /**
     * 审批状态
     */
    @TableField(value = "audit_status")
    @ApiModelProperty(value = "审批状态",position = 79)
    @Dict(dicCode = "srmAuditStatus")
    private String auditStatus;
    /**
     * 审批id
     */
    @TableField(value = "flow_id")
    @ApiModelProperty(value = "审批id",position = 80)
    private String flowId;
    /**
     * 移管记录
     */
    @TableField(value = "pipette_record")
    @ApiModelProperty(value = "移管记录",position = 81)
    private String pipetteRecord;
    /**
     * 关闭备注
     */
    @TableField(value = "close_remark")
    @ApiModelProperty(value = "关闭备注",position = 82)
    private String closeRemark;
    /**
     * 备注
     */
    @TableField(value = "remark")
    @ApiModelProperty(value = "备注",position = 83)
    private String remark;
    /**
     * 扩展字段
     */
    @TableField(value = "extend_fields")
    @ApiModelProperty(value = "扩展字段",position = 85)
    private Object extendFields;
    /**
     * 备用字段1
     */
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "备用字段",position = 86)
    private String fbk1;
    /**
     * 备用字段2
     */
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "备用字段",position = 87)
    private String fbk2;
    /**
     * 备用字段3
     */
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "备用字段",position = 88)
    private String fbk3;
    /**
     * 备用字段4
     */
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "备用字段",position = 89)
    private String fbk4;
    /**
     * 备用字段5
     */
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "备用字段",position = 90)
    private String fbk5;
    /**
     * 备用字段6
     */
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "备用字段",position = 91)
    private String fbk6;
    /**
     * 备用字段7
     */
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "备用字段",position = 92)
    private String fbk7;
    /**
     * 备用字段8
     */
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "备用字段",position = 93)
    private String fbk8;
    /**
     * 备用字段9
     */
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "备用字段",position = 94)
    private String fbk9;
    /**
     * 备用字段10
     */
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "备用字段",position = 95)
    private String fbk10;
    /**
     * 备用字段11
     */
    @TableField(value = "fbk11")
    @ApiModelProperty(value = "备用字段",position = 96)
    private String fbk11;
    /**
     * 备用字段12
     */
    @TableField(value = "fbk12")
    @ApiModelProperty(value = "备用字段",position = 97)
    private String fbk12;
    /**
     * 备用字段13
     */
    @TableField(value = "fbk13")
    @ApiModelProperty(value = "备用字段",position = 98)
    private String fbk13;
    /**
     * 备用字段14
     */
    @TableField(value = "fbk14")
    @ApiModelProperty(value = "备用字段",position = 99)
    private String fbk14;
    /**
     * 备用字段15
     */
    @TableField(value = "fbk15")
    @ApiModelProperty(value = "备用字段",position = 100)
    private String fbk15;
    /**
     * 备用字段16
     */
    @TableField(value = "fbk16")
    @ApiModelProperty(value = "备用字段",position = 101)
    private String fbk16;
    /**
     * 备用字段17
     */
    @TableField(value = "fbk17")
    @ApiModelProperty(value = "备用字段",position = 102)
    private String fbk17;
    /**
     * 备用字段18
     */
    @TableField(value = "fbk18")
    @ApiModelProperty(value = "备用字段",position = 103)
    private String fbk18;
    /**
     * 备用字段19
     */
    @TableField(value = "fbk19")
    @ApiModelProperty(value = "备用字段",position = 104)
    private String fbk19;
    /**
     * 备用字段20
     */
    @TableField(value = "fbk20")
    @ApiModelProperty(value = "备用字段",position = 105)
    private String fbk20;
    /**
     * 库存单位
     */
    @TableField(value = "repertory_unit")
    @Dict(dicCode = "unitCode")
    @ApiModelProperty(value = "库存单位",position = 106)
    private String repertoryUnit;
    /**
     * 库存单位数量
     */
    @TableField(value = "repertory_quantity")
    @ApiModelProperty(value = "库存单位数量",position = 107)
    private java.math.BigDecimal repertoryQuantity;


    @TableField(exist = false)
    private ElsBusinessTransferHisDTO elsBusinessTransferHis;
}
