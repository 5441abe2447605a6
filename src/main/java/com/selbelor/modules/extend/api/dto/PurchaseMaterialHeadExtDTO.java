/*
 * Carries one purchase material record as a flat set of properties: template identity, material
 * classification, units, purchasing and quality flags, approval and interface results, packaging
 * and supplier data. Lombok's @Data generates getters, setters, equals, hashCode and toString from
 * every field, so adding or renaming a field changes the accessor names that callers and
 * serializers see. Most fields are labelled with @FieldDescribe, and the later ones with Swagger's
 * @ApiModelProperty. The class holds no logic, so any rules about values live in the code that
 * fills and reads it.
 */
package com.selbelor.modules.extend.api.dto;

import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.FieldDescribe;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.math.BigDecimal;

@Data
public class PurchaseMaterialHeadExtDTO {
    @FieldDescribe(name = "模板编号")
    private String id;
    @FieldDescribe(name = "模板编号")
    private String templateNumber;
    @FieldDescribe(name = "模板名称")
    private String templateName;
    /**
     * templateVersion is an Integer rather than an int, so it can be null when unset instead of
     * defaulting to 0.
     */
    @FieldDescribe(name = "模板版本")
    private Integer templateVersion;
    @FieldDescribe(name = "模板账号")
    private String templateAccount;
    @FieldDescribe(name = "物料编码")
    private String materialNumber;
    @FieldDescribe(name = "物料名称")
    private String materialName;
    @FieldDescribe(name = "物料描述")
    private String materialDesc;
    @FieldDescribe(name = "物料组编码")
    private String materialGroup;
    @FieldDescribe(name = "物料组名称")
    private String materialGroupName;
    @FieldDescribe(name = "物料类型编码")
    private String materialType;
    @FieldDescribe(name = "物料类型名称")
    private String materialTypeName;
    @FieldDescribe(name = "物料分类编码")
    private String cateCode;
    @FieldDescribe(name = "物料分类名称")
    private String cateName;
    @FieldDescribe(name = "物料品牌")
    private String brand;
    @FieldDescribe(name = "物料分类级别编码")
    private String cateLevelCode;
    /**
     * Quantities here and the tolerances below use BigDecimal to keep exact decimal values; null
     * means not provided, and no range or scale is checked in this class.
     */
    @FieldDescribe(name = "最小订单量")
    private BigDecimal minOrderQuantity;
    @FieldDescribe(name = "最小包装量")
    private BigDecimal minPackQuantity;
    @FieldDescribe(name = "采购周期")
    private String purchaseCycle;
    /**
     * The purchase type is held as text, for example "2" for external purchase per the label, not
     * as an enum, so any other string passes through unchanged.
     */
    @FieldDescribe(name = "采购类型(1:自制生产、2:外部采购、3:不采购、4:自制&外购)")
    private String purchaseType;
    @FieldDescribe(name = "检验方式")
    private String checkWay;
    @FieldDescribe(name = "集团级删除")
    private String blocDel;
    @FieldDescribe(name = "采购组织编码")
    private String purchaseOrg;
    /**
     * safetyStock, grossWeight and netWeight are strings, while the order and pack quantities are
     * BigDecimal, so any arithmetic or comparison on them needs parsing by the caller.
     */
    @FieldDescribe(name = "安全库存量")
    private String safetyStock;
    @FieldDescribe(name = "采购组织描述")
    private String purchaseOrgName;
    @FieldDescribe(name = "毛重")
    private String grossWeight;
    @FieldDescribe(name = "净重")
    private String netWeight;
    @FieldDescribe(name = "库存单位")
    private String repertoryUnit;
    @FieldDescribe(name = "基本单位")
    private String baseUnit;
    @FieldDescribe(name = "采购单位")
    private String purchaseUnit;
    @FieldDescribe(name = "来源类型(SRM、SAP)")
    private String sourceType;
    @FieldDescribe(name = "物料型号")
    private String materialModel;
    @FieldDescribe(name = "物料规格")
    private String materialSpec;
    @FieldDescribe(name = "激活采购中的QM")
    private String qmActivate;
    @FieldDescribe(name = "检验类型")
    private String checkType;
    /**
     * The yes/no flags from here on store "0" or "1" as strings per their labels; nothing here
     * rejects other values or null.
     */
    @FieldDescribe(name = "是否质检:0：否、1：是")
    private String checkQuality;
    @FieldDescribe(name = "是否冻结:0：否、1：是")
    private String freeze;
    @FieldDescribe(name = "是否锁定:0：否、1：是")
    private String locked;
    @FieldDescribe(name = "是否自动生成物料编号:0：否、1：是")
    private String autoCreateCode;
    @FieldDescribe(name = "活动标识")
    private String activateIndicator;
    @FieldDescribe(name = "库位号")
    private String storageLocationCode;
    @FieldDescribe(name = "产品线")
    private String productLine;
    /**
     * Both tolerance rates are plain BigDecimal values with no unit or bound applied in this
     * class.
     */
    @FieldDescribe(name = "不足容差率")
    private BigDecimal lackTolerance;
    @FieldDescribe(name = "超量容差率")
    private BigDecimal overTolerance;
    @FieldDescribe(name = "ERP料号")
    private String erpMaterialNumber;
    @FieldDescribe(name = "物料特性编码")
    private String specialityCode;
    @FieldDescribe(name = "物料特性名称")
    private String specialityCame;
    @FieldDescribe(name = "物料特性分类编码")
    private String specialityCateCode;
    @FieldDescribe(name = "物料特性分类名称")
    private String specialityCateCame;
    @FieldDescribe(name = "材质")
    private String texture;
    @FieldDescribe(name = "电商链接")
    private String electricityLink;
    @FieldDescribe(name = "图片")
    private String picture;
    @FieldDescribe(name = "申请部门")
    private String applyDept;
    @FieldDescribe(name = "长")
    private BigDecimal materialLength;
    @FieldDescribe(name = "宽")
    private BigDecimal materialWide;
    @FieldDescribe(name = "高")
    private BigDecimal materialHigh;
    @FieldDescribe(name = "温度条件")
    private String temperatureCondition;
    @FieldDescribe(name = "存储条件")
    private String storageCondition;
    @FieldDescribe(name = "最小剩余货架寿命")
    private String minShelfLife;
    @FieldDescribe(name = "总货架寿命")
    private String totalShelfLife;
    @FieldDescribe(name = "旧物料号")
    private String oldMaterialNumber;
    @FieldDescribe(name = "配额安排")
    private String quotaArrangement;
    @FieldDescribe(name = "审批id")
    private String flowId;
    @FieldDescribe(name = "任务id")
    private String taskId;
    @FieldDescribe(name = "审批状态")
    private String auditStatus;
    @FieldDescribe(name = "是否传入ERP 0：否、1：是")
    private String writeErp;
    @FieldDescribe(name = "工厂编码")
    private String factory;
    @FieldDescribe(name = "工厂名称")
    private String factoryName;
    @FieldDescribe(name = "采购组编码")
    private String purchaseGroup;
    @FieldDescribe(name = "采购组描述")
    private String purchaseGroupName;
    @FieldDescribe(name = "是否批次管理:0：否、1：是")
    private String batch;
    @FieldDescribe(name = "是否目录物料:0：否、1：是")
    private String catalog;
    @FieldDescribe(name = "是否资产管理:0：否、1：是")
    private String asset;
    @FieldDescribe(name = "是否启用货源清单0：否、1：是")
    private String source;
    @FieldDescribe(name = "工厂级删除(ERP)0：否、1：是")
    private String factoryDel;
    @Dict(dicCode = "yn")
    @FieldDescribe(name = "是否提前期")
    private String ifLeadTime;
    @FieldDescribe(name = "提前期")
    private String leadTime;
    @FieldDescribe(name = "收货处理时间")
    private String receivingTime;
    @FieldDescribe(name = "JIT标识0：否、1：是")
    private String jit;
    @FieldDescribe(name = "备注")
    private String remark;

    private Object extendFields;


    /**
     * fbk1 to fbk4 are generic text slots given meanings only by their labels, so a production
     * date here is a string with no date parsing or format check.
     */
    @FieldDescribe(name = "生产日期")
    private String fbk1;
    @FieldDescribe(name = "生产批号")
    private String fbk2;
    @FieldDescribe(name = "保质期")
    private String fbk3;
    @FieldDescribe(name = "生产厂家")
    private String fbk4;

    /**
     * fbk5 to fbk30 carry no label in this class, so their meaning is set by whatever code fills
     * them.
     */
    private String fbk5;
    private String fbk6;
    private String fbk7;
    private String fbk8;
    private String fbk9;
    private String fbk10;
    private String fbk11;
    private String fbk12;
    private String fbk13;
    private String fbk14;
    private String fbk15;
    private String fbk16;
    private String fbk17;
    private String fbk18;
    private String fbk19;
    private String fbk20;
    private String fbk21;
    private String fbk22;
    private String fbk23;
    private String fbk24;
    private String fbk25;
    private String fbk26;
    private String fbk27;
    private String fbk28;
    private String fbk29;
    private String fbk30;


    private String deliveryArrange;
    private String quotaStrategy;
    private String quotaWay;

    //接口文件返回数据
    private String interfaceStatus;
    private String interfaceMessage;


    /**
     * The box dimensions are in centimetres per their Swagger labels, while materialLength,
     * materialWide and materialHigh above state no unit; position orders properties in the
     * generated API documentation.
     */
    @ApiModelProperty(value = "件包装尺寸（长度CM）", position = 143)
    private BigDecimal boxPackageLength;
    @ApiModelProperty(value = "件包装尺寸（宽度CM）", position = 144)
    private BigDecimal boxPackageWidth;
    @ApiModelProperty(value = "件包装尺寸（高度CM）", position = 145)
    private BigDecimal boxPackageHeight;

    @ApiModelProperty(value = "通用名", position = 273)
    private String commonName;

    @ApiModelProperty(value = "供应商名称", position = 166)
    private String supplierName;

    @ApiModelProperty(value = "供应商编码", position = 167)
    private String supplierCode;

    @ApiModelProperty(value = "供应商账号", position = 168)
    private String toElsAccount;

    @ApiModelProperty(value = "批准文号", position = 273)
    private String approvalNumber;

    @ApiModelProperty(value = "原产地", position = 151)
    @Dict(dicCode = "areacode")
    private String sourceDist;

    @ApiModelProperty(value = "生产单位注册地址", position = 154)
    private String produceBookAddress;

    @ApiModelProperty(value = "生产企业编号", position = 273)
    @Dict(dicCode = "factoryid")
    private String productionEnterpriseNumber;

    /**
     * The barcode is kept as text, so leading zeros survive, which a numeric type would drop.
     */
    @ApiModelProperty(value = "商品条码", position = 160)
    private String productBarcode;

}
