package com.selbelor.modules.electronsign.esign.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.electronsign.esign.entity.ElsContractAcceptanceEsign;

/**
 * 验收单签署（els_contract_acceptance_esign）
 */
public interface ElsContractAcceptanceEsignMapper extends ElsBaseMapper<ElsContractAcceptanceEsign> {

}
