/*
 * Exposes REST endpoints for sale attachments of the current tenant: paged listing, lookup by id,
 * upload to disk, streaming download, single and batch delete, and sending. Upload writes files
 * under the configured root in a per-tenant, per-day folder. It then saves a SaleAttachment row
 * whose filePath is relative to that root. Download rebuilds the absolute path by prefixing the
 * same root, so both depend on uploadpath staying unchanged. List, download and queryById filter
 * on the els_account column, while delete checks the recorded upload account instead.
 */
package com.selbelor.modules.attachment.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.attachment.entity.SaleAttachment;
import com.selbelor.modules.attachment.service.SaleAttachmentService;
import com.selbelor.modules.attachment.vo.AttachmentSendVO;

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

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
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
 * @description 销售附件管理
 */
@Api(tags="销售附件")
@RestController
@RequestMapping("/attachment/saleAttachment")
@Slf4j
public class SaleAttachmentController extends BaseController<SaleAttachment, SaleAttachmentService> {

    /**
     * Performs every read, write and delete of attachment rows in this controller.
     */
    @Autowired
    private SaleAttachmentService attachmentSaleService;

    /**
     * Root directory for uploaded files, read from the els.path.upload property; upload writes
     * beneath it and download resolves stored relative paths against it.
     */
    @Value(value = "${els.path.upload}")
    private String uploadpath;

    /**
     * Pattern for the daily subfolder name, eight digits of year, month and day, so uploads made
     * on the same day share one folder.
     */
    private final static String STR_FORMAT = "yyyyMMdd";

    private final static String STR_SPLIT = "_";
    private final static String STR_DOT = ".";

    /**
     * 分页列表查询
     *
     * @param attachmentSale
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value="分页列表查询", notes="分页列表查询")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(SaleAttachment attachmentSale,
                                   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
                                   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
                                   HttpServletRequest req) {
        // Builds conditions from the entity's filled fields and the raw request parameters; the
        // tenant equality added next narrows whatever they produce, since QueryWrapper joins
        // conditions with AND by default.
        QueryWrapper<SaleAttachment> queryWrapper = QueryGenerator.initQueryWrapper(attachmentSale, req.getParameterMap());
        // pageNo is 1-based, so the defaults return the first ten rows.
        Page<SaleAttachment> page = new Page<SaleAttachment>(pageNo, pageSize);
        queryWrapper.eq("els_account", TenantContext.getTenant());
        IPage<SaleAttachment> pageList = attachmentSaleService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 销售附件-上传
     *
     * @param request
     * @return
     */
    @AutoLog(value = "销售附件-上传",operateType = 2)
    @ApiOperation(value="上传文件", notes = "上传文件")
    @RequestMapping(value = "/upload", method = RequestMethod.POST)
    public Result<?> upload(HttpServletRequest request){

        // The four parameters are copied onto the saved row, and only businessType is checked for
        // presence.
        String businessType = request.getParameter("businessType");

        String headId = request.getParameter("headId");

        String itemNumber = request.getParameter("itemNumber");

        String fileType = request.getParameter("fileType");

        // Rejects the request before any directory is created or file is read.
        if (StringUtils.isBlank(businessType)) {
            return Result.error("缺少业务类型");
        }

        String bizPath = "files";

        //防止图片重名被覆盖，在文件名称后加时间戳
        //获取当前时间
        LocalDateTime time = LocalDateTime.now();
        // The target folder becomes uploadpath/files/<tenant>/<yyyyMMdd>.
        DateTimeFormatter dtf = DateTimeFormatter.ofPattern(STR_FORMAT);
        String nowday = dtf.format(time);

        //判断文件夹是否已存在
        File file = new File(uploadpath+ File.separator+bizPath+File.separator+TenantContext.getTenant()+File.separator+nowday);
        // mkdirs also creates the missing tenant and date levels in one call.
        if(!file.exists()){
            file.mkdirs();// 创建文件根目录
        }

        //获取文件
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        //遍历map获取multipartFile文件
        Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();

        try {
            // The method returns inside the loop after saving, so each request stores the first
            // entry of the file map; an empty map skips the loop and reaches the error result.
            for(Map.Entry<String, MultipartFile> entity : fileMap.entrySet()){
                //获取到文件
                MultipartFile uploadFile = entity.getValue();

                //获取文件名
                String documentName = uploadFile.getOriginalFilename();
                //去掉客户端文件名中的路径部分，防止写到上传目录之外
                String baseName = documentName.substring(Math.max(documentName.lastIndexOf('/'), documentName.lastIndexOf('\\')) + 1);
                //文件后缀
                String fileName;
                // Only a dot after the first character counts as an extension: report.pdf becomes
                // report_1700000000000.pdf, while .env (dot at index 0) or README take the else
                // branch and become .env_<millis>. A client name such as C:\docs\a.txt has already
                // been cut to a.txt above.
                int suffixLocation = baseName.lastIndexOf(".");
                if(suffixLocation > 0){
                    //获取文件后缀
                    String documentType = baseName.substring(suffixLocation+1);
                    //合成文件名+时间戳的方式，避免文件名重复
                    fileName = baseName.substring(0, baseName.lastIndexOf(".")) + "_" + System.currentTimeMillis() + "." + documentType;
                }else{
                    fileName = baseName + "_" + System.currentTimeMillis();
                }
                //文件上传后的路径
                String documentLocation = File.separator+bizPath+File.separator+TenantContext.getTenant()+File.separator+nowday + File.separator + fileName;

                // Turns Windows separators into '/', so the stored path has the same form on every
                // platform.
                if(documentLocation.contains("\\")){
                    documentLocation = documentLocation.replace("\\", "/");
                }

                // The physical write uses the folder object, while documentLocation is what gets
                // persisted.
                String savePath = file.getPath() + File.separator + fileName;

                File savefile = new File(savePath);
                // The file is written to disk before the database row is saved.
                FileCopyUtils.copy(uploadFile.getBytes(), savefile);

                SaleAttachment attachment = new SaleAttachment();
                attachment.setBusinessType(businessType);
                attachment.setHeadId(headId);
                attachment.setItemNumber(itemNumber);
                attachment.setFileType(fileType);
                attachment.setUploadSubAccount(getCurrentUser().getSubAccount());
                attachment.setUploadElsAccount(TenantContext.getTenant());
                // Stores the client's original name, not the timestamped disk name.
                attachment.setFileName(documentName);
                attachment.setFileSize(String.valueOf(uploadFile.getSize()));
                attachment.setFilePath(documentLocation);
                // The value '0' marks the row as not yet sent or received; delete refuses rows
                // whose sendStatus is no longer '0'.
                attachment.setSendStatus("0");
                attachment.setReceiveStatus("0");
                attachment.setUploadTime(new Date());

                attachmentSaleService.save(attachment);
                return Result.ok(attachment);
            }
        } catch (IOException e) {
            // IO failures are logged and fall through to the generic error result.
            log.error(e.getMessage(), e);
        }

        return Result.error("上传失败");
    }

    /**
     * 销售附件-下载
     *
     * @param id
     * @param response
     */
    @AutoLog(value = "销售附件-下载",operateType = 1)
    @GetMapping("/download")
    public void download(@RequestParam(name = "id") String id, HttpServletResponse response) {
        // Declared outside the try so the finally block can close whichever stream was opened.
        InputStream inputStream = null;
        OutputStream outputStream = null;

        // Requires both the id and the tenant to match, so an id from another tenant yields no
        // row.
        SaleAttachment attachment = attachmentSaleService.getOne(new QueryWrapper<SaleAttachment>().eq("id", id).eq("els_account", TenantContext.getTenant()));

        try {
            // 读取文件流
            String localPath = uploadpath;
            // Joins the root and the stored relative path, e.g. root + separator +
            // /files/<tenant>/<day>/a_<millis>.txt.
            String downloadFilePath = localPath + File.separator + attachment.getFilePath();

            File file = new File(downloadFilePath);

            // When the file is absent nothing is written and the response body stays empty.
            if (file.exists()) {
                // The header carries the timestamped disk name; its UTF-8 bytes are reread as
                // ISO-8859-1, so non-ASCII names reach the header as raw UTF-8 bytes.
                response.addHeader(HttpHeaders.CONTENT_DISPOSITION, "attachment;fileName=" + new String(file.getName().getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1));

                //向客户端回写
                inputStream = new BufferedInputStream(new FileInputStream(file));
                outputStream = response.getOutputStream();
                // Copies in 1 KB chunks; read returns -1 at end of stream, which ends the loop.
                byte[] buf = new byte[1024];
                int len;
                while ((len = inputStream.read(buf)) > 0) {
                    outputStream.write(buf, 0, len);
                }
                outputStream.flush();
            }
        } catch (Exception e) {
            // Failures are only logged, and the client receives whatever was already written.
            log.error("文件下载失败" + e.getMessage());
        } finally {
            //关闭流
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 销售附件-删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "销售附件-删除",operateType = 4)
    @ApiOperation(value="通过id删除", notes="通过id删除")
    @GetMapping("/delete")
    public Result<?> delete(@RequestParam(name="id") String id) {
        // getById applies no tenant filter; ownership is checked against uploadElsAccount below.
        SaleAttachment attachment = attachmentSaleService.getById(id);
        String elsAccount = getTenantId();
        // Spring's Assert throws IllegalArgumentException with this message when the condition is
        // false, so nothing is deleted.
        Assert.isTrue(elsAccount.equals(attachment.getUploadElsAccount()), "非本方上传文件，不可删除");
        Assert.isTrue("0".equals(attachment.getSendStatus()), "已发送的文件，不可删除");
        attachmentSaleService.delAttachmentSale(id);
        return commonSuccessResult(4);
    }


    /**
     * 销售附件-批量删除
     * @param ids
     * @return
     */
    @AutoLog(value = "销售附件-批量删除",operateType = 4)
    @ApiOperation(value="批量删除", notes="批量删除")
    @GetMapping("/deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
        // Splits the comma-separated ids, e.g. "a,b" becomes [a, b].
        List<String> idList = Arrays.asList(ids.split(","));
        attachmentSaleService.delBatchAttachmentSale(idList);
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     * @param id
     * @return
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Gives null data when the id does not exist or belongs to another tenant.
        SaleAttachment attachmentSale = attachmentSaleService.getOne(new QueryWrapper<SaleAttachment>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        return Result.ok(attachmentSale);
    }

    /**
     * 销售附件-附件发送
     *
     * @param sendVO
     * @return
     */
    @AutoLog(value = "销售附件-附件发送",operateType = 3)
    @ApiOperation(value = "附件发送", notes = "附件发送")
    @PostMapping("/send")
    public Result<?> send(@RequestBody AttachmentSendVO sendVO) {
        // Delegates entirely to the service; this method adds no checks of its own.
        attachmentSaleService.sendFile(sendVO);
        return commonSuccessResult(4);
    }
}
