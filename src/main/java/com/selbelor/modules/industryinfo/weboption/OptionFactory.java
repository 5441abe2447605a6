/*
 * Builds option lists from a MongoDB collection and caches them in Redis. A caller gets an
 * OptionHandler from init, sets the collection, registers a DocHandler per option type with when,
 * then calls getResult. getResult finds the named type group among the enum constants of the group
 * class and reads every document in the collection. The value under the mongo key picks each
 * document's option type, and that type builds an entry with its registered handler. MongoTemplate
 * and RedisUtil are static fields filled by the MongoRegister bean at startup, so getResult needs
 * that bean to be initialized first.
 */
package com.selbelor.modules.industryinfo.weboption;

import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.modules.industryinfo.weboption.TopManOptionsEntity;
import com.selbelor.modules.industryinfo.weboption.function.DocHandler;
import com.mongodb.client.MongoCursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import lombok.NonNull;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.bson.Document;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.stereotype.Component;

/**
 * 获取多层级目录
 */
public class OptionFactory {

    private static final Logger log = LogManager.getLogger(OptionFactory.class);

    /**
     * Static so that handlers created with new, outside Spring, can reach it; assigned only by
     * MongoRegister.
     */
    private static MongoTemplate mongoTemplate;

    private static RedisUtil redisUtil;


    public static<GT extends TypeGroupInterface<GT,T>, T extends OptionTypeInterface> OptionHandler<GT,T> init(Class<GT> typeGroup, Class<T> type){
            return new OptionHandler<>(typeGroup, type);
    }


    public static class OptionHandler<GT extends TypeGroupInterface<GT,T>, T extends OptionTypeInterface> {

        private String collection;

        private final Class<GT> typeGroup;

        private final Class<T> optionType;

        public OptionHandler<GT,T> setCollection(@NonNull String collection) {
            this.collection = collection;
            return this;
        }


        private OptionHandler(@NonNull Class<GT> typeGroup, @NonNull Class<T> optionType) {
            this.typeGroup = typeGroup;
            this.optionType = optionType;
        }

        /**
         * One handler per option type; calling when again for the same type replaces the earlier
         * handler.
         */
        private final Map<T, DocHandler> typeH = new HashMap<>(10);

        /**
         * Field whose string value in each document selects its option type.
         */
        private String mongoKey = "name";

        /**
         * Set by when; getResult throws until at least one handler is registered.
         */
        private boolean arealyWhen = false;

        public OptionHandler<GT,T> when(@NonNull T type, @NonNull DocHandler handler) {
            typeH.put(type, handler);
            arealyWhen = true;
            return this;
        }

        public OptionHandler<GT,T> setMongoKey(@NonNull String mongoKey) {
            this.mongoKey = mongoKey;
            return this;
        }

        public List<TopManOptionsEntity> getResult(String typeGroupName) {
            return getResult(typeGroupName, false);
        }


        public List<TopManOptionsEntity> getResult(String typeGroupName, boolean clearCache) {
            if (!arealyWhen) {
                throw new RuntimeException(I18nUtil.translate("", "请先执行when再执行getResult"));
            }
            // Class name and group name are joined with no separator, e.g. class a.B and name x
            // give OptionCache::a.Bx.
            String redisKey = "OptionCache::" + typeGroup.getName() + typeGroupName;
            // With clearCache set, only the read is skipped; a non-empty fresh result still
            // overwrites the cache below.
            if (!clearCache){
                List<TopManOptionsEntity> result = (List<TopManOptionsEntity>) redisUtil.get(redisKey);
                if (result != null) {
                    return result;
                }
            }

            List<TopManOptionsEntity> result = new ArrayList<>(10);
            GT tn = null;
            // The group class must be an enum, since getEnumConstants returns null for other
            // classes; the first constant that returns a non-null group wins.
            for (GT enumConstant : typeGroup.getEnumConstants()) {
                tn = enumConstant.getTypeGroup(typeGroupName);
                if (tn != null) {
                    break;
                }
            }
            if (tn == null) {
                throw new RuntimeException(I18nUtil.translate("", "找不到对应的类型组"));
            }

            // Try-with-resources closes the cursor, and noCursorTimeout keeps the server from
            // dropping it during a long scan.
            try (MongoCursor<Document> document = mongoTemplate.getCollection(collection).find().noCursorTimeout(true).cursor()){
                TopManOptionsEntity topManOptionsEntity;
                while (document.hasNext()){
                    topManOptionsEntity = null;
                    Document next = document.next();
                    String s = next.getString(mongoKey);
                    T optionsType = tn.getType(s);
                    // Documents whose key value maps to no type are logged and skipped.
                    if (optionsType == null){
                        log.warn(s + "找不到对应的处理器，确认是否有调用when去创建该类型的处理器");
                        continue;
                    }
                    DocHandler docHandler = typeH.get(optionsType);
                    // A type that resolves but has no registered handler yields no entry and is
                    // dropped without a log line.
                    if (docHandler!=null){
                        topManOptionsEntity = optionsType.getResult(next, docHandler);
                    }
                    if (topManOptionsEntity!=null){
                        // Null children are stripped before the entry is stored and cached.
                        topManOptionsEntity.getChildren().removeAll(Collections.singleton(null));
                        result.add(topManOptionsEntity);
                    }
                }
            }
            // An empty result is not cached, so the next call queries Mongo again.
            if (result.size() != 0){
                // The expiry passed is 60 * 60 * 4 = 14400.
                redisUtil.set(redisKey, result, 60 * 60 * 4L);
            }
            return result;
        }
    }

    @Component
    public static class MongoRegister{

        @Resource
        private MongoTemplate mongoTemplate;

        @Resource
        private RedisUtil redisUtil;

        @PostConstruct
        public void registerMongo(){
            // Copies the injected beans into the outer class's static fields.
            OptionFactory.mongoTemplate = mongoTemplate;
            OptionFactory.redisUtil = redisUtil;
        }
    }

}
