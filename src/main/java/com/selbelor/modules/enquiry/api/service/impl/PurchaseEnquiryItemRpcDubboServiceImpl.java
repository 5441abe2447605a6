/*
 * Serves enquiry items and enquiry suppliers to remote callers by loading entities through the
 * enquiry services and copying same-named properties into new DTOs with Spring's BeanUtils. Items
 * are found by item id or by head id. Supplier lookups first resolve an enquiry number to a head
 * and then list that head's suppliers. The injected services are the only state, and no call
 * depends on another having run first.
 */
package com.selbelor.modules.enquiry.api.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.enquiry.api.dto.PurchaseEnquiryItemDTO;
import com.selbelor.modules.enquiry.api.service.PurchaseEnquiryItemRpcService;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItem;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryItemService;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.modules.enquiry.api.dto.PurchaseSupplierItemDTO;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryHead;
import com.selbelor.modules.enquiry.service.EnquirySupplierListService;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryHeadService;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;

/**
 * Exposes a single enquiry item to other services as a DTO.
 */
@RpcService
public class PurchaseEnquiryItemRpcDubboServiceImpl implements PurchaseEnquiryItemRpcService {

	@Resource
	private PurchaseEnquiryItemService purchaseEnquiryItemService;

	@Resource
	private PurchaseEnquiryHeadService purchaseEnquiryHeadService;

	@Resource
	private EnquirySupplierListService enquirySupplierListService;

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

	@Override
	public List<PurchaseEnquiryItemDTO> getEnquiryItemByHeadId(String headId) {
		// Each item becomes a fresh DTO, and the list keeps the order that selectByMainId returns.
		return purchaseEnquiryItemService.selectByMainId(headId).stream().map(item -> {
			PurchaseEnquiryItemDTO dto = new PurchaseEnquiryItemDTO();
			BeanUtils.copyProperties(item, dto);
			return dto;
		}).collect(Collectors.toList());
	}

	/**
	 * The suppliers of the enquiry with the given number.
	 */
	@Override
	public List<PurchaseSupplierItemDTO> enquirySupplierList(String businessNumber, String businessType) {
		// Matches on the enquiry number only, and businessType is not used; limit 1 means getOne
		// sees at most one row even when several heads share a number.
		PurchaseEnquiryHead head = purchaseEnquiryHeadService.getOne(new LambdaQueryWrapper<PurchaseEnquiryHead>()
				.eq(PurchaseEnquiryHead::getEnquiryNumber, businessNumber).last("limit 1"));
		// An unknown enquiry number gives an empty list rather than null.
		if (head == null) {
			return new ArrayList<>();
		}
		// Suppliers are read by the head's id, not by the enquiry number the caller passed.
		return enquirySupplierListService.selectByMainId(head.getId()).stream().map(supplier -> {
			PurchaseSupplierItemDTO dto = new PurchaseSupplierItemDTO();
			BeanUtils.copyProperties(supplier, dto);
			return dto;
		}).collect(Collectors.toList());
	}
}
