package com.selbelor.modules.topman.enumerate;

/**
 * The document store collections of the talent spider, with the Redis key prefix, the array field
 * whose elements are the entries and the cache time of those that are cached.
 */
public enum MongoCollectionType {

    /**
     * Cached for 4*60*60 = 14400; the entries are the elements of the directory_json array.
     */
    TB_KS_CATEGORY("tb_kuaishou_category", "KsCategory", "directory_json", 4*60*60),
    /**
     * Not cached: prefix, sub key and cache time are null, so callers have to check before using
     * them.
     */
    TB_KS_ELS_TOP_MAN("tb_kuaishou_els_topman", null, null, null),
    TB_DY_ELS_TOP_MAN("tb_douyin_els_topman", null, null, null),
    TB_REDBOOK_ELS_TOPMAN("tb_redbook_els_topman", null, null, null);

    private final String collectName;

    private final String redisKeyPre;

    private final Integer cacheTime;

    private final String subKey;

    /**
     * Arguments come as name, Redis prefix, sub key, cache time; the fields are declared in
     * another order.
     */
    MongoCollectionType(String collectName, String redisKeyPre, String subKey, Integer cacheTime) {
        this.collectName = collectName;
        this.redisKeyPre = redisKeyPre;
        this.cacheTime = cacheTime;
        this.subKey = subKey;
    }

    public String getCollectName() {
        return collectName;
    }

    public String getRedisKeyPre() {
        return redisKeyPre;
    }

    public Integer getCacheTime() {
        return cacheTime;
    }

    public String getSubKey() {
        return subKey;
    }
}
