/*
 * Persistence service for reward item rows: single-row insert, update and delete plus batch delete
 * go straight to the mapper, and a lookup returns the live rows under one head.
 */
package com.selbelor.modules.topman.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.topman.entity.PerRewardItem;
import com.selbelor.modules.topman.mapper.PerRewardItemMapper;
import com.selbelor.modules.topman.service.PerRewardItemService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 人员提成表体
 */
@Service
public class PerRewardItemServiceImpl extends BaseServiceImpl<PerRewardItemMapper, PerRewardItem> implements PerRewardItemService {

    @Override
    public void add(PerRewardItem perRewardItem) {
        this.baseMapper.insert(perRewardItem);
    }

    @Override
    public void edit(PerRewardItem perRewardItem) {
        int count = this.baseMapper.updateById(perRewardItem);
        // Zero updated rows means no row matched the id, so Spring's Assert throws
        // IllegalArgumentException with the translated message instead of letting the edit pass as
        // done.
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
	public List<PerRewardItem> listByHeadId(String headId) {
		// Only rows whose deleted flag is "0" are returned; an unknown head id yields an empty
		// list.
		return list(Wrappers.<PerRewardItem>lambdaQuery()
				.eq(PerRewardItem::getHeadId, headId)
				.eq(PerRewardItem::getDeleted, "0"));
	}

}
