/*
 * Turns contract HTML into a PDF file on disk, and rewrites an HTML item table into a FreeMarker
 * list template. htmlToPdf applies defaults, opens a PdfWriter under the root directory and sets
 * up CJK fonts. It registers a START_PAGE handler that stamps the page number and "NO.:" plus the
 * file name, and, when asked, an END_PAGE handler that draws a translucent red rotated watermark.
 * It then cleans the HTML and hands it to HtmlConverter with that document. changeTemplate wraps
 * the rows between the first and last </tr> in a FreeMarker list loop. toByteArray reads the
 * classpath font for the watermark. main runs font-name replacement and the same split on sample
 * HTML, then renders it.
 */
package com.selbelor.modules.contract.utils;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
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
import com.itextpdf.layout.font.FontInfo;
import com.itextpdf.layout.font.FontProvider;
import com.itextpdf.layout.property.TextAlignment;
import com.itextpdf.layout.property.VerticalAlignment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;

import org.apache.commons.io.FilenameUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.ClassUtils;

public class PdfUtil {
	
	private static final Logger log = LoggerFactory.getLogger(PdfUtil.class);
	/**
	 * A blank html returns null before any directory or file is created; otherwise the method
	 * returns root + "/" + fileName + ".pdf". fileName is captured by the header handler, which is
	 * why it is final.
	 */
	public static String htmlToPdf(String fileRootPath, String html, final String fileName, boolean water, String waterString, PageSize pageSize) throws Exception {
        if (fileRootPath == null) {
            fileRootPath = "D:\\pdf";
        }
        if (StrUtil.isBlank(html)) {
            return null;
        }
        if (pageSize == null) {
            pageSize = PageSize.A4;
        }
        // mkdirs creates every missing parent, so a nested root path works on first use.
        File saveDirFile = new File(fileRootPath);
        if (!saveDirFile.exists()) {
            saveDirFile.mkdirs();
        }
        String filePath = fileRootPath + "/" + fileName + ".pdf";
        // FilenameUtils.getName keeps only the last name segment of fileName + ".pdf" when it
        // builds the file the writer opens.
        PdfWriter pdfWriter = new PdfWriter(new File(fileRootPath + "/", FilenameUtils.getName(fileName + ".pdf")));
        PdfDocument pdfDocument = new PdfDocument(pdfWriter);
        pdfDocument.setDefaultPageSize(pageSize);
        ConverterProperties pro = new ConverterProperties();

        //处理中文
        FontProvider fontProvider = new DefaultFontProvider();
        //添加可处理的中文字体目录
        fontProvider.addDirectory("/usr/share/fonts/chinese");
        // The font set is read only to log it, which shows which families the converter can pick
        // from.
        Collection<FontInfo> fonts = fontProvider.getFontSet().getFonts();
        
        log.info(":::contract font path: /usr/share/fonts/chinese/字体列表" + JSONArray.toJSONString(fonts));
        
        pro.setFontProvider(fontProvider);
        //给pdf加页眉页脚 StartPdfPage事件监听器
        IEventHandler headerHandler = new IEventHandler() {
            // START_PAGE fires as each page is added. The page count is then the new page's own
            // number (the third page shows 3), and newContentStreamBefore places this drawing
            // under the page body.
            public void handleEvent(Event event) {
                PdfDocumentEvent docEvent = (PdfDocumentEvent) event;
                PdfDocument pdf = docEvent.getDocument();
                PdfPage page = docEvent.getPage();
                PdfCanvas pdfCanvas = new PdfCanvas(page.newContentStreamBefore(), page.getResources(), pdf);
                // 获取页面尺寸
                int height = (int) page.getPageSize().getHeight();
                int width = (int) page.getPageSize().getWidth();
                // 页码显示在页面底部中间
                Rectangle rect = new Rectangle(width / 2.0f - 10, 10, 36, 32);
                Canvas canvas = new Canvas(pdfCanvas, rect);
                canvas.add(new Paragraph(String.valueOf(pdf.getNumberOfPages())).setFontSize(12));
                // The number label is placed at width - 170, height - 25; on A4 (595 by 842 after
                // the cast) that is x 425, y 817 near the top right.
                canvas.showTextAligned("NO.:" + fileName, width - 170, height - 25, TextAlignment.LEFT);
                canvas.close();
            }
        };

        pdfDocument.addEventHandler(PdfDocumentEvent.START_PAGE, headerHandler);

        //背景水印
        if (water) {
            // This handler runs at END_PAGE, after the body is laid out. Because it also uses
            // newContentStreamBefore, the watermark still sits beneath the text.
            IEventHandler handlerEndPage = new IEventHandler() {
                public void handleEvent(Event event) {
                    PdfDocumentEvent docEvent = (PdfDocumentEvent) event;
                    PdfDocument pdf = docEvent.getDocument();
                    PdfPage page = docEvent.getPage();
                    PdfCanvas pdfCanvas = new PdfCanvas(page.newContentStreamBefore(), page.getResources(), pdf);
                    PdfFont font = null;
                    try {
                    	// When the class-path root path starts with "file:/", it cannot be opened
                    	// as a plain file path, so the font bytes are read through the class
                    	// loader stream. Otherwise the font file is opened directly under that
                    	// path.
                    	String path = ClassUtils.getDefaultClassLoader().getResource("").getPath();
                    	if (path.startsWith("file:/")) {
							InputStream resourceAsStream = this.getClass().getClassLoader().getResourceAsStream("static/simfang.ttf");
							font = PdfFontFactory.createFont(toByteArray(resourceAsStream), PdfEncodings.IDENTITY_H, false);
						} else {
							log.info(":::contract font path:" + path + "static/simfang.ttf");
	                        font = PdfFontFactory.createFont(path + "static/simfang.ttf", PdfEncodings.IDENTITY_H, false);
						}
                    } catch (IOException e) {
                        log.error(e.getMessage(), e);
                    }
                    Canvas canvas = new Canvas(pdfCanvas, pdf, page.getPageSize())
                            .setFontSize(36)
                            .setOpacity(0.2f)
                            .setFont(font)
                            .setFontColor(new DeviceRgb(255, 0, 0));
                    // The position 298, 421 is the centre of an A4 page (297.5, 421) and does not
                    // follow the pageSize argument. The text is centred both ways on it with
                    // rotation argument 45.
                    canvas.showTextAligned(new Paragraph(waterString), 298, 421, pdf.getPageNumber(page), TextAlignment.CENTER, VerticalAlignment.MIDDLE, 45);
                }
            };
            pdfDocument.addEventHandler(PdfDocumentEvent.END_PAGE, handlerEndPage);
        }

        // Before conversion, every "↵" is deleted and each "<!-- pagebreak -->" becomes a div that
        // forces a page break. A table tag with exactly this style and a space followed by further
        // attributes is cut back to the bare tag. For example, '... #000000;" class="x">' loses
        // class="x".
        HtmlConverter.convertToPdf(html.replaceAll("↵", "").replaceAll("<!-- pagebreak -->",
                "<div style=\"page-break-after: always;\">&nbsp;</div>")
                .replaceAll("<table border=\"1\" style=\"border-collapse: collapse; width: 100%; border-color: #000000;\" .*?>",
                        "<table border=\"1\" style=\"border-collapse: collapse; width: 100%; border-color: #000000;\">")
                , pdfDocument, pro);
        return filePath;
    }
	
	/**
	 * Reads 4096-byte chunks until read returns -1, so an empty stream gives an empty array. The
	 * input stream is left open.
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
	 * The +5 is the length of "</tr>". The head runs through the first row (the header), the
	 * centre through the last row, and the tail is the rest. With one data row, only that row ends
	 * up inside the loop. With a single "</tr>" the centre is empty. With none, both indexes are
	 * 4, so the head is the first four characters.
	 */
	public static String changeTemplate(String html) {

		String head = html.substring(0,html.indexOf("</tr>")+5);
		String center = html.substring(html.indexOf("</tr>")+5,html.lastIndexOf("</tr>")+5);
		String last = html.substring(html.lastIndexOf("</tr>")+5,html.length());
		StringBuilder newHtml = new StringBuilder();
		newHtml.append(head)
				.append("<#list itemList as item>")
				.append(center)
				.append("</#list>")
				.append(last);


		return newHtml.toString();
	}
	/**
	 * A local run that uses the fixed sample table, printing each split part before rendering.
	 */
	public static void main(String[] args) throws Exception {
		String html = 	"<h4>${zh_index}、物料清单列表</h4>\r\n" +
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
	            "</tr>\r\n" +
	            "</tbody>\r\n" +
	            "</table>";
		// Longer names are replaced before the names they contain: "新宋体" before "宋体" and
		// "楷体-GB2312" before "楷体". Otherwise the shorter replacement would break the longer name
		// first.
		html = html.replace("新宋体", "NSimSun");
		html = html.replace("微软雅黑", "Microsoft YaHei");
		html = html.replace("宋体", "SimSun");
		html = html.replace("黑体", "SimHei");
		html = html.replace("仿宋", "FangSong");
		html = html.replace("楷体-GB2312", "KaiTi_GB2312");
		html = html.replace("楷体", "KaiTi");

		//电子签名附加字体
		//云峰静龙行书
		html = html.replace("云峰静龙行书", "YUNFENGJINGLONGXINGSHU-");
		html = html.replace("yctets", "REEJI-ZhenyanGB2.0-Bold");

		// Repeats changeTemplate's split inline so that the head, centre and tail can each be
		// printed.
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
		newHtml.append(head)
				.append("<#list itemList as item>")
				.append(center)
				.append("</#list>")
				.append(last);


		System.out.println(newHtml);

        // A null root makes htmlToPdf use its default directory. Watermarking is off, so the empty
        // watermark text is never drawn.
        htmlToPdf(null, newHtml.toString(), "CN200901901_1.pdf", false, "", PageSize.A4);
	}

}
