/*
 * Serves one tenant's view of knowledge-base documents: a paged list that flags per row whether
 * the user may create, detail lookups that gather comments, collect and like flags, attachments
 * and a visit log, Excel exports, catalogue assignment and per-status tab counts. The current
 * tenant comes from TenantContext and the current user from SysUtil; both scope the queries and
 * the per-user flags. A document's classification status comes from its owning tenant or, for
 * other tenants, from their catalogue record. Without such a record it defaults to awaiting
 * classification.
 */
package com.selbelor.modules.knowledge.controller;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.convert.Convert;
import cn.hutool.core.text.CharSequenceUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.BusinessModule;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.AdminFlagUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.MybatisPlusUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.knowledge.dto.KnowledgeCatalogueDTO;
import com.selbelor.modules.knowledge.entity.KnowledgeBase;
import com.selbelor.modules.knowledge.entity.KnowledgeBaseCatalogue;
import com.selbelor.modules.knowledge.enumerate.KnowledgeClassificationStatus;
import com.selbelor.modules.knowledge.excel.SaleKnowledgeCommentExportServiceImpl;
import com.selbelor.modules.knowledge.excel.SaleKnowledgeVisitorExportServiceImpl;
import com.selbelor.modules.knowledge.service.KnowledgeAccountPermService;
import com.selbelor.modules.knowledge.service.KnowledgeBaseCatalogueService;
import com.selbelor.modules.knowledge.service.KnowledgeBaseService;
import com.selbelor.modules.knowledge.service.KnowledgeCollectService;
import com.selbelor.modules.knowledge.service.KnowledgeCommentService;
import com.selbelor.modules.knowledge.service.KnowledgeLikeService;
import com.selbelor.modules.knowledge.service.KnowledgeVisitorService;
import com.selbelor.modules.knowledge.vo.KnowledgeBaseVo;
import com.selbelor.modules.knowledge.vo.KnowledgeCommentVo;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description: 采购资料库
 */
@Tag(name = "采购资料库")
@BusinessModule(module = "knowledgeBase")
@RestController
@RequestMapping("/knowledge/saleKnowledgeBase")
public class SaleKnowledgeBaseController extends BaseController<KnowledgeBase, KnowledgeBaseService> {

    /**
     * Spring injects these service beans; each endpoint reads from and writes to them directly.
     */
    @Autowired
    private KnowledgeBaseService knowledgeBaseService;
    @Autowired
    private KnowledgeCommentService knowledgeCommentService;
    @Autowired
    private KnowledgeCollectService knowledgeCollectService;
    @Autowired
    private KnowledgeVisitorService knowledgeVisitorService;
    @Autowired
    private KnowledgeAccountPermService knowledgeAccountPermService;
    @Autowired
    private KnowledgeBaseCatalogueService knowledgeBaseCatalogueService;

    @Autowired
    private KnowledgeLikeService knowledgeLikeService;

    /**
     * 分页列表查询
     *
     * @param purchaseKnowledgeBase
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询销售资料", description = "分页列表查询销售资料")
    @GetMapping("/list")
    @RequiresPermissions("knowledgeBase#SaleKnowledgeBase:list")
    public Result<?> querySalePageList(KnowledgeBase purchaseKnowledgeBase,
                                       @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                       @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                       HttpServletRequest req) {
        // The status filter can carry either a document status or a classification value; the two
        // classification values move to saleKnowledgeStatus so they are not matched against the
        // status column. Example: status=stayClassify ends with status null and
        // saleKnowledgeStatus stayClassify.
        String status = purchaseKnowledgeBase.getStatus();
        if ("stayClassify".equals(status) || "beenClassified".equals(status)){
            purchaseKnowledgeBase.setStatus(null);
            purchaseKnowledgeBase.setSaleKnowledgeStatus(status);
        }
        QueryWrapper<KnowledgeBase> queryWrapper = QueryGenerator.initQueryWrapper(purchaseKnowledgeBase, req.getParameterMap());
        Page<KnowledgeBase> page = new Page<>(pageNo, pageSize);
        // Adds the classification filter whenever one is set, whether it was moved here above or
        // sent directly by the client.
        if(CharSequenceUtil.isNotEmpty(purchaseKnowledgeBase.getSaleKnowledgeStatus())){
            queryWrapper.eq("sale_knowledge_status", purchaseKnowledgeBase.getSaleKnowledgeStatus());
        }
        // The service fills the page object passed in, and the loop below sets flags on that
        // object's records.
        IPage<KnowledgeBase> pageList = knowledgeBaseService.pageSaleBase(page, queryWrapper);
        for (KnowledgeBase base : page.getRecords()){
            // A row from another account that still awaits classification can be created on only
            // by an admin (flag "1"). In every other case admins get true, and anyone else gets
            // true only if the row's adminUser text contains the login user's id as a substring.
            if (!SysUtil.getLoginUser().getElsAccount().equals(base.getElsAccount()) && "stayClassify".equals(base.getSaleKnowledgeStatus())){
                base.setHasCreatePerm("1".equals(AdminFlagUtil.getAdminFlag()));
            }else {
                if ("1".equals(AdminFlagUtil.getAdminFlag())){
                    base.setHasCreatePerm(true);
                }else {
                    if (CharSequenceUtil.isNotEmpty(base.getAdminUser()) && base.getAdminUser().contains(SysUtil.getLoginUser().getId())){
                        base.setHasCreatePerm(true);
                    }else {
                        base.setHasCreatePerm(false);
                    }
                }
            }
        }
        // Returns the page together with the hasCreatePerm flags set on each record.
        return Result.ok(pageList);
    }

    /**
     * Tenant-scoped detail view: resolves classification fields, fetches up to 10000 root comments
     * and the user's collect and like flags, logs a visit and attaches files.
     */
    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping("/queryDetailById")
    @RequiresPermissions("knowledgeBase#SaleKnowledgeBase:view")
    public Result<?> querySaleDetailById(@RequestParam(name = "id") String id) {
        // The lookup matches both the id and the current tenant, so a document from another tenant
        // is reported as missing.
        KnowledgeBase purchaseKnowledgeBase = knowledgeBaseService.getOne(new QueryWrapper<KnowledgeBase>()
                .eq("id", id).eq("els_account", TenantContext.getTenant()));
        if (null == purchaseKnowledgeBase) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_xMKrJL_611f80bd","不存在该资料"));
        }
        // The owning tenant always sees the document as classified, and its last update time and
        // user count as the classification time and user.
        if (TenantContext.getTenant().equals(purchaseKnowledgeBase.getElsAccount())){
            purchaseKnowledgeBase.setSaleKnowledgeStatus(KnowledgeClassificationStatus.BEEN_CLASSIFIED.getValue());
            purchaseKnowledgeBase.setClassificationTime(purchaseKnowledgeBase.getUpdateTime());
            purchaseKnowledgeBase.setClassificationBy(purchaseKnowledgeBase.getUpdateBy());
        }else {
            // A non-owning tenant classifies the document through its own catalogue record; with
            // no record the document is shown as awaiting classification.
            KnowledgeBaseCatalogue catalogue = knowledgeBaseCatalogueService.queryByKnowIdAndEslAccount(TenantContext.getTenant(), purchaseKnowledgeBase.getId());
            if (null == catalogue){
                purchaseKnowledgeBase.setSaleKnowledgeStatus(KnowledgeClassificationStatus.STAY_CLASSIFY.getValue());
            }else {
                purchaseKnowledgeBase.setSaleKnowledgeStatus(catalogue.getSaleKnowledgeStatus());
                purchaseKnowledgeBase.setClassificationTime(catalogue.getClassificationTime());
                purchaseKnowledgeBase.setClassificationBy(catalogue.getClassificationBy());
                purchaseKnowledgeBase.setKnowledgeCatalogue(catalogue.getSaleKnowledgeCatalogue());
                purchaseKnowledgeBase.setKnowledgeCatalogue_dictText(catalogue.getKnowledgeCatalogue_dictText());
            }
        }
        // One page of 10000 root comments is meant to return effectively every comment in a single
        // call.
        IPage<KnowledgeCommentVo> commentList = knowledgeCommentService.pageRootTreeCommentByKnowledgeId(id, new Page<>(0, 10000));
        // Hutool copies the entity's properties into the VO, so the classification fields set
        // above reach the response.
        KnowledgeBaseVo result = Convert.convert(KnowledgeBaseVo.class, purchaseKnowledgeBase);
        result.setCommentList(commentList);

        // 检查收藏是否存在
        boolean collect = knowledgeCollectService.checkIfExists(id, SysUtil.getLoginUser().getId());
        result.setCollect(collect);

        //查询点赞
        boolean like = knowledgeLikeService.checkIfExists(id, SysUtil.getLoginUser().getId());
        result.setLike(like);

        // 日志记录
        knowledgeVisitorService.logVisitor(purchaseKnowledgeBase, SysUtil.getLoginUser().getId());

        // 附件信息
        List<PurchaseAttachmentDTO> attachmentListByMainId = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getPurchaseAttachmentListByMainId(id);
        // Attachments come from the base service over RPC, looked up with the document id as their
        // main id.
        result.setAttachmentList(attachmentListByMainId);

        return Result.ok(result);
    }

    /**
     * 记录访问
     */
    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping("/look")
    @RequiresPermissions("knowledgeBase#SaleKnowledgeBase:view")
    public Result<?> look(@RequestParam(name = "id") String id) {
        // Same tenant-scoped lookup as the detail view; this endpoint only records a visit and
        // returns no data.
        KnowledgeBase purchaseKnowledgeBase = knowledgeBaseService.getOne(new QueryWrapper<KnowledgeBase>()
                .eq("id", id).eq("els_account", TenantContext.getTenant()));
        if (null == purchaseKnowledgeBase) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_xMKrJL_611f80bd","不存在该资料"));
        }

        // 日志记录
        knowledgeVisitorService.logVisitor(purchaseKnowledgeBase, SysUtil.getLoginUser().getId());

        // The empty success result tells the caller that the visit was logged.
        return Result.ok();
    }


    /**
     * @param id
     * @return
     */
    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping("/queryById")
    @RequiresPermissions("knowledgeBase#SaleKnowledgeBase:view")
    public Result<?> queryDetailById(@RequestParam(name = "id") String id) {
        // This lookup goes through the service's querySaleById, with no tenant condition built
        // here, unlike the other two detail endpoints.
        KnowledgeBase base = knowledgeBaseService.querySaleById(id);
        if (null == base) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_xMKrJL_611f80bd","不存在该资料"));
        }
        // Only the first 10 root comments are returned here, and no like flag is set.
        IPage<KnowledgeCommentVo> commentList = knowledgeCommentService.pageRootTreeCommentByKnowledgeId(id, new Page<>(0, 10));
        KnowledgeBaseVo result = Convert.convert(KnowledgeBaseVo.class, base);
        result.setCommentList(commentList);

        // 检查收藏是否存在
        boolean collect = knowledgeCollectService.checkIfExists(id, SysUtil.getLoginUser().getId());
        result.setCollect(collect);

        // 日志记录
        knowledgeVisitorService.logVisitor(base, SysUtil.getLoginUser().getId());

        // 权限数据信息
        List<String> elsSubAccountList = knowledgeAccountPermService.listAccount(id);
        // The visitor-permission accounts are returned both as a list and joined with commas. An
        // empty list joins to an empty string.
        result.setVisitorPermElsAccount(elsSubAccountList);
        result.setVisitorPermElsAccountString(CollUtil.join(elsSubAccountList,","));

        // 附件信息
        List<PurchaseAttachmentDTO> attachmentListByMainId = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getPurchaseAttachmentListByMainId(id);
        result.setAttachmentList(attachmentListByMainId);

        return Result.ok(result);
    }

    /**
     * 导出访问记录
     *
     * @return
     */
    @Operation(summary = "导出访问记录", description = "导出访问记录")
    @AutoLog(value = "资料管理-导出访问记录")
    @PostMapping(value = "/exportVisitorLog")
    @RequiresPermissions("knowledgeBase#SaleKnowledgeBase:exportVisitorLog")
    public ModelAndView exportVisitorLog(HttpServletRequest request, @RequestBody Map<String, Object> object) {
        // Delegates to the base controller's Excel export, which receives the request body map and
        // the export service class that supplies the visitor rows.
        return super.exportXls(request, object, SaleKnowledgeVisitorExportServiceImpl.class);
    }

    /**
     * 导出评论
     *
     * @return
     */
    @Operation(summary = "导出评论", description = "导出评论")
    @AutoLog(value = "资料管理-导出评论")
    @PostMapping(value = "/exportComment")
    @RequiresPermissions("knowledgeBase#SaleKnowledgeBase:exportComment")
    public ModelAndView exportComment(HttpServletRequest request, @RequestBody Map<String, Object> object) {
        // Same export path as the visitor log, with the comment export service supplying the rows.
        return super.exportXls(request, object, SaleKnowledgeCommentExportServiceImpl.class);
    }

    /**
     * 设置分类目录
     *
     * @param catalogueDTO
     * @return
     */
    @Operation(summary = "设置分类目录", description = "设置分类目录")
    @AutoLog(value = "资料管理-设置分类目录")
    @PostMapping(value = "/settingCatalogue")
    @RequiresPermissions("knowledgeBase#SaleKnowledgeBase:settingCatalogue")
    public Result<?> saleSettingCatalogue(@RequestBody KnowledgeCatalogueDTO catalogueDTO) {
        // The service does all the validation and persistence of the catalogue assignment; this
        // endpoint only returns success.
        knowledgeBaseService.saleSettingCatalogue(catalogueDTO);
        return Result.ok();
    }

    /**
     * 列表页页签数量统计
     */
    @Operation(summary = "通过列表页页签数量查询", description = "列表页页签数量查询")
    @GetMapping("/counts")
    @RequiresPermissions("knowledgeBase#SaleKnowledgeBase:list")
    public Result<?> queryTabsCount(KnowledgeBase knowledgeBase, HttpServletRequest req) {
        List<CountVO> result = new ArrayList<>();

        // Builds the same request filters as the list, so the tab counts follow what the user has
        // filtered.
        QueryWrapper<KnowledgeBase> queryWrapper  = QueryGenerator.initQueryWrapper(knowledgeBase, req.getParameterMap());
        // Order-by is cleared because the query is a grouped aggregate.
        MybatisPlusUtils.clearOrderBy(queryWrapper);
        // The count is aliased participateQuantity so that each grouped row maps into
        // KnowledgeBase and is read back through getParticipateQuantity.
        queryWrapper.select("sale_knowledge_status", "count(0) as participateQuantity");
        queryWrapper.groupBy("sale_knowledge_status");

        List<KnowledgeBase> list = knowledgeBaseService.listSaleBaseToCount(queryWrapper);

        // Grouping by status gives at most one row per status, so toMap sees no duplicate keys.
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(KnowledgeBase::getSaleKnowledgeStatus, KnowledgeBase::getParticipateQuantity));

        // The "All" total adds every group, including statuses that have no dictionary item.
        // Example: stayClassify 3 and beenClassified 5 give 8.
        Integer all = 0;
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all = all + entry.getValue();
        }
        // The "All" tab carries a null value, so selecting it applies no classification filter.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "saleKnowledgeStatus", null, all));

        // 分类状态
        List<DictDTO> srmRectificationAppealStatus = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).queryDictItemsByCode("saleKnowledgeClassificationStatus", TenantContext.getTenant());

        // Adds one tab per dictionary item in dictionary order; a status with no matching rows
        // shows 0.
        for (DictDTO status : srmRectificationAppealStatus){
            Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
            // The label is translated by the item's i18n key and falls back to the item's plain
            // text.
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(),status.getText()), "saleKnowledgeStatus", status.getValue(), total));
        }
        return Result.ok(result);
    }
}
