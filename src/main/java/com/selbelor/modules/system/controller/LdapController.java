/*
 * Exposes two directory endpoints: one lists every person entry through the repository-style
 * LdapService, and the other checks a user's directory credentials with the injected LdapTemplate.
 * Login first looks up a user entry by account name, then binds as that entry with the given
 * password. It issues no token and keeps no session.
 */
package com.selbelor.modules.system.controller;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.system.entity.LdapPerson;
import com.selbelor.modules.system.model.LoginModel;
import com.selbelor.modules.system.service.LdapService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.ldap.core.LdapTemplate;
import org.springframework.ldap.query.LdapQuery;
import org.springframework.ldap.query.LdapQueryBuilder;
import org.springframework.util.ObjectUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@Api(tags="ldap处理")
@RestController
@RequestMapping("/account/ldap")
public class LdapController {

    private static final Logger log = LoggerFactory.getLogger(LdapController.class);

    @Resource
    private LdapService ldapService;

    @Resource
    private LdapTemplate ldapTemplate;

    @GetMapping("/getLdapPersonList")
    public Result<?> getLdapPersonList(){
        // Entries from findAll are copied into a list so the result serialises as an array.
        List<LdapPerson> personList = new ArrayList<>();
        for (LdapPerson ldapTestPerson : ldapService.findAll()) {
            personList.add(ldapTestPerson);
        }
        return Result.ok(personList);
    }

    /**
     * AD登录api
     *
     * @param loginModel loginModel
     * @return Result<JSONObject>
     */
    @ApiOperation(value = "AD域登录接口")
    @RequestMapping(value = "/adLogin", method = RequestMethod.POST)
    public Result<?> adLogin(@RequestBody LoginModel loginModel){
        log.info(":::doAdLogin:{}", loginModel.getSubAccount());
        Result<JSONObject> result = new Result<>();
        try {
            // The filter matches sAMAccountName exactly and requires objectclass user, so the same
            // query serves both the lookup and the bind.
            LdapQuery query = LdapQueryBuilder.query()
                    .where("sAMAccountName").is(loginModel.getSubAccount())
                    .and("objectclass").is("user");
            // findOne expects exactly one match, so both zero and several entries end in an
            // exception, which is caught below.
            LdapPerson ldapPerson = ldapTemplate.findOne(query, LdapPerson.class);
            if (ObjectUtils.isEmpty(ldapPerson)) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_ADUjDVHxMKOiKm_98269ff0", "AD域用户信息不存在，验证失败！"));
            }
            // An empty password is refused before any bind is attempted.
            if (ObjectUtils.isEmpty(loginModel.getPassword())) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_ADUUzOiKm_35aebaa", "AD域身份验证失败!"));
            }
            ldapTemplate.authenticate(query, loginModel.getPassword());
        } catch (Exception e) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_ADUUzOiKm_35aebaa", "AD域身份验证失败!"));
        }
        // On success the Result carries no data.
        return result;
    }


}
