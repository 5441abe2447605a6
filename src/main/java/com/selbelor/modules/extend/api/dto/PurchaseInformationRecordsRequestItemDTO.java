/*
 * Carries one line of a purchase price-record request as a flat bean. The request-prefixed fields
 * carry the requested operation type, record number, purchase organisation and factory, plus the
 * adjusted dates, prices and ladder-price JSON. The fields from infoRecordId on hold the source
 * record's supplier, material, price and trade data, followed by the fbk text fields. Lombok
 * generates every accessor, so the class holds no logic and no field is computed from another.
 * Each date is bound and printed as yyyy-MM-dd by three layers: Spring parameter binding, Jackson
 * and fastjson. Only the Jackson annotation fixes the zone, at GMT+8, so an instant at 20:00 UTC
 * prints under Jackson as the following calendar day.
 */
package com.selbelor.modules.extend.api.dto;

import com.alibaba.fastjson.annotation.JSONField;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode
public class PurchaseInformationRecordsRequestItemDTO {
    /**
     * Static, so Lombok creates no accessor for it and leaves it out of equals, hashCode and
     * toString.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 关联id
     */
    @ApiModelProperty(value = "关联id", position = 2)
    @SrmLength(max = 50)
    private String relationId;
    /**
     * 价格申请行号
     */
    @ApiModelProperty(value = "价格申请行号", position = 6)
    @SrmLength(max = 50)
    private String itemNumber;

    /**
     * 头id
     */
    @ApiModelProperty(value = "头表id", position = 3)
    @SrmLength(max = 50)
    private String headId;
    /**
     * 操作类型
     */
    @ApiModelProperty(value = "操作类型", position = 4)
    @SrmLength(max = 100)
    private String requestOptType;
    /**
     * 申请价格记录号
     */
    @ApiModelProperty(value = "申请价格记录号", position = 5)
    @SrmLength(max = 50)
    private String requestInfoRecordNumber;
    /**
     * 扩充采购组织
     */
    @ApiModelProperty(value = "扩充采购组织", position = 6)
    @SrmLength(max = 100)
    private String requestPurchaseOrg;

    @SrmLength(max = 100)
    private String requestPurchaseFactory;
    /**
     * 调整后有效起始日期
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @JSONField(format="yyyy-MM-dd")
    @ApiModelProperty(value = "调整后有效起始日期", position = 7)
    private Date requestEffectiveDate;

    /**
     * 调整后有效截止日期
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @JSONField(format="yyyy-MM-dd")
    @ApiModelProperty(value = "调整后有效截止日期", position = 8)
    private Date requestExpiryDate;

    /**
     * 调整后含税价
     */
    @ApiModelProperty(value = "调整后含税价", position = 9)
    @SrmLength(max=12)
    private BigDecimal requestPrice;
    /**
     * 调整后不含税价
     */
    @ApiModelProperty(value = "调整后不含税价", position = 10)
    @SrmLength(max=12)
    private BigDecimal requestNetPrice;
    /**
     * 调整后阶梯价格
     */
    @ApiModelProperty(value = "调整后阶梯价格", position = 11)
    @SrmLength(max=1000)
    private String requestLadderPriceJson;
    /**
     * 源价格记录ID
     */
    @ApiModelProperty(value = "源价格记录ID", position = 12)
    @SrmLength(max = 50)
    private String infoRecordId;
    /**
     * 源价格记录号
     */
    @ApiModelProperty(value = "源价格记录号", position = 13)
    @SrmLength(max = 50)
    private String infoRecordNumber;
    /**
     * 价格记录类型
     */
    @ApiModelProperty(value = "价格记录类型", position = 14)
    @SrmLength(max = 100)
    private String recordType;
    /**
     * 对方ELS账号
     */
    @ApiModelProperty(value = "对方ELS账号", position = 15)
    @SrmLength(max=50)
    private String toElsAccount;
    /**
     * 供应商编码
     */
    @ApiModelProperty(value = "供应商编码", position = 16)
    @SrmLength(max = 100)
    private String supplierCode;
    /**
     * 供应商名称
     */
    @ApiModelProperty(value = "供应商名称", position = 17)
    @SrmLength(max = 100)
    private String supplierName;
    @SrmLength(max = 100)
    private String company;
    /**
     * 采购组织
     */
    @SrmLength(max = 100)
    private String purchaseOrg;
    /**
     * 采购组
     */
    @SrmLength(max = 100)
    private String purchaseGroup;
    /**
     * 工厂
     */
    @SrmLength(max = 100)
    private String factory;
    /**
     * 物料组
     */
    @ApiModelProperty(value = "物料组", position = 22)
    @SrmLength(max = 100)
    private String materialGroup;
    /**
     * 物料编码
     */
    @ApiModelProperty(value = "物料编码", position = 23)
    @SrmLength(max = 100)
    private String materialNumber;
    /**
     * 物料描述
     */
    @ApiModelProperty(value = "物料描述", position = 24)
    @SrmLength(max = 1000)
    private String materialDesc;
    /**
     * 物料名称
     */
    @ApiModelProperty(value = "物料名称", position = 25)
    @SrmLength(max = 1000)
    @KeyWord
    private String materialName;
    /**
     * 物料分类
     */
    @ApiModelProperty(value = "物料分类", position = 26)
    @SrmLength(max = 100)
    private String cateCode;
    /**
     * 物料分类名称
     */
    @ApiModelProperty(value = "物料分类名称", position = 27)
    @SrmLength(max = 100)
    private String cateName;
    /**
     * 含税价
     */
    @ApiModelProperty(value = "含税价", position = 28)
    @SrmLength(max=12)
    private BigDecimal price;
    /**
     * 不含税价
     */
    @ApiModelProperty(value = "不含税价", position = 29)
    @SrmLength(max=12)
    private BigDecimal netPrice;
    /**
     * 价格单位
     */
    @ApiModelProperty(value = "价格单位", position = 30)
    @SrmLength(max = 100)
    private String priceUnit;
    /**
     * 价格类型
     */
    @ApiModelProperty(value = "价格类型", position = 31)
    @SrmLength(max = 100)
    private String priceType;
    /**
     * 币别
     */
    @ApiModelProperty(value = "币别", position = 32)
    @SrmLength(max = 100)
    private String currencyCode;
    /**
     * 税码
     */
    @ApiModelProperty(value = "税码", position = 33)
    @SrmLength(max = 100)
    private String taxCode;
    /**
     * 税率
     */
    @ApiModelProperty(value = "税率", position = 34)
    @SrmLength(max = 100)
    private String taxRate;
    /**
     * 订单价格单位
     */
    @ApiModelProperty(value = "订单价格单位", position = 35)
    @SrmLength(max = 100)
    private String orderPriceUnit;
    /**
     * 有效起始日期
     */
    @JSONField(format="yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @ApiModelProperty(value = "价格记录有效起始日期", position = 36)
    private Date effectiveDate;
    /**
     * 有效截止日期
     */
    @JSONField(format="yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @ApiModelProperty(value = "价格记录有效截止日期", position = 37)
    private Date expiryDate;
    /**
     * 采购单位
     */
    @ApiModelProperty(value = "采购单位", position = 38)
    @SrmLength(max = 100)
    private String purchaseUnit;
    /**
     * 最小订单数量
     */
    @ApiModelProperty(value = "最小订单数量", position = 39)
    @SrmLength(max=12)
    private BigDecimal minQuantity;
    /**
     * 最小包装量
     */
    @ApiModelProperty(value = "最小包装量", position = 40)
    @SrmLength(max=12)
    private BigDecimal minPackQuantity;
    /**
     * 资源组
     */
    @ApiModelProperty(value = "资源组", position = 41)
    @SrmLength(max = 100)
    private String resourceGroup;
    /**
     * 制造商编号
     */
    @ApiModelProperty(value = "制造商编号", position = 42)
    @SrmLength(max = 100)
    private String manufacturersCode;
    /**
     * 制造商零件号
     */
    @ApiModelProperty(value = "制造商零件号", position = 43)
    @SrmLength(max = 100)
    private String manufacturersParts;
    /**
     * 制造商名称
     */
    @ApiModelProperty(value = "制造商名称", position = 44)
    @SrmLength(max = 100)
    private String manufacturersName;
    /**
     * 供应商物料号
     */
    @ApiModelProperty(value = "供应商物料号", position = 45)
    @SrmLength(max = 100)
    private String supplierMaterialCode;
    /**
     * 供应商物料编号
     */
    @ApiModelProperty(value = "供应商物料编号", position = 46)
    @SrmLength(max = 100)
    private String saleMaterialNumber;
    /**
     * 国贸条件
     */
    @ApiModelProperty(value = "国贸条件", position = 47)
    @SrmLength(max = 100)
    private String tradeCondition;
    /**
     * 国贸条件2
     */
    @ApiModelProperty(value = "国贸条件2", position = 48)
    @SrmLength(max = 100)
    private String tradeCondition2;
    /**
     * 到货地址
     */
    @ApiModelProperty(value = "到货地址", position = 49)
    @SrmLength(max = 100)
    private String address;
    /**
     * 付款条件
     */
    @ApiModelProperty(value = "付款条件", position = 50)
    @SrmLength(max = 100)
    private String payTermsCode;
    /**
     * 供应商子范围
     */
    @ApiModelProperty(value = "供应商子范围", position = 51)
    @SrmLength(max = 100)
    private String supplierSubScope;
    /**
     * 过量交货容差(%)
     */
    @ApiModelProperty(value = "过量交货容差(%)", position = 52)
    @SrmLength(max = 100)
    private String overDeliveryTolerance;
    /**
     * 不足交货容差(%)
     */
    @ApiModelProperty(value = "不足交货容差(%)", position = 53)
    @SrmLength(max = 100)
    private String underDeliveryTolerance;
    /**
     * 运费
     */
    @ApiModelProperty(value = "运费", position = 54)
    @SrmLength(max=12)
    private BigDecimal freight;
    /**
     * 折扣
     */
    @ApiModelProperty(value = "折扣", position = 55)
    @SrmLength(max=12)
    private BigDecimal discount;
    /**
     * 净价
     */
    @ApiModelProperty(value = "净价", position = 56)
    @SrmLength(max=12)
    private BigDecimal theNetPrice;
    /**
     * 备注
     */
    @ApiModelProperty(value = "备注", position = 57)
    @SrmLength(max = 1000)
    private String remark;
    /**
     * 阶梯价格（json字段）
     */
    @ApiModelProperty(value = "阶梯价格", position = 58)
    private String ladderPriceJson;

    /**
     * 是否已生成价格主数据
     */
    @ApiModelProperty(value = "是否已生成价格主数据", position = 58)
    @SrmLength(max = 100)
    private String changeToPrice;
    /**
     * 价格主数据生成异常信息
     */
    @ApiModelProperty(value = "价格主数据生成异常信息", position = 58)
    @SrmLength(max = 100)
    private String priceCreateErrorMsg;
    /**
     * fbk1 to fbk22 are free string fields whose Swagger description is just the field name. All
     * take a SrmLength bound of 100 except fbk7 and fbk13, which take 1000. Positions rise with
     * the field number from 59 for fbk1 to 78 for fbk20.
     */
    @ApiModelProperty(value = "fbk1", position = 59)
    @SrmLength(max = 100)
    private String fbk1;
    @ApiModelProperty(value = "fbk2", position = 60)
    @SrmLength(max = 100)
    private String fbk2;
    @ApiModelProperty(value = "fbk3", position = 61)
    @SrmLength(max = 100)
    private String fbk3;
    @ApiModelProperty(value = "fbk4", position = 62)
    @SrmLength(max = 100)
    private String fbk4;
    @ApiModelProperty(value = "fbk5", position = 63)
    @SrmLength(max = 100)
    private String fbk5;
    @ApiModelProperty(value = "fbk6", position = 64)
    @SrmLength(max = 100)
    private String fbk6;
    /**
     * One of only two fbk fields bounded at 1000 rather than 100, so it can hold longer text than
     * its neighbours.
     */
    @ApiModelProperty(value = "fbk7", position = 65)
    @SrmLength(max = 1000)
    private String fbk7;
    @ApiModelProperty(value = "fbk8", position = 66)
    @SrmLength(max = 100)
    private String fbk8;
    @ApiModelProperty(value = "fbk9", position = 67)
    @SrmLength(max = 100)
    private String fbk9;
    @ApiModelProperty(value = "fbk10", position = 68)
    @SrmLength(max = 100)
    private String fbk10;
    @ApiModelProperty(value = "fbk11", position = 69)
    @SrmLength(max = 100)
    private String fbk11;
    @ApiModelProperty(value = "fbk12", position = 70)
    @SrmLength(max = 100)
    private String fbk12;
    /**
     * Shares fbk7's larger bound of 1000.
     */
    @ApiModelProperty(value = "fbk13", position = 71)
    @SrmLength(max = 1000)
    private String fbk13;
    @ApiModelProperty(value = "fbk14", position = 72)
    @SrmLength(max = 100)
    private String fbk14;
    @ApiModelProperty(value = "fbk15", position = 73)
    @SrmLength(max = 100)
    private String fbk15;
    @ApiModelProperty(value = "fbk16", position = 74)
    @SrmLength(max = 100)
    private String fbk16;
    @ApiModelProperty(value = "fbk17", position = 75)
    @SrmLength(max = 100)
    private String fbk17;
    @ApiModelProperty(value = "fbk18", position = 76)
    @SrmLength(max = 100)
    private String fbk18;
    @ApiModelProperty(value = "fbk19", position = 77)
    @SrmLength(max = 100)
    private String fbk19;
    @ApiModelProperty(value = "fbk20", position = 78)
    @SrmLength(max = 100)
    private String fbk20;

    /**
     * fbk21, fbk22 and toCompany reuse position 78 from fbk20 rather than taking new numbers.
     */
    @ApiModelProperty(value = "fbk21", position = 78)
    @SrmLength(max = 100)
    private String fbk21;

    @ApiModelProperty(value = "fbk22", position = 78)
    @SrmLength(max = 100)
    private String fbk22;

    /**
     * 物料id
     */
    @SrmLength(max = 50)
    private String materialId;

    /**
     * toCompany is bounded at 50, half the limit of the company field, and its Swagger description
     * is the snake_case form to_company.
     */
    @ApiModelProperty(value = "to_company", position = 78)
    @SrmLength(max = 50)
    private String toCompany;

    @ApiModelProperty(value = "单位换算系数")
    @SrmLength(max=10)
    private String unitRate;
}
