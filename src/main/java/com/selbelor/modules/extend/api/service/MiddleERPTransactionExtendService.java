package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.extend.api.dto.MiddleERPTransactionERPExtendDTO;

import java.util.List;

/**
 * Lookups differ by key: ERP response bill numbers or internal elsBizIds.
 */
public interface MiddleERPTransactionExtendService {

    /**
     * 获取中间ERP事务表
     *
     * @param responseBillNos 返回字段
     * @return 返回对象
     */
    List<MiddleERPTransactionERPExtendDTO> listByERPIds(List<String> responseBillNos);

    /**
     * 通过elsBizId获取中间ERP事务表
     *
     * @param elsBizIds 中间表主键
     * @return 返回对象
     */
    List<MiddleERPTransactionERPExtendDTO> listByIds(List<String> elsBizIds);
}
