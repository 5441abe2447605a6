/*
 * Checks an uploaded file name's extension against a comma-separated allow list read from the
 * shared StaticConfig map, throwing ELSBootException when the extension is not on it. A blank name
 * skips the check, as does a fileTypeCheck setting of "0". A blank allow list falls back to the
 * built-in default list.
 */
package com.selbelor.modules.attachment.utils;

import cn.hutool.core.util.StrUtil;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.StaticConfig;

import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FileUtil {

    private static final Logger log = LoggerFactory.getLogger(FileUtil.class);

    public static void checkFileType(String fileName) {
        log.info("打印文件上传documentName：" + fileName);
        if (StrUtil.isBlank(fileName)) {
            return;
        }
        //获取文件后缀名
        String lastName = fileName;
        log.info("打印文件上传lastName1：" + lastName);

        // Keeps only the text after the last dot, so "scan.PDF" becomes "PDF"; a name with no dot
        // is compared whole, so "README" is checked as "README".
        int last = lastName.lastIndexOf(".");
        if (last != -1) {
            lastName = lastName.substring(last + 1, lastName.length());
        }
        log.info("打印文件上传lastName2：" + lastName);
        //1、判断是否需要校验文件校验；是否需要拦截文件格式
        //获取系统参数，看是否需要校验文件格式
        String fileTypeCheck = (String) SpringContextUtils.getBean(StaticConfig.class).getConfig().get("fileTypeCheck");
        // Only the exact string "0" turns the check off; a missing setting (null) or any other
        // value keeps it on.
        if ("0".equals(fileTypeCheck)) {
            return;
        }
        //2、 判断后缀名称是否在校验中
        //2.1、获取系统配置的参数信息
        String fileTypeWhiteList = (String) SpringContextUtils.getBean(StaticConfig.class).getConfig().get("fileTypeWhiteList");
        log.info("打印文件上传fileTypeWhiteList：" + fileTypeWhiteList);
        if (StrUtil.isBlank(fileTypeWhiteList)) {
            fileTypeWhiteList = "jpg,png,tif,gif,dwg,pdf,zip,docx,doc,xls,xlsx";
        }
        List<String> fileAllowsList = Arrays.asList(fileTypeWhiteList.split(","));
        //判断后缀名称是否在校验中
        if (!fileAllowsList.contains(lastName.toLowerCase())) {
            throw new ELSBootException("文件【" + fileName + "】格式不允许上传，请上传【" + fileTypeWhiteList + "】格式文件！");
        }
    }
}
