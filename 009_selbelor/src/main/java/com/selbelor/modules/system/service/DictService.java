package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.system.vo.DictModel;
import com.selbelor.modules.system.entity.Dict;
import com.selbelor.modules.system.entity.DictItem;
import com.selbelor.modules.system.model.TreeSelectModel;

import java.util.List;
import java.util.Map;

/**
 * @Description: 字典表
 */
public interface DictService extends IService<Dict> {

	/**
	 * 通过查询指定code 获取字典
	 * @param code
	 * @return
	 */
	List<DictModel> queryDictItemsByCode(String code ,String elsAccount);
	
	/**
	 * 通过查询指定table的 text code 获取字典
	 * @param table
	 * @param text
	 * @param code
	 * @return
	 * @throws Exception 
	 */
	List<DictModel> queryTableDictItemsByCode(String table, String text, String code) throws Exception;
	
	
	/**
	 * 通过查询指定table的 text code 获取字典，包含有规则的数据
	 * 
	 * @param table
	 * @param text
	 * @param code
	 *            ${rule.条件}
	 * @return
	 */
	List<DictModel> queryTableDictItemsByCodeAndFilter(String table, String text, String code, String filterSql, String elsAccount);

	/**
	 * 通过查询指定code 获取字典值text
	 * @param code
	 * @param key
	 * @param elsAccount
	 */
	String queryDictTextByKey(String code, String key, String elsAccount);
	
	/**
	 * 通过查询指定code 获取字典值
	 * @param code
	 * @param text
	 * @return
	 */
	String queryDictValueByText(String code, String text);
	
	/**
	 * 通过多个查询指定table的 text code key数据
	 * @param table
	 * @param text
	 * @param code
	 * @param keys
	 * @return
	 */
	List<String> queryTableDictByKeys(String table, String text, String code, String[] keys);
	
	/**
	 * 物理删除字典
	 * @param dict
	 * @return
	 */
	boolean deleteByDictId(Dict dict);

	/**
	 * 添加一对多
	 * @param dict
	 * @param dictItem
	 */
	public void saveMain(Dict dict, List<DictItem> dictItem);
	
	/**
	 * 通过部门查询出字典格式的数据
	 */
	List<DictModel> queryAllDepartBackDictModel();
	/**
	 * 通过用户查询出字典格式的数据
	 */
	List<DictModel> queryAllUserBackDictModel();

    /**
     * 通过查询指定表的 text code 获取字典 不需要范型// TODO 大数据量会有性能问题
     * @param table
     * @param text
     * @param code
     * @return
     */
	List<DictModel> queryTableDictItems(String table, String text, String code, String keyword);

    /**
     * 查询树形结构数据
     * @param pidVal pid字段的值
     * @return
     */
	List<TreeSelectModel> queryTreeList(Map<String, String> query, String table, String text, String code, String pid, String pidVal, String hasChildField);

    /**
     * 物理删除字典项
     * @param id
     */
  void deleteOneDictPhysically(String id);

    /**
     * 更新字典的deleted
     * @param deleted
     * @param id
     */
   void updateDictDelFlag(int deleted, String id);

    /**
     * 显示被删除数据
     * @return
     */
    List<Dict> queryDeleteList();

    /**
     * Returns keyword strings for the dictionary code, label and schCode given. Only the interface
     * is defined here, so callers should not rely on any ordering or de-duplication.
     */
    List<String> queryTableKeyword(String dictCode, String label, String schCode);

    /**
     * Resolves the text for a single key from a table dictionary. tableFilterSql is the table
     * argument and may carry a filter condition beside the table name. The text and code columns
     * are named as in queryTableDictItemsByCode.
     */
    String queryTableDictTextByFilterSql(String tableFilterSql, String text, String code, String key);
}
