/*
 * Plain create, update and delete for purchase-side department records, with no child rows and no
 * transaction handling of its own. edit rejects an update that matched no row.
 */
package com.selbelor.modules.electronsign.fadada.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.electronsign.fadada.entity.PurchaseFadadaDept;
import com.selbelor.modules.electronsign.fadada.mapper.PurchaseFadadaDeptMapper;
import com.selbelor.modules.electronsign.fadada.service.PurchaseFadadaDeptService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 采方部门信息
 */
@Service
public class PurchaseFadadaDeptServiceImpl extends BaseServiceImpl<PurchaseFadadaDeptMapper, PurchaseFadadaDept> implements PurchaseFadadaDeptService {

	@Override
	public void add(PurchaseFadadaDept purchaseFadadaDept) {
        this.save(purchaseFadadaDept);
	}

	@Override
	public void edit(PurchaseFadadaDept purchaseFadadaDept) {
		// A count of 0 means no row with that id was updated, and Assert.isTrue then throws
		// IllegalArgumentException carrying the translated message.
		int count = this.baseMapper.updateById(purchaseFadadaDept);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
	}

	@Override
	public void delete(String id) {
		this.baseMapper.deleteById(id);
	}

	@Override
	public void deleteBatch(List<String> idList) {
		// Removes all the given ids in a single mapper call.
		this.baseMapper.deleteBatchIds(idList);
	}

}
