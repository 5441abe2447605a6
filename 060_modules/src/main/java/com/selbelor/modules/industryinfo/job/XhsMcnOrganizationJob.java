/*
 * Copies MCN organization records from MongoDB into relational entities: every document of the
 * main collection becomes one organization head. The head's id is then used as invite_id to look
 * up its signed talents in the brand-cooperation and store-commerce collections. Talents, and the
 * deduplicated categories of brand-cooperation talents, are written per organization while the
 * cursor runs. Heads are gathered in one list and written in a single call after the cursor ends.
 * Errors are logged per document, per talent collection and for the whole run, so one bad document
 * does not stop the others.
 */
package com.selbelor.modules.industryinfo.job;

import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.modules.industryinfo.job.utils.DataFormatUtils;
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

    @Autowired
    private XhsPurchaserOrganHeadService xhsPurchaserOrganHeadService;
    @Autowired
    private XhsPurchaserOrganSignerTalentService xhsPurchaserOrganSignerTalentService;
    @Autowired
    private PurchaserOrganIndustryReleaseItemService purchaserOrganIndustryReleaseItemService;

    @Resource
    private MongoTemplate mongoTemplate;

    //机构主表
    private final String TB_XIAOHONGSHU_MCN_DATA = "tb_xiaohongshu_mcn_data";
    //品牌合作
    private final String TB_XIAOHONGSHU_MCN_DATA_BRAND_COOPERATION = "tb_xiaohongshu_mcn_data_brand_cooperation";
    //星店合作
    private final String TB_XIAOHONGSHU_MCN_DATA_STORE_COMMERCE = "tb_xiaohongshu_mcn_data_store_commerce";

    /**
     * Only sets how many documents the cursor fetches per round trip; heads are not saved in
     * groups of this size but all together at the end of execute.
     */
    private final int BATCH_SIZE = 5000;

    @Override
    public void execute(String s) {
        log.info("------------start GoodsCategoryJob-----------");
        int i = 0;
        // noCursorTimeout stops the server from closing the cursor while each document waits on
        // its own sub-queries and writes, and try-with-resources closes it even when an exception
        // escapes.
        try (MongoCursor<Document> cursor = mongoTemplate.getCollection(TB_XIAOHONGSHU_MCN_DATA).find()
                .noCursorTimeout(true).batchSize(BATCH_SIZE).cursor()) {
            List<XhsPurchaserOrganHead> entityList = new ArrayList<>();
            log.info("------------start GoodsCategoryJob111111 -----------1");
            int nIndex = 0;
            while (cursor.hasNext()) {
                Document doc = cursor.next();
                // If building the head or the final talent save throws, the document is logged and
                // its head is not added; errors while reading either talent collection are caught
                // inside saveOrganSignerTalent.
                try {
                    XhsPurchaserOrganHead purchaserOrganHead = genOrganization(doc);
                    // Talents and categories are written here, before the head they refer to,
                    // which is only saved after the whole cursor has been read.
                    saveOrganSignerTalent(purchaserOrganHead.getId());
                    entityList.add(purchaserOrganHead);
                } catch (Exception e) {
                    log.error("GoodsCategoryJob error ", e);
                }
            }
            // All heads of the run go in this one call; an exception here reaches the outer catch
            // and no head is saved, although the talents already were.
            xhsPurchaserOrganHeadService.saveOrUpdateBatch(entityList);
        } catch (Exception e) {
            log.error("GoodsCategoryJob error", e);
        }
    }

    //生成机构head
    private XhsPurchaserOrganHead genOrganization(Document doc) {
        XhsPurchaserOrganHead head = new XhsPurchaserOrganHead();
        // The Mongo _id becomes the head id, which saveOrganSignerTalent matches against invite_id
        // in both talent collections; a non-string _id makes getString throw and the document is
        // skipped.
        head.setId(doc.getString("_id"));
        head.setElsAccount("100000");
        head.setPlatform("3");
        head.setLogo(doc.getString("bussiness_logo"));
        head.setOrganName(doc.getString("bussiness_name"));
        head.setRegion(doc.getString("region"));
        //默认设置为个人
        head.setOrganType("0");
        head.setAuthenEnterprise(doc.getString("company_name"));
        // Document.getInteger casts, so these count fields must be stored as 32-bit integers or be
        // absent; a long or double value throws ClassCastException and the document is skipped.
        head.setSignerNum(DataFormatUtils.numberToBigDecimal(doc.getInteger("kol_count")));
        head.setFanNum(DataFormatUtils.numberToBigDecimal(doc.getInteger("kol_fans_count")));
        head.setNoteNum(DataFormatUtils.numberToBigDecimal(doc.getInteger("note_sum")));
        head.setLiveNum(DataFormatUtils.numberToBigDecimal(doc.getInteger("live_sum")));
        head.setXhsAccount(doc.getString("red_id"));
        head.setShortdescription(doc.getString("short_description"));
        head.setOrganCode(doc.getString("userId"));
        return head;
    }

    //保存达人信息
    private void saveOrganSignerTalent(String headId) {
        // The same filter, invite_id equal to the head id, is reused for both talent collections.
        Document inquerDoc = new Document();
        inquerDoc.append("invite_id", headId);
        // Talents from both collections go into this one list and are written in one call at the
        // end, even when one of the two reads failed part way.
        List<XhsPurchaserOrganSignerTalent> xhsPurchaserOrganSignerTalents = new ArrayList<>();
        // 保存行业关系
        Map<String, PurchaserOrganIndustryReleaseItem> categoryMap = new HashMap<>();
        //查找品牌合作达人
        try (MongoCursor<Document> brandCursor = mongoTemplate.getCollection(TB_XIAOHONGSHU_MCN_DATA_BRAND_COOPERATION)
                .find(inquerDoc).noCursorTimeout(true).cursor()) {
            // Categories are collected from brand-cooperation talents only; store-commerce talents
            // below add nothing to categoryMap.
            while (brandCursor.hasNext()) {
                Document topman = brandCursor.next();
                XhsPurchaserOrganSignerTalent signerTalent = genOrganSingerTalent(topman, headId);
                //保存达人的行业品类
                saveCategory(headId, signerTalent.getTopmanCategoty(), categoryMap);
                xhsPurchaserOrganSignerTalents.add(signerTalent);

            }
            System.out.println("bbbbbbbbbbbbbbb=" + categoryMap);
            //合并品牌合作中的行业品类
            List<PurchaserOrganIndustryReleaseItem> purchaserOrganIndustryReleaseItems = new ArrayList<>(categoryMap.values());
            //更新机构达人行业品类
            purchaserOrganIndustryReleaseItemService.deleteByMainId(headId);
            // The organization's existing category rows are deleted just before this save, so the
            // saved set replaces them; if reading the brand collection throws, both steps are
            // skipped and the old rows stay.
            purchaserOrganIndustryReleaseItemService.saveOrUpdateBatch(purchaserOrganIndustryReleaseItems);

        } catch (Exception e) {
            log.error("insertOrganTopMan error", e);
        }
        //查找星店合作达人
        try (MongoCursor<Document> brandCursor = mongoTemplate.getCollection(TB_XIAOHONGSHU_MCN_DATA_STORE_COMMERCE)
                .find(inquerDoc).noCursorTimeout(true).cursor()) {
            // An exception here stops adding store-commerce talents, but those already collected,
            // and all brand-cooperation talents, are still saved below.
            while (brandCursor.hasNext()) {
                Document topman = brandCursor.next();
                XhsPurchaserOrganSignerTalent signerTalent = genOrganStoreCommerce(topman, headId);
                xhsPurchaserOrganSignerTalents.add(signerTalent);

            }
        } catch (Exception e) {
            log.error("insertOrganTopMan error", e);
        }
        //同步新增达人
        xhsPurchaserOrganSignerTalentService.saveOrUpdateBatch(xhsPurchaserOrganSignerTalents);
    }


    //生成品牌合作达人
    private XhsPurchaserOrganSignerTalent genOrganSingerTalent(Document topman, String headId) {
        XhsPurchaserOrganSignerTalent signerTalent = new XhsPurchaserOrganSignerTalent();
        signerTalent.setId(topman.getString("_id"));
        // The head id comes from the talent's own invite_id, which equals headId because the query
        // filtered on it.
        signerTalent.setHeadId(topman.getString("invite_id"));
        signerTalent.setTopmanId(topman.getString("topman_id"));
        signerTalent.setTopmanName(topman.getString("topman_name"));
        signerTalent.setTopmanLogo(topman.getString("topman_logo"));
        // Categories are the taxonomy1Tag values of the content tags joined with commas, e.g.
        // "A,B", which saveCategory splits again.
        signerTalent.setTopmanCategoty(getContentTags(topman, "topman_content_tags", "taxonomy1Tag"));
        signerTalent.setTopmanTags(getFeatureTags(topman.getList("topman_feature_tags", String.class)));
        signerTalent.setTopmanRegoin(topman.getString("topman_regoin"));
        //默认为KOL
        signerTalent.setUserType("0");
        signerTalent.setFanNum(DataFormatUtils.numberToBigDecimal(topman.getInteger("fans_num")));
        signerTalent.setPraiseNum(DataFormatUtils.numberToBigDecimal(topman.getInteger("like_collect_count_info")));
        signerTalent.setBusinessNum(DataFormatUtils.numberToBigDecimal(topman.getInteger("business_note_count")));
        // Prices are read with getDouble, so they must be stored as doubles or be absent; an
        // integer value makes the cast throw and aborts the rest of the brand-cooperation read.
        signerTalent.setPicturePrice(DataFormatUtils.numberToBigDecimal(topman.getDouble("topman_picture_price")));
        signerTalent.setVideoPrice(DataFormatUtils.numberToBigDecimal(topman.getDouble("topman_video_price")));
        return signerTalent;
    }

    //生成星店合作达人
    private XhsPurchaserOrganSignerTalent genOrganStoreCommerce(Document topman, String headId) {
        XhsPurchaserOrganSignerTalent signerTalent = new XhsPurchaserOrganSignerTalent();
        signerTalent.setId(topman.getString("_id"));
        signerTalent.setHeadId(topman.getString("invite_id"));
        signerTalent.setTopmanName(topman.getString("topman_name"));
        signerTalent.setTopmanId(topman.getString("topman_id"));
        signerTalent.setTopmanLogo(topman.getString("topman_logo"));
        // Store-commerce talents use level1Tag instead of taxonomy1Tag.
        signerTalent.setTopmanCategoty(getContentTags(topman, "topman_content_tags", "level1Tag"));
        signerTalent.setTopmanRegoin(topman.getString("topman_regoin"));
        //默认为店铺达人
        signerTalent.setUserType("1");
        signerTalent.setFanNum(DataFormatUtils.numberToBigDecimal(topman.getInteger("fans_num")));
        signerTalent.setRecentPlay(String.valueOf(topman.getInteger("channels_num")));
        signerTalent.setCustomerPrice(DataFormatUtils.numberToBigDecimal(topman.getDouble("price")));
        signerTalent.setSpecialPrice(topman.getString("specialPrice"));
        signerTalent.setMarketPrice(topman.getString("match_price"));
        return signerTalent;
    }

    //保存品牌合作达人的行业品类
    private void saveCategory(String headId, String category, Map<String, PurchaserOrganIndustryReleaseItem> categoryMap) {
        //判断是否存在"," 多个品类
        if (category.contains(",")) {
            // Example: "A,B" with A already in the map adds only B; the first talent that names a
            // category creates its entry, with platform 3 and this head id. Empty parts cannot
            // occur because getContentTags skips empty values.
            String[] split = category.split(",");
            for (String str : split) {
                //如果品类不存在则新建
                if (!categoryMap.containsKey(str)) {
                    PurchaserOrganIndustryReleaseItem purchaserOrganIndustryReleaseItem = new PurchaserOrganIndustryReleaseItem();
                    purchaserOrganIndustryReleaseItem.setCategory(str);
                    purchaserOrganIndustryReleaseItem.setPlatform("3");
                    purchaserOrganIndustryReleaseItem.setHeadId(headId);
                    categoryMap.put(str, purchaserOrganIndustryReleaseItem);
                }

            }
        } else if (!categoryMap.containsKey(category) && StringUtils.isNotEmpty(category)) {
            // A single category is added only when non-empty, so a talent with no tags adds
            // nothing; category must not be null, and getContentTags never returns null.
            PurchaserOrganIndustryReleaseItem purchaserOrganIndustryReleaseItem = new PurchaserOrganIndustryReleaseItem();
            purchaserOrganIndustryReleaseItem.setCategory(category);
            purchaserOrganIndustryReleaseItem.setPlatform("3");
            purchaserOrganIndustryReleaseItem.setHeadId(headId);
            categoryMap.put(category, purchaserOrganIndustryReleaseItem);
        }

    }


    //获取达人分类
    private String getContentTags(Document topman, String category, String val) {
        StringBuffer sb = new StringBuffer();
        List<Map<String, Object>> tags = (List) topman.get(category);
        System.out.println("ccccccccccccccccccccccccc=" + tags);
        // The field is cast to a list of maps; when it is absent the list is null and isNotEmpty
        // yields an empty result.
        if (CollectionUtils.isNotEmpty(tags)) {
            for (Map map : tags) {
                // Each tag's value under the key val must be a string; missing or empty values are
                // skipped, e.g. A, empty, B gives "A,B".
                String str = (String) map.get(val);
                if (StringUtils.isNotEmpty(str)) {
                    sb.append(str).append(",");
                }
            }
            //去掉末尾逗号
            if (sb.length() > 0) {
                // Runs only if something was appended, so a list of empty tags returns "" instead
                // of failing on a negative index.
                sb = sb.delete(sb.length() - 1, sb.length());
            }
        }
        return sb.toString();
    }

    //获取达人标签
    private String getFeatureTags(List<String> tags) {
        StringBuffer sb = new StringBuffer();
        if (CollectionUtils.isNotEmpty(tags)) {
            for (String str : tags) {
                sb.append(str).append(",");
            }
            // No length check is needed here because a non-empty list has appended at least one
            // comma; e.g. [x, y] becomes "x,y".
            sb = sb.delete(sb.length() - 1, sb.length());
        }
        return sb.toString();
    }


}
