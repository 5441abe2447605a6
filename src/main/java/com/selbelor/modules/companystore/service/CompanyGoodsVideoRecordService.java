package com.selbelor.modules.companystore.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.companystore.dto.CompanyGoodsItemQueryDTO;
import com.selbelor.modules.companystore.entity.CompanyGoodsVideoRecord;
import com.selbelor.modules.companystore.vo.CompanyGoodsVideoRecordVO;
import java.util.List;

/**
 * @Description: CompanyGoodsVideoRecord service
 */
public interface CompanyGoodsVideoRecordService extends IService<CompanyGoodsVideoRecord> {

    List<CompanyGoodsVideoRecord> selectByMainId(String mainId);

    /**
     * Pages video records but returns a plain List of video record views.
     */
    List<CompanyGoodsVideoRecordVO> queryVideoPage(Page<CompanyGoodsVideoRecord> page, QueryWrapper<CompanyGoodsVideoRecord> queryWrapper, CompanyGoodsItemQueryDTO queryDTO);
}
