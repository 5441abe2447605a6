/*
 * Loads the i18n rows from the service into Redis at startup, as one string entry per tenant, key
 * and language. afterPropertiesSet checks a flag key first, so while the flag exists a restart
 * skips the reload. Otherwise it fetches rows through initI18Key, hands them to push and then sets
 * the flag. push splits the rows into batches of 1000 and writes each batch as one map through a
 * pipelined call.
 */
package com.selbelor.modules.language.init;

import cn.hutool.core.collection.CollUtil;

import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.language.entity.I18n;
import com.selbelor.modules.language.service.I18nService;
import com.google.common.collect.Lists;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.stereotype.Component;

@Component("languageI18nInit")
@Slf4j
public class I18nInit implements InitializingBean {

    private static String I18_CACHE_KEY = "srm:i18:cache";
    private static String I18_CACHE_FALG_KEY = "srm:i18:flag:cache";

    @Override
    public void afterPropertiesSet() throws Exception {

        RedisUtil redisUtil = (RedisUtil) SpringContextUtils.getBean(RedisUtil.class);
        if (redisUtil.hasKey(I18_CACHE_FALG_KEY)) {
            return;
        }

        long startTime = System.currentTimeMillis();
        I18nService i18nService = (I18nService) SpringContextUtils.getBean(I18nService.class);

        List<I18n> list = i18nService.initI18Key();

        push(list);

        // The flag is set once loading has ended, with a 432000 second lifetime (5 days), so later
        // starts skip the reload until it expires; a load that throws sets no flag.
        redisUtil.set(I18_CACHE_FALG_KEY, null, 432000L);

        long endTime = System.currentTimeMillis();

        // Integer division drops the remainder, so a 1999 ms load logs as 1 second.
        log.info("国际化缓存初始化耗时:{}秒", (endTime - startTime) / 1000);

    }

    public void push(List<I18n> list) {

        if (CollUtil.isEmpty(list)) {
            return;
        }

        RedisUtil redisUtil = (RedisUtil) SpringContextUtils.getBean(RedisUtil.class);

        List<List<I18n>> listList = Lists.partition(list, 1000);

        for (List<I18n> dtoList : listList) {

            Map<String, String> keys = new HashMap<>();

            for (I18n dto : dtoList) {
                // For example, account A, key k and language en give srm:i18:cache:A:k:en; a later
                // row with the same four parts replaces the earlier one in this batch's map.
                String key = I18_CACHE_KEY + ":" + dto.getElsAccount() + ":" + dto.getI18nKey() + ":" + dto.getLanguage();
                keys.put(key, dto.getI18nValue());
            }

            if (keys.size() > 0) {
                redisUtil.executePipelined(keys);
            }
        }
    }
}
