package com.selbelor.modules.material.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.material.entity.MaterialInfoChangeHead;
import com.selbelor.modules.material.entity.PurchaseMaterialHead;
import com.selbelor.modules.material.entity.PurchaseMaterialHeadExtends;
import com.selbelor.modules.material.entity.PurchaseMaterialUnit;
import com.selbelor.modules.material.vo.PurchaseMaterialHeadVO;

import java.util.List;

/**
 * @Description: material基本信息
 */
public interface MaterialInfoChangeHeadService extends IService<MaterialInfoChangeHead> {

	/**
	 * 添加一对多
	 */
    void saveMain(PurchaseMaterialHeadVO purchaseMaterialHeadVO);

    /**
     * 根据mainId获取变更后的数据
     *
     * @param mainId
     * @return
     */
    PurchaseMaterialHeadVO getAfterDataById(String mainId);

    /**
     * 根据id判断是否有新变更且还未变更的数据
     * @param mainId
     * @param materialNumber 物料号
     * @return
     */
    boolean isHaveNewAndWaitConfirm(String mainId, String materialNumber);

    /**
     * 根据id判断是否存在未被审核的变更信息
     *
     * @param mainId
     * @return
     */
    boolean isHaveNotAuditChangeInfo(String mainId);

    /**
     * 根据id查询单条数据
     *
     * @param id
     * @return
     */
    JSONObject getDataById(String id);

    /**
     * 审核/变更驳回 /释放
     *
     * @param id
     */
    void releaseByIds(String id);

    /**
     * 变更驳回
     *
     * @param materialInfoChangeHead
     */
    void rejectedById(MaterialInfoChangeHead materialInfoChangeHead);

    /**
     * 提交物料基础信息变更
     *
     * @param purchaseMaterialHeadVO
     */
    void submit(PurchaseMaterialHeadVO purchaseMaterialHeadVO);

    /**
     * 往ERP推送数据
     *
     * @param originHead
     * @param afterInfo
     * @param afterInfoExtend
     * @param afterInfoCertifies
     * @param flag
     */
    void pushDataToERP(PurchaseMaterialHead originHead, MaterialInfoChangeHead afterInfo, PurchaseMaterialHeadExtends afterInfoExtend, List<PurchaseMaterialUnit> afterInfoCertifies, boolean flag);

    /**
     * 刪除一对多
     */
	void delMain (String id);
	
}
