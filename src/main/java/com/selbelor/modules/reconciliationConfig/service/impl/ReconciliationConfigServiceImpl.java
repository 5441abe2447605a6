/*
 * Implements the ReconciliationConfig service by checking required fields and then handing the
 * entity to the mapper. Save and update both run checkMandatory before writing, so an invalid
 * config throws ELSBootException and nothing is written. Deletes skip that check and go straight
 * to the mapper.
 */
package com.selbelor.modules.reconciliationConfig.service.impl;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.reconciliation.enumerate.CheckTypeEnum;
import com.selbelor.modules.reconciliationConfig.entity.ReconciliationConfig;
import com.selbelor.modules.reconciliationConfig.mapper.ReconciliationConfigMapper;
import com.selbelor.modules.reconciliationConfig.service.ReconciliationConfigService;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service
public class ReconciliationConfigServiceImpl extends BaseServiceImpl<ReconciliationConfigMapper, ReconciliationConfig> implements ReconciliationConfigService {

    @Override
    public void saveReconciliationConfig(ReconciliationConfig reconciliationConfig) {
        checkMandatory(reconciliationConfig);
        this.baseMapper.insert(reconciliationConfig);
    }

    /**
     * The check type in fbk1 decides which field is required. GROUP_PURCHASE needs a purchase
     * group, and LEAD_PURCHASE or STANDARD_PURCHASE needs a company. Any other type passes.
     * isBlank counts null, empty and whitespace-only as missing, so a LEAD_PURCHASE config with
     * company "  " is rejected.
     */
    void checkMandatory(ReconciliationConfig reconciliationConfig) {
        String checkType = reconciliationConfig.getFbk1();
        String company = reconciliationConfig.getCompany();
        String purchaseGroup = reconciliationConfig.getPurchaseGroup();
        if (checkType.equals(CheckTypeEnum.GROUP_PURCHASE.getValue()) && StringUtils.isBlank(purchaseGroup)){
            throw new ELSBootException("集采类型，采购组不能为空");
        }
        if ((checkType.equals(CheckTypeEnum.LEAD_PURCHASE.getValue()) || checkType.equals(CheckTypeEnum.STANDARD_PURCHASE.getValue())) && StringUtils.isBlank(company)) {
            throw new ELSBootException("铅采/统采类型，公司不能为空");
        }
    }

    @Override
    public void updateReconciliationConfig(ReconciliationConfig reconciliationConfig) {
        checkMandatory(reconciliationConfig);
        // The same check as save runs before updateById, so an update cannot blank out the field
        // that its check type requires.
        this.baseMapper.updateById(reconciliationConfig);
    }

    @Override
    public void delReconciliationConfig(String id) {
        this.baseMapper.deleteById(id);
    }

    @Override
    public void delBatchReconciliationConfig(List<String> idList) {
        this.baseMapper.deleteBatchIds(idList);
    }
}
