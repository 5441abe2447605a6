/*
 * REST endpoints for bidding projects, where each project head owns subpackage heads, items,
 * notices, specialists and suppliers. Listing and tab-count endpoints turn request parameters into
 * MyBatis-Plus query wrappers. The count endpoints group rows by status and line the counts up
 * against a tenant dictionary. Add, edit, delete, publish and copy hand the project head and its
 * child lists to PurchaseBiddingProjectHeadService, and child lookups filter each child table by
 * projectId. requestToBidding builds a new project from purchase request lines: it validates the
 * lines, reloads them from the database, merges them, copies them into bidding items and saves
 * everything in one saveMain call.
 */
package com.selbelor.modules.bidding.controller;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.BusinessModule;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.MybatisPlusUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.bidding.entity.BiddingSupplier;
import com.selbelor.modules.bidding.entity.PurchaseBiddingHead;
import com.selbelor.modules.bidding.entity.PurchaseBiddingItem;
import com.selbelor.modules.bidding.entity.PurchaseBiddingNotice;
import com.selbelor.modules.bidding.entity.PurchaseBiddingProjectHead;
import com.selbelor.modules.bidding.entity.PurchaseBiddingProjectSubpackage;
import com.selbelor.modules.bidding.entity.PurchaseBiddingSpecialist;
import com.selbelor.modules.bidding.enumerate.BiddingItemStatusEnum;
import com.selbelor.modules.bidding.service.BiddingSupplierService;
import com.selbelor.modules.bidding.service.PurchaseBiddingHeadService;
import com.selbelor.modules.bidding.service.PurchaseBiddingItemService;
import com.selbelor.modules.bidding.service.PurchaseBiddingNoticeService;
import com.selbelor.modules.bidding.service.PurchaseBiddingProjectHeadService;
import com.selbelor.modules.bidding.service.PurchaseBiddingSpecialistService;
import com.selbelor.modules.bidding.vo.PurchaseBiddingProjectHeadVO;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.service.PurchaseRequestItemService;
import com.selbelor.modules.demand.utils.RequestItemUtils;
import com.selbelor.modules.demand.vo.PurchaseRequestHeadVO;
import com.selbelor.modules.logisticspurchase.enquiry.utils.DefaultValueInitUtil;
import com.selbelor.modules.inquiry.enumerate.SourceTypeEnum;
import com.selbelor.modules.searchSourceConfig.service.SearSourMaterValidService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 招标项目头
 */
@Slf4j
@RestController
@RequestMapping("/bidding/purchaseBiddingProjectHead")
@Tag(name="招标项目头")
@BusinessModule(module = "biddingProject")
public class PurchaseBiddingProjectHeadController extends BaseController<PurchaseBiddingProjectHead, PurchaseBiddingProjectHeadService> {
	/**
	 * Handles saving, updating, deleting, loading, publishing and copying project heads. The count
	 * endpoint and checkEnquirySameMaterial use the inherited service field instead.
	 */
	@Autowired
	private PurchaseBiddingProjectHeadService purchaseBiddingProjectHeadService;
	
	/**
	 * Serves the subpackage listing and subpackage status counts, and lists the subpackage heads
	 * that belong to a project.
	 */
	@Autowired
	private PurchaseBiddingHeadService purchaseBiddingHeadService;
	@Autowired
	private PurchaseBiddingItemService purchaseBiddingItemService;
	@Autowired
	private PurchaseBiddingNoticeService purchaseBiddingNoticeService;
	@Autowired
	private PurchaseBiddingSpecialistService purchaseBiddingSpecialistService;
	@Autowired
	private BiddingSupplierService biddingSupplierService;
	/**
	 * Used only by requestToBidding, to reject request lines whose status does not allow
	 * conversion before anything is built.
	 */
	@Autowired
	private RequestItemUtils requestItemUtils;
	/**
	 * Runs the request-pool sourcing check on the reloaded request lines in requestToBidding.
	 */
	@Autowired
	private SearSourMaterValidService validService;
	/**
	 * Reloads the submitted request lines by id and merges them in requestToBidding. The fields of
	 * the stored rows are used, not the fields the client sent.
	 */
	@Autowired
	private PurchaseRequestItemService purchaseRequestItemService;
	/**
	 * 分页列表查询
	 * @param purchaseBiddingProjectHead
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary="分页列表查询", description="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("bidding#purchaseBiddingProjectHead:list")
	@PermissionDataView(businessType = "biddingProject")
	public Result<?> queryPageList(PurchaseBiddingProjectHead purchaseBiddingProjectHead,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// QueryGenerator builds the WHERE clause from the entity's non-null fields and the raw
		// parameter map. Paging defaults to page 1 with 10 rows when the parameters are absent.
		QueryWrapper<PurchaseBiddingProjectHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseBiddingProjectHead, req.getParameterMap());
		Page<PurchaseBiddingProjectHead> page = new Page<>(pageNo, pageSize);
		IPage<PurchaseBiddingProjectHead> pageList = purchaseBiddingProjectHeadService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

 	@Operation(summary="分页列表查询", description="分页列表查询")
    @GetMapping(value = "/subpackage/list")
    @PermissionDataView(businessType = "biddingProject")
 	@RequiresPermissions("bidding#purchaseBiddingProjectHead:list")
 	public Result<?> queryProjectSubpackagePageList(PurchaseBiddingProjectSubpackage projectSubpackage,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		 // The id parameter may be a comma-separated list. For example, "a, b" has its spaces
		 // removed and is split into ["a","b"] for an IN clause.
		 String [] ids=null;
		 Map<String, String[]> stringMap = req.getParameterMap();
		 if(StrUtil.isNotBlank(projectSubpackage.getId())){
			 ids = projectSubpackage.getId().replace(" ", "").split(",");
			 // The id is cleared from both the entity and the parameter map so QueryGenerator does
			 // not also add an equality test against the whole comma string.
			 projectSubpackage.setId(null);
			 stringMap.remove("id");
		 }
		 QueryWrapper<PurchaseBiddingProjectSubpackage> queryWrapper = QueryGenerator.initQueryWrapper(projectSubpackage, stringMap);
		 if(ids!=null && ids.length>0){
			 queryWrapper.in("id", (Object[]) ids);
		 }
		 // These columns are qualified with the table alias "subpackage", so the SQL behind
		 // queryProjectSubpackagePageList must expose that alias. The filter keeps only undeleted
		 // subpackages created under a project.
		 queryWrapper.eq("subpackage.create_type", "project");
		 queryWrapper.eq("subpackage.is_deleted", "0");
		 Page<PurchaseBiddingProjectSubpackage> page = new Page<>(pageNo, pageSize);
 		 IPage<PurchaseBiddingProjectSubpackage> pageList = purchaseBiddingHeadService.queryProjectSubpackagePageList(page, projectSubpackage, queryWrapper);
 		return Result.ok(pageList);
 	}

 	
	/**
	 * 通过列表页页签数量查询
	 * @param purchaseBiddingHead
	 * @param req
	 * @return
	 */
	 @Operation(summary="通过列表页页签数量查询", description="列表页页签数量查询")
	 @GetMapping(value = "/subpackage/counts")
	 @PermissionDataView(businessType = "biddingProject")
	 @RequiresPermissions("bidding#purchaseBiddingProjectHead:list")
	 public Result<?> queryTabsCount(PurchaseBiddingHead purchaseBiddingHead, HttpServletRequest req) {
		 // Unlike the list endpoint, this count builds a fresh wrapper, so only create_type and
		 // the optional id list filter the rows. Other fields bound into purchaseBiddingHead are
		 // ignored.
		 List<CountVO> result = new ArrayList<>();
		 String [] ids=null;
		 Map<String, String[]> stringMap = req.getParameterMap();
		 if(StrUtil.isNotBlank(purchaseBiddingHead.getId())){
			 ids = purchaseBiddingHead.getId().replace(" ", "").split(",");
			 purchaseBiddingHead.setId(null);
			 stringMap.remove("id");
		 }
		 QueryWrapper<PurchaseBiddingHead> queryWrapper = new QueryWrapper<>();
		 queryWrapper.eq("create_type","project");
		 if(ids!=null && ids.length>0){
			 queryWrapper.in("id", (Object[]) ids);
		 }
		 // The aggregate column is aliased participateQuantity so MyBatis-Plus maps each group's
		 // count onto that entity field. Each returned row carries one status and its count.
		 queryWrapper.select("bidding_status","count(0) as participateQuantity");
		 queryWrapper.groupBy("bidding_status");
		 List<PurchaseBiddingHead> list = purchaseBiddingHeadService.list(queryWrapper);
		 // groupBy yields one row per status, so each key appears once in the map. For example,
		 // rows ("1",3) and ("2",5) give {1=3, 2=5}.
		 Map<String, Long> countMap = list.stream().collect(Collectors.toMap(PurchaseBiddingHead::getBiddingStatus, PurchaseBiddingHead::getParticipateQuantity));
		 // The "All" total sums every counted status, including any status that has no dictionary
		 // entry. With the example above it is 8.
		 Long all = 0L;
		 for (Map.Entry<String, Long> entry : countMap.entrySet()) {
			 all += entry.getValue();
		 }
		 result.add(new CountVO(I18nUtil.translate("i18n_title_all","全部"),"biddingStatus",null, all));
		 // Builds one tab per item in the tenant's srmProjectBiddingStatus dictionary, in
		 // dictionary order. The "All" tab comes first.
		 List<DictDTO> srmRectificationAppealStatus = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).queryDictItemsByCode("srmProjectBiddingStatus", TenantContext.getTenant());
		 for (DictDTO status : srmRectificationAppealStatus) {
			 // A dictionary status with no matching rows gets a tab count of 0 rather than being
			 // left out.
			 Long total = countMap.get(status.getValue()) == null ? 0L : countMap.get(status.getValue());
			 // Per-status tabs use the field key "biddingProjectStatus", while the "All" tab above
			 // uses "biddingStatus".
			 result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()),"biddingProjectStatus",status.getValue(), total));
		 }
		 return Result.ok(result);
	 }

	/**
	 * 通过列表页页签数量查询
	 * @param purchaseBiddingProjectHead
	 * @param req
	 * @return
	 */
	@Operation(summary="通过列表页页签数量查询", description="列表页页签数量查询")
	@GetMapping(value = "/counts")
	@RequiresPermissions("bidding#purchaseBiddingProjectHead:list")
	@PermissionDataView(businessType = "biddingProject")
	public Result<?> queryTabsCount(PurchaseBiddingProjectHead purchaseBiddingProjectHead, HttpServletRequest req) {
		List<CountVO> result = new ArrayList<>();
		String [] ids=null;
		// Same comma-separated id handling as the subpackage endpoints. The id must be removed
		// before the wrapper is built two lines below.
		Map<String, String[]> stringMap = req.getParameterMap();
		if(StrUtil.isNotBlank(purchaseBiddingProjectHead.getId())){
			ids = purchaseBiddingProjectHead.getId().replace(" ", "").split(",");
			purchaseBiddingProjectHead.setId(null);
			stringMap.remove("id");
		}
		// Unlike the subpackage count, this wrapper keeps every other filter supplied in the
		// request, so the tab counts match the filtered project list.
		QueryWrapper<PurchaseBiddingProjectHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseBiddingProjectHead, req.getParameterMap());
		// Drops any ORDER BY that QueryGenerator added, so the grouped query orders by nothing
		// outside its two selected columns.
		MybatisPlusUtils.clearOrderBy(queryWrapper);
		if(ids!=null && ids.length>0){
			queryWrapper.in("id", (Object[]) ids);
		}
		queryWrapper.select("project_status","count(0) as participateQuantity");
		queryWrapper.groupBy("project_status");
		List<PurchaseBiddingProjectHead> list = service.list(queryWrapper);
		// Counts here are Integer because the project entity's participateQuantity is Integer,
		// while the subpackage count above uses Long.
		Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(PurchaseBiddingProjectHead::getProjectStatus, PurchaseBiddingProjectHead::getParticipateQuantity));
		Integer all = 0;
		for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
			all += entry.getValue();
		}
		result.add(new CountVO(I18nUtil.translate("i18n_title_all","全部"),"project_status",null, all));
		// Tabs follow the srmProjectStatus dictionary. Statuses missing from the result get 0, as
		// in the subpackage count.
		List<DictDTO> srmRectificationAppealStatus = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).queryDictItemsByCode("srmProjectStatus", TenantContext.getTenant());
		for (DictDTO status : srmRectificationAppealStatus) {
			Integer total = countMap.get(status.getValue()) == null ? 0: countMap.get(status.getValue());
			result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()),"projectStatus",status.getValue(), total));
		}
		return Result.ok(result);
	}
	
	/**
	 *   添加
	 *
	 * @param purchaseBiddingProjectHeadPage
	 * @return
	 */
	@Operation(summary = "添加", description = "添加")
	@AutoLog(busModule = "招标项目头",value = "添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("bidding#purchaseBiddingProjectHead:add")
	@SrmValidated
	public Result<?> add(@RequestBody PurchaseBiddingProjectHeadVO purchaseBiddingProjectHeadPage) {
		// BeanUtils copies only properties that the VO and the entity share by name and type. The
		// child lists are passed to saveMain separately.
		PurchaseBiddingProjectHead purchaseBiddingProjectHead = new PurchaseBiddingProjectHead();
		BeanUtils.copyProperties(purchaseBiddingProjectHeadPage, purchaseBiddingProjectHead);
		// saveMain receives the head and all five child collections at once: subpackage heads,
		// items, notices, specialists and suppliers.
		purchaseBiddingProjectHeadService.saveMain(purchaseBiddingProjectHead, purchaseBiddingProjectHeadPage.getPurchaseBiddingHeadList(), purchaseBiddingProjectHeadPage.getPurchaseBiddingItemList(), purchaseBiddingProjectHeadPage.getPurchaseBiddingNoticeList(), purchaseBiddingProjectHeadPage.getPurchaseBiddingSpecialistList(), purchaseBiddingProjectHeadPage.getBiddingSupplierList());
		return Result.ok(purchaseBiddingProjectHead);
	}
	
	/**
	 *  编辑
	 *
	 * @param purchaseBiddingProjectHeadPage
	 * @return
	 */
	@AutoLog(busModule = "招标项目头",value = "编辑")
	@Operation(summary = "编辑", description = "编辑")
	@PostMapping(value = "/edit")
	@SrmValidated
	@RequiresPermissions("bidding#purchaseBiddingProjectHead:edit")
	public Result<?> edit(@RequestBody PurchaseBiddingProjectHeadVO purchaseBiddingProjectHeadPage) {
		PurchaseBiddingProjectHead purchaseBiddingProjectHead = new PurchaseBiddingProjectHead();
		BeanUtils.copyProperties(purchaseBiddingProjectHeadPage, purchaseBiddingProjectHead);
		// updateMain takes the same five child lists as saveMain and stores the edited head
		// together with them.
		purchaseBiddingProjectHeadService.updateMain(purchaseBiddingProjectHead, purchaseBiddingProjectHeadPage.getPurchaseBiddingHeadList(), purchaseBiddingProjectHeadPage.getPurchaseBiddingItemList(), purchaseBiddingProjectHeadPage.getPurchaseBiddingNoticeList(), purchaseBiddingProjectHeadPage.getPurchaseBiddingSpecialistList(), purchaseBiddingProjectHeadPage.getBiddingSupplierList());
		String id = purchaseBiddingProjectHead.getId();
		// The response reloads the project through queryById, so the client sees what was stored
		// rather than the posted body.
		return queryById(id);
	}
	
	/**
	 *   通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(busModule = "招标项目头",value = "通过id删除")
	@Operation(summary = "通过id删除", description = "通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("bidding#purchaseBiddingProjectHead:delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		purchaseBiddingProjectHeadService.deleteMain(id);
		return commonSuccessResult(4);
	}
	
	/**
	 *  批量删除
	 *
	 * @param ids
	 * @return
	 */

	@AutoLog(busModule = "招标项目头",value = "批量删除")
	@Operation(summary = "批量删除", description = "批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("bidding#purchaseBiddingProjectHead:deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// Ids are split on commas without trimming, so "a, b" yields "a" and " b". This differs
		// from the list endpoints, which strip spaces.
		this.purchaseBiddingProjectHeadService.deleteBatchMain(Arrays.asList(ids.split(",")));
		return commonSuccessResult(4);
	}
	
	/**
	 *  通过id查询
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过id查询", description = "通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("bidding#purchaseBiddingProjectHead:queryById")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// queryDataById returns the full VO (copyData uses it that way) but is held here as the
		// head type. The response serialises whatever object comes back.
		PurchaseBiddingProjectHead purchaseBiddingProjectHeadVO = purchaseBiddingProjectHeadService.queryDataById(id);
		return Result.ok(purchaseBiddingProjectHeadVO);
	}
	/**
	 *  发布
	 *
	 * @param
	 * @return
	 */
	@Operation(summary = "通过id查询", description = "通过id查询")
	@PostMapping(value = "/publish")
	@RequiresPermissions("bidding#purchaseBiddingProjectHead:publish")
	@SrmValidated
	public Result<?> publish(@RequestBody PurchaseBiddingProjectHeadVO purchaseBiddingProjectHeadPage) {
		// Only the id is read from the posted body. Publishing works from the stored project, not
		// from the other submitted fields.
		purchaseBiddingProjectHeadService.publishBiddingProject(purchaseBiddingProjectHeadPage.getId());
		return Result.ok(Integer.valueOf(3));
	}
	
	/**
	 * 通过招标项目头id查询招标分包信息
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过招标项目头id查询招标分包信息", description = "通过招标项目头id查询招标分包信息")
	@GetMapping(value = "/queryPurchaseBiddingHeadByMainId")
	@RequiresPermissions("bidding#purchaseBiddingProjectHead:queryById")
	public Result<?> queryPurchaseBiddingHeadListByMainId(@RequestParam(name = "id") String id) {
		List<PurchaseBiddingHead> purchaseBiddingHeadList = purchaseBiddingHeadService.lambdaQuery().eq(PurchaseBiddingHead::getProjectId, id).list();
		// Each subpackage's biddingStatus is copied into biddingProjectStatus, so clients read the
		// status under the project-status field. Each element is changed on its own, so the
		// parallel stream shares no state.
		purchaseBiddingHeadList.parallelStream().forEach(item->{
			item.setBiddingProjectStatus(item.getBiddingStatus());
		});
		return Result.ok(purchaseBiddingHeadList);
	}
	
	/**
	 * 通过招标项目头id查询招标分包行信息
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过招标项目头id查询招标分包行信息", description = "通过招标项目头id查询招标分包行信息")
	@GetMapping(value = "/queryPurchaseBiddingItemByMainId")
	@RequiresPermissions("bidding#purchaseBiddingProjectHead:queryById")
	public Result<?> queryPurchaseBiddingItemListByMainId(@RequestParam(name = "id") String id) {
		// This and the next three lookups return every child row whose projectId equals the given
		// id. An unknown id gives an empty list.
		List<PurchaseBiddingItem> purchaseBiddingItemList = purchaseBiddingItemService.lambdaQuery().eq(PurchaseBiddingItem::getProjectId, id).list();
		return Result.ok(purchaseBiddingItemList);
	}
	
	/**
	 * 通过招标项目头id查询招标公告
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过招标项目头id查询招标公告", description = "通过招标项目头id查询招标公告")
	@GetMapping(value = "/queryPurchaseBiddingNoticeByMainId")
	@RequiresPermissions("bidding#purchaseBiddingProjectHead:queryById")
	public Result<?> queryPurchaseBiddingNoticeListByMainId(@RequestParam(name = "id") String id) {
		List<PurchaseBiddingNotice> purchaseBiddingNoticeList = purchaseBiddingNoticeService.lambdaQuery().eq(PurchaseBiddingNotice::getProjectId, id).list();
		return Result.ok(purchaseBiddingNoticeList);
	}
	
	/**
	 * 通过招标项目头id查询招标专家
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过招标项目头id查询招标专家", description = "通过招标项目头id查询招标专家")
	@GetMapping(value = "/queryPurchaseBiddingSpecialistByMainId")
	@RequiresPermissions("bidding#purchaseBiddingProjectHead:queryById")
	public Result<?> queryPurchaseBiddingSpecialistListByMainId(@RequestParam(name = "id") String id) {
		List<PurchaseBiddingSpecialist> purchaseBiddingSpecialistList = purchaseBiddingSpecialistService.lambdaQuery().eq(PurchaseBiddingSpecialist::getProjectId, id).list();
		return Result.ok(purchaseBiddingSpecialistList);
	}
	
	/**
	 * 通过招标项目头id查询招标供应商
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过招标项目头id查询招标供应商", description = "通过招标项目头id查询招标供应商")
	@GetMapping(value = "/querybiddingSupplierByMainId")
	@RequiresPermissions("bidding#purchaseBiddingProjectHead:queryById")
	public Result<?> querybiddingSupplierListByMainId(@RequestParam(name = "id") String id) {
		List<BiddingSupplier> biddingSupplierList = biddingSupplierService.lambdaQuery().eq(BiddingSupplier::getProjectId, id).list();
		return Result.ok(biddingSupplierList);
	}


	@Operation(summary = "招标项目头-复制", description = "招标项目头-复制")
	@PostMapping(value = "/copyData")
	@RequiresPermissions("bidding#purchaseBiddingProjectHead:copyData")
	public Result<?> copyData(@RequestBody PurchaseBiddingProjectHead purchaseBiddingProjectHead) {
		// Loads the source project together with its children.
		PurchaseBiddingProjectHeadVO purchaseBiddingProjectHeadVO = purchaseBiddingProjectHeadService.queryDataById(purchaseBiddingProjectHead.getId());
		// flowId and resultFlowId are cleared so the copy does not carry the source project's flow
		// references into copyData.
		purchaseBiddingProjectHeadVO.setFlowId(null);
		purchaseBiddingProjectHeadVO.setResultFlowId(null);
		purchaseBiddingProjectHeadService.copyData(purchaseBiddingProjectHeadVO);
		return commonSuccessResult(3);
	}

	/**
	 *  需求池转招标多包
	 *
	 * @param requestHeadVO
	 * @return
	 */
	@Operation(summary = "需求池转招标多包", description = "需求池转招标多包")
	@PostMapping(value = "/requestToBiddingProject")
	@RequiresPermissions("bidding#purchaseBiddingHead:requestToBiddingProject")
	@AutoLog(busModule = "采购招标项目管理",value = "需求池转招标多包")
	public Result<?> requestToBidding(@RequestBody PurchaseRequestHeadVO requestHeadVO) {
		// Request line statuses are checked before any lookup or object is built, so a bad line
		// fails the request early.
		requestItemUtils.validRequestItemStatus(requestHeadVO.getPurchaseRequestItemList());
		LoginUserDTO loginUser = SysUtil.getLoginUser();
		// Company parameters are read for the logged-in account. Only allowMultipleSources set to
		// "1" turns on repeat sourcing, and a missing parameter object leaves it off.
		JSONObject companySet = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getParamObj(loginUser.getElsAccount());
		// These are the only request line statuses accepted when repeat sourcing is off. The check
		// happens in the item loop below.
		List<String> arrayList = new ArrayList<>();
		arrayList.add("1");
		arrayList.add("2");
		boolean allowMultipleSources = false;
		if(companySet!=null){
			String flag = companySet.getString("allowMultipleSources");
			if("1".equals(flag)){
				allowMultipleSources = true;
			}
		}

		// 校验模板编号、版本号不为空
		String templateNumber = requestHeadVO.getTemplateNumber();
		String templateVersion = requestHeadVO.getTemplateVersion();
		// Assert.hasText throws IllegalArgumentException with the translated message when the
		// value is null, empty or only whitespace.
		Assert.hasText(templateNumber, I18nUtil.translate("i18n_alert_empty_template_num_no_null_template","模板编号不能为空"));
		Assert.hasText(templateVersion, I18nUtil.translate("i18n_alert_empty_template_version_num_template","模板版本号不能为空"));
		PurchaseBiddingProjectHead head = new PurchaseBiddingProjectHead();
		// Ids are generated up front so the subpackage head can point at the project through
		// projectId before anything is saved.
		head.setId(IdWorker.getIdStr());
		head.setTemplateNumber(templateNumber);
		// templateVersion is a String in the request but an Integer on the head. A non-numeric
		// value throws NumberFormatException here.
		head.setTemplateVersion(Integer.valueOf(templateVersion));
		head.setTemplateName(requestHeadVO.getTemplateName());
		head.setTemplateAccount(requestHeadVO.getTemplateAccount());
		head.setProjectStatus("0");
		List<PurchaseBiddingHead> headList = new ArrayList<>();
		// Exactly one subpackage head is created, marked createType "project". Every converted
		// item goes into this project.
		PurchaseBiddingHead biddingHead = new PurchaseBiddingHead();
		biddingHead.setId(IdWorker.getIdStr());
		biddingHead.setProjectId(head.getId());
		biddingHead.setCreateType("project");
		headList.add(biddingHead);
		List<PurchaseBiddingItem> itemList = new ArrayList<>();
		List<PurchaseRequestItem> requestItemList = requestHeadVO.getPurchaseRequestItemList();
		// Lines are reloaded from the database by distinct id, so the stored values are used, not
		// those the client posted.
		List<String> collect1 = requestItemList.stream().map(requestItem -> requestItem.getId()).distinct().collect(Collectors.toList());
		List<PurchaseRequestItem> purchaseRequestItemDb = purchaseRequestItemService.lambdaQuery().in(PurchaseRequestItem::getId, collect1).list();
		List<PurchaseRequestItem> purchaseRequestItems = new ArrayList<>();
		// Rebuilds the list in submitted order, one stored row per submitted line. For example,
		// submitted [A,B,A] with the database returning [B,A] gives [A,B,A]. Ids not found in the
		// database are dropped.
		for (PurchaseRequestItem item : requestItemList) {
			for (PurchaseRequestItem item1 : purchaseRequestItemDb) {
				if(Objects.equals(item.getId(),item1.getId())){
					purchaseRequestItems.add(item1);
					break;
				}
			}
		}
		// A null purchase organisation counts as "", so null and empty organisations are treated
		// as the same. Exactly one distinct organisation is required.
		List<String> orgList = requestItemList.stream().map(requestItem -> requestItem.getPurchaseOrg()==null? "":requestItem.getPurchaseOrg()).distinct().collect(Collectors.toList());
		Assert.isTrue(orgList.size()==1,I18nUtil.translate("i18n_alert_oper_no_the_same_purchase_organization","相同采购组织才可转单"));
		// The organisation passed to the check comes from the first reloaded row. If no submitted
		// id was found in the database, get(0) throws IndexOutOfBoundsException.
		validService.requestPoolValid("2", purchaseRequestItems.get(0).getPurchaseOrg(),purchaseRequestItems);
		// Items are built from the merged list, so the status check and the item count follow
		// merged lines, not submitted lines.
		List<PurchaseRequestItem> mergeRequestList = purchaseRequestItemService.mergeRequest(purchaseRequestItems);
		// Template item defaults are looked up once for the template account, number and version,
		// then applied to every item.
		Map<String, String> itemValueMap = DefaultValueInitUtil.getItemDefaultValue(requestHeadVO.getTemplateAccount(), templateNumber,templateVersion);
		for (PurchaseRequestItem requestItem : mergeRequestList) {
			// With repeat sourcing off, a merged line whose status is not "1" or "2" aborts the
			// whole conversion. The error names its request number and line number.
			if (!allowMultipleSources && !arrayList.contains(requestItem.getItemStatus())) {
				throw new ELSBootException(I18nUtil.translate("i18n_alert_nRUVtyWWWWWWEyWWWWWWxBnHeiTOmhjER_5462a613","采购申请单号:${0},行号:${1},不符合系统允许多次寻源配置",new String[]{requestItem.getRequestNumber(),requestItem.getItemNumber()}));
			}
			PurchaseBiddingItem item = new PurchaseBiddingItem();
			// After copying matching properties, the id, headId and audit fields are cleared so
			// saveMain stores the item as a new row. The source fields link each item back to its
			// request line.
			BeanUtils.copyProperties(requestItem, item);
			item.setId(null);
			item.setHeadId(null);
			item.setSourceType(SourceTypeEnum.REQUEST.getValue());
			item.setSourceNumber(requestItem.getRequestNumber());
			item.setSourceItemNumber(requestItem.getItemNumber());
			item.setSourceItemId(requestItem.getId());
			// The request's unitPrice goes into the bidding item's priceUnit field.
			item.setPriceUnit(requestItem.getUnitPrice());
			// purchaseUnit and purchaseType are resolved through the template default map, with
			// the request line's own value passed in.
			String purchaseUnit = DefaultValueInitUtil.getFieldValue(itemValueMap, "purchaseUnit",requestItem.getPurchaseUnit());
			String purchaseType = DefaultValueInitUtil.getFieldValue(itemValueMap, "purchaseType",requestItem.getPurchaseType());
			item.setPurchaseUnit(purchaseUnit);
			item.setPurchaseType(purchaseType);
			item.setRequireQuantity(requestItem.getQuantity());
			item.setRequireDate(requestItem.getDeliveryDate());
			// New items start with the new-audit status and the new bidding item status, whatever
			// state the request line was in.
			item.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
			item.setItemStatus(BiddingItemStatusEnum.NEW.getValue());
			item.setCreateBy(null);
			item.setCreateTime(null);
			item.setCreateById(null);
			item.setUpdateBy(null);
			item.setUpdateById(null);
			item.setUpdateTime(null);
			itemList.add(item);
		}
		// Company and organisation come from the first submitted line. The organisation is the
		// same for all lines because of the check above.
		head.setCompany(requestItemList.get(0).getCompany());
		Map<String, String> headValueMap = DefaultValueInitUtil.getHeadDefaultValue(requestHeadVO.getTemplateAccount(), templateNumber,templateVersion);
		// The purchase group is resolved from the head default map, with the first merged line's
		// group passed in.
		String purchaseGroup = DefaultValueInitUtil.getFieldValue(headValueMap, "purchaseGroup",mergeRequestList.get(0).getPurchaseGroup());
		head.setPurchaseGroup(purchaseGroup);
		head.setPurchaseOrg(requestItemList.get(0).getPurchaseOrg());
		// When the first line's tactics entity is "person", that line's tactics object becomes the
		// principal. Otherwise the current user is used, formatted as subAccount + "_" + realname.
		if("person".equals(requestItemList.get(0).getTacticsEntity())){
			head.setPurchasePrincipal(requestItemList.get(0).getTacticsObject());
		}else {
			LoginUserDTO sysUser = this.getCurrentUser();
			head.setPurchasePrincipal(sysUser.getSubAccount()+"_"+sysUser.getRealname());
		}
		// The project number is generated last because the fully filled head is passed to the code
		// generator for rule "srmBiddingProjectNumber".
		head.setProjectNumber(SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("srmBiddingProjectNumber",head));
		// The new project is saved with its single subpackage and the converted items. The notice,
		// specialist and supplier lists are passed empty.
		purchaseBiddingProjectHeadService.saveMain(head,headList,itemList,new ArrayList<>(),new ArrayList<>(),new ArrayList<>());

		// The translated message includes the generated project number, and the data is a
		// one-element list holding the new head.
		return Result.ok(I18nUtil.translate("i18n_alert_sYBLRWYBtyLWWWWWWW_48162811","转招标（多包）成功,招标项目单号为:[${0}]",new String[]{head.getProjectNumber()}), Arrays.asList(head));
	}

	/**
	 * 多标包招标-校验相同物料相同工厂
	 *
	 * @return
	 */
	@Operation(summary = "多标包招标-校验相同物料相同工厂", description = "多标包招标-校验相同物料相同工厂")
	@AutoLog(value = "多标包招标-校验相同物料相同工厂")
	@PostMapping(value = "/checkEnquirySameMaterial")
	public Result<?> print(@RequestBody List<PurchaseBiddingItem> itemList) {
		// Validation of the posted items is left entirely to the service. Success returns an empty
		// OK result, and a failed check reaches the client through whatever the service throws.
		service.checkEnquirySameMaterial(itemList);
		return Result.ok();
	}

 	}
