/*
 * Exposes list, create, edit, delete and query endpoints for supplier signing headers, each
 * guarded by a Shiro permission. Writes pass the header together with its attachment list from
 * SaleEsignVO to the service's main-record methods. Reads rebuild that VO from the header plus its
 * attachments and return attachments, all looked up by the header id. returnSignFile hands a
 * header id to the service and reports success.
 */
package com.selbelor.modules.electronsign.esign.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.electronsign.esign.entity.SaleEsign;
import com.selbelor.modules.electronsign.esign.entity.SaleEsignAttachment;
import com.selbelor.modules.electronsign.esign.entity.SaleSignReturnAttachment;
import com.selbelor.modules.electronsign.esign.service.SaleEsignAttachmentService;
import com.selbelor.modules.electronsign.esign.service.SaleEsignService;
import com.selbelor.modules.electronsign.esign.service.SaleSignReturnAttachmentService;
import com.selbelor.modules.electronsign.esign.vo.SaleEsignVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.List;

import org.apache.shiro.authz.annotation.Logical;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 供方签署头
 */
@RestController
@RequestMapping("/esign/saleEsign")
@Tag(name="供方签署头")
public class SaleEsignController extends BaseController<SaleEsign, SaleEsignService> {
	@Autowired
	private SaleEsignService saleEsignService;
	/**
	 * Used here only for lookups by header id; attachments are saved through
	 * saleEsignService.saveMain and updateMain, never directly.
	 */
	@Autowired
	private SaleEsignAttachmentService saleEsignAttachmentService;
	/**
	 * Supplies the return-attachment list that queryById adds to the response.
	 */
	@Autowired
	private SaleSignReturnAttachmentService saleSignReturnAttachmentService;

	/**
	 * 分页列表查询
	 *
	 * @param saleEsign
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary="分页列表查询",description="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("esign#saleEsignFlow:list")
	public Result<?> queryPageList(SaleEsign saleEsign,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// QueryGenerator receives both the bound SaleEsign and the raw request parameter map to
		// build the filter conditions.
		QueryWrapper<SaleEsign> queryWrapper = QueryGenerator.initQueryWrapper(saleEsign, req.getParameterMap());
		// pageNo and pageSize default to 1 and 10, so /list with no paging parameters returns the
		// first ten matching rows.
		Page<SaleEsign> page = new Page<SaleEsign>(pageNo, pageSize);
		IPage<SaleEsign> pageList = saleEsignService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	/**
	 *   添加
	 *
	 * @param saleEsignPage
	 * @return
	 */
	@AutoLog(busModule = "供方签署头", value = "添加")

	@Operation(summary = "添加", description = "添加")
	@PostMapping(value = "/add")
	@RequiresPermissions(value = {"esign#saleEsignFlow:signer","esign#saleEsignFlow:signDoc"},logical = Logical.OR)
	public Result<?> add(@RequestBody SaleEsignVO saleEsignPage) {
		SaleEsign saleEsign = new SaleEsign();
		// copyProperties copies same-named readable properties from the VO onto the entity; the
		// attachment list is passed separately as saveMain's second argument.
		BeanUtils.copyProperties(saleEsignPage, saleEsign);
		saleEsignService.saveMain(saleEsign, saleEsignPage.getSaleEsignAttachmentList());
		// Returns the same entity instance given to saveMain, so any values the service sets on it
		// appear in the response.
		return Result.ok(saleEsign);
	}
	
	/**
	 *  编辑
	 * 
	 * @param saleEsignPage
	 * @return
	 */
	@AutoLog(busModule = "供方签署头", value = "编辑")

	@Operation(summary = "编辑", description = "编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions(value = {"esign#saleEsignFlow:signer","esign#saleEsignFlow:signDoc"},logical = Logical.OR)
	public Result<?> edit(@RequestBody SaleEsignVO saleEsignPage) {
		SaleEsign saleEsign = new SaleEsign();
		BeanUtils.copyProperties(saleEsignPage, saleEsign);
		saleEsignService.updateMain(saleEsign, saleEsignPage.getSaleEsignAttachmentList());
		// edit and returnSignFile reply with commonSuccessResult code 3, delete with code 4.
		return commonSuccessResult(3);
	}
	
	/**
	 *   通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(busModule = "供方签署头", value = "通过id删除")

	@Operation(summary = "通过id删除", description = "通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions(value = {"esign#saleEsignFlow:signer","esign#saleEsignFlow:signDoc"},logical = Logical.OR)
	public Result<?> delete(@RequestParam(name = "id") String id) {
		// Only the id is passed; what is removed along with the header is decided inside delMain.
		saleEsignService.delMain(id);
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
	@RequiresPermissions("esign#saleEsignFlow:detail")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		SaleEsign saleEsign = saleEsignService.getById(id);
		SaleEsignVO saleEsignVO=new SaleEsignVO();
		// Header fields are copied first, then the two lists are set on the VO from separate
		// queries that share the same header id.
		BeanUtils.copyProperties(saleEsign,saleEsignVO);
		List<SaleEsignAttachment> saleEsignAttachmentList = saleEsignAttachmentService.selectByMainId(id);
		saleEsignVO.setSaleEsignAttachmentList(saleEsignAttachmentList);
		List<SaleSignReturnAttachment> attachments=saleSignReturnAttachmentService.selectByMainId(id);
		saleEsignVO.setSignRetrunAttachments(attachments);
		return Result.ok(saleEsignVO);
	}

	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过供方签署头id查询供方签署附件", description = "通过供方签署头id查询供方签署附件")
	@GetMapping(value = "/querySaleEsignAttachmentByMainId")
	@RequiresPermissions(value = {"esign#saleEsignFlow:down"})
	public Result<?> querySaleEsignAttachmentListByMainId(@RequestParam(name = "id") String id) {
		List<SaleEsignAttachment> saleEsignAttachmentList = saleEsignAttachmentService.selectByMainId(id);
		return Result.ok(saleEsignAttachmentList);
	}

	/**
	 * 签署文件回传
	 */
	@AutoLog(busModule = "供方签署头", value = "签署文件回传")

	@Operation(summary = "签署文件回传", description = "签署文件回传")
	@GetMapping(value = "/returnSignFile")
	@RequiresPermissions("esign#saleEsignFlow:detail")
	public Result<?> returnSignFile(@RequestParam(name = "id") String id) {
		// The whole return step runs in the service; the controller only answers with code 3 once
		// it completes without throwing.
		saleEsignService.returnSignFile(id);
		return commonSuccessResult(3);
	}

}
