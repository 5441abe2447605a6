package com.selbelor.modules.linereport.api.service;

import com.selbelor.modules.linereport.api.dto.LineDifferenceItemDto;
import com.selbelor.modules.linereport.api.dto.SaleEnquiryHeadLpDTO;

import java.util.List;
import java.util.Map;

/**
 * 线路差异报表：差异行与销售询价单
 */
public interface LineDifferenceItemRpcService {

    /**
     * 按条件与请求参数查差异行
     */
    List<LineDifferenceItemDto> listByParam(LineDifferenceItemDto lineDifferenceItemDto, Map<String, String[]> parameterMap);

    /**
     * 按ID取销售询价单
     */
    SaleEnquiryHeadLpDTO getSaleEnquiryHeadLpById(String id);
}
