/*
 * Builds colon-joined Redis key strings for Excel import failures, import templates, success
 * counts and exports. For example, generateImportKey("order","100","g1") gives
 * "srm:excel:import:100:order:g1".
 */
package com.selbelor.common.excel.util;

public final class ExcelRedisKeyGenerateUtil {

    private static final String IMPORT = "srm:excel:import";

    private static final String IMPORT_COUNT = "srm:excel:import:successCount";

    private static final String IMPORT_DETAIL = "srm:excel:import:excelDetail";


    private static final String EXPORT = "srm:excel:export";

    private static final String SPLIT = ":";

    /**
     * 失败集合记录Redis存储key
     * @param type
     * @param gid
     * @return
     */
    public static String generateImportKey(String type, String elsAccount, String gid){
        return IMPORT + SPLIT + elsAccount + SPLIT + type + SPLIT + gid;
    }

    /**
     * 数据模板记录key
     * @param type 业务类型
     * @param gid 随机唯一主键
     * @return
     */
    public static String generateImportDetailKey(String type, String gid){
        return IMPORT_DETAIL + SPLIT + type + SPLIT + gid;
    }

    /**
     * 成功数量记录Redis存储key
     * @param type
     * @param gid
     * @return
     */
    public static String generateImportSuccessCountKey(String type, String gid){
        return IMPORT_COUNT + SPLIT + type + SPLIT + gid;
    }

    public static String generateExportKey(String type, String elsAccount, String gid){
        // Type and gid are joined directly, so ("order","100","g1") gives
        // "srm:excel:export:100:orderg1".
        return EXPORT + SPLIT + elsAccount + SPLIT + type + gid;
    }


    private ExcelRedisKeyGenerateUtil() {
        // Throwing here also stops instantiation through reflection.
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }

}
