/*
 * Carries one purchase-material record as plain data: template identity, material master
 * attributes, purchasing, quality and storage settings, and workflow and ERP flags, followed by a
 * second set of item-prefixed fields (factory, batch, catalog, asset, source, quota arrangement,
 * ERP flag, JIT) that sit beside their header counterparts rather than replacing them. It ends
 * with a list of unit-conversion DTOs. There is no logic and no shared state; values are only read
 * and written through accessors. Quantities, tolerances and dimensions are BigDecimal, so they
 * keep exact decimal scale. Weights, shelf lives and lead times are kept as text, and the purchase
 * unit ratio is split into two Integer fields, numerator and denominator.
 */
package com.selbelor.modules.material.api.dto;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

/**
 * Lombok generates a getter and setter for every field, a no-argument constructor, and equals,
 * hashCode and toString over all fields, including materialUnitDTOList. Every field therefore
 * starts as null, including the list and the boxed purchaseUnitMolecular and
 * purchaseUnitDenominator. A caller that divides the two, for example molecular 3 over denominator
 * 2 giving 1.5 units, must handle null and zero itself, because nothing here checks them. Because
 * hashCode reads mutable fields, changing any field after the object is placed in a HashSet or
 * used as a HashMap key makes later lookups miss it.
 */
@Data
public class PurchaseMaterialHeadExtendDTO {

    /**
     * 采购物料模板编号
     */
    private String templateNumber;

    /**
     * 模板名称
     */
    private String templateName;

    /**
     * 模板版本
     */
    private Integer templateVersion;

    /**
     * 模板账套
     */
    private String templateAccount;

    /**
     * 物料编号
     */
    private String materialNumber;

    /**
     * 物料名称
     */
    private String materialName;

    /**
     * 物料描述
     */
    private String materialDesc;

    /**
     * 物料组
     */
    private String materialGroup;

    /**
     * 物料组名称
     */
    private String materialGroupName;

    /**
     * 物料类型
     */
    private String materialType;

    /**
     * 物料类型
     */
    private String materialTypeName;

    /**
     * 分类编码
     */
    private String cateCode;

    /**
     * 分类名称
     */
    private String cateName;

    /**
     * 品牌
     */
    private String brand;

    /**
     * 分类层级编码
     */
    private String cateLevelCode;

    /**
     * 最小起订量
     */
    private BigDecimal minOrderQuantity;

    /**
     * 最小包装量
     */
    private BigDecimal minPackQuantity;

    /**
     * 采购周期
     */
    private String purchaseCycle;

    /**
     * 采购类型
     */
    private String purchaseType;

    /**
     * 校验方式
     */
    private String checkWay;

    /**
     * 账套删除
     */
    private String blocDel;

    /**
     * 采购组织
     */
    private String purchaseOrg;


    /**
     * 采购分子
     */
    private Integer purchaseUnitMolecular;

    /**
     * 安全库存
     */
    private String safetyStock;

    /**
     * 采购分母
     */
    private Integer purchaseUnitDenominator;

    /**
     * 采购组织
     */
    private String	purchaseOrgName;

    /**
     * 毛重(KG)
     */
    private String	grossWeight;

    /**
     * 净重(KG)
     */
    private String	netWeight;

    /**
     * 订单单位
     */
    private String orderUnit;

    /**
     * 库存单位
     */
    private String repertoryUnit;

    /**
     * 基本单位
     */
    private String baseUnit;

    /**
     * 采购单位
     */
    private String purchaseUnit;

    /**
     * 重量单位
     */
    private String weightUnit;

    /**
     * 采购来源
     */
    private String sourceType;

    /**
     * 物料型号
     */
    private String materialModel;

    /**
     * 物料规格
     */
    private String materialSpec;

    /**
     * QM激活
     */
    private String qmActivate;

    /**
     * 检验类型
     */
    private String checkType;

    /**
     * 检验质量
     */
    private String checkQuality;

    /**
     * 冻结
     */
    private String freeze;

    /**
     * 锁定
     */
    private String locked;

    /**
     * 是否自动创建批次号
     */
    private String autoCreateCode;

    /**
     * 是否启用序列号管理:
     */
    private String activateIndicator;

    /**
     * 默认存储地点
     */
    private String storageLocationCode;

    /**
     * 物料产品线
     */
    private String productLine;

    /**
     * 欠交容差(%)
     */
    private BigDecimal lackTolerance;

    /**
     * 超交容差(%)
     */
    private BigDecimal overTolerance;

    /**
     * ERP物料编号
     */
    private String erpMaterialNumber;

    /**
     * 专营公司编码
     */
    private String specialityCode;

    /**
     * 专营公司名称
     */
    private String specialityCame;

    /**
     * 专营分类编码
     */
    private String specialityCateCode;

    /**
     * 专营分类名称
     */
    private String specialityCateCame;

    /**
     * 材质
     */
    private String texture;

    /**
     * 零件或电子档链接
     */
    private String electricityLink;

    /**
     * 图片
     */
    private String picture;

    /**
     * 申请部门
     */
    private String applyDept;

    /**
     * 物料长(CM)
     */
    private BigDecimal materialLength;

    /**
     * 物料宽(CM)
     */
    private BigDecimal materialWide;

    /**
     * 物料高(CM)
     */
    private BigDecimal materialHigh;

    /**
     * 存储条件(℃)
     */
    private String temperatureCondition;

    /**
     * 保质期(天)
     */
    private String storageCondition;

    /**
     * 最小保质期
     */
    private String minShelfLife;

    /**
     * 总保质期
     */
    private String totalShelfLife;

    /**
     * 旧物料编号
     */
    private String oldMaterialNumber;

    /**
     * 名额安排
     */
    private String quotaArrangement;

    /**
     * 流程id
     */
    private String flowId;

    /**
     * 任务id
     */
    private String taskId;

    /**
     * 审核状态
     */
    private String auditStatus;

    /**
     * 是否下发ERP
     */
    private String writeErp;

    /**
     * 工厂
     */
    private String factory;

    /**
     * 工厂名称
     */
    private String factoryName;

    /**
     * 采购组
     */
    private String purchaseGroup;

    /**
     * 采购组名称
     */
    private String purchaseGroupName;

    /**
     * 批次要求
     */
    private String batch;

    /**
     * 目录
     */
    private String catalog;

    /**
     * 记入固定资产
     */
    private String asset;

    /**
     * 无源
     */
    private String source;

    /**
     * 工厂删除
     */
    private String factoryDel;

    /**
     * 计划交货时间(天)
     */
    private String leadTime;

    /**
     * 收货处理时间(天)
     */
    private String receivingTime;

    /**
     * JIT
     */
    private String jit;

    /**
     * 备注
     */
    private String remark;

    /**
     * 工厂
     */
    private String	itemFactory;

    /**
     * 工厂名称
     */
    private String	itemFactoryName;

    /**
     * 明细批次要求
     */
    private String	itemBatch;

    /**
     * 明细目录
     */
    private String	itemCatalog;

    /**
     * 明细记入固定资产
     */
    private String	itemAsset;

    /**
     * 明细无源
     */
    private String	itemSource;

    /**
     * 明细名额安排
     */
    private String	itemQuotaArrangement;

    /**
     * 明细是否下发ERP
     */
    private String itemWriteErp;

    /**
     * 明细JIT
     */
    private String itemJit;

    /**
     * 送货安排
     */
    private String deliveryArrange;

    /**
     * 动态ERP调配策略
     */
    private String quotaStrategy;

    /**
     * 定额方式
     */
    private String quotaWay;

    /**
     * oms多单位换算表
     */
    private List<PurchaseMaterialUnitDTO> materialUnitDTOList;

}
