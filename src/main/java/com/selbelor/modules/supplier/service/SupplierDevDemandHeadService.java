package com.selbelor.modules.supplier.service;

import com.selbelor.common.system.base.service.BaseService;
import com.selbelor.modules.supplier.entity.SupplierAccessHead;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmt;
import com.selbelor.modules.supplier.entity.SupplierDevDemandHead;
import com.selbelor.modules.supplier.entity.SupplierDevDemandItemAccess;
import com.selbelor.modules.supplier.entity.SupplierDevDemandItemDemand;
import com.selbelor.modules.supplier.vo.SupplierDevDemandHeadVO;
import java.util.List;

/**
 * @Description: 供应商开发需求定义
 */
public interface SupplierDevDemandHeadService extends BaseService<SupplierDevDemandHead> {

    /**
     * Stores a new demand head with its demand lines and access lines.
     */
    void saveMain(SupplierDevDemandHead supplierDevDemandHead, List<SupplierDevDemandItemDemand> supplierDevDemandItemDemandList, List<SupplierDevDemandItemAccess> supplierDevDemandItemAccessList);

    /**
     * Updates the head and both line lists in one call.
     */
    void updateMain(SupplierDevDemandHead supplierDevDemandHead, List<SupplierDevDemandItemDemand> supplierDevDemandItemDemandList, List<SupplierDevDemandItemAccess> supplierDevDemandItemAccessList);

    /**
     * Deletes the demand head with the given id.
     */
    void deleteMain(String id);

    /**
     * Batch counterpart of deleteMain.
     */
    void deleteBatchMain(List<String> idList);

    /**
	 * 根据ID复制一条数据新增到列表
	 * 	 - 仅复制表头信息；
	 * 	 - 重新生成单据编号；
	 * 	 - 单据状态为“新建”；
	 * @param id id
	 */
    void copyById(String id);

    /**
	 * 关闭-执行成功后，单据状态为“已关闭”
	 * @param id id
	 */
    void closeById(String id);

    /**
	 * 提交、暂存
	 *  无ID时新增，否则更新
	 * @param supplierDevDemandHead supplierDevDemandHead
	 * @param supplierDevDemandItemDemandList supplierDevDemandItemDemandList
	 * @param supplierDevDemandItemAccessList supplierDevDemandItemAccessList
	 */
    void submitSave(SupplierDevDemandHead supplierDevDemandHead, List<SupplierDevDemandItemDemand> supplierDevDemandItemDemandList, List<SupplierDevDemandItemAccess> supplierDevDemandItemAccessList);

    /**
	 * 发布（需求发布）
	 *  - 执行成功后，需求定义单据状态=“开发中”
	 * @param supplierDevDemandHead supplierDevDemandHead
	 */
    void publishMain(SupplierDevDemandHead supplierDevDemandHead);

    /**
	 * 录入准入信息（需求确认）
	 *   - 按关联准入单的准入状态更新需求定义单据状态，并重新保存准入关联行；
	 *   - 准入类型与准入单不一致时校验失败；
	 * @param head head
	 * @param itemDemandList itemDemandList
	 * @param itemAccessList itemAccessList
	 */
    void confirm(SupplierDevDemandHead head, List<SupplierDevDemandItemDemand> itemDemandList, List<SupplierDevDemandItemAccess> itemAccessList);

    /**
     * Updates demand access lines from the given access head and access management record.
     */
    void updDevDemandItemAccess(SupplierAccessHead accessHead, SupplierAccessMgmt accessMgmt);

    /**
     * Checks the head's access lines against the access number passed in.
     */
    void checkDevDemandItemAccess(SupplierDevDemandHead head, List<SupplierDevDemandItemAccess> itemAccessList, String accessNumber);

    /**
     * Returns the head with the given id as a SupplierDevDemandHeadVO.
     */
    SupplierDevDemandHeadVO queryById(String id);

}
