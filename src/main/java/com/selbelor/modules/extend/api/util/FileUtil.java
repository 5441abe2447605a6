/*
 * Builds a storage path of the form /files/<account>/<yyyyMMdd>/<fileName> from the current date,
 * always with forward slashes.
 */
package com.selbelor.modules.extend.api.util;

import java.io.File;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

public class FileUtil {
    // 业务路径
    private static final String BIZ_PATH = "files";

    /**
     * 根据账号与当前日期，获取文件存储路径
     *
     * @param elsAccount
     * @param fileName
     * @return
     */
    public static String getSavePath(String elsAccount, String fileName) {
        String nowday = LocalDate.now().format(DateTimeFormatter.ofPattern("yyyyMMdd"));
        String savePath = File.separator + BIZ_PATH + File.separator + elsAccount + File.separator + nowday + File.separator + fileName;
        // Backslash separators, and any backslashes in the account or file name, are each turned
        // into "/"; spaces then become underscores.
        if (savePath.contains("\\")) {
            // 替换成Linux路径格式
            savePath = savePath.replace("\\", "/");
        }
        return savePath.replaceAll(" ", "_");
    }
}
