package com.selbelor.modules.alliance.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.vo.CountVO;
import com.selbelor.modules.alliance.dto.H5DTO;
import com.selbelor.modules.alliance.dto.MyGoodsTopmanItemDTO;
import com.selbelor.modules.alliance.entity.MyPromotionalHead;
import java.util.List;
import javax.servlet.http.HttpServletRequest;

/**
 * @Description: 我的推广信息头表
 */
public interface MyPromotionalHeadService extends IService<MyPromotionalHead> {

    /**
     * Takes the request as well as the filter entity, so results can depend on who calls, not only
     * on the filter.
     */
    IPage<MyPromotionalHead> queryPage(MyPromotionalHead myPromotionalHead, Integer pageNo, Integer pageSize, HttpServletRequest req);

    List<CountVO> queryTabsCount(MyPromotionalHead myPromotionalHead, HttpServletRequest req);

    void delMyPromotional(String id);

    /**
     * Flag is a boxed Boolean and may arrive null. What null does is decided by the
     * implementation.
     */
    void topOrCancel(String id, Boolean flag);

    void addTopman(MyGoodsTopmanItemDTO dto);

    void deleteTopman(List<String> idList);

    /**
     * Single result, so one head is expected per relation id.
     */
    MyPromotionalHead getByRelationId(String relationId);

    void soldOutByRelationId(String relationId);

    /**
     * The account and openId are passed explicitly rather than read only from the request.
     */
    IPage<MyPromotionalHead> queryH5Page(MyPromotionalHead myPromotionalHead, String elsAccount, String openId, Integer pageNo, Integer pageSize, HttpServletRequest req);

    /**
     * H5 variants carry the caller and target in the DTO instead of a bare id.
     */
    void h5TopOrCancel(H5DTO.TopDto topDto);

    void delH5MyPromotional(H5DTO.TopDto topDto);
}

