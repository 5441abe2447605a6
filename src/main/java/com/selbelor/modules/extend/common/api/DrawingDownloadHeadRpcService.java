package com.selbelor.modules.extend.common.api;

import com.selbelor.modules.extend.common.dto.DrawingDownloadHeadDto;

import java.util.List;

/**
 * 图纸下载服务接口
 */
public interface DrawingDownloadHeadRpcService {

    /**
     * 生成图纸下载记录
     * @param drawingDownloadHead 下载事件
     */
    boolean generate(DrawingDownloadHeadDto drawingDownloadHead);

    /**
     * 匹配记录
     * @param filter 规则
     * @return drawingDownloadHead
     */
    List<DrawingDownloadHeadDto> matchRecord(String filter);

    /**
     * 匹配下载记录
     * @param drawingDownloadHead drawingDownloadHead
     * @return drawingDownloadHead
     */
    List<DrawingDownloadHeadDto> drawingDownload(DrawingDownloadHeadDto drawingDownloadHead);
}
