/*
 * Simplified product SKU record that carries naming, unit conversion, pricing, stock, supplier and
 * organisation, shelf and audit state, and shipping details as plain fields with no logic of its
 * own. Lombok builds every accessor, and the class is Serializable so instances can cross Java
 * serialization boundaries.
 */
package com.selbelor.modules.material.api.dto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.Instant;
import java.util.Map;

import lombok.Data;

@Data
public class ProductSimpleSkuDO implements Serializable {
    /**
     * id, supplierId and companyId are Strings, while spuId, storeId and freightTemplateId are
     * Longs. Callers converting between these ids must handle both types.
     */
    private String id;
    private String code;
    /**
     * 商品名称
     */
    private String name;
    /**
     * 副标题
     */
    private String subTitle;

    /**
     * 主图
     */
    private String productImg;

    /**
     * 是否使用单位转换
     */
    private Boolean useUnitConversion;

    /**
     * 单位类型
     */
    private String unitTypeName;

    /**
     * 基本单位
     */
    private String unit;

    /**
     * 采购单位
     */
    private String displayUnitName;

    /**
     * 换算因子
     */
    private Integer conversionFactor;

    /**
     * 是否收藏
     */
    private Boolean isFavorite;

    /**
     * 采购分类
     */
    private String purchaseClassName;

    /**
     * 商城分类ID
     */
    private String categoryId;

    /**
     * 商城分类名称
     */
    private String categoryName;

    /**
     * 所属平台分类
     */
    private String platformCategoryId;

    /**
     * 品牌名称
     */
    private String brandName;

    /**
     * 供应信息ID
     */
    private String supplierId;

    /**
     * sku 所属供应商信息名称
     */
    private String supplierName;

    /**
     * 采购组织编码
     */
    private String companyId;

    /**
     * sku采购组织名称
     */
    private String companyName;

    /**
     * sku 所属仓库名称
     */
    private String storeName;

    /**
     * 库存状态
     */
    private String stockStatus;

    /**
     * 库存
     */
    private Long stockQuantity;

    /**
     * price
     */
    private BigDecimal price;

    /**
     * standardPrice
     */
    private BigDecimal standardPrice;

    /**
     * 商品简介
     */
    private String remark;

    /**
     * 采购帮助信息
     */
    private String lowestBuy;

    /**
     * 是否三方商品
     */
    private Boolean isThirdProduct;

    /**
     * 商品上下架状态
     */
    private Boolean onOffShelves;

    /**
     * This is a wrapper Boolean, so Lombok names its accessors getIsDeleted and setIsDeleted
     * rather than isDeleted. The same applies to isFavorite and isThirdProduct, and a null value
     * must be handled before unboxing.
     */
    private Boolean isDeleted;
    /**
     * 审核状态
     * */
    private String auditStatus;
    /**
     * 状态
     * */
    private String state;
    /**
     * 物流重量
     * */
    private Double weight;
    /**
     * 重量单位
     * */
    private String weightUnit;
    /**
     * 体积
     * */
    private String volumn;
    /**
     * 规格参数
     * */
    private String spec;
    /**
     * 运费模板id
     * */
    private Long freightTemplateId;
    /**
     * 价格状态
     * */
    private String priceStatus="";
    /**
     *  商品销量
     * */
    private Integer sales;
    /**
     * 预计发货时间
     * */
    private Instant shippedDate;
    /**
     * 商品生产是否完成
     * */
    private String productionState;
    /**
     * 天后发货
     * */
    private Long shippedDay;
    /**
     * 是否可以购买
     * */
    private Boolean canBuy;
    /**
     * 商品类型
     * */
    private String productType;
    /**
     * 标签名称
     * */
    private String labelNames;
    /**
     * 协议价格
     * */
    private Map<Long, Double> agreementPrice;
    /**
     * 分仓id
     * */
    private Long storeId;
    /**
     * 最低起购量
     * */
    private Long minFeeQty;
    /**
     * 采购状态
     * */
    private Boolean buildPurchaseState;
    /**
     * 商品spuId
     * */
    private Long spuId;
    /**
     * 积分价格
     * */
    private Long pointPrice;
    /**
     * 积分比例
     * */
    private Long pointRatio;

    /**
     * 商品来源skuId
     */
    private String fromSkuId;

    /**
     * 商品来源供应商ID
     */
    private String fromSupplierCompanyId;
}
