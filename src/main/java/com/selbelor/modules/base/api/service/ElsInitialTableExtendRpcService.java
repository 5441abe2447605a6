/*
 * Contract for a remote service that applies an update from one initial-table DTO.
 */
package com.selbelor.modules.base.api.service;

import com.selbelor.modules.base.api.dto.ElsInitialTableDTO;

/**
 * @Description: 初始化表扩展
 */
public interface ElsInitialTableExtendRpcService {

    /**
     * Returns void, so callers receive no result from this call.
     */
    void updateInit(ElsInitialTableDTO elsInitialTableDTO);

}
