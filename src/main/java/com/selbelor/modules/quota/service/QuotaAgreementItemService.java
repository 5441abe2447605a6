package com.selbelor.modules.quota.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.quota.entity.QuotaAgreementItem;

import java.util.List;

/**
 * <p>
 * 货源协议账户- 工厂物料+供应商的配额信息行 服务类
 * </p>
 */
public interface QuotaAgreementItemService extends IService<QuotaAgreementItem> {
    /**
     * 添加
     *
     * @param quotaAgreementItem
     */
    void saveQuotaAgreementItem(QuotaAgreementItem quotaAgreementItem);

    /**
     * 修改
     *
     * @param quotaAgreementItem
     */
    void updateQuotaAgreementItem(QuotaAgreementItem quotaAgreementItem);

    /**
     * 按id删除
     *
     * @param id
     */
    void delQuotaAgreementItem(String id);

    /**
     * 批量删除
     *
     * @param idList
     */
    void delBatchQuotaAgreementItem(List<String> idList);
}
