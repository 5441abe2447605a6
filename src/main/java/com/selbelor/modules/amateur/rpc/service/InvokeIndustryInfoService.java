/*
 * Remote lookup that returns TopMan information head records matching a name on a business
 * platform.
 */
package com.selbelor.modules.amateur.rpc.service;

import com.selbelor.modules.industryInfo.api.dto.TopManInformationHeadDTO;

import java.util.List;

public interface InvokeIndustryInfoService {

    List<TopManInformationHeadDTO> selectTopManInformationHeadListByName(String name, String businessPlatform);
}
