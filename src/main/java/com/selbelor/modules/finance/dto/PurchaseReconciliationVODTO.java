/*
 * Extends the reconciliation bill DTO with its acceptance and return detail lines, so one object
 * carries a bill and its lines; Lombok generates the accessors and a toString that includes the
 * inherited fields.
 */
package com.selbelor.modules.finance.dto;

import com.selbelor.modules.extend.api.dto.PurchaseReconciliationDTO;

import com.selbelor.modules.extend.api.dto.PurchaseRecAcceptReturnDTO;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.util.List;

@Getter
@Setter
@ToString(callSuper = true)
public class PurchaseReconciliationVODTO extends PurchaseReconciliationDTO {

    private static final long serialVersionUID = 1L;

    /**
     * 采购对账单验收退货明细
     */
    private List<PurchaseRecAcceptReturnDTO> purchaseRecAcceptReturnList;

    public PurchaseReconciliationVODTO() {
        super();
    }

    /**
     * Sets only the detail list; every inherited bill field keeps its default until it is set
     * separately.
     */
    public PurchaseReconciliationVODTO(List<PurchaseRecAcceptReturnDTO> purchaseRecAcceptReturnList) {
        this.purchaseRecAcceptReturnList = purchaseRecAcceptReturnList;

    }
}
