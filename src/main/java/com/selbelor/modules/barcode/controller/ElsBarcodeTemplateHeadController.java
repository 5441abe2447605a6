/*
 * Exposes HTTP endpoints for barcode print templates, each made of a head record and its item
 * lines. Paged listing, create, edit and delete go through the head service, which receives the
 * head and its item list together. Item lookups go through the item service, keyed by head id.
 * Lookups by id filter on the current tenant from TenantContext. Two endpoints work on LODOP
 * script text: templateResolve splits a pasted script into item lines, and templatePreview
 * rebuilds a multi-page script from stored items, while a last endpoint streams a setup executable
 * from the classpath to the client.
 */
package com.selbelor.modules.barcode.controller;

import cn.hutool.core.io.resource.ClassPathResource;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.barcode.entity.ElsBarcodeTemplateHead;
import com.selbelor.modules.barcode.entity.ElsBarcodeTemplateItem;
import com.selbelor.modules.barcode.enumerate.ElsBarcodeFiledType;
import com.selbelor.modules.barcode.service.ElsBarcodeTemplateHeadService;
import com.selbelor.modules.barcode.service.ElsBarcodeTemplateItemService;
import com.selbelor.modules.barcode.vo.ElsBarcodeTemplateHeadVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 条码模板头表
 */
@Slf4j
@RestController
@RequestMapping("/base/barcode/elsBarcodeTemplateHead")
@Tag(name = "条码模板头表")
public class ElsBarcodeTemplateHeadController extends BaseController<ElsBarcodeTemplateHead, ElsBarcodeTemplateHeadService> {

    /**
     * Handles head reads and writes, including saving or updating a head together with its item
     * list.
     */
    @Autowired
    private ElsBarcodeTemplateHeadService elsBarcodeTemplateHeadService;

    /**
     * Loads item lines by head id for the query and preview endpoints.
     */
    @Autowired
    private ElsBarcodeTemplateItemService elsBarcodeTemplateItemService;

    /**
     * 分页列表查询
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @PermissionDataView(businessType = "barcodeTemplate")
    @RequiresPermissions("barcode#elsBarcodeTemplateHead:list")
    public Result<?> queryPageList(ElsBarcodeTemplateHead elsBarcodeTemplateHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Filter conditions come from the bound entity fields plus the raw request parameter map;
        // pageNo is 1-based, so the defaults ask for the first page of 10 rows.
        QueryWrapper<ElsBarcodeTemplateHead> queryWrapper = QueryGenerator.initQueryWrapper(elsBarcodeTemplateHead, req.getParameterMap());
        Page<ElsBarcodeTemplateHead> page = new Page<>(pageNo, pageSize);
        IPage<ElsBarcodeTemplateHead> pageList = elsBarcodeTemplateHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     */
    @SrmValidated
    @AutoLog(busModule = "条码模板头表", value = "添加")
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/add")
    @PermissionDataOpt(businessType = "barcodeTemplate", beanClass = ElsBarcodeTemplateHeadService.class)
    @RequiresPermissions("barcode#elsBarcodeTemplateHead:add")
    public Result<?> add(@RequestBody ElsBarcodeTemplateHeadVO elsBarcodeTemplateHeadPage) {
        ElsBarcodeTemplateHead elsBarcodeTemplateHead = new ElsBarcodeTemplateHead();
        // The VO carries the head fields plus the item list; copying into a fresh entity lets the
        // service take the head and its items as separate arguments, and that entity is the
        // response body.
        BeanUtils.copyProperties(elsBarcodeTemplateHeadPage, elsBarcodeTemplateHead);
        elsBarcodeTemplateHeadService.saveMain(elsBarcodeTemplateHead, elsBarcodeTemplateHeadPage.getElsBarcodeTemplateItemList());
        return Result.ok(elsBarcodeTemplateHead);
    }

    /**
     * 编辑
     */
    @SrmValidated
    @AutoLog(busModule = "条码模板头表", value = "编辑")
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @PermissionDataOpt(businessType = "barcodeTemplate", beanClass = ElsBarcodeTemplateHeadService.class)
    @RequiresPermissions("barcode#elsBarcodeTemplateHead:edit")
    public Result<?> edit(@RequestBody ElsBarcodeTemplateHeadVO elsBarcodeTemplateHeadPage) {
        ElsBarcodeTemplateHead elsBarcodeTemplateHead = new ElsBarcodeTemplateHead();
        BeanUtils.copyProperties(elsBarcodeTemplateHeadPage, elsBarcodeTemplateHead);
        // Same split as add, but handed to updateMain for an existing head and its items.
        elsBarcodeTemplateHeadService.updateMain(elsBarcodeTemplateHead, elsBarcodeTemplateHeadPage.getElsBarcodeTemplateItemList());
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     */
    @AutoLog(busModule = "条码模板头表", value = "通过id删除")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @RequiresPermissions("barcode#elsBarcodeTemplateHead:delete")
    @GetMapping(value = "/delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        elsBarcodeTemplateHeadService.delMain(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     */
    @RequiresPermissions("barcode#elsBarcodeTemplateHead:deleteBatch")
    @AutoLog(busModule = "条码模板头表", value = "批量删除")
    @Operation(summary = "批量删除", description = "批量删除")
    @GetMapping(value = "/deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // ids arrives as one comma-separated string, so "a,b" becomes the list [a, b]; nothing is
        // trimmed, so spaces around commas stay part of an id.
        elsBarcodeTemplateHeadService.delBatchMain(Arrays.asList(ids.split(",")));
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     */
    @RequiresPermissions("barcode#templateHead:queryById")
    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping(value = "/queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // The head is restricted to the current tenant's els_account, but the item list below is
        // fetched by id alone.
        ElsBarcodeTemplateHead elsBarcodeTemplateHead = elsBarcodeTemplateHeadService.getOne(new QueryWrapper<ElsBarcodeTemplateHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        ElsBarcodeTemplateHeadVO elsBarcodeTemplateHeadVO = new ElsBarcodeTemplateHeadVO();
        BeanUtils.copyProperties(elsBarcodeTemplateHead, elsBarcodeTemplateHeadVO);
        List<ElsBarcodeTemplateItem> elsBarcodeTemplateItemList = elsBarcodeTemplateItemService.selectByMainId(id);
        elsBarcodeTemplateHeadVO.setElsBarcodeTemplateItemList(elsBarcodeTemplateItemList);
        return Result.ok(elsBarcodeTemplateHeadVO);

    }

    /**
     * 通过条码模板头表id查询条码模板行表
     */
    @RequiresPermissions("barcode#elsBarcodeTemplateHead:queryById")
    @Operation(summary = "通过条码模板头表id查询条码模板行表", description = "通过条码模板头表id查询条码模板行表")
    @GetMapping(value = "/queryElsBarcodeTemplateItemByMainId")
    public Result<?> queryElsBarcodeTemplateItemListByMainId(@RequestParam(name = "id") String id) {
        ElsBarcodeTemplateHead elsBarcodeTemplateHead = elsBarcodeTemplateHeadService.getOne(
                new QueryWrapper<ElsBarcodeTemplateHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        // A head that is missing or belongs to another tenant yields an empty list, so item rows
        // are only returned after the tenant check passes.
        if (elsBarcodeTemplateHead == null) {
            return Result.ok(new ArrayList<ElsBarcodeTemplateItem>());
        }
        List<ElsBarcodeTemplateItem> elsBarcodeTemplateItemList = elsBarcodeTemplateItemService.selectByMainId(id);
        return Result.ok(elsBarcodeTemplateItemList);
    }

    /**
     * 模板预览
     */
    @RequiresPermissions("barcode#elsBarcodeTemplateHead:templatePreview")
    @AutoLog(busModule = "条码模板头表", value = "模板预览")
    @Operation(summary = "模板预览", description = "模板预览")
    @GetMapping(value = "/templatePreview")
    public Result<?> templatePreview(@RequestParam(name = "id") String id) {
        ElsBarcodeTemplateHead elsBarcodeTemplateHead = elsBarcodeTemplateHeadService.getOne(
                new QueryWrapper<ElsBarcodeTemplateHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        // maxLength ends as the largest count of comma-separated values in any CHANGE item's
        // datasource, and it is held in a one-element array because the lambda may only capture
        // effectively final locals; for example, CHANGE datasources "A,B,C" and "X" give 3.
        List<ElsBarcodeTemplateItem> elsBarcodeTemplateItemList = elsBarcodeTemplateItemService.selectByMainId(id);
        // 声明最大模板数
        final Integer[] maxLength = {0};

        // 获取最多模板
        elsBarcodeTemplateItemList.stream().filter(item -> ElsBarcodeFiledType.CHANGE.value().equals(item.getFiledType()))
                .forEach(info -> maxLength[0] = info.getDatasource().split(",").length>maxLength[0].intValue()?
                        info.getDatasource().split(",").length:maxLength[0]);
        // 拼接部分打印
        StringBuffer buffer = new StringBuffer();
        // Builds one page's script: CHANGE statements are kept verbatim so they can be found and
        // replaced later, while any other statement has everything after its last comma replaced
        // by its datasource in single quotes plus "');", so "LODOP.ADD_PRINT_TEXT(1,2,3,4,"x")"
        // with datasource "Hi" becomes "LODOP.ADD_PRINT_TEXT(1,2,3,4,'Hi');".
        for (ElsBarcodeTemplateItem item : elsBarcodeTemplateItemList) {
            if (ElsBarcodeFiledType.CHANGE.value().equals(item.getFiledType())) {
               buffer.append(item.getDesignContent()+";");
            } else {
                buffer.append(item.getDesignContent().substring(0,item.getDesignContent().lastIndexOf(",")+1))
                       .append("'").append(item.getDatasource()).append("');");
            }
        }
        // One copy of the page script per value slot; with no CHANGE items maxLength is 0, so no
        // page copies are made and no item content follows the header.
        String[] result= new String[maxLength[0]];
        for (int i=0;i<maxLength[0].intValue();i++){
            result[i]=buffer.toString();
        }

        List<ElsBarcodeTemplateItem> list = elsBarcodeTemplateItemList.stream()
                .filter(item -> ElsBarcodeFiledType.CHANGE.value().equals(item.getFiledType()))
                .collect(Collectors.toList());
        // The i-th value of each CHANGE item is substituted into page i as its last argument in
        // double quotes; with datasources "A,B,C" and "X", page 0 gets A and X, while pages 1 and
        // 2 get B and C and keep the second item's original statement unchanged.
        list.forEach(info ->{
                String[] datasourceArr = info.getDatasource().split(",");
                int i=0;
                for (String datasource:datasourceArr){
                        String newDataSource=info.getDesignContent().substring(0,info.getDesignContent().lastIndexOf(",")+1)+"\""+datasource+"\")";
                        // String.replace swaps every occurrence of the stored statement, so
                        // identical statements on one page all take the same value.
                        result[i]=result[i].replace(info.getDesignContent(),newDataSource);
                        i++;}});

        Map<String, Object> resultMap = new HashMap<>();
        // Pages are prefixed by a PRINT_INIT call carrying the template name and separated by
        // NewPage calls; printNumber is passed through to the client unchanged.
        resultMap.put("template", "LODOP.PRINT_INIT(\" "+elsBarcodeTemplateHead.getTemplateName() + " \");LODOP.NewPage();" + StrUtil.join("LODOP.NewPage();", result));
        resultMap.put("printNumber", elsBarcodeTemplateHead.getPrintNumber());
        return Result.ok(resultMap);
    }

    /**
     * 模板解析
     */
    @RequiresPermissions("barcode#elsBarcodeTemplateHead:templateResolve")
    @AutoLog(busModule = "条码模板头表", value = "模板解析")
    @Operation(summary = "模板解析", description = "模板解析")
    @PostMapping(value = "/templateResolve")
    public Result<?> templateResolve(@RequestBody Map<String, String> map, HttpServletRequest httpServletRequest) {
        String designContent = map.get("designContent");
        List<ElsBarcodeTemplateItem> itemList = new ArrayList<>();

        // Line breaks are removed before splitting on ';', so a statement that spans several lines
        // becomes one item.
        String[] itemArr = designContent.replaceAll("\r", "").replaceAll("\n", "").split(";");
        for (String item : itemArr) {
            // Each statement needs a '.' before its first '(', otherwise substring throws; the
            // type is the text after the last '_' of the call name, so "LODOP.ADD_PRINT_TEXT(...)"
            // gives head ".ADD_PRINT_TEXT" and type "TEXT", while the PRINT_INIT call gives "INIT"
            // and is skipped.
            String head = item.substring(item.indexOf("."), item.indexOf("("));
            String designType = head.substring(head.lastIndexOf("_") + 1);
            if (!"INIT".equals(designType)) {
                ElsBarcodeTemplateItem templateItem = new ElsBarcodeTemplateItem();
                templateItem.setDesignContent(item);
                templateItem.setDesignType(designType);
                itemList.add(templateItem);
            }
        }
        return Result.ok(itemList);
    }

    /**
     * cLodop 服务下载
     */
    @RequiresPermissions("barcode#elsBarcodeTemplateHead:cLodopDownload")
    @AutoLog("cLodop-下载")
    @GetMapping("/cLodopDownload")
    public void cLodopDownload(HttpServletResponse response) {
        // The installer is read from the application's classpath and written to the response body.
        ClassPathResource classPathResource = new ClassPathResource("CLodop_Setup_for_Win32NT.exe");
        File file = classPathResource.getFile();
        // Both streams close when the block ends; the Content-Disposition file name is rebuilt
        // from its UTF-8 bytes read as ISO-8859-1 characters, so each byte passes through the
        // header unchanged.
        try (
                OutputStream outputStream = response.getOutputStream();
                InputStream inputStream = new BufferedInputStream(new FileInputStream(file));
        ) {
            // 设置下载文件名
            response.addHeader("Content-Disposition", "attachment;fileName=" + new String(file.getName().getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1));
            // 循环读取直至文件读完
            byte[] buf = new byte[1024];
            int len;
            // read returns -1 at end of stream, and copying in 1024-byte chunks keeps memory use
            // fixed whatever the file size.
            while ((len = inputStream.read(buf)) > 0) {
                outputStream.write(buf, 0, len); // 写入请求的输出流
            }
            outputStream.flush();
        } catch (Exception e) {
            // Failures are only logged, so the client gets whatever bytes were already written and
            // no error result.
            log.error("文件下载失败" + e.getMessage());
        }

    }


}
