package com.selbelor.modules.delivery.api.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * Data carried by PurchaseVoucherItemExtendRpcService and FinanceApiExtendService.
 */
@Data
public class PurchaseReconciliationConfirmationDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String elsAccount;

    private String toElsAccount;

    /**
     * toElsAccount is the supplier account, as in the other delivery DTOs.
     */
    private Date beginDate;

    private Date endDate;
}
