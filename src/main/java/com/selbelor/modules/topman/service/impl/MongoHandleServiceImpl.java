package com.selbelor.modules.topman.service.impl;

import com.alibaba.fastjson.JSON;
import com.mongodb.client.MongoCursor;
import com.selbelor.modules.topman.enumerate.MongoCollectionType;
import com.selbelor.modules.topman.service.MongoEntityService;
import com.selbelor.modules.topman.service.MongoHandleService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.bson.Document;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.stereotype.Service;

/**
 * The lookup of industryinfo's MongoHandleServiceImpl on the topman collection types.
 */
@Service
public class MongoHandleServiceImpl implements MongoHandleService {

    @Resource
    private MongoTemplate mongoTemplate;

    @Override
    public <T extends MongoEntityService> Map<String, T> handleMongo(MongoCollectionType collectionType,
                                                                    Map<String, String> param, Class<T> beanClass) {
        // Each param pair becomes an equality condition, so every pair must match. An empty map
        // matches every document.
        Document inquireDoc = new Document();
        for (Map.Entry<String, String> entry : param.entrySet()) {
            inquireDoc.append(entry.getKey(), entry.getValue());
        }
        // The cursor is opened with noCursorTimeout, so the server never closes it for idling. The
        // try-with-resources block is what closes it.
        try (MongoCursor<Document> cursor = mongoTemplate.getCollection(collectionType.getCollectName())
                .find(inquireDoc).noCursorTimeout(true).cursor()) {
            Map<String, T> map = new HashMap<>(20);
            while (cursor.hasNext()) {
                Document coreData = cursor.next();
                // A collection type with a sub key stores its entries in an array. Each array
                // element becomes one entry of the map instead of the whole document.
                String subKey = collectionType.getSubKey();
                if (subKey != null) {
                    List<Document> keyData = coreData.getList(subKey, Document.class);
                    for (Document keyDatum : keyData) {
                        T t = JSON.parseObject(keyDatum.toJson(), beanClass);
                        // Entries with the same key id replace one another, so the one read last
                        // is kept.
                        map.put(t.getKeyId(), t);
                    }
                } else {
                    T t = JSON.parseObject(coreData.toJson(), beanClass);
                    map.put(t.getKeyId(), t);
                }
            }
            return map;
        }
    }
}
