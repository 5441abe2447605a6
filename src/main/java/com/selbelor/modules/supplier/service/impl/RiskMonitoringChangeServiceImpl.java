/*
 * Stores RiskMonitoringChange records with create, update by id, single delete and batch delete.
 * Each call is forwarded to BaseServiceImpl's save or mapper, with no checks beyond the row-count
 * assertion in edit.
 */
package com.selbelor.modules.supplier.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.supplier.entity.RiskMonitoringChange;
import com.selbelor.modules.supplier.mapper.RiskMonitoringChangeMapper;
import com.selbelor.modules.supplier.service.RiskMonitoringChangeService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 供应商管理-风险监测-工商变更
 */
@Service
public class RiskMonitoringChangeServiceImpl extends BaseServiceImpl<RiskMonitoringChangeMapper, RiskMonitoringChange> implements RiskMonitoringChangeService {

    /**
     * Any result from the inherited save is not passed back to the caller.
     */
    @Override
    public void add(RiskMonitoringChange riskMonitoringChange) {
        this.save(riskMonitoringChange);
    }

    @Override
    public void edit(RiskMonitoringChange riskMonitoringChange) {
        // res holds the number of rows updated, and zero makes the assertion throw
        // IllegalArgumentException.
        int res = this.baseMapper.updateById(riskMonitoringChange);
        Assert.isTrue(res != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    /**
     * The deleted count is not checked, so deleting a missing id is not an error.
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
