package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.material.api.dto.PurchaseMaterialCodeDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;

import java.util.List;

/*
 * @description: 在线比价调用主数据的过渡全
 * */
public interface InquiryInvokeMainDataApiService {
    /*
     * @description: 获取主数据物料分类数据
     * @return 物料分类数据
     * */
    List<PurchaseMaterialCodeDTO> getAllMaterialCodeInfo();

    /*
     * @description: 获取主数据物料分类名称
     * @return 物料分类名称-分类
     * */
    List<PurchaseMaterialCodeDTO> getMaterialCodeCateName();

    /*
     * @description: 根据分类名称获取主数据物料分类
     * @param name 分类名称
     * @return 物料分类
     * */
    List<PurchaseMaterialCodeDTO> getMaterialCodeByName(String name, String adminElsAccount);

    /*
     * @description: 根据物料分类编码获取物料
     * @param cateCode 物料分类
     * @return 物料
     * */
    List<PurchaseMaterialHeadDTO> getMaterialHeadByCateCode(String cateCode, String adminElsAccount);

    /*
     * @description: 根据按条件获取物料
     * @param column 查询条件列名，response表格列名， array 查询条件信息
     * @return 物料
     * */
    List<PurchaseMaterialHeadDTO> getMaterialHeadListByColumn(String column, List<String> array);

    /*
     * @description: sql获取物料
     * @param conditions sql语句，
     * @return 物料
     * */
    List<PurchaseMaterialHeadDTO> getMaterialHeadListByFilterSQL(String conditions, String adminElsAccount);

    /*
     * @description: 获取所有的物料数据
     * @return 所有物料
     * */
    List<PurchaseMaterialHeadDTO> getAllMaterialHeadList();

    /**
     * 根据物料主数据编码查询
     * @param adminAccount
     * @param materialNumbers
     */
    List<PurchaseMaterialHeadDTO> getMaterialHeadListByMaterialNumber(String adminAccount ,List<String> materialNumbers);

}
