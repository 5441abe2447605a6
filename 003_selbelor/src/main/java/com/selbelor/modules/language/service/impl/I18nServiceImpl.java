/*
 * Manages translation rows that each pair a key with a language, an account and a text, on top of
 * MyBatis-Plus. Reads either page rows with one column per language or return a whole
 * account-and-language table as a JSON map, cached in Redis under "sys:i18n:" for 3600. New
 * Chinese strings get generated keys. translateZh fills missing target-language rows by sending
 * Chinese texts to TranslateUtilBD.baiduFY in batches. Each write path that changes rows ends with
 * delRedisData, so the next findAllList or findAllListCache call rebuilds its map from the
 * database.
 */
package com.selbelor.modules.language.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.vo.DictModel;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.language.entity.I18n;
import com.selbelor.modules.language.mapper.I18nMapper;
import com.selbelor.modules.language.service.I18nService;
import com.selbelor.modules.language.vo.I18nVO;
import com.selbelor.modules.system.service.CheckService;
import com.selbelor.modules.system.service.DictService;
import com.selbelor.modules.system.util.Hex;
import com.selbelor.modules.system.util.TranslateUtilBD;
import com.hankcs.hanlp.HanLP;
import com.hankcs.hanlp.dictionary.py.Pinyin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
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

/**
 * Extending ServiceImpl supplies baseMapper, lambdaQuery, save and saveBatch, which the methods
 * below use for every database access.
 */
@Service
public class I18nServiceImpl extends ServiceImpl<I18nMapper, I18n> implements I18nService {
    /**
     * Language codes that findChinessVo and translateMutile compare against each row's language
     * field.
     */
    private static final String chinessSimpleQQT = "zh";

    private static final String chinessComplexQQT = "cht";

    /**
     * In-memory map from language to a key/value map, replaced per language by
     * putMutiLanguageCacheMap under the object lock.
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

    /**
     * Redis entries are named prefix + account + ":" + language, for example "sys:i18n:A1:en";
     * delRedisData passes only the prefix to redisUtil.dels.
     */
    private static final String I18N_KEY = "sys:i18n:";
    private static final String COLON = ":";

    @Override
    public IPage<I18n> finPagelist(I18n i18n) {
        // The records and the total come from two separate mapper queries given the same filter
        // object, so the page reflects the mapper's own offset handling rather than MyBatis-Plus
        // pagination.
        List<I18n> list = baseMapper.findPageList(i18n);

        int count = baseMapper.findPageListCount(i18n);

        IPage<I18n> page = new Page<>(i18n.getFromIndex(), i18n.getPageSize());
        page.setRecords(list);
        page.setSize(i18n.getPageSize());
        page.setTotal(count);
        return page;
    }

    /**
     *
     * @param i18n 语言信息
     * @return
     */
    @Override
    public IPage<I18nVO> finPagelistAll(I18nVO i18n) {
        List<I18n> chineseList = new ArrayList<>();
        long count = 0L;
        // 数据1 中文 为空
        if(StringUtils.isEmpty(i18n.getChinese())){
            // With no Chinese filter the plain count and list queries run; with one, the "ch"
            // variants run, so the count and rows always come from the same pair.
            count = baseMapper.findPageCount(i18n);
            chineseList = baseMapper.findPageChinese(i18n);
        }else{
            count = baseMapper.findPageCountch(i18n);
            chineseList = baseMapper.findPageChinesech(i18n);
        }
        // Only keys on the current page are collected, so each per-language query below fetches
        // just the translations this page needs.
        List<String> i18nKeyList = chineseList.stream().map(I18n::getI18nKey).distinct().collect(Collectors.toList());
        List<I18nVO> list = new ArrayList<>(chineseList.size());
        if(i18nKeyList!=null && !i18nKeyList.isEmpty()){
            // 英文
            List<I18n> englishList = baseMapper.findPageEnglish(i18nKeyList,i18n.getElsAccount());
            // Collectors.toMap with no merge function throws IllegalStateException if a language
            // query returns two rows for one key, and NullPointerException on a null value; the
            // same holds for the four maps below.
            Map<String,String> englishMap = englishList.stream().collect(Collectors.toMap(I18n::getI18nKey,I18n::getI18nValue));
            // 中文繁体
            List<I18n> chtList = baseMapper.findPageCht(i18nKeyList,i18n.getElsAccount());
            Map<String,String> chtMap = chtList.stream().collect(Collectors.toMap(I18n::getI18nKey,I18n::getI18nValue));
            // 法文
            List<I18n> fraList = baseMapper.findPageFra(i18nKeyList,i18n.getElsAccount());
            Map<String,String> fraMap = fraList.stream().collect(Collectors.toMap(I18n::getI18nKey,I18n::getI18nValue));
            // 越南文
            List<I18n> vieList = baseMapper.findPageVie(i18nKeyList,i18n.getElsAccount());
            Map<String,String> vieMap = vieList.stream().collect(Collectors.toMap(I18n::getI18nKey,I18n::getI18nValue));
            // 德文
            List<I18n> germanList = baseMapper.findPageGerman(i18nKeyList,i18n.getElsAccount());
            Map<String,String> germanMap = germanList.stream().collect(Collectors.toMap(I18n::getI18nKey,I18n::getI18nValue));
            // One output row per Chinese row, in query order; a language with no row for the key
            // leaves that field unset.
            for(I18n i: chineseList){
                I18nVO vo = new I18nVO();
                vo.setChinese(i.getI18nValue());
                vo.setI18nKey(i.getI18nKey());
                if(englishMap.containsKey(i.getI18nKey())){
                    vo.setEnglish(englishMap.get(i.getI18nKey()));
                }
                if(fraMap.containsKey(i.getI18nKey())){
                    vo.setFrench(fraMap.get(i.getI18nKey()));
                }
                if(chtMap.containsKey(i.getI18nKey())){
                    vo.setTraditionalChinese(chtMap.get(i.getI18nKey()));
                }
                if(vieMap.containsKey(i.getI18nKey())){
                    vo.setVietnamese(vieMap.get(i.getI18nKey()));
                }
                if(germanMap.containsKey(i.getI18nKey())){
                    vo.setGerman(germanMap.get(i.getI18nKey()));
                }
                list.add(vo);
            }
        }
        // Size is the requested page size and total is the full match count. finPagelist
        // does the same.
        IPage<I18nVO> page = new Page<>(i18n.getFromIndex(), i18n.getPageSize());
        page.setRecords(list);
        page.setSize(i18n.getPageSize());
        page.setTotal(count);
        return page;
    }

    @Override
    public JSONObject findAllList(I18n i18n) {
        // Cache-aside: a Redis hit is returned as is, and a miss loads from the database and
        // stores the result.
        StringBuilder redisKey = new StringBuilder(I18N_KEY);
        redisKey.append(i18n.getElsAccount());
        redisKey.append(COLON);
        redisKey.append(i18n.getLanguage());
        // The cast requires that whatever is stored under this key is a JSONObject, which the set
        // below guarantees for entries this class writes.
        JSONObject i18nJson = (JSONObject) redisUtil.get(redisKey.toString());
        if(i18nJson != null) {
            return i18nJson;
        } else {
            // Setting offset 0 and page size Integer.MAX_VALUE makes findPageList return every row
            // for the account and language; this changes the caller's I18n object.
            i18n.setFromIndex(0);
            i18n.setPageSize(Integer.MAX_VALUE);
            List<I18n> list = baseMapper.findPageList(i18n);
            i18nJson = new JSONObject();
            for(I18n o : list){
                // Map keys are account + "#" + i18n key, for example "A1#i18n_field_x", which is
                // the form getI18nValue looks up.
                i18nJson.put(i18n.getElsAccount() + "#" + o.getI18nKey(), o.getI18nValue());
            }
            redisUtil.set(redisKey.toString(), i18nJson, 3600);
            return i18nJson;
        }

    }

    @Override
    public String getI18nValue(String i18nKey, String defaultValue) {
        // The language falls back to "zh" when the request gives none, and the account comes from
        // TenantContext; both feed the same cache entry findAllList uses.
        String language = I18nUtil.getCurrentLanguage();
        if(StrUtil.isBlank(language)) {
            language = "zh";
        }

        I18n i18n = new I18n();
        i18n.setElsAccount(TenantContext.getTenant());
        i18n.setLanguage(language);
        JSONObject i18nJson = this.findAllList(i18n);
        if(i18nJson == null) {
            return defaultValue;
        }

        // The lookup key must be built exactly as findAllList builds it, tenant then "#" then the
        // i18n key, or every lookup falls through to defaultValue.
        if(i18nJson.containsKey(TenantContext.getTenant() + "#" + i18nKey)){
            return i18nJson.getString(TenantContext.getTenant() + "#" + i18nKey);
        } else {
            return defaultValue;
        }
    }

    @Override
    public JSONObject findAllListCache(String tenant, String language) {
        // Same load-and-cache path as findAllList, but a blank tenant or language is filled from
        // the current context first, so both methods share one Redis entry per account and
        // language.
        language = StringUtils.isBlank(language) ? I18nUtil.getCurrentLanguage() : language;
        if(StrUtil.isBlank(language)) {
            language = "zh";
        }

        I18n i18n = new I18n();
        i18n.setElsAccount(StringUtils.isBlank(tenant) ? TenantContext.getTenant() : tenant);
        i18n.setLanguage(language);

        StringBuilder redisKey = new StringBuilder(I18N_KEY);
        redisKey.append(i18n.getElsAccount());
        redisKey.append(COLON);
        redisKey.append(i18n.getLanguage());
        JSONObject i18nJson = (JSONObject) redisUtil.get(redisKey.toString());
        if(i18nJson != null) {
            return i18nJson;
        } else {
            i18n.setFromIndex(0);
            i18n.setPageSize(Integer.MAX_VALUE);
            List<I18n> list = baseMapper.findPageList(i18n);
            i18nJson = new JSONObject();
            for(I18n o : list){
                i18nJson.put(i18n.getElsAccount() + "#" + o.getI18nKey(), o.getI18nValue());
            }
            redisUtil.set(redisKey.toString(), i18nJson, 3600);
            return i18nJson;
        }

    }

    @Override
    public void delRedisData() {
        redisUtil.dels(I18N_KEY);
    }

    @Override
    public void i18nTranslate() {


    }

    @Override
    public void translateZh(String to) {
        // Selects Chinese rows whose key has no row at all in the target language; the correlated
        // NOT EXISTS binds the language as parameter {0} and checks every account.
        List<I18n> list = lambdaQuery().eq(I18n::getLanguage, "zh")
                .apply("NOT EXISTS (select i18n_key from els_i18n b where els_i18n.i18n_key=b.i18n_key AND b.language = {0})", to)
                .list();
        if(!CollectionUtils.isEmpty(list)){
            int listCount = list.size();
            int qy = 3;
            List<I18n> arrayList = new ArrayList<>();
            List<I18n> list1 = new ArrayList<>();
            // Groups rows by their Chinese text, concatenating lists on a clash, so one translated
            // line fills every key that shares the text; for example two keys both holding the
            // same text end up in one list of two.
            Map<String, List<I18n>> collect = list.stream().collect(Collectors.toMap(new Function<I18n, String>() {
                @Override
                public String apply(I18n p) {
                    return p.getI18nValue();
                }
            }, p -> {
                List<I18n> getNameList = new ArrayList<>();
                getNameList.add(p);
                return getNameList;
            }, (value1, value2) -> {
                value1.addAll(value2);
                return value1;
            }));
            // A batch is sent when i is a nonzero multiple of 50, so the first batch holds indices
            // 0 to 50 (51 rows) and later ones 50 rows; 120 rows go out as 51, 50 and a final 19.
            for(int i = 0;i<listCount;i++){
                list1.add(list.get(i));
                if(i!=0 && i%50==0){
                    List<I18n> i18ns = runTranslate(list1, to, collect);
                    arrayList.addAll(i18ns);
                    list1.clear();
                }
            }
            if(list1.size()>0){
                List<I18n> i18ns = runTranslate(list1, to, collect);
                arrayList.addAll(i18ns);
            }
            if(!CollectionUtils.isEmpty(arrayList)){
                // Duplicates keyed by i18n key are collapsed, keeping the last, because collect
                // spans the whole list and a text repeated across batches yields rows for the same
                // keys more than once.
                Map<String, I18n> maps = arrayList.stream().collect(Collectors.toMap(I18n::getI18nKey, Function.identity(), (key1, key2) -> key2));
                this.saveBatch(maps.values());
            }
        }
    }

    /**
     * Sends one batch as newline-joined Chinese text from "zh" to the target language and expects
     * a JSON array of objects with "src" and "dst". Each src found in collect produces a new row
     * per key sharing that text, with the target language, the translated dst and account
     * "100000". A src that does not match any stored text exactly produces nothing.
     */
    private List<I18n> runTranslate(List<I18n> i18ns, String to, Map<String, List<I18n>> collect){
        List<I18n> arrayList = new ArrayList<>();
        Map<String, Object> map = transformationParam(i18ns);
        String param = TranslateUtilBD.baiduFY((String) map.get("param"), "zh", to);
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
        return arrayList;
    }

    /**
     * Values are joined with "\n" and no trailing separator, so ["a", "b"] becomes "a\nb"; a value
     * that itself contains a newline is split into separate lines for the translator.
     */
    private Map<String,Object> transformationParam(List<I18n> i18ns){
        Map<String, Object> map = new HashMap<>();
        Map<String, String> mapKey = new HashMap<>();
        StringBuffer stringBuffer = new StringBuffer();
        for(int i = 0;i<i18ns.size();i++){
            if(i == i18ns.size() -1){
                stringBuffer.append(i18ns.get(i).getI18nValue());
            }else{
                stringBuffer.append(i18ns.get(i).getI18nValue()+"\n");
            }
            mapKey.put(i18ns.get(i).getI18nValue(),i18ns.get(i).getI18nKey());
        }
        map.put("param",stringBuffer.toString());
        map.put("key",mapKey);
        return map;
    }

    public static String unicodeToString(String str) {
        // 将 \\uXXXX 形式的转义替换为对应字符
        Pattern pattern = Pattern.compile("(\\\\u(\\p{XDigit}{4}))");
        Matcher matcher = pattern.matcher(str);
        while (matcher.find()) {
            char ch = (char) Integer.parseInt(matcher.group(2), 16);
            str = str.replace(matcher.group(1), ch + "");
        }
        return str;
    }

    /**
     * Loads all rows of one language through the outer service's lambdaQuery and hands them to
     * putMutiLanguageCacheMap; being an inner class, it needs this service instance.
     */
    class I18nCacheLoad implements Runnable{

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
     * 将语言信息的集合封装为MAP，放在缓存
     * @param i18nVOS
     * @param language
     */
    private synchronized void putMutiLanguageCacheMap(List<I18n> i18nVOS, String language) {
        // An empty or null list returns before touching anything, so the existing map for that
        // language stays as it was; otherwise that map is reused and cleared, or a new one is
        // created.
        if(i18nVOS == null || i18nVOS.size() < 1) {
            return;
        }
        Map<String, String> cacheMap = mutiLanguageCacheMap.get(language);
        if(cacheMap == null) {
            cacheMap = new HashMap<>();
        } else {
            cacheMap.clear();
        }
        String cachekey = null;
        for (I18n i18nVO1 : i18nVOS) {
                    cacheMap.put(cachekey, "");
        }
        mutiLanguageCacheMap.put(language, cacheMap);
    }

    /**
     * 清除多语言缓存并重新加载
     *
     */
    @Override
    public void clearI18nRedis() {
        // Clears the account map and the language entry at once, then reloads on a new thread, so
        // this returns before the reload has finished and readers may briefly see an empty map.
        String language = "";
        elsCacheMap.clear();
        if(mutiLanguageCacheMap.get(language) != null) {
            mutiLanguageCacheMap.get(language).clear();
        }
        new Thread(new I18nCacheLoad(language)).start();
    }

    private synchronized void i18nTranslateValueIsEmpty() {
        


    }

    @SrmTransaction
    public void translateAndUpdate(String key,String value){

    }

    /**
     * 进行判断是是否可以进行国际化数据同步信息初始化
     * @return
     */
    private boolean i18nInitCheck() {
        return false;
    }

    private void elsAppNameInit() {
    }

    private void tableColumnKeyInit() {
    }

    private synchronized void translateMutiThread() {
        


    }

    /**
     * Runnable over a list of keys supplied by its constructor; for each key it loads every
     * language row, finds the simplified Chinese row and checks for a "cht" row, and each key's
     * exceptions are caught so the loop continues.
     */
    class I18nTranslateThread implements Runnable{
        @Override
        public void run() {
            translateMutile();
        }

        public I18nTranslateThread(){}

        public I18nTranslateThread(List<String> list){
            this.list = list;
        }

        private List<String> list = null;


        public void translateMutile(){
            List<String> list = this.list;
            I18n i18n = new I18n();
            List<I18n> singleKeyAllList = null;
            List<I18n> insertList = new ArrayList<I18n>();
            for(String resourceKey : list) {
                try {
                    singleKeyAllList = lambdaQuery().eq(I18n::getI18nKey, resourceKey).list();
                    I18n chinessI18n = findChinessVo(singleKeyAllList);
                    //如果TEXT为空，不做翻译操作
                    if(chinessI18n == null) {
                        Map<String, String> keyMap = new HashMap<>();
                        keyMap.put("key", resourceKey);
                        i18nMapper.deleteById("");
                        continue;
                    }
                    boolean languageEqualsTag = false;
                    //检查是否已有繁体
                    languageEqualsTag = false;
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
                if(insertList.size() > 0) {
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Returns the first row whose language is "zh", or null when the list is null, empty or has
     * none.
     */
    private I18n findChinessVo(List<I18n> list) {
        if(list == null || list.size() < 1) {
            return null;
        }
        for (I18n i18nVO : list) {
            if (chinessSimpleQQT.equals(i18nVO.getLanguage())) {
                return i18nVO;
            }
        }
        return null;
    }

    private I18n i18nVOGet(String key, String value, String QQTlanguage,
                           String toLanguage, String createUser) {
        I18n i18n = new I18n();
        return i18n;
    }

    private I18n i18nVOGet(String key, String value, String toLanguage,
                           String createUser) {
        I18n i18n = new I18n();
        i18n.setLanguage(toLanguage);
        return i18n;
    }

    private String languageStrFilter(String languageStr) {
        char[] languageStrChars = languageStr.toCharArray();
        StringBuffer stringBuffer = new StringBuffer();
        for(char c : languageStrChars) {
            // Escapes quote, ampersand, angle brackets and apostrophe as entities, so "a&b"
            // becomes "a&amp;b". Every other character is copied unchanged.
            if('\"' == c) {
                stringBuffer.append("&quot;");
            } else if('&' == c) {
                stringBuffer.append("&amp;");
            } else if('<' == c) {
                stringBuffer.append("&lt;");
            } else if('>' == c) {
                stringBuffer.append("&gt;");
            } else if('\'' == c) {
                stringBuffer.append("&acute;");
            } else {
                stringBuffer.append(c);
            }
        }
        return stringBuffer.toString();
    }


    @Override
    public String createI18nKey(String chinessStr, String type) {
        //key 生成方式 i18n_+类型+_+各拼音字母序号之和转十六进制+_+中文字符串的hashcode值转十六进制
        if(StringUtils.isBlank(chinessStr)){
            return "";
        }
        int keyHashCode = chinessStr.hashCode();
        List<Pinyin> pinyins = HanLP.convertToPinyinList(chinessStr);
        StringBuilder stringBuilder = new StringBuilder();
        // 遍历LIST进行转十六进制
        for(Pinyin s: pinyins){
            // 获取不带声调的拼音
            String headString = s.getPinyinWithoutTone();
            // 累加字母序号
            int total = 0;
            // Bytes minus 96 give letter positions with a=1, so the syllable "ming" sums 13 + 9 +
            // 14 + 7 = 43; getBytes uses the platform default charset.
            for (byte b : headString.getBytes()) {
                total += b - 96;
            }
            stringBuilder.append( Hex.byteToHex(total));
        }
        // Integer.toHexString prints a negative hash code as eight hex digits of its two's
        // complement, so the last segment always exists.
        String key_temp   = "i18n_"+type + "_"+stringBuilder.toString()+"_"+Integer.toHexString(keyHashCode);
        return key_temp;
    }

    @Override
    public void addOtherKey(Map<String,String> map) {
        if(!CollectionUtils.isEmpty(map)){
            // 先转化成I18n
            List<I18n> collect = map.entrySet().parallelStream().map(item -> {
                I18n i18n = new I18n();
                i18n.setI18nKey(item.getValue());
                i18n.setLanguage("zh");
                i18n.setI18nValue(item.getKey());
                i18n.setElsAccount("100000");
                return i18n;
            }).collect(Collectors.toList());
            this.saveBatch(collect);
            insertOtherI18n(collect);
            delRedisData();
        }
    }

    @Async
    @Override
    public void translateAll() {
        // 获取字典数据字典 translateLanguage
        List<DictModel> translateLanguage = dictService.queryDictItemsByCode("translateLanguage", "100000");
        // With no items under the "translateLanguage" dictionary, a fixed list of five language
        // codes is used; each language runs translateZh in turn, then the cache is cleared once.
        if(CollectionUtils.isEmpty(translateLanguage)){
            // 默认语言
            List<String> languages = Stream.of("en", "cht", "fra", "de", "vie").collect(Collectors.toList());
            languages.forEach(item ->translateZh(item));
        }else{
            List<String> collect1 = translateLanguage.stream().map(DictModel::getValue).collect(Collectors.toList());
            collect1.forEach(item ->translateZh(item));

        }
        delRedisData();
    }

    @Override
    public String checkAndAdd(String value){
        // Returns the key of the first existing Chinese row with exactly this text; otherwise it
        // creates a "field" key, saves the row, runs insertOtherI18n and clears the cache.
        if(StringUtils.isBlank(value)){
            return "";
        }
        String key = "";
        // 判断KEY是否存在
        List<I18n> zh = lambdaQuery().eq(I18n::getLanguage, "zh")
                .eq(I18n::getI18nValue, value)
                .list();
        if(CollectionUtils.isEmpty(zh)){
            // 进行创建
            String i18nKey = createI18nKey(value, "field");
            I18n i18n = new I18n();
            i18n.setI18nKey(i18nKey);
            i18n.setLanguage("zh");
            i18n.setI18nValue(value);
            this.save(i18n);
            // 国际化初始化
            insertOtherI18n(Arrays.asList(i18n));
            delRedisData();
            return i18nKey;
        }
        return zh.get(0).getI18nKey();
    }

    @Override
    public Map<String,String> checkAndAdd(List<String> value){
        Map<String, String> hashMap = new HashMap<>();
        if(CollectionUtils.isEmpty(value)){
            return hashMap;
        }
        String key = "";
        // 判断KEY是否存在
        List<I18n> zh = lambdaQuery().eq(I18n::getLanguage, "zh")
                .in(I18n::getI18nValue, value)
                .list();
        // Texts with several existing keys keep the last one the query returned, because of the
        // merge function.
        Map<String, String> collect = zh.stream().collect(Collectors.toMap(I18n::getI18nValue, I18n::getI18nKey, (key1, key2) -> key2));
        List<I18n> i18ns = new ArrayList<>();
        // Blank inputs and texts whose generated key fails checkService.checkExist get no entry in
        // the result, so the caller must expect some inputs to be missing.
        for(String s:value){
            if(collect.containsKey(s)){
                hashMap.put(s,collect.get(s));
            }else{
                if(StringUtils.isNotBlank(s)){
                    // 进行创建
                    String i18nKey = createI18nKey(s, "field");
                    I18n i18n = new I18n();
                    i18n.setI18nKey(i18nKey);
                    i18n.setLanguage("zh");
                    i18n.setI18nValue(s);
                    // The check compares language + "-" + key against the concatenated columns,
                    // for example "zh-i18n_field_x", and anything but "success" skips that text.
                    String msg = checkService.checkExist(i18n.getId(), "els_i18n", "concat(language,'-',i18n_key)",i18n.getLanguage()+"-"+i18n.getI18nKey());
                    if(!"success".equals(msg)){
                        continue;
                    }
                    i18ns.add(i18n);
                    hashMap.put(s,i18nKey);
                }
            }
        }
        // 新增
        this.saveBatch(i18ns);
        // 国际化初始化
        insertOtherI18n(i18ns);
        delRedisData();
        return hashMap;
    }

    @Override
    public void saveMqMessage(List<I18n> i18nList) {
        // 过滤出所有字段
        List<String> value = i18nList.stream().filter(item -> "zh".equals(item.getLanguage())).map(I18n::getI18nValue).distinct().collect(Collectors.toList());
        Map<String, String> hashMap = new HashMap<>();
        if(CollectionUtils.isEmpty(value)){
            return;
        }
        String key = "";
        // 判断KEY是否存在
        List<I18n> zh = lambdaQuery().eq(I18n::getLanguage, "zh")
                .in(I18n::getI18nValue, value)
                .list();
        Map<String, String> collect = zh.stream().collect(Collectors.toMap(I18n::getI18nValue, I18n::getI18nKey, (key1, key2) -> key2));
        List<I18n> i18ns = new ArrayList<>();
        for(String s:value){
            if(collect.containsKey(s)){
                hashMap.put(s,collect.get(s));
            }else{
                if(StringUtils.isNotBlank(s)){
                    // 进行创建
                    String i18nKey = createI18nKey(s, "field");
                    I18n i18n = new I18n();
                    i18n.setI18nKey(i18nKey);
                    i18n.setLanguage("zh");
                    i18n.setI18nValue(s);
                    String msg = checkService.checkExist(i18n.getId(), "els_i18n", "concat(language,'-',i18n_key)",i18n.getLanguage()+"-"+i18n.getI18nKey());
                    if(!"success".equals(msg)){
                        continue;
                    }
                    i18ns.add(i18n);
                    hashMap.put(s,i18nKey);
                }
            }

        }
        // 新增
        this.saveBatch(i18ns);
        // Unlike checkAndAdd, this path runs translateAll for all configured languages instead of
        // calling insertOtherI18n.
        translateAll();
        delRedisData();
    }

    @Override
    public void insertOtherI18n(List<I18n> i18nList) {
        JSONObject object = new JSONObject();
        object.put("i18nList", JSON.toJSONString(i18nList));
    }
}
