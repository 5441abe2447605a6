/*
 * Loads the backend translation entries for every language in the purchase account's "language"
 * dictionary into Redis when the application starts, unless a flag key shows a load ran within the
 * last five days. run checks and sets that flag, then calls refresh, which hands the work to a
 * shared thread pool so run returns before loading finishes. putDataToRedis writes the entries in
 * pipelined batches, and it can also be called directly.
 */
package com.selbelor.modules.language.init;

import cn.hutool.core.collection.CollectionUtil;

import com.selbelor.common.util.ConfigUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.modules.language.entity.I18nItem;
import com.selbelor.modules.language.service.I18nItemService;
import com.selbelor.modules.system.entity.DictItem;
import com.selbelor.modules.system.service.DictService;
import com.google.common.collect.Lists;

import javax.annotation.Resource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.boot.ApplicationArguments;
import org.springframework.boot.ApplicationRunner;
import org.springframework.stereotype.Component;

@Component
public class I18nInit implements ApplicationRunner {
	/**
	 * The presence of this Redis key is the only thing that makes run skip the load.
	 */
	private static String I18_CACHE_FALG_KEY = "srm:base:i18n:initFlag";
	@Resource
	private RedisUtil redisUtil;
	@Resource
    private DictService dictService;

	@Override
	public void run(ApplicationArguments args) {
		if (redisUtil.hasKey(I18_CACHE_FALG_KEY)) {
			return;
		}
		// The flag is set before the load runs, with a TTL of 432000 s (432000 / 86400 = 5 days).
		// A load that fails still suppresses reloads until the key expires.
		redisUtil.set(I18_CACHE_FALG_KEY, "true",432000L);//缓存5天后，下次启动自动加载一次多语言
		refresh();
	}
	
	public void refresh() {
		SrmUtil.getTheadPool().execute(() -> {
			redisUtil.pipelinedPreheat();
			String purchaseAccount = ConfigUtil.getPurchaseAccount();
			List<DictItem> languageDictList = dictService.getItemListByCode(purchaseAccount, "language");
			for(DictItem dictItem : languageDictList) {
				String language = dictItem.getItemValue();
				// The service is fetched from the Spring context on each pass instead of being
				// injected.
				List<I18nItem> initData = SpringContextUtils.getBean(I18nItemService.class).getbackendList(language);
				if(CollectionUtil.isNotEmpty(initData)) {
					putDataToRedis(initData);
				}
			}
		});
	}
	
	public void putDataToRedis(List<I18nItem> needPutData) {
		// Lists.partition gives consecutive views of at most 1000 items, so 2500 entries become
		// three pipelined writes of 1000, 1000 and 500.
		List<List<I18nItem>> partitionList = Lists.partition(needPutData , 1000);//分割为多个list 每次插入1000条
		for(List<I18nItem> putData:partitionList) {
			// If two entries in a batch map to the same Redis key, the later one overwrites the
			// earlier one.
			Map<String,String> dataMap = new HashMap<>();
			for(I18nItem data:putData) {
				String key = I18nUtil.getRediskey(data.getI18nKey(), data.getLanguage());
				dataMap.put(key, data.getI18nValue());
			}
			redisUtil.executePipelined(dataMap);
		}
		
	}
}
