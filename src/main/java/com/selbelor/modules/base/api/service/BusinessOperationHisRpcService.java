package com.selbelor.modules.base.api.service;

import com.selbelor.modules.base.api.dto.BusinessOperationHisDTO;

/**
 * 业务操作记录服务
 */
public interface BusinessOperationHisRpcService {

    /**
     * 保存一条业务操作记录
     *
     * @param hisDTO 操作记录
     */
    void saveBusOptHis(BusinessOperationHisDTO hisDTO);

    /**
     * 某账号某业务类型下某操作的次数
     *
     * @param elsAccount    企业账号
     * @param businessType  业务类型
     * @param operationType 操作类型
     * @return 次数
     */
    int getOptCount(String elsAccount, String businessType, String operationType);
}
