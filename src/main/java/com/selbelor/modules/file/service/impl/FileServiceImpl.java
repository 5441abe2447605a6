/*
 * Downloads a remote file into memory and stores it through the file store, and asks an ERP
 * endpoint, through the shared interface caller, for attachment descriptors. upload passes the
 * bytes from SrmFileUtil.getFileFromUrl to fileStoreSignServiceImpl.storeFile. Any exception from
 * either step is logged and turned into a null result instead of being thrown.
 * callK3GetERPFileInfo picks the tenant, gets an ERP token and builds a request with that token in
 * both body and header. It parses the url array of a successful reply, and every failure path
 * returns null.
 */
package com.selbelor.modules.file.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.attachment.storage.StorageFileInfo;
import com.selbelor.modules.attachment.storage.service.FileStoreSignService;
import com.selbelor.modules.demand.erp.purchase.create.ErpPurchaseRequestAttachment;
import com.selbelor.modules.extend.api.service.ErpTokenUtil;
import com.selbelor.modules.file.service.FileService;
import com.selbelor.modules.file.util.SrmFileUtil;

import java.io.IOException;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

/**
 * @TypeName FileServiceImpl
 * @Description 文件服务实现类
 **/
@Service
public class FileServiceImpl implements FileService {

	private static final Logger log = LoggerFactory.getLogger(FileServiceImpl.class);

	@Resource(name = "fileStoreSignServiceImpl")
	private FileStoreSignService fileStoreSignServiceImpl;

	@Autowired
	private ErpTokenUtil erpTokenUtil;

	@Autowired
	private InterfaceUtil interfaceUtil;

	@Override
	public StorageFileInfo upload(String fileUrl, String fileName) {
		// 上传文件
		log.info("文件地址fileUrl:{},文件名称:{}", fileUrl, fileName);
		// Declared outside the try so the finally block can reach it; if the download fails it
		// stays null and the close is skipped.
		MultipartFile uploadFile = null;
		StorageFileInfo fileInfo = null;
		try {
			// The tenant is only logged here; storeFile receives no tenant argument.
			String elsAccount = TenantContext.getTenant();
			log.info("文件下载时elsAccount:{}", elsAccount);
			uploadFile = SrmFileUtil.getFileFromUrl(fileUrl, fileName);

			// If getFileFromUrl throws, for example on a non-200 response, this call is skipped
			// and fileInfo stays null.
			fileInfo = fileStoreSignServiceImpl.storeFile(uploadFile, null, null, null);
		} catch (Exception e) {
			// Only the message is logged, not the stack trace; the caller just receives null.
			log.error("文件上传失败:{}", e.getMessage());
		} finally {
			if (null != uploadFile) {
				try {
					// Runs whether or not storing succeeded, so the stream is closed on both
					// paths.
					uploadFile.getInputStream().close();
				} catch (IOException e) {
					log.error(e.getMessage());
				}
			}
		}
		// The null check keeps a failed upload from being passed to the JSON serializer.
		log.info("文件fileInfo:{}", fileInfo == null ? null : JSON.toJSONString(fileInfo));
		return fileInfo;
	}

	@Override
	public List<ErpPurchaseRequestAttachment> callK3GetERPFileInfo(ErpPurchaseRequestAttachment attachment) {
		// The attachment's own elsAccount wins over the thread's tenant; an empty string counts as
		// absent, so elsAccount "" falls back to TenantContext.
		String tenantId = StrUtil.isNotEmpty(attachment.getElsAccount()) ? attachment.getElsAccount() : TenantContext.getTenant();

		// 获取token
		String erpToken = erpTokenUtil.getErpToken(tenantId);
		// message also works as a flag: once it is set, the whole request block is skipped and the
		// method returns null without calling the interface.
		String message = null;
		if (StringUtils.isBlank(erpToken)) {
			message = "erp 认证失败";
		}
		if (StringUtils.isBlank(message)) {
			JSONObject param = new JSONObject();
			param.put("bus_account", tenantId);
			param.put("srm_interface_code", "getERPFileInfo");

			JSONObject dataRoot = new JSONObject();
			dataRoot.put("formId", attachment.getFormId());
			dataRoot.put("pkId", attachment.getPkId());
			dataRoot.put("attachKey", attachment.getAttachKey());
			// The token goes into the body here and again as the accesstoken header below.
			dataRoot.put("token", erpToken);
			param.put("body", dataRoot);
			// 传递请求头参数
			JSONObject headParam = new JSONObject();
			headParam.put("accesstoken", erpToken);
			param.put("header_param", headParam);
			// 日志中不输出token
			log.info("callK3GetERPFileInfo req: bus_account={}, formId={}, pkId={}, attachKey={}", tenantId,
					attachment.getFormId(), attachment.getPkId(), attachment.getAttachKey());
			JSONObject resultObj = interfaceUtil.callInterface(tenantId, null, param, null);
			log.info("callK3GetERPFileInfo resp: {}", resultObj.toString());
			// A list comes back only when success is true, result is present and its status is
			// true; any other combination falls through to null.
			if (resultObj.getBoolean("success")) {
				// 组返回参数
				JSONObject data = resultObj.getJSONObject("result");
				if (data != null) {
					message = data.getString("message");
					log.info("callK3GetERPFileInfo message: {}", message);
					if (data.getBoolean("status")) {
						// The nested data.url array is parsed again into attachment objects by
						// matching JSON field names to the class's properties.
						JSONArray url = data.getJSONObject("data").getJSONArray("url");
						return JSONArray.parseArray(url.toJSONString(), ErpPurchaseRequestAttachment.class);
					}
				} else {
					// With no result object, only the top-level message is kept for the log.
					message = resultObj.getString("message");
					log.info("callK3GetERPFileInfo message: {}", message);
				}
			}
		}
		// Reached on a blank token, an unsuccessful call, a missing result or a false status.
		return null;
	}
}
