/*
 * Implements the line-report API by forwarding both queries, with their arguments unchanged, to
 * LineDifferenceItemRpcService and returning its results directly.
 */
package com.selbelor.modules.linereport.api.service.impl;

import com.selbelor.modules.linereport.api.dto.LineDifferenceItemDto;
import com.selbelor.modules.linereport.api.dto.SaleEnquiryHeadLpDTO;
import com.selbelor.modules.linereport.api.service.LineDifferenceItemRpcService;
import com.selbelor.modules.linereport.service.rpc.service.LineDifferenceReportApiRpcService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
public class LineDifferenceReportBeanServiceImpl implements LineDifferenceReportApiRpcService {

    @Autowired
    @Lazy
    LineDifferenceItemRpcService lineDifferenceItemRpcService;

    @Override
    public List<LineDifferenceItemDto> listByParam(LineDifferenceItemDto lineDifferenceItemDto, Map<String, String[]> parameterMap) {
        return lineDifferenceItemRpcService.listByParam(lineDifferenceItemDto, parameterMap);
    }

    @Override
    public SaleEnquiryHeadLpDTO getSaleEnquiryHeadLpById(String id) {
        return lineDifferenceItemRpcService.getSaleEnquiryHeadLpById(id);
    }
}
