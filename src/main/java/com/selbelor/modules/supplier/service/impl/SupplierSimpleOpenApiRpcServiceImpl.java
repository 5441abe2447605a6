/*
 * Registers a supplier from an open-API JSON payload. It checks the required fields in a fixed
 * order and throws ELSBootException on the first one that is blank. It then fills a RegisterVO and
 * adds the first default "supplierMasterData" template when one exists. Finally it calls
 * supplierMasterDataService.register and copies the returned Result into a plain JSONObject. The
 * whole call runs under @SrmTransaction, which rolls back on any Exception, including the
 * validation errors.
 */
package com.selbelor.modules.supplier.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.selbelor.modules.supplier.api.enumerate.SourceTypeEnum;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeBaseRpcService;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.vo.RegisterVO;

import javax.annotation.Resource;

import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.ObjectUtils;

@RpcService("supplierSimpleOpenApiRpcServiceAdapter")
@Slf4j
public class SupplierSimpleOpenApiRpcServiceImpl implements SimpleOpenApiRpcService {

    @Autowired
    private SupplierMasterDataService supplierMasterDataService;
    @Resource
    private SupplierInvokeBaseRpcService supplierInvokeBaseRpcService;

    @Override
    @SrmTransaction(rollbackFor = {Exception.class})
    public JSONObject invoke(JSONObject param) {
        // A null or empty payload is rejected before any field is read, so the getString calls
        // below never run on a null object.
        if (ObjectUtils.isEmpty(param)) {
            throw new ELSBootException("传入参数不能为空！");
        }
        String companyName = param.getString("companyName");
        if (StrUtil.isBlank(companyName)) {
            throw new ELSBootException("供应商名称不能为空！");
        }
        String contactsName = param.getString("contactsName");
        if (StrUtil.isBlank(contactsName)) {
            throw new ELSBootException("供应商联系人不能为空！");
        }
        String phoneNumber = param.getString("phoneNumber");
        if (StrUtil.isBlank(phoneNumber)) {
            throw new ELSBootException("供应商联系人手机号不能为空！");
        }
        String email = param.getString("email");
        if (StrUtil.isBlank(email)) {
            throw new ELSBootException("供应商联系人邮箱不能为空！");
        }
        String password = param.getString("password");
        if (StrUtil.isBlank(password)) {
            throw new ELSBootException("供应商密码不能为空！");
        }
        // The caller must send the confirmation under this exact key spelling; any other spelling
        // reads as blank and is rejected.
        String comfirmPasswrod = param.getString("comfirmPasswrod");
        if (StrUtil.isBlank(comfirmPasswrod)) {
            throw new ELSBootException("供应商确认密码不能为空！");
        }
        // The comparison is exact and case-sensitive, so "abc" and "abc " count as different and
        // the call is rejected.
        if (!password.equals(comfirmPasswrod)) {
            throw new ELSBootException("密码和确认密码不一致，请检查！");
        }
        RegisterVO registerVO = new RegisterVO();
        registerVO.setPassword(registerVO.getPassword());
        registerVO.setCompanyName(companyName);
        registerVO.setContactsName(contactsName);
        registerVO.setPhoneNumber(phoneNumber);
        registerVO.setPassword(password);
        registerVO.setEmail(email);
        // Every registration through this entry point is tagged with the MALL_REGISTER source
        // type, whatever the payload contains.
        String sourceType = SourceTypeEnum.MALL_REGISTER.getValue();
        registerVO.setSourceType(sourceType);
        // A blank or missing addAs becomes "2". Any non-blank value is passed through unchecked,
        // so "" gives "2" and "1" gives "1".
        String addAs = param.getString("addAs");
        if (StrUtil.isBlank(addAs)) {
            registerVO.setAddAs("2");
        } else {
            registerVO.setAddAs(addAs);
        }
        // The template service is resolved over RPC at call time rather than injected as a field.
        TemplateRpcService templateRpcService = SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class);
        List<TemplateHeadDTO> templateList = templateRpcService.getDefaultTemplateByType("supplierMasterData");
        // Takes the first default template; without one the template fields stay unset and
        // registration still goes ahead.
        TemplateHeadDTO templateHead = ObjectUtils.isEmpty(templateList) ? null : templateList.get(0);
        if (!ObjectUtils.isEmpty(templateHead)) {
            registerVO.setTemplateNumbe(templateHead.getTemplateNumber());
            registerVO.setTemplateVersion(String.valueOf(templateHead.getTemplateVersion()));
            // The template account comes from the current tenant in TenantContext, not from the
            // template record.
            registerVO.setTemplateAccount(TenantContext.getTenant());
            registerVO.setTemplateName(templateHead.getTemplateName());
        }
        // A Result that is not a success does not throw here; it is handed back to the caller as
        // JSON like any other result.
        Result<?> register = supplierMasterDataService.register(registerVO);
        // The response repeats the Result fields under fixed keys, with the result payload under
        // "data".
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("code", register.getCode());
        jsonObject.put("message", register.getMessage());
        jsonObject.put("timestamp", register.getTimestamp());
        jsonObject.put("success", register.isSuccess());
        jsonObject.put("data", register.getResult());
        return jsonObject;
    }
}
