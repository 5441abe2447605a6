package com.selbelor.modules.industryinfo.service;

import com.selbelor.modules.industryinfo.dto.TopManContrastDTO;
import com.selbelor.modules.industryinfo.vo.TopManContrastVO;

import java.util.List;

/**
 * 达人对比服务类
 */
public interface TopManContrastService {

    /**
     * This returns a list from a single DTO, unlike the per-platform methods below, which each
     * return one TopManContrastVO. Callers get one entry per compared result rather than a single
     * merged value.
     */
    List<TopManContrastVO> contrastTopMan(TopManContrastDTO contrastDTO);

    /**
     * 抖音达人对比
     *
     * @param topManContrastDTO 数据校验规则解析json
     * @return 抖音达人对比信息
     */
    TopManContrastVO dyTopManContrast(TopManContrastDTO topManContrastDTO);

    /**
     * 快手达人对比
     *
     * @param topManContrastDTO 数据校验规则解析json
     * @return 快手达人对比信息
     */
    TopManContrastVO ksTopManContrast(TopManContrastDTO topManContrastDTO);

    /**
     * 小红书达人对比
     *
     * @param topManContrastDTO 数据校验规则解析json
     * @return 小红书达人对比信息
     */
    TopManContrastVO rbTopManContrast(TopManContrastDTO topManContrastDTO);

    /**
     * 哔哩哔哩 达人对比
     *
     * @param topManContrastDTO 数据校验规则解析json
     * @return 哔哩哔哩达人对比信息
     */
    TopManContrastVO biliTopManContrast(TopManContrastDTO topManContrastDTO);

    /**
     * 微博达人对比
     *
     * @param topManContrastDTO 微博数据校验规则解析json
     * @return 微博达人对比信息
     */
    TopManContrastVO blogTopManContrast(TopManContrastDTO topManContrastDTO);

    /**
     * 知乎 达人对比
     *
     * @param topManContrastDTO 数据校验规则解析json
     * @return 知乎达人对比信息
     */
    TopManContrastVO zhTopManContrast(TopManContrastDTO topManContrastDTO);
}
