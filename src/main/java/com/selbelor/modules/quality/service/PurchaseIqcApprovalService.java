package com.selbelor.modules.quality.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.quality.entity.PurchaseIqcApproval;
import com.selbelor.modules.quality.entity.PurchaseIqcDefect;
import com.selbelor.modules.quality.entity.PurchaseIqcOperation;
import com.selbelor.modules.quality.vo.PurchaseIqcApprovalVO;

import java.util.List;

/**
 * @Description: 采购IQC审批
 */
public interface PurchaseIqcApprovalService extends IService<PurchaseIqcApproval> {

	/**
	 * 添加一对多
	 * @param purchaseIqcApproval
	 * @param purchaseIqcOperationList
	 * @param purchaseIqcDefectList
	 */
	public void saveMain(PurchaseIqcApproval purchaseIqcApproval, List<PurchaseIqcOperation> purchaseIqcOperationList, List<PurchaseIqcDefect> purchaseIqcDefectList);

	/**
	 * 修改一对多
	 * @param purchaseIqcApproval
	 * @param purchaseIqcOperationList
	 * @param purchaseIqcDefectList
	 */
	public void updateMain(PurchaseIqcApproval purchaseIqcApproval, List<PurchaseIqcOperation> purchaseIqcOperationList, List<PurchaseIqcDefect> purchaseIqcDefectList);

	/**
	 * 删除一对多
	 * @param id
	 */
	public void delMain(String id);

	/**
	 * 批量删除一对多
	 * @param idList
	 */
	public void delBatchMain(List<String> idList);

    /**
     * 将审核信息回传SAP
     * @param id
     */
    void syncIqcAuditToSap(String id);

    /**
     * SAP推送IQC审批信息
     * @param purchaseIqcApprovalVO
     */
    void saveIqcApprovalBySap(PurchaseIqcApprovalVO purchaseIqcApprovalVO);

    /**
     * 生成8D报告
     * @param id
     */
    void saveEightDisciplines(String id);
}
