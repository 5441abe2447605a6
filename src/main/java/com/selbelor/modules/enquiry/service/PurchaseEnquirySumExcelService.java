/*
 * Writes an export for one enquiry id into the servlet response.
 */
package com.selbelor.modules.enquiry.service;

import javax.servlet.http.HttpServletResponse;

public interface PurchaseEnquirySumExcelService {
    void exportExcel(String enquiryId, HttpServletResponse response);
}
