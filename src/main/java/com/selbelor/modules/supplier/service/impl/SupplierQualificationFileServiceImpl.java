/*
 * Stores qualification-file records by handing each call to the MyBatis-Plus base mapper. Save,
 * update and delete by id go straight to the mapper. The lookup and delete by account build lambda
 * conditions on the supplier account column. The paged listing is passed on to the mapper's own
 * supplierFile query.
 */
package com.selbelor.modules.supplier.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.supplier.dto.SupplierMasterFileDTO;
import com.selbelor.modules.supplier.entity.SupplierQualificationFile;
import com.selbelor.modules.supplier.mapper.SupplierQualificationFileMapper;
import com.selbelor.modules.supplier.service.SupplierQualificationFileService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class SupplierQualificationFileServiceImpl extends BaseServiceImpl<SupplierQualificationFileMapper, SupplierQualificationFile> implements SupplierQualificationFileService {


    /**
     * Both conditions are joined with AND, so only rows whose supplier account equals elsAccount
     * and whose deleted flag is the string "0" come back. An account whose rows are all flagged
     * yields an empty list.
     */
    @Override
    public List<SupplierQualificationFile> queryByElsAccount(String elsAccount) {
        LambdaQueryWrapper<SupplierQualificationFile> lambdaQueryWrapper = new LambdaQueryWrapper<>();
        lambdaQueryWrapper.eq(SupplierQualificationFile::getSupplierAccount,elsAccount);
        lambdaQueryWrapper.eq(SupplierQualificationFile::getDeleted,"0");
        return baseMapper.selectList(lambdaQueryWrapper);
    }

    /**
     * @param page 发布文件分页
     * @param queryWrapper 发布文件查询条件附表
     * @return
     */
    @Override
    public IPage<SupplierMasterFileDTO> supplierFile(Page<SupplierMasterFileDTO> page, QueryWrapper<SupplierMasterFileDTO> queryWrapper) {
        // The page and the conditions are passed on unchanged, so the caller's wrapper must name
        // columns that the mapper's supplierFile query exposes.
        return baseMapper.supplierFile(page,queryWrapper);
    }

    /**
     * @Description: 新增
     * @Param: [supplierQualificationFile]
     * @return: void
     */
    @Override
    public void saveSupplierQualificationFile(SupplierQualificationFile supplierQualificationFile){
        baseMapper.insert(supplierQualificationFile);
    }

    /**
     * @Description: 修改
     * @Param: [supplierQualificationFile]
     * @return: void
     */
    @Override
    public void updateSupplierQualificationFile(SupplierQualificationFile supplierQualificationFile){
        baseMapper.updateById(supplierQualificationFile);
    }

    /**
     * @Description: 根据主键删除
     * @Param: [id]
     * @return: void
     */
    @Override
    public void delSupplierQualificationFile(String id){
        baseMapper.deleteById(id);
    }

    /**
     * @Description: 根据主键批量删除
     * @Param: [idList]
     * @return: void
     */
    @Override
    public void delBatchSupplierQualificationFile(List<String> idList){
        baseMapper.deleteBatchIds(idList);
    }

    /**
     * 根据供应商账号，先删除证明文件
     *
     * @param elsAccount
     */
    @Override
    public void delete(String elsAccount) {
        // Unlike queryByElsAccount, no deleted-flag condition is added here, so every row for the
        // account matches, flagged or not.
        LambdaQueryWrapper<SupplierQualificationFile> lambdaQueryWrapper = new LambdaQueryWrapper<>();
        lambdaQueryWrapper.eq(SupplierQualificationFile::getSupplierAccount,elsAccount);
        baseMapper.delete(lambdaQueryWrapper);
    }
}
