/*
 * Receives each crawled page's results and stores the price records that a page processor put
 * under the key "priceList". It saves them through the bulk material price service, which is
 * looked up from the Spring context each time a page arrives.
 */
package com.selbelor.modules.thirddata.website;

import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.thirddata.entity.BulkMaterialPrice;
import com.selbelor.modules.thirddata.service.BulkMaterialPriceService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import us.codecraft.webmagic.ResultItems;
import us.codecraft.webmagic.Task;
import us.codecraft.webmagic.pipeline.Pipeline;

public class PriceResultPipeline implements Pipeline {

    private static final Logger log = LoggerFactory.getLogger(PriceResultPipeline.class);

    @Override
    public void process(ResultItems resultItems, Task task) {
        log.debug("----------get page: "+resultItems.getRequest().getUrl());
        // The key must match the one the processor passes to putField, and a page without it
        // yields null so nothing is saved.
        List<BulkMaterialPrice> list = resultItems.get("priceList");
        if (list != null && !list.isEmpty()) {
            log.debug("----------list size:"+list.size());
            BulkMaterialPriceService bulkMaterialPriceService = SpringContextUtils.getBean(BulkMaterialPriceService.class);
            // Rows are saved in batches of up to 2000, and a null or empty list never reaches the
            // service lookup.
            bulkMaterialPriceService.saveBatch(list,2000);

        }
    }
}
