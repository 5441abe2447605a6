/*
 * REST endpoints for tender records. Listing first calls handleData with the incoming filter and
 * paging and ignores its failures. It then pages the stored rows, filtered by the entity and the
 * request parameters, and returns a fixed set of columns. Add, edit and delete go straight to
 * service methods, and lookup by id is limited to the current tenant's els_account.
 */
package com.selbelor.modules.caigouwang.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.caigouwang.entity.CaigouBiddings;
import com.selbelor.modules.caigouwang.service.CaigouBiddingsService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 采购网招标
 */
@Api(tags="采购网招标")
@RestController
@RequestMapping("/caigouwang/caigouBiddings")
public class CaigouBiddingsController extends BaseController<CaigouBiddings, CaigouBiddingsService> {

    private static final Logger log = LoggerFactory.getLogger(CaigouBiddingsController.class);
    @Autowired
    private CaigouBiddingsService caigouBiddingsService;

	/**
	 * 分页列表查询
	 *
	 * @param caigouBiddings
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	public Result<?> queryPageList(CaigouBiddings caigouBiddings,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
        // A failure in handleData is only logged, so the page is still served from the rows
        // already stored.
        try {
            caigouBiddingsService.handleData(caigouBiddings,pageNo,pageSize);
        }catch (Exception e){
            log.error("采购网招标数据抓取异常",e);
        }
        // The filter is built by QueryGenerator from the bound entity's fields and the raw request
        // parameters.
        QueryWrapper<CaigouBiddings> queryWrapper = QueryGenerator.initQueryWrapper(caigouBiddings, req.getParameterMap());
        // Only these 15 columns are read, so id and every other field are null in the returned
        // rows.
        queryWrapper.select("purchaser_company",
                            "business_no",
                            "release_time",
                            "end_time",
                            "start_time",
                            "title",
                            "status_str",
                            "total_count",
                            "is_show_str",
                            "sold_out_reason",
                            "member_type_str",
                            "mode_str",
                            "data_source_str",
                            "detail_url",
                            "create_time");
        // pageNo and pageSize default to 1 and 10; pageNo 3 with pageSize 10 requests rows 21 to
        // 30.
        Page<CaigouBiddings> page = new Page<CaigouBiddings>(pageNo, pageSize);
        IPage<CaigouBiddings> pageList = caigouBiddingsService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 *   添加
	 *
	 * @param caigouBiddings
	 * @return
	 */
	@AutoLog("采购网招标-添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	public Result<?> add(@RequestBody CaigouBiddings caigouBiddings) {
		// Returns the same instance after saving, so any values the service sets on it reach the
		// caller.
		caigouBiddingsService.saveCaigouBiddings(caigouBiddings);
		return Result.ok(caigouBiddings);
	}

	/**
	 *  编辑
	 *
	 * @param caigouBiddings
	 * @return
	 */
	@AutoLog("采购网招标-编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	public Result<?> edit(@RequestBody CaigouBiddings caigouBiddings) {
		// Replies with commonSuccessResult rather than the edited entity.
		caigouBiddingsService.updateCaigouBiddings(caigouBiddings);
		return commonSuccessResult(3);
	}

	/**
	 *   通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog("采购网招标-通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		caigouBiddingsService.delCaigouBiddings(id);
		return commonSuccessResult(4);
	}

	/**
	 *  批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog("采购网招标-批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
		// Splits on commas with no trimming: "a,b" gives [a, b], and "a,,b" puts an empty id
		// between them.
		List<String> idList = Arrays.asList(ids.split(","));
		caigouBiddingsService.delBatchCaigouBiddings(idList);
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
	public Result<?> queryById(@RequestParam(name="id") String id) {
		// Both id and els_account must match, so another tenant's id gives a null body inside
		// Result.ok.
		CaigouBiddings caigouBiddings = caigouBiddingsService.getOne(new QueryWrapper<CaigouBiddings>()
				.eq("id",id)
				.eq("els_account",TenantContext.getTenant()));
		return Result.ok(caigouBiddings);
	}

}
