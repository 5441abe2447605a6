/*
 * Service contract for CaigouBusinessList: single and batch CRUD on top of IService, plus
 * handleData to pull business records from the remote API.
 */
package com.selbelor.modules.caigouwang.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.caigouwang.entity.CaigouBusinessList;

import java.util.List;

/**
 * @Description: 商机信息
 */
public interface CaigouBusinessListService extends IService<CaigouBusinessList> {

    /**
     * 添加
     *
     * @param caigouBusinessList
     */
    void saveCaigouBusinessList(CaigouBusinessList caigouBusinessList);

    /**
     * 修改
     *
     * @param caigouBusinessList
     */
    void updateCaigouBusinessList(CaigouBusinessList caigouBusinessList);

    /**
     * 删除
     *
     * @param id
     */
    void delCaigouBusinessList(String id);

    /**
     * 批量删除
     *
     * @param idList
     */
    void delBatchCaigouBusinessList(List<String> idList);


    /**
     * The implementation ignores all three arguments, so null is accepted; each call fetches every
     * page since the newest stored row.
     */
    void handleData(CaigouBusinessList caigouBusinessList, Integer pageNo, Integer pageSize);
}
