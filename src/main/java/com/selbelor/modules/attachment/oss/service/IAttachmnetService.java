/*
 * Storage contract for attachment files: upload, download, single and batch delete, and template
 * JS generation. The local-disk, Alibaba Cloud OSS and Tencent Cloud COS services implement it,
 * and AttachmentTypeEnum names each one by bean name. Both upload overloads return the stored
 * path; the byte-array form takes the target path before the document name.
 */
package com.selbelor.modules.attachment.oss.service;

import com.selbelor.modules.template.vo.TemplateHeadVO;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import org.springframework.web.multipart.MultipartFile;

public interface IAttachmnetService {

	String uploadFile(MultipartFile uploadFile,String remotePath) throws IOException;

	/**
	 *
	 * @param outputStream 返回的输出流对象
	 * @param filePath 附件下载路径
	 * @throws Exception
	 */
	void downloadFile(OutputStream outputStream,String filePath) throws FileNotFoundException,Exception;

	 /*
	 * 删除附件文件
	 * @param filePath
	 */
	 public void delete(String filePath);

	 /*
	 * 批量删除附件文件
	 * @param filePaths
	 */
	 public void deleteBatch(List<String> filePaths);
	 /*
	  * 生成js
	  * @param savePathDir
	  * @param headVO
	  */
	 public void generatorJs(String savePathDir, TemplateHeadVO headVO); 
	 /*
	 * 上传文件,返回路径
	 * @param bytes
	 * @param remothPath
	 * @param documentName
	 * @return
	 * @throws IOException
	 */
	 public String uploadFile(byte[] bytes, String remothPath, String documentName) throws IOException;
}
