/*
 * Contract for fetching documents that match a search condition, returned as a fastjson JSONArray.
 */
package com.selbelor.modules.integrate.service;

import com.alibaba.fastjson.JSONArray;
import com.selbelor.modules.integrated.api.dto.IntegratedSerachConditionDTO;

public interface IntegrateInvokeInquiryDataService {
    JSONArray listInquiryData(IntegratedSerachConditionDTO integratedSerachConditionDTO);

}
