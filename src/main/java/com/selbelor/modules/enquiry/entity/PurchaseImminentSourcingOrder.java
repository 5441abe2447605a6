package com.selbelor.modules.enquiry.entity;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * An enquiry of the sourcing board that comes due soon: its quoting closes, or the price of one
 * of its quoted lines runs out.
 */
@Data
public class PurchaseImminentSourcingOrder implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    private String headId;

    private String enquiryNumber;

    private String enquiryDesc;

    private String enquiryStatus;

    /**
     * When quoting closes; this is one way the enquiry comes due.
     */
    private Date quoteEndTime;

    private String toElsAccount;

    private String supplierName;

    private String materialNumber;

    private String materialName;

    /**
     * When the price of the quoted line runs out; this is the other way the enquiry comes due.
     */
    private Date expiryDate;
}
