/*
 * Copies shop detail documents from MongoDB into shop head and shop item entities, one of each per
 * document, with the item's head id set to the document _id. execute walks the whole collection
 * and flushes every 1000 documents, then once more at the end for the remainder. Each flush saves
 * the heads, calls deleteBatch with the distinct head ids, then saves the new items. Goods, live
 * and video counts for an item are summed from rows fetched per shop through
 * TopManShopItemListService.
 */
package com.selbelor.modules.industryinfo.job;

import cn.hutool.core.collection.CollectionUtil;

import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.modules.store.entity.StoreHead;
import com.selbelor.modules.store.entity.StoreItem;
import com.selbelor.modules.topman.entity.TopManShopItemList;
import com.selbelor.modules.job.utils.DataFormatUtils;
import com.selbelor.modules.store.service.StoreHeadService;
import com.selbelor.modules.store.service.StoreItemService;
import com.selbelor.modules.industryinfo.service.TopManShopItemListService;
import com.mongodb.client.MongoCursor;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.bson.Document;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.stereotype.Component;

@Component
public class StoreJob implements JobRpcService {

    private static final Logger log = LoggerFactory.getLogger(StoreJob.class);

    private final String STORE_COLLECTION_NAME = "tb_doudian_shop_detail";

    /**
     * Only the cursor's fetch size; writes are flushed every 1000 documents, a separate count kept
     * in execute.
     */
    private final int BATCH_SIZE = 5000;

    @Resource
    private StoreHeadService storeHeadService;
    @Resource
    private StoreItemService storeItemService;
    @Resource
    private MongoTemplate mongoTemplate;
    @Resource
    private TopManShopItemListService topManShopItemListService;

    @Override
    public void execute(String s) {
        log.info("------------start StoreJob-----------");
        int i = 0;
        try (MongoCursor<Document> cursor = mongoTemplate.getCollection(STORE_COLLECTION_NAME).find()
                .noCursorTimeout(true).batchSize(BATCH_SIZE).cursor()) {
            List<StoreHead> headList = new ArrayList<>();
            List<StoreItem> itemList = new ArrayList<>();
            log.info("------------start StoreJob cursor -----------1");
            while (cursor.hasNext()) {
                // i counts every document read, including ones that fail to convert, so a flush
                // can hold fewer than 1000 heads.
                i++;
                Document doc = cursor.next();
                try {
                    // Head and item are both built before either is added, so a failure in either
                    // skips the whole document and the two lists stay the same length.
                    StoreHead head = insertStoreHead(doc);
                    StoreItem item = insertStoreItem(doc);
                    headList.add(head);
                    itemList.add(item);
                } catch (Exception e) {
                    log.error("StoreJob error ",e);
                }
                // Example: 2500 documents flush at 1000 and 2000 inside the loop, then the last
                // 500 after it.
                if (i%1000 == 0) {
                    log.info("------------start StoreJob cursor -----------" +i);
                    try {
                        storeHeadService.saveOrUpdateBatch(headList);
                        List<String> headIds = itemList.stream().map(StoreItem::getHeadId).distinct().collect(Collectors.toList());
                        // Deleting by the flushed head ids before saveBatch keeps the new items
                        // from being stored next to items saved for the same shops earlier.
                        storeItemService.deleteBatch(headIds);
                        storeItemService.saveBatch(itemList);
                    } catch (Exception e) {
                        log.error("saveOrUpdateBatch error",e  );
                    }
                    // The lists are reset even when the flush threw, so a failed batch is dropped
                    // rather than retried with the next one.
                    headList = new ArrayList<>();
                    itemList = new ArrayList<>();
                }
            }
            log.info("------------start StoreJob cursor -----------"+i);
            // Final flush for the documents after the last multiple of 1000; unlike the flushes in
            // the loop, an exception here goes to the outer catch.
            storeHeadService.saveOrUpdateBatch(headList);
            List<String> headIds = itemList.stream().map(StoreItem::getHeadId).distinct().collect(Collectors.toList());
            storeItemService.deleteBatch(headIds);
            storeItemService.saveBatch(itemList);
        } catch (Exception e) {
            log.error("StoreJob error",e);
        }
    }

    private StoreHead insertStoreHead(Document doc) {
        StoreHead head = new StoreHead();
        head.setId(doc.getString("_id"));
        head.setLogo(doc.getString("shop_pic"));
        head.setElsAccount("100000");
        head.setName(doc.getString("shop_name"));
        head.setPlatform("1");
        head.setShopId(doc.getString("shop_id"));
        head.setCategory(doc.getString("shop_category"));
        // shop_dsr and shop_contact must both be present; a missing one leads to a
        // NullPointerException, and execute logs and skips the document.
        Map<String, BigDecimal> shopDsrs = getShopDsrs( (Document)doc.get("shop_dsr"));
        head.setExperienceNum(shopDsrs.get("experienceScore"));
        head.setGoodsExperience(shopDsrs.get("productExperienceScore"));
        head.setService(shopDsrs.get("shopServiceScore"));
        head.setLogisticsExperience(shopDsrs.get("logisticsScore"));
        Document shopContact = (Document) doc.get("shop_contact", Document.class);
        head.setShopPhone(shopContact.getString("phone"));


        return head;
    }

    private Map<String, BigDecimal> getShopDsrs(Document doc) {
        Map<String, BigDecimal> shopDsrs = new HashMap<>();
        BigDecimal experienceScore = BigDecimal.ZERO;
        BigDecimal productExperienceScore = BigDecimal.ZERO;
        BigDecimal logisticsScore = BigDecimal.ZERO;
        BigDecimal shopServiceScore = BigDecimal.ZERO;
        // A missing score stays zero, so the map always holds all four keys and the head never
        // receives null for a score.
        if (doc.get("experience_score") != null) {
            experienceScore = DataFormatUtils.numberToBigDecimal(doc.get("experience_score"));
        }
        if (doc.get("product_experience_score") != null) {
            productExperienceScore = DataFormatUtils.numberToBigDecimal(doc.get("product_experience_score"));
        }
        if (doc.get("logistics_score") != null) {
            logisticsScore = DataFormatUtils.numberToBigDecimal(doc.get("logistics_score"));
        }
        if (doc.get("shop_service_score") != null) {
            shopServiceScore = DataFormatUtils.numberToBigDecimal(doc.get("shop_service_score"));
        }

        shopDsrs.put("experienceScore",experienceScore);
        shopDsrs.put("productExperienceScore",productExperienceScore);
        shopDsrs.put("logisticsScore",logisticsScore);
        shopDsrs.put("shopServiceScore",shopServiceScore);

        return shopDsrs;
    }

    private StoreItem insertStoreItem(Document doc) {
        StoreItem item = new StoreItem();
        item.setElsAccount("100000");
        // The item's head id is the same _id as the head's, which is what each flush passes to
        // deleteBatch.
        item.setHeadId(doc.getString("_id"));
        // A missing shop_data gives null here, so getShopDatas throws and the document is skipped.
        Map<String, String> shopDatas = getShopDatas((Document) doc.get("shop_data"));
        item.setSalesNum(DataFormatUtils.stringToBigDecimal(shopDatas.get("sellNum")));
        item.setTopmanNum(DataFormatUtils.stringToBigDecimal(shopDatas.get("authorNum")));
        // 30 matches the 30-day fields sell_num30 and author_num30 read in getShopDatas.
        item.setQueryDay("30");
        List<TopManShopItemList> list = topManShopItemListService.selectByShopId(doc.getString("shop_id"));
        if (CollectionUtil.isNotEmpty(list)) {
            // Example: rows with goods quantities 3 and 5 give 8; a null quantity in any row makes
            // add throw and the document is skipped. With no rows, the three counts are left
            // unset.
            BigDecimal goodsNum = list.stream().map(TopManShopItemList::getPopularizeGoodsQuantity).reduce(BigDecimal.ZERO, BigDecimal::add);
            BigDecimal livesNum = list.stream().map(TopManShopItemList::getLiveQuantity).reduce(BigDecimal.ZERO,BigDecimal::add);
            BigDecimal videosNum = list.stream().map(TopManShopItemList::getVideoQuantity).reduce(BigDecimal.ZERO,BigDecimal::add);
            item.setGoodsNum(goodsNum);
            item.setLivesNum(livesNum);
            item.setVideosNum(videosNum);
        }
        return item;
    }

    private Map<String, String> getShopDatas(Document doc) {
        Map<String, String> shopDatas = new HashMap<>();
        String sellNum = "";
        String authorNum = "";
        // The values must be strings, as they are cast; a missing one becomes "" before reaching
        // stringToBigDecimal.
        if (doc.get("sell_num30") != null) {
            sellNum = (String) doc.get("sell_num30");
        }
        if (doc.get("author_num30") != null) {
            authorNum = (String) doc.get("author_num30");
        }
        shopDatas.put("sellNum",sellNum);
        shopDatas.put("authorNum",authorNum);
        return shopDatas;
    }


}
