package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.extend.api.dto.AuditInputParamApiDTO;
import com.selbelor.modules.extend.api.dto.AuditOutputParamApiDTO;
import com.selbelor.modules.extend.api.dto.FlowInfoApiDTO;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;

import java.util.List;

/**
 * oa适配接口
 */
public interface IOaAdapterService {

    /**
     * 根据工作流编码获取OA远程接口配置
     * @param inputParam
     * @param outputParam
     * @return
     */
    FlowInfoApiDTO getFlowInfo(AuditInputParamApiDTO inputParam, AuditOutputParamApiDTO outputParam, int... vendorAuditStatus);

    /**
     * 获取单点登录token
     * @return
     */
    String getToken();

    /**
     * oa创建待办
     * @param inputParamApiDTO
     * @param outputParamApiDTO
     */
    void pushOaCreateTodo(AuditInputParamDTO inputParamApiDTO, AuditOutputParamDTO outputParamApiDTO);

    /**
     * oa更新待办
     * @param inputParamApiDTO
     * @param outputParamApiDTO
     * @param oaStatus
     * @param vendorAuditStatus
     */
    void pushOaUpdateTodo(AuditInputParamDTO inputParamApiDTO, AuditOutputParamDTO outputParamApiDTO, int oaStatus, int... vendorAuditStatus);

    /**
     * oa推送待办消息
     * @param title	标题
     * @param content 消息内容
     * @param pcUrl 发起方PC端URL
     * @param mobileUrl
     * @param businessType
     * @param recList
     * @param sendUser
     * @param mark
     */
    void pushOaTodoMsg(String title, String content, String pcUrl, String mobileUrl, String businessType, List<ElsSubAccountDTO> recList, ElsSubAccountDTO sendUser, String mark);

    /**
     * oa状态更新
     * @param businessId 业务id
     * @param oaProcessStatus oa处理状态
     */
    void pushOaUpdate(String businessId, int oaProcessStatus);
}
