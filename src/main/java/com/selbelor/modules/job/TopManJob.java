/*
 * Copies influencer records from MongoDB collections into relational entities through the topman
 * services. execute walks every document of the uid collection and joins each one by _id with the
 * topman-data and profile collections to build a TopManInformationHead. It then calls genCoreData
 * for the same id. genCoreData reads the overview documents whose invite_id is that id, clears the
 * older brand, category, live and video rows for it, rebuilds them, and ends by calling
 * genSalesAnalyse, which does the same for the sales-analysis goods and shop rows. Head rows are
 * buffered and flushed in groups, while each influencer's child rows are written as soon as that
 * influencer is processed.
 */
package com.selbelor.modules.job;

import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.modules.job.utils.DataFormatUtils;
import com.selbelor.modules.topman.entity.TopManAnalysisDataItem;
import com.selbelor.modules.topman.entity.TopManBrandAnalysisItem;
import com.selbelor.modules.topman.entity.TopManCategoryAnalysisItem;
import com.selbelor.modules.topman.entity.TopManGoodsItemList;
import com.selbelor.modules.topman.entity.TopManInformationHead;
import com.selbelor.modules.topman.entity.TopManLiveItemList;
import com.selbelor.modules.topman.entity.TopManLiveItemMain;
import com.selbelor.modules.topman.entity.TopManShopItemList;
import com.selbelor.modules.topman.entity.TopManVideoItemList;
import com.selbelor.modules.topman.entity.TopManVideoItemMain;
import com.selbelor.modules.topman.service.TopManAnalysisDataItemService;
import com.selbelor.modules.topman.service.TopManBrandAnalysisItemService;
import com.selbelor.modules.topman.service.TopManCategoryAnalysisItemService;
import com.selbelor.modules.topman.service.TopManGoodsItemListService;
import com.selbelor.modules.topman.service.TopManInformationHeadService;
import com.selbelor.modules.topman.service.TopManLiveItemListService;
import com.selbelor.modules.topman.service.TopManLiveItemMainService;
import com.selbelor.modules.industryinfo.service.TopManShopItemListService;
import com.selbelor.modules.topman.service.TopManVideoItemListService;
import com.selbelor.modules.topman.service.TopManVideoItemMainService;
import com.mongodb.client.MongoCursor;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.bson.Document;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.scheduling.annotation.Async;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.stereotype.Component;

/**
 * Job component implementing JobRpcService. Apart from injected beans it holds only constant
 * collection names, so all working data lives in method locals and passes between methods as
 * arguments. Every row it writes carries the fixed elsAccount 100000.
 */
@Slf4j
@Component
@EnableScheduling
public class TopManJob implements JobRpcService {

    /**
     * TOPMAN_DATA_NAME and TOPMAN_PROFILE_NAME are looked up by the uid document's _id, and
     * TOPMAN_COLLECTION_NAME is the collection execute iterates.
     */
    private final String TOPMAN_DATA_NAME = "tb_topman_data";
    private final String TOPMAN_COLLECTION_NAME = "tb_doudian_daren_uid";

    /**
     * The overview and sales-analysis collections are queried by invite_id equal to the influencer
     * id. The live and video detail collections are looked up by the _id of an overview document,
     * and only the first match is used.
     */
    private final String TOPMAN_CORE_DATA_NAME = "tb_doudian_daren_overview";
    private final String TOPMAN_PROFILE_NAME = "tb_doudian_daren_profile";
    private final String TOPMAN_LIVE_DATA_NAME = "tb_doudian_daren_LiveDetail";
    private final String TOPMAN_VIDEO_DATA_NAME = "tb_doudian_daren_VideoDetail";
    private final String TOPMAN_SALASANALYSE_DATA_NAME = "tb_doudian_daren_salesAnalyse";

    /**
     * This is only the cursor fetch size, meaning how many documents the driver pulls per round
     * trip; head rows are flushed on a separate count of 1000 in execute.
     */
    private final int BATCH_SIZE = 500;

    /**
     * Each service below persists one entity type. Most are cleared with deleteByMainId before a
     * rebuild, while the head and analysis services are written with saveOrUpdateBatch instead.
     */
    @Resource
    private TopManInformationHeadService topManInformationHeadService;
    @Resource
    private TopManBrandAnalysisItemService topManBrandAnalysisItemService;
    @Resource
    private TopManCategoryAnalysisItemService topManCategoryAnalysisItemService;
    @Resource
    private TopManLiveItemMainService topManLiveItemMainService;
    @Resource
    private TopManLiveItemListService topManLiveItemListService;
    @Resource
    private TopManVideoItemMainService topManVideoItemMainService;
    @Resource
    private TopManVideoItemListService topManVideoItemListService;
    @Resource
    private TopManAnalysisDataItemService topManAnalysisDataItemService;
    @Resource
    private TopManGoodsItemListService topManGoodsItemListService;
    @Resource
    private TopManShopItemListService topManShopItemListService;

    @Resource
    private MongoTemplate mongoTemplate;

    /**
     * Processes every uid document in one pass. A failure on one document is logged and skipped so
     * the pass continues. A failure opening or reading the cursor, or in the final save, ends the
     * whole run through the outer catch.
     */
    @Override
    public void execute(String parameter) {
        log.info("------------start TopManJob-----------");
        // Counts every document read, including ones whose processing failed, so a flush at a
        // multiple of 1000 can hold fewer than 1000 heads.
        int i = 0;
        // noCursorTimeout keeps the server from dropping the cursor while slow per-document work
        // runs between fetches, and try-with-resources closes it on every exit path.
        try (MongoCursor<Document> cursor = mongoTemplate.getCollection(TOPMAN_COLLECTION_NAME).find()
                .noCursorTimeout(true).batchSize(BATCH_SIZE).cursor()) {
            List<TopManInformationHead> entityList = new ArrayList<>();
            log.info("------------start TopManJob cursor -----------" + 1);
            while (cursor.hasNext()) {
                i++;
                Document doc = cursor.next();
                try {
                    // The uid document's _id is read as a String, and that same value becomes the
                    // head id and the key for every child lookup.
                    String id = doc.getString("_id");
                    Document inquerDoc = new Document();
                    inquerDoc.append("_id", id);
                    // first() yields null when no document matches; genTopMan and genData check
                    // for null and empty before reading these.
                    Document topmapData = mongoTemplate.getCollection(TOPMAN_DATA_NAME).find(inquerDoc).first();
                    Document profileData = mongoTemplate.getCollection(TOPMAN_PROFILE_NAME).find(inquerDoc).first();
                    // genTopMan runs first, so if it throws, the catch below also skips
                    // genCoreData for this influencer. If genCoreData throws instead, the head is
                    // already in the buffer and is still saved.
                    entityList.add(genTopMan(doc, profileData, topmapData));
                    genCoreData(doc, id);
                } catch (Exception e) {
                    log.error("doc error ", doc);
                    log.error("genTopMan error ", e);
                }
                // Flushes the buffer each time the count reaches a multiple of 1000. With 2500
                // documents this saves at 1000 and 2000, and the last 500 are saved after the
                // loop.
                if (i % 1000 == 0) {
                    log.info("------------start TopManJob cursor -----------" + i);
                    try {
                        topManInformationHeadService.saveOrUpdateBatch(entityList);
                    } catch (Exception e) {
                        log.error("saveOrUpdateBatch error", e);
                    }
                    // The buffer is replaced whether or not the save succeeded, so a batch whose
                    // save threw is not attempted again.
                    entityList = new ArrayList<>();
                }
            }
            log.info("------------start TopManJob cursor -----------" + i);
            // Saves the remainder, which may be an empty list; an exception here is caught by the
            // outer handler.
            topManInformationHeadService.saveOrUpdateBatch(entityList);
        } catch (Exception e) {
            log.error("mongodb error", e);
        }
    }

    /**
     * Looks up the video detail document that shares the overview document's _id and maps it
     * through getTopManVideo. It returns null when that document is absent or empty, so
     * genCoreData skips it. ParseExceptions from date parsing pass through to genCoreData.
     */
    private TopManVideoItemMain genVideoData(Document coreData, String headId) throws ParseException {
        Document inquerDoc = new Document();
        inquerDoc.append("_id", coreData.getString("_id"));
        Document videoData = mongoTemplate.getCollection(TOPMAN_VIDEO_DATA_NAME).find(inquerDoc).first();
        if (videoData != null && !videoData.isEmpty()) {
            return getTopManVideo(videoData, headId, coreData);
        }
        return null;
    }

    /**
     * Combines two sources. doc, the video detail document, supplies the id, period and overall
     * video metrics, while coreData's video_data sub-document supplies the goods-video figures. A
     * coreData without video_data makes videoDoc null, and the first read from it throws. The
     * detail rows are saved through genVideoRecode before this main row is returned.
     */
    private TopManVideoItemMain getTopManVideo(Document doc, String id, Document coreData) throws ParseException {
        TopManVideoItemMain itemMain = new TopManVideoItemMain();
        Document videoDoc = coreData.get("video_data",Document.class);

        itemMain.setId(doc.getString("_id"));
        itemMain.setHeadId(id);
        itemMain.setElsAccount("100000");
        itemMain.setStatisticsType(doc.getString("days"));
        // Unlike getLiveMain, the statistics date comes from the overview document, not from the
        // detail document.
        itemMain.setStatisticsDate(coreData.getString("date"));

        itemMain.setGoodsVideoQuantity(DataFormatUtils.numberToBigDecimal(videoDoc.get("count")));
        itemMain.setGoodsPlayQuantity(DataFormatUtils.numberToBigDecimal(videoDoc.get("watching_num")));
        itemMain.setSalesAvgLow(DataFormatUtils.numberToBigDecimal(videoDoc.get("sale_low")));
        itemMain.setSalesAvgHigh(DataFormatUtils.numberToBigDecimal(videoDoc.get("sale_high")));
        itemMain.setGpmLow(DataFormatUtils.numberToBigDecimal(videoDoc.get("GPM_low")));
        itemMain.setGpmHigh(DataFormatUtils.numberToBigDecimal(videoDoc.get("GPM_high")));
        itemMain.setProportionOfSales(DataFormatUtils.numberToBigDecimal(videoDoc.get("percentage")));

        itemMain.setVideoQuantity(DataFormatUtils.numberToBigDecimal(doc.get("video_num")));
        itemMain.setPlayQuantity(DataFormatUtils.stringToBigDecimal(doc.getString("play_times")));
        itemMain.setPlayFullRate(DataFormatUtils.numberToBigDecimal(doc.get("finish_rate")));
        itemMain.setLikesQuantity(DataFormatUtils.stringToBigDecimal(doc.getString("like_num")));
        itemMain.setCommentsQuantity(DataFormatUtils.stringToBigDecimal(doc.getString("comment_num")));
        itemMain.setForwardQuantity(DataFormatUtils.stringToBigDecimal(doc.getString("reshare_num")));
        // The VideoDetail_List rows get mainId equal to this main row's id, which links them to
        // it, and headId equal to the influencer id.
        genVideoRecode(doc.get("VideoDetail_List", List.class), id, doc.getString("_id"));
        return itemMain;
    }

    /**
     * Maps each video entry to a list row and saves them in one batch. A null list throws at the
     * loop, and an entry whose date_create cannot be parsed throws ParseException; in both cases
     * nothing from this call is saved.
     */
    @Async
    public void genVideoRecode(List<Document> videos, String headId, String mainId) throws ParseException {
        List<TopManVideoItemList> entityList = new ArrayList<>();
        for (Document video : videos) {
            TopManVideoItemList item = new TopManVideoItemList();
            item.setMainId(mainId);
            item.setHeadId(headId);
            item.setElsAccount("100000");

            item.setVideoId(video.getString("videoId"));
            item.setVideoInfo(video.getString("content_url"));
            item.setPublishTime(DataFormatUtils.stringToDate(video.getString("date_create")));
            item.setPlayQuantity(DataFormatUtils.stringToBigDecimal(video.getString("play_times")));
            item.setInteractionRate(DataFormatUtils.numberToBigDecimal(video.get("interact_rate")));
            item.setSalesAmountLow(DataFormatUtils.numberToBigDecimal(video.get("sale_low")));
            item.setSalesAmountHigh(DataFormatUtils.numberToBigDecimal(video.get("sale_high")));
            item.setGpmLow(DataFormatUtils.numberToBigDecimal(video.get("GPM_low")));
            item.setGpmHigh(DataFormatUtils.numberToBigDecimal(video.get("GPM_high")));

            item.setGoodsQuantity(DataFormatUtils.stringToBigDecimal(video.getString("promotion_sum")));
            entityList.add(item);

        }
        // An empty list is not passed to saveBatch.
        if (entityList.size() > 0) {
            topManVideoItemListService.saveBatch(entityList);
        }
    }

    /**
     * Live counterpart of genVideoData: the live detail document with the overview document's _id
     * is mapped through getLiveMain, and null is returned when none exists.
     */
    private TopManLiveItemMain genLiveData(Document coreData, String headId) throws ParseException {
        Document inquerDoc = new Document();
        inquerDoc.append("_id", coreData.getString("_id"));
        Document liveData = mongoTemplate.getCollection(TOPMAN_LIVE_DATA_NAME).find(inquerDoc).first();
        if (liveData != null && !liveData.isEmpty()) {
            return getLiveMain(liveData, headId, coreData);
        }
        return null;
    }

    /**
     * doc is the live detail document and supplies the id, period, date and broadcast metrics,
     * while coreData's live_data sub-document supplies the goods-live figures. If live_data is
     * missing, liveData is null and the reads from it throw before any list row is saved. That
     * ends genCoreData's loop through its catch.
     */
    private TopManLiveItemMain getLiveMain(Document doc, String id, Document coreData) throws ParseException {
        Document liveData = coreData.get("live_data",Document.class);

        TopManLiveItemMain itemMain = new TopManLiveItemMain();
        itemMain.setId(doc.getString("_id"));
        itemMain.setHeadId(id);
        itemMain.setElsAccount("100000");

        itemMain.setStatisticsType(doc.getString("days"));
        // Here the statistics date is taken from the detail document itself.
        itemMain.setStatisticsDate(doc.getString("date"));

        itemMain.setInteractionRate(DataFormatUtils.numberToBigDecimal(doc.get("interact_rate")));
        itemMain.setLiveQuantity(DataFormatUtils.numberToBigDecimal(doc.get("live_count")));
        itemMain.setLiveDays(DataFormatUtils.numberToBigDecimal(doc.get("work_day_count")));
        itemMain.setLiveDurationAvg(DataFormatUtils.numberToBigDecimal(doc.get("live_duration")));
        itemMain.setLiveViewers(DataFormatUtils.numberToBigDecimal(doc.get("watching_num")));
        itemMain.setOnlinePopulationAvg(DataFormatUtils.numberToBigDecimal(doc.get("online_avg")));
        itemMain.setOnlinePopulationMax(DataFormatUtils.numberToBigDecimal(doc.get("online_peak")));
        itemMain.setWatchDurationAvg(DataFormatUtils.numberToBigDecimal(doc.get("watching_duration_avg")));


        itemMain.setGoodsLiveQuantity(DataFormatUtils.numberToBigDecimal(liveData.get("count")));
        itemMain.setGoodsLiveViewers(DataFormatUtils.numberToBigDecimal(liveData.get("watching_num")));
        itemMain.setGoodsSalesAvgLow(DataFormatUtils.numberToBigDecimal(liveData.get("sale_low")));
        itemMain.setGoodsSalesAvgHigh(DataFormatUtils.numberToBigDecimal(liveData.get("sale_high")));
        itemMain.setGoodsGpmLow(DataFormatUtils.numberToBigDecimal(liveData.get("GPM_low")));
        itemMain.setGoodsGpmHigh(DataFormatUtils.numberToBigDecimal(liveData.get("GPM_high")));
        itemMain.setProportionOfSales(DataFormatUtils.numberToBigDecimal(liveData.get("percentage")));

        // Live list rows are saved here, before genCoreData saves the main rows, so they exist
        // even if a later overview document fails.
        genLiveRecode(doc.get("LiveDetail_List",List.class), id, doc.getString("_id"));
        return itemMain;
    }

    /**
     * Maps each live entry to a list row and passes the batch to saveBatch whether or not it is
     * empty; any exception stops the call before that save.
     */
    @Async
    public void genLiveRecode(List<Document> lives, String headId, String mainId) throws ParseException {
        List<TopManLiveItemList> entityList = new ArrayList<>();
        for (Document recode : lives) {
            TopManLiveItemList item = new TopManLiveItemList();
            item.setMainId(mainId);
            item.setHeadId(headId);
            item.setElsAccount("100000");

            item.setLiveId(recode.getString("roomId"));
            item.setWatchQuantity(DataFormatUtils.stringToBigDecimal(recode.getString("viewer")));
            item.setGoodsQuantity(DataFormatUtils.stringToBigDecimal(recode.getString("promotion_sum")));
            item.setWatchDurationAvg(DataFormatUtils.stringToBigDecimal(recode.getString("average_watching_time")));

            // The first item of date_section is parsed as the start time and the second as the
            // duration. A list with fewer than two items throws IndexOutOfBoundsException, and a
            // missing field throws at get(0).
            List<String> dateSection = recode.getList("date_section", String.class);
            item.setLiveTime(DataFormatUtils.stringToDate(dateSection.get(0)));
            item.setLiveDuration(DataFormatUtils.stringToBigDecimal(dateSection.get(1)));
            item.setGpmLow(DataFormatUtils.numberToBigDecimal(recode.get("GPM_low")));
            item.setGpmHigh(DataFormatUtils.numberToBigDecimal(recode.get("GPM_high")));
            item.setSalesAmountLow(DataFormatUtils.numberToBigDecimal(recode.get("live_sale_low")));
            item.setSalesAmountHigh(DataFormatUtils.numberToBigDecimal(recode.get("live_sale_high")));

            entityList.add(item);
        }
        topManLiveItemListService.saveBatch(entityList);
    }

    /**
     * Rebuilds one influencer's sales-analysis rows from every sales-analysis document with a
     * matching invite_id. commerceDays, taken from the overview data by genCoreData, is copied
     * onto each analysis row. Goods and shop rows are deleted and re-inserted, while analysis
     * rows, whose id is the sales document's _id, go through saveOrUpdateBatch.
     */
    @Async
    public void genSalesAnalyse(BigDecimal commerceDays, String id) {
        Document inquerDoc = new Document();
        inquerDoc.append("invite_id", id);

        // These deletes sit outside the try, so an exception from them propagates to execute's
        // per-document catch. Once they have run, a failure inside the try leaves the influencer
        // with no goods or shop rows, because all three saves happen only after the loop.
        topManGoodsItemListService.deleteByMainId(id);
        topManShopItemListService.deleteByMainId(id);
        try (MongoCursor<Document> cursor = mongoTemplate.getCollection(TOPMAN_SALASANALYSE_DATA_NAME).find(inquerDoc).noCursorTimeout(true).cursor()) {
            List<TopManAnalysisDataItem> entityList = new ArrayList<>();
            List<TopManShopItemList> shopList = new ArrayList<>();
            List<TopManGoodsItemList> goodsList = new ArrayList<>();
            while (cursor.hasNext()) {
                Document salesData = cursor.next();
                salesData.getString("days");
                TopManAnalysisDataItem analysisData = getAnalysisData(salesData, id);
                analysisData.setCommerceDays(commerceDays);
                // Shop and goods rows take the analysis row's id as mainId, linking each one to
                // the sales document it came from. A document lacking cooperateShop or sellProduct
                // makes the helper throw, which ends the whole pass via the catch.
                shopList.addAll(getShopList(salesData.get("cooperateShop",Document.class),id,analysisData.getId()));
                goodsList.addAll(getGoodsList(salesData.get("sellProduct",Document.class),id,analysisData.getId()));
                entityList.add(analysisData);
            }
            // Because saving happens only after the loop, one bad document prevents every save for
            // this influencer.
            topManAnalysisDataItemService.saveOrUpdateBatch(entityList);
            topManGoodsItemListService.saveBatch(goodsList);
            topManShopItemListService.saveBatch(shopList);
        } catch (Exception e) {
            log.error("genSalesAnalyse error", e);
        }

    }

    /**
     * Flattens the sellProduct sub-document. Each entry of indus_cat_list names a category and
     * holds a data_list of products, and each product becomes one row tagged with that category
     * name. Brand names come from a separate lookup built from brand_list.
     */
    private List<TopManGoodsItemList> getGoodsList(Document goods, String headId, String mainId) {
        List<TopManGoodsItemList> list = new ArrayList<>();
        List<Document> cateListDoc = goods.get("indus_cat_list",List.class);
        Map<String,String> brands = getBrands(goods.get("brand_list",List.class));
        for(Document cateShop : cateListDoc){
            String cateName = cateShop.getString("cate_name");
            DataFormatUtils.numberToBigDecimal(cateShop.get("vol"));

            List<Document> dataList = cateShop.get("data_list",List.class);
            for(Document doc : dataList){
                TopManGoodsItemList item = new TopManGoodsItemList();

                item.setElsAccount("100000");
                item.setHeadId(headId);
                item.setMainId(mainId);

                Document basice = doc.get("good_info",Document.class);
                item.setGoodsId(basice.getString("pidStr"));
                item.setGoodsTitle(basice.getString("title"));
                // Products not listed under any brand in brand_list get a null brand.
                item.setBrand(brands.get(item.getGoodsId()));
                item.setGoodsPicture(basice.getString("img"));
                item.setGoodsCategory(cateName);
                item.setPrice(DataFormatUtils.numberToBigDecimal(basice.get("cur_price")));
                item.setSalesRangeHigh(DataFormatUtils.numberToBigDecimal(doc.get("goods_sale_high")));
                item.setSalesRangeLow(DataFormatUtils.numberToBigDecimal(doc.get("goods_sale_low")));
                item.setLiveQuantity(DataFormatUtils.numberToBigDecimal(doc.get("related_live_times")));
                item.setVideoQuantity(DataFormatUtils.numberToBigDecimal(doc.get("related_video_num")));
                list.add(item);
            }
        }
        return list;
    }

    /**
     * Builds a map from product id to brand name. brand_list is grouped like indus_cat_list, and
     * each group's cate_name is used as the brand name for every product in its data_list.
     * Products without a pidStr are skipped. A product listed under two brands keeps the later
     * one, so p1 listed under A and then under B maps to B.
     */
    private Map<String, String> getBrands(List<Document> brandList) {
        Map<String,String> brands = new HashMap<>();
        for(Document brand : brandList){
            String brandName = brand.getString("cate_name");
            List<Document> dataList = brand.get("data_list",List.class);
            for(Document data : dataList){
                Document basic = data.get("good_info",Document.class);
                String id = basic.getString("pidStr");
                if(id != null){
                    brands.put(id,brandName);
                }
            }
        }
        return brands;
    }

    /**
     * Applies the same flattening as getGoodsList to cooperateShop: each category's data_list
     * entry becomes a shop row carrying the category name. The shop's identity comes from
     * basic_info, and its promotion figures come from the entry itself.
     */
    private List<TopManShopItemList> getShopList(Document shop, String headId, String mainId) {
        List<TopManShopItemList> list = new ArrayList<>();
        List<Document> cateListDoc = shop.get("indus_cat_list",List.class);
        for(Document cateShop : cateListDoc){
            String cateName = cateShop.getString("cate_name");
            DataFormatUtils.numberToBigDecimal(cateShop.get("vol"));
            List<Document> dataList = cateShop.get("data_list",List.class);
            for(Document doc : dataList){
                TopManShopItemList item = new TopManShopItemList();

                item.setElsAccount("100000");
                item.setHeadId(headId);
                item.setMainId(mainId);

                Document basice = doc.get("basic_info",Document.class);
                item.setShopId(basice.getString("shop_id"));
                item.setShopTitle(basice.getString("name"));
                item.setShopLogo(basice.getString("shop_avatar"));
                item.setGoodsCategory(cateName);
                item.setPopularizeGoodsQuantity(DataFormatUtils.numberToBigDecimal(doc.get("promotion_sum")));
                item.setPopularizeGmvLow(DataFormatUtils.numberToBigDecimal(doc.get("promotion_GMV_low")));
                item.setPopularizeGmvHigh(DataFormatUtils.numberToBigDecimal(doc.get("promotion_GMV_high")));
                item.setLiveQuantity(DataFormatUtils.numberToBigDecimal(doc.get("related_times")));
                item.setVideoQuantity(DataFormatUtils.numberToBigDecimal(doc.get("related_video_num")));
                list.add(item);
            }
        }
        return list;
    }

    /**
     * Builds one analysis row from a sales document, using the document's _id as the row id.
     * key_data gives the overall promotion figures, and live_data and video_data give the
     * per-channel ones. All three sub-documents must be present or the reads throw; the caller
     * sets commerceDays.
     */
    private TopManAnalysisDataItem getAnalysisData(Document doc, String headId) {
        TopManAnalysisDataItem data = new TopManAnalysisDataItem();
        data.setId(doc.getString("_id"));
        data.setHeadId(headId);
        data.setElsAccount("100000");

        Document keyData = doc.get("key_data",Document.class);
        Document liveData = doc.get("live_data",Document.class);
        Document videoData = doc.get("video_data",Document.class);

        data.setPopularizeGoodsQuantity(DataFormatUtils.numberToBigDecimal(keyData.get("promotion_sum")));
        data.setCooperationShopQuantity(DataFormatUtils.numberToBigDecimal(keyData.get("cooperate_shop_num")));
        data.setPriceAvg(DataFormatUtils.numberToBigDecimal(keyData.get("average_price")));
        data.setSaleTotalAmountLow(DataFormatUtils.numberToBigDecimal(keyData.get("sale_low")));
        data.setSaleTotalAmountHigh(DataFormatUtils.numberToBigDecimal(keyData.get("sale_high")));

        data.setStatisticsType(doc.getString("days"));
        data.setLiveCooperationShop(DataFormatUtils.numberToBigDecimal(liveData.get("cooperate_shop_num")));
        data.setLivePopularizeGoods(DataFormatUtils.numberToBigDecimal(liveData.get("promotion_sum")));
        data.setLivePriceAvg(DataFormatUtils.numberToBigDecimal(liveData.get("average_price")));
        data.setVideoCooperationShop(DataFormatUtils.numberToBigDecimal(videoData.get("cooperate_shop_num")));
        data.setVideoPopularizeGoods(DataFormatUtils.numberToBigDecimal(videoData.get("promotion_sum")));
        data.setVideoPriceAvg(DataFormatUtils.numberToBigDecimal(videoData.get("average_price")));

        return data;
    }

    /**
     * Rebuilds one influencer's overview-derived rows: brand and category analysis, live and video
     * main rows, and their list rows. Old rows are deleted first. One pass over the overview
     * documents then collects the brand, category and main rows, which are saved together after
     * the loop. genSalesAnalyse runs at the end whether or not this part failed.
     */
    @Async
    public void genCoreData(Document doc, String id) {
        Document inquerDoc = new Document();
        inquerDoc.append("invite_id", id);
        // Stays 0 when there is no overview document or when the first one fails before
        // total_work_day is read; this value is still passed to genSalesAnalyse.
        BigDecimal commerceDays = new BigDecimal(0);
        try (MongoCursor<Document> cursor = mongoTemplate.getCollection(TOPMAN_CORE_DATA_NAME).find(inquerDoc).noCursorTimeout(true).cursor()) {
            List<TopManBrandAnalysisItem> breadList = new ArrayList<>();
            List<TopManCategoryAnalysisItem> categoryList = new ArrayList<>();
            List<TopManLiveItemMain> liveMain = new ArrayList<>();
            List<TopManVideoItemMain> videoMainList = new ArrayList<>();
            // The deletes come after the cursor is opened, so a failure opening it leaves the old
            // rows in place. They precede the loop because genLiveRecode and genVideoRecode save
            // list rows during it.
            topManBrandAnalysisItemService.deleteByMainId(id);
            topManCategoryAnalysisItemService.deleteByMainId(id);
            topManLiveItemMainService.deleteByMainId(id);
            topManLiveItemListService.deleteByMainId(id);
            topManVideoItemMainService.deleteByMainId(id);
            topManVideoItemListService.deleteByMainId(id);
            log.info("------------start genCoreData cursor -----------" + 1);
            while (cursor.hasNext()) {
                Document coreData = cursor.next();
                Document keyData = coreData.get("key_data",Document.class);
                // Overwritten by each overview document, so when there are several documents the
                // value from the last one read wins.
                commerceDays = DataFormatUtils.numberToBigDecimal(keyData.get("total_work_day"));
                Document saleAnalysis = coreData.get("sale_analysis", Document.class);
                // days is stored as the statistics type of every brand and category row produced
                // from this document.
                String days = coreData.getString("days");
                breadList.addAll(genBrandItem(saleAnalysis, id, days));
                categoryList.addAll(genTopManCategoryAnalysisItem(saleAnalysis, id, days));
                TopManLiveItemMain main = genLiveData(coreData, id);
                if (main != null) {
                    liveMain.add(main);
                }

                TopManVideoItemMain videoMain = genVideoData(coreData, id);
                if (videoMain != null) {
                    videoMainList.add(videoMain);
                }
            }
            // These rows are saved only when the loop finishes. An exception in any overview
            // document skips all four saves, while list rows already written by genLiveRecode and
            // genVideoRecode remain.
            topManBrandAnalysisItemService.saveBatch(breadList);
            topManCategoryAnalysisItemService.saveBatch(categoryList);
            topManLiveItemMainService.saveBatch(liveMain);
            topManVideoItemMainService.saveBatch(videoMainList);
        } catch (Exception e) {
            log.error("genCoreData error", e);
        }
        // This call sits outside the try, so the sales-analysis rebuild runs even after a logged
        // failure above.
        genSalesAnalyse(commerceDays, id);
    }

    /**
     * Collects brand rows from sale_analysis.live.brand with popularize type 1 and from
     * sale_analysis.video.brand with type 2. Both sub-documents and both lists must exist, or the
     * reads throw.
     */
    private List<TopManBrandAnalysisItem> genBrandItem(Document saleAnalysis, String headId, String days) {
        List<TopManBrandAnalysisItem> entityList = new ArrayList<>();
        List<Document> liveBrand = saleAnalysis.get("live", Document.class).get("brand", List.class);
        for (Document doc : liveBrand) {
            entityList.add(getBrand(doc, "1", headId, days));
        }
        List<Document> videoBrand = saleAnalysis.get("video", Document.class).get("brand", List.class);
        for (Document doc : videoBrand) {
            entityList.add(getBrand(doc, "2", headId, days));
        }
        return entityList;
    }

    /**
     * Maps one brand entry. The row carries the influencer id, the channel type passed in and the
     * period, and is given no id of its own here.
     */
    private TopManBrandAnalysisItem getBrand(Document doc, String popularizeType, String headId, String days) {
        TopManBrandAnalysisItem brand = new TopManBrandAnalysisItem();
        brand.setHeadId(headId);
        brand.setElsAccount("100000");

        brand.setPopularizeType(popularizeType);
        brand.setBrand(doc.getString("brand"));
        brand.setStatisticsType(days);
        brand.setPriceAvg(DataFormatUtils.numberToBigDecimal(doc.get("average_price")));
        brand.setSaleAmountMin(DataFormatUtils.numberToBigDecimal(doc.get("average_GMV_low")));
        brand.setSaleAmountMax(DataFormatUtils.numberToBigDecimal(doc.get("average_GMV_high")));
        return brand;
    }

    /**
     * Works like genBrandItem but reads the catogory lists, giving type 1 for live and type 2 for
     * video.
     */
    private List<TopManCategoryAnalysisItem> genTopManCategoryAnalysisItem(Document saleAnalysis, String headId, String days) {
        List<TopManCategoryAnalysisItem> entityList = new ArrayList<>();
        List<Document> liveCategory = saleAnalysis.get("live", Document.class).get("catogory", List.class);
        for (Document doc : liveCategory) {
            entityList.add(getCategoryAnalysis(doc, "1", headId, days));
        }
        List<Document> videoCategory = saleAnalysis.get("video", Document.class).get("catogory", List.class);
        for (Document doc : videoCategory) {
            entityList.add(getCategoryAnalysis(doc, "2", headId, days));
        }
        return entityList;
    }

    /**
     * Maps one category entry, adding the suggested commission range that brand rows lack.
     */
    private TopManCategoryAnalysisItem getCategoryAnalysis(Document doc, String popularizeType, String headId, String days) {
        TopManCategoryAnalysisItem category = new TopManCategoryAnalysisItem();
        category.setHeadId(headId);
        category.setElsAccount("100000");

        category.setPopularizeType(popularizeType);
        category.setCategory(doc.getString("category"));
        category.setPriceAvg(DataFormatUtils.numberToBigDecimal(doc.get("average_price")));
        category.setStatisticsType(days);
        category.setSaleAmountMin(DataFormatUtils.numberToBigDecimal(doc.get("average_GMV_low")));
        category.setSaleAmountMax(DataFormatUtils.numberToBigDecimal(doc.get("average_GMV_high")));
        category.setCommissionRateMin(DataFormatUtils.numberToBigDecimal(doc.get("suggest_ratio_min")));
        category.setCommissionRateMax(DataFormatUtils.numberToBigDecimal(doc.get("suggest_ratio_max")));
        return category;
    }

    /**
     * Builds the head row from the uid document's author_base and author_contact sub-documents,
     * then layers on the topman-data and profile documents when they exist. author_base and
     * author_contact must be present, or the reads throw and execute skips this influencer.
     */
    private TopManInformationHead genTopMan(Document doc, Document profileData, Document topmapData) {
        Document base = (Document) doc.get("author_base");
        Document contact = (Document) doc.get("author_contact");
        TopManInformationHead bean = new TopManInformationHead();
        bean.setId(doc.getString("_id"));
        bean.setElsAccount("100000");
        bean.setPlatform("1");
        bean.setTopmanName(base.getString("nickname"));
        bean.setTiktokNo(base.getString("account_douyin"));
        bean.setTopmanId(base.getString("uid"));
        bean.setTopmanAvatar(base.getString("avatar_big"));
        bean.setFansNum(DataFormatUtils.numberToBigDecimal(base.get("fans_num")));
        bean.setTopmanSex(DataFormatUtils.numberToString(base.getInteger("gender")));
        bean.setRegion(base.getString("city"));
        bean.setTopmanLevel(DataFormatUtils.numberToString(base.get("author_level")));

        bean.setMobile(contact.getString("phone"));
        bean.setWechat(contact.getString("wechat"));

        // genData writes fields only when topmapData is present and non-empty; otherwise those
        // fields stay unset.
        genData(topmapData, bean);

        // Whenever a profile document exists, its account_douyin replaces the value taken from
        // author_base.
        if (profileData != null && !profileData.isEmpty()) {
            bean.setTiktokNo(profileData.getString("account_douyin"));
            bean.setRemark(profileData.getString("introduction"));
            bean.setGoodsWom(DataFormatUtils.stringToBigDecimal(profileData.getString("score")));
            bean.setCreditScore(DataFormatUtils.numberToBigDecimal(profileData.get("credit_score")));
            bean.setCooperationMode(DataFormatUtils.numberToString(profileData.get("sell_requirement")));
            // works_type is joined with "-": ["a","b","c"] becomes "a-b-c", an empty list gives
            // "", and a missing field throws at the loop.
            List<String> content = profileData.get("works_type",List.class);
            String contentType = "";
            int cnt = 0;
            for (String workType : content) {
                if (cnt == 0) {
                    contentType = workType;
                } else {
                    contentType = contentType + "-" + workType;
                }
                cnt++;
            }
            bean.setContentType(contentType);
        }
        return bean;
    }

    /**
     * Marks the head with xingtu flag "1" and stores the price_60 string as the live quote when
     * the topman-data document exists. A null or empty document changes nothing.
     */
    private void genData(Document topmanData, TopManInformationHead bean) {
        if(topmanData != null && ! topmanData.isEmpty()) {
            bean.setXingtuTopman("1");
            bean.setQuoteOfLive(DataFormatUtils.stringToBigDecimal(topmanData.getString("price_60")));
        }
    }
}
