/*
 * Implements bank base info writes directly on the inherited mapper. Only edit checks the affected
 * row count; add and the deletes do not look at the result.
 */
package com.selbelor.modules.supplier.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.supplier.entity.SupplierBankBaseInfo;
import com.selbelor.modules.supplier.mapper.SupplierBankBaseInfoMapper;
import com.selbelor.modules.supplier.service.SupplierBankBaseInfoService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class SupplierBankBaseInfoServiceImpl extends BaseServiceImpl<SupplierBankBaseInfoMapper, SupplierBankBaseInfo> implements SupplierBankBaseInfoService {

	@Override
	public void add(SupplierBankBaseInfo supplierBankBaseInfo) {
		baseMapper.insert(supplierBankBaseInfo);
	}

	@Override
	public void edit(SupplierBankBaseInfo supplierBankBaseInfo) {
		int count = baseMapper.updateById(supplierBankBaseInfo);
		// A zero update count means no row matched the entity's id, so the assertion throws
		// IllegalArgumentException with a translated message asking the user to refresh and
		// resubmit.
		Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
	}

	@Override
	public void delete(String id) {
		baseMapper.deleteById(id);
	}

	@Override
	public void deleteBatch(List<String> idList) {
		baseMapper.deleteBatchIds(idList);
	}
}
