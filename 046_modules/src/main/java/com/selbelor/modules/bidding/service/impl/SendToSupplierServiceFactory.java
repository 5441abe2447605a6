/*
 * Maps each business bill type value to the Spring bean that sends that kind of bill to suppliers,
 * so callers choose a sender by type string.
 */
package com.selbelor.modules.bidding.service.impl;

import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.bidding.enumerate.BusinessBillTypeEnum;
import com.selbelor.modules.bidding.service.SendToSupplierService;

import java.util.HashMap;
import java.util.Map;

public class SendToSupplierServiceFactory {

    private static final Map<String, SendToSupplierService> map = new HashMap<>();

    static {
        // Beans are fetched once, when this class is first initialized, so the Spring context must
        // already hold them by then.
        map.put(BusinessBillTypeEnum.CALL_BIDS.getValue(), SpringContextUtils.getBean(BiddingSendToSupplierServiceImpl.class));
        map.put(BusinessBillTypeEnum.EBIDDING.getValue(), SpringContextUtils.getBean(EbiddingSendToSupplierServiceImpl.class));
        map.put(BusinessBillTypeEnum.ENQUIRY.getValue(), SpringContextUtils.getBean(EnquirySendToSupplierServiceImpl.class));
    }

    /**
     * 根据业务类型,获取实现类
     */
    public static SendToSupplierService getbusinessTypeService(String businessType) {
        // A type with no entry, or null, yields null, so callers must check the result.
        return map.get(businessType);
    }
}
