/*
 * Serves HTTP endpoints for records of files attached to qualification applications: paged
 * listing, create, edit, single and batch delete, lookup by id, and download of the stored file.
 * Create, edit and delete go through the service's own save, update and delete methods. Listing
 * and lookup use the generic page and getById calls. Edit and delete answer through the inherited
 * commonSuccessResult. The download builds a path under the configured upload root, either from a
 * stored record's file address or from a raw address parameter. It checks that the path stays
 * under that root, then streams the bytes into the response.
 */
package com.selbelor.modules.qualificationApply.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.qualificationApply.entity.QualificationApplyFile;
import com.selbelor.modules.qualificationApply.service.QualificationApplyFileService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 资质申请文件
 */
@Api(tags = "资质申请文件")
@RestController
@RequestMapping("/qualificationApply/qualificationApplyFile")
public class QualificationApplyFileController extends BaseController<QualificationApplyFile, QualificationApplyFileService> {
    /**
     * Used only by download, to log the resolved path and any failure while streaming.
     */
    private static final Logger log = LoggerFactory.getLogger(QualificationApplyFileController.class);
    @Autowired
    private QualificationApplyFileService qualificationApplyFileService;

    /**
     * Root directory taken from the els.path.upload property; every download path is built from it
     * and must normalize to a location beneath it, with a relative root resolved against the
     * working directory.
     */
    @Value("${els.path.upload}")
    private String uploadpath;

    /**
     * 分页列表查询
     *
     * @param qualificationApplyFile
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping("/list")
    public Result<?> queryPageList(QualificationApplyFile qualificationApplyFile,
            @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
            @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
            HttpServletRequest req) {
        // QueryGenerator turns the bound entity fields and raw request parameters into query
        // conditions.
        QueryWrapper<QualificationApplyFile> queryWrapper = QueryGenerator.initQueryWrapper(qualificationApplyFile, req.getParameterMap());
        // MyBatis-Plus pages are 1-based, so pageNo=2 with pageSize=10 asks for rows 11 to 20; the
        // defaults give the first ten rows.
        Page<QualificationApplyFile> page = new Page<QualificationApplyFile>(pageNo, pageSize);
        IPage<QualificationApplyFile> pageList = qualificationApplyFileService.page(page, queryWrapper);
        return Result.ok(pageList);
    }


    /**
     * 添加
     *
     * @param qualificationApplyFile
     * @return
     */
    @AutoLog("资质申请文件-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping("/add")
    public Result<?> add(@RequestBody QualificationApplyFile qualificationApplyFile) {
        // The response carries the same request object after the service call, so anything the
        // service sets on it is visible to the caller.
        qualificationApplyFileService.saveQualificationApplyFile(qualificationApplyFile);
        return Result.ok(qualificationApplyFile);
    }

    /**
     * 编辑
     *
     * @param qualificationApplyFile
     * @return
     */
    @AutoLog("资质申请文件-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping("/edit")
    public Result<?> edit(@RequestBody QualificationApplyFile qualificationApplyFile) {
        qualificationApplyFileService.updateQualificationApplyFile(qualificationApplyFile);
        // Unlike add, the edited entity is not echoed back; the inherited helper builds the reply
        // from the code 3.
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog("资质申请文件-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping("/delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        qualificationApplyFileService.delQualificationApplyFile(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog("资质申请文件-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping("/deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // Splitting on commas does no trimming: "a, b" gives "a" and " b", and "a,,b" keeps an
        // empty id, while a trailing comma adds nothing because String.split drops trailing empty
        // parts.
        List<String> idList = Arrays
                .asList(ids.split(","));
        qualificationApplyFileService.delBatchQualificationApplyFile(idList);
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping("/queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // MyBatis-Plus getById returns null for an unknown id, which is then wrapped in an ok
        // result.
        QualificationApplyFile qualificationApplyFile = qualificationApplyFileService.getById(id);
        return Result.ok(qualificationApplyFile);
    }

    /**
     * 下载附件
     *
     * @param id
     * @param response
     */
    @AutoLog(value = "采购附件-下载", operateType = 1)
    @GetMapping(value = "/download")
    public void download(@RequestParam(name = "id") String id, HttpServletResponse response,@RequestParam(name = "address", required = false) String address) {
        // The id parameter is required, so the address branch is taken only when id is sent empty;
        // a non-empty id always wins and address is then ignored, while a null address is
        // concatenated as the text null.
        String path="";
        if (StringUtils.isNotEmpty(id)){
            QualificationApplyFile qualificationApplyFile = qualificationApplyFileService.getById(id);
            path = uploadpath + File.separator + qualificationApplyFile.getFileAddress();
        }else {
            path =uploadpath + File.separator + address;
        }
        log.info("QualificationApplyFileController download file path :{}", path);
        // Path.startsWith compares whole name elements. With root /data/upload, the address
        // ../etc/x normalizes to /data/etc/x and is rejected, and /data/upload2/x is also
        // rejected.
        File file = new File(path);
        // only files inside the upload directory may be served
        boolean insideUploadDir = file.toPath().toAbsolutePath().normalize()
                .startsWith(new File(uploadpath).toPath().toAbsolutePath().normalize());
        // The assertion throws IllegalArgumentException with the translated message before any
        // byte is written to the response.
        Assert.isTrue(insideUploadDir && file.exists(), I18nUtil.translate("", "附件不存在或已被删除"));
        // Try-with-resources closes the file stream and then the response stream, even when
        // copying fails.
        try (OutputStream outputStream = response.getOutputStream();
                InputStream inputStream = new BufferedInputStream(new FileInputStream(file))
        ) {
            // Re-reading the UTF-8 bytes as ISO-8859-1 turns each byte into one header character,
            // for example one Chinese character into three, so a client decoding the header as
            // UTF-8 gets the original name back.
            response.addHeader("Content-Disposition", "qualificationApplyFile;fileName=" + 
                    new String(file.getName().getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1));
            // Copies in 1024-byte chunks; read returns -1 at end of file, which ends the loop.
            byte[] buf = new byte[1024];
            int len = 0;
            while ((len = inputStream.read(buf)) > 0) {
                outputStream.write(buf, 0, len);
            }
            outputStream.flush();
        } catch (Exception e) {
            // Failures are only logged, so the client may receive a truncated body with no error
            // result.
            log.error("文件下载失败" + e.getMessage());
        }
    }

}
