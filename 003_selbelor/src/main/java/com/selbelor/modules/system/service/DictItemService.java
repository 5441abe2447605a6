package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.system.entity.Dict;
import com.selbelor.modules.system.entity.DictItem;

import java.util.List;

/**
 * @Description: 字典数据信息
 */
public interface DictItemService extends IService<DictItem> {
	
	/**
	 * 根据字典id查询下级字典项
	 * @return
	 */
	List<DictItem> selectItemsByMainId(String mainId);

    /**
     * Looks up a dictionary by its id, scoped to the given elsAccount.
     */
    Dict selectByDictId(String dictId,String elsAccount);
}
