/*
 * REST endpoints for agent run log heads and their step items: a paged list filtered by request
 * parameters, delete by id, and two detail lookups. The detail lookups load a head, copy it into a
 * view object, then attach its items fetched by the head id. Items are sorted first by the rank of
 * their step type, then by their own sort value, so steps come back in a stable order. The lookup
 * by agent code is limited to the current tenant and returns the most recently updated run.
 */
package com.selbelor.modules.ai.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.ai.flowAgent.entity.AiAgentChatFlowLogHead;
import com.selbelor.modules.ai.flowAgent.entity.AiAgentChatFlowLogItem;
import com.selbelor.modules.ai.flowAgent.enums.AgentStepType;
import com.selbelor.modules.ai.flowAgent.service.AiAgentChatFlowLogHeadService;
import com.selbelor.modules.ai.flowAgent.service.AiAgentChatFlowLogItemService;
import com.selbelor.modules.ai.vo.AiAgentChatFlowLogHeadVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: agent运行日志头
 */
@RestController
@RequestMapping("/aiAgentLog/aiAgentChatFlowLogHead")
@Api(tags = "agent运行日志头")
public class AiAgentChatFlowLogHeadController extends BaseController<AiAgentChatFlowLogHead, AiAgentChatFlowLogHeadService> {
    private static final Logger log = LoggerFactory.getLogger(AiAgentChatFlowLogHeadController.class);
    /**
     * Serves the head queries: paging, delete, lookup by id and the filtered single-row lookup.
     */
    @Autowired
    private AiAgentChatFlowLogHeadService aiAgentChatFlowLogHeadService;

    /**
     * Loads the step items that belong to a head, matched by the head's id.
     */
    @Autowired
    private AiAgentChatFlowLogItemService aiAgentChatFlowLogItemService;

    /**
     * 分页列表查询
     *
     * @param aiAgentChatFlowLogHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(AiAgentChatFlowLogHead aiAgentChatFlowLogHead, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo, @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize, HttpServletRequest req) {
        // The filter is built from the entity's bound fields together with the raw request
        // parameters, so any query string field can narrow the result.
        QueryWrapper<AiAgentChatFlowLogHead> queryWrapper = QueryGenerator.initQueryWrapper(aiAgentChatFlowLogHead, req.getParameterMap());
        // The page number and size default to 1 and 10 when the request omits them.
        Page<AiAgentChatFlowLogHead> page = new Page<AiAgentChatFlowLogHead>(pageNo, pageSize);
        IPage<AiAgentChatFlowLogHead> pageList = aiAgentChatFlowLogHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(busModule = "agent运行日志头", value = "通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        // The delete goes through deleteMain rather than a plain removeById.
        aiAgentChatFlowLogHeadService.deleteMain(id);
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
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        AiAgentChatFlowLogHead aiAgentChatFlowLogHead = aiAgentChatFlowLogHeadService.getById(id);
        AiAgentChatFlowLogHeadVO aiAgentChatFlowLogHeadVO = new AiAgentChatFlowLogHeadVO();
        BeanUtils.copyProperties(aiAgentChatFlowLogHead, aiAgentChatFlowLogHeadVO);
        List<AiAgentChatFlowLogItem> aiAgentChatFlowLogItemList = aiAgentChatFlowLogItemService.selectByMainId(id);
        // The first key is the rank of the item's step type. Items whose type has no match get
        // Integer.MAX_VALUE, so they sort after all known steps. Ties go to getFlowTypeSort. For
        // example, types ranked 2 and 1 plus one unmatched type come back as rank 1, rank 2, then
        // the unmatched item.
        aiAgentChatFlowLogItemList = aiAgentChatFlowLogItemList.stream().sorted(
                Comparator.comparing((AiAgentChatFlowLogItem p) -> {
                            AgentStepType stepType = AgentStepType.getByType(p.getFlowType());
                            return stepType != null ? stepType.getSort() : Integer.MAX_VALUE; // 处理未匹配的异常情况
                        }).thenComparing(AiAgentChatFlowLogItem::getFlowTypeSort)
        ).collect(Collectors.toList());
        // The sorted list replaces the item list on the view object, so the response carries the
        // items in step order.
        aiAgentChatFlowLogHeadVO.setAiAgentChatFlowLogItemList(aiAgentChatFlowLogItemList);
        aiAgentChatFlowLogHeadVO.setAiAgentChatFlowLogItemList(aiAgentChatFlowLogItemList);
        return Result.ok(aiAgentChatFlowLogHeadVO);
    }

    @ApiOperation(value = "通过AgentCode查询", notes = "通过AgentCode查询")
    @GetMapping(value = "/queryByAgentCode/{agentCode}")
    public Result<?> queryByAgentCode(@PathVariable(name = "agentCode") String agentCode) {
        LambdaQueryWrapper<AiAgentChatFlowLogHead> wrapper = Wrappers.lambdaQuery();
        // MyBatis-Plus always appends the last() fragment at the very end of the SQL, even though
        // orderByDesc is called afterwards. The query therefore reads ORDER BY update_time DESC
        // limit 1 and picks the newest run for this tenant and agent code.
        wrapper.eq(AiAgentChatFlowLogHead::getElsAccount, TenantContext.getTenant()).eq(AiAgentChatFlowLogHead::getAgentCode, agentCode).last(" limit 1");
        wrapper.orderByDesc(AiAgentChatFlowLogHead::getUpdateTime);
        // getOne sees at most one row because of the limit, so several runs for the same agent
        // code do not raise an error.
        AiAgentChatFlowLogHead aiAgentChatFlowLogHead = aiAgentChatFlowLogHeadService.getOne(wrapper);
        // A missing run is reported as an ELSBootException instead of an empty result.
        if (null == aiAgentChatFlowLogHead) {
            throw new ELSBootException("不存在运行记录");
        }
        AiAgentChatFlowLogHeadVO aiAgentChatFlowLogHeadVO = new AiAgentChatFlowLogHeadVO();
        BeanUtils.copyProperties(aiAgentChatFlowLogHead, aiAgentChatFlowLogHeadVO);
        // Items are fetched by the id of the head just found, not by the agent code.
        List<AiAgentChatFlowLogItem> aiAgentChatFlowLogItemList = aiAgentChatFlowLogItemService.selectByMainId(aiAgentChatFlowLogHead.getId());

        // Uses the same ordering as queryById: known step types by rank, unmatched types last,
        // then ties broken by getFlowTypeSort.
        aiAgentChatFlowLogItemList = aiAgentChatFlowLogItemList.stream().sorted(
                Comparator.comparing((AiAgentChatFlowLogItem p) -> {
                            AgentStepType stepType = AgentStepType.getByType(p.getFlowType());
                            return stepType != null ? stepType.getSort() : Integer.MAX_VALUE; // 处理未匹配的异常情况
                        }).thenComparing(AiAgentChatFlowLogItem::getFlowTypeSort)
        ).collect(Collectors.toList());
        aiAgentChatFlowLogHeadVO.setAiAgentChatFlowLogItemList(aiAgentChatFlowLogItemList);
        return Result.ok(aiAgentChatFlowLogHeadVO);
    }
}
