package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.extend.api.dto.DictExtendDTO;

import java.util.List;

/**
 * Dictionary entries are looked up per dictCode and scoped to elsAccount.
 */
public interface DictExtendRpcService {

    /**
     * 获取字典值
     *
     * @param dictCode
     * @param elsAccount
     * @return 字典值列表
     */
    List<DictExtendDTO> getDict(String dictCode, String elsAccount);
}
