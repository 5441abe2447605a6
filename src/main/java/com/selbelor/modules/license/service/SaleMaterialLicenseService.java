package com.selbelor.modules.license.service;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.license.entity.SaleMaterialLicense;
import com.selbelor.modules.license.vo.SaleMaterialLicenseVo;

import java.util.List;

/**
 * @Description: 供应商--商品证照表
 */
public interface SaleMaterialLicenseService extends IService<SaleMaterialLicense> {

    /**
     * 保存供应商--商品证照
     * @param saleMaterialLicense
     */
    void saveSaleMaterialLicense(SaleMaterialLicense saleMaterialLicense);

    /**
     * 修改供应商--商品证照
     * @param saleMaterialLicenseVo
     */
    void updateSaleMaterialLicense(SaleMaterialLicenseVo saleMaterialLicenseVo);

    /**
     * 单个删除
     * @param id id
     */
    void delSaleMaterialLicense(String id);
    /**
     * 批量删除
     * @param idList ids
     */
    void delBatchSaleMaterialLicense(List<String> idList);

    /**
     * 根据id查询详情及附件
     * @param id
     * @return
     */
    SaleMaterialLicenseVo getCustomById(String id);

    /**
     * 提交
     * @param saleMaterialLicense
     */
    void commit(SaleMaterialLicense saleMaterialLicense);

    /**
     * 批量提交
     * @param saleMaterialLicenses
     */
    void batchCommit(List<SaleMaterialLicense> saleMaterialLicenses);

    /**
     * 查询数据并且没有绑定相关供应商数据
     * @param wrapper
     * @return
     */
    List<SaleMaterialLicense> selectWithoutElsAccountList(Wrapper<SaleMaterialLicense> wrapper);
}
