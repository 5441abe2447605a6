/*
 * Exposes HTTP endpoints for a user's saved ("collected") knowledge records. It covers a paged
 * list of the caller's collect rows, deleting one row, a record's detail view, and a collect
 * toggle for purchase-side or sale-side records. The two toggle endpoints differ only in how they
 * load the record (getById or querySaleById), and both then call doCollect. After every write, a
 * KNOWLEDGE_VOLUME_REFRESH notification is sent for the record's knowledge id, so derived counts
 * are updated asynchronously rather than inside the request. Tenant scoping comes from
 * TenantContext, and user scoping comes from SysUtil.getLoginUser().
 */
package com.selbelor.modules.knowledge.controller;

import cn.hutool.core.convert.Convert;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.event.AsyncEventNotifier;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.knowledge.entity.KnowledgeBase;
import com.selbelor.modules.knowledge.entity.KnowledgeCollect;
import com.selbelor.modules.knowledge.entity.KnowledgeInteract;
import com.selbelor.modules.knowledge.event.SupplierAsyncEventType;
import com.selbelor.modules.knowledge.service.KnowledgeAccountPermService;
import com.selbelor.modules.knowledge.service.KnowledgeBaseService;
import com.selbelor.modules.knowledge.service.KnowledgeCollectService;
import com.selbelor.modules.knowledge.service.KnowledgeCommentService;
import com.selbelor.modules.knowledge.vo.KnowledgeBaseVo;
import com.selbelor.modules.knowledge.vo.KnowledgeCommentVo;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.Date;
import java.util.List;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: KnowledgeBase
 */
@Tag(name = "采购资料库")
@RestController
@RequestMapping("/knowledge/knowledgeCollect")
public class PurchaseKnowledgeCollectController extends BaseController<KnowledgeBase, KnowledgeBaseService> {

    /**
     * Used for the tenant-scoped detail lookup and to load purchase or sale records before a
     * collect toggle.
     */
    @Autowired
    private KnowledgeBaseService knowledgeBaseService;

    /**
     * Supplies the list of sub-accounts that queryDetailById attaches to the record.
     */
    @Autowired
    private KnowledgeAccountPermService knowledgeAccountPermService;

    /**
     * Supplies the first page of root comments shown in the record detail.
     */
    @Autowired
    private KnowledgeCommentService knowledgeCommentService;

    /**
     * Owns the collect rows: paging, existence checks, saving and removal.
     */
    @Autowired
    private KnowledgeCollectService knowledgeCollectService;

    /**
     * 分页列表查询资料收藏
     *
     * @param knowledgeCollect
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询资料收藏", description = "分页列表查询资料收藏")
    @GetMapping(value = "/list")
    @RequiresPermissions("knowledgeBase#KnowledgeCollect:list")
    public Result<?> queryPurchasePageList(KnowledgeCollect knowledgeCollect,
                                           @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                           @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                           HttpServletRequest req) {
        // Builds the filter conditions from the bound entity plus the raw request parameter map,
        // so query-string filters reach the wrapper too.
        QueryWrapper<KnowledgeCollect> queryWrapper = QueryGenerator.initQueryWrapper(knowledgeCollect, req.getParameterMap());
        // pageNo defaults to 1; for example, pageNo=2 with pageSize=10 asks for rows 11 to 20.
        Page<KnowledgeCollect> page = new Page<KnowledgeCollect>(pageNo, pageSize);
        // The current user's id is passed to the service separately; it is not part of the
        // generated wrapper.
        IPage<KnowledgeCollect> pageList = knowledgeCollectService.collectPage(page, queryWrapper, SysUtil.getLoginUser().getId());
        return Result.ok(pageList);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "资料收藏列表-通过id删除")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("knowledgeBase#KnowledgeCollect:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        //更新收藏量
        KnowledgeCollect one = knowledgeCollectService.getOne(new QueryWrapper<KnowledgeCollect>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        // The lookup is limited to the current tenant, so an id from another tenant is reported as
        // missing instead of being deleted.
        if (null == one) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_xMKrJL_611f80bd", "不存在该资料"));
        }
        // The delete condition also requires the row's account id to equal the caller's id. A
        // same-tenant row owned by another user passes the check above but matches nothing here,
        // and the method still returns success.
        LambdaUpdateWrapper<KnowledgeCollect> knowledgeCollectLambdaUpdateWrapper = Wrappers.lambdaUpdate();
        knowledgeCollectLambdaUpdateWrapper.eq(KnowledgeInteract::getAccountId, SysUtil.getLoginUser().getId())
                .eq(KnowledgeInteract::getId, id);
        knowledgeCollectService.remove(knowledgeCollectLambdaUpdateWrapper);
        // The knowledge id is taken from the row read before removal, because the row no longer
        // exists afterward.
        AsyncEventNotifier.notify(one.getKnowledgeId(), SupplierAsyncEventType.KNOWLEDGE_VOLUME_REFRESH);
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("knowledgeBase#KnowledgeCollect:queryById")
    public Result<?> queryDetailById(@RequestParam(name = "id") String id) {
        // Limited to the current tenant, as in delete, so other tenants' records are reported as
        // missing.
        KnowledgeBase purchaseKnowledgeBase = knowledgeBaseService.getOne(new QueryWrapper<KnowledgeBase>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        if (null == purchaseKnowledgeBase) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_xMKrJL_611f80bd", "不存在该资料"));
        }
        //获取可查看采购子账号
        List<String> elsSubAccountList = knowledgeAccountPermService.listAccount(id);
        // Set on the entity before conversion so the list carries over into the VO through
        // Convert.
        purchaseKnowledgeBase.setVisitorPermElsAccount(elsSubAccountList);
        // Only one fixed page is attached: size 10, with current set to 0 as written. The comment
        // controller's paged endpoint serves the rest.
        IPage<KnowledgeCommentVo> comentList = knowledgeCommentService.pageRootTreeCommentByKnowledgeId(id, new Page<>(0, 10));
        // Convert copies matching properties into the VO. The comment page is set afterwards
        // because it comes from a separate query.
        KnowledgeBaseVo retuenVo = Convert.convert(KnowledgeBaseVo.class, purchaseKnowledgeBase);
        retuenVo.setCommentList(comentList);
        return Result.ok(retuenVo);
    }

    /**
     * 收藏
     *
     * @param knowledgeId
     * @return
     */
    @AutoLog("资料管理-收藏")
    @Operation(summary = "收藏", description = "收藏")
    @PostMapping(value = "/purchaseCollect/{knowledgeId}")
    @RequiresPermissions("knowledgeBase#KnowledgeCollect:purchaseCollect")
    public Result<?> purchaseCollect(@PathVariable("knowledgeId") String knowledgeId) {
        // Purchase-side records are loaded by primary key alone, with no tenant condition, unlike
        // queryDetailById.
        KnowledgeBase purchaseKnowledge = knowledgeBaseService.getById(knowledgeId);
        return doCollect(purchaseKnowledge);
    }

    /**
     * 销售-收藏
     *
     * @param knowledgeId
     * @return
     */
    @AutoLog("资料管理-收藏")
    @Operation(summary = "收藏", description = "收藏")
    @PostMapping(value = "/saleCollect/{knowledgeId}")
    @RequiresPermissions("knowledgeBase#KnowledgeCollect:saleCollect")
    public Result<?> saleCollect(@PathVariable("knowledgeId") String knowledgeId) {
        // Sale-side records come through querySaleById. The entity type is the same, so both paths
        // share doCollect.
        KnowledgeBase saleKnowledge = knowledgeBaseService.querySaleById(knowledgeId);
        return doCollect(saleKnowledge);
    }

    /**
     * 收藏
     *
     * @param base
     * @return
     */
    private Result<?> doCollect(KnowledgeBase base) {
        // Covers both an unknown id and any record the loader returned as null.
        if (null == base) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_xMKrJL_611f80bd", "不存在该资料"));
        }
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        // Implements the toggle: an existing collect by this user for this record is removed,
        // otherwise a new one is created. Repeated calls alternate between the two states.
        boolean isCollect = knowledgeCollectService.checkIfExists(base.getId(), loginUser.getId());
        if (isCollect) {
            knowledgeCollectService.removeCollect(base.getId(), loginUser.getId());
            // The two outcomes differ in payload: no data after a removal, and the new row's id
            // after a creation.
            AsyncEventNotifier.notify(base.getId(), SupplierAsyncEventType.KNOWLEDGE_VOLUME_REFRESH);
            return Result.ok();
        }

        // Title and thumbnail are copied at collect time. Later edits to the record do not reach
        // this row through this code.
        KnowledgeCollect collect = new KnowledgeCollect();
        collect.setKnowledgeId(base.getId());
        collect.setKnowledgeThumbnail(base.getKnowledgeThumbnail());
        collect.setCreateTime(new Date());
        collect.setKnowledgeId(base.getId());
        collect.setKnowledgeTitle(base.getKnowledgeTitle());
        collect.setAccountId(loginUser.getId());
        // Formed as elsAccount + "_" + subAccount; for example, account 100000 with sub-account
        // 1001 gives "100000_1001".
        collect.setCreateBy(loginUser.getElsAccount() + "_" + loginUser.getSubAccount());
        knowledgeCollectService.save(collect);
        AsyncEventNotifier.notify(base.getId(), SupplierAsyncEventType.KNOWLEDGE_VOLUME_REFRESH);
        // The id is read after save, which fills it in on the entity.
        return Result.ok(collect.getId());
    }

}
