/*
 * Extends the reconciliation record with its related accept-and-return entries, carried as one
 * object.
 */
package com.selbelor.modules.extend.api.dto;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.util.List;

@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class PurchaseReconciliationVODTO extends PurchaseReconciliationDTO{

    private static final long serialVersionUID = 1L;

    /**
     * Not initialised, so it is null unless set by a setter or the all-arguments constructor.
     */
    private List<PurchaseRecAcceptReturnDTO> purchaseRecAcceptReturnList;

}
