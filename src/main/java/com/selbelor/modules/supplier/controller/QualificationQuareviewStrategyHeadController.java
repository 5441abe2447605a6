/*
 * Handles a qualification review strategy made of one head record and three child lists: supply
 * ranges, qualification requests and supplier types. Add, edit and publish copy the request VO
 * onto a fresh head entity and pass it to the head service along with the three child lists, so
 * each write of the whole set runs through that one service. Reading by id works the other way:
 * the head is loaded, copied into a VO and filled with the children queried by the same id. Each
 * of three further endpoints returns one child list by head id, and delete, void and batch delete
 * pass ids straight to the head service.
 */
package com.selbelor.modules.supplier.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.supplier.entity.QualificationQuareviewStrategyHead;
import com.selbelor.modules.supplier.entity.QualificationQuareviewStrategyRange;
import com.selbelor.modules.supplier.entity.QualificationQuareviewStrategyRequest;
import com.selbelor.modules.supplier.entity.QualificationQuareviewStrategySupplier;
import com.selbelor.modules.supplier.service.QualificationQuareviewStrategyHeadService;
import com.selbelor.modules.supplier.service.QualificationQuareviewStrategyRangeService;
import com.selbelor.modules.supplier.service.QualificationQuareviewStrategyRequestService;
import com.selbelor.modules.supplier.service.QualificationQuareviewStrategySupplierService;
import com.selbelor.modules.supplier.vo.QualificationQuareviewStrategyHeadVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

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
 * @Description: 资质审查策略配置基本信息
 */
@RestController
@RequestMapping("/supplier/qualificationQuareviewStrategyHead")
@Api(tags = "资质审查策略配置基本信息")
public class QualificationQuareviewStrategyHeadController extends BaseController<QualificationQuareviewStrategyHead, QualificationQuareviewStrategyHeadService> {
	private static final Logger log = LoggerFactory.getLogger(QualificationQuareviewStrategyHeadController.class);

	@Autowired
	private QualificationQuareviewStrategyHeadService qualificationQuareviewStrategyHeadService;
	/**
	 * The three child services are only used for reads by head id in this controller; every child
	 * write goes through the head service's saveMain, updateMain or publish.
	 */
	@Autowired
	private QualificationQuareviewStrategyRangeService qualificationQuareviewStrategyRangeService;
	@Autowired
	private QualificationQuareviewStrategyRequestService qualificationQuareviewStrategyRequestService;
	@Autowired
	private QualificationQuareviewStrategySupplierService qualificationQuareviewStrategySupplierService;

	/*---------------------------------主表处理-begin-------------------------------------*/

	/**
	 * 分页列表查询
	 *
	 * @param qualificationQuareviewStrategyHead
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value = "分页列表查询", notes = "分页列表查询")
	@GetMapping(value = "/list")
	public Result<?> queryPageList(QualificationQuareviewStrategyHead qualificationQuareviewStrategyHead,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// The filter comes from both the bound head fields and the raw request parameter map.
		QueryWrapper<QualificationQuareviewStrategyHead> queryWrapper = QueryGenerator.initQueryWrapper(qualificationQuareviewStrategyHead, req.getParameterMap());
		// The page is 1-based, with defaults of page 1 and 10 rows, so pageNo=3 and pageSize=10
		// covers rows 21 to 30.
		Page<QualificationQuareviewStrategyHead> page = new Page<>(pageNo, pageSize);
		IPage<QualificationQuareviewStrategyHead> pageList = qualificationQuareviewStrategyHeadService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 添加
	 *
	 * @param qualificationQuareviewStrategyHeadPage
	 * @return
	 */
	@AutoLog(busModule = "资质审查策略配置基本信息", value = "添加")
	@ApiOperation(value = "添加", notes = "添加")
	@PostMapping(value = "/add")
	public Result<?> add(@RequestBody QualificationQuareviewStrategyHeadVO qualificationQuareviewStrategyHeadPage) {
		QualificationQuareviewStrategyHead qualificationQuareviewStrategyHead = new QualificationQuareviewStrategyHead();
		// Only properties with matching names and types are copied from the VO to the entity; the
		// child lists are not part of the entity and are passed separately below.
		BeanUtils.copyProperties(qualificationQuareviewStrategyHeadPage, qualificationQuareviewStrategyHead);

		// The head and its three child lists go to saveMain in a single call, so how they are
		// stored together is decided by the service.
		this.qualificationQuareviewStrategyHeadService.saveMain(qualificationQuareviewStrategyHead, qualificationQuareviewStrategyHeadPage.getQualificationQuareviewStrategyRangeList(), qualificationQuareviewStrategyHeadPage.getQualificationQuareviewStrategyRequestList(), qualificationQuareviewStrategyHeadPage.getQualificationQuareviewStrategySupplierList());
		// The response carries the same head instance that was given to saveMain, so any values
		// the service set on it, such as a generated id, appear in the reply.
		return Result.ok(qualificationQuareviewStrategyHead);
	}

	/**
	 * 编辑
	 *
	 * @param qualificationQuareviewStrategyHeadPage
	 * @return
	 */
	@AutoLog(busModule = "资质审查策略配置基本信息", value = "编辑")
	@ApiOperation(value = "编辑", notes = "编辑")
	@PostMapping(value = "/edit")
	public Result<?> edit(@RequestBody QualificationQuareviewStrategyHeadVO qualificationQuareviewStrategyHeadPage) {
		QualificationQuareviewStrategyHead qualificationQuareviewStrategyHead = new QualificationQuareviewStrategyHead();
		// As in add, a new entity is filled from the VO, so any head field the VO leaves null is
		// null here too before updateMain runs.
		BeanUtils.copyProperties(qualificationQuareviewStrategyHeadPage, qualificationQuareviewStrategyHead);

		// updateMain receives the full child lists from the request, so the client must send every
		// range, request and supplier-type row it wants the strategy to keep after the edit.
		this.qualificationQuareviewStrategyHeadService.updateMain(qualificationQuareviewStrategyHead, qualificationQuareviewStrategyHeadPage.getQualificationQuareviewStrategyRangeList(), qualificationQuareviewStrategyHeadPage.getQualificationQuareviewStrategyRequestList(), qualificationQuareviewStrategyHeadPage.getQualificationQuareviewStrategySupplierList());
		return Result.ok(qualificationQuareviewStrategyHead);
	}

	/**
	 * 发布
	 *
	 * @param qualificationQuareviewStrategyHeadPage
	 * @return
	 */
	@AutoLog(busModule = "资质审查策略配置基本信息", value = "发布")
	@ApiOperation(value = "发布", notes = "发布")
	@PostMapping(value = "/publish")
	public Result<?> publish(@RequestBody QualificationQuareviewStrategyHeadVO qualificationQuareviewStrategyHeadPage) {
		QualificationQuareviewStrategyHead qualificationQuareviewStrategyHead = new QualificationQuareviewStrategyHead();
		// Publishing takes the complete head and child lists from the request, just like add and
		// edit, not only an id.
		BeanUtils.copyProperties(qualificationQuareviewStrategyHeadPage, qualificationQuareviewStrategyHead);

		this.qualificationQuareviewStrategyHeadService.publish(qualificationQuareviewStrategyHead, qualificationQuareviewStrategyHeadPage.getQualificationQuareviewStrategyRangeList(), qualificationQuareviewStrategyHeadPage.getQualificationQuareviewStrategyRequestList(), qualificationQuareviewStrategyHeadPage.getQualificationQuareviewStrategySupplierList());
		// Unlike add and edit, publish replies with the base controller's generic success result
		// and not with the entity.
		return commonSuccessResult(3);
	}

	/**
	 * 通过id删除一条数据
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(busModule = "资质审查策略配置基本信息", value = "通过id删除")
	@ApiOperation(value = "通过id删除", notes = "通过id删除")
	@GetMapping(value = "/delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		// Deleting the head and anything tied to it is left to delMain.
		this.qualificationQuareviewStrategyHeadService.delMain(id);
		return commonSuccessResult(4);
	}

	/**
	 * 通过id作废
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(busModule = "资质审查策略配置基本信息", value = "通过id作废")
	@ApiOperation(value = "通过id作废", notes = "通过id作废")
	@GetMapping(value = "/invalid")
	public Result<?> invalid(@RequestParam(name = "id") String id) {
		// Voiding goes by id only; no head data or child lists are read or changed here.
		this.qualificationQuareviewStrategyHeadService.invalid(id);
		return commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(busModule = "资质审查策略配置基本信息", value = "批量删除")
	@ApiOperation(value = "批量删除", notes = "批量删除")
	@GetMapping(value = "/deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// Ids are split on commas, so "1,2" gives ["1","2"], while "1,,2" gives an empty id in the
		// middle.
		this.qualificationQuareviewStrategyHeadService.delBatchMain(Arrays.asList(ids.split(",")));
		return commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value = "通过id查询", notes = "通过id查询")
	@GetMapping(value = "/queryById")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// getById may return null for an unknown id. In that case a not-found result is returned
		// before the property copy.
		QualificationQuareviewStrategyHead qualificationQuareviewStrategyHead = qualificationQuareviewStrategyHeadService.getById(id);
		if (qualificationQuareviewStrategyHead == null) {
			return Result.error("未找到对应数据");
		}
		// The VO is filled from the loaded head first; the three child lists are then set one by
		// one, each queried with the requested id.
		QualificationQuareviewStrategyHeadVO qualificationQuareviewStrategyHeadVO = new QualificationQuareviewStrategyHeadVO();
		BeanUtils.copyProperties(qualificationQuareviewStrategyHead, qualificationQuareviewStrategyHeadVO);
		List<QualificationQuareviewStrategyRange> qualificationQuareviewStrategyRangeList = qualificationQuareviewStrategyRangeService.selectByMainId(id);
		qualificationQuareviewStrategyHeadVO.setQualificationQuareviewStrategyRangeList(qualificationQuareviewStrategyRangeList);
		List<QualificationQuareviewStrategyRequest> qualificationQuareviewStrategyRequestList = qualificationQuareviewStrategyRequestService.selectByMainId(id);
		qualificationQuareviewStrategyHeadVO.setQualificationQuareviewStrategyRequestList(qualificationQuareviewStrategyRequestList);
		List<QualificationQuareviewStrategySupplier> qualificationQuareviewStrategySupplierList = qualificationQuareviewStrategySupplierService.selectByMainId(id);
		qualificationQuareviewStrategyHeadVO.setQualificationQuareviewStrategySupplierList(qualificationQuareviewStrategySupplierList);
		// The reply holds the head fields plus all three child lists in a single object, which
		// matches the shape that add, edit and publish accept.
		return Result.ok(qualificationQuareviewStrategyHeadVO);

	}



	/*------------------------------------主表处理-end-------------------------------------*/

	/*--------------------------------子表处理-资质审查策略配置-供货范围-begin----------------*/

	/**
     * 通过主表ID查询
     *
     * @return
     */
	@ApiOperation(value = "通过资质审查策略配置基本信息id查询资质审查策略配置-供货范围", notes = "通过资质审查策略配置基本信息id查询资质审查策略配置-供货范围")
	@GetMapping(value = "/queryQualificationQuareviewStrategyRangeByMainId")
    public Result<?> queryQualificationQuareviewStrategyRangeListByMainId(@RequestParam(name = "id") String id) {
        // This returns the supply ranges for the given head id without first checking that the
        // head exists.
        List<QualificationQuareviewStrategyRange> qualificationQuareviewStrategyRangeList = qualificationQuareviewStrategyRangeService.selectByMainId(id);
        return Result.ok(qualificationQuareviewStrategyRangeList);
    }

	/*--------------------------------子表处理-资质审查策略配置-供货范围-end------------------*/

	/*-------------------------------子表处理-资质审查策略配置-资质要求-begin----------------*/

	/**
     * 通过主表ID查询
     *
     * @return
     */
	@ApiOperation(value = "通过资质审查策略配置基本信息id查询资质审查策略配置-资质要求", notes = "通过资质审查策略配置基本信息id查询资质审查策略配置-资质要求")
	@GetMapping(value = "/queryQualificationQuareviewStrategyRequestByMainId")
    public Result<?> queryQualificationQuareviewStrategyRequestListByMainId(@RequestParam(name = "id") String id) {
        // This returns the qualification requests for the given head id, with no head lookup.
        List<QualificationQuareviewStrategyRequest> qualificationQuareviewStrategyRequestList = qualificationQuareviewStrategyRequestService.selectByMainId(id);
        return Result.ok(qualificationQuareviewStrategyRequestList);
    }

	/*-------------------------------子表处理-资质审查策略配置-资质要求-end-----------------*/

	/*-------------------------------子表处理-资质审查策略配置-供应商类型-begin--------------*/

	/**
     * 通过主表ID查询
     *
     * @return
     */
	@ApiOperation(value = "通过资质审查策略配置基本信息id查询资质审查策略配置-供应商类型", notes = "通过资质审查策略配置基本信息id查询资质审查策略配置-供应商类型")
	@GetMapping(value = "/queryQualificationQuareviewStrategySupplierByMainId")
    public Result<?> queryQualificationQuareviewStrategySupplierListByMainId(@RequestParam(name = "id") String id) {
        // This returns the supplier-type rows for the given head id, again without loading the
        // head.
        List<QualificationQuareviewStrategySupplier> qualificationQuareviewStrategySupplierList = qualificationQuareviewStrategySupplierService.selectByMainId(id);
        return Result.ok(qualificationQuareviewStrategySupplierList);
    }

	/*-------------------------------子表处理-资质审查策略配置-供应商类型-end----------------*/

}
