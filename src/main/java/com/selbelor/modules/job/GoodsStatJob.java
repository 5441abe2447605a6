/*
 * Recomputes per-goods statistics over windows of 1, 7, 30 and 90 days. The inputs are the daily
 * GoodsItem rows and the live and video records returned by listByGoodsIds. execute counts pages
 * of 5000 items with getPages and then passes each page to insertGoodsDataItem. That method groups
 * the page's rows by goods id and builds one GoodsDataItem per goods and window with
 * getGoodsDataItem. It then deletes the existing data items for those goods and inserts the new
 * ones. Totals come only from the rows of the page being processed, and any exception stops the
 * remaining pages.
 */
package com.selbelor.modules.job;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.utils.TimeTranslateUtil;
import com.selbelor.modules.goods.entity.GoodsDataItem;
import com.selbelor.modules.goods.entity.GoodsItem;
import com.selbelor.modules.topman.mapper.GoodsItemMapper;
import com.selbelor.modules.goods.service.GoodsDataItemService;
import com.selbelor.modules.goods.vo.GoodsRecordVO;
import com.selbelor.modules.topman.mapper.TopManGoodsItemListMapper;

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
public class GoodsStatJob implements JobRpcService {

    private static final Logger log = LoggerFactory.getLogger(GoodsStatJob.class);

    @Resource
    private GoodsItemMapper goodsItemMapper;
    @Resource
    private GoodsDataItemService goodsDataItemService;
    @Resource
    private TopManGoodsItemListMapper topManGoodsItemListMapper;

    /**
     * These window lengths are passed as text to dayToDate. Their order decides the order of the
     * four rows built for each goods.
     */
    private List<String> dayList = new ArrayList<String>() {{
        add("1");
        add("7");
        add("30");
        add("90");
    }};

    /**
     * Fetches page 1 only to read the total, then rounds total / size up. For example, 12001 items
     * with size 5000 give 2 full pages plus 1 for the remainder, 3 in all. With 0 items it returns
     * 0, so execute processes nothing.
     */
    private long getPages(int size) {
        Page<GoodsItem> page = new Page<>(1, size);
        IPage<GoodsItem> itemPage = goodsItemMapper.goodsItemPage(page);
        long pages = itemPage.getTotal() / itemPage.getSize();
        if (itemPage.getTotal() % itemPage.getSize() != 0) {
            pages++;
        }
        return pages;
    }

    @Override
    public void execute(String parameter) {
        log.info("------------start GoodsStatJob-----------");
        try {
            int size = 5000;
            long pages = getPages(size);
            // MyBatis-Plus pages are numbered from 1, so the loop runs from 1 through pages
            // inclusive.
            for (int i = 1; i < pages + 1; i++) {
                Page<GoodsItem> page = new Page<>(i, size);
                IPage<GoodsItem> itemPage = goodsItemMapper.goodsItemPage(page);
                log.info("------------insertGoodsDataItem-----------pages:" + i);
                insertGoodsDataItem(itemPage.getRecords());
            }
        } catch (Exception e) {
            log.error("GoodsStatJob error ", e);
        }
    }

    private void insertGoodsDataItem(List<GoodsItem> itemList) {
        // distinct keeps the order in which goods ids first appear. groupingBy on the next line
        // throws if any row has a null goods id.
        List<String> goodsIds = itemList.stream().map(GoodsItem::getGoodsId).distinct().collect(Collectors.toList());
        Map<String, List<GoodsItem>> itemMap = itemList.stream().collect(Collectors.groupingBy(GoodsItem::getGoodsId));
        // Records for all goods on the page are fetched in one query and then grouped by goods id.
        List<GoodsRecordVO> recordList = topManGoodsItemListMapper.listByGoodsIds(goodsIds);
        Map<String, List<GoodsRecordVO>> recordmMap = recordList.stream().collect(Collectors.groupingBy(GoodsRecordVO::getGoodsId));
        // Each goods adds four rows, so 250 goods fill one chunk of 1000. For example, 300 goods
        // give 1200 rows, split into chunks of 1000 and 200.
        List<List<GoodsDataItem>> allList = new ArrayList<List<GoodsDataItem>>(10);
        List<GoodsDataItem> dataItemList = new ArrayList<GoodsDataItem>(1000);
        allList.add(dataItemList);
        int i = 0;
        for (String goodsId : goodsIds) {
            List<GoodsItem> items = itemMap.get(goodsId);
            List<GoodsRecordVO> records = recordmMap.get(goodsId);
            for (String queryDay : dayList) {
                List<GoodsDataItem> nList = allList.get(i);
                GoodsDataItem goodsDataItem = getGoodsDataItem(goodsId, items, records, queryDay);
                nList.add(goodsDataItem);
                if (nList.size() == 1000) {
                    i++;
                    allList.add(new ArrayList<GoodsDataItem>(1000));
                }
            }
        }
        log.info("------------start GoodsStatJob cursor -----------" + i);
        // Deleting before inserting leaves one set of four window rows per goods after each run,
        // instead of adding duplicates.
        goodsDataItemService.deleteBatch(goodsIds);
        goodsDataItemService.insertBatch(allList);
    }

    /**
     * As used by the filters below, dates[0] is an inclusive start and dates[1] an exclusive end.
     * The goods id needs no rows or records: without them every count stays zero.
     */
    private GoodsDataItem getGoodsDataItem(String goodsId, List<GoodsItem> items, List<GoodsRecordVO> records, String queryDay) {
        Date[] dates = TimeTranslateUtil.dayToDate(queryDay);
        GoodsDataItem dataItem = new GoodsDataItem();
        BigDecimal price = BigDecimal.ZERO;
        BigDecimal salesNum = BigDecimal.ZERO;
        BigDecimal salesNumLive = BigDecimal.ZERO;
        BigDecimal salesNumVideo = BigDecimal.ZERO;
        BigDecimal topmanNum = BigDecimal.ZERO;
        BigDecimal livesNum = BigDecimal.ZERO;
        BigDecimal videosNum = BigDecimal.ZERO;
        BigDecimal browsesNum = BigDecimal.ZERO;
        if (items != null && items.size() > 0) {
            List<GoodsItem> finalItems = items.stream().filter(h ->
                    h.getSaleDate() != null && (h.getSaleDate().after(dates[0]) || h.getSaleDate().equals(dates[0])) && h.getSaleDate().before(dates[1])).collect(Collectors.toList());
            // The price comes from the first row of the goods whether or not that row falls inside
            // the window.
            price = items.get(0).getPrice();
            if (finalItems.size() > 0) {
                // reduce adds the values in order, so a null in any summed field throws
                // NullPointerException and ends the run.
                salesNum = finalItems.stream().map(GoodsItem::getSalesNum).reduce(BigDecimal.ZERO, BigDecimal::add);
                topmanNum = finalItems.stream().map(GoodsItem::getTopmanNum).reduce(BigDecimal.ZERO, BigDecimal::add);
                browsesNum = finalItems.stream().map(GoodsItem::getBrowsesNum).reduce(BigDecimal.ZERO, BigDecimal::add);
            }
        }
        if (records != null && records.size() > 0) {
            List<GoodsRecordVO> lives = records.stream().filter(h ->
                    h.getLiveStartTime() != null && (h.getLiveStartTime().after(dates[0]) || h.getLiveStartTime().equals(dates[0])) && h.getLiveStartTime().before(dates[1])).collect(Collectors.toList());
            if (lives.size() > 0) {
                salesNumLive = lives.stream().map(GoodsRecordVO::getSalesNumLive).reduce(BigDecimal.ZERO, BigDecimal::add);
                // livesNum counts the records whose live start falls in the window, while
                // salesNumLive sums their live sales.
                livesNum = new BigDecimal(lives.size());
            }
            List<GoodsRecordVO> videos = records.stream().filter(h ->
                    h.getVideoPublishTime() != null && (h.getVideoPublishTime().after(dates[0]) || h.getVideoPublishTime().equals(dates[0])) && h.getVideoPublishTime().before(dates[1])).collect(Collectors.toList());
            if (videos.size() > 0) {
                salesNumVideo = videos.stream().map(GoodsRecordVO::getSalesNumVideo).reduce(BigDecimal.ZERO, BigDecimal::add);
                videosNum = new BigDecimal(videos.size());
            }
        }
        dataItem.setElsAccount("100000");
        dataItem.setGoodsId(goodsId);
        dataItem.setSalesNum(salesNum);
        // Minimum and maximum amount are both price times window sales. For example, price 12.5
        // and 4 sales give 50.0 for both.
        dataItem.setSalesAmountMin(price.multiply(salesNum));
        dataItem.setSalesAmountMax(price.multiply(salesNum));
        dataItem.setSalesNumLive(salesNumLive);
        dataItem.setSalesNumVideo(salesNumVideo);
        dataItem.setTopmanNum(topmanNum);
        dataItem.setLivesNum(livesNum);
        dataItem.setVideosNum(videosNum);
        dataItem.setBrowsesNum(browsesNum);
        if (browsesNum != null && browsesNum.compareTo(BigDecimal.ZERO) > 0) {
            // Dividing at scale 4 with rounding mode 4 (half up) turns 3 sales over 8 views into
            // "0.3750". When there are no views, the rate is left unset.
            dataItem.setConvertRate(salesNum.divide(browsesNum, 4, 4).toString());
        }
        dataItem.setQueryDay(queryDay);
        dataItem.setCreateTime(new Date());
        dataItem.setCreateBy("admin");
        dataItem.setUpdateTime(new Date());
        dataItem.setUpdateBy("admin");
        return dataItem;
    }

}
