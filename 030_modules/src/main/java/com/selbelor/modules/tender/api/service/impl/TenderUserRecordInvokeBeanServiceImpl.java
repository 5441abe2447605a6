/*
 * Collects the IM users who take part in a tender subpackage's record: the suppliers that signed
 * in, the purchase executor and the project creator. The record id from the DTO serves as the
 * subpackage id for both the supplier query and the project head lookup. Each user is written as
 * one ELS account string of the form "account_subAccount".
 */
package com.selbelor.modules.tender.api.service.impl;

import com.selbelor.modules.account.api.dto.ImUserDTO;
import com.selbelor.modules.im.api.dto.ImRecordDto;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectHead;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectHeadService;
import com.selbelor.modules.tender.sale.im.AbstractTenderUserRecord;
import com.selbelor.modules.tender.supplier.entity.TenderProjectSupplier;
import com.selbelor.modules.tender.supplier.service.TenderProjectSupplierService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered under an explicit bean name, so lookups by that name resolve to this implementation.
 */
@Service("supplierTenderImUserRecordServiceImpl")
public class TenderUserRecordInvokeBeanServiceImpl extends AbstractTenderUserRecord {

	@Autowired
	private TenderProjectSupplierService tenderProjectSupplierService;

	@Autowired
	private PurchaseTenderProjectHeadService projectHeadService;

	/**
	 * 返回招标负责人 包含 采购业务负责人 采购商负责人
	 * 投标商 签到成功的投标 里面所有的供应商负责人
	 */
	@Override
	public List<ImUserDTO> getRecordPersonInCharge(ImRecordDto imRecordDto) {
		List<ImUserDTO> resultList = new ArrayList<>();
		TenderProjectSupplier querySupplier = new TenderProjectSupplier();
		querySupplier.setSubpackageId(imRecordDto.getRecordId());
		// The record id is used as the subpackage id in the query object.
		List<TenderProjectSupplier> tenderProjectSuppliers = tenderProjectSupplierService.selectBySubpackageId(querySupplier);
		// Only suppliers whose sign-in flag is exactly the string "1" are kept; because the
		// constant is on the left, a null flag is simply skipped.
		tenderProjectSuppliers.stream().filter(tenderProjectSupplier -> "1".equals(tenderProjectSupplier.getSignIn())).forEach(tenderProjectSupplier -> {
			ImUserDTO imUserDTO = new ImUserDTO();
			// Joins the two parts with an underscore, e.g. account "A100" and sub-account "7" give
			// "A100_7"; a null part is rendered as the text "null".
			imUserDTO.setElsAccount(
					tenderProjectSupplier.getSupplierAccount() +
							"_" +
							tenderProjectSupplier.getSupplierSubAccount()
			);
			resultList.add(imUserDTO);
		});
		PurchaseTenderProjectHead purchaseTenderProjectHead = projectHeadService.queryProjectHeadBySubpackageId(imRecordDto.getRecordId());

		ImUserDTO imExecutorUserDTO = new ImUserDTO();
		imExecutorUserDTO.setElsAccount(
				purchaseTenderProjectHead.getPurchaseExecutorAccount() +
						"_" +
						purchaseTenderProjectHead.getPurchaseExecutorSubAccount()
		);
		// Result order is the signed-in suppliers, then the executor, then the creator, and
		// duplicates are not removed.
		resultList.add(imExecutorUserDTO);
		ImUserDTO imTendereeUserDTO = new ImUserDTO();
		// The creator's sub-account comes from createBy, joined to the head's own ELS account.
		imTendereeUserDTO.setElsAccount(
				purchaseTenderProjectHead.getElsAccount() +
						"_" +
						purchaseTenderProjectHead.getCreateBy()
		);
		resultList.add(imTendereeUserDTO);
		return resultList;
	}

}
