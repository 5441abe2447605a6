package com.selbelor.modules.tender.library.rpc.service;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.base.api.dto.TemplateConfigHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.supplier.api.dto.RegisterDTO;

import java.util.List;

/**
 * 基础模块RPC接口
 */
public interface TenderAgencyLibraryBaseRpcService {
    /**
     * 通过指定规则返回业务单号
     *
     * @param ruleCode 规则编号
     * @param args     需要拼接的数据 按顺序填写
     * @return String 业务单号
     */
    String getNextCode(String ruleCode, Object args);

    /**
     * 通过主数据ID查询多值字段Version表
     *
     * @param headId
     */
    List<TemplateConfigHeadDTO> selectByMainId(String headId);

    /**
     * 通过ID查询模板表头
     *
     * @param id
     */
    TemplateHeadDTO getById(String id);

    /**
     * 调用IPaas
     * @param jsonObject
     * @param code
     * @param busCen
     */
    JSONObject callIPaasInterface(JSONObject jsonObject, String code, String busCen);

    /**
     * 调用供应商注册
     * @param registerDTO
     */
    void enterpriseInfoRegister(RegisterDTO registerDTO);
}
