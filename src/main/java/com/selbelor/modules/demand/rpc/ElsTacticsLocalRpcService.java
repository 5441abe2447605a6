/*
 * Declares two lookups of tactics data: head DTOs for an account and business type, and item DTOs
 * for one main id.
 */
package com.selbelor.modules.demand.rpc;

import com.selbelor.modules.tactics.api.dto.ElsTacticsHeadDTO;
import com.selbelor.modules.tactics.api.dto.ElsTacticsItemDTO;

import java.util.List;

/**
 * @Description: 策略单据列表rpc接口
 */
public interface ElsTacticsLocalRpcService {
    List<ElsTacticsHeadDTO> getByBusinessType(String elsAccount, String businessType);

    List<ElsTacticsItemDTO> listMainId(String mainId);
}
