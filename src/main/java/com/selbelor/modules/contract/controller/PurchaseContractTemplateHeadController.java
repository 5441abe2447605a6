/*
 * Exposes REST endpoints for purchase contract templates, each made of a head record and ordered
 * item rows that hold HTML text. Head reads and writes go to the head service, and item lookups by
 * head id go to the item service. Add and edit copy the request VO into a head entity and pass the
 * item list beside it. Query-by-id and copy rebuild the same head-plus-items VO. The diff endpoint
 * joins item HTML for two ids, using another injected controller for one or both sides. The Word
 * upload turns each uploaded doc or docx file into one item.
 */
package com.selbelor.modules.contract.controller;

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
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.contract.entity.PurchaseContractTemplateHead;
import com.selbelor.modules.contract.entity.PurchaseContractTemplateItem;
import com.selbelor.modules.contract.service.PurchaseContractTemplateHeadService;
import com.selbelor.modules.contract.service.PurchaseContractTemplateItemService;
import com.selbelor.modules.contract.vo.PurchaseContractTemplateHeadVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * 采购合同模板头
 */
@RestController
@RequestMapping("/contract/purchaseContractTemplateHead")
@Api(tags = "采购合同模板头")
public class PurchaseContractTemplateHeadController extends BaseController<PurchaseContractTemplateHead, PurchaseContractTemplateHeadService> {

    private static final Logger log = LoggerFactory.getLogger(PurchaseContractTemplateHeadController.class);

    /**
     * The same service type as BaseController's generic parameter; every head read and write in
     * this class goes through this injected instance.
     */
    @Autowired
    private PurchaseContractTemplateHeadService purchaseContractTemplateHeadService;
    /**
     * Supplies item rows by head id for query-by-id, copy, the item-list endpoint and the HTML
     * join, and converts uploaded Word files into items.
     */
    @Autowired
    private PurchaseContractTemplateItemService purchaseContractTemplateItemService;
    /**
     * A controller bean injected directly as a dependency; only diffContractContent uses it,
     * calling its getHtmlById for the original text and, when type is head, for the new text as
     * well.
     */
    @Autowired
    private PurchaseContractTemplateHeadHisController purchaseContractTemplateHeadHisController;

    /**
     * 分页列表查询
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("contractTemplate#purchaseContractTemplateHead:list")
    @PermissionDataView(businessType = "contractTemplate")
    public Result<?> queryPageList(PurchaseContractTemplateHead purchaseContractTemplateHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // The wrapper is built from both the entity bound from the query string and the raw
        // parameter map, so every request parameter is available to QueryGenerator when it forms
        // conditions.
        QueryWrapper<PurchaseContractTemplateHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseContractTemplateHead, req.getParameterMap());
        // MyBatis-Plus pages are 1-based, so with the defaults page 1 holds rows 1 to 10, and
        // pageNo=3 with pageSize=10 asks for rows 21 to 30.
        Page<PurchaseContractTemplateHead> page = new Page<PurchaseContractTemplateHead>(pageNo, pageSize);
        IPage<PurchaseContractTemplateHead> pageList = purchaseContractTemplateHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     */
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @SrmValidated
    @AutoLog(busModule = "合同模板", value = "添加")
    @RequiresPermissions("contractTemplate#purchaseContractTemplateHead:add")
    @PermissionDataOpt(businessType = "contractTemplate", beanClass = PurchaseContractTemplateHeadService.class)
    public Result<?> add(@RequestBody PurchaseContractTemplateHeadVO purchaseContractTemplateHeadPage) {
        // Same-named properties are copied from the VO into a fresh entity; the item rows are not
        // taken from the entity but passed to saveMain separately from the VO's own list.
        PurchaseContractTemplateHead purchaseContractTemplateHead = new PurchaseContractTemplateHead();
        BeanUtils.copyProperties(purchaseContractTemplateHeadPage, purchaseContractTemplateHead);
        purchaseContractTemplateHeadService.saveMain(purchaseContractTemplateHead, purchaseContractTemplateHeadPage.getPurchaseContractTemplateItemList());
        // The response carries the same head instance that was handed to saveMain, so whatever
        // saveMain set on it is returned to the caller.
        return Result.ok(purchaseContractTemplateHead);
    }

    /**
     * Builds an unsaved item object that only carries two HTML texts: originalContent for id and
     * itemContent for newId. The item is tagged with the current tenant, and nothing is persisted.
     */
    @ApiOperation(value = "获取两个合同文本的合同文本", notes = "获取两个合同文本的合同文本")
    @GetMapping(value = "/diffContractContent")
    @RequiresPermissions("contractTemplate#purchaseContractTemplateHead:list")
    public Result<?> diffContractContent(@RequestParam(name = "id", required = true) String id,
                                         @RequestParam(name = "newId", required = true) String newId,
                                         @RequestParam(name = "type", required = true) String type) {
        PurchaseContractTemplateItem purchaseContractContentItem = new PurchaseContractTemplateItem();
        purchaseContractContentItem.setElsAccount(TenantContext.getTenant());
        purchaseContractContentItem.setOriginalContent(purchaseContractTemplateHeadHisController.getHtmlById(id).toString());
        // The literal is on the left, and the comparison is case-sensitive. Only the exact value
        // "head" reads newId the same way as id. Any other value, such as "Head" or "item", joins
        // this controller's item rows for newId.
        if("head".equals(type)){
            purchaseContractContentItem.setItemContent(purchaseContractTemplateHeadHisController.getHtmlById(newId).toString());
        }else{
            purchaseContractContentItem.setItemContent(getHtmlById(newId).toString());
        }
        return Result.ok(purchaseContractContentItem);
    }

    /**
     * Joins the itemContent of every row for the head id, in the order selectByMainId returns
     * them, with no separator. Rows "<p>A</p>" and "<p>B</p>" give "<p>A</p><p>B</p>". No rows
     * gives an empty builder, and a null content is appended as the text "null".
     */
    private StringBuilder getHtmlById (String id){
        List<PurchaseContractTemplateItem> purchaseContractTemplateItemList = purchaseContractTemplateItemService.selectByMainId(id);
        StringBuilder html = new StringBuilder();
        for (PurchaseContractTemplateItem item : purchaseContractTemplateItemList) {
            html.append(item.getItemContent());
        }
        return html;
    }

    /**
     * 编辑
     */
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @AutoLog(busModule = "合同模板", value = "编辑")
    @SrmValidated
    @RequiresPermissions("contractTemplate#purchaseContractTemplateHead:edit")
    @PermissionDataOpt(businessType = "contractTemplate", beanClass = PurchaseContractTemplateHeadService.class)
    public Result<?> edit(@RequestBody PurchaseContractTemplateHeadVO purchaseContractTemplateHeadPage) {
        PurchaseContractTemplateHead purchaseContractTemplateHead = new PurchaseContractTemplateHead();
        // As in add, the item list travels beside the head to updateMain rather than inside the
        // entity.
        BeanUtils.copyProperties(purchaseContractTemplateHeadPage, purchaseContractTemplateHead);
        purchaseContractTemplateHeadService.updateMain(purchaseContractTemplateHead, purchaseContractTemplateHeadPage.getPurchaseContractTemplateItemList());
        return commonSuccessResult(3);
    }


    @ApiOperation(value = "合同模板头-升级版本", notes = "合同模板头-升级版本")
    @PostMapping(value = "/upgradeVersion")
    @AutoLog(busModule = "合同模板", value = "升级版本")
    @RequiresPermissions("contractTemplate#purchaseContractTemplateHead:upgradeVersion")
    @PermissionDataOpt(businessType = "contractTemplate", beanClass = PurchaseContractTemplateHeadService.class)
    public Result<?> upgradeVersion(@RequestBody PurchaseContractTemplateHeadVO contractTemplateHeadPage) {
        PurchaseContractTemplateHeadVO contractTemplateHead = new PurchaseContractTemplateHeadVO();
        // The service receives a new VO filled by Spring's shallow property copy, so nested values
        // such as the item list are shared with the request body rather than duplicated.
        BeanUtils.copyProperties(contractTemplateHeadPage, contractTemplateHead);
        purchaseContractTemplateHeadService.upgradeVersion(contractTemplateHead);
        return commonSuccessResult(3);
    }

    @ApiOperation(value = "合同模板头-升级版本", notes = "合同模板头-升级版本")
    @PostMapping(value = "/cancel")
    @AutoLog(busModule = "合同模板", value = "升级版本")
    @RequiresPermissions("contractTemplate#purchaseContractTemplateHead:cancel")
    @PermissionDataOpt(businessType = "contractTemplate", beanClass = PurchaseContractTemplateHeadService.class)
    public Result<?> cancel(@RequestBody PurchaseContractTemplateHeadVO contractTemplateHeadPage) {
        PurchaseContractTemplateHeadVO contractTemplateHead = new PurchaseContractTemplateHeadVO();
        BeanUtils.copyProperties(contractTemplateHeadPage, contractTemplateHead);
        // Of the whole copied body, only the id reaches the service.
        purchaseContractTemplateHeadService.cancel(contractTemplateHead.getId());
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     */
    @AutoLog(busModule = "合同模板", value = "删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("contractTemplate#purchaseContractTemplateHead:delete")
    @PermissionDataOpt(businessType = "contractTemplate", beanClass = PurchaseContractTemplateHeadService.class)
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        // delMain receives only the head id; what it removes beyond the head is up to the service.
        purchaseContractTemplateHeadService.delMain(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     */
    @AutoLog(value = "批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("contractTemplate#purchaseContractTemplateHead:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
        // The ids are split on commas with no trimming. "a,b" gives [a, b], "a, b" gives [a,  b]
        // with a leading space, "a," gives [a] because split drops trailing empty strings, and
        // ",a" gives an empty first id. Arrays.asList returns a fixed-size list.
        this.purchaseContractTemplateHeadService.delBatchMain(Arrays.asList(ids.split(",")));
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("contractTemplate#purchaseContractTemplateHead:view")
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        // With an unknown id, getById returns null, and copyProperties then rejects the null
        // source with an IllegalArgumentException.
        PurchaseContractTemplateHead purchaseContractTemplateHead = purchaseContractTemplateHeadService.getById(id);
        PurchaseContractTemplateHeadVO purchaseContractTemplateHeadVO = new PurchaseContractTemplateHeadVO();
        BeanUtils.copyProperties(purchaseContractTemplateHead, purchaseContractTemplateHeadVO);
        // Items are looked up by the requested id, not by a field of the loaded head.
        List<PurchaseContractTemplateItem> purchaseContractTemplateItemList = purchaseContractTemplateItemService.selectByMainId(id);
        purchaseContractTemplateHeadVO.setPurchaseContractTemplateItemList(purchaseContractTemplateItemList);
        return Result.ok(purchaseContractTemplateHeadVO);

    }

    /**
     * 通过采购合同模板头id查询采购合同模板行
     */
    @ApiOperation(value = "通过采购合同模板头id查询采购合同模板行", notes = "通过采购合同模板头id查询采购合同模板行")
    @GetMapping(value = "/queryPurchaseContractTemplateItemByMainId")
    @RequiresPermissions("contractTemplate#purchaseContractTemplateHead:list")
    public Result<?> queryPurchaseContractTemplateItemListByMainId(@RequestParam(name = "id", required = true) String id) {
        // Returns the raw item entities, with no head data.
        List<PurchaseContractTemplateItem> purchaseContractTemplateItemList = purchaseContractTemplateItemService.selectByMainId(id);
        return Result.ok(purchaseContractTemplateItemList);
    }

    /**
     * 复制
     */
    @ApiOperation(value = "复制单据", notes = "复制单据")
    @GetMapping(value = "/copy")
    @RequiresPermissions("contractTemplate#purchaseContractTemplateHead:copy")
    public Result<?> copy(@RequestParam("id") String id) {
        // The service gets the same head-plus-items VO that queryById would return for this id.
        PurchaseContractTemplateHeadVO data = getData(id);
        purchaseContractTemplateHeadService.copy(data);
        return commonSuccessResult(3);
    }

    /**
     * Same steps as queryById, so an unknown id fails the same way at copyProperties.
     */
    private PurchaseContractTemplateHeadVO getData(String id) {
        PurchaseContractTemplateHead purchaseContractTemplateHead = purchaseContractTemplateHeadService.getById(id);
        PurchaseContractTemplateHeadVO purchaseContractTemplateHeadVO = new PurchaseContractTemplateHeadVO();
        BeanUtils.copyProperties(purchaseContractTemplateHead, purchaseContractTemplateHeadVO);
        List<PurchaseContractTemplateItem> purchaseContractTemplateItemList = purchaseContractTemplateItemService.selectByMainId(id);
        purchaseContractTemplateHeadVO.setPurchaseContractTemplateItemList(purchaseContractTemplateItemList);
        return purchaseContractTemplateHeadVO;
    }

    @ApiOperation(value = "通过word上传模板", notes = "通过word上传模板")
    @PostMapping(value = "/uploadTemplateByDoc")
    @RequiresPermissions("contractTemplate#purchaseContractTemplateHead:copy")
    public Result<?> uploadTemplateByDoc(HttpServletRequest request) {
        // getParameter returns null when no id is sent, and that null is passed on unchanged to
        // every uploadTemplateByDoc call.
        String headId = request.getParameter("id");

        // The cast needs a multipart request; a request without a multipart body fails here with
        // a ClassCastException before any file is read.
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        // Files are keyed by form field name, so one entry is produced per field.
        Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
        List<PurchaseContractTemplateItem> purchaseContractTemplateItems = new ArrayList<>();
        //循环遍历上传的多份文件，只接受word文件
        for (Map.Entry<String, MultipartFile> entity : fileMap.entrySet()) {
            MultipartFile file = entity.getValue();
            // The suffix is everything after the last dot, so "terms.v2.docx" gives "docx". A name
            // with no dot makes lastIndexOf return -1, so the whole name becomes the suffix. The
            // check is case-sensitive, so "A.DOCX" is rejected.
            String fileSuffix = file.getOriginalFilename().substring(file.getOriginalFilename().lastIndexOf(".") + 1);
            if (!"doc".equals(fileSuffix) && !"docx".equals(fileSuffix)) {
                // The loop stops at the first non-Word file. Files earlier in the loop have
                // already gone through uploadTemplateByDoc by then, and their items are left out
                // of this error response.
                return Result.error(I18nUtil.translate("i18n_alert_ROuNWWWWWQI_974a414a", "只能导入word文件"));
            }
            // Each accepted file yields exactly one item for the head id given by the request.
            PurchaseContractTemplateItem purchaseContractTemplateItem = purchaseContractTemplateItemService.uploadTemplateByDoc(headId, file);
            purchaseContractTemplateItems.add(purchaseContractTemplateItem);
        }
        // With no files in the request, the loop never runs and the result is an empty list.
        return Result.ok(purchaseContractTemplateItems);
    }

}
