/*
 * Streams a stored return attachment to the client as a download. It loads the record by id and
 * appends its relative filePath to the configured upload root. After checking that the file
 * exists, it copies the file into the response in 1 KB chunks under an attachment header.
 */
package com.selbelor.modules.electronsign.esign.controller;

import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.electronsign.esign.entity.PurchaseSignReturnAttachment;
import com.selbelor.modules.electronsign.esign.service.PurchaseSignReturnAttachmentService;

import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletResponse;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Tag(name="供应商回传附件")
@RestController
@RequestMapping("/esign/purchaseSignReturnAttachment")
@Slf4j
public class PurchaseSignReturnAttachmentController extends BaseController<PurchaseSignReturnAttachment, PurchaseSignReturnAttachmentService> {
	@Autowired
	private PurchaseSignReturnAttachmentService purchaseSignReturnAttachmentService;

	/**
	 * Upload root, injected from els.path.upload; every record's filePath is resolved under it
	 * with the platform separator.
	 */
	@Value("${els.path.upload}")
	private String uploadpath;

	/**
	 * 下载
	 * @param id
	 * @param response
	 */
	@AutoLog(value = "回传附件-下载",operateType =  1)
	@GetMapping(value = "/download")
	@RequiresPermissions(value = "esign#purchaseEsign:confirm")
	public void download(@RequestParam(name = "id") String id, HttpServletResponse response) {
		PurchaseSignReturnAttachment purchaseSignReturnAttachment = purchaseSignReturnAttachmentService.getById(id);

		String downloadFilePath = uploadpath + File.separator +purchaseSignReturnAttachment.getFilePath();
		File file = new File(downloadFilePath);
		// Assert.isTrue throws IllegalArgumentException with the translated message before the
		// response stream is opened, so a missing file sends no download header.
		Assert.isTrue(file.exists(), I18nUtil.translate("i18n_alert_BIxMKSIqQG_748441c8", "附件不存在或已被删除"));

		try (OutputStream outputStream = response.getOutputStream();
			 InputStream inputStream = new BufferedInputStream(new FileInputStream(file));){
			// Re-reading the UTF-8 name bytes as ISO-8859-1 lets a container that writes headers
			// in ISO-8859-1 emit the original UTF-8 bytes; it is set before any body byte, while
			// the response is uncommitted.
			response.addHeader("Content-Disposition", "attachment;fileName=" + new String(file.getName().getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1));

			byte[] buf = new byte[1024];
			int len;
			// read returns -1 at end of stream; a 2500-byte file goes out as 1024, 1024 and 452
			// bytes.
			while ((len = inputStream.read(buf)) > 0) {
				outputStream.write(buf, 0, len);
			}
			outputStream.flush();
		} catch (Exception e) {
			log.error("文件下载失败"+e.getMessage());
		}
	}

}
