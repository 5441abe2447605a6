package com.selbelor.modules.extend.api.service.oa;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;

/**
 * @Description: srm调用oa接口类
 */
public interface SrmToOaService {

  /**
   * 推送到oa新的待办
   *
   * @param processCode 流程代码
   * @param businessId  业务ID
   * @param fromAccount 提交人额外信息
   * @param toAccount
   * @param paramsJson
   */
  void sendToDo(String processCode, String businessId, ElsSubAccountDTO fromAccount, ElsSubAccountDTO toAccount, JSONObject paramsJson);

  /**
   * 业务单据完成
   * @param businessId 业务ID
   */
  void complete(String businessId);

  /**
   * 业务单据驳回(强制结束)
   * @param businessId 业务ID
   */
  void reject(String businessId);

  /**
   * 业务单据作废（更新流程）
   * @param businessId 业务ID
   */
  void cancel(String businessId);

  /**
   * Returns a token for calling the OA interface.
   */
  String getToken();
}
