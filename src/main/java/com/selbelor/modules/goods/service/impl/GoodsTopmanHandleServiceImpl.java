/*
 * Turns a GoodsTopmanHandleDTO into the request types of two other services. favorite and addData
 * both convert it with douYinTopManCollectConverter and pass the result to the topman information
 * service, addData also returning that service's string result; autoMsg converts it with
 * topManMsgRecordConverter and saves it through the message record service. Both converters read
 * the DTO's entity and throw ELSBootException when it is null, so no downstream call is made
 * without it.
 */
package com.selbelor.modules.goods.service.impl;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.goods.dto.GoodsTopmanHandleDTO;
import com.selbelor.modules.goods.service.GoodsTopmanHandleService;
import com.selbelor.modules.goods.vo.TopmanItemVO;
import com.selbelor.modules.industryInfo.api.optiondic.DouYinTopManOptionSource;
import com.selbelor.modules.topman.dto.DouYinTopManCollectDTO;
import com.selbelor.modules.topman.service.DouYinTopManService;
import com.selbelor.modules.topman.vo.DouYinTopManVO;
import com.selbelor.modules.touch.service.TopManMsgRecordService;
import com.selbelor.modules.touch.vo.TopMsgRecordVO;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class GoodsTopmanHandleServiceImpl implements GoodsTopmanHandleService {

    @Autowired
    private DouYinTopManService topManInformationService;
    @Autowired
    private TopManMsgRecordService topManMsgRecordService;

    @Override
    public void favorite(GoodsTopmanHandleDTO dto) {
        DouYinTopManCollectDTO collectDTO = douYinTopManCollectConverter(dto);
        topManInformationService.collectNew(collectDTO);
    }

    @Override
    public String addData(GoodsTopmanHandleDTO dto) {
        DouYinTopManCollectDTO collectDTO = douYinTopManCollectConverter(dto);
        return topManInformationService.addToMySqlNew(collectDTO);
    }

    @Override
    public void autoMsg(GoodsTopmanHandleDTO dto) {
        TopMsgRecordVO topManMsgRecord = topManMsgRecordConverter(dto);
        topManMsgRecordService.add(topManMsgRecord);
    }

    /**
     * Copies the topman fields of the DTO's entity into a message record whose platform is fixed
     * to "1".
     */
    private TopMsgRecordVO topManMsgRecordConverter(GoodsTopmanHandleDTO dto) {
        TopmanItemVO itemVO = dto.getEntity();
        if (null == itemVO) {
            throw new ELSBootException("参数错误");
        }
        TopMsgRecordVO record = new TopMsgRecordVO();
        record.setPlatform("1");
        record.setTopmanId(itemVO.getTiktokNo());
        record.setTopmanName(itemVO.getName());
        record.setTopmanLevelId(itemVO.getTopmanLevel());
        // The level id is used as an Integer key into the level option map, so topmanLevel must be
        // a numeric string or Integer.valueOf throws NumberFormatException.
        record.setTopmanLevel(DouYinTopManOptionSource.level.get(Integer.valueOf(itemVO.getTopmanLevel())));
        record.setAvatar(itemVO.getAvatar());
        record.setTopmanGenderId(itemVO.getTopmanSex());
        // toPlainString keeps the fan count out of exponent form, so a BigDecimal of 1E+4 is
        // stored as "10000"; fansNum must not be null here.
        record.setFansNum(itemVO.getFansNum().toPlainString());
        record.setTopmanRegion(itemVO.getRegion());
        return record;
    }

    private DouYinTopManCollectDTO douYinTopManCollectConverter(GoodsTopmanHandleDTO dto) {
        TopmanItemVO itemVO = dto.getEntity();
        if (null == itemVO) {
            throw new ELSBootException("参数错误");
        }
        DouYinTopManCollectDTO collectDTO = new DouYinTopManCollectDTO();
        // Platform, task type and collect flag come from the DTO itself, while the nested VO's
        // platform is fixed to "1".
        collectDTO.setPlatform(dto.getPlatform());
        collectDTO.setTaskType(dto.getTaskType());
        collectDTO.setCollect(dto.getCollect());
        DouYinTopManVO topManVO = new DouYinTopManVO();
        topManVO.setPlatform("1");
        // The topman id and tiktokNo are set only for a non-blank tiktokNo; otherwise both stay
        // unset.
        if (StringUtils.isNotBlank(itemVO.getTiktokNo())) {
            topManVO.setTopManId(itemVO.getTiktokNo());
            collectDTO.setTiktokNo(itemVO.getTiktokNo());
        }
        topManVO.setAvatar(itemVO.getAvatar());
        topManVO.setTopmanName(itemVO.getName());
        topManVO.setTopmanGenderId(itemVO.getTopmanSex());
        topManVO.setTopmanRegion(itemVO.getRegion());
        topManVO.setTopmanLevelId(itemVO.getTopmanLevel());
        // Unlike the message record, the fan count is passed on as the BigDecimal value rather
        // than as a string.
        topManVO.setFansNum(itemVO.getFansNum());
        topManVO.setContentType(itemVO.getContentType());
        topManVO.setCategory(itemVO.getGoodsCategory());
        collectDTO.setEntity(topManVO);
        return collectDTO;
    }
}
