/*
 * Exposes attachment endpoints for a paged list, a file download and a multipart upload. Listing
 * and download read PurchaseAttachmentExtDTO records through PurchaseAttachmentExtDTOService.
 * Upload stores each file through FileStoreSignService and saves a PurchaseAttachment through
 * PurchaseAttachmentService. Before saving, upload counts the existing attachments for the head,
 * so new files are numbered after them. Download calls headBuilder to set the filename and content
 * headers before the body is streamed, because headers must be in place before any output is
 * written.
 */
package com.selbelor.modules.material.controller;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.text.CharSequenceUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.attachment.entity.PurchaseAttachment;
import com.selbelor.modules.attachment.service.PurchaseAttachmentService;
import com.selbelor.modules.attachment.storage.StorageFileInfo;
import com.selbelor.modules.attachment.storage.service.FileStoreSignService;
import com.selbelor.modules.material.entity.PurchaseAttachmentExtDTO;
import com.selbelor.modules.material.enumerate.PurchaseAttachmentDisableEnum;
import com.selbelor.modules.material.service.PurchaseAttachmentExtDTOService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.net.URLEncoder;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * @Description: 采购附件
 */
@RestController
@RequestMapping("/attachmentApi/purchaseAttachmentExtDTO")
@Api(tags = "采购附件")
public class PurchaseAttachmentExtDTOController extends BaseController<PurchaseAttachmentExtDTO, PurchaseAttachmentExtDTOService> {

    private static final Logger log = LoggerFactory.getLogger(PurchaseAttachmentExtDTOController.class);

    /**
     * Handles every read (list, download, lookup by head id) and the head-level update done before
     * an upload.
     */
    @Autowired
    private PurchaseAttachmentExtDTOService purchaseAttachmentExtDTOService;
    /**
     * Used only to save new PurchaseAttachment rows during upload.
     */
    @Autowired
    private PurchaseAttachmentService purchaseAttachmentService;
    /**
     * Picked by bean name; it stores uploaded files and turns a stored path into a download path.
     */
    @Resource(name = "fileStoreSignServiceImpl")
    private FileStoreSignService fileStoreSignServiceImpl;

    /**
     * 分页列表查询
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(PurchaseAttachmentExtDTO purchaseAttachment,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // QueryGenerator builds the filter from both the bound entity fields and the raw request
        // parameters; paging defaults to page 1 with 10 rows.
        QueryWrapper<PurchaseAttachmentExtDTO> queryWrapper = QueryGenerator.initQueryWrapper(purchaseAttachment, req.getParameterMap());
        Page<PurchaseAttachmentExtDTO> page = new Page<>(pageNo, pageSize);
        IPage<PurchaseAttachmentExtDTO> pageList = purchaseAttachmentExtDTOService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    @AutoLog(value = "采购附件-下载", operateType = 1)
    @GetMapping(value = "/download")
    public void download(@RequestParam(name = "id") String id, HttpServletResponse response, HttpServletRequest request) {
        // A missing id gives null here, and the following call then fails inside the try, so the
        // error is only logged.
        PurchaseAttachmentExtDTO attachment = purchaseAttachmentExtDTOService.getById(id);
        try {
            headBuilder(response, request, attachment.getFileName());
            purchaseAttachmentExtDTOService.downloadFileWithOutput(response, response.getOutputStream(), attachment.getFilePath(), attachment.getSaveType());
        } catch (Exception e) {
            // Errors are logged and not rethrown, so the client receives whatever headers or
            // partial body were already written, not an error result.
            log.error("文件下载失败" + e.getMessage());
        }
    }

    private void headBuilder(HttpServletResponse response, HttpServletRequest request, String filename) throws Exception {
        // Only user agents where "MSIE" appears after the first character get URL-encoding; all
        // others get the UTF-8 bytes reinterpreted as ISO-8859-1, so the raw UTF-8 bytes travel in
        // the header.
        if (request.getHeader("User-Agent").toUpperCase().indexOf("MSIE") > 0) {
            filename = URLEncoder.encode(filename, "UTF-8");
        } else {
            filename = new String(filename.getBytes("UTF-8"), "ISO8859-1");
        }
        // Allows any origin and exposes Content-Disposition, so browser scripts on other origins
        // can read the download filename.
        response.addHeader("Access-Control-Allow-Origin", "*");
        response.addHeader("Access-Control-Expose-Headers", "Content-Disposition");
        response.addHeader("Content-Disposition", "attachment;filename=\"" + filename + "\"");
        response.setContentType("application/octet-stream");
    }


    @AutoLog(value = "采购附件-上传", operateType = 2)
    @ApiOperation(value = "上传文件", notes = "上传文件")
    @RequestMapping(value = "/upload", method = {RequestMethod.POST})
    public Result<?> upload(HttpServletRequest request) {
        String businessType = request.getParameter("businessType");
        // Assert throws IllegalArgumentException before the try block, so a missing businessType
        // or headId never becomes a Result.error from this method.
        Assert.hasText(businessType, I18nUtil.translate("i18n_alert_RRESAc_50983d0e", "缺少业务类型"));
        String headId = request.getParameter("headId");
        Assert.hasText(headId, I18nUtil.translate("i18n_alert_ESWWxOLV_a67a232", "业务id不能为空"));
        String itemNumber = request.getParameter("itemNumber");
        String fileType = request.getParameter("fileType");

        String materialNumber = request.getParameter("materialNumber");
        String materialName = request.getParameter("materialName");
        String attachmentVersion = request.getParameter("attachmentVersion");
        String effectiveDate = request.getParameter("effectiveDate");
        String expiryDate = request.getParameter("expiryDate");
        String sourceNumber = request.getParameter("sourceNumber");
        String actionRoutePath = request.getParameter("actionRoutePath");

        String saveType = request.getParameter("saveType");
        String caType = request.getParameter("caType");
        String elsAccount = getTenantId();
        // Throws ClassCastException for a non-multipart request, since only a multipart request
        // carries the file map.
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
        try {
            // The existing attachments are read before updateByHeadId runs, so the count below
            // reflects the state before that update.
            List<PurchaseAttachmentExtDTO> purchaseAttachments = purchaseAttachmentExtDTOService.selectByHeadId(headId);
            purchaseAttachmentExtDTOService.updateByHeadId(headId);

            // Sequence numbering continues after existing files: with 3 attachments already on the
            // head, the first new file gets fbk2 "4".
            int i = 0;
            if (!CollectionUtils.isEmpty(purchaseAttachments)) {
                i = purchaseAttachments.size();
            }
            for (Map.Entry<String, MultipartFile> entity : fileMap.entrySet()) {
                //获取上传文件对象
                MultipartFile uploadFile = entity.getValue();
                // A non-blank id from the storage result becomes the attachment id; otherwise the
                // id is left for the save to assign.
                StorageFileInfo fileInfo = fileStoreSignServiceImpl.storeFile(uploadFile, null, saveType, caType);
                PurchaseAttachment attachment = new PurchaseAttachment();
                if (StringUtils.isNotBlank(fileInfo.getId())) {
                    attachment.setId(fileInfo.getId());
                }
                attachment.setBusinessType(businessType);
                attachment.setHeadId(headId);
                attachment.setItemNumber(itemNumber);
                // An empty fileType falls back to "5", and the fallback then applies to every
                // later file in the loop.
                if (CharSequenceUtil.isEmpty(fileType)) {
                    fileType = "5";
                }
                i++;
                attachment.setFbk1(PurchaseAttachmentDisableEnum.ENABLE.getDesc());
                attachment.setFbk2(String.valueOf(i));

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
                attachment.setAttachmentVersion(attachmentVersion);
                attachment.setActionRoutePath(actionRoutePath);
                attachment.setSourceNumber(sourceNumber);
                // Both dates share one try, so if effectiveDate fails to parse, expiryDate is left
                // unset too; the upload continues either way.
                try {
                    attachment.setEffectiveDate(DateUtil.parseDate(effectiveDate));
                    attachment.setExpiryDate(DateUtil.parseDate(expiryDate));
                } catch (Exception e) {
                    log.error("日期转化失败：【effectiveDate-" + effectiveDate + "】，【expiryDate-" + expiryDate + "】");
                }
                // The method returns on the first successful save, so at most one file from the
                // map is stored per request; a failed save moves on to the next file.
                if (purchaseAttachmentService.save(attachment)) {
                    // The absolute download path is set only on the returned object, after the row
                    // is saved.
                    attachment.setAbsoluteFilePath(this.fileStoreSignServiceImpl.getDownloadPath(attachment.getFilePath(), attachment.getSaveType()));
                    return Result.ok(attachment);
                }

            }
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            // Storage, database and other failures inside the loop come back as an error result
            // carrying the exception message.
            return Result.error(e.getMessage());
        }
        // Reached when the file map is empty or every save returned false.
        return Result.error(I18nUtil.translate("i18n_field_XVKm_24addeea", "上传失败"));
    }
}
