/*
 * Wraps a purchase invoice with six lists of linked reconciliation records: accept/return,
 * additional charges, deductions, prepayment write-offs, contract performance and contract
 * acceptance. Lombok's builder and all-args constructor cover only these six lists, so inherited
 * invoice fields have to be set through the setters after build() or construction.
 */
package com.selbelor.modules.reconciliation.vo;

import com.selbelor.modules.reconciliation.entity.PurchaseInvoice;
import com.selbelor.modules.reconciliation.entity.PurchasePrePaymentWriteOffReconciliation;
import com.selbelor.modules.reconciliation.entity.PurchaseRecAcceptReturn;
import com.selbelor.modules.reconciliation.entity.PurchaseRecAdditionalCharges;
import com.selbelor.modules.reconciliation.entity.PurchaseRecCharge;
import com.selbelor.modules.reconciliation.entity.PurchaseRecContractAcceptance;
import com.selbelor.modules.reconciliation.entity.PurchaseRecContractPromise;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @Description: 钩稽
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class PurchaseInvoiceHookVO extends PurchaseInvoice {
    /**
     * None of the lists has an initializer, so each stays null until it is set, even on a
     * builder-made object whose list was never given.
     */
    private List<PurchaseRecAcceptReturn> recAcceptReturnList;
    private List<PurchaseRecAdditionalCharges> recAdditionalChargesList;
    private List<PurchaseRecCharge> recChargeList;
    private List<PurchasePrePaymentWriteOffReconciliation> prePaymentWriteOffList;
    private List<PurchaseRecContractPromise> recContractPromiseList;
    private List<PurchaseRecContractAcceptance> recContractAcceptanceList;
}
