/*
 * Stores attachments in Alibaba Cloud OSS by passing each operation to the static OSSManageUtil.
 * Deletes turn a relative file path into an object key by prefixing the configured upload path.
 * generatorJs renders two FreeMarker templates, one for purchaser pages and one for supplier
 * pages, from the same model. It uploads each result under a per-tenant js directory and wraps any
 * failure in an ELSBootException.
 */
package com.selbelor.modules.attachment.oss.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.attachment.oss.service.IAttachmnetService;
import com.selbelor.modules.attachment.oss.utils.OSSManageUtil;
import com.selbelor.modules.attachment.service.PurchaseAttachmentService;
import com.selbelor.modules.template.util.FreeMarkerTemplateUtils;
import com.selbelor.modules.template.vo.TemplateHeadVO;

import freemarker.template.Template;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

@Service("aliCloudOssFileServiceImpl")
public class AliCloudOssFileServiceImpl implements IAttachmnetService {

	private static final Logger log = LoggerFactory.getLogger(AliCloudOssFileServiceImpl.class);

	@Autowired
	private PurchaseAttachmentService purchaseAttachmentService;
	@Value("${els.path.upload}")
	private String uploadpath;

	@Override
	public String uploadFile(MultipartFile uploadFile, String remothPath) throws IOException {
			String documentName = uploadFile.getOriginalFilename();
			// The client's original file name becomes the document name, and OSSManageUtil takes
			// its arguments as bytes, name, then path.
			return OSSManageUtil.uploadFile(uploadFile.getBytes(), documentName, remothPath);
	}

	@Override
	public void downloadFile(OutputStream outputStream, String filePath) throws FileNotFoundException, Exception {
			OSSManageUtil.downloadFile(filePath, outputStream);
	}

	@Override
	public void delete(String filePath) {
		// uploadpath is joined with no separator added, so filePath must begin with one where the
		// key needs it; base 'up' plus '/a.pdf' gives 'up/a.pdf'.
		String remotePath = uploadpath + filePath;
		OSSManageUtil.deleteFile(remotePath);
	}

	@Override
	public void deleteBatch(List<String> filePaths) {
		// A null or empty list does nothing. Otherwise every path gets the same uploadpath prefix
		// as in delete, and then one batch call removes them all.
		if(CollectionUtil.isNotEmpty(filePaths)){
			List<String> remotePaths = new ArrayList<String>();
			for (String filePath : filePaths) {
				remotePaths.add(uploadpath+filePath);
			}
			if(CollectionUtil.isNotEmpty(remotePaths)) {			
				OSSManageUtil.deleteFileBatch(remotePaths);
			}		
		}
		
	}

	@Override
	public void generatorJs(String savePathDir, TemplateHeadVO headVO) {
		log.info("generatorJs in aliOss------------");
		StringWriter purOut = new StringWriter();
		StringWriter saleOut = new StringWriter();
		try {
			// The directory is rebuilt from a fixed root and the current tenant, so each file is
			// stored at root/js/tenant/file name.
			savePathDir = "/opt/upFiles/js" + File.separator + TenantContext.getTenant();
			//生成采购商页面js
			String filePurName = "purchase" + "_" + headVO.getBusinessType() + "_" + headVO.getTemplateNumber() + "_" + headVO.getTemplateVersion()+".js";
			Template purTemp = FreeMarkerTemplateUtils.getTemplate("js-code-pur.ftl");
			Map<String, Object> map = new HashMap<String, Object>(128);
			map.put("data", headVO);
			purTemp.process(map, purOut);
			OSSManageUtil.uploadFile(purOut.toString().getBytes("UTF-8"), filePurName, savePathDir+ File.separator+filePurName);
			//生成供应商页面js
			String fileSupName = "sale"+"_"+headVO.getBusinessType()+"_"+headVO.getTemplateNumber()+"_"+headVO.getTemplateVersion()+".js";
			Template supTemp = FreeMarkerTemplateUtils.getTemplate("js-code-sup.ftl");
			// The same model map, holding the head under 'data', feeds both templates.
			supTemp.process(map, saleOut);
			OSSManageUtil.uploadFile(saleOut.toString().getBytes("UTF-8"), fileSupName, savePathDir+ File.separator+fileSupName);
		}catch(Exception e) {
			throw new ELSBootException("上传模板文件至OSS异常!",e);
		}finally {
			if(purOut != null) {
				try {
					purOut.close();
				} catch (IOException e) {
				}
			}
			if(saleOut != null) {
				try {
					saleOut.close();
				} catch (IOException e) {
				}
			}
		}
    }

	@Override
	public String uploadFile(byte[] bytes, String remothPath, String documentName) throws IOException {
		// Reorders the interface's path and name arguments into OSSManageUtil's bytes, name, path
		// order.
		return OSSManageUtil.uploadFile(bytes, documentName, remothPath);
	}

}
