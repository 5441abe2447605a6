/*
 * Holds one invoice line item passed as JSON: order, line, release and receipt identifiers, part
 * data, received, arrived, invoiced, returned and to-be-matched quantities, and prices and tax
 * amounts. The fastjson annotations bind each PascalCase JSON key to its camelCase field, so the
 * JSON names come from the annotations and not from the Java field names. Quantities are
 * whole-number BigInteger values and money values are BigDecimal.
 */
package com.selbelor.modules.extend.api.dto.ifs.request.item;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

@Data
public class IFSRequestGetManuakInvoiceItemDTO implements Serializable {

    /**
     * 表头ID
     */
    @JSONField(name = "ItemId")
    private String itemId;

    /**
     * 采购订单号
     */
    @JSONField(name = "OrderNo")
    private String orderNo;

    /**
     * 行号
     */
    @JSONField(name = "LineNo")
    private String lineNo;

    /**
     *发布号
     */
    @JSONField(name = "ReleaseNo")
    private String releaseNo;

    /**
     * 接收的单号
     */
    @JSONField(name = "ReceiptNo")
    private String reciptNo;

    /**
     * 零件编号
     */
    @JSONField(name = "PartNo")
    private String partNo;

    /**
     * 零件描述
     */
    @JSONField(name = "PartDescription")
    private String partDescription;

    /**
     * 已经收货数量
     */
    @JSONField(name = "QtyReceipted")
    private BigInteger qtyReceipted;

    /**
     * 预计到货日期
      */
    @JSONField(name = "ArrivalDate")
    private String arrivalDate;

    /**
     * 需要匹配到货单的数量
     */
    @JSONField(name = "QtyNeedMatch")
    private BigInteger qtyNeedMatch;

    /**
     * 发票的数量
     */
    @JSONField(name = "QtyInvoiced")
    private BigInteger qtyInvoiced;

    /**
     * 到货单的数量
     */
    @JSONField(name = "QtyArrived")
    private BigInteger qtyArrived;

    /**
     * 发票总金额
     */
    @JSONField(name = "InvoiceAmount")
    private BigDecimal invoiceAmount;
    /**
     * 退回的数量
     */
    @JSONField(name = "QtyReturn")
    private BigInteger qtyReturn;

    /**
     * 税款金额
     */
    @JSONField(name = "InvVatCurrAmt")
    private BigDecimal invVatCurrAmt;

    /**
     * 进项金额
     */
    @JSONField(name = "NetUnitPrice")
    private BigDecimal netUnitPrice;

    /**
     *进项金额含税
     */
    @JSONField(name = "TaxUnitPrice")
    private BigDecimal taxUnitPrice;

    /**
     *订单金额不含税
     */
    @JSONField(name = "BuyUnitPrice")
    private BigDecimal buyUnitPrice;

    /**
     * The VAT code is kept as a plain string, with no parsing or checking here.
     */
    @JSONField(name = "VatCode")
    private String vatCode;

    /**
     * BigDecimal keeps the VAT rate exactly as the JSON gives it, with no rounding through
     * floating point.
     */
    @JSONField(name = "VatRate")
    private BigDecimal vatRate;
}
