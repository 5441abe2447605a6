/*
 * Spring service that implements JobRpcService and gets a MongoTemplate by injection. It also
 * holds a fixed collection name, "goods", and a batch size of 5000.
 */
package com.selbelor.modules.industryinfo.job;

import com.selbelor.common.api.service.JobRpcService;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.stereotype.Service;

@Service
public class GoodsJob implements JobRpcService {

    private static final Logger log = LoggerFactory.getLogger(GoodsJob.class);

    @Resource
    private MongoTemplate mongoTemplate;

    /**
     * 集合名称
     */
    private final String GOODS_COLLECTION_NAME = "goods";

    /**
     * 批次大小
     */
    private final int BATCH_SIZE = 5000;

    @Override
    public void execute(String parameter) {

    }
}
