/*
 * MyBatis mapper for PurchaseAttachment rows. It adds to the base mapper's operations a lookup and
 * deletes keyed by the owning main record's ID.
 */
package com.selbelor.modules.attachment.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.attachment.entity.PurchaseAttachment;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PurchaseAttachmentMapper extends ElsBaseMapper<PurchaseAttachment> {

	/**
	 * 根据 主表ID删除采购附件信息
	 *
	 * @param mainId
	 * @return
	 */
	boolean deleteByMainId(String mainId);
	/**
	 * 根据 主表ID 行号删除采购附件信息
	 * @param mainId
	 * @param itemNumbers
	 * @return
	 */
	boolean deleteByMainIdAndNumber(@Param("mainId") String mainId,@Param("itemNumbers") List<String> itemNumbers);


    /**
     * 根据 主表ID查询采购附件信息
     *
     * @param mainId
     * @return
     */
    List<PurchaseAttachment> selectByMainId(String mainId);
}
