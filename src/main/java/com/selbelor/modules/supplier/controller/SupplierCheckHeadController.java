/*
 * Serves the supplier check head records over HTTP under /supplier/supplierCheckHead, passing each
 * request to SupplierCheckHeadService and wrapping the outcome in a Result. Add, edit and submit
 * copy the posted SupplierCheckHeadVO into a fresh SupplierCheckHead entity and hand both objects
 * to the service, so the service receives the head fields and the VO's extra data together. Read
 * by id works the other way: it loads the head and then gathers the manage record, ten single head
 * extensions, ten item lists and the attachments, all keyed by the same head id, into one VO.
 * Delete, cancel, copy and invite only check the id and delegate, and Excel export is left to
 * BaseController.
 */
package com.selbelor.modules.supplier.controller;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.supplier.entity.SupplierCheckHead;
import com.selbelor.modules.supplier.entity.SupplierCheckHeadCustom1;
import com.selbelor.modules.supplier.entity.SupplierCheckHeadCustom10;
import com.selbelor.modules.supplier.entity.SupplierCheckHeadCustom2;
import com.selbelor.modules.supplier.entity.SupplierCheckHeadCustom3;
import com.selbelor.modules.supplier.entity.SupplierCheckHeadCustom4;
import com.selbelor.modules.supplier.entity.SupplierCheckHeadCustom5;
import com.selbelor.modules.supplier.entity.SupplierCheckHeadCustom6;
import com.selbelor.modules.supplier.entity.SupplierCheckHeadCustom7;
import com.selbelor.modules.supplier.entity.SupplierCheckHeadCustom8;
import com.selbelor.modules.supplier.entity.SupplierCheckHeadCustom9;
import com.selbelor.modules.supplier.entity.SupplierCheckHeadManage;
import com.selbelor.modules.supplier.entity.SupplierCheckItemCustom1;
import com.selbelor.modules.supplier.entity.SupplierCheckItemCustom10;
import com.selbelor.modules.supplier.entity.SupplierCheckItemCustom2;
import com.selbelor.modules.supplier.entity.SupplierCheckItemCustom3;
import com.selbelor.modules.supplier.entity.SupplierCheckItemCustom4;
import com.selbelor.modules.supplier.entity.SupplierCheckItemCustom5;
import com.selbelor.modules.supplier.entity.SupplierCheckItemCustom6;
import com.selbelor.modules.supplier.entity.SupplierCheckItemCustom7;
import com.selbelor.modules.supplier.entity.SupplierCheckItemCustom8;
import com.selbelor.modules.supplier.entity.SupplierCheckItemCustom9;
import com.selbelor.modules.supplier.enumerate.SupplierCheckStatusEnum;
import com.selbelor.modules.supplier.excel.SupplierCheckHeadExportServiceImpl;
import com.selbelor.modules.supplier.service.SupplierCheckHeadCustom10Service;
import com.selbelor.modules.supplier.service.SupplierCheckHeadCustom1Service;
import com.selbelor.modules.supplier.service.SupplierCheckHeadCustom2Service;
import com.selbelor.modules.supplier.service.SupplierCheckHeadCustom3Service;
import com.selbelor.modules.supplier.service.SupplierCheckHeadCustom4Service;
import com.selbelor.modules.supplier.service.SupplierCheckHeadCustom5Service;
import com.selbelor.modules.supplier.service.SupplierCheckHeadCustom6Service;
import com.selbelor.modules.supplier.service.SupplierCheckHeadCustom7Service;
import com.selbelor.modules.supplier.service.SupplierCheckHeadCustom8Service;
import com.selbelor.modules.supplier.service.SupplierCheckHeadCustom9Service;
import com.selbelor.modules.supplier.service.SupplierCheckHeadManageService;
import com.selbelor.modules.supplier.service.SupplierCheckHeadService;
import com.selbelor.modules.supplier.service.SupplierCheckItemCustom10Service;
import com.selbelor.modules.supplier.service.SupplierCheckItemCustom1Service;
import com.selbelor.modules.supplier.service.SupplierCheckItemCustom2Service;
import com.selbelor.modules.supplier.service.SupplierCheckItemCustom3Service;
import com.selbelor.modules.supplier.service.SupplierCheckItemCustom4Service;
import com.selbelor.modules.supplier.service.SupplierCheckItemCustom5Service;
import com.selbelor.modules.supplier.service.SupplierCheckItemCustom6Service;
import com.selbelor.modules.supplier.service.SupplierCheckItemCustom7Service;
import com.selbelor.modules.supplier.service.SupplierCheckItemCustom8Service;
import com.selbelor.modules.supplier.service.SupplierCheckItemCustom9Service;
import com.selbelor.modules.supplier.vo.SupplierCheckHeadVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.validation.Valid;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description: 供应商调查头表
 **/
@RestController
@RequestMapping("/supplier/supplierCheckHead")
@Api(tags="供应商调查头表")
public class SupplierCheckHeadController extends BaseController<SupplierCheckHead, SupplierCheckHeadService> {
	private static final Logger log = LoggerFactory.getLogger( SupplierCheckHeadController.class );
	@Autowired
	private SupplierCheckHeadService supplierCheckHeadService;
	@Autowired
	private PurchaseAttachmentRpcService purchaseAttachmentRpcService;
	@Autowired
	private SupplierCheckHeadManageService supplierCheckHeadManageService;
	@Autowired
	private SupplierCheckHeadCustom1Service supplierCheckHeadCustom1Service;
	@Autowired
	private SupplierCheckHeadCustom2Service supplierCheckHeadCustom2Service;
	@Autowired
	private SupplierCheckHeadCustom3Service supplierCheckHeadCustom3Service;
	@Autowired
	private SupplierCheckHeadCustom4Service supplierCheckHeadCustom4Service;
	@Autowired
	private SupplierCheckHeadCustom5Service supplierCheckHeadCustom5Service;
	@Autowired
	private SupplierCheckHeadCustom6Service supplierCheckHeadCustom6Service;
	@Autowired
	private SupplierCheckHeadCustom7Service supplierCheckHeadCustom7Service;
	@Autowired
	private SupplierCheckHeadCustom8Service supplierCheckHeadCustom8Service;
	@Autowired
	private SupplierCheckHeadCustom9Service supplierCheckHeadCustom9Service;
	@Autowired
	private SupplierCheckHeadCustom10Service supplierCheckHeadCustom10Service;
	@Autowired
	private SupplierCheckItemCustom1Service supplierCheckItemCustom1Service;
	@Autowired
	private SupplierCheckItemCustom2Service supplierCheckItemCustom2Service;
	@Autowired
	private SupplierCheckItemCustom3Service supplierCheckItemCustom3Service;
	@Autowired
	private SupplierCheckItemCustom4Service supplierCheckItemCustom4Service;
	@Autowired
	private SupplierCheckItemCustom5Service supplierCheckItemCustom5Service;
	@Autowired
	private SupplierCheckItemCustom6Service supplierCheckItemCustom6Service;
	@Autowired
	private SupplierCheckItemCustom7Service supplierCheckItemCustom7Service;
	@Autowired
	private SupplierCheckItemCustom8Service supplierCheckItemCustom8Service;
	@Autowired
	private SupplierCheckItemCustom9Service supplierCheckItemCustom9Service;
	@Autowired
	private SupplierCheckItemCustom10Service supplierCheckItemCustom10Service;


	/**
	 * 分页列表查询
	 *
	 * @param supplierCheckHead
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	public Result<?> queryPageList(SupplierCheckHead supplierCheckHead,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// QueryGenerator builds the filter from the entity bound from request fields plus the raw
		// parameter map, so any search condition the client sends lands in this wrapper.
		QueryWrapper<SupplierCheckHead> queryWrapper = QueryGenerator.initQueryWrapper(supplierCheckHead, req.getParameterMap());
		// Page numbers start at 1; with pageNo=3 and pageSize=10 the page covers records 21 to 30,
		// skipping (3-1)*10 = 20 rows.
		Page<SupplierCheckHead> page = new Page<SupplierCheckHead>(pageNo, pageSize);
		// The returned IPage holds the page's records together with the total count for the same
		// wrapper.
		IPage<SupplierCheckHead> pageList = supplierCheckHeadService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 添加
	 *
	 * @param supplierCheckHeadPage
	 * @return
	 */
	@AutoLog(busModule = "供应商调查头表", value = "添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("supplier#supplierCheckHead:add")
	public Result<?> add(@RequestBody SupplierCheckHeadVO supplierCheckHeadPage) {
		SupplierCheckHead supplierCheckHead = new SupplierCheckHead();
		// copyProperties fills the entity's properties that share a name and type with the VO;
		// child lists and other VO-only fields are not copied onto the entity.
		BeanUtils.copyProperties(supplierCheckHeadPage, supplierCheckHead);
		// The VO goes in as well as the entity, so saveMain can reach the data that copyProperties
		// did not carry over to the head entity.
		supplierCheckHeadService.saveMain(supplierCheckHead, supplierCheckHeadPage);
		// Returns the same entity instance that saveMain received, so anything saveMain set on
		// that object is what the caller gets back.
		return Result.ok(supplierCheckHead);
	}

	/**
	 * 编辑
	 *
	 * @param supplierCheckHeadPage
	 * @return
	 */
	@AutoLog(busModule = "供应商调查头表", value = "编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("supplier#supplierCheckHead:edit")
	public Result<?> edit(@RequestBody SupplierCheckHeadVO supplierCheckHeadPage) {
		// Runs before any copy or update; a null id throws IllegalArgumentException with this
		// message, so no update is attempted. An empty string is not null and passes.
		Assert.notNull(supplierCheckHeadPage.getId(), "单据id不可为空！");
		SupplierCheckHead supplierCheckHead = new SupplierCheckHead();
		BeanUtils.copyProperties(supplierCheckHeadPage, supplierCheckHead);
		// Same path as submit, except that here the status is whatever the client sent.
		supplierCheckHeadService.updateMain(supplierCheckHead, supplierCheckHeadPage);
		// Unlike add, this returns BaseController's shared success result built from 3 rather than
		// the saved entity; submit returns the same result.
		return commonSuccessResult(3);
	}

	/**
	 * 提交
	 *
	 * @param supplierCheckHeadPage
	 * @return
	 */
	@AutoLog(busModule = "供应商调查头表", value = "提交")
	@ApiOperation(value="提交", notes="提交")
	@PostMapping(value = "/submit")
	@RequiresPermissions("supplier#supplierCheckHead:submit")
	public Result<?> submit(@RequestBody SupplierCheckHeadVO supplierCheckHeadPage) {
		// Same null-id guard as edit; it must pass before the status is set and the update runs.
		Assert.notNull(supplierCheckHeadPage.getId(), "单据id不可为空！");
		SupplierCheckHead supplierCheckHead = new SupplierCheckHead();
		BeanUtils.copyProperties(supplierCheckHeadPage, supplierCheckHead);
		// Set after copyProperties on purpose: doing it before would let the status copied from
		// the VO overwrite it. Any status the client posts is replaced with SUBMIT.
		supplierCheckHead.setStatus(SupplierCheckStatusEnum.SUBMIT.getValue());
		// Submit shares edit's updateMain path; the only difference is the forced status above.
		supplierCheckHeadService.updateMain(supplierCheckHead, supplierCheckHeadPage);
		return commonSuccessResult(3);
	}

	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(busModule = "供应商调查头表", value = "通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("supplier#supplierCheckHead:delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		// The required @RequestParam already turns away a request without id, and this assert also
		// stops a null before delMain runs. An empty id is still passed on.
		Assert.notNull(id, "单据id不可为空！");
		// The head id alone is passed, so the service decides which related rows go with it.
		supplierCheckHeadService.delMain(id);
		return commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(busModule = "供应商调查头表", value = "批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("supplier#supplierCheckHead:delete")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// The ids string is split on commas: "a,b" gives [a, b], "a,,b" gives [a, "", b], and
		// trailing commas are dropped, so "a,b," gives [a, b]. An empty string yields one empty
		// id. Arrays.asList gives a fixed-size list, so the service cannot add to it or remove
		// from it.
		this.supplierCheckHeadService.delBatchMain(Arrays.asList(ids.split(",")));
		// Returns the same success result as single delete.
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
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// Looks up the head by primary key; copyProperties then fills the VO's head fields from
		// it.
		SupplierCheckHead supplierCheckHead = supplierCheckHeadService.getById(id);
		SupplierCheckHeadVO supplierCheckHeadVO = new SupplierCheckHeadVO();
		BeanUtils.copyProperties(supplierCheckHead, supplierCheckHeadVO);
		// The manage table is read as a list, but only one record per head reaches the VO.
		List<SupplierCheckHeadManage> supplierCheckHeadManageList = supplierCheckHeadManageService.selectByMainId(id);
		// Takes the first element when the list has any; a null or empty list sets null. With two
		// rows, only the first reaches the VO.
		supplierCheckHeadVO.setSupplierCheckHeadManage(CollectionUtil.isNotEmpty(supplierCheckHeadManageList)?supplierCheckHeadManageList.get(0):null);
		// Each of the ten head-custom lookups below follows the same rule: the first row if
		// present, otherwise null.
		List<SupplierCheckHeadCustom1> supplierCheckHeadCustom1List = supplierCheckHeadCustom1Service.selectByMainId(id);
		supplierCheckHeadVO.setSupplierCheckHeadCustom1(CollectionUtil.isNotEmpty(supplierCheckHeadCustom1List)?supplierCheckHeadCustom1List.get(0):null);
		List<SupplierCheckHeadCustom2> supplierCheckHeadCustom2List = supplierCheckHeadCustom2Service.selectByMainId(id);
		supplierCheckHeadVO.setSupplierCheckHeadCustom2(CollectionUtil.isNotEmpty(supplierCheckHeadCustom2List)?supplierCheckHeadCustom2List.get(0):null);
		List<SupplierCheckHeadCustom3> supplierCheckHeadCustom3List = supplierCheckHeadCustom3Service.selectByMainId(id);
		supplierCheckHeadVO.setSupplierCheckHeadCustom3(CollectionUtil.isNotEmpty(supplierCheckHeadCustom3List)?supplierCheckHeadCustom3List.get(0):null);
		List<SupplierCheckHeadCustom4> supplierCheckHeadCustom4List = supplierCheckHeadCustom4Service.selectByMainId(id);
		supplierCheckHeadVO.setSupplierCheckHeadCustom4(CollectionUtil.isNotEmpty(supplierCheckHeadCustom4List)?supplierCheckHeadCustom4List.get(0):null);
		List<SupplierCheckHeadCustom5> supplierCheckHeadCustom5List = supplierCheckHeadCustom5Service.selectByMainId(id);
		supplierCheckHeadVO.setSupplierCheckHeadCustom5(CollectionUtil.isNotEmpty(supplierCheckHeadCustom5List)?supplierCheckHeadCustom5List.get(0):null);
		List<SupplierCheckHeadCustom6> supplierCheckHeadCustom6List = supplierCheckHeadCustom6Service.selectByMainId(id);
		supplierCheckHeadVO.setSupplierCheckHeadCustom6(CollectionUtil.isNotEmpty(supplierCheckHeadCustom6List)?supplierCheckHeadCustom6List.get(0):null);
		List<SupplierCheckHeadCustom7> supplierCheckHeadCustom7List = supplierCheckHeadCustom7Service.selectByMainId(id);
		supplierCheckHeadVO.setSupplierCheckHeadCustom7(CollectionUtil.isNotEmpty(supplierCheckHeadCustom7List)?supplierCheckHeadCustom7List.get(0):null);
		List<SupplierCheckHeadCustom8> supplierCheckHeadCustom8List = supplierCheckHeadCustom8Service.selectByMainId(id);
		supplierCheckHeadVO.setSupplierCheckHeadCustom8(CollectionUtil.isNotEmpty(supplierCheckHeadCustom8List)?supplierCheckHeadCustom8List.get(0):null);
		List<SupplierCheckHeadCustom9> supplierCheckHeadCustom9List = supplierCheckHeadCustom9Service.selectByMainId(id);
		supplierCheckHeadVO.setSupplierCheckHeadCustom9(CollectionUtil.isNotEmpty(supplierCheckHeadCustom9List)?supplierCheckHeadCustom9List.get(0):null);
		List<SupplierCheckHeadCustom10> supplierCheckHeadCustom10List = supplierCheckHeadCustom10Service.selectByMainId(id);
		supplierCheckHeadVO.setSupplierCheckHeadCustom10(CollectionUtil.isNotEmpty(supplierCheckHeadCustom10List)?supplierCheckHeadCustom10List.get(0):null);
		// Item lists are stored exactly as the services return them, with no trimming to one
		// element and no null replacement.
		List<SupplierCheckItemCustom1> supplierCheckItemCustom1List = supplierCheckItemCustom1Service.selectByMainId(id);
		supplierCheckHeadVO.setSupplierCheckItemCustom1List(supplierCheckItemCustom1List);
		List<SupplierCheckItemCustom2> supplierCheckItemCustom2List = supplierCheckItemCustom2Service.selectByMainId(id);
		supplierCheckHeadVO.setSupplierCheckItemCustom2List(supplierCheckItemCustom2List);
		List<SupplierCheckItemCustom3> supplierCheckItemCustom3List = supplierCheckItemCustom3Service.selectByMainId(id);
		supplierCheckHeadVO.setSupplierCheckItemCustom3List(supplierCheckItemCustom3List);
		List<SupplierCheckItemCustom4> supplierCheckItemCustom4List = supplierCheckItemCustom4Service.selectByMainId(id);
		supplierCheckHeadVO.setSupplierCheckItemCustom4List(supplierCheckItemCustom4List);
		List<SupplierCheckItemCustom5> supplierCheckItemCustom5List = supplierCheckItemCustom5Service.selectByMainId(id);
		supplierCheckHeadVO.setSupplierCheckItemCustom5List(supplierCheckItemCustom5List);
		List<SupplierCheckItemCustom6> supplierCheckItemCustom6List = supplierCheckItemCustom6Service.selectByMainId(id);
		supplierCheckHeadVO.setSupplierCheckItemCustom6List(supplierCheckItemCustom6List);
		List<SupplierCheckItemCustom7> supplierCheckItemCustom7List = supplierCheckItemCustom7Service.selectByMainId(id);
		supplierCheckHeadVO.setSupplierCheckItemCustom7List(supplierCheckItemCustom7List);
		List<SupplierCheckItemCustom8> supplierCheckItemCustom8List = supplierCheckItemCustom8Service.selectByMainId(id);
		supplierCheckHeadVO.setSupplierCheckItemCustom8List(supplierCheckItemCustom8List);
		List<SupplierCheckItemCustom9> supplierCheckItemCustom9List = supplierCheckItemCustom9Service.selectByMainId(id);
		supplierCheckHeadVO.setSupplierCheckItemCustom9List(supplierCheckItemCustom9List);
		List<SupplierCheckItemCustom10> supplierCheckItemCustom10List = supplierCheckItemCustom10Service.selectByMainId(id);
		supplierCheckHeadVO.setSupplierCheckItemCustom10List(supplierCheckItemCustom10List);
		// Attachments come from a separate RPC service but use the same head id as the lookups
		// above.
		List<PurchaseAttachmentDTO> attachmentDTOList = purchaseAttachmentRpcService.selectByMainId(id);
		supplierCheckHeadVO.setAttachmentList(attachmentDTOList);
		// The VO carries the head, its one-to-one extensions, its item lists and its attachments
		// in a single response.
		return Result.ok(supplierCheckHeadVO);
	}


	/**
	 * 通过id作废
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(busModule = "供应商调查头表", value = "通过id作废")
	@ApiOperation(value="通过id作废", notes="通过id作废")
	@GetMapping(value = "/cancel")
	@RequiresPermissions("supplier#supplierCheckHead:cancel")
	public Result<?> cancel(@Valid @RequestParam(name = "id") String id) {
		// Guards against a null id before the service runs; @Valid adds no checks to a plain
		// String here.
		Assert.notNull(id, "单据id不可为空！");
		// The service applies the cancel by id; this controller does not set or read the status
		// itself.
		supplierCheckHeadService.cancel(id);
		return commonSuccessResult(4);
	}

	/**
	 * 通过id复制
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(busModule = "供应商调查头表", value = "复制")
	@ApiOperation(value="复制", notes="复制")
	@GetMapping(value="/copy")
	@RequiresPermissions("supplier#supplierCheckHead:copy")
	public Result<?> copy(@RequestParam(name="id") String id) {
		Assert.notNull(id, "单据id不可为空！");
		// Duplication happens entirely inside the service; the response carries only the shared
		// success result, not the new record or its id.
		supplierCheckHeadService.copyById(id);
		return commonSuccessResult(4);
	}

    /**
     * 通过id邀请供应商
     *
     * @param id
     * @return
     */
    @AutoLog(busModule = "供应商调查头表", value = "邀请供应商")
    @ApiOperation(value="邀请供应商", notes="邀请供应商")
    @GetMapping(value = "/inviteSupplier")
	@RequiresPermissions("supplier#supplierCheckHead:invite")
    public Result<?> inviteSupplier(@RequestParam(name = "id") String id) {
        // Same null-id guard as the other id-based actions; it runs before any invitation logic.
        Assert.notNull(id, "单据id不可为空！");
        // The invitation is driven only by the head id; this endpoint changes no fields of the
        // record itself.
        supplierCheckHeadService.inviteSupplierById(id);
        return commonSuccessResult(4);
    }

	/**
	 * 导出Excel
	 *
	 * @param request
	 * @param object
	 * @return
	 */
	@AutoLog(busModule = "供应商调查头表", value = "导出Excel")
	@ApiOperation(value="导出Excel", notes="导出Excel")
	@GetMapping(value = "/exportXls")
	public ModelAndView exportXls(HttpServletRequest request, @RequestParam Map<String, Object> object) {
		// Passes the request and every query parameter, as a map, to BaseController, and names
		// SupplierCheckHeadExportServiceImpl as the class that builds the workbook.
		return super.exportXls(request, object, SupplierCheckHeadExportServiceImpl.class);
	}
}
