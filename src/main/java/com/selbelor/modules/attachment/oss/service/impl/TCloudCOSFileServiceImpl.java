/*
 * Stores attachments in Tencent Cloud COS through the static COSManageUtil. Uploads pass the
 * bytes, the target path and the document name in that order, and downloads stream an object into
 * the caller's output stream. A single delete removes the key formed from the upload path prefix,
 * in the bucket named by COSConfigure.
 */
package com.selbelor.modules.attachment.oss.service.impl;

import com.selbelor.modules.attachment.oss.config.COSConfigure;
import com.selbelor.modules.attachment.oss.service.IAttachmnetService;
import com.selbelor.modules.attachment.oss.utils.COSManageUtil;
import com.selbelor.modules.attachment.service.PurchaseAttachmentService;
import com.selbelor.modules.template.vo.TemplateHeadVO;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

/**
 * @desc 腾讯云COS附件
 */
@Service("tCloudCOSFileServiceImpl")
public class TCloudCOSFileServiceImpl implements IAttachmnetService{
	@Autowired
	private PurchaseAttachmentService purchaseAttachmentService;
	@Value("${els.path.upload}")
	private String uploadpath;

	@Override
	public String uploadFile(MultipartFile uploadFile, String remotePath) throws IOException{
		String documentName = uploadFile.getOriginalFilename();
		// The client's original file name becomes the document name.
		return COSManageUtil.uploadFileByStream(uploadFile.getBytes(), remotePath, documentName);
	}

	@Override
	public void downloadFile(OutputStream outputStream, String filePath) throws FileNotFoundException, Exception{
		COSManageUtil.downLoadFileByStream(filePath, outputStream);
	}

	@Override
	public void delete(String filePath) {
		String remotePath = uploadpath + filePath;
		// uploadpath is joined to filePath with no separator added, and the bucket name is read
		// from the shared configuration on every call.
		COSManageUtil.deleteFile(COSConfigure.getOOSconfigure().getBucketName(), remotePath);
	}

	@Override
	public void deleteBatch(List<String> ids) {

	}

	@Override
	public void generatorJs(String savePathDir, TemplateHeadVO headVO) {

	}

	@Override
	public String uploadFile(byte[] bytes, String remothPath, String documentName) throws IOException {
		return COSManageUtil.uploadFileByStream(bytes, remothPath, documentName);
	}
}
