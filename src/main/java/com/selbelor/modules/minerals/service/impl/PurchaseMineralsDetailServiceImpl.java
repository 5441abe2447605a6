/*
 * Stores and reads mineral purchase plan detail rows through the mapper inherited from
 * BaseServiceImpl, addressed either by their own id or by the id of their parent plan. Edits check
 * that a row was actually updated, and a single row can be returned as a dictionary-translated
 * JSON object.
 */
package com.selbelor.modules.minerals.service.impl;

import cn.hutool.core.lang.Assert;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.aspect.param.DictTranslateAspectParam;
import com.selbelor.common.service.DictTranslateService;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.minerals.entity.PurchaseMineralsDetail;
import com.selbelor.modules.minerals.mapper.PurchaseMineralsDetailMapper;
import com.selbelor.modules.minerals.service.PurchaseMineralsDetailService;

import java.util.List;

import org.springframework.stereotype.Service;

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
		int count = baseMapper.updateById(purchaseMineralsDetail);
		// updateById returns the number of rows changed, so zero means no row matched this id; the
		// hutool assertion then throws with a localized message asking the user to refresh and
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

	@Override
	public JSONObject getBusById(String id) {
		PurchaseMineralsDetail byId = this.getById(id);
		// The translation service is fetched from the Spring context on each call, not injected,
		// and given a default-constructed parameter object.
		JSONObject jsonObject = SpringContextUtils.getBean(DictTranslateService.class).parseJson(byId,new DictTranslateAspectParam());
		return jsonObject;
	}
}
