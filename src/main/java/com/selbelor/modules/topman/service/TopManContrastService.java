package com.selbelor.modules.topman.service;

import com.selbelor.modules.topman.dto.TopManContrastDTO;
import com.selbelor.modules.topman.vo.TopManContrastVO;

import java.util.List;

/**
 * 达人对比
 */
public interface TopManContrastService {

    /**
     * 对比达人（调试用）：每个平台最多三个达人，各取一个头部信息
     */
    List<TopManContrastVO> contrastTopMan(TopManContrastDTO dto);

    /**
     * Each of these methods gives the contrast of one talent on the platform that its prefix
     * names, built from the same DTO.
     */
    TopManContrastVO dyTopManContrast(TopManContrastDTO dto);

    TopManContrastVO ksTopManContrast(TopManContrastDTO dto);

    TopManContrastVO rbTopManContrast(TopManContrastDTO dto);

    TopManContrastVO biliTopManContrast(TopManContrastDTO dto);

    TopManContrastVO blogTopManContrast(TopManContrastDTO dto);

    TopManContrastVO zhTopManContrast(TopManContrastDTO dto);
}
