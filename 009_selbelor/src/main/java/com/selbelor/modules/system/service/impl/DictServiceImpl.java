/*
 * Serves dictionary lookups (code lists, table-backed lists, and text-to-value mapping) and
 * maintains dictionary rows and their items. Most reads check Redis first under a key built from
 * "sys:dict:", an account and the query arguments. On a miss they query the given account's data,
 * then fall back to the shared account 100000 (and, for filtered text, to account 1626836). The
 * result is then stored with expiry 14400 via RedisUtil. Writes go through the MyBatis-Plus base
 * mapper and DictItemMapper, and items are tied to their dictionary by dictId.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.vo.DictModel;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.Dict;
import com.selbelor.modules.system.entity.DictItem;
import com.selbelor.modules.system.mapper.DictItemMapper;
import com.selbelor.modules.system.mapper.DictMapper;
import com.selbelor.modules.system.model.TreeSelectModel;
import com.selbelor.modules.system.service.DictService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @Description: 字典表
 */
@Slf4j
@Service
public class DictServiceImpl extends ServiceImpl<DictMapper, Dict> implements DictService {

	@Resource
	private DictMapper dictMapper;

	@Resource
	private DictItemMapper dictItemMapper;

	@Autowired
	private RedisUtil redisUtil;

	/**
	 * Prefix shared by every Redis key this class builds.
	 */
	private static final String CATALOGUE = "sys:dict:";

	private static final String COLON = ":";

	/**
	 * Key is prefix + account + ":" + code; for account A1 and code sex that is "sys:dict:A1:sex".
	 * A cached empty list is non-null, so it is returned as a hit without re-querying.
	 */
	@Override
	public List<DictModel> queryDictItemsByCode(String code, String elsAccount) {

		StringBuilder builder = new StringBuilder(CATALOGUE);
		builder.append(elsAccount).append(COLON).append(code);
		List<DictModel> list = (List<DictModel>) redisUtil.get(builder.toString());

		if (list == null) {
			//查询本企业的
			log.info("无缓存dictCache的时候调用这里！");
			list = dictMapper.queryDictItemsByCode(code,elsAccount);

			//如果本企业的查询不到，查询共用库
			if (CollectionUtil.isEmpty(list)) {
				// The own account returned nothing, so the shared account's items are used
				// instead.
				list = dictMapper.queryDictItemsByCode(code, "100000");
				//共用库的数据，放到缓存使用共用库的key
				String key2 = CATALOGUE + "100000" + COLON + code;
				// The shared result is also cached under the 100000 key, so a later direct lookup
				// for 100000 finds it.
				redisUtil.set(key2, list, 14400L);
			}
			//不管是本企业的还是共用库的都要放到缓存里面
			redisUtil.set(builder.toString(), list, 14400L);
		}
		return list;
	}

	/**
	 * Scans the (possibly cached) item list for the first entry whose value equals key and returns
	 * its text, or null when nothing matches. The key must be non-null.
	 */
	@Override
	public String queryDictTextByKey(String code, String key, String elsAccount) {
		List<DictModel> list = queryDictItemsByCode(code, elsAccount);
		if(CollectionUtil.isNotEmpty(list)) {
			for(DictModel dictModel : list) {
				if(key.equals(dictModel.getValue())) {
					return dictModel.getText();
				}
			}
		}
		return null;
	}

	/**
	 * The Spring cache key is code + ":text=" + text and contains no account. sync=true lets only
	 * one caller load a missing entry at a time. The lookup tries account 1626836 first and uses
	 * 100000 only when that value is blank.
	 */
	@Override
	@Cacheable(value = "sys:cache:dict",key="#code+':text='+#text",sync = true)
	public String queryDictValueByText(String code, String text) {
		log.info("无缓存dictText的时候调用这里！");
		String val = dictMapper.queryDictValueByText(code, text, "1626836");
		if (StringUtils.isBlank(val)) {
			val = dictMapper.queryDictValueByText(code, text, "100000");
		}
		return val;
	}

	/**
	 * Table, text and code are appended with no separator between them, after the current tenant
	 * from TenantContext. Only a null from Redis triggers the query, so an empty result stays
	 * cached until expiry.
	 */
	@Override
	public List<DictModel> queryTableDictItemsByCode(String table, String text, String code) {
		StringBuilder builder = new StringBuilder(CATALOGUE);
		builder.append(TenantContext.getTenant()).append(COLON).append(table).append(text).append(code);
		List<DictModel> list = (List<DictModel>) redisUtil.get(builder.toString());

		if (list == null) {
			log.info("无缓存dictTableList的时候调用这里！");
			list = dictMapper.queryTableDictItemsByCode(table, text, code);
			redisUtil.set(builder.toString(), list, 14400L);
		}
		return list;
	}

	/**
	 * The cache key uses filterSql as passed, before any default or account clause is added.
	 * Unlike the other list lookups, an empty cached list counts as a miss and is queried again.
	 */
	@Override
	public List<DictModel> queryTableDictItemsByCodeAndFilter(String table, String text, String code, String filterSql, String elsAccount) {

		StringBuilder builder = new StringBuilder(CATALOGUE);
		builder.append(elsAccount).append(COLON).append(table).append(text).append(code).append(filterSql);
		List<DictModel> list = (List<DictModel>) redisUtil.get(builder.toString());

		if (CollectionUtil.isEmpty(list)) {
			log.info("无缓存dictTableList的时候调用这里！");
			if(StrUtil.isBlank(filterSql)){
				// A blank filter becomes an always-true condition so the account clause can be
				// appended with " and".
				filterSql = "1 = 1";
			}
			StringBuilder str = new StringBuilder(filterSql);
			// The account clause is added only when the filter does not already name els_account.
			if (!filterSql.contains("els_account")) {
				// 有可能存在xml中不传的情况
				str.append(" and els_account='").append(elsAccount).append("'");
			}
			list = dictMapper.queryTableDictItemsByCodeAndFilter(table, text, code, str.toString());

			if (CollectionUtil.isEmpty(list)) {
				// Retries with the original filter restricted to the shared account 100000. The
				// result is cached whether or not it is empty.
				str = new StringBuilder(filterSql);
				if (!filterSql.contains("els_account")) {
					// 有可能存在xml中不传的情况
					str.append(" and els_account='").append("100000").append("'");
				}
				list = dictMapper.queryTableDictItemsByCodeAndFilter(table, text, code, str.toString());
			}

			redisUtil.set(builder.toString(), list, 14400L);
		}
		return list;
	}

	/**
	 * Returns texts in the order of keyArray. A key with no matching row adds nothing, so the
	 * result can be shorter than keyArray. When several rows share a value, only the first row's
	 * text is taken.
	 */
	@Override
	@Cacheable(value = "sys:cache:dictTable")
	public List<String> queryTableDictByKeys(String table, String text, String code, String[] keyArray) {
		List<DictModel> dicts = dictMapper.queryTableDictByKeys(table, text, code, keyArray);
		List<String> texts = new ArrayList<>(dicts.size());
		for (String key : keyArray) {
			for (DictModel dict : dicts) {
				if (key.equals(dict.getValue())) {
					texts.add(dict.getText());
					break;
				}
			}
		}
		return texts;
	}

	/**
	 * Soft delete: the row keeps existing with its deleted flag set to DEL_FLAG_1 and is written
	 * back by id.
	 */
	@Override
	public boolean deleteByDictId(Dict sysDict) {
		sysDict.setDeleted(CommonConstant.DEL_FLAG_1);
		return this.updateById(sysDict);
	}

	/**
	 * The dictionary is inserted first so its generated id can be set as dictId on each item. Any
	 * RuntimeException rolls back the header and the items together. A null item list saves only
	 * the header.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void saveMain(Dict sysDict, List<DictItem> sysDictItemList) {
		dictMapper.insert(sysDict);
		if (sysDictItemList != null) {
			for (DictItem entity : sysDictItemList) {
				entity.setDictId(sysDict.getId());
				dictItemMapper.insert(entity);
			}
		}
	}

	@Override
	public List<DictModel> queryAllDepartBackDictModel() {
		return baseMapper.queryAllDepartBackDictModel();
	}

	@Override
	public List<DictModel> queryAllUserBackDictModel() {
		return baseMapper.queryAllUserBackDictModel();
	}

	@Override
	public List<DictModel> queryTableDictItems(String table, String text, String code, String keyword) {
		// The keyword is wrapped in "%" for a contains-style match.
		return baseMapper.queryTableDictItems(table, text, code, "%"+keyword+"%");
	}

	@Override
	public List<TreeSelectModel> queryTreeList(Map<String, String> query, String table, String text, String code, String pidField, String pid, String hasChildField) {
		return baseMapper.queryTreeList(query, table, text, code, pidField, pid, hasChildField);
	}

	/**
	 * Removes the dictionary row and every item whose dictId equals the id.
	 */
	@Override
	public void deleteOneDictPhysically(String id) {
		this.baseMapper.deleteOneById(id);
		this.dictItemMapper.delete(new LambdaQueryWrapper<DictItem>().eq(DictItem::getDictId, id));
	}

	@Override
	public void updateDictDelFlag(int delFlag, String id) {
		this.baseMapper.updateDictDelFlag(delFlag, id);
	}

	@Override
	public List<Dict> queryDeleteList() {
		return this.baseMapper.queryDeleteList();
	}

	@Override
	public List<String> queryTableKeyword(String table, String column, String value){
		return this.baseMapper.queryTableKeyword(table,column,"%"+value+"%");
	}

	/**
	 * Resolves one text value in three tiers: the given account, then 100000, then 1626836. Each
	 * tier also requires is_deleted = '0'. A blank result is still written to Redis, but because a
	 * blank cached value is treated as a miss, it is looked up again on the next call.
	 */
	@Override
	public String queryTableDictTextByFilterSql(String table, String text, String filterSql, String elsAccount) {
		StringBuilder builder = new StringBuilder(CATALOGUE);
		builder.append(elsAccount).append(COLON).append(table).append(text).append(filterSql);
		String value = (String) redisUtil.get(builder.toString());
		if (StrUtil.isBlank(value)) {
			if(StrUtil.isBlank(filterSql)){
				filterSql = "1 = 1";
			}
			//先查询本企业
			StringBuilder str = new StringBuilder(filterSql);
			str.append(" and is_deleted = '0'");
			if (!filterSql.contains("els_account")) {
				// 有可能存在xml中不传的情况
				str.append(" and els_account='").append(elsAccount).append("' ");
			}
			value = baseMapper.queryTableDictTextByFilterSql(table, text, str.toString());
			//查询admin
			if (StrUtil.isBlank(value)) {
				str = new StringBuilder(filterSql);
				str.append(" and is_deleted = '0'");
				if (!filterSql.contains("els_account")) {
					// 有可能存在xml中不传的情况
					str.append(" and els_account='").append("100000").append("' ");
				}
				value = baseMapper.queryTableDictTextByFilterSql(table, text, str.toString());
			}
			//查询系统
			if (StrUtil.isBlank(value)) {
				str = new StringBuilder(filterSql);
				str.append(" and is_deleted = '0'");
				// The 1626836 tier always appends its account clause, even when the filter already
				// mentions els_account.
				str.append(" and els_account='").append("1626836").append("' ");
				value = baseMapper.queryTableDictTextByFilterSql(table, text, str.toString());
			}
			redisUtil.set(builder.toString(), value, 14400L);
		}
		return value;
	}
}
