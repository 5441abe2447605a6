/*
 * Exposes REST endpoints for qualification applications and their attachments. Writes always save
 * the head first and then store the attachments against the head's id. An edit deletes all of a
 * head's attachments and inserts the submitted ones again. Reads return paged heads, a
 * supplier-scoped list, or one head together with its attachments and the supplier's existing
 * qualification files. The audit outcome is handled separately by the workflow callbacks, which
 * publish the attachments to the supplier's files.
 */
package com.selbelor.modules.qualificationApply.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.qualificationApply.dto.QualificationApplyQueryDTO;
import com.selbelor.modules.qualificationApply.entity.QualificationApply;
import com.selbelor.modules.qualificationApply.entity.QualificationApplyFile;
import com.selbelor.modules.qualificationApply.service.QualificationApplyFileService;
import com.selbelor.modules.qualificationApply.service.QualificationApplyService;
import com.selbelor.modules.qualificationApply.vo.QualificationApplyVO;
import com.selbelor.modules.supplier.controller.SupplierQualificationFileController;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.apache.ibatis.annotations.Param;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 资质申请
 */
@Api(tags="资质申请")
@RestController
@RequestMapping("/qualificationApply/qualificationApply")
public class QualificationApplyController extends BaseController<QualificationApply, QualificationApplyService> {
	@Autowired
	private QualificationApplyService qualificationApplyService;

	@Autowired
	private QualificationApplyFileService qualificationApplyFileService;

	@Autowired
	private SupplierQualificationFileController supplierQualificationFileController;
	
	/**
	 * 分页列表查询
	 *
	 * @param qualificationApply
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value = "分页列表查询", notes = "分页列表查询")
	@GetMapping("/list")
	public Result<?> queryPageList(QualificationApply qualificationApply,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// Query conditions come from the entity's filled fields together with the raw request
		// parameters; paging defaults to page 1 with 10 rows.
		QueryWrapper<QualificationApply> queryWrapper = QueryGenerator.initQueryWrapper(qualificationApply, req.getParameterMap());
		Page<QualificationApply> page = new Page<QualificationApply>(pageNo, pageSize);
		IPage<QualificationApply> pageList = qualificationApplyService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 分页列表查询
	 *
	 * @param qualificationApply
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value = "分页列表查询", notes = "分页列表查询")
	@GetMapping("/supplierList")
	public Result<?> supplierList(QualificationApply qualificationApply,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// When a tenant id is present, it replaces any supplier account sent by the caller, so the
		// list only holds that tenant's applications. With an empty tenant, the caller's filter
		// stays as sent.
		String elsAccount = getTenantId();
		if(StringUtils.isNotEmpty(elsAccount)){
			qualificationApply.setSupplierAccount(elsAccount);
		}
		QueryWrapper<QualificationApply> queryWrapper = QueryGenerator.initQueryWrapper(qualificationApply, req.getParameterMap());
		Page<QualificationApply> page = new Page<QualificationApply>(pageNo, pageSize);
		IPage<QualificationApply> pageList = qualificationApplyService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	/**
	 * 添加
	 *
	 * @param qualificationApplyVO
	 * @return
	 */
	@AutoLog(value = "资质申请-添加")
	@ApiOperation(value = "添加", notes = "添加")
	@PostMapping("/add")
	public Result<?> add(@RequestBody QualificationApplyVO qualificationApplyVO) {
		// Submitted heads are always stored with bill status "2", whatever the client sent.
		qualificationApplyVO.setBillStatus("2");
		// The head is saved before its attachments, because buildFile links each attachment
		// through the head's id.
		qualificationApplyService.saveQualificationApply(qualificationApplyVO);
		String supplierAccount = qualificationApplyVO.getSupplierAccount();
		List<QualificationApplyFile> qualificationApplyFiles = qualificationApplyVO.getFileList();
		// Entries with an empty file name are skipped, so placeholder rows in the list are never
		// stored.
		qualificationApplyFiles.stream().filter(e -> StringUtils.isNotEmpty(e.getFileName()))
				.map(s -> buildFile(s, qualificationApplyVO.getId(), supplierAccount))
				.forEach(s -> qualificationApplyFileService.saveQualificationApplyFile(s));
		return Result.ok(qualificationApplyVO);
	}

	/**
	 * 构建file
	 *
	 * @param qualificationApplyFile
	 * @return
	 */
	private QualificationApplyFile buildFile(QualificationApplyFile qualificationApplyFile, String headId, String supplierAccount) {
		// The incoming attachment object is changed in place and returned. Clearing the id makes
		// each save create a new row, and both account fields are set to the supplier account of
		// the head.
		qualificationApplyFile.setHeadId(headId);
		qualificationApplyFile.setId(null);
		qualificationApplyFile.setSupplierAccount(supplierAccount);
		qualificationApplyFile.setElsAccount(supplierAccount);
		return qualificationApplyFile;
	}
	
	/**
	 * 编辑
	 *
	 * @param qualificationApplyVO
	 * @return
	 */
	@AutoLog(value = "资质申请-编辑")
	@ApiOperation(value = "编辑", notes = "编辑")
	@PostMapping("/edit")
	public Result<?> edit(@RequestBody QualificationApplyVO qualificationApplyVO) {
		qualificationApplyVO.setBillStatus("2");
		qualificationApplyService.updateQualificationApply(qualificationApplyVO);
		// Attachments are replaced, not merged: every stored attachment of the head is deleted,
		// then each submitted one with a file name is inserted as a new row.
		qualificationApplyFileService.deleteByHeadId(qualificationApplyVO.getId());
		//新增文件
		String supplierAccount = qualificationApplyVO.getSupplierAccount();
		List<QualificationApplyFile> qualificationApplyFiles = qualificationApplyVO.getFileList();
		qualificationApplyFiles.stream().filter(e -> StringUtils.isNotEmpty(e.getFileName()))
				.map(s -> buildFile(s, qualificationApplyVO.getId(), supplierAccount))
				.forEach(s -> qualificationApplyFileService.saveQualificationApplyFile(s));
		return commonSuccessResult(3);
	}
	
	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "资质申请-通过id删除")
	@ApiOperation(value = "通过id删除", notes = "通过id删除")
	@GetMapping("/delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		// The head and its attachments are removed by the same id, head first.
		qualificationApplyService.delQualificationApply(id);
		qualificationApplyFileService.deleteByHeadId(id);
		return commonSuccessResult(4);
	}

	/**
	 * 通过id改状态
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "资质申请-通过id修改")
	@ApiOperation(value = "通过id修改", notes = "通过id修改")
	@GetMapping("/updateStatus")
	public Result<?> updateStatus(@RequestParam(name = "id") String id,
							@Param("status") String status) {
		QualificationApply qualificationApply = qualificationApplyService.getById(id);
		qualificationApply.setBillStatus(status);
		qualificationApplyService.updateById(qualificationApply);
		return commonSuccessResult(4);
	}
	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "资质申请-批量删除")
	@ApiOperation(value = "批量删除", notes = "批量删除")
	@GetMapping("/deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// Ids arrive as one comma-separated string, for example "a,b,c" gives three ids.
		List<String> idList = Arrays.asList(ids.split(","));
		qualificationApplyService.delBatchQualificationApply(idList);
		return commonSuccessResult(4);
	}
	
	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value = "通过id查询", notes = "通过id查询")
	@GetMapping("/queryById")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// The head's fields are copied into the query DTO, which then gets both lists: the
		// application's own attachments and the supplier's current qualification files. Comparing
		// the two lets a reader see what approval would add or overwrite.
		QualificationApplyQueryDTO qualificationApplyQueryDTO = new QualificationApplyQueryDTO();
		QualificationApply qualificationApply = qualificationApplyService.getById(id);
		BeanUtils.copyProperties(qualificationApply,qualificationApplyQueryDTO);
		List<QualificationApplyFile> qualificationApplyFiles = qualificationApplyFileService.selectByHeadId(id);
		//资质申请附件
		qualificationApplyQueryDTO.setFileList(qualificationApplyFiles);

		//已有的资质

		qualificationApplyQueryDTO.setOldFileList(supplierQualificationFileController.buildFile(qualificationApply.getSupplierAccount()));
		return Result.ok(qualificationApplyQueryDTO);
	}
	
}
