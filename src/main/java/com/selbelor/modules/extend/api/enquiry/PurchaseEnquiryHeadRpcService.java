package com.selbelor.modules.extend.api.enquiry;

import com.selbelor.modules.extend.api.dto.PurchaseEnquiryHeadDTO;
import com.selbelor.modules.extend.api.dto.PurchaseEnquiryItemDTO;

import java.util.List;

/**
 * 询价单查询（询价服务提供）
 */
public interface PurchaseEnquiryHeadRpcService {

    /**
     * 按id查询询价单头，不存在时为 null
     */
    PurchaseEnquiryHeadDTO getById(String id);

    /**
     * 查询询价单的全部行
     */
    List<PurchaseEnquiryItemDTO> selectPurchaseEnquiryItemByMainId(String headId);
}
