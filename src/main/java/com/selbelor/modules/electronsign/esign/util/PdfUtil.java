/*
 * Builds PDF attachments from HTML templates. htmlToPdf opens a PdfDocument on a file under a root
 * folder and registers a page-start handler that stamps each page with its number and a "NO.:"
 * label. It then rewrites font names and some markup in the HTML and hands it to the iText
 * converter. changeTemplate prepares such HTML by wrapping the table rows after the header row in
 * a FreeMarker loop over itemList.
 */
package com.selbelor.modules.electronsign.esign.util;

import cn.hutool.core.util.StrUtil;

import com.itextpdf.html2pdf.ConverterProperties;
import com.itextpdf.html2pdf.HtmlConverter;
import com.itextpdf.html2pdf.resolver.font.DefaultFontProvider;
import com.itextpdf.kernel.events.Event;
import com.itextpdf.kernel.events.IEventHandler;
import com.itextpdf.kernel.events.PdfDocumentEvent;
import com.itextpdf.kernel.geom.PageSize;
import com.itextpdf.kernel.geom.Rectangle;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfPage;
import com.itextpdf.kernel.pdf.PdfWriter;
import com.itextpdf.kernel.pdf.canvas.PdfCanvas;
import com.itextpdf.layout.Canvas;
import com.itextpdf.layout.element.IBlockElement;
import com.itextpdf.layout.element.Paragraph;
import com.itextpdf.layout.font.FontProvider;
import com.itextpdf.layout.property.TextAlignment;

import java.io.File;

import org.apache.commons.io.FilenameUtils;

/**
 * esign生成附件模板
 */
public class PdfUtil {
    
    /**
     * Returns null for blank html and writes nothing. Otherwise it returns the root joined with
     * fileName plus ".pdf", while the writer creates the file under FilenameUtils.getName of that
     * name, so any directory part of fileName is dropped from the written file.
     */
    public static String htmlToPdf(String fileRootPath, String html, final String fileName,PageSize pageSize) throws Exception {
        if (fileRootPath == null) {
            // A null root falls back to a fixed Windows folder, which is created below if absent.
            fileRootPath = "D:\\pdf";
        }
        if (StrUtil.isBlank(html)) {
            return null;
        } else {
            if (pageSize == null) {
                pageSize = PageSize.A4;
            }
            File saveDirFile = new File(fileRootPath);
            if (!saveDirFile.exists()) {
                saveDirFile.mkdirs();
            }
            
            String filePath = fileRootPath + "/" + fileName + ".pdf";
            PdfWriter pdfWriter = new PdfWriter(new File(fileRootPath + "/", FilenameUtils.getName(fileName + ".pdf")));
            PdfDocument pdfDocument = new PdfDocument(pdfWriter);
            pdfDocument.setDefaultPageSize(pageSize);
            ConverterProperties pro = new ConverterProperties();
            FontProvider fontProvider = new DefaultFontProvider();
            // System fonts are registered so the Latin family names substituted into the html
            // below can resolve to installed fonts.
            fontProvider.addSystemFonts();
            pro.setFontProvider(fontProvider);
            IEventHandler handler = new IEventHandler() {
                public void handleEvent(Event event) {
                    PdfDocumentEvent docEvent = (PdfDocumentEvent) event;
                    PdfDocument pdf = docEvent.getDocument();
                    PdfPage page = docEvent.getPage();
                    // The stamp is drawn on a content stream inserted before the page's own
                    // content, so it lies underneath what the html renders.
                    PdfCanvas pdfCanvas = new PdfCanvas(page.newContentStreamBefore(), page.getResources(), pdf);
                    int height = (int)page.getPageSize().getHeight();
                    int width = (int)page.getPageSize().getWidth();
                    // For A4 (595 by 842 points) the 36 by 32 box starts at x 297.5 - 10 = 287.5
                    // and y 10, near the bottom centre.
                    Rectangle rect = new Rectangle(width / 2.0F - 10.0F, 10.0F, 36.0F, 32.0F);
                    Canvas canvas = new Canvas(pdfCanvas, rect);
                    // The page being started is already counted, so the page count equals the
                    // current page number.
                    canvas.add((IBlockElement) new Paragraph(String.valueOf(pdf.getNumberOfPages())).setFontSize(12.0F));
                    // The label's position for A4 is x 595 - 170 = 425 and y 842 - 25 = 817, near
                    // the top right.
                    canvas.showTextAligned("" + "NO.:" + fileName, (float)(width - 170), (float)(height - 25), TextAlignment.LEFT);
                    canvas.close();
                }
            };
            // Registered before conversion so that every page the converter creates, the first
            // included, gets the stamp.
            pdfDocument.addEventHandler("StartPdfPage", handler);
            // 新宋体 must be replaced before 宋体, and 楷体-GB2312 before 楷体, because the shorter name
            // sits inside the longer one and would otherwise be rewritten first.
            html = html.replace("新宋体", "NSimSun");
            html = html.replace("微软雅黑", "Microsoft YaHei");
            html = html.replace("宋体", "SimSun");
            html = html.replace("黑体", "SimHei");
            html = html.replace("仿宋", "FangSong");
            html = html.replace("楷体-GB2312", "KaiTi_GB2312");
            html = html.replace("楷体", "KaiTi");
            // These are regex replacements. A pagebreak comment becomes a div forcing a page break
            // after it, and a table tag with exactly this border style loses whatever attributes
            // follow that style, up to its first >.
            HtmlConverter.convertToPdf(html
                            .replaceAll("↵", "")
                            .replaceAll("<!-- pagebreak -->", "<div style=\"page-break-after: always;\">&nbsp;</div>")
                            .replaceAll("<table border=\"1\" style=\"border-collapse: collapse; width: 100%; border-color: #000000;\" .*?>","<table border=\"1\" style=\"border-collapse: collapse; width: 100%; border-color: #000000;\">")
                    , pdfDocument, pro);

            return filePath;
        }
    }
    
    
    
    /**
     * Splits at the first and last "</tr>" (+5 skips the tag itself): head keeps the header row,
     * center every row after it, last the closing markup. With a single "</tr>" center is empty,
     * and with none head is the first four characters.
     */
    public static String changeTemplate(String html){
        String head = html.substring(0, html.indexOf("</tr>") + 5);
        String center = html.substring(html.indexOf("</tr>") + 5, html.lastIndexOf("</tr>") + 5);
        String last = html.substring(html.lastIndexOf("</tr>") + 5, html.length());
        StringBuilder newHtml = new StringBuilder();
        newHtml.append(head).append("<#list itemList as item>").append(center).append("</#list>").append(last);
        return newHtml.toString();
    }
    
    
    /**
     * Runs the changeTemplate split on a sample table with one header row and one row of item
     * placeholders, printing each part and the result.
     */
    public static void main(String[] args) throws Exception {
        String html = "<h4>${zh_index}、物料清单列表</h4>\r\n" + 
                "<table style=\"border-collapse: collapse; width: 99.1736%; height: 40px;\" border=\"1\">\r\n" + 
                "<tbody>\r\n" + 
                "<tr style=\"height: 20px;\">\r\n" + 
                "<td style=\"width: 14.1393%; height: 20px;\">物料编码</td>\r\n" + 
                "<td style=\"width: 19.5447%; height: 20px;\">物料描述</td>\r\n" + 
                "<td style=\"width: 26.9996%; height: 20px;\">规格</td>\r\n" + 
                "<td style=\"width: 12.8286%; height: 20px;\">数量</td>\r\n" + 
                "<td style=\"width: 11.6599%; height: 20px;\">单价</td>\r\n" + 
                "<td style=\"width: 11.2216%; height: 20px;\">金额</td>\r\n" + 
                "</tr>\r\n" + 
                "<tr style=\"height: 20px;\">\r\n" + 
                "<td style=\"width: 14.1393%; height: 20px;\">${(item.materialCode)!''}</td>\r\n" + 
                "<td style=\"width: 19.5447%; height: 20px;\">${(item.materialDesc)!''}</td>\r\n" + 
                "<td style=\"width: 26.9996%; height: 20px;\">${(item.materialSpec)!''}</td>\r\n" + 
                "<td style=\"width: 12.8286%; height: 20px;\">${(item.quantity)!''}</td>\r\n" + 
                "<td style=\"width: 11.6599%; height: 20px;\">${(item.price)!''}</td>\r\n" + 
                "<td style=\"width: 11.2216%; height: 20px;\">${(item.taxAmount)!''}</td>\r\n" + 
                "</tr>\r\n" + 
                "</tbody>\r\n" + 
                "</table>";
        
        String head = html.substring(0, html.indexOf("</tr>") + 5);
        System.out.println(head);
        System.out.println("----------------------------------------");
        String center = html.substring(html.indexOf("</tr>") + 5, html.lastIndexOf("</tr>") + 5);
        System.out.println(center);
        System.out.println("----------------------------------------");
        String last = html.substring(html.lastIndexOf("</tr>") + 5, html.length());
        System.out.println(last);
        System.out.println("----------------------------------------");
        StringBuilder newHtml = new StringBuilder();

        newHtml.append(head).append("<#list itemList as item>").append(center).append("</#list>").append(last);
        System.out.println(newHtml);
    }
}
