package com.selbelor.modules.material.api.service;

import com.selbelor.modules.material.api.dto.CostCenterManageDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialCodeDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialUnitNewDTO;
import com.selbelor.modules.material.api.dto.TreeMaterialCodeNodeDTO;

import java.util.List;

/**
 * 物料分类
 */
public interface PurchaseMaterialCodeRpcService {

    /**
     * 按id获取物料分类
     *
     * @param id 分类id
     * @return 物料分类
     */
    PurchaseMaterialCodeDTO selectById(String id);

    /**
     * 按分类编码获取物料分类
     *
     * @param cateCodeList 分类编码
     * @return 物料分类
     */
    List<PurchaseMaterialCodeDTO> selectMaterialCateListByCodeList(List<String> cateCodeList);

    /**
     * 按id获取物料分类
     *
     * @param ids 分类id，逗号分隔
     * @return 物料分类
     */
    List<PurchaseMaterialCodeDTO> listByIds(String ids);

    /**
     * 获取当前企业的全部物料分类
     *
     * @return 物料分类
     */
    List<PurchaseMaterialCodeDTO> listByElsAccount();

    /**
     * 获取当前企业的成本中心
     *
     * @return 成本中心
     */
    List<CostCenterManageDTO> listCostCenterByElsAccount();

    /**
     * 按id批量更新物料分类
     *
     * @param list 物料分类
     * @return 是否成功
     */
    boolean updateBatchById(List<PurchaseMaterialCodeDTO> list);

    /**
     * 获取物料分类树
     *
     * @param idList 分类id，为空时取全部
     * @return 分类树的根节点
     */
    List<TreeMaterialCodeNodeDTO> list(List<String> idList);

    /**
     * 按分类编码获取供应商可见的物料分类
     *
     * @param codes      分类编码
     * @param elsAccount 企业账号
     * @return 物料分类
     */
    List<PurchaseMaterialCodeDTO> listMaterialCodeBySale(List<String> codes, String elsAccount);

    /**
     * 获取物料的计量单位
     *
     * @param materialNumber 物料编码
     * @return 计量单位
     */
    List<PurchaseMaterialUnitNewDTO> getByMaterialNumber(String materialNumber);
}
