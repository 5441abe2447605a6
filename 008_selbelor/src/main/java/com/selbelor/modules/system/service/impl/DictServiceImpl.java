/*
 * Serves dictionary lookups for a multi-tenant system: code-keyed dictionaries and table-backed
 * dictionaries are read through the mappers, cached in Redis under keys that start with
 * "sys:dict:" and the tenant account, and re-read from the fallback account 100000 when the tenant
 * has no rows. Item text is localized through I18nUtil for the current language. The tenant comes
 * either from an explicit account argument or from the thread-bound TenantContext, which one
 * overload swaps for the duration of a call. Write paths cover soft and physical deletes, saving a
 * dictionary with its items in one transaction, and copying a dictionary into the current tenant.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.vo.DictModel;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SqlInjectionUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.Dict;
import com.selbelor.modules.system.entity.DictItem;
import com.selbelor.modules.system.enums.DictEnums;
import com.selbelor.modules.system.mapper.DictItemMapper;
import com.selbelor.modules.system.mapper.DictMapper;
import com.selbelor.modules.system.model.TreeSelectModel;
import com.selbelor.modules.system.service.DictItemService;
import com.selbelor.modules.system.service.DictService;
import com.selbelor.common.util.I18nUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service
public class DictServiceImpl extends ServiceImpl<DictMapper, Dict> implements DictService {

    private static final Logger log = LoggerFactory.getLogger(DictServiceImpl.class);

    @Resource
    private DictMapper dictMapper;
    @Resource
    private DictItemMapper dictItemMapper;
    @Autowired
    private DictItemService dictItemService;
    @Autowired
    private RedisUtil redisUtil;
    @Autowired
    private InterfaceUtil interfaceUtil;

    /**
     * sys:dict:{elsAccount}:{code}:{language}
     */
    private static final String CATALOGUE = "sys:dict:";
    /**
     * Separates the account, code and language segments of a key. The table-dictionary keys join
     * table, text and code with no separator between them.
     */
    private static final String COLON = ":";
    /**
     * Suffix that keeps the cache used by queryDictTextByKey apart from the item-list cache under
     * the same account, code and language.
     */
    private static final String TRANSLATE = "translate";

    @Override
    public List<DictModel> queryDictItemsByCode(String code, String elsAccount) {
        String language = I18nUtil.getCurrentLanguage();
        // A blank language falls back to "zh". That value is also used as the key segment, so such
        // requests share the Chinese cache entry.
        if (StrUtil.isBlank(language)) {
            //默认转制为中文
            language = "zh";
        }
        StringBuilder redisKey = new StringBuilder(CATALOGUE)
                .append(elsAccount).append(COLON)
                .append(code).append(COLON)
                .append(language);
        List<DictModel> list = (List<DictModel>) redisUtil.get(redisKey.toString());
        // An empty cached list counts as a miss, like null. A stored empty result therefore never
        // stops the database from being queried again.
        if (CollectionUtil.isEmpty(list)) {
            log.info("无缓存dictCache的时候调用这里！");
            list = this.dictMapper.queryDictItemsByCode(code, elsAccount);
            if (CollectionUtil.isEmpty(list)) {
                //当前企业没有字典时，获取默认字典
                list = this.dictMapper.queryDictItemsByCode(code, "100000");
            }
            // The list is stored even when both queries came back empty. Per the check above, such
            // an entry is ignored on the next read.
            redisUtil.set(redisKey.toString(), list, 7200L);
        }
        // Chinese requests get the stored text unchanged, and no translation step runs.
        if ("zh".equals(language)) {
            return list;
        }
        if (!CollectionUtils.isEmpty(list)) {
            // Each item's text is replaced by translateCache, keyed by its i18n key, with the
            // stored text as the default.
            list.forEach(item -> item.setText(I18nUtil.translateCache(item.getTextI18nKey(), item.getText())));
        }

        return list;
    }

    /**
     * 根据字典编码获取所有字典项
     * @param code 字典编码
     * @param elsAccount 企业账号
     * @param status 是否只查询状态正常的字典项 1-是
     * @return
     */
    @Override
    public List<DictModel> queryDictItemsByCode(String code, String elsAccount, String status) {
        log.info("queryDictItemsByCode.dictCode : " + code);
        log.info("queryDictItemsByCode.busAccount : " + elsAccount);
        String language = I18nUtil.getCurrentLanguage();
        if (StrUtil.isBlank(language)) {
            //默认转制为中文
            language = "zh";
        }
        StringBuilder redisKey = new StringBuilder(CATALOGUE)
                .append(elsAccount).append(COLON)
                .append(code).append(COLON)
                .append(language);
        List<DictModel> list = (List<DictModel>) redisUtil.get(redisKey.toString());
        log.info("queryDictItemsByCode.redisKey : " + redisKey);
        // Uses the same cache key as the two-argument overload, so the two methods read and write
        // the same entry. The cached list is always the unfiltered one.
        if (list == null || CollectionUtils.isEmpty(list)) {
            log.info("无缓存dictCache的时候调用这里！");
            list = this.dictMapper.queryDictItemsByCode(code, elsAccount);
            if (CollectionUtil.isEmpty(list)) {
                // 按采购方账号和字典编码获取字典项
                list = this.dictMapper.queryDictItemsByCode(code, SysUtil.getPurchaseAccount());
            }
            if (CollectionUtil.isEmpty(list)) {
                //当前企业没有字典时，获取默认字典
                list = this.dictMapper.queryDictItemsByCode(code, "100000");
            }
            redisUtil.set(redisKey.toString(), list, 7200L);
        }
        log.info("queryDictItemsByCode.result : " + JSONObject.toJSONString(list));
        if (!CollectionUtils.isEmpty(list)) {
            if("1".equals(status)){
                // The status filter is applied after caching, so the cache keeps every item. For
                // example, cached statuses 1, 0, 1 with status "1" return two items. Status is
                // compared as the string "1".
                list = list.parallelStream().filter(item -> "1".equals(item.getStatus())).collect(Collectors.toList());
            }
            // Unlike the two-argument overload, translation runs for every language, "zh"
            // included, and uses I18nUtil.translate.
            list.forEach(item -> item.setText(I18nUtil.translate(item.getTextI18nKey(), item.getText())));
        }

        return list;
    }

    /**
     * 用此方法可以不用历遍查库
     *
     * @param code
     * @param key
     * @return
     */
    @Override
    public String queryDictTextByKey(String code, String key, String elsAccount) {
        String language = I18nUtil.getCurrentLanguage();
        if (StrUtil.isBlank(language)) {
            //默认转制为中文
            language = "zh";
        }
        StringBuilder redisKey = new StringBuilder(CATALOGUE)
                .append(elsAccount).append(COLON)
                .append(code).append(COLON)
                .append(language).append(COLON).append(TRANSLATE);
        Object o = redisUtil.get(redisKey.toString());
        List<DictModel> dictDTOList = null;
        // The instanceof check turns a missing entry, or one holding a non-list value, into null.
        // Either case leads to a fresh lookup.
        if (o instanceof List) {
            dictDTOList = (List<DictModel>) o;
        }
        String desc = "";
        if (dictDTOList == null) {

            dictDTOList = queryDictItemsByCode(code, elsAccount);
            // An empty list returns "" before anything is cached, so the next call for the same
            // code repeats the lookup.
            if (dictDTOList.isEmpty()) {
                return desc;
            }
            redisUtil.set(redisKey.toString(), dictDTOList, 1800L);
        }
        for (DictModel dictDTO : dictDTOList) {
            if (dictDTO.getValue().equals(key)) {
                // Items from queryDictItemsByCode are already translated for non-Chinese
                // languages. The matched text is passed through translate again, with itself as
                // the default.
                desc = I18nUtil.translate(dictDTO.getTextI18nKey(), dictDTO.getText());
                break;
            }
        }
        return desc;
    }

    /**
     * Spring cache key built from the current tenant, code and text. For example, tenant A1, code
     * sex, text Male gives "A1:sex:text=Male". sync=true lets only one thread compute a given key
     * at a time. On a hit the body does not run.
     */
    @Cacheable(value = "sys:cache:dict", key = "T(com.selbelor.config.mybatis.TenantContext).getTenant()+':'+#code+':text='+#text", sync = true)
    @Override
    public String queryDictValueByText(String code, String text) {
        log.info("无缓存dictText的时候调用这里！");
        // Tries the tenant from TenantContext first, then account 100000 when the tenant's value
        // is blank.
        String val = this.dictMapper.queryDictValueByText(code, text, TenantContext.getTenant());
        if (StringUtils.isBlank(val)) {
            val = this.dictMapper.queryDictValueByText(code, text, "100000");
        }
        return val;
    }

    /**
     * 切换租户模式使用
     *
     * @param code
     * @param text
     * @return
     */
    @Override
    public String queryDictValueByText(String code, String text, String busAccount) {
        // Saves the current tenant so that it can be restored after the lookup runs under
        // busAccount.
        String elsAccount = TenantContext.getTenant();
        try {
            TenantContext.setTenant(busAccount);
            return this.queryDictValueByText(code, text);
        } finally {
            // Restores the tenant in finally, so an exception in the lookup does not leave
            // busAccount bound to the thread for later work.
            TenantContext.setTenant(elsAccount);
        }
    }

    @Override
    public List<DictModel> queryTableDictItemsByCode(String table, String text, String code) {
        // The key joins table, text and code with no separators. For example, tenant A1, table
        // sys_user, text realname, code id gives "sys:dict:A1:sys_userrealnameid".
        StringBuilder redisKey = new StringBuilder(CATALOGUE)
                .append(TenantContext.getTenant()).append(COLON)
                .append(table).append(text).append(code);
        List<DictModel> list = (List<DictModel>) redisUtil.get(redisKey.toString());
        // Only null counts as a miss here, so a cached empty list is served for the full 1800
        // seconds.
        if (list == null) {
            log.info("无缓存dictTableList的时候调用这里！");
            // The three names are filtered only on a miss, just before they reach the mapper. A
            // cache hit returns without running these checks.
            SqlInjectionUtil.filterContent(table);
            SqlInjectionUtil.filterContent(text);
            SqlInjectionUtil.filterContent(code);
            list = this.dictMapper.queryTableDictItemsByCode(table, text, code);
            redisUtil.set(redisKey.toString(), list, 1800L);
        }
        return list;
    }

    @Override
    public List<DictModel> queryTableDictItemsByCodeAndFilter(String table, String text, String code, String filterSql, String elsAccount) {
        // The key adds filterSql after table, text and code, so each distinct filter string gets
        // its own entry under the given account.
        StringBuilder redisKey = new StringBuilder(CATALOGUE)
                .append(elsAccount).append(COLON)
                .append(table).append(text).append(code).append(filterSql);
        List<DictModel> list = (List<DictModel>) redisUtil.get(redisKey.toString());
        log.info("字典翻译,redisKey:" + redisKey.toString() + "-" + (list == null ? "null" : list.toString()));
        if (CollectionUtil.isEmpty(list)) {
            log.info("无缓存dictTableList的时候调用这里！");
            SqlInjectionUtil.filterContent(table);
            SqlInjectionUtil.filterContent(text);
            SqlInjectionUtil.filterContent(code);
            SqlInjectionUtil.filterContent(filterSql);
            SqlInjectionUtil.filterContent(elsAccount);
            if (StrUtil.isBlank(filterSql)) {
                // A blank filter becomes "1 = 1", so the appended " and ..." clauses still form a
                // valid condition.
                filterSql = "1 = 1";
            }
            StringBuilder builder = new StringBuilder(filterSql);
            // Adds the account condition only when the filter does not already name els_account.
            // For example, "status='1'" with account A1 becomes "status='1' and els_account='A1'".
            if (!filterSql.contains("els_account")) {
                builder.append(" and els_account='").append(elsAccount).append("'");
            }
            list = this.dictMapper.queryTableDictItemsByCodeAndFilter(table, text, code, builder.toString());
            if (CollectionUtil.isEmpty(list)) {
                //当前企业没有字典时，获取默认字典
                builder = new StringBuilder(filterSql);
                if (!filterSql.contains("els_account")) {
                    builder.append(" and els_account='").append("100000").append("'");
                }
                list = this.dictMapper.queryTableDictItemsByCodeAndFilter(table, text, code, builder.toString());
            }
            redisUtil.set(redisKey.toString(), list, 1800L);
        }
        return list;
    }

    /**
     * Spring caches the result under a key derived from all arguments. The output follows the
     * order of keyArray, and keys with no matching row are skipped. For example, keys [b, a, x]
     * with rows a→A and b→B give [B, A].
     */
    @Cacheable("sys:cache:dictTable")
    @SuppressWarnings("all")
    @Override
    public List<String> queryTableDictByKeys(String table, String text, String code, String[] keyArray) {
        SqlInjectionUtil.filterContent(table);
        SqlInjectionUtil.filterContent(text);
        SqlInjectionUtil.filterContent(code);
        List<DictModel> dicts = this.dictMapper.queryTableDictByKeys(table, text, code, keyArray);
        // Nested scan with a cost of keys times rows. The break keeps only the first row per key,
        // while a repeated key repeats its text.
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

    @Override
    public boolean deleteByDictId(Dict sysDict) {
        sysDict.setDeleted(CommonConstant.DEL_FLAG_1);
        return this.updateById(sysDict);
    }

    @Override
    public boolean deleteBatchByIds(List<String> ids) {
        List<Dict> dictList = new ArrayList<>();
        for (String id : ids) {
            Dict dict = new Dict();
            dict.setId(id);
            dict.setDeleted(CommonConstant.DEL_FLAG_1);
            dictList.add(dict);
        }
        return this.updateBatchById(dictList);
    }

    @Override
    @Transactional(rollbackFor = {RuntimeException.class})
    public void saveMain(Dict sysDict, List<DictItem> sysDictItemList) {
        // The main row is inserted first so that its generated id can be copied into each item. A
        // RuntimeException rolls back both the main row and the items.
        this.dictMapper.insert(sysDict);
        // A null item list saves only the dictionary.
        if (sysDictItemList != null) {
            for (DictItem entity : sysDictItemList) {
                entity.setDictId(sysDict.getId());
                this.dictItemMapper.insert(entity);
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
        SqlInjectionUtil.filterContent(table);
        SqlInjectionUtil.filterContent(text);
        SqlInjectionUtil.filterContent(code);
        // Only the identifier arguments are filtered. The keyword is wrapped in % for a contains
        // match, and a null keyword becomes the literal pattern "%null%".
        return baseMapper.queryTableDictItems(table, text, code, "%" + keyword + "%");
    }

    @Override
    public List<TreeSelectModel> queryTreeList(Map<String, String> query, String table, String text, String code, String pidField, String pid, String hasChildField) {
        SqlInjectionUtil.filterContent(table);
        SqlInjectionUtil.filterContent(text);
        SqlInjectionUtil.filterContent(code);
        SqlInjectionUtil.filterContent(pidField);
        SqlInjectionUtil.filterContent(hasChildField);
        // The table, column and field names are filtered, but pid and the query map go to the
        // mapper as given.
        return baseMapper.queryTreeList(query, table, text, code, pidField, pid, hasChildField);
    }

    @Override
    public void deleteOneDictPhysically(String id) {
        // Removes the dictionary row first, then every item whose dictId equals the id.
        baseMapper.deleteOneById(id);
        dictItemMapper.delete(new LambdaQueryWrapper<DictItem>().eq(DictItem::getDictId, id));
    }

    @Override
    public void updateDictDelFlag(int delFlag, String id) {
        baseMapper.updateDictDelFlag(delFlag, id);
    }

    @Override
    public List<Dict> queryDeleteList(String elsAccount) {
        return baseMapper.queryDeleteList(elsAccount);
    }

    @Override
    public List<String> queryTableKeyword(String table, String column, String value) {
        SqlInjectionUtil.filterContent(table);
        SqlInjectionUtil.filterContent(column);
        // Filters the table and column names, then wraps value in % for a contains match.
        return baseMapper.queryTableKeyword(table, column, "%" + value + "%");
    }

    /**
     * 根据过滤条件查询表字典文本
     *
     * @param table     表名
     * @param text      查询返回字段
     * @param filterSql sql条件
     * @return 查询结果
     */
    @Override
    public String queryTableDictTextByFilterSql(String table, String text, String filterSql, String elsAccount) {
        // The key is the account followed by table, text and filter with no separators. A blank
        // cached value counts as a miss.
        StringBuilder redisKey = new StringBuilder(CATALOGUE)
                .append(elsAccount).append(COLON)
                .append(table).append(text).append(filterSql);
        String value = (String) redisUtil.get(redisKey.toString());
        if (StrUtil.isBlank(value)) {
            SqlInjectionUtil.filterContent(table);
            SqlInjectionUtil.filterContent(text);
            SqlInjectionUtil.filterContent(filterSql);
            SqlInjectionUtil.filterContent(elsAccount);
            if (StrUtil.isBlank(filterSql)) {
                filterSql = "1 = 1";
            }
            StringBuilder sql = new StringBuilder(filterSql);
            // The not-deleted condition is always added, and the account condition only when the
            // filter does not name els_account.
            sql.append(" and is_deleted = '0'");
            if (!filterSql.contains("els_account")) {
                sql.append(" and els_account='").append(elsAccount).append("' ");
            }
            value = baseMapper.queryTableDictTextByFilterSql(table, text, sql.toString());
            // A blank tenant result is retried with account 100000. Whatever comes back, even
            // blank, is stored for 1800 seconds.
            if (StrUtil.isBlank(value)) {
                sql = new StringBuilder(filterSql);
                sql.append(" and is_deleted = '0'");
                if (!filterSql.contains("els_account")) {
                    sql.append(" and els_account='").append("100000").append("' ");
                }
                value = baseMapper.queryTableDictTextByFilterSql(table, text, sql.toString());
            }
            redisUtil.set(redisKey.toString(), value, 1800L);
        }
        return value;

    }

    /**
     * 根据过滤条件查询表字典指定字段的值
     *
     * @param table     表名
     * @param text      查询返回字段
     * @param filterSql sql条件
     * @return 查询结果
     */
    @Override
    public String queryTableDictItemsByValue(String table, String text, String code, String filterSql, String val, String busAccount) {
        String elsAccount = busAccount;
        // The key uses table, code and filter but not text. The mapper call likewise receives only
        // table, code and the built condition.
        StringBuilder redisKey = new StringBuilder(CATALOGUE)
                .append(elsAccount).append(COLON)
                .append(table).append(code).append(filterSql);
        String value = (String) redisUtil.get(redisKey.toString());
        if (StrUtil.isBlank(value)) {
            SqlInjectionUtil.filterContent(table);
            SqlInjectionUtil.filterContent(code);
            SqlInjectionUtil.filterContent(filterSql);
            SqlInjectionUtil.filterContent(elsAccount);
            if (StrUtil.isBlank(filterSql)) {
                filterSql = "1 = 1";
            }
            StringBuilder sql = new StringBuilder(filterSql);
            sql.append(" and is_deleted = '0'");
            // Same condition building as queryTableDictTextByFilterSql: is_deleted = '0' is always
            // added, and els_account only when the filter lacks it. A blank result is retried with
            // 100000 and then cached.
            if (!filterSql.contains("els_account")) {
                sql.append(" and els_account='").append(elsAccount).append("' ");
            }
            value = baseMapper.queryTableDictItemsByValue(table, code, sql.toString());
            if (StrUtil.isBlank(value)) {
                sql = new StringBuilder(filterSql);
                sql.append(" and is_deleted = '0'");
                if (!filterSql.contains("els_account")) {
                    sql.append(" and els_account='").append("100000").append("' ");
                }
                value = baseMapper.queryTableDictItemsByValue(table, code, sql.toString());
            }
            redisUtil.set(redisKey.toString(), value, 1800L);
        }

        return value;
    }

    @Override
    public List<DictModel> queryTableDictListByFilterSql(String elsAccount, String table, String text, String value, String filterSql) {
        // CATALOGUE already ends with ":", so these keys contain "::", e.g.
        // "sys:dict::A1:table:text:value:filter". They never collide with keys built by the other
        // methods.
        StringBuilder redisKey = new StringBuilder(CATALOGUE).append(":").append(elsAccount).append(":").append(table).append(":").append(text).append(":").append(value).append(":").append(filterSql);
        List<DictModel> result = (List<DictModel>) redisUtil.get(redisKey.toString());
        if (CollectionUtil.isEmpty(result)){
            SqlInjectionUtil.filterContent(table);
            SqlInjectionUtil.filterContent(text);
            SqlInjectionUtil.filterContent(value);
            SqlInjectionUtil.filterContent(filterSql);
            SqlInjectionUtil.filterContent(elsAccount);
            // The blank default here has a leading space, " 1 = 1", which the appended clauses
            // follow.
            filterSql = StrUtil.isBlank(filterSql) ? " 1 = 1" : filterSql;

            StringBuilder currentSql = new StringBuilder(filterSql);
            currentSql.append(" and is_deleted = '0'");
            // 如果SQL语句中没有id条件和els_account，就补上els_account
            if (!filterSql.contains("id =") && !filterSql.contains("els_account")) {
                currentSql.append(" and els_account='").append(elsAccount).append("' ");
            }
            result = baseMapper.queryTableDictTextsByFilterSql(table, text, value, currentSql.toString());

            // 如果在当前租户没查到结果，就查管理中心的租户
            if(CollectionUtil.isEmpty(result)){
                StringBuilder adminSql = new StringBuilder(filterSql);
                // For a filter containing "id =", the fallback query uses the filter unchanged,
                // with no deleted or account condition. Otherwise it adds is_deleted = '0' and
                // account 100000, even if the filter already names els_account.
                if (!filterSql.contains("id =")) {
                    adminSql.append(" and is_deleted = '0'");
                    adminSql.append(" and els_account='").append("100000").append("' ");
                }
                result = baseMapper.queryTableDictTextsByFilterSql(table, text, value, adminSql.toString());
            }
            
            redisUtil.set(redisKey.toString(), result, 1800L);
        }

        return result;
    }

    @Override
    public String queryTableDictTextByFilterSql(String elsAccount, String key, String table, String text, String value, String filterSql) {
        List<DictModel> resultList = queryTableDictListByFilterSql( elsAccount,  table,  text, value,  filterSql);
        String result = "";
        if (CollectionUtil.isNotEmpty(resultList)) {
            for (DictModel model : resultList) {
                if (model != null && StrUtil.isNotBlank(model.getValue()) && model.getValue().equals(key)) {
                    result = model.getValue() + "_"+ model.getText();
                    break;
                }
            }

            // When no row matched but exactly one row came back, that row's text alone is
            // returned, without the value prefix. With two or more rows and no match, the result
            // stays "".
            if (resultList.size() == 1 && StrUtil.isBlank(result)) {
                result = resultList.get(0).getText();
            }
            return result;
        }
        return result;
    }

    @Override
    public Dict findDictByCode(String code) {
        // Looks for a not-deleted dictionary with this code in the current tenant, then in account
        // 100000. Null means neither account has one.
        Dict dict = dictMapper.selectOne(new LambdaQueryWrapper<Dict>().eq(Dict::getDictCode,code).eq(Dict::getDeleted, CommonConstant.DEL_FLAG_0).eq(Dict::getElsAccount,TenantContext.getTenant()));
        if(null!=dict) {
            return dict;
        }
        //未找到当前企业的数据字典，则引入管理中心的数据字典
        dict = dictMapper.selectOne(new LambdaQueryWrapper<Dict>().eq(Dict::getDictCode,code).eq(Dict::getDeleted, CommonConstant.DEL_FLAG_0).eq(Dict::getElsAccount,"100000"));
        if(null!=dict){
            return dict;
        }
        return null;
    }

    @Override
    public void getDictByErp() {
        // Both calls below pass the current tenant to InterfaceUtil: first a list of interface
        // codes with a JSON body holding elsAccount, then a map from code to a parameter string.
        String elsAccount = TenantContext.getTenant();
        List<String> codes = Arrays.asList(
                "getUnitData",
                "getCurrencyData",
                "getPayConditionData",
                "getSupplierGroup",
                "getSettlementTypeData",
                "getSupplierClassify",
                "getCustomerInfo",
                "getSettlementAccount");

        JSONObject custom = new JSONObject();
        custom.put("elsAccount",elsAccount);
        interfaceUtil.callInterface(elsAccount,codes,custom);

        Map<String,String> codeAndCustomParamMap = new HashMap<String,String>(){
            {
                // The parameter for "getTradeData" is the field-key string taken from
                // DictEnums.TRADE.
                put("getTradeData",DictEnums.TRADE.getFieldKeys());
            }
        };

        interfaceUtil.callInterface(elsAccount,codeAndCustomParamMap);

    }


    @Override
    @Transactional
    public void addToEnterprise(String id) {
        //获取字典及其字典项
        Dict dict = dictMapper.selectById(id);
        List<DictItem> items = dictItemMapper.selectItemsByMainId(id);
        String subAccount = SysUtil.getLoginUser().getSubAccount();
        String elsAccount = TenantContext.getTenant();

        //校验是否涉及重复字典编码
        QueryWrapper<Dict> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("els_account",elsAccount);
        queryWrapper.eq("dict_code",dict.getDictCode());
        List<Dict> oldDicts = dictMapper.selectList(queryWrapper);

        // Only the first dictionary with the same code in this tenant is removed, together with
        // its items. That query does not check the deleted flag.
        if(!oldDicts.isEmpty()){
            //如果有重复编码直接给删除
            String oldId = oldDicts.get(0).getId();
            QueryWrapper<DictItem> delWrapper = new QueryWrapper<>();
            delWrapper.eq("dict_id",oldId);
            dictItemMapper.delete(delWrapper);
            dictMapper.deleteById(oldId);
        }

        //保存数据字典
        dict.setId(null);
        dict.setElsAccount(elsAccount);
        dict.setSourceType("2");
        dict.setCreateBy(subAccount);
        dict.setUpdateBy(subAccount);
        dict.setCreateTime(new Date());
        dict.setUpdateTime(new Date());

        dictMapper.insert(dict);

        // Each item is detached from the source by clearing its id and is pointed at the new
        // dictionary, the current tenant and the login user's sub-account.
        for (DictItem item:items) {
            item.setId(null);
            item.setDictId(dict.getId());
            item.setElsAccount(elsAccount);
            item.setCreateBy(subAccount);
            item.setUpdateBy(subAccount);
            item.setCreateTime(new Date());
            item.setUpdateTime(new Date());
        }
        // The batch insert runs only when there are items to insert.
        if(!CollectionUtils.isEmpty(items)){
            dictItemMapper.insertBatchSomeColumn(items);
        }
    }

    @Override
    public List<DictItem> findOpenbusinessType() {
        // The permission scope is read from the login user's companySet. A null user, a null
        // companySet or a missing key all leave it null.
        LoginUser user = SysUtil.getLoginUser();
        String permissionScope = null;
        if (user != null) {
            JSONObject companySet = user.getCompanySet();
            if (companySet != null) {
                permissionScope = companySet.getString("permissionScope");
            }
        }
        List<DictItem> dictItems = new ArrayList<>();
        DictItem dictItem = new DictItem();
        // The result always starts with an "all" entry whose text is translated with "全部" as the
        // default, even when the scope is empty.
        dictItem.setItemValue("all");
        dictItem.setItemText(I18nUtil.translate("i18n_title_all", "全部"));
        dictItems.add(dictItem);
        //权限范围为空，则不允许新增赋权项目
        if (StrUtil.isNotBlank(permissionScope)) {
            //通过字典编码和管理中心账号获取数据字典
            LambdaQueryWrapper<Dict> dictQueryWrapper = new LambdaQueryWrapper<>();
            dictQueryWrapper.eq(Dict::getElsAccount, "100000")
                    .eq(Dict::getDictCode, "permissionScope");
            Dict dict = baseMapper.selectOne(dictQueryWrapper);
            if (dict != null) {
                List<DictItem> items = dictItemService.selectItemsByMainId(dict.getId());
                // The scope is split on commas, and each item of the permissionScope dictionary in
                // account 100000 is kept when its value is in that list. For example, scope "A,C"
                // with items A, B, C gives [all, A, C].
                List<String> scopeList = StrUtil.split(permissionScope, ",");
                for (DictItem item : items) {
                    //如果字典项值存在于scopeList，则属于当前企业权限
                    if (scopeList.contains(item.getItemValue())) {
                        dictItems.add(item);
                    }
                }
            }
        }
        return dictItems;
    }

    @Override
    public List<DictItem> findByElsAccount(String type, String elsAccount) {
        // Matches not-deleted dictionaries with code type in the given account. No match returns
        // null rather than an empty list. With several matches, only the first one's items are
        // returned.
        List<Dict> list = this.list(new LambdaQueryWrapper<Dict>()
				.eq(Dict::getDictCode, type)
				.eq(Dict::getDeleted, CommonConstant.DEL_FLAG_0)
				.eq(Dict::getElsAccount, elsAccount));
        if(CollectionUtils.isEmpty(list)){
        	return null;
		}
		return dictItemMapper.selectItemsByMainId(list.get(0).getId());
    }
}
