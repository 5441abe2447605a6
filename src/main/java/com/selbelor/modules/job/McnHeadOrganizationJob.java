/*
 * Builds organization head records from the Mongo collection tb_invite_data_detail, filled in with
 * per-category statistics from tb_invite_data_category_detail. execute walks the main collection
 * and calls setHead for each document. setHead maps the basic fields through genOrganization, then
 * queries the category collection by the head's _id. It copies the all-category 30-day row onto
 * the head and turns category rows into attract items when the organization type is "1" or "2".
 * Attract items are saved per head inside setHead, while heads are held in memory and saved in one
 * batch after the cursor ends.
 */
package com.selbelor.modules.job;

import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.modules.job.utils.DataFormatUtils;
import com.selbelor.modules.organ.entity.PurchaserOrganAttractItem;
import com.selbelor.modules.organ.entity.PurchaserOrganContractTalentItem;
import com.selbelor.modules.organ.entity.PurchaserOrganFansReleaseItem;
import com.selbelor.modules.organ.entity.PurchaserOrganGradeReleaseItem;
import com.selbelor.modules.organ.entity.PurchaserOrganHead;
import com.selbelor.modules.organ.entity.PurchaserOrganIndustryReleaseItem;
import com.selbelor.modules.organ.entity.PurchaserOrganItem;
import com.selbelor.modules.organ.service.PurchaserOrganAttractItemService;
import com.selbelor.modules.organ.service.PurchaserOrganHeadService;
import com.mongodb.client.MongoCursor;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;

import org.bson.Document;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.stereotype.Component;

/**
 * @Description: Mcn组织机构头部Job
 */
@Component
public class McnHeadOrganizationJob implements JobRpcService {
    private static final Logger log = LoggerFactory.getLogger(McnHeadOrganizationJob.class);

    @Autowired
    private PurchaserOrganHeadService purchaserOrganHeadService;
    @Autowired
    private PurchaserOrganAttractItemService purchaserOrganAttractItemService;
    @Resource
    private MongoTemplate mongoTemplate;

    private final String MCN_COLLECTION_NAME ="tb_invite_data_detail";
    /**
     * Category rows are linked to a head by their invite_id field, which holds the head's _id.
     */
    private final String MCN_CATGORY_DETAIL_COLLECTION_NAME ="tb_invite_data_category_detail";
    private final String MCN_TOPMAN_CONTRACT_COLLECTION_NAME ="tb_invite_mcn_topman_list_data";
    /**
     * Fetch size per round trip; heads are still saved in one batch for the whole collection.
     */
    private final int BATCH_SIZE = 500;

    @Override
    public void execute(String parameter) {

        log.info("------------start McnOrganizationJob-----------"+parameter);
        log.info("ddddddddddddddddddddd:" + parameter);
        int i = 0;

        // noCursorTimeout keeps the outer cursor alive across a long run, since each document
        // triggers a nested query and a save in setHead.
        try (MongoCursor<Document> cursor = mongoTemplate.getCollection(MCN_COLLECTION_NAME).find().noCursorTimeout(true).batchSize(BATCH_SIZE)
                .cursor();) {
            List<PurchaserOrganHead> entityList = new ArrayList<>();
            Document doc = null;
            log.info("------------start McnOrganizationJob -----------1");
            while (cursor.hasNext()) {
                doc = cursor.next();

                // Per-document catch: when genOrganization throws at the start of setHead, the
                // document is logged and dropped with no attract items saved.
                try {
                    PurchaserOrganHead purchaserOrganHead = setHead(doc);
                    log.info("PurchaserOrganHead1="+purchaserOrganHead);
                    // 处理头部数据
                    entityList.add(purchaserOrganHead);
                    String organType = purchaserOrganHead.getOrganType();

                } catch (Exception e) {
                    log.error( "McnOrganizationJob error ", e);
                }
            }
            log.info("aaaaaaaaaaaaaaaaa="+entityList);
            // Runs once after all documents are read, so the attract items written in setHead
            // reach the store before their heads do.
            purchaserOrganHeadService.saveOrUpdateBatch(entityList);
        } catch (Exception ex) {
            log.error("McnOrganizationJob error", ex);
        }
    }

    /**
     * 生成组织
     *
     * @param doc
     * @return
     */
    private  PurchaserOrganHead genOrganization(Document doc){
        // 生成组织头部数据
        PurchaserOrganHead  purchaserOrganHead= new PurchaserOrganHead();
        // Fills only the fields taken directly from the main document; counts and averages from
        // the category collection are added later by setHead.
        purchaserOrganHead.setId(doc.getString("_id"));
        purchaserOrganHead.setLogo(doc.getString("bussiness_logo"));
        // Account and platform are fixed values for every record from this collection.
        purchaserOrganHead.setElsAccount("100000");
        purchaserOrganHead.setOrganName(doc.getString("bussiness_name"));
        purchaserOrganHead.setPlatform("1");
        purchaserOrganHead.setAuthenEnterprise(doc.getString("company_name"));
        // 处理联系人信息
        if(doc.get("contact") !=null){
            // The contact subdocument is read as a map of strings; wechat and phone are null when
            // missing from it.
            Map<String,String> contacts = (Map<String, String>) doc.get("contact",Map.class);
            purchaserOrganHead.setWechat(contacts.get("wechat"));
            purchaserOrganHead.setLinkInformation(contacts.get("phone"));
        }
        //处理商户类型
        if(doc.get("bussiness_type") !=null) {
            // organType stays unset when bussiness_type is absent; getOrganType gives the mapping.
            purchaserOrganHead.setOrganType(getOrganType(doc.getList("bussiness_type",Integer.class)));
        }
        // 处理入驻天数
        purchaserOrganHead.setSettledDays((doc.getInteger("join_days", 0)+""));
        // A missing join_days becomes "0" through the default above, but a missing captain_level
        // becomes the text "null".
        purchaserOrganHead.setRank(String.valueOf(doc.getInteger("captain_level")));
        // 处理总活动数
        purchaserOrganHead.setActivityNum(DataFormatUtils.numberToBigDecimal(doc.get("total_activity_count")));
        // 处理活动完成度
        purchaserOrganHead.setFinishActivityNum(DataFormatUtils.numberToBigDecimal(doc.get("history_activity_completed_ratio")));

        return purchaserOrganHead;
    }
    /**
     * 重新设置
     * @param doc
     */
    public PurchaserOrganHead setHead(Document doc) {
        // 生成组织头部数据
        PurchaserOrganHead  purchaserOrganHead= genOrganization(doc);
        // Read once before the loop; it decides for every category row whether an attract item is
        // built.
        String organType = purchaserOrganHead.getOrganType();
        // The head's _id is the key that category rows carry in invite_id.
        String invite_id = doc.getString("_id");
        Document inquerDoc = new Document();
        inquerDoc.append("invite_id", invite_id);
        // try-with-resources closes this nested cursor on each call; a failure of the query itself
        // is caught below, so the head is still returned without category data.
        try (MongoCursor<Document> attract = mongoTemplate.getCollection(MCN_CATGORY_DETAIL_COLLECTION_NAME).find(inquerDoc).noCursorTimeout(true).cursor())
            {
            // Holds only this head's items; the list is saved before setHead returns.
            List<PurchaserOrganAttractItem> entityList = new ArrayList<>();
            Document doc1 = null;
            while (attract.hasNext()) {
                try {
                    doc1 = attract.next();
                    // The row with cate_name 不限 and days 30days supplies the head's summary
                    // figures. If no row matches, they stay unset; if several match, the last one
                    // read wins. This check is separate from the one below, so the same row can
                    // also become an attract item.
                    if ("不限".equals(doc1.getString("cate_name")) && "30days".equals(doc1.getString("days"))) {
                        //不限品类头部记录
                        purchaserOrganHead.setTalentNum(DataFormatUtils.numberToBigDecimal(doc1.get("order_daren_count")));
                        purchaserOrganHead.setSingleGoodsNum(DataFormatUtils.numberToBigDecimal(doc1.get("order_product_count")));
                        purchaserOrganHead.setSingleStoreNum(DataFormatUtils.numberToBigDecimal(doc1.get("order_shop_count")));
                        // The average commission rate is scaled by 100, so a helper result of 0.25
                        // is stored as 25.00.
                        purchaserOrganHead.setCommissionAvg(DataFormatUtils.numberToBigDecimal(doc1.get("avg_commission_rate")).multiply(new BigDecimal(100)));
                        purchaserOrganHead.setTotalSingleGoodsNum(DataFormatUtils.numberToBigDecimal(doc1.get("order_count")));
                        purchaserOrganHead.setServiceGoodsNum(DataFormatUtils.numberToBigDecimal(doc1.get("product_count")));
                        purchaserOrganHead.setServiceStoreNum(DataFormatUtils.numberToBigDecimal(doc1.get("shop_count")));
                        purchaserOrganHead.setTotalSales(DataFormatUtils.numberToBigDecimal(doc1.get("sale_low")));
                        purchaserOrganHead.setSingleQuantityAvg(DataFormatUtils.numberToBigDecimal(doc1.get("avg_product_order_count")));
                    }

                    // Only type "1" or "2" gets attract items; "0", null or an unset type skips
                    // them, though the summary row above is still applied.
                    if ("2".equals(organType) || "1".equals(organType)) {
                        PurchaserOrganAttractItem item = genPurchaserOrganAttractItem(doc1);// 详情
                        log.info("PurchaserOrganAttractItem111:" + item);
                        // Activity count and completion ratio come from the main document, so
                        // every item of one head gets the same values.
                        item.setActivityNum(DataFormatUtils.numberToBigDecimal(doc.get("total_activity_count")));
                        item.setFinishActivityNum(DataFormatUtils.numberToBigDecimal(doc.get("history_activity_completed_ratio")));
                        entityList.add(item);
                    }
                } catch (Exception e) {
                    log.error("attractCursor error", e);
                    // doc1 keeps the last document fetched, so it is null only when the first
                    // next() fails.
                    if(null!=doc1){
                        log.error("error is Data"+doc1.toJson());
                    }
                }
            }
            // Called once per head, before execute saves the heads.
            purchaserOrganAttractItemService.saveOrUpdateBatch(entityList);
        } catch (Exception e) {
                log.error("insertCategory error", e);
            }
        return purchaserOrganHead;
    }

    /**
     *
     * 生成品类属性
     * @param attract
     * @return
     */
    private   PurchaserOrganAttractItem genPurchaserOrganAttractItem(Document attract) {
        PurchaserOrganAttractItem item = new PurchaserOrganAttractItem();

        // The category row's own _id becomes the item id, and its invite_id links it to the head.
        item.setId(attract.getString("_id"));
        item.setElsAccount("100000");
        item.setHeadId(attract.getString("invite_id"));
        item.setCategory(attract.getString("cate_name"));
        item.setCategoryId(attract.getString("cate_id"));
        item.setTotalSales(DataFormatUtils.numberToBigDecimal(attract.get("sale_low")));
        //处理达人数
        item.setTalentNum(DataFormatUtils.numberToBigDecimal(attract.get("order_daren_count")));
        //处理单品数
        item.setSingleGoodsNum(DataFormatUtils.numberToBigDecimal(attract.get("order_product_count")));
        //处理单店数
        item.setSingleStoreNum(DataFormatUtils.numberToBigDecimal(attract.get("order_shop_count")));
        //处理佣金平均值
        item.setCommissionAvg(DataFormatUtils.numberToBigDecimal(attract.get("avg_commission_rate")).multiply(new BigDecimal(100)));
        //处理单品单量
        item.setTotalSingleGoodsNum(DataFormatUtils.numberToBigDecimal(attract.get("order_count")));

        item.setSingleQuantityAvg(DataFormatUtils.numberToBigDecimal(attract.get("avg_product_order_count")));

        item.setServiceGoodsNum(DataFormatUtils.numberToBigDecimal(attract.get("product_count")));

        item.setServiceStoreNum(DataFormatUtils.numberToBigDecimal(attract.get("shop_count")));

        // The service rate is scaled by 100 in the same way as the commission rate above.
        item.setServiceFeeAvg(DataFormatUtils.numberToBigDecimal(attract.get("avg_service_rate")).multiply(new BigDecimal(100)));

        item.setDays(attract.getString("days"));
        // The time range is stored as text: the two helper results in BigDecimal string form,
        // joined by a hyphen.
        item.setQueryDateTime(DataFormatUtils.numberToBigDecimal(attract.get("time_begin")) + "-" + DataFormatUtils.numberToBigDecimal(attract.get("time_end")));

        return item;
    }

    /**
     * Maps the business type list to a code. More than one entry gives "2", for example [1, 3]. A
     * single 1 gives "1", a single other value such as [3] gives "0", and an empty list gives
     * null.
     */
    private  String  getOrganType(List<Integer> bussiness_type){
        if(bussiness_type.size() > 1){
            return "2";
        }
        if(bussiness_type.size() > 0){
            int type = bussiness_type.get(0);
            if(type == 1){
                return type +"";
            }
            return "0";
        }
        return null;
    }

    /**
     * 签约达人
     * @param doc
     * @return
     */
    private PurchaserOrganContractTalentItem genOrganContractTalentItem(Document doc,String headId){
        // Maps one talent document to an item under the headId the caller supplies.
        PurchaserOrganContractTalentItem item = new PurchaserOrganContractTalentItem();

        item.setHeadId(headId);
        item.setTalentId(doc.getString("top_man_id"));
        item.setTalentName(doc.getString("nickname"));
        item.setTalentAvatar(doc.getString("avatar_url"));
        item.setFansNum(DataFormatUtils.numberToBigDecimal(doc.get("fans_num")));
        item.setViewers(DataFormatUtils.numberToBigDecimal(doc.get("watch_cnt_medium_30d")));
        item.setTrillNumber(doc.getString("account_douyin"));
        // A missing main_category_list reaches getTopManCategory as null and its loop throws
        // NullPointerException.
        item.setCategory(getTopManCategory(doc.getList("main_category_list",String.class)));
        item.setGoodsWom(DataFormatUtils.numberToBigDecimal(doc.get("credit_score")));
        item.setLevel(doc.getString("level"));
        // gender becomes the text "null" when absent.
        item.setGender(String.valueOf(doc.getInteger("gender")));

        return item;
    }
    /**
     * Joins the categories with a slash between entries, so ["A", "B", "C"] gives "A/B/C" and an
     * empty list gives an empty string.
     */
    private  String  getTopManCategory(List<String>  cates){
        String cateStr = "";
        int  count = 0;
        for (String cate : cates) {
            if(count>0){cateStr += "/";}
            cateStr += cate;
            count ++;
        }
        return cateStr;
    }

    /**
     * 头部组织属性
     * @param doc
     * @return
     */
    private PurchaserOrganItem genOrganizationItem(Document doc,Document mainDoc){
        // Counts from the overview_data subdocument feed the quality, live, burst and ranking
        // fields, while talent and fan totals come from mainDoc.
        Document organItem = (Document) doc.get("overview_data");
        // An empty doc yields null, so callers must expect no item.
        if(doc==null || doc.isEmpty()){
            return null;
        }
        PurchaserOrganItem item = new PurchaserOrganItem();
        // The item id and headId come from doc's _id and invite_id; the distribution items below
        // carry only headId.
        item.setId(doc.getString("_id"));
        item.setHeadId(doc.getString("invite_id"));
        item.setElsAccount("100000");
        // 处理头部达人数量
        item.setTalentNum(DataFormatUtils.numberToBigDecimal(mainDoc.get("author_count")));
        // 处理头部粉丝数量
        item.setFansNum(DataFormatUtils.numberToBigDecimal(mainDoc.get("total_author_fans_count")));
        // 处理头部优质达人数量
        item.setQualityNum(DataFormatUtils.numberToBigDecimal(organItem.get("excellent_author_count")));
        // 处理头部优质粉丝数量
        item.setQualityFansNum(DataFormatUtils.numberToBigDecimal(organItem.get("excellent_author_fans_count")));
        // 处理开播直播
        item.setPlayNum(DataFormatUtils.numberToBigDecimal(organItem.get("live_author_count")));
        // 开播达人数
        item.setPlayTalentNum(DataFormatUtils.numberToBigDecimal(organItem.get("total_live_count")));
        // 处理头部近期爆单数
        item.setBurstOrder(DataFormatUtils.numberToBigDecimal(organItem.get("baodan_count")));
        // 处理头部近期上榜数
        item.setIntoRanking(DataFormatUtils.numberToBigDecimal(organItem.get("in_author_serving_rank_count")));
        // 处理头部领域分布
        List<PurchaserOrganIndustryReleaseItem> prchaserOrganIndustryReleaseItems = new ArrayList<>();
        Document category = (Document) doc.get("author_category_distribution");
        // One industry item per key of author_category_distribution, in the document's key order;
        // the key is the category and its value the proportion.
        Set<String> keys = category.keySet();
        for (String key : keys) {
            PurchaserOrganIndustryReleaseItem categoryItem = new PurchaserOrganIndustryReleaseItem();
            categoryItem.setHeadId(doc.getString("invite_id"));
            categoryItem.setCategory(key);
            categoryItem.setCategoryProportion(DataFormatUtils.numberToBigDecimal(category.get(key)));
            prchaserOrganIndustryReleaseItems.add(categoryItem);
        }
        item.setPrchaserOrganIndustryReleaseItems(prchaserOrganIndustryReleaseItems);

        // 处理头部粉丝分布
        List<PurchaserOrganFansReleaseItem> purchaserOrganFansReleaseItems = new ArrayList<>();
        List<Object> fansDist = doc.getList("author_fans_distribution", Object.class);
        // Fan buckets have no names in the data, so they are numbered by list position starting at
        // 1: a list [a, b, c] yields fans "1", "2", "3".
        int fansRelea = 1;
        for (Object obj : fansDist) {
            PurchaserOrganFansReleaseItem fansItem = new PurchaserOrganFansReleaseItem();
            fansItem.setHeadId(doc.getString("invite_id"));
            fansItem.setFans(fansRelea +"");
            fansItem.setFansOneProportion(DataFormatUtils.numberToBigDecimal(obj));
            purchaserOrganFansReleaseItems.add(fansItem);
            fansRelea++;
        }
        item.setPurchaserOrganFansReleaseItems(purchaserOrganFansReleaseItems);
        // 处理达人分级分布
        List<PurchaserOrganGradeReleaseItem>  purchaserOrganGradeReleaseItems = new ArrayList<>();
        Document gradeRelease = (Document) doc.get("author_level_distribution");
        // Same pattern as the category distribution: each key of author_level_distribution is a
        // grade and its value is the proportion.
        Set<String> gradeKey = gradeRelease.keySet();
        for (String key : gradeKey) {
            PurchaserOrganGradeReleaseItem gradeItem = new PurchaserOrganGradeReleaseItem();
            gradeItem.setHeadId(doc.getString("invite_id"));
            gradeItem.setGrade(key);
            gradeItem.setGradeProportion(DataFormatUtils.numberToBigDecimal(gradeRelease.get(key)));
            purchaserOrganGradeReleaseItems.add(gradeItem);
        }
        item.setPurchaserOrganGradeReleaseItems(purchaserOrganGradeReleaseItems);

        return item;
    }

}
