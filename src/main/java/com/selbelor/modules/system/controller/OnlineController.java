/*
 * Lists, page by page, the sub-accounts that SysUserOnlineUtils reports as online, and adds each
 * one's enterprise name. The request filters from QueryGenerator are narrowed to the online ids
 * and a few columns, and then the page is loaded. Enterprise names for the distinct els accounts
 * on that page are fetched through an RPC service. A JSON round trip converts the entity page into
 * an ElsSubAccountVO page before the names are filled in.
 */
package com.selbelor.modules.system.controller;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.enterprise.api.service.ElsEnterpriseInfoRpcService;
import com.selbelor.modules.socketIO.util.SysUserOnlineUtils;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.modules.system.vo.ElsSubAccountVO;

import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 在线用户统计
 */
@Tag(name = "在线人数统计")
@RestController
@RequestMapping("/account/online")
public class OnlineController extends BaseController<ElsSubAccount, ElsSubAccountService> {

    @RequestMapping(value = "/list", method = RequestMethod.GET)
    public Result<?> queryPageList(ElsSubAccount user,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {

        // 用户查询
        QueryWrapper<ElsSubAccount> queryWrapper = QueryGenerator.initQueryWrapper(user, req.getParameterMap());
        // 当前页数据
        com.baomidou.mybatisplus.extension.plugins.pagination.Page<ElsSubAccount> page = new Page<>(pageNo, pageSize);
        // 获取在线用户
        Set<String> userIdList = SysUserOnlineUtils.getOnlineUserId();
        if (CollectionUtil.isEmpty(userIdList)) {
            // With nobody online, an empty page with total 0 is returned at once, before any query
            // is built on the empty id set.
            return Result.ok(new Page<>(pageNo, pageSize, 0));
        }
        // Only id, els account, sub account, real name, avatar and dept id are selected, so all
        // other fields of the loaded records stay null.
        queryWrapper.lambda().in(ParentEntity::getId, userIdList)
                .select(ParentEntity::getId, ElsSubAccount::getElsAccount, ElsSubAccount::getSubAccount, ElsSubAccount::getRealname, ElsSubAccount::getAvatar, ElsSubAccount::getDeptId);
        IPage<ElsSubAccount> pageList = service.page(page, queryWrapper);


        // Enterprise names are looked up only for the accounts on the current page, and each
        // account only once.
        List<String> accountList = pageList.getRecords().stream().map(ElsSubAccount::getElsAccount).distinct().collect(Collectors.toList());
        ElsEnterpriseInfoRpcService rpcService = SrmRpcUtil.getExecuteServiceImpl(ElsEnterpriseInfoRpcService.class);
        // If two DTOs share an els account, the merge keeps the later one's name: names X and then
        // Y for the same account leave Y.
        Map<String, String> orgMap = rpcService.queryByElsAccountList(accountList)
                .stream().collect(Collectors.toMap(BaseDTO::getElsAccount, ElsEnterpriseInfoDTO::getName, (o1, o2) -> o2));


        Result<IPage<ElsSubAccountVO>> result = new Result<>();
        String jsonString = JSON.toJSONString(pageList);

        // Serializing the page and parsing it back as Page<ElsSubAccountVO> carries over the
        // paging values and every record field whose name the VO shares.
        IPage<ElsSubAccountVO> page2 = JSON.parseObject(jsonString, new TypeReference<Page<ElsSubAccountVO>>() {
        });
        // 设置组织机构
        for (ElsSubAccountVO elsSubAccount : page2.getRecords()) {
            // A record whose els account got no enterprise info back gets an empty string instead
            // of null.
            String orDefault = orgMap.getOrDefault(elsSubAccount.getElsAccount(), "");
            elsSubAccount.setEnterpriseName(orDefault);
        }

        // The Result is built by hand with the VO page type, marked successful and given page2 as
        // its payload.
        result.setSuccess(true);
        result.setResult(page2);
        return result;
    }

}
