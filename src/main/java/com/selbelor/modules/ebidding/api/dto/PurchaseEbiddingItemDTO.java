package com.selbelor.modules.ebidding.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

/**
 * @Description: 采购寻源单行
 */
@Data
@Accessors(chain = true)
public class PurchaseEbiddingItemDTO extends BaseDTO {

    /**
     * Fixed at 1 so serialized item rows stay readable across builds that add fields; change it
     * only when old serialized forms must be rejected.
     */
    private static final long serialVersionUID = 1L;

    //寻源头id
    private String relationId;

    //采购寻源单头id
    private String headId;

    //采购单号id
    private String documentId;

    //采购单 行ID
    private String documenItemtId;

    //采购单 父级ID
    private String documentParentId;

    //采购寻源单号
    private String ebiddingNumber;

    //行号
    private String itemNumber;

    //供应商账号
    private String toElsAccount;

    //供应商代码
    private String supplierCode;

    //供应商名称
    private String supplierName;

    //状态
    @Dict("srmEbiddingItemStatus")
    private String itemStatus;

    /**
     * No comment names this field; its value is a code from the srmAuditStatus dictionary, stored
     * raw here and translated to a label by the Dict aspect.
     */
    @Dict("srmAuditStatus")
    private String auditStatus;

    /**
     * Holds a code from the srmSendStatus dictionary; like the other Dict fields, the stored value
     * is the code, not the display text.
     */
    @Dict("srmSendStatus")
    private String sendStatus;

    //流程id
    private String flowId;

    //工厂
    private String factory;

    //工厂名称
    private String factoryName;

    //库存地点
    private String storageLocation;

    //库存地点名称
    private String storageLocationName;

    //收货地址
    private String deliveryAddress;

    //品牌号
    private String brand;

    //销售码
    private String saleMaterialNumber;

    //物料id
    private String materialId;

    //物料号
    private String materialNumber;

    //物料描述
    private String materialDesc;

    //物料规格
    private String materialSpec;

    //物料组代码
    @Dict("MaterialGroup")
    private String materialGroup;

    //物料组描述
    private String materialGroupName;

    //品类代码
    private String cateCode;

    //品类名称
    private String cateName;

    //采购周期
    private String purchaseCycle;

    //采购类型
    @Dict("srmPurchaseType")
    private String purchaseType;

    //需求日期
    private Date requireDate;

    //需求数量
    private BigDecimal requireQuantity;

    //采购单位
    @Dict("unitCode")
    private String purchaseUnit;

    //确认数量
    private BigDecimal confirmQuantity;

    //最小包装量
    private BigDecimal minPackQuantity;

    //最小起订量
    private BigDecimal minOrderQuantity;

    //单价
    private BigDecimal price;

    //净价
    private BigDecimal netPrice;

    //税码
    private String taxCode;

    //税率
    private String taxRate;

    //起始价
    private BigDecimal startPrice;

    //税额
    private BigDecimal taxAmount;

    //净值
    private BigDecimal netAmount;

    //含税金额（总金额）
    private BigDecimal totalAmount;

    //不含税总金额
    private BigDecimal netTotalAmount;

    //目标价
    private BigDecimal targetPrice;

    //价格单位
    private String priceUnit;

    //币种
    @Dict("srmCurrency")
    private String currency;

    //生效日期
    private Date effectiveDate;

    //失效日期
    private Date expiryDate;

    //报价时间
    private Date quoteTime;

    //报价次数
    private Integer quoteCount;

    //报价排名
    private Integer quoteRank;

    //当前轮次
    private Integer currentRound;

    //物料名称
    private String materialName;

    //交货日期
    private Date deliveryDate;

    //反悔标识
    private String regretFlag;

    //报价份额
    private BigDecimal quota;

    //报价IP
    private String quoteIp;

    //来源类型
    private String sourceType;

    //来源单号
    private String sourceNumber;

    //来源单号行
    private String sourceItemNumber;

    //来源id
    private String sourceId;

    //来源行号id
    private String sourceItemId;

    //采购备注
    private String purchaseRemark;

    //供应商备注
    private String supplierRemark;

    //定价时间
    private Date pricedTime;
    /*******辅助字段*******/
    private String fbk1;// 辅助字段1
    /**
     * The fbk fields are free String slots with no typing or validation in this class; any meaning
     * comes from whoever fills them, so a value may be null or empty.
     */
    private String fbk2;// 辅助字段2
    private String fbk3;// 辅助字段3
    private String fbk4;// 辅助字段4
    private String fbk5;// 辅助字段5
    private String fbk6;// 辅助字段6
    private String fbk7;// 辅助字段7
    private String fbk8;// 辅助字段8
    private String fbk9;// 辅助字段9
    private String fbk10;// 辅助字段10
    private String fbk11;// 辅助字段11
    private String fbk12;// 辅助字段12
    private String fbk13;// 辅助字段13
    private String fbk14;// 辅助字段14
    private String fbk15;// 辅助字段15
    private String fbk16;// 辅助字段16
    private String fbk17;// 辅助字段17
    private String fbk18;// 辅助字段18
    private String fbk19;// 辅助字段19
    /**
     * Field names fbk1 to fbk20 are matched by name during mapping, so renaming or renumbering one
     * silently drops its data.
     */
    private String fbk20;// 辅助字段20

    /**扩展字段*/
    private String extendField;

}
