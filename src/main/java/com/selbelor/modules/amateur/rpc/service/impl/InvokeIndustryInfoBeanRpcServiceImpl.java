/*
 * Bridges the amateur module to the industry-info RPC service, forwarding a search for top-man
 * information heads by name and platform and returning the resulting list.
 */
package com.selbelor.modules.amateur.rpc.service.impl;

import com.selbelor.modules.amateur.rpc.service.InvokeIndustryInfoService;
import com.selbelor.modules.industryInfo.api.dto.TopManInformationHeadDTO;
import com.selbelor.modules.industryInfo.api.service.IndustryInforRpcService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class InvokeIndustryInfoBeanRpcServiceImpl implements InvokeIndustryInfoService {

    @Autowired
    private IndustryInforRpcService industryInforRpcService;

    @Override
    public List<TopManInformationHeadDTO> selectTopManInformationHeadListByName(String name,String platForm) {
        // Both arguments are passed through unchanged, and the list is returned without filtering
        // or copying.
        List<TopManInformationHeadDTO> list = industryInforRpcService.selectTopManInformationHeadListByName(name,platForm);
        return list;
    }
}
