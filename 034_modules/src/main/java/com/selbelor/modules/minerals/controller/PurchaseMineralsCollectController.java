/*
 * Exposes REST endpoints for a minerals collection form: a header record plus metal, detail and
 * supplier child lists and attachments. Every endpoint checks a Shiro permission and passes
 * request data to PurchaseMineralsCollectService or a child-list service, then wraps the outcome
 * in Result. Add, edit and publish copy the header fields of the incoming VO into a new entity
 * with BeanUtils and pass the child lists as separate arguments. Batch endpoints receive ids as
 * one comma-separated string and split it before calling the service. queryById builds the full VO
 * from the header, the three child tables and the attachments fetched over RPC, and can narrow
 * them to one counterpart account.
 */
package com.selbelor.modules.minerals.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.minerals.entity.PurchaseMineralsCollect;
import com.selbelor.modules.minerals.entity.PurchaseMineralsDetail;
import com.selbelor.modules.minerals.entity.PurchaseMineralsMetal;
import com.selbelor.modules.minerals.entity.PurchaseMineralsSupplier;
import com.selbelor.modules.minerals.service.PurchaseMineralsCollectService;
import com.selbelor.modules.minerals.service.PurchaseMineralsDetailService;
import com.selbelor.modules.minerals.service.PurchaseMineralsMetalService;
import com.selbelor.modules.minerals.service.PurchaseMineralsSupplierService;
import com.selbelor.modules.minerals.vo.PurchaseMineralsCollectVO;
import com.selbelor.modules.minerals.vo.RejectSmelterIdVo;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
* @Description: 矿产资源收集单表
*/
@RestController
@RequestMapping("/minerals/purchaseMineralsCollect")
@Api(tags="矿产资源收集单表")
public class PurchaseMineralsCollectController extends BaseController<PurchaseMineralsCollect, PurchaseMineralsCollectService> {

	private static final Logger log = LoggerFactory.getLogger(PurchaseMineralsCollectController.class);

    /**
     * Header service that receives every create, update, delete, publish and status-change call
     * made by this controller.
     */
    @Autowired
    private PurchaseMineralsCollectService purchaseMineralsCollectService;
	@Autowired
	private PurchaseMineralsMetalService purchaseMineralsMetalService;
	@Autowired
	private PurchaseMineralsDetailService purchaseMineralsDetailService;
	@Autowired
	private PurchaseMineralsSupplierService purchaseMineralsSupplierService;
	/**
	 * Attachments are not read from a local table service but through this RPC service, used by
	 * queryById and queryattachmentListByMainId.
	 */
	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;

	/**
	 * 分页列表查询
	 *
	 * @param purchaseMineralsCollect
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
    @ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("minerals#PurchaseMineralsCollectList:list")
	public Result<?> queryPageList(PurchaseMineralsCollect purchaseMineralsCollect,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {

		// Query conditions come from the fields bound onto the entity together with the raw
		// request parameter map, so extra query-string parameters can further narrow the list.
		QueryWrapper<PurchaseMineralsCollect> queryWrapper = QueryGenerator.initQueryWrapper(purchaseMineralsCollect, req.getParameterMap());
		// MyBatis-Plus pages are 1-based, so with the defaults pageNo=1 and pageSize=10 the first
		// ten matching rows are returned.
		Page<PurchaseMineralsCollect> page = new Page<PurchaseMineralsCollect>(pageNo, pageSize);
		// page() runs the count and the select, and the returned IPage carries both the records
		// and the total for the client's pager.
		IPage<PurchaseMineralsCollect> pageList = purchaseMineralsCollectService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 添加
	 *
	 * @param purchaseMineralsCollectPage
	 * @return
	 */
    @ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("minerals#purchaseMineralsCollect:add")
	public Result<?> add(@RequestBody PurchaseMineralsCollectVO purchaseMineralsCollectPage) {
		PurchaseMineralsCollect purchaseMineralsCollect = new PurchaseMineralsCollect();
		// saveMain takes the entity, so only header properties whose names match are copied; the
		// child lists travel as separate arguments.
		BeanUtils.copyProperties(purchaseMineralsCollectPage, purchaseMineralsCollect);
        purchaseMineralsCollectService.saveMain(purchaseMineralsCollect, purchaseMineralsCollectPage.getMineralsMetalList(),purchaseMineralsCollectPage.getMineralsDetailList(),purchaseMineralsCollectPage.getMineralsSupplierList(),purchaseMineralsCollectPage.getAttachmentList());
        // Copies the entity back after saving so that values the service filled in on it reach the
        // response, while the VO keeps the child lists the caller sent.
        BeanUtils.copyProperties(purchaseMineralsCollect, purchaseMineralsCollectPage);
		return Result.ok(purchaseMineralsCollectPage);
	}

	/**
	 * 编辑
	 *
	 * @param purchaseMineralsCollectPage
	 * @return
	 */
    @ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("minerals#PurchaseMineralsCollectList:edit")
	public Result<?> edit(@RequestBody PurchaseMineralsCollectVO purchaseMineralsCollectPage) {
		PurchaseMineralsCollect purchaseMineralsCollect = new PurchaseMineralsCollect();
		BeanUtils.copyProperties(purchaseMineralsCollectPage, purchaseMineralsCollect);
		purchaseMineralsCollectService.updateMain(purchaseMineralsCollect, purchaseMineralsCollectPage.getMineralsMetalList(),purchaseMineralsCollectPage.getMineralsDetailList(),purchaseMineralsCollectPage.getMineralsSupplierList(),purchaseMineralsCollectPage.getAttachmentList());
		// Returns the base controller's generic success result rather than the updated data, so a
		// client wanting the stored record must call queryById again.
		return commonSuccessResult(3);
	}

	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
    @ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("minerals#purchaseMineralsCollect:delete")
	public Result<?> delete(@RequestParam(name="id", required=true) String id) {
		// Deletes by a single id; deleteMain decides what happens to the child rows.
		purchaseMineralsCollectService.deleteMain(id );
		return commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
    @ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("minerals#purchaseMineralsCollect:delete")
	public Result<?> deleteBatch(@RequestParam(name="ids", required=true) String ids) {
		// split(",") does not trim, so "a, b" gives " b" with a leading space; a trailing comma
		// adds no element, but a leading comma yields an empty first id.
		purchaseMineralsCollectService.deleteBatchMain(Arrays.asList(ids.split(",")));
		return commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
    @ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("minerals#PurchaseMineralsCollectList:view")
	public Result<?> queryById(@RequestParam(name="id", required=true) String id,
							   @RequestParam(name="toElsAccount", required = false) String toElsAccount) {
		PurchaseMineralsCollect purchaseMineralsCollect = purchaseMineralsCollectService.getById(id);
		// A missing header is not an error: the response is ok with null data, and no child lists
		// are loaded.
		if (purchaseMineralsCollect == null) {
			return Result.ok(purchaseMineralsCollect);
		}
		PurchaseMineralsCollectVO purchaseMineralsCollectVO = new PurchaseMineralsCollectVO();
		BeanUtils.copyProperties(purchaseMineralsCollect, purchaseMineralsCollectVO);
		// All four lookups use the same header id, so the VO shows one form with all its children.
		List<PurchaseMineralsMetal> purchaseMineralsMetalList = purchaseMineralsMetalService.selectByMainId(id);
		List<PurchaseMineralsDetail> purchaseMineralsDetailList = purchaseMineralsDetailService.selectByMainId(id);
		List<PurchaseMineralsSupplier> purchaseMineralsSupplierList = purchaseMineralsSupplierService.selectByMainId(id);
		List<PurchaseAttachmentDTO> attachmentList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
		// The filter applies only when toElsAccount is non-blank; otherwise every child row and
		// attachment is returned.
		if(StringUtils.isNotBlank(toElsAccount)){
			// A child row is kept only if its own toElsAccount equals the parameter, so rows whose
			// account is null are dropped.
			purchaseMineralsMetalList = purchaseMineralsMetalList.stream().filter(x-> toElsAccount.equals(x.getToElsAccount())).collect(Collectors.toList());
			purchaseMineralsSupplierList = purchaseMineralsSupplierList.stream().filter(x-> toElsAccount.equals(x.getToElsAccount())).collect(Collectors.toList());
			purchaseMineralsDetailList = purchaseMineralsDetailList.stream().filter(x-> toElsAccount.equals(x.getToElsAccount())).collect(Collectors.toList());
			// Attachments stay if the counterpart or the header's own account uploaded them; e.g.
			// header elsAccount 100 with toElsAccount 200 keeps uploads from 100 and 200 but drops
			// one from 300.
			attachmentList = attachmentList.stream().filter(x->toElsAccount.equals(x.getUploadElsAccount()) || purchaseMineralsCollect.getElsAccount().equals(x.getUploadElsAccount())).collect(Collectors.toList());
		}
		// The assembled lists are set after copyProperties, so the filtered versions are the ones
		// returned.
		purchaseMineralsCollectVO.setMineralsDetailList(purchaseMineralsDetailList);
		purchaseMineralsCollectVO.setMineralsSupplierList(purchaseMineralsSupplierList);
		purchaseMineralsCollectVO.setMineralsMetalList(purchaseMineralsMetalList);
		purchaseMineralsCollectVO.setAttachmentList(attachmentList);
		return Result.ok(purchaseMineralsCollectVO);

	}

	/**
	 * 通过矿产资源收集单表id查询矿产资源收集单金属明细表
	 *
	 * @param id
	 * @return
	 */
    @ApiOperation(value="通过矿产资源收集单表id查询矿产资源收集单金属明细表", notes="通过矿产资源收集单表id查询矿产资源收集单金属明细表")
	@GetMapping(value = "/queryPurchaseMineralsMetalByMainId")
	@RequiresPermissions("minerals#PurchaseMineralsCollectList:view")
	public Result<?> queryPurchaseMineralsMetalListByMainId(@RequestParam(name="id", required=true) String id) {
		// Unlike queryById, this endpoint and the next three return their list for the id with no
		// toElsAccount filtering.
		List<PurchaseMineralsMetal> purchaseMineralsMetalList = purchaseMineralsMetalService.selectByMainId(id);
		return Result.ok(purchaseMineralsMetalList);
	}

	/**
	 * 通过矿产资源收集单表id查询矿产资源收集单明细表
	 *
	 * @param id
	 * @return
	 */
    @ApiOperation(value="通过矿产资源收集单表id查询矿产资源收集单明细表", notes="通过矿产资源收集单表id查询矿产资源收集单明细表")
	@GetMapping(value = "/queryPurchaseMineralsDetailByMainId")
	@RequiresPermissions("minerals#PurchaseMineralsCollectList:view")
	public Result<?> queryPurchaseMineralsDetailListByMainId(@RequestParam(name="id", required=true) String id) {
		List<PurchaseMineralsDetail> purchaseMineralsDetailList = purchaseMineralsDetailService.selectByMainId(id);
		return Result.ok(purchaseMineralsDetailList);
	}

	/**
	 * 通过矿产资源收集单表id查询矿产供应商列表
	 *
	 * @param id
	 * @return
	 */
    @ApiOperation(value="通过矿产资源收集单表id查询矿产供应商列表", notes="通过矿产资源收集单表id查询矿产供应商列表")
	@GetMapping(value = "/queryPurchaseMineralsSupplierByMainId")
	@RequiresPermissions("minerals#PurchaseMineralsCollectList:view")
	public Result<?> queryPurchaseMineralsSupplierListByMainId(@RequestParam(name="id", required=true) String id) {
		List<PurchaseMineralsSupplier> purchaseMineralsSupplierList = purchaseMineralsSupplierService.selectByMainId(id);
		return Result.ok(purchaseMineralsSupplierList);
	}
	
	/**
	 * 通过矿产资源收集单表id查询附件
	 *
	 * @param id
	 * @return
	 */
    @ApiOperation(value="通过矿产资源收集单表id查询附件", notes="通过矿产资源收集单表id查询附件")
	@GetMapping(value = "/queryPurchaseAttachmentByMainId")
	@RequiresPermissions("minerals#PurchaseMineralsCollectList:view")
	public Result<?> queryattachmentListByMainId(@RequestParam(name="id", required=true) String id) {
		List<PurchaseAttachmentDTO> attachmentList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
		return Result.ok(attachmentList);
	}

	/**
	 * 发布
	 *
	 * @param purchaseMineralsCollectPage
	 * @return
	 */
	@ApiOperation(value="发布", notes="发布")
	@PostMapping(value = "/publish")
	@RequiresPermissions("minerals#purchaseMineralsCollect:publish")
	public Result<?> publish(@RequestBody PurchaseMineralsCollectVO purchaseMineralsCollectPage) {
		PurchaseMineralsCollect purchaseMineralsCollect = new PurchaseMineralsCollect();
		BeanUtils.copyProperties(purchaseMineralsCollectPage, purchaseMineralsCollect);
		// The check runs first with the same VO and lists as publish. The argument order here is
		// supplier list then metal list, unlike saveMain's metal, detail, supplier, and the detail
		// list is not passed to either call.
		purchaseMineralsCollectService.checkBeforePublish(purchaseMineralsCollectPage, purchaseMineralsCollectPage.getMineralsSupplierList(),purchaseMineralsCollectPage.getMineralsMetalList(),purchaseMineralsCollectPage.getAttachmentList());
		purchaseMineralsCollectService.publish(purchaseMineralsCollectPage, purchaseMineralsCollectPage.getMineralsSupplierList(),purchaseMineralsCollectPage.getMineralsMetalList(),purchaseMineralsCollectPage.getAttachmentList());
		return commonSuccessResult(3);
	}

	/**
	 * 批量确认
	 *
	 * @param ids
	 * @return
	 */
	@ApiOperation(value="批量确认", notes="批量确认")
	@GetMapping(value = "/confirmBatch")
	@RequiresPermissions("minerals#purchaseMineralsDetail:confirm")
	public Result<?> confirmBatch(@RequestParam(name="ids", required = true) String ids){
		// Same comma splitting as deleteBatch; each id in the list is passed to the service in one
		// call.
		List<String> idList = Arrays.asList(ids.split(","));
		purchaseMineralsCollectService.confirmBatch(idList);
		return commonSuccessResult(4);
	}

	/**
	 * 批量驳回
	 *
	 * @param ids
	 * @return
	 */
	@ApiOperation(value="批量驳回", notes="批量驳回")
	@GetMapping(value = "/rejectBatch")
	@RequiresPermissions("minerals#purchaseMineralsDetail:reject")
	public Result<?> rejectBatch(@RequestParam(name="ids", required = true) String ids
		,@RequestParam(name="rejectDesc", required = true) String rejectDesc){
		// One rejectDesc is shared by every id in the batch.
		List<String> idList = Arrays.asList(ids.split(","));
		purchaseMineralsCollectService.rejectBatch(idList,rejectDesc);
		return commonSuccessResult(4);
	}

	/**
	 * 驳回冶炼厂ID
	 *
	 * @param smelterIdentificationCo
	 * @param rejectDesc
	 * @return
	 */
	@ApiOperation(value="驳回冶炼厂ID", notes="驳回冶炼厂ID")
	@GetMapping(value = "/invalid")
	@RequiresPermissions("minerals#purchaseMineralsDetail:void")
	public Result<?> invalid(@RequestParam(name="smelterIdentificationCo", required = true) String smelterIdentificationCo
			,@RequestParam(name="rejectDesc", required = true) String rejectDesc){
		// Apart from required=true, which only ensures the parameters are present, nothing is
		// checked here, so empty strings reach the service; the invalids endpoint below validates
		// its input first.
		purchaseMineralsCollectService.invalid(smelterIdentificationCo,rejectDesc);
		return commonSuccessResult(4);
	}
	/**
	 * 驳回冶炼厂ID
	 *
	 * @param rejectSmelterIdVo
	 * @return
	 */
	@ApiOperation(value="驳回冶炼厂ID", notes="驳回冶炼厂ID")
	@PostMapping(value = "/invalids")
	@RequiresPermissions("minerals#purchaseMineralsDetail:void")
	public Result<?> invalids(@RequestBody RejectSmelterIdVo rejectSmelterIdVo){
		List<String> collectItemIds = rejectSmelterIdVo.getCollectItemIds();
		// Checks run in order: item ids null or empty, then smelter code, then reason; the first
		// failure throws ELSBootException with its message and the service is not called.
		if (CollectionUtils.isEmpty(collectItemIds)){
			throw new ELSBootException("请选择需要避驳回的单据！");
		}
		// StringUtils.isEmpty rejects null and "" only, so a value of spaces passes this check.
		if (StringUtils.isEmpty(rejectSmelterIdVo.getSmelterIdentificationCo())){
			throw new ELSBootException("请填写驳回冶炼厂ID！！");
		}
		if (StringUtils.isEmpty(rejectSmelterIdVo.getRejectDesc())){
			throw new ELSBootException("请填写驳回原因！！");
		}
		// The item ids, smelter identification code and reason all come from the one request body,
		// so a single code and reason apply to every listed item.
		purchaseMineralsCollectService.invalids(collectItemIds,rejectSmelterIdVo.getSmelterIdentificationCo(),rejectSmelterIdVo.getRejectDesc());
		return commonSuccessResult(4);
	}

	/**
	 * 作废
	 *
	 * @param ids
	 * @return
	 */
	@ApiOperation(value="作废", notes="作废")
	@GetMapping(value = "/toInvalid")
	@RequiresPermissions("minerals#purchaseMineralsCollect:cancel")
	public Result<?> toInvalid(@RequestParam(name="ids", required = true) String ids
			,@RequestParam(name="cancelReason", required = true) String cancelReason){
		// Every id in the batch shares the one cancelReason.
		List<String> idList = Arrays.asList(ids.split(","));
		purchaseMineralsCollectService.toInvalid(idList,cancelReason);
		return commonSuccessResult(4);
	}

	/**
	 * 修改预警截止日期
	 *
	 * @param ids
	 * @return
	 */
	@ApiOperation(value="修改预警截止日期", notes="修改预警截止日期")
	@GetMapping(value = "/updateEndDate")
	@RequiresPermissions("minerals#purchaseMineralsCollect:modify")
	public Result<?> updateEndDate(@RequestParam(name="ids", required = true) String ids
			,@RequestParam(name="endDate", required = true) String endDate){
		List<String> idList = Arrays.asList(ids.split(","));
		// endDate is forwarded as the raw string; this endpoint does not parse it, so its format
		// is interpreted by the service.
		purchaseMineralsCollectService.updateEndDate(idList,endDate);
		return commonSuccessResult(4);
	}

	/**
	 * 批量驳回
	 *
	 * @param collectNumber
	 * @param rejectDesc
	 * @return
	 */
	@ApiOperation(value="批量驳回", notes="批量驳回")
	@GetMapping(value = "/completeOrderRejectBatch")
	@RequiresPermissions("minerals#purchaseMineralsDetail:reject")
	public Result<?> completeOrderRejectBatch(@RequestParam(name="collectNumber", required = true) String collectNumber
			,@RequestParam(name="rejectDesc", required = true) String rejectDesc){
		// Keyed by a single collectNumber rather than a list of ids, so no splitting is done
		// before the service call.
		purchaseMineralsCollectService.completeOrderRejectBatch(collectNumber,rejectDesc);
		return commonSuccessResult(4);
	}
}
