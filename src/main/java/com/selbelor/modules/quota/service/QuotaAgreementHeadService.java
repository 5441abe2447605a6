package com.selbelor.modules.quota.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.api.vo.Result;
import com.selbelor.modules.quota.dto.QuotaAgreementQueryDTO;
import com.selbelor.modules.quota.entity.QuotaAgreementHead;
import com.selbelor.modules.quota.vo.QuotaAgreementHeadVO;

import java.util.List;

/**
 * <p>
 * 货源协议账户- 工厂物料+供应商的配额信息 服务类
 * </p>
 */
public interface QuotaAgreementHeadService extends IService<QuotaAgreementHead> {

    /**
     * 添加
     *
     * @param quotaAgreementHeadVO
     */
    QuotaAgreementHeadVO saveQuotaAgreementHead(QuotaAgreementHeadVO quotaAgreementHeadVO);

    /**
     * 修改
     *
     * @param quotaAgreementHeadVO
     */
    void updateQuotaAgreementHead(QuotaAgreementHeadVO quotaAgreementHeadVO);

    /**
     * 按id删除
     *
     * @param id
     */
    void delQuotaAgreementHead(String id);

    /**
     * 批量删除
     *
     * @param idList
     */
    void delBatchQuotaAgreementHead(List<String> idList);

    /**
     * 按主键id查询主子信息
     * @param id
     * @return
     */
    QuotaAgreementHeadVO queryById(String id);
    
    /**
     * 推送单据
     *
     * @param head
     * @return
     */
    Result<?> srmQuotaToSap(QuotaAgreementHeadVO head);

    /**
     * 推送单据到sap，包括状态更新
     *
     * @param id
     */
    void pushQuota(String id);

    /**
     * 获取配额的同时补全供应商名称，工厂名等
     *
     * @param quotaAgreementV0
     * @return
     */
    Result<?> getQuotaFromSAP(QuotaAgreementQueryDTO quotaAgreementV0);
}
