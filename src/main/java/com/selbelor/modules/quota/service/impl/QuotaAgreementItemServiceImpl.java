/*
 * Persistence for single quota agreement item rows. Each method passes its argument straight to
 * the matching base mapper call, keyed by primary key. The head service uses none of these four
 * methods; it writes items with saveBatch and removes them by head id.
 */
package com.selbelor.modules.quota.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.quota.entity.QuotaAgreementItem;
import com.selbelor.modules.quota.mapper.QuotaAgreementItemMapper;
import com.selbelor.modules.quota.service.QuotaAgreementItemService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 货源协议账户- 工厂物料+供应商的配额信息行 服务实现类
 * </p>
 */
@Service
public class QuotaAgreementItemServiceImpl extends BaseServiceImpl<QuotaAgreementItemMapper, QuotaAgreementItem> implements QuotaAgreementItemService {
    /**
     * 添加
     *
     * @param quotaAgreementItem
     */
    @Override
    public void saveQuotaAgreementItem(QuotaAgreementItem quotaAgreementItem) {
        baseMapper.insert(quotaAgreementItem);
    }

    /**
     * 修改
     *
     * @param quotaAgreementItem
     */
    @Override
    public void updateQuotaAgreementItem(QuotaAgreementItem quotaAgreementItem) {
        baseMapper.updateById(quotaAgreementItem);
    }

    /**
     * 按id删除
     *
     * @param id
     */
    @Override
    public void delQuotaAgreementItem(String id) {
        baseMapper.deleteById(id);
    }

    /**
     * 批量删除
     *
     * @param idList
     */
    @Override
    public void delBatchQuotaAgreementItem(List<String> idList) {
        // All given ids are removed in one batch delete by primary key.
        baseMapper.deleteBatchIds(idList);
    }
}
