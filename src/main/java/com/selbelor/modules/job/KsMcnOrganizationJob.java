/*
 * Copies every document of the Mongo collection tb_kuaifenxiao_invite_datas into organization head
 * records, each carrying one attract item built from the same document. execute walks a cursor,
 * genOrganization maps each document and getContacts picks its first contact, and the results pile
 * up in two in-memory lists. Only after the cursor is exhausted are the heads saved, and then the
 * attract items are deleted and saved, in that order. A document that fails to map is logged and
 * left out; a failure of the query or of any save is logged and ends the run.
 */
package com.selbelor.modules.job;

import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.modules.organ.entity.PurchaserOrganAttractItem;
import com.selbelor.modules.organ.entity.PurchaserOrganHead;
import com.selbelor.modules.organ.service.PurchaserOrganAttractItemService;
import com.selbelor.modules.organ.service.PurchaserOrganHeadService;
import com.mongodb.client.MongoCursor;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.bson.Document;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.stereotype.Component;

/**
 * @Description: 快分销Mcn组织机构Job
 */
@Component
public class KsMcnOrganizationJob implements JobRpcService {
    private static final Logger log = LoggerFactory.getLogger(KsMcnOrganizationJob.class);

    @Autowired
    private PurchaserOrganHeadService purchaserOrganHeadService;
    @Autowired
    private PurchaserOrganAttractItemService purchaserOrganAttractItemService;
    @Resource
    private MongoTemplate mongoTemplate;

    /**
     * Source collection, read in full on each run with no filter.
     */
    private final String TB_KUAIFENXIAO_INVITE_DATAS = "tb_kuaifenxiao_invite_datas";
    /**
     * Number of documents the driver fetches per round trip; it does not split the saves, which
     * happen once for the whole collection.
     */
    private final int BATCH_SIZE = 5000;

    @Override
    public void execute(String parameter) {
        log.info("ddddddddddddddddddddd:" + parameter);
        log.info("------------start GoodsCategoryJob-----------");
        int i = 0;

        // noCursorTimeout keeps the server from closing the cursor during a long run;
        // try-with-resources closes it on every exit, including exceptions.
        try (MongoCursor<Document> cursor = mongoTemplate.getCollection(TB_KUAIFENXIAO_INVITE_DATAS)
                    .find().noCursorTimeout(true).batchSize(BATCH_SIZE).cursor()) {
            List<PurchaserOrganHead> entityList = new ArrayList<>();
            // Kept parallel to entityList: both get an entry only when genOrganization succeeds,
            // so index n of each list comes from the same document.
            List<PurchaserOrganAttractItem> purchaserOrganAttractItemList = new ArrayList<>();
            Document doc = null;

            log.info("------------start GoodsCategoryJob111111 -----------1");

            int nIndex = 0;
            while (cursor.hasNext()) {
                doc = cursor.next();
                // Per-document catch: a missing or mistyped field throws inside genOrganization
                // and only that document is dropped.
                try {
                    PurchaserOrganHead purchaserOrganHead = genOrganization(doc);
                    entityList.add(purchaserOrganHead);
                    purchaserOrganAttractItemList.add(purchaserOrganHead.getPurchaserOrganAttractItem());
                } catch (Exception e) {
                    log.error( "GoodsCategoryJob error ", e);
                }
            }
            // All heads are saved in one call, only after every document has been read.
            purchaserOrganHeadService.saveOrUpdateBatch(entityList);
            // The same item list is passed first to the delete and then to the save; both run only
            // after all heads are saved.
            purchaserOrganAttractItemService.deleteBatchByIds(purchaserOrganAttractItemList);
            purchaserOrganAttractItemService.saveOrUpdateBatch(purchaserOrganAttractItemList);
        } catch (Exception ex) {
            log.error("GoodsCategoryJob error", ex);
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
        // The head id is the document's _id read as a string; a non-string _id makes getString
        // throw ClassCastException and execute skips the document.
        purchaserOrganHead.setId(doc.getString("_id"));
        // Account, platform and organization type are fixed values for every record from this
        // collection.
        purchaserOrganHead.setElsAccount("100000");
        purchaserOrganHead.setOrganName(doc.getString("invite_name"));
        purchaserOrganHead.setOrganCode(doc.getString("invite_id"));
        purchaserOrganHead.setPlatform("2");
        purchaserOrganHead.setOrganType("1");

        // contactList is taken as a list of maps; when absent it is null, which getContacts
        // answers with an empty map.
        List<Map<String, Object>>  paramList= (List<Map<String, Object>>)doc.get("contactList");
        Map<String, String>  contacts = getContacts(paramList);
        // With no contacts both lookups give null, so phone and contact name stay null.
        purchaserOrganHead.setLinkInformation(contacts.get("phone"));
        purchaserOrganHead.setLink(contacts.get("link"));

        // 处理招募客户要求数据
        PurchaserOrganAttractItem purchaserOrganAttractItem = new PurchaserOrganAttractItem();
        // The attract item takes the head's _id as headId, linking the two records.
        purchaserOrganAttractItem.setHeadId(doc.getString("_id"));
        purchaserOrganAttractItem.setCategory(doc.getString("category_name"));
        // String.valueOf on a missing category_id gives the text "null" instead of throwing.
        purchaserOrganAttractItem.setCategoryId(String.valueOf(doc.getInteger("category_id")));
        // Each integer field is unboxed into new BigDecimal(int), so an absent field throws and
        // the whole document is skipped; for example minItemCommissionRate 15 is stored as 15 with
        // scale 0.
        purchaserOrganAttractItem.setCommissionAvg(new BigDecimal(doc.getInteger("minItemCommissionRate")));
        purchaserOrganAttractItem.setServiceFeeAvg(new BigDecimal(doc.getInteger("minInvestmentPromotionRate")));
        purchaserOrganAttractItem.setSingleStoreNum(new BigDecimal(doc.getInteger("distributeTradeSellerCount")));
        purchaserOrganAttractItem.setSingleGoodsNum(new BigDecimal(doc.getInteger("distributeTradeItemCount")));
        purchaserOrganAttractItem.setSingleQuantityAvg(new BigDecimal(doc.getInteger("distributeItemOrderCount")));
        purchaserOrganAttractItem.setActivityNum(new BigDecimal(doc.getInteger("activityCount")));
        // customerPrice has to be stored as a double: an integer value makes getDouble throw
        // ClassCastException.
        purchaserOrganAttractItem.setCustomerPrice(new BigDecimal(doc.getDouble("customerPrice")));

        // The item rides on the head so execute can pull it out into its own list.
        purchaserOrganHead.setPurchaserOrganAttractItem(purchaserOrganAttractItem);
        return purchaserOrganHead;
    }

    /**
     *
     * 获取联系人
     * @param paramList
     * @return
     */
    private Map<String, String> getContacts( List<Map<String, Object>> paramList){
        // Returns an empty map for a null or empty list; otherwise both keys are present, possibly
        // with null values.
        Map<String, String> contacts = new HashMap<>();
        if(CollectionUtils.isNotEmpty(paramList)){
            // Only the first contact is used; later entries are ignored.
            Map<String, Object> stringObjectMap = paramList.get(0);
            String phone = null;String link = null;
            if(stringObjectMap.get("contactDetail") !=null ){
                // The cast expects a string; any other type throws ClassCastException, which
                // execute catches per document.
                phone = (String)stringObjectMap.get("contactDetail");
            }
            if(stringObjectMap.get("contactName") !=null ){
                link = (String)stringObjectMap.get("contactName");
            }
            contacts.put("phone",phone);contacts.put("link",link);
        }
        return contacts;
    }
}
