/*
 * Maps one row of purchase_material_audit_head to a MyBatis-Plus entity holding a material master
 * record plus its approval and interface-push state; it has no logic beyond what Lombok generates.
 * Lombok adds getters, setters that return this so calls can be chained, and equals/hashCode over
 * only the fields declared here, so objects differing only in inherited BaseHeadEntity values
 * compare equal. Each field names its column explicitly because some property names differ from
 * their columns: checkQuality maps to is_check_quality, where default camel-case mapping would
 * give check_quality. Yes/no flags are strings "0" or "1", and the Swagger position values order
 * properties in the API docs.
 */
package com.selbelor.modules.material.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseHeadEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * @Description 物料主数据实体类
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_material_audit_head")
@ApiModel(value = "purchase_material_audit_head对象", description = "物料主数据审核")
public class PurchaseMaterialAuditHead extends BaseHeadEntity {
    /**
     * Java serialization checks this constant against the value stored in a serialized stream.
     * Keeping it fixed at 1 lets streams written before fields were added or removed still be
     * read, while changing it makes reading them fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 模板编号
     */
    @TableField("template_number")
    @ApiModelProperty(value = "模板编号",position = 2)
    private String templateNumber;

    /**
     * 模板名称
     */
    @TableField("template_name")
    @ApiModelProperty(value = "模板名称",position = 3)
    private String templateName;

    /**
     * 模板版本
     */
    @TableField("template_version")
    @ApiModelProperty(value = "模板版本",position = 4)
    private Integer templateVersion;

    /**
     * 模板账号
     */
    @TableField("template_account")
    @ApiModelProperty(value = "模板账号",position = 5)
    private String templateAccount;

    /**
     * 物料编码
     */
    @TableField("material_number")
    @ApiModelProperty(value = "物料编码",position = 6)
    private String materialNumber;

    /**
     * 物料名称
     */
    @TableField("material_name")
    @ApiModelProperty(value = "物料名称",position = 7)
    private String materialName;

    /**
     * 物料描述
     */
    @TableField("material_desc")
    @ApiModelProperty(value = "物料描述",position = 8)
    private String materialDesc;

    /**
     * 物料组编码
     */
    @TableField("material_group")
    @ApiModelProperty(value = "物料组编码",position = 9)
    private String materialGroup;

    /**
     * 物料组名称
     */
    @TableField("material_group_name")
    @ApiModelProperty(value = "物料组名称",position = 10)
    private String materialGroupName;

    /**
     * 物料类型编码
     */
    @TableField("material_type")
    @ApiModelProperty(value = "物料类型编码",position = 11)
    private String materialType;

    /**
     * 物料类型名称
     */
    @TableField("material_type_name")
    @ApiModelProperty(value = "物料类型名称",position = 12)
    private String materialTypeName;

    /**
     * 物料分类编码
     */
    @TableField("cate_code")
    @ApiModelProperty(value = "物料分类编码",position = 13)
    private String cateCode;

    /**
     * 物料分类名称
     */
    @TableField("cate_name")
    @ApiModelProperty(value = "物料分类名称",position = 14)
    private String cateName;

    /**
     * 物料品牌
     */
    @TableField("brand")
    @ApiModelProperty(value = "物料品牌",position = 15)
    private String brand;

    /**
     * 物料分类级别编码
     */
    @TableField("cate_level_code")
    @ApiModelProperty(value = "物料分类级别编码",position = 16)
    private String cateLevelCode;

    /**
     * 最小订单量
     */
    @TableField("min_order_quantity")
    @ApiModelProperty(value = "最小订单量",position = 17)
    private BigDecimal minOrderQuantity;

    /**
     * 最小包装量
     */
    @TableField("min_pack_quantity")
    @ApiModelProperty(value = "最小包装量",position = 18)
    private BigDecimal minPackQuantity;

    /**
     * 采购周期
     */
    @TableField("purchase_cycle")
    @ApiModelProperty(value = "采购周期",position = 19)
    private String purchaseCycle;

    /**
     * 采购类型(1:自制生产、2:外部采购、3:不采购、4:自制&外购)
     */
    @TableField("purchase_type")
    @ApiModelProperty(value = "采购类型(1:自制生产、2:外部采购、3:不采购、4:自制&外购)",position = 20)
    private String purchaseType;

    /**
     * 检验方式
     */
    @TableField("check_way")
    @ApiModelProperty(value = "检验方式",position = 21)
    private String checkWay;

    /**
     * 集团级删除
     */
    @TableField("bloc_del")
    @ApiModelProperty(value = "集团级删除",position = 22)
    private String blocDel;

    /**
     * 采购组织编码
     */
    @TableField("purchase_org")
    @ApiModelProperty(value = "采购组织编码",position = 23)
    private String purchaseOrg;

    /**
     * 采购单位转换分子
     */
    @TableField("purchase_unit_molecular")
    @ApiModelProperty(value = "采购单位转换分子",position = 24)
    private Integer purchaseUnitMolecular;

    /**
     * 安全库存量
     */
    @TableField("safety_stock")
    @ApiModelProperty(value = "安全库存量",position = 25)
    private String safetyStock;

    /**
     * 采购单位转换分母
     */
    @TableField("purchase_unit_denominator")
    @ApiModelProperty(value = "采购单位转换分母",position = 26)
    private Integer purchaseUnitDenominator;

    /**
     * 采购组织描述
     */
    @TableField("purchase_org_name")
    @ApiModelProperty(value = "采购组织描述",position = 27)
    private String purchaseOrgName;

    /**
     * 毛重
     */
    @TableField("gross_weight")
    @ApiModelProperty(value = "毛重",position = 28)
    private String grossWeight;

    /**
     * 净重
     */
    @TableField("net_weight")
    @ApiModelProperty(value = "净重",position = 29)
    private String netWeight;

    /**
     * 订单单位
     */
    @TableField("order_unit")
    @ApiModelProperty(value = "订单单位",position = 30)
    private String orderUnit;

    /**
     * 库存单位
     */
    @TableField("repertory_unit")
    @ApiModelProperty(value = "库存单位",position = 31)
    private String repertoryUnit;

    /**
     * 基本计量单位
     */
    @TableField("base_unit")
    @ApiModelProperty(value = "基本计量单位",position = 32)
    private String baseUnit;

    /**
     * 采购单位
     */
    @TableField("purchase_unit")
    @ApiModelProperty(value = "采购单位",position = 33)
    private String purchaseUnit;

    /**
     * 重量单位
     */
    @TableField("weight_unit")
    @ApiModelProperty(value = "重量单位",position = 34)
    private String weightUnit;

    /**
     * 来源类型(SRM、SAP)
     */
    @TableField("source_type")
    @ApiModelProperty(value = "来源类型(SRM、SAP)",position = 35)
    private String sourceType;

    /**
     * 物料型号
     */
    @TableField("material_model")
    @ApiModelProperty(value = "物料型号",position = 36)
    private String materialModel;

    /**
     * 物料规格
     */
    @TableField("material_spec")
    @ApiModelProperty(value = "物料规格",position = 37)
    private String materialSpec;

    /**
     * 激活采购中的QM
     */
    @TableField("qm_activate")
    @ApiModelProperty(value = "激活采购中的QM",position = 38)
    private String qmActivate;

    /**
     * 检验类型
     */
    @TableField("check_type")
    @ApiModelProperty(value = "检验类型",position = 39)
    private String checkType;

    /**
     * 是否质检:0：否、1：是
     */
    @TableField("is_check_quality")
    @ApiModelProperty(value = "是否质检:0：否、1：是",position = 40)
    private String checkQuality;

    /**
     * 是否冻结:0：否、1：是
     */
    @TableField("is_freeze")
    @ApiModelProperty(value = "是否冻结:0：否、1：是",position = 41)
    private String freeze;

    /**
     * 是否锁定:0：否、1：是
     */
    @TableField("is_locked")
    @ApiModelProperty(value = "是否锁定:0：否、1：是",position = 42)
    private String locked;

    /**
     * 自动生成物料编码
     */
    @TableField("auto_create_code")
    @ApiModelProperty(value = "自动生成物料编码",position = 43)
    private String autoCreateCode;

    /**
     * 活动标识
     */
    @TableField("activate_indicator")
    @ApiModelProperty(value = "活动标识",position = 44)
    private String activateIndicator;

    /**
     * 库位号
     */
    @TableField("storage_location_code")
    @ApiModelProperty(value = "库位号",position = 45)
    private String storageLocationCode;

    /**
     * 产品线
     */
    @TableField("product_line")
    @ApiModelProperty(value = "产品线",position = 46)
    private String productLine;

    /**
     * 不足容差率
     */
    @TableField("lack_tolerance")
    @ApiModelProperty(value = "不足容差率",position = 47)
    private BigDecimal lackTolerance;

    /**
     * 超量容差率
     */
    @TableField("over_tolerance")
    @ApiModelProperty(value = "超量容差率",position = 48)
    private BigDecimal overTolerance;

    /**
     * ERP料号
     */
    @TableField("erp_material_number")
    @ApiModelProperty(value = "ERP料号",position = 49)
    private String erpMaterialNumber;

    /**
     * 物料特性编码
     */
    @TableField("speciality_code")
    @ApiModelProperty(value = "物料特性编码",position = 50)
    private String specialityCode;

    /**
     * 物料特性名称
     */
    @TableField("speciality_came")
    @ApiModelProperty(value = "物料特性名称",position = 51)
    private String specialityCame;

    /**
     * 物料特性分类编码
     */
    @TableField("speciality_cate_code")
    @ApiModelProperty(value = "物料特性分类编码",position = 52)
    private String specialityCateCode;

    /**
     * 物料特性分类名称
     */
    @TableField("speciality_cate_came")
    @ApiModelProperty(value = "物料特性分类名称",position = 53)
    private String specialityCateCame;

    /**
     * 材质
     */
    @TableField("texture")
    @ApiModelProperty(value = "材质",position = 54)
    private String texture;

    /**
     * 电商链接
     */
    @TableField("electricity_link")
    @ApiModelProperty(value = "电商链接",position = 55)
    private String electricityLink;

    /**
     * 图片
     */
    @TableField("picture")
    @ApiModelProperty(value = "图片",position = 56)
    private byte[] picture;

    /**
     * 申请部门
     */
    @TableField("apply_dept")
    @ApiModelProperty(value = "申请部门",position = 57)
    private String applyDept;

    /**
     * 长
     */
    @TableField("material_length")
    @ApiModelProperty(value = "长",position = 58)
    private BigDecimal materialLength;

    /**
     * 宽
     */
    @TableField("material_wide")
    @ApiModelProperty(value = "宽",position = 59)
    private BigDecimal materialWide;

    /**
     * 高
     */
    @TableField("material_high")
    @ApiModelProperty(value = "高",position = 60)
    private BigDecimal materialHigh;

    /**
     * 温度条件
     */
    @TableField("temperature_condition")
    @ApiModelProperty(value = "温度条件",position = 61)
    private String temperatureCondition;

    /**
     * 存储条件
     */
    @TableField("storage_condition")
    @ApiModelProperty(value = "存储条件",position = 62)
    private String storageCondition;

    /**
     * 最小剩余货架寿命
     */
    @TableField("min_shelf_life")
    @ApiModelProperty(value = "最小剩余货架寿命",position = 63)
    private String minShelfLife;

    /**
     * 总货架寿命
     */
    @TableField("total_shelf_life")
    @ApiModelProperty(value = "总货架寿命",position = 64)
    private String totalShelfLife;

    /**
     * 旧物料号
     */
    @TableField("old_material_number")
    @ApiModelProperty(value = "旧物料号",position = 65)
    private String oldMaterialNumber;

    /**
     * 配额安排
     */
    @TableField("quota_arrangement")
    @ApiModelProperty(value = "配额安排",position = 66)
    private String quotaArrangement;

    /**
     * 审批流程编号
     */
    @TableField("flow_id")
    @ApiModelProperty(value = "审批流程编号",position = 67)
    private String flowId;

    /**
     * 任务id
     */
    @TableField("task_id")
    @ApiModelProperty(value = "任务id",position = 68)
    private String taskId;

    /**
     * 审批状态
     */
    @TableField("audit_status")
    @ApiModelProperty(value = "审批状态",position = 69)
    private String auditStatus;

    /**
     * 是否需要审批
     */
    @TableField("is_need_audit")
    @ApiModelProperty(value = "是否需要审批",position = 70)
    private String needAudit;

    /**
     * 提交状态
     */
    @TableField("submit_status")
    @ApiModelProperty(value = "提交状态",position = 71)
    private String submitStatus;

    /**
     * 是否传入ERP 0：否、1：是
     */
    @TableField("is_write_erp")
    @ApiModelProperty(value = "是否传入ERP 0：否、1：是",position = 72)
    private String writeErp;

    /**
     * 工厂编码
     */
    @TableField("factory")
    @ApiModelProperty(value = "工厂编码",position = 73)
    private String factory;

    /**
     * 工厂名称
     */
    @TableField("factory_name")
    @ApiModelProperty(value = "工厂名称",position = 74)
    private String factoryName;

    /**
     * 采购组编码
     */
    @TableField("purchase_group")
    @ApiModelProperty(value = "采购组编码",position = 75)
    private String purchaseGroup;

    /**
     * 采购组描述
     */
    @TableField("purchase_group_name")
    @ApiModelProperty(value = "采购组描述",position = 76)
    private String purchaseGroupName;

    /**
     * 是否批次管理:0：否、1：是
     */
    @TableField("is_batch")
    @ApiModelProperty(value = "是否批次管理:0：否、1：是",position = 77)
    private String batch;

    /**
     * 是否目录物料:0：否、1：是
     */
    @TableField("is_catalog")
    @ApiModelProperty(value = "是否目录物料:0：否、1：是",position = 78)
    private String catalog;

    /**
     * 是否资产管理:0：否、1：是
     */
    @TableField("is_asset")
    @ApiModelProperty(value = "是否资产管理:0：否、1：是",position = 79)
    private String asset;

    /**
     * 是否启用货源清单 0：否、1：是
     */
    @TableField("is_source")
    @ApiModelProperty(value = "是否启用货源清单 0：否、1：是",position = 80)
    private String source;

    /**
     * 工厂级删除(ERP) 0：否、1：是
     */
    @TableField("factory_del")
    @ApiModelProperty(value = "工厂级删除(ERP) 0：否、1：是",position = 81)
    private String factoryDel;

    /**
     * 收货处理时间
     */
    @TableField("receiving_time")
    @ApiModelProperty(value = "收货处理时间",position = 82)
    private String receivingTime;

    /**
     * JIT标识0：否、1：是
     */
    @TableField("is_jit")
    @ApiModelProperty(value = "JIT标识0：否、1：是",position = 83)
    private String jit;

    /**
     * 备注
     */
    @TableField("remark")
    @ApiModelProperty(value = "备注",position = 84)
    private String remark;

    /**
     * 当前处理人ID
     */
    @TableField("current_by_id")
    @ApiModelProperty(value = "当前处理人ID",position = 85)
    private String currentById;

    /**
     * 扩展字段
     */
    @TableField("extend_fields")
    @ApiModelProperty(value = "扩展字段",position = 86)
    private Object extendFields;

    /**
     * 备用字段1
     */
    @TableField("fbk1")
    @ApiModelProperty(value = "备用字段1",position = 87)
    private String fbk1;

    /**
     * 备用字段2
     */
    @TableField("fbk2")
    @ApiModelProperty(value = "备用字段2",position = 88)
    private String fbk2;

    /**
     * fbk3
     */
    @TableField("fbk3")
    @ApiModelProperty(value = "fbk3",position = 89)
    private String fbk3;

    /**
     * 备用字段4
     */
    @TableField("fbk4")
    @ApiModelProperty(value = "备用字段4",position = 90)
    private String fbk4;

    /**
     * 备用字段5
     */
    @TableField("fbk5")
    @ApiModelProperty(value = "备用字段5",position = 91)
    private String fbk5;

    /**
     * 备用字段6
     */
    @TableField("fbk6")
    @ApiModelProperty(value = "备用字段6",position = 92)
    private String fbk6;

    /**
     * 备用字段7
     */
    @TableField("fbk7")
    @ApiModelProperty(value = "备用字段7",position = 93)
    private String fbk7;

    /**
     * 备用字段8
     */
    @TableField("fbk8")
    @ApiModelProperty(value = "备用字段8",position = 94)
    private String fbk8;

    /**
     * 备用字段9
     */
    @TableField("fbk9")
    @ApiModelProperty(value = "备用字段9",position = 95)
    private String fbk9;

    /**
     * 备用字段10
     */
    @TableField("fbk10")
    @ApiModelProperty(value = "备用字段10",position = 96)
    private String fbk10;

    /**
     * 备用字段11
     */
    @TableField("fbk11")
    @ApiModelProperty(value = "备用字段11",position = 97)
    private String fbk11;

    /**
     * 备用字段12
     */
    @TableField("fbk12")
    @ApiModelProperty(value = "备用字段12",position = 98)
    private String fbk12;

    /**
     * 备用字段13
     */
    @TableField("fbk13")
    @ApiModelProperty(value = "备用字段13",position = 99)
    private String fbk13;

    /**
     * 备用字段14
     */
    @TableField("fbk14")
    @ApiModelProperty(value = "备用字段14",position = 100)
    private String fbk14;

    /**
     * 备用字段15
     */
    @TableField("fbk15")
    @ApiModelProperty(value = "备用字段15",position = 101)
    private String fbk15;

    /**
     * 备用字段16
     */
    @TableField("fbk16")
    @ApiModelProperty(value = "备用字段16",position = 102)
    private String fbk16;

    /**
     * 备用字段17
     */
    @TableField("fbk17")
    @ApiModelProperty(value = "备用字段17",position = 103)
    private String fbk17;

    /**
     * 备用字段18
     */
    @TableField("fbk18")
    @ApiModelProperty(value = "备用字段18",position = 104)
    private String fbk18;

    /**
     * 备用字段19
     */
    @TableField("fbk19")
    @ApiModelProperty(value = "备用字段19",position = 105)
    private String fbk19;

    /**
     * 备用字段20
     */
    @TableField("fbk20")
    @ApiModelProperty(value = "备用字段20",position = 106)
    private String fbk20;

    /**
     * 备用字段21
     */
    @TableField("fbk21")
    @ApiModelProperty(value = "备用字段21",position = 107)
    private String fbk21;

    /**
     * 备用字段22
     */
    @TableField("fbk22")
    @ApiModelProperty(value = "备用字段22",position = 108)
    private String fbk22;

    /**
     * 备用字段23
     */
    @TableField("fbk23")
    @ApiModelProperty(value = "备用字段23",position = 109)
    private String fbk23;

    /**
     * 备用字段24
     */
    @TableField("fbk24")
    @ApiModelProperty(value = "备用字段24",position = 110)
    private String fbk24;

    /**
     * 备用字段25
     */
    @TableField("fbk25")
    @ApiModelProperty(value = "备用字段25",position = 111)
    private String fbk25;

    /**
     * 备用字段26
     */
    @TableField("fbk26")
    @ApiModelProperty(value = "备用字段26",position = 112)
    private String fbk26;

    /**
     * 备用字段27
     */
    @TableField("fbk27")
    @ApiModelProperty(value = "备用字段27",position = 113)
    private String fbk27;

    /**
     * 备用字段28
     */
    @TableField("fbk28")
    @ApiModelProperty(value = "备用字段28",position = 114)
    private String fbk28;

    /**
     * 备用字段29
     */
    @TableField("fbk29")
    @ApiModelProperty(value = "备用字段29",position = 115)
    private String fbk29;

    /**
     * 备用字段30
     */
    @TableField("fbk30")
    @ApiModelProperty(value = "备用字段30",position = 116)
    private String fbk30;

    /**
     * 提前期
     */
    @TableField("lead_time")
    @ApiModelProperty(value = "提前期",position = 117)
    private String leadTime;

    /**
     * 来源id
     */
    @TableField("source_id")
    @ApiModelProperty(value = "来源id",position = 118)
    private String sourceId;

    /**
     * 来源系统
     */
    @TableField("source_system")
    @ApiModelProperty(value = "来源系统",position = 119)
    private String sourceSystem;

    /**
     * 回写状态: 0未推送，1已推送，2推送失败，3无需推送
     */
    @TableField("return_state")
    @ApiModelProperty(value = "回写状态: 0未推送，1已推送，2推送失败，3无需推送",position = 120)
    private String returnState;

    /**
     * 接口返回信息
     */
    @TableField("interface_msg")
    @ApiModelProperty(value = "接口返回信息",position = 121)
    private String interfaceMsg;

    /**
     * 送货安排
     */
    @TableField("delivery_arrange")
    @ApiModelProperty(value = "送货安排",position = 122)
    private String deliveryArrange;

    /**
     * ifLeadTime
     */
    @TableField("if_lead_time")
    @ApiModelProperty(value = "ifLeadTime",position = 123)
    private String ifLeadTime;

    /**
     * quotaStrategy
     */
    @TableField("quota_strategy")
    @ApiModelProperty(value = "quotaStrategy",position = 124)
    private String quotaStrategy;

    /**
     * quotaWay
     */
    @TableField("quota_way")
    @ApiModelProperty(value = "quotaWay",position = 125)
    private String quotaWay;

    /**
     * 商城接口状态
     */
    @TableField("interface_status")
    @ApiModelProperty(value = "商城接口状态",position = 126)
    private String interfaceStatus;

    /**
     * 商城接口返回信息
     */
    @TableField("interface_message")
    @ApiModelProperty(value = "商城接口返回信息",position = 127)
    private Object interfaceMessage;

    /**
     * purchasePrincipal
     */
    @TableField("purchase_principal")
    @ApiModelProperty(value = "purchasePrincipal",position = 128)
    private String purchasePrincipal;

    /**
     * purchaseClass
     */
    @TableField("purchase_class")
    @ApiModelProperty(value = "purchaseClass",position = 129)
    private String purchaseClass;

    /**
     * 包装方式
     */
    @TableField("package_method")
    @ApiModelProperty(value = "包装方式",position = 130)
    private String packageMethod;

    /**
     * 总长
     */
    @TableField("total_length")
    @ApiModelProperty(value = "总长",position = 131)
    private String totalLength;

    /**
     * 总宽
     */
    @TableField("total_wide")
    @ApiModelProperty(value = "总宽",position = 132)
    private String totalWide;

    /**
     * 业务类型
     */
    @TableField("business_type")
    @ApiModelProperty(value = "业务类型",position = 133)
    private String businessType;

    /**
     * 材质类型
     */
    @TableField("material_quality_type")
    @ApiModelProperty(value = "材质类型",position = 134)
    private String materialQualityType;

    /**
     * 手提袋工艺
     */
    @TableField("handbag_technology")
    @ApiModelProperty(value = "手提袋工艺",position = 135)
    private String handbagTechnology;

    /**
     * 增加印刷色数
     */
    @TableField("add_print_color")
    @ApiModelProperty(value = "增加印刷色数",position = 136)
    private String addPrintColor;

    /**
     * 减少印刷色数
     */
    @TableField("reduce_print_color")
    @ApiModelProperty(value = "减少印刷色数",position = 137)
    private String reducePrintColor;

    /**
     * 印刷品工艺
     */
    @TableField("print_technology")
    @ApiModelProperty(value = "印刷品工艺",position = 138)
    private String printTechnology;

    /**
     * 胶带工艺
     */
    @TableField("tape_technology")
    @ApiModelProperty(value = "胶带工艺",position = 139)
    private String tapeTechnology;

    /**
     * 增加胶带厚度
     */
    @TableField("add_tape_thickness")
    @ApiModelProperty(value = "增加胶带厚度",position = 140)
    private String addTapeThickness;

    /**
     * 减少胶带厚度
     */
    @TableField("reduce_tape_thickness")
    @ApiModelProperty(value = "减少胶带厚度",position = 141)
    private String reduceTapeThickness;

    /**
     * 纸箱附加工艺
     */
    @TableField("box_additional_technology")
    @ApiModelProperty(value = "纸箱附加工艺",position = 142)
    private String boxAdditionalTechnology;


    /**
     * 交易链路
     */
    @TableField("transaction_link")
    @ApiModelProperty(value = "交易链路",position = 143)
    private String transactionLink;


    /**
     * 审批关联ID
     */
    @TableField("audit_relation_id")
    @ApiModelProperty(value = "审批关联ID",position = 144)
    private String auditRelationId;



}
