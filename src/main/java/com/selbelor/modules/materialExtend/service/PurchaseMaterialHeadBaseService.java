package com.selbelor.modules.materialExtend.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.materialExtend.entity.PurchaseMaterialAttachments;
import com.selbelor.modules.materialExtend.entity.PurchaseMaterialHeadBase;
import com.selbelor.modules.materialExtend.vo.PurchaseMaterialHeadBaseVO;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;

import java.util.List;
import java.util.Set;

/**
 * 采方物料关联索引表
 */
public interface PurchaseMaterialHeadBaseService extends IService<PurchaseMaterialHeadBase> {

    /**
     * 保存
     *
     * @param purchaseMaterialHeadBase 采方物料关联索引表
     */
    void savePurchaseMaterialHeadBase(PurchaseMaterialHeadBase purchaseMaterialHeadBase);

    /**
     * 编辑
     *
     * @param purchaseMaterialHeadBase 采方物料关联索引表
     */
    void updatePurchaseMaterialHeadBase(PurchaseMaterialHeadBase purchaseMaterialHeadBase);

    /**
     * 删除
     *
     * @param id id
     */
    void delPurchaseMaterialHeadBase(String id);

    /**
     * 批量删除
     *
     * @param ids id集合
     */
    void delBatchPurchaseMaterialHeadBase(List<String> ids);

    /**
     * 接受
     * @param vo 采方物料关联索引表
     */
    void accept(PurchaseMaterialHeadBaseVO vo);

    /**
     * 拒绝
     * @param vo 采方物料关联索引表
     */
    void reject(PurchaseMaterialHeadBaseVO vo);

    /**
     * 流程接受通过
     * @param attachments 附件列表
     */
    void auidtAccept(List<PurchaseMaterialAttachments> attachments);

    /**
     * 流程拒绝
     * @param attachments 附件列表
     */
    void auidtReject(List<PurchaseMaterialAttachments> attachments);

    /**
     * 发消息到供应商
     * @param businessId 业务id
     * @param audit 审批参数
     */
    void sendMsgToSupplier(String businessId, AuditInputParamDTO audit);

    /**
     * 推送数据到ERP
     * @param headBase 采方物料关联索引表
     * @param files 附件列表
     * @param isAddressFilled 是否已填写地址
     */
    void pushToErp(PurchaseMaterialHeadBase headBase, List<PurchaseMaterialAttachments> files,boolean isAddressFilled);

    /**
     * Pushes the head and its files to ERP and returns an attachment list. materialSynStatus is a
     * boxed Boolean here, unlike the primitive flag of pushToErp, so callers may pass null.
     */
    List<PurchaseMaterialAttachments> pushDataManagerToERP(PurchaseMaterialHeadBase headBase, List<PurchaseMaterialAttachments> files,Boolean materialSynStatus);

    /**
     * 推送数据到ERP
     *
     * @param headBase 采方物料关联索引表
     * @param files 附件列表
     */
    void pushDataLicenseToERP(PurchaseMaterialHeadBase headBase, List<PurchaseMaterialAttachments> files);

    /**
     * 管理员删除
     *  @param ids id集合
     */
    void deleteByIds(Set<String> ids);

    /**
     * 发送到供应商
     * @param vo 采方物料关联索引表
     */
    void sendToSupplier(PurchaseMaterialHeadBaseVO vo);

    /**
     *  没有ElsAccount查询
     * @param id id
     * @return 采方物料关联索引表
     */
    PurchaseMaterialHeadBaseVO selectWithoutElsAccountById(String id);


}
