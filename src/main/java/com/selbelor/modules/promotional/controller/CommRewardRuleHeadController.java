/*
 * Exposes REST endpoints for CommRewardRuleHead records: paged listing, add, edit, publish, delete
 * by one id or by a comma-separated batch, and lookup by id. Each write endpoint passes the body
 * or the ids straight to CommRewardRuleHeadService and wraps the outcome in a Result. Both read
 * endpoints fill showRewardRatio on each returned head by passing its rewardRatioJson to
 * handleRewardShow. That display text is therefore computed on every request, and only for the
 * rows actually returned.
 */
package com.selbelor.modules.promotional.controller;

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
import com.selbelor.modules.industryinfo.entity.CommRewardRuleHead;
import com.selbelor.modules.promotional.service.CommRewardRuleHeadService;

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
 * @Description: 提成奖励规则头
 */
@Api(tags="提成奖励规则头")
@RestController
@RequestMapping("/performanceCommission/commRewardRule")
public class CommRewardRuleHeadController extends BaseController<CommRewardRuleHead, CommRewardRuleHeadService> {
    /**
     * Used by every operation here, including handleRewardShow for the display text.
     */
    @Resource
    private CommRewardRuleHeadService commRewardRuleHeadService;

    /**
     * 分页列表查询
     *
     * @param commRewardRuleHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @PermissionDataView(businessType = "performanCecommission")
    public Result<?> queryPageList(CommRewardRuleHead commRewardRuleHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Builds conditions from the bound entity and the raw request parameters. The tenant
        // condition is appended afterwards, so it is added on top of whatever the request
        // supplied.
        QueryWrapper<CommRewardRuleHead> queryWrapper = QueryGenerator.initQueryWrapper(commRewardRuleHead, req.getParameterMap());
        // pageNo and pageSize default to 1 and 10 when absent. pageNo counts from 1, so pageNo=2
        // with pageSize=10 asks for rows 11 to 20.
        Page<CommRewardRuleHead> page = new Page<CommRewardRuleHead>(pageNo, pageSize);
        queryWrapper.eq("els_account", TenantContext.getTenant());
        IPage<CommRewardRuleHead> pageList = commRewardRuleHeadService.page(page, queryWrapper);

        // 根据JSON生成奖励比例的展示内容
        pageList.getRecords().forEach(x -> {
            // Heads whose rewardRatioJson is null, empty or whitespace keep showRewardRatio unset,
            // and handleRewardShow is not called for them.
            if (StrUtil.isNotBlank(x.getRewardRatioJson())) {
                x.setShowRewardRatio(commRewardRuleHeadService.handleRewardShow(x.getRewardRatioJson()));
            }
        });
        return Result.ok(pageList);
    }

    /**
     *   添加
     * @param ruleHead
     * @return
     */
    @AutoLog("提成奖励规则头-添加")
    @ApiOperation(value="添加", notes="添加")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody CommRewardRuleHead ruleHead) {
        // The same object is returned, so whatever state the service leaves in it during add shows
        // up in the response.
        commRewardRuleHeadService.add(ruleHead);
        return Result.ok(ruleHead);
    }

    /**
     * 编辑
     * @param ruleHead
     * @return
     */
    @AutoLog("提成奖励规则头-编辑")
    @ApiOperation(value="编辑", notes="编辑")
    @PostMapping(value = "/edit")
    public Result<?> edit(@RequestBody CommRewardRuleHead ruleHead) {
        commRewardRuleHeadService.edit(ruleHead);
        return commonSuccessResult(3);
    }

    /**
     * 发布
     * @param ruleHead
     * @return
     */
    @AutoLog("提成奖励规则头-发布")
    @ApiOperation(value="发布", notes="发布")
    @PostMapping(value = "/publish")
    public Result<?> publish(@RequestBody CommRewardRuleHead ruleHead) {
        // Publishing returns an empty success result, unlike edit and delete, which use
        // commonSuccessResult.
        commRewardRuleHeadService.publish(ruleHead);
        return Result.ok();
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog("提成奖励规则头-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        commRewardRuleHeadService.delete(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     */
    @AutoLog("提成奖励规则头-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // Splits on commas with no trimming. "a,b," gives two ids, "a, b" keeps the leading space
        // on the second id, and an empty string gives one empty id.
        List<String> idList = Arrays.asList(ids.split(","));
        commRewardRuleHeadService.deleteBatch(idList);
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
        // getById returns null for an unknown id. The null check below then skips the display
        // step, and the response carries a null body.
        CommRewardRuleHead commRewardRuleHead = commRewardRuleHeadService.getById(id);
        // 根据JSON生成奖励比例的展示内容
        if (commRewardRuleHead != null && StrUtil.isNotBlank(commRewardRuleHead.getRewardRatioJson())) {
            commRewardRuleHead.setShowRewardRatio(commRewardRuleHeadService.handleRewardShow(commRewardRuleHead.getRewardRatioJson()));
        }
        return Result.ok(commRewardRuleHead);
    }


}
