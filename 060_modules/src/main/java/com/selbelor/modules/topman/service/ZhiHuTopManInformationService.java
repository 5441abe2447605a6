/*
 * Defines the Zhihu top-man operations on top of MyBatis-Plus IService, which supplies generic
 * CRUD over ZhiHuTopManInformation. It adds filter options, enterprise options searched by keyword
 * with a string page number, a paged list from a request wrapper, collecting, spider url marking
 * and the detail header.
 */
package com.selbelor.modules.topman.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;
import com.selbelor.modules.industryinfo.weboption.TopManOptionsEntity;
import com.selbelor.modules.topman.dto.ZhiHuTopManCollectDTO;
import com.selbelor.modules.topman.dto.ZhiHuTopManDetailDTO;
import com.selbelor.modules.topman.dto.ZhiHuTopManInformationDTO;
import com.selbelor.modules.topman.entity.ZhiHuTopManInformation;
import com.selbelor.modules.topman.utils.spider.vo.ZhiHuManDetailHeadVO;

import java.util.List;

public interface ZhiHuTopManInformationService extends IService<ZhiHuTopManInformation> {



    /**
     * Takes a type argument in addition to the platform and field name that the B-station
     * getOptions uses.
     */
    List<TopManOptionsEntity> getOptions(String type, String platform, String fieldName);

    List<TopManOptionsEntity> getEnterpriseOptions(String platform, String keyword, String pageNo);

    IPage<ZhiHuTopManInformation> queryTopManList(SimplePostRequestParam<ZhiHuTopManInformationDTO> requestParam);

    /**
     * Shares its ZhiHuTopManCollectDTO input with addMarkToSpider below.
     */
    void collect(ZhiHuTopManCollectDTO zhiHuTopManCollectDTO);
    /**
     * 添加url标记 爬虫专用
     * @param zhiHuTopManCollectDTO
     */
    void addMarkToSpider(ZhiHuTopManCollectDTO zhiHuTopManCollectDTO);

    /**
     * Builds the header view object from a detail DTO rather than from a bare id string.
     */
    ZhiHuManDetailHeadVO getDetailHead(ZhiHuTopManDetailDTO dto);
}
