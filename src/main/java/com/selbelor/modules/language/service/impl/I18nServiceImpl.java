/*
 * Stores and serves i18n text rows (key, language, value, account) through MyBatis-Plus, and fills
 * in missing translations by machine translation. Reads either join each Chinese row with its
 * other-language values or serve a whole account-and-language map cached in Redis. Writes create
 * keys from Chinese text and save them through the overridden saveBatch, which also pushes the
 * saved rows to I18nInit. translateAll runs translateZh once per target language and then
 * delRedisData, which rebuilds an account's per-key Redis entries. The public add methods save
 * first and then hand translateAll to srmPoolExecutor, so translation only ever sees rows that are
 * already inserted.
 */
package com.selbelor.modules.language.service.impl;

import cn.hutool.core.convert.Convert;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.vo.DictModel;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.BaiduConfig;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ElsCompanyLanguageDTO;
import com.selbelor.modules.base.api.dto.I18nDTO;
import com.selbelor.modules.language.entity.I18n;
import com.selbelor.modules.language.entity.I18nItem;
import com.selbelor.modules.language.init.I18nInit;
import com.selbelor.modules.language.mapper.I18nMapper;
import com.selbelor.modules.language.service.I18nService;
import com.selbelor.modules.language.util.ChineseAndEnglishUtil;
import com.selbelor.modules.language.vo.I18nVO;
import com.selbelor.modules.system.entity.CompanyI18n;
import com.selbelor.modules.system.mapper.CompanyI18nMapper;
import com.selbelor.modules.system.service.CheckService;
import com.selbelor.modules.system.service.DictService;
import com.selbelor.modules.system.util.Hex;
import com.selbelor.modules.system.util.TranslateUtilBD;
import com.selbelor.modules.translate.util.TencentTmtClientUtils;
import com.google.common.collect.Lists;
import com.hankcs.hanlp.HanLP;
import com.hankcs.hanlp.dictionary.py.Pinyin;

import javax.annotation.Resource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service("languageI18nServiceImpl")
public class I18nServiceImpl extends ServiceImpl<I18nMapper, I18n> implements I18nService {
    /**
     * Looked up from the Spring context while the field is initialised, so SpringContextUtils must
     * already hold the context when this bean is built; translateZh uses it only as an on/off
     * gate.
     */
    private BaiduConfig baiduConfig = (BaiduConfig) SpringContextUtils.getBean(BaiduConfig.class);

    /**
     * Default language when none is set, and the source language for translation and key creation.
     */
    private static final String chinessSimpleQQT = "zh";
    //繁体中文

    private static final String chinessComplexQQT = "cht";

    /**
     * Per-language in-memory maps, cleared in clearI18nRedis and refilled by I18nCacheLoad on a
     * separate thread; ConcurrentHashMap because that thread writes to it.
     */
    private Map<String, Map<String, String>> mutiLanguageCacheMap = new ConcurrentHashMap<>();
    /**
     * Emptied by clearI18nRedis.
     */
    private Map<String, Map<String, String>> elsCacheMap = new ConcurrentHashMap<>();


    @Autowired
    private RedisUtil redisUtil;

    @Autowired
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
     * Prefix of the whole-map cache entry, built as "sys:i18n:" + account + ":" + language by
     * findAllList and findAllListCache.
     */
    private static final String I18N_KEY = "sys:i18n:";

    /**
     * Prefix of the per-key entries written by putI18nToRedis and delI18Data and cleared per
     * account by delRedisData.
     */
    private static String I18_CACHE_KEY = "srm:i18:cache";

    private static final String COLON = ":";

    /**
     * Passes the current tenant to selectPageList as a separate argument, next to the caller's
     * page and filters.
     */
    @Override
    public IPage<I18n> finPagelist(Page<I18n> page, QueryWrapper<I18n> queryWrapper) {
        return baseMapper.selectPageList(page, queryWrapper, TenantContext.getTenant());
    }

    /**
     * Reads at most 100 base rows from page 1 and turns each into one I18nVO. Translations come
     * from six per-language mapper queries scoped to i18n.getElsAccount(). The returned total is
     * the number of rows built, not the number of rows that match.
     */
    @Override
    public IPage<I18nVO> finPagelistAll(I18nVO i18n) {
        List<I18n> chineseList = new ArrayList<>();
        long count = 0L;
        QueryWrapper<I18n> queryWrapper = new QueryWrapper<>();
        if (StrUtil.isNotBlank(i18n.getI18nKey())) {
            queryWrapper.lambda().eq(I18n::getI18nKey, i18n.getI18nKey());
        }
        if (StrUtil.isNotBlank(i18n.getChinese())) {
            queryWrapper.lambda().like(I18n::getI18nValue, i18n.getChinese());
        }
        // With no Chinese filter, the query keeps only the optional key filter, so the 100 rows
        // can be of any language.
        if (StrUtil.isBlank(i18n.getChinese())) {
            Page<I18n> objectPage = new Page<I18n>();
            objectPage.setCurrent(1);
            objectPage.setSize(100);
            IPage<I18n> i18nIPage = baseMapper.selectPageList(objectPage, queryWrapper, TenantContext.getTenant());
            chineseList = i18nIPage.getRecords();
        } else {
            Page<I18n> objectPage = new Page<I18n>();
            objectPage.setCurrent(1);
            objectPage.setSize(100);
            if (!StrUtil.isBlank(i18n.getChinese())) {
                // With a Chinese filter, only zh rows are kept, so each VO's chinese field holds
                // simplified Chinese text.
                queryWrapper.lambda().eq(I18n::getLanguage, chinessSimpleQQT);
                queryWrapper.lambda().like(I18n::getI18nValue, i18n.getChinese());
            } else if (!StrUtil.isBlank(i18n.getI18nKey())) {
                queryWrapper.lambda().eq(I18n::getI18nValue, i18n.getI18nKey());
            }
            IPage<I18n> i18nIPage = baseMapper.selectPageList(objectPage, queryWrapper, TenantContext.getTenant());
            chineseList = i18nIPage.getRecords();
        }

        // Distinct keys form the IN list for the six translation lookups; an empty list skips them
        // and returns an empty page.
        List<String> i18nKeyList = chineseList.stream().map(I18n::getI18nKey).distinct().collect(Collectors.toList());

        List<I18nVO> list = new ArrayList<>(chineseList.size());

        if (i18nKeyList != null && !i18nKeyList.isEmpty()) {
            List<I18n> englishList = baseMapper.findPageEnglish(i18nKeyList, i18n.getElsAccount());
            // Collectors.toMap throws IllegalStateException on a repeated key, so each language
            // lookup must return at most one row per key or the whole call fails; the same holds
            // for the five maps below.
            Map<String, String> englishMap = englishList.stream().collect(Collectors.toMap(I18n::getI18nKey, I18n::getI18nValue));

            List<I18n> chtList = baseMapper.findPageCht(i18nKeyList, i18n.getElsAccount());
            Map<String, String> chtMap = chtList.stream().collect(Collectors.toMap(I18n::getI18nKey, I18n::getI18nValue));

            List<I18n> fraList = baseMapper.findPageFra(i18nKeyList, i18n.getElsAccount());
            Map<String, String> fraMap = fraList.stream().collect(Collectors.toMap(I18n::getI18nKey, I18n::getI18nValue));


            List<I18n> vieList = baseMapper.findPageVie(i18nKeyList, i18n.getElsAccount());
            Map<String, String> vieMap = vieList.stream().collect(Collectors.toMap(I18n::getI18nKey, I18n::getI18nValue));

            List<I18n> germanList = baseMapper.findPageGerman(i18nKeyList, i18n.getElsAccount());
            Map<String, String> germanMap = germanList.stream().collect(Collectors.toMap(I18n::getI18nKey, I18n::getI18nValue));

            List<I18n> spaList = baseMapper.findPageSpa(i18nKeyList, i18n.getElsAccount());
            Map<String, String> spaMap = spaList.stream().collect(Collectors.toMap(I18n::getI18nKey, I18n::getI18nValue));

            //拼接
            for (I18n n : chineseList) {
                // A language with no row for this key leaves its field null in the VO.
                I18nVO e = new I18nVO();
                e.setChinese(n.getI18nValue());
                e.setI18nKey(n.getI18nKey());
                if (englishMap.containsKey(n.getI18nKey())) {
                    e.setEnglish(englishMap.get(n.getI18nKey()));
                }
                if (fraMap.containsKey(n.getI18nKey())) {
                    e.setFrench(fraMap.get(n.getI18nKey()));
                }
                if (chtMap.containsKey(n.getI18nKey())) {
                    e.setTraditionalChinese(chtMap.get(n.getI18nKey()));
                }

                if (vieMap.containsKey(n.getI18nKey())) {
                    e.setVietnamese(vieMap.get(n.getI18nKey()));
                }

                if (germanMap.containsKey(n.getI18nKey())) {
                    e.setGerman(germanMap.get(n.getI18nKey()));
                }

                if (spaMap.containsKey(n.getI18nKey())) {
                    e.setSpa(spaMap.get(n.getI18nKey()));
                }
                list.add(e);
            }
        }

        // Records hold the current result, size is the requested page size and total is set
        // from count.
        count = list.size();
        // The page number comes from the caller's fromIndex and the size from pageSize, neither of
        // which was used by the queries above.
        Page<I18nVO> page = new Page<I18nVO>(i18n.getFromIndex(), i18n.getPageSize());
        page.setRecords(list);
        page.setSize(i18n.getPageSize());
        page.setTotal(count);

        return page;
    }

    /**
     * Cache-aside read. On a miss it loads every row of the account and language, builds a JSON
     * map "account#key" to value, and stores it with a time argument of 0. For account A and key k
     * in language en, the entry is "A#k" under the key "sys:i18n:A:en". Mutates the passed I18n by
     * setting fromIndex and pageSize.
     */
    @Override
    public JSONObject findAllList(I18n i18n) {
        StringBuilder redisKey = new StringBuilder(I18N_KEY);
        redisKey.append(i18n.getElsAccount());
        redisKey.append(COLON);
        redisKey.append(i18n.getLanguage());
        JSONObject i18nJson = (JSONObject) redisUtil.get(redisKey.toString());
        //1.缓存中判断有没有
        if (i18nJson != null) {
            // A hit returns the cached object as is; rows saved later do not show up until this
            // Redis entry is removed.
            return i18nJson;
        }
        //2.第一次进来没有缓存 从数据库中获取 并存入缓存
        i18n.setFromIndex(0);
        // Integer.MAX_VALUE as page size lets findPageList return all rows in one call.
        i18n.setPageSize(Integer.MAX_VALUE);
        List<I18n> list = baseMapper.findPageList(i18n);
        i18nJson = new JSONObject();
        for (I18n o : list) {
            i18nJson.put(i18n.getElsAccount() + "#" + o.getI18nKey(), o.getI18nValue());
        }
        redisUtil.set(redisKey.toString(), i18nJson, 0);
        return i18nJson;
    }

    /**
     * Resolves one key for the current tenant and language (zh if the language is blank) through
     * the cached map of findAllList. The key is not present as is; it is looked up as tenant + "#"
     * + key, and defaultValue is returned when that entry is absent.
     */
    @Override
    public String getI18nValue(String i18nKey, String defaultValue) {
        //1.获取当前帐号的国际化设置 获取从缓存里面取
        String language = I18nUtil.getCurrentLanguage();
        if (StrUtil.isBlank(language)){
            language = chinessSimpleQQT;
        }
        I18n i18n = new I18n();
        i18n.setElsAccount(TenantContext.getTenant());
        i18n.setLanguage(language);
        JSONObject i18nJson = findAllList(i18n);
        //2.如果没有数据 返回默认值
        if (i18nJson == null) {
            return defaultValue;
        }
        if (i18nJson.containsKey(TenantContext.getTenant() + "#" + i18nKey)) {
            return i18nJson.getString(TenantContext.getTenant() + "#" + i18nKey);
        }
        return defaultValue;
    }

    /**
     * Same cache key and build as findAllList, so both share one Redis entry. A blank tenant falls
     * back to TenantContext, and a blank language falls back first to the current language and
     * then to zh.
     */
    @Override
    public JSONObject findAllListCache(String tenant, String language) {
        language = StrUtil.isBlank(language) ? I18nUtil.getCurrentLanguage() : language;
        if (StrUtil.isBlank(language)){
            language = chinessSimpleQQT;
        }
        I18n i18n = new I18n();
        i18n.setElsAccount(StrUtil.isBlank(tenant) ? TenantContext.getTenant() : tenant);
        i18n.setLanguage(language);
        JSONObject i18nJson;
        StringBuilder redisKey = new StringBuilder(I18N_KEY);
        redisKey.append(i18n.getElsAccount());
        redisKey.append(COLON);
        redisKey.append(i18n.getLanguage());
        i18nJson = (JSONObject) redisUtil.get(redisKey.toString());
        //1.缓存中判断有没有
        if (i18nJson != null) {
            return i18nJson;
        }
        //2.第一次进来没有缓存 从数据库中获取 并存入缓存
        i18n.setFromIndex(0);
        i18n.setPageSize(Integer.MAX_VALUE);
        List<I18n> list = baseMapper.findPageList(i18n);
        i18nJson = new JSONObject();
        for (I18n o : list) {
            i18nJson.put(i18n.getElsAccount() + "#" + o.getI18nKey(), o.getI18nValue());
        }
        redisUtil.set(redisKey.toString(), i18nJson, 0);
        return i18nJson;

    }

    public JSONObject findAllListCacheByI18(List<String> i18keyList){
        if (CollectionUtils.isEmpty(i18keyList)) { return null; }
        LambdaQueryWrapper<I18n> wrapper = Wrappers.lambdaQuery();
        wrapper.in(I18n::getI18nKey, i18keyList);
        List<I18n> i18ns = baseMapper.selectList(wrapper);
        Map<String, List<I18n>> i18ns1 = i18ns.stream().collect(Collectors.groupingBy(I18n::getElsAccount, Collectors.toList()));


        LambdaQueryWrapper<CompanyI18n> wrapper1 = Wrappers.lambdaQuery();
        wrapper1.eq(CompanyI18n::getI18nKey, i18keyList);
        companyI18nMapper.selectList(wrapper1);
        return null;
    }

    /**
     * Company-level rows in CompanyI18n win. If any exist for the tenant and key, they are turned
     * into I18n objects carrying only id (from i18nId), key and value. Otherwise the els_i18n rows
     * of that tenant and key are read. Convert.toList then maps each object to I18nDTO.
     */
    @Override
    public List<I18nDTO> findI18Key(String tenant, String i18Key) {
        List<I18n> list = new ArrayList<>();
        LambdaQueryWrapper<CompanyI18n> queryWrapper = Wrappers.lambdaQuery();
        queryWrapper.eq(CompanyI18n::getElsAccount, tenant).eq(CompanyI18n::getI18nKey, i18Key);
        List<CompanyI18n> companyI18ns = companyI18nMapper.selectList(queryWrapper);
        if (CollectionUtils.isEmpty(companyI18ns)) {
            LambdaQueryWrapper<I18n> wrapper = Wrappers.lambdaQuery();
            wrapper.eq(ParentEntity::getElsAccount, tenant).eq(I18n::getI18nKey, i18Key);
            list = baseMapper.selectList(wrapper);
        } else {
            for (CompanyI18n companyI18n : companyI18ns) {
                I18n i18n = new I18n();

                i18n.setId(companyI18n.getI18nId());
                i18n.setI18nKey(companyI18n.getI18nKey());
                i18n.setI18nValue(companyI18n.getI18nValue());
                list.add(i18n);
            }
        }

        return Convert.toList(I18nDTO.class, list);
    }

    @Override
    public List<I18n> initI18Key() {
        return baseMapper.loadAllI18Key();
    }

    /**
     * Writes one Redis string per row of this key across all accounts and languages, with no time
     * argument, unlike the whole-map cache.
     */
    @Override
    public void putI18nToRedis(String i18Key) {
        LambdaQueryWrapper<I18n> wrapper = Wrappers.lambdaQuery();
        wrapper.eq(I18n::getI18nKey, i18Key);
        List<I18n> list = baseMapper.selectList(wrapper);
        for (I18n n : list) {
            // Per-language cache entries are keyed "srm:i18:cache:" + account + ":" + key + ":" +
            // language for every row of this key.
            String key = I18_CACHE_KEY + COLON + n.getElsAccount() + COLON + i18Key + COLON + n.getLanguage();

            redisUtil.set(key, n.getI18nValue());
        }
    }

    @Override
    public void delRedisData(String elsAccount) {
        // Clears the account's per-key entries before reloading, so the push below is not erased
        // by this delete.
        redisUtil.dels(I18_CACHE_KEY + COLON + elsAccount);
        List<I18n> i18ns = baseMapper.loadAllI18KeyByELsAccount(elsAccount);

        // 重新加入缓存
        SpringContextUtils.getBean(I18nInit.class).push(i18ns);
    }

    /**
     * Refreshes the entries of one key: deletes under "srm:i18:cache:" + account + ":" + key, then
     * writes one entry per DTO from findI18Key, keyed by that DTO's own account, key and language.
     */
    @Override
    public void delI18Data(String elsAccount, String i18Key) {
        String key = I18_CACHE_KEY + COLON + elsAccount + COLON + i18Key;

        redisUtil.dels(key);
        List<I18nDTO> dtos = this.findI18Key(elsAccount, i18Key);
        for (I18nDTO dto : dtos) {
            redisUtil.set(I18_CACHE_KEY + COLON + dto.getElsAccount() + COLON + dto.getI18nKey() + COLON + dto.getLanguage(), dto.getI18nValue());

        }
    }

    @Override
    public void i18nTranslate() {
    }

    /**
     * Picks every zh row whose key has no row yet in language `to` (the NOT EXISTS subquery binds
     * `to` as {0}) and translates them in batches. Nothing runs unless
     * baiduConfig.getTranlateCheck() is true. Results are saved only after all batches finish, and
     * any exception is only logged, so a failure in a late batch saves nothing.
     */
    @Override
    public void translateZh(String to) {
        List<I18n> list = lambdaQuery()
                .eq(I18n::getLanguage, "zh")
                .apply("not exists (select i18n_key from els_i18n b where els_i18n.i18n_key=b.i18n_key AND b.language = {0})", to).list();

        try {
            if (!CollectionUtils.isEmpty(list)) {
                if (baiduConfig.getTranlateCheck()) {
                    int listCount = list.size();
                    int qy = 3;
                    List<I18n> arrayList = new ArrayList<>();
                    List<I18n> list1 = new ArrayList<>();
                    // Groups rows by Chinese text; the merge function appends, so one translated
                    // text fills every key that shares that text.
                    Map<String, List<I18n>> collect = list
                            .stream()
                            .collect(Collectors.toMap(I18n::getI18nValue, p -> {
                                List<I18n> getNameList = new ArrayList<>();
                                getNameList.add(p);
                                return getNameList;
                            }, (value1, value2) -> {
                                value1.addAll(value2);
                                return value1;
                            }));

                    for (int i = 0; i < listCount; i++) {
                        list1.add(list.get(i));
                        // Index 0 is never a flush point, so the first batch holds indices 0–30
                        // (31 rows) and later batches 30 each. For 75 rows: flush at 30 (31 rows),
                        // at 60 (30 rows), then the trailing 15.
                        if (i == 0) {
                            continue;
                        }
                        if (i % 30 == 0) {
                            List<I18n> i18ns = runTranslate(list1, to, collect);
                            arrayList.addAll(i18ns);
                            list1.clear();
                        }
                    }
                    //遍历结束后
                    if (list1.size() > 0) {
                        List<I18n> i18ns = runTranslate(list1, to, collect);
                        arrayList.addAll(i18ns);
                    }
                    if (!CollectionUtils.isEmpty(arrayList)) {
                        // Keeps one result per key, the last one seen, because runTranslate can
                        // build the same key more than once.
                        Map<String, I18n> maps = arrayList.stream().collect(Collectors.toMap(I18n::getI18nKey, Function.identity(), (key1, key2) -> key2));
                        // This calls the overridden saveBatch below, which inserts the rows and
                        // pushes them to I18nInit.
                        this.saveBatch(maps.values());
                        SpringContextUtils.getBean(I18nInit.class).push(Lists.newArrayList(maps.values()));
                    }
                }
            }
        } catch (Exception e) {
            log.error("国际化翻译失败:" + e);
        }
    }

    /**
     * Sends the batch's values to Baidu as one newline-joined string. Results are matched back by
     * source text through `collect`, which covers the whole run and not just this batch. Each
     * matching key gets a new row in account 100000 and language `to`. Keys whose text has no
     * match produce no row.
     */
    private List<I18n> runTranslate(List<I18n> i18ns, String to, Map<String, List<I18n>> collect) {
        List<I18n> arrayList = new ArrayList<>();
        Map<String, Object> map = transformationParam(i18ns);
        String param = TranslateUtilBD.baiduFY((String) map.get("param"), "zh", to);
        // On the reply 54004 the same texts go to Tencent instead, and the code treats the
        // returned map's keys as source texts.
        if ("54004".equals(param)) { // 百度翻译返回54004时改用腾讯翻译
            List<String> strings = i18ns.stream().map(I18n::getI18nValue).collect(Collectors.toList());
            String taget = tencentLanguageConvert(to);
            // "10056" is what tencentLanguageConvert returns for a language it does not map; the
            // batch then yields no rows.
            if("10056".equals(taget)){
                log.error("翻译失败-----腾讯翻译暂时不支持中文翻译:"+to);
                return new ArrayList<>();
            }
            Map<String, String> stringStringMap = TencentTmtClientUtils.TencentTmtTx(strings, chinessSimpleQQT, taget);
            for (Iterator<String> iterator = stringStringMap.keySet().iterator(); iterator.hasNext(); ) {
                String next = iterator.next();
                if (collect.containsKey(next)) {
                    List<I18n> src = collect.get(next);
                    for (I18n i18ndb : src) {
                        I18n i18n = new I18n();
                        i18n.setI18nKey(i18ndb.getI18nKey());
                        i18n.setElsAccount("100000");
                        i18n.setLanguage(to);
                        i18n.setI18nValue(stringStringMap.get(next));
                        arrayList.add(i18n);
                    }

                }
            }
        } else {
            // Otherwise the reply is parsed as a JSON array of objects with "src" and "dst"
            // fields.
            JSONArray jsonArray = JSONArray.parseArray(param);
            for (int n = 0; n < jsonArray.size(); n++) {
                JSONObject jsonObject = JSONObject.parseObject(jsonArray.get(n).toString());
                if (collect.containsKey(jsonObject.getString("src"))) {
                    List<I18n> src = collect.get(jsonObject.getString("src"));
                    for (I18n i18ndb : src) {
                        I18n i18n = new I18n();
                        i18n.setI18nKey(i18ndb.getI18nKey());
                        i18n.setElsAccount("100000");
                        i18n.setLanguage(to);
                        i18n.setI18nValue(jsonObject.getString("dst"));
                        arrayList.add(i18n);
                    }
                }
            }
        }
        return arrayList;
    }

    /**
     * Builds "param" as the values joined by "\n" with no trailing newline (A, B, C gives
     * "A\nB\nC"). Also builds "key" as a value-to-key map in which a repeated value keeps its last
     * key; runTranslate reads only "param".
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

            mapKey.put(i18ns.get(i).getI18nValue(), i18ns.get(i).getI18nKey());
        }
        map.put("param", stringBuffer.toString());
        map.put("key", mapKey);
        return map;
    }

    // 将字符串中的 Unicode 转义序列还原为字符
    public static String unicodeToString(String str) {
        Pattern pattern = Pattern.compile("(\\\\u(\\p{XDigit}{4}))");
        Matcher matcher = pattern.matcher(str);
        while (matcher.find()) {
            char ch = (char) Integer.parseInt(matcher.group(2), 16);
            str = str.replace(matcher.group(1), "" + ch);
        }
        return str;
    }


    /**
     * Reads all rows of one language and hands them to putMutiLanguageCacheMap; it is started on a
     * new thread by clearI18nRedis.
     */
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

    private synchronized void putMutiLanguageCacheMap(List<I18n> i18nVOS, String language) {
        if (i18nVOS == null || i18nVOS.size() < 1) {
            return;
        }
        Map<String, String> cacheMap = mutiLanguageCacheMap.get(language);
        if (cacheMap == null) {
            cacheMap = new HashMap<String, String>();
        } else {
            cacheMap.clear();
        }
        String cachekey = null;
        for (I18n i18nVO : i18nVOS) {
            cacheMap.put(cachekey, "");
        }
        mutiLanguageCacheMap.put(language, cacheMap);
    }


    @Override
    public void clearI18nRedis() {
        String language = "";
        elsCacheMap.clear();
        // 清理本地缓存
        if (null != mutiLanguageCacheMap.get(language)) {
            mutiLanguageCacheMap.get(language).clear();
        }
        // 执行缓存数据预加载
        new Thread(new I18nCacheLoad(language)).start();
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

        private List<String> list = null;

        public I18nTranslateThread() {

        }

        public I18nTranslateThread(List<String> list) {
            this.list = list;
        }


        @Override
        public void run() {
            translateMutile();
        }

        public void translateMutile() {
            List<String> list = this.list;
            List<I18n> insertList = new ArrayList<>();
            I18n tempI18n = new I18n();
            List<I18n> singleKeyAllList = null;
            for (String resourceKey : list) {
                try {
                    singleKeyAllList = lambdaQuery().eq(I18n::getI18nKey, resourceKey).list();
                    I18n chinessI18n = findChinessVo(singleKeyAllList);
                    if (null == chinessI18n) {
                        Map<String, String> keyMap = new HashMap<>();
                        keyMap.put("key", resourceKey);
                        i18nMapper.deleteById("");
                        continue;
                    }

                    boolean languageEqualsTag=false;
                    languageEqualsTag=false;
                    for (I18n i18nVO : singleKeyAllList) {
                        if (chinessComplexQQT.equals(i18nVO.getLanguage())) {
                            languageEqualsTag = true;
                            break;
                        }
                    }
                } catch (Exception e) {

                }
            }
            try {
                if (insertList.size() > 0) {
                }
            } catch (Exception e) {

            }
        }
    }


    @SrmTransaction
    public void translateAndUpdate(String key, String value) {
    }

    /**
     * Returns the first row whose language is zh, or null for a null list, an empty list, or a
     * list with no zh row.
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
        return new I18n();
    }

    private I18n i18nVOGet(String key, String value, String toLanguage, String createUser) {
        I18n i18nVO = new I18n();
        i18nVO.setLanguage(toLanguage);
        return i18nVO;
    }

    /**
     * Replaces five characters with entities and copies all others unchanged: " to &quot;, & to
     * &amp;, < to &lt;, > to &gt;, ' to &acute;. For example, a<b becomes a&lt;b.
     */
    private String languageStrFilter(String languageStr) {
        char[] languageStrChars = languageStr.toCharArray();
        StringBuffer stringBuffer = new StringBuffer();
        for (char c : languageStrChars) {
            if (('"' == c)) {
                stringBuffer.append("&quot;");
            } else if (('&' == c)) {
                stringBuffer.append("&amp;");
            } else if (('<' == c)) {
                stringBuffer.append("&lt;");
            } else if (('>' == c)) {
                stringBuffer.append("&gt;");
            } else if (('\'' == c)) {
                stringBuffer.append("&acute;");
            } else {
                stringBuffer.append(c);
            }
        }
        return stringBuffer.toString();
    }

    /**
     * Builds "i18n_" + type + "_" + body + "_" + hex of chinessStr.hashCode(). The body comes from
     * splitting the text into runs with getChineseOrEnglishOrNumber and then on "_". Characters
     * dropped by that split are not in the body but still change the hash. A negative hashCode
     * gives eight hex digits from Integer.toHexString. A blank input returns "".
     */
    @Override
    public String createI18nKey(String chinessStr, String type) {

        if (StrUtil.isBlank(chinessStr)) {
            return "";
        }
        int keyHashCode = chinessStr.hashCode();

        StringBuilder stringBuilder = new StringBuilder();
        String chineseOrEnglishOrNumber = getChineseOrEnglishOrNumber(chinessStr);
        String[] s = chineseOrEnglishOrNumber.split("_");
        for (String text : s) {
            if (ChineseAndEnglishUtil.isChinese(text)) {  // 如果是中文
                // Each character of a Chinese run becomes its pinyin without tone.
                List<Pinyin> pinyins = HanLP.convertToPinyinList(text);
                for (Pinyin s1 : pinyins) {
                    String headString = s1.getPinyinWithoutTone();
                    int total = 0;
                    for (byte b : headString.getBytes()) {
                        // Sums (byte - 96) over the pinyin bytes, so a=1 … z=26; "ma" gives 13 + 1
                        // = 14, which Hex.byteToHex then renders.
                        total += b - 96;
                    }
                    stringBuilder.append(Hex.byteToHex(total));
                }
            }
            if (!ChineseAndEnglishUtil.isChinese(text)) {
                // Letter and digit runs are appended unchanged, so "ab12" puts "ab12" into the
                // body; its key is "i18n_field_ab12_2d8e02" with type field, since
                // "ab12".hashCode() is 2985474.
                stringBuilder.append(text);
            }
        }
        String key_temp = "i18n_" + type + "_" + stringBuilder.toString() + "_" + Integer.toHexString(keyHashCode);
        return key_temp;
    }

    /**
     * Prints the key built for a fixed sample string, using the same steps as createI18nKey but
     * with an empty type, hence the "i18n__" prefix.
     */
    public static void main(String[] args) {
        String chinessStr = "我是个很nice的boy666";
        int keyHashCode = chinessStr.hashCode();

        StringBuilder stringBuilder = new StringBuilder();
        String chineseOrEnglishOrNumber = getChineseOrEnglishOrNumber(chinessStr);
        String[] s = chineseOrEnglishOrNumber.split("_");
        for (String text : s) {
            if (ChineseAndEnglishUtil.isChinese(text)) {  // 如果是中文
                List<Pinyin> pinyins = HanLP.convertToPinyinList(text);
                for (Pinyin s1 : pinyins) {
                    String headString = s1.getPinyinWithoutTone();
                    int total = 0;
                    for (byte b : headString.getBytes()) {
                        total += (b - 96);
                    }
                    stringBuilder.append(Hex.byteToHex(total));
                }
            }
            if (!ChineseAndEnglishUtil.isChinese(text)) {
                stringBuilder.append(text);
            }
        }
        String key_temp = "i18n__" + stringBuilder.toString() + "_" + Integer.toHexString(keyHashCode);
        System.out.println(key_temp);
    }

    /**
     * Keeps CJK chars from 0x4E00 to 0x9FBB, chars 65–122 and digits, and drops everything else. A
     * "_" is inserted whenever the class changes; num tracks the last class, with -1 meaning none
     * yet. "我是nice的boy666" gives "我是_nice_的_boy_666".
     */
    public static final String getChineseOrEnglishOrNumber(String str) {
        StringBuffer sbf = new StringBuffer();
        int num = -1;
        char[] charArray = str.toCharArray();
        for (int i = 0; i < charArray.length; i++) {
            if (charArray[i] >= 0x4E00 && charArray[i] <= 0x9FBB) {
                if (num != 0 && num != -1) {
                    sbf.append("_");
                }
                sbf.append(charArray[i]);
                num = 0;
            }
            // 65–122 also covers '[', '\\', ']', '^', '_' and '`', so an input underscore is kept
            // as a letter and later acts as a split point in createI18nKey.
            if (charArray[i] >= 65 && charArray[i] <= 122) {
                if (num != 1 && num != -1) {
                    sbf.append("_");
                }
                sbf.append(charArray[i]);
                num = 1;
            }
            if (str.charAt(i) >= 48 && str.charAt(i) <= 57) {
                if (num != 2 && num != -1) {
                    sbf.append("_");
                }
                sbf.append(charArray[i]);
                num = 2;
            }


        }
        return sbf.toString();
    }


    @Override
    public void addOtherKey(Map<String, String> map) {
        if (!CollectionUtils.isEmpty(map)) {
            List<I18n> collect = map.entrySet().parallelStream().map(item -> {
                I18n i18n = new I18n();
                i18n.setI18nKey(item.getValue());
                i18n.setLanguage("zh");
                i18n.setI18nValue(item.getKey());
                i18n.setElsAccount("100000");
                return i18n;
            }).collect(Collectors.toList());
            saveBatch(collect);
            // 自动翻译 --异步
            String elsAccount = TenantContext.getTenant();
            srmPoolExecutor.execute(() -> {
                translateAll(elsAccount);
            });
        }
    }

    @Override
    public boolean saveBatch(Collection<I18n> entityList) {
        boolean saveBatch = super.saveBatch(entityList);
        SpringContextUtils.getBean(I18nInit.class).push(Lists.newArrayList(entityList));
        return saveBatch;
    }

    @Resource(name = "srmPoolExecutor")
    public ThreadPoolExecutor srmPoolExecutor;

    @Async
    @Override
    public void translateAll(String elsAccount) {
        List<DictModel> translateLanguage = dictService.queryDictItemsByCode("translateLanguage", elsAccount, "1");
        if (CollectionUtils.isEmpty(translateLanguage)) {
            // 使用默认的 英文，繁体，法语，德语 ，越南语，
            List<String> languages = Stream.of("en", "cht", "fra", "de", "vie").collect(Collectors.toList());
            languages.forEach(item -> {
                translateZh(item);
            });
        } else {
            List<String> collect1 = translateLanguage.stream().map(DictModel::getValue).collect(Collectors.toList());
            collect1.forEach(item -> {
                translateZh(item);
            });
        }

        // 删除 redis缓存,重新生成缓存
        delRedisData(elsAccount);

    }

    @Override
    public void removeByKey(String i18Key) {
        //这里特殊处理,弄个方法单独来删除
        i18nMapper.delByI18nKeyInt(i18Key);
    }

    @Override
    public String checkAndAdd(String value) {
        return checkAndAdd(value, "field");
    }

    @Override
    public String checkAndAdd(String value, String fieldType) {
        if (StrUtil.isBlank(value)) {
            return "";
        }
        String key = "";
        List<I18n> zh = lambdaQuery().eq(I18n::getLanguage, "zh").eq(I18n::getI18nValue, value).list();
        if (CollectionUtils.isEmpty(zh)) {
            String i18nKey = createI18nKey(value, fieldType);
            I18n i18n = new I18n();
            i18n.setI18nKey(i18nKey);
            i18n.setLanguage("zh");
            i18n.setI18nValue(value);
            i18n.setElsAccount("100000");
            this.save(i18n);
            // 自动翻译 --异步
            String elsAccount = TenantContext.getTenant();
            srmPoolExecutor.execute(() -> {
                translateAll(elsAccount);
            });
            key = i18nKey;
        } else {
            key = zh.get(0).getI18nKey();
        }
        return key;
    }

    @Override
    public Map<String, String> checkAndAdd(List<String> value) {
        return checkAndAdd(value, "field");
    }

    @Override
    public Map<String, String> checkAndAdd(List<String> value, String fieldType) {
        Map<String, String> hashMap = new HashMap<>();
        if (CollectionUtils.isEmpty(value)) {
            return hashMap;
        }
        String key = "";
        List<I18n> zh = lambdaQuery().eq(I18n::getLanguage, "zh").in(I18n::getI18nValue, value).list();
        Map<String, String> collect = zh.stream().collect(Collectors.toMap(I18n::getI18nValue, I18n::getI18nKey, (key1, key2) -> key2));
        List<I18n> i18ns = new ArrayList<>();

        for (String s : value) {
            if (collect.containsKey(s)) {
                hashMap.put(s, collect.get(s));
            } else {
                if (StrUtil.isNotBlank(s)) {
                    if (!hashMap.containsKey(s)) {
                        String i18nKey = createI18nKey(s, fieldType);
                        I18n i18n = new I18n();
                        i18n.setI18nKey(i18nKey);
                        i18n.setLanguage("zh");
                        i18n.setI18nValue(s);
                        i18n.setElsAccount("100000");
                        i18ns.add(i18n);
                        hashMap.put(s, i18nKey);
                    }

                }
            }
        }
        // saveBatch and the translateAll task run even when no new row was made, for example when
        // all values already exist.
        this.saveBatch(i18ns);

        // 自动翻译 --异步
        String elsAccount = TenantContext.getTenant();
        srmPoolExecutor.execute(() -> {
            translateAll(elsAccount);
        });

        return hashMap;
    }

    @Override
    public Map<String, String> translateLanguage(List<ElsCompanyLanguageDTO> elsCompanyLanguageDTOList) {
        Map<String, String> map=new HashMap<>();
        for(ElsCompanyLanguageDTO elsCompanyLanguageDTO: elsCompanyLanguageDTOList){
            List<I18n> list = lambdaQuery()
                    .eq(I18n::getLanguage, elsCompanyLanguageDTO.getLanguagesKey())
                    .eq(I18n::getI18nKey,elsCompanyLanguageDTO.getLanguagesI18nValue())
                    .list();
            if (!CollectionUtils.isEmpty(list)) {
                map.put(elsCompanyLanguageDTO.getLanguagesKey(),list.get(0).getI18nValue());
            } else {
                map.put(elsCompanyLanguageDTO.getLanguagesKey(),elsCompanyLanguageDTO.getLanguagesValue());
            }
        }
        return map;
    }

    /**
     * Maps this module's language codes to Tencent target codes (jp→ja, kor→ko, fra→fr, spa→es,
     * vie→vi, others as is). Any unlisted code, such as cht or zh, returns "10056". A blank input
     * throws ELSBootException.
     */
    public String tencentLanguageConvert(String sourceLanguage) {
        if (StrUtil.isBlank(sourceLanguage)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_sSjUsLV_daafddda", "转换源语种为空"));
        }
        String tagart = "10056";
        switch (sourceLanguage) {
            case "en":
                tagart = "en";
                break;
            case "jp":
                tagart = "ja";//日文
                break;
            case "kor":
                tagart = "ko";//韩语
                break;
            case "fra"://法语
                tagart = "fr";
                break;
            case "spa"://西班牙语
                tagart = "es";
                break;
            case "it"://意大利语
                tagart = "it";
                break;
            case "de"://德语：
                tagart = "de";
                break;
            case "ru"://俄语
                tagart = "ru";
                break;
            case "pt"://葡萄牙
                tagart = "pt";
                break;
            case "vie"://越南
                tagart = "vi";
                break;
            case "th"://泰语
                tagart = "th";
                break;
            case "id"://印尼
                tagart = "id";
                break;
            default:
                tagart = "10056";
                break;
        }
        return tagart;
    }

    /**
     * New keys are created in the current tenant's account (the platform account 100000 when no
     * tenant is set); a Chinese value that already has a key is left as it is.
     */
    @Override
    public void saveMqMessage(List<I18n> i18nList) {
        // Only distinct, non-blank zh values are considered; rows in other languages in the
        // message are ignored.
        List<String> values = i18nList.stream().filter(item -> "zh".equals(item.getLanguage())).map(I18n::getI18nValue)
                .filter(StrUtil::isNotBlank).distinct().collect(Collectors.toList());
        if (values.isEmpty()) {
            return;
        }
        String elsAccount = StrUtil.isNotBlank(TenantContext.getTenant()) ? TenantContext.getTenant() : "100000";
        // Existence is checked across all accounts, so a text already keyed in any account is
        // skipped.
        List<String> existValues = lambdaQuery().eq(I18n::getLanguage, "zh").in(I18n::getI18nValue, values).list()
                .stream().map(I18n::getI18nValue).collect(Collectors.toList());
        List<I18n> i18ns = new ArrayList<>();
        for (String value : values) {
            if (existValues.contains(value)) {
                continue;
            }
            I18n i18n = new I18n();
            i18n.setI18nKey(createI18nKey(value, "field"));
            i18n.setLanguage("zh");
            i18n.setI18nValue(value);
            i18n.setElsAccount(elsAccount);
            // The new row has no id yet, and the check is on "language-key". Only a "success"
            // reply adds the row, so a key already taken is not inserted twice.
            String msg = checkService.checkExist(i18n.getId(), "els_i18n", "concat(language,'-',i18n_key)", i18n.getLanguage() + "-" + i18n.getI18nKey());
            if ("success".equals(msg)) {
                i18ns.add(i18n);
            }
        }
        if (!i18ns.isEmpty()) {
            this.saveBatch(i18ns);
            // Called directly, so translation finishes before delRedisData runs below.
            translateAll(elsAccount);
        }
        // Runs even when nothing new was saved, so the account's per-key cache is rebuilt on every
        // call with at least one zh value.
        delRedisData(elsAccount);
    }

    @Override
    public void saveI18nByExcel(String i18nKey, Map<String, I18n> i18nMap, List<I18nItem> i18nItemList) {
        I18n head = i18nMap.get(i18nKey);
        Map<String, I18n> languageMap = lambdaQuery().eq(I18n::getI18nKey, i18nKey).list().stream()
                .collect(Collectors.toMap(I18n::getLanguage, Function.identity(), (first, second) -> first));
        Map<String, I18n> saveMap = new HashMap<>();
        for (I18nItem item : i18nItemList) {
            if (StrUtil.isBlank(item.getLanguage())) {
                throw new ELSBootException("国际化key[" + i18nKey + "]的语言不能为空");
            }
            I18n i18n = languageMap.get(item.getLanguage());
            if (i18n == null) {
                i18n = new I18n();
                i18n.setI18nKey(i18nKey);
                i18n.setLanguage(item.getLanguage());
                i18n.setI18nDesc(head == null ? null : head.getI18nDesc());
                languageMap.put(item.getLanguage(), i18n);
            }
            i18n.setI18nValue(item.getI18nValue());
            // Keyed by language, so if the import repeats a language the last item's value is the
            // one saved.
            saveMap.put(item.getLanguage(), i18n);
        }
        saveOrUpdateBatch(saveMap.values());
    }
}
