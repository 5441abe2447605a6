/*
 * Declares dictionary item operations over the MyBatis-Plus generic service: items by parent
 * dictionary id, a dictionary lookup within an account, building an item tree, and removing all
 * items of a dictionary.
 */
package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.system.entity.Dict;
import com.selbelor.modules.system.entity.DictItem;
import com.selbelor.modules.system.vo.DictItemNode;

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
     * Returns the dictionary itself, not its items, looked up within one account.
     */
    Dict selectByDictId(String dictId,String elsAccount);

    /**
     * 把字典项组成树（上级值为 "0" 的为根）
     */
    List<DictItemNode> laodDictItemTree(List<DictItem> itemList);

    /**
     * 删除字典下的全部字典项
     */
    void deleteByMainId(String mainId);
}
