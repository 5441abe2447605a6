/*
 * Reads every document of one MongoDB collection through a single server cursor and writes each
 * one into a relational table through a MyBatis-Plus mapper. Each document becomes a
 * KuaiShouTopManEntity through its JSON text. Its talent id and the fixed platform pick the stored
 * row: if there is no row it is inserted, otherwise it is updated. Every document has its own try
 * block, so a bad one is logged and skipped while the cursor goes on. Two counters are the only
 * state, and they are logged when the run ends.
 */
package com.selbelor.modules.job;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.modules.industryinfo.enumerate.MongoCollectionType;
import com.selbelor.modules.topman.entity.KuaiShouTopManEntity;
import com.selbelor.modules.topman.mapper.KuaiShouTopManInformationMapper;
import com.mongodb.client.MongoCursor;

import java.util.Date;

import javax.annotation.Resource;

import org.bson.Document;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.stereotype.Component;

/**
 * Copies the Kuaishou talent documents of the spider (collection tb_kuaishou_els_topman, whose fields carry the
 * talent's names as KuaiShouSpiderTopManDTO does) into mcn_topman_ks_information_head, as DyTopManJob does for
 * Douyin: a talent is matched on its talent id and platform "2"; unknown ones are inserted, known ones updated.
 */
@Component("ksTopManJob")
public class KsTopManJob implements JobRpcService {

    private static final Logger log = LoggerFactory.getLogger(KsTopManJob.class);

    /** 快手 */
    private static final String PLATFORM = "2";

    @Resource
    private MongoTemplate mongoTemplate;

    @Resource
    private KuaiShouTopManInformationMapper kuaiShouTopManInformationMapper;

    /**
     * The parameter is never read, so every run copies the whole collection.
     */
    @Override
    public void execute(String parameter) {
        log.info("------------start KsTopManJob-----------");
        int inserted = 0;
        int updated = 0;
        // noCursorTimeout(true) stops the server from closing the cursor between batches of a long
        // run, and each round trip brings 500 documents. The server does not reap such a cursor,
        // so this try-with-resources close is what releases it, on failure too.
        try (MongoCursor<Document> cursor = mongoTemplate.getCollection(MongoCollectionType.TB_KS_ELS_TOP_MAN.getCollectName())
                .find().noCursorTimeout(true).batchSize(500).cursor()) {
            while (cursor.hasNext()) {
                Document doc = cursor.next();
                try {
                    // Document fields are mapped onto the entity by name through the document's
                    // JSON text.
                    KuaiShouTopManEntity source = JSON.parseObject(doc.toJson(), KuaiShouTopManEntity.class);
                    // Without a talent id there is no key to match on, so the document is skipped
                    // rather than written as a row that no later lookup would match.
                    if (source == null || source.getTopmanId() == null || source.getTopmanId().isEmpty()) {
                        log.warn("KsTopManJob skips a document without topmanId: {}", doc.get("_id"));
                        continue;
                    }
                    // last("limit 1") adds LIMIT 1 to the SQL, so if several rows share the id and
                    // platform, selectOne gets the first of them instead of failing.
                    KuaiShouTopManEntity one = kuaiShouTopManInformationMapper.selectOne(new LambdaQueryWrapper<KuaiShouTopManEntity>()
                            .eq(KuaiShouTopManEntity::getTopmanId, source.getTopmanId())
                            .eq(KuaiShouTopManEntity::getPlatform, PLATFORM).last("limit 1"));
                    // The platform is set after the lookup, so the written row always carries the
                    // value the lookup filters on and the next run finds it.
                    source.setPlatform(PLATFORM);
                    // the avatar comes as text or as a document; it is stored as its text
                    source.setTopmanAvatar(source.getTopmanAvatar() == null ? null : String.valueOf(source.getTopmanAvatar()));
                    source.setUpdateBy("KsTopManJob");
                    source.setUpdateTime(new Date());
                    source.setDeleted(CommonConstant.DEL_FLAG_0);
                    if (one == null) {
                        // A new row takes the Mongo _id as its key. String.valueOf gives its text,
                        // for example the hex string of an ObjectId.
                        source.setId(String.valueOf(doc.get("_id")));
                        source.setCreateBy("KsTopManJob");
                        source.setCreateTime(new Date());
                        kuaiShouTopManInformationMapper.insert(source);
                        inserted++;
                    } else {
                        // The found row's id and creation fields are carried over, so updateById
                        // addresses that row and keeps its first creator and creation time.
                        source.setId(one.getId());
                        source.setCreateBy(one.getCreateBy());
                        source.setCreateTime(one.getCreateTime());
                        kuaiShouTopManInformationMapper.updateById(source);
                        updated++;
                    }
                } catch (Exception e) {
                    // Neither counter moves for a failed document.
                    log.error("KsTopManJob doc error {}", doc.get("_id"), e);
                }
            }
        } catch (Exception e) {
            // A cursor failure ends the loop, but the counts reached so far are still logged
            // below.
            log.error("mongodb error", e);
        }
        log.info("------------end KsTopManJob: {} inserted, {} updated-----------", inserted, updated);
    }
}
