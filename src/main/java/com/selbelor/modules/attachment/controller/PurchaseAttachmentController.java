/*
 * REST endpoints for purchase-side attachments: paged listing, uploading files or saving
 * already-stored file records, single and zipped downloads, deletion, sending, and building
 * preview or download links. Record reads and writes go through PurchaseAttachmentService, usually
 * filtered to the tenant from TenantContext. File bytes go through FileStoreSignService, keyed by
 * the stored path and saveType. Many lookups fall back to SaleAttachmentService when an id is not
 * a purchase attachment, so downloads and links serve both kinds. Uploads store the file before
 * saving its record, and deletes remove the stored file before the database row.
 */
package com.selbelor.modules.attachment.controller;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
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
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.vo.DictModel;
import com.selbelor.common.util.ConfigUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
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
import com.selbelor.modules.system.service.DictService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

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
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authz.annotation.RequiresPermissions;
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
@Tag(name = "采购附件")
@RestController
@RequestMapping("/attachment/purchaseAttachment")
@Slf4j
public class PurchaseAttachmentController extends BaseController<PurchaseAttachment, PurchaseAttachmentService> {

	@Autowired
	private PurchaseAttachmentService purchaseAttachmentService;
	/**
	 * Used only by downloadNoToken, to check that a link key still has a Redis entry.
	 */
	@Autowired
	private RedisUtil redisUtil;

	/**
	 * Fallback source whenever an id is not found among purchase attachments, so download and link
	 * endpoints also serve sale attachments.
	 */
	@Autowired
	private SaleAttachmentService saleAttachmentService;

	/**
	 * Supplies the record list that queryById attaches to the returned VO.
	 */
	@Autowired
	private  PurchaseAttachmentRecordService purchaseAttachmentRecordService;
	/**
	 * 存储类
	 */
	@Resource(name = "fileStoreSignServiceImpl")
	private FileStoreSignService fileStoreSignServiceImpl;

    /**
     * Read once when the class is initialised, so later changes to the property are not seen. It
     * is the absolute prefix of the links built in getSignature.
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
	@Operation(summary = "分页列表查询", description = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("attachment#purchaseAttachment:list")
	public Result<?> queryPageList(PurchaseAttachment purchaseAttachment,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// QueryGenerator builds conditions from the bound entity and the raw request parameters.
		// The tenant and businessType conditions are added after it, so they apply whatever the
		// client sends.
		QueryWrapper<PurchaseAttachment> queryWrapper = QueryGenerator.initQueryWrapper(purchaseAttachment, req.getParameterMap());

		Page<PurchaseAttachment> page = new Page<>(pageNo, pageSize);
		queryWrapper.eq("els_account", TenantContext.getTenant());
		// Rows whose businessType is knowledgeBase are left out of this list.
		queryWrapper.lambda().ne(PurchaseAttachment::getBusinessType,"knowledgeBase");
		IPage<PurchaseAttachment> pageList = purchaseAttachmentService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	/**
	 * 分页列表查询
	 *
	 * @param purchaseAttachment
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary = "分页列表查询", description = "分页列表查询")
	@GetMapping(value = "/listFileCompare")
	@RequiresPermissions("attachment#purchaseAttachment:list")
	public Result<?> listFileCompare(PurchaseAttachment purchaseAttachment,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		QueryWrapper<PurchaseAttachment> queryWrapper = QueryGenerator.initQueryWrapper(purchaseAttachment, req.getParameterMap());

		Page<PurchaseAttachment> page = new Page<>(pageNo, pageSize);
		queryWrapper.eq("els_account", TenantContext.getTenant());
		queryWrapper.lambda().ne(PurchaseAttachment::getBusinessType,"knowledgeBase");
		// likeLeft puts the wildcard on the left, so these test how the file name ends: "a.pdf"
		// matches, "a.pdf.zip" does not. ".docx" needs its own test because it does not end in
		// ".doc". Wrapping the ORs in and(...) keeps them from loosening the tenant and
		// businessType conditions.
		queryWrapper.and(q -> q.lambda().likeLeft(PurchaseAttachment::getFileName, ".doc")
				.or().likeLeft(PurchaseAttachment::getFileName,".docx")
				.or().likeLeft(PurchaseAttachment::getFileName,".pdf"));
		// Newest uploads first.
		queryWrapper.lambda().orderByDesc(BaseEntity::getCreateTime);
		IPage<PurchaseAttachment> pageList = purchaseAttachmentService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	@Operation(summary = "查询物料文档", description = "查询物料文档")
	@PostMapping(value = "/listEffectiveMaterialFile")
	@RequiresPermissions("attachment#purchaseAttachment:list")
	public Result<?> listEffectiveMaterialFile(@RequestBody List<String> materialList) {
		// One instant is captured, so all three validity branches compare against the same time.
		Date now = new Date();
		LambdaQueryWrapper<PurchaseAttachment> queryWrapper = Wrappers.lambdaQuery();
		// A row is valid when both dates bracket now, or when one date is null and the other is on
		// the right side of now. A row with both dates null matches none of the branches. For
		// example, effective null and expiry tomorrow passes through branch 2.
		queryWrapper.eq(ParentEntity::getElsAccount, TenantContext.getTenant())
				.eq(PurchaseAttachment::getBusinessType,"materialFile")
				.in(PurchaseAttachment::getMaterialNumber, materialList)
				// 1.生效期在当前时间之前，失效期在当前时间之后
				.and(i -> i.or(b -> b.le(PurchaseAttachment::getEffectiveDate, now).ge(PurchaseAttachment::getExpiryDate, now))
						// 2.生效期为空，失效期在当前时间之后
						.or(b -> b.isNull(PurchaseAttachment::getEffectiveDate).ge(PurchaseAttachment::getExpiryDate, now))
						// 3.失效期为空，生效期在当前时间之前
						.or(b -> b.isNull(PurchaseAttachment::getExpiryDate).le(PurchaseAttachment::getEffectiveDate, now)));
		List<PurchaseAttachment> list = purchaseAttachmentService.list(queryWrapper);
		// The rows are changed only in memory and are never saved here. Link ids and dates are
		// cleared, sourceOptType is set to select, and the uploader becomes the current login
		// user, so the caller can attach them elsewhere as newly selected files.
		for (PurchaseAttachment attachment : list) {
			attachment.setSourceOptType("select");
			attachment.setHeadId(null);
			attachment.setRelationId(null);
			attachment.setEffectiveDate(null);
			attachment.setExpiryDate(null);

			attachment.setUploadElsAccount(SysUtil.getLoginUser().getElsAccount());
			attachment.setUploadSubAccount(SysUtil.getLoginUser().getSubAccount());
		}
		return Result.ok(list);
	}
	/**
	 * 保存上传附件以及上传文件记录
	 * @param attachmentList
	 * @return
	 */
	@SrmValidated
    @AutoLog(value = "采购附件-保存上传文件记录",operateType = 2)
	@Operation(summary = "保存上传文件记录", description = "上传文件")
	@PostMapping("/uploadLog")
	@RequiresPermissions("attachment#purchaseAttachment:upload")
	public Result<?> uploadLog(@Valid @RequestBody List<PurchaseAttachment> attachmentList) {

		// 上传方设置为当前登录账号
		for (PurchaseAttachment attachment : attachmentList) {
			// Uploader, statuses, upload time and sourceType are set by the server and override
			// whatever the client sent.
			attachment.setUploadSubAccount(this.getCurrentUser().getSubAccount());
			attachment.setUploadElsAccount(TenantContext.getTenant());

			attachment.setSendStatus("0");
			attachment.setReceiveStatus("0");
			attachment.setUploadTime(new Date());
			// A non-empty client saveType is kept. Otherwise the storage service's active type is
			// used.
			attachment.setSaveType(CharSequenceUtil.emptyToDefault(attachment.getSaveType(), fileStoreSignServiceImpl.activeType()));
			attachment.setSourceType("1");
			// fileType defaults to "5" when the client leaves it empty, the same default used in
			// upload.
			if (CharSequenceUtil.isEmpty(attachment.getFileType())) {
				attachment.setFileType("5");
			}
		}
		purchaseAttachmentService.saveBatch(attachmentList);
		return Result.ok(attachmentList);
	}
	/**
	 * 上传文件
	 *
	 * @param request
	 * @return
	 */
	@RequiresPermissions("attachment#purchaseAttachment:upload")
	@AutoLog(value = "采购附件-上传",operateType = 2)
	@Operation(summary = "上传文件", description = "上传文件")
	@RequestMapping(value = "/upload", method = RequestMethod.POST)
	public Result<?> upload(HttpServletRequest request) {
		// These fields stay out of the generic parameter map because they are read separately
		// below. The dates are parsed, and caType and saveType go to storage. For every other
		// parameter, only the first value is copied.
		List<String> txFields = Arrays.asList("effectiveDate", "expiryDate", "caType", "saveType");
		JSONObject param = new JSONObject();
		Map<String, String[]> parameterMap = request.getParameterMap();
		for (String key : parameterMap.keySet()) {
			if (!txFields.contains(key)) {
				String[] values = parameterMap.get(key);
				param.put(key, values[0]);
			}
		}
		// At least one non-excluded parameter and a non-blank businessType are required before any
		// file is stored.
		Assert.isTrue(ObjectUtil.isNotEmpty(param), I18nUtil.translate("i18n_alert_RRESAc_50983d0e", "缺少业务类型"));
		Assert.hasText(param.getString("businessType"), I18nUtil.translate("i18n_alert_RRESAc_50983d0e", "缺少业务类型"));

		String actionRoutePath = request.getParameter("actionRoutePath");
		String effectiveDate = request.getParameter("effectiveDate");
		String expiryDate = request.getParameter("expiryDate");
		String saveType = request.getParameter("saveType");
		String caType = request.getParameter("caType");

		String elsAccount = this.getTenantId();

		// If the request is not multipart, this cast throws ClassCastException.
		MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
		Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
		PurchaseAttachment attachment;
		try {
			// The method returns after the first attachment that saves, so at most one file per
			// request is stored and recorded. A failed save moves on to the next file.
			for (Map.Entry<String, MultipartFile> entity : fileMap.entrySet()) {
				// 获取上传文件对象
				MultipartFile uploadFile = entity.getValue();
				// This calls SysUtil.checkFileType, not the static checkFileType declared in this
				// class.
				SysUtil.checkFileType(uploadFile.getOriginalFilename());
                // Bytes are stored first. If storage reports an id, that id becomes the attachment
                // id, so the record and the stored file share it.
                StorageFileInfo fileInfo = fileStoreSignServiceImpl.storeFile(uploadFile, null, saveType, caType);
				// 采购附件存储
                attachment = JSONObject.toJavaObject(param, PurchaseAttachment.class);
                if (StrUtil.isNotBlank(fileInfo.getId())) {
                    attachment.setId(fileInfo.getId());
                }
                if (CharSequenceUtil.isEmpty(attachment.getFileType())) {
                    attachment.setFileType("5");
                }
				attachment.setUploadSubAccount(this.getCurrentUser().getSubAccount());
				attachment.setUploadElsAccount(elsAccount);
				attachment.setFileName(uploadFile.getOriginalFilename());
				attachment.setFileSize(String.valueOf(uploadFile.getSize()));
				attachment.setFilePath(fileInfo.getPath());
				attachment.setSaveType(fileInfo.getSaveType());
				attachment.setActionRoutePath(actionRoutePath);
				attachment.setSendStatus("0");
				attachment.setReceiveStatus("0");
				attachment.setUploadTime(new Date());
				attachment.setSourceType("1");
				// If parsing throws, the date is left unset and the upload goes on. The same
				// applies to expiryDate below.
				try {
					attachment.setEffectiveDate(DateUtil.parseDate(effectiveDate));
				} catch (Exception e) {

				}
				try {
					attachment.setExpiryDate(DateUtil.parseDate(expiryDate));
				} catch (Exception e) {

				}
				boolean result = purchaseAttachmentService.saveAttachment(attachment);
				if (result) {
					// Built from ConfigUtil.getServiceAddress rather than SERVICE_ADDRESS, and set
					// after the save call so that it goes back in the response.
					String absolutePath = ConfigUtil.getServiceAddress() + "/els/attachment/purchaseAttachment/download?id=" + attachment.getId();
					attachment.setAbsoluteFilePath(absolutePath);
					return Result.ok(attachment);
				}
			}
		} catch (Exception e) {
			// Errors are logged and then rethrown, so the caller still sees the failure.
			log.error(e.getMessage(), e);
			throw e;
		}
		// Reached when the request had no files or no save succeeded.
		return Result.error(I18nUtil.translate("i18n_field_XVKm_24addeea", "上传失败"));
	}

	/**
	 * Compares the file extension, including its dot, with the values of the attachmentExtension
	 * dictionary for the current tenant. For "report.pdf" the extension is ".pdf". A name with no
	 * dot is compared whole. The contains check is exact, so ".PDF" and ".pdf" differ. An empty
	 * dictionary rejects every file.
	 */
	public static void checkFileType(String fileName) {
		if (CharSequenceUtil.isBlank(fileName)) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_xRuXVVmRJQI_1ca55fd1", "不支持上传空白名字文件"));
		}
		String lastName = fileName;
		int last = lastName.lastIndexOf(".");
		if (last != -1) {
			lastName = lastName.substring(last);
		}
		DictService dictService = SpringContextUtils.getBean(DictService.class);
		List<DictModel> attachmentExtension = dictService.queryDictItemsByCode("attachmentExtension", TenantContext.getTenant(), "1");
		List<String> types = attachmentExtension.stream().map(DictModel::getValue).collect(Collectors.toList());
		if (types.isEmpty()) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_VGRQIXVAcWRJCJCAoL[attachmentExtension]_a8f3fc17", "请设置文件上传类型限制字典，字典编码为[attachmentExtension]"));
		}
		if (!types.contains(lastName)) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_QIXVHRuIIQImK_780a03fb", "文件上传仅支持一下文件格式:") + types);
		}
	}

	/**
	 * Prepares the response headers for a file download. For MSIE agents the name is URL-encoded.
	 * Otherwise its UTF-8 bytes are reinterpreted as ISO8859-1, so the container writes the raw
	 * UTF-8 bytes into the header. indexOf(...) > 0 ignores a match at position 0. A missing
	 * User-Agent header throws NullPointerException, which the callers catch and log.
	 */
	private void headBuilder(HttpServletResponse response, HttpServletRequest request, String filename) throws Exception {
		if (request.getHeader("User-Agent").toUpperCase().indexOf("MSIE") > 0) {
			filename = URLEncoder.encode(filename, "UTF-8");
		} else {
			filename = new String(filename.getBytes("UTF-8"), "ISO8859-1");
		}
		// Exposing Content-Disposition lets cross-origin browser scripts read the file name.
		response.addHeader("Access-Control-Allow-Origin", "*");
		response.addHeader("Access-Control-Expose-Headers", "Content-Disposition");
		response.addHeader("Content-Disposition", "attachment;filename=\"" + filename + "\"");
		response.setContentType("application/octet-stream");
	}

	/**
	 * 直接下载
	 *
	 * @param id
	 * @param response
	 * @param request
	 */
	@RequiresPermissions("attachment#purchaseAttachment:download")
	@AutoLog(value = "采购附件-下载",operateType = 1)
	@GetMapping("/download")
	public void download(@RequestParam(name = "id") String id, HttpServletResponse response, HttpServletRequest request) {
		// Looks in purchase attachments first and then sale attachments. Headers must be set
		// before the storage service writes to the output stream. Every error, including
		// not-found, is only logged, so the client gets no error body.
		PurchaseAttachment attachment = purchaseAttachmentService.getById(id);
		try {
			if (attachment == null) {
				// 尝试从销售附件里找
				SaleAttachment saleAttachment = saleAttachmentService.getById(id);
				if (saleAttachment == null) {
					throw new ELSBootException(I18nUtil.translate("i18n_alert_QIxMK_bbc974ee", "文件不存在"));
				}
				headBuilder(response, request, saleAttachment.getFileName());
				fileStoreSignServiceImpl.downloadFileWithOutput(response, response.getOutputStream(), saleAttachment.getFilePath(), saleAttachment.getSaveType());
			} else {
				headBuilder(response, request, attachment.getFileName());
				fileStoreSignServiceImpl.downloadFileWithOutput(response, response.getOutputStream(), attachment.getFilePath(), attachment.getSaveType());
			}
		} catch (Exception e) {
			log.error("文件下载失败"+e.getMessage());
		}
	}
	/**
	 * 附件批量下载
	 * @param ids
	 * @param response
	 * @throws IOException
	 */
	@RequiresPermissions("attachment#purchaseAttachment:downloadZip")
    @AutoLog(value = "销售附件-批量下载",operateType = 1)
	@PostMapping("/downloadZip")
	public void downloadZip(@RequestBody List<String> ids, HttpServletResponse response) throws IOException {
		// Ids not found as purchase attachments are looked up as sale attachments, which are
		// copied into PurchaseAttachment form and appended. For example, with ids [a,b,c] where
		// only a is a purchase attachment, saleIds becomes [b,c].
		List<PurchaseAttachment> attachmentList = purchaseAttachmentService.listByIds(ids);
		if (CollUtil.isNotEmpty(ids) && attachmentList.size() != ids.size()) {
			List<String> saleIds = null;
			if (CollUtil.isEmpty(attachmentList)) {
				saleIds = ids;
			} else {
				// For each requested id, the list of found purchase ids is rebuilt and the id is
				// kept if it is not in it.
				saleIds = ids.stream().filter(vo -> !attachmentList.stream().map(my -> my.getId()).collect(Collectors.toList()).contains(vo)).collect(Collectors.toList());
			}
			if (CollUtil.isNotEmpty(saleIds)) {
				List<SaleAttachment> saleAttachmentList = saleAttachmentService.listByIds(saleIds);
				if (CollUtil.isNotEmpty(saleAttachmentList)) {
					List<PurchaseAttachment> attachments = SysUtil.copyProperties(saleAttachmentList, PurchaseAttachment.class);
					attachmentList.addAll(attachments);
				}
			}
		}
		response.addHeader("Access-Control-Allow-Origin", "*");
		response.addHeader("Access-Control-Expose-Headers", "Content-Disposition");
		response.setContentType("application/zip");
		// The archive name is always downloadZip.zip, whatever files it contains.
		response.setHeader("Content-Disposition", "attachment; filename=\"" + "downloadZip" + ".zip\"");
		ZipOutputStream zipOutputStream = new ZipOutputStream(response.getOutputStream());
		BufferedInputStream bufferedInputStream = null;
		// 1024 * 50 = 51200 bytes, used both as the buffered stream size and as the copy chunk.
		int bufSize = 1024 * 50; // 流读取大小
		// Counts how often each file name has appeared, so repeated names get a numbered suffix.
		Map<String, Integer> nameIndex = new HashMap<>();// 处理文件重名

		for (PurchaseAttachment attachment : attachmentList) {
			try {
				InputStream inputStream = fileStoreSignServiceImpl.downloadFileWithInputStream(attachment.getFilePath(), attachment.getSaveType());
				bufferedInputStream = new BufferedInputStream(inputStream, bufSize);
				byte[] data = new byte[bufSize];

				Integer count = nameIndex.get(attachment.getFileName());
				if (null == count) {
					count = 1;
				} else {
					count++;
				}
				nameIndex.put(attachment.getFileName(), count);

				String fileName = attachment.getFileName();
				// Three files named "a.txt" become "a.txt", "a(2).txt" and "a(3).txt". Two named
				// "README" become "README" and "README(2)".
				if (count > 1) {
					int index = fileName.lastIndexOf(".");
					if (index < 0) {
						// 无扩展名时直接在末尾追加序号
						fileName = fileName + "(" + count.toString() + ")";
					} else {
						String name = fileName.substring(0, index);
						String sux = fileName.substring(index);
						fileName = name + "(" + count.toString() + ")" + sux;
					}
				}

				ZipEntry zipEntry = new ZipEntry(fileName);
				// Opening the next entry closes the current one, so a file that fails partway
				// through does not stop later files from getting their own entries.
				zipOutputStream.putNextEntry(zipEntry);
				int length;
				while ((length = bufferedInputStream.read(data)) != -1) {
					zipOutputStream.write(data, 0, length);
					// Flushing after every chunk pushes the archive to the client as it is built
					// rather than at the end.
					response.flushBuffer();
				}
			} catch (Exception e) {
				// A file that cannot be read is logged and skipped, and the rest of the archive
				// continues.
				log.error("{}文件下载失败:{}" ,attachment.getFileName(), e.getMessage());
			} finally {
				if (null != bufferedInputStream) {
					try {
						bufferedInputStream.close();
					} catch (IOException e) {
						log.error("{}文件流关闭失败:{}", attachment.getFileName(), e.getMessage());
					}
					// Cleared after closing, so the check after the loop only sees a stream that
					// is still open.
					bufferedInputStream = null;
				}
			}

		}
		try {
			if (null != bufferedInputStream) {
				bufferedInputStream.close();
			}
		} finally {
			// Closing the zip stream writes the archive's central directory. Without it the
			// download is not a readable zip.
			zipOutputStream.flush();
			zipOutputStream.close();
		}
	}

	/**
	 * 直接下载-免登录，传入key时校验链接是否已失效
	 *
	 * @param id
	 * @param response
	 * @param request
	 */
    @AutoLog(value = "采购附件-下载",operateType = 1)
	@GetMapping("/noToken/download")
	public void downloadNoToken(@RequestParam(name = "id") String id, @RequestParam(name = "key", required = false) String key, HttpServletResponse response, HttpServletRequest request) {
		// The key is optional. Without it, no expiry check happens. With it, a Redis entry under
		// "sys:attachment:expire:" plus the key must exist, or the request is rejected before any
		// lookup.
		if (StrUtil.isNotBlank(key)) {
			Object cached = redisUtil.get("sys:attachment:expire:" + key);
			Assert.isTrue(cached != null, I18nUtil.translate("i18n_alert_KyIKXVVVSM_715b11d2", "链接已失效，请重新获取！"));
		}
		try {
			PurchaseAttachment attachment = purchaseAttachmentService.getById(id);
			if (attachment == null) {
				// 尝试从销售附件里找
				SaleAttachment saleAttachment = saleAttachmentService.getById(id);
				if (saleAttachment == null) {
					throw new ELSBootException(I18nUtil.translate("i18n_alert_QIxMK_bbc974ee", "文件不存在"));
				}
				headBuilder(response, request, saleAttachment.getFileName());
				fileStoreSignServiceImpl.downloadFileWithOutput(response, response.getOutputStream(), saleAttachment.getFilePath(), saleAttachment.getSaveType());
			} else {
				headBuilder(response, request, attachment.getFileName());
				fileStoreSignServiceImpl.downloadFileWithOutput(response, response.getOutputStream(), attachment.getFilePath(), attachment.getSaveType());
			}
		} catch (Exception e) {
			log.error("文件下载失败" + e.getMessage());
		}
	}

	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@RequiresPermissions("attachment#purchaseAttachment:delete")
    @AutoLog(value = "采购附件-删除",operateType = 4)
	@Operation(summary = "通过id删除", description = "通过id删除")
	@GetMapping(value = "/delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		// The lookup is limited to the current tenant. A missing or foreign id returns the same
		// success result as a real delete.
		PurchaseAttachment attachment = purchaseAttachmentService.getOne(new QueryWrapper<PurchaseAttachment>().eq("id",id).eq("els_account",TenantContext.getTenant()));
		if (null == attachment) {
			return commonSuccessResult(4);
		}
		String elsAccount = TenantContext.getTenant();
		// Only the uploading tenant may delete, and only while sendStatus is still "0".
		Assert.isTrue(elsAccount.equals(attachment.getUploadElsAccount()), I18nUtil.translate("i18n_alert_uvCXVQIWxqQG_7e96bcc2", "非本方上传文件，不可删除"));
		Assert.isTrue("0".equals(attachment.getSendStatus()), I18nUtil.translate("i18n_alert_IhdjQIWxqQG_29a7fa21", "已发送的文件，不可删除"));
		//物理删除
		fileStoreSignServiceImpl.delete(attachment.getFilePath(), attachment.getSaveType());

		purchaseAttachmentService.delPurchaseAttachment(id);
		return commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@RequiresPermissions("attachment#purchaseAttachment:deleteBatch")
    @AutoLog(value = "采购附件-批量删除",operateType = 4)
	@Operation(summary = "批量删除", description = "批量删除")
	@GetMapping(value = "/deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// Splitting always yields at least one element, since "".split(",") gives [""], so the
		// emptiness check below always passes.
		List<String> idList = Arrays.asList(ids.split(","));
		//物理删除
		List<String> filePaths = new ArrayList<>();
		String elsAccount = TenantContext.getTenant();
		if (CollectionUtil.isNotEmpty(idList)) {
			List<PurchaseAttachment> purchaseAttachmentList = purchaseAttachmentService.listByIds(idList);
			if (CollectionUtil.isNotEmpty(purchaseAttachmentList)) {
				// Every row is checked before anything is deleted, so one sent or foreign file
				// stops the whole batch. Ids with no purchase row add no path but are still passed
				// to the record deletion.
				for (PurchaseAttachment purchaseAttachment : purchaseAttachmentList) {
					Assert.isTrue("0".equals(purchaseAttachment.getSendStatus()), I18nUtil.translate("i18n__QIWWWWWWIhdWxqQG_99c3bdd", "文件[${0}]已发送，不可删除", new String[]{purchaseAttachment.getFileName()}));
					Assert.isTrue(elsAccount.equals(purchaseAttachment.getUploadElsAccount()), I18nUtil.translate("i18n_alert_QI[0]uvCXVQIxqQG_6ae1f04f", "文件[${0}]非本方上传文件，不可删除", new String[]{purchaseAttachment.getFileName()}));
					filePaths.add(purchaseAttachment.getFilePath());
				}
			}
		}
		fileStoreSignServiceImpl.deleteFileBatch(filePaths,null);

		purchaseAttachmentService.delBatchPurchaseAttachment(idList);
		return commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@RequiresPermissions("attachment#purchaseAttachment:queryById")
	@Operation(summary = "通过id查询", description = "通过id查询")
	@GetMapping(value = "/queryById")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// The attachment is tenant-scoped, while the record list is fetched by id alone. Both are
		// combined into one VO.
		PurchaseAttachment attachmentBuy = purchaseAttachmentService.getOne(new QueryWrapper<PurchaseAttachment>().eq("id",id).eq("els_account",TenantContext.getTenant()));
		List<PurchaseAttachmentRecord> purchaseAttachmentRecordList = purchaseAttachmentRecordService.selectByMainId(id);
		PurchaseAttachmentVO attachmentVO = new PurchaseAttachmentVO();
		BeanUtil.copyProperties(attachmentBuy,attachmentVO);
		attachmentVO.setPurchaseAttachmentRecordList(purchaseAttachmentRecordList);
		return Result.ok(attachmentVO);
	}

	/**
	 * 附件发送
	 *
	 * @param sendVO
	 * @return
	 */
	@RequiresPermissions("attachment#purchaseAttachment:send")
	@AutoLog(value = "采购附件-附件发送",operateType = 3)
	@Operation(summary = "附件发送", description = "附件发送")
	@PostMapping(value = "/send")
	public Result<?> send(@RequestBody AttachmentSendVO sendVO) {
		// Sending logic lives entirely in the service. The controller only wraps the result.
		purchaseAttachmentService.sendFile(sendVO);
		return commonSuccessResult(4);
	}


	@RequiresPermissions("attachment#purchaseAttachment:getSignature")
	@Operation(summary = "获取文件的预览链接", description = "获取文件的预览链接")
	@RequestMapping(value = "/getSignature", method = {RequestMethod.GET, RequestMethod.POST})
	@ResponseBody
	public Result<?> getSignature(@RequestBody PurchaseAttachment purchaseAttachment, HttpServletRequest request) {
		String signature = null;
		String header = request.getHeader("X-Access-Token");
		PurchaseAttachment dbPurchaseAttachment = purchaseAttachmentService.getById(purchaseAttachment.getId());
		if (dbPurchaseAttachment == null) {
			SaleAttachment dbSaleAttachment = saleAttachmentService.getById(purchaseAttachment.getId());
			if (dbSaleAttachment == null) {
				throw new ELSBootException(I18nUtil.translate("i18n_alert_QIxMK_bbc974ee", "文件不存在"));
			}
			signature = new StringBuilder(SERVICE_ADDRESS)
					.append("/els/attachment/saleAttachment/download?id=").append(dbSaleAttachment.getId())
					.append("&fullfilename=").append(dbSaleAttachment.getFileName().replace("&","@"))
					.append("&token=").append(header)
					.toString();
		} else {
			signature = new StringBuilder(SERVICE_ADDRESS)
					.append("/els/attachment/purchaseAttachment/download?id=").append(dbPurchaseAttachment.getId())
					.append("&fullfilename=").append(dbPurchaseAttachment.getFileName().replace("&","@"))
					.append("&token=").append(header)
					.toString();
		}
		return Result.ok(signature.replace("\\","/"));
	}

	@RequiresPermissions("attachment#purchaseAttachment:download")
	@Operation(summary = "获取文件的下载路径", description = "获取文件的下载路径")
	@GetMapping(value = "/getDownLoadUrl")
	@ResponseBody
	public Result<?> getDownLoadUrl(@RequestParam("id") String id) {
		// Both lookups are tenant-scoped. The result is a relative path with no service address
		// and no token.
		String signature = null;
		PurchaseAttachment dbPurchaseAttachment = purchaseAttachmentService.getOne(new QueryWrapper<PurchaseAttachment>().eq("id",id).eq("els_account",TenantContext.getTenant()));
		if (dbPurchaseAttachment == null) {
			SaleAttachment dbSaleAttachment = saleAttachmentService.getOne(new QueryWrapper<SaleAttachment>().eq("id",id).eq("els_account",TenantContext.getTenant()));
			if (dbSaleAttachment == null) {
				throw new ELSBootException(I18nUtil.translate("i18n_alert_QIxMK_bbc974ee", "文件不存在"));
			}
			signature = new StringBuilder("/attachment/saleAttachment/download?id=").append(dbSaleAttachment.getId()).toString();
		} else {
			signature = new StringBuilder("/attachment/purchaseAttachment/download?id=").append(dbPurchaseAttachment.getId()).toString();
		}
		return Result.ok(signature.replace("\\","/"));
	}

	@RequiresPermissions("attachment#purchaseAttachment:getSignature")
	@Operation(summary = "获取安全的文件的预览链接", description = "获取安全的文件预览链接")
	@GetMapping(value = "/getSignatureSafe")
	public Result<?> getSignatureSafe(PurchaseAttachment purchaseAttachment, HttpServletRequest request) {
		// Three ways to resolve a link: a saveType and filePath given directly; an id looked up as
		// a purchase attachment and then a sale attachment; or the fileAddress parameter. If
		// neither path fields nor an id are given, the result is ok with a null signature.
		String signature = null;
		if(StrUtil.isNotBlank(purchaseAttachment.getSaveType())
				&& StrUtil.isNotBlank(purchaseAttachment.getFilePath())){
			signature = fileStoreSignServiceImpl.loadDownloadSafePath(purchaseAttachment.getFilePath(), purchaseAttachment.getFileName(), purchaseAttachment.getSaveType());
		}else if (StrUtil.isNotBlank(purchaseAttachment.getId())){
			// 按id依次从采购附件、销售附件获取下载预览地址
			PurchaseAttachment attachmentServiceById = purchaseAttachmentService.getById(purchaseAttachment.getId());
			if (attachmentServiceById == null) {
				SaleAttachment byId = saleAttachmentService.getById(purchaseAttachment.getId());
				if (byId == null) {
					// 从请求中获取fileAddress参数
					String fileAddress = request.getParameter("fileAddress");
					if(StrUtil.isNotBlank(fileAddress)){
						// Keeps the text before the first "-". For example, "123-abc" gives "123",
						// which must be numeric to be used as an id. A value without "-" makes
						// indexOf return -1, and substring then throws.
						fileAddress = fileAddress.substring(0, fileAddress.indexOf("-"));
						if(StrUtil.isNotBlank(fileAddress)
								&& StrUtil.isNumeric(fileAddress)){
							PurchaseAttachment attachment = purchaseAttachmentService.getById(fileAddress);
							if (attachment == null) {
								SaleAttachment saleAttachment = saleAttachmentService.getById(fileAddress);
								if(saleAttachment == null){
									throw new ELSBootException(I18nUtil.translate("i18n_alert_QIxMK_bbc974ee", "文件不存在"));
								}else{
									signature = fileStoreSignServiceImpl.loadDownloadSafePath(saleAttachment.getFilePath(), saleAttachment.getFileName(), saleAttachment.getSaveType());
								}
							}else {
								signature = fileStoreSignServiceImpl.loadDownloadSafePath(attachment.getFilePath(), attachment.getFileName(), attachment.getSaveType());
							}
						}else {
							throw new ELSBootException(I18nUtil.translate("i18n_alert_QIxMK_bbc974ee", "文件不存在"));
						}
					}else {
						throw new ELSBootException(I18nUtil.translate("i18n_alert_QIxMK_bbc974ee", "文件不存在"));
					}
				} else {
					signature = fileStoreSignServiceImpl.loadDownloadSafePath(byId.getFilePath(), byId.getFileName(), byId.getSaveType());
				}
			} else {
				signature = fileStoreSignServiceImpl.loadDownloadSafePath(attachmentServiceById.getFilePath(), attachmentServiceById.getFileName(), attachmentServiceById.getSaveType());
			}
		}
		return Result.ok(signature);
	}
}
