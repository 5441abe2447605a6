package com.selbelor.modules.materialFlow;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.core.io.ClassPathResource;
import org.springframework.util.StreamUtils;

/**
 * 流向明细（购进、销售、配送、库存）的查询语句模板，从类路径 sql/materialFlow/ 读取一次后缓存。
 * 模板中的 ${SQL_TIME}、${SQL_COMPANY} 等占位由查询服务按查询条件替换后，经接口平台发往数据仓库执行。
 */
public final class LxSqlReader {

    private static final String DIR = "sql/materialFlow/";

    /**
     * Parallel queries share one read per file. A failed read is not cached and is retried on the
     * next call.
     */
    private static final Map<String, String> CACHE = new ConcurrentHashMap<>();

    private LxSqlReader() {
    }

    /**
     * 购进明细
     */
    public static String getBuyLxSql() {
        return read("buy.sql");
    }

    /**
     * 销售明细
     */
    public static String getSaleLxSql() {
        return read("sale.sql");
    }

    /**
     * 库存明细
     */
    public static String getStockLxSql() {
        return read("stock.sql");
    }

    /**
     * 配送明细
     */
    public static String getDeliverLxSql() {
        return read("deliver.sql");
    }

    /**
     * 配送明细中需特殊处理的公司（外层条件）
     */
    public static String getDeliverSpecialLxSql() {
        return read("deliver-special.sql");
    }

    private static String read(String name) {
        // Loaded on first use, so a missing file shows up only then, as IllegalStateException with
        // its path.
        return CACHE.computeIfAbsent(name, key -> {
            try (InputStream in = new ClassPathResource(DIR + key).getInputStream()) {
                // Decoded as UTF-8 whatever the platform's default charset.
                return StreamUtils.copyToString(in, StandardCharsets.UTF_8);
            } catch (IOException e) {
                throw new IllegalStateException("流向查询语句读取失败:" + DIR + key, e);
            }
        });
    }
}
