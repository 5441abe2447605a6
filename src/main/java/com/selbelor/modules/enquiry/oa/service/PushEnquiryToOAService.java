package com.selbelor.modules.enquiry.oa.service;

import com.selbelor.modules.extend.api.oa.dto.OAInterfaceResultDTO;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;

/**
 * Service of PushEnquiryToOAService; the members PushEnquiryToOAServiceImpl carries.
 */
public interface PushEnquiryToOAService {

    /**
     * Pushes the enquiry named in the audit input to OA and returns the OA interface result.
     */
    OAInterfaceResultDTO pushEnquiryToOA(AuditInputParamDTO inputParamVO);
}
