/*
 * Exposes the REST endpoints for purchase contract templates, where a head record owns an ordered
 * list of item lines that hold the template text. Writes take a VO carrying the head fields and
 * the item list, copy the head fields into a fresh entity and hand both to the head service.
 * Single-record reads filter the head by id and by the tenant from TenantContext before the items
 * are loaded by head id. The content diff joins HTML text taken from the history controller with
 * text built from the current items, so both controllers must resolve ids the same way.
 */
package com.selbelor.modules.contract.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.BusinessModule;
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
 * @Description: 采购合同模板头
 */
@RestController
@RequestMapping("/contract/purchaseContractTemplateHead")
@Api(tags = "采购合同模板头")
@BusinessModule(module = "contractTemplate")
public class PurchaseContractTemplateHeadController extends
        BaseController<PurchaseContractTemplateHead, PurchaseContractTemplateHeadService> {
    private static final Logger log = LoggerFactory.getLogger(PurchaseContractTemplateHeadController.class);
    /**
     * Head service: every head read, and all writes, copy, cancel and upgrade go through it.
     */
    @Autowired
    private PurchaseContractTemplateHeadService purchaseContractTemplateHeadService;
    /**
     * Item service: loads item lines by head id and turns uploaded Word files into items.
     */
    @Autowired
    private PurchaseContractTemplateItemService purchaseContractTemplateItemService;
    /**
     * Gives the HTML of history versions, used as the old side of a diff and, for type head, also
     * as the new side.
     */
    @Autowired
    private PurchaseContractTemplateHeadHisController purchaseContractTemplateHeadHisController;

    /**
     * 分页列表查询
     *
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("contractTemplate#purchaseContractTemplateHead:list")
    @PermissionDataView(businessType = "contractTemplate")
    public Result<?> queryPageList(PurchaseContractTemplateHead purchaseContractTemplateHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // The wrapper is built from the fields bound onto the head object and from the raw request
        // parameters, so filters come from the query string.
        QueryWrapper<PurchaseContractTemplateHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseContractTemplateHead, req.getParameterMap());
        // With no paging parameters the defaults give page 1 with 10 rows; pageNo counts from 1
        // here.
        Page<PurchaseContractTemplateHead> page = new Page<PurchaseContractTemplateHead>(pageNo, pageSize);
        IPage<PurchaseContractTemplateHead> pageList = purchaseContractTemplateHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param purchaseContractTemplateHeadPage
     * @return
     */
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @SrmValidated
    @AutoLog(value = "合同模板-添加")
    @RequiresPermissions("contractTemplate#purchaseContractTemplateHead:add")
    @PermissionDataOpt(businessType = "contractTemplate", beanClass = PurchaseContractTemplateHeadService.class)
    public Result<?> add(@RequestBody PurchaseContractTemplateHeadVO purchaseContractTemplateHeadPage) {
        PurchaseContractTemplateHead purchaseContractTemplateHead = new PurchaseContractTemplateHead();
        // copyProperties copies only properties that match by name and type, so the item list,
        // which the entity does not carry, is passed to saveMain on its own.
        BeanUtils.copyProperties(purchaseContractTemplateHeadPage, purchaseContractTemplateHead);
        purchaseContractTemplateHeadService.saveMain(purchaseContractTemplateHead, purchaseContractTemplateHeadPage.getPurchaseContractTemplateItemList());
        // Returns the same head object given to saveMain, so any field the service fills in on it
        // shows up in the response.
        return Result.ok(purchaseContractTemplateHead);
    }

    /**
     * 获取两个合同文本的合同文本
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "获取两个合同文本的合同文本", notes = "获取两个合同文本的合同文本")
    @GetMapping(value = "/diffContractContent")
    @RequiresPermissions("contractTemplate#purchaseContractTemplateHead:list")
    public Result<?> diffContractContent(@RequestParam(name = "id", required = true) String id,
                                         @RequestParam(name = "newId", required = true) String newId,
                                         @RequestParam(name = "type", required = true) String type) {
        // Builds an item object only to carry the two texts and the tenant back to the client; it
        // is never saved here.
        PurchaseContractTemplateItem purchaseContractContentItem = new PurchaseContractTemplateItem();
        purchaseContractContentItem.setElsAccount(TenantContext.getTenant());
        // The old side always comes from the history controller, whatever the type.
        purchaseContractContentItem.setOriginalContent(purchaseContractTemplateHeadHisController.getHtmlById(id).toString());
        // Only the exact string head compares two history versions; any other value, such as item,
        // compares the history version with the live template.
        if ("head".equals(type)) {
            purchaseContractContentItem.setItemContent(purchaseContractTemplateHeadHisController.getHtmlById(newId).toString());
        } else {
            purchaseContractContentItem.setItemContent(getHtmlById(newId).toString());
        }
        return Result.ok(purchaseContractContentItem);
    }

    /**
     * Joins the content of every item line of a live template, in the order selectByMainId returns
     * them, into one string; a head that is missing or belongs to another tenant gives an empty
     * string.
     */
    private StringBuilder getHtmlById(String id) {
        List<PurchaseContractTemplateItem> purchaseContractTemplateItemList = selectTenantItemsByMainId(id);
        StringBuilder html = new StringBuilder();
        for (PurchaseContractTemplateItem item : purchaseContractTemplateItemList) {
            html.append(item.getItemContent());
        }
        return html;
    }

    /**
     * Checks that the head id exists for the current tenant before loading its items, so a foreign
     * or unknown id yields an empty list rather than another tenant's lines.
     */
    private List<PurchaseContractTemplateItem> selectTenantItemsByMainId(String id) {
        PurchaseContractTemplateHead head = purchaseContractTemplateHeadService.getOne(new QueryWrapper<PurchaseContractTemplateHead>().eq("id", id)
                .eq("els_account", TenantContext.getTenant()));
        // An empty list, not null, lets callers loop or return the result without a null check.
        if (head == null) {
            return new ArrayList<>();
        }
        return purchaseContractTemplateItemService.selectByMainId(id);
    }

    /**
     * 编辑
     *
     * @param purchaseContractTemplateHeadPage
     * @return
     */
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @AutoLog(value = "合同模板-编辑")
    @SrmValidated
    @RequiresPermissions("contractTemplate#purchaseContractTemplateHead:edit")
    @PermissionDataOpt(businessType = "contractTemplate", beanClass = PurchaseContractTemplateHeadService.class)
    public Result<?> edit(@RequestBody PurchaseContractTemplateHeadVO purchaseContractTemplateHeadPage) {
        PurchaseContractTemplateHead purchaseContractTemplateHead = new PurchaseContractTemplateHead();
        // Same copy rule as in add: head fields go into the entity and the item list goes to
        // updateMain separately.
        BeanUtils.copyProperties(purchaseContractTemplateHeadPage, purchaseContractTemplateHead);
        purchaseContractTemplateHeadService.updateMain(purchaseContractTemplateHead, purchaseContractTemplateHeadPage.getPurchaseContractTemplateItemList());
        String id = purchaseContractTemplateHead.getId();
        // Re-reads through queryById so the response shows the stored head and items after the
        // update, not the request body.
        return queryById(id);
    }

    /**
     * 合同模板头-升级版本
     *
     * @param contractTemplateHeadPage
     * @return
     */
    @ApiOperation(value = "合同模板头-升级版本", notes = "合同模板头-升级版本")
    @PostMapping("/upgradeVersion")
    @AutoLog(value = "合同模板-升级版本")
    @RequiresPermissions("contractTemplate#purchaseContractTemplateHead:upgradeVersion")
    @PermissionDataOpt(businessType = "contractTemplate", beanClass = PurchaseContractTemplateHeadService.class)
    public Result<?> upgradeVersion(@RequestBody PurchaseContractTemplateHeadVO contractTemplateHeadPage) {
        // The service receives a fresh VO filled by a shallow property copy, so nested lists are
        // shared with the request body.
        PurchaseContractTemplateHeadVO contractTemplateHead = new PurchaseContractTemplateHeadVO();
        BeanUtils.copyProperties(contractTemplateHeadPage, contractTemplateHead);
        purchaseContractTemplateHeadService.upgradeVersion(contractTemplateHead);
        // The reply is the common success result from BaseController and carries no template data.
        return commonSuccessResult(3);
    }

    /**
     * 合同模板头-取消
     *
     * @param contractTemplateHeadPage
     * @return
     */
    @ApiOperation(value = "合同模板头-升级版本", notes = "合同模板头-升级版本")
    @PostMapping("/cancel")
    @AutoLog(value = "合同模板-升级版本")
    @RequiresPermissions("contractTemplate#purchaseContractTemplateHead:cancel")
    @PermissionDataOpt(businessType = "contractTemplate", beanClass = PurchaseContractTemplateHeadService.class)
    public Result<?> cancel(@RequestBody PurchaseContractTemplateHeadVO contractTemplateHeadPage) {
        PurchaseContractTemplateHeadVO contractTemplateHead = new PurchaseContractTemplateHeadVO();
        BeanUtils.copyProperties(contractTemplateHeadPage, contractTemplateHead);
        // Only the id of the request body is used; all other fields are ignored.
        purchaseContractTemplateHeadService.cancel(contractTemplateHead.getId());
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "合同模板-删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("contractTemplate#purchaseContractTemplateHead:delete")
    @PermissionDataOpt(businessType = "contractTemplate", beanClass = PurchaseContractTemplateHeadService.class)
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        // delMain receives the raw id; the tenant-scoped permission check is declared by the
        // annotation above rather than in this body.
        purchaseContractTemplateHeadService.delMain(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "合同模板-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("contractTemplate#purchaseContractTemplateHead:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
        // Ids are split on commas: a,b gives two ids, a,,b gives a, an empty id and b, and a
        // trailing comma adds nothing because String.split drops trailing empty strings.
        this.purchaseContractTemplateHeadService.delBatchMain(Arrays.asList(ids.split(",")));
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("contractTemplate#purchaseContractTemplateHead:view")
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        // If no head matches this id for the tenant, getOne yields null and Spring's
        // copyProperties rejects a null source with an IllegalArgumentException, so the request
        // fails instead of returning an empty template.
        PurchaseContractTemplateHead purchaseContractTemplateHead = purchaseContractTemplateHeadService.getOne(new QueryWrapper<PurchaseContractTemplateHead>().eq("id", id)
                .eq("els_account", TenantContext.getTenant()));
        PurchaseContractTemplateHeadVO purchaseContractTemplateHeadVO = new PurchaseContractTemplateHeadVO();
        BeanUtils.copyProperties(purchaseContractTemplateHead, purchaseContractTemplateHeadVO);
        // Items are loaded by head id alone, after the head lookup above has already passed.
        List<PurchaseContractTemplateItem> purchaseContractTemplateItemList = purchaseContractTemplateItemService.selectByMainId(id);
        purchaseContractTemplateHeadVO.setPurchaseContractTemplateItemList(purchaseContractTemplateItemList);
        return Result.ok(purchaseContractTemplateHeadVO);

    }

    /**
     * 通过采购合同模板头id查询采购合同模板行
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过采购合同模板头id查询采购合同模板行", notes = "通过采购合同模板头id查询采购合同模板行")
    @GetMapping(value = "/queryPurchaseContractTemplateItemByMainId")
    @RequiresPermissions("contractTemplate#purchaseContractTemplateHead:list")
    public Result<?> queryPurchaseContractTemplateItemListByMainId(@RequestParam(name = "id", required = true) String id) {
        // Goes through the tenant check, so an unknown id returns an empty list with a success
        // status.
        List<PurchaseContractTemplateItem> purchaseContractTemplateItemList = selectTenantItemsByMainId(id);
        return Result.ok(purchaseContractTemplateItemList);
    }

    /**
     * 复制单据
     *
     * @return
     */
    @ApiOperation(value = "复制单据", notes = "复制单据")
    @GetMapping(value = "/copy")
    @RequiresPermissions("contractTemplate#purchaseContractTemplateHead:copy")
    public Result<?> copy(@RequestParam("id") String id) {
        // Loads the full template, head plus items, so the service can create the copy from one
        // object.
        PurchaseContractTemplateHeadVO data = getData(id);
        purchaseContractTemplateHeadService.copy(data);
        // The new template's id is not returned; the caller has to query the list again to find
        // it.
        return commonSuccessResult(3);
    }


    /**
     * Builds the same head-plus-items VO as queryById, and like it fails on a null source when the
     * head is not found for the tenant.
     */
    private PurchaseContractTemplateHeadVO getData(String id) {
        PurchaseContractTemplateHead purchaseContractTemplateHead = purchaseContractTemplateHeadService.getOne(new QueryWrapper<PurchaseContractTemplateHead>().eq("id",
                id).eq("els_account", TenantContext.getTenant()));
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
        // The head id comes from a form field of the multipart request; if it is absent, null is
        // passed on to the item service.
        String headId = request.getParameter("id");
        // The cast needs a multipart request; any other request fails here with a
        // ClassCastException.
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
        // Gathers one item per uploaded file; with no files the reply is a success with an empty
        // list.
        List<PurchaseContractTemplateItem> purchaseContractTemplateItems = new ArrayList<>();
        for (Map.Entry<String, MultipartFile> entity : fileMap.entrySet()) {
            // 获取上传文件对象
            MultipartFile file = entity.getValue();
            // The suffix is the text after the last dot: contract.v2.docx gives docx, and a name
            // without a dot gives lastIndexOf -1, so the whole name is kept and then rejected.
            String fileSuffix = file.getOriginalFilename().substring(file.getOriginalFilename().lastIndexOf(".") + 1);
            // The check is case sensitive, so REPORT.DOCX is refused.
            if (!"doc".equals(fileSuffix) && !"docx".equals(fileSuffix)) {
                // Stops at the first file that is not a Word file; items the service already made
                // for earlier files in the map are not rolled back here.
                return Result.error(I18nUtil.translate("i18n_alert_ROuNWWWWWQI_974a414a", "只能导入word文件"));
            }
            PurchaseContractTemplateItem purchaseContractTemplateItem = purchaseContractTemplateItemService.uploadTemplateByDoc(headId, file);
            purchaseContractTemplateItems.add(purchaseContractTemplateItem);
        }
        return Result.ok(purchaseContractTemplateItems);
    }

}
