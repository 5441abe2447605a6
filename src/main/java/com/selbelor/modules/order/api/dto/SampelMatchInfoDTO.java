/*
 * Holds one requisition line's item, supplier, price, tax, date and source fields as a plain
 * Lombok data object with no logic of its own. Callers fill it either field by field through
 * setters or all at once through the all-arguments constructor, and then read it back through
 * getters. Monetary and quantity values are BigDecimal, dates are java.util.Date, and the tax rate
 * and flags such as jit, checkQuality and isSend are kept as strings.
 */
package com.selbelor.modules.order.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Lombok builds getters, setters, toString, equals and hashCode from the fields declared here.
 * Without callSuper, equals and hashCode ignore any fields inherited from BaseDTO, so two objects
 * that differ only in those fields compare equal. The all-arguments constructor takes its
 * parameters in field declaration order, from requestItemId through isSend. Reordering, adding or
 * removing a field therefore shifts that signature and breaks positional callers. The capitalised
 * MaterialName field still gets the accessors getMaterialName and setMaterialName, and
 * ladderPriceJson is stored as raw text that is never parsed here.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class SampelMatchInfoDTO extends BaseDTO {



    /**
     * 请购单行id
     */
    private String requestItemId;
    /**
     * 请购单号
     */
    private String requestNumber;

    /**
     * 行号
     */
    private String requestItemNumber;

    /**
     * 公司代码
     */
    private String company;

    /**
     * 采购组织
     */
    private String purchaseOrg;

    /**
     * 采购组
     *
     */
    private String purchaseGroup;

    /**
     * 税代码
     * **/
    private String taxCode;

    /**
     * 税率
     * **/
    private String taxRate;

    /**
     * 物料料号
     * **/
    private String materialNumber;

  /**
   * 物料名称
   * **/
    private String MaterialName;

    /**
     * 物料规格
     * **/
    private String materialSpec;

    /**
     * 物料组
     */
    private String materialGroup;
  /**
   * 物料描述
   * **/
    private String materialDesc;

    /**
     * 供应商账号
     */
    private String toElsAccount;

    /**
     * 供应商名称
     */
    private String supplierName;

    /**
     * 请购数量
     */
    private BigDecimal quantity;

    /**
     * 已下单数量
     */
    private BigDecimal toOrderQuantity;

    /**
     * 价格
     */
    private BigDecimal price;

    /**
     * 净价
     */
    private BigDecimal netPrice;

    /**
     * 税额
     */
    private BigDecimal taxAmount;

    /**
     * 净额
     */
    private BigDecimal netAmount;

    /**
     * 首选供应商
     */
    private String preferredSupplier;

    /**
     * 价格生效日期
     */
    private Date effectiveDate;

    /**
     * 价格失效日期
     */
    private Date expiryDate;

    /**
     * 需求日期
     */
    private Date requireDate;

    /**
     * 是否JIT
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
     * 估算值
     **/
    private String estimate;
    /**
     * 来源类型
     */
    private String sourceType;
  /**
   * 来源单号id
   * **/
    private String sourceId;
  /**
   * 来源单号行id
   * **/
    private String sourceItemId;
  /**
   * 来源单号
   * **/
    private String sourceNumber;


    /**
     * 来源单据行号
     */
    private String sourceItemNumber;
  /**
   * 阶梯价记录的json
   * **/
    private String ladderPriceJson;
  /**
   * 请求类型
   * **/
    private String requestType;

  /**
   * 请求类型名称
   * **/
    private String requestTypeName;
  /**
   * 物料请求类型
   * **/
    private String itemRequestType;

    /**
     * 物料请求类型名称
     * **/
    private String itemRequestTypeName;

    /**
     * 是否需要检验
     */
    private String checkQuality;


    /**
     * 品类代码
     */
    private String cateCode;


    /**
     *品类
     */
    private String cateName;

    /**
     *采购单位
     */
    private String purchaseUnit;
    /**
     * 进度模板id
     */
    private String orderProgressTemplateId;

    /**
     * 进度模板编码
     */
    private String orderProgressTemplateNumber;

    /**
     * 进度模板名称
     */
    private String orderProgressTemplateName;
    /**
     * 供应商编码
     */
    private String supplierCode;
    /**
     * 订单类型
     */
    private String orderType;

    /**
     * 是否发送
     */
    private String isSend;



}
