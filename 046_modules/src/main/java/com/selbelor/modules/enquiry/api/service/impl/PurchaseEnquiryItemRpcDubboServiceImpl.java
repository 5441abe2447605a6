package com.selbelor.modules.enquiry.api.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.enquiry.api.dto.PurchaseEnquiryItemDTO;
import com.selbelor.modules.enquiry.api.service.PurchaseEnquiryItemRpcService;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItem;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryItemService;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;

/**
 * Exposes a single enquiry item to other services as a DTO.
 */
@RpcService
public class PurchaseEnquiryItemRpcDubboServiceImpl implements PurchaseEnquiryItemRpcService {

	@Resource
	private PurchaseEnquiryItemService purchaseEnquiryItemService;

	@Override
	public PurchaseEnquiryItemDTO getEnquiryItemById(String id) {
		PurchaseEnquiryItemDTO result = new PurchaseEnquiryItemDTO();
		// A null id yields an empty DTO, not null, so callers always get an object.
		if (id == null) {
			return result;
		}

		PurchaseEnquiryItem purchaseEnquiryItemDB = purchaseEnquiryItemService.getById(id);
		// Properties are copied from whatever getById returned; the lookup result is not checked
		// before copying.
		BeanUtils.copyProperties(purchaseEnquiryItemDB, result);
		return result;
	}
}
