/*
 * MyBatis mapper for bid letter format group rows, adding selects by head id and by bid letter id,
 * and a delete by head id, to the inherited base mapper operations.
 */
package com.selbelor.modules.tender.attachment.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderBidLetterFormatGroup;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PurchaseTenderBidLetterFormatGroupMapper extends ElsBaseMapper<PurchaseTenderBidLetterFormatGroup>{

	void deleteByMainId(@Param("headId") String headId);
	
	List<PurchaseTenderBidLetterFormatGroup> selectByMainId(@Param("headId") String headId);

	List<PurchaseTenderBidLetterFormatGroup> selectByBidLetterId(@Param("bidLetterId") String bidLetterId);
}
