/*
 * Service contract for InviteCommanderHead that adds queryById to the generic IService operations;
 * queryById returns a head together with its goods and business item lists.
 */
package com.selbelor.modules.industryinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.industryinfo.entity.InviteCommanderHead;

public interface InviteCommanderHeadService extends IService<InviteCommanderHead> {

    /**
     * 根据id查询单据及其商品、业务明细
     *
     * @param id
     * @return
     */
    InviteCommanderHead queryById(String id);
}
