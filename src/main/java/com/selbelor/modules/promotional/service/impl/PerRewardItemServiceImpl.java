/*
 * Create, edit and delete over per-person commission detail rows, plus a lookup of one head's rows
 * that are not marked deleted. The head service writes and removes these rows through the
 * inherited batch methods.
 */
package com.selbelor.modules.promotional.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.industryinfo.entity.PerRewardItem;
import com.selbelor.modules.promotional.mapper.PerRewardItemMapper;
import com.selbelor.modules.promotional.service.PerRewardItemService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 个人提成列表-明细
 */
@Service
public class PerRewardItemServiceImpl extends BaseServiceImpl<PerRewardItemMapper, PerRewardItem> implements PerRewardItemService {

    @Override
    public void add(PerRewardItem perRewardItem) {
        baseMapper.insert(perRewardItem);
    }

    @Override
    public void edit(PerRewardItem perRewardItem) {
        int count = baseMapper.updateById(perRewardItem);
        // Throws IllegalArgumentException with the translated message when no row with this id was
        // updated.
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
    public List<PerRewardItem> listByHeadId(String id) {
        // Only rows whose deleted flag is the string "0" are returned. The order of the rows is
        // left to the database.
        return this.list(Wrappers.<PerRewardItem>lambdaQuery().eq(PerRewardItem::getHeadId, id).eq(PerRewardItem::getDeleted, "0"));
    }
}
