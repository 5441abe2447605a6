/*
 * Carries the delivery and receipt details of one order, with its line items nested as a list;
 * Lombok's @Data generates accessors, equals, hashCode and toString.
 */
package com.selbelor.modules.thirdParty.dto;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class DApiOrderReceive implements Serializable {

    private Long orderreceiveid;

    private Long orderId;

    private Long purchaseCompanyId;

    private String purchaseCompany;

    /**
     * Typed as a String, unlike the Long purchaseCompanyId.
     */
    private String supplierCompanyId;

    private String supplierCompany;

    private String deliname;

    private String deliphone;

    private String deliaddress;

    private String deliverytime;

    private String documentno;

    private Short shipstatus;

    private Short shipmentstatus;

    /**
     * The generated equals, hashCode and toString take in this whole item list.
     */
    private List<DApiOrderReceiveItem> eOrderReceiveItem;
}
