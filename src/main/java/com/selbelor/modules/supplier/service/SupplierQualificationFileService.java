package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.dto.SupplierMasterFileDTO;
import com.selbelor.modules.supplier.entity.SupplierQualificationFile;

import java.util.List;

/**
 * Service for supplier qualification (proof) files, keyed by supplier account; plain CRUD plus an
 * account-wide delete.
 */
public interface SupplierQualificationFileService extends IService<SupplierQualificationFile> {


    /**
     * 根据elsAccount查询证明文件数据
     * @param elsAccount
     * @return
     */
    List<SupplierQualificationFile> queryByElsAccount(String elsAccount);


    /**
     * @param page 发布文件分页
     * @param queryWrapper 发布文件查询条件附表
     * @return
     */
    IPage<SupplierMasterFileDTO> supplierFile(Page<SupplierMasterFileDTO> page, QueryWrapper<SupplierMasterFileDTO> queryWrapper);

    /**
     * @Description: 新增
     * @Param: [supplierQualificationFile]
     * @return: void
     */
    void saveSupplierQualificationFile(SupplierQualificationFile supplierQualificationFile);

    /**
     * @Description: 修改
     * @Param: [supplierQualificationFile]
     * @return: void
     */
    void updateSupplierQualificationFile(SupplierQualificationFile supplierQualificationFile);

    /**
     * @Description: 根据主键删除
     * @Param: [id]
     * @return: void
     */
    void delSupplierQualificationFile(String id);

    /**
     * @Description: 根据主键批量删除
     * @Param: [idList]
     * @return: void
     */
    void delBatchSupplierQualificationFile(List<String> idList);


    /**
     * 根据供应商账号，先删除证明文件
     */
    void delete(String elsAccount);
}
