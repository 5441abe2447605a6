/*
 * Serves REST endpoints under /qip/qipProductData for product master data: a paged list, add,
 * edit, delete by id or by a list of ids, lookups, and a receive endpoint. Writes copy the request
 * VO onto a new entity and hand it, together with the VO's attribute list, to the data service.
 * queryById builds a nested result, with product, then attributes, then each attribute's billing
 * items and control conditions, each level fetched by its parent's id. The controller keeps no
 * state of its own beyond the injected services.
 */
package com.selbelor.modules.qip.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.qip.entity.QipProductAttribute;
import com.selbelor.modules.qip.entity.QipProductData;
import com.selbelor.modules.qip.service.QipProductAttributeService;
import com.selbelor.modules.qip.service.QipProductBillingItemService;
import com.selbelor.modules.qip.service.QipProductControlConditionService;
import com.selbelor.modules.qip.service.QipProductDataService;
import com.selbelor.modules.qip.vo.QipProductAttributeVO;
import com.selbelor.modules.qip.vo.QipProductDataVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: QIP产品主数据
 */
@RestController
@RequestMapping("/qip/qipProductData")
@Api(tags="QIP产品主数据")
public class QipProductDataController extends BaseController<QipProductData, QipProductDataService>{

   @Autowired
   private QipProductDataService qipProductDataService;
   @Autowired
   private QipProductAttributeService qipProductAttributeService;
   /**
    * Used only by queryById, to attach billing items to each attribute.
    */
   @Autowired
   private QipProductBillingItemService qipProductBillingItemService;
   /**
    * Used only by queryById, to attach control conditions to each attribute.
    */
   @Autowired
   private QipProductControlConditionService qipProductControlConditionService;




	/**
	 * 分页列表查询
	 *
	 * @param qipProductData
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value = "分页列表查询", notes = "分页列表查询")
	@GetMapping(value = "/list")
	public Result<?> queryPageList(QipProductData qipProductData,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// Conditions come from both the fields bound onto qipProductData and the raw request
		// parameter map.
		QueryWrapper<QipProductData> queryWrapper = QueryGenerator.initQueryWrapper(qipProductData, req.getParameterMap());
		// pageNo defaults to 1 and pageSize to 10, so pageNo=2 with the default size asks for rows
		// 11 to 20.
		Page<QipProductData> page = new Page<QipProductData>(pageNo, pageSize);
		IPage<QipProductData> pageList = qipProductDataService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	/**
	 * 添加
	 *
	 * @param qipProductDataPage
	 * @return
	 */
	@AutoLog(busModule="QIP产品主数据",value = "添加")
	@ApiOperation(value = "添加", notes = "添加")
	@PostMapping(value = "/add")
	public Result<?> add(@RequestBody QipProductDataVO qipProductDataPage) {

		QipProductData qipProductData = new QipProductData();
		// copyProperties fills only same-named, compatible properties, so the attribute list is
		// passed to saveMain separately.
		BeanUtils.copyProperties(qipProductDataPage, qipProductData);
		qipProductDataService.saveMain(qipProductData, qipProductDataPage.getProductAttributeList());
		
		// Returns the same object given to saveMain, so any values the service set on it are
		// included in the response.
		return Result.ok(qipProductData);
	}
	
	/**
	 * 编辑
	 *
	 * @param qipProductDataPage
	 * @return
	 */
	@AutoLog(busModule="QIP产品主数据",value = "编辑")
	@ApiOperation(value = "编辑", notes = "编辑")
	@PostMapping(value = "/edit")
	public Result<?> edit(@RequestBody QipProductDataVO qipProductDataPage) {
		QipProductData qipProductData = new QipProductData();
		BeanUtils.copyProperties(qipProductDataPage, qipProductData);
		qipProductDataService.updateMain(qipProductData, qipProductDataPage.getProductAttributeList());
		return commonSuccessResult(3);
	}
	
	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(busModule="QIP产品主数据",value = "通过id删除")
	@ApiOperation(value = "通过id删除", notes = "通过id删除")
	@GetMapping(value = "/delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		qipProductDataService.delMain(id);
		return commonSuccessResult(4);
	}
	
	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(busModule="QIP产品主数据",value = "批量删除")
	@ApiOperation(value = "批量删除", notes = "批量删除")
	@GetMapping(value = "/deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// String.split drops trailing empty strings, so "a,b," gives [a, b], but "a,,b" keeps an
		// empty id in the middle.
		qipProductDataService.delBatchMain(Arrays.asList(ids.split(",")));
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
		// If no row matches, getById returns null, and Spring's copyProperties rejects a null
		// source.
		QipProductData qipProductData = qipProductDataService.getById(id);
		QipProductDataVO qipProductDataVO = new QipProductDataVO();
		BeanUtils.copyProperties(qipProductData,qipProductDataVO);
		// 获取属性列表
		List<QipProductAttribute> qipProductAttributeList = qipProductAttributeService.selectByMainId(id);
		// With no attributes, the VO's attribute list is never set.
		if (!qipProductAttributeList.isEmpty()) {
			// Attributes are converted to VOs so that child lists can be attached to them.
			List<QipProductAttributeVO> attributes = SysUtil.copyProperties(qipProductAttributeList, QipProductAttributeVO.class);
			for (QipProductAttributeVO attributeVO : attributes) {
				// Each attribute costs two more queries, so a product with 3 attributes triggers 6
				// child lookups on top of the attribute query.
				attributeVO.setBillingItemList(qipProductBillingItemService.selectByMainId(attributeVO.getId()));
				attributeVO.setControlCondtionList(qipProductControlConditionService.selectByMainId(attributeVO.getId()));
			}
			qipProductDataVO.setProductAttributeList(attributes);
		}
		return Result.ok(qipProductDataVO);
	}

	/**
	 * 通过QIP产品主数据id查询QIP产品属性
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value = "通过QIP产品主数据id查询QIP产品属性", notes = "通过QIP产品主数据id查询QIP产品属性")
	@GetMapping(value = "/queryQipProductAttributeByMainId")
	public Result<?> queryQipProductAttributeListByMainId(@RequestParam(name = "id") String id) {
		// Returns the attribute entities without their billing items or control conditions, unlike
		// queryById.
		List<QipProductAttribute> qipProductAttributeList = qipProductAttributeService.selectByMainId(id);
		return Result.ok(qipProductAttributeList);
	}


	/**
	 * 接收产品数据
	 * @param qipProductDataPage
	 * @return
	 */
	@AutoLog(busModule="QIP产品主数据",value = "接收产品主数据")
	@ApiOperation(value = "接收产品主数据", notes = "接收产品主数据")
	@PostMapping(value = "/noToken/receiveProductData")
	public Result<?> receiveProductData(@RequestBody QipProductDataVO qipProductDataPage) {
		// The VO is passed whole to handleReceiveData, with no copy onto an entity as in add and
		// edit.
		qipProductDataService.handleReceiveData(qipProductDataPage);
		return commonSuccessResult(3);
	}


}
