package com.selbelor.modules.tender.supplier.vo;

import com.selbelor.modules.ebidding.entity.ProbeResult;
import com.selbelor.modules.tender.supplier.entity.TenderInvitationSupplierReceipt;
import com.selbelor.modules.tender.supplier.entity.TenderProjectPurchaseBid;
import com.selbelor.modules.tender.supplier.entity.TenderProjectSignUp;
import com.selbelor.modules.tender.supplier.entity.TenderProjectSupplier;
import lombok.Data;

import java.util.List;

/**
 * What the purchaser sees of the suppliers of a subpackage: who responded (in the formal, result
 * and pre-qualification stages), the sign-ups, the bid document purchases, the invitation receipts
 * and the collusion probe results.
 */
@Data
public class PurchaseSupplierResponseVO {

    /**
     * All suppliers of the subpackage.
     */
    private List<TenderProjectSupplier> tenderProjectSupplier;

    /**
     * An Integer, whereas every stage count below is a Long.
     */
    private Integer participantsTotal;

    /**
     * Formal-stage counts of suppliers that responded and that did not.
     */
    private Long biddersNumber;

    private Long notBiddersNumber;

    private List<TenderProjectSupplier> supplierResponseList;

    /**
     * The same pair of counts for the result stage.
     */
    private Long resultBiddersNumber;

    private Long resultNotBiddersNumber;

    private List<TenderProjectSupplier> supplierResultResponseList;

    private List<TenderProjectSignUp> supplierSignUpList;

    private List<TenderProjectPurchaseBid> supplierPurchaseBidList;

    /**
     * The same pair of counts for the pre-qualification stage.
     */
    private Long preBiddersNumber;

    private Long preNotBiddersNumber;

    private List<TenderProjectSupplier> supplierPreResponseList;

    /**
     * Bid purchases of the pre-qualification stage, kept apart from supplierPurchaseBidList.
     */
    private List<TenderProjectPurchaseBid> supplierPrePurchaseBidList;

    private List<TenderInvitationSupplierReceipt> supplierInviteReceiptList;

    private List<ProbeResult> probeResultList;
}
