/*
 * Service contract for the sale side of a negotiation: finding headers by main id, loading one
 * header with its items and rounds, saving it, and submitting a quote.
 */
package com.selbelor.modules.ebidding.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.ebidding.entity.SaleBusinessNegotiationHead;
import com.selbelor.modules.ebidding.vo.SaleBusinessNegotiationHeadVO;

import java.util.List;

public interface SaleBusinessNegotiationHeadService extends IService<SaleBusinessNegotiationHead> {

    List<SaleBusinessNegotiationHead> selectByMainId(String mainId);

    /**
     * @Description: 根据id查询SaleBusinessNegotiationHeadVO信息（含行信息和轮次信息）
     */
    SaleBusinessNegotiationHeadVO getHeadVOById(String id);

    void quote(SaleBusinessNegotiationHeadVO saleBnHeadVO);

    void saveMain(SaleBusinessNegotiationHeadVO saleBnHeadVO);
}
