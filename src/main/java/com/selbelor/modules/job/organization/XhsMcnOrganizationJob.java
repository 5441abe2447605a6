/*
 * Reads every organization document from the main MCN collection and turns each one into an
 * organization head. For each head it also pulls the linked records from the brand-cooperation and
 * store-commerce collections. execute drives the loop and genOrganization maps the head.
 * saveOrganSignerTalent, keyed by the document's _id, maps the linked records into talent rows
 * through the two gen methods and rebuilds the head's category items with getContentTags and
 * saveCategory. Talents and categories are written per head as the cursor advances, while heads
 * are held in memory and saved in one batch once the cursor is exhausted.
 */
package com.selbelor.modules.job.organization;

import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.modules.job.utils.DataFormatUtils;
import com.selbelor.modules.organ.entity.PurchaserOrganIndustryReleaseItem;
import com.selbelor.modules.organ.entity.XhsPurchaserOrganHead;
import com.selbelor.modules.organ.entity.XhsPurchaserOrganSignerTalent;
import com.selbelor.modules.organ.service.PurchaserOrganIndustryReleaseItemService;
import com.selbelor.modules.organ.service.XhsPurchaserOrganHeadService;
import com.selbelor.modules.organ.service.XhsPurchaserOrganSignerTalentService;
import com.mongodb.client.MongoCursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.bson.Document;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.stereotype.Component;

@Component
public class XhsMcnOrganizationJob implements JobRpcService {

    private static final Logger log = LoggerFactory.getLogger(XhsMcnOrganizationJob.class);

    /**
     * Source collection of organization documents; each document's _id becomes the head id that
     * linked records point back to through invite_id.
     */
    private final String TB_XIAOHONGSHU_MCN_DATA = "tb_xiaohongshu_mcn_data";

    /**
     * Linked records saved as talents with user type "0"; this collection is the only source of
     * the head's category items.
     */
    private final String TB_XIAOHONGSHU_MCN_DATA_BRAND_COOPERATION = "tb_xiaohongshu_mcn_data_brand_cooperation";

    /**
     * Linked records saved as talents with user type "1"; their categories are stored on the
     * talent but never added to the category items.
     */
    private final String TB_XIAOHONGSHU_MCN_DATA_STORE_COMMERCE = "tb_xiaohongshu_mcn_data_store_commerce";

    /**
     * Number of documents the driver fetches per round trip from the main collection; it does not
     * limit how many heads are kept in entityList.
     */
    private final int BATCH_SIZE = 5000;

    @Autowired
    private XhsPurchaserOrganHeadService xhsPurchaserOrganHeadService;

    @Autowired
    private XhsPurchaserOrganSignerTalentService xhsPurchaserOrganSignerTalentService;

    @Autowired
    private PurchaserOrganIndustryReleaseItemService purchaserOrganIndustryReleaseItemService;

    @Resource
    private MongoTemplate mongoTemplate;

    @Override
    public void execute(String parameter) {
        log.info("------------start GoodsCategoryJob-----------");
        try {
            // noCursorTimeout stops the server from discarding the cursor during the long
            // per-document work, which is why the cursor must be closed in the finally block
            // below.
            MongoCursor<Document> cursor = mongoTemplate.getCollection(TB_XIAOHONGSHU_MCN_DATA)
                    .find()
                    .noCursorTimeout(true)
                    .batchSize(BATCH_SIZE).cursor();
            try {
                final List<XhsPurchaserOrganHead> entityList = new ArrayList<>();
                log.info("------------start GoodsCategoryJob111111 -----------1");
                int nIndex = 0;
                while(cursor.hasNext()){
                    Document doc = cursor.next();
                    try {
                        // Talents for this head are saved before the head itself, so they are
                        // already stored even if the final batch save fails. If genOrganization or
                        // the talent batch save throws, the error is logged, the head is left out
                        // of entityList and the loop continues.
                        XhsPurchaserOrganHead purchaserOrganHead = genOrganization(doc);
                        //保存红人
                        saveOrganSignerTalent(purchaserOrganHead.getId());
                        entityList.add(purchaserOrganHead);
                    }catch (Exception e){
                        log.error("GoodsCategoryJob error ",e);
                    }
                }
                // One batch holds all heads; if it throws, the outer handler catches it and none
                // of the heads are saved, although their talents already are.
                xhsPurchaserOrganHeadService.saveOrUpdateBatch(entityList);
            }finally {
                // 不要忘了关闭，否则该游标将一直存在
                if(cursor != null){
                    cursor.close();
                }
            }
        } catch (Exception e) {
            log.error("GoodsCategoryJob error", e);
        }
    }

    private XhsPurchaserOrganHead genOrganization(Document doc) {
        XhsPurchaserOrganHead head = new XhsPurchaserOrganHead();
        // getString casts the stored value, so an _id of another type, such as an ObjectId, throws
        // here and the caller skips the document.
        head.setId(doc.getString("_id"));
        head.setElsAccount("100000");
        head.setPlatform("3");//小红书
        head.setLogo(doc.getString("bussiness_logo"));
        head.setOrganName(doc.getString("bussiness_name"));
        head.setRegion(doc.getString("region"));
        head.setOrganType("0");//机构
        head.setAuthenEnterprise(doc.getString("company_name"));
        // getInteger casts the stored value, so a count stored as a Long or Double throws and the
        // document is skipped; a missing field passes null to numberToBigDecimal.
        head.setSignerNum(DataFormatUtils.numberToBigDecimal(doc.getInteger("kol_count")));
        head.setFanNum(DataFormatUtils.numberToBigDecimal(doc.getInteger("kol_fans_count")));
        head.setNoteNum(DataFormatUtils.numberToBigDecimal(doc.getInteger("note_sum")));
        head.setLiveNum(DataFormatUtils.numberToBigDecimal(doc.getInteger("live_sum")));
        head.setXhsAccount(doc.getString("red_id"));
        head.setShortdescription(doc.getString("short_description"));
        head.setOrganCode(doc.getString("userId"));
        return head;
    }

    private void saveOrganSignerTalent(String headId){
        // The same filter, invite_id equal to the head id, is reused for both linked collections.
        Document inquerDoc = new Document();
        inquerDoc.append("invite_id",headId);
        List<XhsPurchaserOrganSignerTalent> xhsPurchaserOrganSignerTalents = new ArrayList<>();
        Map<String,PurchaserOrganIndustryReleaseItem> categoryMap = new HashMap<>();

        try {
            MongoCursor<Document> brandCursor = mongoTemplate.getCollection(TB_XIAOHONGSHU_MCN_DATA_BRAND_COOPERATION)
                    .find(inquerDoc).noCursorTimeout(true).cursor();
            try {
                while(brandCursor.hasNext()){
                    Document topman = brandCursor.next();
                    XhsPurchaserOrganSignerTalent signerTalent = genOrganSingerTalent(topman,headId);
                    // Categories are gathered in categoryMap across all brand-cooperation records,
                    // so each name becomes one item per head however many talents share it.
                    saveCategory(headId,signerTalent.getTopmanCategoty(),categoryMap);
                    xhsPurchaserOrganSignerTalents.add(signerTalent);
                }
                System.out.println("bbbbbbbbbbbbbbb="+categoryMap);
                List<PurchaserOrganIndustryReleaseItem> purchaserOrganIndustryReleaseItems = new ArrayList<>(categoryMap.values());
                // Existing items for the head are deleted before the new set is saved, so a run
                // replaces the set rather than adding to it, and a head with no categories ends
                // with none. If the loop above throws, this replacement is skipped, but the
                // talents read so far stay in the list.
                purchaserOrganIndustryReleaseItemService.deleteByMainId(headId);
                purchaserOrganIndustryReleaseItemService.saveOrUpdateBatch(purchaserOrganIndustryReleaseItems);
            }finally {
                // 不要忘了关闭，否则该游标将一直存在
                if(brandCursor != null){
                    brandCursor.close();
                }
            }
        }catch (Exception e){
            log.error("insertOrganTopMan error",e);
        }

        // Runs even if the first pass failed, since each pass has its own catch.
        try {
            MongoCursor<Document> brandCursor = mongoTemplate.getCollection(TB_XIAOHONGSHU_MCN_DATA_STORE_COMMERCE)
                    .find(inquerDoc).noCursorTimeout(true).cursor();
            try {
                while(brandCursor.hasNext()){
                    Document topman = brandCursor.next();
                    XhsPurchaserOrganSignerTalent signerTalent = genOrganStoreCommerce(topman,headId);
                    xhsPurchaserOrganSignerTalents.add(signerTalent);
                }
            }finally {
                // 不要忘了关闭，否则该游标将一直存在
                if(brandCursor != null){
                    brandCursor.close();
                }
            }
        }catch (Exception e){
            log.error("insertOrganTopMan error",e);
        }

        // Saves the talents from both passes together; this call sits outside the catches, so an
        // exception here reaches execute and drops the head.
        xhsPurchaserOrganSignerTalentService.saveOrUpdateBatch(xhsPurchaserOrganSignerTalents);
    }

    private XhsPurchaserOrganSignerTalent genOrganSingerTalent(Document topman,String headId) {
        XhsPurchaserOrganSignerTalent signerTalent = new XhsPurchaserOrganSignerTalent();
        signerTalent.setId(topman.getString("_id"));
        // The head id comes from invite_id, which the query has already fixed to headId.
        signerTalent.setHeadId(topman.getString("invite_id"));
        signerTalent.setTopmanId(topman.getString("topman_id"));
        signerTalent.setTopmanName(topman.getString("topman_name"));
        signerTalent.setTopmanLogo(topman.getString("topman_logo"));
        // Example: content tags [{taxonomy1Tag: "Beauty"}, {taxonomy1Tag: ""}, {taxonomy1Tag:
        // "Food"}] give "Beauty,Food", which saveCategory later splits back into separate items.
        signerTalent.setTopmanCategoty(getContentTags(topman,"topman_content_tags","taxonomy1Tag"));
        signerTalent.setTopmanTags(getFeatureTags(topman.getList("topman_feature_tags", String.class)));
        signerTalent.setTopmanRegoin(topman.getString("topman_regoin"));
        signerTalent.setUserType("0");//红人
        signerTalent.setFanNum(DataFormatUtils.numberToBigDecimal(topman.getInteger("fans_num")));
        signerTalent.setPraiseNum(DataFormatUtils.numberToBigDecimal(topman.getInteger("like_collect_count_info")));
        signerTalent.setBusinessNum(DataFormatUtils.numberToBigDecimal(topman.getInteger("business_note_count")));
        signerTalent.setPicturePrice(DataFormatUtils.numberToBigDecimal(topman.getDouble("topman_picture_price")));
        signerTalent.setVideoPrice(DataFormatUtils.numberToBigDecimal(topman.getDouble("topman_video_price")));
        return signerTalent;
    }

    private XhsPurchaserOrganSignerTalent genOrganStoreCommerce(Document topman,String headId) {
        XhsPurchaserOrganSignerTalent signerTalent = new XhsPurchaserOrganSignerTalent();
        signerTalent.setId(topman.getString("_id"));
        signerTalent.setHeadId(topman.getString("invite_id"));
        signerTalent.setTopmanName(topman.getString("topman_name"));
        signerTalent.setTopmanId(topman.getString("topman_id"));
        signerTalent.setTopmanLogo(topman.getString("topman_logo"));
        // Store-commerce records keep their category under level1Tag rather than taxonomy1Tag.
        signerTalent.setTopmanCategoty(getContentTags(topman,"topman_content_tags","level1Tag"));
        signerTalent.setTopmanRegoin(topman.getString("topman_regoin"));
        signerTalent.setUserType("1");//店播
        signerTalent.setFanNum(DataFormatUtils.numberToBigDecimal(topman.getInteger("fans_num")));
        // String.valueOf receives an Integer here, so a missing channels_num is stored as the text
        // "null".
        signerTalent.setRecentPlay(String.valueOf(topman.getInteger("channels_num")));
        signerTalent.setCustomerPrice(DataFormatUtils.numberToBigDecimal(topman.getDouble("price")));
        signerTalent.setSpecialPrice(topman.getString("specialPrice"));
        signerTalent.setMarketPrice(topman.getString("match_price"));
        return signerTalent;
    }

    private void saveCategory(String headId,String category, Map<String, PurchaserOrganIndustryReleaseItem> categoryMap){
        // category is never null here, because getContentTags returns an empty string when there
        // are no tags. Example: "Beauty,Food" adds the keys Beauty and Food; a later record with
        // "Food" alone takes the else branch and is ignored because the key already exists.
        if(category.contains(",")){
            String[] split = category.split(",");
            for(String categoryName:split){
                if(!categoryMap.containsKey(categoryName)){
                    PurchaserOrganIndustryReleaseItem purchaserOrganIndustryReleaseItem = new PurchaserOrganIndustryReleaseItem();
                    purchaserOrganIndustryReleaseItem.setCategory(categoryName);
                    purchaserOrganIndustryReleaseItem.setPlatform("3");
                    purchaserOrganIndustryReleaseItem.setHeadId(headId);
                    categoryMap.put(categoryName,purchaserOrganIndustryReleaseItem);
                }
            }
        }else {
            // An empty category, which comes from a record with no usable tags, adds no item.
            if(!categoryMap.containsKey(category) && StringUtils.isNotEmpty(category)){
                PurchaserOrganIndustryReleaseItem purchaserOrganIndustryReleaseItem = new PurchaserOrganIndustryReleaseItem();
                purchaserOrganIndustryReleaseItem.setCategory(category);
                purchaserOrganIndustryReleaseItem.setPlatform("3");
                purchaserOrganIndustryReleaseItem.setHeadId(headId);
                categoryMap.put(category,purchaserOrganIndustryReleaseItem);
            }
        }

    }

    private String getContentTags(Document topman,String category,String val){
        StringBuffer sb =new StringBuffer();
        // With a missing field the cast gives null and the method returns ""; an element that is
        // not a Map, or a tag value that is not a String, throws ClassCastException when read.
        List<Map<String, Object>> tags = (List)topman.get(category);
        System.out.println("ccccccccccccccccccccccccc="+tags);
        if(CollectionUtils.isNotEmpty(tags)){
            for(Map map:tags){
                String tagValue = (String)map.get(val);
                if(StringUtils.isNotEmpty(tagValue)){
                    sb.append(tagValue).append(",");
                }
            }
            // drop the trailing comma, if any tag was appended
            if(sb.length() > 0){
                sb =  sb.delete(sb.length() - 1, sb.length());
            }
        }
        return sb.toString();
    }

    private String getFeatureTags( List<String> tags){
        StringBuffer sb =new StringBuffer();
        // A null or empty list returns "".
        if(CollectionUtils.isNotEmpty(tags)){
            for(String tag: tags){
                 sb.append(tag).append(",");
            }
            // The trailing comma is removed without a check because a non-empty list always
            // appends at least one comma. Example: ["a","b"] gives "a,b", and a null element
            // appears as "null".
            sb =  sb.delete(sb.length() - 1, sb.length());
        }
        return sb.toString();
    }

}
