package com.selbelor.modules.system.init;

import com.selbelor.common.util.RedisUtil;
import com.selbelor.modules.system.entity.I18n;
import com.selbelor.modules.system.service.I18nService;
import com.google.common.collect.Lists;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.ApplicationArguments;
import org.springframework.boot.ApplicationRunner;
import org.springframework.stereotype.Component;

/**
 * 国际化缓存：启动时把 els_i18n 的全部词条写入 Redis，之后新增、翻译或重载的词条经 push 补写。
 * 每条的键为 srm:i18:cache:{elsAccount}:{i18nKey}:{language}，值为译文。
 */
@Component
public class I18nInit implements ApplicationRunner {

    private static final Logger log = LoggerFactory.getLogger(I18nInit.class);

    private static final String I18_CACHE_KEY = "srm:i18:cache";

    /** 每次管道写入的条数 */
    private static final int BATCH_SIZE = 1000;

    @Resource
    private RedisUtil redisUtil;

    @Resource
    private I18nService i18nService;

    @Override
    public void run(ApplicationArguments args) {
        long start = System.currentTimeMillis();
        // Every row is loaded at once; with no rows, push returns without writing.
        List<I18n> list = i18nService.list();
        push(list);
        log.info("国际化缓存初始化：{} 条，耗时 {} 毫秒", list.size(), System.currentTimeMillis() - start);
    }

    /**
     * 把词条写入 Redis，按批用管道写；同一账号、key、语言的多条以后一条为准。
     *
     * @param list 词条，为空时不写
     */
    public void push(List<I18n> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // Batches are consecutive slices; for example 2,500 rows give 1,000, 1,000 and 500, so
        // three pipelined writes.
        for (List<I18n> batch : Lists.partition(list, BATCH_SIZE)) {
            // Twice the batch size keeps the map below the default 0.75 load factor, so it never
            // resizes while filling.
            Map<String, String> values = new HashMap<>(batch.size() * 2);
            for (I18n i18n : batch) {
                // A null account, key or language becomes the text "null" in the cache key.
                String key = I18_CACHE_KEY + ":" + i18n.getElsAccount() + ":" + i18n.getI18nKey() + ":" + i18n.getLanguage();
                values.put(key, i18n.getI18nValue());
            }
            redisUtil.executePipelined(values);
        }
    }
}
