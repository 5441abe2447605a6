/*
 * REST endpoints for purchase attachments: a tenant-filtered paged list, upload to disk with a
 * database row, download by id, single and batch delete, lookup with related records, and send.
 * Upload writes the file under the configured root in a per-tenant, per-day folder, and stores the
 * path relative to that root. Download rebuilds the disk location by joining that root to the
 * stored path, so both methods depend on the same uploadpath value. Single delete is allowed only
 * while the attachment's send status is still the "0" that upload sets.
 */
package com.selbelor.modules.attachment.controller;

import cn.hutool.core.bean.BeanUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.attachment.entity.PurchaseAttachment;
import com.selbelor.modules.attachment.entity.PurchaseAttachmentRecord;
import com.selbelor.modules.attachment.service.PurchaseAttachmentRecordService;
import com.selbelor.modules.attachment.service.PurchaseAttachmentService;
import com.selbelor.modules.attachment.vo.AttachmentSendVO;
import com.selbelor.modules.attachment.vo.PurchaseAttachmentVO;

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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpHeaders;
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
 * @description 采购附件管理
 */
@Api(tags="采购附件")
@RestController
@RequestMapping("/attachment/purchaseAttachment")
@SuppressWarnings("all")
public class PurchaseAttachmentController extends BaseController<PurchaseAttachment, PurchaseAttachmentService> {
    private static final Logger log = LoggerFactory.getLogger(PurchaseAttachmentController.class);

    @Autowired
    private PurchaseAttachmentService purchaseAttachmentService;

    @Autowired
    private PurchaseAttachmentRecordService purchaseAttachmentRecordService;

    /**
     * Root folder on disk for uploads; both upload and download build their file paths from it.
     */
    @Value(value = "${els.path.upload}")
    private String uploadpath;

    /**
     * Date pattern for the daily subfolder, giving an eight-digit day such as yyyyMMdd.
     */
    private final static String STR_FORMAT = "yyyyMMdd";

    private final static String STR_SPLIT = "_";
    private final static String STR_DOT = ".";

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
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize, HttpServletRequest req) {
        // Conditions are generated from the bound entity's fields and the raw request parameters.
        QueryWrapper<PurchaseAttachment> queryWrapper = QueryGenerator.initQueryWrapper(purchaseAttachment, req.getParameterMap());
        Page<PurchaseAttachment> page = new Page<PurchaseAttachment>(pageNo, pageSize);
        // Adds an equality filter on els_account for the current tenant on top of the generated
        // conditions, so results are limited to that tenant.
        queryWrapper.eq("els_account", TenantContext.getTenant());
        IPage<PurchaseAttachment> pageList = purchaseAttachmentService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 采购附件-上传
     *
     * @param request
     * @return
     */
    @AutoLog(value = "采购附件-上传",operateType = 2)
    @ApiOperation(value = "上传文件", notes = "上传文件")
    @RequestMapping(value = "/upload", method = RequestMethod.POST)
    public Result<?> upload(HttpServletRequest request) {


        // Assert.hasText throws IllegalArgumentException when the value is null, empty or only
        // whitespace, so upload stops before any folder is created.
        String businessType = request.getParameter("businessType");
        Assert.hasText(businessType, "缺少业务类型");
        String headId = request.getParameter("headId");
        Assert.hasText(headId, "业务id不能为空");

        //行次，没有可不传
        String itemNumber = request.getParameter("itemNumber");
        //附件类型
        String fileType = request.getParameter("fileType");
        //物料编码，非物料级附件可不传
        String materialNumber = request.getParameter("materialNumber");
        //物料名称，非物料级附件可不传
        String materialName = request.getParameter("materialName");

        // Fixed segment shared by the disk folder and the stored relative path.
        String bizPath = "files";

        //防止图片重名被覆盖，在文件名称后加时间戳
        //获取当前时间
        LocalDateTime time = LocalDateTime.now();
        DateTimeFormatter dtf = DateTimeFormatter.ofPattern(STR_FORMAT);
        String nowDay = dtf.format(time);
        // The tenant id becomes both a folder level and the attachment's upload account, which
        // delete later compares against.
        String elsAccount = getTenantId();

        //判断文件夹是否已存在
        File file = new File(uploadpath + File.separator + bizPath + File.separator + elsAccount + File.separator + nowDay);
        // Creates the whole chain root/files/<tenant>/<day> when it is missing.
        if (!file.exists()) {
            file.mkdirs();// 创建文件根目录
        }

        //获取文件
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        //遍历map获取multipartFile文件
        Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();



        // An IOException from reading the upload or writing the file is logged and the method
        // falls through to the error result; other exceptions propagate.
        try {
            // The loop returns on its first pass, so only the first file in the map's iteration
            // order is stored; an empty map skips the loop and returns the error.
            for (Map.Entry<String, MultipartFile> entity : fileMap.entrySet()) {
                //获取到文件
                MultipartFile uploadFile = entity.getValue();

                //获取文件名
                String documentName = uploadFile.getOriginalFilename();
                //去掉客户端文件名中的路径部分，防止写到上传目录之外
                String baseName = documentName.substring(Math.max(documentName.lastIndexOf('/'), documentName.lastIndexOf('\\')) + 1);

                // Example: "report.v2.pdf" gives type "pdf" and name "report.v2_<millis>.pdf";
                // "README" gives "README_<millis>" with an empty type.
                String documentType = "";
                String fileName = "";

                //文件后缀
                int suffixLocation = baseName.lastIndexOf(".");
                // A dot at index 0, as in ".env", is not treated as a suffix, so that name becomes
                // ".env_<millis>".
                if (suffixLocation > 0) {
                    //获取文件后缀
                    documentType = baseName.substring(suffixLocation + 1);

                    //合成文件名+时间戳的方式，避免文件名重复&包含.的文件名称被截取
                    fileName = baseName.substring(0, baseName.lastIndexOf(".")) + "_" + System.currentTimeMillis() + "." + documentType;
                } else {
                    fileName = baseName + "_" + System.currentTimeMillis();
                }

                // Relative path beginning with a separator; download joins it to uploadpath to
                // find the file again.
                String documentLocation = File.separator + bizPath + File.separator + elsAccount + File.separator + nowDay + File.separator + fileName;

                // On systems whose separator is a backslash, the stored path is turned into
                // forward slashes, so the database value looks the same whatever the host OS.
                if (documentLocation.contains("\\")) {
                    documentLocation = documentLocation.replace("\\", "/");
                }

                // Disk location inside the day folder built above.
                String savePath = file.getPath() + File.separator + fileName;

                File savefile = new File(savePath);
                // FileCopyUtils writes the whole byte array to the file, replacing any file
                // already there with that name.
                FileCopyUtils.copy(uploadFile.getBytes(), savefile);

                PurchaseAttachment attachment = new PurchaseAttachment();
                attachment.setBusinessType(businessType);
                attachment.setHeadId(headId);
                attachment.setItemNumber(itemNumber);
                attachment.setFileType(fileType);
                attachment.setUploadSubAccount(getCurrentUser().getSubAccount());
                attachment.setUploadElsAccount(elsAccount);
                // Keeps the client's original name as sent, while the file on disk carries the
                // timestamped name.
                attachment.setFileName(documentName);
                attachment.setFileSize(String.valueOf(uploadFile.getSize()));
                attachment.setFilePath(documentLocation);
                // Send status "0" is the value delete requires, so a fresh upload can be deleted
                // by its own tenant.
                attachment.setSendStatus("0");
                attachment.setReceiveStatus("0");
                attachment.setUploadTime(new Date());
                attachment.setMaterialName(materialName);
                attachment.setMaterialNumber(materialNumber);
                attachment.setSourceType("1");

                purchaseAttachmentService.save(attachment);
                return Result.ok(attachment);
            }
        } catch (IOException e) {
            // Only logged; the caller receives the generic upload-failed result.
            log.error(e.getMessage(), e);
        }
        return Result.error("上传失败");
    }

    /**
     * 采购附件-下载
     *
     * @param id
     * @param response
     */
    @AutoLog(value = "采购附件-下载", operateType = 1)
    @GetMapping("/download")
    public void download(@RequestParam(name = "id") String id, HttpServletResponse response) {

        PurchaseAttachment attachment = purchaseAttachmentService.getById(id);

        String localPath = uploadpath;
        // Stored path begins with a separator, so it is appended after the root plus one more
        // separator.
        String downloadFilePath = localPath + File.separator + attachment.getFilePath();

        File file = new File(downloadFilePath);
        // A missing file throws IllegalArgumentException before the response stream is opened.
        Assert.isTrue(file.exists(), "附件不存在或已被删除");
        try (OutputStream outputStream = response.getOutputStream();
             InputStream inputStream = new BufferedInputStream(new FileInputStream(file))) {
            // The disk name, including its timestamp suffix, is sent; its UTF-8 bytes are re-read
            // as ISO-8859-1 so the header carries those raw bytes unchanged.
            response.addHeader(HttpHeaders.CONTENT_DISPOSITION, "attachment;fileName=" + new String(file.getName().getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1));
            // Copies in 1024-byte chunks until read returns -1 at end of file.
            byte[] buf = new byte[1024];
            int len;
            while ((len = inputStream.read(buf)) > 0) {
                outputStream.write(buf, 0, len);
            }
            outputStream.flush();
        } catch (Exception e) {
            // Errors after streaming has begun are only logged; the method returns normally with
            // whatever was already written.
            log.error("文件下载失败" + e.getMessage());
        }
    }

    /**
     * 采购附件-删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "采购附件-删除",operateType = 4)
    @ApiOperation(value="通过id删除", notes="通过id删除")
    @GetMapping("/delete")
    public Result<?> delete(@RequestParam(name="id") String id) {
        PurchaseAttachment attachment = purchaseAttachmentService.getById(id);
        String elsAccount = getTenantId();
        // Ownership is checked first, then send status; either failed check throws
        // IllegalArgumentException and nothing is deleted.
        Assert.isTrue(elsAccount.equals(attachment.getUploadElsAccount()), "非本方上传文件，不可删除");
        Assert.isTrue("0".equals(attachment.getSendStatus()), "已发送的文件，不可删除");
        purchaseAttachmentService.delPurchaseAttachment(id);
        return commonSuccessResult(4);
    }

    /**
     * 采购附件-批量删除
     * @param ids
     * @return
     */
    @AutoLog(value = "采购附件-批量删除",operateType = 4)
    @ApiOperation(value="批量删除", notes="批量删除")
    @GetMapping("/deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
        // Example: "a,b,c" gives three ids; trailing commas are dropped by split, and the list is
        // fixed-size.
        List<String> idList = Arrays.asList(ids.split(","));
        // Unlike single delete, no tenant or send-status check is made here before delegating.
        purchaseAttachmentService.delBatchPurchaseAttachment(idList);
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     * @param id
     * @return
     */
    @ApiOperation(value="通过id查询", notes="通过id查询")
    @GetMapping(value = "/queryById")
    public Result<?> queryById(@RequestParam(name="id") String id) {
        PurchaseAttachment attachmentBuy = purchaseAttachmentService.getById(id);


        // Related records are looked up with the attachment id as their main id.
        List<PurchaseAttachmentRecord> purchaseAttachmentRecordList = purchaseAttachmentRecordService.selectByMainId(id);
        PurchaseAttachmentVO attachmentVO = new PurchaseAttachmentVO();
        // Copies same-named properties from the entity into the view object; the record list is
        // then attached separately.
        BeanUtil.copyProperties(attachmentBuy, attachmentVO);

        attachmentVO.setPurchaseAttachmentRecordList(purchaseAttachmentRecordList);
        return Result.ok(attachmentVO);
    }

    /**
     * 采购附件-附件发送
     *
     * @param sendVO
     * @return
     */
    @AutoLog(value = "采购附件-附件发送", operateType =  3)
    @ApiOperation(value="附件发送", notes="附件发送")
    @PostMapping("/send")
    public Result<?> send(@RequestBody AttachmentSendVO sendVO) {
        // All send logic is in the service; this method only wraps its completion in the common
        // success result.
        purchaseAttachmentService.sendFile(sendVO);
        return commonSuccessResult(4);
    }
}
