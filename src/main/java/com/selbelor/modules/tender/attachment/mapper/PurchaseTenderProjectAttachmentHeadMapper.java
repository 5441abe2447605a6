/*
 * MyBatis mapper for project attachment head rows, adding one query that selects heads for a
 * subpackage and check type.
 */
package com.selbelor.modules.tender.attachment.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderProjectAttachmentHead;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PurchaseTenderProjectAttachmentHeadMapper extends ElsBaseMapper<PurchaseTenderProjectAttachmentHead>{

	List<PurchaseTenderProjectAttachmentHead> selectBySubpackageId(@Param("subpackageId") String subpackageId,
                                                                   @Param("checkType") String  checkType);
}
