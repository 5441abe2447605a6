/*
 * Data access for quota agreement item rows. It adds two operations to the base mapper: a delete
 * of every item under one head id, which updateQuotaAgreementHead relies on, and an update that
 * takes a quota number and an id.
 */
package com.selbelor.modules.quota.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.quota.entity.QuotaAgreementItem;

public interface QuotaAgreementItemMapper extends ElsBaseMapper<QuotaAgreementItem> {
    /**
     * 根据主表主键删除
     * @param mainId 主表主键
     */
    void deleteByMainId(String mainId);

    /**
     * 按照id更新行明细表单号
     * @param quotaNumber
     * @param quotaNumberId
     */
    void updateByItemNumber(String quotaNumber, String quotaNumberId);
}
