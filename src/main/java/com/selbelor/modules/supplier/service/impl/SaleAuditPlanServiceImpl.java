/*
 * Manages SaleAuditPlan rows. The usual add, edit by id, delete and batch delete go through the
 * inherited save and baseMapper. selectByMainId instead returns what the mapper's own
 * selectByMainId yields for a main id, using a separately injected mapper.
 */
package com.selbelor.modules.supplier.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.supplier.entity.SaleAuditPlan;
import com.selbelor.modules.supplier.mapper.SaleAuditPlanMapper;
import com.selbelor.modules.supplier.service.SaleAuditPlanService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 审核计划
 */
@Service
public class SaleAuditPlanServiceImpl extends BaseServiceImpl<SaleAuditPlanMapper, SaleAuditPlan> implements SaleAuditPlanService {
    /**
     * A second, field-injected reference of the same mapper type as the inherited baseMapper, read
     * only by selectByMainId.
     */
    @Autowired
    private SaleAuditPlanMapper saleAuditPlanMapper;

    @Override
    public void add(SaleAuditPlan saleAuditPlan) {
        this.save(saleAuditPlan);
    }

    @Override
    public void edit(SaleAuditPlan saleAuditPlan) {
        // Zero updated rows trips the assertion, which throws IllegalArgumentException with the
        // translated message.
        int res = this.baseMapper.updateById(saleAuditPlan);
        Assert.isTrue(res != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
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
    public List<SaleAuditPlan> selectByMainId(String mainId) {
        return saleAuditPlanMapper.selectByMainId(mainId);
    }
}
