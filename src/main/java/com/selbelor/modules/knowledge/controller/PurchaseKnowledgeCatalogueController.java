/*
 * REST endpoints for the current tenant's knowledge catalogue, a tree of folders that holds
 * published documents. The tree endpoints turn rows into nodes: the initial list starts from the
 * catalogue returned by catalogueInit, scoped by the user's org code, and the manager tree loads
 * every row with an empty wrapper. Add and edit fill in defaults for sort order, parent path and
 * admin users, and stamp the row with the tenant from TenantContext; edit then clears cached
 * catalogue-name dictionary entries in Redis. File paging resolves a folder to the ids of its
 * whole subtree, then marks each returned document with like, collect and attachment data.
 */
package com.selbelor.modules.knowledge.controller;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.text.CharSequenceUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsTenantDTO;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.knowledge.entity.KnowledgeBase;
import com.selbelor.modules.knowledge.entity.KnowledgeCatalogue;
import com.selbelor.modules.knowledge.enumerate.KnowledgeStatusEnum;
import com.selbelor.modules.knowledge.enumerate.KnowledgeVisitorPermEnum;
import com.selbelor.modules.knowledge.service.KnowledgeBaseService;
import com.selbelor.modules.knowledge.service.KnowledgeCatalogueService;
import com.selbelor.modules.knowledge.service.KnowledgeCollectService;
import com.selbelor.modules.knowledge.service.KnowledgeLikeService;
import com.selbelor.modules.knowledge.util.KnowledgeTreeBuilder;
import com.selbelor.modules.knowledge.vo.KnowledgeBaseVo;
import com.selbelor.modules.knowledge.vo.KnowledgeCatalogueNode;
import com.selbelor.modules.knowledge.vo.KnowledgeCatalogueVo;
import com.google.common.collect.Lists;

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
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 资料管理
 */
@Tag(name = "资料目录")
@RestController
@RequestMapping("/knowledge/purchaseKnowledgeCatalogue")
public class PurchaseKnowledgeCatalogueController extends BaseController<KnowledgeCatalogue, KnowledgeCatalogueService> {

    /**
     * Same service type the base controller is parameterised with; handles catalogue init, child
     * queries, tree loading and the save, update and delete calls.
     */
    @Autowired
    private KnowledgeCatalogueService knowledgeCatalogueService;
    @Autowired
    private KnowledgeBaseService purchaseKnowledgeBaseService;
    /**
     * Used only by childFileList, to find which of the listed documents are collected.
     */
    @Autowired
    private KnowledgeCollectService knowledgeCollectService;
    /**
     * Used only by childFileList, to find which of the listed documents are liked.
     */
    @Autowired
    private KnowledgeLikeService knowledgeLikeService;
    /**
     * Used only by edit, to delete the dictionary cache keys for a renamed catalogue.
     */
    @Autowired
    private RedisUtil redisUtil;

    /**
     * Returns a one-element list holding a root node built from the catalogue returned by
     * catalogueInit. Its children are the rows queryChildList returns for that root and the user's
     * org code, arranged into a tree by KnowledgeTreeBuilder.
     */
    @Operation(summary = "采购资料目录", description = "采购资料目录")
    @GetMapping(value = "/init-list")
    @RequiresPermissions("knowledgeBase#KnowledgeCatalogue:initList")
    public Result<?> initList() {

        // A null or empty org code becomes "", so the child query always gets a non-null
        // department code.
        String deptCode = CharSequenceUtil.emptyToDefault(SysUtil.getLoginUser().getOrgCode(), "");
        KnowledgeCatalogue catalogue = knowledgeCatalogueService.catalogueInit();
        List<KnowledgeCatalogue> childList = this.knowledgeCatalogueService.queryChildList(catalogue.getId(), deptCode);
        KnowledgeCatalogueVo result = new KnowledgeCatalogueVo();
        result.setKey(catalogue.getId());
        result.setTitle(catalogue.getCatalogueName());
        result.setVisitorPerm(catalogue.getVisitorPerm());
        // The root is always flagged as non-leaf, even when childList is empty.
        result.setIsLeaf(false);
        List<KnowledgeCatalogueVo> children = KnowledgeTreeBuilder.treeBuild(childList);
        result.setChildren(children);
        return Result.ok(Lists.newArrayList(result));
    }

    /**
     * Collects the folders of published documents whose visitor permission is ANY_ALL and maps
     * each to an ancestor. A folder whose parentId is "0" maps to itself; any other maps to the
     * first entry of its allParentId. It drops ancestors already in exitsParentIds, builds them
     * into a tree and prefixes each node's title with its tenant's company name.
     */
    @Deprecated
    private List<KnowledgeCatalogueVo> buildAnyAllFileCatalogue(List<String> exitsParentIds) {
        LambdaQueryWrapper<KnowledgeBase> wrapper = Wrappers.lambdaQuery();
        wrapper.select(KnowledgeBase::getKnowledgeCatalogue);
        wrapper.eq(KnowledgeBase::getStatus, KnowledgeStatusEnum.PUBLISH.getValue()).eq(KnowledgeBase::getVisitorPerm, KnowledgeVisitorPermEnum.ANY_ALL.getValue());
        List<KnowledgeBase> knowledgeBases = this.purchaseKnowledgeBaseService.list(wrapper);
        // Several documents can sit in one folder, so the folder ids are de-duplicated; with none,
        // an empty list is returned before any catalogue query.
        List<String> ids = knowledgeBases.stream().map(KnowledgeBase::getKnowledgeCatalogue).distinct().collect(Collectors.toList());
        if (CollUtil.isEmpty(ids)) {
            return Lists.newArrayList();
        }
        LambdaQueryWrapper<KnowledgeCatalogue> catalogueWrapper = Wrappers.lambdaQuery();
        catalogueWrapper.select(KnowledgeCatalogue::getAllParentId, KnowledgeCatalogue::getParentId, KnowledgeCatalogue::getId, KnowledgeCatalogue::getElsAccount);
        // Rows without allParentId are skipped here, so they give no ancestor.
        catalogueWrapper.in(KnowledgeCatalogue::getId, ids).isNotNull(KnowledgeCatalogue::getAllParentId);
        List<KnowledgeCatalogue> catalogueList = this.knowledgeCatalogueService.list(catalogueWrapper);
        List<String> leve0Ids = catalogueList.stream().filter(x -> "0".equals(x.getParentId())).map(ParentEntity::getId).distinct().collect(Collectors.toList());
        // Takes the first comma-separated id of the path, e.g. allParentId "a,b,c" yields "a";
        // rows with parentId "0" were already handled above.
        List<String> parentIds = catalogueList.stream().filter(x -> !"0".equals(x.getParentId()) && CharSequenceUtil.isNotEmpty(x.getAllParentId())).map(x -> {
            String[] strings = x.getAllParentId().split(",");
            return strings[0];
        }).collect(Collectors.toList());
        leve0Ids.addAll(parentIds);
        // Removes ancestors the caller already has; an empty result returns early, before the RPC
        // call.
        leve0Ids.removeAll(exitsParentIds);
        if (CollUtil.isEmpty(leve0Ids)) {
            return Lists.newArrayList();
        }
        catalogueWrapper.clear();
        // The lambda wrapper was cleared above; this reload goes by id only.
        catalogueList = this.knowledgeCatalogueService.listByIds(leve0Ids);
        // Maps catalogue id to tenant account; on a duplicate id the later value wins.
        Map<String, String> accountMap = catalogueList.stream().collect(Collectors.toMap(ParentEntity::getId, ParentEntity::getElsAccount, (v, v1) -> v1));
        List<KnowledgeCatalogueVo> childList = KnowledgeTreeBuilder.treeBuild(catalogueList);
        List<String> elsAccountList = childList.stream().map(KnowledgeCatalogueVo::getElsAccount).distinct().collect(Collectors.toList());
        AccountRpcService accountRpcService = SrmRpcUtil.getExecuteServiceImpl(AccountRpcService.class);
        List<ElsTenantDTO> tenantList = accountRpcService.getTenantList(elsAccountList);
        // Maps account to company name; toMap without a merge function throws
        // IllegalStateException if the RPC returns the same account twice.
        Map<String, String> accountNameMap = tenantList.stream().collect(Collectors.toMap(ElsTenantDTO::getElsAccount, ElsTenantDTO::getCompanyName));
        // Prepends the company name with no separator, e.g. company "Acme" and title "Docs" give
        // "AcmeDocs"; nodes whose account has no name keep their title.
        for (KnowledgeCatalogueVo vo : childList) {
            String account = accountMap.get(vo.getKey());
            String dir = accountNameMap.get(account);
            if (CharSequenceUtil.isNotEmpty(dir)) {
                vo.setTitle(dir + vo.getTitle());
            }
        }
        return childList;
    }

    /**
     * Calls catalogueInit for its side effect and ignores the result, then loads the full tree
     * with an empty wrapper, so no extra conditions apply.
     */
    @Operation(summary = "采购目录管理初始化", description = "采购目录管理初始化")
    @GetMapping(value = "/init-manager-list")
    @RequiresPermissions("knowledgeBase#KnowledgeCatalogue:initManagerList")
    public Result<?> initManagerList() {
        this.knowledgeCatalogueService.catalogueInit();
        QueryWrapper<KnowledgeCatalogue> queryWrapper = new QueryWrapper<>();
        List<KnowledgeCatalogueNode> treeList = this.knowledgeCatalogueService.loadKnowledgeCatalogueTree(queryWrapper);
        return Result.ok(treeList);
    }


    /**
     * 添加
     */
    @SrmValidated
    @AutoLog(value = "资料目录-添加")
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("knowledgeBase#KnowledgeCatalogue:add")
    public Result<?> add(@RequestBody KnowledgeCatalogue catalogue) {
        // A missing sort order defaults to 0.
        if (null == catalogue.getSortOrder()) {
            catalogue.setSortOrder(0);
        }
        // With no parent, the folder goes under the catalogue from catalogueInit, and its path is
        // just that id.
        if (CharSequenceUtil.isEmpty(catalogue.getParentId())) {
            KnowledgeCatalogue init = knowledgeCatalogueService.catalogueInit();
            catalogue.setParentId(init.getId());
            catalogue.setAllParentId(catalogue.getParentId());
        }
        // A parent given without a path gets the parent id alone as its path, e.g. parentId "p1"
        // gives allParentId "p1".
        if (CharSequenceUtil.isEmpty(catalogue.getAllParentId())) {
            catalogue.setAllParentId(catalogue.getParentId());
        }
        // Puts the current user first in the comma-separated admin list if absent, e.g. "u1,u2"
        // for user "u3" becomes "u3,u1,u2"; an empty list becomes just the user id. The check is a
        // substring match on the raw string.
        if (CharSequenceUtil.isEmpty(catalogue.getAdminUser()) || !catalogue.getAdminUser().contains(SysUtil.getLoginUser().getId())) {
            String admin = CharSequenceUtil.isEmpty(catalogue.getAdminUser()) ? SysUtil.getLoginUser().getId() : SysUtil.getLoginUser().getId() + "," + catalogue.getAdminUser();
            catalogue.setAdminUser(admin);
        }
        // The tenant always comes from TenantContext, overriding any elsAccount in the request
        // body.
        catalogue.setElsAccount(TenantContext.getTenant());
        knowledgeCatalogueService.savePurchaseKnowledgeCatalogue(catalogue);
        return Result.ok(catalogue);
    }

    /**
     * 编辑
     */
    @SrmValidated
    @AutoLog(value = "资料目录-编辑")
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("knowledgeBase#KnowledgeCatalogue:edit")
    public Result<?> edit(@RequestBody KnowledgeCatalogue catalogue) {
        // Same sort-order default as add.
        if (null == catalogue.getSortOrder()) {
            catalogue.setSortOrder(0);
        }
        // Same root fallback as add; when a parent is supplied, allParentId is passed on as
        // received.
        if (CharSequenceUtil.isEmpty(catalogue.getParentId())) {
            KnowledgeCatalogue init = knowledgeCatalogueService.catalogueInit();
            catalogue.setParentId(init.getId());
            catalogue.setAllParentId(catalogue.getParentId());
        }
        // contains on an empty value is false, so this applies only when adminUser is empty; a
        // non-empty list is kept as sent.
        if (CharSequenceUtil.isEmpty(catalogue.getAdminUser()) && !CharSequenceUtil.contains(catalogue.getAdminUser(), SysUtil.getLoginUser().getId())) {
            catalogue.setAdminUser(SysUtil.getLoginUser().getId());
        }
        catalogue.setElsAccount(TenantContext.getTenant());
        knowledgeCatalogueService.updatePurchaseKnowledgeCatalogue(catalogue);
        // 清除目录名称的字典缓存
        String key1 = String.format("sys:cache:dict%s:%s:els_knowledge_catalogue:catalogue_name:catalogue_name:id = '%s'", SysUtil.getLoginUser().getElsAccount(), catalogue.getId(), catalogue.getId());
        // Two key layouts are deleted together: one with the catalogue id between account and
        // table name, one without. Both use the login user's elsAccount, not TenantContext.
        String key2 = String.format("sys:cache:dict:%s:els_knowledge_catalogue:catalogue_name:catalogue_name:id = '%s'", SysUtil.getLoginUser().getElsAccount(), catalogue.getId());
        redisUtil.del(key1,key2);
        // The response re-reads the row through queryById, which also filters by tenant, so it
        // shows what was stored.
        String id = catalogue.getId();
        return queryById(id);
    }

    /**
     * 通过id删除
     */
    @AutoLog(value = "资料目录-通过id删除")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("knowledgeBase#KnowledgeCatalogue:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // The service does the deletion; the response only reports success.
        knowledgeCatalogueService.delPurchaseKnowledgeCatalogue(id);
        return commonSuccessResult(4);
    }


    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("knowledgeBase#KnowledgeCatalogue:queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Matches both id and the current tenant, so an id from another tenant yields a successful
        // result with null data.
        KnowledgeCatalogue purchaseKnowledgeCatalogue = (KnowledgeCatalogue) knowledgeCatalogueService.getOne(new QueryWrapper<KnowledgeCatalogue>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        return Result.ok(purchaseKnowledgeCatalogue);
    }


    /**
     * Unlike initList, this uses the permission-aware child query, and the returned node carries
     * only children, with no key or title of its own.
     */
    @Operation(summary = "通过id查询子节点", description = "通过id查询子节点")
    @GetMapping(value = "/childCatalogList/{id}")
    @RequiresPermissions("knowledgeBase#KnowledgeCatalogue:childCatalogList")
    public Result<?> queryChildList(@PathVariable(name = "id") String id) {
        String deptCode = CharSequenceUtil.emptyToDefault(SysUtil.getLoginUser().getOrgCode(), "");
        List<KnowledgeCatalogue> childList = this.knowledgeCatalogueService.queryChildListWithPerms(id, deptCode);
        KnowledgeCatalogueVo result = new KnowledgeCatalogueVo();
        List<KnowledgeCatalogueVo> children = KnowledgeTreeBuilder.treeBuild(childList);
        result.setChildren(children);
        return Result.ok(result);
    }

    @Operation(summary = "通过id分页查询文件", description = "通过id分页查询文件")
    @GetMapping(value = "/childFileList")
    @RequiresPermissions("knowledgeBase#KnowledgeCatalogue:childFileList")
    public Result<?> childFileList(KnowledgeBase base,
                                   HttpServletRequest req,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize
    ) {
        // A folder is required; the message is translated, falling back to the given text.
        if (CharSequenceUtil.isEmpty(base.getKnowledgeCatalogue())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_ViFQIuIH_5f88d09a", "请选择文件夹目录"));
        }
        String deptCode = CharSequenceUtil.emptyToDefault(SysUtil.getLoginUser().getOrgCode(), "");
        // Resolves the selected folder to the ids of its subtree, filtered by tenant and org code.
        List<String> childList = knowledgeCatalogueService.loadAllChild(TenantContext.getTenant(), base.getKnowledgeCatalogue(), deptCode);
        // Cleared before the query wrapper is generated from the entity, so the folder id does not
        // become its own condition; the subtree ids go in through childIds instead.
        base.setKnowledgeCatalogue(null);
        List<String> list = new ArrayList<>();
        list.add("create_by");
        list.add("els_account");
        QueryWrapper<KnowledgeBase> queryWrapper = QueryGenerator.initQueryWrapper(base, req.getParameterMap(), list);
        // Paging defaults to page 1 with 10 rows.
        Page<KnowledgeBase> page = new Page(pageNo, pageSize);
        base.setChildIds(childList);
        Page<KnowledgeBaseVo> fileList = this.purchaseKnowledgeBaseService.pagePurchaseKnowledgeByCatalogue(page, queryWrapper, base);
        List<String> ids = fileList.getRecords().stream().map(ParentEntity::getId).collect(Collectors.toList());
        // An empty page returns at once, skipping the collect, like and attachment lookups and the
        // RPC call.
        if (CollUtil.isEmpty(ids)) {
            return Result.ok(fileList);
        }
        // Each check returns the subset of the given ids that is marked, and each record is then
        // tested for membership.
        List<String> collectExitsIds = knowledgeCollectService.check(ids);
        List<String> likeExitsIds = knowledgeLikeService.check(ids);
        BaseRpcService baseRpcService = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class);
        Map<String, List<PurchaseAttachmentDTO>> fileMap = baseRpcService.listPurchaseAttachmentListByMainId(ids);
        for (KnowledgeBaseVo vo : fileList.getRecords()) {
            vo.setLike(likeExitsIds.contains(vo.getId()));
            vo.setCollect(collectExitsIds.contains(vo.getId()));
            // Documents with no attachments get null here, since the map has no entry for them.
            vo.setAttachmentList(fileMap.get(vo.getId()));
        }
        return Result.ok(fileList);
    }


    /**
     * Same tree load as initManagerList, but without calling catalogueInit first.
     */
    @Operation(summary = "获取树形资料目录", description = "获取树形资料目录")
    @GetMapping(value = "/loadKnowledgeCatalogueTree")
    @RequiresPermissions("knowledgeBase#KnowledgeCatalogue:loadKnowledgeCatalogueTree")
    public Result<?> loadKnowledgeCatalogueTree() {
        QueryWrapper<KnowledgeCatalogue> queryWrapper = new QueryWrapper<>();
        List<KnowledgeCatalogueNode> treeList = this.knowledgeCatalogueService.loadKnowledgeCatalogueTree(queryWrapper);
        return Result.ok(treeList);
    }
}
