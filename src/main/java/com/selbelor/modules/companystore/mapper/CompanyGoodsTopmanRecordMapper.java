package com.selbelor.modules.companystore.mapper;

import com.selbelor.modules.companystore.vo.CompanyTopmanItemVO;
import com.selbelor.modules.companystore.vo.CompanyTabCountVO;
import com.selbelor.modules.companystore.entity.CompanyStoreOrderItem;
import com.selbelor.modules.companystore.dto.CompanyTopmanItemQueryDTO;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import org.apache.ibatis.annotations.Param;
import java.util.List;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.companystore.entity.CompanyGoodsTopmanRecord;

/**
 * @Description: CompanyGoodsTopmanRecord
 */
public interface CompanyGoodsTopmanRecordMapper extends ElsBaseMapper<CompanyGoodsTopmanRecord> {

    /**
     * Removes every record whose main id is mainId; selectByMainId returns that same set, unpaged.
     */
    void deleteByMainId(@Param("mainId") String mainId);

    /**
     * All rows for mainId in one list; an unknown mainId gives an empty list.
     */
    List<CompanyGoodsTopmanRecord> selectByMainId(@Param("mainId") String mainId);

    /**
     * The order lines of the talents of a goods or shop in the period of the query (start and end
     * time, or the last N days of topmanTimeSelect "Nd"), each with its talent's details
     */
    List<CompanyTopmanItemVO> topmanItemList(@Param("ew") QueryWrapper<CompanyStoreOrderItem> queryWrapper, @Param("queryDTO") CompanyTopmanItemQueryDTO queryDTO);

    /** Content type and word of mouth of each talent with order lines of the goods or shop */
    List<CompanyTabCountVO> tabCountList(@Param("queryDTO") CompanyTopmanItemQueryDTO queryDTO);
}
