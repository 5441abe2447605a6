/*
 * Converts an HTML string into PDF bytes with iText html2pdf, and can stamp a faint red diagonal
 * text watermark on each page. htmlToPdf builds an in-memory PdfDocument and registers fonts from
 * a system directory. When water is true it attaches an end-of-page handler. It then rewrites font
 * names and markup in the HTML and converts it into that document. toByteArray turns a stream into
 * bytes so the handler can load the bundled font from the classpath.
 */
package com.selbelor.modules.tender.evaluation.utils;

import com.alibaba.fastjson.JSONArray;
import com.itextpdf.html2pdf.ConverterProperties;
import com.itextpdf.html2pdf.HtmlConverter;
import com.itextpdf.html2pdf.resolver.font.DefaultFontProvider;
import com.itextpdf.kernel.colors.DeviceRgb;
import com.itextpdf.kernel.events.Event;
import com.itextpdf.kernel.events.IEventHandler;
import com.itextpdf.kernel.events.PdfDocumentEvent;
import com.itextpdf.kernel.font.PdfFont;
import com.itextpdf.kernel.font.PdfFontFactory;
import com.itextpdf.kernel.geom.PageSize;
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
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;

import lombok.SneakyThrows;
import lombok.extern.slf4j.Slf4j;

import org.springframework.util.ClassUtils;

@Slf4j
public class HtmlToPdfUtil {
	/**
	 * SneakyThrows lets checked exceptions from conversion and font loading escape without a
	 * throws clause; a null html throws at the first replace call.
	 */
	@SneakyThrows
	public static byte[] htmlToPdf(String html, final String fileName, boolean water, String waterString, PageSize pageSize) {
		// A null pageSize falls back to A4, the size given to every page the converter creates.
		if (pageSize == null) {
			pageSize = PageSize.A4;
		}
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		PdfWriter writer = new PdfWriter(os);
		PdfDocument pdfDoc = new PdfDocument(writer);
		pdfDoc.setDefaultPageSize(pageSize);
		ConverterProperties pro = new ConverterProperties();
		// Fonts under this directory join the default set so the converter can resolve the Latin
		// font names written in below; the fonts found are logged as JSON.
		FontProvider fontProvider = new DefaultFontProvider();
		fontProvider.addDirectory("/usr/share/fonts/chinese");
		Collection<FontInfo> fonts = fontProvider.getFontSet().getFonts();
		log.info(":::contract font path: /usr/share/fonts/chinese/字体列表"+ JSONArray.toJSONString(fonts));
		pro.setFontProvider(fontProvider);
		//开启水印
		if (water) {
			// Runs as each page ends, after its content is laid out, and reloads the watermark
			// font on every call.
			IEventHandler handlerEndPage = new IEventHandler() {
				public void handleEvent(Event event) {
					PdfDocumentEvent docEvent = (PdfDocumentEvent) event;
					PdfDocument pdf = docEvent.getDocument();
					PdfPage page = docEvent.getPage();
					// 水印位置
					PdfCanvas pdfCanvas = new PdfCanvas(page.newContentStreamBefore(),
							page.getResources(), pdf);
					// The canvas above writes to a content stream placed before the page's own, so
					// page content is painted over the watermark; if loading fails the error is
					// logged and font stays null.
					PdfFont font = null;
					try {
						String path = ClassUtils.getDefaultClassLoader().getResource("").getPath();
						// A path still starting with file:/ is read from the classpath as a stream
						// and passed as bytes; otherwise the font is opened from the directory
						// path, in both cases with Identity-H encoding and embedding off.
						if(path.startsWith("file:/")) {
							InputStream resourceAsStream = this.getClass().getClassLoader().getResourceAsStream("static/simfang.ttf");
							font = PdfFontFactory.createFont(HtmlToPdfUtil.toByteArray(resourceAsStream),"Identity-H", false);
						} else {
							log.info(":::contract font path:" + path + "static/simfang.ttf");
							font = PdfFontFactory.createFont(path + "static/simfang.ttf", "Identity-H", false);
						}
					} catch (IOException e) {
						log.error(e.getMessage(), e);
					}
					// Text is 36 pt, 20% opaque and red, centred at the fixed point (298, 421)
					// whatever pageSize is, with 45 as the rotation angle, which iText takes in
					// radians.
					new Canvas(pdfCanvas, pdf, page.getPageSize())
							.setFontSize(36)
							.setOpacity((float) 0.2)
							.setFont(font)
							.setFontColor(new DeviceRgb(255, 0, 0))
							.showTextAligned(new Paragraph(waterString),
									298, 421, pdf.getPageNumber(page),
									TextAlignment.CENTER, VerticalAlignment.MIDDLE, 45);
				}
			};
			pdfDoc.addEventHandler(PdfDocumentEvent.END_PAGE, handlerEndPage);
		}
		// Longer names that contain a shorter one are replaced first: with 宋体 before 新宋体, the
		// result would be 新SimSun; 楷体-GB2312 likewise precedes 楷体.
		html = html.replace("新宋体", "NSimSun");
		html = html.replace("微软雅黑", "Microsoft YaHei");
		html = html.replace("宋体", "SimSun");
		html = html.replace("黑体", "SimHei");
		html = html.replace("仿宋", "FangSong");
		html = html.replace("楷体-GB2312", "KaiTi_GB2312");
		html = html.replace("楷体", "KaiTi");
		// Drops ↵ characters, turns each pagebreak comment into an empty div forcing a page break,
		// and trims extra attributes after the style of a bordered table tag, the lazy .*?
		// stopping at the first >; the converter closes pdfDoc, so os then holds the finished PDF.
		HtmlConverter.convertToPdf(
				html.replaceAll("↵", "")
				.replaceAll("<!-- pagebreak -->", "<div style=\"page-break-after: always;\">&nbsp;</div>")
				.replaceAll("<table border=\"1\" style=\"border-collapse: collapse; width: 100%; border-color: #000000;\" .*?>", "<table border=\"1\" style=\"border-collapse: collapse; width: 100%; border-color: #000000;\">")
		,pdfDoc, pro);
	    final byte[] bytes = os.toByteArray();
		os.close();
		writer.close();
		return bytes;
	}

	/**
	 * Copies in 4096-byte chunks until read returns -1 and leaves the input stream open for the
	 * caller.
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

}
