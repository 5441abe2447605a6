/*
 * Rebuilds per-goods sales statistics from all order items. execute reads the order items in pages
 * of 5000 and gathers them in memory, then insertGoodsDataItem groups them by goods id. For each
 * goods and each window in dayList, getGoodsDataItem builds one stat row. The old rows for those
 * goods ids are deleted before the new rows are inserted in batches of up to 1000.
 */
package com.selbelor.modules.companystore.job;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.utils.TimeTranslateUtil;
import com.selbelor.modules.companystore.entity.CompanyGoodsItem;
import com.selbelor.modules.companystore.entity.CompanyStoreOrderItem;
import com.selbelor.modules.companystore.mapper.CompanyStoreOrderItemMapper;
import com.selbelor.modules.companystore.service.CompanyGoodsItemService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class CompanyGoodsStatJob implements JobRpcService {

    private static final Logger log = LoggerFactory.getLogger(CompanyGoodsStatJob.class);

    @Resource
    private CompanyStoreOrderItemMapper companyStoreOrderItemMapper;
    @Resource
    private CompanyGoodsItemService companyGoodsItemService;

    /**
     * Window lengths in days; each goods gets exactly one stat row per entry, so four rows per
     * goods.
     */
    private List<String> dayList = new ArrayList<String>(){
        {
            add("1");
            add("7");
            add("30");
            add("90");
        }
    };

    /**
     * Gives the ceiling of total rows divided by page size, e.g. 12001 rows at size 5000 give 2
     * with a remainder, so 3 pages; no rows give 0 pages and execute loads nothing.
     */
    private long getPages(int size) {
        Page<CompanyStoreOrderItem> page = new Page<>(1,size);
        IPage<CompanyStoreOrderItem> itemPage = companyStoreOrderItemMapper.goodsItemPage(page);
        long pages = itemPage.getTotal()/itemPage.getSize();
        if (itemPage.getTotal()%itemPage.getSize() != 0){
            pages++;
        }
        return pages;
    }


    /**
     * Reads the order items page by page, then rebuilds the stats for all goods at once; any
     * exception stops the remaining pages and is only logged.
     */
    public void execute(String parameter) {
        log.info("------------start GoodsStatJob-----------");
        try {
            int size = 5000;
            long pages = getPages(size);
            List<CompanyStoreOrderItem> allItems = new ArrayList<>();
            // Pages are 1-based, so the loop runs from 1 to pages inclusive.
            for (int i = 1; i < pages+1; i++) {
                Page<CompanyStoreOrderItem> page = new Page<>(i,size);
                IPage<CompanyStoreOrderItem> itemPage = companyStoreOrderItemMapper.goodsItemPage(page);
                log.info("------------insertGoodsDataItem-----------pages:" + i);
                allItems.addAll(itemPage.getRecords());
            }
            // With no order items nothing is deleted or inserted, so existing stats are kept.
            if (!allItems.isEmpty()) {
                insertGoodsDataItem(allItems);
            }
        }catch (Exception e){
            log.error("GoodsStatJob error ", e);
        }
    }

    /**
     * Replaces the stored stats for the goods ids in the given items.
     */
    private void insertGoodsDataItem(List<CompanyStoreOrderItem> itemList) {
        // Distinct goods ids in the order they first appear; these ids drive both the stats and
        // the delete.
        List<String> goodsIds = itemList.stream().map(CompanyStoreOrderItem::getGoodsId).distinct().collect(Collectors.toList());
        Map<String, List<CompanyStoreOrderItem>> itemMap = itemList.stream().collect(Collectors.groupingBy(CompanyStoreOrderItem::getGoodsId));
        // allList holds the insert batches and i indexes the batch being filled.
        List<List<CompanyGoodsItem>> allList = new ArrayList<>(10);
        List<CompanyGoodsItem> dataItemList = new ArrayList<>(1000);
        allList.add(dataItemList);
        int i = 0;
        for (String goodsId : goodsIds) {
            List<CompanyStoreOrderItem> items = itemMap.get(goodsId);
            for (String queryDay : dayList) {
                List<CompanyGoodsItem> nList = allList.get(i);
                CompanyGoodsItem goodsDataItem = getGoodsDataItem(goodsId,items,queryDay);
                nList.add(goodsDataItem);
                // 每批最多1000条，满了换新批次
                if (nList.size() == 1000){
                    // A new empty batch is started as soon as one reaches 1000 rows, so a row
                    // count that is an exact multiple of 1000 leaves an empty last batch, e.g. 250
                    // goods times 4 windows gives one full batch and one empty batch with i = 1.
                    i++;
                    allList.add(new ArrayList<>(1000));
                }
            }
        }
        log.info("------------start GoodsStatJob cursor -----------"+i);
        // Deleting comes before inserting so each goods keeps only the rows from this run; goods
        // that no longer appear in the order items keep their old rows.
        companyGoodsItemService.deleteBatch(goodsIds);
        companyGoodsItemService.insertBatch(allList);
    }


    private CompanyGoodsItem getGoodsDataItem(String goodsId, List<CompanyStoreOrderItem> items, String queryDay) {
        // dates[0] is the inclusive start and dates[1] the exclusive end of the window, as applied
        // by the filter below.
        Date[] dates = TimeTranslateUtil.dayToDate(queryDay);

        CompanyGoodsItem dataItem = new CompanyGoodsItem();
        BigDecimal price = BigDecimal.ZERO;
        long salesNum = 0;
        long salesNumLive = 0;
        long salesNumVideo = 0;
        long topmanNum = 0;
        long livesNum = 0;
        long videosNum = 0;
        BigDecimal browsesNum = BigDecimal.ZERO;

        if (items != null && items.size() > 0) {
            // The unit price comes from the first order item of the goods, whatever its order
            // time.
            price = items.get(0).getPrice();
            // Items without an order time are dropped, and the rest must fall in [dates[0],
            // dates[1]).
            List<CompanyStoreOrderItem> finalItems = items.stream().filter(h -> h.getOrderTime() != null && (h.getOrderTime().after(dates[0]) || h.getOrderTime().equals(dates[0])) && h.getOrderTime().before(dates[1])).collect(Collectors.toList());
            if (finalItems.size() > 0) {
                List<CompanyStoreOrderItem> lives = finalItems.stream().filter(h->StringUtils.isNotBlank(h.getLiveId())).collect(Collectors.toList());
                if (lives.size() > 0) {
                    salesNumLive = lives.stream().map(CompanyStoreOrderItem::getGoodsQuantity).reduce(0L, Long::sum);
                    livesNum = lives.stream().map(CompanyStoreOrderItem::getLiveId).distinct().count();
                }
                // An item that has both a live id and a video id is counted in both the live and
                // the video totals.
                List<CompanyStoreOrderItem> videos = finalItems.stream().filter(h->StringUtils.isNotBlank(h.getVideoId())).collect(Collectors.toList());
                if (videos.size() > 0) {
                    salesNumVideo = videos.stream().map(CompanyStoreOrderItem::getGoodsQuantity).reduce(0L, Long::sum);
                    videosNum = videos.stream().map(CompanyStoreOrderItem::getVideoId).distinct().count();
                }
                // Items with neither a live id nor a video id add nothing to salesNum.
                salesNum = salesNumLive + salesNumVideo;
                // Distinct topman ids over all items in the window; a null id counts as one value.
                topmanNum = finalItems.stream().map(CompanyStoreOrderItem::getTopmanId).distinct().count();
            }
        }


        dataItem.setElsAccount("100000");
        dataItem.setGoodsId(goodsId);
        dataItem.setSalesNum(salesNum+"");
        // Min and max are both price times quantity, e.g. price 19.90 and 3 sold give 59.70.
        dataItem.setSalesAmountMin(price.multiply(new BigDecimal(salesNum))+"");
        dataItem.setSalesAmountMax(price.multiply(new BigDecimal(salesNum))+"");
        dataItem.setSalesNumLive(salesNumLive+"");
        dataItem.setSalesNumVideo(salesNumVideo+"");
        dataItem.setTopmanNum(topmanNum+"");
        dataItem.setLivesNum(livesNum+"");
        dataItem.setVideosNum(videosNum+"");
        // browsesNum is never changed from zero, so every row stores "0".
        dataItem.setBrowsesNum(browsesNum+"");
        dataItem.setQueryDay(queryDay);
        dataItem.setCreateTime(new Date());
        dataItem.setCreateBy("admin");
        dataItem.setUpdateTime(new Date());
        dataItem.setUpdateBy("admin");
        return dataItem;
    }
}
