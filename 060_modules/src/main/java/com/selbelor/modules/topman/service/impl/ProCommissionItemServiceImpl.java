/*
 * Persistence service for commission statistics item rows: mapper-backed insert, update and
 * deletes, plus a lookup of the live items under one head.
 */
package com.selbelor.modules.topman.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.topman.entity.ProCommissionItem;
import com.selbelor.modules.topman.mapper.ProCommissionItemMapper;
import com.selbelor.modules.topman.service.ProCommissionItemService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 本月提成统计
 */
@Service
public class ProCommissionItemServiceImpl extends BaseServiceImpl<ProCommissionItemMapper, ProCommissionItem> implements ProCommissionItemService {

    @Override
    public void add(ProCommissionItem proCommissionItem) {
        this.baseMapper.insert(proCommissionItem);
    }

    @Override
    public void edit(ProCommissionItem proCommissionItem) {
        int count = this.baseMapper.updateById(proCommissionItem);
        // No updated row means the id is unknown, reported through Spring's Assert as an
        // IllegalArgumentException carrying the translated message.
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void delete(String id) {
        this.baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        this.baseMapper.deleteBatchIds(idList);
    }

	@Override
	public List<ProCommissionItem> listByHeadId(String headId) {
		// Filters on headId and deleted = "0", so items of the head that are flagged deleted are
		// left out.
		return list(Wrappers.<ProCommissionItem>lambdaQuery()
				.eq(ProCommissionItem::getHeadId, headId)
				.eq(ProCommissionItem::getDeleted, "0"));
	}

}
