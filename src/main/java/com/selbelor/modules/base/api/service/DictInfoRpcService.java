package com.selbelor.modules.base.api.service;

import com.selbelor.modules.base.api.dto.DictDTO;

import java.util.List;

/**
 * 数据字典查询：字典编码，或 表名#文本字段#值字段[#条件] 形式的表字典
 */
public interface DictInfoRpcService {

    /**
     * 按编码取账号的字典项
     *
     * @param code        字典编码或表字典
     * @param accountCode 账号
     * @return 字典项
     */
    List<DictDTO> queryDictItemsByCode(String code, String accountCode);
}
