/*
 * Gives label items basic insert, update-by-id and delete operations on top of the shared base
 * service, whose list, save and remove calls the label group service uses when rebuilding a
 * tenant's labels.
 */
package com.selbelor.modules.alliance.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.alliance.entity.GoodsLabelitem;
import com.selbelor.modules.alliance.mapper.GoodsLabelitemMapper;
import com.selbelor.modules.alliance.service.GoodsLabelitemService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class GoodsLabelitemServiceImpl extends BaseServiceImpl<GoodsLabelitemMapper, GoodsLabelitem> implements GoodsLabelitemService {

	@Override
	public void add(GoodsLabelitem goodsLabelitem) {
		baseMapper.insert(goodsLabelitem);
	}

	@Override
	public void edit(GoodsLabelitem goodsLabelitem) {
	    // A zero row count means no stored item matched the id, so the assertion fails with the
	    // translated refresh-and-resubmit message.
	    int count = baseMapper.updateById(goodsLabelitem);
		Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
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
