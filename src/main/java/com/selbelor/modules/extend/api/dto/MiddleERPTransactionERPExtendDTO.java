/*
 * Holds one transaction row of vendor, item, PO, release, shipment, return, price and tax fields
 * as a plain data object. Lombok generates its accessors. The derived getters pick release-level
 * ids over PO ids whenever a release id is present.
 */
package com.selbelor.modules.extend.api.dto;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class MiddleERPTransactionERPExtendDTO {

    private static final long serialVersionUID = 1L;

    private String id;
    private String transactionId;
    private String transactionType;
    private Date transactionDate;
    private String vendorId;
    private String vendorNum;
    private String vendorName;
    private String vendorSiteCode;
    private String vendorSiteId;
    private String itemId;
    private String itemNum;
    private String itemName;
    private BigDecimal quantity;
    private String uom;
    private String asnNum;
    private String shipmentHeaderId;
    private String lineNum;
    private String shipmentLineId;
    private String poNum;
    private String poHeaderId;
    private String releaseNum;
    private String poReleaseId;
    private String poLineNum;
    private String poLineId;
    private String releaseLineNum;
    private String poLineLocationId;
    private String poDistributionId;
    private String parentTransactionId;
    private String rcvTransactionId;
    private String returnNum;
    private String returnHeaderId;
    private String returnLineId;
    private String returnTaxCode;
    private String returnComments;
    private BigDecimal priceNotax;
    private BigDecimal priceTax;
    private String wipEntityName;
    private String orgId;
    private String currencyCode;
    private String taxRate;
    private String taxCode;
    private String rcvNum;
    private String subInv;
    private String lotNum;
    private String ignore_handle;
    private String createByname;

    /**
     * For this primitive boolean, Lombok names the accessors isCorrect() and setCorrect(boolean);
     * it defaults to false.
     */
    private boolean isCorrect;
    private String primaryKey;

    // With a release, the line location id stands in for the PO line id
    public String getRealPoLineId() {
        // A null or empty poReleaseId falls back to poLineId; any other value, e.g. "R1", returns
        // poLineLocationId instead.
        return this.getPoReleaseId() != null && !"".equals(this.getPoReleaseId()) ? this.getPoLineLocationId() : this.getPoLineId();
    }

    // With a release, the release id stands in for the PO header id
    public String getRealPoHeaderId() {
        // Uses the same release test as getRealPoLineId, so both ids switch together.
        return this.getPoReleaseId() != null && !"".equals(this.getPoReleaseId()) ? this.getPoReleaseId() : this.getPoHeaderId();
    }

    // True when the receiving transaction id carries the "-999" marker
    public boolean flag999() {
        // The constant-first equals returns false for a null rcvTransactionId instead of throwing.
        return "-999".equals(this.getRcvTransactionId());
    }
}
