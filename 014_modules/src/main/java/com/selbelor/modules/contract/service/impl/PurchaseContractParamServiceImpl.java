/*
 * Stores contract variables and gives each one an i18n key for its name, obtained from
 * BaseRpcService.checkAndAdd, which maps a list of names to keys. Save and update fill a missing
 * key one name at a time. refreshExcelI18n repairs every row that lacks a key with one remote
 * call, and copyToElsAccount duplicates variables under another account.
 */
package com.selbelor.modules.contract.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.contract.entity.PurchaseContractParam;
import com.selbelor.modules.contract.mapper.PurchaseContractParamMapper;
import com.selbelor.modules.contract.service.PurchaseContractParamService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 合同变量表
 */
@Service
public class PurchaseContractParamServiceImpl extends ServiceImpl<PurchaseContractParamMapper, PurchaseContractParam> implements PurchaseContractParamService {

	@Override
	public void savePurchaseContractParam(PurchaseContractParam purchaseContractParam) {
		// 获取i18nKey
		extracted(purchaseContractParam);
		save(purchaseContractParam);
	}

	@Override
	public void updatePurchaseContractParam(PurchaseContractParam purchaseContractParam) {
		// 获取i18nKey
		extracted(purchaseContractParam);
		baseMapper.updateById(purchaseContractParam);
	}

	/**
	 * Only a blank key (null, empty or whitespace) triggers the lookup, so a key the caller
	 * already set is kept. If the returned map has no entry for the name, the key becomes null.
	 */
	private void extracted(PurchaseContractParam purchaseContractParam) {
		if (StrUtil.isBlank(purchaseContractParam.getParamNameI18nKey())) {
			String paramName = purchaseContractParam.getParamName();
			BaseRpcService baseRpcService = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class);
			Map<String, String> stringStringMap = baseRpcService.checkAndAdd(Arrays.asList(paramName));
			purchaseContractParam.setParamNameI18nKey(stringStringMap.get(paramName));
		}
	}

	@Override
	public void delPurchaseContractParam(String id) {
		baseMapper.deleteById(id);
	}

	@Override
	public void refreshExcelI18n() {
		// Selects rows whose key is null or an empty string; the or sits inside and so that the
		// two tests stay grouped as one condition.
		List<PurchaseContractParam> list = lambdaQuery()
				.and(p -> p.isNull(PurchaseContractParam::getParamNameI18nKey).or().eq(PurchaseContractParam::getParamNameI18nKey, StrUtil.EMPTY))
				.list();

		if (CollectionUtils.isEmpty(list)) {
			return;
		}
		List<String> collect = new ArrayList<>();
		if (!CollectionUtils.isEmpty(list)) {
			// Names are deduplicated so each goes to the remote call once. For example, rows named
			// A, A and B send [A, B], and both A rows get the same key.
			collect = list.parallelStream()
					.map(o -> o.getParamName())
					.distinct()
					.collect(Collectors.toList());
		}
		if (!CollectionUtils.isEmpty(collect)) {
			BaseRpcService baseRpcService = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class);
			Map<String, String> stringStringMap = baseRpcService.checkAndAdd(collect);
			list.forEach(item -> item.setParamNameI18nKey(stringStringMap.get(item.getParamName())));
			updateBatchById(list);
		}
	}

	@Override
	public void delBatchPurchaseContractParam(List<String> idList) {
		baseMapper.deleteBatchIds(idList);
	}

	@Override
	@SrmTransaction(rollbackFor = Exception.class)
	public void copyToElsAccount(List<PurchaseContractParam> copyList, String elsAccount) {
		// Each object gets a new id and the target account in place, so the caller's list is
		// changed and saved as new rows instead of overwriting the source records. Any Exception
		// is declared to roll the batch back.
		if (CollectionUtil.isEmpty(copyList)) {
			return;
		}
		for (PurchaseContractParam purchaseContractParam : copyList) {
			purchaseContractParam.setId(IdWorker.getIdStr());
			purchaseContractParam.setElsAccount(elsAccount);
		}
		saveBatch(copyList);
	}
}
