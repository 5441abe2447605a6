/*
 * Resolves, for one chat group, the link to the business record the group is tied to. It loads the
 * group, then the link configuration for the group's record type. It picks the purchase route when
 * the RPC check finds the logged-in user's ELS account and the group master's account the same,
 * and otherwise the sale route. Only a missing group throws; a blank record field, a missing
 * configuration or a blank route each return an ok result with null data.
 */
package com.selbelor.modules.im.controller;

import cn.hutool.core.text.CharSequenceUtil;

import com.selbelor.common.api.vo.Result;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.im.entity.ImChatGroup;
import com.selbelor.modules.im.entity.ImChatGroupLink;
import com.selbelor.modules.im.rpc.service.InvokeImAccountRpcService;
import com.selbelor.modules.im.service.IImChatGroupLinkService;
import com.selbelor.modules.im.service.IImChatGroupService;
import com.selbelor.modules.im.vo.ImChatGroupLinkVo;

import javax.annotation.Resource;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/im/chatGroupLink")
public class ImChatGroupLinkController {
    private static final Logger log = LoggerFactory.getLogger(ImChatGroupLinkController.class);

    /**
     * Beans are injected by name, so a renamed implementation bean breaks startup.
     */
    @Resource(name = "imChatGroupLinkServiceImpl")
    private IImChatGroupLinkService imChatGroupLinkServiceImpl;

    @Resource(name = "imChatGroupServiceImpl")
    private IImChatGroupService imChatGroupServiceImpl;
    @Resource
    private InvokeImAccountRpcService imAccountRpcService;

    /**
     * Shiro rejects callers without this permission before the method runs.
     */
    @RequiresPermissions("im#im:im")
    @GetMapping("/configLink/{groupId}")
    public Result<?> loadRouteLink(@PathVariable("groupId") String groupId) {
        ImChatGroup chatGroup = imChatGroupServiceImpl.getById(groupId);
        if (null == chatGroup) {
            // The translation key falls back to the given Chinese text.
            throw new ELSBootException(I18nUtil.translate("i18n_alert_xMKra_76bee2bc", "不存在该群"));
        }
        // Both values are needed: the type selects the configuration and the number goes into the
        // result. For example, a set type with a blank number yields null.
        if (CharSequenceUtil.isBlank(chatGroup.getRecordType()) || CharSequenceUtil.isBlank(chatGroup.getRecordNumber())) {
            return Result.ok(null);
        }
        // The link is looked up by record type alone, so every group with the same type shares one
        // configuration.
        ImChatGroupLink configLink = imChatGroupLinkServiceImpl.loadLink(chatGroup.getRecordType());
        if (null == configLink) {
            return Result.ok(null);
        }
        // 数据补充
        ImChatGroupLinkVo result = new ImChatGroupLinkVo();
        result.setRecordNumber(chatGroup.getRecordNumber());
        result.setLinkConfig(configLink.getLinkConfig());

        // 与群主同一账号时走采购方路由，否则走销售方路由
        boolean flag = imAccountRpcService.checkIfSameElsAccount(SysUtil.getLoginUser().getElsAccount(), chatGroup.getMaster());
        // flag true selects the purchase route, false the sale route.
        String actionPath = flag ? configLink.getPurchaseRoutePath() : configLink.getSaleRoutePath();
        // Even with a configuration present, a blank route for the chosen side yields null rather
        // than a partial result.
        if (CharSequenceUtil.isBlank(actionPath)) {
            return Result.ok(null);
        }
        result.setActionPath(actionPath);
        return Result.ok(result);
    }
}
