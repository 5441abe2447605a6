package com.selbelor.modules.industryinfo.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;
import com.selbelor.modules.industryinfo.weboption.TopManOptionsEntity;
import com.selbelor.modules.industryinfo.dto.RedBookTopManCollectDTO;
import com.selbelor.modules.industryinfo.dto.RedBookTopManDetailDTO;
import com.selbelor.modules.industryinfo.dto.RedBookTopManInformationDTO;
import com.selbelor.modules.industryinfo.entity.RedBookTopManInformation;
import com.selbelor.modules.industryinfo.utils.spider.vo.RedBookTopManDetailHeadVO;

import java.util.List;

/**
 * <p>
 * 小红书达人榜单 服务类
 * </p>
 */
public interface RedBookTopManInformationService extends IService<RedBookTopManInformation> {

    /**
     * 分页查询
     *
     * @param param 分页查询参数
     * @return 分页对象
     */
    IPage<RedBookTopManInformation> queryTopManList(SimplePostRequestParam<RedBookTopManInformationDTO> param);

    /**
     * 获取对应类型参数
     *
     * @param type    参数类型
     * @param keyword 关键词
     * @return 对应类型参数列表
     */
    List<TopManOptionsEntity> getOptions(String type, String keyword);

    /**
     * 收藏
     * @param collectDTO 收藏参数
     */
    void collect(RedBookTopManCollectDTO collectDTO);

    /**
     * 增加标签定时抓取数据
     * @param collectDTO 增加标签定时抓取数据入参
     */
    void addMarkToSpider(RedBookTopManCollectDTO collectDTO);

    /**
     * 小红书头部信息
     *
     * @param detailDTO 达人信息
     * @return 头部信息
     */
    RedBookTopManDetailHeadVO getDetailHead(RedBookTopManDetailDTO detailDTO);

    /**
     * 小红书粉丝数据
     *
     * @param detailDTO 达人信息
     * @return 头部信息
     */
    RedBookTopManDetailHeadVO getDetailFans(RedBookTopManDetailDTO detailDTO);

    /**
     * 小红书笔记热度图
     *
     * @param detailDTO 达人信息
     * @return 热度信息
     */
    RedBookTopManDetailHeadVO getDetailNotesRate(RedBookTopManDetailDTO detailDTO);

    /**
     * 小红书笔记列表
     *
     * @param detailDTO 达人信息
     * @return 热度信息
     */
    RedBookTopManDetailHeadVO getDetailNotesList(RedBookTopManDetailDTO detailDTO);

    /**
     * 小红书达人种草记录
     *
     * @param detailDTO 达人id
     * @return 种草列表
     */
    RedBookTopManDetailHeadVO getDetailPromotion(RedBookTopManDetailDTO detailDTO);

    /**
     * 小红书近30天风向统计分析
     *
     * @param detailDTO 达人id
     * @return 统计分析
     */
    RedBookTopManDetailHeadVO getDetailLiveSales(RedBookTopManDetailDTO detailDTO);
}
