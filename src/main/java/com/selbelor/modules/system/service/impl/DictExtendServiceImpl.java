/*
 * Serves dictionary items for a semicolon-separated list of codes, falling back to the items under
 * account 100000 when the tenant has none for a code. Item texts are translated and the result is
 * cached in Redis under a key built from tenant, code string and language. cleanCache deletes the
 * key for the same code string and the current language, so it has to receive exactly the code
 * string used in the query.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.system.vo.DictModel;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.modules.system.entity.Dict;
import com.selbelor.modules.system.mapper.DictMapper;
import com.selbelor.modules.system.service.DictExtendService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DictExtendServiceImpl extends ServiceImpl<DictMapper, Dict> implements DictExtendService {

    private static final Logger log = LoggerFactory.getLogger(DictExtendServiceImpl.class);
    @Resource
    private DictMapper dictMapper;
    @Autowired
    private RedisUtil redisUtil;

    private static final String CATALOGUE = "sys:cache:dict";
    private static final String COLON = ":";

    @Override
    public List<Map<String, List<DictModel>>> queryDictItemsByCodeList(String code, String elsAccount) {
        // A blank language defaults to zh here and in cleanCache, so both build the same key.
        String language = I18nUtil.getCurrentLanguage();
        if (StrUtil.isBlank(language)) {
            language = "zh";
        }
        // The key is CATALOGUE followed directly by the tenant, then code and language; e.g.
        // tenant T, code a;b and language en give sys:cache:dictT:a;b:en.
        StringBuilder redisKey = new StringBuilder(CATALOGUE).append(elsAccount).append(COLON).append(code).append(COLON).append(language);
        List<Map<String, List<DictModel>>> list = (List<Map<String, List<DictModel>>>) redisUtil.get(redisKey.toString());
        // The cached value is only logged, for the materialgroup code in any letter case; the
        // result below is rebuilt from the mapper on every call.
        if (code.toLowerCase().equals("materialgroup")){
            log.info("elsAccount: " + elsAccount + " redis值: " + (list != null ? list.toString() : null));
        }

        log.info("无缓存dictCache的时候调用这里！");
        Map<String, List<DictModel>> mapDict =new HashMap<>();
        list =new ArrayList<>();
        // Each code becomes one map entry, so the code string a;b yields a one-element list
        // holding a single map with keys a and b.
        for (String item : code.split(";")) {
            List<DictModel> itemList = new ArrayList<>();
            itemList=dictMapper.queryDictItemsByCode(item,elsAccount);
            //判断是否有租户端的数据,没有则使用平台端的数据
            if (CollectionUtil.isEmpty(itemList)){
                itemList=dictMapper.queryDictItemsByCode(item,"100000");
            }
            mapDict.put(item, itemList);
        }
        list.add(mapDict);
        if (!CollectionUtils.isEmpty(list)) {
            // 设置国际化的文本
            for (List<DictModel> value : list.get(0).values()) {
                value.forEach(item -> item.setText(I18nUtil.translate(item.getTextI18nKey(), item.getText())));
            }
            // The cache entry is written with an expiry value of 7200.
            redisUtil.set(redisKey.toString(), list, 7200L);
            return list;
        }
        return list;
    }

    @Override
    public void cleanCache(String code, String elsAccount) {
        String language = I18nUtil.getCurrentLanguage();
        if (StrUtil.isBlank(language)) {
            language = "zh";
        }
        StringBuilder redisKey = new StringBuilder(CATALOGUE).append(elsAccount).append(COLON).append(code).append(COLON).append(language);
        redisUtil.del(redisKey.toString());
    }
}
