package com.selbelor.modules.template.util;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;

import com.selbelor.common.exception.ELSBootException;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import javax.servlet.http.HttpServletResponse;

/**
 * 把 JSON 文本作为 .json 文件下载
 */
public final class CreateJsonFileUtil {

    private CreateJsonFileUtil() {
    }

    /**
     * 写出 JSON 文件
     *
     * @param jsonString JSON 文本
     * @param fileName 文件名（不含扩展名），为空时用当前时间
     * @param response 响应
     */
    public static void createFile(String jsonString, String fileName, HttpServletResponse response) {
        // A blank name becomes a 14-digit timestamp to the second.
        String name = StrUtil.isBlank(fileName) ? DateUtil.format(DateUtil.date(), "yyyyMMddHHmmss") : fileName;
        try {
            // URLEncoder turns spaces into "+", which would stay in the saved name, so they are
            // rewritten as %20.
            String encoded = URLEncoder.encode(name + ".json", StandardCharsets.UTF_8.name()).replace("+", "%20");
            response.setContentType("application/json;charset=utf-8");
            response.setCharacterEncoding(StandardCharsets.UTF_8.name());
            // Both filename and filename* carry the same UTF-8 encoded name.
            response.setHeader("Content-Disposition", "attachment;filename=" + encoded + ";filename*=UTF-8''" + encoded);
            // The stream is closed here, so nothing more can be written to the response
            // afterwards.
            try (OutputStream out = response.getOutputStream()) {
                // A null JSON text produces an empty file.
                out.write(StrUtil.nullToEmpty(jsonString).getBytes(StandardCharsets.UTF_8));
                out.flush();
            }
        } catch (IOException e) {
            throw new ELSBootException("导出文件失败：" + e.getMessage());
        }
    }
}
