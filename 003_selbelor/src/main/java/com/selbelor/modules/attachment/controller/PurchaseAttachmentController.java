/*
 * Exposes REST endpoints for purchase attachments: a tenant-filtered paged list, single-file
 * uploads (an image-only variant and an any-type variant), streamed downloads, single and batch
 * deletes, a detail lookup with its record list, sending, and preview URL building. Every storage
 * call goes through a bean picked at request time from the configured file server type via
 * AttachmentTypeEnum and SpringContextUtils. Uploads write under
 * uploadpath/files/<tenant>/<yyyyMMdd> and save a row whose filePath is that location relative to
 * uploadpath with forward slashes. Download and preview prefix uploadpath to that stored path,
 * while the delete endpoints hand the stored path itself to the backend.
 */
package com.selbelor.modules.attachment.controller;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.attachment.entity.PurchaseAttachment;
import com.selbelor.modules.attachment.entity.PurchaseAttachmentRecord;
import com.selbelor.modules.attachment.oss.enumerate.AttachmentTypeEnum;
import com.selbelor.modules.attachment.oss.service.IAttachmnetService;
import com.selbelor.modules.attachment.oss.utils.OSSManageUtil;
import com.selbelor.modules.attachment.service.PurchaseAttachmentRecordService;
import com.selbelor.modules.attachment.service.PurchaseAttachmentService;
import com.selbelor.modules.attachment.vo.AttachmentSendVO;
import com.selbelor.modules.attachment.vo.PurchaseAttachmentVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * 采购附件
 */
@Api(tags = "采购附件")
@RestController
@RequestMapping(value = "/attachment/purchaseAttachment")
public class PurchaseAttachmentController extends BaseController<PurchaseAttachment, PurchaseAttachmentService> {
    private static final Logger log = LoggerFactory.getLogger(PurchaseAttachmentController.class);

    @Autowired
    private PurchaseAttachmentService purchaseAttachmentService;

    @Autowired
    private PurchaseAttachmentRecordService purchaseAttachmentRecordService;

	/**
	 * Root directory for stored files: uploads build their target folder under it, and download
	 * and preview join it in front of the stored relative filePath.
	 */
	@Value(value = "${els.path.upload}")
	private String uploadpath;

	/**
	 * Used only by getSignature, where it is joined with "/opt/upFiles" and the stored filePath to
	 * form a local-file preview link.
	 */
	@Value(value = "${els.config.service.address}")
	private String address;

	private static final String STR_FORMAT = "yyyyMMdd";
	private static final String STR_SPLIT = "_";
	private static final String STR_DOT = ".";
	/**
	 * Pipe-separated list that uploadJpg splits and compares against the lowercased extension, so
	 * "PNG" and "png" both pass.
	 */
	private static final String JPG_TYPE = "jpg|png|jpeg";

	/**
	 * Key handed to AttachmentTypeEnum.getByType to choose the storage bean; it is also copied
	 * into each new row's saveType, which getSignature reads to decide how to build a link.
	 */
	@Value("${file.server.type}")
	private String fileServerType;

	/**
	 * Drops any directory part of a client-supplied name by cutting after the later of the last
	 * '/' or '\'; for example "C:\docs\a.png" gives "a.png" and "x/y\z.jpg" gives "z.jpg", a name
	 * with neither is returned as is, and null stays null.
	 */
	private static String getBaseName(String name) {
		if (name == null) {
			return null;
		}
		int index = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
		return index >= 0 ? name.substring(index + 1) : name;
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
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(PurchaseAttachment purchaseAttachment,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // QueryGenerator builds conditions from the bound entity and request parameters; the
        // tenant condition added below is applied on top, so the page only holds rows whose
        // els_account is the current tenant.
        QueryWrapper<PurchaseAttachment> queryWrapper = QueryGenerator.initQueryWrapper(purchaseAttachment, req.getParameterMap());
        Page<PurchaseAttachment> page = new Page<PurchaseAttachment>(pageNo, pageSize);

        queryWrapper.eq("els_account", TenantContext.getTenant());
        IPage<PurchaseAttachment> pageList = purchaseAttachmentService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

	/**
	 * 上传文件
	 *
	 * @param request
	 */
	@AutoLog(value = "采购附件-上传", operateType = 2)
	@ApiOperation(value = "上传文件", notes = "上传文件")
	@RequestMapping(value = "/uploadJpg", method = RequestMethod.POST)
	public Result<?> uploadJpg(HttpServletRequest request) {
		// Assert.hasText throws IllegalArgumentException with the translated message when
		// businessType or headId is null, empty or blank, before any directory or file work
		// starts.
		String businessType = request.getParameter("businessType");
		Assert.hasText(businessType, I18nUtil.translate("", "缺少业务类型"));
		String headId = request.getParameter("headId");
		Assert.hasText(headId, I18nUtil.translate("", "业务id不能为空"));
		// These optional parameters are stored on the row exactly as received and may be null.
		String itemNumber = request.getParameter("itemNumber");
		String fileType = request.getParameter("fileType");

		String materialNumber = request.getParameter("materialNumber");
		String materialName = request.getParameter("materialName");

		String bizPath = "files";
		LocalDateTime time = LocalDateTime.now();
		DateTimeFormatter dtf = DateTimeFormatter.ofPattern(STR_FORMAT);
		String nowDay = dtf.format(time);
		String elsAccount = getTenantId();
		// One folder per tenant per day; mkdirs creates any missing parents and its boolean result
		// is not checked.
		File file = new File(uploadpath + File.separator + bizPath + File.separator + elsAccount + File.separator + nowDay);
		if (!file.exists()) {
			file.mkdirs();
		}
		// The cast requires a multipart request; any other request type fails here with a
		// ClassCastException.
		MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
		Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
		// The loop returns on the first successful save, so at most one file per request is
		// stored; an empty file map, or a save that returns false, falls through to the error
		// result.
		try {
			// 迭代map
			for (Map.Entry<String, MultipartFile> entity : fileMap.entrySet()) {
				// entity对象的value存储文件流
				// 上传文件
				MultipartFile uploadFile = entity.getValue();
				// 文件名称
				String documentName = uploadFile.getOriginalFilename();
				// 文件类型
				String documentType = "";
				// 文件位置
				String fileName = "";
				documentName = getBaseName(documentName);
				int suffixLocation = documentName.lastIndexOf(".");
				// Only a dot after position 0 counts as an extension, so ".png" is treated as
				// extensionless. For "report.v2.PNG" documentType becomes "PNG" and fileName
				// "report.v2_<millis>.PNG", the timestamp keeping repeated uploads of one name
				// apart.
				if (suffixLocation > 0) {
					// 文件的后缀名
					documentType = documentName.substring(suffixLocation + 1);
					fileName = documentName.substring(0, documentName.lastIndexOf(STR_DOT)) + STR_SPLIT + System.currentTimeMillis() + STR_DOT + documentType;
				} else {
					fileName = documentName + STR_SPLIT + System.currentTimeMillis();
				}

				// 全部小写
				documentType = documentType.toLowerCase();
				// An extensionless file has documentType "" and is rejected; the exception is
				// thrown before anything is stored or saved.
				if (!Arrays.asList(JPG_TYPE.split("\\|")).contains(documentType)) {
					throw new ELSBootException("只支持jpg、png、jpeg三种文件类型上传！");
				}
				
				// Relative path recorded in the row; backslashes from a Windows separator are
				// turned into '/' so stored paths share one form.
				String documentLocation = File.separator + bizPath + File.separator + elsAccount + File.separator + nowDay + File.separator + fileName;
				if (documentLocation.contains("\\")) {
					documentLocation = documentLocation.replace("\\", "/");
				}

				// Full target path under the day folder, handed to the chosen backend together
				// with the upload.
				String savePath = file.getPath() + File.separator + fileName;
				IAttachmnetService iAttachmnetService = (IAttachmnetService) SpringContextUtils.getBean(AttachmentTypeEnum.getByType(fileServerType).getImplClass());
				// The file is written to storage before the row is inserted.
				iAttachmnetService.uploadFile(uploadFile, savePath);

				PurchaseAttachment attachment = new PurchaseAttachment();
                attachment.setBusinessType(businessType);
				attachment.setHeadId(headId);
				attachment.setItemNumber(itemNumber);
				attachment.setFileType(fileType);
				attachment.setUploadSubAccount(getCurrentUser().getSubAccount());
				attachment.setUploadElsAccount(elsAccount);
				// fileName keeps the client's base name for display, while filePath holds the
				// timestamped name actually stored.
				attachment.setFileName(documentName);
				attachment.setFileSize(String.valueOf(uploadFile.getSize()));
				attachment.setFilePath(documentLocation);
				// New attachments start with send and receive status "0"; delete only proceeds
				// while sendStatus is still "0".
				attachment.setSendStatus("0");
				attachment.setReceiveStatus("0");
				attachment.setUploadTime(new Date());
				attachment.setMaterialName(materialName);
				attachment.setMaterialNumber(materialNumber);
				// 源数据类型
				attachment.setSourceType("1");
				// Records which backend holds the bytes so getSignature can build the matching
				// link type.
				attachment.setSaveType(fileServerType);
				boolean result = purchaseAttachmentService.save(attachment);
				if (result) {
					return Result.ok(attachment);
				}
			}
		} catch (IOException e1) {
			// Only IOException is caught; it is logged and the generic failure result below is
			// returned, while other exceptions propagate.
			log.error(e1.getMessage(), e1);
		}
		return Result.error("上传失败");
	}
    
    /**
     * 上传文件
     *
     * @param request
     */
    @AutoLog(value = "采购附件-上传", operateType = 2)
    @ApiOperation(value = "上传文件", notes = "上传文件")
    @RequestMapping(value = "/upload", method = RequestMethod.POST)
    public Result<?> upload(HttpServletRequest request) {
        // Same flow as uploadJpg but with no extension check, so any file type is accepted,
        // including names without an extension.
        String businessType = request.getParameter("businessType");
		Assert.hasText(businessType, I18nUtil.translate("", "缺少业务类型"));
		String headId = request.getParameter("headId");
		Assert.hasText(headId, I18nUtil.translate("", "业务id不能为空"));
        String itemNumber = request.getParameter("itemNumber");
        String fileType = request.getParameter("fileType");

		String materialNumber = request.getParameter("materialNumber");
		String materialName = request.getParameter("materialName");

		String bizPath = "files";
		LocalDateTime time = LocalDateTime.now();
		DateTimeFormatter dtf = DateTimeFormatter.ofPattern(STR_FORMAT);
		String nowDay = dtf.format(time);
		String elsAccount = getTenantId();
		File file = new File(uploadpath + File.separator + bizPath + File.separator + elsAccount + File.separator + nowDay);
		if (!file.exists()) {
			file.mkdirs();
		}
		MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
		Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
		try {
			// 迭代map
			for (Map.Entry<String, MultipartFile> entity : fileMap.entrySet()) {
				// entity对象的value存储文件流
				// 上传文件
				MultipartFile uploadFile = entity.getValue();
				// 文件名称
				String documentName = uploadFile.getOriginalFilename();
				// 文件类型
				String documentType = "";
				// 文件位置
				String fileName = "";
				documentName = getBaseName(documentName);
				int suffixLocation = documentName.lastIndexOf(".");
				if (suffixLocation > 0) {
					// 文件的后缀名
					documentType = documentName.substring(suffixLocation + 1);
					fileName = documentName.substring(0, documentName.lastIndexOf(STR_DOT)) + STR_SPLIT + System.currentTimeMillis() + STR_DOT + documentType;
				} else {
					// Without an extension the timestamp is appended with no dot, e.g. "README"
					// becomes "README_<millis>".
					fileName = documentName + STR_SPLIT + System.currentTimeMillis();
				}

				String documentLocation = File.separator + bizPath + File.separator + elsAccount + File.separator + nowDay + File.separator + fileName;
				if (documentLocation.contains("\\")) {
					documentLocation = documentLocation.replace("\\", "/");
				}

				String savePath = file.getPath() + File.separator + fileName;
				IAttachmnetService iAttachmnetService = (IAttachmnetService) SpringContextUtils.getBean(AttachmentTypeEnum.getByType(fileServerType).getImplClass());
				iAttachmnetService.uploadFile(uploadFile, savePath);

				PurchaseAttachment attachment = new PurchaseAttachment();
                attachment.setBusinessType(businessType);
				attachment.setHeadId(headId);
				attachment.setItemNumber(itemNumber);
				attachment.setFileType(fileType);
				attachment.setUploadSubAccount(getCurrentUser().getSubAccount());
				attachment.setUploadElsAccount(elsAccount);
				attachment.setFileName(documentName);
				attachment.setFileSize(String.valueOf(uploadFile.getSize()));
				attachment.setFilePath(documentLocation);
				attachment.setSendStatus("0");
				attachment.setReceiveStatus("0");
				attachment.setUploadTime(new Date());
				attachment.setMaterialName(materialName);
				attachment.setMaterialNumber(materialNumber);
				// 源数据类型
				attachment.setSourceType("1");
				attachment.setSaveType(fileServerType);
				boolean result = purchaseAttachmentService.save(attachment);
				if (result) {
					return Result.ok(attachment);
				}
			}
		} catch (IOException e1) {
			log.error(e1.getMessage(), e1);
		}
		return Result.error("上传失败");
	}
    
	/**
	 * 下载文件
	 *
	 * @param id
	 * @return
	 */
    @AutoLog(value="采购附件-下载", operateType = 1)
    @GetMapping(value = "/download")
	public void download(@RequestParam(name = "id") String id, HttpServletResponse response) {
		PurchaseAttachment attachment = purchaseAttachmentService.getById(id);
		// filePath already starts with a separator, so the join doubles it: "/data" plus
		// "/files/t/<day>/a_<millis>.png" yields "/data//files/...". If the path holds any
		// backslash, all are turned into '/'; otherwise "//" is collapsed to "/", giving
		// "/data/files/...".
		String downloadFilePath = uploadpath + File.separator + attachment.getFilePath();
		if (downloadFilePath.contains("\\")) {
			downloadFilePath = downloadFilePath.replace("\\", "/");
		} else if (downloadFilePath.contains("//")) {
			downloadFilePath = downloadFilePath.replace("//", "/");
		}
		IAttachmnetService iAttachmnetService = (IAttachmnetService) SpringContextUtils.getBean(AttachmentTypeEnum.getByType(fileServerType).getImplClass());
		try {
			// The backend writes the stored bytes straight into the servlet output stream; no
			// content type or file name header is set here.
			iAttachmnetService.downloadFile(response.getOutputStream(), downloadFilePath);
		} catch (Exception e) {
			log.error("文件下载失败" + e.getMessage());
		}
	}

	@AutoLog(value="采购附件-下载", operateType = 1)
	@GetMapping(value = "/noToken/download")
	public void downloadNoToken(@RequestParam(name = "id") String id, HttpServletResponse response) {
		// Same body as download, reachable under the /noToken/download mapping.
		PurchaseAttachment attachment = purchaseAttachmentService.getById(id);
		String downloadFilePath = uploadpath + File.separator + attachment.getFilePath();
		if (downloadFilePath.contains("\\")) {
			downloadFilePath = downloadFilePath.replace("\\", "/");
		} else if (downloadFilePath.contains("//")) {
			downloadFilePath = downloadFilePath.replace("//", "/");
		}
		IAttachmnetService iAttachmnetService = (IAttachmnetService) SpringContextUtils.getBean(AttachmentTypeEnum.getByType(fileServerType).getImplClass());
		try {
			iAttachmnetService.downloadFile(response.getOutputStream(), downloadFilePath);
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
    @AutoLog(value = "采购附件-删除", operateType = 4)
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		PurchaseAttachment attachment = purchaseAttachmentService.getById(id);
		String elsAccount = TenantContext.getTenant();
		
		// Assert.isTrue throws IllegalArgumentException with the translated message when the
		// current tenant is not the uploading account or the file has already been sent; both
		// checks run before storage is touched.
		Assert.isTrue(elsAccount.equals(attachment.getUploadElsAccount()), I18nUtil.translate("", "非本方上传文件，不可删除"));
		Assert.isTrue("0".equals(attachment.getSendStatus()), I18nUtil.translate("", "已发送的文件，不可删除"));
		IAttachmnetService iAttachmnetService = (IAttachmnetService) SpringContextUtils.getBean(AttachmentTypeEnum.getByType(fileServerType).getImplClass());
		// The relative stored path is passed to the backend as is, and the file is removed before
		// the row is deleted through the service.
		iAttachmnetService.delete(attachment.getFilePath());

		purchaseAttachmentService.delPurchaseAttachment(id);
		// The 4 passed here is the same value as the operateType in this method's AutoLog
		// annotation.
		return commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "采购附件-批量删除", operateType = 4)
	@ApiOperation(value = "批量删除", notes = "批量删除")
	@GetMapping(value = "/deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// ids is a comma-separated string, e.g. "a,b" gives ["a","b"]; Arrays.asList returns a
		// fixed-size list backed by the split array.
		List<String> idList = Arrays.asList(ids.split(","));
		List<String> filePaths = new ArrayList<String>();
		if (CollectionUtil.isNotEmpty(idList)) {
			// listByIds only returns rows that exist, so unknown ids contribute no file path but
			// are still passed to the batch row delete below.
			List<PurchaseAttachment> purchaseAttachmentList = purchaseAttachmentService.listByIds(idList);
			if (CollectionUtil.isNotEmpty(purchaseAttachmentList)) {
				for (PurchaseAttachment purchaseAttachment : purchaseAttachmentList) {
					filePaths.add(purchaseAttachment.getFilePath());
						
				}
			}
		}
		IAttachmnetService iAttachmnetService = (IAttachmnetService) SpringContextUtils.getBean(AttachmentTypeEnum.getByType(fileServerType).getImplClass());
		// Stored files for the collected paths are removed first, then the rows are deleted by id
		// through the service.
		iAttachmnetService.deleteBatch(filePaths);

		purchaseAttachmentService.delBatchPurchaseAttachment(idList);
		return commonSuccessResult(4);
	}


    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        PurchaseAttachment attachmentBuy = purchaseAttachmentService.getById(id);
        // Records are fetched by the attachment id as their main id and attached to a VO holding
        // the attachment fields.
        List<PurchaseAttachmentRecord> purchaseAttachmentRecordList = purchaseAttachmentRecordService.selectByMainId(id);
        PurchaseAttachmentVO attachmentVO = new PurchaseAttachmentVO();
        // BeanUtil.copyProperties copies the properties whose names match from the entity into the
        // VO.
        BeanUtil.copyProperties(attachmentBuy, attachmentVO);
        attachmentVO.setPurchaseAttachmentRecordList(purchaseAttachmentRecordList);
        return Result.ok(attachmentVO);
    }
    
    /**
	 * 附件发送
	 *
	 * @param sendVO
	 * @return
	 */
	@AutoLog(value = "采购附件-附件发送", operateType = 3)
	@ApiOperation(value = "附件发送", notes = "附件发送")
	@PostMapping(value = "/send")
	public Result<?> send(@RequestBody AttachmentSendVO sendVO) {
		// All sending work is delegated to the service; this endpoint returns the common success
		// result with code 4.
		purchaseAttachmentService.sendFile(sendVO);
		return commonSuccessResult(4);
	}

	/**
	 * 获取文件的预览链接
	 *
	 * @param purchaseAttachment
	 * @param request
	 * @return
	 */
	@ApiOperation(value = "获取文件的预览链接", notes = "获取文件的预览链接")
	@GetMapping(value = "/getSignature")
	public Result<?> getSignature(PurchaseAttachment purchaseAttachment, HttpServletRequest request) {
		StringBuffer requestURL = request.getRequestURL();
		String contextPath = request.getRequestURI();
		requestURL.delete(requestURL.length() - contextPath.length(), requestURL.length()).append("/opt/upFiles").toString();
		String url = "";
		// The attachment is bound from query parameters, so saveType and filePath come from the
		// request, not from a database lookup; url stays "" unless saveType matches ALI_OSS or
		// LOCAL_FILE.
		if (AttachmentTypeEnum.ALI_OSS.getType().equals(purchaseAttachment.getSaveType())) {
			// Builds the same normalized full path as download before asking OSSManageUtil for a
			// download link.
			String downloadFilePath = uploadpath + File.separator + purchaseAttachment.getFilePath();
			if (downloadFilePath.contains("\\")) {
				downloadFilePath = downloadFilePath.replace("\\", "/");
			} else if (downloadFilePath.contains("//")) {
				downloadFilePath = downloadFilePath.replace("//", "/");
			}
			url = OSSManageUtil.getDownload(downloadFilePath);
		} else if (AttachmentTypeEnum.LOCAL_FILE.getType().equals(purchaseAttachment.getSaveType())) {
			// Local files are linked through address, for example "<address>" plus "/opt/upFiles"
			// plus "/files/<tenant>/<day>/a_<millis>.png"; the leading slash of filePath supplies
			// the separator.
			url = address + "/opt/upFiles" + purchaseAttachment.getFilePath();
		}else if (AttachmentTypeEnum.TENCENT_COS.getType().equals(purchaseAttachment.getSaveType())) {
		}
		return Result.ok(url);
	}

}
