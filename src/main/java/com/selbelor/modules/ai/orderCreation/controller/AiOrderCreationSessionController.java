/*
 * REST endpoints for the logged-in user's order-creation dialog sessions: list, rename, delete,
 * and read both the chat log and the order log of a session. Every query and write is narrowed by
 * the login user's id taken from SysUtil, and most also by the current tenant. The request body or
 * parameter only supplies ids or the new name. Listing and log reads go to the session service or
 * straight to the order-log mapper.
 */
package com.selbelor.modules.ai.orderCreation.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.ai.orderCreation.dto.AiOrderCreationSessionLogDto;
import com.selbelor.modules.ai.orderCreation.entity.AiOrderCreationDialogAiSession;
import com.selbelor.modules.ai.orderCreation.entity.AiOrderCreationDialogAiSessionOrderLog;
import com.selbelor.modules.ai.orderCreation.entity.AiOrderCreationDialogSession;
import com.selbelor.modules.ai.orderCreation.mapper.AiOrderCreationDialogAiSessionOrderLogMapper;
import com.selbelor.modules.ai.orderCreation.service.AiOrderCreationDialogSessionService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "AI单据创建会话")
@RestController
@RequestMapping("/ai/aiOrderCreationSession")
public class AiOrderCreationSessionController {
    @Autowired
    private AiOrderCreationDialogSessionService aiOrderCreationDialogSessionService;
    @Autowired
    private AiOrderCreationDialogAiSessionOrderLogMapper aiOrderCreationDialogAiSessionOrderLogMapper;

    @ApiOperation(value = "获取当前登录用户所有会话", notes = "获取当前登录用户所有会话")
    @PostMapping(value = "/listAllSession")
    public Result<?> listAllSession(@RequestBody AiOrderCreationDialogSession session) {
        LambdaQueryWrapper<AiOrderCreationDialogSession> queryWrapper = Wrappers.lambdaQuery();
        queryWrapper.eq(BaseEntity::getElsAccount, TenantContext.getTenant())
                .eq(AiOrderCreationDialogSession::getUserId, SysUtil.getLoginUser().getId());
        queryWrapper.orderByDesc(BaseEntity::getUpdateTime);
        List<AiOrderCreationDialogSession> pageList = aiOrderCreationDialogSessionService.list(queryWrapper);
        return Result.ok(pageList);
    }

    @AutoLog("通过id删除用户会话")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        LambdaQueryWrapper<AiOrderCreationDialogSession> queryWrapper = Wrappers.lambdaQuery();
        // Ownership check: the id must match a row of the current tenant and login user before
        // delete is called with that id.
        queryWrapper.eq(BaseEntity::getId, id)
                .eq(BaseEntity::getElsAccount, TenantContext.getTenant())
                .eq(AiOrderCreationDialogSession::getUserId, SysUtil.getLoginUser().getId());
        // When no row matches, nothing is deleted but the same success message is still returned,
        // so the caller cannot tell the two cases apart.
        if (!aiOrderCreationDialogSessionService.list(queryWrapper).isEmpty()) {
            aiOrderCreationDialogSessionService.delete(id);
        }
        // The translation key falls back to the given Chinese text.
        return Result.ok(I18nUtil.translate("i18n_alert_tkLR_2f0866fe", "操作成功"));
    }

    @AutoLog("通过id删除用户会话")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @PostMapping(value = "/edit")
    public Result<?> edit(@RequestBody AiOrderCreationDialogSession session) {
        LambdaUpdateWrapper<AiOrderCreationDialogSession> wrapper = Wrappers.lambdaUpdate();
        // Only sessionName is set, and only on a row whose id and user id both match, so a foreign
        // or unknown id updates zero rows and still returns success.
        wrapper.set(AiOrderCreationDialogSession::getSessionName, session.getSessionName());
        wrapper.eq(BaseEntity::getId, session.getId()).eq(AiOrderCreationDialogSession::getUserId, SysUtil.getLoginUser().getId());
        aiOrderCreationDialogSessionService.update(wrapper);
        return Result.ok(I18nUtil.translate("i18n_alert_tkLR_2f0866fe", "操作成功"));
    }


    @ApiOperation(value = "获取当前会话的聊天记录", notes = "获取当前会话的聊天记录")
    @PostMapping(value = "/listLog")
    public Result<?> queryPageList(@RequestBody AiOrderCreationDialogAiSession session) {
        // The tenant and user id in the body are replaced by the login context before listSession
        // runs, so the lookup always uses the caller's own account and user.
        session.setElsAccount(TenantContext.getTenant());
        // 获取当前登录用户
        session.setUserId(SysUtil.getLoginUser().getId());
        session.setSessionId(session.getSessionId());
        List<AiOrderCreationSessionLogDto> pageList = aiOrderCreationDialogSessionService.listSession(session);
        return Result.ok(pageList);
    }

    @ApiOperation(value = "获取当前会话的聊天记录", notes = "获取当前会话的聊天记录")
    @GetMapping(value = "/listOrderLog")
    public Result<?> listOrderLog(@Param("aiSessionId") String aiSessionId) {
        // Order logs for one AI session id, limited to rows of the login user, newest creation
        // first, with no paging.
        LambdaQueryWrapper<AiOrderCreationDialogAiSessionOrderLog> wrapper = Wrappers.lambdaQuery();
        wrapper.eq(AiOrderCreationDialogAiSessionOrderLog::getAiSessionId, aiSessionId)
                .eq(AiOrderCreationDialogAiSessionOrderLog::getUserId, SysUtil.getLoginUser().getId());
        wrapper.orderByDesc(AiOrderCreationDialogAiSessionOrderLog::getCreateTime);
        List<AiOrderCreationDialogAiSessionOrderLog> pageList = aiOrderCreationDialogAiSessionOrderLogMapper.selectList(wrapper);
        return Result.ok(pageList);
    }
}
