package com.selbelor.modules.companystore.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.companystore.dto.CompanyGoodsItemQueryDTO;
import com.selbelor.modules.companystore.dto.CompanyGoodsLiveRecordVO;
import com.selbelor.modules.companystore.entity.CompanyGoodsLiveRecord;
import java.util.List;

/**
 * @Description: CompanyGoodsLiveRecord service
 */
public interface CompanyGoodsLiveRecordService extends IService<CompanyGoodsLiveRecord> {

    List<CompanyGoodsLiveRecord> selectByMainId(String mainId);

    /**
     * Pages live records but returns a plain List of live record views.
     */
    List<CompanyGoodsLiveRecordVO> queryLivePage(Page<CompanyGoodsLiveRecord> page, QueryWrapper<CompanyGoodsLiveRecord> last, CompanyGoodsItemQueryDTO queryDTO);
}
