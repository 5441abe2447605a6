/*
 * Implements company info writes directly on the inherited baseMapper. Add and delete pass their
 * input straight to the mapper and do not check the outcome. Only edit checks how many rows
 * changed and turns zero into an error for the caller.
 */
package com.selbelor.modules.companyInfo.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.companyInfo.entity.ErpComplanyInfo;
import com.selbelor.modules.companyInfo.mapper.ErpComplanyInfoMapper;
import com.selbelor.modules.companyInfo.service.ErpComplanyInfoService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 生成公司信息
 */
@Service
public class ErpComplanyInfoServiceImpl extends BaseServiceImpl<ErpComplanyInfoMapper, ErpComplanyInfo> implements ErpComplanyInfoService {


	@Override
	public void add(ErpComplanyInfo erpComplanyInfo) {
		baseMapper.insert(erpComplanyInfo);
	}

	@Override
	public void edit(ErpComplanyInfo erpComplanyInfo) {
		int count = baseMapper.updateById(erpComplanyInfo);
		// updateById returns the affected row count, and zero means no row was changed.
		// Assert.isTrue then throws IllegalArgumentException carrying the translated message.
		Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
	}

	@Override
	public void delete(String id) {
		// The affected count is not checked, so an id that matches nothing passes without error,
		// and the same holds for deleteBatch.
		baseMapper.deleteById(id);
	}

	@Override
	public void deleteBatch(List<String> idList) {
		baseMapper.deleteBatchIds(idList);
	}

}
