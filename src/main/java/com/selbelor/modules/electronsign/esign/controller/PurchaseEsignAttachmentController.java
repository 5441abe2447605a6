/*
 * Stores, serves and deletes the attachment files of purchase electronic-signature records. Upload
 * writes each file into a files/tenant/day folder under the configured root and saves a
 * PurchaseEsignAttachment row whose filePath is relative to that root, returning the first row
 * saved. The two download endpoints rebuild the absolute path from the root plus either filePath
 * or esignFilePath and stream the bytes back. Batch delete and preview-link lookup are left to
 * PurchaseEsignAttachmentService, and each endpoint accepts any one of its listed permissions.
 */
package com.selbelor.modules.electronsign.esign.controller;

import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.electronsign.esign.entity.PurchaseEsignAttachment;
import com.selbelor.modules.electronsign.esign.service.PurchaseEsignAttachmentService;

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
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.authz.annotation.Logical;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.Assert;
import org.springframework.util.FileCopyUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * @Description: 采购电子签章附件
 */
@RestController
@RequestMapping("/esign/purchaseEsignAttachment")
@Api(tags = "采购电子签章附件")
public class PurchaseEsignAttachmentController extends BaseController<PurchaseEsignAttachment, PurchaseEsignAttachmentService> {

    private static final Logger log = LoggerFactory.getLogger(PurchaseEsignAttachmentController.class);

    @Autowired
    private PurchaseEsignAttachmentService purchaseEsignAttachmentService;

    /**
     * The root folder for every stored file; saved paths are relative, so they resolve against
     * whatever value this holds when a download runs.
     */
    @Value("${els.path.upload}")
    private String uploadpath;
    /**
     * Names the day folder with eight digits, so files are grouped by upload day.
     */
    private static final String STR_FORMAT = "yyyyMMdd";
    /**
     * Joins the original base name to the millisecond timestamp in the name used on disk.
     */
    private static final  String STR_SPLIT = "_";
    private static final String STR_DOT = ".";

    @AutoLog(value = "采购附件-上传", operateType = 2)
    @ApiOperation(value = "上传文件", notes = "上传文件")
    @RequiresPermissions(value = {"esign#esignFlow:edit", "esign#saleEsignFlow:signer", "esign#saleEsignFlow:signDoc"}, logical = Logical.OR)
    @RequestMapping(value = "/upload", method = RequestMethod.POST)
    public Result<?> upload(HttpServletRequest request) {
        String businessType = request.getParameter("businessType");
        // Assert.hasText throws IllegalArgumentException with the translated message when the
        // value is null, empty or whitespace, so nothing is written to disk.
        Assert.hasText(businessType, I18nUtil.translate("i18n_alert_RRESAc_50983d0e", "缺少业务类型"));
        String headId = request.getParameter("headId");
        Assert.hasText(headId, I18nUtil.translate("i18n_alert_ESWWxOLV_a67a232", "业务id不能为空"));
        String itemNumber = request.getParameter("itemNumber");
        String fileType = request.getParameter("fileType");
        String effectiveDateStr = request.getParameter("effectiveDate");
        String expiryDateStr = request.getParameter("expiryDate");
        String attachmentVersion = request.getParameter("attachmentVersion");

        // The date is parsed as yyyy-MM-dd only when the text is not blank; otherwise it stays
        // null.
        Date effectiveDate = StringUtils.isNotBlank(effectiveDateStr) ? DateUtils.parseDateNew(effectiveDateStr, "yyyy-MM-dd") : null;
        Date expiryDate = StringUtils.isNotBlank(expiryDateStr) ? DateUtils.parseDateNew(expiryDateStr, "yyyy-MM-dd") : null;

        // The literal text "null" becomes an empty string, while an absent parameter stays null.
        attachmentVersion = "null".equals(attachmentVersion) ? "" : attachmentVersion;

        String bizPath = "files";
        LocalDateTime time = LocalDateTime.now();
        DateTimeFormatter dtf = DateTimeFormatter.ofPattern(STR_FORMAT);
        String nowDay = dtf.format(time);
        // The tenant id becomes a path segment, so each tenant's files sit in their own folder.
        String elsAccount = this.getTenantId();
        // Builds uploadpath/files/<tenant>/<yyyyMMdd>; mkdirs also creates missing parent folders,
        // and its boolean result is ignored.
        File file = new File(uploadpath + File.separator + bizPath + File.separator + elsAccount
                + File.separator + nowDay);
        if (!file.exists()) {
            file.mkdirs();
        }
        // The cast throws ClassCastException when the request is not multipart.
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
        try {
            // 遍历map，返回第一个保存成功的附件
            for (Map.Entry<String, MultipartFile> entity : fileMap.entrySet()) {
                MultipartFile uploadFile = entity.getValue();
                String documentName = uploadFile.getOriginalFilename();
                // Drops any client-side folder part, cutting after whichever of / or \ comes last;
                // C:\docs\a.pdf gives a.pdf.
                String baseName = documentName.substring(
                        Math.max(documentName.lastIndexOf('/'), documentName.lastIndexOf('\\')) + 1);
                String documentType = "";
                String fileName = "";
                // 获取文档的后缀名
                int suffixLocation = baseName.lastIndexOf(STR_DOT);
                // The test is > 0 rather than >= 0, so a name that only starts with a dot, such as
                // .env, counts as having no extension. For example, report.v2.pdf gives
                // documentType pdf and the name report.v2_<millis>.pdf.
                if (suffixLocation > 0) {
                    documentType = baseName.substring(suffixLocation + 1);
                    fileName = baseName.substring(0, baseName.lastIndexOf(STR_DOT))
                            + STR_SPLIT + System.currentTimeMillis() + STR_DOT + documentType;
                } else {
                    // A name without an extension only gets the suffix, so readme becomes
                    // readme_<millis>.
                    fileName = baseName + STR_SPLIT + System.currentTimeMillis();
                }
                // This path is relative to uploadpath and starts with a separator; it is what gets
                // stored and later joined back onto the root.
                String documentLocation =
                        File.separator + bizPath + File.separator + elsAccount
                                + File.separator + nowDay + File.separator + fileName;
                // On Windows the separators are backslashes; turning them into / keeps the stored
                // path in one form.
                if (documentLocation.contains("\\")) {
                    documentLocation = documentLocation.replace("\\", "/");
                }
                String savePath = file.getPath() + File.separator + fileName;
                File savefile = new File(savePath);
                // The whole upload is held in memory and written in one call, replacing any file
                // of the same name; the timestamp suffix makes a clash within one day folder
                // unlikely.
                FileCopyUtils.copy(uploadFile.getBytes(), savefile);
                PurchaseEsignAttachment attachment = new PurchaseEsignAttachment();
                attachment.setBusinessType(businessType);
                attachment.setHeadId(headId);
                attachment.setItemNumber(itemNumber);
                attachment.setFileType(fileType);
                attachment.setUploadSubAccount(this.getCurrentUser().getSubAccount());
                attachment.setUploadElsAccount(elsAccount);
                // The record keeps the client's original name, folder part included, while the
                // disk copy uses the suffixed name.
                attachment.setFileName(documentName);
                attachment.setFileSize(String.valueOf(uploadFile.getSize()));
                attachment.setFilePath(documentLocation);
                // A new attachment starts with send, receive, esign-type and uploaded flags all
                // set to "0".
                attachment.setSendStatus("0");
                attachment.setReceiveStatus("0");
                attachment.setUploadTime(new Date());
                attachment.setAttachmentVersion(attachmentVersion);
                attachment.setEffectiveDate(effectiveDate);
                attachment.setExpiryDate(expiryDate);
                attachment.setEsignType("0");
                attachment.setUploaded("0");
                boolean result = purchaseEsignAttachmentService.save(attachment);
                // Only the first file saved is returned, so any later files in the same request
                // are neither written nor recorded.
                if (result) return Result.ok(attachment);
            }
        } catch (IOException e) {
            // An IOException from reading or writing the file is only logged, and the caller gets
            // the generic failure; runtime exceptions still propagate.
            log.error(e.getMessage(), e);
        }
        return Result.error(I18nUtil.translate("i18n_alert_XVKm_24addeea", "上传失败"));
    }
    /**
     * 附件下载
     */
    @AutoLog(value = "采购附件-下载", operateType = 1)
    @GetMapping(value = "/download")
    @RequiresPermissions(value = {"esign#esignFlow:edit", "esign#saleEsignFlow:signer", "esign#saleEsignFlow:signDoc"}, logical = Logical.OR)
    public void download(@RequestParam(name = "id") String id, HttpServletResponse response) {
        PurchaseEsignAttachment attachment= purchaseEsignAttachmentService.getById(id);

        // The stored relative filePath resolves against the current upload root.
        String downloadFilePath = uploadpath + File.separator + attachment.getFilePath();

        File file = new File(downloadFilePath);
        // Throws IllegalArgumentException when the file is missing, before any byte or header goes
        // to the client.
        Assert.isTrue(file.exists(), I18nUtil.translate("i18n_alert_BIxMKSIqQG_748441c8", "附件不存在或已被删除"));

        try (OutputStream outputStream = response.getOutputStream();
             InputStream inputStream = new BufferedInputStream(new FileInputStream(file))) {
            // The header is added before the first write, so it still reaches the client. The
            // UTF-8 bytes are reread as ISO-8859-1 so that a non-ASCII name travels in the header
            // byte for byte. The name offered is the on-disk name with its timestamp suffix, not
            // the original.
            response.addHeader("Content-Disposition", "attachment;fileName="
                    + new String(file.getName().getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1));
            // The file is copied in 1 KB chunks until read returns -1 at end of file.
            byte[] buf = new byte[1024];
            int len;
            // 将文件读取到输入流中
            while ((len = inputStream.read(buf)) > 0) {
                outputStream.write(buf, 0, len);
            }
            // 刷新输出流并且关闭
            outputStream.flush();
        } catch (Exception e) {
            // Failures are logged without the stack trace and no error body is returned, so a
            // client may receive an empty or partial file.
            log.error("文件下载失败" + e.getMessage());
        }
    }

    /**
     * 已签名附件下载
     */
    @AutoLog(value = "采购附件-签署文件下载", operateType = 1)
    @GetMapping(value = "/esignFiledownload")
    @RequiresPermissions(value = {"esign#esignFlow:down", "esign#saleEsignFlow:down", "esign#esignFlow:edit", "esign#saleEsignFlow:signer", "esign#saleEsignFlow:signDoc"}, logical = Logical.OR)
    public void esignFiledownload(@RequestParam(name = "id") String id, HttpServletResponse response) {
        PurchaseEsignAttachment attachment = purchaseEsignAttachmentService.getById(id);

        // Same streaming as download, but from esignFilePath, the path held for the signed copy,
        // instead of filePath.
        String downloadFilePath = uploadpath + File.separator + attachment.getEsignFilePath();

        File file = new File(downloadFilePath);
        Assert.isTrue(file.exists(), I18nUtil.translate("i18n_alert_BIxMKSIqQG_748441c8", "附件不存在或已被删除"));

        try (OutputStream outputStream = response.getOutputStream();
             InputStream inputStream = new BufferedInputStream(new FileInputStream(file))) {
            response.addHeader("Content-Disposition", "attachment;fileName="
                    + new String(file.getName().getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1));
            byte[] buf = new byte[1024];
            int len;
            // 将文件读取到输入流中
            while ((len = inputStream.read(buf)) > 0) {
                outputStream.write(buf, 0, len);
            }
            // 刷新输出流并且关闭
            outputStream.flush();
        } catch (Exception e) {
            log.error("文件下载失败" + e.getMessage());
        }
    }

    /**
     * 批量附件删除
     */
    @AutoLog(value = "采购附件-批量删除", operateType = 4)
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping("/deleteBatch")
    @RequiresPermissions(value = {"esign#esignFlow:down", "esign#saleEsignFlow:down", "esign#esignFlow:edit", "esign#saleEsignFlow:signer", "esign#saleEsignFlow:signDoc"}, logical = Logical.OR)
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // The ids come comma-separated, so "a,b" gives [a, b]; trailing empty parts are dropped by
        // split, and the list returned is fixed-size.
        List<String> idList = Arrays.asList(ids.split(","));
        purchaseEsignAttachmentService.delBatchPurchaseAttachment(idList);
        return commonSuccessResult(4);
    }

    @ApiOperation(value = "获取文件的预览链接", notes = "获取文件的预览链接")
    @GetMapping(value = "/getSignature")
    @RequiresPermissions(value = {"esign#esignFlow:down", "esign#saleEsignFlow:down", "esign#esignFlow:edit", "esign#saleEsignFlow:signer", "esign#saleEsignFlow:signDoc"}, logical = Logical.OR)
    public Result<?> getSignature(@RequestParam(name = "id") String id) {
        // The service builds the preview link from the id, and the string is returned as the
        // result's payload.
        String signature = purchaseEsignAttachmentService.getSignature(id);
        return Result.ok(signature);
    }

}
