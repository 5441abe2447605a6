package com.selbelor.rpc.service;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.other.api.dto.LicenseDTO;
import com.selbelor.modules.workorder.api.dto.WorkOrderHeadDTO;

/**
 * 公共层调用其他服务：工单、许可信息、运营平台（磐石）接口。
 */
public interface CoreInvokeOtherRpcService {

    /**
     * 创建并提交工单
     *
     * @param head 工单头
     */
    void createWorkorder(WorkOrderHeadDTO head);

    /**
     * 获取许可信息
     *
     * @return 许可信息
     */
    LicenseDTO getLicenseInfo();

    /**
     * 调用运营平台接口
     *
     * @param methodCode 接口方法编码，如 getTenantParam
     * @param data       请求数据
     * @return 接口返回（含 code、result）
     */
    JSONObject callPanshi(String methodCode, JSONObject data);
}
