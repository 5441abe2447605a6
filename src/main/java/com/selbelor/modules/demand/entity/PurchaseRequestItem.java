/*
 * Holds one purchase request line as a MyBatis-Plus entity mapped to the purchase_request_item
 * table, where each @TableField value names the column that a field reads and writes. Lombok's
 * @Data generates the getters and setters, and @Accessors(chain = true) makes each generated
 * setter return the item, so several values can be set in one chained expression. Three fields are
 * marked exist = false (participateQuantity, elsBusinessTransferHis and requestItemChildList), so
 * they carry data in memory only and never reach the table. Date fields annotated with @JsonFormat
 * go to and come from JSON as yyyy-MM-dd in GMT+8, and @DateTimeFormat binds request parameters in
 * the same pattern.
 */
package com.selbelor.modules.demand.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BigDecimalFormat;
import com.selbelor.common.aspect.annotation.BusinessModuleItem;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.selbelor.modules.base.api.dto.ElsBusinessTransferHisDTO;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 采购申请行
 */
@Data
@Accessors(chain = true)
@TableName("purchase_request_item")
@ApiModel(value="purchase_request_item对象", description="采购申请行")
@BusinessModuleItem(module = "purchaseRequest")
@ReadConfig(ReadConfigType.ITEM)
public class PurchaseRequestItem extends BaseEntity {
    /**
     * Fixed serial version identifier. If an item is written with Java serialization, the runtime
     * compares this value when it reads the item back. Keeping it at 1L lets instances written
     * before a field was added or removed still load, provided the remaining fields are
     * compatible. Changing the value makes every previously written instance fail to deserialize
     * with an InvalidClassException, so it should only change when old serialized data must be
     * rejected on purpose.
     */
    private static final long serialVersionUID = 1L;

    /** 头ID */
    @TableField(value = "head_id")
    @ApiModelProperty(value = "头id", position = 3)
    @SrmLength(max = 50)
    private String headId;

    /** 参与数量 */
    @TableField(exist = false)
    @ApiModelProperty(value = "参与数量", position = 25)
    private Integer participateQuantity;

    /** 联查id */
    @TableField(value = "document_id")
    @ApiModelProperty(value = "联查id", position = 6)
    private String documentId;

    /** 流程行id */
    @TableField(value = "document_item_id")
    @ApiModelProperty(value = "流程行Id", position = 6)
    private String documentItemId;


    /** 父节点ID */
    @TableField(value = "document_parent_id")
    @ApiModelProperty(value = "父节点ID", position = 6)
    private String documentParentId;

    /** 采购申请号 */
    @TableField(value = "request_number")
    @ApiModelProperty(value = "采购申请号", position = 4)
    @KeyWord
    @SrmLength(max = 100)
    private String requestNumber;

    /** 采购申请行号 */
    @TableField(value = "item_number")
    @ApiModelProperty(value = "采购申请行号", position = 5)
    @SrmLength(max = 100)
    private String itemNumber;

    /** 采购申请类型 */
    @TableField(value = "request_type")
    @ApiModelProperty(value = "采购申请类型", position = 6)
    @Dict(dicCode = "srmRequestType")
    @SrmLength(max = 100)
    private String requestType;

    /** 采购类型 */
    @TableField(value = "purchase_type")
    @ApiModelProperty(value = "采购类型", position = 11)
    @Dict(dicCode = "srmOrderItemPurchaseType")
    @SrmLength(max = 100)
    private String purchaseType;

    /** 申请单行状态 */
    @TableField(value = "item_status")
    @ApiModelProperty(value = "申请单行状态", position = 6)
    @Dict(dicCode = "srmPurchaseRequestItemStatus")
    @SrmLength(max = 100)
    private String itemStatus;

    /** 需求策略策略对象 */
    @TableField(value = "tactics_object")
    @ApiModelProperty(value = "策略对象：group：采购组、role：角色、person：负责人", position = 8)
    @Dict(dicCode = "srmTacticsObject")
    @SrmLength(max = 100)
    private String tacticsObject;

    /** 需求策略策略实体 */
    @TableField(value = "tactics_entity")
    @ApiModelProperty(value = "策略实体(组编码,角色编码,子账号)", position = 9)
    @SrmLength(max = 100)
    private String tacticsEntity;

    /** 物料编码 */
    @TableField(value = "material_number")
    @ApiModelProperty(value = "物料编号", position = 7)
    @KeyWord
    @SrmLength(max = 100)
    private String materialNumber;

    /** 物料id */
    @TableField(value = "material_id")
    @ApiModelProperty(value = "物料ID", position = 7)
    @SrmLength(max = 50)
    private String materialId;

    /** 物料描述 */
    @TableField(value = "material_desc")
    @ApiModelProperty(value = "物料描述", position = 8)
    @KeyWord
    @SrmLength(max = 1000)
    private String materialDesc;

    /** 物料名称 */
    @TableField(value = "material_name")
    @ApiModelProperty(value = "物料名称", position = 9)
    @KeyWord
    @SrmLength(max = 100)
    private String materialName;

    /** 物料分类层级编码 */
    @TableField(value = "cate_level_code")
    @ApiModelProperty(value = "物料分类级别编码", position = 10)
    @SrmLength(max = 100)
    private String cateLevelCode;

    /** 物料规格 */
    @TableField(value = "material_spec")
    @ApiModelProperty(value = "物料规格", position = 11)
    @SrmLength(max = 1000)
    private String materialSpec;

    /** 物料类型 */
    @TableField(value = "material_type")
    @ApiModelProperty(value = "物料类型编码", position = 12)
    @SrmLength(max = 100)
    private String materialType;

    /** 物料类型名称 */
    @TableField(value = "material_type_name")
    @ApiModelProperty(value = "物料类型名称", position = 13)
    @SrmLength(max = 100)
    private String materialTypeName;

    /** 品牌 */
    @TableField(value = "brand")
    @ApiModelProperty(value = "物料品牌", position = 14)
    @SrmLength(max = 100)
    private String brand;

    /** 物料组编码 */
    @TableField(value = "material_group")
    @ApiModelProperty(value = "物料组编码", position = 15)
    @Dict(dicCode = "MaterialGroup")
    @SrmLength(max = 100)
    private String materialGroup;

    /** 物料分类 */
    @TableField(value = "cate_code")
    @ApiModelProperty(value = "物料分类编码", position = 16)
    @SrmLength(max = 100)
    private String cateCode;

    /** 物料分类名称 */
    @TableField(value = "cate_name")
    @ApiModelProperty(value = "物料分类名称", position = 17)
    @SrmLength(max = 100)
    private String cateName;

    /** 工厂 */
    @TableField(value = "factory")
    @ApiModelProperty(value = "工厂编码", position = 18)
    @Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String factory;

    /** 毛重 */
    @TableField(value = "gross_weight")
    @ApiModelProperty(value = "毛重", position = 19)
    @SrmLength(max = 100)
    private String grossWeight;

    /** 净重 */
    @TableField(value = "net_weight")
    @ApiModelProperty(value = "净重", position = 20)
    @SrmLength(max = 100)
    private String netWeight;

    /** 采购单位 */
    @TableField(value = "purchase_unit")
    @Dict(dicCode = "unitCode")
    @ApiModelProperty(value = "采购单位", position = 21)
    @SrmLength(max = 100)
    private String purchaseUnit;

    /** 物料型号 */
    @TableField(value = "material_model")
    @ApiModelProperty(value = "物料型号", position = 23)
    @SrmLength(max = 100)
    private String materialModel;

    /** 图片 */
    @TableField(value = "picture")
    @ApiModelProperty(value = "图片", position = 24)
    private String picture;

    /** 长 */
    @TableField(value = "material_length")
    @ApiModelProperty(value = "长", position = 25)
    @SrmLength(max = 12)
    private BigDecimal materialLength;

    /** 宽 */
    @TableField(value = "material_wide")
    @ApiModelProperty(value = "宽", position = 26)
    @SrmLength(max = 12)
    private BigDecimal materialWide;

    /** 高 */
    @TableField(value = "material_high")
    @ApiModelProperty(value = "高", position = 27)
    @SrmLength(max = 12)
    private BigDecimal materialHigh;

    /** 最小订单量 */
    @TableField(value = "min_order_quantity")
    @ApiModelProperty(value = "最小订单量", position = 28)
    @SrmLength(max = 12)
    private BigDecimal minOrderQuantity;

    /** 最小包装量 */
    @TableField(value = "min_pack_quantity")
    @ApiModelProperty(value = "最小包装量", position = 29)
    @SrmLength(max = 12)
    private BigDecimal minPackQuantity;

    /** 温度条件 */
    @TableField(value = "temperature_condition")
    @ApiModelProperty(value = "温度条件", position = 30)
    @SrmLength(max = 100)
    private String temperatureCondition;

    /** 存储条件 */
    @TableField(value = "storage_condition")
    @ApiModelProperty(value = "存储条件", position = 31)
    @SrmLength(max = 100)
    private String storageCondition;

    /** 采购组织 */
    @TableField(value = "purchase_org")
    @ApiModelProperty(value = "采购组织编码", position = 32)
    @Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String purchaseOrg;

    /** 采购组 */
    @TableField(value = "purchase_group")
    @ApiModelProperty(value = "采购组编码", position = 33)
    @Dict(dicCode = "org_code = '${purchaseGroup}' and org_category_code = 'purchaseGroup'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String purchaseGroup;

    /** 公司 */
    @TableField(value = "company")
    @ApiModelProperty(value = "公司代码", position = 17)
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String company;

    /** 申请部门 */
    @TableField(value = "apply_dept")
    @ApiModelProperty(value = "申请部门", position = 19)
    @Dict(dicCode = "org_code = '${applyDept}' and org_category_code = 'dept'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String applyDept;

    /** 采购负责人 */
    @TableField(value = "purchase_principal")
    @ApiModelProperty(value = "采购负责人", position = 23)
    @SrmLength(max = 100)
    private String purchasePrincipal;

    /** 负责角色 */
    @TableField(value = "role")
    @ApiModelProperty(value = "负责角色", position = 23)
    @SrmLength(max = 100)
    private String role;

    /** 负责组 */
    @TableField(value = "responsible_group")
    @ApiModelProperty(value = "负责组", position = 23)
    @Dict(dicCode = "org_code = '${responsibleGroup}' and org_category_code = 'purchaseGroup'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String responsibleGroup;

    /** 是否审批 */
    @TableField(value = "is_audit")
    @ApiModelProperty(value = "是否审批", position = 39)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String audit;

    /** 申请日期 */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "apply_date")
    @ApiModelProperty(value = "申请日期", position = 18)
    private Date applyDate;

    /** 基本单位 */
    @TableField(value = "base_unit")
    @ApiModelProperty(value = "基本单位", position = 35)
    @Dict(dicCode = "unitCode")
    @SrmLength(max = 100)
    private String baseUnit;

    /** 不足容差率 */
    @TableField(value = "lack_tolerance")
    @ApiModelProperty(value = "不足容差率", position = 36)
    @SrmLength(max = 12)
    private BigDecimal lackTolerance;

    /** 超量容差率 */
    @TableField(value = "over_tolerance")
    @ApiModelProperty(value = "超量容差率", position = 37)
    @SrmLength(max = 12)
    private BigDecimal overTolerance;

    /** 材质 */
    @TableField(value = "texture")
    @ApiModelProperty(value = "材质", position = 38)
    @SrmLength(max = 100)
    private String texture;

    /** 是否质检 */
    @TableField(value = "is_check_quality")
    @ApiModelProperty(value = "是否质检", position = 39)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String checkQuality;

    /** 是否预算检查 */
    @TableField(value = "is_check_budget")
    @ApiModelProperty(value = "是否预算检查", position = 40)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String checkBudget;

    /** 检验方式 */
    @TableField(value = "check_way")
    @ApiModelProperty(value = "检验方式", position = 41)
    @Dict(dicCode = "srmCheckWay")
    @SrmLength(max = 100)
    private String checkWay;

    /** 目录单号 */
    @TableField(value = "catalog_number")
    @ApiModelProperty(value = "目录单号", position = 42)
    @SrmLength(max = 100)
    private String catalogNumber;

    /** 价格记录号 */
    @TableField(value = "price_record_number")
    @ApiModelProperty(value = "价格记录号", position = 43)
    @SrmLength(max = 100)
    private String priceRecordNumber;

    /** 需求数量 */
    @TableField(value = "quantity")
    @ApiModelProperty(value = "需求数量", position = 44)
    @SrmLength(max = 12)
    private BigDecimal quantity;

    /** 币别 */
    @TableField(value = "currency")
    @ApiModelProperty(value = "币别", position = 45)
    @Dict(dicCode = "srmCurrency")
    @SrmLength(max = 100)
    private String currency;

    /** 预估单价 */
    @TableField(value = "budget_price")
    @ApiModelProperty(value = "预估单价", position = 46)
    @BigDecimalFormat
    @SrmLength(max = 12)
    private BigDecimal budgetPrice;

    /** 价格单位 */
    @TableField(value = "unit_price")
    @ApiModelProperty(value = "价格单位", position = 48)
    @Dict(dicCode = "srmPriceUnit")
    @SrmLength(max = 100)
    private String unitPrice;

    /** 小计金额 */
    @TableField(value = "subtotal_amount")
    @ApiModelProperty(value = "小计金额", position = 49)
    @BigDecimalFormat
    @SrmLength(max = 12)
    private BigDecimal subtotalAmount;
    @ApiModelProperty(value = "未税金额", position = 20)
    @TableField(value = "net_amount")
    @SrmLength(max = 12)
    private BigDecimal netAmount;

    /** 收货处理时间 */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "received_time")
    @ApiModelProperty(value = "收货处理时间", position = 50)
    private Date receivedTime;

    /** 收货地址 */
    @TableField(value = "received_address")
    @ApiModelProperty(value = "收货地址", position = 51)
    @SrmLength(max = 100)
    private String receivedAddress;

    /** 收货人 */
    @TableField(value = "received_user")
    @ApiModelProperty(value = "收货人", position = 52)
    @SrmLength(max = 100)
    private String receivedUser;

    /** 收货人联系电话 */
    @TableField(value = "received_phone")
    @ApiModelProperty(value = "收货人联系电话", position = 53)
    @SrmLength(max = 100)
    private String receivedPhone;

    /** 要求交期 */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "delivery_date")
    @ApiModelProperty(value = "要求交期", position = 54)
    private Date deliveryDate;

    /** 不含税价 */
    @TableField(value = "net_price")
    @ApiModelProperty(value = "不含税价", position = 55)
    @BigDecimalFormat
    @SrmLength(max = 12)
    private BigDecimal netPrice;

    /** 单价 */
    @TableField(value = "price")
    @ApiModelProperty(value = "单价", position = 56)
    @BigDecimalFormat
    @SrmLength(max = 12)
    private BigDecimal price;

    /** 税码 */
    @TableField(value = "tax_code")
    @ApiModelProperty(value = "税码", position = 57)
    @SrmLength(max = 100)
    private String taxCode;

    /** 税率 */
    @TableField(value = "tax_rate")
    @ApiModelProperty(value = "税率", position = 58)
    @SrmLength(max = 100)
    private String taxRate;

    /** 资产号 */
    @TableField(value = "assets_number")
    @ApiModelProperty(value = "资产号", position = 59)
    @SrmLength(max = 100)
    private String assetsNumber;

    /** 是否框架协议 */
    @TableField(value = "is_frame_agreement")
    @ApiModelProperty(value = "是否框架协议", position = 60)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String frameAgreement;

    /** 是否创建合同 */
    @TableField(value = "is_contract")
    @ApiModelProperty(value = "是否创建合同", position = 61)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String contract;

    /** 已转订单数量 */
    @TableField(value = "to_order_quantity")
    @ApiModelProperty(value = "已转订单数量", position = 62)
    @SrmLength(max = 12)
    private BigDecimal toOrderQuantity;

    /** 已转竞价数量 */
    @TableField(value = "to_ebidding_quantity")
    @ApiModelProperty(value = "已转竞价数量", position = 63)
    @SrmLength(max = 12)
    private BigDecimal toEbiddingQuantity;

    /** 已转询价数量 */
    @TableField(value = "to_enquiry_quantity")
    @ApiModelProperty(value = "已转询价数量", position = 64)
    @SrmLength(max = 12)
    private BigDecimal toEnquiryQuantity;

    /** 已转招标数量 */
    @TableField(value = "to_bidding_quantity")
    @ApiModelProperty(value = "已转招标数量", position = 65)
    @SrmLength(max = 12)
    private BigDecimal toBiddingQuantity;

    /** 已转合同数量 */
    @TableField(value = "to_contract_quantity")
    @ApiModelProperty(value = "已转合同数量", position = 66)
    @SrmLength(max = 12)
    private BigDecimal toContractQuantity;

    /** 存储地点 */
    @TableField(value = "storage_location")
    @ApiModelProperty(value = "库存地点", position = 67)
    @Dict(dicCode = "org_code = '${storageLocation}' and org_category_code = 'location'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String storageLocation;

    /** 期望供应商ELS账号 */
    @TableField(value = "expect_supplier_els")
    @ApiModelProperty(value = "期望供应商ELS账号", position = 68)
    @SrmLength(max = 100)
    private String expectSupplierEls;

    /** 期望供应商名称 */
    @TableField(value = "expect_supplier_name")
    @ApiModelProperty(value = "期望供应商名称", position = 69)
    @SrmLength(max = 100)
    private String expectSupplierName;

    /** 来源单号 */
    @TableField(value = "source_number")
    @ApiModelProperty(value = "来源单号", position = 70)
    @SrmLength(max = 100)
    private String sourceNumber;

    /** 来源单行号 */
    @TableField(value = "source_item_number")
    @ApiModelProperty(value = "来源单行号", position = 71)
    @SrmLength(max = 100)
    private String sourceItemNumber;

    /** 来源单id */
    @TableField(value = "source_id")
    @ApiModelProperty(value = "来源单行号", position = 71)
    @SrmLength(max = 50)
    private String sourceId;

    /** 来源单行id */
    @TableField(value = "source_item_id")
    @ApiModelProperty(value = "来源单行号", position = 71)
    @SrmLength(max = 50)
    private String sourceItemId;

    /** 来源类型 */
    @TableField(value = "source_type")
    @ApiModelProperty(value = "来源类型(采购目录、商城)", position = 9)
    @Dict(dicCode = "srmRequestSourceType")
    @SrmLength(max = 100)
    private String sourceType;

    /** 退回原因 */
    @TableField(value = "back_remark")
    @ApiModelProperty(value = "退回原因", position = 73)
    @SrmLength(max = 1000)
    private String backRemark;

    /** 单据转换标识 */
    @TableField(value = "change_flg")
    @ApiModelProperty(value = "单据转换标识", position = 74)
    @SrmLength(max = 100)
    private String changeFlg;

    /** 项目编号 */
    @TableField(value = "project_number")
    @ApiModelProperty(value = "项目编号", position = 75)
    @SrmLength(max = 100)
    private String projectNumber;

    /** 项目名称 */
    @TableField(value = "project_name")
    @ApiModelProperty(value = "项目名称", position = 76)
    @SrmLength(max = 100)
    private String projectName;

    /** 重量单位 */
    @ApiModelProperty(value = "重量单位", position = 36)
    @TableField(value = "weight_unit")
    private String weightUnit;

    /** 订单单位 */
    @ApiModelProperty(value = "订单单位", position = 48)
    @TableField(value = "order_unit")
    private String orderUnit;

    /** 数量单位 */
    @ApiModelProperty(value = "数量单位", position = 61)
    @TableField(value = "unit_quantity")
    private String unitQuantity;

    /** 项目结构编号(WBS) */
    @TableField(value = "wbs_number")
    @ApiModelProperty(value = "项目结构编号(WBS)", position = 77)
    @SrmLength(max = 100)
    private String wbsNumber;

    /** 成本中心 */
    @TableField(value = "cost_center")
    @ApiModelProperty(value = "资产中心", position = 78)
    @SrmLength(max = 100)
    private String costCenter;

    /** 资产中心 */
    @TableField(value = "assert_center")
    @ApiModelProperty(value = "资产中心", position = 78)
    @SrmLength(max = 100)
    private String assertCenter;

    /** 审批状态 */
    @TableField(value = "audit_status")
    @ApiModelProperty(value = "审批状态", position = 79)
    @Dict(dicCode = "srmAuditStatus")
    @SrmLength(max = 100)
    private String auditStatus;

    /** 审批id */
    @TableField(value = "flow_id")
    @ApiModelProperty(value = "审批id", position = 80)
    @SrmLength(max = 50)
    private String flowId;

    /** 移管记录 */
    @TableField(value = "pipette_record")
    @ApiModelProperty(value = "移管记录", position = 81)
    @SrmLength(max = 100)
    private String pipetteRecord;

    /** 关闭备注 */
    @TableField(value = "close_remark")
    @ApiModelProperty(value = "关闭备注", position = 82)
    @SrmLength(max = 1000)
    private String closeRemark;

    /** 备注 */
    @TableField(value = "remark")
    @ApiModelProperty(value = "备注", position = 83)
    @SrmLength(max = 1000)
    private String remark;

    /** 扩展字段 */
    @TableField(value = "extend_fields")
    @ApiModelProperty(value = "扩展字段", position = 85)
    private Object extendFields;

    /** 备用字段1 */
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "备用字段", position = 86)
    @SrmLength(max = 100)
    private String fbk1;

    /** 备用字段2 */
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "备用字段", position = 87)
    @SrmLength(max = 100)
    private String fbk2;

    /** 备用字段3 */
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "备用字段", position = 88)
    @SrmLength(max = 100)
    private String fbk3;

    /** 备用字段4 */
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "备用字段", position = 89)
    @SrmLength(max = 100)
    private String fbk4;

    /** 备用字段5 */
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "备用字段", position = 90)
    @SrmLength(max = 100)
    private String fbk5;

    /** 备用字段6 */
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "备用字段", position = 91)
    @SrmLength(max = 100)
    private String fbk6;

    /** 备用字段7 */
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "备用字段", position = 92)
    @SrmLength(max = 100)
    private String fbk7;

    /** 备用字段8 */
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "备用字段", position = 93)
    @SrmLength(max = 100)
    private String fbk8;

    /** 备用字段9 */
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "备用字段", position = 94)
    @SrmLength(max = 100)
    private String fbk9;

    /** 备用字段10 */
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "备用字段", position = 95)
    @SrmLength(max = 100)
    private String fbk10;

    /** 备用字段11 */
    @TableField(value = "fbk11")
    @ApiModelProperty(value = "备用字段", position = 96)
    @SrmLength(max = 100)
    private String fbk11;

    /** 备用字段12 */
    @TableField(value = "fbk12")
    @ApiModelProperty(value = "备用字段", position = 97)
    @SrmLength(max = 100)
    private String fbk12;

    /** 备用字段13 */
    @TableField(value = "fbk13")
    @ApiModelProperty(value = "备用字段", position = 98)
    @SrmLength(max = 100)
    private String fbk13;

    /** 备用字段14 */
    @TableField(value = "fbk14")
    @ApiModelProperty(value = "备用字段", position = 99)
    @SrmLength(max = 100)
    private String fbk14;

    /** 备用字段15 */
    @TableField(value = "fbk15")
    @ApiModelProperty(value = "备用字段", position = 100)
    @SrmLength(max = 100)
    private String fbk15;

    /** 备用字段16 */
    @TableField(value = "fbk16")
    @ApiModelProperty(value = "备用字段", position = 101)
    @SrmLength(max = 100)
    private String fbk16;

    /** 备用字段17 */
    @TableField(value = "fbk17")
    @ApiModelProperty(value = "备用字段", position = 102)
    @SrmLength(max = 100)
    private String fbk17;

    /** 备用字段18 */
    @TableField(value = "fbk18")
    @ApiModelProperty(value = "备用字段", position = 103)
    @SrmLength(max = 100)
    private String fbk18;

    /** 备用字段19 */
    @TableField(value = "fbk19")
    @ApiModelProperty(value = "备用字段", position = 104)
    @SrmLength(max = 100)
    private String fbk19;

    /** 备用字段20 */
    @TableField(value = "fbk20")
    @ApiModelProperty(value = "备用字段", position = 105)
    @SrmLength(max = 100)
    private String fbk20;

    /** 库存单位 */
    @TableField(value = "repertory_unit")
    @ApiModelProperty(value = "库存单位", position = 106)
    @Dict(dicCode = "unitCode")
    @SrmLength(max = 100)
    private String repertoryUnit;

    /** 库存单位数量 */
    @TableField(value = "repertory_quantity")
    @ApiModelProperty(value = "库存单位数量", position = 107)
    @SrmLength(max = 12)
    private BigDecimal repertoryQuantity;

    /**
     * Not persisted (exist = false) and not described for the API model. It only carries
     * transfer-history data alongside an item while the item is being processed. Loading an item
     * from the database always leaves it null. Because it is not a column, setting it has no
     * effect on insert or update.
     */
    @TableField(exist = false)
    private ElsBusinessTransferHisDTO elsBusinessTransferHis;

    /** 是否提前期 */
    @TableField(value = "if_lead_time")
    @ApiModelProperty(value = "是否提前期", position = 78)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String ifLeadTime;

    /** 提前期 */
    @TableField(value = "lead_time")
    @ApiModelProperty(value = "提前期", position = 78)
    @SrmLength(max = 100)
    private String leadTime;

    /**
     * Status of the push to the mall interface, stored as a dictionary string under the
     * interfaceStatus code. Per its description, the values are "0" not pushed, "1" pushed, "2"
     * push failed and "3" no push needed. The values are strings, so comparisons must use "0".."3"
     * rather than integers. A null value is not one of the four listed states, so callers must
     * treat it on its own and not assume it means not pushed.
     */
    @ApiModelProperty("推送商城接口状态: 0未推送，1已推送，2推送失败，3无需推送")
    @TableField(value = "interface_status")
    @Dict(dicCode = "interfaceStatus")
    @SrmLength(max = 100)
    private String interfaceStatus;

    /**
     * Message returned by the mall interface, kept next to interfaceStatus. The class does not tie
     * the two together: setting the status leaves this text as it was, and the reverse is also
     * true. A failed push ("2") can therefore still carry an earlier message unless the caller
     * resets it. The length limit here is 4000, larger than the 100 on most text fields. Do not
     * confuse it with interfaceMsg, which maps to the separate interface_msg column and holds the
     * OA push reply together with returnState. Writing to the wrong one stores the text in a
     * different column.
     */
    @ApiModelProperty("商城接口返回信息")
    @TableField(value = "interface_message")
    @SrmLength(max = 4000)
    private String interfaceMessage;

    /** 是否目录物料(0：否，1：是) */
    @TableField(value = "is_catalog")
    @ApiModelProperty(value = "是否目录物料:0：否、1：是", position = 74)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String catalog;

    /** 记账方式 */
    @TableField(value = "account_type")
    @ApiModelProperty(value = "记账方式", position = 74)
    @SrmLength(max = 100)
    private String accountType;

    /** 优先级 */
    @TableField(value = "priority")
    @ApiModelProperty(value = "优先级", position = 74)
    @SrmLength(max = 100)
    @Dict(dicCode = "taskPriority")
    private String priority;

    /** 是否价格控制(0:否 1:是) */
    @ApiModelProperty(value = "是否价格控制", position = 135)
    @TableField(value = "is_price_controller")
    @Dict(dicCode = "yn")
    private String priceController;
    /** 货源清单控制(0:否 1:是) */
    @ApiModelProperty(value = "货源清单控制", position = 136)
    @TableField(value = "is_source_list_control")
    @Dict(dicCode = "yn")
    private String sourceListControl;
    /** 货源清单结果 */
    @ApiModelProperty(value = "货源清单结果", position = 137)
    @TableField(value = "source_list_result")
    @Dict(dicCode = "hasResult")
    private String sourceListResult;
    /** 价格控制接口 */
    @ApiModelProperty(value = "价格控制接口", position = 138)
    @TableField(value = "price_result")
    @Dict(dicCode = "hasResult")
    private String priceResult;

    /** erp申请单号 */
    @ApiModelProperty(value = "ERP申请单号", position = 139)
    @TableField(value = "erp_application_number")
    private String erpApplicationNumber;
    /** 采购单位数量 */
    @ApiModelProperty(value = "采购单位数量", position = 140)
    @TableField(value = "purchase_unit_quantity")
    private String purchaseUnitQuantity;
    /** 制造商零件号 */
    @ApiModelProperty(value = "制造商零件号", position = 141)
    @TableField(value = "manufacturer_partno")
    private String manufacturerPartno;
    /** 海关编号 */
    @ApiModelProperty(value = "海关编号", position = 142)
    @TableField(value = "customs_number")
    private String customsNumber;
    /** 制造商 */
    @ApiModelProperty(value = "制造商", position = 143)
    @TableField(value = "manufacturer")
    private String manufacturer;
    /** 原产地 */
    @ApiModelProperty(value = "原产地", position = 144)
    @TableField(value = "country_of_origin")
    private String countryOfOrigin;
    /** 批次管理 */
    @ApiModelProperty(value = "是否批次管理", position = 145)
    @TableField(value = "is_batch")
    @Dict(dicCode = "yn")
    private String batch;
    /** 序列号 */
    @ApiModelProperty(value = "是否启用序列号：0-否，1-是", position = 146)
    @TableField(value = "is_serial")
    @Dict(dicCode = "yn")
    private String serial;
    /** 总科目 */
    @ApiModelProperty(value = "总科目", position = 147)
    @TableField(value = "project")
    private String project;
    /** 基本单位数量 */
    @ApiModelProperty(value = "基本单位数量", position = 148)
    @TableField(value = "basic_unit_quantity")
    private String basicUnitQuantity;
    /** 是否政府监管 */
    @ApiModelProperty(value = "是否政府监管：0-否，1-是", position = 149)
    @TableField(value = "is_regulated_by_government")
    @Dict(dicCode = "yn")
    private String regulatedByGovernment;
    /** 监管类型 */
    @ApiModelProperty(value = "监管类型", position = 150)
    @TableField(value = "regulatory_type")
    private String regulatoryType;
    /** 是否易制毒 */
    @ApiModelProperty(value = "是否易制毒：0-否，1-是", position = 151)
    @TableField(value = "is_produce_poison")
    @Dict(dicCode = "yn")
    private String producePoison;
    /** 是否易制爆 */
    @ApiModelProperty(value = "是否易制爆：0-否，1-是", position = 152)
    @TableField(value = "is_explode")
    @Dict(dicCode = "yn")
    private String explode;


    /**
     * Pre-tax amount in its own total_amount column, with no length annotation and no Javadoc. It
     * sits beside subtotalAmount, netAmount, applyAmount and firstTotalNetPrice, each mapped to a
     * separate column. None of them is derived from another, or from quantity and price, in this
     * class, so changing one never updates the rest. For example, raising quantity from 2 to 3
     * leaves totalAmount at whatever was last set. It shares API position 20 with netAmount and
     * netWeight. A null value is allowed.
     */
    @ApiModelProperty(value = "税前金额", position = 20)
    @TableField(value = "total_amount")
    private BigDecimal totalAmount;
    /** 到货日期 */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "arrival_date")
    @ApiModelProperty(value = "到货日期", position = 18)
    private Date arrivalDate;
    /** 采购周期 */
    @ApiModelProperty(value = "采购周期", position = 151)
    @TableField(value = "procurement_cycle")
    private String procurementCycle;

    /** 申请人 */
    @TableField(value = "applicant")
    @ApiModelProperty(value = "申请人", position = 21)
    @SrmLength(max = 100)
    private String applicant;

    /**
     * Material group description, stored as plain text with no length check. It is separate from
     * materialGroup, which holds the code and is translated through the MaterialGroup dictionary.
     * Changing the code does not update this name, so both fields must be set together to stay
     * consistent.
     */
    @ApiModelProperty(value = "物料组描述", position = 151)
    @TableField(value = "material_group_name")
    private String materialGroupName;
    /** 重量 */
    @ApiModelProperty(value = "重量", position = 151)
    @TableField(value = "weight")
    private String weight;
    /**
     * Size of the material as free text. It has no length check and no link to the numeric
     * materialLength, materialWide and materialHigh columns. Those columns are not computed from
     * this value, and this value is not computed from them.
     */
    @ApiModelProperty(value = "大小", position = 151)
    @TableField(value = "measures")
    private String measures;
    /** 采购组描述 */
    @ApiModelProperty(value = "采购组描述", position = 151)
    @TableField(value = "purchase_group_name")
    private String purchaseGroupName;
    /** 费用类型 */
    @ApiModelProperty(value = "费用类型", position = 151)
    @TableField(value = "cost_type")
    private String costType;
    /** 申请总额 */
    @ApiModelProperty(value = "申请总额", position = 151)
    @TableField(value = "apply_amount")
    private BigDecimal applyAmount;



    /** 样品标识 */
    @TableField(value = "sample_flag")
    @ApiModelProperty(value = "样品标识", position = 54)
    @Dict(dicCode = "yn")
    private String sampleFlag;

    /** 采购申请子行 */
    @TableField(exist = false)
    private List<PurchaseRequestItemChild> requestItemChildList;

    /** 不参与链式调用，无返回值 */
    public void setRequestItemChildList(List<PurchaseRequestItemChild> requestItemChildList) {
        // Written by hand so that it returns void instead of this. Lombok does not generate a
        // setter when a method with the same name already exists, so chaining stops here: a
        // chained call can end with this setter, but no further setter can follow it. The list
        // reference is stored as given, without a copy, so later changes to the caller's list are
        // visible through this item. Null is accepted. The list is not a column, so setting it
        // never persists child rows by itself.
        this.requestItemChildList = requestItemChildList;
    }

    /** 自动转订单的跟踪ID */
    @TableField(value = "trace_id")
    @ApiModelProperty(value = "自动转订单的跟踪ID")
    private String traceId;

    /** 自动转订单的失败原因 */
    @TableField(value = "fail_reason")
    @ApiModelProperty(value = "自动转订单的失败原因")
    private String failReason;

    /** 贸易工厂 */
    @TableField(value = "myfactory")
    @Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory' and status='1'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @ApiModelProperty(value = "贸易工厂")
    private String myfactory;

    /** 供应商SAP编码 */
    @TableField(value = "supplier_code")
    @ApiModelProperty(value = "供应商SAP编码")
    private String supplierCode;

    /** 取价的首选供应商编码 */
    @TableField(value = "first_supplier_code")
    @ApiModelProperty(value = "取价的首选供应商编码")
    private String firstSupplierCode;

    /** 取价的首选供应商名称 */
    @TableField(value = "first_supplier_name")
    @ApiModelProperty(value = "取价的首选供应商名称")
    private String firstSupplierName;

    /** 取价的首选供应商币别 */
    @TableField(value = "first_currency")
    @ApiModelProperty(value = "取价的首选供应商币别")
    private String firstCurrency;

    /** 取价的首选供应商未税单价 */
    @TableField(value = "first_net_price")
    @ApiModelProperty(value = "取价的首选供应商未税单价")
    private BigDecimal firstNetPrice;

    /** 取价的首选供应商未税总价 */
    @TableField(value = "first_total_net_price")
    @ApiModelProperty(value = "取价的首选供应商未税总价")
    private BigDecimal firstTotalNetPrice;

    /** 取价的价格记录ID */
    @TableField(value = "price_record_id")
    @ApiModelProperty(value = "取价的价格记录ID")
    private String priceRecordId;

    /** 取价的价格记录来源 */
    @TableField(value = "price_record_source")
    @ApiModelProperty(value = "取价的价格记录来源")
    private String priceRecordSource;
    /** 报价标识 (1 已报价, 3 已关闭) */
    @TableField(value = "quote_flag")
    @ApiModelProperty(value = "报价标识")
    private String quoteFlag;

    @TableField(value = "fbk24")
    private String fbk24;

    /**
     * Maps to the fbk35 column. Its accessors are getFbk35 and a chained setFbk35. The JSON
     * property name is fbk35, because no Jackson rename is applied.
     */
    @TableField(value = "fbk35")
    private String fbk35;

    /**
     * Maps to the fbk36 column as plain text. Nothing in this class sets it, so a new item holds
     * null until a caller assigns a value.
     */
    @TableField(value = "fbk36")
    private String fbk36;

    @TableField(value = "fbk37")
    private String fbk37;

    /** 订单数量 */
    @TableField(value = "order_quantity")
    private BigDecimal orderQuantity;

    /** 剩余数量 */
    @TableField(value = "remain_quantity")
    private BigDecimal remainQuantity;

    /** 关闭标识 */
    @TableField(value = "closed")
    private String closed;

    /** 关闭标识 (1 已关闭) */
    @TableField(value = "close")
    private String close;

    /** 作废标识 (1 已作废) */
    @TableField(value = "cancel")
    private String cancel;

    /** OA 推送结果 (1 成功 2 失败) */
    @TableField(value = "return_state")
    private String returnState;

    /** OA 推送返回信息 */
    @TableField(value = "interface_msg")
    private String interfaceMsg;

    /** 送审时间 */
    @TableField(value = "audit_time")
    private java.util.Date auditTime;

    /** 预算金额 */
    @TableField(value = "budget")
    private BigDecimal budget;

    /** 当月占用金额 */
    @TableField(value = "occupancy")
    private BigDecimal occupancy;

    /** 当月实际金额 */
    @TableField(value = "actual")
    private BigDecimal actual;
}
