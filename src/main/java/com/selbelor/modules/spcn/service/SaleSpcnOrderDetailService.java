package com.selbelor.modules.spcn.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.spcn.entity.SaleSpcnOrderDetail;

import java.util.List;

/**
 * @Description: 销售特采申请单关联行本数据
 */
public interface SaleSpcnOrderDetailService extends IService<SaleSpcnOrderDetail> {

    /**
     * 添加
     *
     * @param saleSpcnOrderDetail
     */
    void add(SaleSpcnOrderDetail saleSpcnOrderDetail);

    /**
     * 编辑
     *
     * @param saleSpcnOrderDetail
     */
    void edit(SaleSpcnOrderDetail saleSpcnOrderDetail);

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
     * Removes every detail row whose main id matches, so run it before deleting or rebuilding the
     * head, or its rows are left orphaned. An id with no rows deletes nothing.
     */
    void deleteByMainId(String id);

    /**
     * 通过主表id查询子表数据
     *
     * @param mainId 主表id
     * @return List<SaleSpcnOrderDetail>
     */
    List<SaleSpcnOrderDetail> queryByMainId(String mainId);
}
