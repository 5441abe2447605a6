/*
 * Implements the purchase-side mineral detail service by delegating each operation to the mapper.
 * Custom mapper queries select and delete rows by parent id, and the MyBatis-Plus base methods
 * handle insert, update by id, delete by id and batch delete by ids.
 */
package com.selbelor.modules.minerals.service.impl;

import cn.hutool.core.lang.Assert;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.minerals.entity.PurchaseMineralsDetail;
import com.selbelor.modules.minerals.mapper.PurchaseMineralsDetailMapper;
import com.selbelor.modules.minerals.service.PurchaseMineralsDetailService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: pur_minerals_detail
 */
@Service
public class PurchaseMineralsDetailServiceImpl extends BaseServiceImpl<PurchaseMineralsDetailMapper, PurchaseMineralsDetail> implements PurchaseMineralsDetailService {
    
	@Override
	public List<PurchaseMineralsDetail> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

	@Override
	public void deleteByMainId(String mainId) {
		baseMapper.deleteByMainId(mainId);
	}

	@Override
	public void add(PurchaseMineralsDetail purchaseMineralsDetail) {
		baseMapper.insert(purchaseMineralsDetail);
	}

	@Override
	public void edit(PurchaseMineralsDetail purchaseMineralsDetail) {
		// updateById returns the number of rows changed, and 0 means no row was updated. In that
		// case the hutool assertion throws an IllegalArgumentException with the translated
		// message, so the edit does not pass silently.
		int count = baseMapper.updateById(purchaseMineralsDetail);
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
