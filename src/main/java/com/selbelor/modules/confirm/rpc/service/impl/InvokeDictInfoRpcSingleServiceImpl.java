/*
 * Looks up the dictionary items for a code within an account by delegating to DictInfoRpcService
 * and returning its list unchanged.
 */
package com.selbelor.modules.confirm.rpc.service.impl;

import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.service.DictInfoRpcService;
import com.selbelor.modules.confirm.rpc.InvokeDictInfoRpcService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service(value = "invokeDictInfoRpcSingleServiceImpl")
public class InvokeDictInfoRpcSingleServiceImpl implements InvokeDictInfoRpcService {

    @Resource
    private DictInfoRpcService dictInfoRpcService;

    @Override
    public List<DictDTO> queryDictItemsByCode(String code, String elsAccount) {
        // The code comes first and the account second, matching the delegate's parameter order.
        return dictInfoRpcService.queryDictItemsByCode(code,elsAccount);
    }
}
