/*
 * Adds, edits and deletes qualification certificate records by passing entities or ids straight to
 * the mapper, and only edit checks the outcome. Edit rejects an update that changed no row, so a
 * caller working from an old copy gets an error instead of a silent no-op.
 */
package com.selbelor.modules.supplier.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.supplier.entity.SupplierQualifiedData;
import com.selbelor.modules.supplier.mapper.SupplierQualifiedDataMapper;
import com.selbelor.modules.supplier.service.SupplierQualifiedDataService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class SupplierQualifiedDataServiceImpl extends BaseServiceImpl<SupplierQualifiedDataMapper, SupplierQualifiedData> implements SupplierQualifiedDataService {

	@Override
	public void add(SupplierQualifiedData supplierQualifiedData) {
		this.baseMapper.insert(supplierQualifiedData);
	}
	
	@Override
	public void edit(SupplierQualifiedData supplierQualifiedData) {
		// updateById returns the number of rows changed, so zero means no row matched the entity's
		// id, for example because it was removed after being read.
		int count = this.baseMapper.updateById(supplierQualifiedData);
        // Spring's Assert throws IllegalArgumentException when the count is zero, and the
        // translated message tells the user to refresh and resubmit.
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
	}
	
	@Override
	public void delete(String id) {
		this.baseMapper.deleteById(id);
	}
	
	@Override
	public void deleteBatch(List<String> idList) {
		this.baseMapper.deleteBatchIds(idList);
	}
	
}
