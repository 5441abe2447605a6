/*
 * Keeps sales sample-check heads and their item rows in step inside Spring transactions that roll
 * back on runtime exceptions. Saving inserts the head and then its items. Updating writes the
 * head, deletes every existing item and reinserts the given list. Deleting removes the items
 * before the head. Item rows are linked only through insertData, which stamps each one with the
 * head's id.
 */
package com.selbelor.modules.sample.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.sample.entity.SaleSampleCheckHead;
import com.selbelor.modules.sample.entity.SaleSampleCheckItem;
import com.selbelor.modules.sample.mapper.SaleSampleCheckHeadMapper;
import com.selbelor.modules.sample.service.SaleSampleCheckHeadService;
import com.selbelor.modules.sample.service.SaleSampleCheckItemService;

import java.io.Serializable;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

@Service
public class SaleSampleCheckHeadServiceImpl extends BaseServiceImpl<SaleSampleCheckHeadMapper, SaleSampleCheckHead> implements SaleSampleCheckHeadService {

	@Resource
	private SaleSampleCheckItemService saleSampleCheckItemService;

	@Override
	@Transactional(rollbackFor = {RuntimeException.class})
	public void saveMain(SaleSampleCheckHead saleSampleCheckHead, List<SaleSampleCheckItem> saleSampleCheckItemList) {
		super.setHeadDefaultValue(saleSampleCheckHead);
		this.baseMapper.insert(saleSampleCheckHead);
		// Items are written after the head so they can take the id the head holds once inserted.
		insertData(saleSampleCheckHead,saleSampleCheckItemList);
	}

	@Override
	@Transactional(rollbackFor = {RuntimeException.class})
	public void updateMain(SaleSampleCheckHead saleSampleCheckHead, List<SaleSampleCheckItem> saleSampleCheckItemList) {
		int count = baseMapper.updateById(saleSampleCheckHead);
		// A zero count means no row matched the update. The IllegalArgumentException thrown here
		// rolls back the transaction before any item is touched.
		Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
		//1.先删除子表数据
		saleSampleCheckItemService.deleteByMainId(saleSampleCheckHead.getId());
		//2.子表数据重新插入
		insertData(saleSampleCheckHead,saleSampleCheckItemList);
	}

	private void insertData(SaleSampleCheckHead saleSampleCheckHead,List<SaleSampleCheckItem> saleSampleCheckItemList){
		// A null or empty list writes nothing, so an update with no items leaves the head with
		// none.
		if(!CollectionUtils.isEmpty(saleSampleCheckItemList)) {
			for(SaleSampleCheckItem entity:saleSampleCheckItemList) {
				entity.setHeadId(saleSampleCheckHead.getId());
				SysUtil.setSysParam(entity,saleSampleCheckHead);
			}
			// Rows are inserted in batches of up to 2000.
			saleSampleCheckItemService.saveBatch(saleSampleCheckItemList,2000);
		}
	}

	@Override
	@Transactional(rollbackFor = {RuntimeException.class})
	public void deleteMain(String id) {
		saleSampleCheckItemService.deleteByMainId(id);
		this.baseMapper.deleteById(id);
	}

	@Override
	@Transactional(rollbackFor = {RuntimeException.class})
	public void deleteBatchMain(List<String> idList) {
		// Each id removes its items and then its head, and a runtime failure on any id rolls back
		// the whole batch.
		for (Serializable id : idList) {
			saleSampleCheckItemService.deleteByMainId(id.toString());
			this.baseMapper.deleteById(id);
		}
	}
}
