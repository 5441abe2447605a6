/*
 * Saves the price rows that a page processor left on a crawled page. It reads the list stored
 * under the priceList key and saves it in one batched call, logging the page URL and the row count
 * at debug level.
 */
package com.selbelor.modules.thirddata.website;

import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.thirddata.entity.BulkMaterialPrice;
import com.selbelor.modules.thirddata.service.BulkMaterialPriceService;

import java.util.List;

import lombok.extern.slf4j.Slf4j;

import us.codecraft.webmagic.ResultItems;
import us.codecraft.webmagic.Task;
import us.codecraft.webmagic.pipeline.Pipeline;

@Slf4j
public class PriceResultPipeline implements Pipeline {

    @Override
    public void process(ResultItems resultItems, Task task) {
        log.debug("----------get page: " + resultItems.getRequest().getUrl());
        List<BulkMaterialPrice> list = resultItems.get("priceList");
        // An absent or empty list skips both the service lookup and the save.
        if (list != null && !list.isEmpty()) {
            log.debug("----------list size:" + list.size());
            // The pipeline is built with new rather than by Spring, so the service is looked up
            // from the application context on each non-empty page.
            BulkMaterialPriceService bulkMaterialPriceService = SpringContextUtils.getBean(BulkMaterialPriceService.class);
            // Inserts the rows in batches of up to 2000.
            bulkMaterialPriceService.saveBatch(list, 2000);
        }
    }
}
