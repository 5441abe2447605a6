package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.base.api.dto.DictDTO;

import java.util.List;
import java.util.Map;

/**
 * 获取字典数据
 */
public interface ExtendDictService {

    /***
     * 根据code查询字典
     * @param dictCodes
     * @return
     */
    Map<String, List<DictDTO>> getDictMap(List<String> dictCodes);
}
