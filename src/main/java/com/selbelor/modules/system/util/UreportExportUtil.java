package com.selbelor.modules.system.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

import com.bstek.ureport.export.ExportConfigureImpl;
import com.bstek.ureport.export.ExportManager;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SpringContextUtils;

/**
 * ureport2 报表导出：按报表名与参数把报表生成 PDF 文件
 */
public final class UreportExportUtil {

    /** 报表保存在数据库中时文件名的前缀 */
    private static final String PROVIDER_PREFIX = "mysql:";

    private UreportExportUtil() {
    }

    /**
     * 生成 PDF 到 basePath/fileName
     *
     * @param ureportName 报表名（可带或不带 "mysql:" 前缀）
     * @param parameters  报表参数
     * @param basePath    目录
     * @param fileName    文件名
     */
    public static void genPdf(String ureportName, Map<String, Object> parameters, String basePath, String fileName) {
        // The prefix is added only when missing, so "mysql:x" and "x" name the same report.
        String file = ureportName.startsWith(PROVIDER_PREFIX) ? ureportName : PROVIDER_PREFIX + ureportName;
        ExportManager exportManager = (ExportManager) SpringContextUtils.getApplicationContext().getBean(ExportManager.BEAN_ID);
        File dir = new File(basePath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // An existing file is overwritten, and the stream is closed after the export even when it
        // fails.
        try (OutputStream outputStream = new FileOutputStream(new File(dir, fileName))) {
            exportManager.exportPdf(new ExportConfigureImpl(file, parameters, outputStream));
        } catch (IOException e) {
            // Only IOException is wrapped; runtime exceptions from the export pass through
            // unchanged.
            throw new ELSBootException("生成PDF失败：" + e.getMessage());
        }
    }
}
