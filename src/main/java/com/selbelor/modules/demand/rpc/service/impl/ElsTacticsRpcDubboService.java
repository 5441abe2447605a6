/*
 * Fetches tactics headers for an account and business type, and the items under a given id. Both
 * calls go to the remote ElsTacticsRpcService obtained from SrmRpcUtil.
 */
package com.selbelor.modules.demand.rpc.service.impl;

import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.demand.rpc.ElsTacticsLocalRpcService;
import com.selbelor.modules.tactics.api.dto.ElsTacticsHeadDTO;
import com.selbelor.modules.tactics.api.dto.ElsTacticsItemDTO;
import com.selbelor.modules.tactics.api.service.ElsTacticsRpcService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class ElsTacticsRpcDubboService implements ElsTacticsLocalRpcService {

    @Override
    public List<ElsTacticsHeadDTO> getByBusinessType(String elsAccount, String businessType) {
        return SrmRpcUtil.getExecuteServiceImpl(ElsTacticsRpcService.class).getByBusinessType(elsAccount, businessType);
    }

    /**
     * Returns the item DTOs for the given id exactly as the remote service gives them, with no
     * filtering here.
     */
    @Override
    public List<ElsTacticsItemDTO> listMainId(String id) {
        return SrmRpcUtil.getExecuteServiceImpl(ElsTacticsRpcService.class).listMainId(id);
    }
}
