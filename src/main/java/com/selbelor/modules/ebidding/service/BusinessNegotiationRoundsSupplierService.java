/*
 * Service contract for the supplier records of negotiation rounds: lookups by main id and by round
 * id, plus removal of the records of a header that are still in the new state.
 */
package com.selbelor.modules.ebidding.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.ebidding.entity.BusinessNegotiationRoundsSupplier;

import java.util.List;

public interface BusinessNegotiationRoundsSupplierService extends IService<BusinessNegotiationRoundsSupplier> {

    List<BusinessNegotiationRoundsSupplier> selectByMainId(String mainId);

    /**
     * @Description: 根据轮次查询供应商轮次信息
     */
    List<BusinessNegotiationRoundsSupplier> selectByRoundsId(String mainId);

    /**
     * @Description: 根据headId删除新建的轮次信息
     */
    void delNewByHeadId(String headId);
}
