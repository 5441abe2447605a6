/*
 * REST endpoints for DmAuthConfig records, which bind an auth code to sub-accounts and companies
 * for the current tenant. Paging, deletion and company lookup are passed straight to
 * DmAuthConfigService. Saving takes the DmAuthRq request shape, while editing takes the entity
 * itself. The tenant read turns each stored row, whose sub-account and company lists are held as
 * comma-joined strings, back into a DmAuthRq.Config with real lists, so the client sees the same
 * shape it posts to /save.
 */
package com.selbelor.modules.touch.controller;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.touch.dto.DmAuthRq;
import com.selbelor.modules.touch.entity.DmAuthConfig;
import com.selbelor.modules.touch.service.DmAuthConfigService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.compress.utils.Lists;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 私信授权码绑定配置
 */
@Api(tags="私信授权码绑定配置")
@RestController
@RequestMapping("/dmAuthConfig")
public class DmAuthConfigController extends BaseController<DmAuthConfig, DmAuthConfigService> {
	/**
	 * All handlers below call through this injected service; it is the same type the base
	 * controller is parameterised with.
	 */
	@Autowired
	private DmAuthConfigService dmAuthConfigService;
	
	/**
	 * 分页列表查询
	 *
	 * @param dmAuthConfig
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	public Result<?> queryPageList(DmAuthConfig dmAuthConfig,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// QueryGenerator builds the conditions from the bound entity fields together with the raw
		// request parameter map; unlike getByElsAccount, no explicit tenant or deleted condition
		// is added here.
		QueryWrapper<DmAuthConfig> queryWrapper = QueryGenerator.initQueryWrapper(dmAuthConfig, req.getParameterMap());
		// pageNo is 1-based; omitted parameters fall back to page 1 with 10 rows.
		Page<DmAuthConfig> page = new Page<DmAuthConfig>(pageNo, pageSize);
		IPage<DmAuthConfig> pageList = dmAuthConfigService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

    /**
     * 添加
     *
     * @param dmAuthRq
     * @return
     */
    @AutoLog(value = "私信授权码绑定配置-添加")
    @ApiOperation(value="添加", notes="添加")
    @PostMapping(value = "/save")
    public Result<?> save(@RequestBody DmAuthRq dmAuthRq) {
        // The request DTO, not the entity, is handed to the service, which turns it into stored
        // rows; the response carries no data.
        dmAuthConfigService.saveConfig(dmAuthRq);
        return Result.ok();
    }

	
	/**
	 *  编辑
	 *
	 * @param dmAuthConfig
	 * @return
	 */
	@AutoLog(value = "私信授权码绑定配置-编辑")
    @ApiOperation(value="编辑", notes="编辑")
    @PostMapping(value = "/edit")
    public Result<?> edit(@RequestBody DmAuthConfig dmAuthConfig) {
        dmAuthConfigService.edit(dmAuthConfig);
		// Every edit endpoint in these controllers returns code 3, and every delete endpoint
		// returns code 4.
		return commonSuccessResult(3);
    }

	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "私信授权码绑定配置-通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		dmAuthConfigService.delete(id);
		return commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "私信授权码绑定配置-批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
	    // The ids are split on bare commas with no trimming, so "a, b" gives "a" and " b", and an
	    // empty string gives a one-element list holding "". Arrays.asList returns a fixed-size
	    // list.
	    List<String> idList = Arrays.asList(ids.split(","));
		dmAuthConfigService.deleteBatch(idList);
		return commonSuccessResult(4);
	}

	/**
	 * 查询当前租户的授权码绑定信息
	 *
	 * @return
	 */
	@GetMapping(value = "/getByElsAccount")
	public Result<?> getByElsAccount() {
		// Only rows of the tenant held in TenantContext with deleted equal to "0" are read.
		List<DmAuthConfig> dmAuthConfig = dmAuthConfigService.list(Wrappers.<DmAuthConfig>lambdaQuery().
				eq(DmAuthConfig::getElsAccount, TenantContext.getTenant()).eq(DmAuthConfig::getDeleted,"0"));
		// Starts empty, so a tenant with no rows gets an empty array, never null.
		List<DmAuthRq.Config> shows = Lists.newArrayList();
		if (CollUtil.isNotEmpty(dmAuthConfig)) {
			dmAuthConfig.forEach(row->{
				DmAuthRq.Config dmAuthConfig1 = new DmAuthRq.Config();
				dmAuthConfig1.setAuthCode(row.getAuthCode());
				// 选中的子账号
				if (StrUtil.isNotBlank(row.getSubAccount())) {
					// A stored value "a,b" becomes ["a","b"]; when the column is blank the list is
					// left unset instead of becoming [""].
					dmAuthConfig1.setSubAccount(Arrays.asList(row.getSubAccount().split(",")));
				}
				// 选中的公司
				if (StrUtil.isNotBlank(row.getSubCompany())) {
					dmAuthConfig1.setSubCompany(Arrays.asList(row.getSubCompany().split(",")));
				}
				// Only authCode, subAccount and subCompany are copied; ids and other columns are
				// not sent back.
				shows.add(dmAuthConfig1);
			});
		}

		return Result.ok(shows);
	}
	/**
	 * 查询公司
	 *
	 * @return
	 */
	@GetMapping(value = "/getCompany")
	public Result<?> getCompany() {
		// Passed straight through; the shape of the company data is decided by the service.
		return Result.ok(dmAuthConfigService.getCompany());
	}
}
