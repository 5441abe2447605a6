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
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * @Description: 发票勾稽
 */
@Data
@AllArgsConstructor
@EqualsAndHashCode(callSuper = false)
@Builder
@NoArgsConstructor
public class PurchaseInvoiceHookVO extends PurchaseInvoice {
    /**
     * 收货/退货明细
     */
    private List<PurchaseRecAcceptReturn> recAcceptReturnList;

    /**
     * 附加费用明细
     */
    private List<PurchaseRecAdditionalCharges> recAdditionalChargesList;

    /**
     * 扣款明细
     */
    private List<PurchaseRecCharge> recChargeList;

    /**
     * 预付款核销明细
     */
    private List<PurchasePrePaymentWriteOffReconciliation> prePaymentWriteOffList;

    /**
     * 合同履约单
     */
    private List<PurchaseRecContractPromise> recContractPromiseList;

    /**
     * 合同验收单
     */
    private List<PurchaseRecContractAcceptance> recContractAcceptanceList;
}
