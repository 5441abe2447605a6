/*
 * Carries one receipt row that IFS returns when looking up stock receipts a part number can be
 * matched against. fastjson fills each field from the JSON key named in its JSONField annotation,
 * and callers read the values back through the getters. Quantities are BigInteger, so they hold
 * whole counts only, while amounts, unit prices and the VAT rate are BigDecimal. Lombok's @Data
 * adds setters, equals, hashCode and toString, and skips the getters because they are written out
 * here.
 */
package com.selbelor.modules.extend.api.dto.ifs.result.item;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * IFS接口返回数据实体 ---根据物料号获取可匹配入库单
 */
@Data
public class IFSGetMatchStorageResultDTO implements Serializable {

    /**
     * ID
     */
    @JSONField(name = "ItemId")
    private String itemId;

    /**
     * 采购单OrderNo
     */
    @JSONField(name = "OrderNo")
    private String orderNo;

    /**
     * 采购单行LineNo
     */
    @JSONField(name = "LineNo")
    private String lineNo;

    /**
     * 采购单行释放计划ReleaseNo
     */
    @JSONField(name = "ReleaseNo")
    private String releaseNo;

    /**
     * IFS入库单号
     */
    @JSONField(name = "ReceiptNo")
    private String reciptNo;

    /**
     * partNo
     */
    @JSONField(name = "PartNo")
    private String partNo;

    /**
     * partDescription
     */
    @JSONField(name = "PartDescription")
    private String partDescription;

    /**
     * 入库数量qtyReceipted
     */
    @JSONField(name = "QtyReceipted")
    private BigInteger qtyReceipted;

    /**
     * 入库时间arrivalDate
     */
    @JSONField(name = "ArrivalDate")
    private String arrivalDate;

    /**
     * 需要匹配数量
     */
    @JSONField(name = "QtyNeedMatch")
    private BigInteger qtyNeedMatch;

    /**
     * qtyInvoiced(已发票数量)
     */
    @JSONField(name = "QtyInvoiced")
    private BigInteger qtyInvoiced;

    /**
     * qtyArrived(到货数量)
     */
    @JSONField(name = "QtyArrived")
    private BigInteger qtyArrived;

    /**
     * invoiceAmount (已发票金额)
     */
    @JSONField(name = "InvoiceAmount")
    private BigDecimal invoiceAmount;

    /**
     * qtyReturn(退货数量)
     */
    @JSONField(name = "QtyReturn")
    private BigInteger qtyReturn;

    /**
     * 含税价
     */
    @JSONField(name = "InvVatCurrAmt")
    private BigDecimal invVatCurrAmt;

    /**
     * 未税单价
     */
    @JSONField(name = "NetUnitPrice")
    private BigDecimal netUnitPrice;

    /**
     * 转入税单价
     */
    @JSONField(name = "TaxUnitPrice")
    private BigDecimal taxUnitPrice;

    /**
     * 购买单价
     */
    @JSONField(name = "BuyUnitPrice")
    private BigDecimal buyUnitPrice;

    /**
     * vatCode
     */
    @JSONField(name = "VatCode")
    private String vatCode;

    /**
     * vatRate
     */
    @JSONField(name = "VatRate")
    private BigDecimal vatRate;

    /**
     * itemId is read from the key ItemId; like every field here it stays null when the response
     * leaves its key out.
     */
    public String getItemId() {
        return itemId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getLineNo() {
        return lineNo;
    }

    public String getReleaseNo() {
        return releaseNo;
    }

    /**
     * The field behind this getter is filled from the JSON key "ReceiptNo", but both the field and
     * the getter are spelt recipt, so Java callers must use getReciptNo while the wire name stays
     * ReceiptNo.
     */
    public String getReciptNo() {
        return reciptNo;
    }

    public String getPartNo() {
        return partNo;
    }

    public String getPartDescription() {
        return partDescription;
    }

    public BigInteger getQtyReceipted() {
        return qtyReceipted;
    }

    /**
     * The arrival date is kept as the raw string from the response and is never parsed here, so
     * any format check falls to the caller.
     */
    public String getArrivalDate() {
        return arrivalDate;
    }

    /**
     * qtyNeedMatch is taken as IFS sends it; nothing in this class works it out from the received,
     * invoiced, arrived or returned quantities.
     */
    public BigInteger getQtyNeedMatch() {
        return qtyNeedMatch;
    }

    public BigInteger getQtyInvoiced() {
        return qtyInvoiced;
    }

    public BigInteger getQtyArrived() {
        return qtyArrived;
    }

    public BigDecimal getInvoiceAmount() {
        return invoiceAmount;
    }

    public BigInteger getQtyReturn() {
        return qtyReturn;
    }

    public BigDecimal getInvVatCurrAmt() {
        return invVatCurrAmt;
    }

    /**
     * Prices are BigDecimal, so their scale is kept: 12.3 and 12.30 are not equal under
     * BigDecimal.equals, which the generated equals relies on.
     */
    public BigDecimal getNetUnitPrice() {
        return netUnitPrice;
    }

    public BigDecimal getTaxUnitPrice() {
        return taxUnitPrice;
    }

    public BigDecimal getBuyUnitPrice() {
        return buyUnitPrice;
    }

    public String getVatCode() {
        return vatCode;
    }

    /**
     * vatRate is stored exactly as the VatRate key delivers it, with no scaling or rounding in
     * this class.
     */
    public BigDecimal getVatRate() {
        return vatRate;
    }
}
