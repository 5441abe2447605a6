/*
 * Downloads a file with HTTP GET and wraps the whole body in an in-memory MultipartFile, so
 * callers get the bytes without a temporary file. Before connecting, characters in the range of
 * CHARSET_PATTERN are percent-encoded. The fallback file name is taken from the URL before
 * encoding.
 */
package com.selbelor.modules.file.util;

import cn.hutool.core.util.StrUtil;

import com.selbelor.modules.file.entry.InMemoryMultipartFile;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.multipart.MultipartFile;

/**
 * @TypeName SrmFileUtil
 * @Description 文件工具类
 **/
public class SrmFileUtil {

	private static final Logger log = LoggerFactory.getLogger(SrmFileUtil.class);

	private static final String ENCODING = StandardCharsets.UTF_8.name();

	private static final String CHARSET_PATTERN = "[\\u4e00-\\u9fa5]";

	/**
	 * 从URL获取文件并转换为MultipartFile
	 *
	 * @param fileUrl  文件URL地址
	 * @param fileName 文件名字
	 * @return MultipartFile对象
	 */
	public static MultipartFile getFileFromUrl(String fileUrl, String fileName) throws Exception {
		log.info("下载文件地址: {}", fileUrl);
		// 编码中文字符  URL编码
		String encodedUrl = encodeChineseCharacters(fileUrl);
		try {
			// Only the matched characters were encoded; others, such as spaces, are passed on
			// unchanged.
			URL urlHttp = new URL(encodedUrl);
			HttpURLConnection conn = (HttpURLConnection) urlHttp.openConnection();
			conn.setRequestMethod("GET");
			conn.connect();

			// 检查响应码
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("Failed to download file, HTTP status: " + conn.getResponseCode());
			}

			// 读取数据流
			try (InputStream inputStream = conn.getInputStream()) {
				// The whole body is held in memory, limited only by the available heap.
				byte[] fileBytes = IOUtils.toByteArray(inputStream);

				String contentType = conn.getContentType();
				log.info("文件类型: {}", contentType);

				// 将字节数组包装为内存中的MultipartFile
				return new InMemoryMultipartFile(StrUtil.isBlank(fileName) ? getFileNameFromUrl(fileUrl) : fileName, contentType, fileBytes);
			}
		} catch (IOException e) {
			log.error("文件下载失败", e);
			throw new RuntimeException("文件下载失败", e);
		}
	}

	/**
	 * 编码中文字符
	 *
	 * @param url 原始URL
	 * @return 编码后的URL
	 */
	private static String encodeChineseCharacters(String url) throws Exception {
		Pattern p = Pattern.compile(CHARSET_PATTERN);
		Matcher m = p.matcher(url);
		StringBuffer b = new StringBuffer();
		while (m.find()) {
			// Each match becomes the %XX groups of its UTF-8 bytes, three per character in this
			// range. URLEncoder output has no $ or \, so appendReplacement takes it literally.
			m.appendReplacement(b, URLEncoder.encode(m.group(0), ENCODING));
		}
		m.appendTail(b);
		return b.toString();
	}

	/**
	 * 从URL中提取文件名
	 *
	 * @param fileUrl 文件URL
	 * @return 文件名
	 */
	private static String getFileNameFromUrl(String fileUrl) {
		int lastSlashIndex = fileUrl.lastIndexOf('/');
		// Example: "docs/a/report.pdf" has its last slash at 6 and gives "report.pdf". "docs/a/"
		// ends in a slash and "report" has none, so both fall back to the default.
		if (lastSlashIndex >= 0 && lastSlashIndex < fileUrl.length() - 1) {
			return fileUrl.substring(lastSlashIndex + 1);
		}
		return "unknown-file"; // 默认文件名
	}
}
