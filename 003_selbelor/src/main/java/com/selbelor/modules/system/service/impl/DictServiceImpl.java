/*
 * Serves dictionary lookups and maintenance for a multi-tenant system: item lists by code,
 * text-to-value and value-to-text translation, and lookups against arbitrary tables. Most lookups
 * are cached, either in Redis under hand-built keys starting with CATALOGUE or through Spring
 * caching under that same name. A lookup first queries the caller's account and, when nothing is
 * found, repeats the query against the fixed account "100000", then caches whatever came back for
 * a fixed time. Some methods read the tenant from TenantContext and others take the account as a
 * parameter; queryTableDictItemsByValue switches the tenant for the call and restores it
 * afterwards.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.vo.DictModel;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.language.service.I18nService;
import com.selbelor.modules.system.entity.Dict;
import com.selbelor.modules.system.entity.DictItem;
import com.selbelor.modules.system.mapper.DictItemMapper;
import com.selbelor.modules.system.mapper.DictMapper;
import com.selbelor.modules.system.model.TreeSelectModel;
import com.selbelor.modules.system.service.DictItemService;
import com.selbelor.modules.system.service.DictService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 字典表
 */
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
    private I18nService i18nService;

    @Autowired
    private RedisUtil redisUtil;

    @Resource
    @Lazy
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * Used both as the Redis key prefix and as the Spring cache name. Hand-built keys append the
     * account with no separator, e.g. "sys:cache:dictA1:sex:zh".
     */
    private static final String CATALOGUE = "sys:cache:dict";

    private static final String COLON = ":";

    /**
     * The key is prefix + account + ':' + code + ':' + language. Only a null cache read goes to
     * the database, so a cached empty list is returned as is.
     */
    @Override
    public List<DictModel> queryDictItemsByCode(String code, String elsAccount) {
        String language = I18nUtil.getCurrentLanguage();
        if (StrUtil.isBlank(language)) {
            language = "zh"; // 未选置默认简体中文
        }
        StringBuilder redisKey = new StringBuilder(CATALOGUE);
        redisKey.append(elsAccount).append(COLON).append(code).append(COLON).append(language);
        List<DictModel> list = (List<DictModel>) redisUtil.get(redisKey.toString());
        // Extra diagnostic logging runs only for code materialgroup, matched case-insensitively,
        // and code must be non-null here.
        if (code.toLowerCase().equals("materialgroup")) {
            log.info("elsAccount: " + elsAccount + " redis值: " + (list != null ? list.toString() : null));
        }
        if (list == null) {
            log.info("无缓存dictCache的时候调用这里！");
            list = dictMapper.queryDictItemsByCode(code, elsAccount);
            if (code.toLowerCase().equals("materialgroup")) {
                log.info("elsAccount: " + elsAccount + " list: " + list.toString());
            }
            // Nothing was found for this account, so the same code is read from account "100000".
            if (CollectionUtil.isEmpty(list)) {
                list = dictMapper.queryDictItemsByCode(code, "100000");
                if (code.toLowerCase().equals("materialgroup")) {
                    log.info("qqtAccount: 100000" + elsAccount + " list: " + list.toString());
                }
            }
            // The list is cached for 7200 seconds under the caller's key even when it came from
            // the fallback account.
            redisUtil.set(redisKey.toString(), list, 7200L); // 2小时更新一次
        }
        // Item texts are re-resolved through I18nUtil.translate from each item's i18n key and
        // stored text on every call, cached or not.
        if (!CollectionUtils.isEmpty(list)) {
            list.forEach(item -> item.setText(I18nUtil.translate(item.getTextI18nKey(), item.getText())));
        }
        return list;
    }

    /**
     * Scans the item list from queryDictItemsByCode for an exact value match. key must be
     * non-null, and null is returned when nothing matches or the list is empty.
     */
    @Override
    public String queryDictTextByKey(String code, String key , String elsAccount) {
        List<DictModel> list = queryDictItemsByCode(code,elsAccount);
        if (CollectionUtil.isNotEmpty(list)){
            for (DictModel dictModel : list) {
                if (key.equals(dictModel.getValue())) {
                    return I18nUtil.translate(dictModel.getTextI18nKey(), dictModel.getText());
                }
            }
        }
        return null;
    }

    /**
     * Spring caches the result per tenant, code and text, e.g. key "A1:sex:text=Male". sync=true
     * makes concurrent misses on one key wait for a single computation, so the log line marks a
     * real miss.
     */
    @Override
    @Cacheable(value = CATALOGUE, key = "T(com.selbelor.config.mybatis.TenantContext).getTenant()+':'+#code+':text='+#text", sync = true)
    public String queryDictValueByText(String code, String text) {
        log.info("无缓存dictText的时候调用这里！");
        String val = dictMapper.queryDictValueByText(code, text, TenantContext.getTenant());
        if (StringUtils.isBlank(val)) {
            val = dictMapper.queryDictValueByText(code, text, "100000");
        }
        return val;
    }

    /**
     * The key uses the TenantContext tenant with table, text and code appended without separators,
     * while the query itself takes no account. Results live 1800 seconds.
     */
    @Override
    public List<DictModel> queryTableDictItemsByCode(String table, String text, String code) {
        StringBuilder redisKey = new StringBuilder(CATALOGUE);
        redisKey.append(TenantContext.getTenant()).append(COLON).append(table).append(text).append(code);
        List<DictModel> list = (List<DictModel>) redisUtil.get(redisKey.toString());
        if (list == null) {
            log.info("无缓存dictTableList的时候调用这里！");
            list = dictMapper.queryTableDictItemsByCode(table, text, code);
            redisUtil.set(redisKey.toString(), list, 1800L); // 0.5小时更新一次
        }
        return list;
    }

    /**
     * Unlike queryDictItemsByCode, an empty cached list also counts as a miss, so empty results
     * are fetched again through the RPC service on every call. Rows are cached as DictDTO and
     * copied into DictModel on each return.
     */
    @Override
    public List<DictModel> queryTableDictItemsByCodeAndFilter(String table, String text, String code, String filterSql , String elsAccount) {
        StringBuilder redisKey = new StringBuilder(CATALOGUE);
        redisKey.append(elsAccount).append(COLON).append(table).append(text).append(code).append(filterSql);
        List<DictDTO> list = (List<DictDTO>) redisUtil.get(redisKey.toString());
        log.info("字典翻译,redisKey:" + redisKey.toString() +
                "-" + (list == null ? "null" : list.toString()));
        if (CollectionUtil.isEmpty(list)) {
            log.info("无缓存dictTableList的时候调用这里！");
            list = invokeBaseRpcService.queryTableDictListByFilterSql(elsAccount,table, text, code, filterSql);
            redisUtil.set(redisKey.toString(), list, 1800L); // 0.5小时更新一次
        }
        return SysUtil.copyProperties(list, DictModel.class);
    }

    /**
     * Spring caches under CATALOGUE + "Table" with a key built from all arguments. Output follows
     * keyArray order and takes the first match for each key. Keys with no row are skipped, so the
     * list can be shorter than keyArray, and a repeated key repeats its text.
     */
    @Override
    @Cacheable(value = CATALOGUE + "Table")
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
     * This is a soft delete: it sets the deleted flag and writes the entity back by id, so any
     * other non-null fields on the passed object are saved as well.
     */
    @Override
    public boolean deleteByDictId(Dict sysDict) {
        sysDict.setDeleted(CommonConstant.DEL_FLAG_1);
        return this.updateById(sysDict);
    }

    /**
     * The header is inserted first so that its generated id can be copied into each item as the
     * foreign key. A null item list saves only the header. The method is annotated with
     * rollbackFor RuntimeException.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(Dict sysDict, List<DictItem> sysDictItemList) {
        dictMapper.insert(sysDict);
        if (sysDictItemList != null) {
            for (DictItem entity : sysDictItemList) {
                //外键设置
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


    /**
     * The keyword is wrapped for a contains-style LIKE match, so a null keyword becomes the
     * literal "%null%".
     */
    @Override
    public List<DictModel> queryTableDictItems(String table, String text, String code, String keyword) {
        return baseMapper.queryTableDictItems(table, text, code, "%" + keyword + "%");
    }

    @Override
    public List<TreeSelectModel> queryTreeList(Map<String, String> query, String table, String text, String code, String pidField, String pid, String hasChildField) {
        return baseMapper.queryTreeList(query, table, text, code, pidField, pid, hasChildField);
    }

    /**
     * Removes the dictionary row and then every item whose dictId equals id. No flag is set and no
     * cache entry is touched.
     */
    @Override
    public void deleteOneDictPhysically(String id) {
        baseMapper.deleteOneById(id);
        dictItemMapper.delete(new LambdaQueryWrapper<DictItem>()
                .eq(DictItem::getDictId, id));
    }

    @Override
    public void updateDictDelFlag(int delFlag, String id) {
        baseMapper.updateDictDelFlag(delFlag, id);
    }

    @Override
    public List<Dict> queryDeleteList() {
        return baseMapper.queryDeleteList();
    }

    /**
     * Same contains-style wrapping as queryTableDictItems.
     */
    @Override
    public List<String> queryTableKeyword(String table, String column, String value) {
        return baseMapper.queryTableKeyword(table, column, "%" + value + "%");
    }

    /**
     * The cache key holds filterSql as passed, before a blank filter is replaced. A blank filter
     * with account A1 gives "1 = 1 and is_deleted = '0' and els_account='A1' ". When filterSql
     * already names els_account, no account clause is added, so the fallback runs the same SQL
     * again.
     */
    @Override
    public String queryTableDictTextByFilterSql(String table, String text, String filterSql , String elsAccount) {
        StringBuilder redisKey = new StringBuilder(CATALOGUE);
        redisKey.append(elsAccount).append(COLON).append(table).append(text).append(filterSql);
        String value = (String) redisUtil.get(redisKey.toString());
        if (StrUtil.isBlank(value)) {
            if (StrUtil.isBlank(filterSql)) {
                filterSql = "1 = 1";
            }
            // 获取当前账号数据，如果没有数据则默认获取100000数据
            StringBuilder sql = new StringBuilder(filterSql);
            sql.append(" and is_deleted = '0'");
            if (!filterSql.contains("els_account")) {
                sql.append(" and els_account='").append(elsAccount).append("' ");
            }
            value = baseMapper.queryTableDictTextByFilterSql(table, text, sql.toString());
            // The retry with account "100000" happens only when the first query found no text.
            if (StrUtil.isBlank(value)) {
                sql = new StringBuilder(filterSql);
                sql.append(" and is_deleted = '0'");
                if (!filterSql.contains("els_account")) {
                    sql.append(" and els_account='").append("100000").append("' ");
                }
                value = baseMapper.queryTableDictTextByFilterSql(table, text, sql.toString());
            }
            // A blank result is still stored, but a blank read counts as a miss, so blank results
            // are queried again on each call.
            redisUtil.set(redisKey.toString(), value, 1800L); // 0.5小时更新一次
        }
        return value;
    }

    /**
     * Builds the same filter and fallback as queryTableDictTextByFilterSql but selects column
     * code. The cache key holds account, table, code and filterSql, and the resolved account is
     * set as tenant while the queries run.
     */
    @Override
    public String queryTableDictItemsByValue(String table, String text, String code, String filterSql, String val, String elsAccountParam) {
        // Saved so that finally can restore it, or clear the context when none was set, even if a
        // query throws.
        String previousTenant = TenantContext.getTenant();
        try {
            String elsAccount = StrUtil.isBlank(elsAccountParam) ? TenantContext.getTenant() : elsAccountParam;
            TenantContext.setTenant(elsAccount);
            StringBuilder redisKey = new StringBuilder(CATALOGUE);
            redisKey.append(elsAccount).append(COLON).append(table).append(code).append(filterSql);
            String value = (String) redisUtil.get(redisKey.toString());
            if (StrUtil.isBlank(value)) {
                if (StrUtil.isBlank(filterSql)) {
                    filterSql = "1 = 1";
                }
                // 获取当前账号数据，如果没有数据则默认获取100000数据
                StringBuilder sql = new StringBuilder(filterSql);
                sql.append(" and is_deleted = '0'");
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
                redisUtil.set(redisKey.toString(), value, 1800L); // 0.5小时更新一次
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
     * Finds dictionaries and items that lack an i18n key and gathers their distinct names and
     * texts into one list. I18nService then returns a map keyed by that text, so the same text in
     * a dictionary and in an item gets the same key. Both lists are then batch-updated.
     */
    @Override
    public void addDictI18nKey() {
        List<Dict> list = lambdaQuery()
                .isNull(Dict::getDictNameI18nKey)
                .list();

        List<DictItem> list1 =dictItemService.lambdaQuery()
                .isNull(DictItem::getItemTextI18nKey)
                .list();
        // Nothing lacks a key, so there is nothing to back-fill.
        if (CollectionUtils.isEmpty(list)&&CollectionUtils.isEmpty(list1)) {
            return;
        }
        List<String> collect = new ArrayList<>();
        if (!CollectionUtils.isEmpty(list)) {
            collect = list.parallelStream().map(o-> o.getDictName()).distinct().collect(Collectors.toList());
        }
        if (!CollectionUtils.isEmpty(list1)) {
            List<String> collect1 = list1.parallelStream().map(o-> o.getItemText()).distinct().collect(Collectors.toList());
            collect.addAll(collect1);
        }
        if (!CollectionUtils.isEmpty(collect)) {
            Map<String,String> stringStringMap = i18nService.checkAndAdd(collect);
            // A text that is missing from the map leaves its key null.
            list.forEach(item -> item.setDictNameI18nKey(stringStringMap.get(item.getDictName())));
            list1.forEach(item -> item.setItemTextI18nKey(stringStringMap.get(item.getItemText())));
            this.updateBatchById(list);
            dictItemService.updateBatchById(list1);
        }
    }

    /**
     * Copies the dictionary with the given id, and its items, into the current tenant. The first
     * existing dictionary with the same code in this tenant is deleted first, along with its
     * items. Ids are cleared so that insert creates new rows, and the dictionary goes in before
     * the items so they can take its new id. id must exist, or getDictCode fails on null.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void addToEnterprise(String id) {
        Dict dict = this.dictMapper.selectById(id);
        List<DictItem> items = this.dictItemMapper.selectItemsByMainId(id);
        // 操作人
        String subAccount = SysUtil.getLoginUser().getSubAccount();
        String elsAccount = TenantContext.getTenant();
        // 先删除，再生成
        QueryWrapper<Dict> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("els_account", elsAccount);
        queryWrapper.eq("dict_code", dict.getDictCode());
        List<Dict> oldDicts = this.dictMapper.selectList(queryWrapper);
        if (!oldDicts.isEmpty()) {
            String oldId = oldDicts.get(0).getId();
            QueryWrapper<DictItem> delWrapper = new QueryWrapper<>();
            delWrapper.eq("dict_id", oldId);
            this.dictItemMapper.delete(delWrapper);
            this.dictMapper.deleteById(oldId);
        }
        dict.setId(null);
        dict.setElsAccount(elsAccount);
        dict.setCreateBy(subAccount);
        dict.setUpdateBy(subAccount);
        dict.setCreateTime(new Date());
        dict.setUpdateTime(new Date());
        this.dictMapper.insert(dict);
        for (DictItem item : items) {
            item.setId(null);
            item.setDictId(dict.getId());
            item.setElsAccount(elsAccount);
            item.setCreateBy(subAccount);
            item.setUpdateBy(subAccount);
            item.setCreateTime(new Date());
            item.setUpdateTime(new Date());
            this.dictItemMapper.insert(item);
        }
    }
}
