/*
 * Copies every document of the Mongo collection tb_douyin_els_topman_listDetail into
 * DouYinTopManEntity rows for platform "1". It inserts rows that do not exist yet and updates
 * those that do. For each document, execute looks up the row by userId and platform, and
 * getSpiderMarkEntity fills it from the document and stamps the audit fields. Rows collect in
 * separate insert and update lists, which are written in batches of 1000. A document that throws
 * is logged and skipped, while a failure of the cursor itself ends the run with one logged error.
 */
package com.selbelor.modules.job;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.modules.common.spider.entity.DouYinTopManInfoEntity;
import com.selbelor.modules.job.utils.DataFormatUtils;
import com.selbelor.modules.topman.entity.DouYinTopManEntity;
import com.selbelor.modules.topman.service.DouYinTopManService;
import com.mongodb.client.MongoCursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.bson.Document;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.stereotype.Component;

@Component
@EnableScheduling
public class DyTopManJob implements JobRpcService {

    private static final Logger log = LoggerFactory.getLogger(DyTopManJob.class);


    @Resource
    private MongoTemplate mongoTemplate;

    @Resource
    private DouYinTopManService douYinTopManService;

    @Override
    public void execute(String parameter) {
        log.info("------------start DyTopManJob-----------");
        int i = 0;
        // noCursorTimeout stops the server from closing the cursor during a long scan, and
        // batchSize 500 limits how many documents each round trip fetches. Try-with-resources
        // closes the cursor even when the loop leaves by exception.
        try (MongoCursor<Document> cursor = mongoTemplate.getCollection("tb_douyin_els_topman_listDetail").find().noCursorTimeout(true).batchSize(500).cursor()) {
            log.info("------------start TopManJob cursor -----------" + 1);
            // Inserts and updates are kept in separate lists because they go through different
            // batch calls. Each list is replaced by a fresh one after every flush.
            List<DouYinTopManEntity> updateList = new ArrayList<DouYinTopManEntity>(1000);
            List<DouYinTopManEntity> insertList = new ArrayList<DouYinTopManEntity>(1000);
            while (cursor.hasNext()) {
                Document doc = cursor.next();
                try {
                    QueryWrapper<DouYinTopManEntity> queryWrapper = new QueryWrapper<DouYinTopManEntity>();
                    String userId = DataFormatUtils.documentToString(doc.get("userId"));
                    queryWrapper.lambda()
                            .eq(DouYinTopManEntity::getTopmanId, userId)
                            .eq(DouYinTopManEntity::getPlatform, "1");
                    // getOne expects a single row for this userId and platform. If it throws, the
                    // catch below logs the document and moves on to the next one.
                    DouYinTopManEntity one = douYinTopManService.getOne(queryWrapper);
                    if (one == null) {
                        // A fresh entity has no id, so getSpiderMarkEntity treats it as new and
                        // gives it an id and create fields.
                        one = new DouYinTopManEntity();
                        one.setTopmanId(userId);
                        one.setPlatform("1");
                        getSpiderMarkEntity(doc, one);
                        insertList.add(one);
                        //每1000条批量插入
                        if (insertList.size() == 1000 || !cursor.hasNext()) {
                            douYinTopManService.insertBatch(insertList);
                            insertList = new ArrayList<DouYinTopManEntity>(1000);
                        }
                    } else {
                        // An existing row keeps its id and create fields; only the mapped values
                        // and update fields are overwritten.
                        getSpiderMarkEntity(doc, one);
                        updateList.add(one);
                        //每1000条批量更新
                        if (updateList.size() == 1000 || !cursor.hasNext()) {
                            douYinTopManService.updateBatch(updateList);
                            updateList = new ArrayList<DouYinTopManEntity>(1000);
                        }
                    }
                } catch (Exception e) {
                    log.error("doc error {}", doc);
                    log.error("genTopMan error ", e);
                }
            }
            //剩余未提交的数据
            if (!insertList.isEmpty()) {
                douYinTopManService.insertBatch(insertList);
            }
            if (!updateList.isEmpty()) {
                douYinTopManService.updateBatch(updateList);
            }
            log.info("------------start DyTopManJob cursor -----------" + ++i);
        } catch (Exception e) {
            log.error("mongodb error", e);
        }
    }

    /**
     * The id test is taken before any id is assigned, so a new entity gets the string form of the
     * document's _id and create fields. The whole document is turned into JSON text, parsed into
     * DouYinTopManInfoEntity, and passed with the target to transferBean. Update time, updater and
     * deleted = 0 are set on every call.
     */
    private void getSpiderMarkEntity(Document doc, DouYinTopManEntity douYinTopManEntity) {
        boolean isNew = douYinTopManEntity.getId() == null;
        if (douYinTopManEntity.getId() == null) {
            douYinTopManEntity.setId(String.valueOf(doc.get("_id")));
        }
        DouYinTopManInfoEntity douYinTopManInfoEntity = JSON.parseObject(doc.toJson(), DouYinTopManInfoEntity.class);
        douYinTopManService.transferBean(douYinTopManInfoEntity, douYinTopManEntity);
        if (isNew) {
            douYinTopManEntity.setCreateTime(new Date());
            douYinTopManEntity.setCreateBy("DyTopManJob");
        }
        douYinTopManEntity.setUpdateBy("DyTopManJob");
        douYinTopManEntity.setUpdateTime(new Date());
        douYinTopManEntity.setDeleted(0);
    }
}
