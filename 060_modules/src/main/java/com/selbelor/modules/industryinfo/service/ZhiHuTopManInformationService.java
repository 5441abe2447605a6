package com.selbelor.modules.industryinfo.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;
import com.selbelor.modules.industryinfo.weboption.TopManOptionsEntity;
import com.selbelor.modules.industryinfo.dto.ZhiHuTopManCollectDTO;
import com.selbelor.modules.industryinfo.dto.ZhiHuTopManDetailDTO;
import com.selbelor.modules.industryinfo.dto.ZhiHuTopManInformationDTO;
import com.selbelor.modules.industryinfo.entity.ZhiHuTopManInformation;
import com.selbelor.modules.industryinfo.utils.spider.vo.ZhiHuManDetailHeadVO;

import java.util.List;

/**
 * <p>
 * 知乎达人榜单 服务类
 * </p>
 */
public interface ZhiHuTopManInformationService extends IService<ZhiHuTopManInformation> {

    /**
     * 获取对应类型参数
     *
     * @param type    参数类型
     * @param keyword 关键词
     * @param category 类目
     * @return 对应类型参数列表
     */
    List<TopManOptionsEntity> getOptions(String type, String keyword, String category);

    /**
     * 获取企业版对应类型参数
     *
     * @param type    参数类型
     * @param keyword 关键词
     * @param category 类目
     * @return 对应类型参数列表
     */
    List<TopManOptionsEntity> getEnterpriseOptions(String type, String keyword, String category);

    /**
     * 分页查询
     *
     * @param param 分页查询参数
     * @return 分页对象
     */
    IPage<ZhiHuTopManInformation> queryTopManList(SimplePostRequestParam<ZhiHuTopManInformationDTO> param);

    /**
     * 收藏
     * @param collectDTO 收藏参数
     */
    void collect(ZhiHuTopManCollectDTO collectDTO);

    /**
     * 增加标签定时抓取数据
     * @param collectDTO 增加标签定时抓取数据入参
     */
    void addMarkToSpider(ZhiHuTopManCollectDTO collectDTO);

    /**
     * 知乎头部信息
     *
     * @param detailDTO 达人信息
     * @return 头部信息
     */
    ZhiHuManDetailHeadVO getDetailHead(ZhiHuTopManDetailDTO detailDTO);
}
