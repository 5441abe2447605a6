/*
 * Service contract for CaigouBiddings: single and batch CRUD on top of IService, plus handleData
 * to pull records from the remote API.
 */
package com.selbelor.modules.caigouwang.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.caigouwang.entity.CaigouBiddings;

import java.util.List;

/**
 * @Description: 招标信息
 */
public interface CaigouBiddingsService extends IService<CaigouBiddings> {

    /**
     * 添加
     *
     * @param caigouBiddings
     */
    void saveCaigouBiddings(CaigouBiddings caigouBiddings);

    /**
     * 修改
     *
     * @param caigouBiddings
     */
    void updateCaigouBiddings(CaigouBiddings caigouBiddings);

    /**
     * 删除
     *
     * @param id
     */
    void delCaigouBiddings(String id);

    /**
     * 批量删除
     *
     * @param idList
     */
    void delBatchCaigouBiddings(List<String> idList);


    /**
     * The implementation ignores all three arguments and runs a full sync from the remote
     * endpoint.
     */
    void handleData(CaigouBiddings caigouBusinessList, Integer pageNo, Integer pageSize);
}
