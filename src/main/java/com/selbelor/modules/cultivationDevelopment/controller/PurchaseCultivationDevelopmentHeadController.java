/*
 * Exposes REST endpoints for cultivation-and-development head records and their item lines, and
 * each endpoint needs its own Shiro permission. Add, edit, publish and cancel copy the request VO
 * into a new head entity with BeanUtils and pass it, with the VO's item list, to the service's
 * saveMain or updateMain. Publish and cancel are edits that force the status to "1" or "2" before
 * updating. Reads either page through heads with a query wrapper built from the request or load
 * one head together with its items, and deletes go through deleteMain and deleteBatchMain.
 */
package com.selbelor.modules.cultivationDevelopment.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.cultivationDevelopment.entity.PurchaseCultivationDevelopmentHead;
import com.selbelor.modules.cultivationDevelopment.entity.PurchaseCultivationDevelopmentItem;
import com.selbelor.modules.cultivationDevelopment.service.PurchaseCultivationDevelopmentHeadService;
import com.selbelor.modules.cultivationDevelopment.service.PurchaseCultivationDevelopmentItemService;
import com.selbelor.modules.cultivationDevelopment.vo.PurchaseCultivationDevelopmentHeadVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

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
 * <p>
 * 供应商培育与发展：头信息 控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/purchaseCultivationDevelopment/purchaseCultivationDevelopmentHead")
@Api(tags="供应商培育与发展：头信息")
public class PurchaseCultivationDevelopmentHeadController extends BaseController<PurchaseCultivationDevelopmentHead, PurchaseCultivationDevelopmentHeadService> {
	private static final Logger log = LoggerFactory.getLogger(PurchaseCultivationDevelopmentHeadController.class);
	/**
	 * Head service that handles paging, single loads and the combined head-and-item saves, updates
	 * and deletes.
	 */
	@Autowired
	private PurchaseCultivationDevelopmentHeadService purchaseCultivationDevelopmentHeadService;
	/**
	 * Item service, used only to load the item lines that belong to a head id.
	 */
	@Autowired
	private PurchaseCultivationDevelopmentItemService purchaseCultivationDevelopmentItemService;
	
	/**
	 * 分页列表查询
	 *
	 * @param purchaseCultivationDevelopmentHead
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("purchaseCultivationDevelopmentHead#purchaseCultivationDevelopmentHead:list")
	public Result<?> queryPageList(PurchaseCultivationDevelopmentHead purchaseCultivationDevelopmentHead,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Query conditions come from the entity bound from the request together with the raw
		// request parameter map.
		QueryWrapper<PurchaseCultivationDevelopmentHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseCultivationDevelopmentHead, req.getParameterMap());
		// MyBatis-Plus pages start at 1, so pageNo=2 and pageSize=10 ask for records 11 to 20.
		// With no parameters the defaults give the first ten.
		Page<PurchaseCultivationDevelopmentHead> page = new Page<PurchaseCultivationDevelopmentHead>(pageNo, pageSize);
		// The returned IPage holds the records and paging totals that go back to the client.
		IPage<PurchaseCultivationDevelopmentHead> pageList = purchaseCultivationDevelopmentHeadService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	/**
	 * 添加
	 *
	 * @param purchaseCultivationDevelopmentHeadPage
	 * @return
	 */
	@AutoLog(busModule = "供应商培育与发展：头信息", value = "添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("purchaseCultivationDevelopmentHead#purchaseCultivationDevelopmentHead:add")
	public Result<?> add(@RequestBody PurchaseCultivationDevelopmentHeadVO purchaseCultivationDevelopmentHeadPage) {
		// Only properties with matching names are copied from the VO. The item list is passed to
		// saveMain separately, and the response holds the same entity object that was passed to
		// saveMain.
		PurchaseCultivationDevelopmentHead purchaseCultivationDevelopmentHead = new PurchaseCultivationDevelopmentHead();
		BeanUtils.copyProperties(purchaseCultivationDevelopmentHeadPage, purchaseCultivationDevelopmentHead);
		purchaseCultivationDevelopmentHeadService.saveMain(purchaseCultivationDevelopmentHead, purchaseCultivationDevelopmentHeadPage.getPurchaseCultivationDevelopmentItemList());
		return Result.ok(purchaseCultivationDevelopmentHead);
	}
	
	/**
	 * 编辑
	 *
	 * @param purchaseCultivationDevelopmentHeadPage
	 * @return
	 */
	@AutoLog(busModule = "供应商培育与发展：头信息", value = "编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("purchaseCultivationDevelopmentHead#purchaseCultivationDevelopmentHead:edit")
	public Result<?> edit(@RequestBody PurchaseCultivationDevelopmentHeadVO purchaseCultivationDevelopmentHeadPage) {
		// Edit passes the copied head and the full item list to updateMain; unlike publish and
		// cancel, it leaves the status as the client sent it.
		PurchaseCultivationDevelopmentHead purchaseCultivationDevelopmentHead = new PurchaseCultivationDevelopmentHead();
		BeanUtils.copyProperties(purchaseCultivationDevelopmentHeadPage, purchaseCultivationDevelopmentHead);
		purchaseCultivationDevelopmentHeadService.updateMain(purchaseCultivationDevelopmentHead, purchaseCultivationDevelopmentHeadPage.getPurchaseCultivationDevelopmentItemList());
		return commonSuccessResult(3);
	}

    /**
     * 发布
     *
     * @param purchaseCultivationDevelopmentHeadPage
     * @return
     */
    @AutoLog(busModule = "供应商培育与发展：头信息", value = "发布")
    @ApiOperation(value = "发布", notes = "发布")
    @PostMapping(value = "/publish")
    @RequiresPermissions("purchaseCultivationDevelopmentHead#purchaseCultivationDevelopmentHead:publish")
    public Result<?> publish(@RequestBody PurchaseCultivationDevelopmentHeadVO purchaseCultivationDevelopmentHeadPage) {
        // This works like edit, but the status is set after copying, so "1" replaces any value the
        // client sent. completeCallBack also writes "1" when an audit finishes.
        PurchaseCultivationDevelopmentHead purchaseCultivationDevelopmentHead = new PurchaseCultivationDevelopmentHead();
        BeanUtils.copyProperties(purchaseCultivationDevelopmentHeadPage, purchaseCultivationDevelopmentHead);
        // 发布 状态
        purchaseCultivationDevelopmentHead.setCultivationDevelopmentStatus("1");
        purchaseCultivationDevelopmentHeadService.updateMain(purchaseCultivationDevelopmentHead, purchaseCultivationDevelopmentHeadPage.getPurchaseCultivationDevelopmentItemList());
        return commonSuccessResult(3);
    }

    /**
     * 作废
     *
     * @param purchaseCultivationDevelopmentHeadPage
     * @return
     */
    @AutoLog(busModule = "供应商培育与发展：头信息", value = "作废")
    @ApiOperation(value = "作废", notes = "作废")
    @PostMapping(value = "/cancel")
    @RequiresPermissions("purchaseCultivationDevelopmentHead#purchaseCultivationDevelopmentHead:cancel")
    public Result<?> cancel(@RequestBody PurchaseCultivationDevelopmentHeadVO purchaseCultivationDevelopmentHeadPage) {
        // This works like publish but sets status "2". Head and items still go through updateMain,
        // so any other edits in the request are saved too.
        PurchaseCultivationDevelopmentHead purchaseCultivationDevelopmentHead = new PurchaseCultivationDevelopmentHead();
        BeanUtils.copyProperties(purchaseCultivationDevelopmentHeadPage, purchaseCultivationDevelopmentHead);
        // 作废 状态
        purchaseCultivationDevelopmentHead.setCultivationDevelopmentStatus("2");
        purchaseCultivationDevelopmentHeadService.updateMain(purchaseCultivationDevelopmentHead, purchaseCultivationDevelopmentHeadPage.getPurchaseCultivationDevelopmentItemList());
        return commonSuccessResult(3);
    }
	
	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(busModule = "供应商培育与发展：头信息", value = "通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("purchaseCultivationDevelopmentHead#purchaseCultivationDevelopmentHead:delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		// Deletion by id goes through deleteMain, and the endpoint returns commonSuccessResult(4),
		// as deleteBatch does.
		purchaseCultivationDevelopmentHeadService.deleteMain(id);
		return commonSuccessResult(4);
	}
	
	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(busModule = "供应商培育与发展：头信息", value = "批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("purchaseCultivationDevelopmentHead#purchaseCultivationDevelopmentHead:deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// Ids are split on commas with no trimming, so "a,b,c" passes three ids and "a, b" passes
		// "a" and " b".
		purchaseCultivationDevelopmentHeadService.deleteBatchMain(Arrays.asList(ids.split(",")));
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
	@RequiresPermissions("purchaseCultivationDevelopmentHead#purchaseCultivationDevelopmentHead:queryById")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// If no head has this id, getById gives null and Spring's BeanUtils.copyProperties then
		// throws IllegalArgumentException, so the request fails instead of returning an empty VO.
		PurchaseCultivationDevelopmentHead purchaseCultivationDevelopmentHead = purchaseCultivationDevelopmentHeadService.getById(id);
		PurchaseCultivationDevelopmentHeadVO purchaseCultivationDevelopmentHeadVO = new PurchaseCultivationDevelopmentHeadVO();
		BeanUtils.copyProperties(purchaseCultivationDevelopmentHead, purchaseCultivationDevelopmentHeadVO);
		// Items are loaded separately by head id and put on the VO, so the response holds the head
		// fields and its item lines in one object.
		List<PurchaseCultivationDevelopmentItem> purchaseCultivationDevelopmentItemList = purchaseCultivationDevelopmentItemService.selectByMainId(id);
		purchaseCultivationDevelopmentHeadVO.setPurchaseCultivationDevelopmentItemList(purchaseCultivationDevelopmentItemList);
		return Result.ok(purchaseCultivationDevelopmentHeadVO);
	}
	
	/**
	 * 通过供应商培育与发展：头信息id查询供应商培育与发展：行信息
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过供应商培育与发展：头信息id查询供应商培育与发展:行信息", notes="通过供应商培育与发展：头信息id查询供应商培育与发展:行信息")
	@GetMapping(value = "/queryPurchaseCultivationDevelopmentItemByMainId")
	@RequiresPermissions("purchaseCultivationDevelopmentHead#purchaseCultivationDevelopmentHead:list")
	public Result<?> queryPurchaseCultivationDevelopmentItemListByMainId(@RequestParam(name = "id") String id) {
		// Item-only read that uses the same lookup as queryById, checked against the list
		// permission rather than queryById.
		List<PurchaseCultivationDevelopmentItem> purchaseCultivationDevelopmentItemList = purchaseCultivationDevelopmentItemService.selectByMainId(id);
		return Result.ok(purchaseCultivationDevelopmentItemList);
	}
}
