/*
 * Contract for remote dictionary access: find a dictionary by code within an account, list items
 * by dictionary id, and save item changes.
 */
package com.selbelor.modules.extend.base.service;

import com.selbelor.modules.extend.base.dto.DictExtendDTO;
import com.selbelor.modules.extend.base.dto.DictItemExtendDTO;

import java.util.List;

/*
 * 字典信息
 */
public interface DictInfoExtendRpcService {

    public DictExtendDTO getDictByDictCode(String dictCode,String elsAccount);

    public List<DictItemExtendDTO> getDictItemsByDictId(String dictId);

    /**
     * New items and changed items are passed as separate lists.
     */
    public void saveOrUpdateDictItem(List<DictItemExtendDTO> addList,List<DictItemExtendDTO> updateList);

}
