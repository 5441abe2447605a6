package com.selbelor.modules.materialFlow.dto;

import java.util.List;

import lombok.Data;

/**
 * 流向明细查询的规则条件：查询拼装时记下的账号、时间段、物料、销售组织与供应商，
 * 规则表（销售、配送、库存）按它们取出要剔除的数据（mapper 中以 param.xxx 读取）
 */
@Data
public class QueryRoleThreadHolder {
    /**
     * This is a plain mutable bean. Nothing binds it to a thread, so each query needs its own
     * instance.
     */
    private String elsAccount;
    private String sptagStart;
    private String sptagEnd;
    private List<String> matnrList;
    private List<String> vkorgList;
    private List<String> lifnrList;
}
