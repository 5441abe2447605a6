package com.selbelor.modules.spcn.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.spcn.entity.SpcnOrderDetail;

import java.util.List;

/**
 * @Description: 特采申请单关联行本数据
 */
public interface SpcnOrderDetailService extends IService<SpcnOrderDetail> {

    /**
     * 添加
     *
     * @param spcnOrderDetail
     */
    void add(SpcnOrderDetail spcnOrderDetail);

    /**
     * 编辑
     *
     * @param spcnOrderDetail
     */
    void edit(SpcnOrderDetail spcnOrderDetail);

    /**
     * 通过id删除
     *
     * @param id
     */
    void delete(String id);

    /**
     * 批量删除
     *
     * @param idList
     */
    void deleteBatch(List<String> idList);

    /**
     * 通过主表id查询子表数据
     *
     * @param mainId 主表id
     * @return List<SpcnOrderDetail>
     */
    List<SpcnOrderDetail> queryByMainId(String mainId);
}
