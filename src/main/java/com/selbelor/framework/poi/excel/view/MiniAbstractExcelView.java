package com.selbelor.framework.poi.excel.view;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.Workbook;
import org.springframework.web.servlet.view.AbstractView;

/**
 * Excel视图的公共部分：内容类型、下载文件名和把工作簿写入响应。
 */
public abstract class MiniAbstractExcelView extends AbstractView {

    protected static final String CONTENT_TYPE = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";

    protected MiniAbstractExcelView() {
        setContentType(CONTENT_TYPE);
    }

    @Override
    protected boolean generatesDownloadContent() {
        return true;
    }

    /**
     * 以附件形式写出工作簿，文件名按UTF-8编码并加上 .xlsx 后缀
     */
    protected void writeWorkbook(Workbook workbook, String fileName, HttpServletResponse response) throws IOException {
        // A null or empty name becomes "export". The suffix is always ".xlsx", whatever the
        // workbook type.
        String name = URLEncoder.encode((fileName == null || fileName.isEmpty() ? "export" : fileName) + ".xlsx", StandardCharsets.UTF_8.name())
                .replace("+", "%20");
        response.setContentType(getContentType());
        response.setCharacterEncoding(StandardCharsets.UTF_8.name());
        // The same encoded name is sent in both forms, so clients that read filename* decode it as
        // UTF-8.
        response.setHeader("Content-Disposition", "attachment;filename=" + name + ";filename*=UTF-8''" + name);
        try (OutputStream out = response.getOutputStream()) {
            workbook.write(out);
            out.flush();
        } finally {
            // This runs even if writing fails, so the workbook is always closed here.
            workbook.close();
        }
    }
}
