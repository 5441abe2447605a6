/*
 * Reads the supplier list rows of an enquiry and overlays supplier code and coordination way from
 * supplier master data fetched over RPC for the current tenant. The overlay happens only in
 * selectByMainId; rows read through inherited lookups such as getById carry the values stored in
 * the table.
 */
package com.selbelor.modules.logisticspurchase.enquiry.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeSupplierRpcService;
import com.selbelor.modules.logisticspurchase.enquiry.entity.EnquirySupplierListLp;
import com.selbelor.modules.logisticspurchase.enquiry.mapper.EnquirySupplierListLpMapper;
import com.selbelor.modules.logisticspurchase.enquiry.service.EnquirySupplierListLpService;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class EnquirySupplierListLpServiceImpl extends ServiceImpl<EnquirySupplierListLpMapper, EnquirySupplierListLp> implements EnquirySupplierListLpService {

	@Autowired
	private InquiryInvokeSupplierRpcService inquiryInvokeSupplierRpcService;

	@Override
	public List<EnquirySupplierListLp> selectByMainId(String mainId) {
		List<EnquirySupplierListLp> list = baseMapper.selectByMainId(mainId);
		// Accounts are de-duplicated so each supplier is requested once even when several rows
		// share it.
		List<String> toElsAccount = list.stream().map(x -> x.getToElsAccount()).distinct().collect(Collectors.toList());
		//查询供应商
		List<SupplierMasterDataDTO> supplierMasterDataDTOS = inquiryInvokeSupplierRpcService.selectSupplerList(TenantContext.getTenant(), toElsAccount);
		// Collectors.toMap throws IllegalStateException if the RPC returns two entries with the
		// same toElsAccount.
		Map<String, SupplierMasterDataDTO> supplierMasterDataDTOMap = supplierMasterDataDTOS.stream().collect(Collectors.toMap(x -> x.getToElsAccount(), y -> y));
		list.forEach(row -> {
			// Rows whose account is absent from the master data keep the supplierCode and
			// needCoordination read from the table.
			if(supplierMasterDataDTOMap.containsKey(row.getToElsAccount())) {
				row.setSupplierCode(supplierMasterDataDTOMap.get(row.getToElsAccount()).getSupplierCode());
				row.setNeedCoordination(supplierMasterDataDTOMap.get(row.getToElsAccount()).getNeedCoordination());
			}
		});
		return list;
	}

	@Override
	public void deleteByMainId(String mainId) {
    	baseMapper.deleteByMainId(mainId);
    }


}
