/*
 * Maps each business bill type value to the Spring service that sends that kind of document to
 * suppliers, covering call-for-bids, e-bidding and enquiry.
 */
package com.selbelor.modules.bidding.service.impl;

import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.bidding.enumerate.BusinessBillTypeEnum;
import com.selbelor.modules.bidding.service.SendToSupplierService;

import java.util.HashMap;
import java.util.Map;

public class SendToSupplierServiceFactory {
	/**
	 * The map is filled only in the static block and never changed afterwards, and a lookup with
	 * an unlisted business type returns null.
	 */
	private static final Map<String,SendToSupplierService> map = new HashMap<String,SendToSupplierService>();


	static{
		// The beans are fetched once when the class loads, so the Spring context must be ready
		// before this factory is first used.
		map.put(BusinessBillTypeEnum.CALL_BIDS.getValue(), SpringContextUtils.getBean(BiddingSendToSupplierServiceImpl.class));
		map.put(BusinessBillTypeEnum.EBIDDING.getValue(),SpringContextUtils.getBean(EbiddingSendToSupplierServiceImpl.class));
		map.put(BusinessBillTypeEnum.ENQUIRY.getValue(),SpringContextUtils.getBean(EnquirySendToSupplierServiceImpl.class));
	}
	/**
	 * 获取对应业务类型的处理服务
	 * @param businessType
	 * @return
	 */
	public static SendToSupplierService getbusinessTypeService(String businessType){return map.get(businessType);
	}
}
