/*
 * Serves REST endpoints for purchase attachments: paged listing, single and batch upload, single
 * and zipped download, deletion, lookup with record history, sending and preview links. Uploads
 * write the bytes under the configured upload root in a files/<tenant>/<day> folder, add a
 * millisecond suffix to each stored name, and persist a PurchaseAttachment whose filePath holds
 * that location relative to the root with forward slashes. Downloads rebuild the absolute path by
 * putting the same root in front of filePath, so the two must stay in step. Persistence, deletion,
 * sending and signing go through PurchaseAttachmentService, and preview links fall back to
 * SaleAttachmentService when an id matches no purchase attachment.
 */
package com.selbelor.modules.attachment.controller;

import cn.hutool.core.bean.BeanUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.DateUtils;
import com.selbelor.config.ElsStaticConfig;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.attachment.entity.PurchaseAttachment;
import com.selbelor.modules.attachment.entity.PurchaseAttachmentRecord;
import com.selbelor.modules.attachment.entity.SaleAttachment;
import com.selbelor.modules.attachment.service.PurchaseAttachmentRecordService;
import com.selbelor.modules.attachment.service.PurchaseAttachmentService;
import com.selbelor.modules.attachment.service.SaleAttachmentService;
import com.selbelor.modules.attachment.vo.AttachmentSendVO;
import com.selbelor.modules.attachment.vo.PurchaseAttachmentVO;
import com.selbelor.common.util.I18nUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.Assert;
import org.springframework.util.FileCopyUtils;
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
     * Local disk root: upload and batchUpload write beneath it, and download and downloadZip read
     * back by putting it in front of the stored relative filePath.
     */
    @Value(value = "${els.path.upload}")
    private String uploadpath;
    /**
     * Pattern for the per-day folder name, eight digits of year, month and day.
     */
    private static final String STR_FORMAT = "yyyyMMdd";
    /**
     * Joins a base name to its millisecond timestamp, and replaces path separators in incoming
     * file names.
     */
    private static final String STR_SPLIT = "_";
    private static final String STR_DOT = ".";
    /**
     * Base service address; getSignature appends /opt/upFiles to it before calling the service.
     */
    @Value(value = "${els.service.address}")
    private String address;
    @Autowired
    private ElsStaticConfig elsStaticConfig;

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
    public Result<?> queryPageList(PurchaseAttachment purchaseAttachment, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Conditions come from the bound entity fields and the raw request parameters, and the
        // tenant filter below is added on top of them.
        QueryWrapper<PurchaseAttachment> queryWrapper = QueryGenerator.initQueryWrapper(purchaseAttachment, req.getParameterMap());
        Page<PurchaseAttachment> page = new Page<PurchaseAttachment>(pageNo, pageSize);
        // An els_account sent by the caller takes precedence; otherwise the page is scoped to the
        // tenant held in TenantContext.
        if (StringUtils.isNotBlank(purchaseAttachment.getElsAccount())) {
            queryWrapper.eq("els_account", purchaseAttachment.getElsAccount());
        } else {
            queryWrapper.eq("els_account", TenantContext.getTenant());
        }
        IPage<PurchaseAttachment> pageList = purchaseAttachmentService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * Stores only the first file part of a multipart request and returns the saved entity. It
     * returns an error result when the request has no file or writing fails, because the
     * IOException is logged, not rethrown.
     */
    @ApiOperation(value = "上传文件", notes = "上传文件")
    @AutoLog(value = "采购附件-上传", operateType = 2)
    @RequestMapping(value = "/upload", method = RequestMethod.POST)
    public Result<?> upload(HttpServletRequest request) {
        String businessType = request.getParameter("businessType");
        // Assert.hasText throws IllegalArgumentException when the value is null, empty or
        // whitespace, so nothing is written to disk.
        Assert.hasText(businessType, I18nUtil.translate("i18n_alert_RRESAc_50983d0e","缺少业务类型"));
        String headId = request.getParameter("headId");
        Assert.hasText(headId, I18nUtil.translate("i18n_alert_ESWWxOLV_a67a232","业务id不能为空"));
        String itemNumber = request.getParameter("itemNumber");
        String fileType = request.getParameter("fileType");
        String materialNumber = request.getParameter("materialNumber");
        String materialName = request.getParameter("materialName");
        String effectiveDateStr = request.getParameter("effectiveDate");
        String expiryDateStr = request.getParameter("expiryDate");
        String attachmentVersion = request.getParameter("attachmentVersion");
        // 生效日期 失效日期 时间转换;
        Date effectiveDate = DateUtils.parseDateNew(effectiveDateStr, "yyyy-MM-dd");
        Date expiryDate = DateUtils.parseDateNew(expiryDateStr, "yyyy-MM-dd");
        // The literal text "null" becomes an empty string for these three fields, while a
        // parameter that is absent stays null.
        materialNumber = "null".equals(materialNumber) ? "" : materialNumber;
        materialName = "null".equals(materialName) ? "" : materialName;
        attachmentVersion = "null".equals(attachmentVersion) ? "" : attachmentVersion;

        String bizPath = "files";
        LocalDateTime time = LocalDateTime.now();
        DateTimeFormatter dtf = DateTimeFormatter.ofPattern(STR_FORMAT);
        String nowDay = dtf.format(time);
        // The tenant id is both the folder segment on disk and the uploadElsAccount saved on the
        // record, which delete later compares.
        String elsAccount = getTenantId();
        File file = new File(uploadpath + File.separator + bizPath + File.separator + elsAccount + File.separator + nowDay);
        if (!file.exists()) {
            // Creates any missing parent folders; every upload by the same tenant on the same day
            // shares this folder.
            file.mkdirs();// 创建文件根目录
        }
        // The cast requires a multipart request; any other request fails here with
        // ClassCastException.
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
        try {
            Iterator<Map.Entry<String, MultipartFile>> iterator = fileMap.entrySet().iterator();
            // An if, not a loop: with several file parts only the first one the iterator yields is
            // stored, and the rest are ignored.
            if (iterator.hasNext()) {
                Map.Entry<String, MultipartFile> entity = iterator.next();
                MultipartFile uploadFile = entity.getValue();
                String documentName = uploadFile.getOriginalFilename();
                // 存储用文件名去掉路径分隔符，防止写到上传目录之外
                String storeName = documentName.replace("/", STR_SPLIT).replace("\\", STR_SPLIT);
                // 文件类型
                String documentType = "";
                // 文件名称
                String fileName = "";
                // 获取文件的文件类型后缀的位置
                int suffixLocation = storeName.lastIndexOf(STR_DOT);
                // Index 0 means the name only starts with a dot, so it counts as having no
                // extension. For "report.v2.pdf" the last dot gives type "pdf" and stored name
                // "report.v2_<millis>.pdf".
                if (suffixLocation > 0) {
                    documentType = storeName.substring(suffixLocation + 1);
                    fileName = storeName.substring(0, storeName.lastIndexOf(STR_DOT)) + STR_SPLIT + System.currentTimeMillis() + STR_DOT + documentType;
                } else {
                    // With no usable extension, ".env" or "README" just gets the suffix, giving
                    // ".env_<millis>".
                    fileName = storeName + STR_SPLIT + System.currentTimeMillis();
                }
                // Relative path saved on the record, starting with a separator, for example
                // /files/<tenant>/<day>/report_<millis>.pdf.
                String documentLocation = File.separator + bizPath + File.separator + elsAccount + File.separator +
                        nowDay + File.separator + fileName;
                // On Windows the separators are backslashes; they are turned into '/' so stored
                // paths look the same on every platform.
                if (documentLocation.contains("\\")) {
                    documentLocation = documentLocation.replace("\\", "/");
                }
                String savePath = file.getPath() + File.separator + fileName;
                File savefile = new File(savePath);
                // Writes the whole byte array, replacing any file with the same name; the
                // millisecond suffix keeps repeat uploads of one name apart.
                FileCopyUtils.copy(uploadFile.getBytes(), savefile);
                PurchaseAttachment purchaseAttachment = new PurchaseAttachment();
                purchaseAttachment.setBusinessType(businessType);
                purchaseAttachment.setHeadId(headId);
                purchaseAttachment.setItemNumber(itemNumber);
                purchaseAttachment.setFileType(fileType);
                purchaseAttachment.setUploadSubAccount(getCurrentUser().getSubAccount());
                purchaseAttachment.setSupplierName(getCurrentUser().getEnterpriseName());
                purchaseAttachment.setUploadElsAccount(elsAccount);
                // The record keeps the client's original name, not the sanitized, suffixed name
                // used on disk; downloadZip uses this name for its entries.
                purchaseAttachment.setFileName(documentName);
                purchaseAttachment.setFileSize(String.valueOf(uploadFile.getSize()));
                purchaseAttachment.setFilePath(documentLocation);
                // New attachments start unsent and unreceived, and delete only accepts attachments
                // whose send status is still "0".
                purchaseAttachment.setSendStatus("0");
                purchaseAttachment.setReceiveStatus("0");
                purchaseAttachment.setUploadTime(new Date());
                purchaseAttachment.setMaterialName(materialName);
                purchaseAttachment.setMaterialNumber(materialNumber);
                // 附件来源
                purchaseAttachment.setSourceType("1");
                purchaseAttachment.setAttachmentVersion(attachmentVersion);
                purchaseAttachment.setEffectiveDate(effectiveDate);
                purchaseAttachment.setExpiryDate(expiryDate);
                purchaseAttachmentService.save(purchaseAttachment);
                return Result.ok(purchaseAttachment);
            }
        } catch (IOException e) {
            log.error(e.getMessage(), e);
        }
        // Reached when the request carries no file part or the copy threw IOException.
        return Result.error(I18nUtil.translate("i18n_alert_XVKm_24addeea","上传失败"));
    }

    /**
     * 文件下载
     */
    @AutoLog(value = "采购附件-下载", operateType = 1)
    @GetMapping(value = "/download")
    public void download(@RequestParam(name = "id") String id, HttpServletResponse response) {
        PurchaseAttachment attachmentBuy = purchaseAttachmentService.getById(id);
        // Rebuilds the absolute location from the upload root and the stored relative path.
        String downloadFilePath = uploadpath + File.separator + attachmentBuy.getFilePath();
        File file = new File(downloadFilePath);
        // Checked before the response stream is opened, so a missing file fails with
        // IllegalArgumentException instead of a partial body.
        Assert.isTrue(file.exists(), I18nUtil.translate("i18n_alert_BIxMKSIqQG_748441c8","附件不存在或已被删除"));
        try (OutputStream outputStream = response.getOutputStream();
             InputStream inputStream = new BufferedInputStream(new FileInputStream(file))) {
            // Turning the UTF-8 bytes into ISO-8859-1 chars maps each byte to one header
            // character, so the raw UTF-8 bytes of a non-ASCII name reach the client.
            response.addHeader("Content-Disposition", "attachment;fileName="
                    + new String(file.getName().getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1));
            // Streams in 1 KB chunks until read returns -1 at end of file; try-with-resources
            // closes both streams.
            byte[] buf = new byte[1024];
            int len;
            while ((len = inputStream.read(buf)) > 0) {
                outputStream.write(buf, 0, len);
            }
            outputStream.flush();
        } catch (Exception e) {
            // Failures are only logged; any bytes already sent stay in the response.
            log.error("文件下载失败" + e.getMessage());
        }
    }

    /**
     * 采购附件多文件下载
     *
     * @param ids
     * @param response
     * @throws IOException
     */
    @AutoLog(value = "采购附件-批量下载", operateType = 1)
    @PostMapping(value = "/downloadZip")
    public void downloadZip(@RequestBody List<String> ids, HttpServletResponse response) throws IOException {
        // Ids with no matching row are left out of the returned list, so they add no entry to the
        // archive.
        List<PurchaseAttachment> attachmentBuyList = purchaseAttachmentService.listByIds(ids);
        // Headers must be set before the response stream is obtained and written, or the container
        // may already have committed them.
        response.addHeader("Access-Control-Allow-Origin", "*");
        response.addHeader("Access-Control-Expose-Headers", "Content-Disposition");
        response.setContentType("application/zip");
        response.setHeader("Content-Disposition", "attachment; filename=\"" + "downloadZip.zip" + "\"");
        //声明ZipOutputStream
        ZipOutputStream zipOutputStream = new ZipOutputStream(response.getOutputStream());
        // One reader variable is reused for each attachment; the finally block closes it and sets
        // it back to null after each file.
        BufferedInputStream bufferedInputStream = null;
        // 设置缓存区大小
        int bufSize = 1024 * 50;
        // 文件名称索引
        Map<String, Integer> nameIndex = new HashMap<>();
        for (PurchaseAttachment attachmentBuy : attachmentBuyList) {
            try {
                String downloadFilePath = uploadpath + File.separator + attachmentBuy.getFilePath();
                File file = new File(downloadFilePath);
                // A missing file throws here and is caught below, so it is logged and skipped
                // while the rest of the archive is still written.
                Assert.isTrue(file.exists(), I18nUtil.translate("i18n_alert_BIxMKSIqQG_748441c8","附件不存在或已被删除"));
                // 获取到 file 文件输入流
                bufferedInputStream = new BufferedInputStream(new FileInputStream(file), bufSize);
                byte[] data = new byte[bufSize];
                // First sight of "a.pdf" stores 1 and keeps the name; the second sight stores 2
                // and the entry becomes "a(2).pdf", the third "a(3).pdf".
                Integer count = nameIndex.get(attachmentBuy.getFileName());
                if (null == count) {
                    count = 1;
                } else {
                    count++;
                }
                nameIndex.put(attachmentBuy.getFileName(), count);
                String fileName = attachmentBuy.getFileName();
                if (count > 1) {
                    // The counter goes before the last dot, so the extension stays at the end of
                    // the name.
                    int index = fileName.lastIndexOf(".");
                    String name = fileName.substring(0, index);
                    String sux = fileName.substring(index);
                    fileName = name + "(" + count.toString() + ")" + sux;
                }
                //定义压缩文件名称
                ZipEntry zipEntry = new ZipEntry(fileName);
                zipOutputStream.putNextEntry(zipEntry);
                int length = 0;
                // 读入需要下载的文件的内容，打包到zip文件
                while ((length = bufferedInputStream.read(data)) != -1) {
                    zipOutputStream.write(data, 0, length);
                    // Flushing after each chunk pushes compressed data to the client as it is
                    // produced instead of buffering the whole archive.
                    response.flushBuffer();
                }
            } catch (Exception e) {
                log.error("{}文件下载失败:{}", attachmentBuy.getFileName(), e.getMessage());
            } finally {
                // Closing and nulling each file's reader here keeps one open file at a time and
                // stops the later close from running on it again.
                if (null != bufferedInputStream) {
                    bufferedInputStream.close();
                    bufferedInputStream = null;
                }
            }
        }
        try {
            if (null != bufferedInputStream) {
                bufferedInputStream.close();
            }
        } finally {
            // Closing finishes the archive by writing its central directory; without it the client
            // receives a zip it cannot read.
            zipOutputStream.flush();
            zipOutputStream.close();
        }
    }

    /**
     * 采购附件通过id删除
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @AutoLog(value = "采购附件-删除", operateType = 4)
    @GetMapping(value = "/delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        //判断删除的附件是否可以删除
        PurchaseAttachment attachmentBuy = purchaseAttachmentService.getById(id);
        // Only the tenant that uploaded the attachment may delete it; otherwise the assertion
        // throws before anything is removed.
        String elsAccount = getTenantId();
        Assert.isTrue(elsAccount.equals(attachmentBuy.getUploadElsAccount()), I18nUtil.translate("i18n_alert_uvCXVQIWxqQG_7e96bcc2","非本方上传文件，不可删除"));
        // Once an attachment has been sent (status other than "0"), it can no longer be deleted.
        Assert.isTrue("0".equals(attachmentBuy.getSendStatus()), I18nUtil.translate("i18n_alert_IhdjQIWxqQG_29a7fa21","已发送的文件，不可删除"));
        purchaseAttachmentService.delPurchaseAttachment(id);
        return this.commonSuccessResult(4);
    }

    /**
     * 采购附件通过id批量删除
     *
     * @param ids
     * @return
     */
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @AutoLog(value = "采购附件-批量删除", operateType = 4)
    @GetMapping(value = "/deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // Ids come as one comma-separated string, so "a,b" yields two ids and "a,,b" yields three,
        // the middle one empty.
        List<String> idList = Arrays.asList(ids.split(","));
        purchaseAttachmentService.delBatchPurchaseAttachment(idList);
        return this.commonSuccessResult(4);
    }


    /**
     * 采购附件通过id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        PurchaseAttachment attachmentBuy = purchaseAttachmentService.getById(id);
        // Loads the record rows linked to this attachment, so the view object carries them next to
        // the copied attachment fields.
        List<PurchaseAttachmentRecord> purchaseAttachmentRecordList = purchaseAttachmentRecordService.selectByMainId(id);
        PurchaseAttachmentVO attachmentVO = new PurchaseAttachmentVO();
        // Copies fields with matching names from the entity onto the view object before the record
        // list is attached.
        BeanUtil.copyProperties(attachmentBuy, attachmentVO);
        attachmentVO.setPurchaseAttachmentRecordList(purchaseAttachmentRecordList);
        return Result.ok(attachmentVO);
    }

    /**
     * 采购附件发送
     */
    @AutoLog(value = "采购附件-附件发送", operateType = 3)
    @ApiOperation(value = "附件发送", notes = "附件发送")
    @PostMapping(value = "/send")
    public Result<?> send(@RequestBody AttachmentSendVO sendVO) {
        // Sending is delegated to the service as a whole; this endpoint only wraps the result.
        purchaseAttachmentService.sendFile(sendVO);
        return this.commonSuccessResult(4);
    }

    /**
     * 获取文件预览链接
     *
     * @param purchaseAttachment
     * @param request
     * @return
     */
    @ApiOperation(value = "获取文件的预览链接", notes = "获取文件的预览链接")
    @GetMapping(value = "/getSignature")
    public Result<?> getSignature(PurchaseAttachment purchaseAttachment, HttpServletRequest request) {
        String signature = null;
        // Three routes: a save type plus a path given directly are signed as they are; else an id
        // is looked up, first as a purchase attachment and then as a sale one; with none of these
        // the signature stays null.
        if (StringUtils.isNotBlank(purchaseAttachment.getSaveType()) && StringUtils.isNotBlank(purchaseAttachment.getFilePath())) {
            signature = purchaseAttachmentService.getSignature(purchaseAttachment.getSaveType(), purchaseAttachment.getFilePath(), address + "/opt/upFiles");
        } else if (StringUtils.isNotBlank(purchaseAttachment.getId())) {
            PurchaseAttachment attachmentServiceById = purchaseAttachmentService.getById(purchaseAttachment.getId());
            if (attachmentServiceById == null) {
                SaleAttachment byId = saleAttachmentService.getById(purchaseAttachment.getId());
                if (byId == null) {
                    // Raised only when the id matches neither a purchase nor a sale attachment.
                    throw new ELSBootException(I18nUtil.translate("","文件 不存在"));
                }
                signature = purchaseAttachmentService.getSignature(byId.getSaveType(), byId.getFilePath(), address + "/opt/upFiles");
            } else {
                signature = purchaseAttachmentService.getSignature(attachmentServiceById.getSaveType(), attachmentServiceById.getFilePath(), address + "/opt/upFiles");
            }
        }
        return Result.ok(signature);
    }

    /**
     * Stores every file part of the request once for each material, then saves all records in a
     * single batch call.
     */
    @AutoLog(value = "采购附件-上传", operateType = 2)
    @ApiOperation(value = "上传文件", notes = "上传文件")
    @RequestMapping(value = "/batchUpload", method = RequestMethod.POST)
    public Result<?> batchUpload(HttpServletRequest request) {
        String businessType = request.getParameter("businessType");
        Assert.hasText(businessType, I18nUtil.translate("i18n_alert_RRESAc_50983d0e","缺少业务类型"));
        String headId = request.getParameter("headId");
        Assert.hasText(headId, I18nUtil.translate("i18n_alert_ESWWxOLV_a67a232","业务id不能为空"));
        String effectiveDateStr = request.getParameter("effectiveDate");
        String expiryDateStr = request.getParameter("expiryDate");
        Date effectiveDate = DateUtils.parseDateNew(effectiveDateStr, "yyyy-MM-dd");
        Date expiryDate = DateUtils.parseDateNew(expiryDateStr, "yyyy-MM-dd");
        String attachmentVersion = request.getParameter("attachmentVersion");
        attachmentVersion = "null".equals(attachmentVersion) ? "" : attachmentVersion;
        // 物料相关信息
        String materialNumber = request.getParameter("materialNumber");
        String materialName = request.getParameter("materialName");
        // Material numbers and names come as parallel comma-separated lists that are matched by
        // position.
        String[] array1 = materialNumber.split(",");
        String[] array2 = materialName.split(",");
        // 物料编码 物料名称 列表
        List<String> materialNumberList = new ArrayList<String>();
        List<String> materialNameList = new ArrayList<String>();
        // A single material still gets the "null"-to-empty rule; in the multi-material branch the
        // values are kept as split, so "A1,A2" with "Bolt,Nut" gives two pairs.
        if(array1.length == 1){
            materialNumber = "null".equals(materialNumber) ? "" : materialNumber;
            materialName = "null".equals(materialName) ? "" : materialName;
            materialNumberList.add(materialNumber);
            materialNameList.add(materialName);
        } else {
            for (String s1 : array1) {
                materialNumberList.add(s1);
            }
            for (String s2 : array2) {
                materialNameList.add(s2);
            }
        }
        List<PurchaseAttachment> attachmentList = new ArrayList<>();

        // The outer loop runs once per material and the inner loop once per file part, so 2
        // materials and 3 files write 6 disk copies and build 6 records, each copy with its own
        // millisecond suffix.
        for (int i = 0; i < materialNumberList.size(); i++) {
            String bizPath = "files";
            LocalDateTime time = LocalDateTime.now();
            DateTimeFormatter dtf = DateTimeFormatter.ofPattern(STR_FORMAT);
            String nowDay = dtf.format(time);
            String elsAccount = getTenantId();
            File file = new File(uploadpath + File.separator + bizPath + File.separator + elsAccount + File.separator + nowDay);
            if (!file.exists()) {
                file.mkdirs();// 创建文件根目录
            }
            MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
            Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
            try {
                Iterator<Map.Entry<String, MultipartFile>> iterator = fileMap.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, MultipartFile> entity = iterator.next();
                    MultipartFile uploadFile = entity.getValue();
                    String documentName = uploadFile.getOriginalFilename();
                    // 存储用文件名去掉路径分隔符，防止写到上传目录之外
                    String storeName = documentName.replace("/", STR_SPLIT).replace("\\", STR_SPLIT);
                    // 文件类型
                    String documentType = "";
                    // 文件名称
                    String fileName = "";
                    // 获取文件的文件类型后缀的位置
                    int suffixLocation = storeName.lastIndexOf(STR_DOT);
                    if (suffixLocation > 0) {
                        documentType = storeName.substring(suffixLocation + 1);
                        fileName = storeName.substring(0, storeName.lastIndexOf(STR_DOT)) + STR_SPLIT + System.currentTimeMillis() + STR_DOT + documentType;
                    } else {
                        fileName = storeName + STR_SPLIT + System.currentTimeMillis();
                    }
                    String documentLocation = File.separator + bizPath + File.separator + elsAccount + File.separator +
                            nowDay + File.separator + fileName;
                    if (documentLocation.contains("\\")) {
                        documentLocation = documentLocation.replace("\\", "/");
                    }
                    String savePath = file.getPath() + File.separator + fileName;
                    File savefile = new File(savePath);
                    FileCopyUtils.copy(uploadFile.getBytes(), savefile);
                    PurchaseAttachment purchaseAttachment = new PurchaseAttachment();
                    purchaseAttachment.setBusinessType(businessType);
                    purchaseAttachment.setHeadId(headId);
                    purchaseAttachment.setUploadSubAccount(getCurrentUser().getSubAccount());
                    purchaseAttachment.setSupplierName(getCurrentUser().getEnterpriseName());
                    purchaseAttachment.setUploadElsAccount(elsAccount);
                    purchaseAttachment.setFileName(documentName);
                    purchaseAttachment.setFileSize(String.valueOf(uploadFile.getSize()));
                    purchaseAttachment.setFilePath(documentLocation);
                    purchaseAttachment.setSendStatus("0");
                    purchaseAttachment.setReceiveStatus("0");
                    purchaseAttachment.setUploadTime(new Date());
                    // Index i pairs this record with the i-th material name and number from the
                    // lists built above.
                    purchaseAttachment.setMaterialName(materialNameList.get(i));
                    purchaseAttachment.setMaterialNumber(materialNumberList.get(i));
                    // 附件来源
                    purchaseAttachment.setSourceType("1");
                    purchaseAttachment.setAttachmentVersion(attachmentVersion);
                    purchaseAttachment.setEffectiveDate(effectiveDate);
                    purchaseAttachment.setExpiryDate(expiryDate);
                    attachmentList.add(purchaseAttachment);
                }
            } catch (IOException e) {
                // An IOException ends this material's file loop, but the outer loop moves on to
                // the next material and records built so far are still saved.
                log.error(e.getMessage(), e);
            }
        }
        // Files are already on disk by now; only the database rows are written in this batch.
        Boolean result = purchaseAttachmentService.saveBatch(attachmentList);
        if (result) {
            return Result.ok(attachmentList);
        }
        // Returned when the batch save reports failure.
        return Result.error(I18nUtil.translate("i18n_alert_XVKm_24addeea","上传失败"));
    }

}
