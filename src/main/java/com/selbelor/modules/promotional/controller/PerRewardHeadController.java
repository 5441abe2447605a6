/*
 * Serves REST endpoints for PerRewardHead records: paged listing, add, edit, delete, batch delete,
 * a detail lookup that also returns the item rows, and a statistics trigger. Listing and detail
 * read from PerRewardHeadService and PerRewardItemService. The detail view also borrows
 * handleRewardShow from CommRewardRuleHeadService to turn each item's rewardRate into display
 * text. Writes hand the body or the ids to PerRewardHeadService and reply with a Result.
 */
package com.selbelor.modules.promotional.controller;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.industryinfo.entity.PerRewardHead;
import com.selbelor.modules.industryinfo.entity.PerRewardItem;
import com.selbelor.modules.promotional.service.CommRewardRuleHeadService;
import com.selbelor.modules.promotional.service.PerRewardHeadService;
import com.selbelor.modules.promotional.service.PerRewardItemService;
import com.selbelor.modules.promotional.vo.PerRewardVo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 绩效奖励头
 */
@Api(tags="绩效奖励头")
@RestController
@RequestMapping("/perRewardHead")
public class PerRewardHeadController extends BaseController<PerRewardHead, PerRewardHeadService> {
    @Resource
    private PerRewardHeadService perRewardHeadService;

    /**
     * Supplies the item rows that queryById attaches to the head.
     */
    @Resource
    private PerRewardItemService itemService;
    
    /**
     * Needed only for handleRewardShow when formatting item reward rates.
     */
    @Resource
    private CommRewardRuleHeadService commRewardRuleHeadService;
	
	/**
	* 分页列表查询
	*
	 * @param perRewardHead
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	*/
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@PermissionDataView(businessType = "performanCecommission")
	public Result<?> queryPageList(PerRewardHead perRewardHead,
	                               @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		QueryWrapper<PerRewardHead> queryWrapper = QueryGenerator.initQueryWrapper(perRewardHead, req.getParameterMap());
		Page<PerRewardHead> page = new Page<PerRewardHead>(pageNo, pageSize);
		// Restricts the page to the current tenant's account and to rows whose is_deleted flag is
		// "0". Both conditions sit on top of those built from the request.
		queryWrapper.eq("els_account",TenantContext.getTenant());
        queryWrapper.eq("is_deleted","0");
        // countYearQuery and countMonthQuery are optional filters, and a blank value adds no
        // condition. A year given without a month therefore returns every month of that year.
        if(StrUtil.isNotBlank(perRewardHead.getCountYearQuery())){
            queryWrapper.eq("count_year",perRewardHead.getCountYearQuery());
        }
        if(StrUtil.isNotBlank((perRewardHead.getCountMonthQuery()))){
            queryWrapper.eq("count_month",perRewardHead.getCountMonthQuery());
        }
		IPage<PerRewardHead> pageList = perRewardHeadService.page(page, queryWrapper);
		return Result.ok(pageList);
	}


    /**
     *   添加
     * @return
     */
	@AutoLog("绩效奖励头-添加")
    @ApiOperation(value="添加", notes="添加")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody PerRewardHead perRewardHead) {
        perRewardHeadService.add(perRewardHead);
        return Result.ok(perRewardHead);
    }

    /**
     * 编辑
     * @param perRewardHead
     * @return
     */
	@AutoLog("绩效奖励头-编辑")
    @ApiOperation(value="编辑", notes="编辑")
    @PostMapping(value = "/edit")
    public Result<?> edit(@RequestBody PerRewardHead perRewardHead) {
        perRewardHeadService.edit(perRewardHead);
        return commonSuccessResult(3);
    }

	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog("绩效奖励头-通过id删除")
	@ApiOperation(value = "通过id删除", notes = "通过id删除")
	@GetMapping(value = "/delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		perRewardHeadService.delete(id);
		return commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 */
	@AutoLog("绩效奖励头-批量删除")
	@ApiOperation(value = "批量删除", notes = "批量删除")
	@GetMapping(value = "/deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// Comma split with no trimming: "a,b," yields two ids, and an empty ids string yields one
		// empty id.
		List<String> idList = Arrays.asList(ids.split(","));
		perRewardHeadService.deleteBatch(idList);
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
		// The head's properties are copied into a PerRewardVo so the items can be attached beside
		// them. The items are fetched by the requested id directly, not through the loaded head.
		PerRewardHead perRewardHead = perRewardHeadService.getById(id);
		PerRewardVo vo = new PerRewardVo();
		BeanUtil.copyProperties(perRewardHead, vo);
		List<PerRewardItem> items = itemService.listByHeadId(id);
		items.forEach(row -> {
			// Each non-blank rewardRate is overwritten in place with the output of
			// handleRewardShow, so the response carries display text rather than the stored value.
			// Blank rates are returned unchanged.
			if (StrUtil.isNotBlank(row.getRewardRate())) {
                row.setRewardRate(commRewardRuleHeadService.handleRewardShow(row.getRewardRate()));
            }
        });
		vo.setItems(items);
		return Result.ok(vo);
	}

	/**
	 * Passes both strings to the service unparsed and returns an empty success result, so the
	 * caller gets no statistics back in this response.
	 */
	@GetMapping(value = "/statistics")
	public Result<?> statistics(@RequestParam(name = "startTime") String startTime,
								@RequestParam(name = "endTime") String endTime) {
		perRewardHeadService.statistics(startTime,endTime);
		return Result.ok();
	}
}
