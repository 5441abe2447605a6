package com.selbelor.modules.bidding.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * @desc   返回接受数据
 */
@Data
public class PurchaseBiddingItemDTO extends BaseDTO{
    /**关系-ID*/
    private String relationId;

    /**主单-ID*/
    private String documentId;
    /**主单子表-ID*/
    private String documenItemtId;
    /**主单子表-主子表的区别在于像物料有一个父部件的概念，父部件也是物料，但是不用报价，所以应该分拆出来所有要报价的明细，才是子表*/
    private String documentParentId;

    /**明细表id*/
    private String headId;

    /**单据号*/
    private String biddingNumber;

    /**序号*/
    private String itemNumber;

    /**供应商账号*/
    private String toElsAccount;

    /**供应商编码*/
    private String supplierCode;

    /**供应商名称*/
    private String supplierName;

    /**生命状态*/
    private String itemStatus;

    /**供应商答复状态*/
    private String replyStatus;

    /**审批状态*/
    private String auditStatus;

    /**下发状态*/
    private String sendStatus;

    /**流程编号*/
    private String flowId;

    /**工厂编码*/
    private String factory;

    /**工厂名称*/
    private String factoryName;

    /**库存地点编码*/
    private String storageLocation;

    /**库存地点名称*/
    private String storageLocationName;

    /**交货地址*/
    private String deliveryAddress;

    /**厂商品牌*/
    private String brand;

    /**物料编码*/
    private String materialNumber;

    /**电商物料编码*/
    private String saleMaterialNumber;

    /**物料描述*/
    private String materialDesc;

    /**物料型号*/
    private String materialModel;

    /**物料规格*/
    private String materialSpec;

    /**物料属性1*/
    private String materialProperty1;
    /**物料属性2*/
    private String materialProperty2;
    /**物料属性3*/
    private String materialProperty3;
    /**物料属性4*/
    private String materialProperty4;
    /**物料属性5*/
    private String materialProperty5;

    /**物料分类编码*/
    private String materialGroup;

    /**物料分类名称*/
    private String materialGroupName;

    /**品类编码*/
    private String cateCode;

    /**品类名称*/
    private String cateName;

    /**采购周期*/
    private String purchaseCycle;

    /**采购类型*/
    private String purchaseType;

    /**需求日期*/
    private Date requireDate;

    /**交货日期*/
    private Date deliveryDate;

    /**数量*/
    private BigDecimal requireQuantity;

    /**采购单位*/
    private String purchaseUnit;

    /**最小包装量*/
    private BigDecimal minPackQuantity;

    /**最小订货量*/
    private BigDecimal minOrderQuantity;

    /**供应商目标价 不含税*/
    private BigDecimal price;

    /**供应商目标价 含税*/
    private BigDecimal netPrice;

    /**税码code*/
    private String taxCode;

    /**税率rate*/
    private String taxRate;

    /**最终税额*/
    private BigDecimal taxAmount;

    /**最终含税价总金额*/
    private BigDecimal netAmount;

    /**目标价格 */
    private BigDecimal targetPrice;

    /**参考价格*/
    private BigDecimal refPrice;

    /**价格单位*/
    private String priceUnit;

    /**币种*/
    private String currency;

    /**价格*/
    private String quotePrice;

    /**有效日期（起）*/
    private Date effectiveDate;

    /**有效日期（止）*/
    private Date expiryDate;

    /**报价时间*/
    private Date quoteTime;

    /**报价次数*/
    private Integer quoteCount;

    /**报价排名*/
    private Integer quoteRank;

    /**当前轮次*/
    private Integer currentRound;

    /**定额*/
    private BigDecimal quota;

    /**报价IP*/
    private String quoteIp;

    /**来源类型*/
    private String sourceType;

    /**来源单号*/
    private String sourceNumber;

    /**来源单行号*/
    private String sourceItemNumber;

    /**来源单行id*/
    private String sourceItemId;

    /**采购方备注*/
    private String purchaseRemark;

    /**供应商备注*/
    private String supplierRemark;

    /**扩展字段*/
    private String extendField;
}
