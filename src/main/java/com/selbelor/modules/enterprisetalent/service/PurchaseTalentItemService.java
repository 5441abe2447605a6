package com.selbelor.modules.enterprisetalent.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.enterprisetalent.entity.PurchaseTalentHead;
import com.selbelor.modules.enterprisetalent.entity.PurchaseTalentItem;

/**
 * @Description: 采购人才聘用项
 */
public interface PurchaseTalentItemService extends IService<PurchaseTalentItem> {

	/**
	 * 根据字表外键删除字表信息
	 * @param headId
	 */
	public int removeByHeadId(String headId);

   /**
    * Returns one item, not a list, for the head; the underlying query must yield at most one row.
    */
   PurchaseTalentItem getTalentStatus(String headId);

   /**
    * Adds the head's cooperation records to an existing head and refreshes the head's cooperation status.
    */
   void saveMain(PurchaseTalentHead purchaseTalentHead);

   /**
    * One page of the head's cooperation records, newest first.
    */
   IPage<PurchaseTalentItem> queryByHeadId(Page<PurchaseTalentItem> page, String headId);
}
