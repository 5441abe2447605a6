/*
 * Serves the purchase-side REST endpoints for knowledge material records: paged listing, add, edit
 * and publish, status changes, detail views, a like toggle, Excel exports and counts for the list
 * page's tabs. Nearly every lookup is limited to the current tenant by matching els_account
 * against TenantContext.getTenant(), and per-user flags come from SysUtil.getLoginUser(). Add and
 * edit both pass through baseDataBuild, which fills audit and flag defaults before the service
 * saves the record. Publish reads back the stored row and allows the change only when its audit
 * state permits it. The detail endpoints show a classification that comes either from the record
 * itself or from the tenant's catalogue row.
 */
package com.selbelor.modules.knowledge.controller;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.convert.Convert;
import cn.hutool.core.text.CharSequenceUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.BusinessModule;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.event.AsyncEventNotifier;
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
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.knowledge.dto.KnowledgeCatalogueDTO;
import com.selbelor.modules.knowledge.dto.KnowledgePermDTO;
import com.selbelor.modules.knowledge.entity.KnowledgeBase;
import com.selbelor.modules.knowledge.entity.KnowledgeBaseCatalogue;
import com.selbelor.modules.knowledge.entity.KnowledgeLike;
import com.selbelor.modules.knowledge.enumerate.KnowledgeClassificationStatus;
import com.selbelor.modules.knowledge.enumerate.KnowledgeStatusEnum;
import com.selbelor.modules.knowledge.event.SupplierAsyncEventType;
import com.selbelor.modules.knowledge.excel.KnowledgeVisitorExportServiceImpl;
import com.selbelor.modules.knowledge.excel.PurchaseKnowledgeCommentExportServiceImpl;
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
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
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
@RestController
@RequestMapping("/knowledge/purchaseKnowledgeBase")
@BusinessModule(module = "knowledgeBase")
public class PurchaseKnowledgeBaseController extends BaseController<KnowledgeBase, KnowledgeBaseService> {

    /**
     * Injected separately from the BaseController type argument; every record read, write and
     * count in this controller goes through this field.
     */
    @Autowired
    private KnowledgeBaseService knowledgeBaseService;
    /**
     * Supplies the accounts allowed to view a record; only queryById reads it.
     */
    @Autowired
    private KnowledgeAccountPermService knowledgeAccountPermService;
    /**
     * Supplies the root comment tree shown by queryDetailById.
     */
    @Autowired
    private KnowledgeCommentService knowledgeCommentService;
    /**
     * Tells queryDetailById whether the current user has collected the record.
     */
    @Autowired
    private KnowledgeCollectService knowledgeCollectService;
    /**
     * Checks, removes and saves likes for the like toggle and the detail view's like flag.
     */
    @Autowired
    private KnowledgeLikeService knowledgeLikeService;
    /**
     * Writes a visit entry each time queryDetailById or look is called.
     */
    @Autowired
    private KnowledgeVisitorService knowledgeVisitorService;
    /**
     * Holds the per-tenant classification row used when a record's els_account differs from the
     * current tenant.
     */
    @Autowired
    private KnowledgeBaseCatalogueService knowledgeBaseCatalogueService;



    /**
     * 分页列表查询
     *
     * @param purchaseKnowledgeBase
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询采购资料库", description = "分页列表查询采购资料库")
    @GetMapping(value = "/list")
    @RequiresPermissions("knowledgeBase#KnowledgeBase:list")
    public Result<?> queryPurchasePageList(KnowledgeBase purchaseKnowledgeBase,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // "stayClassify" and "beenClassified" are classification values, not lifecycle statuses,
        // so they are moved onto saleKnowledgeStatus before the wrapper is built; the status
        // filter is then left empty. For example, status=stayClassify becomes status null plus
        // saleKnowledgeStatus stayClassify. The tab counts send these same values in a field named
        // "status", and this rewrite is what turns them into a classification filter.
        String status =purchaseKnowledgeBase.getStatus();
        if("stayClassify".equals(status) || "beenClassified".equals(status)){
            purchaseKnowledgeBase.setStatus(null);
            purchaseKnowledgeBase.setSaleKnowledgeStatus(status);
        }
        QueryWrapper<KnowledgeBase> queryWrapper = QueryGenerator.initQueryWrapper(purchaseKnowledgeBase, req.getParameterMap());
        Page<KnowledgeBase> page = new Page<KnowledgeBase>(pageNo, pageSize);
        // Adds the classification filter on the sale_knowledge_status column whenever one is
        // present, whether it came from the rewrite above or was sent directly.
        if(CharSequenceUtil.isNotEmpty(purchaseKnowledgeBase.getSaleKnowledgeStatus())){
            queryWrapper.eq("sale_knowledge_status",purchaseKnowledgeBase.getSaleKnowledgeStatus());
        }
        // The loop that follows sets flags on the records of the page object passed to the
        // service.
        IPage<KnowledgeBase> pageList = knowledgeBaseService.pagePurchaseBase(page, queryWrapper);
        for (KnowledgeBase base : page.getRecords()) {
            // Marks a record as belonging to another account when its els_account differs from the
            // login user's els account.
            base.setOtherAccount(!SysUtil.getLoginUser().getElsAccount().equals(base.getElsAccount()));
            // 资料分类查询中的管理员 && 非本租户资料 默认有创建资料
            if(!SysUtil.getLoginUser().getElsAccount().equals(base.getElsAccount()) && "stayClassify".equals(base.getSaleKnowledgeStatus())){
                base.setHasCreatePerm("1".equals(AdminFlagUtil.getAdminFlag()));
                continue;
            }

            // An admin flag of "1" grants create permission on every remaining record, whatever
            // its adminUser value.
            if("1".equals(AdminFlagUtil.getAdminFlag())){
                base.setHasCreatePerm(true);
                continue;
            }

            // Otherwise permission depends on a substring check of the login user id inside the
            // adminUser string; the list is not split. For example, adminUser "u1,u2" and id "u2"
            // gives true. An empty or null adminUser gives false.
            base.setHasCreatePerm(CharSequenceUtil.isNotEmpty(base.getAdminUser()) && base.getAdminUser().contains(SysUtil.getLoginUser().getId()));
        }
        return Result.ok(pageList);
    }

    /**
     * Normalizes a record before it is saved. Only needAudit "0" skips auditing. Any other value,
     * including null, is stored as "1" with the new-audit status. busAccount is taken from the
     * tenant. The locked, stared, allowDown and allowComment flags default to "0" when they are
     * null or empty.
     */
    private void baseDataBuild(KnowledgeBase base) {
        if("0".equals(base.getNeedAudit())){
            base.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        }else {
            base.setNeedAudit("1");
            base.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        }
        base.setBusAccount(TenantContext.getTenant());
        base.setLocked(CharSequenceUtil.emptyToDefault(base.getLocked(), "0"));
        base.setStared(CharSequenceUtil.emptyToDefault(base.getStared(), "0"));
        base.setAllowDown(CharSequenceUtil.emptyToDefault(base.getAllowDown(), "0"));
        base.setAllowComment(CharSequenceUtil.emptyToDefault(base.getAllowComment(), "0"));
    }

    /**
     * 添加
     *
     * @param base
     * @return
     */
    @SrmValidated
    @AutoLog(value = "采购资料库-添加", businessNumber = "#id", operateType = 2)
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("knowledgeBase#KnowledgeBase:add")
    public Result<?> add(@RequestBody KnowledgeBase base) {
        // Whatever status the request sends is replaced with NEW before the defaults are filled
        // in.
        base.setStatus(KnowledgeStatusEnum.NEW.getValue());
        baseDataBuild(base);
        // The service stores the record; the same object, with whatever the service set on it, is
        // returned to the caller.
        knowledgeBaseService.savePurchaseKnowledgeBase(base);
        return Result.ok(base);
    }

    /**
     * 编辑
     *
     * @param base
     * @return
     */
    @SrmValidated
    @AutoLog(value = "采购资料库-编辑")
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("knowledgeBase#KnowledgeBase:edit")
    public Result<?> edit(@RequestBody KnowledgeBase base) {
        // An edit also resets the record to NEW. Because baseDataBuild runs again, an audited
        // record goes back to the new-audit status and must pass audit again before it can be
        // published.
        base.setStatus(KnowledgeStatusEnum.NEW.getValue());
        baseDataBuild(base);
        knowledgeBaseService.updatePurchaseKnowledgeBase(base);
        String id = base.getId();
        // Answers with the full queryById view, so the caller receives the merged classification,
        // visitor accounts and attachments rather than the request body.
        return queryById(id);
    }

    /**
     * 发布
     *
     * @param base
     * @return
     */
    @SrmValidated
    @AutoLog(value = "采购资料库-发布")
    @Operation(summary = "发布", description = "发布")
    @PostMapping(value = "/purchase-publish")
    @RequiresPermissions("knowledgeBase#KnowledgeBase:publish")
    public Result<?> publish(@RequestBody KnowledgeBase base) {
        // All checks use the stored row for this tenant, not the request body. Any status or audit
        // value in the body is ignored when deciding.
        KnowledgeBase old = knowledgeBaseService.getOne(new QueryWrapper<KnowledgeBase>()
                .eq("id", base.getId())
                .eq("els_account", TenantContext.getTenant()));
        if(null == old){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_xMKrJL_611f80bd", "不存在该资料"));
        }
        // Publishing an already published record is rejected instead of being repeated.
        if(KnowledgeStatusEnum.PUBLISH.getValue().equals(old.getStatus())){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APJLIOhx_b989105e", "当前资料已经发布"));
        }
        // Publishing is allowed only when needAudit is "0" or the audit has finished. For example,
        // needAudit "1" with the new-audit status is rejected, while needAudit "1" with the
        // finished status passes.
        if(!"0".equals(old.getNeedAudit()) && !AuditStatusEnum.AUDIT_FINISH.getValue().equals(old.getAuditStatus())){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APJLLeRUzWxiThx_f79e03aa", "当前资料未通过审批，不允许发布"));
        }
        // The request body, not the stored row, goes to the service once the checks pass;
        // commonSuccessResult comes from BaseController.
        knowledgeBaseService.publish(base);
        return commonSuccessResult(3);
    }





    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "采购资料库-通过id删除")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("knowledgeBase#KnowledgeBase:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // Deletion is exposed as a GET that takes only an id; nothing is checked here before the
        // service call.
        knowledgeBaseService.delPurchaseKnowledgeBase(id);
        return Result.ok();
    }

    /**
     * 通过id冻结
     *
     * @param id
     * @return
     */
    @AutoLog(value = "采购资料库-通过id冻结")
    @Operation(summary = "通过id冻结", description = "通过id冻结")
    @PostMapping(value = "/freeze/{id}")
    @RequiresPermissions("knowledgeBase#KnowledgeBase:freeze")
    public Result<?> freeze(@PathVariable("id") String id) {
        // The id goes straight to the service; no existence or tenant lookup happens in this
        // method.
        knowledgeBaseService.freeze(id);
        return Result.ok();
    }
    /**
     * 通过id解冻
     *
     * @param id
     * @return
     */
    @AutoLog(value = "采购资料库-通过id解冻")
    @Operation(summary = "通过id解冻", description = "通过id解冻")
    @PostMapping(value = "/thaw/{id}")
    @RequiresPermissions("knowledgeBase#KnowledgeBase:thaw")
    public Result<?> thaw(@PathVariable("id") String id) {
        // Like freeze, the id goes straight to the service without any lookup in this method.
        knowledgeBaseService.thaw(id);
        return Result.ok();
    }
    /**
     * 通过id作废
     *
     * @param id
     * @return
     */
    @AutoLog(value = "采购资料库-通过id作废")
    @Operation(summary = "通过id作废", description = "通过id作废")
    @PostMapping(value = "/cancel/{id}")
    @RequiresPermissions("knowledgeBase#KnowledgeBase:cancel")
    public Result<?> cancel(@PathVariable("id") String id) {
        // The id goes straight to the service without any lookup in this method.
        knowledgeBaseService.cancel(id);
        return Result.ok();
    }


    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("knowledgeBase#KnowledgeBase:view")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // The lookup is limited to the current tenant, so an id from another tenant fails with the
        // same not-found error as a missing id.
        KnowledgeBase purchaseKnowledgeBase = knowledgeBaseService.getOne(new QueryWrapper<KnowledgeBase>()
                .eq("id", id)
                .eq("els_account", TenantContext.getTenant()));
        if (null == purchaseKnowledgeBase) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_xMKrJL_611f80bd", "不存在该资料"));
        }
        // When the record's owner account is the tenant, the record counts as classified, and its
        // last update time and updater stand in for the classification time and classifier.
        if(TenantContext.getTenant().equals(purchaseKnowledgeBase.getElsAccount())){
            purchaseKnowledgeBase.setSaleKnowledgeStatus(KnowledgeClassificationStatus.BEEN_CLASSIFIED.getValue());
            purchaseKnowledgeBase.setClassificationTime(purchaseKnowledgeBase.getUpdateTime());
            purchaseKnowledgeBase.setClassificationBy(purchaseKnowledgeBase.getUpdateBy());
        }else {
            // Otherwise the tenant's own catalogue row supplies the classification; note the
            // argument order is tenant first, then record id. With no row, the record is reported
            // as awaiting classification and its catalogue fields are left as stored.
            KnowledgeBaseCatalogue catalogue = knowledgeBaseCatalogueService.queryByKnowIdAndEslAccount(TenantContext.getTenant(), purchaseKnowledgeBase.getId());
            if(null == catalogue){
                purchaseKnowledgeBase.setSaleKnowledgeStatus(KnowledgeClassificationStatus.STAY_CLASSIFY.getValue());
            }else {
                purchaseKnowledgeBase.setSaleKnowledgeStatus(catalogue.getSaleKnowledgeStatus());
                purchaseKnowledgeBase.setClassificationTime(catalogue.getClassificationTime());
                purchaseKnowledgeBase.setClassificationBy(catalogue.getClassificationBy());
                purchaseKnowledgeBase.setKnowledgeCatalogue(catalogue.getSaleKnowledgeCatalogue());
                purchaseKnowledgeBase.setKnowledgeCatalogue_dictText(catalogue.getKnowledgeCatalogue_dictText());
            }
        }
        //查询可访问账号
        List<String> elsSubAccountList = knowledgeAccountPermService.listAccount(id);
        // Sets the visitor accounts both as a list and as a comma-joined string. For example,
        // ["A","B"] becomes "A,B".
        purchaseKnowledgeBase.setVisitorPermElsAccount(elsSubAccountList);
        purchaseKnowledgeBase.setVisitorPermElsAccountString(CollUtil.join(elsSubAccountList, ","));
        //附件 采购
        List<PurchaseAttachmentDTO>  attachmentListByMainId =  ((BaseRpcService) SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class)).getPurchaseAttachmentListByMainId(id);
        purchaseKnowledgeBase.setAttachmentList(attachmentListByMainId);
        return Result.ok(purchaseKnowledgeBase);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping(value = "/queryDetailById")
    @RequiresPermissions("knowledgeBase#KnowledgeBase:view")
    public Result<?> queryDetailById(@RequestParam(name = "id") String id) {
        // Same tenant-limited lookup and not-found error as queryById.
        KnowledgeBase purchaseKnowledgeBase = knowledgeBaseService.getOne(new QueryWrapper<KnowledgeBase>()
                .eq("id", id)
                .eq("els_account",TenantContext.getTenant()));
        if (null == purchaseKnowledgeBase) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_xMKrJL_611f80bd", "不存在该资料"));
        }
        // Repeats queryById's classification merge, so any change to those rules must be made in
        // both methods.
        if(TenantContext.getTenant().equals(purchaseKnowledgeBase.getElsAccount())){
            purchaseKnowledgeBase.setSaleKnowledgeStatus(KnowledgeClassificationStatus.BEEN_CLASSIFIED.getValue());
            purchaseKnowledgeBase.setClassificationTime(purchaseKnowledgeBase.getUpdateTime());
            purchaseKnowledgeBase.setClassificationBy(purchaseKnowledgeBase.getUpdateBy());
        }else {
            KnowledgeBaseCatalogue catalogue = knowledgeBaseCatalogueService.queryByKnowIdAndEslAccount(TenantContext.getTenant(), purchaseKnowledgeBase.getId());
            if(null == catalogue){
                purchaseKnowledgeBase.setSaleKnowledgeStatus(KnowledgeClassificationStatus.STAY_CLASSIFY.getValue());
            }else {
                purchaseKnowledgeBase.setSaleKnowledgeStatus(catalogue.getSaleKnowledgeStatus());
                purchaseKnowledgeBase.setClassificationTime(catalogue.getClassificationTime());
                purchaseKnowledgeBase.setClassificationBy(catalogue.getClassificationBy());
                purchaseKnowledgeBase.setKnowledgeCatalogue(catalogue.getSaleKnowledgeCatalogue());
                purchaseKnowledgeBase.setKnowledgeCatalogue_dictText(catalogue.getKnowledgeCatalogue_dictText());
            }
        }
        // Comments are fetched as one page sized 10000, so up to that many root comments and their
        // trees come back in a single response.
        IPage<KnowledgeCommentVo> commentList = knowledgeCommentService.pageRootTreeCommentByKnowledgeId(id, new Page(0, 10000));

        // The record is converted into the view object only after the classification fields are
        // merged, so the converted view carries them.
        KnowledgeBaseVo result = Convert.convert(KnowledgeBaseVo.class, purchaseKnowledgeBase);
        result.setCommentList(commentList);
        // 是否收藏
        boolean collect = knowledgeCollectService.checkIfExists(id, SysUtil.getLoginUser().getId());
        result.setCollect(collect);
        // 是否点赞
        boolean like = knowledgeLikeService.checkIfExists(id, SysUtil.getLoginUser().getId());
        result.setLike(like);
        // 日志
        knowledgeVisitorService.logVisitor(purchaseKnowledgeBase, SysUtil.getLoginUser().getId());
        List<PurchaseAttachmentDTO>  attachmentListByMainId =  ((BaseRpcService) SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class)).getPurchaseAttachmentListByMainId(id);
        result.setAttachmentList(attachmentListByMainId);
        return Result.ok(result);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping(value = "/look")
    @RequiresPermissions("knowledgeBase#KnowledgeBase:view")
    public Result<?> look(@RequestParam(name = "id") String id) {
        // The record is loaded only to confirm it exists for this tenant and to pass it to the
        // visit log.
        KnowledgeBase purchaseKnowledgeBase = knowledgeBaseService.getOne(new QueryWrapper<KnowledgeBase>()
                .eq("id", id)
                .eq("els_account",TenantContext.getTenant()));
        if (null == purchaseKnowledgeBase) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_xMKrJL_611f80bd", "不存在该资料"));
        }
        // 日志
        knowledgeVisitorService.logVisitor(purchaseKnowledgeBase, SysUtil.getLoginUser().getId());
        // Returns no data; its only effect is the visit entry written above.
        return Result.ok();
    }
    /**
     * 设为推荐文档
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "资料管理-设为推荐文档")
    @Operation(summary = "设为推荐文档", description = "设为推荐文档")
    @PostMapping(value = "/settingRecommend")
    @RequiresPermissions("knowledgeBase#KnowledgeBase:settingRecommend")
    public Result<?> settingRecommend(@RequestBody List<String> ids ) {

        // One bulk update sets stared to "1". Ids outside the current tenant match no row and are
        // left unchanged without any error.
        LambdaUpdateWrapper<KnowledgeBase> wrapper = Wrappers.lambdaUpdate();
        wrapper.eq(KnowledgeBase::getElsAccount, TenantContext.getTenant())
                .in(KnowledgeBase::getId, ids);
        wrapper.set(KnowledgeBase::getStared, "1");
        knowledgeBaseService.update(wrapper);
        return Result.ok();
    }

    /**
     * 设置下载权限
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "资料管理-设为下载权限")
    @Operation(summary = "设置下载权限", description = "设置下载权限")
    @PostMapping(value = "/settingDownPerm/{perm}")
    @RequiresPermissions("knowledgeBase#KnowledgeBase:settingDownPerm")
    public Result<?> settingDownPerm(@RequestBody List<String> ids, @PathVariable("perm") String perm ) {

        LambdaUpdateWrapper<KnowledgeBase> wrapper = Wrappers.lambdaUpdate();
        wrapper.eq(KnowledgeBase::getElsAccount, TenantContext.getTenant())
                .in(KnowledgeBase::getId, ids);
        // Any perm other than "1" is stored as "0". For example, "/settingDownPerm/2" turns
        // downloads off rather than failing.
        wrapper.set(KnowledgeBase::getAllowDown, "1".equals(perm) ? perm : "0");
        knowledgeBaseService.update(wrapper);
        return Result.ok();
    }

    /**
     * 设置访问权限
     * @param permDTO
     * @return
     */
    @AutoLog(value = "资料管理-设置访问权限")
    @Operation(summary = "设置访问权限", description = "设置访问权限")
    @PostMapping(value = "/settingVisitorPerm")
    @RequiresPermissions("knowledgeBase#KnowledgeBase:settingVisitorPerm")
    public Result<?> settingVisitorPerm(@RequestBody KnowledgePermDTO permDTO) {
        // The permission rules live entirely in the service; the controller only forwards the DTO.
        knowledgeBaseService.settingVisitorPerm(permDTO);

        return Result.ok();
    }

    /**
     * 设置分类目录
     * @param catalogueDTO
     * @return
     */
    @AutoLog(value = "资料管理-设置分类目录")
    @Operation(summary = "设置分类目录", description = "设置分类目录")
    @PostMapping(value = "/settingCatalogue")
    @RequiresPermissions("knowledgeBase#KnowledgeBase:settingCatalogue")
    public Result<?> settingCatalogue(@RequestBody KnowledgeCatalogueDTO catalogueDTO) {
        // Catalogue assignment is also left entirely to the service.
        knowledgeBaseService.settingCatalogue(catalogueDTO);
        return Result.ok();
    }



    /**
     * 导出访问记录
     */
    @AutoLog(value = "资料管理-导出访问记录")
    @Operation(summary = "导出访问记录", description = "导出访问记录")
    @PostMapping(value = "/exportVisitorLog")
    @RequiresPermissions("knowledgeBase#KnowledgeBase:exportVisitorLog")
    public ModelAndView exportVisitorLog(HttpServletRequest request, @RequestBody Map<String, Object> object) {
        // BaseController's export reads the request filters, and the service class passed in
        // decides which rows go into the sheet.
        return super.exportXls(request, object, KnowledgeVisitorExportServiceImpl.class);
    }

    /**
     * 导出评论
     */
    @AutoLog(value = "资料管理-导出评论")
    @Operation(summary = "导出评论", description = "导出评论")
    @PostMapping(value = "/exportComment")
    @RequiresPermissions("knowledgeBase#KnowledgeBase:exportComment")
    public ModelAndView exportComment(HttpServletRequest request, @RequestBody Map<String, Object> object) {
        // Same export path as the visitor log, with the comment export service choosing the
        // content.
        return super.exportXls(request, object, PurchaseKnowledgeCommentExportServiceImpl.class);
    }

    /**
     * 点赞
     * @return
     */
    @AutoLog(value = "资料管理-点赞")
    @Operation(summary = "点赞", description = "点赞")
    @PostMapping(value = "/like/{knowledgeId}")
    @RequiresPermissions("knowledgeBase#KnowledgeBase:view")
    public Result<?> like(@PathVariable("knowledgeId") String knowledgeId) {
        // Unlike the other lookups, this one reads by id alone, without the tenant condition.
        KnowledgeBase base = knowledgeBaseService.getById(knowledgeId);
        if(null == base){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_xMKrJL_611f80bd", "不存在该资料"));
        }
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        boolean exists = knowledgeLikeService.checkIfExists(knowledgeId, loginUser.getId());
        // Works as a toggle: an existing like is removed, and the response then carries no data. A
        // new like returns its id, so the caller can tell which way the toggle went.
        if(exists){
            knowledgeLikeService.removeLike(knowledgeId, loginUser.getId());
            // 刷新资料数量
            AsyncEventNotifier.notify(base.getId(), SupplierAsyncEventType.KNOWLEDGE_VOLUME_REFRESH);
            return Result.ok();
        }
        KnowledgeLike like = new KnowledgeLike();
        like.setKnowledgeId(knowledgeId);
        like.setCreateTime(new Date());
        like.setKnowledgeTitle(base.getKnowledgeTitle());
        like.setAccountId(loginUser.getId());
        // createBy is the els account and sub-account joined by an underscore. For example,
        // account "100" with sub-account "7" gives "100_7".
        like.setCreateBy(loginUser.getElsAccount() + "_" + loginUser.getSubAccount());
        knowledgeLikeService.save(like);
        // 刷新资料数量
        AsyncEventNotifier.notify(knowledgeId, SupplierAsyncEventType.KNOWLEDGE_VOLUME_REFRESH);
        return Result.ok(like.getId());
    }

    /**
     * 查询列表页Tabs的数量
     *
     * @param knowledgeBase List页Tabs的数量
     * @param req           等同于queryPageList的request,用于查询条件进行count
     * @return
     */
    @Operation(summary = "通过列表页页签数量查询", description = "列表页页签数量查询")
    @GetMapping(value = "/counts")
    @RequiresPermissions("knowledgeBase#KnowledgeBase:list")
    public Result<?> queryTabsCount(KnowledgeBase knowledgeBase, HttpServletRequest req) {
        List<CountVO> result = new ArrayList<>();
        //拼装查询条件
        QueryWrapper<KnowledgeBase> queryWrapper = QueryGenerator.initQueryWrapper(knowledgeBase, req.getParameterMap());
        // Ordering is cleared because the grouped count query that follows selects only the group
        // column and the count.
        MybatisPlusUtils.clearOrderBy(queryWrapper);
        queryWrapper.select("status", "count(0) as participateQuantity");
        queryWrapper.groupBy("status");
        List<KnowledgeBase> list = knowledgeBaseService.listPurchaseBaseToCount(queryWrapper);
        // Grouping by status keeps the map keys unique, so toMap does not meet duplicates.
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(KnowledgeBase::getStatus, KnowledgeBase::getParticipateQuantity));
        // "All" sums every group, including statuses missing from the dictionary. For example,
        // NEW=3 and PUBLISH=5 give 8.
        Integer all = 0;
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all += entry.getValue();
        }
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "status", null, all));
        List<DictDTO> srmRectificationAppealStatus = ((BaseRpcService) SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class)).queryDictItemsByCode("knowledgeStatus", TenantContext.getTenant());
        // One tab is added for each knowledgeStatus dictionary item, in dictionary order; an item
        // with no rows gets 0.
        for (DictDTO status : srmRectificationAppealStatus) {
            Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "status", status.getValue(), total));
        }

        // A new wrapper is needed because the first one already carries a select and a group by on
        // status.
        queryWrapper = QueryGenerator.initQueryWrapper(knowledgeBase, req.getParameterMap());
        MybatisPlusUtils.clearOrderBy(queryWrapper);
        queryWrapper.select("sale_knowledge_status", "count(0) as participateQuantity");
        queryWrapper.groupBy("sale_knowledge_status");
        list = knowledgeBaseService.listPurchaseBaseToCount(queryWrapper);
        // Classification groups are counted the same way against the
        // saleKnowledgeClassificationStatus dictionary.
        countMap = list.stream().collect(Collectors.toMap(KnowledgeBase::getSaleKnowledgeStatus, KnowledgeBase::getParticipateQuantity));
        srmRectificationAppealStatus = ((BaseRpcService) SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class)).queryDictItemsByCode("saleKnowledgeClassificationStatus", TenantContext.getTenant());
        for (DictDTO status : srmRectificationAppealStatus) {
            Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
            // These tabs still use the field name "status". The list endpoint turns the
            // stayClassify and beenClassified values into a classification filter, which keeps the
            // tabs and the list in agreement.
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "status", status.getValue(), total));
        }

        return Result.ok(result);
    }

}
