/*
 * Publishes quality reply tasks to suppliers and writes their replies back. addAndSynSale inserts
 * the purchase task, downloads each linked file into a purchase attachment, then creates the
 * paired sale task and copies the attachments to it. reply runs the other way: it updates the
 * purchase task from the sale task and forwards the result through an outbound interface. The
 * paired records point at each other through id and relationId.
 */
package com.selbelor.modules.quality.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.service.FileRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.quality.entity.PurchaseSupplierTask;
import com.selbelor.modules.quality.entity.SaleSupplierTask;
import com.selbelor.modules.quality.enumerate.PurchaseSupplierTaskStatusEnum;
import com.selbelor.modules.quality.mapper.PurchaseSupplierTaskMapper;
import com.selbelor.modules.quality.service.PurchaseSupplierTaskService;
import com.selbelor.modules.quality.service.SaleSupplierTaskService;
import com.selbelor.modules.quality.vo.PurchaseSupplierTaskVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class PurchaseSupplierTaskServiceImpl extends BaseServiceImpl<PurchaseSupplierTaskMapper, PurchaseSupplierTask>  implements PurchaseSupplierTaskService {
	@Autowired
	private SaleSupplierTaskService saleSupplierTaskService;
	@Resource
	private InterfaceUtil interfaceUtil;
	@Autowired
	private InvokeBaseRpcService invokeBaseRpcService;
	/**
	 * Storage type from configuration, recorded as saveType on each downloaded attachment.
	 */
	@Value("${els.storage.type}")
	private String storeType;
	@Resource
	private PurchaseAttachmentRpcService purchaseAttachmentRpcService;
	/**
	 * First segment of every upload path built in processFile.
	 */
	private static final String BIZ_PATH = "files";
	/**
	 * Millisecond timestamp that names a per-upload folder, so two files with the same name rarely
	 * collide.
	 */
	private static final String STR_FORMAT = "yyyyMMddHHmmssSSS";
	@Autowired
	private FileRpcService fileRpcService;
	/**
	 * A RuntimeException rolls back both task inserts. Download failures are swallowed in
	 * dowmFile, so they never trigger a rollback.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void addAndSynSale(PurchaseSupplierTask purchaseSupplierTask) {
		//新增发布任务，并将任务及附件同步给供应商
		purchaseSupplierTask.setId(IdWorker.getIdStr());
		// The sale task's id is generated here so the purchase task can point to it before the
		// sale row exists.
		purchaseSupplierTask.setRelationId(IdWorker.getIdStr());
		purchaseSupplierTask.setTaskStatus(PurchaseSupplierTaskStatusEnum.PUBLISH.getValue());
		baseMapper.insert(purchaseSupplierTask);

		if(StringUtils.isNotBlank(purchaseSupplierTask.getFileUrl())){
			// URLs are separated by the full-width comma only. A list joined with ASCII commas is
			// treated as one URL.
			String[] split = purchaseSupplierTask.getFileUrl().split("，");
			for (String url : split) {
				// Each file is stored as a purchase attachment under this task's id, so the
				// attachment query below finds it.
				dowmFile(url,purchaseSupplierTask.getId());
			}
		}

		SaleSupplierTask saleSupplierTask = SysUtil.copyProperties(purchaseSupplierTask, SaleSupplierTask.class);
		// The pair cross-references: sale id equals purchase relationId, and sale relationId
		// equals purchase id.
		saleSupplierTask.setId(purchaseSupplierTask.getRelationId());
		saleSupplierTask.setRelationId(purchaseSupplierTask.getId());
		// The accounts are swapped so the sale copy is owned by the receiving supplier.
		saleSupplierTask.setElsAccount(purchaseSupplierTask.getToElsAccount());
		saleSupplierTask.setToElsAccount(purchaseSupplierTask.getElsAccount());
		saleSupplierTaskService.add(saleSupplierTask);

		// Reads back everything attached to the purchase task, including the files just
		// downloaded.
		List<PurchaseAttachmentDTO> purchaseAttachmentDTOS = invokeBaseRpcService.selectPurchaseAttachmentByMainId(purchaseSupplierTask.getId());
		if (CollectionUtil.isNotEmpty(purchaseAttachmentDTOS)) {
			List<SaleAttachmentDTO> saleAttachmentDTOS = SysUtil.copyProperties(purchaseAttachmentDTOS, SaleAttachmentDTO.class);
			for (SaleAttachmentDTO saleAttachmentDTO : saleAttachmentDTOS) {
				saleAttachmentDTO.setHeadId(saleSupplierTask.getId());
				// The id is cleared so the sale copies do not reuse the purchase attachments' ids.
				saleAttachmentDTO.setId(null);
			}
			invokeBaseRpcService.insertSaleAttachmentBatchSomeColumn(saleAttachmentDTOS);
		}

	}
	/**
	 * Works out a file name, uploads the bytes under a tenant- and time-scoped path, and records a
	 * purchase attachment for headId.
	 */
	private void processFile(String fileUrl ,byte [] bytes ,String headId) {
		// The name comes from a query parameter containing "filename", taken after its first "=".
		// For example, "…/get?id=1&filename=a.pdf" yields "a.pdf".
		String[] split = fileUrl.split("&");
		String fileName = null;
		for (String s : split) {
			if (s.contains("filename")) {
				fileName = s.split("=")[1];
			}
		}
		if (StringUtils.isBlank(fileName)) {
			// Fallback is the last path segment. For "…/docs/b.pdf" that gives "b.pdf".
			String[] parts = fileUrl.split("/");
			fileName = parts[parts.length - 1];
		}
		DateTimeFormatter dtf = DateTimeFormatter.ofPattern(STR_FORMAT);
		LocalDateTime time = LocalDateTime.now();
		//当前时间字符串格式：yyyyMMddHHmmssSSS 简写
		String nowDay = dtf.format(time);
		//组装存放目录
		String documentLocation = File.separator + BIZ_PATH + File.separator + TenantContext.getTenant()
				+ File.separator + nowDay + File.separator + fileName;
		// Windows separators become "/". The path is then made relative, for example
		// "files/<tenant>/<17-digit time>/a.pdf".
		if (documentLocation.contains("\\")) {
			documentLocation = documentLocation.replace("\\", "/");
		}
		if(documentLocation.startsWith("\\") ){
			documentLocation.replace("\\","");
		}
		if(documentLocation.startsWith("/") ){
			documentLocation = documentLocation.substring(1);
		}
		String path = fileRpcService.uploadFiles(bytes, documentLocation, fileName);
		PurchaseAttachmentDTO attachment = new PurchaseAttachmentDTO();
		attachment.setHeadId(headId);
		attachment.setUploadSubAccount(SysUtil.getLoginUser().getSubAccount());
		attachment.setUploadElsAccount(SysUtil.getPurchaseAccount());
		attachment.setFileName(fileName);
		// The size is the downloaded byte count, stored as a string.
		attachment.setFileSize("" + bytes.length);
		attachment.setFilePath(path);
		attachment.setSaveType(storeType);
		attachment.setSendStatus("0");
		attachment.setReceiveStatus("0");
		attachment.setUploadTime(new Date());
		attachment.setSourceType("1");
		purchaseAttachmentRpcService.insert(attachment);
	}

	/**
	 * Fetches the URL with OkHttp and passes the bytes to processFile. Any exception is only
	 * printed, so the caller goes on without that attachment.
	 */
	public void dowmFile(String fileUrl,String headId) {
		HttpURLConnection httpConn = null;
		InputStream inputStream = null;
		try {
			// 创建OkHttp客户端
			OkHttpClient okHttpClient = new OkHttpClient();
			// 创建请求
			Request request = new Request.Builder()
					.url(fileUrl)
					.get()
					.build();
			// 发送请求并获取响应
			Response response = okHttpClient.newCall(request).execute();
			ResponseBody body = response.body();
			byte[] bytes = body.bytes();
			//保存文件
			processFile(fileUrl, bytes,headId);

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (httpConn != null) {
				httpConn.disconnect();
			}
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					// Ignore the exception
				}
			}
		}
	}
	@Override
	public void add(PurchaseSupplierTask purchaseSupplierTask) {
		baseMapper.insert(purchaseSupplierTask);
	}

	@Override
	public void edit(PurchaseSupplierTask purchaseSupplierTask) {
		int count = baseMapper.updateById(purchaseSupplierTask);
		// An update count of 0 means no row matched, so the assertion throws with the translated
		// message.
		Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
	}

	@Override
	public void delete(String id) {
		baseMapper.deleteById(id);
	}

	@Override
	public void deleteBatch(List<String> idList) {
		baseMapper.deleteBatchIds(idList);
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void reply(SaleSupplierTask saleSupplierTask, List<SaleAttachmentDTO> saleAttachmentList) {
		// Looks up the purchase task by the sale task's relationId. If the task is missing, the
		// next line throws and the transaction rolls back.
		PurchaseSupplierTask purchaseSupplierTask = getById(saleSupplierTask.getRelationId());
		purchaseSupplierTask.setId(saleSupplierTask.getRelationId());
		purchaseSupplierTask.setReplyContent(saleSupplierTask.getReplyContent());
		purchaseSupplierTask.setReplyTime(saleSupplierTask.getReplyTime());
		// The reply content, reply time and status all come from the supplier's task.
		purchaseSupplierTask.setTaskStatus(saleSupplierTask.getTaskStatus());
		updateById(purchaseSupplierTask);
		PurchaseSupplierTaskVO purchaseSupplierTaskVO = SysUtil.copyProperties(purchaseSupplierTask, PurchaseSupplierTaskVO.class);
		// The tenant is switched to the purchase account, so the attachment insert and the
		// interface call run under it.
		TenantContext.setTenant(SysUtil.getPurchaseAccount());
		if (CollectionUtil.isNotEmpty(saleAttachmentList)) {
			List<PurchaseAttachmentDTO> purchaseAttachmentDTOS = SysUtil.copyProperties(saleAttachmentList, PurchaseAttachmentDTO.class);
			for (PurchaseAttachmentDTO purchaseAttachmentDTO : purchaseAttachmentDTOS) {
				purchaseAttachmentDTO.setId(null);
				// Attachment copies get new ids and are owned by the purchase account under the
				// purchase task.
				purchaseAttachmentDTO.setElsAccount(purchaseSupplierTask.getElsAccount());
				purchaseAttachmentDTO.setHeadId(purchaseSupplierTask.getId());
			}
			invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(purchaseAttachmentDTOS);
			purchaseSupplierTaskVO.setAttachmentList(purchaseAttachmentDTOS);
		}
        // Sends the updated task, with any new attachments, to the ReplyTaskQMS interface.
        interfaceUtil.callInterface(TenantContext.getTenant(),null, "ReplyTaskQMS", purchaseSupplierTaskVO);
	}
}
