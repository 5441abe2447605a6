package com.selbelor.modules.integrated.api.service;

/**
 * The purchase request behind an enquiry or an e-bidding, and the applicant of that request.
 */
public interface IntegratedDocumentAPIExtendService {

    /**
     * Id of the purchase request an enquiry's lines were made from, or null.
     */
    String getRequestHeadIdByEnquiryHeadId(String enquiryHeadId);

    /**
     * Applicant of the purchase request.
     */
    String getPurchaseRequestApplicantByRequestHeadId(String requestHeadId);

    /**
     * Id of the purchase request an e-bidding's lines were made from (directly or through an
     * enquiry), or null.
     */
    String getRequestHeadIdByEbiddingHeadId(String ebiddingHeadId);
}
