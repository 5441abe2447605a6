/*
 * Exposes customer master data to other modules through single-field lookups and a match-or-create
 * save, several of them scoped to an ELS account. Lookups build MyBatis-Plus query wrappers on raw
 * column names and hand back one field or the id of the matched row. Saving a DTO first looks for
 * a local row by name or target account. It then asks the iPaaS open platform for enterprise info
 * and checks the enterprise service for that account. A new row is persisted through
 * CustomerMasterDataService only when none of these checks returns early. The current user comes
 * from SysUtil.getLoginUser; saveMainDTO and getTemplateByDesc dereference it without a null
 * check, so they need a logged-in request context.
 */
package com.selbelor.modules.customers.service.impl;

import cn.hutool.core.collection.CollUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.service.SrmToIPaasRpcService;
import com.selbelor.modules.customers.dto.CustomerMasterDataDTO;
import com.selbelor.modules.customers.entity.CustomerMasterData;
import com.selbelor.modules.customers.enumerate.CustomerSourceEnum;
import com.selbelor.modules.customers.service.CustomerMasterDataAPiService;
import com.selbelor.modules.customers.service.CustomerMasterDataService;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.enterprise.api.service.ElsEnterpriseInfoRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class CustomerMasterDataApiServiceImpl implements CustomerMasterDataAPiService {

    @Resource
    private CustomerMasterDataService customerMasterDataService;

    @Resource
    private ElsEnterpriseInfoRpcService elsEnterpriseInfoRpcService;

    @Resource
    private SrmToIPaasRpcService srmToIPaasRpcService;

    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * Looks up the row with this exact customer name under elsAccount and returns a DTO whose only
     * filled field is that row's id. When nothing matches, the same DTO comes back with a null id,
     * so the result itself is never null.
     */
    @Override
    public CustomerMasterDataDTO getByCustomerName(String elsAccount, String customerName) {
        CustomerMasterDataDTO customerMasterDataDTO = new CustomerMasterDataDTO();
        QueryWrapper<CustomerMasterData> queryWrapper = new QueryWrapper();
        queryWrapper.eq("customer_name",customerName);
        queryWrapper.eq("els_account",elsAccount);
        CustomerMasterData one = customerMasterDataService.getOne(queryWrapper);
        if (one != null){
            customerMasterDataDTO.setId(one.getId());
        }
        return customerMasterDataDTO;
    }

    @Override
    public String saveMainDTO(CustomerMasterDataDTO customerMasterDataDTO) {
        CustomerMasterData customerMasterData = new CustomerMasterData();
        customerMasterData.setTemplateAccount(customerMasterDataDTO.getTemplateAccount());
        customerMasterData.setTemplateNumber(customerMasterDataDTO.getTemplateNumber());
        customerMasterData.setTemplateName(customerMasterDataDTO.getTemplateName());
        customerMasterData.setTemplateVersion(customerMasterDataDTO.getTemplateVersion());
        customerMasterData.setName(customerMasterDataDTO.getName());
        customerMasterData.setNeedAudit(customerMasterDataDTO.getNeedAudit());
        customerMasterData.setCustomerName(customerMasterDataDTO.getCustomerName());
        customerMasterData.setCustomerStatus(customerMasterDataDTO.getCustomerStatus());
        customerMasterData.setCustomerType(customerMasterDataDTO.getCustomerType());
        customerMasterData.setFbk3(customerMasterDataDTO.getFbk3());
        customerMasterData.setFbk1(customerMasterDataDTO.getFbk1());
        customerMasterData.setFbk6(customerMasterDataDTO.getFbk6());
        // Source type and audit status are fixed here rather than copied from the DTO, so every
        // customer created through this path is marked NEW and NO_AUDIT_REQUIRED.
        customerMasterData.setSourceType(CustomerSourceEnum.NEW.getValue());
        customerMasterData.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        // The DTO's target account is stored in fbk10; the entity's own toElsAccount is not set in
        // this method.
        customerMasterData.setFbk10(customerMasterDataDTO.getToElsAccount());
        LoginUser currentUser = SysUtil.getLoginUser();
        // The names are fetched only to test emptiness. When the current account has no customers,
        // the whole match-or-create path is skipped and null is returned without saving anything.
        List<String> localCustomers = customerMasterDataService.getAllCustomerNames(currentUser.getElsAccount());
        // 查询接口进行匹配
        if (CollUtil.isNotEmpty(localCustomers)) {
            // 查询是否存在
            QueryWrapper<CustomerMasterData> queryWrapper = new QueryWrapper();
            // Matches on either the customer name or the target account, within the current account.
            queryWrapper.eq("els_account",currentUser.getElsAccount());
            queryWrapper.and(w -> w.eq("customer_name",customerMasterData.getCustomerName()).or().eq("to_els_account",customerMasterDataDTO.getToElsAccount()));
            CustomerMasterData one = customerMasterDataService.getOne(queryWrapper);
            // An existing row that matches either key wins: its toElsAccount is returned and
            // nothing is written.
            if (one != null){
                return one.getToElsAccount();
            }
            // Passes update flag "0", so getIpaaSData takes its create branch: keyword set to the
            // customer name, channel null, auth and failIsCreateAccount set to "1", all under the
            // current account. The interface code is resolved from the get-enterprise-info key.
            JSONObject result = srmToIPaasRpcService.callIPaasInterface(getIpaaSData(customerMasterData.getCustomerName(), null, currentUser.getElsAccount(), "0", null, customerMasterData.getIsPerson(), customerMasterData.getPhone()), "valueAddedApplication", invokeBaseRpcService.getIpaasInterfaceCode("get-enterprise-info"));
            // 开放平台返回成功
            if (result.getBoolean("success")) {
                // The data object is round-tripped through a JSON string into ElsEnterpriseInfoDTO
                // so its elsAccount can be checked against the enterprise service. Only an
                // enterprise known there short-circuits the save.
                ElsEnterpriseInfoDTO ipaasEnterpriseInfo = JSONObject.parseObject(result.getJSONObject("data").toJSONString(), ElsEnterpriseInfoDTO.class);
                ElsEnterpriseInfoDTO enterpriseInfo = elsEnterpriseInfoRpcService.getByElsAccount(ipaasEnterpriseInfo.getElsAccount());
                if (enterpriseInfo != null){
                    return enterpriseInfo.getElsAccount();
                }
            }
            // 走到这说明没有查询到数据走创建操作
            CustomerMasterData  customerMasterData1 = customerMasterDataService.saveMain(customerMasterData);
            return customerMasterData1.getToElsAccount();
        }
        return null;
    }

    /**
     * Sorting by create_time descending and taking index 0 yields the template fields of the most
     * recently created record of the current account. They are added in a fixed order (account,
     * number, name, version) for callers that read them by position.
     */
    @Override
    public List<String> getTemplateByDesc() {
        List<String> list = new ArrayList<>();
        QueryWrapper<CustomerMasterData> queryWrapper = new QueryWrapper();
        queryWrapper.eq("els_account",SysUtil.getLoginUser().getElsAccount());
        queryWrapper.orderByDesc("create_time");
        List<CustomerMasterData> list1 = customerMasterDataService.list(queryWrapper);
        // Returns an empty list when the account has no records.
        if (list1.isEmpty()) {
            return list;
        }
        list.add(list1.get(0).getTemplateAccount());
        list.add(list1.get(0).getTemplateNumber());
        list.add(list1.get(0).getTemplateName());
        list.add(list1.get(0).getTemplateVersion());
        return list;
    }


    @Override
    public String getCustomerNumber(String customerName) {
        QueryWrapper<CustomerMasterData> queryWrapper = new QueryWrapper();
        queryWrapper.eq("customer_name",customerName);
        LoginUser loginUser = SysUtil.getLoginUser();
        // The condition flag drops the account filter when no user is logged in, so the lookup
        // then matches by customer name across every account. The ternary keeps getElsAccount from
        // being called on null.
        queryWrapper.eq(loginUser != null, "els_account", loginUser == null ? null : loginUser.getElsAccount());
        CustomerMasterData masterDataServiceOne = customerMasterDataService.getOne(queryWrapper);
        // No matching row yields null, not an empty string.
        if(masterDataServiceOne == null){
            return null;
        }
        return masterDataServiceOne.getToElsAccount();
    }

    /**
     * 客户主数据（按ID）对应的客户ELS账号，没有该客户时为 null
     */
    @Override
    public String selectCustomerId(String id) {
        CustomerMasterData customerMasterData = customerMasterDataService.getById(id);
        return customerMasterData == null ? null : customerMasterData.getToElsAccount();
    }

    /**
     * Sets fbk6 to industry on every row whose customer name equals the second argument, with no
     * account filter, and returns null whatever the update affected.
     */
    @Override
    public String update(String industry, String toElsAccount) {
        LambdaUpdateWrapper<CustomerMasterData> customerMasterDataLambdaUpdateWrapper = new UpdateWrapper<CustomerMasterData>().lambda();
        customerMasterDataLambdaUpdateWrapper.eq(CustomerMasterData::getCustomerName,toElsAccount);
        customerMasterDataLambdaUpdateWrapper.set(CustomerMasterData::getFbk6,industry);
        customerMasterDataService.update(customerMasterDataLambdaUpdateWrapper);
        return null;
    }

    /**
     * 接口参数
     */
    private JSONObject getIpaaSData(String companyName, String sourceType, String elsAccount, String update, String account, String isPerson, String phone) {
        // Assembles an object with base.keyword, a body of flags and currentAccount. sourceType is
        // read only on the create branch and account only on the update branch.
        JSONObject data = new JSONObject();
        JSONObject base = new JSONObject();
        base.put("keyword", companyName);
        JSONObject body = new JSONObject();
        body.put("is_person", isPerson);
        body.put("phone", phone);
        // Only the literal "1" selects the update branch. Any other value, including null or the
        // "0" that saveMainDTO passes, builds a create request carrying channel, auth "1" and
        // failIsCreateAccount "1" instead.
        if ("1".equals(update)) {
            body.put("is_update", update);
            body.put("account", account);
        } else {
            body.put("channel", sourceType);
            body.put("auth", "1");
            body.put("failIsCreateAccount", "1");
        }
        data.put("base", base);
        data.put("body", body);
        data.put("currentAccount", elsAccount);
        return data;
    }

}
