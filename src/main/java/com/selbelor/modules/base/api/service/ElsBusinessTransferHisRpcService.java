package com.selbelor.modules.base.api.service;

import com.selbelor.modules.base.api.dto.ElsBusinessTransferHisDTO;

/**
 * 单据转办历史
 */
public interface ElsBusinessTransferHisRpcService {

    /**
     * 新增一条转办记录
     *
     * @param hisDTO 转办记录
     */
    void add(ElsBusinessTransferHisDTO hisDTO);
}
