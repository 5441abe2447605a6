/*
 * Serves REST endpoints for a tenant's knowledge folder catalogue and for browsing the files filed
 * under it. Most read and write paths first call catalogueInit, and its root catalogue serves as
 * the default parent and as the top of the tree. Add and edit fill in defaults (sort order,
 * parent, admin list, tenant account) before handing the entity to KnowledgeCatalogueService, and
 * edit also evicts two Redis dictionary keys. Tree endpoints turn flat catalogue rows into
 * KnowledgeCatalogueVo nodes through KnowledgeTreeBuilder.treeBuild, and the deprecated map
 * endpoint prefixes titles with company names fetched over AccountRpcService. childFileList
 * resolves descendant folders, pages files, then adds like, collect and attachment data to each
 * record.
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
 * @Description: 文件夹目录
 */
@Tag(name="文件目录")
@RestController
@RequestMapping("/knowledge/saleKnowledgeCatalogue")
public class SaleKnowledgeCatalogueController {
	/** 当前页 */
	protected final String PAGE_NO = "pageNo";
	
	/** 每页显示记录数 */
	protected final String PAGE_SIZE = "pageSize";
	
	/** 默认页码 */
	protected final String DEFAULT_PAGE_NO = "1";
	
	/** 默认单页条数 */
	protected final String DEFAULT_PAGE_SIZE = "10";
	
	@Autowired
	private KnowledgeCatalogueService knowledgeCatalogueService;
	@Autowired
	private KnowledgeBaseService knowledgeBaseService;
	@Autowired
	private KnowledgeCollectService knowledgeCollectService;
	@Autowired
	private KnowledgeLikeService knowledgeLikeService;
	/**
	 * Used only by edit, to drop cached catalogue name entries after a rename.
	 */
	@Autowired
	private RedisUtil redisUtil;

	/**
	 * 销售文件夹目录初始化
	 */
	@Operation(summary="采购目录管理初始化", description="采购目录管理初始化")
	@GetMapping(value = "/init-manager-list")
	@RequiresPermissions("knowledgeBase#SaleKnowledgeCatalogue:initManagerList")
	public Result<?> initManagerList() {
		// The catalogue returned here is discarded, and the tree below is loaded after the call
		// completes.
		knowledgeCatalogueService.catalogueInit();
		// No conditions are added, so any narrowing of the tree is left to
		// loadKnowledgeCatalogueTree.
		QueryWrapper<KnowledgeCatalogue> queryWrapper = new QueryWrapper<>();
		List<KnowledgeCatalogueNode> treeList = knowledgeCatalogueService.loadKnowledgeCatalogueTree(queryWrapper);
		return Result.ok(treeList);
	}
	
	/**
	  * 添加
	 * @param knowledgeCatalogue
	 * @return
	 */
    @SrmValidated
	@AutoLog(value = "文件目录-添加")
	@Operation(summary = "添加", description = "添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("knowledgeBase#SaleKnowledgeCatalogue:add")
	public Result<?> add(@RequestBody KnowledgeCatalogue knowledgeCatalogue) {
		// A missing sort order becomes 0 so the saved row always carries a number.
		if (null == knowledgeCatalogue.getSortOrder()) {
			knowledgeCatalogue.setSortOrder(0);
		}
		// With no parent, the folder is hung under the catalogue from catalogueInit, and its
		// ancestor path is that single id, e.g. root id r1 gives parentId r1 and allParentId r1.
		if (CharSequenceUtil.isEmpty(knowledgeCatalogue.getParentId())){
			KnowledgeCatalogue init = knowledgeCatalogueService.catalogueInit();
			knowledgeCatalogue.setParentId(init.getId());
			knowledgeCatalogue.setAllParentId(knowledgeCatalogue.getParentId());
		}
		if (CharSequenceUtil.isEmpty(knowledgeCatalogue.getAllParentId())){
			knowledgeCatalogue.setAllParentId(knowledgeCatalogue.getAllParentId());
		}
		// The login user's id is prepended when it is absent from the comma-separated admin list,
		// e.g. user u1 with admins "u2" gives "u1,u2", and an empty list gives "u1".
		if (CharSequenceUtil.isEmpty(knowledgeCatalogue.getAdminUser()) || !knowledgeCatalogue.getAdminUser().contains(SysUtil.getLoginUser().getId())){
			String admin = CharSequenceUtil.isEmpty(knowledgeCatalogue.getAdminUser())?SysUtil.getLoginUser().getId():SysUtil.getLoginUser().getId()+","+knowledgeCatalogue.getAdminUser();
			knowledgeCatalogue.setAdminUser(admin);
		}
		// The account always comes from TenantContext, so any account sent in the body is
		// overwritten.
		knowledgeCatalogue.setElsAccount(TenantContext.getTenant());

		// The same entity object is returned, so the caller sees the defaults filled in above.
		knowledgeCatalogueService.savePurchaseKnowledgeCatalogue(knowledgeCatalogue);
		return Result.ok(knowledgeCatalogue);
	}
	
	/**
	  *  编辑
	 * @param knowledgeCatalogue
	 * @return
	 */
    @SrmValidated
	@AutoLog(value = "文件目录-编辑")
	@Operation(summary = "编辑", description = "编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("knowledgeBase#SaleKnowledgeCatalogue:edit")
	public Result<?> edit(@RequestBody KnowledgeCatalogue knowledgeCatalogue) {
		// Same defaulting as add, except the ancestor path is only set when the parent falls back
		// to the root.
		if (null == knowledgeCatalogue.getSortOrder()) {
			knowledgeCatalogue.setSortOrder(0);
		}
		if (CharSequenceUtil.isEmpty(knowledgeCatalogue.getParentId())){
			KnowledgeCatalogue init = knowledgeCatalogueService.catalogueInit();
			knowledgeCatalogue.setParentId(init.getId());
			knowledgeCatalogue.setAllParentId(knowledgeCatalogue.getParentId());
		}
		if (CharSequenceUtil.isEmpty(knowledgeCatalogue.getAdminUser()) || !knowledgeCatalogue.getAdminUser().contains(SysUtil.getLoginUser().getId())){
			String admin = CharSequenceUtil.isEmpty(knowledgeCatalogue.getAdminUser())?SysUtil.getLoginUser().getId():SysUtil.getLoginUser().getId()+","+knowledgeCatalogue.getAdminUser();
			knowledgeCatalogue.setAdminUser(admin);
		}
		// As in add, the tenant from TenantContext replaces any client value.
		knowledgeCatalogue.setElsAccount(TenantContext.getTenant());
		knowledgeCatalogueService.updatePurchaseKnowledgeCatalogue(knowledgeCatalogue);

		// Both keys use the login user's account and this catalogue's id. The first has no colon
		// after the prefix and an extra id segment, the second matches the dictionary layout for
		// catalogue_name lookups by id.
		String name = "sys:cache:dict" + SysUtil.getLoginUser().getElsAccount()+ ":" +  knowledgeCatalogue.getId() +":els_knowledge_catalogue:catalogue_name:catalogue_name:id = '"+ knowledgeCatalogue.getId()+"'";
		String key = "sys:cache:dict:" + SysUtil.getLoginUser().getElsAccount()+":els_knowledge_catalogue:catalogue_name:catalogue_name:id = '"+ knowledgeCatalogue.getId()+"'";
		// Eviction runs after the update, so the next dictionary lookup for this id reads the new
		// name.
		redisUtil.del(name, key);
		// Edit returns only a translated success message, not the entity.
		return Result.ok(I18nUtil.translate("i18n_alert_tkLR_2f0866fe","操作成功"));
	}
	
	/**
	  *   通过id删除
	 * @param id
	 * @return
	 */
	@AutoLog(value = "文件目录-通过id删除")
	@Operation(summary = "通过id删除", description = "通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("knowledgeBase#SaleKnowledgeCatalogue:delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		// Removal and any cascading are left to delPurchaseKnowledgeCatalogue, and this endpoint
		// takes the id as a GET parameter.
		knowledgeCatalogueService.delPurchaseKnowledgeCatalogue(id);
		return Result.ok(I18nUtil.translate("i18n_alert_tkLR_2f0866fe","操作成功"));
	}

	/**
	 * 采购文件夹目录管理
	 *
	 * @return
	 */
	@Operation(summary="采购文件目录管理", description="采购文件目录管理")
	@GetMapping(value = "/listCatalogue")
	@RequiresPermissions("knowledgeBase#SaleKnowledgeCatalogue:listCatalogue")
	public Result<?> list() {
		// Returns just the root catalogue object, not a tree.
		KnowledgeCatalogue catalogue = knowledgeCatalogueService.catalogueInit();
		return Result.ok(catalogue);
	}

	/**
	 * 销售文件目录查询,树结构
	 */
	@Operation(summary="列表查询销售文件目录", description="列表查询销售文件目录")
	@GetMapping(value = "/list")
	@RequiresPermissions("knowledgeBase#SaleKnowledgeCatalogue:list")
	public Result<?> listCatalogue() {
		// A null or empty org code becomes an empty string, so the service always receives a
		// non-null department code.
		String deptCode = CharSequenceUtil.emptyToDefault(SysUtil.getLoginUser().getOrgCode(),"");
		KnowledgeCatalogue catalogue = knowledgeCatalogueService.catalogueInit();
		// Only children of the root visible to this department code are loaded.
		List<KnowledgeCatalogue> childList = knowledgeCatalogueService.queryChildList(catalogue.getId(),deptCode);
		// The root is wrapped as one synthetic node keyed by its id, and isLeaf is forced false
		// even when it has no children.
		KnowledgeCatalogueVo result = new KnowledgeCatalogueVo();
		result.setKey(catalogue.getId());
		result.setTitle(catalogue.getCatalogueName());
		result.setVisitorPerm(catalogue.getVisitorPerm());

		result.setIsLeaf(false);
		List<KnowledgeCatalogueVo> children = KnowledgeTreeBuilder.treeBuild(childList);
		result.setChildren(children);
		// The single root node is returned inside a one-element list.
		return Result.ok(Lists.newArrayList(result));
	}

	/**
	 * 销售文件目录查询树结构，目录标题前加上所属企业名称
	 */
	@Operation(summary = "列表查询销售文件目录", description = "列表查询销售文件目录")
	@GetMapping(value = "/listMapDeprecated")
	@Deprecated
	@RequiresPermissions("knowledgeBase#SaleKnowledgeCatalogue:listMapDeprecated")
	public Result<?> listCatalogueMapMapDeprecated() {

		// Rows are loaded with parent id "0" passed in.
		List<KnowledgeCatalogue> catalogueList = knowledgeCatalogueService.querySaleChildList("0");
		// Maps catalogue id to owning account, and on duplicate ids the later row's account wins
		// instead of toMap throwing.
		Map<String, String> accountMap = catalogueList.stream().collect(Collectors.toMap(ParentEntity::getId, ParentEntity::getElsAccount, (v,v1 )-> v1));
		List<KnowledgeCatalogueVo> childList = KnowledgeTreeBuilder.treeBuild(catalogueList);
		// Collects the distinct accounts of the nodes treeBuild returns, for one batched tenant
		// lookup.
		List<String> elsAccountList = childList.stream().map(KnowledgeCatalogueVo::getElsAccount).distinct().collect(Collectors.toList());
		List<ElsTenantDTO> tenantList = SrmRpcUtil.getExecuteServiceImpl(AccountRpcService.class).getTenantList(elsAccountList);
		// No merge function is given, so a tenant repeated in the result, or a null company name,
		// makes toMap throw.
		Map<String, String> accountNameMap = tenantList.stream().collect(Collectors.toMap(BaseDTO::getElsAccount, ElsTenantDTO::getCompanyName));
		// Titles are prefixed with the company name with no separator, e.g. company "X" and title
		// "Docs" give "XDocs", and nodes without a name keep their title.
		for (KnowledgeCatalogueVo vo: childList){
			String account = accountMap.get(vo.getKey());
			String dir = accountNameMap.get(account);
			if (CharSequenceUtil.isNotEmpty(dir)){
				vo.setTitle(dir+vo.getTitle());
			}
		}
		// Every loaded row id is passed as an exclusion so top-level folders already in this tree
		// are not added twice. The extra folders come first in the response, before this tree.
		List<KnowledgeCatalogueVo> catalogueVoList = buildAnyAllFileCatalogue(catalogueList.stream().map(ParentEntity::getId).collect(Collectors.toList()));
		catalogueVoList.addAll(childList);
		return Result.ok(catalogueVoList);
	}

	/**
	 * 构建含有已发布且对所有人可见文件的顶级目录，排除已存在的目录
	 */
	private List<KnowledgeCatalogueVo> buildAnyAllFileCatalogue(List<String> exitsParentIds){
		// Only the catalogue column of published files visible to all is read.
		LambdaQueryWrapper<KnowledgeBase> wrapper = Wrappers.lambdaQuery();
		wrapper.select(KnowledgeBase::getKnowledgeCatalogue);
		wrapper.eq(KnowledgeBase::getStatus, KnowledgeStatusEnum.PUBLISH.getValue())
		.eq(KnowledgeBase::getVisitorPerm, KnowledgeVisitorPermEnum.ANY_ALL.getValue());
		List<KnowledgeBase> knowledgeBases = knowledgeBaseService.list(wrapper);
		// Distinct folder ids holding such files.
		List<String> ids = knowledgeBases.stream().map(KnowledgeBase::getKnowledgeCatalogue).distinct().collect(Collectors.toList());

		// No such files means there are no extra folders to add.
		if (CollUtil.isEmpty(ids)){
			return Lists.newArrayList();
		}

		LambdaQueryWrapper<KnowledgeCatalogue> catalogueWrapper = Wrappers.lambdaQuery();
		// Only id, parent, ancestor path and account are read, and rows without an ancestor path
		// are skipped.
		catalogueWrapper.select(KnowledgeCatalogue::getAllParentId, KnowledgeCatalogue::getParentId,ParentEntity::getId, ParentEntity::getElsAccount);
		catalogueWrapper.in(ParentEntity::getId, ids)
		.isNotNull(KnowledgeCatalogue::getAllParentId);
		List<KnowledgeCatalogue> catalogueList = knowledgeCatalogueService.list(catalogueWrapper);
		// A folder whose parent is "0" is itself a top-level folder.
		List<String> leve0Ids = catalogueList.stream().filter(x -> "0".equals(x.getParentId())).map(ParentEntity::getId).distinct().collect(Collectors.toList());
		// Otherwise the first entry of the ancestor path is taken as its top-level folder, e.g.
		// "r1,c2,c3" gives r1. Duplicates are not removed here.
		List<String> parentIds = catalogueList.stream().filter(x -> !"0".equals(x.getParentId()) && CharSequenceUtil.isNotEmpty(x.getAllParentId())).map(x -> x.getAllParentId().split(",")[0]).collect(Collectors.toList());
		leve0Ids.addAll(parentIds);
		// removeAll drops every occurrence of ids already shown by the caller, and an empty result
		// ends the method with an empty list.
		leve0Ids.removeAll(exitsParentIds);
		if (CollUtil.isEmpty(leve0Ids)){
			return Lists.newArrayList();
		}

		catalogueWrapper.clear();
		// Full rows of the chosen top-level folders are loaded by id, and the narrowed wrapper is
		// cleared and not reused.
		catalogueList = knowledgeCatalogueService.listByIds(leve0Ids);
		// Same account mapping and company-name prefixing as the deprecated list endpoint, applied
		// to these extra folders.
		Map<String, String> accountMap = catalogueList.stream().collect(Collectors.toMap(ParentEntity::getId, ParentEntity::getElsAccount, (v,v1 )-> v1));
		List<KnowledgeCatalogueVo> childList = KnowledgeTreeBuilder.treeBuild(catalogueList);
		List<String> elsAccountList = childList.stream().map(KnowledgeCatalogueVo::getElsAccount).distinct().collect(Collectors.toList());
		List<ElsTenantDTO> tenantList = SrmRpcUtil.getExecuteServiceImpl(AccountRpcService.class).getTenantList(elsAccountList);
		Map<String, String> accountNameMap = tenantList.stream().collect(Collectors.toMap(BaseDTO::getElsAccount, ElsTenantDTO::getCompanyName));
		for (KnowledgeCatalogueVo vo: childList){
			String account = accountMap.get(vo.getKey());
			String dir = accountNameMap.get(account);
			if (CharSequenceUtil.isNotEmpty(dir)){
				vo.setTitle(dir+vo.getTitle());
			}
		}
		return childList;
	}

	/**
	 * 通过id查询子节点
	 */
	@Operation(summary="通过id查询子节点", description="通过id查询子节点")
	@GetMapping(value = "/childCatalogList/{id}")
	@RequiresPermissions("knowledgeBase#SaleKnowledgeCatalogue:childCatalogList")
	public Result<?> queryChildList (@PathVariable(name = "id") String id,
									 @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
									 @RequestParam(name="pageSize", defaultValue="10") Integer pageSize) {
		// Same empty-string default for a missing org code.
		String deptCode = CharSequenceUtil.emptyToDefault(SysUtil.getLoginUser().getOrgCode(),"");
		// Children of the given folder are loaded through the permission-aware query for this
		// department.
		List<KnowledgeCatalogue> childList =  knowledgeCatalogueService.queryChildListWithPerms(id,deptCode);
		// The wrapper node has only its children set, and key and title stay unset.
		KnowledgeCatalogueVo result = new KnowledgeCatalogueVo();
		List<KnowledgeCatalogueVo> children = KnowledgeTreeBuilder.treeBuild(childList);
		result.setChildren(children);
		return Result.ok(result);
	}

	/**
	 * 通过id分页查询文件
	 */
	@Operation(summary="通过id分页查询文件", description="通过id分页查询文件")
	@GetMapping(value = "/childFileList")
	@RequiresPermissions("knowledgeBase#SaleKnowledgeCatalogue:childFileList")
	public Result<?> childFileList(
			KnowledgeBase base,
			HttpServletRequest req,
			@RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
			@RequestParam(name="pageSize", defaultValue="10") Integer pageSize) {
		// A folder must be chosen, otherwise a translated ELSBootException is thrown before any
		// query.
		if (CharSequenceUtil.isEmpty(base.getKnowledgeCatalogue())){
			throw new ELSBootException(I18nUtil.translate("i18n_alert_ViFQIuIH_5f88d09a","请选择文件夹目录"));
		}
		String deptCode = CharSequenceUtil.emptyToDefault(SysUtil.getLoginUser().getOrgCode(),"");
		// Ids of the folder's descendants for this tenant and department define which folders the
		// file page covers.
		List<String> childList = knowledgeCatalogueService.loadAllChild(TenantContext.getTenant(),base.getKnowledgeCatalogue(),deptCode);
		List<String> list = new ArrayList<>();
		list.add("create_by");
		list.add("els_account");
		// The single folder id is cleared before initQueryWrapper reads the entity, and the folder
		// scope is passed instead through childIds on the same object.
		base.setKnowledgeCatalogue(null);
		QueryWrapper<KnowledgeBase> queryWrapper = QueryGenerator.initQueryWrapper(base, req.getParameterMap(),list);
		// Page uses the requested pageNo and pageSize, which default to 1 and 10.
		Page<KnowledgeBase> page = new Page<>(pageNo,pageSize);
		base.setChildIds(childList);
		Page<KnowledgeBaseVo> fileList = knowledgeBaseService.pageSaleKnowledgeByCatalogue(page,queryWrapper,base);
		// Only ids on the current page are enriched.
		List<String> ids = fileList.getRecords().stream().map(ParentEntity::getId).collect(Collectors.toList());
		// An empty page is returned at once, skipping the three lookups.
		if (CollUtil.isEmpty(ids)){
			return Result.ok(fileList);
		}
		// Each check returns a list of ids used below as membership sets for the collect and like
		// flags.
		List<String> collectExitsIds = knowledgeCollectService.check(ids);
		List<String> likeExitsIds = knowledgeLikeService.check(ids);
		// Attachments come back grouped by file id.
		Map<String, List<PurchaseAttachmentDTO>> fileMap = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).listPurchaseAttachmentListByMainId(ids);

		// A file with no entry in the map gets a null attachment list, and a file missing from
		// either id list gets a false flag.
		for (KnowledgeBaseVo vo: fileList.getRecords()){
			vo.setLike(likeExitsIds.contains(vo.getId()));
			vo.setCollect(collectExitsIds.contains(vo.getId()));
			vo.setAttachmentList(fileMap.get(vo.getId()));
		}

		return Result.ok(fileList);
	}
}
