/*
 * Exposes REST endpoints for a tree of knowledge catalogues (folders) and for listing the
 * published files inside them, each guarded by a Shiro permission string. Most endpoints first
 * call catalogueInit on the catalogue service, and the catalogue it returns serves as the root:
 * new entries without a parent are attached to it, and tree listings start from it. Catalogue rows
 * become nested view objects through KnowledgeTreeBuilder.treeBuild, and some listings prefix node
 * titles with the owning tenant's company name fetched over RPC. The file listing resolves the
 * visible child catalogue ids, pages the matching files, then adds like, collect and attachment
 * data to each record.
 */
package com.selbelor.modules.knowledge.controller;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.text.CharSequenceUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsTenantDTO;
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
import com.selbelor.rpc.service.InvokeAccountRpcService;
import com.google.common.collect.Lists;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "文件目录")
@RestController
@RequestMapping("/knowledge/saleKnowledgeCatalogue")
public class SaleKnowledgeCatalogueController{

    /**
     * Paging parameter names and defaults, used as annotation values by the paging endpoints; this
     * compiles because each is a final String initialised with a literal, which makes it a
     * constant.
     */
    protected final String PAGE_NO = "pageNo";
    protected final String PAGE_SIZE = "pageSize";
    protected final String DEFAULT_PAGE_NO = "1";
    protected final String DEFAULT_PAGE_SIZE = "10";

    @Autowired
    private KnowledgeCatalogueService knowledgeCatalogueService;

    @Autowired
    private KnowledgeBaseService knowledgeBaseService;
    @Autowired
    private InvokeAccountRpcService invokeAccountRpcService;
    @Autowired
    private KnowledgeCollectService knowledgeCollectService;
    @Autowired
    private KnowledgeLikeService knowledgeLikeService;
    @Autowired
    private BaseRpcService baseRpcService;
    /**
     * Used only by edit, to delete cached dictionary entries for a catalogue name.
     */
    @Autowired
    private RedisUtil redisUtil;

    /**
     * 采购目录管理初始化
     */
    @ApiOperation(value = "采购目录管理初始化", notes = "采购目录管理初始化")
    @GetMapping("/init-manager-list")
    @RequiresPermissions("knowledgeBase#SaleKnowledgeCatalogue:initManagerList")
    public Result<?> initManagerList() {
        // 初始化目录
        knowledgeCatalogueService.catalogueInit();
        //  初始化目录树
        QueryWrapper<KnowledgeCatalogue> queryWrapper = new QueryWrapper<>();
        // The value returned by catalogueInit is not used here, and the tree is loaded with an
        // empty wrapper, so this endpoint adds no query conditions of its own.
        List<KnowledgeCatalogueNode> treeList = knowledgeCatalogueService.loadKnowledgeCatalogueTree(queryWrapper);
        return Result.ok(treeList);
    }

    /**
     * 添加
     *
     */
    @SrmValidated
    @AutoLog(value = "文件目录-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping("/add")
    @RequiresPermissions("knowledgeBase#SaleKnowledgeCatalogue:add")
    public Result<?> add(@RequestBody KnowledgeCatalogue catalogue) {
        // A missing sort order is stored as 0, so the save never receives a null sortOrder.
        if (null == catalogue.getSortOrder()) {
            catalogue.setSortOrder(0);
        }
        // A null or empty parent attaches the entry to the catalogue returned by catalogueInit,
        // and allParentId becomes that single id; for example, a root id "r1" gives parentId "r1"
        // and allParentId "r1".
        if (CharSequenceUtil.isEmpty(catalogue.getParentId())) {
            KnowledgeCatalogue init = knowledgeCatalogueService.catalogueInit();
            catalogue.setParentId(init.getId());
            catalogue.setAllParentId(catalogue.getParentId());
        }
        if (CharSequenceUtil.isEmpty(catalogue.getAllParentId())) {
            catalogue.setAllParentId(catalogue.getAllParentId());
        }
        // Puts the login user's id at the front of adminUser when it is absent: an empty value
        // becomes "u1", and "u2,u3" becomes "u1,u2,u3". The presence test is a substring match on
        // the whole string, not a match on comma-separated items.
        if (CharSequenceUtil.isEmpty(catalogue.getAdminUser()) || !catalogue.getAdminUser().contains(SysUtil.getLoginUser().getId())) {
            String admin = CharSequenceUtil.isEmpty(catalogue.getAdminUser()) ? SysUtil.getLoginUser().getId() : SysUtil.getLoginUser().getId() + "," + catalogue.getAdminUser();
            catalogue.setAdminUser(admin);
        }
        // The tenant always comes from TenantContext and replaces any elsAccount sent by the
        // client.
        catalogue.setElsAccount(TenantContext.getTenant());
        knowledgeCatalogueService.savePurchaseKnowledgeCatalogue(catalogue);
        // Returns the same object that was passed to the save call, including the defaults filled
        // in above.
        return Result.ok(catalogue);
    }

    /**
     * 编辑
     *
     */
    @SrmValidated
    @AutoLog(value = "文件目录-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping("/edit")
    @RequiresPermissions("knowledgeBase#SaleKnowledgeCatalogue:edit")
    public Result<?> edit(@RequestBody KnowledgeCatalogue catalogue) {
        // The same defaults as in add are applied before the update: sort order 0, root parent
        // when the parent is empty, and the login user added to the admins.
        if (null == catalogue.getSortOrder()) {
            catalogue.setSortOrder(0);
        }
        if (CharSequenceUtil.isEmpty(catalogue.getParentId())) {
            KnowledgeCatalogue init = knowledgeCatalogueService.catalogueInit();
            catalogue.setParentId(init.getId());
            catalogue.setAllParentId(catalogue.getParentId());
        }
        if (CharSequenceUtil.isEmpty(catalogue.getAdminUser()) || !catalogue.getAdminUser().contains(SysUtil.getLoginUser().getId())) {
            String admin = CharSequenceUtil.isEmpty(catalogue.getAdminUser()) ? SysUtil.getLoginUser().getId() : SysUtil.getLoginUser().getId() + "," + catalogue.getAdminUser();
            catalogue.setAdminUser(admin);
        }
        catalogue.setElsAccount(TenantContext.getTenant());
        knowledgeCatalogueService.updatePurchaseKnowledgeCatalogue(catalogue);
        // Two cache keys for the catalogue_name dictionary lookup of this id, in two key layouts,
        // both built from the login user's elsAccount rather than TenantContext. They are deleted
        // after the update so these cached entries do not outlive the change.
        String key1 = String.format("sys:cache:dict%s:%s:els_knowledge_catalogue:catalogue_name:catalogue_name:id = '%s'",
                SysUtil.getLoginUser().getElsAccount(), catalogue.getId(), catalogue.getId());
        String key2 = String.format("sys:cache:dict:%s:els_knowledge_catalogue:catalogue_name:catalogue_name:id = '%s'",
                SysUtil.getLoginUser().getElsAccount(), catalogue.getId());
        redisUtil.del(key1, key2);
        // The translation key is looked up, and the Chinese text is the fallback message.
        return Result.ok(I18nUtil.translate("i18n_alert_tkLR_2f0866fe", "操作成功"));
    }

    /**
     * 通过id删除
     *
     */
    @AutoLog(value = "文件目录-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping("/delete")
    @RequiresPermissions("knowledgeBase#SaleKnowledgeCatalogue:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // Deletion is delegated entirely to the service; this method checks nothing itself.
        knowledgeCatalogueService.delPurchaseKnowledgeCatalogue(id);
        return Result.ok(I18nUtil.translate("i18n_alert_tkLR_2f0866fe", "操作成功"));
    }


    /**
     * 采购文件目录管理
     */
    @ApiOperation(value = "采购文件目录管理", notes = "采购文件目录管理")
    @GetMapping("/listCatalogue")
    @RequiresPermissions("knowledgeBase#SaleKnowledgeCatalogue:listCatalogue")
    public Result<?> list() {
        // 初始化目录
        KnowledgeCatalogue catalogue = knowledgeCatalogueService.catalogueInit();
        // Returns the root catalogue entity itself, not a tree.
        return Result.ok(catalogue);
    }

    /**
     * 查询销售文件目录
     */
    @ApiOperation(value = "列表查询销售文件目录", notes = "列表查询销售文件目录")
    @GetMapping("/list")
    @RequiresPermissions("knowledgeBase#SaleKnowledgeCatalogue:list")
    public Result<?> listCatalogue() {
        // A null or empty org code becomes "", so the permission filter in the service always
        // receives a non-null department code.
        String deptCode = CharSequenceUtil.emptyToDefault(SysUtil.getLoginUser().getOrgCode(), "");
        //1.查询顶级目录
        KnowledgeCatalogue catalogue = knowledgeCatalogueService.catalogueInit();
        //2.查询顶级目录下有权限访问的目录
        List<KnowledgeCatalogue> childList = knowledgeCatalogueService.queryChildList(catalogue.getId(), deptCode);
        // The root node is built by hand from the root catalogue, and isLeaf is false even when no
        // child is visible. Its children are the tree built from the permitted descendants, and
        // the response wraps this single node in a list.
        KnowledgeCatalogueVo result = new KnowledgeCatalogueVo();
        //3.构建树形目录
        result.setKey(catalogue.getId());
        result.setTitle(catalogue.getCatalogueName());
        result.setVisitorPerm(catalogue.getVisitorPerm());
        result.setIsLeaf(false);
        List<KnowledgeCatalogueVo> children = KnowledgeTreeBuilder.treeBuild(childList);
        result.setChildren(children);
        return Result.ok(Lists.newArrayList(result));
    }

    /**
     * 查询销售文件目录
     */
    @ApiOperation(value = "列表查询销售文件目录", notes = "列表查询销售文件目录")
    @GetMapping("/listMapDeprecated")
    @Deprecated
    @RequiresPermissions("knowledgeBase#SaleKnowledgeCatalogue:listMapDeprecated")
    public Result<?> listCatalogueMapMapDeprecated() {
        // Loads the catalogues whose parent id is "0", the value this class treats as the parent
        // of top-level catalogues.
        List<KnowledgeCatalogue> catalogueList = knowledgeCatalogueService.querySaleChildList("0");

        // Maps catalogue id to tenant account; on a duplicate id the later value wins.
        Map<String, String> accountMap = catalogueList.stream()
                .collect(Collectors.toMap(BaseEntity::getId, BaseEntity::getElsAccount, (v, v1) -> v1));

        List<KnowledgeCatalogueVo> childList = KnowledgeTreeBuilder.treeBuild(catalogueList);
        // Distinct tenant accounts of the built nodes, resolved to company names in one RPC call.
        List<String> elsAccountList = childList.stream().map(KnowledgeCatalogueVo::getElsAccount).distinct().collect(Collectors.toList());
        List<ElsTenantDTO> tenantList = invokeAccountRpcService.getTenantList(elsAccountList);
        // This toMap has no merge function, so two tenants returned with the same elsAccount would
        // throw IllegalStateException.
        Map<String, String> accountNameMap = tenantList.stream()
                .collect(Collectors.toMap(BaseDTO::getElsAccount, ElsTenantDTO::getCompanyName));

        // Only the nodes in the list returned by treeBuild are visited. A node whose tenant has a
        // non-empty company name gets that name prepended directly, so "X" and "Docs" become
        // "XDocs".
        for (KnowledgeCatalogueVo vo : childList) {
            String account = accountMap.get(vo.getKey());
            String dir = accountNameMap.get(account);
            if (CharSequenceUtil.isNotEmpty(dir)) {
                vo.setTitle(dir + vo.getTitle());
            }
        }
        // The ids already listed are passed in so that the extra top-level catalogues exclude
        // them; those extra catalogues come first in the result, followed by childList.
        List<KnowledgeCatalogueVo> catalogueVoList = buildAnyAllFileCatalogue(catalogueList.stream().map(KnowledgeCatalogue::getId).collect(Collectors.toList()));
        catalogueVoList.addAll(childList);
        return Result.ok(catalogueVoList);
    }

    /**
     * Finds catalogues that hold published files with the ANY_ALL visitor permission, resolves
     * each to its top-level catalogue, drops those in exitsParentIds, and returns the rest as tree
     * nodes with company-prefixed titles.
     */
    private List<KnowledgeCatalogueVo> buildAnyAllFileCatalogue(List<String> exitsParentIds) {
        LambdaQueryWrapper<KnowledgeBase> wrapper = Wrappers.lambdaQuery();
        wrapper.select(KnowledgeBase::getKnowledgeCatalogue)
                .eq(KnowledgeBase::getStatus, KnowledgeStatusEnum.PUBLISH.getValue())
                .eq(KnowledgeBase::getVisitorPerm, KnowledgeVisitorPermEnum.ANY_ALL.getValue());
        List<KnowledgeBase> knowledgeBases = knowledgeBaseService.list(wrapper);
        // Distinct catalogue ids of the matching files; if there are none, an empty mutable list
        // is returned.
        List<String> ids = knowledgeBases.stream().map(KnowledgeBase::getKnowledgeCatalogue).distinct().collect(Collectors.toList());
        if (CollUtil.isEmpty(ids)) {
            return Lists.newArrayList();
        }
        LambdaQueryWrapper<KnowledgeCatalogue> catalogueWrapper = Wrappers.lambdaQuery();
        // Only the four columns needed for ancestor resolution are read, and rows with a null
        // allParentId are skipped.
        catalogueWrapper.select(KnowledgeCatalogue::getAllParentId, KnowledgeCatalogue::getParentId,
                        KnowledgeCatalogue::getId, KnowledgeCatalogue::getElsAccount)
                .in(KnowledgeCatalogue::getId, ids)
                .isNotNull(KnowledgeCatalogue::getAllParentId);
        List<KnowledgeCatalogue> catalogueList = knowledgeCatalogueService.list(catalogueWrapper);
        // A catalogue whose parent is "0" counts as its own top-level catalogue.
        List<String> leve0Ids = catalogueList.stream().filter(x -> "0".equals(x.getParentId())).map(KnowledgeCatalogue::getId).distinct().collect(Collectors.toList());
        // Otherwise the first element of the comma-separated allParentId is taken as the top-level
        // ancestor, so "a,b,c" yields "a"; this list is not made distinct.
        List<String> parentIds = catalogueList.stream().filter(x -> !"0".equals(x.getParentId()) && CharSequenceUtil.isNotEmpty(x.getAllParentId())).map(x -> x.getAllParentId().split(",")[0]).collect(Collectors.toList());
        leve0Ids.addAll(parentIds);
        // removeAll drops every occurrence of each already-listed id, including duplicates.
        leve0Ids.removeAll(exitsParentIds);
        if (CollUtil.isEmpty(leve0Ids)) {
            return Lists.newArrayList();
        }
        // Resets the wrapper; the next lookup is by primary key and does not use it.
        catalogueWrapper.clear();
        // Full rows are fetched this time, because treeBuild and the account map need more than
        // the four columns selected above.
        catalogueList = knowledgeCatalogueService.listByIds(leve0Ids);
        // From here the steps repeat the deprecated listing: an id-to-account map, the tree build,
        // a company-name lookup and the title prefixing.
        Map<String, String> accountMap = catalogueList.stream().collect(Collectors.toMap(BaseEntity::getId, BaseEntity::getElsAccount, (v, v1) -> v1));
        List<KnowledgeCatalogueVo> childList = KnowledgeTreeBuilder.treeBuild(catalogueList);
        List<String> elsAccountList = childList.stream().map(KnowledgeCatalogueVo::getElsAccount).distinct().collect(Collectors.toList());
        List<ElsTenantDTO> tenantList = invokeAccountRpcService.getTenantList(elsAccountList);
        Map<String, String> accountNameMap = tenantList.stream()
                .collect(Collectors.toMap(BaseDTO::getElsAccount, ElsTenantDTO::getCompanyName));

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
     * 通过id查询
     *
     */
    @ApiOperation(value = "通过id查询子节点", notes = "通过id查询子节点")
    @GetMapping("/childCatalogList/{id}")
    @RequiresPermissions("knowledgeBase#SaleKnowledgeCatalogue:childCatalogList")
    public Result<?> queryChildList(@PathVariable(name = "id") String id,
                                    @RequestParam(name=PAGE_NO,defaultValue=DEFAULT_PAGE_NO) Integer pageNo,
                                    @RequestParam(name=PAGE_SIZE,defaultValue=DEFAULT_PAGE_SIZE) Integer pageSize) {
        // An empty org code is normalised to "" before it is passed to the permission-aware query.
        String deptCode = CharSequenceUtil.emptyToDefault(SysUtil.getLoginUser().getOrgCode(), "");
        //1.查询有权限访问的本级和子级目录
        List<KnowledgeCatalogue> childList = knowledgeCatalogueService.queryChildListWithPerms(id, deptCode);
        // Only children are set on this wrapper node; its key and title stay unset.
        KnowledgeCatalogueVo result = new KnowledgeCatalogueVo();
        //2.构建树形目录
        List<KnowledgeCatalogueVo> children = KnowledgeTreeBuilder.treeBuild(childList);
        result.setChildren(children);
        return Result.ok(result);
    }

    /**
     * 通过id分页查询
     */
    @ApiOperation(value = "通过id分页查询文件", notes = "通过id分页查询文件")
    @GetMapping("/childFileList")
    @RequiresPermissions("knowledgeBase#SaleKnowledgeCatalogue:childFileList")
    public Result<?> childFileList(KnowledgeBase base, HttpServletRequest req,
                                   @RequestParam(name=PAGE_NO,defaultValue=DEFAULT_PAGE_NO) Integer pageNo,
                                   @RequestParam(name=PAGE_SIZE,defaultValue=DEFAULT_PAGE_SIZE) Integer pageSize) {
        // A catalogue must be chosen; a null or empty value throws ELSBootException with a
        // translated message.
        if (CharSequenceUtil.isEmpty(base.getKnowledgeCatalogue())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_ViFQIuIH_5f88d09a", "请选择文件夹目录"));
        }
        String deptCode = CharSequenceUtil.emptyToDefault(SysUtil.getLoginUser().getOrgCode(), "");
        // Collects the ids of the chosen catalogue's child catalogues for the current tenant,
        // filtered by the user's department code.
        List<String> childList = knowledgeCatalogueService.loadAllChild(TenantContext.getTenant(), base.getKnowledgeCatalogue(), deptCode);
        List<String> list = new ArrayList<>();
        list.add("create_by");
        list.add("els_account");
        // The single catalogue id is cleared before initQueryWrapper reads base. The catalogue
        // scope is instead passed as the child id list, which is set on base after the wrapper is
        // built.
        base.setKnowledgeCatalogue(null);
        QueryWrapper<KnowledgeBase> queryWrapper = QueryGenerator.initQueryWrapper(base, req.getParameterMap(), list);
        // Uses pageNo and pageSize, which default to 1 and 10.
        Page<KnowledgeBase> page = new Page<>(pageNo, pageSize);
        base.setChildIds(childList);
        Page<KnowledgeBaseVo> fileList = knowledgeBaseService.pageSaleKnowledgeByCatalogue(page, queryWrapper, base);
        List<String> ids = fileList.getRecords().stream().map(KnowledgeBase::getId).collect(Collectors.toList());
        // An empty page is returned as-is, which skips the three lookups below.
        if (CollUtil.isEmpty(ids)) {
            return Result.ok(fileList);
        }
        // Each check call returns a list of ids; a record is flagged true when its id appears in
        // the list.
        List<String> collectExitsIds = knowledgeCollectService.check(ids);
        List<String> likeExitsIds = knowledgeLikeService.check(ids);
        Map<String, List<PurchaseAttachmentDTO>> fileMap = baseRpcService.listPurchaseAttachmentListByMainId(ids);

        for (KnowledgeBaseVo vo : fileList.getRecords()) {
            vo.setLike(likeExitsIds.contains(vo.getId()));
            vo.setCollect(collectExitsIds.contains(vo.getId()));
            // Attachments are keyed by the file id used as main id; a record with no entry gets
            // null.
            vo.setAttachmentList(fileMap.get(vo.getId()));
        }
        return Result.ok(fileList);
    }
}
