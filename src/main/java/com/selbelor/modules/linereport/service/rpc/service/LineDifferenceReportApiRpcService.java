/*
 * Declares the remote calls of the line difference report: listing report items from a filter item
 * plus raw request parameters, and loading one quotation head by id.
 */
package com.selbelor.modules.linereport.service.rpc.service;

import com.selbelor.modules.linereport.api.dto.LineDifferenceItemDto;
import com.selbelor.modules.linereport.api.dto.SaleEnquiryHeadLpDTO;

import java.util.List;
import java.util.Map;

public interface LineDifferenceReportApiRpcService {

    /**
     * 接口列表
     */
    List<LineDifferenceItemDto> listByParam(LineDifferenceItemDto data, Map<String, String[]> req);

    /**
     * 线圈差异报价单
     */
    SaleEnquiryHeadLpDTO getSaleEnquiryHeadLpById(String id);
}
