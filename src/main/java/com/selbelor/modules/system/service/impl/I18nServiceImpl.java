/*
 * Stores translated text rows, each a key, a language and a tenant account, and looks them up.
 * Reads go through two Redis layouts: one JSON map per tenant and language, and one entry per
 * tenant, key and language. New Chinese ("zh") texts get generated keys and are saved under
 * account "100000". A translation pass is then queued on srmPoolExecutor: translateAll runs
 * translateZh for each target language, saves the results through the saveBatch override, which
 * hands rows to I18nInit, and finally reloads the tenant's cache through delRedisData. Two
 * in-memory maps are cleared and refilled by clearI18nRedis on a separate thread.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.conditions.query.LambdaQueryChainWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.vo.DictModel;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.BaiduConfig;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.language.dto.ElsCompanyLanguageDTO;
import com.selbelor.modules.system.entity.CompanyI18n;
import com.selbelor.modules.system.entity.I18n;
import com.selbelor.modules.system.init.I18nInit;
import com.selbelor.modules.system.mapper.CompanyI18nMapper;
import com.selbelor.modules.system.mapper.I18nMapper;
import com.selbelor.modules.system.service.CheckService;
import com.selbelor.modules.system.service.DictService;
import com.selbelor.modules.system.service.I18nService;
import com.selbelor.modules.system.util.Hex;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.system.util.TranslateUtilBD;
import com.selbelor.modules.language.vo.I18nVO;
import com.google.common.collect.Lists;
import com.hankcs.hanlp.HanLP;
import com.hankcs.hanlp.dictionary.py.Pinyin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class I18nServiceImpl extends ServiceImpl<I18nMapper, I18n> implements I18nService {

    private BaiduConfig baiduConfig = SpringContextUtils.getBean(BaiduConfig.class);

    /**
     * Language code of the simplified Chinese rows. It is the source language for every
     * translation and the fallback when no current language is set.
     */
    private static final String chinessSimpleQQT = "zh" ;
    /**
     * Language code that translateMutile looks for among a key's rows.
     */
    private static final String chinessComplexQQT = "cht" ;

    /**
     * Maps a language to an inner map. putMutiLanguageCacheMap replaces the whole entry while
     * holding this object's lock.
     */
    private Map<String, Map<String, String>> mutiLanguageCacheMap = new ConcurrentHashMap<>();
    private Map<String, Map<String, String>> elsCacheMap = new ConcurrentHashMap<>();

    @Autowired
    private RedisUtil redisUtil;
    @Resource
    private I18nMapper i18nMapper;

    @Autowired
    @Lazy
    private DictService dictService;

    @Autowired
    @Lazy
    private CheckService checkService;

    @Autowired
    private CompanyI18nMapper companyI18nMapper;

    /**
     * Prefix of the per-tenant, per-language JSON cache, e.g. tenant "8001" and language "en" give
     * "sys:i18n:8001:en".
     */
    private static final String I18N_KEY = "sys:i18n:";

    /**
     * Prefix of the per-entry cache, whose keys have the form
     * "srm:i18:cache:<account>:<i18nKey>:<language>".
     */
    private static String I18_CACHE_KEY = "srm:i18:cache";

    private static final String COLON=":";

    /**
     * Runs translateAll after new keys are saved, so callers return before translation finishes.
     * The call is made directly on this, so the work runs on a thread of this pool.
     */
    @Resource(name = "srmPoolExecutor")
    public ThreadPoolExecutor srmPoolExecutor;

    @Override
    public IPage<I18n> finPagelist(I18n i18n) {
        // Records and total come from two separate mapper queries, so the total counts every match
        // and not just the rows on this page.
        List<I18n> list = baseMapper.findPageList(i18n);
        int count = baseMapper.findPageListCount(i18n);

        IPage<I18n> page = new Page<I18n>(i18n.getFromIndex(), i18n.getPageSize());
        page.setRecords(list);
        page.setSize(i18n.getPageSize());
        page.setTotal(count);
        return page;
    }

    @Override
    public IPage<I18nVO> finPagelistAll(I18nVO i18n) {
        List<I18n> chineseList = new ArrayList<>();
        long count = 0;
        // A Chinese filter text switches to the "ch" variants of both the count and the list
        // query.
        if (StringUtils.isEmpty(i18n.getChinese())) {
            count = baseMapper.findPageCount(i18n);
            chineseList = baseMapper.findPageChinese(i18n);
        }else {
            count = baseMapper.findPageCountch(i18n);
          chineseList = baseMapper.findPageChinesech(i18n);
        }

        // Distinct keys let each other language be fetched with one query for the whole page.
        List<String> i18nKeyList = chineseList.stream().map(I18n::getI18nKey).distinct().collect(Collectors.toList());
        List<I18nVO> list = new ArrayList<>(chineseList.size());
        // With no Chinese rows the page has empty records but still carries the count.
        if (i18nKeyList == null || i18nKeyList.isEmpty()) {
            // nothing to do
        } else {
            List<I18n> englishList = baseMapper.findPageEnglish(i18nKeyList, i18n.getElsAccount());
            // Collectors.toMap throws on a duplicate key or a null value, so each language query
            // must return at most one non-null value per key.
            Map<String, String> englishMap = englishList.stream().collect(Collectors.toMap(I18n::getI18nKey, I18n::getI18nValue));

            List<I18n> chtList = baseMapper.findPageCht(i18nKeyList, i18n.getElsAccount());
            Map<String, String> chtMap = chtList.stream().collect(Collectors.toMap(I18n::getI18nKey, I18n::getI18nValue));

            List<I18n> fraList = baseMapper.findPageFra(i18nKeyList, i18n.getElsAccount());
            Map<String, String> fraMap = fraList.stream().collect(Collectors.toMap(I18n::getI18nKey, I18n::getI18nValue));

            List<I18n> vieList = baseMapper.findPageVie(i18nKeyList, i18n.getElsAccount());
            Map<String, String> vieMap = vieList.stream().collect(Collectors.toMap(I18n::getI18nKey, I18n::getI18nValue));

            List<I18n> germanList = baseMapper.findPageGerman(i18nKeyList, i18n.getElsAccount());
            Map<String, String> germanMap = germanList.stream().collect(Collectors.toMap(I18n::getI18nKey, I18n::getI18nValue));

            // One view object per Chinese row; a language with no row for that key stays unset.
            for (I18n n : chineseList) {
                I18nVO vo = new I18nVO();
                vo.setChinese(n.getI18nValue());
                vo.setI18nKey(n.getI18nKey());

                if (englishMap.containsKey(n.getI18nKey())) {
                    vo.setEnglish(englishMap.get(n.getI18nKey()));
                }
                if (fraMap.containsKey(n.getI18nKey())) {
                    vo.setFrench(fraMap.get(n.getI18nKey()));
                }
                if (chtMap.containsKey(n.getI18nKey())) {
                    vo.setTraditionalChinese(chtMap.get(n.getI18nKey()));
                }
                if (vieMap.containsKey(n.getI18nKey())) {
                    vo.setVietnamese(vieMap.get(n.getI18nKey()));
                }
                if (germanMap.containsKey(n.getI18nKey())) {
                    vo.setGerman(germanMap.get(n.getI18nKey()));
                }

                list.add(vo);
            }
        }

        IPage<I18nVO> page = new Page<I18nVO>(i18n.getFromIndex(), i18n.getPageSize());
        page.setRecords(list);
        page.setSize(i18n.getPageSize());
        page.setTotal(count);
        return page;
    }

    @Override
    public JSONObject findAllList(I18n i18n) {
        // The key is prefix, tenant, colon and language, the same layout findAllListCache builds,
        // so both methods share entries.
        StringBuilder redisKey = new StringBuilder(I18N_KEY);
        redisKey.append(i18n.getElsAccount());
        redisKey.append(COLON);
        redisKey.append(i18n.getLanguage());
        JSONObject i18nJson = (JSONObject) redisUtil.get(redisKey.toString());
        if (i18nJson != null) {
            return i18nJson;
        }

        // The first index and the largest page size make findPageList return all rows for the
        // tenant and language.
        i18n.setFromIndex(0);
        i18n.setPageSize(Integer.MAX_VALUE);

        List<I18n> list = baseMapper.findPageList(i18n);

        i18nJson = new JSONObject();
        for (I18n o : list) {
            // Entries are keyed "<tenant>#<i18nKey>", which is the form getI18nValue looks up.
            i18nJson.put(i18n.getElsAccount() + "#" + o.getI18nKey(), o.getI18nValue());
        }
        // Stored with the argument 3600, so later calls read this object from Redis instead of
        // querying again.
        redisUtil.set(redisKey.toString(), i18nJson, 3600);
        return i18nJson;
    }

    @Override
    public String getI18nValue(String i18nKey, String defaultValue) {
        // Language comes from I18nUtil, tenant from TenantContext; a blank language falls back to
        // "zh".
        String language = I18nUtil.getCurrentLanguage();
        if (StrUtil.isBlank(language)) {
            language = chinessSimpleQQT;
        }
        I18n i18n = new I18n();
        i18n.setElsAccount(TenantContext.getTenant());
        i18n.setLanguage(language);
        JSONObject i18nJson = findAllList(i18n);
        if (i18nJson == null) {
            return defaultValue;
        }
        // The text for the current tenant is returned when cached, otherwise the caller's default,
        // e.g. a key with no row for the tenant yields defaultValue.
        if (i18nJson.containsKey(TenantContext.getTenant() + "#" + i18nKey)) {
            return i18nJson.getString(TenantContext.getTenant() + "#" + i18nKey);
        }
        return defaultValue;
    }


    @Override
    public JSONObject findAllListCache(String tenant, String language) {
        // A blank language or tenant argument is filled from the current context, and a language
        // still blank after that becomes "zh".
        language = StringUtils.isBlank(language) ? I18nUtil.getCurrentLanguage() : language;
        if (StrUtil.isBlank(language)) {
            language = chinessSimpleQQT;
        }
        I18n i18n = new I18n();
        i18n.setElsAccount(StringUtils.isBlank(tenant) ? TenantContext.getTenant() : tenant);
        i18n.setLanguage(language);
        StringBuilder redisKey = new StringBuilder(I18N_KEY);
        redisKey.append(i18n.getElsAccount());
        redisKey.append(COLON);
        redisKey.append(i18n.getLanguage());
        JSONObject i18nJson = (JSONObject) redisUtil.get(redisKey.toString());
        if (i18nJson != null) {
            return i18nJson;
        }

        i18n.setFromIndex(0);
        i18n.setPageSize(Integer.MAX_VALUE);
        List<I18n> list = baseMapper.findPageList(i18n);
        i18nJson = new JSONObject();
        for (I18n o : list) {
            i18nJson.put(i18n.getElsAccount() + "#" + o.getI18nKey(), o.getI18nValue());
        }
        redisUtil.set(redisKey.toString(), i18nJson, 3600);
        return i18nJson;
    }

    public JSONObject findAllListCacheByI18(List<String> i18keyList){
        // A null or empty key list returns null at once.
        if (CollectionUtils.isEmpty(i18keyList)){
            return null;
        }
        LambdaQueryWrapper<I18n> wrapper= Wrappers.lambdaQuery();
        wrapper.in(I18n::getI18nKey,i18keyList);
        List<I18n> i18ns=baseMapper.selectList(wrapper);
        Map<String, List<I18n>> listMap=i18ns.stream().collect(Collectors.groupingBy(BaseEntity::getElsAccount,Collectors.toList()));
        LambdaQueryWrapper<CompanyI18n> wrapper1= Wrappers.lambdaQuery();
        wrapper1.eq(CompanyI18n::getI18nKey,i18keyList);
        List<CompanyI18n> companyI18ns=companyI18nMapper.selectList(wrapper1);

        return null;
    }

    @Override
    public List<I18n> findI18Key(String tenant, String i18Key) {
        // Returns every language row of one key for one tenant.
        LambdaQueryWrapper<I18n> wrapper = Wrappers.lambdaQuery();
        wrapper.eq(BaseEntity::getElsAccount, tenant).eq(I18n::getI18nKey, i18Key);
        List<I18n> list = baseMapper.selectList(wrapper);
        return list;
    }

    @Override
    public List<I18n> initI18Key() {
        return baseMapper.loadAllI18Key();
    }

    @Override
    public void putI18nToRedis(String i18Key) {

        // Matches the key across all tenants and languages and writes one Redis entry per row.
        LambdaQueryWrapper<I18n> wrapper = Wrappers.lambdaQuery();
        wrapper.eq(I18n::getI18nKey, i18Key);
        List<I18n> list = baseMapper.selectList(wrapper);
        for (I18n n : list) {
            String key = new StringBuilder().append(I18_CACHE_KEY).append(COLON).append(n.getElsAccount()).append(COLON).append(i18Key).append(COLON).append(n.getLanguage()).toString();
            redisUtil.set(key, n.getI18nValue());
        }

    }

    @Override
    public void delRedisData(String elsAccount) {
        // Redis entries are removed first, then every row of the tenant is reloaded and handed to
        // I18nInit.push.
        redisUtil.dels(I18_CACHE_KEY + ":" + elsAccount);
        List<I18n> i18ns = baseMapper.loadAllI18KeyByELsAccount(elsAccount);
        SpringContextUtils.getBean(I18nInit.class).push(i18ns);
    }

    @Override
    public void delI18Data(String elsAccount, String i18Key) {
        // The key built here stops at the i18n key. The loop below then writes one entry per
        // stored language, so the cache matches the database for this tenant and key.
        String key = I18_CACHE_KEY + ":" + elsAccount + ":" + i18Key;
        redisUtil.dels(key);

        List<I18n> dtos = findI18Key(elsAccount, i18Key);
        for (I18n dto : dtos) {
            redisUtil.set(I18_CACHE_KEY + ":" + dto.getElsAccount() + ":" + dto.getI18nKey() + ":" + dto.getLanguage(), dto.getI18nValue());
        }
    }

    @Override
    public void i18nTranslate() {

    }

    @Override
    public void translateZh(String to) {
        // Selects each "zh" row whose key has no row in the target language. The NOT EXISTS
        // subquery binds `to` as parameter {0}, so keys already translated are skipped.
        final List<I18n> list = lambdaQuery()
                .eq(I18n::getLanguage, chinessSimpleQQT)
                .apply("NOT EXISTS (select i18n_key from els_i18n b where els_i18n.i18n_key=b.i18n_key AND b.language = {0})", to)
                .list();
        try {
            if (!CollectionUtils.isEmpty(list)) {
                int listCount = list.size(),
                        qy = 3;
                List<I18n> arrayList = new ArrayList<>();
                List<I18n> list1 = new ArrayList<>();
                // Groups rows by Chinese text, so one translated line fills every key sharing that
                // text, e.g. two keys both worded the same map to a list of two rows.
                final Map<String, List<I18n>> collect = list.stream().collect(Collectors.toMap(I18n::getI18nValue, p -> {
                    List<I18n> getNameList = new ArrayList<>();
                    getNameList.add(p);
                    return getNameList;
                }, (value1, value2) -> {
                    value1.addAll(value2);
                    return value1;
                }));
                // A batch is sent when i is a nonzero multiple of 50. The first batch holds
                // indices 0 to 50, 51 rows; later ones hold 50 rows, e.g. indices 51 to 100.
                for (int i = 0; i < listCount; i++) {
                    list1.add(list.get(i));
                    if (i != 0 && i % 50 == 0) {
                        List<I18n> i18ns = runTranslate(list1, to, collect);
                        arrayList.addAll(i18ns);
                        list1.clear();
                    }
                }

                // Sends the leftover rows after the last full batch.
                if (list1.size() > 0) {
                    final List<I18n> i18ns = runTranslate(list1, to, collect);
                    arrayList.addAll(i18ns);
                }

                if (!CollectionUtils.isEmpty(arrayList)) {
                    //去重
                    Map<String, I18n> maps = arrayList.stream().collect(Collectors.toMap(I18n::getI18nKey, Function.identity(), (key1, key2) -> {
                        return key2;
                    }));
                    // this.saveBatch is the override below, which already hands the saved rows to
                    // I18nInit.
                    this.saveBatch(maps.values());
                    SpringContextUtils.getBean(I18nInit.class).push(Lists.newArrayList(maps.values()));
                }
            }
        } catch (Exception e) {
            // Any failure is logged and swallowed, so translateAll carries on with the next
            // language.
            log.error("国际化翻译失败:" + e);
        }
    }

    /**
     * Sends a batch as newline-joined "zh" text to the translation call and parses the reply as a
     * JSON array of objects with "src" and "dst".
     */
    private List<I18n> runTranslate(List<I18n> i18ns, String to, Map<String, List<I18n>> collect) {
        List<I18n> arrayList = new ArrayList<>();
        Map<String, Object> map = transformationParam(i18ns);
        //百度翻译
        String param = TranslateUtilBD.baiduFY((String) map.get("param"), chinessSimpleQQT, to);
        try {
            JSONArray jsonArray = JSONArray.parseArray(param);
            for (int n = 0; n < jsonArray.size(); n++) {
                JSONObject jsonObject = JSONObject.parseObject(jsonArray.get(n).toString());
                // Only lines whose "src" equals a stored Chinese value produce rows; any other
                // line is dropped.
                if (collect.containsKey(jsonObject.getString("src"))) {
                    List<I18n> src = collect.get(jsonObject.getString("src"));
                    for (I18n i18ndb : src) {
                        I18n i18n = new I18n();
                        i18n.setI18nKey(i18ndb.getI18nKey());
                        // Translated rows are always saved under account "100000" in the target
                        // language.
                        i18n.setElsAccount("100000");
                        i18n.setLanguage(to);
                        i18n.setI18nValue(jsonObject.getString("dst"));
                        arrayList.add(i18n);
                    }
                }
            }
        } catch (Exception e) {
            // A parse failure is logged and whatever rows were built before it are still returned.
            log.error("runTranslate error ->" + e.getMessage());
        }
        return arrayList;
    }

    /**
     * Joins the values with "\n" and no trailing newline, e.g. two values A and B become "A\nB".
     * runTranslate only reads the "param" entry.
     */
    private Map<String, Object> transformationParam(List<I18n> i18ns) {
        Map<String, Object> map = new HashMap<>();
        Map<String, String> mapKey = new HashMap<>();
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < i18ns.size(); i++) {
            if (i == i18ns.size() - 1) {
                stringBuffer.append(i18ns.get(i).getI18nValue());
            } else {
                stringBuffer.append(i18ns.get(i).getI18nValue() + "\n");
            }
            // Maps text to key; when two rows share a text the later key overwrites the earlier
            // one.
            mapKey.put(i18ns.get(i).getI18nValue(), i18ns.get(i).getI18nKey());
        }
        map.put("param", stringBuffer.toString());
        map.put("key", mapKey);
        return map;
    }

    /**
     * 编码转换
     */
    public static String unicodeToString(String str) {
        Pattern pattern = Pattern.compile("(\\\\u(\\p{XDigit}{4}))");
        Matcher matcher = pattern.matcher(str);
        char ch;
        while (matcher.find()) {
            ch = (char) Integer.parseInt(matcher.group(2), 16);
            // String.replace changes every copy of the escape, while the matcher keeps scanning
            // the original input.
            str = str.replace(matcher.group(1), ch + "");
        }
        return str;
    }

    @Override
    public void clearI18nRedis() {
        String language = "";
        // Clears both in-memory maps and reloads on a plain new thread, so this method returns
        // before the reload is done.
        elsCacheMap.clear();
        if (mutiLanguageCacheMap.get(language) != null) {
            mutiLanguageCacheMap.get(language).clear();
        }
        new Thread(new I18nCacheLoad(language)).start();
    }

    class I18nCacheLoad implements Runnable {

        private String language;

        public I18nCacheLoad(String language) {
            this.language = language;
        }

        @Override
        public void run() {
            List<I18n> i18nVOS = lambdaQuery().eq(I18n::getLanguage, language).list();
            putMutiLanguageCacheMap(i18nVOS, language);
        }
    }

    /**
     * Synchronized so concurrent reloads don't interleave. An empty or null list returns early and
     * leaves the existing map untouched.
     */
    private synchronized void putMutiLanguageCacheMap(List<I18n> i18nVOS, String language) {
        if (i18nVOS == null || i18nVOS.size() < 1) {
            return;
        }

        Map<String, String> cacheMap = mutiLanguageCacheMap.get(language);
        if (cacheMap == null) {
            cacheMap = new HashMap<>();
        }else {
            // An existing inner map is cleared and reused instead of replaced.
            cacheMap.clear();
        }
        String cachekey = null;
        for (I18n i18nVO1 : i18nVOS) {
            cacheMap.put(cachekey, "");
        }
        mutiLanguageCacheMap.put(language, cacheMap);
    }


    private synchronized void i18nTranslateValueIsEmpty() {

    }

    private boolean i18nInitCheck() {
        return false;
    }

    private void elsAppNameInit() {

    }

    private void tableColumnKeyInit() {

    }

    private synchronized void translateMutiThread() {

    }

    class I18nTranslateThread implements Runnable {

        @Override
        public void run() {
            this.translateMutile();
        }

        public I18nTranslateThread() {
        }

        public I18nTranslateThread(List<String> list) {
            this.list = list;
        }

        private List<String> list = null;

        public void translateMutile() {
            final List<String> list = this.list;
            I18n i18nTmpVO = new I18n();
            List<I18n> singleKeyAllList = null;
            List<I18n> insertList = new ArrayList<>();
            // Each key gets its own try block, so an exception for one key is swallowed and the
            // loop moves on.
            for (String resourceKey : list) {
                try {
                    singleKeyAllList = lambdaQuery().eq(I18n::getI18nKey, resourceKey).list();
                    I18n chinessI18n = findChinessVo(singleKeyAllList);
                    if (chinessI18n == null) {
                        Map<String, String> keyMap = new HashMap<>();
                        keyMap.put("key", resourceKey);
                        i18nMapper.deleteById("");
                        continue;
                    }

                    boolean languageEqualsTag;
                    languageEqualsTag = false;
                    for (I18n i18nVO : singleKeyAllList) {
                        if (chinessComplexQQT.equals(i18nVO.getLanguage())) {
                            languageEqualsTag = true;
                            break;
                        }
                    }
                } catch (final Exception e) {
                }
            }

            try {
                if (insertList.size() > 0) {
                }
            } catch (final Exception e) {

            }
        }

    }

    @SrmTransaction
    public void translateAndUpdate(String key, String value) {

    }

    /**
     * Returns the first "zh" row, or null for a null list, an empty list or one without a "zh"
     * row.
     */
    private I18n findChinessVo(List<I18n> list) {
        if (list == null || list.size() < 1) {
            return null;
        }
        for (I18n i18nVO : list) {
            if (chinessSimpleQQT.equals(i18nVO.getLanguage())) {
                return i18nVO;
            }
        }
        return null;
    }

    private I18n i18nVOGet(String key, String value, String QQTlanguage, String toLanguage, String createUser) {
        final I18n i18nVO = new I18n();
        return i18nVO;
    }

    private I18n i18nVOGet(String key, String value, String toLanguage, String createUser) {
        final I18n i18nVO = new I18n();
        i18nVO.setLanguage(toLanguage);
        return i18nVO;
    }

    /**
     * Escapes HTML-special characters one by one, e.g. `a<b` becomes `a&lt;b`; a single quote
     * becomes "&acute;".
     */
    private String languageStrFilter(String languageStr) {
        final char[] languageStrChars = languageStr.toCharArray();
        final StringBuffer stringBuffer = new StringBuffer();
        for (final char c : languageStrChars) {
            if ('"' == c) {
                stringBuffer.append("&quot;");
            } else if ('&' == c) {
                stringBuffer.append("&amp;");
            } else if ('<' == c) {
                stringBuffer.append("&lt;");
            } else if ('>' == c) {
                stringBuffer.append("&gt;");
            } else if ('\'' == c) {
                stringBuffer.append("&acute;");
            } else {
                stringBuffer.append(c);
            }
        }
        return stringBuffer.toString();
    }

    /**
     * Blank text returns "" and no key. Otherwise the key is "i18n_<type>_", then one
     * Hex.byteToHex part per pinyin syllable, then the hex of the text's hashCode.
     */
    @Override
    public String createI18nKey(String chinessStr, String type) {
        if (StringUtils.isBlank(chinessStr)) {
            return "";
        }
        int keyHashCode = chinessStr.hashCode();

        final List<Pinyin> pinyins = HanLP.convertToPinyinList(chinessStr);
        StringBuilder stringBuilder = new StringBuilder();
        for (Pinyin s : pinyins) {
            String headString = s.getPinyinWithoutTone();
            int total = 0;
            // Adds the alphabet positions of the syllable's letters, e.g. "ming" gives 13+9+14+7 =
            // 43.
            for (byte b : headString.getBytes()) {
                total += b - 'a' + 1;
            }
            stringBuilder.append(Hex.byteToHex(total));
        }

        // Integer.toHexString of a negative hash prints its eight-digit two's-complement form. The
        // syllable part alone can match for different texts, so the hash part keeps keys apart.
        String key_temp = "i18n_"+type+"_" + stringBuilder.toString() + "_" + Integer.toHexString(keyHashCode);
        return key_temp;
    }

    @Override
    public void addOtherKey(Map<String, String> map) {
        if (!CollectionUtils.isEmpty(map)) {
            // Each map key is the Chinese text and each value its i18n key; the rows are built as
            // "zh" rows under account "100000".
            List<I18n> collect = map.entrySet().parallelStream().map(item -> {
                I18n i18n = new I18n();
                i18n.setI18nKey(item.getValue());
                i18n.setLanguage(chinessSimpleQQT);
                i18n.setI18nValue(item.getKey());
                i18n.setElsAccount("100000");
                return i18n;
            }).collect(Collectors.toList());
            this.saveBatch(collect);
            // The tenant is read on the calling thread before the task runs on the pool, and that
            // value is passed into translateAll.
            final String elsAccount = TenantContext.getTenant();
            srmPoolExecutor.execute(() -> translateAll(elsAccount));
        }
    }

    @Override
    public boolean saveBatch(Collection<I18n> entityList) {
        // Every batch save through this service also hands the rows to I18nInit, including those
        // from translateZh and checkAndAdd. The handoff happens whatever super.saveBatch returns.
        boolean saveBatch = super.saveBatch(entityList);
        SpringContextUtils.getBean(I18nInit.class).push(Lists.newArrayList(entityList));
        return saveBatch;
    }

    @Async
    @Override
    public void translateAll(String elsAccount) {
        //取多语言翻译范围
        final List<DictModel> translateLanguage = dictService.queryDictItemsByCode("translateLanguage", "100000");
        if (CollectionUtils.isEmpty(translateLanguage)) {
            // With no dictionary entries, five fixed language codes are used instead.
            final List<String> languages = Stream.of("en", "cht", "fra", "de", "vie").collect(Collectors.toList());
            languages.forEach(item -> this.translateZh(item));
        } else {
            final List<String> collect1 = translateLanguage.stream().map(DictModel::getValue).collect(Collectors.toList());
            collect1.forEach(item -> this.translateZh(item));
        }
        // Runs after every language has been processed, so the tenant's Redis entries are reloaded
        // with the new rows.
        this.delRedisData(elsAccount);
    }

    @Override
    public void removeByKey(String i18Key) {
        // Deletes through the mapper only; nothing in Redis is touched here.
        this.i18nMapper.delByI18nKeyInt(i18Key);
    }

    @Override
    public String checkAndAdd(String value) {
        // Uses "field" as the key type.
        return this.checkAndAdd(value, "field");
    }

    @Override
    public String checkAndAdd(String value, String fieldType) {
        if (StringUtils.isBlank(value)) {
            return "";
        }
        String key = "";
        // Looks for an existing "zh" row with exactly this text in any account.
        List<I18n> zh = this.lambdaQuery()
                .eq(I18n::getLanguage, chinessSimpleQQT)
                .eq(I18n::getI18nValue, value)
                .list();
        // Only new text is saved and queues a translation pass; existing text returns the first
        // match's key without writing.
        if (CollectionUtils.isEmpty(zh)) {
            String i18nKey = this.createI18nKey(value, fieldType);
            I18n i18n = new I18n();
            i18n.setI18nKey(i18nKey);
            i18n.setLanguage(chinessSimpleQQT);
            i18n.setI18nValue(value);
            i18n.setElsAccount("100000");
            this.save(i18n);
            final String elsAccount = TenantContext.getTenant();
            srmPoolExecutor.execute(() -> translateAll(elsAccount));
            return i18nKey;
        }
        return zh.get(0).getI18nKey();
    }


    @Override
    public Map<String, String> checkAndAdd(List<String> value) {
        // Uses "field" as the key type.
        return this.checkAndAdd(value, "field");
    }

    @Override
    public Map<String, String> checkAndAdd(List<String> value, String fieldType) {
        Map<String, String> hashMap = new HashMap<>();
        if (CollectionUtils.isEmpty(value)) {
            return hashMap;
        }
        String key = "";
        List<I18n> zh = this.lambdaQuery()
                .eq(I18n::getLanguage, chinessSimpleQQT)
                .in(I18n::getI18nValue, value)
                .list();
        // One query covers all values. When one text has several "zh" rows, the merge keeps the
        // later row's key.
        final Map<String, String> collect = zh.stream().collect(Collectors.toMap(I18n::getI18nValue, I18n::getI18nKey, (key1, key2) -> key2));
        List<I18n> i18ns = new ArrayList<>();
        for (String s : value) {
            if (collect.containsKey(s)) {
                hashMap.put(s, collect.get(s));
            } else {
                // Blank values and values already handled in this call are skipped, so blanks
                // never appear in the result.
                if (StringUtils.isNotBlank(s) && !hashMap.containsKey(s)) {
                    String i18nKey = this.createI18nKey(s, fieldType);
                    I18n i18n = new I18n();
                    i18n.setI18nKey(i18nKey);
                    i18n.setLanguage(chinessSimpleQQT);
                    i18n.setI18nValue(s);
                    i18n.setElsAccount("100000");
                    // The new row has no id yet. The check compares "language-i18nKey" against
                    // els_i18n, so a generated key that already exists, e.g. from another text
                    // with the same key, is skipped. That text is then left out of the result.
                    final String msg = checkService.checkExist(i18n.getId(), "els_i18n", "concat(language,'-',i18n_key)", i18n.getLanguage() + "-" + i18n.getI18nKey());
                    if (!"success".equals(msg)) {
                        continue;
                    }
                    i18ns.add(i18n);
                    hashMap.put(s, i18nKey);
                }
            }
        }
        // Runs even when no rows are new, so every non-empty call queues a translation pass.
        this.saveBatch(i18ns);
        final String elsAccount = TenantContext.getTenant();
        srmPoolExecutor.execute(() -> translateAll(elsAccount));
        return hashMap;
    }

    @Override
    public Map<String, String> translateLanguage(List<ElsCompanyLanguageDTO> elsCompanyLanguageDTOList) {
        Map<String, String> map = new HashMap<>();
        // Each DTO names a language and an i18n key. The first stored value wins, otherwise the
        // DTO's own value is used; a later DTO with the same language overwrites the earlier
        // entry.
        for (ElsCompanyLanguageDTO elsCompanyLanguageDTO : elsCompanyLanguageDTOList) {
            List<I18n> list = this.lambdaQuery()
                    .eq(I18n::getLanguage, elsCompanyLanguageDTO.getLanguagesKey())
                    .eq(I18n::getI18nKey, elsCompanyLanguageDTO.getLanguagesI18nValue())
                    .list();
            if (!CollectionUtils.isEmpty(list)) {
                map.put(elsCompanyLanguageDTO.getLanguagesKey(), list.get(0).getI18nValue());
            } else {
                map.put(elsCompanyLanguageDTO.getLanguagesKey(), elsCompanyLanguageDTO.getLanguagesValue());
            }
        }
        return map;
    }
}
