/*
 * Declares a remote service contract for adding an enquiry's files and checking their deletion.
 */
package com.selbelor.modules.attachment.api.service;

public interface AttachmentInvokeInquiryRpcService {

    String addEnquiryFile(String enquiryId, String fileName, String fileUrl);

    void checkDeleteEnquiryFile(String fileId);

}
