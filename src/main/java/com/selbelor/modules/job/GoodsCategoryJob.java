/*
 * Rebuilds the goods category list from every document in the Mongo collection
 * tb_doudian_category, placing it under one synthetic root category. execute creates the root
 * first, maps each document with genOrganization, and packs the results into chunks of 1000. All
 * chunks go to insertBatch in one call after the scan. genOrganization re-parents top-level
 * categories to the root. A document that fails to map is logged and left out.
 */
package com.selbelor.modules.job;

import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.modules.goods.entity.GoodsCategory;
import com.selbelor.modules.goods.service.GoodsCategoryService;
import com.mongodb.client.MongoCursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.bson.Document;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.stereotype.Component;

@Component
public class GoodsCategoryJob implements JobRpcService {

    private static final Logger log = LoggerFactory.getLogger(GoodsCategoryJob.class);

    private final String GOODS_CATEGORY = "tb_doudian_category";

    /**
     * This is only the cursor fetch size; the insert chunks hold 1000 rows each.
     */
    private final int BATCH_SIZE = 5000;

    @Autowired
    private GoodsCategoryService goodsCategoryService;

    @Resource
    private MongoTemplate mongoTemplate;

    @Override
    public void execute(String parameter) {
        log.info("------------start GoodsCategoryJob-----------");
        int i = 0;
        try (MongoCursor<Document> cursor = mongoTemplate.getCollection(GOODS_CATEGORY).find().noCursorTimeout(true).batchSize(BATCH_SIZE).cursor()) {
            // allList holds consecutive chunks of at most 1000 rows. nIndex points at the chunk
            // being filled.
            List<List<GoodsCategory>> allList = new ArrayList<List<GoodsCategory>>(10);
            List<GoodsCategory> entityList = new ArrayList<GoodsCategory>(1000);
            allList.add(entityList);
            // The root's id "1" matches the parent id that genOrganization gives to categories
            // whose parent_id is "0". The root is the first row of the first chunk.
            GoodsCategory frontCategory = new GoodsCategory();
            frontCategory.setId("1");
            frontCategory.setCategoryId("1");
            frontCategory.setTitle("商品分类:");
            frontCategory.setLevel("0");
            frontCategory.setParentId("0");
            frontCategory.setStatus("0");
            frontCategory.setElsAccount("100000");
            frontCategory.setCreateBy("admin");
            frontCategory.setCreateTime(new Date());
            frontCategory.setUpdateTime(new Date());
            frontCategory.setUpdateBy("admin");
            frontCategory.setDeleted(0);
            frontCategory.setSortOrder(0);
            entityList.add(frontCategory);
            log.info("------------start GoodsCategoryJob111111 -----------" + 1);
            int nIndex = 0;
            while (cursor.hasNext()) {
                Document doc = cursor.next();
                try {
                    List<GoodsCategory> nList = allList.get(nIndex);
                    GoodsCategory entity = genOrganization(doc);
                    nList.add(entity);
                    //每1000条批量插入
                    if (nList.size() == 1000) {
                        nIndex++;
                        allList.add(new ArrayList<GoodsCategory>(1000));
                    }
                } catch (Exception e) {
                    log.error("GoodsCategoryJob error ", e);
                }
            }
            // Nothing is written before this point, so every mapped category stays in memory until
            // this single call.
            goodsCategoryService.insertBatch(allList);
        } catch (Exception e) {
            log.error("GoodsCategoryJob error", e);
        }
    }

    /**
     * doc.getString throws ClassCastException when a field is not a string, and equals on a
     * missing parent_id or level throws NullPointerException. The loop catches either, so that
     * document is skipped.
     */
    private GoodsCategory genOrganization(Document doc) {
        GoodsCategory category = new GoodsCategory();
        category.setId(doc.getString("_id"));
        category.setCategoryId(doc.getString("category_id"));
        category.setTitle(doc.getString("category_name"));
        category.setLevel(doc.getString("level"));
        // A parent_id of "0" becomes "1" so top-level categories hang under the synthetic root.
        category.setParentId(doc.getString("parent_id").equals("0") ? "1" : doc.getString("parent_id"));
        // Only level "1" rows get the description "cascader"; every other level gets null.
        category.setDescription(doc.getString("level").equals("1") ? "cascader" : null);
        category.setStatus("0");
        category.setElsAccount("100000");
        category.setCreateBy("admin");
        category.setCreateTime(new Date());
        category.setUpdateTime(new Date());
        category.setUpdateBy("admin");
        category.setDeleted(0);
        category.setSortOrder(0);
        return category;
    }
}
