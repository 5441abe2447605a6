/*
 * Service for the write-off rows of a sale payment application. Single-row insert, update and
 * delete, plus batch delete, go through the base mapper, while the lookup and delete scoped to a
 * head id go through the dedicated mapper.
 */
package com.selbelor.modules.finance.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.finance.entity.SalePaymentApplyWriteOff;
import com.selbelor.modules.finance.mapper.SalePaymentApplyWriteOffMapper;
import com.selbelor.modules.finance.service.SalePaymentApplyWriteOffService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/****
 * @Description: 销售收款申请核销明细表
 */
@Service
public class SalePaymentApplyWriteOffServiceImpl extends BaseServiceImpl<SalePaymentApplyWriteOffMapper, SalePaymentApplyWriteOff> implements SalePaymentApplyWriteOffService {

    @Autowired
    private SalePaymentApplyWriteOffMapper salePaymentApplyWriteOffMapper;

    @Override
    public void add(SalePaymentApplyWriteOff salePaymentApplyWriteOff) {
        baseMapper.insert(salePaymentApplyWriteOff);
    }

    /**
     * An update that changes zero rows fails the assertion, for example when the id no longer
     * exists. Spring's Assert then throws IllegalArgumentException with the translated message
     * asking the user to refresh and resubmit.
     */
    @Override
    public void edit(SalePaymentApplyWriteOff salePaymentApplyWriteOff) {
        int count = baseMapper.updateById(salePaymentApplyWriteOff);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void delete(String id) {
        baseMapper.deleteById(id);
    }

    /**
     * Removes all given ids with one batch delete through the base mapper.
     */
    @Override
    public void deleteBatch(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    /**
     * Returns the write-off rows whose head id equals mainId, using the dedicated mapper rather
     * than baseMapper.
     */
    @Override
    public List<SalePaymentApplyWriteOff> selectByMainId(String mainId) {
        return salePaymentApplyWriteOffMapper.selectByMainId(mainId);
    }

    @Override
    public void deleteByMainId(String mainId) {
        salePaymentApplyWriteOffMapper.deleteByMainId(mainId);
    }
}
