/*
 * Saves a list of e-sign records by passing the whole list to EsignRpcService in one call, with no
 * filtering or checks here.
 */
package com.selbelor.modules.confirm.rpc.service.impl;

import com.selbelor.modules.account.api.dto.ElsEsignDTO;
import com.selbelor.modules.account.api.service.EsignRpcService;
import com.selbelor.modules.confirm.rpc.ElsEsignRpcService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class ElsEsignRpcSingleServiceImpl implements ElsEsignRpcService {

    @Resource
    private EsignRpcService esignRpcService;

    @Override
    public void saveMain(List<ElsEsignDTO> elsEsignDTOList) {
        esignRpcService.saveMain(elsEsignDTOList);
    }
}
