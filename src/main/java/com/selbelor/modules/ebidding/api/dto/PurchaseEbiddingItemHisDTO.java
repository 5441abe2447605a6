/*
 * Holds one flat record for a bidding line entry and has no logic of its own. The record covers
 * head, document and source identifiers, supplier and material details, quantities, prices and
 * amounts, quote time, count, rank and round, and twenty spare text slots. Lombok generates all of
 * its behaviour at compile time: accessors, equality and a string form. Fields that hold codes
 * carry @Dict with a dictionary key, which marks them for whatever processes that annotation.
 * Prices, quantities and amounts are BigDecimal, so arithmetic on them keeps exact decimal scale
 * instead of binary floating-point rounding.
 */
package com.selbelor.modules.ebidding.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import lombok.Data;
import lombok.experimental.Accessors;
import lombok.ToString;

import java.math.BigDecimal;
import java.util.Date;

@Data
@Accessors(chain = true)
@ToString
public class PurchaseEbiddingItemHisDTO extends BaseDTO {
    /**
     * This version number matters only when the class is serialized. Adding fields while keeping
     * it lets older serialized instances still be read, with the new fields left null. Changing it
     * makes previously written streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 关联ID
     */
    private String relationId;

    /**
     * 头ID
     */
    private String headId;

    /**
     * 单据ID
     */
    private String documentId;

    /**
     * 单据行ID
     */
    private String documenItemtId;

    /**
     * 单据父ID
     */
    private String documentParentId;

    /**
     * 竞价编号
     */
    private String ebiddingNumber;

    /**
     * 物料行号
     */
    private String itemNumber;

    /**
     * 供应商账号
     */
    private String toElsAccount;

    /**
     * 供应商编码
     */
    private String supplierCode;

    /**
     * 供应商 名称
     */
    private String supplierName;

    /**
     * 物料状态
     */
    @Dict("srmEbiddingItemStatus")
    private String itemStatus;

    /**
     * 审核状态
     */
    @Dict("srmAuditStatus")
    private String auditStatus;

    /**
     * 发送状态
     */
    @Dict("srmSendStatus")
    private String sendStatus;

    /**
     * 工作流ID
     */
    private String flowId;

    /**
     * 工厂代码
     */
    private String factory;

    /**
     * 工厂描述
     */
    private String factoryName;

    /**
     * 存储地点代码
     */
    private String storageLocation;

    /**
     * 存储地点描述
     */
    private String storageLocationName;

    /**
     * 送货地址
     */
    private String deliveryAddress;

    /**
     * 品牌
     */
    private String brand;

    /**
     * 销售物料
     */
    private String saleMaterialNumber;

    /**
     * 物料ID
     */
    private String materialId;

    /**
     * 物料编码
     */
    private String materialNumber;

    /**
     * 物料描述
     */
    private String materialDesc;

    /**
     * 物料规格
     */
    private String materialSpec;

    /**
     * 物料组编码
     */
    @Dict("MaterialGroup")
    private String materialGroup;

    /**
     * 物料组描述
     */
    private String materialGroupName;

    /**
     * 品类编码
     */
    private String cateCode;

    /**
     * 品类名称
     */
    private String cateName;

    /**
     * 采购周期
     */
    private String purchaseCycle;

    /**
     * 采购类型
     */
    @Dict("srmPurchaseType")
    private String purchaseType;

    /**
     * 需求日期
     */
    private Date requireDate;

    /**
     * 需求数量
     */
    private BigDecimal requireQuantity;

    /**
     * 单位
     */
    @Dict("unitCode")
    private String purchaseUnit;

    /**
     * 确认数量
     */
    private BigDecimal confirmQuantity;

    /**
     * 最小包装量
     */
    private BigDecimal minPackQuantity;

    /**
     * 最小订货量
     */
    private BigDecimal minOrderQuantity;

    /**
     * 含税单价
     */
    private BigDecimal price;

    /**
     * 不含税单价
     */
    private BigDecimal netPrice;

    /**
     * 税码
     */
    private String taxCode;

    /**
     * 税率
     */
    private String taxRate;

    /**
     * 起始价格
     */
    private BigDecimal startPrice;

    /**
     * 税额
     */
    private BigDecimal taxAmount;

    /**
     * 未税金额
     */
    private BigDecimal netAmount;

    /**
     * 含税金额
     */
    private BigDecimal totalAmount;

    /**
     * 不含税金额
     */
    private BigDecimal netTotalAmount;

    /**
     * 目标价格
     */
    private BigDecimal targetPrice;

    /**
     * 价格单位
     */
    private String priceUnit;

    /**
     * 币种
     */
    @Dict("srmCurrency")
    private String currency;

    /**
     * 生效日期
     */
    private Date effectiveDate;

    /**
     * 失效日期
     */
    private Date expiryDate;

    /**
     * 报价时间
     */
    private Date quoteTime;

    /**
     * 报价次数
     */
    private Integer quoteCount;

    /**
     * 报价排名
     */
    private Integer quoteRank;

    /**
     * 当前轮次
     */
    private Integer currentRound;

    /**
     * 物料名称
     */
    private String materialName;

    /**
     * 交货日期
     */
    private Date deliveryDate;

    private String regretFlag;

    /**
     * 配额
     */
    private BigDecimal quota;

    /**
     * 报价IP
     */
    private String quoteIp;

    /**
     * 来源类型
     */
    private String sourceType;

    /**
     * 来源单号
     */
    private String sourceNumber;

    /**
     * 来源行号
     */
    private String sourceItemNumber;

    /**
     * 来源Id
     */
    private String sourceId;

    /**
     * 来源子ID
     */
    private String sourceItemId;

    /**
     * 采方备注
     */
    private String purchaseRemark;

    /**
     * 供应商备注
     */
    private String supplierRemark;

    /**
     * 定价时间
     */
    private Date pricedTime;

    /**
     * 自定义字段1
     */
    private String fbk1;

    /**
     * 自定义字段2
     */
    private String fbk2;

    /**
     * 自定义字段3
     */
    private String fbk3;

    /**
     * 自定义字段4
     */
    private String fbk4;

    /**
     * 自定义字段5
     */
    private String fbk5;

    /**
     * 自定义字段6
     */
    private String fbk6;

    /**
     * 自定义字段7
     */
    private String fbk7;

    /**
     * 自定义字段8
     */
    private String fbk8;

    /**
     * 自定义字段9
     */
    private String fbk9;

    /**
     * 自定义字段10
     */
    private String fbk10;

    /**
     * 自定义字段11
     */
    private String fbk11;

    /**
     * 自定义字段12
     */
    private String fbk12;

    /**
     * 自定义字段13
     */
    private String fbk13;

    /**
     * 自定义字段14
     */
    private String fbk14;

    /**
     * 自定义字段15
     */
    private String fbk15;

    /**
     * 自定义字段16
     */
    private String fbk16;

    /**
     * 自定义字段17
     */
    private String fbk17;

    /**
     * 自定义字段18
     */
    private String fbk18;

    /**
     * 自定义字段19
     */
    private String fbk19;

    /**
     * 自定义字段20
     */
    private String fbk20;

    /**
     * 扩展字段
     */
    private String extendField;
}
