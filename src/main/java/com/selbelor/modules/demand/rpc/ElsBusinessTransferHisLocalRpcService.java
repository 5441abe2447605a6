package com.selbelor.modules.demand.rpc;

import com.selbelor.modules.base.api.dto.ElsBusinessTransferHisDTO;

/**
 * @Description: 流转记录查询
 */
public interface ElsBusinessTransferHisLocalRpcService {
    /**
     * 新增流转记录
     * @param els
     */
    void add(ElsBusinessTransferHisDTO els);
}
