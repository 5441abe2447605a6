/*
 * Names the data collections used by the module, each with an optional cache key prefix, sub-key
 * and cache time.
 */
package com.selbelor.modules.industryinfo.enumerate;

/**
 * @Description: 集合的类型
 */

public enum MongoCollectionType {

    /**
     * 4*60*60 evaluates to 14400. The other constants leave all three cache fields null, so
     * callers must handle null.
     */
    TB_KS_CATEGORY("tb_kuaishou_category", "KsCategory", "directory_json", 4*60*60),
    TB_KS_ELS_TOP_MAN("tb_kuaishou_els_topman", null, null, null),
    TB_DY_ELS_TOP_MAN("tb_douyin_els_topman", null, null, null),
    TB_REDBOOK_ELS_TOPMAN("tb_redbook_els_topman", null, null, null);

    private final String collectName;

    private final String redisKeyPre;

    private final Integer cacheTime;

    private final String subKey;

    /**
     * The argument order differs from the field order: subKey comes before cacheTime.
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
