package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.system.vo.DictModel;
import com.selbelor.modules.system.entity.Dict;
import com.selbelor.modules.system.entity.DictItem;
import com.selbelor.modules.system.model.TreeSelectModel;
import com.selbelor.modules.system.vo.DzAddressVO;
import com.selbelor.modules.system.vo.DzAreasVO;
import com.selbelor.modules.system.vo.DzCitiesVO;
import com.selbelor.modules.system.vo.DzCountryVO;
import com.selbelor.modules.system.vo.DzProvincesVO;
import com.selbelor.modules.system.vo.DzStreetsVO;

import java.util.List;
import java.util.Map;

/**
 * @Description: 数据字典信息
 */
public interface DictService extends IService<Dict> {
	
	/**  
	 * 根据字典code, 查询字典项
	 * @param code 字典code
	 * @return
	 */
	List<DictModel> queryDictItemsByCode(String code, String elsAccount);
	
	/**
	 * 根据字典code, 查询字典项文本
	 * @param dictCode 字典code
	 * @param code  字典值
	 * @return
	 */
	String queryDictTextByKey(String dictCode, String code, String elsAccount);

	/**
	 * 根据字典code和字典项文本, 查询字典值
	 * @param dictCode
	 * @param text
	 * @return
	 */
	String queryDictValueByText(String dictCode, String text);

	/**
	 * 根据表名和多个key查询对应的文本
	 * @param table
	 * @param text
	 * @param code
	 * @param keyArray
	 * @return
	 */
	List<String> queryTableDictByKeys(String table, String text, String code, String[] keyArray);
	
	/**
	 * 根据表名和查询条件对应的字段  查询查询条件字段的值  以及所对应字段的值
	 * @param table
	 * @param text
	 * @param code
	 * @param keyword
	 * @param filterSql
	 * @return
	 */
	public List<DictModel> queryTableDictItemsByCodeAndFilter(String table,String text,String code,String keyword,String filterSql);

	/**
	 * 根据表名和查询条件对应的字段字句 获取查询条件字段的值  以及所对应字段的值
	 *
	 * @param table
	 * @param text
	 * @param code
	 * @param keyword
	 * @return
	 */
	List<DictModel> queryTableDictItems(String table, String text, String code, String keyword);
	
	/**
	 * 删除字典
	 * @param dict
	 * @return
	 */
	boolean deleteByDictId(Dict dict);
	
	/**
	 * 修改字典的删除标识
	 * @param delFlag 是否删除 0:未删除，1：已删除
	 * @param dictId 字典ID
	 * @return
	 */
	void updateDictDelFlag(int delFlag,String dictId);

	/**
	 * 查询标识为删除的字典
	 * @return
	 */
	List<Dict> queryDeleteList();

	/**
	 * 添加
	 * @param dict
	 * @param dictItemList
	 * */
	void saveMain(Dict dict, List<DictItem> dictItemList);

	/**
	 * 查询所有的部门
	 * @return
	 */
	List<DictModel> queryAllDepartBackDictModel();

	/**
	 * 查询所有的用户
	 * @return
	 */
	List<DictModel> queryAllUserBackDictModel();

	/**
	 * 查询树形字典
	 * @param query 查询条件
	 * @param tableName 
	 * @param text
	 * @param code
	 * @param pidField
	 * @param pid
	 * @param hasChildField
	 * @return
	 */
	List<TreeSelectModel> queryTreeList(Map<String, String> query,String tableName, String text, String code, String pidField, String pid, String hasChildField);

	/**
	 * 根据关键字 查询对应的值
	 * @param table
	 * @param text
	 * @param keyword
	 * @return
	 */
	List<String> queryTableKeyword(String table, String text, String keyword);

	/**
	 * 查询所对应的text  根据这个字段
	 * @param table
	 * @param text
	 * @param keyFiled
	 * @param filterSql
	 * @return
	 */
	String queryTableDictTextByFilterSql(String table, String text, String keyFiled, String filterSql);

	/**
	 * 根据表名和字段 获取字段的值  以及所对应文本字段的值
	 *
	 * @param tableName
	 * @param text
	 * @param code
	 * @return
	 */
    List<DictModel> queryTableDictItemsByCode(String tableName, String text, String code) throws Exception;

    /**
     * Looks up the text stored in a table for one key value, with an optional filter clause and a
     * value for that filter.
     */
    String queryTableDictItemsByValue(String table,String text,String key, String value, String filterSql,String filterValue);

    /**
     * 添加字典的i18n
     */
    void addDictI18nKey();

    /**
     * 通过表名、显示字段、过滤条件查询字典文本，多个以逗号连接
     */
    String queryTableDictItemTextsByValue(String table, String text, String code, String filterSql, String val, String elsAccount);

    /**
     * 通过字典编码与文本查询字典文本，多个以逗号连接
     */
    String queryDictTextByText(String dictCode, String text, String elsAccount);

    /**
     * Removes a dictionary row outright, as opposed to updateDictDelFlag, which only flips its
     * delete flag.
     */
    void deleteOneDictPhysically(String id);

	/**
	 * 导入字典到企业级权限码表
	 * @param elsAccount 采购商账号
	 */
	void addToEnterprise(String elsAccount);

	/** 字典项，status 为 "1" 时只取启用的 */
	List<DictModel> queryDictItemsByCode(String code, String elsAccount, String status);

	/** 回收站分页 */
	IPage<Dict> queryDeleteList(Page<Dict> page, QueryWrapper<Dict> queryWrapper);

	/** 账号的字典项（账号没有时取采购方、再取 100000） */
	List<DictItem> getItemListByCode(String elsAccount, String dictCode);

	DictItem getItemByCode(String elsAccount, String dictCode, String itemValue);

	List<DictItem> findItemListByCode(String elsAccount, String dictCode);

	List<DictItem> findByDictCode(String elsAccount, String dictCode);

	/** 开放的业务类型（字典项） */
	List<DictItem> findOpenbusinessType();

	/** 以 dictCode 建字典（已有则更新）并保存字典项 */
	void batchSaveMain(String elsAccount, String dictCode, String dictCodeName, List<DictItem> items);

	/** 系统字典编码的重复校验 */
	void checkSysDictCode(String dictCode);

	void deleteCacheByKey(String redisKey);

	void deleteRedisCache();

	void getDataByErp();

	void pushDataToErp(String ids);

	IPage<DzAddressVO> queryDzAddressPage(Page<DzAddressVO> page, QueryWrapper<DzAddressVO> queryWrapper);

	IPage<DzCountryVO> queryDzCountryPage(Page<DzCountryVO> page, QueryWrapper<DzCountryVO> queryWrapper);

	IPage<DzProvincesVO> queryDzProvincesPage(Page<DzProvincesVO> page, QueryWrapper<DzProvincesVO> queryWrapper);

	IPage<DzCitiesVO> queryDzCitiesPage(Page<DzCitiesVO> page, QueryWrapper<DzCitiesVO> queryWrapper);

	IPage<DzAreasVO> queryDzAreasPage(Page<DzAreasVO> page, QueryWrapper<DzAreasVO> queryWrapper);

	IPage<DzStreetsVO> queryDzStreetsPage(Page<DzStreetsVO> page, QueryWrapper<DzStreetsVO> queryWrapper);

	/**
	 * The lower time bound of a report: the request's lastTime when given, otherwise now less the
	 * number of days kept as the first item of the dictionary with that report name; null (no
	 * bound) when neither is set.
	 */
	String selectLastTime(Map<String, String[]> paramMap, String reportName);
}
