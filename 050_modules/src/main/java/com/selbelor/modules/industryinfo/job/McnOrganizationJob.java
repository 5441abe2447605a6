/*
 * Copies organization data from MongoDB collections into relational entities through the organ
 * services, run as a job through execute. execute streams every document of the main detail
 * collection, maps each to a head entity, and uses the derived organization type to decide which
 * child loaders run for it. Each loader queries a child collection by invite_id equal to the
 * head's _id, maps the rows, and mostly replaces the head's existing rows by deleting on the head
 * id before saving. Heads are collected in memory and saved in one batch only after the main
 * cursor is exhausted. An error on one document is logged and the loop moves on.
 */
package com.selbelor.modules.industryinfo.job;

import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.modules.industryinfo.job.utils.DataFormatUtils;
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

import org.bson.Document;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Component;

/**
 * Job bean that pulls organization detail, hot product, category, shop and talent data from
 * MongoDB and writes it through the injected organ services.
 */
@Component
public class McnOrganizationJob implements JobRpcService{
    private static final Logger log = LoggerFactory.getLogger(McnOrganizationJob.class);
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
    private PurchaserOrganGradeReleaseItemService  purchaserOrganGradeReleaseItemService;
    @Autowired
    private PurchaserOrganFansReleaseItemService purchaserOrganFansReleaseItemService;
    @Autowired
    private PurchaserOrganIndustryReleaseItemService purchaserOrganIndustryReleaseItemService;
    @Autowired
    private PurchaserOrganContractTalentItemService purchaserOrganContractTalentItemService;
    @Resource
    private MongoTemplate mongoTemplate;
    /**
     * The first collection drives the job; the next four are filtered by invite_id equal to a
     * head's _id, and the contract collection is filtered by mcn_detail_id equal to a
     * talent-system document's _id.
     */
    private final String MCN_COLLECTION_NAME = "tb_invite_data_detail";
    private final String MCN_HOT_PRODUCT_COLLECTION_NAME = "tb_invite_data_hot_product";
    private final String MCN_CATGORY_DETAIL_COLLECTION_NAME = "tb_invite_data_category_detail";
    private final String MCN_SHOP_COLLECTION_NAME = "tb_invite_data_serve_shop";
    private final String MCN_TOPMAN_COLLECTION_NAME = "tb_invite_mcn_data_detail";
    private final String MCN_TOPMAN_CONTRACT_COLLECTION_NAME = "tb_invite_mcn_topman_list_data";
    /**
     * Sets the fetch size of the main cursor only; the child cursors use the driver's default
     * batch size.
     */
    private final int BATCH_SIZE = 500;

    @Override
    public void execute(String parameter) {
        log.info("------------start McnOrganizationJob-----------");
        int i = 0;
        // noCursorTimeout keeps the server from closing the main cursor while each document's
        // child loads run, which can take long; try-with-resources closes the cursor at the end.
        try (MongoCursor<Document> cursor = mongoTemplate.getCollection(MCN_COLLECTION_NAME).find().noCursorTimeout(true).batchSize(BATCH_SIZE).cursor()) {
            // Holds every head for the whole run, so memory grows with the collection; nothing is
            // written here until the save after the loop.
            List<PurchaserOrganHead> entityList = new ArrayList<>();
            log.info("------------start McnOrganizationJob -----------"+ 1);
            while (cursor.hasNext()) {
                Document doc = cursor.next();
                // Per-document guard: a head is added only if genOrganization succeeds, but once
                // added it is still saved even if a later child load for that document throws.
                try {
                      PurchaserOrganHead head =genOrganization(doc);
                      entityList.add(head);
                     // getOrganType gives "2" for several business types, "1" for the single type
                     // 1, "0" for any other single type, and null for an empty list, in which case
                     // neither branch below runs.
                     String type = head.getOrganType();
                    // Categories, goods and shops are loaded for types "1" and "2", so a mixed
                    // organization gets both these and the talent system.
                    if("2".equals(type) || "1".equals(type)) {
                        insertCategory(doc);  //main_categories
                        insertGoods(doc); //商品
                        insertShop(doc);  //店铺
                    }
                    if("2".equals(type) || "0".equals(type)) {
                        insertOrganItem(doc);  //体系
                    }
                } catch (Exception e) {
                    log.error("McnOrganizationJob error ", e);
                }
            }
            // Single batch write of all heads; if the cursor itself fails mid-run, the outer catch
            // is reached and none of the collected heads are saved.
            purchaserOrganHeadService.saveOrUpdateBatch(entityList);
        } catch (Exception e) {
           log.error("McnOrganizationJob error", e);
        }
    }
     //热推品类
    @Async
    private void insertCategory(Document doc1) {
        String headId = doc1.getString("_id");
        List<PurchaserOrganPushCategoryItem> pushCateList = new ArrayList<>();
        // getList returns null when the field is absent, so the loop below would throw; this part
        // sits outside the method's try, so the error reaches the per-document catch in execute.
        List<Document> mainCates = doc1.getList("main_categories", Document.class);
        for(Document cate:mainCates){
            PurchaserOrganPushCategoryItem item = new PurchaserOrganPushCategoryItem();
            item.setCategory(cate.getString("cate_name"));
            item.setHeadId(headId);
            item.setCategoryProportion(DataFormatUtils.cutPercentage(cate.getString("ratio")));
            pushCateList.add(item);
        }
        // Deleting by head id first makes each run replace the head's category rows instead of
        // appending duplicates.
        purchaserOrganPushCategoryItemService.deleteByMainId(headId);
        purchaserOrganPushCategoryItemService.saveBatch(pushCateList);
        //品类详情
        String invite_id =doc1.getString("_id");
        Document inquerDoc = new Document();
        inquerDoc.append("invite_id",invite_id);
        try (MongoCursor<Document> attractCursor = mongoTemplate.getCollection(MCN_CATGORY_DETAIL_COLLECTION_NAME).find(inquerDoc).noCursorTimeout(true).cursor()) {
            List<PurchaserOrganAttractItem> entityList = new ArrayList<>();
            // Declared outside the loop so the catch can log the document whose mapping failed.
            Document attract = null;
            while(attractCursor.hasNext()) {
                try{
                    attract= attractCursor.next();
                   PurchaserOrganAttractItem item =  genPurchaserOrganAttractItem(attract);
                   // Both activity values come from the parent head document, so every attract
                   // item of one head gets the same pair.
                   item.setActivityNum(DataFormatUtils.numberToBigDecimal(doc1.get("total_activity_count")));
                   item.setFinishActivityNum(DataFormatUtils.numberToBigDecimal(doc1.get("history_activity_completed_ratio")));
                   entityList.add(item);
                } catch (Exception e) {
                    log.error("attractCursor error", e);
                    if(attract != null){
                        log.error("error is Data"+attract.toJson()) ;
                    }
                }
            }
            // No delete precedes this save, unlike the category list, so attract rows whose ids no
            // longer appear in Mongo are not removed here.
            purchaserOrganAttractItemService.saveOrUpdateBatch(entityList);
        } catch (Exception e) {
            log.error("insertCategory error", e);
        }
    }

    /**
     * Maps the main document to a head; the account "100000" and platform "1" are fixed for every
     * head. getString casts, so a field stored as a non-string throws ClassCastException.
     */
    private PurchaserOrganHead genOrganization(Document doc) {
        PurchaserOrganHead head = new PurchaserOrganHead();
        head.setId(doc.getString("_id"));
        head.setLogo(doc.getString("bussiness_logo"));
        head.setElsAccount("100000");
        head.setOrganName(doc.getString("bussiness_name"));
        head.setPlatform("1");
        head.setAuthenEnterprise(doc.getString("company_name"));
        // Casts contact to Document; if the field is missing, getContacts receives null and
        // throws, dropping this head.
        Map<String, String> contacts = getContacts((Document)doc.get("contact"));
        head.setWechat(contacts.get("wechat"));
        head.setLinkInformation(contacts.get("phone"));
        // A missing bussiness_type yields a null list and getOrganType throws on size().
        head.setOrganType(getOrganType(doc.getList("bussiness_type",Integer.class)));
        // join_days defaults to 0 when absent and is stored as text, e.g. 30 becomes "30".
        head.setSettledDays(doc.getInteger("join_days",0)+"");
        return head;
    }

    /**
     * Id, head id and category are copied directly; count fields go through numberToBigDecimal
     * from raw values, while the two rate fields are read as strings and go through
     * stringToBigDecimal. A wrongly typed field throws and is caught by the caller's per-row try.
     */
    private PurchaserOrganAttractItem genPurchaserOrganAttractItem(Document attract) {
        PurchaserOrganAttractItem item = new PurchaserOrganAttractItem();
        item.setId(attract.getString("_id"));
        item.setElsAccount("100000");
        item.setHeadId(attract.getString("invite_id"));
        item.setCategory(attract.getString("cate_name"));
        item.setTotalSales(DataFormatUtils.numberToBigDecimal(attract.get("sale_low")));
        item.setTalentNum(DataFormatUtils.numberToBigDecimal(attract.get("order_daren_count")));
        item.setSingleGoodsNum(DataFormatUtils.numberToBigDecimal(attract.get("order_product_count")));
        item.setSingleStoreNum(DataFormatUtils.numberToBigDecimal(attract.get("order_shop_count")));
        item.setCommissionAvg(DataFormatUtils.stringToBigDecimal(attract.getString("avg_commission_rate")));
        item.setTotalSingleGoodsNum(DataFormatUtils.numberToBigDecimal(attract.get("order_count")));
        item.setSingleQuantityAvg(DataFormatUtils.numberToBigDecimal(attract.get("avg_product_order_count")));
        item.setServiceGoodsNum(DataFormatUtils.numberToBigDecimal(attract.get("product_count")));
        item.setServiceStoreNum(DataFormatUtils.numberToBigDecimal(attract.get("shop_count")));
        item.setServiceFeeAvg(DataFormatUtils.stringToBigDecimal(attract.getString("avg_service_rate")));
        item.setDays(attract.getString("days"));
        item.setQueryDateTime(attract.getString("time_begin")+"-"+attract.getString("time_begin"));
        return item;
    }

    //达人引流热推商品
    @Async
    private void insertGoods(Document doc) {
        String invite_id =doc.getString("_id");
        Document inquerDoc = new Document();
        inquerDoc.append("invite_id",invite_id);
        try (MongoCursor<Document> goodsCursor = mongoTemplate.getCollection(MCN_HOT_PRODUCT_COLLECTION_NAME).find(inquerDoc).noCursorTimeout(true).cursor()) {
            List<PurchaserOrganAttractHotPushGoodsItem> entityList = new ArrayList<>();
            Document goods = null;
            // Each row has its own try, so one malformed product is logged and skipped while the
            // rest are still saved.
            while(goodsCursor.hasNext()) {
                try{
                    goods = goodsCursor.next();
                    PurchaserOrganAttractHotPushGoodsItem item = genPurchaserOrganAttractGoods(goods);
                    entityList.add(item);
                } catch (Exception e) {
                    log.error("goodsCursor error", e);
                    if(goods != null){
                        log.error("error is Data"+goods.toJson()) ;
                    }
                }
            }
            // The delete runs only after the cursor has been read fully, so if the query fails the
            // head's existing goods stay in place.
            purchaserOrganAttractHotPushGoodsItemService.deleteByMainId(invite_id);
            purchaserOrganAttractHotPushGoodsItemService.saveBatch(entityList);
        } catch (Exception e) {
            log.error("insertGoods error", e);
        }
    }

    /**
     * Unlike the attract item, the talent count here is read as a string, so the field must be
     * stored as text or getString throws; quantity is kept as the raw string.
     */
    private PurchaserOrganAttractHotPushGoodsItem genPurchaserOrganAttractGoods(Document goods) {
        PurchaserOrganAttractHotPushGoodsItem goodsItem = new PurchaserOrganAttractHotPushGoodsItem();
        goodsItem.setId(goods.getString("_id"));
        goodsItem.setHeadId(goods.getString("invite_id"));
        goodsItem.setCategoryId(goods.getString("cate_id"));
        goodsItem.setElsAccount("100000");
        goodsItem.setTitle(goods.getString("product_name"));
        goodsItem.setLogo(goods.getString("product_img"));
        goodsItem.setGoodsId(goods.getString("product_id"));
        goodsItem.setPrice(DataFormatUtils.stringToBigDecimal(goods.getString("price")));
        goodsItem.setTalentNum(DataFormatUtils.stringToBigDecimal(goods.getString("order_daren_count")));
        goodsItem.setQuantity(goods.getString("order_count_low"));
        goodsItem.setDays(goods.getString("days"));
        return goodsItem;
    }

    @Async
    private void insertShop(Document doc) {
        String invite_id =doc.getString("_id");
        Document inquerDoc = new Document();
        inquerDoc.append("invite_id",invite_id);
        try (MongoCursor<Document> shopCursor = mongoTemplate.getCollection(MCN_SHOP_COLLECTION_NAME).find(inquerDoc).noCursorTimeout(true).cursor()) {
            List<PurchaserOrganAttractHotPushShopItem> entityList = new ArrayList<>();
            // There is no per-row try here, so one bad shop document ends the loop before the
            // delete, leaving the head's previous shop rows untouched.
            while(shopCursor.hasNext()) {
                Document shop= shopCursor.next();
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
     * Order and talent counts are parsed from strings, while gmv and days are stored as the raw
     * strings.
     */
    private PurchaserOrganAttractHotPushShopItem genPurchaserOrganAttractShop(Document shop) {
        PurchaserOrganAttractHotPushShopItem shopItem = new PurchaserOrganAttractHotPushShopItem();
        shopItem.setId(shop.getString("_id"));
        shopItem.setHeadId(shop.getString("invite_id"));
        shopItem.setShopName(shop.getString("shop_name"));
        shopItem.setElsAccount("100000");
        shopItem.setCategoryId(shop.getString("cate_id"));
        shopItem.setLogo(shop.getString("shop_img"));
        shopItem.setShopId(shop.getString("shop_id"));
        shopItem.setSingleGoodsNum(DataFormatUtils.stringToBigDecimal(shop.getString("order_count")));
        shopItem.setTalentNum(DataFormatUtils.stringToBigDecimal(shop.getString("order_daren_count")));
        shopItem.setGmv(shop.getString("gmv"));
        shopItem.setDays(shop.getString("days"));
        return shopItem;
    }

    private Date getSettledDate(int days,String createDate) {
        SimpleDateFormat sf = new SimpleDateFormat("yy/MM/dd");
        Calendar rightNow = Calendar.getInstance();
        try{
            rightNow.setTime(sf.parse(createDate));
        } catch (ParseException e) {
            log.error("date error", e);
        }
        rightNow.add(Calendar.DAY_OF_YEAR,0-days-1);
        return rightNow.getTime();
    }

    /**
     * Examples: [1, 3] gives "2"; [1] gives "1"; [3] gives "0"; [] gives null. A null list or a
     * null first element throws.
     */
    private String getOrganType(List<Integer> bussiness_type) {
        if(bussiness_type.size()>1){
            return "2";
        }

        if(bussiness_type.size() > 0){
            // Unboxing to int throws if the list's first element is null.
            int type = bussiness_type.get(0);
            if(type == 1){
               return type+"";
            }else {
              return "0" ;
            }
        }
        return null;
    }

    /**
     * Returns a map that always has both the wechat and phone keys, with null for any missing
     * value; the casts throw if a value is stored as a non-string, and a null doc throws at the
     * first get.
     */
    private Map<String,String> getContacts(Document doc) {
        Map<String,String> contacts = new HashMap<>();
        String wechat=null;
        String phone = null;
        if(doc.get("wechat") != null){
           wechat = (String)doc.get("wechat");
        }
        if(doc.get("phone") != null){
          phone = (String)doc.get("phone");
        }
        contacts.put("wechat",wechat);
        contacts.put("phone",phone);
        return contacts;
    }

    //达人体系
    @Async
    private void insertOrganItem(Document doc) {
        String inviteId = doc.getString("_id");
        Document inquerDoc = new Document();
        inquerDoc.append("invite_id",inviteId);
        try (MongoCursor<Document> topmanCursor = mongoTemplate.getCollection(MCN_TOPMAN_COLLECTION_NAME).find(inquerDoc).noCursorTimeout(true).cursor()) {
            List<PurchaserOrganItem> entityList = new ArrayList<>();
            List<PurchaserOrganIndustryReleaseItem> prchaserOrganIndustryReleaseItems  = new ArrayList<>();
            List<PurchaserOrganGradeReleaseItem> purchaserOrganGradeReleaseItems  = new ArrayList<>();
            List<PurchaserOrganFansReleaseItem> purchaserOrganFansReleaseItems  = new ArrayList<>();
            // Contract talents are deleted once up front because insertOrganTopMan only appends; a
            // failure later in the loop leaves this head with only the talents inserted so far.
            purchaserOrganContractTalentItemService.deleteByMainId(inviteId);
            while(topmanCursor.hasNext()) {
                Document topman= topmanCursor.next();
                PurchaserOrganItem item = genOrganizationItem(topman,doc);
                // The child rows built inside each item are gathered so each kind can be replaced
                // in one delete and one save after the loop.
                prchaserOrganIndustryReleaseItems.addAll(item.getPrchaserOrganIndustryReleaseItems());
                purchaserOrganGradeReleaseItems.addAll(item.getPurchaserOrganGradeReleaseItems());
                purchaserOrganFansReleaseItems.addAll(item.getPurchaserOrganFansReleaseItems());
                // Passes the talent-system document's _id, which the contract collection stores as
                // mcn_detail_id, together with the head id the saved talents are filed under.
                insertOrganTopMan(topman.getString("_id"),inviteId);
                entityList.add(item);
            }
            // The three distribution tables are cleared only after every talent-system document
            // has been read, so a failure in the loop leaves their old rows in place.
            purchaserOrganGradeReleaseItemService.deleteByMainId(inviteId);
            purchaserOrganFansReleaseItemService.deleteByMainId(inviteId);
            purchaserOrganIndustryReleaseItemService.deleteByMainId(inviteId);
            purchaserOrganGradeReleaseItemService.saveBatch(purchaserOrganGradeReleaseItems);
            purchaserOrganFansReleaseItemService.saveBatch(purchaserOrganFansReleaseItems);
            purchaserOrganIndustryReleaseItemService.saveBatch(prchaserOrganIndustryReleaseItems);
            // Organization items are saved with saveOrUpdateBatch and no preceding delete, keyed
            // by the Mongo _id set in genOrganizationItem.
            purchaserOrganItemService.saveOrUpdateBatch(entityList);
        } catch (Exception e) {
            log.error("insertOrganItem error", e);
        }
    }

    @Async
    private void insertOrganTopMan(String organId, String headId) {
        Document inquerDoc = new Document();
        inquerDoc.append("mcn_detail_id",organId);
        try (MongoCursor<Document> topmanCursor = mongoTemplate.getCollection(MCN_TOPMAN_CONTRACT_COLLECTION_NAME).find(inquerDoc).noCursorTimeout(true).cursor()) {
            List<PurchaserOrganContractTalentItem> purchaserOrganContractTalentItems  = new ArrayList<>();
            while(topmanCursor.hasNext()) {
                Document topman= topmanCursor.next();
                PurchaserOrganContractTalentItem item = genOrganContractTalentItem(topman,headId);
                purchaserOrganContractTalentItems.add(item);
            }
            purchaserOrganContractTalentItemService.saveBatch(purchaserOrganContractTalentItems);
        } catch (Exception e) {
            log.error("insertOrganTopMan error", e);
        }
    }

    /**
     * No id is set on the talent item; it carries only the head id and the copied talent fields.
     * Category is the main_category_list joined by "/".
     */
    private PurchaserOrganContractTalentItem genOrganContractTalentItem(Document doc,String headId) {
        PurchaserOrganContractTalentItem item = new PurchaserOrganContractTalentItem();
        item.setHeadId(headId);
        item.setTalentId(doc.getString("top_man_id"));
        item.setTalentName(doc.getString("nickname"));
        item.setTalentAvatar(doc.getString("avatar_url"));
        item.setFansNum(DataFormatUtils.numberToBigDecimal(doc.get("fans_num")));
        item.setViewers(DataFormatUtils.numberToBigDecimal(doc.get("watch_cnt_medium_30d")));
        item.setTrillNumber(doc.getString("account_douyin"));
        item.setCategory(getTopManCategory(doc.getList("main_category_list",String.class)));
        item.setGoodsWom(DataFormatUtils.numberToBigDecimal(doc.get("credit_score")));
        return item;
    }

    /**
     * Joins with "/" between entries: ["A", "B", "C"] gives "A/B/C", one entry gives it unchanged,
     * an empty list gives "", and a null list throws.
     */
    private String getTopManCategory(List<String> cates) {
        String cateStr="";
        int count = 0;
        for(String cate:cates){
            if(count>0){
                cateStr +="/";
            }
            cateStr+=cate;
            count++;
        }
        return cateStr;
    }

    /**
     * doc is one talent-system document and mainDoc is its head document; talent and fan totals
     * come from the head, so every item of one head repeats them, while the other counts come from
     * overview_data.
     */
    private PurchaserOrganItem genOrganizationItem(Document doc,Document mainDoc) {
        Document organItem = (Document)doc.get("overview_data");
        if(doc == null || doc.isEmpty()){
            return null;
        }
        PurchaserOrganItem item = new PurchaserOrganItem();
        item.setId(doc.getString("_id"));
        item.setHeadId(doc.getString("invite_id"));
        item.setElsAccount("100000");
        item.setTalentNum(DataFormatUtils.numberToBigDecimal(mainDoc.get("author_count")));
        item.setFansNum(DataFormatUtils.numberToBigDecimal(mainDoc.get("total_author_fans_count")));
        // overview_data is not checked for null, so a document without it throws here and the
        // caller's whole talent-system load is abandoned.
        item.setQualityNum(DataFormatUtils.numberToBigDecimal(organItem.get("excellent_author_count")));
        item.setQualityFansNum(DataFormatUtils.numberToBigDecimal(organItem.get("excellent_author_fans_count")));
        item.setPlayNum(DataFormatUtils.numberToBigDecimal(organItem.get("live_author_count")));
        item.setPlayTalentNum(DataFormatUtils.numberToBigDecimal(organItem.get("total_live_count")));
        item.setBurstOrder(DataFormatUtils.numberToBigDecimal(organItem.get("baodan_count")));
        item.setIntoRanking(DataFormatUtils.numberToBigDecimal(organItem.get("in_author_serving_rank_count")));
        List<PurchaserOrganIndustryReleaseItem> prchaserOrganIndustryReleaseItems  = new ArrayList<>();
        // One industry row per key of author_category_distribution: the key becomes the category
        // and its value the proportion; a missing map throws at keySet.
        Document category= (Document)doc.get("author_category_distribution");
        Set<String> keys = category.keySet();
        for(String key:keys){
            PurchaserOrganIndustryReleaseItem categoryItem = new PurchaserOrganIndustryReleaseItem();
            categoryItem.setHeadId(doc.getString("invite_id"));
            categoryItem.setCategory(key);
            categoryItem.setCategoryProportion(DataFormatUtils.numberToBigDecimal(category.get(key)));
            prchaserOrganIndustryReleaseItems.add(categoryItem);
        }
        item.setPrchaserOrganIndustryReleaseItems(prchaserOrganIndustryReleaseItems);

        List<PurchaserOrganFansReleaseItem> purchaserOrganFansReleaseItems  = new ArrayList<>();
        // The fans distribution is a plain list, so each bucket is named by its 1-based position:
        // values [0.2, 0.5, 0.3] become fans "1", "2" and "3".
        List<Object> fansDist = doc.getList("author_fans_distribution",Object.class);
        int fansRelea=1;
        for (Object obj:fansDist){
            PurchaserOrganFansReleaseItem fansItem =new PurchaserOrganFansReleaseItem();
            fansItem.setHeadId(doc.getString("invite_id"));
            fansItem.setFans(fansRelea+ "");
            fansItem.setFansOneProportion(DataFormatUtils.numberToBigDecimal(obj));
            purchaserOrganFansReleaseItems.add(fansItem);
            fansRelea++;
        }
        item.setPurchaserOrganFansReleaseItems(purchaserOrganFansReleaseItems);

        List<PurchaserOrganGradeReleaseItem>  purchaserOrganGradeReleaseItems= new ArrayList<>();
        // Same pattern as the category distribution: each key of author_level_distribution becomes
        // a grade row with its value as the proportion, filed under the document's invite_id.
        Document  gradeRelease= (Document)doc.get("author_level_distribution");
        Set<String>  gradeKey = gradeRelease.keySet();
        for (String key:gradeKey){
            PurchaserOrganGradeReleaseItem gradeItem =new PurchaserOrganGradeReleaseItem();
            gradeItem.setHeadId(doc.getString("invite_id"));
            gradeItem.setGrade(key);
            gradeItem.setGradeProportion(DataFormatUtils.numberToBigDecimal(gradeRelease.get(key)));
            purchaserOrganGradeReleaseItems.add(gradeItem);
        }
        item.setPurchaserOrganGradeReleaseItems(purchaserOrganGradeReleaseItems);
        return  item;
    }
}
