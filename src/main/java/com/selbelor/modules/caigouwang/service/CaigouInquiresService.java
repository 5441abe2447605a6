/*
 * Service contract for CaigouInquires: single and batch CRUD on top of IService, plus handleData
 * to pull quote records from the remote API.
 */
package com.selbelor.modules.caigouwang.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.caigouwang.entity.CaigouInquires;

import java.util.List;

/**
 * @Description: 报价记录
 */
public interface CaigouInquiresService extends IService<CaigouInquires> {

    /**
     * 添加
     *
     * @param caigouInquires
     */
    void saveCaigouInquires(CaigouInquires caigouInquires);

    /**
     * 修改
     *
     * @param caigouInquires
     */
    void updateCaigouInquires(CaigouInquires caigouInquires);

    /**
     * 删除
     *
     * @param id
     */
    void delCaigouInquires(String id);

    /**
     * 批量删除
     *
     * @param idList
     */
    void delBatchCaigouInquires(List<String> idList);


    /**
     * The implementation ignores all three arguments and runs a full sync from the remote
     * endpoint.
     */
    void handleData(CaigouInquires caigouInquires, Integer pageNo, Integer pageSize);

}
