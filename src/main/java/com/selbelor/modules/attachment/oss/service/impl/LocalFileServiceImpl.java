/*
 * Keeps attachments on the local file system under the configured upload path. An upload first
 * makes sure a dated per-tenant directory exists, then writes the bytes to the given path. A
 * download streams a file only when its canonical path lies inside the upload root. JS generation
 * is handed to ConfigPageGeneJsUtil.
 */
package com.selbelor.modules.attachment.oss.service.impl;

import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.attachment.oss.service.IAttachmnetService;
import com.selbelor.modules.attachment.service.PurchaseAttachmentService;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.template.util.ConfigPageGeneJsUtil;
import com.selbelor.modules.template.vo.TemplateHeadVO;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.FileCopyUtils;
import org.springframework.web.multipart.MultipartFile;

@Service("localFileServiceImpl")
public class LocalFileServiceImpl implements IAttachmnetService {
	private static final Logger log = LoggerFactory.getLogger(LocalFileServiceImpl.class);

	@Value("${els.path.upload}")
	private String uploadpath;
	private static final String STR_SPLIT = "_";
	private static final String STR_DOT = ".";
	/**
	 * Pattern for the day segment of the storage directory: a four-digit year followed by a
	 * two-digit month and a two-digit day.
	 */
	private static final String STR_FORMAT = "yyyyMMdd";
	@Autowired
	private PurchaseAttachmentService purchaseAttachmentService;



	@Override
	public String uploadFile(MultipartFile uploadFile, String remotePath) throws IOException {
		
			String bizPath="files";
			LocalDateTime time = LocalDateTime.now();
			DateTimeFormatter dtf = DateTimeFormatter.ofPattern(STR_FORMAT);
			String nowDay = dtf.format(time);
			String elsAccount=TenantContext.getTenant();
			// Builds uploadpath/files/tenant/day and creates it along with any missing parent
			// directories.
			File file = new File(uploadpath + File.separator+bizPath+File.separator+elsAccount+File.separator+nowDay);
			if (!file.exists()) {
				file.mkdirs();// 创建当日存储目录
			}
			// The bytes are written to remotePath exactly as passed, replacing any existing file,
			// and that same string is returned.
			File savefile = new File(remotePath);
			FileCopyUtils.copy(uploadFile.getBytes(), savefile);
			return remotePath;
	}

	@Override
	public void downloadFile(OutputStream outputStream, String filePath) throws Exception{
			File file =new File(filePath);
			// A path outside the upload root, or one that does not exist, is rejected with an
			// IllegalArgumentException carrying the translated message before any byte is written.
			Assert.isTrue(isInsideUploadPath(file) && file.exists(), I18nUtil.translate("i18n_alert_BIxMKSIqQG_748441c8","附件不存在或已被删除"));
			try (InputStream inputStream = new BufferedInputStream(new FileInputStream(file))) {
				byte[] buf = new byte[1024];
				int len;
				// read returns -1 at end of stream, which ends the loop, and bytes are copied in
				// chunks of up to 1024. The caller's stream is flushed but left open.
				while ((len = inputStream.read(buf)) > 0) {
					outputStream.write(buf, 0, len);
				}
			}
			outputStream.flush();
	}

	/**
	 * Canonical paths resolve '..' segments and symbolic links before the comparison. The
	 * separator appended to base stops a sibling such as 'data/up2/x' from matching base
	 * 'data/up'. The root itself also fails, because it lacks the trailing separator.
	 */
	private boolean isInsideUploadPath(File file) throws IOException {
		String base = new File(uploadpath).getCanonicalPath();
		String target = file.getCanonicalPath();
		String prefix = base.endsWith(File.separator) ? base : base + File.separator;
		return target.startsWith(prefix);
	}

	@Override
	public void delete(String id){
	}

	@Override
	public void deleteBatch(List<String> ids){
		
	}

	@Override
	public void generatorJs(String savePathDir, TemplateHeadVO headVO) {
		log.info("generatorJs in local------------");
		// Local generation passes the caller's savePathDir on unchanged.
		ConfigPageGeneJsUtil.generatorJs(savePathDir, headVO);
	}

	@Override
	public String uploadFile(byte[] bytes, String remothPath, String documentName) throws IOException {
		// Prepares the directory and writes the file the same way as the MultipartFile upload, but
		// takes the bytes directly.
		String bizPath="files";
		LocalDateTime time = LocalDateTime.now();
		DateTimeFormatter dtf = DateTimeFormatter.ofPattern(STR_FORMAT);
		String nowDay = dtf.format(time);
		String elsAccount=TenantContext.getTenant();
		File file = new File(uploadpath + File.separator+bizPath+File.separator+elsAccount+File.separator+nowDay);
		if (!file.exists()) {
			file.mkdirs();// 创建当日存储目录
		}
		File savefile = new File(remothPath);
		FileCopyUtils.copy(bytes, savefile);
		return remothPath;
	}

}
