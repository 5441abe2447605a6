/*
 * Inserts, updates and deletes audit plan rows through the inherited baseMapper, and lists the
 * rows of one parent through the injected mapper's selectByMainId. edit treats zero affected rows
 * as stale data and rejects it; the deletes report nothing when no row matches.
 */
package com.selbelor.modules.supplier.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.supplier.entity.PurchaseAuditPlan;
import com.selbelor.modules.supplier.mapper.PurchaseAuditPlanMapper;
import com.selbelor.modules.supplier.service.PurchaseAuditPlanService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 审核计划
 */
@Service
public class PurchaseAuditPlanServiceImpl extends BaseServiceImpl<PurchaseAuditPlanMapper, PurchaseAuditPlan> implements PurchaseAuditPlanService {

    /**
     * Same mapper type as baseMapper, used here only for selectByMainId.
     */
    @Autowired
    private PurchaseAuditPlanMapper purchaseAuditPlanMapper;

    @Override
    public void add(PurchaseAuditPlan purchaseAuditPlan) {
        baseMapper.insert(purchaseAuditPlan);
    }

    @Override
    public void edit(PurchaseAuditPlan purchaseAuditPlan) {
        int i = baseMapper.updateById(purchaseAuditPlan);
        // Zero rows means no row matched the entity's id, so Assert.isTrue throws
        // IllegalArgumentException carrying the translated text asking the user to refresh and
        // resubmit.
        Assert.isTrue(i != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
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
    public List<PurchaseAuditPlan> selectByMainId(String mainId) {
        return purchaseAuditPlanMapper.selectByMainId(mainId);
    }
}
