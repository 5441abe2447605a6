package com.selbelor.modules.topman.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.common.spider.vo.ZhiHuManDetailHeadVO;
import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;
import com.selbelor.modules.industryinfo.weboption.TopManOptionsEntity;
import com.selbelor.modules.topman.dto.ZhiHuTopManCollectDTO;
import com.selbelor.modules.topman.dto.ZhiHuTopManDTO;
import com.selbelor.modules.topman.dto.ZhiHuTopManDetailDTO;
import com.selbelor.modules.topman.entity.ZhiHuTopManEntity;

import java.util.List;

/**
 * The Zhihu talent library: screen options, the spider's talents and the collected ones, collecting,
 * adding to the library and the detail of a talent.
 */
public interface ZhiHuTopManService extends IService<ZhiHuTopManEntity> {

    /**
     * The screen options of the given type and content type; clearCache asks for them to be
     * rebuilt.
     */
    List<TopManOptionsEntity> getOptions(String type, String contentType, String clearCache);

    /**
     * The same options as getOptions, but for the enterprise library.
     */
    List<TopManOptionsEntity> getEnterpriseOptions(String type, String contentType, String clearCache);

    /**
     * One page of Zhihu talents for the search in topManDto.
     */
    IPage<ZhiHuTopManEntity> queryTopManList(SimplePostRequestParam<ZhiHuTopManDTO> topManDto);

    void collect(ZhiHuTopManCollectDTO dto);

    void addMarkToSpider(ZhiHuTopManCollectDTO dto);

    ZhiHuManDetailHeadVO getDetailHead(ZhiHuTopManDetailDTO dto);
}
