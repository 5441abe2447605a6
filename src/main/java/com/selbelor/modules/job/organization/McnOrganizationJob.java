/*
 * Copies organization data from MongoDB into relational entity tables. execute walks the detail
 * collection in batches of BATCH_SIZE and builds one PurchaserOrganHead per document through
 * setHead, which also saves that organization's category rows. The head's organ type then picks
 * the further syncs: main categories, hot goods and shops for types "1" and "2", talent and
 * organization items for types "0" and "2". Child rows are usually replaced by deleting on the
 * head id (the document's _id, which child collections store as invite_id) and then batch-saving.
 * All heads are saved together in one call only after the whole cursor has been read.
 */
package com.selbelor.modules.job.organization;

import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.modules.organ.entity.PurchaserOrganAttractHotPushGoodsItem;
import com.selbelor.modules.organ.entity.PurchaserOrganAttractHotPushShopItem;
import com.selbelor.modules.organ.entity.PurchaserOrganAttractItem;
import com.selbelor.modules.organ.entity.PurchaserOrganContractTalentItem;
import com.selbelor.modules.organ.entity.PurchaserOrganFansReleaseItem;
import com.selbelor.modules.organ.entity.PurchaserOrganGradeReleaseItem;
import com.selbelor.modules.organ.entity.PurchaserOrganHead;
import com.selbelor.modules.organ.entity.PurchaserOrganIndustryReleaseItem;
import com.selbelor.modules.organ.entity.PurchaserOrganItem;
import com.selbelor.modules.organ.entity.PurchaserOrganPushCategoryItem;
import com.selbelor.modules.organ.service.PurchaserOrganAttractHotPushGoodsItemService;
import com.selbelor.modules.organ.service.PurchaserOrganAttractHotPushShopItemService;
import com.selbelor.modules.organ.service.PurchaserOrganAttractItemService;
import com.selbelor.modules.organ.service.PurchaserOrganContractTalentItemService;
import com.selbelor.modules.organ.service.PurchaserOrganFansReleaseItemService;
import com.selbelor.modules.organ.service.PurchaserOrganGradeReleaseItemService;
import com.selbelor.modules.organ.service.PurchaserOrganHeadService;
import com.selbelor.modules.organ.service.PurchaserOrganIndustryReleaseItemService;
import com.selbelor.modules.organ.service.PurchaserOrganItemService;
import com.selbelor.modules.organ.service.PurchaserOrganPushCategoryItemService;
import com.mongodb.client.MongoCursor;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.bson.Document;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.stereotype.Component;

import static com.selbelor.modules.job.utils.DataFormatUtils.numberToBigDecimal;

/**
 * Mcn机构定时更新任务
 *
 */
@Component
public class McnOrganizationJob implements JobRpcService {
    /**
     * Collection names used with mongoTemplate: the detail collection drives the job, and the
     * others are queried per organization by invite_id, except the topman contract list, which is
     * queried by mcn_detail_id.
     */
    private static final Logger log = LoggerFactory.getLogger(McnOrganizationJob.class);
    private final String MCN_COLLECTION_NAME = "tb_invite_data_detail";
    private final String MCN_HOT_PRODUCT_COLLECTION_NAME = "tb_invite_data_hot_product";
    private final String MCN_CATGORY_DETAIL_COLLECTION_NAME = "tb_invite_data_category_detail";
    private final String MCN_SHOP_COLLECTION_NAME = "tb_invite_data_serve_shop";
    private final String MCN_TOPMAN_COLLECTION_NAME = "tb_invite_mcn_data_detail";
    private final String MCN_TOPMAN_CONTRACT_COLLECTION_NAME = "tb_invite_mcn_topman_list_data";
    /**
     * Cursor batch size for the main detail scan only; the per-organization child queries keep the
     * driver's default batch size.
     */
    private final int BATCH_SIZE = 500;

    /**
     * Services that persist the relational rows; each child service is used through deleteByMainId
     * plus saveBatch, while the head, organization item and attract item services use
     * saveOrUpdateBatch.
     */
    @Autowired
    private PurchaserOrganHeadService purchaserOrganHeadService;
    @Autowired
    private PurchaserOrganPushCategoryItemService purchaserOrganPushCategoryItemService;
    @Autowired
    private PurchaserOrganItemService purchaserOrganItemService;
    @Autowired
    private PurchaserOrganAttractItemService purchaserOrganAttractItemService;
    @Autowired
    private PurchaserOrganAttractHotPushGoodsItemService purchaserOrganAttractHotPushGoodsItemService;
    @Autowired
    private PurchaserOrganAttractHotPushShopItemService purchaserOrganAttractHotPushShopItemService;
    @Autowired
    private PurchaserOrganGradeReleaseItemService purchaserOrganGradeReleaseItemService;
    @Autowired
    private PurchaserOrganFansReleaseItemService purchaserOrganFansReleaseItemService;
    @Autowired
    private PurchaserOrganIndustryReleaseItemService purchaserOrganIndustryReleaseItemService;
    @Autowired
    private PurchaserOrganContractTalentItemService purchaserOrganContractTalentItemService;

    /**
     * Source of every Mongo read; each query opens a cursor with no timeout, closed by
     * try-with-resources.
     */
    @Resource
    private MongoTemplate mongoTemplate;


    /**
     * Scans every detail document and syncs each organization, then saves all collected heads at
     * once. A failure on one document is logged and the scan goes on with the next.
     */
    @Override
    public void execute(String parameter) {
        log.info("------------start McnOrganizationJob-----------" + parameter);
        log.info("ddddddddddddddddddddd:" + parameter);
        // noCursorTimeout keeps the server from dropping the cursor while the nested per-document
        // queries and saves run between fetches.
        try (MongoCursor<Document> cursor = mongoTemplate.getCollection(MCN_COLLECTION_NAME)
                .find().noCursorTimeout(true).batchSize(BATCH_SIZE).cursor()) {
            List<PurchaserOrganHead> entityList = new ArrayList<>();
            log.info("------------start McnOrganizationJob -----------1");
            while (cursor.hasNext()) {
                Document doc = cursor.next();
                try {
                    PurchaserOrganHead head = setHead(doc);
                    log.info("PurchaserOrganHead1=" + head);
                    // The head is added before the child syncs run, so it is still saved when
                    // insertCategory throws; the other insert methods catch their own errors.
                    entityList.add(head);
                    String type = head.getOrganType();
                    // Example: bussiness_type [1] gives "1" and only this branch runs; [1, 3]
                    // gives "2" and both branches run; [3] gives "0" and only the next branch
                    // runs.
                    if ("2".equals(type) || "1".equals(type)) {
                        insertCategory(doc);
                        insertGoods(doc);
                        insertShop(doc);
                    }
                    if ("2".equals(type) || "0".equals(type)) {
                        insertOrganItem(doc);
                    }
                } catch (Exception e) {
                    log.error("McnOrganizationJob error ", e);
                }
            }
            log.info("aaaaaaaaaaaaaaaaa=" + entityList);
            // Heads are written only here, after the cursor loop, so the child and attract rows
            // written during the loop exist before their heads are saved.
            purchaserOrganHeadService.saveOrUpdateBatch(entityList);
        } catch (Exception e) {
            log.error("McnOrganizationJob error", e);
        }
    }

    /**
     * 插入主推类目
     */
    private void insertCategory(Document doc) {
        String headId = doc.getString("_id");
        List<PurchaserOrganPushCategoryItem> pushCateList = new ArrayList<>();
        List<Document> mainCates = doc.getList("main_categories", Document.class);
        if (CollectionUtils.isNotEmpty(mainCates)) {
            for (Document cate : mainCates) {
                PurchaserOrganPushCategoryItem item = new PurchaserOrganPushCategoryItem();
                item.setCategory(cate.getString("category_name"));
                item.setHeadId(headId);
                item.setCategoryProportion(numberToBigDecimal(cate.get("ratio")));
                pushCateList.add(item);
            }
            // The delete runs after all items are built, so a failing entry throws before any old
            // row is removed.
            purchaserOrganPushCategoryItemService.deleteByMainId(headId);
            purchaserOrganPushCategoryItemService.saveBatch(pushCateList);
            log.info("PurchaserOrganPushCategoryItem=" + headId);
        }
    }


    /**
     * 生成头部信息
     *
     * @param doc
     * @return
     */
    private PurchaserOrganHead genOrganization(Document doc) {
        PurchaserOrganHead head = new PurchaserOrganHead();
        head.setId(doc.getString("_id"));
        head.setLogo(doc.getString("bussiness_logo"));
        head.setElsAccount("100000");
        head.setOrganName(doc.getString("bussiness_name"));
        head.setPlatform("1");
        head.setAuthenEnterprise(doc.getString("company_name"));
        if (doc.get("contact") != null) {
            // contact is read as a map of strings and supplies wechat and phone; when contact is
            // absent both stay unset.
            Map<String, String> contacts = doc.get("contact", Map.class);
            head.setWechat(contacts.get("wechat"));
            head.setLinkInformation(contacts.get("phone"));
        }
        if (doc.get("bussiness_type") != null) {
            // When bussiness_type is absent the organ type is not set here, and execute runs
            // neither sync branch unless the entity supplies a type.
            head.setOrganType(getOrganType(doc.getList("bussiness_type", Integer.class)));
        }
        // A missing join_days gives "0" instead of failing.
        head.setSettledDays(doc.getInteger("join_days", 0) + "");

        // String.valueOf on a missing captain_level yields the text "null", not a null value.
        head.setRank(String.valueOf(doc.getInteger("captain_level")));
        head.setActivityNum(numberToBigDecimal(doc.get("total_activity_count")));
        head.setFinishActivityNum(numberToBigDecimal(doc.get("history_activity_completed_ratio")));
        return head;
    }

    /**
     * 生成招商类目数据
     *
     * @param attract
     * @return
     */
    private PurchaserOrganAttractItem genPurchaserOrganAttractItem(Document attract) {
        PurchaserOrganAttractItem item = new PurchaserOrganAttractItem();
        item.setElsAccount("100000");
        item.setHeadId(attract.getString("invite_id"));
        item.setCategory(attract.getString("cate_name"));
        item.setCategoryId(attract.getString("cate_id"));

        item.setTotalSales(numberToBigDecimal(attract.get("sale_low")));
        item.setTalentNum(numberToBigDecimal(attract.get("order_daren_count")));
        item.setSingleGoodsNum(numberToBigDecimal(attract.get("order_product_count")));
        item.setSingleStoreNum(numberToBigDecimal(attract.get("order_shop_count")));

        // Rates are scaled by 100, so an average commission rate of 0.05 is stored as 5, i.e. as a
        // percentage.
        item.setCommissionAvg(numberToBigDecimal(attract.get("avg_commission_rate")).multiply(new BigDecimal(100)));

        item.setTotalSingleGoodsNum(numberToBigDecimal(attract.get("order_count")));
        item.setSingleQuantityAvg(numberToBigDecimal(attract.get("avg_product_order_count")));

        item.setServiceGoodsNum(numberToBigDecimal(attract.get("product_count")));
        item.setServiceStoreNum(numberToBigDecimal(attract.get("shop_count")));
        item.setServiceFeeAvg(numberToBigDecimal(attract.get("avg_service_rate")).multiply(new BigDecimal(100)));
        item.setDays(attract.getString("days"));
        // Joins both bounds with a dash, e.g. time_begin 100 and time_end 200 give "100-200".
        item.setQueryDateTime(numberToBigDecimal(attract.get("time_begin")) + "-" + numberToBigDecimal(attract.get("time_end")));
        return item;
    }

    /**
     * 插入爆款
     */
    private void insertGoods(Document doc) {
        String invite_id = doc.getString("_id");
        Document inquerDoc = new Document();
        inquerDoc.append("invite_id", invite_id);
        try (MongoCursor<Document> goodsCursor = mongoTemplate.getCollection(MCN_HOT_PRODUCT_COLLECTION_NAME)
                .find(inquerDoc).noCursorTimeout(true).cursor()) {
            List<PurchaserOrganAttractHotPushGoodsItem> entityList = new ArrayList<>();
            // Declared outside the loop so the error log can print the document being converted.
            Document goods = null;
            while (goodsCursor.hasNext()) {
                try {
                    goods = goodsCursor.next();
                    PurchaserOrganAttractHotPushGoodsItem item = genPurchaserOrganAttractGoods(goods);
                    entityList.add(item);
                } catch (Exception e) {
                    log.error("goodsCursor error", e);
                    if (goods != null) {
                        log.error("error is Data" + goods.toJson());
                    }
                }
            }
            // The delete runs after the cursor has been fully read; if the query itself fails, the
            // catch is reached first and the old rows stay.
            purchaserOrganAttractHotPushGoodsItemService.deleteByMainId(invite_id);
            purchaserOrganAttractHotPushGoodsItemService.saveBatch(entityList);
        } catch (Exception e) {
            log.error("insertGoods error", e);
        }
    }

    /**
     * 生成爆款商品
     *
     * @return
     */
    private PurchaserOrganAttractHotPushGoodsItem genPurchaserOrganAttractGoods(Document goods) {
        PurchaserOrganAttractHotPushGoodsItem goodsItem = new PurchaserOrganAttractHotPushGoodsItem();
        goodsItem.setHeadId(goods.getString("invite_id"));
        goodsItem.setCategoryId(goods.getString("cate_id"));
        goodsItem.setElsAccount("100000");
        goodsItem.setPlatform("1");
        goodsItem.setTitle(goods.getString("product_name"));
        goodsItem.setLogo(goods.getString("product_img"));
        goodsItem.setGoodsId(goods.getString("product_id"));
        goodsItem.setPrice(numberToBigDecimal(goods.get("price")));
        goodsItem.setTalentNum(numberToBigDecimal(goods.get("order_daren_count")));
        goodsItem.setQuantity(goods.getString("order_count_low"));
        goodsItem.setDays(goods.getString("days"));
        return goodsItem;
    }

    /**
     * 插入店铺
     */
    private void insertShop(Document doc) {
        String invite_id = doc.getString("_id");
        Document inquerDoc = new Document();
        inquerDoc.append("invite_id", invite_id);
        try (MongoCursor<Document> shopCursor = mongoTemplate.getCollection(MCN_SHOP_COLLECTION_NAME)
                .find(inquerDoc).noCursorTimeout(true).cursor()) {
            List<PurchaserOrganAttractHotPushShopItem> entityList = new ArrayList<>();
            while (shopCursor.hasNext()) {
                Document shop = shopCursor.next();
                PurchaserOrganAttractHotPushShopItem item = genPurchaserOrganAttractShop(shop);
                entityList.add(item);
            }
            purchaserOrganAttractHotPushShopItemService.deleteByMainId(invite_id);
            purchaserOrganAttractHotPushShopItemService.saveBatch(entityList);
        } catch (Exception e) {
            log.error("insertShop error", e);
        }
    }


    /**
     * 生成推荐店铺
     *
     * @param shop
     * @return
     */
    private PurchaserOrganAttractHotPushShopItem genPurchaserOrganAttractShop(Document shop) {
        PurchaserOrganAttractHotPushShopItem shopItem = new PurchaserOrganAttractHotPushShopItem();
        shopItem.setHeadId(shop.getString("invite_id"));
        shopItem.setShopName(shop.getString("shop_name"));
        shopItem.setElsAccount("100000");
        shopItem.setPlatform("1");
        shopItem.setCategory(shop.getString("main_category"));
        shopItem.setCategoryId(shop.getString("cate_id"));
        shopItem.setLogo(shop.getString("shop_img"));
        shopItem.setShopId(shop.getString("shop_id"));
        shopItem.setSingleGoodsNum(numberToBigDecimal(shop.get("order_count")));
        shopItem.setTalentNum(numberToBigDecimal(shop.get("order_daren_count")));
        shopItem.setGmv(shop.getString("gmv"));
        shopItem.setDays(shop.getString("days"));
        return shopItem;
    }

    /**
     * Parses createDate as yy/MM/dd and moves back days + 1 days; e.g. days 4 gives the date five
     * days before the parsed one. On a parse error the calendar keeps the current time, so the
     * result is counted back from now.
     */
    private Date getSettledDate(int days, String createDate) {
        SimpleDateFormat sf = new SimpleDateFormat("yy/MM/dd");
        Calendar rightNow = Calendar.getInstance();
        try {
            rightNow.setTime(sf.parse(createDate));
        } catch (ParseException e) {
            log.error("date error", e);
        }
        rightNow.add(Calendar.DAY_OF_YEAR, 0 - days - 1);
        return rightNow.getTime();
    }

    /**
     * Two or more business types give "2", a single 1 gives "1", a single other value gives "0",
     * and an empty list gives null.
     */
    private String getOrganType(List<Integer> bussiness_type) {
        if (bussiness_type.size() > 1) {
            return "2";
        }
        if (bussiness_type.size() > 0) {
            int type = bussiness_type.get(0);
            if (type == 1)
                return type + "";
            return "0";
        }
        return null;
    }

    /**
     * Always returns a map holding both keys, "wechat" and "phone", with null for a field the
     * document lacks. Present values are cast to String.
     */
    private Map<String, String> getContacts(Document doc) {
        Map<String, String> contacts = new HashMap<>();
        String wechat = null;
        String phone = null;
        if (doc.get("wechat") != null) {
            wechat = (String) doc.get("wechat");
        }
        if (doc.get("phone") != null) {
            phone = (String) doc.get("phone");
        }
        contacts.put("wechat", wechat);
        contacts.put("phone", phone);
        return contacts;
    }


    /**
     * 插入机构
     *
     * @param doc
     */
    private void insertOrganItem(Document doc) {
        String inviteId = doc.getString("_id");
        Document inquerDoc = new Document();
        inquerDoc.append("invite_id", inviteId);
        try (MongoCursor<Document> topmanCursor = mongoTemplate.getCollection(this.MCN_TOPMAN_COLLECTION_NAME)
                .find(inquerDoc).noCursorTimeout(true).cursor()) {
            List<PurchaserOrganItem> entityList = new ArrayList<>();

            List<PurchaserOrganIndustryReleaseItem> prchaserOrganIndustryReleaseItems = new ArrayList<>();
            List<PurchaserOrganGradeReleaseItem> purchaserOrganGradeReleaseItems = new ArrayList<>();
            List<PurchaserOrganFansReleaseItem> purchaserOrganFansReleaseItems = new ArrayList<>();

            // Contract talents are cleared once, before the loop, because insertOrganTopMan saves
            // after each topman; a delete inside the loop would erase rows saved for earlier
            // topmen.
            purchaserOrganContractTalentItemService.deleteByMainId(inviteId);
            while (topmanCursor.hasNext()) {
                Document topman = topmanCursor.next();
                PurchaserOrganItem item = genOrganizationItem(topman, doc);
                prchaserOrganIndustryReleaseItems.addAll(item.getPrchaserOrganIndustryReleaseItems());
                purchaserOrganGradeReleaseItems.addAll(item.getPurchaserOrganGradeReleaseItems());
                purchaserOrganFansReleaseItems.addAll(item.getPurchaserOrganFansReleaseItems());
                // The topman's own _id is the key of its contract list, while the rows are linked
                // to the organization through inviteId.
                insertOrganTopMan(topman.getString("_id"), inviteId);
                entityList.add(item);
            }
            // The distribution deletes run only after every topman converted; an exception in the
            // loop skips them and the saves, while the contract-talent rows already written stay.
            purchaserOrganGradeReleaseItemService.deleteByMainId(inviteId);
            purchaserOrganFansReleaseItemService.deleteByMainId(inviteId);
            purchaserOrganIndustryReleaseItemService.deleteByMainId(inviteId);
            purchaserOrganGradeReleaseItemService.saveBatch(purchaserOrganGradeReleaseItems);
            purchaserOrganFansReleaseItemService.saveBatch(purchaserOrganFansReleaseItems);
            purchaserOrganIndustryReleaseItemService.saveBatch(prchaserOrganIndustryReleaseItems);
            purchaserOrganItemService.saveOrUpdateBatch(entityList);
        } catch (Exception e) {
            log.error("insertOrganItem error", e);
        }
    }

    /**
     * topman合作记录
     *
     * @param organId
     * @param headId
     */
    private void insertOrganTopMan(String organId, String headId) {
        Document inquerDoc = new Document();
        inquerDoc.append("mcn_detail_id", organId);
        try (MongoCursor<Document> topmanCursor = mongoTemplate.getCollection(this.MCN_TOPMAN_CONTRACT_COLLECTION_NAME)
                .find(inquerDoc).noCursorTimeout(true).cursor()) {
            List<PurchaserOrganContractTalentItem> purchaserOrganContractTalentItems = new ArrayList<>();
            while (topmanCursor.hasNext()) {
                Document topman = topmanCursor.next();
                PurchaserOrganContractTalentItem item = genOrganContractTalentItem(topman, headId);
                log.info("PurchaserOrganContractTalentItem=" + item);

                purchaserOrganContractTalentItems.add(item);
            }
            purchaserOrganContractTalentItemService.saveBatch(purchaserOrganContractTalentItems);
        } catch (Exception e) {
            log.error("insertOrganTopMan error", e);
        }
    }

    /**
     * 生成topman合作信息
     *
     * @return
     */
    private PurchaserOrganContractTalentItem genOrganContractTalentItem(Document doc, String headId) {
        PurchaserOrganContractTalentItem item = new PurchaserOrganContractTalentItem();
        item.setHeadId(headId);
        item.setTalentId(doc.getString("top_man_id"));
        item.setTalentName(doc.getString("nickname"));
        item.setTalentAvatar(doc.getString("avatar_url"));
        item.setFansNum(numberToBigDecimal(doc.get("fans_num")));
        item.setViewers(numberToBigDecimal(doc.get("watch_cnt_medium_30d")));
        item.setTrillNumber(doc.getString("account_douyin"));
        item.setCategory(getTopManCategory(doc.getList("main_category_list", String.class)));
        item.setGoodsWom(numberToBigDecimal(doc.get("credit_score")));
        item.setLevel(doc.getString("level"));

        item.setGender(String.valueOf(doc.getInteger("gender")));
        return item;
    }

    /**
     * 获取topman主要分类
     *
     * @param cates
     * @return
     */
    private String getTopManCategory(List<String> cates) {
        String cateStr = "";
        int count = 0;
        for (String cate : cates) {
            if (count > 0) {
                cateStr += "/";
            }
            cateStr += cate;
            count++;
        }
        return cateStr;
    }

    /**
     * 生成机构达人数据
     *
     *
     * @param doc
     * @param mainDoc
     * @return
     */
    private PurchaserOrganItem genOrganizationItem(Document doc, Document mainDoc) {
        Document organItem = (Document) doc.get("overview_data");
        if (doc == null || doc.isEmpty()) {
            return null;
        }
        PurchaserOrganItem item = new PurchaserOrganItem();
        item.setHeadId(doc.getString("invite_id"));
        item.setElsAccount("100000");
        // Talent and fan totals come from the head document, so every item of one organization
        // carries the same two values; the other counts come from the topman's overview_data.
        item.setTalentNum(numberToBigDecimal(mainDoc.get("author_count")));
        item.setFansNum(numberToBigDecimal(mainDoc.get("total_author_fans_count")));
        item.setQualityNum(numberToBigDecimal(organItem.get("excellent_author_count")));
        item.setQualityFansNum(numberToBigDecimal(organItem.get("excellent_author_fans_count")));
        item.setPlayNum(numberToBigDecimal(organItem.get("live_author_count")));
        item.setPlayTalentNum(numberToBigDecimal(organItem.get("total_live_count")));
        item.setBurstOrder(numberToBigDecimal(organItem.get("baodan_count")));
        item.setIntoRanking(numberToBigDecimal(organItem.get("in_author_serving_rank_count")));
        List<PurchaserOrganIndustryReleaseItem> prchaserOrganIndustryReleaseItems = new ArrayList<>();
        // Each key of author_category_distribution becomes one industry row, with the key as
        // category and its value as proportion.
        Document category = (Document) doc.get("author_category_distribution");
        Set<String> keys = category.keySet();
        for (String key : keys) {
            PurchaserOrganIndustryReleaseItem categoryItem = new PurchaserOrganIndustryReleaseItem();
            categoryItem.setHeadId(doc.getString("invite_id"));
            categoryItem.setCategory(key);
            categoryItem.setCategoryProportion(numberToBigDecimal(category.get(key)));
            prchaserOrganIndustryReleaseItems.add(categoryItem);
        }
        item.setPrchaserOrganIndustryReleaseItems(prchaserOrganIndustryReleaseItems);

        List<PurchaserOrganFansReleaseItem> purchaserOrganFansReleaseItems = new ArrayList<>();
        List<Object> fansDist = doc.getList("author_fans_distribution", Object.class);
        // Fan buckets are numbered by list position starting at 1, e.g. [0.2, 0.5, 0.3] yields
        // buckets "1", "2", "3" with those proportions.
        int fansRelea = 1;
        for (Object obj : fansDist) {
            PurchaserOrganFansReleaseItem fansItem = new PurchaserOrganFansReleaseItem();
            fansItem.setHeadId(doc.getString("invite_id"));
            fansItem.setFans(fansRelea + "");
            fansItem.setFansOneProportion(numberToBigDecimal(obj));
            purchaserOrganFansReleaseItems.add(fansItem);
            fansRelea++;
        }
        item.setPurchaserOrganFansReleaseItems(purchaserOrganFansReleaseItems);

        List<PurchaserOrganGradeReleaseItem> purchaserOrganGradeReleaseItems = new ArrayList<>();

        // Each key of author_level_distribution becomes one grade row, with the key as grade and
        // its value as proportion.
        Document gradeRelease = (Document) doc.get("author_level_distribution");
        Set<String> gradeKey = gradeRelease.keySet();
        for (String key : gradeKey) {
            PurchaserOrganGradeReleaseItem gradeItem = new PurchaserOrganGradeReleaseItem();
            gradeItem.setHeadId(doc.getString("invite_id"));
            gradeItem.setGrade(key);
            gradeItem.setGradeProportion(numberToBigDecimal(gradeRelease.get(key)));
            purchaserOrganGradeReleaseItems.add(gradeItem);
        }
        item.setPurchaserOrganGradeReleaseItems(purchaserOrganGradeReleaseItems);
        return item;
    }

    /**
     * 生成头部信息并保存招商类目数据
     *
     * @param document
     */

    public PurchaserOrganHead setHead(Document document) {
        PurchaserOrganHead head = genOrganization(document);
        String type = head.getOrganType();
        String invite_id = document.getString("_id");
        Document inquerDoc = new Document();
        inquerDoc.append("invite_id", invite_id);
        try (MongoCursor<Document> attractCursor = mongoTemplate.getCollection(MCN_CATGORY_DETAIL_COLLECTION_NAME)
                .find(inquerDoc).noCursorTimeout(true).cursor()) {
            List<PurchaserOrganAttractItem> entityList = new ArrayList<>();
            Document attract = null;
            while (attractCursor.hasNext()) {
                try {
                    attract = attractCursor.next();
                    // Only the row whose cate_name is 不限 and days is 30days supplies the head
                    // totals; if several rows match, the last one read wins.
                    if ("不限".equals(attract.getString("cate_name")) && "30days".equals(attract.getString("days"))) {
                        //头部信息
                        head.setTalentNum(numberToBigDecimal(attract.get("order_daren_count")));
                        head.setSingleGoodsNum(numberToBigDecimal(attract.get("order_product_count")));
                        head.setSingleStoreNum(numberToBigDecimal(attract.get("order_shop_count")));
                        head.setCommissionAvg(numberToBigDecimal(attract.get("avg_commission_rate")).multiply(new BigDecimal(100)));
                        head.setTotalSingleGoodsNum(numberToBigDecimal(attract.get("order_count")));
                        head.setServiceGoodsNum(numberToBigDecimal(attract.get("product_count")));
                        head.setServiceStoreNum(numberToBigDecimal(attract.get("shop_count")));
                        head.setTotalSales(numberToBigDecimal(attract.get("sale_low")));
                        head.setSingleQuantityAvg(numberToBigDecimal(attract.get("avg_product_order_count")));
                    }
                    // Attract rows are kept only for types "1" and "2" and also carry the activity
                    // counts of the head document.
                    if ("2".equals(type) || "1".equals(type)) {
                        PurchaserOrganAttractItem item = genPurchaserOrganAttractItem(attract);
                        item.setActivityNum(numberToBigDecimal(document.get("total_activity_count")));
                        item.setFinishActivityNum(numberToBigDecimal(document.get("history_activity_completed_ratio")));
                        entityList.add(item);
                    }
                } catch (Exception e) {
                    log.error("attractCursor error", e);
                    if (attract != null) {
                        log.error("error is Data" + attract.toJson());
                    }
                }
            }
            // Saved with saveOrUpdateBatch and no prior delete, so rows that no longer appear in
            // Mongo are not removed here.
            purchaserOrganAttractItemService.saveOrUpdateBatch(entityList);
        } catch (Exception e) {
            log.error("insertCategory error", e);
        }
        // The head is returned even when the category query failed; its totals then stay unset.
        return head;
    }


}
