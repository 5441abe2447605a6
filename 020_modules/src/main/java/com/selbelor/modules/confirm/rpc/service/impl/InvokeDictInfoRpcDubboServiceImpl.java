/*
 * Passes dictionary-item lookups by dictionary code and els account to the DictInfoRpcService
 * implementation that SrmRpcUtil resolves on each call, and returns its list unchanged.
 */
package com.selbelor.modules.confirm.rpc.service.impl;

import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.service.DictInfoRpcService;
import com.selbelor.modules.confirm.rpc.InvokeDictInfoRpcService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class InvokeDictInfoRpcDubboServiceImpl implements InvokeDictInfoRpcService {

    @Override
    public List<DictDTO> queryDictItemsByCode(String code, String elsAccount) {
        return  SrmRpcUtil.getExecuteServiceImpl(DictInfoRpcService.class).queryDictItemsByCode(code,elsAccount);
    }
}
