/*
 * Converts HTML strings into PDF files with iText, and rewrites table HTML into a FreeMarker list
 * template. htmlToPdf swaps Chinese font-family names in the HTML for Latin names and cleans up
 * markers and table tags. It then converts the HTML using a shared font provider, registering page
 * handlers beforehand that stamp a page number and document number on each page and, optionally, a
 * watermark. The font provider and the watermark font bytes are loaded lazily, once per JVM, by
 * double-checked locking on volatile static fields. Callers use only htmlToPdf, changeTemplate and
 * toByteArray; the other methods serve them.
 */
package com.selbelor.modules.contract.utils;

import cn.hutool.core.util.StrUtil;

import com.itextpdf.html2pdf.ConverterProperties;
import com.itextpdf.html2pdf.HtmlConverter;
import com.itextpdf.html2pdf.resolver.font.DefaultFontProvider;
import com.itextpdf.io.font.PdfEncodings;
import com.itextpdf.kernel.colors.DeviceRgb;
import com.itextpdf.kernel.events.Event;
import com.itextpdf.kernel.events.IEventHandler;
import com.itextpdf.kernel.events.PdfDocumentEvent;
import com.itextpdf.kernel.font.PdfFont;
import com.itextpdf.kernel.font.PdfFontFactory;
import com.itextpdf.kernel.geom.PageSize;
import com.itextpdf.kernel.geom.Rectangle;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfPage;
import com.itextpdf.kernel.pdf.PdfWriter;
import com.itextpdf.kernel.pdf.canvas.PdfCanvas;
import com.itextpdf.layout.Canvas;
import com.itextpdf.layout.element.Paragraph;
import com.itextpdf.layout.font.FontProvider;
import com.itextpdf.layout.property.TextAlignment;
import com.itextpdf.layout.property.VerticalAlignment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.io.FilenameUtils;
import org.springframework.util.ClassUtils;

@Slf4j
public class PdfUtil {

    // 缓存字体提供者，避免重复加载耗时资源
    private static volatile FontProvider cachedFontProvider = null;

    // 缓存水印字体数据，避免重复加载
    private static volatile byte[] cachedWaterMarkFontData = null;

    /**
     * Guards only the watermark font bytes; the font provider locks on PdfUtil.class instead.
     * Loading the bytes may take both locks, always FONT_LOCK first and then the class lock,
     * through loadFontDataFromProvider.
     */
    private static final Object FONT_LOCK = new Object();

    /**
     * 获取缓存的字体提供者（单例模式）
     */
    private static FontProvider getCachedFontProvider() {
        // The first null check skips locking once the provider exists; the second, inside the
        // lock, keeps two threads from each building one. The volatile field makes the finished
        // provider visible to other threads.
        if (cachedFontProvider == null) {
            synchronized (PdfUtil.class) {
                if (cachedFontProvider == null) {
                    try {
                        FontProvider fontProvider = new DefaultFontProvider();
                        // If scanning this directory throws, the catch below caches a plain
                        // DefaultFontProvider without those fonts, so later calls never retry the
                        // directory.
                        fontProvider.addDirectory("/usr/share/fonts/chinese");
                        cachedFontProvider = fontProvider;
                    } catch (Exception e) {
                        log.error("初始化字体提供者失败", e);
                        cachedFontProvider = new DefaultFontProvider();
                    }
                }
            }
        }
        return cachedFontProvider;
    }

    /**
     * 获取水印字体（单例模式，只在需要时创建PdfFont）
     */
    private static PdfFont getWaterMarkFont() {
        // Same double-checked pattern as the font provider. When every load attempt fails the
        // field stays null, so the next call tries loading again.
        if (cachedWaterMarkFontData == null) {
            synchronized (FONT_LOCK) {
                if (cachedWaterMarkFontData == null) {
                    loadWaterMarkFontData();
                }
            }
        }

        if (cachedWaterMarkFontData != null) {
            try {
                // Only the raw bytes are cached; each call builds a new PdfFont from them, so each
                // watermark handler call gets its own font object. IDENTITY_H is needed so Chinese
                // glyphs can be encoded.
                return PdfFontFactory.createFont(cachedWaterMarkFontData,
                    PdfEncodings.IDENTITY_H, false);
            } catch (Exception e) {
                log.error("使用缓存的字体数据创建PdfFont失败", e);
                return null;
            }
        }

        return null;
    }

    /**
     * 加载水印字体数据
     */
    private static void loadWaterMarkFontData() {
        // Tries the bundled font file first and falls back to a font taken from the provider;
        // either result, or null, goes into the shared cache.
        try {
            // 首先尝试从资源文件加载
            log.info("尝试从资源文件加载水印字体数据");
            cachedWaterMarkFontData = loadFontDataFromResource();
        } catch (Exception e) {
            log.warn("从资源文件加载水印字体数据失败: {}", e.getMessage());
            try {
                // 如果从资源加载失败，则从字体提供者中获取
                log.info("尝试从字体提供者中获取字体数据");
                cachedWaterMarkFontData = loadFontDataFromProvider();
            } catch (Exception ex) {
                log.error("从字体提供者加载水印字体数据失败: {}", ex.getMessage());
                cachedWaterMarkFontData = null;
            }
        }
    }

    /**
     * 从资源文件加载字体数据
     */
    private static byte[] loadFontDataFromResource() throws Exception {
        log.info("尝试从classpath加载字体文件");
        // The classpath lookup also finds the file inside a packaged jar, where the file-system
        // path below would not exist.
        InputStream resourceAsStream = PdfUtil.class.getClassLoader().getResourceAsStream("lib/simfang.ttf");
        if (resourceAsStream != null) {
            byte[] fontData = PdfUtil.toByteArray(resourceAsStream);
            resourceAsStream.close();
            log.info("从classpath加载水印字体数据成功: lib/simfang.ttf, 大小: {} bytes", fontData.length);
            return fontData;
        }

        // 提供使用文件系统路径加载的备选方案
        String path = ClassUtils.getDefaultClassLoader().getResource("").getPath();
        log.info("classpath加载失败，尝试从文件系统加载，路径: {}", path);
        java.io.File fontFile = new java.io.File(path + "lib/simfang.ttf");
        if (fontFile.exists()) {
            java.io.FileInputStream fis = new java.io.FileInputStream(fontFile);
            byte[] fontData = PdfUtil.toByteArray(fis);
            fis.close();
            log.info("从文件系统加载水印字体数据成功: {}, 大小: {} bytes", fontFile.getAbsolutePath(), fontData.length);
            return fontData;
        }

        // Throwing rather than returning null is what makes loadWaterMarkFontData go on to the
        // provider fallback.
        throw new Exception("无法加载字体文件 lib/simfang.ttf，已尝试classpath和文件系统路径");
    }

    /**
     * 从字体提供者中加载字体数据
     */
    private static byte[] loadFontDataFromProvider() throws Exception {
        FontProvider fontProvider = getCachedFontProvider();

        java.util.Collection<com.itextpdf.layout.font.FontInfo> fonts = fontProvider.getFontSet().getFonts();
        if (fonts != null && !fonts.isEmpty()) {
            // 按优先级顺序寻找支持中文的字体：仿宋 > 宋体 > 黑体 > 微软雅黑 > 楷体
            String[] preferredFonts = {
                "FangSong", "仿宋", "SimSun", "宋体", "SimHei", "黑体",
                "Microsoft YaHei", "微软雅黑", "msyh", "KaiTi", "楷体",
                "NSimSun", "新宋体", "STSong", "华文宋体",
                "STHeiti", "华文黑体", "STKaiti", "华文楷体",
                "STFangsong", "华文仿宋"
            };

            com.itextpdf.layout.font.FontInfo selectedFont = null;

            // 按优先级顺序查找字体
            for (String preferredName : preferredFonts) {
                for (com.itextpdf.layout.font.FontInfo fontInfo : fonts) {
                    String fontName = fontInfo.getFontName();
                    if (fontName != null && fontName.toLowerCase().contains(preferredName.toLowerCase())) {
                        selectedFont = fontInfo;
                        log.info("优先选择字体: {}", fontInfo.getFontName());
                        break;
                    }
                }
                if (selectedFont != null) {
                    break;
                }
            }

            // 如果没有找到优先字体，使用第一个可用字体
            if (selectedFont == null) {
                // Used when no preferred name matches; which font this is depends on the font
                // set's iteration order.
                selectedFont = fonts.iterator().next();
                log.info("使用首个可用字体: {}", selectedFont.getFontName());
            }

            byte[] fontData = selectedFont.getFontData();
            log.info("从字体提供者加载水印字体数据成功: {}, 大小: {} bytes", selectedFont.getFontName(), fontData.length);
            return fontData;
        } else {
            throw new Exception("字体提供者中没有可用字体");
        }
    }

    /**
     * html转pdf
     *
     * @param fileRootPath 生成的文件路径根目录
     * @param html         html内容字符串
     * @param fileName     生成的文件名，不需要拼.pdf后缀
     * @param water        是否需要水印
     * @param waterString  水印文字
     * @param pageSize     用哪个页面尺寸
     * @return 生成的文件路径
     * @throws Exception
     */
    public static String htmlToPdf(String fileRootPath, String html, final String fileName, boolean water, String waterString, PageSize pageSize) throws Exception {

        // A null root falls back to a fixed Windows-style directory. Blank HTML returns null
        // before any directory or file is created.
        if (fileRootPath == null) {
            fileRootPath = "D:\\pdf";
        }
        if (StrUtil.isBlank(html)){
            return null;
        }
        if (pageSize == null) {
            pageSize = PageSize.A4;
        }
        //先创建目录地址
        File saveDirFile = new File(fileRootPath);
        if (!saveDirFile.exists()) {
            // mkdirs creates missing parent directories too, so a nested root works.
            saveDirFile.mkdirs();
        }

        String filePath =  fileRootPath + "/" + fileName + ".pdf";
        // FilenameUtils.getName keeps only the last path segment of fileName, so the PDF is
        // written directly into fileRootPath.
        PdfWriter pdfWriter = new PdfWriter(new File(fileRootPath + "/", FilenameUtils.getName(fileName + ".pdf")));
        PdfDocument pdfDocument = new PdfDocument(pdfWriter);
        pdfDocument.setDefaultPageSize(pageSize);
        ConverterProperties pro = new ConverterProperties();
        // Reuses the cached provider so fonts are not scanned again for every document; the
        // watermark font may also be drawn from this same provider.
        pro.setFontProvider(getCachedFontProvider());

        //页码和编号
        IEventHandler handlerStartPage = new IEventHandler() {
            @Override
            public void handleEvent(Event event) {
                PdfDocumentEvent docEvent = (PdfDocumentEvent) event;
                PdfDocument pdf = docEvent.getDocument();
                PdfPage page = docEvent.getPage();
                // newContentStreamBefore puts this drawing in a stream before the page's own
                // content, so page content is painted over it.
                PdfCanvas pdfCanvas = new PdfCanvas(page.newContentStreamBefore(), page.getResources(), pdf);
                //取得页面宽度
                int height = (int) page.getPageSize().getHeight();
                int width = (int) page.getPageSize().getWidth();
                // Makes a small box centred near the bottom edge for the page number. On A4 (595
                // by 842 points) the box starts at x = 595 / 2 - 10 = 287.5, y = 10.
                Rectangle rect = new Rectangle(width / 2f - 10, 10, 36, 32);
                Canvas canvas = new Canvas(pdfCanvas, rect);
                // At START_PAGE the new page has already been appended, so the page count equals
                // this page's number: the third page prints 3.
                canvas.add(new Paragraph(String.valueOf(pdf.getNumberOfPages())).setFontSize(12));
                canvas.showTextAligned(
                        "NO.:" + fileName, width - 170,
                        height - 25, TextAlignment.LEFT);
                canvas.close();
            }
        };

        //添加事件，显示页码和编号
        pdfDocument.addEventHandler(PdfDocumentEvent.START_PAGE, handlerStartPage);

        if (water) {//需要水印
            try {
                // 水印handler
                IEventHandler handlerEndPage = new IEventHandler() {
                    @Override
                    public void handleEvent(Event event) {
                        PdfDocumentEvent docEvent = (PdfDocumentEvent) event;
                        PdfDocument pdf = docEvent.getDocument();
                        PdfPage page = docEvent.getPage();
                        //添加水印
                        PdfCanvas pdfCanvas = new PdfCanvas(page.newContentStreamBefore(), page.getResources(), pdf);

                        // 获取中文字体（只有在需要添加水印时才调用）
                        PdfFont chineseFont = getWaterMarkFont();

                        if (chineseFont == null) {
                            log.warn("水印字体加载失败，跳过水印添加");
                            return;
                        }

                        //Canvas跟当前页面关联,这里的页面大小和PdfDocument的默认页面大小一致
                        Canvas canvas = new Canvas(pdfCanvas, pdf, page.getPageSize());
                        // The watermark is drawn at this fixed point whatever the page size,
                        // centred horizontally and vertically on it, with 45 passed as the
                        // rotation argument.
                        float x = 298;
                        float y = 421;
                        // 指定字体
                        canvas.setFont(chineseFont).setFontSize(36).setOpacity(0.2f).setFontColor(new DeviceRgb(255, 0, 0));
                        // 斜放显示水印
                        canvas.showTextAligned(new Paragraph(waterString), x, y, pdf.getPageNumber(page), TextAlignment.CENTER, VerticalAlignment.MIDDLE, 45);
                        canvas.close();
                    }
                };
                //添加事件，添加PDF水印
                pdfDocument.addEventHandler(PdfDocumentEvent.END_PAGE, handlerEndPage);
            } catch (Exception e) {
                log.error("处理水印异常", e);
            }

        }
        // Order matters: "新宋体" contains "宋体", so replacing "宋体" first would turn "新宋体" into
        // "新SimSun" and it would never become "NSimSun". For the same reason "楷体-GB2312" is
        // replaced before "楷体".
        html = html.replace("新宋体", "NSimSun");
        html = html.replace("微软雅黑", "Microsoft YaHei");
        html = html.replace("宋体", "SimSun");
        html = html.replace("黑体", "SimHei");
        html = html.replace("仿宋", "FangSong");
        html = html.replace("楷体-GB2312", "KaiTi_GB2312");
        html = html.replace("楷体", "KaiTi");

        //去除回车符和强制换页标签
        html = html.replaceAll("↵","")
                .replaceAll("<!-- pagebreak -->","<div style=\"page-break-after: always;\">&nbsp;</div>")
                .replaceAll(
                        "<table border=\"1\" style=\"border-collapse: collapse; width: 100%; border-color: #000000;\" .*?>",
                "<table border=\"1\" style=\"border-collapse: collapse; width: 100%; border-color: #000000; word-break: break-all;" +
                        "white-space: normal; \">");

        log.info("html is [{}]", html);

        // The returned path is built from fileRootPath and fileName as given, joined by "/".
        HtmlConverter.convertToPdf(html, pdfDocument, pro);
        return filePath;
    }

    /**
     * Copies the stream in 4096-byte chunks until read returns -1. The stream is left open; both
     * callers here close it themselves afterwards.
     */
    public static byte[] toByteArray(InputStream input) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n = 0;
        while (-1 != (n = input.read(buffer))) {
            output.write(buffer, 0, n);
        }
        return output.toByteArray();
    }

    /**
     * Treats the first row (up to the end of the first "</tr>") as the header and the last "</tr>"
     * as the end of the body rows. Every row after the header is wrapped in a FreeMarker list over
     * itemList, so each item yields one copy. The offset 5 is the length of "</tr>". Example: with
     * a header row and one data row, only the data row is repeated. With no "</tr>" both indexes
     * become -1 + 5 = 4, so head is the first four characters, center is empty and last is the
     * rest.
     */
    public static String changeTemplate(String html) {
        String head = html.substring(0, html.indexOf("</tr>") + 5);
        String center = html.substring(html.indexOf("</tr>") + 5, html.lastIndexOf("</tr>") + 5);
        String last= html.substring(html.lastIndexOf("</tr>") + 5, html.length());
        StringBuilder newHtml = new StringBuilder();
        newHtml.append(head).append("<#list itemList as item>").append(center).append("</#list>").append(last) ;
        return newHtml.toString();
    }
    /**
     * Demo run: applies the same font renaming plus two extra names, prints the three pieces the
     * changeTemplate split produces, then writes the combined template to the default directory
     * with no watermark.
     */
    public static void main(String[] args) throws Exception {
        String  html=
                "<h4>${zh_index}、物料清单列表</h4>\r\n" +
                "<table style=\"border-collapse: collapse; width: 99.1736%; height: 40px;\" border=\"1\">\r\n" +
                "<tbody>\r\n" +
                "<p><span style=\"font-family: Akpdmi-n;\">你好</span></p>\n" +
                "<p><span style=\"font-family: Broadway;\">NI Hao</span></p>\n" +
                "<p><span style=\"font-family: Broadway;\">您好</span></p>\n" +
                "<p><span style=\"font-family: Algerian;\">NI Hao</span></p>\n" +
                "<p><span style=\"font-family: Algerian;\">您好</span></p>\n" +
                "<p><span style=\"font-family: Calibri;\">NI Hao</span></p>\n" +
                "<p><span style=\"font-family: Calibri;\">您好</span></p>\n" +
                "<p>微软 雅黑<span style=\"font-family: 微软雅黑;\">NI Hao</span></p>\n" +
                "<p> 宋 体<span style=\"font-family: 宋体;\">你好</span></p>\n" +
                "<p> 黑 体<span style=\"font-family: 黑体;\">你好</span></p>\n" +
                "<p> 仿 宋<span style=\"font-family: 仿宋;\">你好</span></p>\n" +
                "<p>GB2312<span style=\"font-family: 楷体-GB2312;\">你好</span></p>\n" +
                "<p> 楷 体<span style=\"font-family: 楷体;\">你好</span></p>\n" +
                "<p> 新 宋体<span style=\"font-family: 新宋体;\">你好</span></p>\n" +
                "<p><span style=\"font-family: 云峰静龙行书;\">测试</span></p>\n" +
                "<p><span style=\"font-family: yctets;\">你好</span></p>\n" +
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
                "</tr>\r\n" + "</tbody>\r\n" +
                "</table>";
        html=html.replace("新宋体", "NSimSun");
        html=html.replace("微软雅黑", "Microsoft YaHei");
        html=html.replace("宋体", "SimSun");
        html=html.replace("黑体", "SimHei");
        html=html.replace("仿宋", "FangSong");
        html=html.replace("楷体-GB2312", "KaiTi_GB2312");
        html=html.replace("楷体", "KaiTi");
        html=html.replace("云峰静龙行书","YUNFENGJINGLONGXINGSHU-");
        html=html.replace("yctets","REEJI-ZhenyanGB2.0-Bold");

        // The same head, center and last split that changeTemplate performs, printed piece by
        // piece.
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

        htmlToPdf(null,newHtml.toString(), "CN200901901_1.pdf", false, "", PageSize.A4);

    }
}
