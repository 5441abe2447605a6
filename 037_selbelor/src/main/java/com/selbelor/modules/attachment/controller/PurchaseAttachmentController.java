/*
 * Serves the purchase-side attachment endpoints under /attachment/purchaseAttachment:
 * tenant-scoped listing, lookup of material documents still in force, upload, single and zip
 * download, delete, send, and building download or preview links. Every file operation goes
 * through fileStoreSignServiceImpl, always passing a record's filePath together with its saveType,
 * so both must be kept as stored. Record reads and writes go through purchaseAttachmentService.
 * The link endpoints fall back to saleAttachmentService when an id matches no purchase record. The
 * current tenant is read from TenantContext on each request.
 */
package com.selbelor.modules.attachment.controller;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.text.CharSequenceUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.attachment.entity.PurchaseAttachment;
import com.selbelor.modules.attachment.entity.PurchaseAttachmentRecord;
import com.selbelor.modules.attachment.entity.SaleAttachment;
import com.selbelor.modules.attachment.service.PurchaseAttachmentRecordService;
import com.selbelor.modules.attachment.service.PurchaseAttachmentService;
import com.selbelor.modules.attachment.service.SaleAttachmentService;
import com.selbelor.modules.attachment.storage.StorageFileInfo;
import com.selbelor.modules.attachment.storage.service.FileStoreSignService;
import com.selbelor.modules.attachment.vo.AttachmentSendVO;
import com.selbelor.modules.attachment.vo.PurchaseAttachmentVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * @Description: 采购附件
 */
@Api(tags = "采购附件")
@RestController
@RequestMapping("/attachment/purchaseAttachment")
public class PurchaseAttachmentController extends BaseController<PurchaseAttachment, PurchaseAttachmentService> {

	private static final Logger log = LoggerFactory.getLogger(PurchaseAttachmentController.class);

	@Autowired
	private PurchaseAttachmentService purchaseAttachmentService;

	@Autowired
	private SaleAttachmentService saleAttachmentService;

	@Autowired
	private PurchaseAttachmentRecordService purchaseAttachmentRecordService;
	
	/**
	 * Bean chosen by name; every store, download, delete and link call in this controller uses it.
	 */
	@Resource(name="fileStoreSignServiceImpl")
    private FileStoreSignService fileStoreSignServiceImpl;
	
	/**
	 * Read once, when the class is initialised, through a static Spring lookup, so the context
	 * must already be running at that point; getSignature prefixes its public links with this
	 * value.
	 */
	private static final String SERVICE_ADDRESS = SpringContextUtils.getBean(Environment.class).getProperty("els.config.service.address");

	/**
	 * 分页列表查询
	 *
	 * @param purchaseAttachment
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value = "分页列表查询", notes = "分页列表查询")
	@GetMapping("/list")
	@RequiresPermissions("attachment#purchaseAttachment:list")
	public Result<?> queryPageList(PurchaseAttachment purchaseAttachment,
									   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
									   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
									   HttpServletRequest req) {
		// QueryGenerator turns the non-null fields of the bound entity and the raw request
		// parameters into conditions; the tenant and business-type rules below are added after it,
		// so request filters can't widen the result past them.
		QueryWrapper<PurchaseAttachment> queryWrapper = QueryGenerator.initQueryWrapper(purchaseAttachment, req.getParameterMap());
		Page<PurchaseAttachment> page = new Page<PurchaseAttachment>(pageNo, pageSize);
		// Restricts the page to the caller's tenant, whatever filters the request carried.
		queryWrapper.eq("els_account", TenantContext.getTenant());
		// Records with business type knowledgeBase never appear in this list.
		queryWrapper.lambda().ne(PurchaseAttachment::getBusinessType, "knowledgeBase");
		IPage<PurchaseAttachment> pageList = purchaseAttachmentService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * @功能：查询物料文档
	 */
	@ApiOperation(value="查询物料文档", notes="查询物料文档")
	@PostMapping(value = "/listEffectiveMaterialFile")
	@RequiresPermissions("attachment#purchaseAttachment:list")
	public Result<?> listEffectiveMaterialFile(@RequestBody List<String> materialList) {
		// One instant is taken so that all three date branches below compare against the same
		// moment.
		Date now = new Date();
		LambdaQueryWrapper<PurchaseAttachment> queryWrapper = Wrappers.lambdaQuery();

		// A row matches when now lies in [effectiveDate, expiryDate], or effectiveDate is null and
		// expiryDate >= now, or expiryDate is null and effectiveDate <= now. For example,
		// effective one day ago with no expiry passes the third branch. A row with both dates null
		// fails every branch and is left out.
		queryWrapper.eq(PurchaseAttachment::getElsAccount, TenantContext.getTenant())
				.eq(PurchaseAttachment::getBusinessType, "materialFile")
                .in(PurchaseAttachment::getMaterialNumber, materialList)
                .and(i -> i.or(b -> b.le(PurchaseAttachment::getEffectiveDate, now)
                                .ge(PurchaseAttachment::getExpiryDate, now))
                        .or(b ->b.isNull(PurchaseAttachment::getEffectiveDate)
                                .ge(PurchaseAttachment::getExpiryDate, now))
                        .or(b ->b.isNull(PurchaseAttachment::getExpiryDate)
                                .le(PurchaseAttachment::getEffectiveDate, now)));


		// 查询
		List<PurchaseAttachment> list = this.purchaseAttachmentService.list(queryWrapper);
		// Each record is reshaped in memory only, as a template the caller can pick; nothing is
		// written back to the database here.
		for(PurchaseAttachment p : list) {
			p.setSourceOptType("select");
			// Clearing the head and relation ids and the dates detaches the copy from its original
			// document, so it can be attached elsewhere with new values.
			p.setHeadId(null);
            p.setRelationId(null);
			p.setEffectiveDate(null);
            p.setExpiryDate(null);
			// Uploader fields are overwritten with the logged-in user, not the original uploader.
			p.setUploadElsAccount(SysUtil.getLoginUser().getElsAccount());
			p.setUploadSubAccount(SysUtil.getLoginUser().getSubAccount());
		}
		return Result.ok(list);
	}


	/**
	 * 保存上传文件记录
	 *
	 * @param attachmentList
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "采购附件-保存上传文件记录", operateType = 2)
	@ApiOperation(value = "保存上传文件记录", notes = "上传文件")
	@PostMapping(value = "/uploadLog")
	@RequiresPermissions("attachment#purchaseAttachment:upload")
	public Result<?> uploadLog(@Valid @RequestBody List<PurchaseAttachment> attachmentList){

		// Server-side values replace whatever the body sent for uploader, statuses, upload time
		// and source type, so clients can't set them.
		for (PurchaseAttachment purchaseAttachment : attachmentList) {
			purchaseAttachment.setUploadSubAccount(getCurrentUser().getSubAccount());
			purchaseAttachment.setUploadElsAccount(TenantContext.getTenant());
			purchaseAttachment.setSendStatus("0");
			purchaseAttachment.setReceiveStatus("0");
			purchaseAttachment.setUploadTime(new Date());
			// A saveType sent in the body is kept; an empty one falls back to the storage
			// service's active type.
			purchaseAttachment.setSaveType(CharSequenceUtil.emptyToDefault(purchaseAttachment.getSaveType(), fileStoreSignServiceImpl.activeType()));
			purchaseAttachment.setSourceType("1");
			// Same default as the upload endpoints: an empty file type becomes "5".
			if(CharSequenceUtil.isEmpty(purchaseAttachment.getFileType())) {
				purchaseAttachment.setFileType("5");
			}
		}

		// The list is saved as one batch and returned with the values filled in above.
		this.purchaseAttachmentService.saveBatch(attachmentList);
		return Result.ok(attachmentList);
	}

	/**
	 * 附件上传
	 *
	 * @param request
	 * @return
	 */
	@RequiresPermissions("attachment#purchaseAttachment:upload")
	@AutoLog(value = "采购附件-上传", operateType = 2)
	@ApiOperation(value = "上传文件", notes = "上传文件")
	@RequestMapping(value = "/upload", method = RequestMethod.POST)
	public Result<?> upload(HttpServletRequest request){
		// 业务类型
		String businessType = request.getParameter("businessType");
		// Assert.hasText throws IllegalArgumentException with the translated message when the
		// value is null or blank, before any file is stored.
		Assert.hasText(businessType, I18nUtil.translate("i18n_alert_RRESAc_50983d0e", "缺少业务类型"));

		// 业务id
		String headId = request.getParameter("headId");
		// Checked up front for the same reason: a missing head id stops the request before storage
		// is touched.
		Assert.hasText(headId, I18nUtil.translate("i18n_alert_ESWWxOLV_a67a232", "业务id不能为空"));

		// 行号，非必填
		String itemNumber = request.getParameter("itemNumber");
		// 文件类型，为空时默认为5
		String fileType = request.getParameter("fileType");
		// 物料号
		String materialNumber = request.getParameter("materialNumber");
		// 物料名称
		String materialName = request.getParameter("materialName");
		String factory = request.getParameter("factory");
		// 文件版本，非必填
		String attachmentVersion = request.getParameter("attachmentVersion");
		// 文件生效日期，非必填
		String effectiveDate = request.getParameter("effectiveDate");
		// 到期失效日期，非必填
		String expiryDate = request.getParameter("expiryDate");
		// 关联单号，非必填
		String sourceNumber = request.getParameter("sourceNumber");
		String actionRoutePath = request.getParameter("actionRoutePath");
		String saveType = request.getParameter("saveType");
		String caType = request.getParameter("caType");
		// Tenant is captured once and applied to every record built in the loop.
		String elsAccount = getTenantId();
		// The cast sits outside the try block, so a request that is not multipart fails here
		// instead of returning a Result.error.
		MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
		Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();

		try {
			// The method returns on the first record that saves, so at most one record is created
			// per call; a later file is only reached when saving the earlier one returned false.
			for (Map.Entry<String, MultipartFile> entity : fileMap.entrySet()) {
				MultipartFile uploadFile = entity.getValue();
				// The file is written to storage before its record is saved; the null second
				// argument is passed through unchanged.
				StorageFileInfo fileInfo = fileStoreSignServiceImpl.storeFile(uploadFile, null, saveType, caType);

				// 保存到数据库
				PurchaseAttachment attachment = new PurchaseAttachment();
				// When storage hands back an id, the record reuses it, keeping the stored file and
				// the record under the same id.
				if (StringUtils.isNotBlank(fileInfo.getId())) {
					attachment.setId(fileInfo.getId());
				}
				attachment.setBusinessType(businessType);
				attachment.setHeadId(headId);
				attachment.setItemNumber(itemNumber);
				// 文件类型为空时默认为5
				if(CharSequenceUtil.isEmpty(fileType)) {
					fileType = "5";
				}
				attachment.setFileType(fileType);
				attachment.setUploadSubAccount(getCurrentUser().getSubAccount());
				attachment.setUploadElsAccount(elsAccount);
				attachment.setFileName(uploadFile.getOriginalFilename());
				attachment.setFileSize(String.valueOf(uploadFile.getSize()));
				attachment.setFilePath(fileInfo.getPath());
				attachment.setSaveType(fileInfo.getSaveType());
				attachment.setSendStatus("0");
				attachment.setReceiveStatus("0");
				attachment.setUploadTime(new Date());
				attachment.setMaterialName(materialName);
				attachment.setMaterialNumber(materialNumber);
				attachment.setSourceType("1");
				attachment.setFactory(factory);
				attachment.setAttachmentVersion(attachmentVersion);
				attachment.setActionRoutePath(actionRoutePath);
				attachment.setSourceNumber(sourceNumber);
				// Any exception thrown while parsing the optional date is swallowed, leaving that
				// date unset; the same applies to the expiry date below.
				try {
					attachment.setEffectiveDate(DateUtil.parseDate(effectiveDate));
				} catch (Exception e) {
					
				}
				try {
					attachment.setExpiryDate(DateUtil.parseDate(expiryDate));
				} catch (Exception e) {
					
				}
				// The boolean from saveAttachment decides between returning this record and moving
				// on to the next file.
				boolean result = this.purchaseAttachmentService.saveAttachment(attachment);
				if (result){
					// The absolute download path is set only on the object returned to the caller,
					// after the save, so this call does not persist it.
					attachment.setAbsoluteFilePath(fileStoreSignServiceImpl.getDownloadPath(attachment.getFilePath(), attachment.getSaveType()));
					return Result.ok(attachment);
				}
			}
		} catch (Exception exception) {
			// Any failure in storing or saving is logged with its stack trace, and its message
			// goes back to the client.
			this.log.error(exception.getMessage(), exception);
			return Result.error(exception.getMessage());
		}
		// Reached when the request held no file or no record could be saved.
		return Result.error(I18nUtil.translate("i18n_field_XVKm_24addeea", "上传失败"));
	}

	/**
	 * 设置文件下载的响应头
	 *
	 * @param response
	 * @param request
	 * @param filename
	 * @throws Exception
	 */
	private void headBuilder(HttpServletResponse response, HttpServletRequest request, String filename) throws Exception {
		// User agents containing MSIE get a URL-encoded name. All others get the UTF-8 bytes
		// re-read as ISO-8859-1, so the header carries the raw UTF-8 bytes; a two-character
		// Chinese name becomes six Latin-1 characters.
		if (request.getHeader("User-Agent").toUpperCase().indexOf("MSIE") > 0) {
			filename = URLEncoder.encode(filename, "UTF-8");
		} else {
			filename = new String(filename.getBytes("UTF-8"), "ISO8859-1");
		}
		// Exposing Content-Disposition lets browser scripts on other origins read the file name
		// from the response.
		response.addHeader("Access-Control-Allow-Origin", "*");
		response.addHeader("Access-Control-Expose-Headers", "Content-Disposition");
		response.addHeader("Content-Disposition", "attachment;filename=\"" + filename + "\"");
		response.setContentType("application/octet-stream");
	}
	
	/**
	 * 附件下载
	 *
	 * @param id
	 * @param response
	 */
	@RequiresPermissions("attachment#purchaseAttachment:download")
	@AutoLog(value = "采购附件-下载", operateType = 1)
	@GetMapping("/download")
	public void download(@RequestParam(name = "id") String id, HttpServletResponse response, HttpServletRequest request){
		// If the id matches nothing, the exception from reading the file name is caught below and
		// only logged, and the response stays without a body.
		PurchaseAttachment attachment = this.purchaseAttachmentService.getById(id);
		try {
			headBuilder(response, request, attachment.getFileName());
			// Headers must be set before this call, because the file is streamed straight into the
			// servlet output stream.
			this.fileStoreSignServiceImpl.downloadFileWithOutput(response, response.getOutputStream(), attachment.getFilePath(), attachment.getSaveType());
		} catch (Exception e) {
			// Only the message is logged, not the stack trace.
			this.log.error("文件下载失败" + e.getMessage());
		}
	}

	/**
	 * 附件批量下载
	 *
	 * @param ids
	 * @param response
	 */
	@RequiresPermissions("attachment#purchaseAttachment:downloadZip")
	@AutoLog(value = "销售附件-批量下载", operateType = 1)
	@PostMapping("/downloadZip")
	public void downloadZip(@RequestBody List<String> ids, HttpServletResponse response) throws IOException {
		// Entries are written in the order this lookup returns them.
		List<PurchaseAttachment> attachmentList = this.purchaseAttachmentService.listByIds(ids);

		response.addHeader("Access-Control-Allow-Origin", "*");
		response.addHeader("Access-Control-Expose-Headers", "Content-Disposition");
		response.setContentType("application/zip");
		response.setHeader("Content-Disposition", "attachment; filename=\"" + "downloadZip" + ".zip\"");
		// 获取输出流
		ZipOutputStream  zipOutputStream = new ZipOutputStream(response.getOutputStream());
		BufferedInputStream bufferedInputStream = null;
		// Chunks of 51200 bytes are used both as the buffered-stream size and as the read buffer.
		int bufSize = 1024 * 50;
		//<文件名称，当前多个重复名称下的次数>
		Map<String, Integer> nameIndex = new HashMap<>();
		for (PurchaseAttachment attachment : attachmentList) {
			try {
				InputStream inputStream = this.fileStoreSignServiceImpl.downloadFileWithInputStream(attachment.getFilePath(), attachment.getSaveType());
				bufferedInputStream = new BufferedInputStream(inputStream, bufSize);
				byte[] data = new byte[bufSize];
				// Example: three records named a.pdf produce a.pdf, a(2).pdf and a(3).pdf; a
				// second file named readme, with no dot, becomes readme(2).
				Integer count = nameIndex.get(attachment.getFileName());
				if (null == count) {
					count = 1;
				} else {
					count ++;
				}
				nameIndex.put(attachment.getFileName(), count);

				// 如果有重名，则需要拼接名称
				String fileName = attachment.getFileName();
				if (count > 1) {
					int index = fileName.lastIndexOf(".");
					// With no extension the counter goes at the very end of the name and the
					// suffix is empty.
					if (index < 0) {
						index = fileName.length();
					}
					String name = fileName.substring(0, index);
					String sux = fileName.substring(index);
					fileName = name + "(" + count.toString() + ")" + sux;
				}
				ZipEntry zipEntry = new ZipEntry(fileName);
				zipOutputStream.putNextEntry(zipEntry);

				int length ;
				// Copies in chunks and flushes the response after each one, so the archive reaches
				// the client while it is still being built.
				while ((length = bufferedInputStream.read(data)) != -1) {
					zipOutputStream.write(data, 0, length);
					response.flushBuffer();
				}
			} catch (Exception e) {
				// A failure on one file is logged and the loop goes on with the remaining
				// attachments.
				this.log.error("{}文件下载失败:{}", attachment.getFileName(), e.getMessage());
			}

		}
		// The finally block makes sure the zip is flushed and closed even if closing the input
		// throws; closing writes the archive's central directory, and a client cannot open the
		// file without it.
		try {
			if(null != bufferedInputStream)bufferedInputStream.close();
		} finally {
			zipOutputStream.flush();
			zipOutputStream.close();
		}
	}

	/**
	 * 附件下载
	 *
	 * @param id
	 * @param response
	 */
	@AutoLog(value = "采购附件-下载", operateType = 1)
	@GetMapping("/noToken/download")
	public void downloadNoToken(@RequestParam(name = "id") String id, HttpServletResponse response, HttpServletRequest request){
		// Same streaming as download, but mapped under the noToken path and with no permission
		// annotation; getSignature builds links to this route.
		PurchaseAttachment attachment = this.purchaseAttachmentService.getById(id);
		try {
			headBuilder(response, request, attachment.getFileName());
			this.fileStoreSignServiceImpl.downloadFileWithOutput(response, response.getOutputStream(), attachment.getFilePath(), attachment.getSaveType());
		} catch (Exception e) {
			this.log.error("文件下载失败" + e.getMessage());
		}
	}
	
	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@RequiresPermissions("attachment#purchaseAttachment:delete")
	@AutoLog(value = "采购附件-删除", operateType = 4)
	@ApiOperation(value = "通过id删除", notes = "通过id删除")
	@GetMapping(value = "/delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		// An unknown id is reported as success, so deleting twice gives the same answer.
		PurchaseAttachment attachment = purchaseAttachmentService.getById(id);
		if(null ==  attachment) {
			return commonSuccessResult(4);
		}
		String elsAccount = TenantContext.getTenant();
		// Only files uploaded by the current tenant may be deleted; otherwise Assert throws with
		// the translated message.
		Assert.isTrue(elsAccount.equals(attachment.getUploadElsAccount()), I18nUtil.translate("i18n_alert_uvCXVQIWxqQG_7e96bcc2", "非本方上传文件，不可删除"));
		// Only unsent files (send status "0") may be deleted.
		Assert.isTrue("0".equals(attachment.getSendStatus()), I18nUtil.translate("i18n_alert_IhdjQIWxqQG_29a7fa21", "已发送的文件，不可删除"));
        // The stored file is removed before the record, so a failure here leaves the record in
        // place.
        this.fileStoreSignServiceImpl.delete(attachment.getFilePath(), attachment.getSaveType());
		this.purchaseAttachmentService.delPurchaseAttachment(id);
		return commonSuccessResult(4);
	}

	/**
	 *  批量删除
	 *
	 * @param ids
	 * @return
	 */
	@RequiresPermissions("attachment#purchaseAttachment:deleteBatch")
	@AutoLog(value = "采购附件-批量删除", operateType = 4)
	@ApiOperation(value = "批量删除", notes = "批量删除")
	@GetMapping(value = "/deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// Ids arrive as one comma-separated string.
		List<String> idList = Arrays.asList(ids.split(","));
		List<String> filePaths = new ArrayList<>();
		if (CollectionUtil.isNotEmpty(idList)) {
			List<PurchaseAttachment> purchaseAttachmentList = purchaseAttachmentService.listByIds(idList);
			if (CollectionUtil.isNotEmpty(purchaseAttachmentList)) {
				for (PurchaseAttachment purchaseAttachment : purchaseAttachmentList) {
					String param1 = purchaseAttachment.getFileName();
					// Every record is checked before anything is deleted, so a single sent file
					// aborts the whole batch with its name in the message.
					Assert.isTrue("0".equals(purchaseAttachment.getSendStatus()),
						I18nUtil.translate("i18n__QIWWWWWWIhdWxqQG_99c3bdd", "文件[${0}]已发送，不可删除", new String[]{param1}));
					filePaths.add(purchaseAttachment.getFilePath());
				}
			}
		}
		// Stored files are removed in one call with all collected paths, then the records are
		// removed by id.
		this.fileStoreSignServiceImpl.deleteFileBatch(filePaths, null);
		this.purchaseAttachmentService.delBatchPurchaseAttachment(idList);
		return commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@RequiresPermissions("attachment#purchaseAttachment:queryById")
	@ApiOperation(value = "通过id查询", notes = "通过id查询")
	@GetMapping(value = "/queryById")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		PurchaseAttachment attachmentBuy = purchaseAttachmentService.getById(id);
		// Loads the records tied to this attachment id and returns them together with the
		// attachment's properties in one view object.
		List<PurchaseAttachmentRecord> purchaseAttachmentRecordList = this.purchaseAttachmentRecordService.selectByMainId(id);
		PurchaseAttachmentVO attachmentVO = new PurchaseAttachmentVO();
		BeanUtil.copyProperties(attachmentBuy, attachmentVO);
		attachmentVO.setPurchaseAttachmentRecordList(purchaseAttachmentRecordList);
		return Result.ok(attachmentVO);
	}

	/**
	 * 附件发送
	 *
	 * @param param
	 * @return
	 */
	@RequiresPermissions("attachment#purchaseAttachment:send")
	@AutoLog(value = "采购附件-附件发送", operateType = 3)
	@ApiOperation(value = "附件发送", notes = "附件发送")
	@PostMapping(value = "/send")
	public Result<?> send(@RequestBody AttachmentSendVO param) {
		// Sending, including any status changes, happens entirely inside the service.
		this.purchaseAttachmentService.sendFile(param);
		return commonSuccessResult(4);
	}
	
	/**
	 * 生成文件的免登录下载链接
	 * @param purchaseAttachment
	 * @return
	 */
	@RequiresPermissions("attachment#purchaseAttachment:getSignature")
	@ApiOperation(value = "获取文件的预览链接", notes = "获取文件的预览链接")
	@SuppressWarnings("unused")
	@RequestMapping(value = "/getSignature", method = {RequestMethod.GET, RequestMethod.POST})
	@ResponseBody
	public Result<?> getSignature(@RequestBody PurchaseAttachment purchaseAttachment, HttpServletRequest request) {
		// Looks up a purchase record first, then a sale record with the same id, and throws when
		// neither exists.
		String signature = null;
		PurchaseAttachment dbPurchaseAttachment = purchaseAttachmentService.getById(purchaseAttachment.getId());
		if(dbPurchaseAttachment == null) {
			SaleAttachment dbSaleAttachment = saleAttachmentService.getById(purchaseAttachment.getId());
			if(dbSaleAttachment == null) {
				throw new ELSBootException(I18nUtil.translate("i18n_alert_QIxMK_bbc974ee", "文件不存在"));
			}else {
				// Builds an absolute link to the sale controller's no-token download, under the
				// /els path prefix.
				signature = new StringBuilder(SERVICE_ADDRESS)
				        .append("/els/attachment/saleAttachment/noToken/download?id=")
                        .append(dbSaleAttachment.getId())
                        .append("&fullfilename=")
                        .append(dbSaleAttachment.getFileName().replace("&", "@")).toString();
			}
		}else {
			signature = new StringBuilder(SERVICE_ADDRESS)
                    .append("/els/attachment/purchaseAttachment/noToken/download?id=")
                    .append(dbPurchaseAttachment.getId())
                    .append("&fullfilename=")
                    .append(dbPurchaseAttachment.getFileName().replace("&", "@")).toString();
		}
		// Backslashes in the built link are turned into forward slashes.
		return Result.ok(signature.replace("\\", "/"));
	}

	/**
	 * 获取文件的下载路径
	 * @return
	 */
	@RequiresPermissions("attachment#purchaseAttachment:download")
	@ApiOperation(value = "获取文件的下载路径", notes = "获取文件的下载路径")
	@SuppressWarnings("unused")
	@GetMapping("/getDownLoadUrl")
	@ResponseBody
	public Result<?> getDownLoadUrl(@RequestParam("id") String id) {
		// Unlike getSignature, this returns a relative path with no service address or /els
		// prefix, and it points at the download route that needs a token.
		String signature = null;
		PurchaseAttachment dbPurchaseAttachment = purchaseAttachmentService.getById(id);
		if(dbPurchaseAttachment == null) {
			SaleAttachment dbSaleAttachment = saleAttachmentService.getById(id);
			if(dbSaleAttachment == null) {
				throw new ELSBootException(I18nUtil.translate("i18n_alert_QIxMK_bbc974ee", "文件不存在"));
			}else {
				signature = new StringBuilder("/attachment/saleAttachment/download?id=")
                        .append(dbSaleAttachment.getId()).toString();
			}
		}else {
			signature = new StringBuilder("/attachment/purchaseAttachment/download?id=")
                        .append(dbPurchaseAttachment.getId()).toString();
		}
		return Result.ok(signature.replace("\\", "/"));
	}
	
	/**
	 * 获取安全的文件预览链接
	 * @param purchaseAttachment
	 * @param request
	 * @return
	 */
	@RequiresPermissions("attachment#purchaseAttachment:getSignature")
	@ApiOperation(value = "获取安全的文件的预览链接", notes = "获取安全的文件预览链接")
	@SuppressWarnings("unused")
	@GetMapping("/getSignatureSafe")
	public Result<?> getSignatureSafe(PurchaseAttachment purchaseAttachment,HttpServletRequest request) {
		// Resolution order: an explicit saveType and filePath from the request are used directly
		// without any database lookup; otherwise the id is tried against purchase records, then
		// sale records, then the fileAddress parameter.
		String signature=null;
		// 已传存储类型和路径时直接生成
		if(StringUtils.isNotBlank(purchaseAttachment.getSaveType())&&StringUtils.isNotBlank(purchaseAttachment.getFilePath())){
			signature = fileStoreSignServiceImpl.loadDownloadSafePath(purchaseAttachment.getFilePath(),purchaseAttachment.getFileName(), purchaseAttachment.getSaveType());
		}else if(StringUtils.isNotBlank(purchaseAttachment.getId())){
			PurchaseAttachment attachmentServiceById = purchaseAttachmentService.getById(purchaseAttachment.getId());
			if(attachmentServiceById==null){
				SaleAttachment byId = saleAttachmentService.getById(purchaseAttachment.getId());
				if (byId==null){
					//-----根据id查询不到附件信息-----
					String fileAddress=request.getParameter("fileAddress");
					if(StringUtils.isNotBlank(fileAddress)){
	                    // Keeps the part before the first '-', so the value must contain one;
	                    // 12345-report.pdf yields 12345, which is then used as an id only if it is
	                    // all digits.
	                    fileAddress=fileAddress.substring(0, fileAddress.indexOf("-"));
                        if(StringUtils.isNotBlank(fileAddress)&&StringUtils.isNumeric(fileAddress)){
							// The prefix taken from fileAddress goes through the same
							// purchase-then-sale lookup as the id above.
							PurchaseAttachment attachment = purchaseAttachmentService.getById(fileAddress);
							if(attachment==null){
								SaleAttachment saleAttachment = saleAttachmentService.getById(fileAddress);
								if (saleAttachment!=null){
									signature = fileStoreSignServiceImpl.loadDownloadSafePath(saleAttachment.getFilePath(),saleAttachment.getFileName(), saleAttachment.getSaveType());
								}else {
									throw new ELSBootException(I18nUtil.translate("i18n_alert_QIxMK_bbc974ee", "文件不存在"));
								}
							}else {
								signature = fileStoreSignServiceImpl.loadDownloadSafePath(attachment.getFilePath(),attachment.getFileName(), attachment.getSaveType());
							}
                        }else {
							throw new ELSBootException(I18nUtil.translate("i18n_alert_QIxMK_bbc974ee", "文件不存在"));
						}
					}else {
						throw new ELSBootException(I18nUtil.translate("i18n_alert_QIxMK_bbc974ee", "文件不存在"));
					}
				}else {
					signature = fileStoreSignServiceImpl.loadDownloadSafePath(byId.getFilePath(),byId.getFileName(), byId.getSaveType());
				}
			}else {
				signature = fileStoreSignServiceImpl.loadDownloadSafePath(attachmentServiceById.getFilePath(),attachmentServiceById.getFileName(), attachmentServiceById.getSaveType());
			}
		}
		
		// When neither a path with saveType nor an id was given, signature stays null and an ok
		// result with no data is returned.
		return Result.ok(signature);
	}

	/**
	 * 附件上传
	 *
	 * @param request
	 * @return
	 */
	
	@AutoLog(value = "文件上传", operateType = 2)
	@ApiOperation(value = "上传文件", notes = "上传文件")
	@RequestMapping(value = "/noToken/uploadFile", method = RequestMethod.POST)
	public Result<?> uploadFile(HttpServletRequest request){
		// 文件类型，为空时默认为5
		String fileType = request.getParameter("fileType");
		// 文件版本，非必填
		String attachmentVersion = request.getParameter("attachmentVersion");
		// 文件生效日期，非必填
		String effectiveDate = request.getParameter("effectiveDate");
		// 到期失效日期，非必填
		String expiryDate = request.getParameter("expiryDate");
		// 关联单号，非必填
		String sourceNumber = request.getParameter("sourceNumber");
		// Reads the same optional fields as upload, but no business type or head id, and no tenant
		// is read.
		String actionRoutePath = request.getParameter("actionRoutePath");
		String saveType = request.getParameter("saveType");
		String caType = request.getParameter("caType");
		// As in upload, the multipart cast is outside the try block.
		MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
		Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();

		try {
			// 只处理第一个文件
			for (Map.Entry<String, MultipartFile> entity : fileMap.entrySet()) {
				MultipartFile uploadFile = entity.getValue();
				// The file is stored, but no record is saved here; the built record is only
				// returned to the caller.
				StorageFileInfo fileInfo = fileStoreSignServiceImpl.storeFile(uploadFile, null, saveType, caType);

				PurchaseAttachment attachment = new PurchaseAttachment();
				if (StringUtils.isNotBlank(fileInfo.getId())) {
					attachment.setId(fileInfo.getId());
				}
				// 文件类型为空时默认为5
				if(CharSequenceUtil.isEmpty(fileType)) {
					fileType = "5";
				}
				attachment.setFileType(fileType);
				// Uploader accounts are fixed literals instead of the current user's accounts.
				attachment.setUploadSubAccount("100000");
				attachment.setUploadElsAccount("100000");
				attachment.setFileName(uploadFile.getOriginalFilename());
				attachment.setFileSize(String.valueOf(uploadFile.getSize()));
				attachment.setFilePath(fileInfo.getPath());
				attachment.setSaveType(fileInfo.getSaveType());
				attachment.setSendStatus("0");
				attachment.setReceiveStatus("0");
				attachment.setUploadTime(new Date());
				attachment.setSourceType("1");
				attachment.setAttachmentVersion(attachmentVersion);
				attachment.setActionRoutePath(actionRoutePath);
				attachment.setSourceNumber(sourceNumber);
				// Date parse failures are swallowed, as in upload.
				try {
					attachment.setEffectiveDate(DateUtil.parseDate(effectiveDate));
				} catch (Exception e) {
					
				}
				try {
					attachment.setExpiryDate(DateUtil.parseDate(expiryDate));
				} catch (Exception e) {
					
				}
				// The caller gets the download path for the stored file along with the unsaved
				// record.
				attachment.setAbsoluteFilePath(fileStoreSignServiceImpl.getDownloadPath(attachment.getFilePath(), attachment.getSaveType()));
				return Result.ok(attachment);
			}
		} catch (Exception exception) {
			this.log.error(exception.getMessage(), exception);
			return Result.error(exception.getMessage());
		}
		// Reached only when the request carried no file.
		return Result.error(I18nUtil.translate("i18n_field_XVKm_24addeea", "上传失败"));
	}
}
