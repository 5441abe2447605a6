/*
 * Holds one purchase request line together with the sourcing data attached to it, such as the
 * recommended supplier, prices, validity dates, source document references and a suggested
 * allocation quantity. It is a plain data holder with no logic of its own: quantities and prices
 * are BigDecimal, while tax rate, flags and the ladder price JSON are kept as unparsed strings.
 */
package com.selbelor.modules.demand.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Lombok generates getters, setters, toString, equals and hashCode for every field declared here.
 * Because callSuper defaults to false, the generated equals and hashCode compare only these fields
 * and ignore anything inherited from BaseDTO.
 */
@Data
public class RequestMatchInfomationDTO extends BaseDTO {
    /**
     * ID
     */
    private String requestItemId;
    /**
     * 采购申请单号
     */
    private String requestNumber;
    /**
     * 采购申请单行号
     */
    private String requestItemNumber;
    /**
     * 公司编码
     */
    private String company;
    /**
     * 采购组织
     */
    private String purchaseOrg;
    /**
     * 采购组
     */
    private String purchaseGroup;
    /**
     * 税码
     */
    private String taxCode;
    /**
     * 税率
     */
    private String taxRate;
    /**
     * 物料ID
     */
    private String materialId;
    /**
     * 物料编码
     */
    private String materialNumber;
    /**
     * 物料名称
     */
    private String MaterialName;
    /**
     * 物料规格
     */
    private String materialSpec;
    /**
     * 物料组
     */
    private String materialGroup;
    /**
     * 物料描述
     */
    private String materialDesc;
    /**
     * 推荐供应商
     */
    private String toElsAccount;
    /**
     * 推荐供应商名称
     */
    private String supplierName;
    /**
     * 数量
     */
    private BigDecimal quantity;
    /**
     * 待订购量
     */
    private BigDecimal toOrderQuantity;
    /**
     * 单价
     */
    private BigDecimal price;
    /**
     * 净价
     */
    private BigDecimal netPrice;
    /**
     * 首选供应商
     */
    private String preferredSupplier;
    /**
     * 有效开始日期
     */
    private Date effectiveDate;
    /**
     * 有效结束日期
     */
    private Date expiryDate;
    /**
     * 需求日期
     */
    private Date requireDate;
    /**
     * JIT
     */
    private String jit;
    /**
     * 货币
     */
    private String currency;
    /**
     * 库存地点
     */
    private String storageLocation;
    /**
     * 工厂
     */
    private String factory;
    /**
     * 估算否
     */
    private String estimate;
    /**
     * 来源类型
     */
    private String sourceType;
    /**
     * 来源单号ID
     */
    private String sourceId;
    /**
     * 来源SAP单号行号ID
     */
    private String sourceItemId;

    /**
     * 来源SAP单号
     */
    private String sourceNumber;
    /**
     * 来源SAP单号行号
     */
    private String sourceItemNumber;

    /**
     * 采购阶梯价
     */
    private String ladderPriceJson;

    /**
     * 需求类型
     */
    private String requestType;
    /**
     * 需求类型描述
     */
    private String requestTypeName;
    /**
     * 项目需求类型
     */
    private String itemRequestType;
    /**
     * 项目需求类型描述
     */
    private String itemRequestTypeName;
    /**
     * 检验标记
     */
    private String checkQuality;

    /**
     * 物料分类Code
     */
    private String cateCode;
    /**
     * 物料分类Name
     */
    private String cateName;

    /**
     * 采购单位
     */
    private String purchaseUnit;
    
    /**
     * 订单进度模板ID
     */
    private String orderProgressTemplateId;

    /**
     * Stored independently of orderProgressTemplateId, and nothing in this class keeps the ID,
     * number and name consistent. Whatever code fills this DTO must set all three together.
     */
    private String orderProgressTemplateNumber;

    /**
     * Stays null unless a caller sets it. Lombok's equals, hashCode and toString include it like
     * every other field declared here.
     */
    private String orderProgressTemplateName;
    
    /**
     * 协议合同ID
     */
    private String quotaProcotolId;
    
    /**
     * 建议分配数量
     */
    private BigDecimal suggestAllocQuantity;

    /**
     * 退货标识
     */
    private String quantityReturn;
}
