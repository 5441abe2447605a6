package com.selbelor.modules.account.api.service;

import com.selbelor.modules.account.api.dto.ElsEsignDTO;
import java.util.List;

/**
 * 账号模块对外：电子签章
 */
public interface EsignRpcService {

    /**
     * Takes a list, so several records go in one remote call.
     */
    void saveMain(List<ElsEsignDTO> elsEsignDTOList);
}
