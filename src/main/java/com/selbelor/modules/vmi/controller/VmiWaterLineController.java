/*
 * Manages VMI water-line records, kept unique per tenant, supplier account, material and factory
 * whenever material and supplier are given. Add and edit both run the same duplicate check before
 * saving. Rows with the same key are loaded, and any row whose id differs from the submitted one
 * rejects the request with a translated message. Edit then re-reads the record through queryById,
 * which returns it only to its owner or counterpart tenant. The list shows only the tenant's own
 * rows, and deletes go to the service by one id or by a comma-split list.
 */
package com.selbelor.modules.vmi.controller;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.vmi.entity.VmiWaterLine;
import com.selbelor.modules.vmi.service.VmiWaterLineService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.Arrays;
import java.util.List;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * VMI水位线
 *
 */
@Tag(name ="VMI水位线")
@RestController
@RequestMapping("/vmi/vmiWaterLine")
public class VmiWaterLineController extends BaseController<VmiWaterLine, VmiWaterLineService> {
	/**
	 * Service behind every endpoint here, including the duplicate lookup in add and edit.
	 */
	@Autowired
	private VmiWaterLineService vmiWaterLineService;

    /**
     * 分页列表查询
     *
     * @param vmiWaterLine
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
	@Operation(summary = "分页列表查询", description = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("vmiWaterLine#vmiWaterLine:list")
	@PermissionDataView(businessType = "vmiWaterLine")
	public Result<?> queryPageList(VmiWaterLine vmiWaterLine,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {

		// Request filters come first, and the appended els_account equality limits the page to the
		// current tenant's water lines.
		QueryWrapper<VmiWaterLine> queryWrapper = QueryGenerator.initQueryWrapper(vmiWaterLine, req.getParameterMap());
		queryWrapper.eq("els_account", TenantContext.getTenant());
		Page<VmiWaterLine> page = new Page<VmiWaterLine>(pageNo, pageSize);
		IPage<VmiWaterLine> pageList = vmiWaterLineService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	@SrmValidated
	@Operation(summary = "添加", description = "添加")
	@PostMapping("/add")
	@RequiresPermissions("vmiWaterLine#vmiWaterLine:add")
	@PermissionDataOpt(businessType = "vmiWaterLine", beanClass = VmiWaterLineService.class)
	public Result<?> add(@RequestBody VmiWaterLine vmiWaterLine) {
		// The duplicate check runs only when both the material number and the supplier account are
		// non-blank. Otherwise the record goes to the service unchecked.
		if(StrUtil.isNotBlank(vmiWaterLine.getMaterialNumber()) && StrUtil.isNotBlank(vmiWaterLine.getToElsAccount())){
			QueryWrapper<VmiWaterLine> wrapper = new QueryWrapper<VmiWaterLine>();
			wrapper.eq("els_account",TenantContext.getTenant());
			wrapper.eq("to_els_account", vmiWaterLine.getToElsAccount());
			wrapper.eq("material_number", vmiWaterLine.getMaterialNumber());
			// Factory is part of the key, so one supplier's material may have one water line per
			// factory.
			wrapper.eq("factory", vmiWaterLine.getFactory());
			List<VmiWaterLine> lines = vmiWaterLineService.list(wrapper);
			if(lines!=null && lines.size() >0){
				for(VmiWaterLine line : lines){
					// A new record usually has no id, so any matching row counts as a duplicate; a
					// row with the same id is the record itself. The message is the supplier
					// account followed by the translated text, with the material number as its
					// parameter.
					if(!line.getId().equals(vmiWaterLine.getId())){
						return Result.error(vmiWaterLine.getToElsAccount() + I18nUtil.translate("i18n_alert_RdXWWWWWWSLjfLWIMKWxOKmVa_f1e37ba0", "供应商[${0}]物料的水位线已存在，不能再次新增", new String[]{vmiWaterLine.getMaterialNumber()}));
					}
				}
			}
		}
		// Reached only when no other matching row exists. The same object passed to the service is
		// returned to the client.
		vmiWaterLineService.saveVmiWaterLine(vmiWaterLine);
		return Result.ok(vmiWaterLine);
	}

    /**
     * 编辑
     *
     * @param vmiWaterLine
     * @return
     */
	@SrmValidated
	@Operation(summary = "编辑", description = "编辑")
	@PostMapping("/edit")
	@RequiresPermissions("vmiWaterLine#vmiWaterLine:edit")
	@PermissionDataOpt(businessType = "vmiWaterLine", beanClass = VmiWaterLineService.class)
	public Result<?> edit(@RequestBody VmiWaterLine vmiWaterLine) {

		// Same check as in add. Here the record's own row matches by id and is skipped, so only a
		// different row with the same key blocks the edit. An example is moving a line to a
		// material and factory that another line for this supplier already holds.
		if(StrUtil.isNotBlank(vmiWaterLine.getMaterialNumber()) && StrUtil.isNotBlank(vmiWaterLine.getToElsAccount())){
			QueryWrapper<VmiWaterLine> wrapper = new QueryWrapper<VmiWaterLine>();
			wrapper.eq("els_account",TenantContext.getTenant());
			wrapper.eq("to_els_account", vmiWaterLine.getToElsAccount());
			wrapper.eq("material_number", vmiWaterLine.getMaterialNumber());
			wrapper.eq("factory", vmiWaterLine.getFactory());
			List<VmiWaterLine> lines = vmiWaterLineService.list(wrapper);
			if(lines!=null && lines.size() >0){
				for(VmiWaterLine line : lines){
					if(!line.getId().equals(vmiWaterLine.getId())){
						return Result.error(vmiWaterLine.getToElsAccount() + I18nUtil.translate("i18n_alert_RdXWWWWWWSLjfLWIMKWxOKmVa_f1e37ba0", "供应商[${0}]物料的水位线已存在，不能再次新增", new String[]{vmiWaterLine.getMaterialNumber()}));
					}
				}
			}
		}
		vmiWaterLineService.updateVmiWaterLine(vmiWaterLine);
		String id = vmiWaterLine.getId();
		// The response is re-read through queryById, so the client gets the stored record, visible
		// only when the current tenant is its owner or counterpart.
		return this.queryById(id);
	}

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
	@AutoLog(value = "通过id删除")
	@Operation(summary = "通过id删除", description = "通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("vmiWaterLine#vmiWaterLine:delete")
	@PermissionDataOpt(businessType = "vmiWaterLine", beanClass = VmiWaterLineService.class)
	public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
		vmiWaterLineService.delVmiWaterLine(id);
		return commonSuccessResult(4);
	}

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
	@AutoLog(value = "批量删除")
	@Operation(summary = "批量删除", description = "批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("vmiWaterLine#vmiWaterLine:delete")
	public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
		// Comma-separated ids; for example, "a,b" gives two ids. Unlike delete, the batch path
		// declares no data-operation check.
		List<String> idList = Arrays.asList(ids.split(","));
		vmiWaterLineService.delBatchVmiWaterLine(idList);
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
	@RequiresPermissions("vmiWaterLine#vmiWaterLine:view")
	public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
		// The owner/counterpart OR is grouped, giving id = ? AND (els_account = tenant OR
		// to_els_account = tenant). A record belonging to other tenants yields ok with null data.
		VmiWaterLine vmiWaterLine = vmiWaterLineService.getOne(new QueryWrapper<VmiWaterLine>()
				.eq("id", id).and(query->query.lambda()
						.eq(ParentEntity::getElsAccount, TenantContext.getTenant())
						.or()
						.eq(VmiWaterLine::getToElsAccount,TenantContext.getTenant())));
		return Result.ok(vmiWaterLine);
	}
}
