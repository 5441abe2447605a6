package com.selbelor.modules.eightReport.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.eightReport.context.EightReportD0StepState;

import lombok.AllArgsConstructor;

/**
 * 8D报告D0发布通知的业务数据：按单据id取采购方D0单据（字典解析并带采购商名称），
 * 供消息服务按 businessBean 名称取数，同 D0 步骤形式的 eightReportD0StepStatePocBusDataServiceIpl
 */
@RpcService("eightReportD0StepStateBusDataServiceIpl")
@AllArgsConstructor
public class EightReportD0StepStateBusDataDubboServiceIpl implements MsgBusinessDataRpcService {

    /**
     * All work is done by the D0 step; this bean only exposes it under the registered name.
     */
    private final EightReportD0StepState eightReportD0StepState;

    @Override
    public JSONObject getBusinessDataById(String id) {
        return eightReportD0StepState.getBusinessDataById(id);
    }
}
