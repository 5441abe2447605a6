/*
 * Contract for listing upstream inquiry documents as a JSON array from integrated search
 * conditions.
 */
package com.selbelor.modules.enquiry.service;

import com.alibaba.fastjson.JSONArray;
import com.selbelor.modules.integrated.api.dto.IntegratedSerachConditionDTO;

public interface IntegrateInvokeInquiryDataService {

    JSONArray listInquiryData(IntegratedSerachConditionDTO integratedSerachConditionDTO);
}
