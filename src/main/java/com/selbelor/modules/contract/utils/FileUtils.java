package com.selbelor.modules.contract.utils;

import cn.hutool.core.io.FileUtil;
import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpResponse;

import com.selbelor.common.exception.ELSBootException;

import java.io.File;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/**
 * 合同发票文件的读取：按地址取回文件内容，并在上传目录下按 files/企业账号/日期 留存一份。
 */
public class FileUtils {

    private static final String BIZ_PATH = "files";

    private FileUtils() {
    }

    /**
     * Throws on any non-2xx status. With uploadPath set, a copy is written to
     * uploadPath/files/elsAccount/today-in-dateFormat/name before the bytes are returned.
     */
    public static byte[] getBytes(String url, String dateFormat, String uploadPath, String elsAccount) {
        byte[] bytes;
        try (HttpResponse response = HttpRequest.get(url).execute()) {
            if (!response.isOk()) {
                throw new ELSBootException("download failed, http status " + response.getStatus() + ": " + url);
            }
            bytes = response.bodyBytes();
        }
        if (uploadPath != null && !uploadPath.isEmpty()) {
            String day = LocalDate.now().format(DateTimeFormatter.ofPattern(dateFormat));
            // The name is the last path segment without its query, e.g. ".../a/inv.pdf?t=1" gives
            // "inv.pdf"; an empty name becomes the current millis.
            String name = url.substring(url.lastIndexOf('/') + 1);
            int query = name.indexOf('?');
            if (query >= 0) {
                name = name.substring(0, query);
            }
            File target = FileUtil.file(uploadPath, BIZ_PATH, elsAccount, day, name.isEmpty() ? String.valueOf(System.currentTimeMillis()) : name);
            FileUtil.writeBytes(bytes, target);
        }
        return bytes;
    }
}
