/*
 * Implements the write side of the issue service on top of the base mapper. Add and edit both give
 * a record with a blank issue number one from the remote code generator before writing, so callers
 * may omit it. Edit then fails when the update changed no row. The delete methods pass ids to the
 * mapper without checking the result.
 */
package com.selbelor.modules.nonComplianceIssues.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.nonComplianceIssues.entity.PurchaseNonComplianceIssuesHead;
import com.selbelor.modules.nonComplianceIssues.mapper.PurchaseNonComplianceIssuesHeadMapper;
import com.selbelor.modules.nonComplianceIssues.service.PurchaseNonComplianceIssuesHeadService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 供应商不符合问题登记
 */
@Service
public class PurchaseNonComplianceIssuesHeadServiceImpl extends BaseServiceImpl<PurchaseNonComplianceIssuesHeadMapper, PurchaseNonComplianceIssuesHead> implements PurchaseNonComplianceIssuesHeadService {

	@Resource
	private InvokeBaseRpcService baseRpcService;
	@Override
	public void add(PurchaseNonComplianceIssuesHead purchaseNonComplianceIssuesHead) {
		// isBlank treats null, empty and whitespace-only numbers alike, so any of them triggers
		// generation under the rule name NonComplianceIssues. A number the caller supplies is
		// kept.
		if (StringUtils.isBlank(purchaseNonComplianceIssuesHead.getComplianceIssuesNumber())) {
			purchaseNonComplianceIssuesHead.setComplianceIssuesNumber(baseRpcService.getNextCode("NonComplianceIssues", purchaseNonComplianceIssuesHead));
		}

		baseMapper.insert(purchaseNonComplianceIssuesHead);

	}

	/**
	 * 编辑
	 * @param purchaseNonComplianceIssuesHead
	 */
	@Override
	public void edit(PurchaseNonComplianceIssuesHead purchaseNonComplianceIssuesHead) {
		if (StringUtils.isBlank(purchaseNonComplianceIssuesHead.getComplianceIssuesNumber())) {
			purchaseNonComplianceIssuesHead.setComplianceIssuesNumber(baseRpcService.getNextCode("NonComplianceIssues", purchaseNonComplianceIssuesHead));
		}

		int count = baseMapper.updateById(purchaseNonComplianceIssuesHead);
		// updateById returns the affected row count. When it is 0, Assert throws
		// IllegalArgumentException with the translated message and aborts the edit.
		Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
	}

	@Override
	public void delete(String id) {
		// No row count check is made, so deleting an absent id returns normally.
		baseMapper.deleteById(id);
	}

	@Override
	public void deleteBatch(List<String> idList) {
		baseMapper.deleteBatchIds(idList);
	}
	
}
