/*
 * Adds, updates and deletes PurchaseYhBank rows by delegating to the save method and mapper
 * inherited from BaseServiceImpl. The class holds no state of its own.
 */
package com.selbelor.modules.supplier.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.supplier.entity.PurchaseYhBank;
import com.selbelor.modules.supplier.mapper.PurchaseYhBankMapper;
import com.selbelor.modules.supplier.service.PurchaseYhBankService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 总行表
 */
@Service
public class PurchaseYhBankServiceImpl extends BaseServiceImpl<PurchaseYhBankMapper, PurchaseYhBank> implements PurchaseYhBankService {

    @Override
    public void add(PurchaseYhBank purchaseYhBank) {
        this.save(purchaseYhBank);
    }

    /**
     * A zero update count means no row matched the entity's id. Assert.isTrue then throws
     * IllegalArgumentException with the message translated under the given key.
     */
    @Override
    public void edit(PurchaseYhBank purchaseYhBank) {
        int res = this.baseMapper.updateById(purchaseYhBank);
        Assert.isTrue(res != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    /**
     * The deleted-row count is ignored, so an unknown id passes silently.
     */
    @Override
    public void delete(String id) {
        this.baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        this.baseMapper.deleteBatchIds(idList);
    }
}
