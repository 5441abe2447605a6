package com.selbelor.modules.demand.service;

import com.selbelor.modules.demand.entity.PurchaseRequestHead;
import com.selbelor.modules.demand.vo.PurchaseRequestHeadVO;

import java.util.List;

/**
 * @Description: 采购需求单据起始过账接口
 */
public interface RequestDataInterafaceService {


    /**
     * 业务实现接口方法
     *
     * @param headList
     * @param headVOList
     */
    void dealDatas(List<PurchaseRequestHead> headList,
                   List<PurchaseRequestHeadVO> headVOList);

}
