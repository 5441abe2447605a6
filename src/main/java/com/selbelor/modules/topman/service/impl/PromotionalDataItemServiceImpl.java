/*
 * Persistence service for promotional data items: mapper-backed insert, update and deletes, plus
 * lookups of items by one head id or by a set of head ids.
 */
package com.selbelor.modules.topman.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.industryinfo.entity.PromotionalDataItem;
import com.selbelor.modules.topman.mapper.PromotionalDataItemMapper;
import com.selbelor.modules.industryinfo.service.PromotionalDataItemService;

import java.util.List;
import java.util.Set;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 提成数据表体
 */
@Service
public class PromotionalDataItemServiceImpl extends BaseServiceImpl<PromotionalDataItemMapper, PromotionalDataItem> implements PromotionalDataItemService {

    @Override
    public void add(PromotionalDataItem promotionalDataItem) {
        this.baseMapper.insert(promotionalDataItem);
    }

    @Override
    public void edit(PromotionalDataItem promotionalDataItem) {
        int count = this.baseMapper.updateById(promotionalDataItem);
        // Zero updated rows means no row has that id; Assert raises IllegalArgumentException with
        // the translated message.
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
    public List<PromotionalDataItem> listByHeadId(String headId) {
        // Returns only the head's items whose deleted flag is "0".
        return list(Wrappers.<PromotionalDataItem>lambdaQuery()
                .eq(PromotionalDataItem::getHeadId, headId)
                .eq(PromotionalDataItem::getDeleted, "0"));
    }

    @Override
    public List<PromotionalDataItem> listByHeadIds(Set<String> headIds) {
        // Unlike listByHeadId, this adds no deleted condition of its own, so the query matches on
        // head id alone.
        return list(Wrappers.<PromotionalDataItem>lambdaQuery()
                .in(PromotionalDataItem::getHeadId, headIds));
    }

}
