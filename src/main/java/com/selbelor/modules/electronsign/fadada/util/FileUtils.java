package com.selbelor.modules.electronsign.fadada.util;

import cn.hutool.core.io.FileUtil;
import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpResponse;

import com.selbelor.common.exception.ELSBootException;

import java.io.File;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/**
 * 法大大签署文件与印章图片的读取：取出文件内容，并在上传目录下按 files/企业账号/日期/文件名 留存一份。
 */
public class FileUtils {

    private static final String BIZ_PATH = "files";

    private FileUtils() {
    }

    /**
     * 本地文件的内容
     */
    public static byte[] getBytes(File file, String dateFormat, String uploadPath, String elsAccount, String fileName) {
        // Fails early on a missing path or a directory, before any read.
        if (file == null || !file.isFile()) {
            throw new ELSBootException("file not found: " + file);
        }
        byte[] bytes = FileUtil.readBytes(file);
        keepCopy(bytes, dateFormat, uploadPath, elsAccount, fileName);
        return bytes;
    }

    /**
     * http(s) 地址的文件内容
     */
    public static byte[] getBytes(String url, String dateFormat, String uploadPath, String elsAccount, String fileName) {
        byte[] bytes;
        // try-with-resources closes the response even when the status check throws.
        try (HttpResponse response = HttpRequest.get(url).execute()) {
            if (!response.isOk()) {
                throw new ELSBootException("download failed, http status " + response.getStatus() + ": " + url);
            }
            bytes = response.bodyBytes();
        }
        keepCopy(bytes, dateFormat, uploadPath, elsAccount, fileName);
        return bytes;
    }

    private static void keepCopy(byte[] bytes, String dateFormat, String uploadPath, String elsAccount, String fileName) {
        // With no upload path the copy is skipped, but the bytes are still returned.
        if (uploadPath == null || uploadPath.isEmpty()) {
            return;
        }
        // dateFormat must be a DateTimeFormatter pattern; for example, yyyyMMdd gives an
        // eight-digit day folder.
        String day = LocalDate.now().format(DateTimeFormatter.ofPattern(dateFormat));
        File target = FileUtil.file(uploadPath, BIZ_PATH, elsAccount, day, fileName);
        // Parent folders are created as needed, and a file of the same name in that day folder is
        // replaced.
        FileUtil.writeBytes(bytes, target);
    }
}
