/*
 * Data access for customer behavior items, which the head service's receive creates per monitored
 * customer. Besides plain single-table create, update and delete, it lists a head's non-deleted
 * items and passes a per-account count refresh to the mapper's updateNum.
 */
package com.selbelor.modules.touch.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.touch.entity.PdCustomerItem;
import com.selbelor.modules.touch.mapper.PdCustomerItemMapper;
import com.selbelor.modules.touch.service.PdCustomerItemService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @description: 客户关注点表
 */
@Service
public class PdCustomerItemServiceImpl extends BaseServiceImpl<PdCustomerItemMapper, PdCustomerItem> implements PdCustomerItemService {

    @Override
    public void add(PdCustomerItem pdCustomerItem) {
        baseMapper.insert(pdCustomerItem);
    }

    @Override
    public void edit(PdCustomerItem pdCustomerItem) {
        int count = baseMapper.updateById(pdCustomerItem);
        // Zero updated rows means no row matched the id, so the translated stale-data message is
        // raised.
        Assert.isTrue(count !=0 ,I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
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
    public List<PdCustomerItem> getByHeadId(String id) {
        // Only rows whose deleted flag is "0" are returned; an unknown head id gives an empty
        // list.
        return this.list(Wrappers.<PdCustomerItem>lambdaQuery()
                .eq(PdCustomerItem::getHeadId,id)
                .eq(PdCustomerItem::getDeleted,"0"));
    }

    @Override
    public void updateNum(String elsAccount, List<String> customerIds) {
        // The counting itself is done entirely in the mapper; receive calls this once per batch,
        // after all customers are processed, with the de-duplicated customer ids.
        baseMapper.updateNum(elsAccount, customerIds);
    }
}
