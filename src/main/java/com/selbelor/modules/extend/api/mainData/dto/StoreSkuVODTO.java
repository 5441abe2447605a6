/*
 * Carries one flattened record that combines a store's product listing with its supplier,
 * catalogue SKU details, prices, tax data and stock figures, so a caller can pass all of them
 * around as a single object. The class declares only private fields and no methods of its own;
 * Lombok generates the getters, setters, toString, equals and hashCode at compile time, and none
 * of them adds validation. Every field starts as null and stays null until set, so readers must
 * handle missing values for each attribute, including the BigDecimal prices and quantities.
 * Several sizes and counts such as weight, length, lowestBuy and shippedDay are held as String, so
 * any arithmetic on them needs parsing by the caller first.
 */
package com.selbelor.modules.extend.api.mainData.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class StoreSkuVODTO extends BaseDTO {

    /**
     * Unlike most fields, id has no description, but it is declared here rather than inherited, so
     * it does take part in equals and hashCode; two objects with the same id and any other
     * differing field are still unequal.
     */
    private String id;

    /**
     * 租户ELSACCOUNT
     */
    private String elsAccount;

    /**
     * 门店商品编码
     */
    private String codeOfStoreProduct;

    /**
     * 门店商品名称
     */
    private String nameOfStoreProduct;

    /**
     * 门店商品状态
     */
    private String statusOfStoreProduct;

    /**
     * 门店内码(主键ID)
     */
    private String storeId;

    /**
     * 门店代码
     */
    private String storeCode;

    /**
     * 门店名称
     */
    private String storeName;

    /**
     * 供应商ELSACCOUNT
     */
    private String toElsAccount;

    /**
     * 供应商编码
     */
    private String supplierCode;

    /**
     * 供应商名称
     */
    private String supplierName;

    /**
     * 商品id
     */
    private String skuId;

    /**
     * 商品编码
     */
    private String skuCode;

    /**
     * 商品名称
     */
    private String skuName;

    /**
     * 商品描述
     */
    private String skuDesc;

    /**
     * 商品条形码
     */
    private String barCode;

    /**
     * 商品计量单位
     */
    private String skuUnit;

    /**
     * 品牌id
     */
    private String brandId;

    /**
     * 品牌名称
     */
    private String brandName;

    /**
     * 生产商名称
     */
    private String manufacturerName;

    /**
     * 供货价格
     */
    private BigDecimal supplyPrice;

    /**
     * 合同价格(协议价)
     */
    private BigDecimal contractPrice;

    /**
     * 销售价格
     */
    private BigDecimal salePrice;

    /**
     * 毛利率
     */
    private BigDecimal grossProfitRate;

    /**
     * 商品税收编码
     */
    private String taxCode;

    /**
     * 商品税率
     */
    private BigDecimal taxRate;

    /**
     * SPU编码
     */
    private String spuCode;

    /**
     * 商品副标题
     */
    private String subTitle;

    /**
     * 商品描述信息
     */
    private String description;

    /**
     * 规格类型
     */
    private String specType;

    /**
     * 备注
     */
    private String memo;

    /**
     * 商品的UPC码
     */
    private String upc;

    /**
     * 商品基本状态
     */
    private String basicState;

    /**
     * 审核状态
     */
    private String auditStatus;

    /**
     * 是否使用单位转换
     */
    private String useUnitConversion;

    /**
     * 计量单位类型id
     */
    private String unitTypeId;

    /**
     * 计量单位
     */
    private String unit;

    /**
     * 单位显示名称
     */
    private String displayUnit;

    /**
     * 显示单位id
     */
    private String displayUnitId;

    /**
     * 重量
     */
    private String weight;

    /**
     * 重量单位
     */
    private String weightUnit;

    /**
     * 体积
     */
    private String volumn;

    /**
     * SPU ID
     */
    private String spuId;

    /**
     * 公司
     */
    private String company;

    /**
     * 公司ID
     */
    private String companyId;

    /**
     * 目录ID
     */
    private String catalogId;

    /**
     * 供货公司ID
     */
    private String supplyCompanyId;

    /**
     * 产地
     */
    private String productArea;

    /**
     * 包装清单
     */
    private String wareQd;

    /**
     * 商品介绍
     */
    private String introduction;

    /**
     * 售后服务
     */
    private String wserve;

    /**
     * 最低购买量
     */
    private String lowestBuy;

    /**
     * APP端介绍
     */
    private String nappIntroduction;

    /**
     * 京东物流
     */
    private String jdLogistics;

    /**
     * seo模式
     */
    private String seoModel;

    /**
     * This field and the five after it have no description and are plain Strings; the class
     * neither fills nor checks them, and Lombok names their accessors from the field name, so self
     * becomes getSelf and setSelf.
     */
    private String self;

    /**
     * Held apart from introduction and nappIntroduction; nothing in this class copies one into
     * another, so setting one leaves the others null unless set separately.
     */
    private String wxIntroduction;

    /**
     * Stored as a String with no allowed values defined in this class, so whatever codes it holds
     * are decided entirely by the code that sets and reads it.
     */
    private String factoryShip;

    /**
     * For a field whose second letter is uppercase, Lombok generates getNIntroduction and
     * setNIntroduction, so tools that derive property names from accessors may expose a name other
     * than nIntroduction; keep this in mind when mapping it to JSON or database columns.
     */
    private String nIntroduction;

    /**
     * Also an unconstrained String; like customized or needSplit, whose comments mark them as
     * yes-or-no fields, nothing here limits it to fixed codes or converts it to a boolean.
     */
    private String energySaving;

    /**
     * Kept separate from wserve; neither is compared to or derived from the other in this class,
     * so callers that fill one must fill the other themselves if both are read.
     */
    private String shouhou;

    /**
     * 分类ID
     */
    private String categoryId;

    /**
     * 参数详情JSON
     */
    private String prarmDetailJson;

    /**
     * 主编码
     */
    private String primaryCode;

    /**
     * 打印价格
     */
    private BigDecimal printPrice;

    /**
     * 采购分类ID
     */
    private String purchaseClassId;

    /**
     * 预算分类ID
     */
    private String budgetClassId;

    /**
     * 预算分类Code
     */
    private String budgetClassCode;

    /**
     * SKU来源ID
     */
    private String fromSkuId;

    /**
     * 标准价
     */
    private BigDecimal standardPrice;

    /**
     * 基础产品ID
     */
    private String baseProductId;

    /**
     * 基础产品Code
     */
    private String baseProductCode;

    /**
     * 扩展字段A
     */
    private String fieldA;

    /**
     * 扩展字段B
     */
    private String fieldB;

    /**
     * 扩展字段C
     */
    private String fieldC;

    /**
     * 扩展字段D
     */
    private String fieldD;

    /**
     * 扩展字段E
     */
    private String fieldE;

    /**
     * 拼音
     */
    private String pinyin;

    /**
     * EAN码
     */
    private String eanCode;

    /**
     * 海关的HS编码
     */
    private String hsCode;

    /**
     * 规格
     */
    private String spec;

    /**
     * 是否校验预算
     */
    private String checkBudget;

    /**
     * SKU来源分类ID
     */
    private String fromCategoryId;

    /**
     * 平台品类编码
     */
    private String platformCategoryCode;

    /**
     * 平台品类ID
     */
    private String platformCategoryId;

    /**
     * 进货价
     */
    private BigDecimal purchasePrice;

    /**
     * 来源供应商ID
     */
    private String fromSupplierCompanyId;

    /**
     * 生产状态
     */
    private String productionState;

    /**
     * SKU发货天数
     */
    private String shippedDay;

    /**
     * 商品类型
     */
    private String productType;

    /**
     * 最小计费数量
     */
    private String minFeeQty;

    /**
     * 失效日期
     */
    private Date expirationDate;

    /**
     * 是否循环桶
     */
    private String returnBarrel;

    /**
     * 空桶sku编码
     */
    private String emptyBarrelCode;

    /**
     * 促销代码
     */
    private String promotionCode;

    /**
     * 促销编号
     */
    private String promotionNum;

    /**
     * 税收编码
     */
    private String taxCodeSku;

    /**
     * 高
     */
    private String height;

    /**
     * 存货编码
     */
    private String invcode;

    /**
     * 长
     */
    private String length;

    /**
     * 宽
     */
    private String width;

    /**
     * 销售区域码
     */
    private String saleAreaCode;

    /**
     * 税类编码
     */
    private String taxClassCode;

    /**
     * 质保期
     */
    private String guaranteePeriod;

    /**
     * 包装数量
     */
    private BigDecimal packageNum;

    /**
     * 业务账号
     */
    private String busAccount;

    /**
     * 商品货号
     */
    private String goodsNumber;

    /**
     * 商品型号
     */
    private String productModel;

    /**
     * 开票编码
     */
    private String taxationCode;

    /**
     * 开票劳务名称
     */
    private String laborServiceName;

    /**
     * 商品分类简称
     */
    private String productClassAbbreviation;

    /**
     * 销项税率
     */
    private BigDecimal outputTaxRate;

    /**
     * 销项编码
     */
    private String outputTaxCode;

    /**
     * 供货净价
     */
    private BigDecimal netSupplyPrice;

    /**
     * 建议售价
     */
    private BigDecimal suggestSalePrice;

    /**
     * 供货毛利率
     */
    private BigDecimal supplyGrossProfitRate;

    /**
     * 库存类型
     */
    private String stockType;

    /**
     * 安全库存阈值
     */
    private BigDecimal safetyStockThreshold;

    /**
     * 发货提醒
     */
    private String deliveryNotice;

    /**
     * 是否定制
     */
    private String customized;

    /**
     * 官方售价
     */
    private BigDecimal officialPrice;

    /**
     * 商品链接
     */
    private String linkUrl;

    /**
     * 图片链接
     */
    private String imgLinkUrl;

    /**
     * 保质期（天）
     */
    private BigDecimal shelfLifeDays;

    /**
     * 商品状态
     */
    private String advancedState;

    /**
     * 产地
     */
    private String makeAddr;

    /**
     * 货源状态
     */
    private String sourceStatus;

    /**
     * 创建方式
     */
    private String createMode;

    /**
     * 来源类型
     */
    private String sourceType;

    /**
     * 物料编码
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
     * 是否福利商品
     */
    private String welfareProduct;

    /**
     * 福利类别
     */
    private String welfareType;

    /**
     * 可用库存数量
     */
    private BigDecimal available;

    /**
     * 可用库存显示数量
     */
    private BigDecimal displayAvailableQuantity;

    /**
     * 批次号
     */
    private String batchNo;

    /**
     * 过期日期
     */
    private Date expiredDate;

    /**
     * 内部价格
     */
    private BigDecimal innerPrice;

    /**
     * 超卖数量
     */
    private BigDecimal oversellQty;

    /**
     * 生产日期
     */
    private Date productionDate;

    /**
     * 实际库存数量
     */
    private BigDecimal quantity;

    /**
     * 预订数量
     */
    private BigDecimal reserved;

    /**
     * 显示预订数量
     */
    private BigDecimal displayReserved;

    /**
     * 安全库存数量
     */
    private BigDecimal safeQty;

    /**
     * 库存是否使用单位转换
     */
    private String stockUseUnitConversion;

    /**
     * 计量单位类型名称
     */
    private String unitTypeName;

    /**
     * 显示数量
     */
    private BigDecimal displayQuantity;

    /**
     * 单位转换因子
     */
    private BigDecimal conversionFactor;

    /**
     * 库存状态
     */
    private String stockStatus;

    /**
     * 仓库id
     */
    private String warehouseId;

    /**
     * 库存预警值
     */
    private BigDecimal warningQuantity;

    /**
     * 预警显示值
     */
    private BigDecimal displayWarningQuantity;

    /**
     * 平台库存总量(实际数量)
     */
    private BigDecimal platformTotalQuantity;

    /**
     * 平台库存总量(显示数量)
     */
    private BigDecimal platformTotalDisplayQuantity;

    /**
     * 已支付数量
     */
    private BigDecimal totalPaymentOfQuantity;

    /**
     * 是否可拆零
     */
    private String needSplit;

    /**
     * 价格区间_开始
     */
    private BigDecimal priceStartInterval;

    /**
     * 价格区间_结束
     */
    private BigDecimal priceEndInterval;

    /**
     * 显示分类id
     */
    private String displayCategoryId;

    /**
     * 主表ID
     */
    private String headId;

    /**
     * 装箱数
     */
    private BigDecimal packageQuantity;

    /**
     * An undocumented String code held alongside skuCode, codeOfStoreProduct and primaryCode; this
     * class neither links nor checks these codes against each other, so they can disagree unless
     * the code that fills them keeps them consistent.
     */
    private String tcSkuCode;

    /**
     * 属性描述
     */
    private String attrDesc;
}
