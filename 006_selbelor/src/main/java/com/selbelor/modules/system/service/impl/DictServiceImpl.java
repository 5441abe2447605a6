/*
 * Serves dictionary lookups and upkeep for a multi-tenant system. Dictionaries and their
 * code/value/text items are read through MyBatis-Plus mappers and cached in Redis under keys
 * scoped by tenant. Most lookups try the current tenant first and, when nothing is found, fall
 * back to account "100000"; getItemListByCode also tries ConfigUtil's purchase account in between.
 * getItemListByCode is the shared source for queryDictItemsByCode, queryDictTextByKey,
 * getItemByCode and findItemListByCode, which then filter by status, translate text through
 * I18nUtil or nest items into trees. The tenant comes from the thread-bound TenantContext, which
 * queryTableDictItemsByValue switches for the length of one call and then restores.
 */
package com.selbelor.modules.system.service.impl;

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
import com.selbelor.common.constant.SrmConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.vo.DictModel;
import com.selbelor.common.util.ConfigUtil;
import com.selbelor.common.util.DictUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.InterfaceOldUtil;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.language.service.I18nService;
import com.selbelor.modules.org.api.dto.OrgInfoDTO;
import com.selbelor.modules.org.api.enumrate.PurchaseOrgCategoryStatus;
import com.selbelor.modules.org.api.service.OrgRpcService;
import com.selbelor.modules.system.entity.DataPermissionFieldConfig;
import com.selbelor.modules.system.entity.Dict;
import com.selbelor.modules.system.entity.DictItem;
import com.selbelor.modules.system.entity.Permission;
import com.selbelor.modules.system.mapper.DictItemMapper;
import com.selbelor.modules.system.mapper.DictMapper;
import com.selbelor.modules.system.model.TreeSelectModel;
import com.selbelor.modules.system.service.DataPermissionFieldConfigService;
import com.selbelor.modules.system.service.DictItemService;
import com.selbelor.modules.system.service.DictService;
import com.selbelor.modules.system.service.PermissionExtendService;
import com.selbelor.modules.system.service.PermissionService;
import com.selbelor.modules.system.vo.DzAddressVO;
import com.selbelor.modules.system.vo.DzAreasVO;
import com.selbelor.modules.system.vo.DzCitiesVO;
import com.selbelor.modules.system.vo.DzCountryVO;
import com.selbelor.modules.system.vo.DzProvincesVO;
import com.selbelor.modules.system.vo.DzStreetsVO;

import javax.annotation.Resource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Slf4j
@Service
public class DictServiceImpl extends ServiceImpl<DictMapper, Dict> implements DictService {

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
	
	/**
	 * Prefix shared by the Redis keys built by hand here and by the Spring cache name on
	 * queryDictValueByText; deleteRedisCache and addDictI18nKey remove keys by appending "*" to
	 * it.
	 */
	private static final String CATALOGUE = "sys:cache:dict";
	private static final String COLON = ":";

	@Override
	public List<DictModel> queryDictItemsByCode(String code, String elsAccount, String status) {
		log.info("queryDictItemsByCode.dictCode : " + code);
		log.info("queryDictItemsByCode.busAccount : " + elsAccount);
		String language = I18nUtil.getCurrentLanguage();
		if(StrUtil.isBlank(language)) {
			language = "zh";
		}
		List<DictModel> list = new ArrayList<>();
		List<DictItem> dictItemList = getItemListByCode(elsAccount, code);
		for (DictItem item : dictItemList) {
			DictModel model = new DictModel();
			model.setId(item.getId());
			model.setKey(item.getItemValue());
			model.setValue(item.getItemValue());
			model.setText(item.getItemText());
			// String concatenation turns a numeric status 1 into "1", which is what the status
			// filter below compares against; a null status becomes "null" and is therefore
			// filtered out.
			model.setStatus(""+item.getStatus());
			model.setItemParentValue(item.getItemParentValue());
			model.setTextI18nKey(item.getItemTextI18nKey());
			model.setThirdPartyId(item.getThirdPartyId());
			model.setDescription(item.getDescription());
			list.add(model);
		}
		if(!CollectionUtils.isEmpty(list)){
			if("1".equals(status)) {
				list = list.parallelStream().filter(item -> "1".equals(item.getStatus())).collect(Collectors.toList());
			}
			
			if(!language.equals("zh")) {
				list.forEach(item->{
					item.setText(I18nUtil.translate(item.getTextI18nKey(), item.getText()));
				});
			}
		}
		return list;
	}
	
    @Override
    public String queryDictTextByKey(String code, String key, String elsAccount) {
        String language = I18nUtil.getCurrentLanguage();
        if(StrUtil.isBlank(language)) {
            language = "zh";
        }
        List<DictModel> list = this.queryDictItemsByCode(code, elsAccount, "1");
        if(CollectionUtil.isNotEmpty(list)) {
            for(DictModel dictModel : list) {
                if(key.equals(dictModel.getValue())) {
                    if(!language.equals("zh")) {
                        return I18nUtil.translate(dictModel.getTextI18nKey(), dictModel.getText());
                    }
                    return dictModel.getText();
                }
            }
        }
        return null;
    }

    /**
     * Spring caches the value per tenant, code and text under CATALOGUE, and sync = true lets only
     * one thread compute a missing entry. On a miss the tenant's own dictionary is searched first,
     * and account "100000" only when that gives a blank value.
     */
    @Cacheable(value = CATALOGUE, key = "T(com.selbelor.config.mybatis.TenantContext).getTenant()+':'+#code+':text='+#text", sync = true)
    @Override
    public String queryDictValueByText(String code, String text) {
        log.info("无缓存dictText的时候调用这里！");
        String val = dictMapper.queryDictValueByText(code, text, TenantContext.getTenant());
        if(StrUtil.isBlank(val)) {
        	val = dictMapper.queryDictValueByText(code, text, "100000");
        }
        return val;
    }

    @Override
    public List<DictModel> queryTableDictItemsByCode(String table, String text, String code) {
    	// The key is CATALOGUE, the tenant and a colon, followed by table, text and code joined
    	// with no separator between them.
    	StringBuilder redisKey = new StringBuilder(CATALOGUE)
    			.append(TenantContext.getTenant()).append(COLON).append(table).append(text).append(code);
    	List<DictModel> list = (List<DictModel>) redisUtil.get(redisKey.toString());
		if(list == null) {
	        log.info("无缓存dictTableList的时候调用这里！");
	        list = dictMapper.queryTableDictItemsByCode(table, text, code);
			redisUtil.set(redisKey.toString(), list, 0L);
		}
		return list;
    }

    @Cacheable(value = "sys:cache:dictTable")
    @Override
    public List<String> queryTableDictByKeys(String table, String text, String code, String[] keyArray) {
        List<DictModel> dicts = dictMapper.queryTableDictByKeys(table, text, code, keyArray);
        List<String> texts = new ArrayList<>(dicts.size());
        // 循环判断顺序，保证有序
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
     * 根据ID删除数据字典
     */
	@Override
	public boolean deleteByDictId(Dict sysDict) {
		sysDict.setDeleted(CommonConstant.DEL_FLAG_1);
		return updateById(sysDict);
	}
	
	/**
	 * 保存字典及其字典项，并清除对应的字典项缓存
	 */
	@SrmTransaction(rollbackFor = {RuntimeException.class})
	@Override
	public void saveMain(Dict sysDict, List<DictItem> sysDictItemList) {
		dictMapper.insert(sysDict);
		if (sysDictItemList != null) {
			for (DictItem entity : sysDictItemList) {
				// 外键设置
				entity.setDictId(sysDict.getId());
				dictItemMapper.insert(entity);
			}
		}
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
		// The keyword is wrapped in "%" on both sides to give a contains-style LIKE match; a null
		// keyword becomes "%null%".
		return baseMapper.queryTableDictItems(table, text, code, "%" + keyword + "%");
	}

	@Override
	public List<TreeSelectModel> queryTreeList(Map<String, String> query, String table, String text, String code, String pidField, String pid, String hasChildField) {
		return baseMapper.queryTreeList(query, table, text, code, pidField, pid, hasChildField);
	}
	
	 /**
     * 删除一个字典--物理删除
     */
	@Override
	public void deleteOneDictPhysically(String id) {
		baseMapper.deleteOneById(id);
		dictItemMapper.delete(new LambdaQueryWrapper<DictItem>().eq(DictItem::getDictId, id));
	}

	@Override
	public void updateDictDelFlag(int delFlag, String id) {
		baseMapper.updateDictDelFlag(delFlag, id);
	}
	
	@Override
	public IPage<Dict> queryDeleteList(Page<Dict> page, QueryWrapper<Dict> queryWrapper) {
		return baseMapper.queryDeleteList(page, queryWrapper);
	}
	
	@Override
	public List<String> queryTableKeyword(String table, String column, String value) {
		// Same two-sided "%" wrapping as queryTableDictItems.
		return baseMapper.queryTableKeyword(table, column, "%" + value + "%");
	}

	@Override
	public String queryTableDictTextByFilterSql(String table, String text, String filterSql, String elsAccount) {
		StringBuilder redisKey = new StringBuilder(CATALOGUE)
				.append(elsAccount).append(COLON).append(table).append(text).append(filterSql);
		String value = (String) redisUtil.get(redisKey.toString());
		if(StrUtil.isBlank(value)) {
			// A blank filter becomes "1 = 1" so that the " and ..." clauses appended next still
			// form a valid condition; the cache key was already built from the original filter.
			if(StrUtil.isBlank(filterSql)) {
				filterSql = "1 = 1";
			}
			
			StringBuilder sql = new StringBuilder(filterSql);
			sql.append(" and is_deleted = '0'");
			// The account limit is added only when the filter names neither els_account nor "id
			// =", so filters that already choose rows by account or id are left alone.
			if(!filterSql.contains("els_account") && !filterSql.contains("id =")) {
				sql.append(" and els_account='").append(elsAccount).append("' ");
			}
			value = baseMapper.queryTableDictTextByFilterSql(table, text, sql.toString());
			
			// Second attempt with the same condition but restricted to account "100000"; its
			// result, blank or not, is what gets cached.
			if(StrUtil.isBlank(value)) {
				sql = new StringBuilder(filterSql);
				sql.append(" and is_deleted = '0'");
				if(!filterSql.contains("els_account") && !filterSql.contains("id =")) {
					sql.append(" and els_account='").append("100000").append("' ");
				}
				value = baseMapper.queryTableDictTextByFilterSql(table, text, sql.toString());
			}
			
			redisUtil.set(redisKey.toString(), value, 0L);
		}
		return value;
	}

    @Override
    public String queryTableDictItemsByValue(String table, String text, String code, String filterSql, String val, String elsAccountParam) {
    	String oldTenant = TenantContext.getTenant();
    	try {
    		// A blank elsAccountParam keeps the current tenant; otherwise the given account is
    		// used both for the context and for the SQL condition.
    		String elsAccount = StrUtil.isBlank(elsAccountParam)? TenantContext.getTenant() : elsAccountParam;
        	TenantContext.setTenant(elsAccount);
    		
        	StringBuilder redisKey = new StringBuilder(CATALOGUE)
					.append(elsAccount).append(COLON).append(table).append(code).append(filterSql);
    		String value = (String) redisUtil.get(redisKey.toString());
    		if(StrUtil.isBlank(value)) {
    			if(StrUtil.isBlank(filterSql)) {
    				filterSql = "1 = 1";
    			}
    			
    			StringBuilder sql = new StringBuilder(filterSql);
    			sql.append(" and is_deleted = '0'");
    			if(!filterSql.contains("els_account") && !filterSql.contains("id =")) {
    				sql.append(" and els_account='").append(elsAccount).append("' ");
    			}
    	        value = baseMapper.queryTableDictItemsByValue(table, code, sql.toString());
    	        
	        	if(StrUtil.isBlank(value)) {
	        		sql = new StringBuilder(filterSql);
	    			sql.append(" and is_deleted = '0'");
	    			if(!filterSql.contains("els_account") && !filterSql.contains("id =")) {
	    				sql.append(" and els_account='").append("100000").append("' ");
	    			}
	    	        value = baseMapper.queryTableDictItemsByValue(table, code, sql.toString());
	        	}
    			redisUtil.set(redisKey.toString(), value, 0L);
    		}
	        return value;
    	}finally {
    		// Restores the tenant that was set before the call, or clears the context if none was
    		// set, so the thread does not keep the borrowed tenant after a return or an exception.
    		if (StrUtil.isBlank(oldTenant)) {
    			TenantContext.clear();
    		} else {
    			TenantContext.setTenant(oldTenant);
    		}
    	}
    }
	
	@Override
	public void addDictI18nKey() {
		// Fills in missing text i18n keys on every item, across all dictionaries, whose key is
		// null or empty. It returns early, without clearing any cache, when no such item exists.
		List<DictItem> dictItemList = dictItemService.lambdaQuery()
		.and(p -> p.isNull(DictItem::getItemTextI18nKey).or().eq(DictItem::getItemTextI18nKey, ""))
		.list();
		if(CollectionUtils.isEmpty(dictItemList)) {
			return;
		}
		
		// Distinct texts are sent once to i18nService.checkAndAdd; its map from text to key is
		// then used to fill each item, so items with the same text share one key.
		List<String> dictItemTextList = dictItemList.stream().map(o->o.getItemText()).distinct().collect(Collectors.toList());
		if(!CollectionUtils.isEmpty(dictItemTextList)) {
			Map<String, String> stringStringMap = i18nService.checkAndAdd(dictItemTextList);
			dictItemList.forEach(r->{
				r.setItemTextI18nKey(stringStringMap.get(r.getItemText()));
			});
			dictItemService.updateBatchById(dictItemList);
		}
		
		//删除redis缓存重新加载
		redisUtil.del(CATALOGUE + "*");
	}
	
	/**
	 * 将字典及其字典项复制到当前企业字典
	 * @param id
	 */
	@SrmTransaction(rollbackFor = {RuntimeException.class})
	@Override
	public void addToEnterprise(String id) {
		Dict dict = dictMapper.selectById(id);
		List<DictItem> items = dictItemMapper.selectItemsByMainId(id);
		String subAccount = SysUtil.getLoginUser().getSubAccount();
		String elsAccount = TenantContext.getTenant();
		// 判断企业内是否已存在该字段
		QueryWrapper<Dict> queryWrapper = new QueryWrapper<>();
		queryWrapper.eq("els_account", elsAccount);
		queryWrapper.eq("dict_code", dict.getDictCode());
		List<Dict> oldDicts = dictMapper.selectList(queryWrapper);
		if (!oldDicts.isEmpty()) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_rJCIMKAEJCs_8a9040ea", "该字典已存在企业字典中!"));
		}
		// 捞取回收站数据
		int count = dictMapper.loadDictFromRecycle(dict.getDictCode(), elsAccount);
		if (count > 0) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_rJCMKAEJCMlXsVRyMMSNqnQGKwtk_2fc226ed", "该字典存在企业字典回收站中，请直接取回或者彻底删除再来操作!"));
		}
		// 复制
		dict.setId(null);
		dict.setElsAccount(elsAccount);
		dict.setCreateBy(subAccount);
		dict.setUpdateBy(subAccount);
		dict.setCreateTime(new Date());
		dict.setUpdateTime(new Date());
		dictMapper.insert(dict);
		//字典子项
		for (DictItem item : items) {
			item.setId(null);
			item.setDictId(dict.getId());
			item.setElsAccount(elsAccount);
			item.setCreateBy(subAccount);
			item.setUpdateBy(subAccount);
			item.setCreateTime(new Date());
			item.setUpdateTime(new Date());
			dictItemMapper.insert(item);
		}
	}

	@Override
	public void getDataByErp() { // 字典拉取数据
		String elsAccount = TenantContext.getTenant();
		InterfaceOldUtil interfaceUtil = SpringContextUtils.getBean(InterfaceOldUtil.class);
		List<String> codes = Arrays.asList("getUnitData", "getCurrencyData", "getPayConditionData", "getSupplierGroup",
				"getSettlementTypeData", "getSupplierClassify", "getAssistantData");
		JSONObject custom = new JSONObject();
		custom.put("elsAccount", elsAccount);
		interfaceUtil.callInterface(elsAccount, codes, custom);
	}

	@Override
	public void pushDataToErp(String ids) { // 批量推送
		// ids is comma-separated. Rows whose returnState is "1" are skipped, and each remaining
		// row goes to the private overload. Example: "a,b,c" with b already at "1" pushes a and c.
		List<String> idList = Arrays.asList(ids.split(","));
		// 过滤掉已经推送的单据
		List<Dict> dictList = listByIds(idList).stream()
				.filter(head -> !"1".equals(head.getReturnState()))
				.collect(Collectors.toList());
		// 循环推送
		for (Dict head : dictList) {
			pushDataToErp(head);
		}
	}

	@Override
	public List<DictItem> findOpenbusinessType() {
		LoginUserDTO user = SysUtil.getLoginUser();
		
		String permissionScope = null;
		if (user != null) {
			BaseRpcService baseRpcService = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class);
			JSONObject companySet = baseRpcService.getParamObj(user.getElsAccount());
			if (companySet != null) {
				permissionScope = companySet.getString("permissionScope");
			}
		}

		List<DictItem> dictItemList = new ArrayList<>();
		DictItem dictItem = new DictItem();
		dictItem.setItemValue("all");
		dictItem.setItemText(I18nUtil.translate("i18n_title_all", "全部"));
		dictItem.setI18nKey("i18n_title_all");
		dictItemList.add(dictItem);
		
		// Each comma-separated scope code selects DataPermissionFieldConfig rows, ordered by
		// menuName descending. Configs with a menuId whose Permission exists add an entry with the
		// translated permission name as text and the permissionCode as value. With no user or a
		// blank scope, only the "all" entry is returned.
		if (StrUtil.isNotBlank(permissionScope)) {
			List<String> scopeList = StrUtil.split(permissionScope, ",");
			DataPermissionFieldConfigService dataPermissionFieldConfigService = SpringContextUtils
					.getBean(DataPermissionFieldConfigService.class);
			List<DataPermissionFieldConfig> configList = dataPermissionFieldConfigService
					.list(new LambdaQueryWrapper<DataPermissionFieldConfig>()
							.in(DataPermissionFieldConfig::getPermissionCode, scopeList)
							.orderByDesc(DataPermissionFieldConfig::getMenuName));
			List<String> menuIdList = configList.stream().filter(item -> StrUtil.isNotBlank(item.getMenuId()))
					.map(DataPermissionFieldConfig::getMenuId).toList();
			if (!menuIdList.isEmpty()) {
				PermissionService permissionService = SpringContextUtils.getBean(PermissionService.class);
				List<Permission> permissionList = permissionService.listByIds(menuIdList);
				Map<String, Permission> permissionMap = permissionList.stream()
						.collect(Collectors.toMap(Permission::getId, Function.identity()));
				for (DataPermissionFieldConfig config : configList) {
					if (permissionMap.containsKey(config.getMenuId())) {
						Permission permission = permissionMap.get(config.getMenuId());
						DictItem item = new DictItem();
						item.setItemText(I18nUtil.translate(permission.getNameI18nKey(), permission.getName()));
						item.setItemValue(config.getPermissionCode());
						item.setI18nKey(permission.getNameI18nKey());
						dictItemList.add(item);
					}
				}
			}
		}
		return dictItemList;
	}


	@Override
	public void deleteRedisCache() {
		redisUtil.del(CATALOGUE + "*");
		redisUtil.dels("srm:base:dict:itemList:" + TenantContext.getTenant() + "*");
	}
	
	@Override
	public void checkSysDictCode(String dictCode) {
		LambdaQueryWrapper<Dict> wrapper = Wrappers.lambdaQuery();
		wrapper.eq(Dict::getElsAccount, "100000")
		.eq(Dict::getDictCode, dictCode);
		if(baseMapper.selectCount(wrapper) > 0) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APJCAoLHeJCxiTjDSuAtQG_3dbed16e", "当前字典编码为系统字典，不允许用户添加、编辑、删除"));
		}
		redisUtil.dels(DictUtil.getDictItemListRedisKey(TenantContext.getTenant(), dictCode));
	}

	@Override
	public void batchSaveMain(String elsAccount, String dictCode, String dictCodeName, List<DictItem> dictDTOS) {
		Dict dict = findDictByDictCode(elsAccount, dictCode);
		if (null == dict) {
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
		// Existing items are indexed by thirdPartyId, with a later duplicate replacing an earlier
		// one. Incoming items whose thirdPartyId is already present are skipped; the rest are
		// linked, set to status 1 and saved in batches of 200.
		Map<String, DictItem> collect = dictItemService.selectItemsByMainId(dict.getId()).stream().collect(Collectors.toMap(DictItem::getThirdPartyId, Function.identity(), (v1, v2) -> v2));
		for (DictItem dto : dictDTOS) {
			if (collect.containsKey(dto.getThirdPartyId())) {
				continue;
			}
			dto.setDictId(dict.getId());
			dto.setStatus(1);
			dictItems.add(dto);
		}
		if (!CollectionUtils.isEmpty(dictItems)) {
			dictItemService.saveBatch(dictItems, 200);
		}
	}

	@Override
	public List<DictItem> findByDictCode(String elsAccount, String dictCode) {
		Dict dict = findDictByDictCode(elsAccount, dictCode);
		if (null == dict) {
			throw new ELSBootException("该字段不存在，操作时报");
		}
		LambdaQueryWrapper<DictItem> wrapper = new LambdaQueryWrapper<>();
		wrapper.eq(DictItem::getDictId, dict.getId());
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

	@Override
	public void deleteCacheByKey(String redisKey) {
		if (redisUtil.hasKey(redisKey)) {
			Object redisObj = redisUtil.get(redisKey);
			log.info("redisObj is : {}", JSONObject.toJSONString(redisObj));
		}
		redisUtil.del(redisKey);
	}

	/**
	 * Matches on code, account and deleted = 0; more than one matching row makes selectOne fail
	 * rather than pick one.
	 */
	private Dict findDictByDictCode(String elsAccount, String dictCode) {
		Dict dict = dictMapper.selectOne(new LambdaQueryWrapper<Dict>()
				.eq(Dict::getDictCode, dictCode)
				.eq(Dict::getDeleted, 0)
				.eq(Dict::getElsAccount, elsAccount));
		return dict;
	}
	
	/**
	 * Each call invokes the "getAssistantData" interface for the current tenant with an empty JSON
	 * body.
	 */
	private void pushDataToErp(Dict head) {
		String elsAccount = TenantContext.getTenant();
		InterfaceUtil.callInterface(elsAccount, "getAssistantData", new JSONObject());
	}

	@Override
	public List<DictItem> getItemListByCode(String elsAccount, String dictCode) {
		if ("permissionScope".equals(dictCode)) {
			return buildPermissionScope();
		}
		String redisKey = DictUtil.getDictItemListRedisKey(elsAccount, dictCode);
		List<DictItem> dictItemList = (List<DictItem>)redisUtil.get(redisKey);
		// Only a non-empty cached list is returned, so an empty cached list is treated as a miss
		// and loaded again.
		if (dictItemList != null && CollUtil.isNotEmpty(dictItemList)) {
			return dictItemList;
		}

		if ("permissionScope".equals(dictCode)) {
			dictItemList = buildPermissionScope();
		} else if (PurchaseOrgCategoryStatus.isOrg(dictCode)){
			OrgRpcService orgRpcService = SrmRpcUtil.getExecuteServiceImpl(OrgRpcService.class);
			List<OrgInfoDTO> orgList = orgRpcService.listByCategoryCode(elsAccount, dictCode);
			dictItemList = new ArrayList<>();
			for (OrgInfoDTO org : orgList) {
				DictItem item = new DictItem();
				item.setItemText(org.getOrgCode() + "_" + org.getOrgName());
				item.setItemValue(org.getOrgCode());
				item.setStatus(SrmConstant.YES_1);
				dictItemList.add(item);
			}
		} else {
			// Account lookup order is elsAccount, then ConfigUtil.getPurchaseAccount(), then
			// "100000". Passing false to getOne returns the first row instead of throwing when
			// several rows match.
			Dict dict = getOne(new LambdaQueryWrapper<Dict>().eq(Dict::getElsAccount, elsAccount).eq(Dict::getDictCode, dictCode), false);
			if (dict == null) {
				dict = getOne(new LambdaQueryWrapper<Dict>().eq(Dict::getElsAccount, ConfigUtil.getPurchaseAccount()).eq(Dict::getDictCode, dictCode), false);
			}
			if (dict == null) {
				dict = getOne(new LambdaQueryWrapper<Dict>().eq(Dict::getElsAccount, "100000").eq(Dict::getDictCode, dictCode), false);
			}

			if (dict != null) {
				dictItemList = dictItemService.selectItemsByMainId(dict.getId());
			}
		}
		
		// A null list remains only when no account has the dictionary. An empty list is then
		// cached with the time argument 180; found lists are cached with no time argument.
		if (dictItemList == null) {
			dictItemList = new ArrayList<>();
			redisUtil.set(redisKey, new ArrayList<>(), 60*3);
		} else {
			redisUtil.set(redisKey, dictItemList);
		}

		return dictItemList;
	}

	@Override
	public DictItem getItemByCode(String elsAccount, String dictCode, String itemValue) {
		List<DictItem> dictItemList = this.getItemListByCode(elsAccount, dictCode);
		for (DictItem item : dictItemList) {
			if (item.getItemValue().equals(itemValue)) {
				return item;
			}
		}
		return null;
	}

	@Override
	public List<DictItem> findItemListByCode(String elsAccount, String dictCode) {
		List<DictItem> dictItemList = null;
		if ("permissionScope".equals(dictCode)) {
			dictItemList = buildCurrentUserPermissionScope();
		} else {
			dictItemList = getItemListByCode(elsAccount, dictCode);
		}

		List<DictItem> resultList = dictItemList.stream().filter(item -> item.getStatus().equals(SrmConstant.YES_1)).toList();
		resultList.forEach(item -> {
			item.setText(item.getItemText());
			item.setValue(item.getItemValue());
			item.setTitle(item.getItemText());
			item.setI18nKey(item.getItemTextI18nKey());
		});
		return buildItem(resultList);
	}

	/**
	 * permissionService.list() is called with no condition, so the scope is built from all
	 * permissions.
	 */
	private List<DictItem> buildCurrentUserPermissionScope() {
		PermissionService permissionService = SpringContextUtils.getBean(PermissionService.class);
		List<Permission> permissionList = permissionService.list();
		return buildPermissionScope(permissionList);
	}

	/**
	 * Uses the permissions that getByAccountId returns for the current tenant and the logged-in
	 * user's id.
	 */
	private List<DictItem> buildPermissionScope() {
		PermissionExtendService permissionExtendService = SpringContextUtils.getBean(PermissionExtendService.class);
		List<Permission> permissionList = permissionExtendService.getByAccountId(TenantContext.getTenant(), SrmUtil.getLoginUser().getId());
		return buildPermissionScope(permissionList);
	}


	private List<DictItem> buildPermissionScope(List<Permission> permissionList) {
		// Keeps only permissions with menuType 1, indexed by id, with the first one winning on
		// duplicate ids. Each config whose menuId is in this map becomes an enabled item:
		// permission name as text, permissionCode as value, and the permission's name i18n key.
		// Configs for other menus are skipped.
		Map<String, Permission> permissionMap = permissionList.stream().filter(item -> item.getMenuType() != null && item.getMenuType() == 1).collect(Collectors.toMap(Permission::getId, Function.identity(), (key1, key2) -> key1));
		DataPermissionFieldConfigService dataPermissionFieldConfigService = SpringContextUtils.getBean(DataPermissionFieldConfigService.class);
		List<DataPermissionFieldConfig> configList = dataPermissionFieldConfigService.list(new LambdaQueryWrapper<DataPermissionFieldConfig>().orderByDesc(DataPermissionFieldConfig::getMenuName));
		List<DictItem> resultList = new ArrayList<>();
		for (DataPermissionFieldConfig config : configList) {
			if (permissionMap.containsKey(config.getMenuId())) {
				Permission permission = permissionMap.get(config.getMenuId());
				DictItem dictItem = new DictItem();
				dictItem.setItemText(permission.getName());
				dictItem.setItemValue(config.getPermissionCode());
				dictItem.setItemTextI18nKey(permission.getNameI18nKey());
				dictItem.setStatus(SrmConstant.YES_1);
				resultList.add(dictItem);
			}
		}
		return resultList;
	}

	private List<DictItem> buildItem(List<DictItem> dictItemList) {
		// Returns the list as it is when no item has a parent value. Otherwise items are indexed
		// by id, and each item is attached to the item whose id equals its itemParentValue, so
		// parent values are matched against ids, not item values.
		List<DictItem> checkList = dictItemList.stream().filter(item -> StrUtil.isNotBlank(item.getItemParentValue())).toList();
		if (checkList.isEmpty()) {
			return dictItemList;
		}
		Map<String, DictItem> itemMap = dictItemList.stream().collect(Collectors.toMap(DictItem::getId, Function.identity()));
		List<DictItem> trees = new ArrayList<>();
		for (DictItem item : dictItemList) {
			// Items whose parent is blank or not in the list become roots. Example: A(id 1), B(id
			// 2, parent "1") and C(id 3, parent "9") give roots [A, C], with B among A's children;
			// because every item is indexed first, list order does not matter.
			if (StrUtil.isBlank(item.getItemParentValue()) || !itemMap.containsKey(item.getItemParentValue())) {
				trees.add(item);
			} else {
				DictItem parentItem = itemMap.get(item.getItemParentValue());
				parentItem.getChildren().add(item);
			}
		}
		return trees;
	}
	
    @Override
    public String queryDictTextByText(String dictCode,String text, String elsAccount) {
        List<String> val = dictMapper.queryDictTextByText(dictCode,text, TenantContext.getTenant());
        if(CollectionUtil.isEmpty(val)) {
        	val = dictMapper.queryDictTextByText(dictCode,text, "100000");
        }
        if(CollectionUtil.isEmpty(val)) {
        	return text;
        }
        return val.stream().collect(Collectors.joining(","));
    }
}
