package com.selbelor.modules.account.api.service;

import com.selbelor.modules.account.api.dto.ElsEsignDTO;
import java.util.List;

/**
 * EsignRpcService
 */
public interface EsignRpcService {

    void saveMain(List<ElsEsignDTO> elsEsignDTOList);
}
