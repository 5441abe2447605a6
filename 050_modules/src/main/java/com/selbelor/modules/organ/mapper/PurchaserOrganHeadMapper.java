/*
 * Declares the head-table queries behind the organ list pages and detail views. The two paged list
 * methods take a MyBatis-Plus wrapper bound as "ew", a category list and the tenant's elsAccount.
 * The export services call them with a null category list. The detail methods look up one head by
 * id, and the attract detail is also narrowed by days and category.
 */
package com.selbelor.modules.organ.mapper;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.organ.dto.PurchaserOrganHeadQueryDto;
import com.selbelor.modules.organ.entity.PurchaserOrganHead;
import com.selbelor.modules.organ.responsevo.PurchaserOrganAttractBodyData;
import com.selbelor.modules.organ.responsevo.PurchaserOrganDetailAttractData;
import com.selbelor.modules.organ.responsevo.PurchaserOrganDetailTopData;
import com.selbelor.modules.organ.responsevo.PurchaserOrganMcnBodyData;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PurchaserOrganHeadMapper extends ElsBaseMapper<PurchaserOrganHead> {
    /**
     * The IPage argument carries the page number and size and receives the records. The wrapper is
     * bound under "ew", the name MyBatis-Plus uses for wrapper SQL segments.
     */
    IPage<PurchaserOrganMcnBodyData> pageMcnList(IPage<PurchaserOrganMcnBodyData> page, @Param(value = "ew") Wrapper<PurchaserOrganHeadQueryDto> queryWrapper,
                                                 @Param(value = "categoryList")List<String> categoryList, @Param(value = "elsAccount")String elsAccount);

    /**
     * Same shape as pageMcnList plus a platform parameter. The attract export passes the first
     * "platform" request value here, or null.
     */
    IPage<PurchaserOrganAttractBodyData> pageAttractList(IPage<PurchaserOrganAttractBodyData> page,
            @Param(value = "ew") Wrapper<PurchaserOrganHeadQueryDto> queryWrapper, @Param(value = "platform")String platform,
                                                         @Param(value = "categoryList")List<String> categoryList, @Param(value = "elsAccount")String elsAccount);
    /**
     * Returns the top section of one organ's detail view by head id.
     */
    PurchaserOrganDetailTopData detailTop(@Param("id") String id);

    /**
     * days and categoryId are strings passed straight to the SQL alongside the head id.
     */
    PurchaserOrganDetailAttractData detailAttract(@Param("id") String id, @Param("days") String days, @Param("categoryId") String categoryId);
}
