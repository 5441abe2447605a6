/*
 * Serves data dictionaries: lists of value/text pairs kept per account, and table dictionaries
 * whose value and text come from table columns named by the caller. Most lookups try the requested
 * or current tenant account first, then fall back to the purchase account and/or the fixed account
 * 100000. Results are cached in Redis under keys that begin with the sys:cache:dict prefix, in
 * Spring caches for two methods, and in a static map of translated titles. Several write paths
 * remove the matching Redis keys. Some table lookups read or switch the tenant held by
 * TenantContext.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.NumberUtil;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.vo.DictModel;
import com.selbelor.common.util.ConfigUtil;
import com.selbelor.common.util.DictUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.language.service.I18nService;
import com.selbelor.modules.org.api.dto.OrgInfoDTO;
import com.selbelor.modules.org.api.enumrate.PurchaseOrgCategoryStatus;
import com.selbelor.modules.org.api.service.OrgRpcService;
import com.selbelor.modules.system.entity.Dict;
import com.selbelor.modules.system.entity.DictItem;
import com.selbelor.modules.system.mapper.DictItemMapper;
import com.selbelor.modules.system.mapper.DictMapper;
import com.selbelor.modules.system.model.TreeSelectModel;
import com.selbelor.modules.system.service.DictItemService;
import com.selbelor.modules.system.service.DictService;
import com.selbelor.modules.system.vo.DzAddressVO;
import com.selbelor.modules.system.vo.DzAreasVO;
import com.selbelor.modules.system.vo.DzCitiesVO;
import com.selbelor.modules.system.vo.DzCountryVO;
import com.selbelor.modules.system.vo.DzProvincesVO;
import com.selbelor.modules.system.vo.DzStreetsVO;
import com.selbelor.rpc.service.InvokeAccountRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import javax.annotation.Resource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * Spring service over the Dict table. The inherited ServiceImpl supplies baseMapper, getOne, list,
 * save and the batch helpers, and dictMapper and dictItemMapper are injected for the custom
 * queries.
 */
@Slf4j
@Service
public class DictServiceImpl extends ServiceImpl<DictMapper, Dict> implements DictService {

	/**
	 * Translated item titles, keyed by tenant, title and language joined without separators. The
	 * map is static, so every instance shares it, and nothing in this class removes entries.
	 */
	private static final Map<String,String> cacheMap = new ConcurrentHashMap<>();

	@Resource
    private DictMapper dictMapper;
	@Resource
    private DictItemMapper dictItemMapper;

	@Autowired
	private DictItemService dictItemService;
	@Autowired
	private I18nService i18nService;
	@Autowired
	private RedisUtil redisUtil;
	@Resource
	private InvokeAccountRpcService invokeAccountRpcService;
	@Resource
	@Lazy
	private InvokeBaseRpcService invokeBaseRpcService;

	/**
	 * Prefix for this class's Redis keys and the Spring cache name. The account or tenant follows
	 * it directly, with no colon between them.
	 */
	private static final String CATALOGUE = "sys:cache:dict";
	private static final String COLON = ":";

    /**
     * Returns the items of a dictionary code, optionally only the enabled ones, with texts
     * translated to the current language. A blank language counts as zh, and zh texts are not
     * translated. An empty cached list counts as a miss, so codes with no items anywhere rerun the
     * database chain on every call.
     */
    @Override
    public List<DictModel> queryDictItemsByCode(String code, String elsAccount, String status) {
		log.info("queryDictItemsByCode.dictCode : " + code);
		log.info("queryDictItemsByCode.busAccount : " + elsAccount);
		String language = I18nUtil.getCurrentLanguage();
		if (StrUtil.isBlank(language)) {
			language = "zh";
		}
		// The key is prefix + account + ':' + code + ':' + language, so account A1, code unit and
		// language en give sys:cache:dictA1:unit:en. Status is not in the key, so filtered and
		// unfiltered calls share one entry, and filtering happens after the read.
		StringBuilder redisKey = new StringBuilder(CATALOGUE).append(elsAccount).append(COLON)
				.append(code).append(COLON).append(language);

		List<DictModel> list = (List<DictModel>) redisUtil.get(redisKey.toString());
		log.info("queryDictItemsByCode.redisKey : " + redisKey);
		if (list == null || CollectionUtils.isEmpty(list)) {
			log.info("无缓存dictCache的时候调用这里！");
			list = dictMapper.queryDictItemsByCode(code, elsAccount);

			// 如果当前客户查不到，则从采购商取，如果采购商还是查不到，就去切根账号数据
			if (CollectionUtil.isEmpty(list)) {
				list = dictMapper.queryDictItemsByCode(code, SysUtil.getPurchaseAccount());
			}
			if (CollectionUtil.isEmpty(list)) {
				list = dictMapper.queryDictItemsByCode(code, "100000");
			}
			// 无论是否取到字典，都redis缓存对应数据（避免重复查询数据库）
			redisUtil.set(redisKey.toString(), list, 0L);
		}
		log.info("queryDictItemsByCode.result : " + JSONObject.toJSONString(list));
		if (!CollectionUtils.isEmpty(list)) {
			// Keeps items whose status, as a string, is 1. collect builds a new list, so the
			// cached list is not narrowed.
			if ("1".equals(status)) {
				list = list.parallelStream().filter(dict -> "1".equals(String.valueOf(dict.getStatus()))).collect(Collectors.toList());
			}
			// Sets each item's text in place to the translation of its i18n key, with the stored
			// text as the default.
			if (!language.equals("zh")){
				list.forEach(item -> item.setText(I18nUtil.translate(item.getTextI18nKey(), item.getText())));
			}
		}
        return list;
    }

	/**
	 * 默认展示的text值
	 *
	 * @param code     字典编码
	 * @param key      KeyValue
	 * @param elsAccount     采购商账号
	 * @return
	 */
    @Override
    public String queryDictTextByKey(String code, String key, String elsAccount) {
		// Only enabled items are searched, so a disabled item's key returns null, the same as an
		// unknown key. key must be non-null because equals is called on it. The first item with a
		// matching value wins.
		String language = I18nUtil.getCurrentLanguage();
		if (StrUtil.isBlank(language)){
			language = "zh";
		}

		List<DictModel> list = this.queryDictItemsByCode(code, elsAccount, "1");
		if (CollectionUtil.isNotEmpty(list)) {
			for (DictModel item : list) {
				if (key.equals(item.getValue())) {
					if (!language.equals("zh")) {
						return I18nUtil.translate(item.getTextI18nKey(), item.getText());
					}
					return item.getText();
				}
			}
		}
    	//查询不到则返回null
       return null;
    }

    /**
     * Looks in the current tenant first, then in account 100000. Spring caches the value under
     * tenant:code:text=text, for example A1:unit:text=kg. With sync = true, only one caller
     * computes a missing entry.
     */
    @Override
    @Cacheable(value = CATALOGUE, key = "T(com.selbelor.config.mybatis.TenantContext).getTenant()+':'+#code+':text='+#text", sync = true)
    public String queryDictValueByText(String code, String text) {
    	log.info("无缓存dictText的时候调用这里！");
		String val = dictMapper.queryDictValueByText(code, text, TenantContext.getTenant());
		if(StrUtil.isBlank(val)) {
			val = dictMapper.queryDictValueByText(code, text, "100000");
		}
    	return val;
    }

	/**
	 * 查询表字典 支持不存在key的情况
	 * @param table    表名
	 * @param text     名称
	 * @param code     值
	 * @return
	 */
    @Override
	public List<DictModel> queryTableDictItemsByCode(String table, String text, String code) {
		// Only a null read counts as a miss here, so an empty list that was stored is served from
		// cache. Table, text and code are joined without separators.
		StringBuilder redisKey = new StringBuilder(CATALOGUE).append(TenantContext.getTenant()).append(COLON)
				.append(table).append(text).append(code);
		List<DictModel> list = (List<DictModel>) redisUtil.get(redisKey.toString());
		if (list == null) {
			log.info("无缓存dictTableList的时候调用这里！");
			list = dictMapper.queryTableDictItemsByCode(table, text, code);
			redisUtil.set(redisKey.toString(), list, 0L);
		}
		return list;
	}

	/**
	 * 查询表字典 返回字典值数组
	 *
	 * @param table     表名
	 * @param text      显示字段名称
	 * @param code      存储字段名称
	 * @param keyArray  需要匹配的key数组
	 * @return
	 */
	@Override
    @Cacheable(value = CATALOGUE + "Table")
	public List<String> queryTableDictByKeys(String table, String text, String code, String[] keyArray) {
		//1.先查询所有的数据
		List<DictModel> dicts = dictMapper.queryTableDictByKeys(table,text,code,keyArray);
		// Texts follow the order of keyArray. A key with no matching row is skipped, and a
		// repeated key repeats its text. Keys [a, b, a] with a row only for a (text X) give [X,
		// X]. Only the first row per key is used.
		List<String> texts = new ArrayList<>(dicts.size());
		//这里主要是判断 是多选字典的时候，返回包含的所有项
		for(String key : keyArray) {
			for(DictModel dict : dicts) {
				//2.只匹配查询到的数据
				if(key.equals(dict.getValue())) {
					//3.匹配后记录显示值
					texts.add(dict.getText());
					break;
				}
			}
		}
		return texts;
	}

	/**
	 * Soft delete. The entity is flagged with DEL_FLAG_1 and updated by its id, so sysDict must
	 * carry an id. Its items are left untouched.
	 */
	@Override
	public boolean deleteByDictId(Dict sysDict) {
		sysDict.setDeleted(CommonConstant.DEL_FLAG_1);
		return updateById(sysDict);
	}

	/**
	 * The dictionary is inserted first because each item takes the id generated by that insert as
	 * its dictId. Afterwards the item-list cache for the current tenant and this code is removed,
	 * so readers reload it.
	 */
	@Override
	@SrmTransaction(rollbackFor = {RuntimeException.class})
	public void saveMain(Dict sysDict, List<DictItem> sysDictItemList) {
		dictMapper.insert(sysDict);
		if(sysDictItemList!=null) {
			for(DictItem entity:sysDictItemList) {
				entity.setDictId(sysDict.getId());
				dictItemMapper.insert(entity);
			}
		}
		//清除字典缓存
		redisUtil.dels(DictUtil.getDictItemListRedisKey(TenantContext.getTenant(), sysDict.getDictCode()));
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
		return baseMapper.queryTableDictItems(table,text,code,"%"+keyword+"%");
	}

	@Override
	public List<TreeSelectModel> queryTreeList(Map<String, String> query,String table, String text, String code, String pidField, String pid, String hasChildField){
		return baseMapper.queryTreeList(query, table,text,code,pidField,pid,hasChildField);
	}

	/**
	 * Hard delete of the dictionary row, then of every item with that dictId. No cache is cleared
	 * here.
	 */
	@Override
	public void deleteOneDictPhysically(String id) {
		baseMapper.deleteOneById(id);
		dictItemMapper.delete(new LambdaQueryWrapper<DictItem>().eq(DictItem::getDictId, id));
	}

	/**
	 * 逻辑删除（恢复）
	 *
	 * @param id
	 */
	@Override
	public void updateDictDelFlag(int delFlag, String id) {
		baseMapper.updateDictDelFlag(delFlag, id);
	}

	@Override
	public IPage<Dict> queryDeleteList(Page<Dict> page, QueryWrapper<Dict> queryWrapper) {
		return baseMapper.queryDeleteList(page, queryWrapper);
	}

	@Override
	public List<String> queryTableKeyword(String table,String column,String value){
		return baseMapper.queryTableKeyword(table,column, "%"+value+"%");
	}

	/**
	 *
	 * @param table
	 * @param text
	 * @param filterSql
	 * @return
	 */
	@Override
	public String queryTableDictTextByFilterSql(String table, String text, String filterSql,String elsAccount) {

		// Returns the text column for rows that match filterSql, first under elsAccount and then
		// under account 100000. The cache key uses filterSql as passed, before a blank one is
		// replaced.
		StringBuilder redisKey = new StringBuilder(CATALOGUE).append(elsAccount).append(COLON)
				.append(table).append(text).append(filterSql);
		String value =(String)redisUtil.get(redisKey.toString());

		if(StrUtil.isBlank(value)){
			if(StrUtil.isBlank(filterSql)){
				filterSql = "1 = 1";
			}

			// Every query adds is_deleted = '0'. The account clause is added only when the filter
			// contains neither els_account nor id =. A blank filter with account A1 gives 1 = 1
			// and is_deleted = '0' and els_account='A1'.
			String sql = filterSql + " and is_deleted = '0'";
			if (!filterSql.contains("els_account") && !filterSql.contains("id =")) {
				sql += " and els_account='" + elsAccount + "' ";
			}
			value =  baseMapper.queryTableDictTextByFilterSql(table, text, sql);

			if (StrUtil.isBlank(value)) {
				sql = filterSql + " and is_deleted = '0'";
				if (!filterSql.contains("els_account") && !filterSql.contains("id =")) {
					sql += " and els_account='" + "100000" + "' ";
				}
				value = baseMapper.queryTableDictTextByFilterSql(table, text, sql);
			}

			// The value is stored even when blank. A blank value reads back as a miss, so both
			// queries run again next time.
			redisUtil.set(redisKey.toString(),value,0L);
		}
		return value;
	}

	/**
	 * @param table    表名
	 * @param text     名称
	 * @param code     值
	 * @param filterSql      过滤SQL语句
	 * @param val      需要翻译的值
	 * @param elsAccountParam 账号，为空时取当前租户
	 * @return         返回text
	 */
	@Override
	public String queryTableDictItemsByValue(String table, String text, String code,String filterSql, String val,String elsAccountParam) {
		// Saves the tenant in effect before the call. The finally block puts it back, or clears
		// the context when it was null, even when a query throws.
		String previousTenant = TenantContext.getTenant();
		try {
			String elsAccount = !StrUtil.isBlank(elsAccountParam) ? elsAccountParam : TenantContext.getTenant();
			// 切换租户
			TenantContext.setTenant(elsAccount);
			StringBuilder redisKey = new StringBuilder(CATALOGUE).append(elsAccount).append(COLON)
					.append(table).append(code).append(filterSql);
			String value =(String)redisUtil.get(redisKey.toString());
			if (StrUtil.isBlank(value)) {
				if (StrUtil.isBlank(filterSql)) {
					filterSql = "1 = 1";
				}
				String sql = filterSql + " and is_deleted = '0'";
				if (!filterSql.contains("els_account") && !filterSql.contains("id =")) {
					sql += " and els_account='" + elsAccount + "' ";
				}
				value = baseMapper.queryTableDictItemsByValue(table, code, sql);
				// 如果当前账号查不到，就去切根账号数据
				if (StrUtil.isBlank(value)) {
					sql = filterSql + " and is_deleted = '0'";
					if (!filterSql.contains("els_account") && !filterSql.contains("id =")) {
						sql += " and els_account='" + "100000" + "' ";
					}
					value = baseMapper.queryTableDictItemsByValue(table, code, sql);
				}
				// 无论是否取到字典，都redis缓存对应数据（避免重复查询数据库）
				redisUtil.set(redisKey.toString(),value,0L);
			}
			return value;
		} finally {
			if (previousTenant != null) {
				TenantContext.setTenant(previousTenant);
			} else {
				TenantContext.clear();
			}
		}
	}

	/**
	 * Finds dictionaries with a null or empty name key and items with a null or empty text key.
	 * Names and texts are de-duplicated within each list and then merged, so a text shared by both
	 * lists appears twice. checkAndAdd, called with the group dict, returns a text-to-key map, and
	 * both lists are batch-updated with their mapped keys. The early return also skips the cache
	 * removal at the end.
	 */
	@Override
	public void addDictI18nKey() {
		List<Dict> list = this.lambdaQuery().and(p -> p.isNull(Dict::getDictNameI18nKey).or().eq(Dict::getDictNameI18nKey, StrUtil.EMPTY)).list();
		List<DictItem> list1 = dictItemService.lambdaQuery().and(p -> p.isNull(DictItem::getItemTextI18nKey).or().eq(DictItem::getItemTextI18nKey, StrUtil.EMPTY)).list();
		if (CollectionUtils.isEmpty(list) && CollectionUtils.isEmpty(list1)){
			return;
		}
		// 去重
		List<String> collect = new ArrayList<>();
		if (!CollectionUtils.isEmpty(list)){
			collect = list.parallelStream().map(o -> o.getDictName()).distinct().collect(Collectors.toList());
		}
		if (!CollectionUtils.isEmpty(list1)){
			List<String> collect1 = list1.parallelStream().map(o -> o.getItemText()).distinct().collect(Collectors.toList());
			collect.addAll(collect1);
		}
		if (!CollectionUtils.isEmpty(collect)){
			Map<String, String> stringStringMap = i18nService.checkAndAdd(collect, "dict");
			list.forEach(dict -> dict.setDictNameI18nKey(stringStringMap.get(dict.getDictName())));
			list1.forEach(dictItem -> dictItem.setItemTextI18nKey(stringStringMap.get(dictItem.getItemText())));
			this.updateBatchById(list);
			dictItemService.updateBatchById(list1);
		}

		redisUtil.del(CATALOGUE +"*");
	}

	/**
	 * Copies dictionary id and all its items into the current tenant as new rows owned by the
	 * logged-in sub-account. It refuses when the tenant already has a dictionary with that code,
	 * or when loadDictFromRecycle counts one for that code and tenant.
	 */
	@Override
	@SrmTransaction(rollbackFor = {RuntimeException.class})
	public void addToEnterprise(String id){
		Dict byId = this.dictMapper.selectById(id);
		List<DictItem> dictItems = this.dictItemMapper.selectItemsByMainId(id);
		String subAccount = SysUtil.getLoginUser().getSubAccount();
		String elsAccount = TenantContext.getTenant();
		QueryWrapper<Dict> wrapper = new QueryWrapper<>();
		wrapper.eq("els_account", elsAccount);
		wrapper.eq("dict_code", byId.getDictCode());
		List<Dict> dicts = this.dictMapper.selectList(wrapper);
		if(!dicts.isEmpty()){
			throw new ELSBootException(I18nUtil.translate("i18n_alert_rJCIMKAEJCs_8a9040ea", "该字典已存在企业字典中!"));
		}
		int count = this.dictMapper.loadDictFromRecycle(byId.getDictCode(),elsAccount);
		if(count > 0){
			throw new ELSBootException(I18nUtil.translate("i18n_alert_rJCMKAEJCMlXsVRyMMSNqnQGKwtk_2fc226ed", "该字典存在企业字典回收站中，请直接取回或者彻底删除再来操作!"));
		}
		// Clearing the id makes the insert create a new row. The id the insert assigns becomes the
		// dictId of each copied item, so the item loop must come after this insert.
		byId.setId(null);
		byId.setElsAccount(elsAccount);
		byId.setCreateBy(subAccount);
		byId.setUpdateBy(subAccount);
		byId.setCreateTime(new Date());
		byId.setUpdateTime(new Date());
		this.dictMapper.insert(byId);

		for (DictItem dictItem : dictItems) {
			dictItem.setId(null);
			dictItem.setDictId(byId.getId());
			dictItem.setElsAccount(elsAccount);
			dictItem.setCreateBy(subAccount);
			dictItem.setUpdateBy(subAccount);
			dictItem.setCreateTime(new Date());
			dictItem.setUpdateTime(new Date());

			this.dictItemMapper.insert(dictItem);
		}
	}

	/**
	 * InterfaceUtil is fetched from the Spring context at call time. It is asked to run the fixed
	 * interface codes for the current tenant, with the tenant in the payload.
	 */
	@Override
	public void getDataByErp(){
		String elsAccount = TenantContext.getTenant();
		InterfaceUtil interfaceUtil = SpringContextUtils.getBean(InterfaceUtil.class);
		List<String> codes = Arrays.asList(
				"getUnitData",
				"getCurrencyData",
				"getPayConditionData",
				"getSupplierGroup",
				"getSettlementTypeData",
				"getSupplierClassify",
				"getAssistantData");
		JSONObject custom = new JSONObject();
		custom.put("elsAccount",elsAccount);
		interfaceUtil.callInterface(elsAccount,codes,custom);
	}

	/**
	 * ids is split on commas without trimming. Dictionaries whose returnState is 1 are dropped,
	 * and each remaining one triggers one getAssistantData call for the current tenant.
	 */
	@Override
	public void pushDataToErp(String ids){
		List<String> idList = Arrays.asList(ids.split(","));
		List<Dict> dictList = this.listByIds(idList).stream().filter(head -> !"1".equals(head.getReturnState())).collect(Collectors.toList());

		for (Dict head : dictList) {
			pushDataToErp(head);
		}

	}

	/**
	 * The all entry is always first. When the company parameters of the login user carry a
	 * non-blank permissionScope, the items of the permissionScope dictionary (purchase account
	 * first, then 100000) whose value is in that comma list are appended. Scope a,c with items a,
	 * b, c gives [all, a, c].
	 */
	@Override
	public List<DictItem> findOpenbusinessType() {
		LoginUserDTO user = SysUtil.getLoginUser();
		String permissionScope = null;
		if (user != null) {
			JSONObject companySet = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getParamObj(user.getElsAccount());
			if (companySet != null) {
				permissionScope = companySet.getString("permissionScope");
			}
		}

		List<DictItem> dictItems = new ArrayList<>();
		DictItem dictItem = new DictItem();
		dictItem.setItemValue("all");
		dictItem.setItemText(I18nUtil.translate("i18n_title_all", "全部"));
		dictItems.add(dictItem);

		if (StrUtil.isNotBlank(permissionScope)) {
			LambdaQueryWrapper<Dict> dictQueryWrapper = new LambdaQueryWrapper<>();
			dictQueryWrapper.eq(Dict::getElsAccount, SysUtil.getPurchaseAccount())
					.eq(Dict::getDictCode, "permissionScope");
			Dict dict = baseMapper.selectOne(dictQueryWrapper);
			if (dict == null) {
				dictQueryWrapper.clear();
				dictQueryWrapper.eq(Dict::getElsAccount, "100000")
						.eq(Dict::getDictCode, "permissionScope");
				dict = baseMapper.selectOne(dictQueryWrapper);
			}
			if(dict == null) {
				return dictItems;
			}
			List<DictItem> items = dictItemService.selectItemsByMainId(dict.getId());
			List<String> scopeList = StrUtil.split(permissionScope, ",");
			for (DictItem item : items) {
				if (scopeList.contains(item.getItemValue())) {
					dictItems.add(item);
				}
			}
		}
		return dictItems;
	}

	/**
	 * Clears the prefix-based keys and the item-list keys of the current tenant.
	 */
	@Override
	public void deleteRedisCache(){
		redisUtil.del(CATALOGUE +"*");
		redisUtil.dels("srm:base:dict:itemList:"+TenantContext.getTenant()+"*");
	}

	/**
	 * Throws for a system-type code of account 100000. The item-list cache for the tenant and code
	 * is removed only when the check passes.
	 */
	@Override
	public void checkSysDictCode(String dictCode){
		LambdaQueryWrapper<Dict> wrapper = Wrappers.lambdaQuery();
		wrapper.eq(Dict::getElsAccount, "100000")
				.eq(Dict::getDictCode, dictCode)
			   	.eq(Dict::getDictType,"system");
		if (this.baseMapper.selectCount(wrapper) > 0){
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APJCAoLHeJCxiTjDSuAtQG_3dbed16e", "当前字典编码为系统字典，不允许用户添加、编辑、删除"));
		}

		redisUtil.dels(DictUtil.getDictItemListRedisKey(TenantContext.getTenant(), dictCode));
	}


	/**
	 * Finds or creates the non-deleted dictionary, then inserts only the items whose thirdPartyId
	 * is not already present, with status 1, in batches of 200. Existing items are not updated.
	 * Duplicates within one dictDTOS list are not compared to each other, so all of them are
	 * inserted.
	 */
	@Override
	public void batchSaveMain(String elsAccount , String dictCode, String dictCodeName, List<DictItem> dictDTOS) {
		Dict dict = findDictByDictCode(elsAccount,dictCode);
		if (null ==  dict){
			dict = new Dict();
			dict.setElsAccount(elsAccount);
			dict.setDeleted(0);
			dict.setDictCode(dictCode);
			dict.setDictName(dictCodeName);
			dict.setDescription(dictCodeName);
			dict.setCreateBy(elsAccount);
			dict.setCreateTime(new Date());
			dict.setElsAccount(elsAccount);
			this.save(dict);
		}

		List<DictItem> dictItems = new ArrayList<>();
		// Existing items keyed by thirdPartyId. When two share one, the later wins, which matters
		// only for containsKey below.
		Map<String, DictItem> collect = dictItemService.selectItemsByMainId(dict.getId()).stream().collect(Collectors.toMap(DictItem::getThirdPartyId, Function.identity(), (v1, v2) -> v2));

		for (DictItem dto : dictDTOS) {

			if (collect.containsKey(dto.getThirdPartyId())){
				continue;
			}

			dto.setDictId(dict.getId());
			dto.setStatus(1);
			dictItems.add(dto);
		}

		if (!CollectionUtils.isEmpty(dictItems)){
			dictItemService.saveBatch(dictItems,200);
		}
	}

	@Override
	public List<DictItem> findByDictCode(String elsAccount , String dictCode) {
		Dict dict = findDictByDictCode(elsAccount, dictCode);

		if (null == dict){
			throw new ELSBootException("该字段不存在，操作时报");
		}

		LambdaQueryWrapper<DictItem> wrapper = new LambdaQueryWrapper<>();
		wrapper.eq(DictItem::getDictId,dict.getId());

		return dictItemService.list(wrapper);
	}

	@Override
	public IPage<DzAddressVO> queryDzAddressPage(Page<DzAddressVO> page, QueryWrapper<DzAddressVO> queryWrapper) {
		return dictMapper.queryDzAddressPage(page, queryWrapper);
	}

	@Override
	public IPage<DzCountryVO> queryDzCountryPage(Page<DzCountryVO> page, QueryWrapper<DzCountryVO> queryWrapper) {
		return dictMapper.queryDzCountryPage(page, queryWrapper);
	}

	@Override
	public IPage<DzProvincesVO> queryDzProvincesPage(Page<DzProvincesVO> page, QueryWrapper<DzProvincesVO> queryWrapper) {
		return dictMapper.queryDzProvincesPage(page, queryWrapper);
	}

	@Override
	public IPage<DzCitiesVO> queryDzCitiesPage(Page<DzCitiesVO> page, QueryWrapper<DzCitiesVO> queryWrapper) {
		return dictMapper.queryDzCitiesPage(page, queryWrapper);
	}

	@Override
	public IPage<DzAreasVO> queryDzAreasPage(Page<DzAreasVO> page, QueryWrapper<DzAreasVO> queryWrapper) {
		return dictMapper.queryDzAreasPage(page, queryWrapper);
	}

	@Override
	public IPage<DzStreetsVO> queryDzStreetsPage(Page<DzStreetsVO> page, QueryWrapper<DzStreetsVO> queryWrapper) {
		return dictMapper.queryDzStreetsPage(page, queryWrapper);
	}

	/**
	 * Logs the current value as JSON when the key exists. The delete runs either way.
	 */
	@Override
	public void deleteCacheByKey(String redisKey) {
		if (redisUtil.hasKey(redisKey)){
			log.info("redisObj is : {}", JSONObject.toJSONString(redisUtil.get(redisKey)));
		}
		redisUtil.del(redisKey);
	}

	private Dict findDictByDictCode(String elsAccount , String dictCode) {
		Dict dict = dictMapper.selectOne(new LambdaQueryWrapper<Dict>()
				.eq(Dict::getDictCode, dictCode)
				.eq(Dict::getDeleted, 0)
				.eq(Dict::getElsAccount, elsAccount));
		return dict;
	}


	private void pushDataToErp(Dict head){
		String elsAccount = TenantContext.getTenant();
		InterfaceUtil interfaceUtil = SpringContextUtils.getBean(InterfaceUtil.class);
		interfaceUtil.callInterface(elsAccount,"getAssistantData",new JSONObject());
	}



	/**
	 * @param elsAccount 账户
	 * @param dictCode 编码
	 * @return
	 */
	@Override
	public List<DictItem> getItemListByCode(String elsAccount, String dictCode) {
		// Returns cached items when a non-empty list is cached. Org category codes map orgName to
		// text and orgCode to value. Other codes look up the dictionary in elsAccount, then in the
		// configured purchase account, then in 100000.
		String redisKey = DictUtil.getDictItemListRedisKey(elsAccount, dictCode);
		List<DictItem> dictItemList = (List<DictItem>) redisUtil.get(redisKey);

		if (dictItemList != null && CollUtil.isNotEmpty(dictItemList)){
			return dictItemList;
		}

		if (PurchaseOrgCategoryStatus.isOrg(dictCode)){
			List<OrgInfoDTO> orgList = SrmRpcUtil.getExecuteServiceImpl(OrgRpcService.class).listByCategoryCode(elsAccount, dictCode);
			dictItemList = new ArrayList<>();
			for (OrgInfoDTO org : orgList) {
				DictItem item = new DictItem();
				item.setItemText(org.getOrgName());
				item.setItemValue(org.getOrgCode());
				dictItemList.add(item);
			}

		} else {
			LambdaQueryWrapper<Dict> queryWrapper = new LambdaQueryWrapper<>();
			queryWrapper.eq(Dict::getElsAccount, elsAccount)
					.eq(Dict::getDictCode, dictCode);
			// getOne(wrapper, false) returns the first match instead of throwing when several rows
			// match.
			Dict dict = getOne(queryWrapper, false);

			if (dict ==null){
				queryWrapper.clear();
				queryWrapper.eq(Dict::getElsAccount, ConfigUtil.getPurchaseAccount())
						.eq(Dict::getDictCode, dictCode);
				dict = getOne(queryWrapper, false);
			}

			if (dict == null) {
				queryWrapper.clear();
				queryWrapper.eq(Dict::getElsAccount, "100000")
						.eq(Dict::getDictCode, dictCode);
				dict = getOne(queryWrapper, false);
			}

			if (dict != null){
				dictItemList = dictItemService.selectItemsByMainId(dict.getId());
			}
		}

		// A missing dictionary caches an empty list with the 180L argument. Any list that was
		// found, even an empty one, is cached with the default call. Empty cached lists still
		// count as misses above.
		if (dictItemList == null){
			dictItemList = new ArrayList<>();
			redisUtil.set(redisKey,new ArrayList(), 180L);
		} else {
			redisUtil.set(redisKey, dictItemList);
		}

		return dictItemList;
	}

	/**
	 * 根据字典编码和ItemValue获取字典项
	 * @param elsAccount
	 * @param dictCode
	 * @param itemValue
	 * @return
	 */
	@Override
	public DictItem getItemByCode(String elsAccount, String dictCode, String itemValue) {
		DictItem result = new DictItem();
		// Returns the first item whose value equals itemValue, or null. Every item value must be
		// non-null because equals is called on it.
		List<DictItem> dictItemList = getItemListByCode(elsAccount, dictCode);
		for (DictItem item : dictItemList) {
			if (item.getItemValue().equals(itemValue)) {
				return item;
			}
		}
		return null;
	}

	/**
	 * Copies itemText into text and title and itemValue into value, in place, on the items from
	 * getItemListByCode. buildItem then translates the titles and nests the children.
	 */
	@Override
	public List<DictItem> findItemListByCode(String elsAccount, String dictCode) {
		List<DictItem> dictItemList = this.getItemListByCode(elsAccount,dictCode);
		dictItemList.forEach(item ->{
			item.setText(item.getItemText());
			item.setValue(item.getItemValue());
			item.setTitle(item.getItemText());
		});
		return buildItem(dictItemList);
	}

	/**
	 * 构建树
	 */
	private List<DictItem> buildItem(List<DictItem> dictItemList) {
		// 判断当前语言
		String language = I18nUtil.getCurrentLanguage();
		// Any language other than zh, including null, translates each title once per tenant, title
		// and language, then serves it from cacheMap.
		if (!"zh".equals(language)) {
			String elsAccount = TenantContext.getTenant();
			dictItemList.forEach(item -> {
				String cacheKey = elsAccount + item.getTitle() + language;
				if (cacheMap.containsKey(cacheKey)) {
					item.setTitle(cacheMap.get(cacheKey));
				} else {
					String i18nName = I18nUtil.translate(item.getTitle());
					cacheMap.put(cacheKey, i18nName);
					item.setTitle(i18nName);
				}
			});
		}

		// 如果不存在parent_id 则认为不存在树形结构 直接返回列表
		List<DictItem> checkList = dictItemList.stream().filter(node ->StrUtil.isNotBlank(node.getItemParentValue())).toList();
		if (checkList.isEmpty()) {
			return dictItemList;
		}

		// Parent values are matched against item ids, not item values, and duplicate ids make
		// toMap throw IllegalStateException. Items 1 (no parent), 2 (parent 1) and 3 (parent 9)
		// give roots [1, 3], with 2 among the children of 1. getChildren() must return a
		// modifiable list.
		Map<String, DictItem> itemMap = dictItemList.stream().collect(Collectors.toMap(DictItem::getId, Function.identity()));
		List<DictItem> trees = new ArrayList<>();
		for (DictItem item : dictItemList) {
			if (!StrUtil.isBlank(item.getItemParentValue()) && itemMap.containsKey(item.getItemParentValue())) {
				DictItem parentItem = itemMap.get(item.getItemParentValue());
				parentItem.getChildren().add(item);
			} else {
				// 如果没有父节点的 或者非查询出的父节点 直接转节点属性
				trees.add(item);
			}
		}
		return trees;
	}

	@Override
	public String queryDictTextByText(String dictCode, String text, String elsAccount) {
		// Looks in the current tenant, then in account 100000. Matches are joined with commas, and
		// text is returned unchanged when nothing matches.
		List<String> val = dictMapper.queryDictTextByText(dictCode, text, TenantContext.getTenant());
		if(CollectionUtil.isEmpty(val)) {
			val = dictMapper.queryDictTextByText(dictCode, text, "100000");
		}
		if (CollectionUtil.isEmpty(val)){
			return text;
		}else {
			return val.stream().collect(Collectors.joining(","));
		}
	}

	@Override
	public List<DictModel> queryDictItemsByCode(String code, String elsAccount) {
		return this.queryDictItemsByCode(code, elsAccount, null);
	}

	@Override
	public List<Dict> queryDeleteList() {
		return baseMapper.queryDeleteList(new Page<>(1, -1),
				new QueryWrapper<Dict>().eq("els_account", TenantContext.getTenant())).getRecords();
	}

	/**
	 * 表字典（过滤条件，条件没写账号时加上账号；账号下没有时取 100000 的）
	 */
	@Override
	public List<DictModel> queryTableDictItemsByCodeAndFilter(String table, String text, String code, String filterSql, String elsAccount) {
		// Here only els_account is checked; there is no id = exception and no is_deleted clause. A
		// blank filter with account A1 queries 1 = 1 and els_account='A1', then
		// els_account='100000' when that returns nothing.
		String filter = StrUtil.isBlank(filterSql) ? "1 = 1" : filterSql;
		List<DictModel> list = dictMapper.queryTableDictItemsByCodeAndFilter(table, text, code,
				filter.contains("els_account") ? filter : filter + " and els_account='" + elsAccount + "'");
		if (CollectionUtil.isEmpty(list) && !filter.contains("els_account")) {
			list = dictMapper.queryTableDictItemsByCodeAndFilter(table, text, code, filter + " and els_account='100000'");
		}
		return list;
	}

	/**
	 * 表字典翻译：val（逗号分隔的存储值）的显示值，以逗号连接；账号下没有时取 100000 的，仍没有时返回 val
	 */
	@Override
	public String queryTableDictItemTextsByValue(String table, String text, String code, String filterSql, String val, String elsAccount) {
		if (StrUtil.isBlank(val)) {
			return val;
		}
		// val goes whole to the mapper, and the returned texts are joined with commas. val a,b
		// matching X and Y gives X,Y. With no match, a,b is returned. A filter that names
		// els_account or id = gets no account clause and no retry.
		String account = StrUtil.isBlank(elsAccount) ? TenantContext.getTenant() : elsAccount;
		String filter = (StrUtil.isBlank(filterSql) ? "1 = 1" : filterSql) + " and is_deleted = 0";
		boolean withAccount = filter.contains("els_account") || filter.contains("id =");
		List<String> texts = dictMapper.queryTableDictItemTextsByValue(table, text, code,
				withAccount ? filter : filter + " and els_account='" + account + "'", val);
		if (CollectionUtil.isEmpty(texts) && !withAccount) {
			texts = dictMapper.queryTableDictItemTextsByValue(table, text, code, filter + " and els_account='100000'", val);
		}
		return CollectionUtil.isEmpty(texts) ? val : String.join(",", texts);
	}

    @Override
    public String selectLastTime(Map<String, String[]> paramMap, String reportName) {
        // A non-blank first lastTime parameter wins. Otherwise the first item of the dictionary
        // named reportName, which can be a disabled item, is read as a number of days. The result
        // is now minus that many days, formatted yyyy-MM-dd HH:mm:ss, so a value of 7 gives seven
        // days ago.
        String[] given = paramMap == null ? null : paramMap.get("lastTime");
        if (given != null && given.length > 0 && StrUtil.isNotBlank(given[0])) {
            return given[0];
        }
        Dict dict = getOne(new QueryWrapper<Dict>().eq("dict_name", reportName).last("limit 1"));
        if (dict == null) {
            return null;
        }
        List<DictModel> items = queryDictItemsByCode(dict.getDictCode(), TenantContext.getTenant());
        // No dictionary, no items, or a first value that is not an integer returns null.
        if (items == null || items.isEmpty() || !NumberUtil.isInteger(items.get(0).getValue())) {
            return null;
        }
        return DateUtil.formatDateTime(DateUtil.offsetDay(new Date(), -Integer.parseInt(items.get(0).getValue())));
    }
}
