/*
 * MyBatis-Plus mapper for sale organization-person links, with a paged view-object query matching
 * the purchase side.
 */
package com.selbelor.modules.electronsign.esignv3.mapper;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.electronsign.esignv3.entity.SaleEsignV3OrgPsn;
import com.selbelor.modules.electronsign.esignv3.vo.SaleV3OrgPsnVo;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 销售机构与个人关联表
 */
public interface SaleEsignV3OrgPsnMapper extends ElsBaseMapper<SaleEsignV3OrgPsn> {

    IPage<SaleV3OrgPsnVo> pageVo(Page<SaleV3OrgPsnVo> page, @Param("orgId") String orgId, @Param("notAdmin") boolean notAdmin,@Param("sealId") String sealId);
}
