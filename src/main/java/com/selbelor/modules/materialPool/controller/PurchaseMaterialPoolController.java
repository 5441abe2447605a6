/*
 * Exposes REST endpoints for purchase material pool records: paged listing, create, edit, single
 * and batch delete, lookup by id, and publish. Writes are delegated to the purchase service. It
 * also offers two paged, keyword-searchable sub-account lists that go straight to mapper queries
 * instead of the service. Paging defaults to page 1 with 10 rows when the parameters are absent.
 */
package com.selbelor.modules.materialPool.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.extend.api.dto.ElsSubAccountDTO1;
import com.selbelor.modules.materialPool.entity.PurchaseMaterialPool;
import com.selbelor.modules.materialPool.mapper.PurchaseMaterialPoolMapper;
import com.selbelor.modules.materialPool.service.PurchaseMaterialPoolService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 商品池数据
 */
@Api(tags="商品池数据")
@RestController
@RequestMapping("/materialPool/purchaseMaterialPool")
public class PurchaseMaterialPoolController extends BaseController<PurchaseMaterialPool, PurchaseMaterialPoolService> {
	@Autowired
	private PurchaseMaterialPoolService purchaseMaterialPoolService;
	/**
	 * Used only by the two sub-account list endpoints, which bypass the service.
	 */
	@Resource
	private PurchaseMaterialPoolMapper purchaseMaterialPoolMapper;
	/**
	 * 分页列表查询
	 *
	 * @param purchaseMaterialPool
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	public Result<?> queryPageList(PurchaseMaterialPool purchaseMaterialPool,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Filters come from the non-null fields of the bound entity plus the raw request
		// parameters.
		QueryWrapper<PurchaseMaterialPool> queryWrapper = QueryGenerator.initQueryWrapper(purchaseMaterialPool, req.getParameterMap());
		Page<PurchaseMaterialPool> page = new Page<PurchaseMaterialPool>(pageNo, pageSize);
		IPage<PurchaseMaterialPool> pageList = purchaseMaterialPoolService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 *   添加
	 *
	 * @param purchaseMaterialPool
	 * @return
	 */
	@AutoLog(value = "商品池数据-添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	public Result<?> add(@RequestBody PurchaseMaterialPool purchaseMaterialPool) {
		// The owning account is always the caller's tenant, overriding any value sent in the body.
		String elsAccount = getTenantId();
		purchaseMaterialPool.setBusAccount(elsAccount);
		// New records start marked as not deleted.
		purchaseMaterialPool.setDeleted(CommonConstant.DEL_FLAG_0);
		// The saved entity is returned, including values filled in by the service.
		purchaseMaterialPoolService.savePurchaseMaterialPoolHead(purchaseMaterialPool);
		return Result.ok(purchaseMaterialPool);
	}

	/**
	 *  编辑
	 *
	 * @param purchaseMaterialPool
	 * @return
	 */
	@AutoLog(value = "商品池数据-编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	public Result<?> edit(@RequestBody PurchaseMaterialPool purchaseMaterialPool) {
		purchaseMaterialPoolService.updatePurchaseMaterialPoolHead(purchaseMaterialPool);
		return commonSuccessResult(3);
	}

	/**
	 *   通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "商品池数据-通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	public Result<?> delete(@RequestParam(name="id",required=true) String id) {
		purchaseMaterialPoolService.delPurchaseMaterialPoolHead(id);
		return commonSuccessResult(4);
	}

	/**
	 *  批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "商品池数据-批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name="ids",required=true) String ids) {
		// Splits the comma-separated id list, so "a,b" becomes ["a","b"]. Ids are not trimmed, so
		// spaces stay in the values.
		List<String> idList = Arrays.asList(ids.split(","));
		purchaseMaterialPoolService.delBatchPurchaseMaterialPoolHead(idList);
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
	public Result<?> queryById(@RequestParam(name="id",required=true) String id) {
		PurchaseMaterialPool purchaseMaterialPool = purchaseMaterialPoolService.getById(id);
		return Result.ok(purchaseMaterialPool);
	}

	/**
	 *  发布
	 *
	 * @param purchaseMaterialPool
	 * @return
	 */
	@AutoLog(value = "商品池数据-发布")
	@ApiOperation(value="发布", notes="发布")
	@PostMapping(value = "/publish")
	public Result<?> publish(@RequestBody PurchaseMaterialPool purchaseMaterialPool) {
		// Publishing is entirely the service's job; the body identifies the record.
		purchaseMaterialPoolService.publishPurchaseMaterialPoolHead(purchaseMaterialPool);
		return commonSuccessResult(3);
	}

	/**
	 * 分页列表查询
	 *
	 * @param elsSubAccountDTO
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/saleList")
	public Result<?> queryPageList(ElsSubAccountDTO1 elsSubAccountDTO,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// The keyword is applied separately, so keyWord itself is also passed to the query
		// generator through the parameter map.
		QueryWrapper<ElsSubAccountDTO1> queryWrapper = QueryGenerator.initQueryWrapper(elsSubAccountDTO, req.getParameterMap());
		String keyWord = req.getParameter("keyWord");
		if(StringUtils.isNotEmpty(keyWord)){
			// Wrapping the ORs in and(...) keeps them grouped. The resulting filter is (other
			// filters) AND (sub_account LIKE k OR realname LIKE k OR fbk2 LIKE k OR fbk1 LIKE k).
			queryWrapper.and(sql->sql.like("sub_account",keyWord).or().like("realname",keyWord).or().like("fbk2",keyWord).or().like("fbk1",keyWord));
		}
		Page<ElsSubAccountDTO1> page = new Page<>(pageNo, pageSize);
		// Paging and filtering run inside the mapper's custom query rather than the service's
		// generic page.
		IPage<ElsSubAccountDTO1> pageList = purchaseMaterialPoolMapper.selectTenantTemplate(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * Builds the same keyword filter as saleList but runs it through a different mapper query,
	 * selectQuality.
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/purList")
	public Result<?> queryPurList(ElsSubAccountDTO1 elsSubAccountDTO,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		QueryWrapper<ElsSubAccountDTO1> queryWrapper = QueryGenerator.initQueryWrapper(elsSubAccountDTO, req.getParameterMap());
		String keyWord = req.getParameter("keyWord");
		if(StringUtils.isNotEmpty(keyWord)){
			queryWrapper.and(sql->sql.like("sub_account",keyWord).or().like("realname",keyWord).or().like("fbk2",keyWord).or().like("fbk1",keyWord));
		}
		Page<ElsSubAccountDTO1> page = new Page<>(pageNo, pageSize);
		// The page object carries pageNo and pageSize into the custom query and comes back filled
		// with rows and totals.
		IPage<ElsSubAccountDTO1> pageList = purchaseMaterialPoolMapper.selectQuality(page, queryWrapper);
		return Result.ok(pageList);
	}

}
