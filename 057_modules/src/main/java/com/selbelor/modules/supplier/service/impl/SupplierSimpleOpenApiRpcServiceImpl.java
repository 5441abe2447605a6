/*
 * Registers a supplier from an open API JSON request. It checks the required fields, builds a
 * RegisterVO with the mall-register source type and the first default supplier master data
 * template, if there is one, and calls SupplierMasterDataService.register. The Result is reshaped
 * into a JSON object, and the whole call runs in a transaction that rolls back on any Exception.
 */
package com.selbelor.modules.supplier.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.supplier.api.enumerate.SourceTypeEnum;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeBaseRpcService;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.vo.RegisterVO;

import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.ObjectUtils;

/**
 * The explicit bean name lets this implementation of SimpleOpenApiRpcService be selected by name.
 */
@Service("supplierSimpleOpenApiRpcServiceImpl")
public class SupplierSimpleOpenApiRpcServiceImpl implements SimpleOpenApiRpcService {
    private static final Logger log = LoggerFactory.getLogger(SupplierSimpleOpenApiRpcServiceImpl.class);
    @Autowired
    private SupplierMasterDataService supplierMasterDataService;
    @Resource
    private SupplierInvokeBaseRpcService supplierInvokeBaseRpcService;
    @SrmTransaction(rollbackFor = Exception.class)
    public JSONObject invoke(JSONObject param) {
        // For a JSONObject, which is a Map, isEmpty is true when it is null or has no entries.
        if (ObjectUtils.isEmpty(param)){
            throw new ELSBootException("传入参数不能为空！");
        }
        String companyName = param.getString("companyName");
        if (StringUtils.isBlank(companyName)){
            throw new ELSBootException("供应商名称不能为空！");
        }
        String contactsName = param.getString("contactsName");
        if (StringUtils.isBlank(contactsName)){
            throw new ELSBootException("供应商联系人不能为空！");
        }
        String phoneNumber = param.getString("phoneNumber");
        if (StringUtils.isBlank(phoneNumber)){
            throw new ELSBootException("供应商联系人手机号不能为空！");
        }
        String email = param.getString("email");
        if (StringUtils.isBlank(email)){
            throw new ELSBootException("供应商联系人邮箱不能为空！");
        }
        String password = param.getString("password");
        if (StringUtils.isBlank(password)){
            throw new ELSBootException("供应商密码不能为空！");
        }
        // Callers must send the confirmation under the key exactly as it is written here.
        String comfirmPasswrod = param.getString("comfirmPasswrod");
        if (StringUtils.isBlank(comfirmPasswrod)){
            throw new ELSBootException("供应商确认密码不能为空！");
        }
        // The comparison is exact and case-sensitive, and it runs only after both values are known
        // to be non-blank.
        if (!password.equals(comfirmPasswrod)){
            throw new ELSBootException("密码和确认密码不一致，请检查！");
        }
        //构造供应商信息
        RegisterVO registerVO = new RegisterVO();
        registerVO.setPassword(registerVO.getPassword());
        registerVO.setCompanyName(companyName);
        registerVO.setContactsName(contactsName);
        registerVO.setPhoneNumber(phoneNumber);
        // The password stored in the VO is the one taken from the request.
        registerVO.setPassword(password);
        registerVO.setEmail(email);
        // Every registration through this entry point is recorded with the mall-register source
        // type.
        String sourceType = SourceTypeEnum.MALL_REGISTER.getValue();
        registerVO.setSourceType(sourceType);
        //未传入时默认为2
        String addAs = param.getString("addAs");
        if(StringUtils.isBlank(addAs)){
            registerVO.setAddAs("2");
        }else{
            // Any non-blank addAs value is passed through without further checks.
            registerVO.setAddAs(addAs);
        }
        // Only the first returned template is used. A null or empty result leaves the template
        // fields unset, and registration still goes ahead.
        List<TemplateHeadDTO> supplierTemplateHeadDTOList = supplierInvokeBaseRpcService.getDefaultTemplateByType("supplierMasterData");
        //获取默认模板信息
        TemplateHeadDTO defaultTemplate = ObjectUtils.isEmpty(supplierTemplateHeadDTOList) ? null : supplierTemplateHeadDTOList.get(0);
        if (!ObjectUtils.isEmpty(defaultTemplate)){
            registerVO.setTemplateNumbe(defaultTemplate.getTemplateNumber());
            registerVO.setTemplateVersion(String.valueOf(defaultTemplate.getTemplateVersion()));
            // The template account is taken from the tenant of the current request context.
            registerVO.setTemplateAccount(TenantContext.getTenant());
            registerVO.setTemplateName(defaultTemplate.getTemplateName());
        }
        //调用注册接口
        Result<?> register = supplierMasterDataService.register(registerVO);
        //设置返回格式
        JSONObject jsonObject = new JSONObject();
        // The response copies the code, message, timestamp, success flag and result of the Result
        // under fixed keys.
        jsonObject.put("code",register.getCode());
        jsonObject.put("message",register.getMessage());
        jsonObject.put("timestamp",register.getTimestamp());
        jsonObject.put("success",register.isSuccess());
        jsonObject.put("data",register.getResult());
        return jsonObject;
    }
}
