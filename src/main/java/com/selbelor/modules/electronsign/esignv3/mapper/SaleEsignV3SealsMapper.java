package com.selbelor.modules.electronsign.esignv3.mapper;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.electronsign.esignv3.entity.SaleEsignV3Seals;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 销售印章信息表
 */
public interface SaleEsignV3SealsMapper extends ElsBaseMapper<SaleEsignV3Seals> {

    /**
     * 根据requestId查询
     * @param requestId
     * @return
     */
    SaleEsignV3Seals selectByRequestId(String requestId);

    /**
     * 分页查询
     * @param page
     * @param orgId
     * @param psnId
     * @param sealType
     * @param keyWord
     * @return
     */
    IPage<SaleEsignV3Seals> getSignSeal(Page<SaleEsignV3Seals> page, @Param("orgId") String orgId, @Param("psnId") String psnId,
                                        @Param("sealType") String sealType, @Param("keyWord") String keyWord);
}
