/*
 * Carries one e-bidding item line between layers: the inquiry header and line it belongs to, the
 * supplier, the material and its three purchase category levels, the requested quantity and date,
 * and the quoted prices, tax, currency and validity. It also holds quote tracking and
 * source-document references. There is no logic: Lombok generates the accessors. On the three
 * category fields, the Dict arguments name a lookup table, a filter that embeds the field's own
 * value through a ${field} placeholder, and a display text that joins the code and the name with
 * an underscore.
 */
package com.selbelor.modules.ebidding.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

/**
 * With chain = true, Lombok setters return this, so calls can be chained, for example new
 * PurchaseEBiddingItemDTO().setHeadId(h).setItemNumber(n). By Lombok's default, the generated
 * equals and hashCode do not call the superclass, so fields inherited from BaseDTO do not affect
 * equality.
 */
@Data
@Accessors(chain = true)
public class PurchaseEBiddingItemDTO extends BaseDTO {
    /**
     * Fixed version id for Java serialization. Changing it makes instances that were serialized
     * earlier fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 招投标物料单据id
     */
    private String relationId;
    /**
     * 询价头id
     */
    private String headId;
    /**
     * 询价单号
     */
    private String ebiddingNumber;
    /**
     * 询价单行号
     */
    private String itemNumber;
    /**
     * 标段
     */
    private String tender;
    /**
     * 询价供应商账号
     */
    private String toElsAccount;
    /**
     * 供应商代码
     */
    private String supplierCode;
    /**
     * 供应商名称
     */
    private String supplierName;
    /**
     * 行状态
     */
    private String itemStatus;
    /**
     * 行说明
     */
    private String itemDesc;

    /**
     * 物料代码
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
     * 规格型号
     */
    private String materialModel;
    /**
     * 材质
     */
    private String materialSpec;
    /**
     * 采购一级目录
     */
    @Dict(dicCode = "cate_level_code ='1' and  cate_code= '${oneLevel}'",dicText = "concat(cate_code,'_',cate_name)",dictTable = "purchase_material_code_unborn")
    private String oneLevel;
    /**
     * 采购二级目录
     */
    @Dict(dicCode = "cate_level_code ='2' and  cate_code= '${twoLevel}'",dicText = "concat(cate_code,'_',cate_name)",dictTable = "purchase_material_code_unborn")
    private String twoLevel;
    /**
     * 采购三级目录
     */
    @Dict(dicCode = "cate_level_code ='3' and  cate_code= '${threeLevel}'",dicText = "concat(cate_code,'_',cate_name)",dictTable = "purchase_material_code_unborn")
    private String threeLevel;

    /**
     * 需求日期
     */
    private Date requireDate;
    /**
     * 需求数量
     */
    private BigDecimal requireQuantity;
    /**
     * 数量单位
     */
    private String quantityUnit;
    /**
     * 供应商报价
     */
    private BigDecimal price;
    /**
     * 供应商含税价
     */
    private BigDecimal netPrice;
    /**
     * 税代码
     */
    private String taxCode;
    /**
     * 税率
     */
    private String taxRate;
    /**
     * 税额
     */
    private BigDecimal taxAmount;
    /**
     * 税费
     */
    private BigDecimal tax;
    /**
     * 含税总价
     */
    private BigDecimal netAmount;
    /**
     * 警戒总价
     */
    private BigDecimal vigilanceAmount;
    /**
     * 币种
     */
    private String currency;
    /**
     * 生效时间
     */
    private Date effectiveDate;
    /**
     * 失效时间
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
     * 供应商IP
     */
    private String quoteIp;
    /**
     * 采购备注
     */
    private String purchaseRemark;
    /**
     * 供应商备注
     */
    private String supplierRemark;
    /**
     * 来源单据号
     */
    private String sourceNumber;
    /**
     * 来源单据Id
     */
    private String sourceId;
    /**
     * 来源单据行id
     */
    private String sourceItemId;

    /**
     * 已删除
     */
    private Integer deleted;

    /**
     * 推荐品牌
     */
    private String brand;

    /**
     * 已转单数量
     */
    private String transferredOrdersQuantity;
}
