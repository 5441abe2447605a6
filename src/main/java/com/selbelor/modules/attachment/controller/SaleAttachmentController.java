/*
 * Spring REST endpoints manage sale-side attachments for the current tenant. The tenant comes from
 * TenantContext and the user from getCurrentUser(). Files move through FileStoreSignService, which
 * stores, streams, deletes and assembles multipart uploads. Attachment records are read and
 * written through SaleAttachmentService. The download endpoints fall back to
 * PurchaseAttachmentService when an id has no sale record. Chunked uploads need a fixed order of
 * calls: getPartUploadId, then uploadPart once per chunk, then completePartUpload, which merges
 * the parts and creates the single attachment record.
 */
package com.selbelor.modules.attachment.controller;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.ConfigUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.attachment.entity.ElsAttachmentPart;
import com.selbelor.modules.attachment.entity.PurchaseAttachment;
import com.selbelor.modules.attachment.entity.SaleAttachment;
import com.selbelor.modules.attachment.service.PurchaseAttachmentService;
import com.selbelor.modules.attachment.service.SaleAttachmentService;
import com.selbelor.modules.attachment.storage.StorageFileInfo;
import com.selbelor.modules.attachment.storage.service.FileStoreSignService;
import com.selbelor.modules.attachment.vo.AttachmentSendVO;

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
 * Every mutating endpoint stamps records with TenantContext.getTenant() as the uploader account.
 * The delete endpoints compare the stored uploader account with getTenantId(), so these two
 * sources must agree for deletes to pass.
 */
@Slf4j
@Tag(name = "销售附件")
@RestController
@RequestMapping("/attachment/saleAttachment")
public class SaleAttachmentController extends BaseController<SaleAttachment, SaleAttachmentService> {

    /**
     * Same service type as the BaseController generic parameter; every record read and write in
     * this controller goes through this field.
     */
    @Autowired
    private SaleAttachmentService attachmentSaleService;

    /**
     * Injected by bean name, so it stays bound to that one implementation even if other
     * FileStoreSignService beans exist.
     */
    @Resource(name = "fileStoreSignServiceImpl")
    private FileStoreSignService fileStoreSignServiceImpl;

    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping("/list")
    @RequiresPermissions("attachment#saleAttachment:list")
    public Result<?> queryPageList(SaleAttachment attachmentSale,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // QueryGenerator turns the example entity and the raw request parameters into filter
        // conditions.
        QueryWrapper<SaleAttachment> queryWrapper = QueryGenerator.initQueryWrapper(attachmentSale, req.getParameterMap());
        Page<SaleAttachment> page = new Page<SaleAttachment>(pageNo, pageSize);
        // The tenant condition is appended after the generated conditions, so every page is
        // limited to the current tenant's els_account whatever filters the client sends.
        queryWrapper.eq("els_account", TenantContext.getTenant());
        IPage<SaleAttachment> pageList = attachmentSaleService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 上传文件
     *
     * @param request
     */
    @RequiresPermissions("attachment#saleAttachment:upload")
    @AutoLog(value = "销售附件-上传文件", operateType = 2)
    @Operation(summary = "上传文件", description = "上传文件")
    @RequestMapping(value = "/upload", method = RequestMethod.POST)
    public Result<?> upload(HttpServletRequest request) {
        // These four parameters steer storage and signing only; they are kept out of the JSON that
        // becomes the attachment entity and are read separately below.
        List<String> txFields = Arrays.asList("effectiveDate", "expiryDate", "caType", "saveType");
        JSONObject param = new JSONObject();
        Map<String, String[]> parameterMap = request.getParameterMap();
        // Only the first value of each parameter is kept. For example, headId=1&headId=2 yields
        // headId "1".
        for (String key : parameterMap.keySet()) {
            if (!txFields.contains(key)) {
                String[] values = parameterMap.get(key);
                param.put(key, values[0]);
            }
        }
        // 参数校验
        Assert.isTrue(ObjectUtil.isNotEmpty(param), I18nUtil.translate("i18n_alert_RRESAc_50983d0e","缺少业务类型"));
        // businessType and headId are required before any file is touched, so a bad request stores
        // nothing.
        Assert.hasText(param.getString("businessType"), I18nUtil.translate("i18n_alert_RRESAc_50983d0e","缺少业务类型"));
        Assert.hasText(param.getString("headId"), I18nUtil.translate("i18n_alert_ESWWxOLV_a67a232","业务id不能为空"));
        String saveType = request.getParameter("saveType");
        String caType = request.getParameter("caType");

        // The cast assumes a multipart request; a plain form post fails here with
        // ClassCastException before any file is stored.
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
        try {
            for (Map.Entry<String, MultipartFile> entry : fileMap.entrySet()) {
                MultipartFile uploadFile = entry.getValue();
                String documentName = uploadFile.getOriginalFilename();
                // 校验文件类型（安全考虑）
                SysUtil.checkFileType(uploadFile.getOriginalFilename());
                // The file is stored first; the record below reuses the returned path, save type
                // and, when present, id.
                StorageFileInfo fileInfo = fileStoreSignServiceImpl.storeFile(uploadFile, null, saveType,caType);
                // A fresh entity is built from the same param for each file, so fields set for one
                // file do not carry over to the next.
                SaleAttachment attachment = JSONObject.toJavaObject(param, SaleAttachment.class);
                // When storage returns a non-blank id, it becomes the record id, so the stored
                // object and the record share one key; otherwise the save assigns the id.
                if (StrUtil.isNotBlank(fileInfo.getId())) {
                    attachment.setId(fileInfo.getId());
                }
                // A blank fileType from the client defaults to "5".
                if (CharSequenceUtil.isEmpty(attachment.getFileType())) {
                    attachment.setFileType("5");
                }
                attachment.setUploadSubAccount(getCurrentUser().getSubAccount());
                attachment.setUploadElsAccount(TenantContext.getTenant());
                attachment.setFileName(documentName);
                attachment.setFileSize(String.valueOf(uploadFile.getSize()));
                attachment.setFilePath(fileInfo.getPath());
                attachment.setSaveType(fileInfo.getSaveType());
                attachment.setSendStatus("0");
                attachment.setReceiveStatus("0");
                attachment.setUploadTime(new Date());
                // 保存附件记录
                boolean result = attachmentSaleService.saveAttachment(attachment);
                // The method returns as soon as one record saves. With several files in the map,
                // only the first file to save successfully produces a record; the remaining files
                // are not processed.
                if (result) {
                    // The download link points at this controller's /download endpoint under the
                    // configured service address and carries the new record id.
                    String absoluteFilePath = ConfigUtil.getServiceAddress() + "/els/attachment/saleAttachment/download?id=" + attachment.getId();
                    attachment.setAbsoluteFilePath(absoluteFilePath);
                    return Result.ok(attachment);
                }
            }
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            throw e;
        }
        // Reached only when the file map is empty or no save returned true.
        return Result.error(I18nUtil.translate("i18n_field_XVKm_24addeea","上传失败"));
    }

    @RequiresPermissions("attachment#saleAttachment:upload")
    @SrmValidated
    @AutoLog(value = "采购附件-保存上传文件记录", operateType = 2)
    @Operation(summary = "保存上传文件记录", description = "上传文件")
    @PostMapping("/uploadLog")
    public Result<?> uploadLog(@Valid @RequestBody List<SaleAttachment> attachmentList) {
        // Client-supplied records are for files already stored. Uploader, tenant, statuses and
        // time are overwritten here whatever the client sent.
        for (SaleAttachment attachment : attachmentList) {
            attachment.setUploadSubAccount(getCurrentUser().getSubAccount());
            attachment.setUploadElsAccount(TenantContext.getTenant());
            attachment.setSendStatus("0");
            attachment.setReceiveStatus("0");
            attachment.setUploadTime(new Date());
            // A blank saveType falls back to the storage service's active type, so the record can
            // later be resolved for download and delete.
            attachment.setSaveType(CharSequenceUtil.emptyToDefault(attachment.getSaveType(), fileStoreSignServiceImpl.activeType()));
            attachment.setSourceType("1");
            if (CharSequenceUtil.isEmpty(attachment.getFileType())) {
                attachment.setFileType("5");
            }
        }
        // Saved in one batch with no per-item result; the same list is returned with its
        // server-set fields filled in.
        attachmentSaleService.saveBatch(attachmentList);
        return Result.ok(attachmentList);
    }

    /**
     * 批量下载
     */
    @RequiresPermissions("attachment#saleAttachment:downloadZip")
    @AutoLog(value = "销售附件-批量下载", operateType = 1)
    @PostMapping("/downloadZip")
    public void downloadZip(@RequestBody List<String> ids, HttpServletResponse response) throws IOException {
        // listByIds returns only ids that exist as sale attachments. Missing ids are simply
        // absent, which is why the sizes are compared next.
        List<SaleAttachment> attachmentList = attachmentSaleService.listByIds(ids);
        // Any id without a sale record is looked up as a purchase attachment. For example, ids
        // [a,b,c] with sale records for a and c sends [b] to the purchase lookup.
        if (CollUtil.isNotEmpty(ids) && attachmentList.size() != ids.size()) {//兼容附件缺失的情况
            List<String> purchaseIds;
            if(CollUtil.isEmpty(attachmentList)){
                purchaseIds = ids;
            }else{
                // For each requested id, the ids of all found records are rebuilt into a list and
                // searched; the result is the ids that have no sale record.
                purchaseIds = ids.stream().filter(vo -> !attachmentList.stream().map(my -> my.getId()).collect(Collectors.toList()).contains(vo)).collect(Collectors.toList());
            }
            if(CollUtil.isNotEmpty(purchaseIds)){
                PurchaseAttachmentService purchaseAttachmentService = SpringContextUtils.getBean(PurchaseAttachmentService.class);
                List<PurchaseAttachment> purchaseAttachmentList = purchaseAttachmentService.listByIds(purchaseIds);
                if(CollUtil.isNotEmpty(purchaseAttachmentList)){
                    // Purchase records are copied into SaleAttachment objects so the zip loop
                    // below can treat both kinds the same way.
                    List<SaleAttachment> attachments = SysUtil.copyProperties(purchaseAttachmentList, SaleAttachment.class);
                    attachmentList.addAll(attachments);
                }
            }
        }
        //设置跨域，并暴露Content-Disposition响应头
        response.addHeader("Access-Control-Allow-Origin", "*");
        response.addHeader("Access-Control-Expose-Headers", "Content-Disposition");
        response.setContentType("application/zip");
        response.setHeader("Content-Disposition", "attachment; filename=\"" + "downloadZip" + ".zip\"");
        // The zip is written straight into the response body. Headers must be set before this
        // point, because output may be committed during the loop.
        ZipOutputStream zipOutputStream = new ZipOutputStream(response.getOutputStream());
        InputStream inputStream;
        BufferedInputStream bufferedInputStream = null;
        // A 50 KB buffer is used both for the buffered stream and for each read chunk.
        int bufSize = 1024 * 50;
        //文件重命名处理
        Map<String, Integer> nameIndex = new HashMap<>();
        for (SaleAttachment attachment : attachmentList) {
            try {
                // Opened before the name counter is touched, so a file whose stream fails to open
                // does not use up a numbered name.
                inputStream = fileStoreSignServiceImpl.downloadFileWithInputStream(attachment.getFilePath(),
                        attachment.getSaveType());
                bufferedInputStream = new BufferedInputStream(inputStream, bufSize);
                byte[] data = new byte[bufSize];
                // The first occurrence of a name gets count 1 and keeps its name; later ones get
                // 2, 3, and so on.
                Integer count = nameIndex.get(attachment.getFileName());
                if (null == count) {
                    count = 1;
                } else {
                    count++;
                }
                nameIndex.put(attachment.getFileName(), count);
                String fileName = attachment.getFileName();
                if (count > 1) {
                    // The suffix is inserted before the last dot, or at the end when there is
                    // none. For example, the second "a.pdf" becomes "a(2).pdf", and the second
                    // "readme" becomes "readme(2)".
                    int index = fileName.lastIndexOf(".");
                    if (index < 0) {
                        index = fileName.length();
                    }
                    String name = fileName.substring(0, index);
                    String sux = fileName.substring(index);
                    fileName = name + "(" + count.toString() + ")" + sux;
                }
                ZipEntry zipEntry = new ZipEntry(fileName);
                zipOutputStream.putNextEntry(zipEntry);
                int length;
                while ((length = bufferedInputStream.read(data)) != -1) {
                    zipOutputStream.write(data, 0, length);
                    // Flushing after every chunk pushes data to the client as it is read instead
                    // of holding the whole zip in memory.
                    response.flushBuffer();
                }
            } catch (Exception e) {
                // A failure on one file is logged and the loop moves on, so one bad file does not
                // abort the whole archive.
                log.error("{}文件下载失败:{}", attachment.getFileName(), e.getMessage());
            } finally {
                if (null != bufferedInputStream) {
                    try {
                        bufferedInputStream.close();
                    } catch (IOException e) {
                        log.error("{}文件流关闭失败:{}", attachment.getFileName(), e.getMessage());
                    }
                    // Reset to null so the close in the finally block and the check after the loop
                    // do not act on a stream that is already closed.
                    bufferedInputStream = null;
                }
            }
        }
        // Closing the zip stream writes the central directory; without it, clients receive an
        // archive they cannot open.
        try {
            if (null != bufferedInputStream) {
                bufferedInputStream.close();
            }
        } finally {
            zipOutputStream.flush();
            zipOutputStream.close();
        }
    }

    private void headBuilder(HttpServletResponse response, HttpServletRequest request, String filename) throws Exception {
        // MSIE user agents get a URL-encoded name.
        if (request.getHeader("User-Agent").toUpperCase().indexOf("MSIE") > 0) {
            filename = URLEncoder.encode(filename, "UTF-8");
        } else {
            // Other browsers get the UTF-8 bytes reinterpreted as ISO-8859-1 characters. The
            // servlet container writes header characters as single bytes, so the raw UTF-8 bytes
            // reach the client unchanged.
            filename = new String(filename.getBytes("UTF-8"), "ISO8859-1");
        }
        //设置跨域，并暴露Content-Disposition响应头
        response.addHeader("Access-Control-Allow-Origin", "*");
        response.addHeader("Access-Control-Expose-Headers", "Content-Disposition");
        // The name is quoted, so spaces and commas in file names stay part of the name.
        response.addHeader("Content-Disposition", "attachment;filename=" + "\"" + filename + "\"");
        response.setContentType("application/octet-stream");
    }

    /**
     * 下载
     *
     * @param id
     * @param response
     */
    @RequiresPermissions("attachment#saleAttachment:download")
    @AutoLog(value = "销售附件-下载", operateType = 1)
    @GetMapping("/download")
    public void download(@RequestParam(name = "id") String id, HttpServletResponse response, HttpServletRequest request) {
        try {
            // The lookup is by id only, with no tenant condition, unlike delete and queryById.
            SaleAttachment attachment = attachmentSaleService.getById(id);
            // Ids issued by the purchase side are served here too, with the same headers and the
            // same streaming path.
            if (attachment == null) {//销售附件不存在时查找采购附件
                PurchaseAttachmentService purchaseAttachmentService = SpringContextUtils.getBean(PurchaseAttachmentService.class);
                PurchaseAttachment purchaseAttachment = purchaseAttachmentService.getById(id);
                if(purchaseAttachment == null){
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_QIxMK_bbc974ee","文件不存在"));
                }
                headBuilder(response, request, purchaseAttachment.getFileName());
                fileStoreSignServiceImpl.downloadFileWithOutput(response, response.getOutputStream(), purchaseAttachment.getFilePath(),
                        purchaseAttachment.getSaveType());
                return;
            }
            headBuilder(response, request, attachment.getFileName());
            fileStoreSignServiceImpl.downloadFileWithOutput(response, response.getOutputStream(), attachment.getFilePath(),
                    attachment.getSaveType());
        } catch (Exception e) {
            // Every failure, including a missing file, is only logged. Because the method returns
            // void, the client gets whatever was already written, or an empty body.
            log.error("文件下载失败" + e.getMessage());
        }
    }

    /**
     * 无Token下载
     *
     * @param id
     * @param response
     */
    @AutoLog(value = "采购附件-下载", operateType = 1)
    @GetMapping("/noToken/download")
    public void downloadNoToken(@RequestParam(name = "id") String id, HttpServletResponse response, HttpServletRequest request) {
        // Same lookup and fallback as download, but this mapping carries no RequiresPermissions
        // annotation.
        try {
            SaleAttachment attachment = attachmentSaleService.getById(id);
            if (attachment == null) {//销售附件不存在时查找采购附件
                PurchaseAttachmentService purchaseAttachmentService = SpringContextUtils.getBean(PurchaseAttachmentService.class);
                PurchaseAttachment purchaseAttachment = purchaseAttachmentService.getById(id);
                if(purchaseAttachment == null){
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_QIxMK_bbc974ee","文件不存在"));
                }
                headBuilder(response, request, purchaseAttachment.getFileName());
                fileStoreSignServiceImpl.downloadFileWithOutput(response, response.getOutputStream(), purchaseAttachment.getFilePath(),
                        purchaseAttachment.getSaveType());
                return;
            }
            headBuilder(response, request, attachment.getFileName());
            fileStoreSignServiceImpl.downloadFileWithOutput(response, response.getOutputStream(), attachment.getFilePath(),
                    attachment.getSaveType());
        } catch (Exception e) {
            log.error("文件下载失败" + e.getMessage());
        }
    }

    /**
     * 通过id删除
     *
     * @param id
     */
    @RequiresPermissions("attachment#saleAttachment:delete")
    @AutoLog(value = "销售附件-删除", operateType = 4)
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping("/delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // The lookup is limited to the current tenant, so an id that belongs to another tenant
        // resolves to null.
        SaleAttachment attachment = attachmentSaleService.getOne(new QueryWrapper<SaleAttachment>()
                .eq("id", id).eq("els_account", TenantContext.getTenant()));
        // A missing record is reported as success, so repeating a delete returns the same result.
        if(null == attachment){
            return commonSuccessResult(4);
        }
        String elsAccount = getTenantId();
        // Only the tenant that uploaded the file may delete it; a failed Assert throws
        // IllegalArgumentException before anything is removed.
        Assert.isTrue(elsAccount.equals(attachment.getUploadElsAccount()),I18nUtil.translate("i18n_alert_uvCXVQIWxqQG_7e96bcc2","非本方上传文件，不可删除"));
        // Only records whose sendStatus is "0" can be deleted, matching the message that sent
        // files cannot be deleted.
        Assert.isTrue("0".equals(attachment.getSendStatus()),I18nUtil.translate("i18n_alert_IhdjQIWxqQG_29a7fa21","已发送的文件，不可删除"));
        // The stored file is removed before the record. If record deletion then fails, the record
        // remains but its file is gone.
        fileStoreSignServiceImpl.delete(attachment.getFilePath(), attachment.getSaveType());
        attachmentSaleService.delAttachmentSale(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     */
    @RequiresPermissions("attachment#saleAttachment:deleteBatch")
    @AutoLog(value = "销售附件-批量删除", operateType = 4)
    @Operation(summary = "批量删除", description = "批量删除")
    @GetMapping("/deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // Splitting always yields at least one element, so for "a,b" the list is [a,b] and for ""
        // it is [""].
        List<String> idList = Arrays.asList(ids.split(","));
        List<String> filePaths = new ArrayList<>();
        String elsAccount = getTenantId();
        // All checks run for every record before any deletion, so one sent file or one foreign
        // file aborts the whole batch with nothing removed.
        if(CollectionUtil.isNotEmpty(idList)){
            List<SaleAttachment> saleAttachmentList = attachmentSaleService.listByIds(idList);
            if(CollectionUtil.isNotEmpty(saleAttachmentList)){
                for(SaleAttachment saleAttachment : saleAttachmentList){
                    Assert.isTrue("0".equals(saleAttachment.getSendStatus()),I18nUtil.translate("i18n__QIWWWWWWIhdWxqQG_99c3bdd","文件[${0}]已发送，不可删除",new String[]{saleAttachment.getFileName()}));
                    Assert.isTrue(elsAccount.equals(saleAttachment.getUploadElsAccount()),I18nUtil.translate("i18n_alert_QI[0]uvCXVQIxqQG_6ae1f04f","文件[${0}]非本方上传文件，不可删除",new String[]{saleAttachment.getFileName()}));
                    filePaths.add(saleAttachment.getFilePath());
                }
            }
        }
        // The save type passed here is null for every path; the paths are collected only from ids
        // that matched sale records.
        fileStoreSignServiceImpl.deleteFileBatch(filePaths,null);
        // All requested ids go to record deletion, including ids that matched no sale record.
        attachmentSaleService.delBatchAttachmentSale(idList);
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     */
    @RequiresPermissions("attachment#saleAttachment:queryById")
    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping("/queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Returns a null payload when the id is missing or belongs to another tenant; no error is
        // raised.
        SaleAttachment attachmentSale = attachmentSaleService.getOne(new QueryWrapper<SaleAttachment>()
                .eq("id", id).eq("els_account", TenantContext.getTenant()));
        return Result.ok(attachmentSale);
    }


    /**
     * 附件发送
     *
     * @param sendVO
     */
    @RequiresPermissions("attachment#saleAttachment:send")
    @AutoLog(value = "销售附件-附件发送", operateType = 3)
    @Operation(summary = "附件发送", description = "附件发送")
    @PostMapping("/send")
    public Result<?> send(@RequestBody AttachmentSendVO sendVO) {
        // All send logic, including any status changes, lives in sendFile. The reply is the same
        // generic success result used by the deletes.
        attachmentSaleService.sendFile(sendVO);
        return commonSuccessResult(4);
    }

    /**
     * 特殊删除
     *
     * @param id
     */
    @RequiresPermissions("attachment#saleAttachment:delete")
    @AutoLog(value = "销售附件-特殊删除", operateType = 4)
    @Operation(summary = "通过id特殊删除", description = "通过id特殊删除")
    @GetMapping("/specialDelete")
    public Result<?> specialDelete(@RequestParam(name = "id") String id) {
        // Unlike delete, the lookup has no tenant condition and there is no sendStatus check.
        SaleAttachment attachment = attachmentSaleService.getById(id);
        if(null == attachment){
            return commonSuccessResult(4);
        }
        String elsAccount = getTenantId();
        Assert.isTrue(elsAccount.equals(attachment.getUploadElsAccount()),I18nUtil.translate("i18n_alert_uvCXVQIWxqQG_7e96bcc2","非本方上传文件，不可删除"));
        // Only the record is removed; the stored file is left in storage.
        attachmentSaleService.delAttachmentSale(id);
        return commonSuccessResult(4);
    }

    /**
     * 特殊批量删除
     *
     * @param ids
     */
    @RequiresPermissions("attachment#saleAttachment:deleteBatch")
    @AutoLog(value = "销售附件-特殊批量删除", operateType = 4)
    @Operation(summary = "特殊批量删除", description = "特殊批量删除")
    @GetMapping("/specialDeleteBatch")
    public Result<?> specialDeleteBatch(@RequestParam(name = "ids") String ids) {
        // Ownership is checked per record as in deleteBatch, but the send-status check is left
        // out.
        List<String> idList = Arrays.asList(ids.split(","));
        List<String> filePaths = new ArrayList<>();
        String elsAccount = getTenantId();
        if(CollectionUtil.isNotEmpty(idList)){
            List<SaleAttachment> saleAttachmentList = attachmentSaleService.listByIds(idList);
            if(CollectionUtil.isNotEmpty(saleAttachmentList)){
                for(SaleAttachment saleAttachment : saleAttachmentList){
                    Assert.isTrue(elsAccount.equals(saleAttachment.getUploadElsAccount()),I18nUtil.translate("i18n_alert_QI[0]uvCXVQIxqQG_6ae1f04f","文件[${0}]非本方上传文件，不可删除",new String[]{saleAttachment.getFileName()}));
                    filePaths.add(saleAttachment.getFilePath());
                }
            }
        }
        // Only records are deleted; the collected filePaths are not passed to the storage service.
        attachmentSaleService.delBatchAttachmentSale(idList);
        return commonSuccessResult(4);
    }

    /**
     * 获取上传分片的uploadId
     */
    @RequiresPermissions("attachment#saleAttachment:upload")
    @AutoLog(value = "销售附件-获取上传附件的uploadId", operateType = 1)
    @GetMapping("/getPartUploadId")
    public Result<?> getPartUploadId(@RequestParam(name = "fileName") String fileName) {
        // 校验文件类型（安全考虑）
        SysUtil.checkFileType(fileName);
        // The file type is checked before an upload id is issued, so a rejected name never starts
        // a chunked upload.
        String partUploadId = fileStoreSignServiceImpl.getPartUploadId(fileName);
        return Result.ok(partUploadId);
    }

    /**
     * 上传分片文件
     */
    @RequiresPermissions("attachment#saleAttachment:upload")
    @AutoLog(value = "销售附件-上传分片", operateType = 2)
    @Operation(summary = "上传分片", description = "上传分片")
    @RequestMapping(value = "/uploadPart", method = RequestMethod.POST)
    public Result<?> uploadPart(@RequestParam(value = "uploadId", required = true) String uploadId,
                                @RequestParam(value = "fileName", required = true) String fileName,
                                @RequestParam(value = "partIndex", required = true) Integer partIndex,
                                HttpServletRequest request) {
        // Each file in the request is treated as the same chunk, identified by uploadId, fileName
        // and partIndex.
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
        try {
            for (Map.Entry<String, MultipartFile> entry : fileMap.entrySet()) {
                ElsAttachmentPart part = new ElsAttachmentPart();
                part.setPartIndex(partIndex);
                part.setUploadId(uploadId);
                part.setFileName(fileName);
                // partTotal is read as a raw optional parameter and stored as text; it is null
                // when absent.
                part.setPartTotal(request.getParameter("partTotal"));
                fileStoreSignServiceImpl.uploadPart(part, entry.getValue());
            }
        } catch (Exception e) {
            log.error("上传分片失败", e);
        }

        return Result.error(I18nUtil.translate("i18n_field_XVKm_24addeea","上传失败"));
    }

    /**
     * 上传分片完成
     */
    @RequiresPermissions("attachment#saleAttachment:upload")
    @AutoLog(value = "销售附件-上传分片完成", operateType = 2)
    @Operation(summary = "上传分片完成", description = "上传分片完成")
    @RequestMapping(value = "/completePartUpload", method = RequestMethod.POST)
    public Result<?> completePartUpload(HttpServletRequest request) {
        final String businessType = request.getParameter("businessType");
        final String headId = request.getParameter("headId");
        final String itemNumber = request.getParameter("itemNumber");
        final String fileType = request.getParameter("fileType");
        final String uploadId = request.getParameter("uploadId");
        Assert.hasText(uploadId,"uploadId不能为空");
        final String materialNumber = request.getParameter("materialNumber");
        final String materialName = request.getParameter("materialName");
        final String factory = request.getParameter("factory");
        final String sourceNumber = request.getParameter("sourceNumber");
        final String actionRoutePath = request.getParameter("actionRoutePath");
        final String saveType = request.getParameter("saveType");
        final String uploadType = request.getParameter("uploadType");

        // A blank businessType returns an error before the parts are merged, so the upload id is
        // still open for a retry.
        if (StrUtil.isBlank(businessType)) {
            return Result.error(I18nUtil.translate("i18n_alert_RRESAc_50983d0e","缺少业务类型"));
        }
        // The storage service merges the parts for this upload id and returns their part records.
        List<ElsAttachmentPart> partList = fileStoreSignServiceImpl.completePartUpload(uploadId);
        long fileSize = 0L;
        // The file size is the sum of the part sizes. For example, parts "5242880" and "1000" give
        // 5243880. A null or non-numeric size throws NumberFormatException.
        for (ElsAttachmentPart part : partList) {
            String partSize = part.getPartSize();
            fileSize += Long.parseLong(partSize);
        }
        // The first part supplies the final file name and path; an empty part list throws
        // IndexOutOfBoundsException here.
        ElsAttachmentPart part = partList.get(0);
        // 构建销售附件对象
        SaleAttachment attachment = new SaleAttachment();
        attachment.setBusinessType(businessType);
        attachment.setHeadId(headId);
        attachment.setItemNumber(itemNumber);
        // As in upload, a blank fileType defaults to "5".
        attachment.setFileType(CharSequenceUtil.emptyToDefault(fileType, "5"));
        attachment.setUploadSubAccount(getCurrentUser().getSubAccount());
        attachment.setUploadElsAccount(TenantContext.getTenant());
        attachment.setFileName(part.getFileName());
        attachment.setFileSize(String.valueOf(fileSize));
        attachment.setFilePath(part.getFilePath());
        // saveType is taken as sent, with no default, unlike uploadLog, which falls back to the
        // active storage type.
        attachment.setSaveType(saveType);
        attachment.setSendStatus("0");
        attachment.setReceiveStatus("0");
        attachment.setUploadTime(new Date());
        attachment.setFactory(factory);
        attachment.setUploadType(uploadType);
        attachment.setActionRoutePath(actionRoutePath);
        attachment.setSourceNumber(sourceNumber);
        attachment.setMaterialNumber(materialNumber);
        attachment.setMaterialName(materialName);
        attachment.setMaterialNumber(materialNumber);
        // The record is saved only after the merge, so an abandoned chunked upload leaves no
        // attachment record.
        boolean result = attachmentSaleService.saveAttachment(attachment);
        if (result) {
            // Here the download link comes from the storage service for the path and save type,
            // not from this controller's /download endpoint as in upload.
            attachment.setAbsoluteFilePath(fileStoreSignServiceImpl.getDownloadPath(attachment.getFilePath(), attachment.getSaveType()));
            return Result.ok(attachment);
        }
        return Result.error(I18nUtil.translate("i18n_field_XVKm_24addeea","上传失败"));
    }


}
