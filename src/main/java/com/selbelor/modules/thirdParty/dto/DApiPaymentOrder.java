/*
 * Plain data for one order's payment, with its receive-payment entries; Lombok @Data generates the
 * accessors.
 */
package com.selbelor.modules.thirdParty.dto;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

@Data
public class DApiPaymentOrder  implements Serializable {
    private Long orderId;
    private Long purchasecompanyid;
    private String suppliercompanyid;
    private Long renterid;
    private Short orderStatus;
    private Short payPlan;
    /**
     * Boxed, so it may be null; Lombok names its getter getIsOnlyReceive.
     */
    private Boolean isOnlyReceive;
    private List<DApiReceivePay> receivePay;
}
