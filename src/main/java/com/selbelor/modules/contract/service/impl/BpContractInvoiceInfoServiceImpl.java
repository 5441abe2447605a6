/*
 * Handles plain create, update and delete of contract invoice info rows through the mapper. It
 * also looks up and removes all rows that share one main id.
 */
package com.selbelor.modules.contract.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.contract.entity.BpContractInvoiceInfo;
import com.selbelor.modules.contract.mapper.BpContractInvoiceInfoMapper;
import com.selbelor.modules.contract.service.BpContractInvoiceInfoService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class BpContractInvoiceInfoServiceImpl extends BaseServiceImpl<BpContractInvoiceInfoMapper, BpContractInvoiceInfo> implements BpContractInvoiceInfoService {

	@Override
	public void add(BpContractInvoiceInfo bpContractInvoiceInfo) {
		baseMapper.insert(bpContractInvoiceInfo);
	}

	@Override
	public void edit(BpContractInvoiceInfo bpContractInvoiceInfo) {
		// Zero rows updated makes the assert throw IllegalArgumentException with a translated
		// message asking the user to refresh.
		int count = baseMapper.updateById(bpContractInvoiceInfo);
		Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
	}
	
	@Override
	public void delete(String id) {
		baseMapper.deleteById(id);
	}
	
	@Override
	public void deleteBatch(List<String> idList) {
		// Removes all the given ids in one mapper call, with no per-row handling, unlike a service
		// that deletes row by row.
		baseMapper.deleteBatchIds(idList);
	}
	
	@Override
	public List<BpContractInvoiceInfo> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

	@Override
	public void deleteByMainId(String mainId) {		
		// Pairs with selectByMainId: both act on the same set of rows tied to one main id.
		baseMapper.deleteByMainId(mainId);
	}
}
