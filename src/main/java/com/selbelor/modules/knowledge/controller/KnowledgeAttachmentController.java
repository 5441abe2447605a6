/*
 * Manages each tenant's files for a question-and-answer knowledge base, kept in step with an
 * external langchain service reached through iPaaS. An upload first writes each file under the
 * tenant's folder in the upload path. It then asks the service to ingest that file and records a
 * database row only after the service reports success. Delete works in the other order, removing
 * the document from the service before the row, while download streams the stored file back
 * through the file store. Add and delete both build the remote knowledge-base id from the same
 * prefix plus the tenant account, so each tenant has its own base.
 */
package com.selbelor.modules.knowledge.controller;

import cn.hutool.core.io.FileUtil;
import cn.hutool.core.io.IoUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.attachment.storage.service.FileStoreSignService;
import com.selbelor.modules.service.SrmToIPaasService;
import com.selbelor.modules.knowledge.entity.KnowledgeAttachment;
import com.selbelor.modules.knowledge.service.KnowledgeAttachmentService;
import com.selbelor.modules.system.service.ElsIpaasConfigService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import java.io.BufferedOutputStream;
import java.io.File;
import java.net.URLEncoder;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 问答库管理
 */
@Tag(name = "问答库管理")
@RestController
@RequestMapping("/base/knowledgeAttachment")
@Slf4j
public class KnowledgeAttachmentController extends BaseController<KnowledgeAttachment, KnowledgeAttachmentService> {
    /**
     * Does the paging, the row inserts after a successful upload and the row deletes.
     */
    @Autowired
    private KnowledgeAttachmentService knowledgeAttachmentService;

    /**
     * Read from the Spring Environment once, when the class is first loaded, so the application
     * context must already be reachable then and later changes to the property are not seen.
     */
    private static final String UPLOAD_PATH = SpringContextUtils.getBean(Environment.class).getProperty("els.path.upload");
    /**
     * Base address that, joined with /opt/upFiles and the relative save path, gives the remote
     * service the location of an uploaded file.
     */
    private static final String SERVICE_BASE = SpringContextUtils.getBean(Environment.class).getProperty("els.config.service.address");
    /**
     * Prefix joined with the tenant account to name the tenant's knowledge base on the remote
     * service.
     */
    private static final String KNOWLEDGE_BASE = "v5srm_";

    /**
     * The named bean fixes which FileStoreSignService implementation serves downloads.
     */
    @Resource(name = "fileStoreSignServiceImpl")
    private FileStoreSignService fileStoreSignService;

    /**
     * Carries every call to the langchain service; the interface codes come from
     * ipaasConfigService.
     */
    @Autowired
    private SrmToIPaasService srmToIPaasService;

    @Autowired
    private ElsIpaasConfigService ipaasConfigService;

    /**
     * 分页列表查询
     *
     * @param knowledgeAttachment
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("knowledge#knowledgeAttachment:list")
    public Result<?> queryPageList(KnowledgeAttachment knowledgeAttachment, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        QueryWrapper<KnowledgeAttachment> queryWrapper = QueryGenerator.initQueryWrapper(knowledgeAttachment, req.getParameterMap());
        Page<KnowledgeAttachment> page = new Page<KnowledgeAttachment>(pageNo, pageSize);
        IPage<KnowledgeAttachment> pageList = knowledgeAttachmentService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param files
     * @return
     */
    @AutoLog("问答库管理-添加")
    @Operation(summary = "添加", description = "添加")
    @PostMapping("/add")
    @RequiresPermissions("knowledge#knowledgeAttachment:add")
    public Result<?> add(@RequestParam("files") MultipartFile[] files) {

        // The tenant account picks both the folder and the knowledge base. For tenant 100000 on
        // Unix, savePath is /knowledgeAttachment/100000/ and rootPath is the configured upload
        // path followed by it.
        String elsAccount = this.getTenantId();
        String savePath = File.separator + "knowledgeAttachment" + File.separator + elsAccount + File.separator;
        String rootPath = UPLOAD_PATH + savePath;

        // One try covers the whole loop, so the first failing file stops the rest. Its error,
        // including the langchain failure thrown below, comes out with the upload-failed prefix,
        // and files already written to disk earlier in the loop stay there.
        try {
            for (MultipartFile uploadFile : files) {
                KnowledgeAttachment attachment = new KnowledgeAttachment();
                // 只取文件名部分，去掉客户端带来的路径
                String fileName = FileUtil.getName(uploadFile.getOriginalFilename());
                // 判断文件夹是否存在
                if (!FileUtil.exist(rootPath)) {
                    //不存在，递归生成文件夹
                    FileUtil.mkdir(rootPath);
                }
                //先保存到本地
                File attachmentFile = new File(rootPath + fileName);
                // The file is written, flushed and closed before the remote call, so the copy on
                // disk is complete when the service is asked to ingest it.
                BufferedOutputStream out = FileUtil.getOutputStream(attachmentFile);
                IoUtil.copy(uploadFile.getInputStream(), out, 8192);
                out.flush();
                out.close();

                //通过iPaaS传至langchain服务
                JSONObject paramObj = new JSONObject();
                // For tenant 100000 this gives v5srm_100000, the same id that delete later sends.
                paramObj.put("knowledge_base_id", KNOWLEDGE_BASE + elsAccount);
                // Gives the service a location, not the file's bytes; on Unix, a.pdf for tenant
                // 100000 becomes the base address followed by
                // /opt/upFiles/knowledgeAttachment/100000/a.pdf.
                paramObj.put("file", SERVICE_BASE + "/opt/upFiles" + savePath + fileName);
                // The interface code is looked up by the glm_upload_file key, so the remote
                // endpoint can be changed in iPaaS configuration.
                JSONObject result = srmToIPaasService.callIPaasInterface(paramObj, "valueAddedApplication", ipaasConfigService.getIpaasInterfaceCode("glm_upload_file"));
                // Success needs both a data object in the reply and a code of 200 inside it; any
                // other reply ends in the else branch.
                if (result.containsKey("data") && result.getJSONObject("data").getInteger("code") == 200) {
                    //存入数据库
                    attachment.setFileName(fileName);
                    attachment.setFileSize(String.valueOf(uploadFile.getSize()));
                    // Only the relative path is kept, without the upload root; download passes
                    // this value to the file store with the local storage type.
                    attachment.setFilePath(savePath + fileName);
                    knowledgeAttachmentService.save(attachment);
                } else {
                    // Thrown inside the try, so the catch below rethrows it with the upload-failed
                    // prefix added.
                    throw new ELSBootException("调用langchain服务失败！");
                }
            }
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            throw new ELSBootException("上传文件失败" + e.getMessage());
        }
        return this.commonSuccessResult(2);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog("问答库管理-通过id删除")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping("/delete")
    @RequiresPermissions("knowledge#knowledgeAttachment:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // The lookup matches both id and the current tenant, so an id that belongs to another
        // tenant is treated as missing.
        KnowledgeAttachment knowledgeAttachment = knowledgeAttachmentService.getOne(new QueryWrapper<KnowledgeAttachment>()
                .eq("id", id)
                .eq("els_account", TenantContext.getTenant()));
        if (knowledgeAttachment == null) {
            throw new ELSBootException("附件不存在！");
        }

        //调用langchain接口删除
        JSONObject paramObj = new JSONObject();
        JSONObject baseObj = new JSONObject();
        // Rebuilds the knowledge-base id from the same prefix and tenant account used at upload.
        baseObj.put("knowledge_base_id", KNOWLEDGE_BASE + this.getTenantId());
        // The document is named by the stored file name, the same name whose path was sent on
        // upload.
        baseObj.put("doc_name", knowledgeAttachment.getFileName());
        paramObj.put("base", baseObj);
        // The body is the two-character string {} placed inside the JSON, not a nested object.
        paramObj.put("body", "{}");

        JSONObject result = srmToIPaasService.callIPaasInterface(paramObj, "valueAddedApplication", ipaasConfigService.getIpaasInterfaceCode("glm_delete_file"));
        // Unlike add, this checks only that the reply has a data key and does not look at any code
        // inside it.
        if (result.containsKey("data")) {
            // The row is removed only after the remote call has answered; otherwise an exception
            // is thrown and the row stays.
            knowledgeAttachmentService.delete(id);
        } else {
            throw new ELSBootException("调用langchain服务失败！");
        }

        return this.commonSuccessResult(4);
    }

    @AutoLog(value = "采购附件-下载", operateType = 1)
    @GetMapping("/download")
    @RequiresPermissions("knowledge#knowledgeAttachment:download")
    public void download(@RequestParam(name = "id") String id, HttpServletResponse response, HttpServletRequest request) {
        // If no attachment matches this id and tenant, the null record causes an exception inside
        // the try, which is logged and reported to the client as an error.
        KnowledgeAttachment knowledgeAttachment = knowledgeAttachmentService.getOne(new QueryWrapper<KnowledgeAttachment>()
                .eq("id", id)
                .eq("els_account", TenantContext.getTenant()));
        // Headers are set before any bytes are written, because they can no longer change once the
        // body starts to stream.
        try {
            headBuilder(response, request, knowledgeAttachment.getFileName());
            // Streams the file straight into the response, reading the stored relative path from
            // local storage.
            fileStoreSignService.downloadFileWithOutput(response, response.getOutputStream(), knowledgeAttachment.getFilePath(), "local");
        } catch (Exception e) {
            // Logs only the message, without the stack trace, before reporting the failure to the
            // client.
            log.error("文件下载失败" + e.getMessage());
            throw new ELSBootException("文件下载失败" + e.getMessage());
        }
    }

    /**
     * Prepares the response headers that make a browser save the body as a file with its original
     * name.
     */
    private void headBuilder(HttpServletResponse response, HttpServletRequest request, String filename) throws Exception {
        // The MSIE marker comes after the opening Mozilla token in such User-Agent strings, so a
        // match index above 0 is enough. Those browsers get URL encoding, so a b.pdf becomes
        // a+b.pdf and Chinese names become percent-escaped UTF-8.
        if (request.getHeader("User-Agent").toUpperCase().indexOf("MSIE") > 0) {
            filename = URLEncoder.encode(filename, "UTF-8");
        } else {
            // Other browsers get the UTF-8 bytes reread as ISO-8859-1, so the header carries the
            // name's raw UTF-8 bytes unchanged.
            filename = new String(filename.getBytes("UTF-8"), "ISO8859-1");
        }
        response.addHeader("Access-Control-Allow-Origin", "*");
        // Without this line, a cross-origin script cannot read Content-Disposition and so cannot
        // see the file name.
        response.addHeader("Access-Control-Expose-Headers", "Content-Disposition");
        response.addHeader("Content-Disposition", "attachment;filename=\"" + filename + "\"");
        response.setContentType("application/octet-stream");
    }
}
