/*
 * Receives supplier return attachments by multipart upload, stores each file under a per-tenant,
 * per-day directory, and records it through the attachment service. Files are served back by
 * attachment id, and batches of ids are deleted. Upload writes to uploadpath plus "files", the
 * tenant id and today's date folder. It then saves an entity whose filePath is the path relative
 * to uploadpath, with forward slashes. Download joins uploadpath with that stored filePath again,
 * so both methods rely on the same uploadpath setting.
 */
package com.selbelor.modules.electronsign.esign.controller;

import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.electronsign.esign.entity.SaleSignReturnAttachment;
import com.selbelor.modules.electronsign.esign.service.SaleSignReturnAttachmentService;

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
 * @Description: 供应商回传附件
 */
@Api(tags = "供应商回传附件")
@RestController
@RequestMapping("/esign/saleSignReturnAttachment")
public class SaleSignReturnAttachmentController extends BaseController<SaleSignReturnAttachment, SaleSignReturnAttachmentService> {

    private static final Logger log = LoggerFactory.getLogger(SaleSignReturnAttachmentController.class);

    @Autowired
    private SaleSignReturnAttachmentService saleSignReturnAttachmentService;
    /**
     * Root directory for both writing and reading files; the filePath stored on each attachment is
     * relative to it.
     */
    @Value("${els.path.upload}")
    private String uploadpath;


    /**
     * Gives one folder per calendar day: a four-digit year, then a two-digit month and day, with
     * no separators.
     */
    private static final String STR_FORMAT = "yyyyMMdd";
    private static final String STR_SPLIT = "_";
    private static final String STR_DOT = ".";

    /**
     * 销售电子合同文件上传
     *
     * @param request
     * @return
     */
    @AutoLog(value = "供应商回传附件-上传",operateType = 2)
    @ApiOperation(value = "上传文件", notes = "上传文件")
    @RequestMapping(value = "/upload", method = {RequestMethod.POST})
    @RequiresPermissions(value = {"esign#saleEsign:editDoc", "esign#purchaseEsign:add", "esign#purchaseEsign:edit"}, logical = Logical.OR)
    public Result<?> upload(HttpServletRequest request) {
        String businessType = request.getParameter("businessType");
        Assert.hasText(businessType, I18nUtil.translate("i18n_alert_RRESAc_50983d0e","缺少业务类型"));
        String headId = request.getParameter("headId");
        Assert.hasText(headId, I18nUtil.translate("i18n_alert_ESWWxOLV_a67a232","业务id不能为空"));
        String itemNumber = request.getParameter("itemNumber");
        String fileType = request.getParameter("fileType");
        String attachmentVersion = request.getParameter("attachmentVersion");
        // The literal text "null" sent by a client is stored as an empty string, while a parameter
        // that is absent stays null.
        attachmentVersion = "null".equals(attachmentVersion)?"":attachmentVersion;

        //设定存储路径
        String bizPath = "files";

        //用日期来存储
        LocalDateTime time = LocalDateTime.now();
        DateTimeFormatter dtf = DateTimeFormatter.ofPattern(STR_FORMAT);
        String nowDay = dtf.format(time);
        //向存储路径中添加tenantId
        String elsAccount = this.getTenantId();
        // The day directory is created before any file is read from the request, so it exists even
        // when the upload later fails.
        File file = new File(uploadpath + File.separator + bizPath + File.separator + elsAccount + File.separator + nowDay);
        if (!file.exists()) {
            file.mkdirs();
        }
        //请求 转成文件请求
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        //获取上传过来的文件map
        Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
        //遍历map 获取上传过来的文件
        try {
            // The loop returns as soon as one attachment is saved, so at most one file per request
            // is stored and recorded. If save returns false, the next file is tried. An empty file
            // map falls through to the error result.
            for (Map.Entry<String, MultipartFile> entity : fileMap.entrySet()) {

                MultipartFile uploadFile = entity.getValue();
                String documentName = uploadFile.getOriginalFilename();
                String documentType = "";
                String fileName = "";
                //获取文件后缀名
                //当有多个.的时候 以最后一个.为分割
                int suffixLocation = documentName.lastIndexOf(STR_DOT);
                // Requiring a position above zero treats a leading dot as part of the name, so
                // ".env" gets no suffix. For "a.b.pdf" the last dot gives documentType "pdf" and
                // fileName "a.b_<millis>.pdf".
                if (suffixLocation > 0) {
                    //取后缀名
                    documentType = documentName.substring(suffixLocation + 1);
                    //取文件名加上后缀   原始文件名加上时间戳，保证同一业务同一附件上传不覆盖
                    fileName = documentName.substring(0, documentName.lastIndexOf(STR_DOT)) + STR_SPLIT + System.currentTimeMillis() + STR_DOT + documentType;
                } else {
                    // A name without a usable suffix just gets the timestamp appended, so "readme"
                    // becomes "readme_<millis>".
                    fileName = documentName + STR_SPLIT + System.currentTimeMillis();
                }
                //去掉文件名中的目录部分，防止写出上传目录
                fileName = new File(fileName).getName();
                //文件路径
                String documentLocation = File.separator + bizPath + File.separator + elsAccount + File.separator + nowDay + File.separator + fileName;
                //windows下的文件正反斜杠替换，适配前端路径
                if (documentLocation.contains("\\")) {
                    // On Windows a path such as "\files\acct\day\x.pdf" becomes
                    // "/files/acct/day/x.pdf", the form saved in filePath.
                    documentLocation = documentLocation.replace("\\", "/");
                }
                //文件保存路径  父路径+文件名=一个文件
                String savePath = file.getPath() + File.separator + fileName;
                //将文件转换为保存文件
                File savefile = new File(savePath);
                // Any existing file at the same path is overwritten. The millisecond suffix keeps
                // names apart unless the same name arrives within one millisecond.
                FileCopyUtils.copy(uploadFile.getBytes(), savefile);
                //保存文件入库
                SaleSignReturnAttachment attachment = new SaleSignReturnAttachment();
                attachment.setBusinessType(businessType);
                attachment.setHeadId(headId);
                attachment.setItemNumber(itemNumber);
                attachment.setFileType(fileType);
                attachment.setUploadSubAccount(getCurrentUser().getSubAccount());
                attachment.setUploadElsAccount(elsAccount);
                // The entity keeps the original upload name for display, while filePath points to
                // the stored name with its timestamp.
                attachment.setFileName(documentName);
                attachment.setFileSize(String.valueOf(uploadFile.getSize()));
                attachment.setFilePath(documentLocation);
                // A new attachment always starts with send and receive status "0".
                attachment.setSendStatus("0");
                attachment.setReceiveStatus("0");
                attachment.setUploadTime(new Date());
                attachment.setAttachmentVersion(attachmentVersion);

                // Only the result of this save decides whether the request reports success; the
                // file is already on disk by this point.
                boolean result = this.saleSignReturnAttachmentService.save(attachment);

                if (result) {
                    return Result.ok(attachment);
                }
            }

        } catch (IOException e) {
            // Any read or write error is only logged, and the caller gets the generic failure
            // result. Files already written are not removed.
            log.error(e.getMessage(), e);
        }
        return Result.error(I18nUtil.translate("i18n_alert_XVKm_24addeea","上传失败"));
    }

    /**
     * 下载
     *
     * @param id
     * @param response
     */
    @AutoLog(value = "供应商回传附件-下载",operateType = 1)
    @GetMapping("/download")
    @RequiresPermissions(value = {
            "esign#saleEsign:editDoc",
            "esign#purchaseEsign:add",
            "esign#purchaseEsign:edit"
    }, logical = Logical.OR)
    public void download(@RequestParam(name = "id") String id, HttpServletResponse response) {

        // 1. 查询附件信息
        SaleSignReturnAttachment attachment = saleSignReturnAttachmentService.getById(id);

        // 2. 构建真实文件路径
        String downloadFilePath =
                uploadpath + File.separator + attachment.getFilePath();

        File file = new File(downloadFilePath);
        // The check runs before the response stream is opened, so a missing file raises an
        // IllegalArgumentException and no body is written.
        Assert.isTrue(file.exists(), I18nUtil.translate("i18n_alert_BIxMKSIqQG_748441c8", "附件不存在或已被删除"));

        // 3. 执行下载
        try (
                OutputStream outputStream = response.getOutputStream();
                InputStream inputStream = new BufferedInputStream(new FileInputStream(file))
        ) {
            // 文件名处理（中文兼容）
            String fileName = new String(
                    file.getName().getBytes(StandardCharsets.UTF_8),
                    StandardCharsets.ISO_8859_1
            );

            // The header carries the stored name, including its timestamp suffix. Its UTF-8 bytes
            // were reinterpreted as ISO-8859-1 just above, so a container that writes headers in
            // ISO-8859-1 sends the original UTF-8 bytes.
            response.addHeader("Content-Disposition",
                    "attachment;fileName=" + fileName);

            byte[] buf = new byte[1024];
            int len;
            // read returns -1 at end of stream, so the loop copies the file in 1024-byte chunks
            // until it is exhausted.
            while ((len = inputStream.read(buf)) > 0) {
                outputStream.write(buf, 0, len);
            }
            outputStream.flush();

        } catch (Exception e) {
            // Failures are only logged, and the stack trace is dropped. The client may receive a
            // partial body with no error status.
            log.error("文件下载失败" + e.getMessage());
        }
    }

    /**
     *  批量删除
     */
    @AutoLog(value = "采购附件-批量删除",operateType = 4)

    @ApiOperation(value="批量删除", notes="批量删除")
    @GetMapping("/deleteBatch")
    @RequiresPermissions(value = {"esign#saleEsign:editDoc", "esign#purchaseEsign:add", "esign#purchaseEsign:edit"}, logical = Logical.OR)
    public Result<?> deleteBatch(@RequestParam(name="ids")String ids) {
        // Splitting "a,b" gives ["a", "b"]. Arrays.asList returns a fixed-size list, so the
        // service must not add to it or remove from it.
        List<String> idList = Arrays.asList(ids.split(","));
        saleSignReturnAttachmentService.delBatchSaleSignRetrunAttachment(idList);
        // Passes 4, the same operation code given in the AutoLog annotation on this method.
        return commonSuccessResult(4);
    }



}
