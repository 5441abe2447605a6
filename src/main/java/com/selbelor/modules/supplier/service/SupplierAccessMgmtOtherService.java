package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtOther;

import java.util.List;

/**
 * @Description: 年度其他信息表
 */
public interface SupplierAccessMgmtOtherService extends IService<SupplierAccessMgmtOther> {

    /**
     * 添加
     * @param supplierAccessMgmtOther 年度其他信息
     */
    void add(SupplierAccessMgmtOther supplierAccessMgmtOther);

    /**
     * 编辑
     * @param supplierAccessMgmtOther 年度其他信息
     */
    void edit(SupplierAccessMgmtOther supplierAccessMgmtOther);

    /**
     * 删除
     * @param id 主键id
     */
    void delete(String id);

    /**
     * 批量删除
     * @param idList id集合
     */
    void deleteBatch(List<String> idList);

    /**
    * 通过主表id查询
    * @param mainId 主表id
    * @return 年度其他信息
    */
    public List<SupplierAccessMgmtOther> selectByMainId(String mainId);

    /**
    * 通过主表id删除
    * @param mainId 主表id
    */
    public void deleteByMainId(String mainId);

}
