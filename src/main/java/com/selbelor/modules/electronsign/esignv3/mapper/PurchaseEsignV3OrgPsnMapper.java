/*
 * MyBatis-Plus mapper for purchase organization-person links, adding a paged query that returns
 * view objects.
 */
package com.selbelor.modules.electronsign.esignv3.mapper;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.electronsign.esignv3.entity.PurchaseEsignV3OrgPsn;
import com.selbelor.modules.electronsign.esignv3.vo.PurchaseV3OrgPsnVo;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 采购机构与个人关联表
 */
public interface PurchaseEsignV3OrgPsnMapper extends ElsBaseMapper<PurchaseEsignV3OrgPsn> {

    IPage<PurchaseV3OrgPsnVo> pageVo(Page<PurchaseV3OrgPsnVo> page, @Param("orgId") String orgId,
                                     @Param("notAdmin") boolean notAdmin,@Param("sealId") String sealId);
}
