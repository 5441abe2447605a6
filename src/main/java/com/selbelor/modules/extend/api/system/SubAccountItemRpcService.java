package com.selbelor.modules.extend.api.system;

import com.selbelor.modules.extend.api.dto.SubAccountItemDTO;

import java.util.List;

/**
 * 子账号明细（外部系统人员）查询
 */
public interface SubAccountItemRpcService {

    /**
     * 按OA人员id取姓名，查不到时抛出异常
     */
    String getByNameByOaId(String oaId);

    /**
     * 按人员、来源系统、账号类型与工厂查询人员明细
     */
    List<SubAccountItemDTO> getAccountItemRecords(String person, String sysInfo, Integer fromIndex, Integer pageSize, String accountType, String factory);
}
