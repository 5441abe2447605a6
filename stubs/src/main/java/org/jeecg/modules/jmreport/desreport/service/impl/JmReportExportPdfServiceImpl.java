package org.jeecg.modules.jmreport.desreport.service.impl;

// Stand-in for the JimuReport PDF exporter, which the report library does not ship: it renders
// a plain one-page PDF that names the report and lists its data rows, so that the print and
// merge code around it runs. The report's own layout is not drawn.

import com.alibaba.fastjson.JSONArray;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.jeecg.modules.jmreport.desreport.entity.JimuReport;
import org.jeecg.modules.jmreport.desreport.service.IJmReportExportPdf;
import org.springframework.stereotype.Service;

@Service
public class JmReportExportPdfServiceImpl implements IJmReportExportPdf {

    @Override
    public Map<String, Object> exportPdf(HttpServletResponse response, JimuReport report, List list) {
        return result(render(report, list));
    }

    @Override
    public Map<String, Object> exportPdf(JimuReport report, JSONArray data, float dpi) {
        return result(render(report, data));
    }

    @Override
    public void exportPdf(JimuReport report, JSONArray data, float dpi, HttpServletResponse response) {
        byte[] pdf = render(report, data);
        try {
            response.setContentType("application/pdf");
            response.getOutputStream().write(pdf);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, Object> result(byte[] pdf) {
        Map<String, Object> map = new HashMap<>();
        map.put("file", Base64.getEncoder().encodeToString(pdf));
        return map;
    }

    private static byte[] render(JimuReport report, List<?> rows) {
        try (PDDocument document = new PDDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            PDPage page = new PDPage();
            document.addPage(page);
            try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                content.beginText();
                content.setFont(PDType1Font.HELVETICA, 10);
                content.setLeading(14);
                content.newLineAtOffset(50, 740);
                content.showText(ascii(report == null ? "" : report.getCode() + " " + report.getId()));
                if (rows != null) {
                    for (Object row : rows) {
                        content.newLine();
                        content.showText(ascii(String.valueOf(row)));
                    }
                }
                content.endText();
            }
            document.save(out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The standard PDF font has no CJK glyphs: other characters are written as '?'. */
    private static String ascii(String text) {
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            sb.append(c >= 32 && c < 127 ? c : '?');
        }
        return sb.length() > 120 ? sb.substring(0, 120) : sb.toString();
    }
}
