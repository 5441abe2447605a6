/*
 * Serves the list of sub-accounts linked to an organization code. It reads organization links
 * filtered to the purchaseGroup category, collects their user ids, and loads the matching
 * sub-accounts by primary key. Both queries go through the two injected services, and no state is
 * kept between requests.
 */
package com.selbelor.modules.org;

import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.entity.SubaccountOrg;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.modules.system.service.SubaccountOrgService;

import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/org/orgMail")
public class OrgController {

    @Autowired
    private ElsSubAccountService elsSubAccountService;

    @Autowired
    private SubaccountOrgService subaccountOrgService;

    /**
     * 获取邮件的用户
     */
    @AutoLog(busModule = "获取邮件用户", value = "获取邮件用户")
    @ApiOperation(value = "获取邮件用户", notes = "获取邮件用户")
    @GetMapping(value = "/getEmailUser")
    public Result<?> getEmailUser(@RequestParam("orgCode") String orgCode){
        // A blank or missing code yields a null body rather than an error result.
        if(StringUtils.isBlank(orgCode)){
            return null;
        }
        List<SubaccountOrg> list = subaccountOrgService.lambdaQuery().eq(SubaccountOrg::getOrgCategoryCode, "purchaseGroup")
                .eq(SubaccountOrg::getOrgCode, orgCode)
                .list();
        // The second query runs only when links are found; with none, the method falls through to
        // null.
        if(!list.isEmpty()){
            List<String> collect = list.stream().map(SubaccountOrg::getUserId).collect(Collectors.toList());
            List<ElsSubAccount> elsSubAccounts = elsSubAccountService.lambdaQuery().in(ElsSubAccount::getId, collect).list();
            if(!elsSubAccounts.isEmpty()){
                return Result.ok(elsSubAccounts);
            }
        }
        // Null is also returned when links exist but none of their user ids matches a sub-account.
        return null;
    }
}
