package com.selbelor.modules.tactics.api.service;

import com.selbelor.modules.tactics.api.dto.ElsTacticsHeadDTO;
import com.selbelor.modules.tactics.api.dto.ElsTacticsItemDTO;

import java.util.List;

/**
 * 寻源策略相关接口
 */
public interface ElsTacticsRpcService {


    /**
     * 根据采购类型获取策略
     */
    List<ElsTacticsHeadDTO> getByBusinessType(String businessType, String category);


    /**
     * 获取策略的所有附加策略
     */
    List<ElsTacticsItemDTO> listMainId(String tacticsId);
}
