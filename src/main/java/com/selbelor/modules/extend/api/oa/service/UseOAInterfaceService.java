/*
 * Single entry point for pushing one business document to OA, selected by a business type key.
 */
package com.selbelor.modules.extend.api.oa.service;

import com.selbelor.modules.extend.api.oa.dto.OAInterfaceParamDTO;
import com.selbelor.modules.extend.api.oa.dto.OAInterfaceResultDTO;

public interface UseOAInterfaceService {

    OAInterfaceResultDTO pushDataToOA(String businessType, OAInterfaceParamDTO paramDTO);
}
