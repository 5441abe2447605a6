/*
 * CRUD service for bank information rows that hands each operation straight to the inherited
 * baseMapper. Only edit checks the outcome.
 */
package com.selbelor.modules.supplier.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.supplier.entity.BankView;
import com.selbelor.modules.supplier.mapper.BankViewMapper;
import com.selbelor.modules.supplier.service.BankViewService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class BankViewServiceImpl extends BaseServiceImpl<BankViewMapper, BankView> implements BankViewService {

    /**
     * 添加
     * @param bankView 银行信息
     */
    @Override
    public void add(BankView bankView) {
        baseMapper.insert(bankView);
    }

    /**
     * 编辑
     * @param bankView 银行信息
     */
    @Override
    public void edit(BankView bankView) {
        int count = baseMapper.updateById(bankView);
        // When the update touches zero rows, for example because the id no longer matches a row,
        // Assert.isTrue throws IllegalArgumentException with the translated message and the edit
        // fails.
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
    }

    /**
     * 删除
     * @param id 主键id
     */
    @Override
    public void delete(String id) {
        // The affected-row count is discarded, so deleting an id that does not exist completes
        // silently.
        baseMapper.deleteById(id);
    }

    /**
     * 批量删除
     * @param idList id集合
     */
    @Override
    public void deleteBatch(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }
}
