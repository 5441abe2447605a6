/*
 * MyBatis mapper for project attachment info rows, offering delete and select by head id, and
 * selects by one or many subpackage ids filtered by check type.
 */
package com.selbelor.modules.tender.attachment.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderProjectAttachmentInfo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PurchaseTenderProjectAttachmentInfoMapper extends ElsBaseMapper<PurchaseTenderProjectAttachmentInfo>{

	void deleteByMainId(@Param("headId") String headId);
	List<PurchaseTenderProjectAttachmentInfo> selectByMainId(@Param("headId") String headId);

	List<PurchaseTenderProjectAttachmentInfo> selectBySubpackageId(@Param("subpackageId") String subpackageId,
                                                                   @Param("checkType") String  checkType);

    /**
     * The list form loads info rows for several subpackages in one call; subpackageIds is bound by
     * name so the mapped SQL can iterate it alongside checkType.
     */
    List<PurchaseTenderProjectAttachmentInfo> selectBySubpackageIds(@Param("subpackageIds") List<String> subpackageIds,
                                                                    @Param("checkType") String checkType);
}
