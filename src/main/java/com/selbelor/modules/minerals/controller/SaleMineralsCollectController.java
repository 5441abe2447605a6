/*
 * Serves HTTP endpoints under /minerals/saleMineralsCollect for a collection record that owns
 * three child lists: metal rows, detail rows and attachments. Add and edit requests arrive as one
 * SaleMineralsCollectVO, whose header fields are copied onto a SaleMineralsCollect and passed to
 * the collect service together with the child lists. Submit also takes a SaleMineralsCollectVO and
 * passes it to the collect service along with its child lists. Reads go the other way: queryById
 * loads the header, then gathers metal and detail rows from their own services and attachments
 * through InvokeBaseRpcService, all keyed by the header id. Separate endpoints return each child
 * list alone.
 */
package com.selbelor.modules.minerals.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.minerals.entity.SaleMineralsCollect;
import com.selbelor.modules.minerals.entity.SaleMineralsDetail;
import com.selbelor.modules.minerals.entity.SaleMineralsMetal;
import com.selbelor.modules.minerals.service.SaleMineralsCollectService;
import com.selbelor.modules.minerals.service.SaleMineralsDetailService;
import com.selbelor.modules.minerals.service.SaleMineralsMetalService;
import com.selbelor.modules.minerals.vo.SaleMineralsCollectVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;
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

/**
 * @Description: 矿产资源收集单表
 */
@RestController
@RequestMapping("/minerals/saleMineralsCollect")
@Api(tags="矿产资源收集单表")
public class SaleMineralsCollectController extends BaseController<SaleMineralsCollect, SaleMineralsCollectService>{
	private static final Logger log = LoggerFactory.getLogger(SaleMineralsCollectController.class);
	@Autowired
	private SaleMineralsCollectService saleMineralsCollectService;
	@Autowired
	private SaleMineralsMetalService saleMineralsMetalService;
	@Autowired
	private SaleMineralsDetailService saleMineralsDetailService;
	/**
	 * Attachments are not read through a local table service; they come through this RPC service,
	 * keyed by the collection id.
	 */
	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;
	
	/**
	 * 分页列表查询
	 *
	 * @param saleMineralsCollect
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("minerals#SaleMineralsCollectList:list")
	public Result<?> queryPageList(SaleMineralsCollect saleMineralsCollect,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Only the header table is paged here. No child lists are attached to the list rows, so
		// callers fetch them through queryById or the per-list endpoints.
		QueryWrapper<SaleMineralsCollect> queryWrapper = QueryGenerator.initQueryWrapper(saleMineralsCollect, req.getParameterMap());
		Page<SaleMineralsCollect> page = new Page<SaleMineralsCollect>(pageNo, pageSize);
		IPage<SaleMineralsCollect> pageList = saleMineralsCollectService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	/**
	 * 添加
	 *
	 * @param saleMineralsCollectPage
	 * @return
	 */
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("minerals#saleMineralsCollect:edit")
	public Result<?> add(@RequestBody SaleMineralsCollectVO saleMineralsCollectPage) {
		SaleMineralsCollect saleMineralsCollect = new SaleMineralsCollect();
		// Spring's copyProperties copies readable VO properties onto writable entity properties of
		// the same name and a compatible type, and skips any property with no match. For that
		// reason the child lists are handed to saveMain as separate arguments.
		BeanUtils.copyProperties(saleMineralsCollectPage, saleMineralsCollect);
		saleMineralsCollectService.saveMain(saleMineralsCollect, saleMineralsCollectPage.getMineralsMetalList(), saleMineralsCollectPage.getMineralsDetailList(), saleMineralsCollectPage.getAttachmentList());
		// Returns the header entity that was given to saveMain, so values the service sets on it
		// while saving are visible to the caller. The child lists are not part of this reply.
		return Result.ok(saleMineralsCollect);
	}
	
	/**
	 * 编辑
	 *
	 * @param saleMineralsCollectPage
	 * @return
	 */
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("minerals#saleMineralsCollect:edit")
	public Result<?> edit(@RequestBody SaleMineralsCollectVO saleMineralsCollectPage) {
		SaleMineralsCollect saleMineralsCollect = new SaleMineralsCollect();
		BeanUtils.copyProperties(saleMineralsCollectPage, saleMineralsCollect);
		// Edit follows the same steps as add: the header is copied onto a fresh entity, and the
		// three child lists are passed through for updateMain to apply.
		saleMineralsCollectService.updateMain(saleMineralsCollect, saleMineralsCollectPage.getMineralsMetalList(), saleMineralsCollectPage.getMineralsDetailList(), saleMineralsCollectPage.getAttachmentList());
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
	@RequiresPermissions("minerals#saleMineralsCollect:edit")
	public Result<?> delete(@RequestParam(name="id") String id) {
		// Only the header id is passed on; any removal of child rows tied to this id is left to
		// deleteMain.
		saleMineralsCollectService.deleteMain(id);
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
	@RequiresPermissions("minerals#saleMineralsCollect:edit")
	public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
		// The ids are split on commas as in the purchase controller: trailing empty pieces are
		// dropped, inner empty ones are kept, and the fixed-size list goes straight to
		// deleteBatchMain.
		saleMineralsCollectService.deleteBatchMain(Arrays.asList(ids.split(",")));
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
	@RequiresPermissions("minerals#saleMineralsCollect:view")
	public Result<?> queryById(@RequestParam(name="id") String id) {
		SaleMineralsCollect saleMineralsCollect = saleMineralsCollectService.getById(id);
		if (saleMineralsCollect == null) {
			return Result.ok(saleMineralsCollect);
		}
		// The VO starts as a copy of the header's fields, and each child list is then filled by a
		// separate lookup on the same id. The attachment lookup is a remote call with no catch
		// here, so if it throws, the whole request fails after the local reads have already run.
		SaleMineralsCollectVO saleMineralsCollectVO = new SaleMineralsCollectVO();
		// If no row has this id, an empty result is returned above before any child list is
		// loaded.
		BeanUtils.copyProperties(saleMineralsCollect, saleMineralsCollectVO);
		List<SaleMineralsMetal> saleMineralsMetalList = saleMineralsMetalService.selectByMainId(id);
		saleMineralsCollectVO.setMineralsMetalList(saleMineralsMetalList);
		List<SaleMineralsDetail> saleMineralsDetailList = saleMineralsDetailService.selectByMainId(id);
		saleMineralsCollectVO.setMineralsDetailList(saleMineralsDetailList);
		// Attachments come from InvokeBaseRpcService, not from a local table service like the
		// other two lists.
		List<SaleAttachmentDTO> attachmentList = invokeBaseRpcService.selectSaleAttachmentByMainId(id);
		saleMineralsCollectVO.setAttachmentList(attachmentList);
		return Result.ok(saleMineralsCollectVO);
	}

	/**
	 * 通过矿产资源收集单表id查询
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过矿产资源收集单表id查询矿产资源收集单金属明细表", notes="通过矿产资源收集单表id查询矿产资源收集单金属明细表")
	@GetMapping(value = "/querySaleMineralsMetalByMainId")
	@RequiresPermissions("minerals#saleMineralsCollect:view")
	public Result<?> querySaleMineralsMetalListByMainId(@RequestParam(name="id") String id){
		// Returns only the metal rows for one header id without loading the header, so an unknown
		// id yields whatever the service returns for no matches, not a null header.
		List<SaleMineralsMetal> saleMineralsMetalList = saleMineralsMetalService.selectByMainId(id);
		return Result.ok(saleMineralsMetalList);
	}

	/**
	 * 通过矿产资源收集单表id查询
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过矿产资源收集单表id查询矿产资源收集单明细表", notes="通过矿产资源收集单表id查询矿产资源收集单明细表")
	@GetMapping(value = "/querySaleMineralsDetailByMainId")
	@RequiresPermissions("minerals#saleMineralsCollect:view")
	public Result<?> querySaleMineralsDetailListByMainId(@RequestParam(name="id") String id){
		List<SaleMineralsDetail> saleMineralsDetailList = saleMineralsDetailService.selectByMainId(id);
		return Result.ok(saleMineralsDetailList);
	}

	/**
	 * 通过矿产资源收集单表id查询
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过矿产资源收集单表id查询附件", notes="通过矿产资源收集单表id查询附件")
	@GetMapping(value = "/querySaleAttachmentByMainId")
	@RequiresPermissions("minerals#saleMineralsCollect:view")
	public Result<?> queryattachmentListByMainId(@RequestParam(name="id") String id){
		// This is the same attachment lookup that queryById uses. Here it runs alone, so a client
		// can read the attachments without the header or the other lists.
		List<SaleAttachmentDTO> attachmentList = invokeBaseRpcService.selectSaleAttachmentByMainId(id);
		return Result.ok(attachmentList);
	}

	/**
	 * 提交
	 * @param saleMineralsCollectPage
	 * @return
	 */
	@ApiOperation(value="提交", notes="提交")
	@PostMapping(value = "/submit")
	@RequiresPermissions("minerals#saleMineralsCollect:edit")
	public Result<?> submit(@RequestBody SaleMineralsCollectVO saleMineralsCollectPage) {
		SaleMineralsCollect saleMineralsCollect = new SaleMineralsCollect();
		BeanUtils.copyProperties(saleMineralsCollectPage, saleMineralsCollect);
		// Unlike add and edit, submit passes the whole VO to the service as the header argument,
		// alongside its three child lists, and then answers with the generic success result.
		saleMineralsCollectService.submit(saleMineralsCollectPage, saleMineralsCollectPage.getMineralsMetalList(), saleMineralsCollectPage.getMineralsDetailList(), saleMineralsCollectPage.getAttachmentList());
		return commonSuccessResult(3);
	}
}
