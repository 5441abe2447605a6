/*
 * Loads every shop goods document from the Mongo collection tb_doudian_shop_goods into one
 * GoodsHead row plus one GoodsItem row per sales date. For each document, genGoods maps the head
 * fields. genGoodsItems then joins the date-keyed maps built by getSale, getPv and getTopMan from
 * good_month_info. Heads and items are buffered and written with saveOrUpdateBatch every 200
 * documents and once more after the scan. Because item ids are derived from the head id and date,
 * re-running the job updates existing item rows instead of adding new ones.
 */
package com.selbelor.modules.job;

import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.modules.job.utils.DataFormatUtils;
import com.selbelor.modules.goods.entity.GoodsHead;
import com.selbelor.modules.goods.entity.GoodsItem;
import com.selbelor.modules.goods.service.GoodsHeadService;
import com.selbelor.modules.goods.service.GoodsItemService;
import com.mongodb.client.MongoCursor;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.bson.Document;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.stereotype.Component;

@Component
public class GoodsJob implements JobRpcService {

    private static final Logger log = LoggerFactory.getLogger(GoodsJob.class);

    @Resource
    private GoodsHeadService goodsHeadService;
    @Resource
    private GoodsItemService goodsItemService;

    @Resource
    private MongoTemplate mongoTemplate;
    private final String GOODS_COLLECTION_NAME = "tb_doudian_shop_goods";
    /**
     * This is only the cursor fetch size; writes happen every 200 documents.
     */
    private final int BATCH_SIZE = 5000;

    @Override
    public void execute(String parameter) {
        log.info("------------start TopManJob-----------");
        int i = 0;
        try (MongoCursor<Document> cursor = mongoTemplate.getCollection(GOODS_COLLECTION_NAME).find().noCursorTimeout(true).batchSize(BATCH_SIZE).cursor()) {
            List<GoodsHead> entityList = new ArrayList<GoodsHead>();
            List<GoodsItem> itemList = new ArrayList<GoodsItem>();
            log.info("------------start GoodsJob cursor -----------" + 1);
            while (cursor.hasNext()) {
                // The counter rises before the try, so documents that fail still count toward the
                // 200-document flush.
                ++i;
                Document doc = cursor.next();
                try {
                    // The head is added to its list before genGoodsItems runs. If building the
                    // items throws, the head is still saved but none of its items are.
                    GoodsHead goods = genGoods(doc);
                    entityList.add(goods);
                    itemList.addAll(genGoodsItems(doc, goods.getId(), goods.getGoodsId()));
                } catch (Exception e) {
                    log.error("GoodsJob error ", e);
                }
                // Both lists are written together and then replaced. For example, 450 documents
                // are written as 200, 200, then 50 after the loop.
                if (i % 200 == 0) {
                    log.info("------------start GoodsJob cursor -----------" + i);
                    goodsHeadService.saveOrUpdateBatch(entityList);
                    goodsItemService.saveOrUpdateBatch(itemList);
                    entityList = new ArrayList<GoodsHead>();
                    itemList = new ArrayList<GoodsItem>();
                }
            }
            log.info("------------start GoodsJob cursor -----------" + i);
            // When the document count is a multiple of 200, these lists are empty at this point.
            goodsHeadService.saveOrUpdateBatch(entityList);
            goodsItemService.saveOrUpdateBatch(itemList);
        } catch (Exception e) {
            log.error("mongodb error", e);
        }
    }

    /**
     * Creates one item per date key of the sales map. A date that has a view or top-man value but
     * no sales value produces no item. A sales date missing from the other maps gets null browse
     * or top-man counts.
     */
    private List<GoodsItem> genGoodsItems(Document doc, String headId, String goodsId) throws UnsupportedEncodingException, ParseException {
        List<GoodsItem> items = new ArrayList<GoodsItem>();
        Map<String, BigDecimal> sale = getSale(doc);
        Map<String, BigDecimal> pv = getPv(doc);
        Map<String, BigDecimal> topMan = getTopMan(doc);
        for (String key : sale.keySet()) {
            GoodsItem goodsItem = new GoodsItem();
            BigDecimal value = sale.get(key);
            // The id is the Base64 of headId followed by the date key, encoded as UTF-8. The same
            // goods and date therefore always give the same id, so saveOrUpdateBatch overwrites
            // the earlier row.
            String id = Base64.getEncoder().encodeToString((headId + key).getBytes("utf-8"));
            goodsItem.setId(id);
            goodsItem.setGoodsId(goodsId);
            goodsItem.setElsAccount("100000");
            // The date key text is parsed as a date; a parse failure aborts the whole document in
            // the caller's catch.
            goodsItem.setSaleDate(DataFormatUtils.stringToDateYYYYMMDD(key));
            goodsItem.setSalesNum(value);
            goodsItem.setBrowsesNum(pv.get(key));
            goodsItem.setTopmanNum(topMan.get(key));
            items.add(goodsItem);
        }
        return items;
    }

    private GoodsHead genGoods(Document doc) {
        GoodsHead goods = new GoodsHead();
        goods.setId(doc.getString("_id"));
        goods.setPicture(doc.getString("good_pic"));
        goods.setCategory(doc.getString("first_cate_name"));
        goods.setName(doc.getString("good_name"));
        goods.setShopId(doc.getString("shop_id"));
        goods.setSalesNum(DataFormatUtils.numberToBigDecimal(doc.get("good_sell_num")));
        goods.setPrice(DataFormatUtils.numberToBigDecimal(doc.get("good_promotion_price")));
        goods.setElsAccount("100000");
        goods.setPlatform("1");
        // Concatenating with "" turns a missing commission_rate into the text "null" instead of a
        // null field.
        goods.setCommissionRate(doc.get("commission_rate") + "");
        goods.setBrowsesNum(DataFormatUtils.numberToBigDecimal(doc.get("good_total_pv")));
        goods.setGoodsId(doc.getString("good_id"));
        return goods;
    }

    /**
     * Reads the same product_sale_x and product_sale_y arrays as getSale, so each top-man value
     * equals the sales value for that date.
     */
    private Map getTopMan(Document doc) {
        Map topMan = new HashMap();
        // A document without good_month_info throws NullPointerException on the next line. The
        // loop in execute catches it and skips the document.
        Document goodMonthInfo = doc.get("good_month_info", Document.class);
        List<String> topManDateList = goodMonthInfo.getList("product_sale_x", String.class);
        List<Object> topManNumList = goodMonthInfo.get("product_sale_y", List.class);
        // Dates and values are paired by position, and the loop stops at the shorter list. For
        // example, 3 dates and 2 values give 2 entries, and a repeated date keeps the later value.
        int cnt = 0;
        int countNum = topManNumList.size();
        for (String topManDate : topManDateList) {
            if (cnt >= countNum) {
                break;
            }
            BigDecimal saleNum = DataFormatUtils.numberToBigDecimal(topManNumList.get(cnt));
            topMan.put(topManDate, saleNum);
            cnt++;
        }
        return topMan;
    }

    /**
     * Builds the date-to-views map from pv_x and pv_y, with the same positional pairing and
     * truncation as getTopMan.
     */
    private Map getPv(Document doc) {
        Map pv = new HashMap();
        Document goodMonthInfo = doc.get("good_month_info", Document.class);
        List<String> pvDateList = goodMonthInfo.getList("pv_x", String.class);
        List<Object> pvNumList = goodMonthInfo.get("pv_y", List.class);
        int cnt = 0;
        int countNum = pvNumList.size();
        for (String pvDate : pvDateList) {
            if (cnt >= countNum) {
                break;
            }
            BigDecimal pvNum = DataFormatUtils.numberToBigDecimal(pvNumList.get(cnt));
            pv.put(pvDate, pvNum);
            cnt++;
        }
        return pv;
    }

    /**
     * Builds the date-to-sales map from product_sale_x and product_sale_y. Its keys decide which
     * items genGoodsItems creates.
     */
    private Map getSale(Document doc) {
        Map sale = new HashMap();
        Document goodMonthInfo = doc.get("good_month_info", Document.class);
        List<String> saleDateList = goodMonthInfo.getList("product_sale_x", String.class);
        List<Object> saleNumList = goodMonthInfo.get("product_sale_y", List.class);
        int cnt = 0;
        int countNum = saleNumList.size();
        for (String saleDate : saleDateList) {
            if (cnt >= countNum) {
                break;
            }
            BigDecimal saleNum = DataFormatUtils.numberToBigDecimal(saleNumList.get(cnt));
            sale.put(saleDate, saleNum);
            cnt++;
        }
        return sale;
    }
}
