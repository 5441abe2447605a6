package com.selbelor.modules.enterprisechange.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.api.vo.Result;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.enterprisechange.entity.ElsEnterpriseInfoChange;
import com.selbelor.modules.enterprisechange.vo.EnterpriseInfoChangeVo;
import com.selbelor.modules.enterprisechange.vo.MyForm;
import com.selbelor.modules.supplier.vo.SupplierMasterDataVO;

import java.util.List;

/**
 * @Description: 企业信息变更申请
 */
public interface SaleEnterpriseInfoChangeService extends IService<ElsEnterpriseInfoChange> {

    /**
     * 新增企业主信息变更申请
     * 以及企业变更各项子变更
     * @param enterpriseInfoChangeVo
     */
    ElsEnterpriseInfoChange saveMainForChange(EnterpriseInfoChangeVo enterpriseInfoChangeVo, SupplierMasterDataVO supplierMasterDataVO);

    /**
     * 修改企业主信息变更申请
     * 以及企业变更各项子变更
     * @param enterpriseInfoChangeVo
     */
    void updateMain(EnterpriseInfoChangeVo enterpriseInfoChangeVo);

    /**
     * 查询对象
     * @param id
     * @return
     */
    EnterpriseInfoChangeVo getDataById(String id);

    /**
     * 查询对象及上次的信息
     * @param id
     * @return
     */
    Result<?> getDataByIdWithHis(String id);

    /**
     * 通过变更id，查询上次的信息
     * @param changeId
     * @return
     */
    EnterpriseInfoChangeVo getHisById(String changeId);

    /**
     * 删除
     * @param id
     */
    void delElsEnterpriseInfoChange(String id);

    /**
     * 根据账户和变更状态查询对象
     * @param supplierAccount
     * @param changeStatus
     * @return
     */
    ElsEnterpriseInfoChange getByAccountAndChangeStatus(String supplierAccount, String changeStatus);
    /**
     * 根据账户和变更状态查询对象
     * @param supplierAccount
     * @param changeStatus
     * @return
     */
    List<ElsEnterpriseInfoChange> getByAccountAndChangeStatus(String supplierAccount, List<String> changeStatus);
    /**
     * 根据账户和变更状态查询待提交（和已驳回数量和）
     * @param supplierAccount
     * @param changeStatus
     * @return
     */
    long countByAccountAndChangeStatus(String supplierAccount, List<String> changeStatus);


    /**
     * Submits the change request from the sales side together with its attachment list.
     */
    void publish(ElsEnterpriseInfoChange supplierInfoChange, List<SaleAttachmentDTO> fileList);
    /**
     * 撤回
     */
    void recall(String number);

    /**
     * Deletes bank rows that the form selects.
     */
    void deleteBankInfo(MyForm myForm);
}
